package com.melnevik.ec.ui.fragment.home;

import static org.junit.Assert.assertTrue;

import com.melnevik.ec.data.entity.home.OpenParamData;
import com.melnevik.ec.ui.fragment.MainFragment;
import com.melnevik.ec.ui.fragment.goods.GoodsDetailFragment;
import com.melnevik.ec.ui.fragment.login.AccountSteps;
import com.melnevik.ec.ui.fragment.login.YstLoginFragment;
import com.sybelix.customer.yststore.EnterActivity;
import com.sybelix.customer.yststore.StoreRun;

import app.home.HomeJump;
import app.util.PrefsUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: the home router opens the page of each open type; a page that needs login asks for it. */
@RunWith(RobolectricTestRunner.class)
public class HomeJumpTest {

    @BeforeClass
    public static void server() {
        AccountSteps.server();
    }

    @Test
    public void openTypeOpensItsPageAndNeedLoginAsksForLogin() {
        StoreRun.freshInstall();
        PrefsUtil.putBoolean2("first_start", true);
        PrefsUtil.putBoolean2("show_guide", true);
        EnterActivity activity = StoreRun.launch().get();
        assertTrue(StoreRun.waitUntil(() -> StoreRun.top(activity) instanceof MainFragment));
        MainFragment main = (MainFragment) StoreRun.top(activity);

        OpenParamData goods = new OpenParamData();
        goods.setCommodityId("C100");
        HomeJump.builder(main).openType("GOODS").openParam(goods).open();
        assertTrue(StoreRun.waitUntil(() -> StoreRun.top(activity) instanceof GoodsDetailFragment));
        ((GoodsDetailFragment) StoreRun.top(activity)).pop();
        StoreRun.idle();

        OpenParamData card = new OpenParamData();
        card.setNeedLogin(true);
        HomeJump.builder(main).openType("CARD").openParam(card).open();
        assertTrue(StoreRun.waitUntil(() -> StoreRun.top(activity) instanceof YstLoginFragment));
    }
}
