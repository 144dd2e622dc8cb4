/*
 * Shows a native ad inside an overlay window, using static state tied to one activity context.
 * onCreate stores the context and builds a centered FrameLayout that is added to the WindowManager
 * once. Load requests go through a Handler that merges delayed calls, and each load builds a new
 * SDK ad object whose callbacks reach the one listener instance created in init. When ads arrive,
 * the first entry is drawn into the container only if its image is wider than 240. A click or the
 * close button empties the container, and onDestroy detaches the window so a later onCreate can
 * rebuild it.
 */
package com.vivo.SDK;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qg.fnxnjy.vivo.R;
import com.squareup.picasso.Picasso;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.utils.AdManager;
import com.vivo.utils.MainUtils;
import com.vivo.utils.Parms;
import com.vivo.utils.ViewUtils;

import java.util.HashSet;
import java.util.List;

public class NativeAD_New implements NativeAdListener{
    private static final String TAG = "NativeAD_New";

    private static final int SHOW_AD = 0;
    private static final int LOAD_AD = 1;
    /**
     * Replaced on every load_ad, so only the most recent request object stays referenced here.
     */
    private static VivoNativeAd mVivoNativeAd;
    /**
     * Sole listener instance, created in init, and every ad object built by load_ad reports to it,
     * so onCreate must run before any load.
     */
    private static NativeAD_New mListener;
    /**
     * First entry of the latest usable response; the layout callback reads it when it fires, so it
     * sees whichever response is current at that moment.
     */
    private static NativeResponse mNativeResponse;

