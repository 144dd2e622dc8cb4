/*
 * Checks the ViewUtils helpers against a started activity: a toast posted from a worker thread,
 * the DIY dialog built from two asset images, alert dialogs whose buttons pair by index with
 * listeners, and a progress dialog. It also covers dip and px conversion, the view and
 * layout-param builders, and the phone's width and height. The hdpi tests fix the density at 1.5,
 * which gives the sizes traced below; the landscape test makes the display wider than it is tall.
 */
package com.qg.fnxnjy.vivo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.utils.AdManager;
import com.vivo.utils.ViewUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The DIY dialog, toasts, dialog helpers and view builders. */
public class ViewUtilsTest extends StartedApp {

    @Test
    public void toastFromAnotherThread() throws InterruptedException {
        Thread thread = new Thread(() -> ViewUtils.post_show_toast("from a thread"));
        thread.start();
        // Joining first means the toast is already posted when the main looper idles, and the test
        // expects it to show only after that idle.
        thread.join();
        idle();
        assertEquals("from a thread", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void diyDialogShowsItsImagesAndCloses() {
        AdManager.post_show_diy_dialog();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(Color.BLACK, ((ColorDrawable) dialog.getWindow().getDecorView().getBackground()).getColor());
        // The dialog's content holds one FrameLayout, with the background image at index 0 and the
        // close image at index 1.
        FrameLayout content = (FrameLayout) ((FrameLayout) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertNotNull(((ImageView) content.getChildAt(0)).getDrawable());
        ImageView close = (ImageView) content.getChildAt(1);
        assertNotNull(close.getDrawable());
        // Clicking the close image dismisses the dialog at once, with no idle needed.
        close.performClick();
        assertFalse(dialog.isShowing());

        // a missing asset leaves its image empty
        ViewUtils.show_diy_dialog(activity, "missing.png", "dialog_close.png");
        content = (FrameLayout) ((FrameLayout) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertNull(((ImageView) content.getChildAt(0)).getDrawable());

        // the dialog is built on the context passed in, not on one an earlier call stored
        ActivityController<Activity> finished = Robolectric.buildActivity(Activity.class).setup();
        // getPhoneWidth is handed a second activity that is destroyed right after, so the next
        // dialog must not end up on it.
        ViewUtils.getPhoneWidth(finished.get());
        finished.pause().stop().destroy();
        ViewUtils.show_diy_dialog(activity, "dialog_bg.png", "dialog_close.png");
        content = (FrameLayout) ((FrameLayout) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertSame(activity, content.getContext());
    }

    @Test
    public void dialogHelpers() {
        // No listeners are passed here, yet the positive button still dismisses the dialog.
        ViewUtils.show_dialog("title", "three", new String[]{"ok", "no"});
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(latestAlert().isShowing());

        List<Integer> clicks = new ArrayList<>();
        DialogInterface.OnClickListener listener = (d, which) -> clicks.add(which);
        // Texts and listeners pair by index: the second text gets the second listener, which
        // receives the button id BUTTON_NEGATIVE.
        ViewUtils.show_dialog("title", "four", new String[]{"ok", "no"}, new DialogInterface.OnClickListener[]{listener, listener});
        assertEquals("four", shadowOf(latestAlert()).getMessage().toString());
        latestAlert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(List.of(AlertDialog.BUTTON_NEGATIVE), clicks);

        // a second text without its listener is logged, not thrown
        ViewUtils.show_dialog("title", "broken", new String[]{"ok", "no"}, new DialogInterface.OnClickListener[]{listener});
        // get(0) holds the exception, so nothing earlier in this test, app start included, logged
        // under ViewUtils.
        assertTrue(logs("ViewUtils").get(0).contains("ArrayIndexOutOfBoundsException"));

        ProgressDialog progress = ViewUtils.show_progress_dialog(activity, "loading");
        assertTrue(progress.isShowing());
        assertEquals("loading", shadowOf(progress).getMessage().toString());
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void dipAndPxRounding() {
        // At hdpi the density is 1.5, and the results match dp * 1.5 + 0.5 cut toward zero: 3
        // gives 5.0, so 5, and -3 gives -4.0, so -4.
        assertEquals(15, ViewUtils.dip2px(activity, 10));
        assertEquals(5, ViewUtils.dip2px(activity, 3));
        assertEquals(-4, ViewUtils.dip2px(activity, -3));
        // px2dip does not round half up: 5 / 1.5 = 3.33 gives 3 and 4 / 1.5 = 2.67 gives 2, as
        // cutting off the fraction does.
        assertEquals(3, ViewUtils.px2dip(activity, 5));
        assertEquals(2, ViewUtils.px2dip(activity, 4));
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void buildersConvertSizesAndMarginsInPlace() {
        int[] margin = {1, 2, 3, 4};
        TextView text = ViewUtils.getTextView(activity, "text", Color.RED, 12, Gravity.CENTER, margin, null, 10, -2);
        // The margin array is converted in place: 1, 2, 3 and 4 dp become 2, 3, 5 and 6 px, since
        // 2 dp gives 3.5 and 4 dp gives 6.5, both cut down.
        assertArrayEquals(new int[]{2, 3, 5, 6}, margin);
        FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) text.getLayoutParams();
        // The width of 10 dp becomes 15 px; the height of -2 stays -2, the value of WRAP_CONTENT.
        assertEquals(15, frame.width);
        assertEquals(-2, frame.height);
        assertEquals(6, frame.bottomMargin);
        assertEquals(Color.RED, text.getCurrentTextColor());

        // Here the argument after the margins is 1 and the button gets LinearLayout params, while
        // getTextView with null in that place got FrameLayout params.
        Button button = ViewUtils.getButtonView(activity, "buy", -1, 12, Gravity.CENTER, new int[]{0, 0, 0, 0}, 1, -1, 20);
        assertEquals("buy", button.getText().toString());
        // A height of 20 dp is 30 px at density 1.5.
        assertEquals(30, ((LinearLayout.LayoutParams) button.getLayoutParams()).height);
        assertTrue(ViewUtils.getTextView(activity, "t", -1, 12, Gravity.CENTER).getLayoutParams() instanceof LinearLayout.LayoutParams);

        // gravity 888 leaves the gravity unset
        assertEquals(-1, ViewUtils.getFrameLayoutParams(10, 10, 888, new int[]{0, 0, 0, 0}).gravity);
        assertEquals(Gravity.CENTER, ViewUtils.getFrameLayoutParams(10, 10, Gravity.CENTER, new int[]{0, 0, 0, 0}).gravity);
        ImageView image = ViewUtils.getImageView(activity, new ColorDrawable(Color.BLUE), 10, 10, 888, new int[]{0, 0, 0, 0}, 1);
        // getImageView applies the same 888 rule to its LinearLayout params.
        assertEquals(-1, ((LinearLayout.LayoutParams) image.getLayoutParams()).gravity);
        FrameLayout layout = ViewUtils.getFrameLayout(activity, 10, -1, Gravity.BOTTOM, new int[]{0, 0, 0, 0}, Color.GREEN, null);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) layout.getLayoutParams()).gravity);
        assertEquals(Color.GREEN, ((ColorDrawable) layout.getBackground()).getColor());

        ImageView fromStream = ViewUtils.getImageView(activity, com.vivo.utils.FileUtils.getAssetsFileInputStream(activity, "shop_item_1.png"), -2, -2, 888, new int[]{0, 0, 0, 0}, null);
        assertNotNull(fromStream.getDrawable());
        // The cast picks the Drawable overload; a null drawable leaves the image empty and does
        // not throw.
        assertNull(ViewUtils.getImageView(activity, (android.graphics.drawable.Drawable) null, -2, -2, 888, new int[]{0, 0, 0, 0}, null).getDrawable());
    }

    @Test
    @Config(qualifiers = "land")
    public void phoneWidthIsTheShorterSideInLandscape() {
        int displayWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        int displayHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        // The land qualifier must give a display wider than it is tall, or the next two checks
        // could not tell the sides apart.
        assertTrue(displayWidth > displayHeight);
        // In landscape getPhoneWidth returns the display height, the shorter side, and
        // getPhoneHeight returns the width.
        assertEquals(displayHeight, ViewUtils.getPhoneWidth(activity));
        assertEquals(displayWidth, ViewUtils.getPhoneHeight(activity));
    }
}
