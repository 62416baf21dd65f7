/*
 * Hosts the main bottom-navigation screen, swapping three fragments in one container, and starts
 * two background jobs at launch. A Firestore read may switch the shared AppModel into production
 * mode. A version check runs three seconds later and compares the installed version name with the
 * first entry of AppModel's version list; when the list entry is newer, it shows a dialog that
 * links to the Play Store. onDestroy clears the delayed check through the handler field, so
 * checkAppUpdate must run in onCreate before the activity can be destroyed.
 */
package com.velmetia.sasthracheppuapp;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velmetia.sasthracheppuapp.Fragments.ClassFragment;
import com.velmetia.sasthracheppuapp.Fragments.HomeFragment;
import com.velmetia.sasthracheppuapp.Fragments.QuizFragment;
import com.velmetia.sasthracheppuapp.Models.AppModel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

public class DashboardActivityRewamp extends AppCompatActivity {
    /**
     * Each tab's fragment is built once with the activity and reused on every switch, so replace
     * puts back the same instance rather than a fresh one.
     */
    final Fragment fragment1 = new HomeFragment();
    final Fragment fragment2 = new ClassFragment();
    final Fragment fragment3 = new QuizFragment();
    final FragmentManager fragmentManager = getSupportFragmentManager();
    AlertDialog.Builder builder;
    /**
     * Used in the comparison only if the package lookup fails; otherwise the installed version
     * name replaces it.
     */
    String currentVersion = "10.0";
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_rewamp);
        getSupportActionBar().hide();
        // The listener is attached after setSelectedItemId, so that first selection starts no
        // transaction, and the next line shows the home fragment directly.
        setBottomNav();
        fragmentManager.beginTransaction().replace(R.id.containerview,fragment1).commit();
        builder = new AlertDialog.Builder(this);
        checkAppUpdate();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {

            if (!checkIfAlreadyhavePermission()) {
                requestForSpecificPermission();
            }
        }
        getAdUpdate();
    }

    public void getAdUpdate() {
        // Reads one fixed document. On success, a true isAdShowBool field sets isProduction, while
        // false or a failed task leaves it as it was, since nothing here resets it to false.
        FirebaseFirestore.getInstance().collection("isAdvertismentNeeded").document("Um5v7tczhv2fG5Ih4MEW").get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()){
                         Boolean isAdShowBool = (Boolean) task.getResult().get("isAdShowBool");
                            if (isAdShowBool) {
                                AppModel.sharedInstance.isProduction = true;
                            }
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {

            }
        });
    }

    public void setBottomNav(){
        BottomNavigationView navView =  findViewById(R.id.bottom_navigation);

        navView.setSelectedItemId(R.id.action_home);
        navView.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.action_home:
                                fragmentManager.beginTransaction().replace(R.id.containerview,fragment1).commit();
                                return true;
                            case R.id.action_classes:
                                fragmentManager.beginTransaction().replace(R.id.containerview,fragment2).commit();
                                return true;
                            case R.id.action_quiz:
                                fragmentManager.beginTransaction().replace(R.id.containerview,fragment3).commit();
                                return true;
                        }
                        // Any other menu id is still reported as handled, so the item shows as
                        // selected without changing the fragment.
                        return true;
                    }
                }
        );
    }
    public void checkAppUpdate(){
        // The list is read only after the fixed 3000 ms delay below; if it is still empty then, no
        // prompt appears.
        AppModel.sharedInstance.getAllVersionList();
        handler = new Handler();

        try {
            PackageInfo pInfo = DashboardActivityRewamp.this.getPackageManager().getPackageInfo(getPackageName(), 0);
            currentVersion = pInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Handler() binds to the calling thread's looper, here the main thread, so the dialog is
        // shown from the UI thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {


                if(AppModel.sharedInstance.appversioList.size() > 0) {

                    // Only the first list entry is compared, so the list order decides which
                    // remote version counts.
                    String version_name = AppModel.sharedInstance.appversioList.get(0).version_name;

                    try {
                        // Versions compare number by number, so "3.10" is above "3.9" and a
                        // missing part counts as 0. A part that is not a number throws, and the
                        // exception skips the prompt.
                        String[] currentV = currentVersion.split("\\.");
                        String[] getV = version_name.split("\\.");
                        int diff = 0;
                        // Installed "3.0" against remote "3.1": index 0 gives 3 vs 3, diff 0;
                        // index 1 gives 1 vs 0, diff 1, so the loop stops and the dialog shows.
                        // Remote "3" against "3.0" pads the missing part with 0, so diff ends at 0
                        // and no prompt appears.
                        for (int i = 0; diff == 0 && i < Math.max(currentV.length, getV.length); i++) {
                            // The remote part is the first argument, so a positive diff means the
                            // remote version is newer.
                            diff = Integer.compare(i < getV.length ? Integer.parseInt(getV[i]) : 0, i < currentV.length ? Integer.parseInt(currentV[i]) : 0);
                        }

                        if(diff > 0){
                            showUpdateAletr();
                        }
                    }
                    catch (Exception e){

                    }

                }




            }
        }, 3000);
    }

    public void showUpdateAletr(){

        // The builder is shared across calls; each call overwrites its message and buttons before
        // create.
        builder.setMessage("\u0d36\u0d3e\u0d38\u0d4d\u0d24\u0d4d\u0d30\u0d1a\u0d4d\u0d1a\u0d46\u0d2a\u0d4d\u0d2a\u0d4d \u0d06\u0d2a\u0d4d\u0d2a\u0d3f\u0d7b\u0d4d\u0d31\u0d46 \u0d2a\u0d41\u0d24\u0d3f\u0d2f \u0d35\u0d46\u0d7c\u0d37\u0d7b \u0d2a\u0d4d\u0d32\u0d47\u0d38\u0d4d\u0d31\u0d4d\u0d31\u0d4b\u0d31\u0d3f\u0d7d \u0d32\u0d2d\u0d4d\u0d2f\u0d2e\u0d3e\u0d23\u0d4d. \u0d06\u0d2a\u0d4d\u0d2a\u0d3f\u0d7b\u0d4d\u0d31\u0d46 \u0d2a\u0d41\u0d24\u0d3f\u0d2f \u0d38\u0d47\u0d35\u0d28\u0d19\u0d4d\u0d19\u0d7e \u0d32\u0d2d\u0d3f\u0d15\u0d4d\u0d15\u0d3e\u0d7b \u0d26\u0d2f\u0d35\u0d3e\u0d2f\u0d3f \u0d05\u0d2a\u0d4d\u0d21\u0d47\u0d31\u0d4d\u0d31\u0d4d \u0d1a\u0d46\u0d2f\u0d4d\u0d2f\u0d41\u0d15.")
                .setCancelable(false)
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();

                        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                        try {
                            // Opens the store app through the market scheme; when no activity
                            // handles it, the catch falls back to the web page for the same
                            // package.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (android.content.ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.setTitle("New Update Available");
        alert.show();
    }

    /**
     * Same request as in the about screens, with request code 101.
     */
    private void requestForSpecificPermission() {
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, 101);
    }
    private boolean checkIfAlreadyhavePermission() {

        int info = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        if (info == PackageManager.PERMISSION_GRANTED) {

            return true;

        } else {

            return false;
        }
    }
    @Override
    protected void onDestroy() {
        // Drops the pending update check, so no dialog opens on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity; the home intent then sends the user to the launcher even
        // if another activity of the app sits below in the task.
        super.onBackPressed();
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }
}
