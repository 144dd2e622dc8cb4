/*
 * Drives the rewarded video through the app. Each entry queued in VivoVideoAd.QUEUE decides how
 * the next loaded video plays, and idling the main looper runs the load's posted callback and the
 * app's timed reloads. Each test then checks the Umeng events, the RewardUtils and RewardVideoAD
 * logs, the latest toast, and how long the app waits before it loads the next video.
 */
package com.qg.fnxnjy.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.vivo.SDK.RewardVideoAD;
import com.vivo.mobilead.video.VivoVideoAd;
import com.vivo.utils.AdManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The rewarded video and the dialog that offers it. */
public class VideoTest extends StartedApp {

    /**
     * The entry is queued before the looper runs, so the app's first video load, which these tests
     * expect within 3000 ms of launch, takes it.
     */
    private void loadFirst(Integer video) {
        VivoVideoAd.QUEUE.add(video);
        idleFor(3000);
    }

    @Test
    public void watchedVideoGivesReward() {
        loadFirst(VivoVideoAd.WATCHED_TO_END);
        AdManager.post_show_video(2, 0);
        idle();
        assertEquals(List.of("ad_video_show", "ad_video_show_2", "ad_video_reward"), events());
        assertTrue(logs("RewardUtils").contains("giveReward : 2"));
        assertEquals("奖励已发放", ShadowToast.getTextOfLatestToast());
        // After a reward the next load comes 1000 ms later; after a close or a show error it comes
        // 3000 ms later, and after a failed load 10000 ms later.
        assertNextVideoLoadAfter(1000);
    }

    @Test
    public void closedVideoFailsReward() {
        // Entry 5 makes showAd report a close at second 5 with no completion.
        loadFirst(5);
        AdManager.post_show_video(1, 0);
        idle();
        assertEquals(List.of("ad_video_show", "ad_video_show_1", "ad_video_close", "ad_video_close_1"), events());
        assertTrue(logs("RewardUtils").contains("rewardFailed : 1"));
        assertFalse(logs("RewardUtils").contains("giveReward : 1"));
        assertEquals("视频未看完, 没有获得奖励", ShadowToast.getTextOfLatestToast());
        assertNextVideoLoadAfter(3000);
    }

    @Test
    public void closeAfterCompletionIsNoFailure() {
        // A later close on the same listener counts as a failure only when
        // onVideoCloseAfterComplete has not come first; a fresh listener logs rewardFailed.
        RewardVideoAD listener = new RewardVideoAD();
        listener.onVideoCloseAfterComplete();
        listener.onVideoClose(30);
        assertFalse(logs("RewardUtils").toString().contains("rewardFailed"));
        new RewardVideoAD().onVideoClose(30);
        assertTrue(logs("RewardUtils").toString().contains("rewardFailed"));
    }

    @Test
    public void failedLoadRetriesAfterTenSeconds() {
        idleFor(3000);
        assertTrue(logs("RewardVideoAD").get(0).startsWith("广告请求失败"));
        assertNextVideoLoadAfter(10000);
    }

    @Test
    public void showWithoutVideoIsAnErrorAndReloads() {
        idleFor(3000);
        // Nothing was queued, so the load failed and showAd finds no video: there are no events,
        // only the error log.
        AdManager.post_show_video(0, 0);
        idle();
        assertTrue(events().isEmpty());
        assertTrue(logs("RewardVideoAD").contains("视频播放错误 : no video loaded"));
        assertNextVideoLoadAfter(3000);
    }

    @Test
    public void videoDialogConfirmPlaysVideo() {
        loadFirst(VivoVideoAd.WATCHED_TO_END);
        AdManager.post_show_video_dialog(3);
        idle();
        assertEquals("是否观看视频获取?", org.robolectric.Shadows.shadowOf(latestAlert()).getMessage().toString());
        latestAlert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(logs("DialogButtonListener").contains("按钮被点击了..."));
        assertTrue(events().isEmpty());

        AdManager.post_show_video_dialog(3);
        idle();
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The index is 1 because the show reports ad_video_show first; the declined dialog
        // reported nothing.
        assertEquals("ad_video_show_3", events().get(1));
    }
}
