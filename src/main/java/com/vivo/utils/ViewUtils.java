/*
 * Builds Android views and layout params in code, and shows toasts and dialogs. The static
 * mContext is shared. onCreate sets it, and most builders overwrite it with the context they are
 * given. Methods that take no context (post_show_toast, show_dialog, getFrameLayoutParams, the
 * resource lookups) therefore use whichever context was passed last. Sizes and margins are given
 * in dp and turned into pixels with dip2px. Widths and heights of zero or less pass through
 * unchanged, so MATCH_PARENT and WRAP_CONTENT keep their meaning. A gravity of 888 leaves gravity
 * unset. A null parent argument selects FrameLayout params, and any other object selects
 * LinearLayout params.
 */
package com.vivo.utils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;

/**
 * 视图工具类
 */
@SuppressWarnings("unused")
public class ViewUtils {
    private static final String TAG = "ViewUtils";
    public static Context mContext;
    /**
     * The only message code mHandler acts on; messages with any other what value are ignored.
     */
    private static final int SHOW_TOAST = 0;

    /**
     * activity的 onCreate 执行时调用该方法
     *
     * @param mContext 上下文对象
     */
    public static void onCreate(Context mContext) {
        ViewUtils.mContext = mContext;
    }

    public static int getLayoutResourceId(String layout_file_name) {
        return mContext.getResources().getIdentifier(layout_file_name, "layout", mContext.getPackageName());
    }

    public static int getIdResourceId(String resource_name) {
        return mContext.getResources().getIdentifier(resource_name, "id", mContext.getPackageName());
    }
 

