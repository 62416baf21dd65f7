/*
 * Shows a grid of seven class tiles, optional banner and native ads, and an auto-scrolling image
 * slider. Everything is wired in initViews, which runs from onViewCreated, once the layout
 * inflated in onCreateView exists. Each tile opens SubjectnewActivity with its own classId string,
 * but only while AppModel reports a network connection; otherwise a long toast is shown. The
 * isProduction flag in AppModel decides whether SetupAd loads ads or both ad views are hidden.
 */
package com.velmetia.sasthracheppuapp.Fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velmetia.sasthracheppuapp.Activities.Subjects.SubjectnewActivity;
import com.velmetia.sasthracheppuapp.Adapters.SliderAdapterExample;
import com.velmetia.sasthracheppuapp.Models.AppModel;
import com.velmetia.sasthracheppuapp.Models.SliderItem;
import com.velmetia.sasthracheppuapp.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.IndicatorView.draw.controller.DrawController;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

public class ClassFragment extends Fragment {

    /**
     * Tile containers from the layout; each gets a click listener that passes its own number, "1"
     * to "7", as the classId extra.
     */
    LinearLayout class2, class1, class3, class4, class5, class6, class7;

    /**
     * Banner ad view, assigned only inside SetupAd, so it stays null when isProduction is false.
     */
    AdView mAdView;

    /**
     * Native ad template view, likewise assigned only in SetupAd.
     */
    TemplateView adview1;

    SliderView sliderView;

