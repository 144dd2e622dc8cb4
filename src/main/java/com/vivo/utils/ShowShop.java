/*
 * Shows an in-game shop overlay on top of the current Activity and routes taps on it to close or
 * purchase actions. showShop resolves the layout and view ids by name, inflates the layout into
 * the window's decor view, and loads every image from the assets folder. One shared click listener
 * then either removes the overlay through close_ad or asks AdManager.channel_pay_api to pay for a
 * product. The static nativeView holds the overlay currently attached. onCreate must run first
 * with an Activity, since mContext is cast to Activity.
 */
package com.vivo.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class ShowShop {
    public static String TAG = "ShowShop_long";
    /**
     * Set by onCreate and cast to Activity by showShop and getDecorView, so it must hold an
     * Activity before either runs.
     */
    public static Context mContext;

    public static void onCreate(Context context) {
        mContext = context;
    }

    /**
     * Root of the shop overlay now attached to the decor view, or null when none is shown;
     * showShop and close_ad both clear it after removal.
     */
    public static ViewGroup nativeView = null;

    public static void showShop() {
        // Removing any earlier overlay first keeps one shop attached at a time, so calling
        // showShop twice replaces the old overlay instead of stacking a second one.
        if (nativeView != null) {
            getDecorView().removeView(nativeView);
            nativeView = null;
        }
        Activity activity = (Activity) mContext;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Passing the decor view as root attaches the inflated layout to it at once; the layout's
        // root must carry the id my_shop_root_layout for the next lookup to find it.
        inflater.inflate(getLayoutResourceId("my_shop"), getDecorView());
        nativeView = activity.findViewById(getIdResourceId("my_shop_root_layout"));
        View my_shop_root_bg = nativeView.findViewById(getIdResourceId("my_shop_root_bg"));
        // Images come from the assets folder by file name, not from drawable resources, and each
        // stream is decoded into a Drawable here.
        my_shop_root_bg.setBackground(Drawable.createFromStream(getAssetsFIleInputStream("shop_bg.png"), null));


        ImageView shop_item_1 = nativeView.findViewById(getIdResourceId("shop_item_1"));
        shop_item_1.setImageDrawable(Drawable.createFromStream(getAssetsFIleInputStream("shop_item_1.png"), null));
        ImageView item_1_buy = nativeView.findViewById(getIdResourceId("item_1_buy"));
        item_1_buy.setImageDrawable(Drawable.createFromStream(getAssetsFIleInputStream("shop_buy1.png"), null));

        ImageView shop_item_2 = nativeView.findViewById(getIdResourceId("shop_item_2"));
        shop_item_2.setImageDrawable(Drawable.createFromStream(getAssetsFIleInputStream("shop_item_2.png"), null));
        ImageView item_2_buy = nativeView.findViewById(getIdResourceId("item_2_buy"));
        item_2_buy.setImageDrawable(Drawable.createFromStream(getAssetsFIleInputStream("shop_buy2.png"), null));

        ImageView shop_item_3 = nativeView.findViewById(getIdResourceId("shop_item_3"));
        shop_item_3.setImageDrawable(Drawable.createFromStream(getAssetsFIleInputStream("shop_item_3.png"), null));
        ImageView item_3_buy = nativeView.findViewById(getIdResourceId("item_3_buy"));
        item_3_buy.setImageDrawable(Drawable.createFromStream(getAssetsFIleInputStream("shop_buy3.png"), null));

        ImageView my_shp_close_btn = nativeView.findViewById(getIdResourceId("my_shp_close_btn"));
        my_shp_close_btn.setImageDrawable(Drawable.createFromStream(getAssetsFIleInputStream("shop_close.png"), null));


        // One listener serves all seven views and tells them apart by identity. The item image and
        // its buy button in a slot start the same purchase, and the one-based slot number maps to
        // a zero-based key: tapping item_2_buy or shop_item_2 pays "product_1".
        mListener = v -> {
            if (v == my_shp_close_btn) {
                close_ad();
            } else if (v == item_1_buy || v == shop_item_1) {
                MainUtils.show_log(TAG,"物品 1 被点击");
                // With no channel pay API registered, a tap only writes the log line.
                if(AdManager.channel_pay_api != null){
                    AdManager.channel_pay_api.do_pay("product_0");
                }

            } else if (v == item_2_buy || v == shop_item_2) {
                MainUtils.show_log(TAG,"物品 2 被点击");
                if(AdManager.channel_pay_api != null){
                    AdManager.channel_pay_api.do_pay("product_1");
                }
            } else if (v == item_3_buy || v == shop_item_3) {
                MainUtils.show_log(TAG,"物品 3 被点击");
                if(AdManager.channel_pay_api != null){
                    AdManager.channel_pay_api.do_pay("product_2");
                }
            }
        };
        //关闭按钮事件
        my_shp_close_btn.setOnClickListener(mListener);
        item_3_buy.setOnClickListener(mListener);
        shop_item_3.setOnClickListener(mListener);
        item_2_buy.setOnClickListener(mListener);
        shop_item_2.setOnClickListener(mListener);
        item_1_buy.setOnClickListener(mListener);
        shop_item_1.setOnClickListener(mListener);

    }

    /**
     * Reassigned on every showShop call, so it always captures that call's views.
     */
    public static View.OnClickListener mListener = null;

    public static ViewGroup getDecorView() {
        Activity activity = (Activity) mContext;
        return (ViewGroup) activity.getWindow().getDecorView();
    }

    public static void close_ad() {
        MainUtils.show_log(TAG, "close_ad");
        // The null check means calling this while no shop is shown does nothing.
        if (nativeView != null) {
            getDecorView().removeView(nativeView);
            nativeView = null;
        }
    }

    public static int getLayoutResourceId(String layout_file_name) {
        // getIdentifier returns 0 when the app package has no resource with this name and type.
        return mContext.getResources().getIdentifier(layout_file_name, "layout", mContext.getPackageName());
    }

    public static int getIdResourceId(String resource_name) {
        return mContext.getResources().getIdentifier(resource_name, "id", mContext.getPackageName());
    }

    private static InputStream getAssetsFIleInputStream(String assets_file_name) {
        try {
            // On an IOException the stack trace is printed and null is returned in place of a
            // stream.
            return mContext.getAssets().open(assets_file_name);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

}
