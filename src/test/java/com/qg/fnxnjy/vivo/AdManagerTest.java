/*
 * Drives AdManager's static entry points against the started activity and checks the dialogs,
 * toasts, logs, pay calls and analytics events they lead to. Posted work runs when the test idles
 * the main looper, so an assertion made before idle sees the state from before the posted work.
 */
package com.qg.fnxnjy.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.vivo.utils.AdManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Exit, reward dialogs, pay and ad analytics. */
public class AdManagerTest extends StartedApp {

    @Test
    public void exitWithoutPayChannelAsksFirst() {
        // With no pay channel registered, exit shows a confirm dialog, and its negative button
        // logs the click and dismisses it.
        AdManager.on_app_exit();
        idle();
        AlertDialog dialog = latestAlert();
        assertEquals("你确定要退出游戏吗?", shadowOf(dialog).getMessage().toString());
        assertEquals("退出", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("点错了", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertTrue(logs("DialogButtonListener").contains("按钮被点击了..."));
        assertEquals(false, dialog.isShowing());

        // a pending exit dialog is replaced, not stacked; show_exit_dialog shows at once
        AdManager.post_show_exit_dialog();
        AdManager.post_show_exit_dialog();
        idle();
        AdManager.show_exit_dialog();
        // Three dialogs: the first confirm, one for the two coalesced posts and one from the
        // direct call.
        assertEquals(3, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void exitWithPayChannelIsTheChannels() {
        RecordingPay pay = new RecordingPay();
        // With a pay channel registered, exit goes to the channel and no dialog is shown.
        AdManager.onCreate(activity, null, pay);
        AdManager.on_app_exit();
        idle();
        assertEquals(List.of("on_app_exit"), pay.calls);
        assertNull(latestAlert());
    }

    @Test
    public void rewardDialogsGiveTheRewardOfTheLatestIndex() {
        // Index 3 is read when the positive button is clicked and passed to
        // RewardUtils.giveReward.
        AdManager.post_show_get_gem_dialog(3);
        idle();
        assertEquals("点击\"获取\"增加100钻石", shadowOf(latestAlert()).getMessage().toString());
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(logs("RewardUtils").contains("giveReward : 3"));
        assertEquals("奖励已发放", ShadowToast.getTextOfLatestToast());

        AdManager.post_show_get_money_dialog(4);
        AdManager.post_show_get_money_dialog(5);
        idle();
        // The two money posts give one dialog; with the gem dialog that makes two.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        AlertDialog money = latestAlert();
        assertEquals("点击\"获取\"增加500金钱", shadowOf(money).getMessage().toString());
        // the index is read at click time
        AdManager.post_show_video_dialog(6);
        money.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Entry 1 is the second giveReward log, and it carries 6 because the later video post
        // replaced the index before the click.
        assertEquals("giveReward : 6", logs("RewardUtils").get(1));
    }

    @Test
    public void payGoesToTheRegisteredChannelOnTheMainThread() {
        // A pay call made before any channel is registered reaches no channel.
        AdManager.do_pay("dropped");
        idle();
        RecordingPay pay = new RecordingPay();
        AdManager.onCreate(activity, null, pay);
        // Registering null afterwards leaves the earlier channel in place.
        AdManager.onCreate(activity, null, null);
        Thread thread = new Thread(() -> AdManager.do_pay("order_1"));
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // The background call is posted to the main looper, so nothing is recorded until idle runs
        // it.
        assertTrue(pay.calls.isEmpty());
        idle();
        assertEquals(List.of("do_pay order_1 on main"), pay.calls);
    }

    @Test
    public void everyAdCallbackReportsItsEventTwice() {
        AdManager.mContext = null;
        AdManager.onSplashAdShow(7);
        AdManager.mContext = activity;
        AdManager.onSplashAdClick(7);
        AdManager.onVideoAdShow(7);
        AdManager.onVideoAdClick(7);
        AdManager.onVideoAdClose(7);
        AdManager.onInterAdShow(7);
        AdManager.onInterAdClick(7);
        AdManager.onInterAdClose(7);
        AdManager.onBannerAdShow(7);
        AdManager.onBannerAdClick(7);
        AdManager.onBannerAdClose(7);
        AdManager.onVideoAdReward(7);
        List<String> expected = new ArrayList<>();
        // Every callback but the reward yields the plain name and then the name with _7.
        for (String name : new String[]{"ad_splash_show", "ad_splash_click", "ad_video_show", "ad_video_click",
                "ad_video_close", "ad_inter_show", "ad_inter_click", "ad_inter_close",
                "ad_banner_show", "ad_banner_click", "ad_banner_close"}) {
            expected.add(name);
            expected.add(name + "_7");
        }
        // the reward alone is reported once, under its plain name
        expected.add("ad_video_reward");
        assertEquals(expected, events());
        assertFalse(events().contains("ad_video_reward_7"));
    }
}
