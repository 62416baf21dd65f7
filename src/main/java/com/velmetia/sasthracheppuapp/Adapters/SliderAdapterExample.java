/*
 * Feeds SliderItem images to an image slider. Items are appended one at a time through addItem.
 * Each page is a bare ImageView made in code, and Glide loads the item's imageUrl into it.
 */
package com.velmetia.sasthracheppuapp.Adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.velmetia.sasthracheppuapp.Models.SliderItem;
import com.velmetia.sasthracheppuapp.R;

import java.util.ArrayList;

/**
 * The slider's pages: each shows its item's image, with a plain placeholder until it loads.
 */
public class SliderAdapterExample extends SliderViewAdapter<SliderAdapterExample.SliderAdapterVH> {
    Context context;
    ArrayList<SliderItem> items = new ArrayList<>();

    public SliderAdapterExample(Context context) {
        this.context = context;
    }

    public void addItem(SliderItem item) {
        items.add(item);
        // Each add refreshes every page, so adding n items one by one triggers n full refreshes.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        ImageView imageView = new ImageView(context);
        // CENTER_CROP fills the whole page and crops whatever overflows, instead of leaving empty
        // bands.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new SliderAdapterVH(imageView);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, int position) {
        // The placeholder drawable stays until Glide finishes loading the url.
        Glide.with(context).load(items.get(position).imageUrl).placeholder(R.drawable.placeholder).into(viewHolder.imageView);
    }

    public static class SliderAdapterVH extends SliderViewAdapter.ViewHolder {
        ImageView imageView;

        public SliderAdapterVH(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
