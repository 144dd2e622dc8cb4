/*
 * Loads and plays a rewarded video ad through static state tied to one activity context, with a
 * Handler that delays each step and merges repeated requests. onCreate creates an ad object and
 * schedules a load after 3 s, and each load builds a new ad object with a new listener instance.
 * goto_video_activity schedules playback of the ad object built last. The listener reports show,
 * reward, close and failure to AdManager under rewar_type, then schedules the next load after 1, 3
 * or 10 seconds depending on the outcome.
 */
package com.vivo.SDK;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceView;

import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;
import com.vivo.utils.AdManager;
import com.vivo.utils.MainUtils;
import com.vivo.utils.Parms;

/**
 * 看激励视频的广告逻辑处理类
 */
public class RewardVideoAD implements VideoAdListener {
    private static final String TAG = "RewardVideoAD";
    /**
     * Belongs to each listener instance, and loadVideo makes a new instance every time, so it
     * starts false for each loaded ad; only onVideoCloseAfterComplete sets it.
     */
    public boolean can_reward = false;
    public static String REWARD_TYPE = "REWARD_TYPE";
    public static Context mContext;
    public static VivoVideoAd mVideoAD;
    public static VideoAdParams.Builder mVideoADResponse;
    /**
     * Cleared when playback starts and set on completion or close.
     */
    public static boolean has_video_finish = false;
    private static Context mMainActivity ;

    private static final int SHOW_VIDEO = 0;
    private static final int LOAD_AD = 1;
    private static final int PLAY_AD = 2;
    private static final int FINISH_ACTIVITY = 3;

    private static SurfaceView mView;
    private static ActivityBridge mActivityBridge;
    /**
     * Tied to the looper of the thread that first initializes this class, so loads and playback
     * are posted to that thread.
     */
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case SHOW_VIDEO:
                    gotoActivityShowAd(rewar_type);
                    break;
                case LOAD_AD:
                    loadVideo();
                    break;
                case PLAY_AD:
                    playVideo();
                    break;
                case FINISH_ACTIVITY:
                    finish_video_activity();
                    break;
            }
        }
    };

    /**
     * Type recorded by goto_video_activity and passed to every AdManager report; callbacks read
     * whatever value is current when they fire.
     */
    public static int rewar_type = -1;

    public static void onCreate(Context app_context) {
        mContext = app_context;
        init();
    }

    private static void init() {
        requestVideoAD();
    }

    /**
     * Cancels any pending load so only the latest one runs; if onVideoClose follows
     * onVideoCompletion, the 1000 ms reload is replaced by one 3000 ms after the close.
     */
    public static void loadVideoDelay(long delay_time) {
        mHandler.removeMessages(LOAD_AD);
        mHandler.sendEmptyMessageDelayed(LOAD_AD,delay_time);
    }


    public static void requestVideoAD(){
        VideoAdParams.Builder builder = new VideoAdParams.Builder(Parms.REWARD_VIDEO_POS_ID);
        RewardVideoAD listener = new RewardVideoAD();
        // mContext must be an Activity, or this cast fails.
        mVideoAD = new VivoVideoAd((Activity) mContext, builder.build(), listener);
        loadVideoDelay(3000);
    }

    public static void setActivityBridge(ActivityBridge activityBridge) {
        mActivityBridge = activityBridge;
    }


    private static void reset_load_time(){
    }

    public static void loadVideo(){

        // 1.创建VideoAdParams实例
        VideoAdParams.Builder Vbuilder = new VideoAdParams.Builder(Parms.REWARD_VIDEO_POS_ID);
        RewardVideoAD listener = new RewardVideoAD();
        // 2.创建广告对象
        mVideoAD = new VivoVideoAd((Activity) mContext, Vbuilder.build(), listener);
        reset_load_time();
        // 3.加载广告
        mVideoAD.loadAd();
    }


    public static void playVideo(){
        try {
            // Zero is passed to BannerAD before playing, and completion posts it again with
            // BANNER_SHOW_INTERVAL.
            BannerAD.post_show_ad_visible(0);
            ((Activity)mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mVideoAD.showAd((Activity)mContext);
                }
            });
        } catch (Exception e) {
            MainUtils.showExceptionLog(TAG,e);
        }
    }

    public static void post_play_video(long delay_time){
        mHandler.removeMessages(PLAY_AD);
        mHandler.sendEmptyMessageDelayed(PLAY_AD,delay_time);
    }

    /**
     * Plays the most recently built ad object after the delay; main_activity is stored, but
     * playback uses mContext.
     */
    public static void goto_video_activity(int video_ad_type, long delay_time, Context main_activity) {
        mMainActivity = main_activity;
        rewar_type = video_ad_type;
        post_play_video(delay_time);
    }

    public static void gotoActivityShowAd(int insert_screen_ad_type) {
    }

    public static void post_finish_video_activity(long delay_time) {
        mHandler.removeMessages(FINISH_ACTIVITY);
        mHandler.sendEmptyMessageDelayed(FINISH_ACTIVITY,delay_time);
    }

    @Deprecated
    public static void finish_video_activity(){
    }

    public static void onResume() {
        if (mActivityBridge != null) {
            mActivityBridge.onResume();
        }
    }

    public static void onPause() {
        if (mActivityBridge != null) {
            mActivityBridge.onPause();
        }
    }

    public static void onDestroy() {

    }

    @Override
    public void onAdLoad() {
        MainUtils.show_log(TAG, "广告请求成功");
    }


    @Override
    public void onAdFailed(String msg) {
        MainUtils.show_log(TAG, "广告请求失败"+msg);
        // Request failures wait 10 s before reloading, while playback errors and closes retry
        // after 3 s.
        loadVideoDelay(10000L);
    }


    @Override
    public void onVideoStart() {
        MainUtils.show_log(TAG, "onVideoStart");
        AdManager.onVideoAdShow(rewar_type);
        has_video_finish = false;
    }

    @Override
    public void onVideoCompletion() {
        MainUtils.show_log(TAG, "视频播放完成，奖励发放成功");
        AdManager.onVideoAdReward(rewar_type);
        has_video_finish = true;
        BannerAD.post_show_ad_visible(Parms.BANNER_SHOW_INTERVAL);
        loadVideoDelay(1000);
    }

    @Override
    public void onVideoClose(int delay_time) {
        MainUtils.show_log(TAG, "视频播放被用户中断");
        AdManager.onVideoAdClose(rewar_type);
        has_video_finish = true;
        // A close without an earlier onVideoCloseAfterComplete on this instance is also reported
        // as a failed reward.
        if(!can_reward)AdManager.onVideoAdRewardFailed(rewar_type);
        loadVideoDelay(3000);
    }

    @Override
    public void onVideoCloseAfterComplete() {
        can_reward = true;
        MainUtils.show_log(TAG, "视频播放完成，onVideoCloseAfterComplete");
    }

    @Override
    public void onVideoError(String msg) {
        MainUtils.show_log(TAG, "视频播放错误 : " + msg);
        loadVideoDelay(3000);
    }

    @Override
    public void onRequestLimit() {

    }

    @Override
    public void onFrequency() {
        MainUtils.show_log(TAG, "广告请求过于频繁");
    }

    @Override
    public void onNetError(String msg) {
        MainUtils.show_log(TAG, msg);
        // A network error is reported as a failed reward even when no playback started.
        AdManager.onVideoAdRewardFailed(rewar_type);
        loadVideoDelay(10000L);
    }
}
