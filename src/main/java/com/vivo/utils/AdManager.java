/*
 * Routes game requests for ads, payment, exit and reward dialogs to channel implementations passed
 * in through onCreate, and turns ad callbacks into analytics events and rewards. Dialog, exit and
 * payment requests are posted as messages to one shared Handler, so that work runs on the
 * Handler's thread rather than the caller's. The static video_ad_type carries the chosen ad type
 * from a post_show_*_dialog call, through the Handler, to the DialogButtonListener that later
 * grants the reward. onCreate must run first, because every event hook passes mContext on and ad
 * requests do nothing while no ad implementation is set.
 */
package com.vivo.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.vivo.interfaces.DialogButtonListener;
import com.vivo.interfaces.ICommonMethod;

/**
 * 设计一个管理类, 外部直接调用他就好了...
 */

public class AdManager {

    private static final String TAG = "AdManager";

    /**
     * Either onCreate overload sets this, and it goes to every analytics event and to the custom
     * dialog; it is null until onCreate runs.
     */
    public static Context mContext = null;

    /**
     * Ad requests only log while this is null; it is private, and only onCreate assigns it.
     */
    private static ICommonMethod channel_ad_api = null;
    /**
     * When set, payment and app exit go to this implementation. When null, payment requests are
     * dropped and exit falls back to this class's own confirmation dialog.
     */
    public static ICommonMethod channel_pay_api = null;

    private static final int APP_EXIT = 0;
    private static final int DO_PAY = 1;
    private static final int VIDEO_DIALOG = 2;
    private static final int GET_GEM = 3;
    private static final int GET_MONEY = 4;
    private static final int APP_EXIT_DIALOG = 5;
    private static final int SHOW_SHOP = 6;
    private static final int SHOW_DIY_DIALOG = 7;

    /**
     * The no-argument Handler binds to the Looper of the thread that first initialises this class,
     * so every case below runs on that thread. Messages carry only a code, except DO_PAY, which
     * also carries the payment string.
     */
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DO_PAY:
                    if (channel_pay_api != null) {
                        // msg.obj is the String that do_pay packed; the cast holds because do_pay
                        // is the only sender of DO_PAY.
                        channel_pay_api.do_pay((String) msg.obj);
                    }
                    break;

                case APP_EXIT:
                    if (channel_pay_api != null) {
                        channel_pay_api.on_app_exit();
                    } else {
                        //走自己的游戏退出逻辑
                        show_exit_dialog();
                    }
                    break;

                case APP_EXIT_DIALOG:
                    //这里显示自己的退出确认弹框
                    show_exit_dialog();
                    break;

                case VIDEO_DIALOG:
                    show_video_dialog();
                    break;

                case GET_GEM:
                    // The type is read from the static field when the message is handled, so a
                    // later post made before handling replaces it.
                    show_get_gem_dialog(video_ad_type);
                    break;

                case GET_MONEY:
                    show_get_money_dialog(video_ad_type);
                    break;

                case SHOW_SHOP: {
                    ShowShop.showShop();
                    break;
                }

