/*
 * Builds the home screen. onCreateView inflates fragment_home, and onViewCreated then calls
 * initViews, which finds each tile through getView() and gives it one click listener. Most tiles
 * first ask AppModel.sharedInstance whether the network is available; if it is not, they show a
 * long toast and stop. Otherwise they start an in-app activity, sometimes with a string extra that
 * picks the content, or they open a web address. initViews also fills an auto-cycling image slider
 * with three fixed items, and it sets up and loads a banner ad only when
 * AppModel.sharedInstance.isProduction is true, hiding the ad view otherwise.
 */
package com.velmetia.sasthracheppuapp.Fragments;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velmetia.sasthracheppuapp.About;
import com.velmetia.sasthracheppuapp.Activities.Chapters.ChaptersnewActivity;
import com.velmetia.sasthracheppuapp.Activities.Subjects.SubjectnewActivity;
import com.velmetia.sasthracheppuapp.Adapters.SliderAdapterExample;
import com.velmetia.sasthracheppuapp.DictionaryActivity;
import com.velmetia.sasthracheppuapp.Models.AppModel;
import com.velmetia.sasthracheppuapp.Models.SliderItem;
import com.velmetia.sasthracheppuapp.R;
import com.velmetia.sasthracheppuapp.UsefulLinksActivity;
import com.velmetia.sasthracheppuapp.UssMenuActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

public class HomeFragment extends Fragment {

    /**
     * Tile layouts found in initViews, each given exactly one click listener there; a missing id
     * in fragment_home leaves the field null and makes the setOnClickListener call throw.
     */
    LinearLayout experiments,about;
    LinearLayout resources,daycelebs;
    LinearLayout uss;
    LinearLayout astronamy,links,textbook,ktet,class4,dictionary;
    LinearLayout shareApp,rateus;
    /**
     * Assigned only inside SetupAd, so it stays null in non-production builds, where the ad view
     * is hidden instead.
     */
    AdView mAdView;
    /**
     * Single-line text that scrolls sideways; setSelected(true) in initViews gives it the selected
     * state that TextView marquee scrolling needs before it will move.
     */
    TextView scrllTxt2;
    SliderView sliderView;
    SliderAdapterExample adapter;

