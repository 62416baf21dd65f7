/*
 * Landing screen for one document, taking "url" and "title" extras and showing the title as the
 * heading. One button hands the URL to whatever app handles ACTION_VIEW for it. The other starts
 * PdfViewerActivity, which downloads and shows the PDF inside the app. Banner ads follow
 * AppModel.isProduction, as in PdfViewerActivity.
 */
package com.velmetia.sasthracheppuapp.PdfActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velmetia.sasthracheppuapp.Models.AppModel;
import com.velmetia.sasthracheppuapp.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Pdfctivity extends AppCompatActivity {
    Button openInApp,openIExternal;
    String url,title;
    TextView heading;
    ProgressDialog pd;
    AdView mAdView ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfctivity);
        getSupportActionBar().hide();
        // This screen reads the key "url", while PdfViewerActivity reads "link"; the putExtra
        // calls below translate between them, so both names must stay in step.
        url = this.getIntent().getStringExtra("url");
        title = this.getIntent().getStringExtra("title");
        openInApp = findViewById(R.id.button123);
        heading = findViewById(R.id.heading);
        openIExternal = findViewById(R.id.openIExternal);
        openIExternal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // startActivity throws ActivityNotFoundException if no installed app can open this
                // URI, and nothing here catches it.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
            }
        });
        pd = new ProgressDialog(this);
        pd.setMessage("Downloading Please Wait!");
        pd.setIndeterminate(true);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        heading.setText(title);


        openInApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Pdfctivity.this,PdfViewerActivity.class);
                // Passes the URL under "link" and the title under "title", the two keys
                // PdfViewerActivity reads.
                intent.putExtra("link",url);
                intent.putExtra("title",title);
                startActivity(intent);
            }
        });

        if(AppModel.sharedInstance.isProduction) {
            SetupAd();
        }
        else{
            findViewById(R.id.adView).setVisibility(View.GONE);
        }
    }


    /**
     * Same setup as PdfViewerActivity.SetupAd: a failed or closed banner immediately requests a
     * new ad.
     */
    public void SetupAd(){
        MobileAds.initialize(getApplicationContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });

        // Set up Ad Banner
        mAdView = findViewById(R.id.adView);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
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
        // Only onCreate calls this method, and it already checked isProduction, so this second
        // check is always true on that path.
        if(AppModel.sharedInstance.isProduction) {
            mAdView.loadAd(adRequest);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
