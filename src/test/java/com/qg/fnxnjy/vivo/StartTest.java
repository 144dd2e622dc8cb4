/*
 * Checks the state after the launcher activity starts: the consent overlay, the contexts handed to
 * the helper classes, the banner frame and the first video load, then the lifecycle forwarding,
 * the consent flow and starting the game.
 */
package com.qg.fnxnjy.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.vivo.SDK.RewardVideoAD;
import com.vivo.ad.video.ActivityBridge;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.utils.AdManager;
import com.vivo.utils.ShowShop;
import com.vivo.utils.Special_KeziSDK;
import com.vivo.utils.ViewUtils;
import com.vivo.utils.XieYiUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The start, the consent overlay and the start of the game. */
public class StartTest extends StartedApp {

    @Test
    public void startShowsConsentAndSetsUpAdLayer() {
        // consent overlay, NativeAD_New's centred overlay, the activity
        assertEquals(3, windows().size());
        // The consent overlay is the first window and carries the start button.
        assertNotNull(findText(windows().get(0), "开始游戏"));
        // Each helper holds the activity itself as its context.
        assertSame(activity, ViewUtils.mContext);
        assertSame(activity, ShowShop.mContext);
        assertSame(activity, Special_KeziSDK.mContext);
        assertEquals(0, Special_KeziSDK.get_control_num());
        // the banner's place at the bottom of the activity's window
        FrameLayout content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        // AdManager's ad channel is the VivoAdApi: a banner request reaches BannerAD
        VivoBannerAd.QUEUE.add("banner");
        AdManager.post_show_banner(0, 0);
        idle();
        assertNotNull(findText(content, "banner"));
        // the first video load comes 3 s after the start
        assertNextVideoLoadAfter(3000);
    }

    @Test
    public void lifecycleReachesAdLayer() {
        List<String> calls = new ArrayList<>();
        RewardVideoAD.setActivityBridge(new ActivityBridge() {
            @Override
            public void onResume() {
                calls.add("resume");
            }

            @Override
            public void onPause() {
                calls.add("pause");
            }
        });
        // A pause and a resume reach the reward video's bridge in that order.
        controller.pause().resume();
        assertEquals(List.of("pause", "resume"), calls);
        // Clearing the bridge keeps it from reaching later tests.
        RewardVideoAD.setActivityBridge(null);

        VivoBannerAd.QUEUE.add("banner");
        AdManager.post_show_banner(0, 0);
        VivoInterstitialAd.QUEUE.add("inter");
        AdManager.post_show_inter(0, 1000);
        idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Destroy removes the loaded banner and cancels the interstitial still waiting out its
        // 1000 ms delay, so its queued ad stays unused.
        controller.pause().stop().destroy();
        assertNull(findText(content, "banner"));
        idleFor(1000);
        assertEquals(1, VivoInterstitialAd.QUEUE.size());
    }

    @Test
    public void consentNeedsTheTick() {
        ViewGroup overlay = (ViewGroup) windows().get(0);
        // Without the tick, start shows a hint toast and the overlay stays.
        findText(overlay, "开始游戏").performClick();
        assertEquals("请勾选我已详细阅读选项", ShadowToast.getTextOfLatestToast());
        assertEquals(3, windows().size());

        // The check box is the first child of the overlay's third child.
        CheckBox box = (CheckBox) ((ViewGroup) overlay.getChildAt(2)).getChildAt(0);
        box.setChecked(true);
        findText(overlay, "开始游戏").performClick();
        idle();
        // With the tick, start removes the overlay, and a second initView adds none.
        assertEquals(2, windows().size());
        assertFalse(windows().contains(overlay));
        XieYiUtils.initView(activity);
        assertEquals(2, windows().size());
    }

    @Test
    public void consentLinksOpenTheirTexts() {
        // The licence link opens a dialog with Title[1] and yszc[1]; its positive button dismisses
        // it.
        findText(windows().get(0), "《使用许可及服务协议》").performClick();
        assertEquals(XieYiUtils.Title[1], shadowOf(latestAlert()).getTitle().toString());
        assertEquals(XieYiUtils.yszc[1], shadowOf(latestAlert()).getMessage().toString());
        latestAlert().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(latestAlert().isShowing());

        // The privacy link, whose text ends in a newline, opens the privacy policy with the
        // contact in its text.
        findText(windows().get(0), "《游戏隐私政策》\n").performClick();
        assertEquals("示例游戏隐私政策", shadowOf(latestAlert()).getTitle().toString());
        assertTrue(shadowOf(latestAlert()).getMessage().toString().contains("service@example.com"));
        latestAlert().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(latestAlert().isShowing());
    }

    /**
     * Empty activity used as the target of startGame.
     */
    public static class GameActivity extends Activity {
    }

    @Test
    public void startGameStartsTheActivity() {
        // startGame starts the given class from the activity.
        XieYiUtils.startGame(activity, GameActivity.class);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
    }
}
