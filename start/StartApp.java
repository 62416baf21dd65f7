// The app's start (README): runs the quiz backend stand-in on 127.0.0.1, points the app at it,
// and launches the manifest's launcher activity under Robolectric as Android does. It lets the
// start-up work run, prints the texts the screen shows and writes target/start-screen.png.

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.velmetia.sasthracheppuapp.Models.AppModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

import backend.StubBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs as a Robolectric test so the app's activities, looper and resources exist without a device;
 * NATIVE graphics mode lets draw produce real pixels for the PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from the server's address.
        HttpServer server = StubBackend.start(0, "stubs/data/backend.json");
        // Both API bases point at the same local server and are set before the activity is built,
        // so its first requests already use them.
        AppModel.sharedInstance.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/backapis/";
        AppModel.sharedInstance.ussBaseUrl = AppModel.sharedInstance.baseUrl;

        Context context = RuntimeEnvironment.getApplication();
        // The launch intent is the one the manifest marks as launcher, so the same activity a
        // device would open is built, with that intent.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Forty rounds of a 100 ms real sleep plus 100 ms of looper time give about four seconds
        // of each, letting background network threads finish and posted or delayed main-thread
        // work run.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog has its own window, so its texts are printed from its own decor view.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog --");
            printTexts(dialog.getWindow().getDecorView());
        }
        // The bitmap takes the decor view's laid-out size; the target directory must exist for the
        // file to open.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/start-screen.png");
        server.stop(0);
    }

    /**
     * Depth-first walk printing each shown, non-empty TextView; for a view that is not a group the
     * loop condition fails at once, ending that branch.
     */
    static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
