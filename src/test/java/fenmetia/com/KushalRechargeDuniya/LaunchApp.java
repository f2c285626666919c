/*
 * main runs the single test through JUnitCore, so the class starts like a program and its exit
 * code reports the result. The test starts the Backend on base_url's port, builds the activity
 * named by the package's launch intent, and can log in and build the activity that login starts.
 * It then prints and renders whichever screen is current. The main looper is idled by hand
 * throughout, because request replies are posted to it from background threads.
 */
package fenmetia.com.KushalRechargeDuniya;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.Backend;

/**
 * Starts the app as its users do: the backend stand-in, then the manifest's launcher activity in
 * Robolectric (the host). With -Dlogin=mobile:password it logs in and shows the home screen.
 * Prints the screen's view tree and writes it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(LaunchApp.class);
        // runClasses attaches no console listener, so failures would not appear without this loop.
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Exits with 0 only if the test passed, so a calling script can check the status.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Backend backend = Backend.start(Uri.parse(app.getString(R.string.base_url)).getPort());
        // Resolves the manifest's launcher activity; show then builds it by the class name in the
        // intent.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = show(launcher);
        // Defaults to an empty string, which has no colon, so without the property the first
        // screen is printed as it is.
        String login = System.getProperty("login", "");
        // "9000000004:dist@123" gives mobile 9000000004 and password dist@123; only the first two
        // colon-separated parts are used, so a password containing a colon is cut there.
        if (login.contains(":")) {
            ((EditText) screen.findViewById(R.id.et_email_mobile)).setText(login.split(":")[0]);
            ((EditText) screen.findViewById(R.id.et_password)).setText(login.split(":")[1]);
            screen.findViewById(R.id.login_btn).performClick();
            // Polls at most 100 times with 50 ms sleeps, about five seconds, idling the looper
            // each time so the login reply can run and start the next screen.
            for (int i = 0; i < 100 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            screen = show(shadowOf(screen).getNextStartedActivity());
            // Half a second more, then an idle, lets the home screen's own first requests come
            // back before the tree is printed.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
        }
        print(screen.getWindow().getDecorView(), "");
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; NATIVE graphics mode makes draw put
        // real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative, so a target directory must exist under the working directory.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/screen.png");
        backend.stop();
    }

    @SuppressWarnings("unchecked")
    private static Activity show(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view, String indent) {
        // A view with no id (NO_ID is -1) gets no label; other ids are shown by their resource
        // entry name.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Both INVISIBLE and GONE are tagged as hidden.
        String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + shown);
        // Depth-first walk, indenting two more spaces per level.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
