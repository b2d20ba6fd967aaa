package com.lorromex.aijiyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.wrq.library.net.HttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import jiyuan.server.JiyuanServer;

/** Starts the server stand-in once per class, resets its data for each test, and idles the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @BeforeClass
    public static void startServer() throws Exception {
        // The address start returns becomes the base URL for every test in the class, before any
        // activity is built.
        HttpClient.baseUrl = JiyuanServer.start(0);
    }

    @Before
    public void resetServer() throws Exception {
        // Fresh data for each test, so changes made by one test never reach the next.
        JiyuanServer.reset();
    }

    /** Runs what the test left posted, such as ButterKnife re-enabling its debounced clicks. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) {
        // Wall-clock deadline. A condition that already holds returns after one idle, without
        // sleeping.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws, which ends the loop.
                fail("condition not met in time");
            }
            try {
                // The short sleep gives work outside the main looper, such as server replies, time
                // to arrive between idles.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure.
                throw new AssertionError(e);
            }
        }
    }

    /** Clicks the view and idles the main looper, where ButterKnife re-enables its debounced clicks. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the list to the position and gives that item's view. */
    public static View itemAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // If the position has no laid-out holder, this returns null and the dereference throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View view, int id) {
        // The view must contain a TextView with this id.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Types the content into the open comment dialog and sends it. */
    public static void submit(FragmentActivity activity, String content) {
        // Needs a dialog shown under the tag "comment" whose view has already been created.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("comment");
        ((TextView) dialog.getView().findViewById(R.id.et_content)).setText(content);
        click(dialog.getView().findViewById(R.id.tv_send));
    }

    /** Creates and shows the activity that the app started last, which must be of this type. */
    public static <T extends Activity> T open(Class<T> type) {
        // Each call removes the intent it returns, so repeated calls walk through the started
        // activities in order.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Compares exact class names, so a subclass does not match.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
