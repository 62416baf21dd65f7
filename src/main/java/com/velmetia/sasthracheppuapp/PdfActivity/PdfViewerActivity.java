/*
 * Shows a PDF named by the "link" extra, caching it under Documents/Sasthracheppu. First the
 * storage permission is checked or requested; once it is granted, checkFileExist turns the URL
 * into a file name. A cached file opens at once. Otherwise downloadBooks hands the URL to
 * DownloadManager and registers a receiver that opens the file when that download succeeds.
 * onDestroy unregisters the receiver. Ads appear only when AppModel.isProduction is set.
 */
package com.velmetia.sasthracheppuapp.PdfActivity;

import android.Manifest;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.velmetia.sasthracheppuapp.Models.AppModel;
import com.velmetia.sasthracheppuapp.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Objects;

public class PdfViewerActivity extends AppCompatActivity {
    PDFView pdfView;
ProgressDialog progress;
String url;
String title;
    AdView mAdView ;
    /**
     * Set by downloadBooks and unregistered in onDestroy; it stays null when the file came from
     * the cache.
     */
    BroadcastReceiver onComplete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);
        // Hide Title Bar
        getSupportActionBar().hide();
        //Hide Status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        progress = new ProgressDialog(this);
        progress.setMessage("Loading..");
          pdfView = findViewById(R.id.pdfView);
        // Pdfctivity passes its "url" value under this key; a missing extra leaves url null, and
        // checkFileExist then throws inside its try and only logs.
        url = this.getIntent().getStringExtra("link");
        title = this.getIntent().getStringExtra("title");
        checkPermission();
        // Outside production the banner view is hidden and no ad request is made.
        if(AppModel.sharedInstance.isProduction) {
            SetupAd();
        }
        else{
            findViewById(R.id.adView).setVisibility(View.GONE);
        }
    }


    /**
     * The listener reloads a fresh request whenever the banner fails or closes, so the banner
     * keeps retrying for the life of the view.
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
        if(AppModel.sharedInstance.isProduction) {
            mAdView.loadAd(adRequest);
        }
    }
    /**
     * Request code 1 here must match the check in onRequestPermissionsResult, or a grant would
     * never continue to the download.
     */
    void checkPermission(){
        if(ContextCompat.checkSelfPermission(Objects.requireNonNull(getApplicationContext()), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED){


            // the result arrives in onRequestPermissionsResult
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
        }
        else{
            checkFileExist(url,title);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, or an empty result from a cancelled dialog, leaves the screen with no PDF and
        // no message.
        if (requestCode == 1 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkFileExist(url, title);
        }
    }

     /**
      * The file name is the MD5 of the URL in hex, so the same URL always maps to the same cached
      * file. BigInteger with signum 1 reads the 16 digest bytes as a positive number. toString(16)
      * drops leading zeros, so a digest starting with byte 0x0a gives a name starting "a" and
      * shorter than 32 characters.
      */
     void checkFileExist(String url, String title) {
        try {
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/" + "Sasthracheppu" + "/");
           //create new code hash
            byte[] bytesOfMessage = url.getBytes();

            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] theMD5digest = md.digest(bytesOfMessage);
            BigInteger bigInt = new BigInteger(1,theMD5digest);
            String hashtext = bigInt.toString(16);
            File file = new File(folder,hashtext);
            // A missing folder means the file cannot exist yet, so the code creates the folder and
            // downloads without checking.
            if (!folder.exists()) {
                folder.mkdirs();
                downloadBooks(url,hashtext,file);
            }
            else {
                if (file.exists()) {
                    //open
                    viewPdf(file);
                } else {
                    //download
                    downloadBooks(url,hashtext,file);
                }
            }

        }catch (Exception e){
            // Any failure in hashing or file checks ends here; the user sees nothing.
            Log.e("Exception", e.toString() );
        }

    }



    /**
     * Callers pass the hash as title, so it serves both as the notification title and as the file
     * name in the destination below.
     */
    public void downloadBooks(String url, String title, final File file){
        showLoader();


        // The loader shown above stays up until the completion receiver hears of this download.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // This path must equal the folder plus hash that checkFileExist builds, or the receiver
        // would open a file that is not there.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOCUMENTS,"/"+"Sasthracheppu"+"/"+title);
        final DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        request.setMimeType("application/pdf");
        request.allowScanningByMediaScanner();
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        // The returned id is how the receiver tells this download's completion apart from others
        // the app may have running.
        final long downloadId = manager.enqueue(request);

        // Opens the file once the system broadcasts that this download finished successfully; a
        // failed one only drops the loader.
        onComplete=new BroadcastReceiver() {
            public void onReceive(Context ctxt, Intent intent) {
                // -1 is the fallback when the broadcast carries no id, and it never matches an
                // enqueued download.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId));
                // moveToFirst is false when the record has been removed, and that case is treated
                // as a failure like any other status.
                if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                    viewPdf(file);
                } else {
                    dismissLoader();
                }
                cursor.close();
            }
        };

        registerReceiver(onComplete,new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

     /**
      * Reached from both the cache and the download paths; dismissing a dialog that is not showing
      * has no effect.
      */
     void viewPdf(File file){
        dismissLoader();
        pdfView.fromFile(file).load();
    }

    @Override
    protected void onDestroy() {
        if (onComplete != null) {
            unregisterReceiver(onComplete);
        }
        super.onDestroy();
    }

    public void showLoader(){
        progress.show();
    }

    public void dismissLoader() {
        progress.dismiss();
    }
}
