// Stand-in for the auto image slider (not served here): shows the adapter's current page and, once
// auto-cycling starts, moves to the next page every scrollTimeInSec seconds, wrapping round.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.IndicatorView.draw.controller.DrawController;

public class SliderView extends FrameLayout {
    private SliderViewAdapter adapter;
    private int currentPage;
    private int scrollTimeInSec = 2;
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            showPage(adapter.getCount() > 0 ? (currentPage + 1) % adapter.getCount() : 0);
            postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter pagerAdapter) {
        adapter = pagerAdapter;
        adapter.sliderView = this;
        showPage(0);
    }

    /**
     * Replaces the shown view with the adapter's view of that page.
     */
    void showPage(int page) {
        currentPage = page;
        removeAllViews();
        if (page < adapter.getCount()) {
            SliderViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(this);
            adapter.onBindViewHolder(holder, page);
            addView(holder.itemView);
        }
    }

    public int getCurrentPagePosition() {
        return currentPage;
    }

    public void setScrollTimeInSec(int time) {
        scrollTimeInSec = time;
    }

    public void startAutoCycle() {
        removeCallbacks(cycle);
        postDelayed(cycle, scrollTimeInSec * 1000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cycling ends with the view, so no page is bound for a screen that is gone.
        removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    public void setAutoCycle(boolean autoCycle) {
    }

    public void setAutoCycleDirection(int direction) {
    }

    public void setIndicatorAnimation(IndicatorAnimationType animation) {
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    public void setIndicatorSelectedColor(int color) {
    }

    public void setIndicatorUnselectedColor(int color) {
    }

    public void setOnIndicatorClickListener(DrawController.ClickListener listener) {
    }
}
