/*
 * Opens the shop through AdManager.post_show_shop and checks its one-second delay, its images, the
 * products its buttons buy and how a second shop replaces the first.
 */
package com.qg.fnxnjy.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vivo.utils.AdManager;

import org.junit.Test;

import java.util.List;

/** The shop over the activity. */
public class ShopTest extends StartedApp {

    /**
     * Counts direct children of the decor view that carry the shop's root id.
     */
    private int shopsShown() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int shops = 0;
        for (int i = 0; i < decor.getChildCount(); i++) {
            shops += decor.getChildAt(i).getId() == R.id.my_shop_root_layout ? 1 : 0;
        }
        return shops;
    }

    @Test
    public void shopOpensAfterASecondAndSellsThroughThePayChannel() {
        RecordingPay pay = new RecordingPay();
        AdManager.onCreate(activity, null, pay);
        AdManager.post_show_shop();
        // Nothing at 999 ms, the shop at 1000.
        idleFor(999);
        assertNull(activity.findViewById(R.id.my_shop_root_layout));
        idleFor(1);
        assertNotNull(activity.findViewById(R.id.my_shop_root_bg).getBackground());
        int[] images = {R.id.shop_item_1, R.id.shop_item_2, R.id.shop_item_3, R.id.item_1_buy, R.id.item_2_buy,
                R.id.item_3_buy, R.id.my_shp_close_btn};
        for (int id : images) {
            assertNotNull(((ImageView) activity.findViewById(id)).getDrawable());
        }
        // The first item's image and the second and third buy buttons map to product_0, product_1
        // and product_2, paid on the main thread.
        activity.findViewById(R.id.shop_item_1).performClick();
        activity.findViewById(R.id.item_2_buy).performClick();
        activity.findViewById(R.id.item_3_buy).performClick();
        assertEquals(List.of("do_pay product_0 on main", "do_pay product_1 on main", "do_pay product_2 on main"), pay.calls);
        // Closing removes the shop from the decor view.
        activity.findViewById(R.id.my_shp_close_btn).performClick();
        assertEquals(0, shopsShown());
    }

    @Test
    public void shopWithoutPayChannelOnlyLogsAndASecondShopReplacesTheFirst() {
        AdManager.post_show_shop();
        idleFor(1000);
        activity.findViewById(R.id.shop_item_2).performClick();
        // With no pay channel, a click only logs the item.
        assertTrue(logs("ShowShop_long").contains("物品 2 被点击"));
        View first = activity.findViewById(R.id.my_shop_root_layout);
        AdManager.post_show_shop();
        idleFor(1000);
        assertEquals(1, shopsShown());
        // A second shop leaves one shop shown, with the first detached.
        assertNull(first.getParent());
    }
}
