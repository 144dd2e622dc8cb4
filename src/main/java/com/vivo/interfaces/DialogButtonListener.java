/*
 * Turns a dialog button press into one fixed action chosen when the listener is built: exit the
 * process, log, ask for a video ad, or grant a reward. The video and reward actions read the ad
 * type that AdManager last stored in its shared static field.
 */
package com.vivo.interfaces;

import android.content.DialogInterface;

import com.vivo.utils.AdManager;
import com.vivo.utils.MainUtils;
import com.vivo.utils.RewardUtils;

/**
 * 对话框按钮的点击监听
 */
public class DialogButtonListener implements DialogInterface.OnClickListener {

    private static final String TAG = "DialogButtonListener";

    public static final int EXIT_APP = 0;
    public static final int NOT_WORK = 1;
    public static final int SHOW_VIDEO = 2;
    public static final int GET_GEM_100 = 3;
    public static final int GET_MONEY_500 = 4;

    private int which_type_btn = 0;

    public DialogButtonListener(int type) {
        which_type_btn = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The action depends only on the type given to the constructor and ignores the pressed
        // button index in which, so each button needs its own instance.
        switch (which_type_btn) {
            case EXIT_APP:
                System.exit(0);
                break;

            case NOT_WORK:
                MainUtils.show_log(TAG, "按钮被点击了...");
                break;

            case SHOW_VIDEO:
                AdManager.post_show_video(AdManager.video_ad_type, 0);
                break;

            // Gem and money buttons run the same call, so what is granted depends on how
            // RewardUtils treats the stored ad type.
            case GET_GEM_100:
                RewardUtils.giveReward(AdManager.video_ad_type);
                break;

            case GET_MONEY_500:
                RewardUtils.giveReward(AdManager.video_ad_type);
                break;
        }
    }

}