                case SHOW_DIY_DIALOG: {
                    // Uses mContext, so onCreate must have run before this message is posted.
                    ViewUtils.show_diy_dialog(mContext, "dialog_bg.png", "dialog_close.png");
                    break;
                }
            }
        }
    };

    public static void onCreate(Context context) {
        mContext = context;
    }

    /**
     * A null ad or pay argument keeps whatever implementation was set before, while the context is
     * always replaced, so passing nulls cannot clear a channel.
     */
    public static void onCreate(Context context, ICommonMethod ad_api, ICommonMethod pay_api) {
        mContext = context;
        if (ad_api != null) {
            channel_ad_api = ad_api;
        }
        if (pay_api != null) {
            channel_pay_api = pay_api;
        }
    }

    //视频广告看完, 可以给奖励
    public static void onVideoAdReward(int which_video) {
        // The analytics event is recorded first, then RewardUtils grants the reward for the ad
        // index that finished.
        MainUtils.show_log(TAG, "onVideoAdReward : " + which_video);
        MainUtils.onUmenEvent(mContext, Parms.AD_VIDEO_REWARD);
        RewardUtils.giveReward(which_video);
    }

    //视频广告奖励失败
    public static void onVideoAdRewardFailed(int which_video) {
        MainUtils.show_log(TAG, "onVideoAdRewardFailed : " + which_video);
        // A failure records no analytics event; only RewardUtils is told.
        RewardUtils.rewardFailed(which_video);
    }

    //视频广告显示事件
    public static void onVideoAdShow(int which_video) {
        // Every ad hook records two events, a general one and one suffixed with the index. For
        // example, which_video 1 sends Parms.AD_VIDEO_SHOW and then Parms.AD_VIDEO_SHOW + "_1",
        // which gives counts per slot.
        MainUtils.onUmenEvent(mContext, Parms.AD_VIDEO_SHOW);
        MainUtils.onUmenEvent(mContext, Parms.AD_VIDEO_SHOW + "_" + which_video);
        // Only indexes 0, 1 and 2 add a log line; any other index still records both events but
        // logs nothing more.
        switch (which_video) {
            case 0: {
                MainUtils.show_log(TAG, "onVideoAdShow 0000 : " + which_video);
                break;
            }

            case 1: {
                MainUtils.show_log(TAG, "onVideoAdShow 1111 : " + which_video);
                break;
            }

            case 2: {
                MainUtils.show_log(TAG, "onVideoAdShow 2222 : " + which_video);
                break;
            }
        }
    }

    //视频广告关闭事件
    public static void onVideoAdClose(int which_video) {
        MainUtils.onUmenEvent(mContext, Parms.AD_VIDEO_CLOSE);
        MainUtils.onUmenEvent(mContext, Parms.AD_VIDEO_CLOSE + "_" + which_video);
        switch (which_video) {
            case 0: {
                MainUtils.show_log(TAG, "onVideoAdClose 0000 : " + which_video);
                break;
            }

            case 1: {
                MainUtils.show_log(TAG, "onVideoAdClose 1111 : " + which_video);
                break;
            }

            case 2: {
                MainUtils.show_log(TAG, "onVideoAdClose 2222 : " + which_video);
                break;
            }
        }
    }

    /**
     * Shared by the post_show_*_dialog calls, the Handler and DialogButtonListener; it starts at
     * -1 until a dialog method sets it.
     */
    public static int video_ad_type = -1;

    //视频广告点击事件
    public static void onVideoAdClick(int which_video) {
        MainUtils.onUmenEvent(mContext, Parms.AD_VIDEO_CLICK);
        MainUtils.onUmenEvent(mContext, Parms.AD_VIDEO_CLICK + "_" + which_video);
        switch (which_video) {
            case 0: {
                MainUtils.show_log(TAG, "onVideoAdClick 0000 : " + which_video);
                break;
            }

            case 1: {
                MainUtils.show_log(TAG, "onVideoAdClick 1111 : " + which_video);
                break;
            }

            case 2: {
                MainUtils.show_log(TAG, "onVideoAdClick 2222 : " + which_video);
                break;
            }
        }
    }

    //插屏广告点击事件
    public static void onInterAdClick(int which_video) {
        MainUtils.onUmenEvent(mContext, Parms.AD_INTER_CLICK);
        MainUtils.onUmenEvent(mContext, Parms.AD_INTER_CLICK + "_" + which_video);
        switch (which_video) {
            case 0: {
                MainUtils.show_log(TAG, "onInterAdClick 0000 : " + which_video);
                break;
            }

            case 1: {
                MainUtils.show_log(TAG, "onInterAdClick 1111 : " + which_video);
                break;
            }

            case 2: {
                MainUtils.show_log(TAG, "onInterAdClick 2222 : " + which_video);
                break;
            }
        }
        // An interstitial click grants a reward for the clicked index; the other click hooks only
        // record events.
        RewardUtils.giveReward(which_video);
    }

    //插屏广告显示事件
    public static void onInterAdShow(int which_video) {
        MainUtils.onUmenEvent(mContext, Parms.AD_INTER_SHOW);
        MainUtils.onUmenEvent(mContext, Parms.AD_INTER_SHOW + "_" + which_video);
        switch (which_video) {
            case 0: {
                MainUtils.show_log(TAG, "onInterAdShow 0000 : " + which_video);
                break;
            }

            case 1: {
                MainUtils.show_log(TAG, "onInterAdShow 1111 : " + which_video);
                break;
            }

            case 2: {
                MainUtils.show_log(TAG, "onInterAdShow 2222 : " + which_video);
                break;
            }
        }
    }

    //插屏广告关闭事件
    public static void onInterAdClose(int which_video) {
        MainUtils.onUmenEvent(mContext, Parms.AD_INTER_CLOSE);
        MainUtils.onUmenEvent(mContext, Parms.AD_INTER_CLOSE + "_" + which_video);
        switch (which_video) {
            case 0: {
                MainUtils.show_log(TAG, "onInterAdClose 0000 : " + which_video);
                break;
            }

            case 1: {
                MainUtils.show_log(TAG, "onInterAdClose 1111 : " + which_video);
                break;
            }

            case 2: {
                MainUtils.show_log(TAG, "onInterAdClose 2222 : " + which_video);
                break;
            }
        }
    }

    //Banner广告关闭事件
    public static void onBannerAdClose(int which_video) {
        MainUtils.onUmenEvent(mContext, Parms.AD_BANNER_CLOSE);
        MainUtils.onUmenEvent(mContext, Parms.AD_BANNER_CLOSE + "_" + which_video);
        switch (which_video) {
            case 0: {
                MainUtils.show_log(TAG, "onBannerAdClose 0000 : " + which_video);
                break;
            }

            case 1: {
                MainUtils.show_log(TAG, "onBannerAdClose 1111 : " + which_video);
                break;
            }

            case 2: {
                MainUtils.show_log(TAG, "onBannerAdClose 2222 : " + which_video);
                break;
            }
        }
    }

    //Banner广告显示事件
    public static void onBannerAdShow(int which_video) {
        MainUtils.onUmenEvent(mContext, Parms.AD_BANNER_SHOW);
        MainUtils.onUmenEvent(mContext, Parms.AD_BANNER_SHOW + "_" + which_video);
        switch (which_video) {
            case 0: {
                MainUtils.show_log(TAG, "onBannerAdShow 0000 : " + which_video);
                break;
            }

            case 1: {
                MainUtils.show_log(TAG, "onBannerAdShow 1111 : " + which_video);
                break;
            }

            case 2: {
                MainUtils.show_log(TAG, "onBannerAdShow 2222 : " + which_video);
                break;
            }
        }
    }

    //Banner广告点击事件
    public static void onBannerAdClick(int which_video) {
        MainUtils.onUmenEvent(mContext, Parms.AD_BANNER_CLICK);
        MainUtils.onUmenEvent(mContext, Parms.AD_BANNER_CLICK + "_" + which_video);
        switch (which_video) {
            case 0: {
                MainUtils.show_log(TAG, "onBannerAdClick 0000 : " + which_video);
                break;
            }

            case 1: {
                MainUtils.show_log(TAG, "onBannerAdClick 1111 : " + which_video);
                break;
            }

            case 2: {
                MainUtils.show_log(TAG, "onBannerAdClick 2222 : " + which_video);
                break;
            }
        }
    }

    //diy弹框广告
    public static void post_show_diy_dialog() {
        // Posted rather than shown directly, so the custom dialog is built on the Handler's
        // thread.
        mHandler.sendEmptyMessage(SHOW_DIY_DIALOG);
    }

    //开屏广告点击事件
    public static void onSplashAdClick(int which_video) {
        MainUtils.onUmenEvent(mContext, Parms.AD_SPLASH_CLICK);
        MainUtils.onUmenEvent(mContext, Parms.AD_SPLASH_CLICK + "_" + which_video);
        switch (which_video) {
            case 0: {
                MainUtils.show_log(TAG, "onBannerAdClick 0000 : " + which_video);
                break;
            }

            case 1: {
                MainUtils.show_log(TAG, "onBannerAdClick 1111 : " + which_video);
                break;
            }

            case 2: {
                MainUtils.show_log(TAG, "onBannerAdClick 2222 : " + which_video);
                break;
            }
        }
    }

    //开屏广告显示事件
    public static void onSplashAdShow(int which_video) {
        MainUtils.onUmenEvent(mContext, Parms.AD_SPLASH_SHOW);
        MainUtils.onUmenEvent(mContext, Parms.AD_SPLASH_SHOW + "_" + which_video);
        switch (which_video) {
            case 0: {
                MainUtils.show_log(TAG, "onBannerAdClick 0000 : " + which_video);
                break;
            }

            case 1: {
                MainUtils.show_log(TAG, "onBannerAdClick 1111 : " + which_video);
                break;
            }

            case 2: {
                MainUtils.show_log(TAG, "onBannerAdClick 2222 : " + which_video);
                break;
            }
        }
    }

    public static void post_show_shop() {
        MainUtils.show_log(TAG, "post_show_shop");
        // The shop opens 1000 ms after this call, not at once.
        mHandler.sendEmptyMessageDelayed(SHOW_SHOP, 1000);
    }

    public static void post_show_video(int which_video, long delay_time) {
        MainUtils.show_log(TAG, "post_show_video");
        // which_video and delay_time go straight to the ad implementation; with none set, the call
        // only logs.
        if (channel_ad_api != null) {
            channel_ad_api.post_show_video(which_video, delay_time);
        }
    }

    public static void post_show_inter(int which_video, long delay_time) {
        MainUtils.show_log(TAG, "post_show_inter");
        if (channel_ad_api != null) {
            channel_ad_api.post_show_inter(which_video, delay_time);
        }
    }

    public static void post_show_banner(int which_video, long delay_time) {
        MainUtils.show_log(TAG, "post_show_banner");
        if (channel_ad_api != null) {
            channel_ad_api.post_show_banner(which_video, delay_time);
        }
    }

    public static void post_hide_banner_invisible(int which_video, long delay_time) {
        MainUtils.show_log(TAG, "post_hide_banner");
        if (channel_ad_api != null) {
            channel_ad_api.post_hide_banner_invisible(which_video, delay_time);
        }
    }

    public static void on_app_exit() {
        MainUtils.show_log(TAG, "on_app_exit");
        // Exit goes through the Handler, so the channel's exit flow or this class's own dialog
        // starts on the Handler's thread.
        mHandler.sendEmptyMessage(APP_EXIT);
    }

    public static void post_show_exit_dialog() {
        // Removing any pending message first merges calls made before the Handler runs into one
        // message, so quick repeats show a single dialog.
        mHandler.removeMessages(APP_EXIT_DIALOG);
        mHandler.sendEmptyMessage(APP_EXIT_DIALOG);
    }

    public static void show_exit_dialog() {
        // Only the first button ends the process; the second button's listener just writes a log
        // line.
        ViewUtils.show_dialog("提示", "你确定要退出游戏吗?", new String[]{"退出", "点错了"}, new DialogInterface.OnClickListener[]{new DialogButtonListener(DialogButtonListener.EXIT_APP), new DialogButtonListener(DialogButtonListener.NOT_WORK)});
    }

    public static void post_show_get_gem_dialog(int which_video) {
        // Stored before posting because the Handler later reads the field, not this argument, when
        // it builds the dialog.
        video_ad_type = which_video;
        mHandler.removeMessages(GET_GEM);
        mHandler.sendEmptyMessage(GET_GEM);
    }

    public static void show_get_gem_dialog(int which_video) {
        video_ad_type = which_video;
        // Example path: post_show_get_gem_dialog(2) stores 2 and the Handler calls this method.
        // Tapping 获取 then runs the GET_GEM_100 listener, which calls RewardUtils.giveReward(2).
        ViewUtils.show_dialog("提示:", "点击\"获取\"增加100钻石", new String[]{"获取"}, new DialogInterface.OnClickListener[]{new DialogButtonListener(DialogButtonListener.GET_GEM_100), new DialogButtonListener(DialogButtonListener.NOT_WORK)});
    }

    public static void post_show_get_money_dialog(int which_video) {
        video_ad_type = which_video;
        // Same merge as the gem dialog: any pending GET_MONEY is dropped, so rapid calls post one
        // message.
        mHandler.removeMessages(GET_MONEY);
        mHandler.sendEmptyMessage(GET_MONEY);
    }

    public static void show_get_money_dialog(int which_video) {
        video_ad_type = which_video;
        // Follows the gem dialog's path, differing only in the text and the listener type, which
        // both end in the same giveReward call.
        ViewUtils.show_dialog("提示:", "点击\"获取\"增加500金钱", new String[]{"获取"}, new DialogInterface.OnClickListener[]{new DialogButtonListener(DialogButtonListener.GET_MONEY_500), new DialogButtonListener(DialogButtonListener.NOT_WORK)});
    }

    public static void post_show_video_dialog(int which_video) {
        video_ad_type = which_video;
        // Merges repeated requests as above; the stored type decides which video the confirm
        // button asks for.
        mHandler.removeMessages(VIDEO_DIALOG);
        mHandler.sendEmptyMessage(VIDEO_DIALOG);
    }

    public static void show_video_dialog() {
        // Confirming asks the ad implementation to show the video for the stored video_ad_type
        // with zero delay.
        ViewUtils.show_dialog("视频广告", "是否观看视频获取?", new String[]{"确定", "点错了"}, new DialogInterface.OnClickListener[]{new DialogButtonListener(DialogButtonListener.SHOW_VIDEO), new DialogButtonListener(DialogButtonListener.NOT_WORK)});
    }

    public static void do_pay(String msg) {
        MainUtils.show_log(TAG, "do_pay");
        // obtainMessage takes a Message from the pool. The payment string goes in obj so the
        // DO_PAY case can cast it back and hand it to the pay implementation.
        Message message = mHandler.obtainMessage();
        message.what = DO_PAY;
        message.obj = msg;
        mHandler.sendMessage(message);
    }
}
