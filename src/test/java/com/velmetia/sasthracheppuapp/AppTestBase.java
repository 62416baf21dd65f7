package com.velmetia.sasthracheppuapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.velmetia.sasthracheppuapp.Models.AppModel;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.StubBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against the backend stand-in on 127.0.0.1 and the Firebase stand-in's data, with
 * helpers that start screens and tap views the way a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    HttpServer server;

    @Before
    public void startBackend() throws Exception {
        AppModel.sharedInstance = new AppModel();
        System.setProperty("firebase.data", "stubs/data/firebase.json");
        serve("stubs/data/backend.json");
    }

    @After
    public void stopBackend() {
        server.stop(0);
    }

    /** Serves another backend data file and points the app at it. */
    void serve(String dataFile) throws Exception {
        if (server != null) {
            server.stop(0);
        }
        server = StubBackend.start(0, dataFile);
        AppModel.sharedInstance.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/backapis/";
        AppModel.sharedInstance.ussBaseUrl = AppModel.sharedInstance.baseUrl;
    }

    static String tempFile(String json) throws Exception {
        File file = File.createTempFile("data", ".json");
        file.deleteOnExit();
        Files.writeString(file.toPath(), json);
        return file.getPath();
    }

    /** Lets the main looper and the network work until the condition holds, for about 5 s at most. */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the activity that the intent names, as Android would. */
    static <T extends Activity> T launch(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Forgets what the start itself launched, such as the permission request.
        while (started() != null) {
        }
        return activity;
    }

    static DashboardActivityRewamp startApp() throws Exception {
        return launch(context().getPackageManager().getLaunchIntentForPackage(context().getPackageName()));
    }

    /** Taps the view and returns the intent of the activity that the tap started, or null. */
    static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return started();
    }

    /** The intent of the next activity started and not yet looked at, or null. */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
    }
}
