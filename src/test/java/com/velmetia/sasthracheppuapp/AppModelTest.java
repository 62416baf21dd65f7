/*
 * Tests AppModel's network check and its four backend calls against the local server and data file
 * that AppTestBase sets up. The first test switches Robolectric's connectivity state. The second
 * fills the four lists, then checks that a non-numeric start value and a stopped server both leave
 * the earlier results in place.
 */
package com.velmetia.sasthracheppuapp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.velmetia.sasthracheppuapp.Models.AppModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppModelTest extends AppTestBase {

    @Test
    public void networkIsAvailableOverMobileOrWifiOnly() {
        AppModel model = AppModel.sharedInstance;
        assertTrue(model.isNetworkAvailable(context()));
        // With both the mobile and the wifi network info removed, no network counts as available.
        goOffline();
        assertFalse(model.isNetworkAvailable(context()));
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only wifi comes back, as connected, which is enough to report a network again.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(model.isNetworkAvailable(context()));
    }

    @Test
    public void callsFillTheirListsAndKeepThemWhenTheBackendFails() throws Exception {
        final AppModel model = AppModel.sharedInstance;
        model.getQuestions("Basic Science", "English", "3");
        model.getNewquizzees();
        model.getAllquizList();
        model.getAllVersionList();
        // The expected sizes, 2, 3, 3 and 2, are the counts the served data file must hold for
        // each call.
        assertTrue(waitFor(() -> model.questionList.size() == 2 && model.new_quizList.size() == 3
                && model.quizLinkList.size() == 3 && model.appversioList.size() == 2));
        assertEquals("Which planet is nearest to the Sun?", model.questionList.get(0).question);
        assertEquals("3.1", model.appversioList.get(0).version_name);

        model.getQuestions("Basic Science", "English", "not a number");
        // A condition that never holds makes waitFor run the looper and network for all 100 rounds
        // of 50 ms, about 5 s, so any late reply lands before the check.
        waitFor(() -> false);
        assertEquals(2, model.questionList.size());

        // With the server stopped every call fails, and each list must keep its earlier size.
        server.stop(0);
        model.getQuestions("Basic Science", "Malayalam", "0");
        model.getNewquizzees();
        model.getAllquizList();
        model.getAllVersionList();
        waitFor(() -> false);
        assertEquals(2, model.questionList.size());
        assertEquals(3, model.new_quizList.size());
        assertEquals(3, model.quizLinkList.size());
        assertEquals(2, model.appversioList.size());
    }
}
