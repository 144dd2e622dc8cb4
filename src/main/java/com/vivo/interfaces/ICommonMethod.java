package com.vivo.interfaces;

/**
 * 渠道接口: the ad and pay channel methods that AdManager calls.
 */
public interface ICommonMethod {

    void post_show_video(int which_video, long delay_time);

    void post_show_inter(int which_video, long delay_time);

    void post_show_banner(int which_video, long delay_time);

    void post_hide_banner_invisible(int which_video, long delay_time);

    void on_app_exit();

    /**
     * AdManager hands do_pay over on the main thread, even when it is called from another thread.
     */
    void do_pay(String product_key);
}