    /**
     * A Handler built without a Looper argument binds to the looper of the thread that first
     * initialises ViewUtils. Toasts therefore run on that thread, and ViewUtils must first be
     * touched from the main thread for post_show_toast to work from background threads.
     */
    @SuppressLint("HandlerLeak")
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SHOW_TOAST) {
                Toast.makeText(mContext, (CharSequence) msg.obj, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * 子线程发布信息
     *
     * @param content 需要输出的内容
     */
    public static void post_show_toast(String content) {
        // obtainMessage takes a pooled Message already targeted at mHandler. The string goes in
        // obj and is read back as a CharSequence by handleMessage.
        Message msg = mHandler.obtainMessage();
        msg.what = SHOW_TOAST;
        msg.obj = content;
        mHandler.sendMessage(msg);
    }

    /**
     * 显示警告框
     *
     * @param title   警告框标题
     * @param content 警告框题目
     * @param btn_txt 按钮上的文字
     */
    public static void show_dialog(String title, String content, String[] btn_txt, DialogInterface.OnClickListener[] listeners) {
        // Any exception while building or showing the dialog is logged through
        // MainUtils.showExceptionLog and not rethrown. This includes an index error when listeners
        // is shorter than the buttons requested.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(title);
            builder.setMessage(content);
            // The dialog is not cancelable, so the back key and outside touches do not close it;
            // only its buttons can.
            builder.setCancelable(false);
            // The first text becomes the positive button and the second the negative one, and
            // further entries are ignored. For example, {"OK","Cancel"} gives two buttons, {"OK"}
            // gives one, and an empty array gives none.
            if (btn_txt.length > 0) {
                builder.setPositiveButton(btn_txt[0], listeners[0]);
            }
            if (btn_txt.length > 1) {
                builder.setNegativeButton(btn_txt[1], listeners[1]);
            }
            builder.create().show();
        } catch (Exception e) {
            MainUtils.showExceptionLog(TAG, e);
        }
    }

    /**
     * The context parameter shadows the static field, so this method neither reads nor changes
     * mContext. The dialog is returned so the caller can dismiss it, or null if creating or
     * showing it threw.
     */
    public static ProgressDialog show_progress_dialog(Context mContext, String content) {
        try {
            //实例化
            ProgressDialog dialog = new ProgressDialog(mContext);// 创建ProgressDialog对象
            dialog.setMessage(content);// 设置进度条的提示信息
            dialog.setCancelable(false);// 设置此进度对话框不可按返回键取消
            dialog.show();// 让ProgressDialog显示
            return dialog;

        } catch (Exception e) {
            MainUtils.showExceptionLog(TAG, e);
        }
        return null;
    }

    /**
     * 显示警告框
     *
     * @param title   警告框标题
     * @param content 警告框题目
     * @param btn_txt 按钮上的文字
     */
    public static void show_dialog(String title, String content, String[] btn_txt) {
        // The listeners passed here are both null, so the buttons do nothing beyond the dialog's
        // own dismiss on click.
        show_dialog(title, content, btn_txt, get_dialog_btn_listener());
    }

    public static DialogInterface.OnClickListener[] get_dialog_btn_listener() {
        // Length two matches the most buttons show_dialog adds; both entries are null.
        return new DialogInterface.OnClickListener[2];
    }

    /**
     * Shows a full-screen dialog with a black window background. The asset bg_img is stretched
     * over the whole dialog, and close_img is a button at the bottom centre that dismisses it.
     */
    public static void show_diy_dialog(Context context,String bg_img,String close_img) {
        mContext = context;
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        final Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        dialog.show();

        //创布局
        ImageView iv_mainContent = getImageView(mContext, FileUtils.getAssetsFileInputStream(mContext,bg_img),
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER, new int[]{0, 0, 0, 0}, null);
        // FIT_XY stretches the image to fill the view without keeping its aspect ratio.
        iv_mainContent.setScaleType(ImageView.ScaleType.FIT_XY);

        // The close button is 100 x 50 dp and sits 10 dp above the bottom edge; at density 3 that
        // is 300 x 150 px with a 30 px margin.
        ImageView iv_closeButton = getImageView(mContext, FileUtils.getAssetsFileInputStream(mContext,close_img),
                100, 50, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                new int[]{0, 0, 0, 10}, null);
        iv_closeButton.setOnClickListener(v -> dialog.dismiss());

        FrameLayout frameLayout = new FrameLayout(mContext);
        frameLayout.addView(iv_mainContent);
        frameLayout.addView(iv_closeButton);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;

        dialog.setContentView(frameLayout, layoutParams);
        // Sizes the dialog window itself to the full screen, since the content's MATCH_PARENT
        // params only fill whatever size the window has.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * 获取当前屏幕的宽度
     *
     * @param context 上下文对象
     * @return 当前屏幕的宽度
     */
    public static int getPhoneWidth(Context context) {
        mContext = context;

        /* 获得当前窗体界面中显示的对象的宽(Width)和高(Height) */
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int phone_width = wm.getDefaultDisplay().getWidth();
        int phone_heigh = wm.getDefaultDisplay().getHeight();
        // Returns the shorter side whatever the orientation: 1080 x 2340 and 2340 x 1080 both give
        // 1080.
        if (phone_heigh < phone_width) {
            return phone_heigh;
        } else {
            return phone_width;
        }
    }

    /**
     * 获得当前屏幕的高
     *
     * @param context 上下文对象
     * @return 当前屏幕的高
     */
    public static int getPhoneHeight(Context context) {
        mContext = context;

        /* 获得当前窗体界面中显示的对象的宽(Width)和高(Height) */
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int phone_width = wm.getDefaultDisplay().getWidth();
        int phone_heigh = wm.getDefaultDisplay().getHeight();
        // Returns the longer side whatever the orientation: 1080 x 2340 and 2340 x 1080 both give
        // 2340.
        if (phone_heigh < phone_width) {
            return phone_width;
        } else {
            return phone_heigh;
        }
    }

    /**
     * 获取一个默认的TextView
     *
     * @param context 需要应用的上下文对象
     * @param txt_str 文本内容
     * @param color   字体颜色(-1为不设置)
     * @param size    字体大小
     * @param gravity 重心，（包含文本位置、LInearLayout重心）
     * @return 用户创建的TextView对象
     */
    public static TextView getTextView(Context context, String txt_str, int color, int size, int gravity) {
        mContext = context;
        // Uses zero margins, WRAP_CONTENT for both sizes (negative, so not converted), and parent
        // type 1. Being non-null, that parent type selects LinearLayout params.
        return getTextView(mContext, txt_str, color, size, gravity, new int[]{0, 0, 0, 0}, 1, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 获取动态化的TextView对象
     *
     * @param context 需要应用的上下文对象
     * @param txt_str 文本内容
     * @param color   字体颜色(-1为不设置)
     * @param size    字体大小
     * @param gravity 重心，（包含文本位置、LInearLayout重心）
     * @return 用户创建的TextView对象
     */
    public static TextView getTextView(Context context, String txt_str, int color, int size, int gravity, int[] margin, Object parent_type, int width, int height) {
        mContext = context;
        // The margin array is converted in place, so the caller's array now holds pixels.
        margin = dimentionDip2Pix(mContext, margin);
        TextView textView = new TextView(mContext);                                                 //配置TextView对象
        textView.setText(txt_str);//设置文本内容
        // As an int, -1 is 0xFFFFFFFF, which is opaque white, so passing white here keeps the
        // default text colour.
        if (color != -1) {
            textView.setTextColor(color);//设置字体颜色
        }
        // setTextSize with a bare number uses sp units.
        textView.setTextSize(size);//设置字体大小
        // Gravity here aligns the text inside the view; the layout params built below get no
        // gravity.
        textView.setGravity(gravity);
        // At density 2 a width of 100 becomes 200 px, while MATCH_PARENT (-1) and WRAP_CONTENT
        // (-2) stay as they are.
        int tmp_width = width > 0 ? dip2px(mContext, width) : width;
        int tmp_height = height > 0 ? dip2px(mContext, height) : height;
        // Only null-ness of parent_type matters; the type of a non-null object is not checked.
        if (parent_type == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(tmp_width, tmp_height);
            params.setMargins(margin[0], margin[1], margin[2], margin[3]);//通过自定义坐标来放置你的控件
            textView.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(tmp_width, tmp_height);
            params.setMargins(margin[0], margin[1], margin[2], margin[3]);//通过自定义坐标来放置你的控件
            textView.setLayoutParams(params);
        }
        return textView;
    }

    /**
     * Builds a Button with the same rules as getTextView: a colour of -1 is skipped, sizes above
     * zero are in dp, margins are converted in place, and a null parent_type selects FrameLayout
     * params.
     */
    public static Button getButtonView(Context context, String txt_str, int color, int size, int gravity, int[] margin, Object parent_type, int width, int height) {
        mContext = context;
        margin = dimentionDip2Pix(mContext, margin);
        Button btn = new Button(mContext);
        btn.setText(txt_str);
        if(color != -1){
            btn.setTextColor(color);
        }
        btn.setTextSize(size);
        btn.setGravity(gravity);
        int tmp_width = width > 0 ? dip2px(mContext, width) : width;
        int tmp_height = height > 0 ? dip2px(mContext, height) : height;
        if (parent_type == null) {
            FrameLayout.LayoutParams btn1_layParams = new FrameLayout.LayoutParams(tmp_width, tmp_height);
            btn1_layParams.setMargins(margin[0], margin[1], margin[2], margin[3]);
            btn.setLayoutParams(btn1_layParams);
        } else {
            LinearLayout.LayoutParams btn1_layParams = new LinearLayout.LayoutParams(tmp_width, tmp_height);
            btn1_layParams.setMargins(margin[0], margin[1], margin[2], margin[3]);
            btn.setLayoutParams(btn1_layParams);
        }

        return btn;
    }


    public static ImageView getImageView(Context context, InputStream img_inputstream, int width, int height, int gravity, int[] margin, Object parent_type) {
        mContext = context;
        // Margins are converted only once, inside the Drawable overload this delegates to.
        Drawable imageDrawable = getImageDrawable(img_inputstream);//获取这样的一个drawable
        return getImageView(mContext, imageDrawable, width, height, gravity, margin, parent_type);
    }

    /**
     * 将entity中的dip转为pix
     *
     * @param context 上下文对象
     * @param dpValue 需要转换的dip数值
     * @return int类型的像素点
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 将px值转换为dip或dp值，保证尺寸大小不变
     *
     * @param context 上下文对象
     * @param pxValue 需要转换的pix数值
     * @return int类型的dip数据
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Subtracts 0.5 and truncates toward zero: 28 px at density 2.75 gives 27.5 / 2.75 = 10
        // dp.
        return (int) ((pxValue - 0.5f) / scale);
    }

    /**
     * 获取FrameLayout的布局组件
     *
     * @param width   需要设置的宽度，
     * @param height  需要设置的高度，
     * @param gravity 需要设置的位置重心,
     * @return FrameLayout.LayoutParams 返回设置好的 布局组件
     */
    public static FrameLayout.LayoutParams getFrameLayoutParams(int width, int height, int gravity, int[] margin) {
        // Reads the static mContext, so some earlier call must already have set it.
        width = width > 0 ? dip2px(mContext, width) : width;
        height = height > 0 ? dip2px(mContext, height) : height;
        margin = ViewUtils.dimentionDip2Pix(mContext, margin);
        //设置布局组件对象
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);//
        // 888 marks "no gravity", leaving the params' default gravity in place.
        if (gravity != 888) {
            layoutParams.gravity = gravity;
        }
        layoutParams.setMargins(margin[0], margin[1], margin[2], margin[3]);
        return layoutParams;
    }

    /**
     * 将drawable对象转为imageView的图片对象，并返回imageview对象
     *
     * @param context       需要应用的上下文对象
     * @param img_drawable  需要转化的图片drawable对象
     * @param width         需要设置的宽度，大于0时以dip为单位，否则原样使用
     * @param height        需要设置的高度，大于0时以dip为单位，否则原样使用
     * @param gravity       需要设置的位置重心，888为不设置
     * @param parent_layout 需要放置的容器的类型，为null则使用FrameLayout布局参数，否则使用LinearLayout布局参数
     * @param margin        在四周的偏移量
     * @return 转好后的ImageView对象
     */
    public static ImageView getImageView(Context context, Drawable img_drawable, int width, int height, int gravity, int[] margin, Object parent_layout) {
        mContext = context;
        ImageView imageView = new ImageView(mContext);                                          //配置ImageView对象
        margin = dimentionDip2Pix(mContext, margin);
        // A null drawable still gives an ImageView that is sized and placed, just with no image.
        if (img_drawable != null) {
            imageView.setImageDrawable(img_drawable);//设置图片
        }
        int tmp_width = width > 0 ? dip2px(mContext, width) : width;
        int tmp_height = height > 0 ? dip2px(mContext, height) : height;
        if (parent_layout == null) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(tmp_width, tmp_height);
            if (gravity != 888) {
                layoutParams.gravity = gravity;
            }
            layoutParams.setMargins(margin[0], margin[1], margin[2], margin[3]);
            imageView.setBackgroundColor(Color.TRANSPARENT);
            imageView.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(tmp_width, tmp_height);
            if (gravity != 888) {
                layoutParams.gravity = gravity;
            }
            layoutParams.setMargins(margin[0], margin[1], margin[2], margin[3]);
            imageView.setBackgroundColor(Color.TRANSPARENT);
            imageView.setLayoutParams(layoutParams);
        }
        return imageView;
    }

    /**
     * 将InputStream转为drawable对象
     *
     * @param img_inputstream InputStream对象
     * @return drawable 图片对象
     */
    public static Drawable getImageDrawable(InputStream img_inputstream) {
        // Drawable.createFromStream returns null when the stream cannot be decoded as an image.
        return Drawable.createFromStream(img_inputstream, null);
    }

    /**
     * 获取一个默认的FrameLayout容器
     *
     * @param context       需要应用的上下文对象
     * @param width         需要设置的宽度，大于0时以dip为单位，否则原样使用
     * @param height        需要设置的高度，大于0时以dip为单位，否则原样使用
     * @param gravity       需要设置的位置重心
     * @param color         需要设置的背景颜色
     * @param parent_layout 为null则使用FrameLayout布局参数，否则使用LinearLayout布局参数
     * @return FrameLayout 生成后的FrameLayout容器
     */
    public static FrameLayout getFrameLayout(Context context, int width, int height, int gravity, int[] margin, int color, Object parent_layout) {
        mContext = context;
        margin = dimentionDip2Pix(mContext, margin);
        FrameLayout frameLayout = new FrameLayout(mContext);
        // Negative size constants pass through unconverted, as in the other builders.
        width = width > 0 ? dip2px(mContext, width) : width;
        height = height > 0 ? dip2px(mContext, height) : height;
        if (parent_layout == null) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
            if (gravity != 888) {
                layoutParams.gravity = gravity;
            }
            layoutParams.setMargins(margin[0], margin[1], margin[2], margin[3]);
            frameLayout.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            if (gravity != 888) {
                layoutParams.gravity = gravity;
            }
            layoutParams.setMargins(margin[0], margin[1], margin[2], margin[3]);
            frameLayout.setLayoutParams(layoutParams);
        }

        // color is an ARGB int and is applied as the container's background.
        frameLayout.setBackgroundColor(color);
        return frameLayout;
    }

    /**
     * 将entity中的dip转为pix
     *
     * @param context        上下文对象
     * @param dimension_size entity中的四边数据
     * @return int类型的像素点
     */
    @SuppressWarnings("UnusedReturnValue")
    private static int[] dimentionDip2Pix(Context context, int[] dimension_size) {
        mContext = context;
        // Each entry is converted in place and the same array is returned. Callers read indices 0
        // to 3 in setMargins order (left, top, right, bottom), so arrays need four entries. An
        // array passed to two builders is converted twice: at density 2, a margin of 10 becomes 20
        // and then 40.
        for (int i = 0; i < dimension_size.length; i++) {
            dimension_size[i] = dip2px(mContext, dimension_size[i]);
        }
        return dimension_size;
    }
}
