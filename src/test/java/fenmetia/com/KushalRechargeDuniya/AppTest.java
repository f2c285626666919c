package fenmetia.com.KushalRechargeDuniya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import fenmetia.com.KushalRechargeDuniya.adapter.DistriButorListAdapter;
import fenmetia.com.KushalRechargeDuniya.login.LoginActivity;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Backend;

/**
 * Runs the app in Robolectric against the backend stand-in, started in-process on the port of
 * the app's base_url and reseeded before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static Backend backend;

    @Before
    public void startBackend() throws ReflectiveOperationException {
        // ButterKnife drops clicks until a posted reset runs; a test's looper ends before it can.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        if (backend == null) {
            backend = Backend.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort());
        }
        backend.reset();
    }

    /** Runs the main looper until the condition holds: replies arrive from another thread. */
    protected static void await(Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 400; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** Lets any request in flight come back, then runs what it posted. */
    protected static void settle() {
        try {
            Thread.sleep(150);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Logs in on the launcher screen and returns the intent of the screen it opens. */
    protected static Intent login(String mobile, String password) {
        final LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.et_email_mobile, mobile);
        type(login, R.id.et_password, password);
        login.findViewById(R.id.login_btn).performClick();
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Logs in and starts the role's home screen as the app does. */
    protected static <T extends Activity> T loginTo(Class<T> home, String mobile, String password) {
        Intent intent = login(mobile, password);
        assertEquals(home.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(home, intent).setup().get();
    }

    /** The names in a downline list's rows, the footer left out. */
    protected static List<String> rows(Activity list) {
        DistriButorListAdapter adapter = (DistriButorListAdapter) ((RecyclerView) list.findViewById(R.id.recycler)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount() && adapter.getItemViewType(i) == 0; i++) {
            names.add(adapter.getItem(i).getName());
        }
        return names;
    }

    /** Starts the screen that the given activity opened last. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