    /**
     * Does nothing beyond the superclass; no state is read from savedInstanceState here or
     * anywhere else in this fragment.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * initViews is called here rather than in onCreateView because it reaches every view through
     * getView(), which returns null until onCreateView has returned the inflated layout.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();

    }

    /**
     * Finds the views, attaches all listeners, configures the slider and decides on ads, in that
     * order. Each step reads getView(), so this method must only run once the view exists; calling
     * it again would replace the listeners and build a new slider adapter.
     */
    public void initViews(){
        experiments=getView().findViewById(R.id.experiments);
        resources=getView().findViewById(R.id.resources);
        astronamy=getView().findViewById(R.id.astronamy);
        links=getView().findViewById(R.id.links);
        about=getView().findViewById(R.id.about);
        uss=getView().findViewById(R.id.uss);
        daycelebs=getView().findViewById(R.id.daycelebs);
        textbook=getView().findViewById(R.id.textbooks);
        ktet=getView().findViewById(R.id.ktet);
        class4=getView().findViewById(R.id.class4);
        dictionary=getView().findViewById(R.id.dictionary);
        shareApp=getView().findViewById(R.id.shareApp);
        rateus=getView().findViewById(R.id.rateUs);
        scrllTxt2=getView().findViewById(R.id.scrllTxt2);
        // Horizontal scrolling plus a single line keeps the text on one row so it can run past the
        // view's width instead of wrapping.
        scrllTxt2.setHorizontallyScrolling(true);
        scrllTxt2.setLines(1);
        scrllTxt2.setSelected( true );

        FirebaseInstanceId.getInstance().getToken();
        // Tapping the scrolling text hands a URI to whichever installed app handles ACTION_VIEW
        // for it, with no network check first.
        scrllTxt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=910000000000&text=Hi,%20I%20have%20seen%20sasthtacheppu%20app"));
                startActivity(intent);
            }
        });

        dictionary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Network guard shared by most tiles: when AppModel reports no connection, a long
                // toast is shown and the early return means no activity is started.
                if(!AppModel.sharedInstance.isNetworkAvailable(getContext())){
                    Toast.makeText(getContext(),"\u0d26\u0d2f\u0d35\u0d3e\u0d2f\u0d3f \u0d07\u0d28\u0d4d\u0d31\u0d7c\u0d28\u0d46\u0d31\u0d4d\u0d31\u0d4d \u0d13\u0d7a \u0d1a\u0d46\u0d2f\u0d4d\u0d2f\u0d41\u0d15.",Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent=new Intent(getContext(), DictionaryActivity.class);
                startActivity(intent);
            }
        });

        experiments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!AppModel.sharedInstance.isNetworkAvailable(getContext())){
                    Toast.makeText(getContext(),"\u0d26\u0d2f\u0d35\u0d3e\u0d2f\u0d3f \u0d07\u0d28\u0d4d\u0d31\u0d7c\u0d28\u0d46\u0d31\u0d4d\u0d31\u0d4d \u0d13\u0d7a \u0d1a\u0d46\u0d2f\u0d4d\u0d2f\u0d41\u0d15.",Toast.LENGTH_LONG).show();
                    return;
                }
                // Same target screen as other lists but reached by class: the extra key is
                // "classId" and the value is the string "12", not an int, so the receiving
                // activity must read it as a string.
                Intent intent=new Intent(getContext(), SubjectnewActivity.class);
                intent.putExtra("classId","12");
                startActivity(intent);
            }
        });
        resources.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!AppModel.sharedInstance.isNetworkAvailable(getContext())){
                    Toast.makeText(getContext(),"\u0d26\u0d2f\u0d35\u0d3e\u0d2f\u0d3f \u0d07\u0d28\u0d4d\u0d31\u0d7c\u0d28\u0d46\u0d31\u0d4d\u0d31\u0d4d \u0d13\u0d7a \u0d1a\u0d46\u0d2f\u0d4d\u0d2f\u0d41\u0d15.",Toast.LENGTH_LONG).show();
                    return;
                }
                // resources, astronamy, ktet and daycelebs all open ChaptersnewActivity and differ
                // only in the "subjectId" string they pass: "10", "12", "14" and "11"
                // respectively.
                Intent intent=new Intent(getContext(), ChaptersnewActivity.class);
                intent.putExtra("subjectId","10");
                startActivity(intent);
            }
        });

        astronamy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!AppModel.sharedInstance.isNetworkAvailable(getContext())){
                    Toast.makeText(getContext(),"\u0d26\u0d2f\u0d35\u0d3e\u0d2f\u0d3f \u0d07\u0d28\u0d4d\u0d31\u0d7c\u0d28\u0d46\u0d31\u0d4d\u0d31\u0d4d \u0d13\u0d7a \u0d1a\u0d46\u0d2f\u0d4d\u0d2f\u0d41\u0d15.",Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent=new Intent(getContext(), ChaptersnewActivity.class);
                intent.putExtra("subjectId","12");
                startActivity(intent);
            }
        });

        links.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!AppModel.sharedInstance.isNetworkAvailable(getContext())){
                    Toast.makeText(getContext(),"\u0d26\u0d2f\u0d35\u0d3e\u0d2f\u0d3f \u0d07\u0d28\u0d4d\u0d31\u0d7c\u0d28\u0d46\u0d31\u0d4d\u0d31\u0d4d \u0d13\u0d7a \u0d1a\u0d46\u0d2f\u0d4d\u0d2f\u0d41\u0d15.",Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent=new Intent(getContext(), UsefulLinksActivity.class);
                startActivity(intent);
            }
        });
        // Has no network guard, so the About screen opens even offline.
        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(), About.class);
                startActivity(intent);
            }
        });

        uss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!AppModel.sharedInstance.isNetworkAvailable(getContext())){
                    Toast.makeText(getContext(),"\u0d26\u0d2f\u0d35\u0d3e\u0d2f\u0d3f \u0d07\u0d28\u0d4d\u0d31\u0d7c\u0d28\u0d46\u0d31\u0d4d\u0d31\u0d4d \u0d13\u0d7a \u0d1a\u0d46\u0d2f\u0d4d\u0d2f\u0d41\u0d15.",Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent=new Intent(getContext(), UssMenuActivity.class);
                startActivity(intent);
            }
        });

        textbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!AppModel.sharedInstance.isNetworkAvailable(getContext())){
                    Toast.makeText(getContext(),"\u0d26\u0d2f\u0d35\u0d3e\u0d2f\u0d3f \u0d07\u0d28\u0d4d\u0d31\u0d7c\u0d28\u0d46\u0d31\u0d4d\u0d31\u0d4d \u0d13\u0d7a \u0d1a\u0d46\u0d2f\u0d4d\u0d2f\u0d41\u0d15.",Toast.LENGTH_LONG).show();
                    return;
                }
                // Unlike the in-app tiles, this one hands a web page to an external viewer, but
                // only after the same network check.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://samagra.kite.kerala.gov.in/#/textbook/page"));
                startActivity(intent);
            }
        });
        shareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a plain-text ACTION_SEND with a subject and a message ending in the store
                // address; wrapping it in createChooser makes the system show the app picker on
                // every tap instead of using a remembered default.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "share");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "\u0d39\u0d3e\u0d2f\u0d4d,\n" +
                        "  \u0d35\u0d3f\u0d26\u0d4d\u0d2f\u0d3e\u0d7c\u0d25\u0d3f\u0d15\u0d7e\u0d15\u0d4d\u0d15\u0d41\u0d02 \u0d05\u0d27\u0d4d\u0d2f\u0d3e\u0d2a\u0d15\u0d7c\u0d15\u0d4d\u0d15\u0d41\u0d02 \u0d0f\u0d31\u0d46 \u0d2a\u0d4d\u0d30\u0d2f\u0d4b\u0d1c\u0d28\u0d2a\u0d4d\u0d2a\u0d46\u0d1f\u0d41\u0d28\u0d4d\u0d28 \u0d12\u0d30\u0d41 \u0d2a\u0d20\u0d28 \u0d06\u0d2a\u0d4d\u0d2a\u0d3f\u0d7b\u0d4d\u0d31\u0d46 \u0d32\u0d3f\u0d19\u0d4d\u0d15\u0d4d \u0d06\u0d23\u0d3f\u0d24\u0d4d. \u0d1e\u0d3e\u0d7b \u0d08 \u0d06\u0d2a\u0d4d\u0d2a\u0d4d \u0d09\u0d2a\u0d2f\u0d4b\u0d17\u0d3f\u0d1a\u0d4d\u0d1a\u0d4d \u0d35\u0d30\u0d41\u0d28\u0d4d\u0d28\u0d41. \u0d24\u0d3e\u0d34\u0d46\u0d15\u0d4d\u0d15\u0d4a\u0d1f\u0d41\u0d24\u0d4d\u0d24 \u0d32\u0d3f\u0d19\u0d4d\u0d15\u0d4d \u0d09\u0d2a\u0d2f\u0d4b\u0d17\u0d3f\u0d1a\u0d4d\u0d1a\u0d4d \u0d28\u0d3f\u0d19\u0d4d\u0d19\u0d7e\u0d15\u0d4d\u0d15\u0d41\u0d02 \u0d08 \u0d2b\u0d4d\u0d30\u0d40 \u0d06\u0d2a\u0d4d\u0d2a\u0d4d \u0d21\u0d57\u0d7a\u0d32\u0d4b\u0d21\u0d4d \u0d1a\u0d46\u0d2f\u0d4d\u0d2f\u0d3e\u0d02. \n" +
                        "\n\n https://play.google.com/store/apps/details?id=com.velmetia.sasthracheppuapp");

                startActivity(Intent.createChooser(sendIntent, "Share Using"));
            }
        });
        rateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rate-us opens the store listing through ACTION_VIEW with no network check.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.velmetia.sasthracheppuapp"));
                startActivity(intent);
            }
        });

        ktet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!AppModel.sharedInstance.isNetworkAvailable(getContext())){
                    Toast.makeText(getContext(),"\u0d26\u0d2f\u0d35\u0d3e\u0d2f\u0d3f \u0d07\u0d28\u0d4d\u0d31\u0d7c\u0d28\u0d46\u0d31\u0d4d\u0d31\u0d4d \u0d13\u0d7a \u0d1a\u0d46\u0d2f\u0d4d\u0d2f\u0d41\u0d15.",Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent=new Intent(getContext(), ChaptersnewActivity.class);
                intent.putExtra("subjectId","14");
                startActivity(intent);
            }
        });

        daycelebs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!AppModel.sharedInstance.isNetworkAvailable(getContext())){
                    Toast.makeText(getContext(),"\u0d26\u0d2f\u0d35\u0d3e\u0d2f\u0d3f \u0d07\u0d28\u0d4d\u0d31\u0d7c\u0d28\u0d46\u0d31\u0d4d\u0d31\u0d4d \u0d13\u0d7a \u0d1a\u0d46\u0d2f\u0d4d\u0d2f\u0d41\u0d15.",Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent=new Intent(getContext(), ChaptersnewActivity.class);
                intent.putExtra("subjectId","11");
                startActivity(intent);
            }
        });

        // Slider setup: the adapter is attached first, then styled, then given its items, and
        // cycling is started last.
        sliderView = getView().findViewById(R.id.imageSlider);


        adapter = new SliderAdapterExample(getContext());

        sliderView.setSliderAdapter(adapter);

        sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(0);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        // Each slide stays for 3 seconds before the auto-cycle moves on.
        sliderView.setScrollTimeInSec(3); //set scroll delay in seconds
        sliderView.setAutoCycle(true);

        // Each SliderItem gets an empty first argument and an image address; the three are added
        // to the adapter in the order s1, s2, s3.
        SliderItem s1=new SliderItem("","https://app-content.example/appimages/img4.jpg");
        adapter.addItem(s1);
        SliderItem s2=new SliderItem("","https://app-content.example/appimages/img2.jpg");
        adapter.addItem(s2);
        SliderItem s3=new SliderItem("","https://app-content.example/appimages/img5.jpg");
        adapter.addItem(s3);
        // Begins the 3-second cycle now that the adapter holds its three items.
        sliderView.startAutoCycle();

        // Ads appear only in production builds; otherwise the ad view is set GONE so it takes no
        // layout space, and SetupAd never runs, which leaves mAdView null.
        if (AppModel.sharedInstance.isProduction){
            SetupAd();
        }else{
            getView().findViewById(R.id.adView).setVisibility(View.GONE);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false for attachToRoot returns the layout unattached, because the fragment
        // manager adds the returned view to the container itself.
        return inflater.inflate(R.layout.fragment_home,
                container, false);
    }

    /**
     * Starts the Mobile Ads SDK with an empty completion callback, so the first load is requested
     * without waiting for initialization. The listener then requests a fresh ad after each failed
     * load and after each close, keeping the banner filled. The first load is made only when
     * isProduction is true, which is also the only case in which this method is called.
     */
    public void SetupAd(){
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = getView().findViewById(R.id.adView);
        mAdView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int errno) {
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);

            }
            @Override
            public void onAdClosed() {

                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        if (AppModel.sharedInstance.isProduction){
            mAdView.loadAd(adRequest);
        }


    }
}
