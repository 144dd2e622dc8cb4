/*
 * Hands the activity to ViewUtils, ShowShop and Special_KeziSDK in that order at creation; resume,
 * pause and destroy go to Special_KeziSDK alone.
 */
package com.vivo.utils;

import android.content.Context;

/**
 * Hands the activity's context and lifecycle to the helper classes.
 */
public class MainApi {

    private static final String TAG = "MainApi";

    public static void onCreate(Context mContext) {
        MainUtils.show_log(TAG, "onCreate");
        ViewUtils.onCreate(mContext);
        ShowShop.onCreate(mContext);
        Special_KeziSDK.onCreate(mContext);
    }

    public static void onResume() {
        Special_KeziSDK.onResume();
    }

    public static void onPause() {
        Special_KeziSDK.onPause();
    }

    public static void onDestroy() {
        Special_KeziSDK.onDestroy();
    }
}
