/*
 * Robolectric tests of the dashboard activity: each test starts the app through the base class,
 * drives the bottom bar, home tiles, back key or update dialog, and checks which fragment is
 * shown, which views are visible or which intent was started. The static helpers shown and select
 * are reused by QuizTest. Several tests depend on AppModel.sharedInstance, which the app fills in
 * the background, so they poll it with waitFor and then advance main-looper time with idleFor
 * before reading dialogs. Tests that change the data the app reads do so before startApp, through
 * serve or the firebase.data system property.
 */
package com.velmetia.sasthracheppuapp;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.smarteist.autoimageslider.SliderView;
import com.velmetia.sasthracheppuapp.Activities.Chapters.ChaptersnewActivity;
import com.velmetia.sasthracheppuapp.Activities.Subjects.SubjectnewActivity;
import com.velmetia.sasthracheppuapp.Fragments.ClassFragment;
import com.velmetia.sasthracheppuapp.Fragments.HomeFragment;
import com.velmetia.sasthracheppuapp.Fragments.QuizFragment;
import com.velmetia.sasthracheppuapp.Models.AppModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DashboardTest extends AppTestBase {

    /**
     * Returns whatever fragment is attached to the containerview slot, where the bottom bar's
     * choice is displayed, or null if none is attached.
     */
    static Fragment shown(DashboardActivityRewamp activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.containerview);
    }

    static void select(DashboardActivityRewamp activity, int item) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        // Pending main-thread work, such as a committed fragment transaction, runs only when the
        // looper is idled; without this step shown() could still return the previous fragment.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks three start-up effects together: home is the first screen, the support action bar is
     * hidden, and a permission request includes READ_EXTERNAL_STORAGE among whatever else it asks
     * for.
     */
    @Test
    public void launchShowsHomeWithoutActionBarAndAsksForStorage() throws Exception {
        DashboardActivityRewamp activity = startApp();
        assertTrue(shown(activity) instanceof HomeFragment);
        assertFalse(activity.getSupportActionBar().isShowing());
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.READ_EXTERNAL_STORAGE));
    }

    @Test
    public void bottomBarSwapsTheThreeScreens() throws Exception {
        DashboardActivityRewamp activity = startApp();
        // Goes classes, quiz, then home, so each swap is checked against a different previous
        // fragment.
        select(activity, R.id.action_classes);
        assertTrue(shown(activity) instanceof ClassFragment);
        select(activity, R.id.action_quiz);
        assertTrue(shown(activity) instanceof QuizFragment);
        select(activity, R.id.action_home);
        assertTrue(shown(activity) instanceof HomeFragment);
    }

    @Test
    public void newerVersionOffersUpdateThatOpensTheStore() throws Exception {
        DashboardActivityRewamp activity = startApp();
        // The version list is filled asynchronously; with the default data it reaches two entries,
        // and assertTrue fails the test if that never happens within the wait.
        assertTrue(waitFor(() -> AppModel.sharedInstance.appversioList.size() == 2));
        // Advances three seconds of looper time so that a delayed update prompt has had its chance
        // to appear before the latest dialog is read.
        idleFor(3000);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("New Update Available", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The negative button only dismisses: the dialog closes and no activity is started.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The first dialog is already dismissed, so the prompt is raised again directly to test
        // the positive path.
        activity.showUpdateAletr();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button opens the store through the market scheme with the app's package id.
        assertEquals("market://details?id=com.velmetia.sasthracheppuapp", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void noUpdatePromptWhenTheListedVersionIsNotNewer() throws Exception {
        // Served before start; with versions 3.0 and 9.0 the app finds no newer version, so after
        // the same wait no dialog exists at all.
        serve(tempFile("{\"versions\":[{\"version_name\":\"3.0\"},{\"version_name\":\"9.0\"}]}"));
        startApp();
        assertTrue(waitFor(() -> AppModel.sharedInstance.appversioList.size() == 2));
        idleFor(3000);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void adFlagTrueShowsTheAdViewsAndAdRows() throws Exception {
        // Set before startApp so the app's read of the ad flag sees this temp JSON file, in which
        // isAdShowBool is true.
        System.setProperty("firebase.data", tempFile(
                "{\"isAdvertismentNeeded\":{\"Um5v7tczhv2fG5Ih4MEW\":{\"isAdShowBool\":true}}}"));
        DashboardActivityRewamp activity = startApp();
        // Tabs are switched only after the flag has reached AppModel.isProduction, so the
        // fragments built afterwards see ads on.
        assertTrue(waitFor(() -> AppModel.sharedInstance.isProduction));
        select(activity, R.id.action_classes);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adview1).getVisibility());
        select(activity, R.id.action_quiz);
        // With ads on the quiz list has 9 rows, against the 7 that QuizTest counts without them.
        assertEquals(9, ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void adFlagFalseHidesTheAdViews() throws Exception {
        DashboardActivityRewamp activity = startApp();
        // A condition that never holds makes waitFor spend its full wait, giving the background
        // flag read time to finish before isProduction is checked; its result is ignored.
        waitFor(() -> false);
        assertFalse(AppModel.sharedInstance.isProduction);
        select(activity, R.id.action_classes);
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.adview1).getVisibility());
    }

    @Test
    public void backFinishesAndShowsTheHomeScreenWithNoLaterUpdatePrompt() throws Exception {
        // Built through its own controller instead of startApp so the activity can be paused,
        // stopped and destroyed after back is pressed.
        ActivityController<DashboardActivityRewamp> controller = Robolectric.buildActivity(DashboardActivityRewamp.class).setup();
        DashboardActivityRewamp activity = controller.get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Back sends the user to the launcher home screen and finishes the activity.
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        controller.pause().stop().destroy();
        // The version fetch still completes after destroy; no dialog afterwards shows that a
        // finished activity raises no update prompt.
        assertTrue(waitFor(() -> AppModel.sharedInstance.appversioList.size() == 2));
        idleFor(3000);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void homeTilesOpenTheirScreens() throws Exception {
        DashboardActivityRewamp activity = startApp();
        // Each tap yields the intent the click started; its component class names the target
        // screen.
        assertEquals(DictionaryActivity.class.getName(), tap(activity, R.id.dictionary).getComponent().getClassName());
        assertEquals(UsefulLinksActivity.class.getName(), tap(activity, R.id.links).getComponent().getClassName());
        assertEquals(About.class.getName(), tap(activity, R.id.about).getComponent().getClassName());
        assertEquals(UssMenuActivity.class.getName(), tap(activity, R.id.uss).getComponent().getClassName());
        Intent experiments = tap(activity, R.id.experiments);
        assertEquals(SubjectnewActivity.class.getName(), experiments.getComponent().getClassName());
        // The experiments tile reuses the subject screen, passing classId 12.
        assertEquals("12", experiments.getStringExtra("classId"));
        // Parallel arrays: tile i must open the chapters screen with subjects[i] as subjectId,
        // e.g. the astronamy tile passes 12 and daycelebs passes 11.
        int[] tiles = {R.id.resources, R.id.astronamy, R.id.ktet, R.id.daycelebs};
        String[] subjects = {"10", "12", "14", "11"};
        for (int i = 0; i < tiles.length; i++) {
            Intent intent = tap(activity, tiles[i]);
            assertEquals(ChaptersnewActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(subjects[i], intent.getStringExtra("subjectId"));
        }
        // Textbooks opens a web URL as intent data rather than an in-app screen.
        assertEquals("https://samagra.kite.kerala.gov.in/#/textbook/page", tap(activity, R.id.textbooks).getDataString());
        Intent share = tap(activity, R.id.shareApp);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Share wraps the send intent in a chooser; the inner EXTRA_INTENT carries text ending
        // with the store link.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.velmetia.sasthracheppuapp"));
        assertEquals("https://play.google.com/store/apps/details?id=com.velmetia.sasthracheppuapp", tap(activity, R.id.rateUs).getDataString());
        assertTrue(tap(activity, R.id.scrllTxt2).getDataString().startsWith("https://api.whatsapp.com/send"));
    }

    @Test
    public void offlineHomeTilesToastAndStayButAboutOpens() throws Exception {
        DashboardActivityRewamp activity = startApp();
        goOffline();
        // For each network tile, from a reset toast count, the tap starts nothing (null) and shows
        // exactly one toast.
        for (int tile : new int[]{R.id.dictionary, R.id.experiments, R.id.resources, R.id.links, R.id.uss, R.id.textbooks}) {
            ShadowToast.reset();
            assertNull(tap(activity, tile));
            assertEquals(1, ShadowToast.shownToastCount());
        }
        // About needs no network, so it still opens offline.
        assertEquals(About.class.getName(), tap(activity, R.id.about).getComponent().getClassName());
    }

    @Test
    public void slidersShowTheirImagesAndCycleEveryThreeSeconds() throws Exception {
        DashboardActivityRewamp activity = startApp();
        // Both the home and classes tabs carry an imageSlider, so the same checks run on each.
        for (int tab : new int[]{R.id.action_home, R.id.action_classes}) {
            select(activity, tab);
            SliderView slider = activity.findViewById(R.id.imageSlider);
            assertTrue(slider.getChildAt(0) instanceof ImageView);
            int first = slider.getCurrentPagePosition();
            for (int step = 1; step <= 3; step++) {
                idleFor(3000);
                // Three images on a three-second cycle: from page 0 the positions after steps 1,
                // 2, 3 are 1, 2, 0, so the modulus checks the wrap back to the first.
                assertEquals((first + step) % 3, slider.getCurrentPagePosition());
            }
        }
    }
}
