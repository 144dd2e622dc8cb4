package com.qg.fnxnjy.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.vivo.interfaces.ICommonMethod;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.video.VivoVideoAd;
import com.vivo.utils.AdManager;
import com.vivo.utils.ShowShop;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the launcher activity as a fresh launch would: the static state that a JVM keeps from an
 * earlier test is put back first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StartedApp {

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startApp() {
        // Static fields outlive a test in the same JVM, so each one is reset before the activity
        // starts. Otherwise an ad queued, or a pay channel set, by an earlier test would be served
        // to this one.
        ShowShop.nativeView = null;
        AdManager.channel_pay_api = null;
        AdManager.video_ad_type = -1;
        VivoNativeAd.QUEUE.clear();
        VivoVideoAd.QUEUE.clear();
        VivoBannerAd.QUEUE.clear();
        VivoInterstitialAd.QUEUE.clear();
        // setup() takes the activity through create, start and resume, so the app's own start-up
        // code has already run when a test begins.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** A pay channel that records what it is asked and on which thread. */
    protected static class RecordingPay implements ICommonMethod {
        final List<String> calls = new ArrayList<>();

        @Override
        public void do_pay(String product_key) {
            // Records the thread of each call. A call made off the main looper lacks the " on
            // main" suffix, so a test can tell where do_pay ran.
            calls.add("do_pay " + product_key + (Looper.myLooper() == Looper.getMainLooper() ? " on main" : ""));
        }

        @Override
        public void on_app_exit() {
            calls.add("on_app_exit");
        }

        @Override
        public void post_show_video(int which_video, long delay_time) {
        }

        @Override
        public void post_show_inter(int which_video, long delay_time) {
        }

        @Override
        public void post_show_banner(int which_video, long delay_time) {
        }

        @Override
        public void post_hide_banner_invisible(int which_video, long delay_time) {
        }
    }

    /** Ends the activity as the user would, so the ad units let go of their ads. */
    @After
    public void finishApp() {
        // Skipped when a test has already destroyed the activity, so the lifecycle is not driven a
        // second time.
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    protected static void idle() {
        // The main looper runs only when told. idle() runs the tasks due now, and idleFor() also
        // moves the clock on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static List<String> logs(String tag) {
        List<String> msgs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            msgs.add(item.msg);
        }
        return msgs;
    }

    /** The Umeng events reported so far, in order. */
    protected static List<String> events() {
        List<String> events = new ArrayList<>();
        for (String msg : logs("MainUtils")) {
            // Only lines with this prefix count. The prefix is cut off, so tests compare bare
            // event names.
            if (msg.startsWith("onUmenEvent : ")) {
                events.add(msg.substring("onUmenEvent : ".length()));
            }
        }
        return events;
    }

    protected static AlertDialog latestAlert() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static List<View> windows() {
        return WindowManagerGlobal.getInstance().getWindowViews();
    }

    /** Queues a video and checks that the next video load takes it after millis, not before. */
    protected static void assertNextVideoLoadAfter(long millis) {
        // A load polls the queue, so the entry stays until the reload runs. With millis 1000, the
        // entry is still queued at 900 ms and taken by 1000 ms.
        VivoVideoAd.QUEUE.add(VivoVideoAd.WATCHED_TO_END);
        idleFor(millis - 100);
        assertEquals(1, VivoVideoAd.QUEUE.size());
        idleFor(100);
        assertTrue(VivoVideoAd.QUEUE.isEmpty());
    }

    /** The TextView (or Button) under root that shows text, or null. */
    protected static TextView findText(View root, String text) {
        // getText() gives a CharSequence, which may be a Spannable; contentEquals matches it where
        // String.equals would not.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        // Depth first: the first match in child order wins.
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The content of NativeAD_New's overlay window. */
    protected static ViewGroup nativeOverlay() {
        // Window 0 is taken to be the activity's own and the overlay the next one added. Any
        // window opened before the overlay shifts this index.
        return (ViewGroup) windows().get(1);
    }
}
