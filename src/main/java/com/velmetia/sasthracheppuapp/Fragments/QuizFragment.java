/*
 * Shows a fixed list of quizzes in a RecyclerView through QuizzAdapter, with the entries built in
 * code by initQuizlist each time the view is created. In production builds, bare Object entries
 * are inserted between the QuizModel entries as ad rows, which is why the list is typed
 * ArrayList<Object> and the adapter has to handle both kinds. The banner ad at the bottom is
 * handled the same way as on the home screen: it is loaded only in production and hidden
 * otherwise.
 */
package com.velmetia.sasthracheppuapp.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetia.sasthracheppuapp.Adapters.QuizzAdapter;
import com.velmetia.sasthracheppuapp.Models.AppModel;
import com.velmetia.sasthracheppuapp.Models.QuizModel;
import com.velmetia.sasthracheppuapp.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class QuizFragment extends Fragment {
    RecyclerView recyclerview;
    /**
     * Mixed list of QuizModel items and bare Object markers; the field outlives the view, so
     * initQuizlist clears it first to keep a recreated view from doubling the entries.
     */
    ArrayList<Object> array=new ArrayList<Object>();

    AdView mAdView;


    /**
     * Same ad setup as the home screen: the SDK is initialized without waiting, a new request is
     * made after each failed load or close, and the first load happens only in production.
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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is built before the RecyclerView is looked up. The adapter is attached only
        // when the list has entries; initQuizlist always adds seven QuizModel entries, so it is
        // attached.
        initQuizlist();
        recyclerview=getView().findViewById(R.id.recyclerview);
        if(array.size()>0){
            QuizzAdapter adapter=new QuizzAdapter(array,getContext());
            // Declares that the RecyclerView's own size does not depend on adapter contents,
            // letting it skip relayout when items change.
            recyclerview.setHasFixedSize(true);
            recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerview.setAdapter(adapter);

        }
        if (AppModel.sharedInstance.isProduction){
            SetupAd();
        }else{
            getView().findViewById(R.id.adView).setVisibility(View.GONE);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quiz,
                container, false);
    }

    /**
     * Rebuilds the list in display order. Each QuizModel gets a title, an image address and a
     * numeric string as its third argument; the list order follows insertion, not that number
     * ("8", "7", "6", "4", "1", "2", "3"). In production the result has nine entries, with markers
     * at indexes 3 and 7; otherwise it has only the seven quizzes.
     */
    public void initQuizlist(){
        array.clear();
        QuizModel quizChacpt1=new QuizModel("\u0d36\u0d3f\u0d36\u0d41 \u0d26\u0d3f\u0d28 \u0d15\u0d4d\u0d35\u0d3f\u0d38\u0d4d","https://www.bergerpaints.com/imaginecolours/wp-content/uploads/2014/11/neharu.png","8");
        array.add(quizChacpt1);

        QuizModel quizChacpt2=new QuizModel("\u0d15\u0d47\u0d30\u0d33\u0d2a\u0d4d\u0d2a\u0d3f\u0d31\u0d35\u0d3f \u0d26\u0d3f\u0d28 \u0d15\u0d4d\u0d35\u0d3f\u0d38\u0d4d ","https://creative.army/wp-content/uploads/elementor/thumbs/Kerala_Piravi-ohy9tiwec0lnfg4qg8gcu4jvr5lwu1bdt1d2oimgm8.jpg","7");
        array.add(quizChacpt2);

        QuizModel quizChacpt3=new QuizModel("\u0d2c\u0d37\u0d40\u0d7c \u0d15\u0d4d\u0d35\u0d3f\u0d38\u0d4d","https://img-mm.manoramaonline.com/content/dam/mm/mo/literature/literaryworld/images/2020/7/6/basheer.jpg","6");
        array.add(quizChacpt3);

        // placeholder entry for an ad row in production builds
        if(AppModel.sharedInstance.isProduction){
            array.add(new Object());
        }
        QuizModel quizChacpt4=new QuizModel("\u0d17\u0d3e\u0d28\u0d4d\u0d27\u0d3f\u0d1c\u0d2f\u0d28\u0d4d\u0d24\u0d3f \u0d15\u0d4d\u0d35\u0d3f\u0d38\u0d4d","https://s01.sgp1.digitaloceanspaces.com/large/826175-48899-vcxtflcvlp-1483847798.jpg","4");
        array.add(quizChacpt4);

        QuizModel quizChacpt5=new QuizModel("\u0d2c\u0d39\u0d3f\u0d30\u0d3e\u0d15\u0d3e\u0d36 \u0d15\u0d4d\u0d35\u0d3f\u0d38\u0d4d","https://newsfeed.time.com/wp-content/uploads/sites/9/2010/09/cc000347.jpg","1");
        array.add(quizChacpt5);

        QuizModel quizChacpt6=new QuizModel("\u0d1a\u0d3e\u0d28\u0d4d\u0d26\u0d4d\u0d30\u0d26\u0d3f\u0d28 \u0d15\u0d4d\u0d35\u0d3f\u0d38\u0d4d","https://c.files.bbci.co.uk/13F56/production/_110005718_gettyimages-1162816285.jpg","2");
        array.add(quizChacpt6);

        // Second marker, placed after the sixth quiz, so in production quizChacpt7 ends up at
        // index 8.
        if(AppModel.sharedInstance.isProduction){
            array.add(new Object());
        }
        QuizModel quizChacpt7=new QuizModel("\u0d38\u0d4d\u0d35\u0d3e\u0d24\u0d28\u0d4d\u0d24\u0d4d\u0d30\u0d26\u0d3f\u0d28 \u0d15\u0d4d\u0d35\u0d3f\u0d38\u0d4d","https://cdn.dnaindia.com/sites/default/files/styles/full/public/2020/08/14/919172-independence-day-new.jpg","3");
        array.add(quizChacpt7);

    }
}
