/*
 * Lifecycle hooks with empty bodies: onCreate stores the context and then calls init, which does
 * nothing, and get_control_num always returns 0.
 */
package com.vivo.utils;

import android.content.Context;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class Special_KeziSDK {

    private final static String TAG = "Special_KeziSDK";
    public static Context mContext;

    public static void onCreate(Context mContext) {
        Special_KeziSDK.mContext = mContext;
        Special_KeziSDK.init();
    }

    public static void init() {
    }

    public static int get_control_num() {
        return 0;
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void onDestroy() {
    }

}
