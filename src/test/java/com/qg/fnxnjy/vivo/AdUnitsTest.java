/*
 * Exercises the interstitial, native and banner paths of AdManager against fake SDK classes whose
 * static QUEUEs hold the ads a load returns; an empty queue makes a load fail. Tests queue ads,
 * post a request, idle the main looper and then inspect windows, views, events and logs.
 */
package com.qg.fnxnjy.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.SDK.NativeAD_New;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.utils.AdManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Interstitial, native and banner ads. */
public class AdUnitsTest extends StartedApp {

    /**
     * Builds a native ad whose image is width by half width, with an asset image and icon and a
     * title naming its type.
     */
    private static NativeResponse nativeAd(int width, int type, int status) {
        NativeResponse ad = new NativeResponse();
        ad.imgDimensions = new int[]{width, width / 2};
        ad.imgUrl.add("file:///android_asset/shop_bg.png");
        ad.iconUrl = "file:///android_asset/shop_item_1.png";
        ad.adType = type;
        ad.title = "title " + type;
        ad.appStatus = status;
        return ad;
    }

    /** Queues the native ads, requests an interstitial and returns the shown ad view, or null. */
    private View showNative(NativeResponse... ads) {
        VivoNativeAd.QUEUE.addAll(List.of(ads));
        // Type 4 sends the request to the native ad, and its events carry the 4.
        AdManager.post_show_inter(4, 0);
        idle();
        // The ad view is the overlay's first child; null when none was placed.
        return nativeOverlay().getChildAt(0);
    }

    @Test
    public void interstitialShowsAndReports() {
        VivoInterstitialAd.QUEUE.add("inter ad");
        AdManager.post_show_inter(1, 0);
        idle();
        // The fake interstitial shows its text in a dialog, and the show reports two events.
        assertEquals("inter ad", shadowOf(latestAlert()).getMessage().toString());
        assertEquals(List.of("ad_inter_show", "ad_inter_show_1"), events());
        // The positive button counts as a click and a close, and a reward toast follows.
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(List.of("ad_inter_show", "ad_inter_show_1", "ad_inter_click", "ad_inter_click_1",
                "ad_inter_close", "ad_inter_close_1"), events());
        assertEquals("奖励已发放", ShadowToast.getTextOfLatestToast());
        // With no native ad queued, NativeAD_New's latest log must be a failure.
        assertTrue(logs("NativeAD_New").get(logs("NativeAD_New").size() - 1).startsWith("onAdFailed"));
    }

    @Test
    public void interstitialWithoutAdOnlyLogs() {
        // No ad queued: the load fails, so there is no dialog and no event.
        AdManager.post_show_inter(1, 0);
        idle();
        assertNull(latestAlert());
        assertTrue(events().isEmpty());
        assertTrue(logs("InterstitialAD").get(logs("InterstitialAD").size() - 1).startsWith("onAdFailed"));
    }

    @Test
    public void nativeAdShowsAndReportsClick() {
        // The 720-wide type 2 ad is shown; the 100-wide one after it is not.
        View ad = showNative(nativeAd(720, 2, 0), nativeAd(100, 1, 0));
        assertEquals("title 2", ((TextView) ad.findViewById(R.id.tv_app_title)).getText().toString());
        // Type 2 hides the plain title and fills the app title; status 0 gives the install
        // background and, with no tag or mark, the default mark text without a logo.
        assertEquals(View.GONE, ad.findViewById(R.id.tv_title).getVisibility());
        assertEquals(R.drawable.bg_install_btn, shadowOf(ad.findViewById(R.id.btn_install).getBackground()).getCreatedFromResId());
        assertEquals("广告", ((TextView) ad.findViewById(R.id.tv_ad_mark_text)).getText().toString());
        assertEquals(View.GONE, ad.findViewById(R.id.iv_ad_mark_logo).getVisibility());
        // Clicking the ad removes it, reports the click twice and grants a reward.
        ad.performClick();
        idle();
        assertEquals(0, nativeOverlay().getChildCount());
        assertEquals(List.of("ad_inter_click", "ad_inter_click_4"), events());
        assertEquals("奖励已发放", ShadowToast.getTextOfLatestToast());

        showNative(nativeAd(720, 2, 0)).findViewById(R.id.btn_install).performClick();
        assertEquals(0, nativeOverlay().getChildCount());
        showNative(nativeAd(720, 2, 0)).findViewById(R.id.native_ad_close_btn).performClick();
        assertEquals(0, nativeOverlay().getChildCount());
        // The install and close clicks add two events between them, for four in all.
        assertEquals(4, events().size());
    }

    @Test
    public void nativeAdNeedsAnImageWiderThan240() {
        // Width 241 passes and 240 does not, so the image must be wider than 240.
        assertNotNull(showNative(nativeAd(241, 2, 0)));
        // a narrow ad still empties the overlay; an empty list or a failed load leaves it as it is
        assertNull(showNative(nativeAd(240, 2, 0)));
        View shown = showNative(nativeAd(241, 2, 0));
        // An empty list delivered to a fresh NativeAD_New leaves the shown view in place.
        new NativeAD_New().onADLoaded(new ArrayList<>());
        assertEquals(shown, nativeOverlay().getChildAt(0));
        // With nothing queued, the failed load leaves the same view shown.
        assertEquals(shown, showNative());
    }