    /**
     * Holds the slider's items; created per view creation, so the three images are added again
     * each time the view is rebuilt.
     */
    SliderAdapterExample adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         }

    /**
     * Runs after onCreateView has returned the inflated layout, which is what makes getView()
     * non-null inside initViews.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
         initViews();
    }

    /**
     * Looks everything up through getView(), so it must only be called while the fragment has a
     * view, as from onViewCreated; earlier or after the view is destroyed, getView() returns null
     * and the first lookup throws.
     */
    public void initViews() {

        class2 = getView().findViewById(R.id.class2);
        class2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The network check runs at click time, not at setup, so a tile works as soon as
                // the connection returns without rebuilding the view.
                if(!AppModel.sharedInstance.isNetworkAvailable(getContext())) {
                    Toast.makeText(getContext(), "ദയവായി ഇന്റർനെറ്റ് ഓൺ ചെയ്യുക.", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(getContext(), SubjectnewActivity.class);
                    // The id goes as a String, not an int, so the receiving activity must read it
                    // with getStringExtra; the same holds for every tile below.
                    intent.putExtra("classId", "2");
                    startActivity(intent);
                }

            }
        });

        class1 = getView().findViewById(R.id.class1);
        class1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!AppModel.sharedInstance.isNetworkAvailable(getContext())) {
                    Toast.makeText(getContext(), "ദയവായി ഇന്റർനെറ്റ് ഓൺ ചെയ്യുക.", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(getContext(), SubjectnewActivity.class);
                    intent.putExtra("classId", "1");
                    startActivity(intent);
                }

            }
        });

        class3 = getView().findViewById(R.id.class3);
        class3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!AppModel.sharedInstance.isNetworkAvailable(getContext())) {
                    Toast.makeText(getContext(), "ദയവായി ഇന്റർനെറ്റ് ഓൺ ചെയ്യുക.", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(getContext(), SubjectnewActivity.class);
                    intent.putExtra("classId", "3");
                    startActivity(intent);
                }

            }
        });

        class4 = getView().findViewById(R.id.class4);
        class4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!AppModel.sharedInstance.isNetworkAvailable(getContext())) {
                    Toast.makeText(getContext(), "ദയവായി ഇന്റർനെറ്റ് ഓൺ ചെയ്യുക.", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(getContext(), SubjectnewActivity.class);
                    intent.putExtra("classId", "4");
                    startActivity(intent);
                }

            }
        });

        class5 = getView().findViewById(R.id.class5);
        class5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!AppModel.sharedInstance.isNetworkAvailable(getContext())) {
                    Toast.makeText(getContext(), "ദയവായി ഇന്റർനെറ്റ് ഓൺ ചെയ്യുക.", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(getContext(), SubjectnewActivity.class);
                    intent.putExtra("classId", "5");
                    startActivity(intent);
                }

            }
        });

        class6 = getView().findViewById(R.id.class6);
        class6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!AppModel.sharedInstance.isNetworkAvailable(getContext())) {
                    Toast.makeText(getContext(), "ദയവായി ഇന്റർനെറ്റ് ഓൺ ചെയ്യുക.", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(getContext(), SubjectnewActivity.class);
                    intent.putExtra("classId", "6");
                    startActivity(intent);
                }

            }
        });

        class7 = getView().findViewById(R.id.class7);
        class7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!AppModel.sharedInstance.isNetworkAvailable(getContext())) {
                    Toast.makeText(getContext(), "ദയവായി ഇന്റർനെറ്റ് ഓൺ ചെയ്യുക.", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(getContext(), SubjectnewActivity.class);
                    intent.putExtra("classId", "7");
                    startActivity(intent);
                }

            }
        });


        // With isProduction false no ad SDK call is made at all, and both ad placeholders are set
        // to GONE so they take no space in the layout.
        if (AppModel.sharedInstance.isProduction) {
            SetupAd();
        } else {
            getView().findViewById(R.id.adView).setVisibility(View.GONE);
            getView().findViewById(R.id.adview1).setVisibility(View.GONE);
        }

        //Slider
        sliderView = getView().findViewById(R.id.imageSlider);

        // The adapter is attached before any item is added; the three items below are appended to
        // it afterwards.
        adapter = new SliderAdapterExample(this.getContext());

        sliderView.setSliderAdapter(adapter);

        sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        // Auto-cycle settings are set before startAutoCycle at the end of initViews, so cycling
        // begins with the configured animation, colours and three-second delay.
        sliderView.setAutoCycleDirection(0);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        sliderView.setScrollTimeInSec(3); //scroll delay in seconds
        sliderView.setAutoCycle(true);

        // Each item has an empty first argument and a remote image URL, so the images need a
        // network connection to appear.
        SliderItem model = new SliderItem("", "https://smedia2.intoday.in/indiatoday/images/stories/2016May/abdul-kalam_053016040636.jpg");
        adapter.addItem(model);
        model = new SliderItem("", "https://smedia2.intoday.in/indiatoday/images/stories/2016May/albert-einstein_053016040636.jpg");
        adapter.addItem(model);
        model = new SliderItem("", "https://smedia2.intoday.in/indiatoday/images/stories/2016May/malala_053016040637.jpg");
        adapter.addItem(model);
        // Logs the slider's current page, read from sliderView, rather than the position argument
        // passed to the callback.
        sliderView.setOnIndicatorClickListener(new DrawController.ClickListener() {
            @Override
            public void onIndicatorClicked(int position) {
                Log.i("GGG", "onIndicatorClicked: " + sliderView.getCurrentPagePosition());
            }
        });
        // Started only after the items are added, so cycling begins over the full list of three.
        sliderView.startAutoCycle();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would attach it twice.
        return inflater.inflate(R.layout.fragment_class, container, false);
    }

    /**
     * Reached only when isProduction is true, from initViews, after the layout is in place, since
     * it reads both ad views through getView().
     */
    public void SetupAd() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = getView().findViewById(R.id.adView);


        // The listener is set before the first loadAd so that a failure of that very first request
        // is also caught.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                // A failed load immediately issues a fresh request on the same view, with no delay
                // and no limit on attempts.
                AdRequest newRequest = new AdRequest.Builder().build();
                mAdView.loadAd(newRequest);
            }

            @Override
            public void onAdClosed() {
                // Closing the ad also triggers a new request, so the banner slot is refilled after
                // each close.
                AdRequest newRequest = new AdRequest.Builder().build();
                mAdView.loadAd(newRequest);
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        if(AppModel.sharedInstance.isProduction)
            mAdView.loadAd(adRequest);

        adview1 = getView().findViewById(R.id.adview1);

        // The native ad unit id comes from the nativeAdId string resource.
        AdLoader.Builder builder = new AdLoader.Builder(getContext(), getResources().getString(R.string.nativeAdId));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // The callback fills the template view that SetupAd assigned a few lines earlier;
                // each later native load replaces the ad shown there.
                adview1.setNativeAd(unifiedNativeAd);
             }
        });

        AdLoader adLoader = builder.build();
        // Native and banner requests run independently, so either ad can appear without the other.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

}