    /**
     * Type reported to AdManager on click; it stays -1 until show_ad_delay(int, long) sets it and
     * keeps the last value afterwards.
     */
    private static int reward_type = -1;
    public static Context mContext;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that first
     * initializes this class, and load_ad runs on that thread.
     */
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case SHOW_AD:
                    show_ad();
                    break;
                case LOAD_AD:
                    load_ad();
                    break;
            }
        }
    };

    /**
     * The context must be an Activity, because load_ad casts it to Activity and any other Context
     * type fails there with ClassCastException.
     */
    public static void onCreate(Context app_context) {
        mContext = app_context;
        init();
    }

    private static void init() {
        mListener = new NativeAD_New();
        bannerLayout();
    }

    /**
     * Removing the pending LOAD_AD first merges repeated calls into one load; calls with 500 and
     * then 2000 ms give a single load 2000 ms after the second call.
     */
    public static void load_ad_delay(long delay_time){
        MainUtils.show_log(TAG,"load_ad_delay");
        mHandler.removeMessages(LOAD_AD);
        mHandler.sendEmptyMessageDelayed(LOAD_AD,delay_time);
    }

    private static void load_ad() {
        MainUtils.show_log(TAG,"load_ad");
        // When MainUtils refuses at rate 100, no ad object is created and nothing is rescheduled.
        if(!MainUtils.can_show_ad_by_rate(100)){
            MainUtils.show_log(TAG,"can not show ad");
            return;
        }
        //construct NativeParams
        NativeAdParams.Builder builder = new NativeAdParams.Builder(Parms.NATIVE_INTER_POS_ID);

        mVivoNativeAd = new VivoNativeAd((Activity)mContext,builder.build(),mListener);
        mVivoNativeAd.loadAd();
    }

    public static void show_ad_delay(long delay_time) {
        load_ad_delay(delay_time);
    }

    /**
     * Records the type before delegating so onClick reports under it; the ad is only drawn later,
     * when onADLoaded renders the response.
     */
    public static void show_ad_delay(int video_ad_type, long delayMillis) {
        MainUtils.show_log(TAG,"show_ad_delay");
        reward_type = video_ad_type;
        show_ad_delay(delayMillis);
    }

    private static void show_ad() {
        MainUtils.show_log(TAG,"show_ad");
    }

    public static void onResume() {
    }

    public static void onPause() {

    }

    public static void onDestroy() {
        // The overlay window goes with its activity, so the next onCreate builds one for its own.
        bannerWindowManagerRemoveOrAddView(windowManager, mllContent, params, false);
        // Without this reset, bannerLayout would return early on the next onCreate and the old
        // detached container would stay in use.
        bannerIsInit = false;
    }

    public static boolean bannerIsInit = false;
    private static WindowManager windowManager;
    private static WindowManager.LayoutParams params;
    private static FrameLayout.LayoutParams ban_par;
    private static FrameLayout mllContent;
    /**
     * Views currently attached through bannerWindowManagerRemoveOrAddView; removal is tried only
     * for members, so a view whose addView threw is never passed to removeView.
     */
    private static HashSet<View> windowsContainView = new HashSet<View>();
    private static void bannerLayout(){
        if(bannerIsInit){
            MainUtils.show_log(TAG, "横幅布局已经加载还不用重复加载....");
            return;
        }
        // Set before the add, so even a failed addView (only logged) is not retried until
        // onDestroy clears the flag.
        bannerIsInit = true;
        mllContent = new FrameLayout(mContext);

        MainUtils.show_log(TAG, "banner Layout(final Activity activity){");
        windowManager = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);

        params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.format = PixelFormat.TRANSPARENT;
        // The window takes no input focus and lets touches outside its bounds pass through to the
        // windows behind it.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // 隐藏虚拟导航键
        params.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE;

        //设置原点 居中显示
        params.gravity = Gravity.CENTER;

        //宽高 作为控制view显示缩放使用
        int min = ViewUtils.getPhoneWidth(mContext) > ViewUtils.getPhoneHeight(mContext) ? ViewUtils.getPhoneHeight(mContext):ViewUtils.getPhoneWidth(mContext);
        // The width is the shorter screen side, so a 1080 x 2340 screen gives 1080 in either
        // orientation, and the height follows the content.
        params.width = min;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;


        // The container itself is a min-by-min square centered in the window.
        ban_par = new FrameLayout.LayoutParams(min, min);
        ban_par.gravity = Gravity.CENTER;

        mllContent.setLayoutParams(ban_par);

        // The container window is added once here and stays attached until onDestroy; close_ad only
        // empties it.
        bannerWindowManagerRemoveOrAddView(windowManager , mllContent , params ,true);
    }
    /**
     * Adds or removes a view and keeps windowsContainView in step; the set changes only after the
     * window manager call returns, and any exception is logged and swallowed.
     */
    private static void bannerWindowManagerRemoveOrAddView(WindowManager windowManager , View removeOrAddView , WindowManager.LayoutParams layoutParams , boolean isAddView){
        try {
            if(isAddView){
                windowManager.addView(removeOrAddView, layoutParams);
                windowsContainView.add(removeOrAddView);
            }else{
                if(windowsContainView.contains(removeOrAddView)){
                    windowManager.removeView(removeOrAddView);
                    windowsContainView.remove(removeOrAddView);
                }
            }
        } catch (Exception e) {
           MainUtils.showExceptionLog(TAG,e);
        }
    }
    /**
     * Empties the container but leaves the window attached, so a later load can draw into it
     * again.
     */
    private static void close_ad(){
        if(mllContent!=null)mllContent.removeAllViews();
    }

    @Override
    public void onADLoaded(List<NativeResponse> nativeResponses) {
        MainUtils.show_log(TAG,"onADLoaded ");
        // A null list, an empty list or a null first entry leaves the container content untouched.
        if (nativeResponses == null || nativeResponses.size() <= 0 || nativeResponses.get(0) == null) {
            MainUtils.show_log(TAG,"返回广告列表为空");
            return;
        }
        mNativeResponse = nativeResponses.get(0);
        // Old ad views are cleared as soon as usable ads arrive, even if the new one is then not
        // shown.
        mllContent.removeAllViews();
        // Only an image wider than 240 is shown; a 240-wide image is skipped and the container
        // stays empty.
        if(mNativeResponse.getImgDimensions()[0]>240){
            showLargeImageAd();
        }
    }





    /**
     * Inflates the large-image layout by resource name, fills it from mNativeResponse, adds it to
     * the container and registers it with the SDK; the image itself loads only after the first
     * layout pass.
     */
    private void showLargeImageAd() {
        MainUtils.show_log(TAG,"showLargeImageAd");
        final View adView = LayoutInflater.from(mContext).inflate(ViewUtils.getLayoutResourceId("layout_stream_large_image"), null);
        ImageView ivImage = adView.findViewById(ViewUtils.getIdResourceId("iv_image"));
        ImageView ivIcon = adView.findViewById(ViewUtils.getIdResourceId("iv_icon"));
        LinearLayout llAppInfo = adView.findViewById(ViewUtils.getIdResourceId("ll_app_info"));
        TextView tvAppTitle = adView.findViewById(ViewUtils.getIdResourceId("tv_app_title"));
        Button btnInstall = adView.findViewById(ViewUtils.getIdResourceId("btn_install"));

        TextView tv_title = adView.findViewById(ViewUtils.getIdResourceId("tv_title"));

        ImageView close_ad_btn = adView.findViewById(ViewUtils.getIdResourceId("native_ad_close_btn"));
        close_ad_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close_ad();
            }
        });
        //在view还未layout之前，是无法获取到view的真实高度的，这里注意一下。可以在view的OnGlobalLayoutListener中动态设置图片尺寸
        adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // Removed on the first callback so the height is computed once; the older
                    // method name is used below Jelly Bean.
                    adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    adView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                int bitmapWidth = mNativeResponse.getImgDimensions()[0];
                int bitmapHeight = mNativeResponse.getImgDimensions()[1];

                float imageViewWidth = ivImage.getMeasuredWidth();
                // Keeps the aspect ratio, and because imageViewWidth is a float the division is
                // not truncated: a 1080-wide view and a 1280 x 720 image give 1080 / 1280 * 720 =
                // 607.5, rounded to 608.
                int imageViewHeight =  Math.round(imageViewWidth / bitmapWidth * bitmapHeight);

                // This cast requires the image view's parent in the inflated layout to be a
                // RelativeLayout.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)ivImage.getLayoutParams();
                lp.height = imageViewHeight;
                ivImage.setLayoutParams(lp);
                //根据图片尺寸动态设置imageView的图片
                Picasso.with(mContext).load(mNativeResponse.getImgUrl().get(0)).noFade().into(ivImage);
            }
        });
        final String icon_url = mNativeResponse.getIconUrl();
        if(!TextUtils.isEmpty(icon_url)) Picasso.with(mContext).load(icon_url).into(ivIcon);

        // Type 1 shows only the headline title and hides the app row; other types put the title in
        // the app row, and type 8 also hides the install button instead of styling it.
        if(mNativeResponse.getAdType()==1) {
            llAppInfo.setVisibility(View.GONE);
            tv_title.setText(mNativeResponse.getTitle());
        }else {
            tv_title.setVisibility(View.GONE);
            tvAppTitle.setText(mNativeResponse.getTitle());

            // 设置控件显示样式

            if(mNativeResponse.getAdType()==8) {

                btnInstall.setVisibility(View.GONE);
            }else{
                setButton(btnInstall);
            }
        }
        renderAdLogoAndTag(adView);

        // The view joins the container before registerView, and btnInstall is passed even when it
        // was hidden for type 8.
        mllContent.addView(adView);
        //注册原生广告视图容器
        mNativeResponse.registerView(adView,btnInstall);
    }


    /**
     * Picks the ad marker in order of precedence: a non-empty mark image URL shows the logo and
     * hides the text; otherwise the text shows the mark text, else the tag, else the fixed literal
     * label.
     */
    private void renderAdLogoAndTag(View convertView) {

        ImageView ivAdMarkLogo = convertView.findViewById(ViewUtils.getIdResourceId("iv_ad_mark_logo"));
        TextView tvAdMarkText = convertView.findViewById(ViewUtils.getIdResourceId("tv_ad_mark_text"));
        String adMarkUrl = mNativeResponse.getAdMarkUrl();
        if(!TextUtils.isEmpty(adMarkUrl)) {//是否有广告角标图标
            ivAdMarkLogo.setVisibility(View.VISIBLE);
            tvAdMarkText.setVisibility(View.GONE);
            Picasso.with(mContext).load(adMarkUrl).into(ivAdMarkLogo);
        } else {//没有获取到角标的链接，取tag或者markText来显示文案
            //显示广告类型
            String adMarkString;
            String AdMarkText = mNativeResponse.getAdMarkText();
            if(!TextUtils.isEmpty(AdMarkText)){
                adMarkString = AdMarkText;
            }else {
                String AdTag = mNativeResponse.getAdTag();
                if(!TextUtils.isEmpty(AdTag)){
                    adMarkString = AdTag;
                }else {
                    adMarkString = "广告";
                }
            }
            tvAdMarkText.setVisibility(View.VISIBLE);
            ivAdMarkLogo.setVisibility(View.GONE);
            tvAdMarkText.setText(adMarkString);
        }
    }

    /**
     * Picks the button background from the app status: 1 gives the open drawable, 0 the install
     * drawable, and any other value the detail drawable.
     */
    private void setButton(Button tv_download) {

        switch (mNativeResponse.getAPPStatus()) {
            case 1://打开应用
                tv_download.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_open_btn));
                break;
            case 0://安装应用
                tv_download.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_install_btn));
                break;
            default:
                tv_download.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_detail_btn));
                break;
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        // A failed load only logs, and no retry is scheduled here, so the next ad appears only
        // after another load_ad_delay.
        MainUtils.show_log(TAG,"onAdFailed === > reason: " + adError);
    }

    @Override
    public void onClick(NativeResponse nativeResponse) {
        MainUtils.show_log(TAG,"onAdClick");
        // The container is emptied before the type is reported to AdManager.
        close_ad();
        AdManager.onInterAdClick(reward_type);
    }
}