    @Test
    public void nativeOverlayGoesWithItsActivityAndTheNextGetsItsOwn() {
        View overlay = nativeOverlay();
        // Recreating removes the old activity's overlay window.
        controller.recreate();
        activity = controller.get();
        assertFalse(windows().contains(overlay));
        VivoNativeAd.QUEUE.add(nativeAd(720, 2, 0));
        AdManager.post_show_inter(4, 0);
        idle();
        // the ad shows in a window of the new activity
        assertEquals(List.of(activity), windows().stream().filter(window -> findText(window, "title 2") != null)
                .map(View::getContext).collect(Collectors.toList()));
    }

    @Test
    public void nativeAdTypesAndAppStatus() {
        // Type 1 fills the plain title and hides the app info block.
        View plain = showNative(nativeAd(720, 1, 0));
        assertEquals("title 1", ((TextView) plain.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, plain.findViewById(R.id.ll_app_info).getVisibility());

        // Type 8 keeps the app info but hides the action button.
        View noButton = showNative(nativeAd(720, 8, 0));
        assertEquals(View.GONE, noButton.findViewById(R.id.btn_install).getVisibility());
        assertEquals(View.VISIBLE, noButton.findViewById(R.id.ll_app_info).getVisibility());

        // Status 1 gives the open background and status 7 the detail background.
        View open = showNative(nativeAd(720, 2, 1));
        assertEquals(R.drawable.bg_open_btn, shadowOf(open.findViewById(R.id.btn_install).getBackground()).getCreatedFromResId());
        View detail = showNative(nativeAd(720, 2, 7));
        assertEquals(R.drawable.bg_detail_btn, shadowOf(detail.findViewById(R.id.btn_install).getBackground()).getCreatedFromResId());
    }

    @Test
    public void nativeAdMarkOrder() {
        // The mark source changes in steps: the tag, then mark text over the tag, then a mark URL,
        // which shows the logo instead of any text.
        NativeResponse ad = nativeAd(720, 2, 0);
        ad.adTag = "tag";
        assertEquals("tag", ((TextView) showNative(ad).findViewById(R.id.tv_ad_mark_text)).getText().toString());
        ad.adMarkText = "mark";
        assertEquals("mark", ((TextView) showNative(ad).findViewById(R.id.tv_ad_mark_text)).getText().toString());
        ad.adMarkUrl = "file:///android_asset/shop_close.png";
        View logo = showNative(ad);
        assertEquals(View.VISIBLE, logo.findViewById(R.id.iv_ad_mark_logo).getVisibility());
        assertEquals(View.GONE, logo.findViewById(R.id.tv_ad_mark_text).getVisibility());
    }

    @Test
    public void bannerShowsHidesAndReports() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        VivoBannerAd.QUEUE.add("banner ad");
        AdManager.post_show_banner(0, 500);
        // Delay 500: nothing at 400 ms, the banner at 500.
        idleFor(400);
        assertNull(findText(content, "banner ad"));
        idleFor(100);
        TextView banner = findText(content, "banner ad");
        assertEquals(List.of("ad_banner_show", "ad_banner_show_0"), events());
        banner.performClick();
        assertEquals(List.of("ad_banner_click", "ad_banner_click_0"), events().subList(2, 4));

        AdManager.post_hide_banner_invisible(0, 200);
        idleFor(200);
        // Hiding sets the banner frame, the label's grandparent, to GONE; a show with no delay
        // makes it visible again without a new load.
        assertEquals(View.GONE, ((View) banner.getParent().getParent()).getVisibility());
        AdManager.post_show_banner(0, 0);
        idle();
        assertEquals(View.VISIBLE, ((View) banner.getParent().getParent()).getVisibility());

        // The close button reports the close and removes the banner.
        findText(content, "关闭").performClick();
        assertEquals(List.of("ad_banner_close", "ad_banner_close_0"), events().subList(4, 6));
        assertNull(findText(content, "banner ad"));
    }

    @Test
    public void destroyWhileAdsLoadDropsThem() {
        VivoBannerAd.QUEUE.add("banner ad");
        VivoInterstitialAd.QUEUE.add("inter ad");
        AdManager.post_show_banner(0, 0);
        AdManager.post_show_inter(0, 0);
        // the show and load messages run; the ads' answers are still on their way
        shadowOf(Looper.getMainLooper()).runOneTask();
        shadowOf(Looper.getMainLooper()).runOneTask();
        controller.pause().stop().destroy();
        // Destroy, then idle: the queued ads are taken, but none is shown and no event is
        // reported.
        idle();
        assertTrue(VivoBannerAd.QUEUE.isEmpty());
        assertTrue(VivoInterstitialAd.QUEUE.isEmpty());
        assertNull(latestAlert());
        assertTrue(events().isEmpty());
    }

    @Test
    public void bannerFailedLoadOnlyLogsAndNextShowLoads() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        AdManager.post_show_banner(0, 0);
        idle();
        assertTrue(events().isEmpty());
        // A failed banner load only logs; since the failure clears the held banner, the next show
        // loads the queued ad.
        assertTrue(logs("BannerAD").get(logs("BannerAD").size() - 1).startsWith("onAdFailed"));
        VivoBannerAd.QUEUE.add("banner ad");
        AdManager.post_show_banner(0, 0);
        idle();
        assertNotNull(findText(content, "banner ad"));
    }
}
