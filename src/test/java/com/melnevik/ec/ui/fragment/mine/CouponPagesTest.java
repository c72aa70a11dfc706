package com.melnevik.ec.ui.fragment.mine;

import static com.melnevik.ec.ui.fragment.login.AccountSteps.open;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.tap;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.view;
import static com.melnevik.ec.ui.fragment.login.AccountSteps.waitForTop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.data.entity.CouponFloor;
import com.melnevik.ec.dialog.OneBtnAlertDialog;
import com.melnevik.ec.ui.fragment.coupon.GetCouponFragment;
import com.melnevik.ec.ui.fragment.goods.BrowseSteps;
import com.melnevik.ec.ui.fragment.goods.CouponGoodsListFragment;
import com.melnevik.ec.ui.fragment.MainFragment;
import com.melnevik.ec.ui.fragment.login.AccountSteps;
import com.melnevik.ec.ui.fragment.shoppingcart.BuySteps;
import com.melnevik.ec.ui.view.BottomBar;
import com.sybelix.customer.yststore.StoreRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.res.ResourceIds;

/**
 * Job 6: a coupon received on the coupon page is in the member's unused coupons and counted on
 * the mine page, and the goods list of a coupon shows the goods it can be used on.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponPagesTest {

    @BeforeClass
    public static void server() {
        AccountSteps.server();
    }

    @Test
    public void receivedCouponsAreListedAsUnused() throws Exception {
        FragmentActivity activity = BuySteps.mainWithShopper();
        open(activity, GetCouponFragment.newInstance("CA1"));
        GetCouponFragment get = waitForTop(activity, GetCouponFragment.class);
        // the countdown in one row, each number before its unit; each prize's amount after its currency; Get now on red
        android.view.View timer = view(get, ResourceIds.view_timer);
        assertTrue(StoreRun.waitUntil(() -> timer.isShown() && ((Button) view(get, ResourceIds.btn_get_coupon)).isEnabled()
                && ((androidx.recyclerview.widget.RecyclerView) view(get, ResourceIds.recycler_view)).getChildCount() > 0));
        assertEquals(java.util.List.of("Ends in", "Day", "Hour", "Minute", "Second"),
                StoreRun.visibleText(timer).stream().filter(t -> !t.matches("\\d+")).collect(java.util.stream.Collectors.toList()));
        assertEquals(timer.findViewById(ResourceIds.tv_day).getTop(), timer.findViewById(ResourceIds.tv_second).getTop());
        android.view.View prize = ((androidx.recyclerview.widget.RecyclerView) view(get, ResourceIds.recycler_view)).getChildAt(0);
        assertEquals(java.util.List.of("¥", "5"), StoreRun.visibleText(prize).subList(0, 2));
        assertEquals(prize.findViewById(ResourceIds.tv_symbol).getTop(), prize.findViewById(ResourceIds.tv_money).getTop());
        assertEquals(0xFFE60012, ((android.graphics.drawable.GradientDrawable) view(get, ResourceIds.btn_get_coupon).getBackground().getCurrent())
                .getColor().getDefaultColor());
        tap(get, ResourceIds.btn_get_coupon);
        assertTrue(StoreRun.waitUntil(() -> unused() == 3));

        assertTrue(StoreRun.waitUntil(() -> BuySteps.shownDialog(get.getChildFragmentManager(), OneBtnAlertDialog.class) != null));
        assertTrue(StoreRun.screenText(activity).contains("The coupons are in your wallet."));
        BuySteps.shownDialog(get.getChildFragmentManager(), OneBtnAlertDialog.class).dismiss();
        // taken a second time: the dialog says why, and its button goes shopping
        StoreRun.idle();
        android.view.View button = view(get, ResourceIds.btn_get_coupon);
        // the page scrolls: the button is below the header picture and the prizes
        ((android.view.View) button.getParent().getParent()).scrollTo(0, button.getTop());
        StoreRun.idle();
        StoreRun.tapAt(button);
        assertTrue(StoreRun.waitUntil(() -> StoreRun.screenText(activity).containsAll(java.util.List.of(
                "Could not get the coupon", "You have already received the coupons of this activity.", "Go shopping"))));
        assertEquals(3, unused());
        StoreRun.tapAt(BuySteps.shownDialog(get.getChildFragmentManager(), OneBtnAlertDialog.class).getDialog().findViewById(ResourceIds.tv_positive));

        // the mine tab counts them: the seed member's unused coupon and the two received
        MainFragment main = waitForTop(activity, MainFragment.class);
        ((BottomBar) main.getView().findViewById(ResourceIds.bottomBar)).getItem(4).performClick();
        TextView count = main.getView().findViewById(ResourceIds.tv_coupon_num);
        assertTrue(StoreRun.waitUntil(() -> count.isShown() && "3".contentEquals(count.getText())));

        open(activity, MyCouponItemFragment.newInstance("N"));
        MyCouponItemFragment coupons = waitForTop(activity, MyCouponItemFragment.class);
        assertTrue(StoreRun.waitUntil(() -> floors(coupons) == 3));

        open(activity, CouponGoodsListFragment.newInstance("T1"));
        CouponGoodsListFragment goods = waitForTop(activity, CouponGoodsListFragment.class);
        androidx.recyclerview.widget.RecyclerView list = view(goods, ResourceIds.recycler_view);
        assertTrue(StoreRun.waitUntil(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 4));
        // each goods cell: its picture over the name, spec, price and marked price
        assertTrue(StoreRun.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null));
        android.view.View cell = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(java.util.List.of(" Spring water 18.9L", "Spec: 18.9L", "¥25.00", "¥30.00"), StoreRun.visibleText(cell));
        assertTrue(cell.findViewById(ResourceIds.iv_goods).getBottom() <= cell.findViewById(ResourceIds.tv_goods).getTop());
    }

    private static int unused() {
        try {
            return BrowseSteps.call("POST", "ecu-mall/userCoupon/v1/getUserCouponByStatus", app.core.AppContext.getSession(),
                    "{\"couponType\":\"N\",\"pageIndex\":1,\"pageSize\":10}").getAsJsonArray().size();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static int floors(MyCouponItemFragment page) {
        if (page.recyclerView == null || page.recyclerView.getAdapter() == null) {
            return 0;
        }
        int count = 0;
        for (Object node : ((BaseQuickAdapter) page.recyclerView.getAdapter()).getData()) {
            if (node instanceof CouponFloor) {
                count++;
            }
        }
        return count;
    }
}
