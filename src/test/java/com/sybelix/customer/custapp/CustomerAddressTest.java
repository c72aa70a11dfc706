/*
 * Robolectric tests for receiving addresses, with the main looper paused and a shared CustomerArea
 * server that most tests reset first. They add an address through region wheels, the city page and
 * the map's place list, and check the city page, address choice when committing an order, an empty
 * choice page, and the address book's default, edit and delete actions. Each next page is built by
 * hand from the intent the previous page started, and results are handed back with receiveResult,
 * so pages are chained in the order a user would see them. The helpers text and row search view
 * trees for a shown string. The last test works on the local database alone.
 */
package com.sybelix.customer.custapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.JsonObject;
import com.sybelix.customer.R;
import com.sybelix.customer.data.bean.base.City;
import com.sybelix.customer.data.bean.base.ShoppingCar;
import com.sybelix.customer.data.bean.table.ReceiveAddressDetail;
import com.sybelix.customer.ui.activity.EditAddressActivity;
import com.sybelix.customer.ui.activity.MainTabActivity;
import com.sybelix.customer.ui.activity.ManageAddressActivity;
import com.sybelix.customer.ui.activity.ManageReceiveAddressActivity;
import com.sybelix.customer.ui.activity.OrderCommitActivity;
import com.sybelix.customer.ui.activity.address.BaiduMapActivity;
import com.sybelix.customer.ui.activity.address.CitySelectActivity;

import hb.pullrefsesh.view.PullToRefreshListView;

import net.tsz.afinal.db.service.impl.ShoppingCarDBServiceImpl;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import shopserver.customer.CustomerArea;

/**
 * The main looper is paused, so posted work only runs when a test idles it or polls with waitFor.
 */
@RunWith(CustomerRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class CustomerAddressTest {

    /**
     * Shared by all tests in the class. Each test that calls reset clears the server state left by
     * an earlier test.
     */
    static CustomerArea area;

    @BeforeClass
    public static void server() {
        // Reading CustomerRun.AREA before any test also makes sure CustomerRun is loaded first.
        area = CustomerRun.AREA;
    }

    /** The view showing this text. */
    static View text(View view, String text) {
        // Matching uses exact equality of the whole text. For example, a Button labelled "Save"
        // matches "Save" but not "Save ".
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The search is depth-first, in child order. It returns the first match, and returns null
        // when no view in the tree matches.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tap(View wheel, int item) {
        ((ViewGroup) wheel).getChildAt(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addressIsAddedWithRegionAndMapPlace() {
        area.reset();
        Context app = RuntimeEnvironment.getApplication();
        CustomerSignedIn.signIn(app);
        CustomerSignedIn.chooseArea(app);
        ActivityController<MainTabActivity> tabs = Robolectric.buildActivity(MainTabActivity.class).setup();
        tabs.get().setCurrentTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        tabs.get().findViewById(R.id.user_id_address).performClick();
        ActivityController<ManageAddressActivity> book = Robolectric.buildActivity(ManageAddressActivity.class,
                shadowOf(tabs.get()).getNextStartedActivity()).setup();
        // Waits until the server has logged the address list request and the page shows its empty
        // view.
        assertTrue(CustomerSignedIn.waitFor(() -> area.orders().calls().contains("freshshop/receiveAddress/get")
                && book.get().findViewById(R.id.emptyView).isShown()));

        book.get().findViewById(R.id.address_id_add).performClick();
        ShadowActivity.IntentForResult toEdit = shadowOf(book.get()).getNextStartedActivityForResult();
        ActivityController<EditAddressActivity> edit = Robolectric.buildActivity(EditAddressActivity.class, toEdit.intent).setup();
        View provinces = edit.get().findViewById(R.id.id_province);
        View cantons = edit.get().findViewById(R.id.id_area);
        // Two provinces are expected, and index 1 picks the second.
        assertTrue(CustomerSignedIn.waitFor(() -> ((ViewGroup) provinces).getChildCount() == 2));
        tap(provinces, 1);
        // 上海市's districts (an earlier page may have left 北京市's two in the wheel)
        assertTrue(CustomerSignedIn.waitFor(() -> !net.tsz.afinal.DBServer.getInstance().getAllCanton(3101).isEmpty()
                && ((ViewGroup) cantons).getChildCount() == 2));
        tap(cantons, 1);
        ((EditText) edit.get().findViewById(R.id.address_id_receiver)).setText("李四");

        // The place on the map: 上海市 is chosen on the city page, then a place the map lists there.
        edit.get().findViewById(R.id.address_id_location).performClick();
        ShadowActivity.IntentForResult toMap = shadowOf(edit.get()).getNextStartedActivityForResult();
        ActivityController<BaiduMapActivity> map = Robolectric.buildActivity(BaiduMapActivity.class, toMap.intent).setup();
        // The map's city button.
        map.get().findViewById(R.id.location_ll).performClick();
        ShadowActivity.IntentForResult toCity = shadowOf(map.get()).getNextStartedActivityForResult();
        ActivityController<CitySelectActivity> city = Robolectric.buildActivity(CitySelectActivity.class, toCity.intent).setup();
        ExpandableListView cities = city.get().findViewById(R.id.expandLV);
        int shanghai = 0;
        java.util.List<Object> rows = new java.util.ArrayList<>();
        // Walks the rows until it finds a City named 上海市. Header rows that are not City objects
        // are skipped, and their labels are collected for the failure message.
        while (shanghai < cities.getCount() && (!(cities.getItemAtPosition(shanghai) instanceof City)
                || !"上海市".equals(((City) cities.getItemAtPosition(shanghai)).getAddressName()))) {
            rows.add(cities.getItemAtPosition(shanghai) instanceof City ? ((City) cities.getItemAtPosition(shanghai)).getAddressName() : cities.getItemAtPosition(shanghai));
            shanghai++;
        }
        // If no such city exists, the index ends at getCount and the message lists every row that
        // was passed.
        assertTrue("the city page lists " + rows, shanghai < cities.getCount());
        // The child view is taken at the same index as the position, which holds only while the
        // list is not scrolled.
        cities.performItemClick(cities.getChildAt(shanghai), shanghai, 0);
        // The city page's result is handed to the map page by hand, since nothing here delivers
        // results between built activities.
        shadowOf(map.get()).receiveResult(toCity.intent, Activity.RESULT_OK, shadowOf(city.get()).getResultIntent());
        ListView places = map.get().findViewById(R.id.listView);
        // Waits for exactly two places, with the first place's address matching this text.
        assertTrue(CustomerSignedIn.waitFor(() -> places.getAdapter().getCount() == 2
                && "上海市徐汇区徐汇路2号".equals(((PoiInfo) places.getAdapter().getItem(0)).address)));
        places.performItemClick(places.getChildAt(0), 0, 0);
        assertTrue(CustomerSignedIn.waitFor(() -> map.get().isFinishing()));
        // The map page's result is handed to the edit page once the map has finished.
        shadowOf(edit.get()).receiveResult(toMap.intent, Activity.RESULT_OK, shadowOf(map.get()).getResultIntent());
        ((EditText) edit.get().findViewById(R.id.receive_details)).setText("3单元501");

        // A phone number too short is refused before anything is sent.
        ((EditText) edit.get().findViewById(R.id.receiver_phone)).setText("139000");
        // This save uses performClick, because it only checks the refusal. The save below is
        // tapped at its place after a size check.
        text(edit.get().getWindow().getDecorView(), edit.get().getString(R.string.address_save)).performClick();
        assertEquals("号码格式不正确", ShadowToast.getTextOfLatestToast());
        // The short number must stop the save before any add request reaches the server.
        assertFalse(area.orders().calls().contains("freshshop/receiveAddress/add"));
        ((EditText) edit.get().findViewById(R.id.receiver_phone)).setText("13900000003");
        View save = text(edit.get().getWindow().getDecorView(), edit.get().getString(R.string.address_save));
        assertTrue(com.sybelix.customer.yststore.StoreRun.fingerSized(save));
        CustomerWordsTest.tap(save);
        assertTrue(CustomerSignedIn.waitFor(() -> edit.get().isFinishing()));
        // Index 0 is the first address the server stored for this token, which after the reset is
        // the one just saved.
        JsonObject saved = area.orders().addresses(CustomerSignedIn.TOKEN).get(0).getAsJsonObject();
        assertEquals("310104", saved.get("cantonId").getAsString());
        // The complete address ends with the details typed into the form.
        assertEquals("上海市徐汇区徐汇路小区3单元501", saved.get("completeAddress").getAsString());
        // No result data is passed back. The book is expected to reload its list and show the new
        // receiver.
        shadowOf(book.get()).receiveResult(toEdit.intent, Activity.RESULT_OK, null);
        assertTrue(CustomerSignedIn.waitFor(() -> CustomerStartTest.visibleText(book.get().getWindow().getDecorView()).contains("李四")));
        // Printed for the test log only; nothing is asserted on it.
        System.out.println("Address book shows: " + CustomerStartTest.visibleText(book.get().getWindow().getDecorView()));
    }

    /** A new user, with no area stored yet, finds the served cities under their letters on the map's city page. */
    @Test
    public void cityPageListsTheServedCitiesBeforeAnyIsStored() {
        area.reset();
        CitySelectActivity page = CustomerRun.open(CitySelectActivity.class, new Intent());
        ExpandableListView cities = page.findViewById(R.id.expandLV);
        // Four rows are expected: two letter headers, each followed by its one city.
        assertTrue(CustomerSignedIn.waitFor(() -> cities.getChildCount() == 4));
        assertEquals(java.util.List.of("B", "北京市", "S", "上海市"), CustomerStartTest.visibleText(cities));
        // Child 3 is the 上海市 row, following the order checked just above.
        View shanghai = cities.getChildAt(3);
        assertTrue(com.sybelix.customer.yststore.StoreRun.fingerSized(shanghai));
        CustomerWordsTest.tap(shanghai);
        assertTrue(CustomerSignedIn.waitFor(page::isFinishing));
        // The result intent carries the chosen City under EXTRA_CITY.
        assertEquals("上海市", ((City) shadowOf(page).getResultIntent().getSerializableExtra(CitySelectActivity.EXTRA_CITY)).getAddressName());
    }

    @Test
    public void orderTakesAnAddressOfTheChosenDistrictOnly() {
        area.reset();
        Context app = RuntimeEnvironment.getApplication();
        CustomerSignedIn.signIn(app);
        CustomerSignedIn.chooseArea(app);
        // Two addresses are stored, in different provinces, cities and districts.
        area.orders().addAddress(CustomerSignedIn.TOKEN, "王五", "13900000004", 31, 3101, 310104, "徐汇路2号");
        area.orders().addAddress(CustomerSignedIn.TOKEN, "张三", "13800000001", 11, 1101, 110105, "朝阳路1号");
        ShoppingCar car = new ShoppingCar();
        car.setProductId("1001");
        car.setName("桶装饮用水 18.9L");
        car.setPrice("18.0");
        car.setPromotePrice("15.0");
        car.setNumber(1);
        car.setPackageSize("1");
        car.setChecked(true);
        // A single cart line is stored in the local database, so the cart tab has something to
        // commit.
        ShoppingCarDBServiceImpl.getInstance().insertProductCar(car);
        ActivityController<MainTabActivity> tabs = Robolectric.buildActivity(MainTabActivity.class).setup();
        tabs.get().setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        tabs.get().findViewById(R.id.car_id_commit).performClick();
        ActivityController<OrderCommitActivity> commit = Robolectric.buildActivity(OrderCommitActivity.class,
                shadowOf(tabs.get()).getNextStartedActivity()).setup();
        // The default address is in another district: nothing is chosen and the order can't be sent.
        TextView addressShown = commit.get().findViewById(R.id.order_commit_id_add_default_address);
        TextView receiver = commit.get().findViewById(R.id.order_commit_id_receiver);
        // The sum of both lengths is positive once either text view has any text, which shows the
        // page has filled in its address state.
        assertTrue(CustomerSignedIn.waitFor(() -> addressShown.length() + receiver.length() > 0));
        assertFalse(commit.get().findViewById(R.id.order_commit_id_commit).isEnabled());

        commit.get().findViewById(R.id.order_commit_id_show_address).performClick();
        ShadowActivity.IntentForResult toChoose = shadowOf(commit.get()).getNextStartedActivityForResult();
        ActivityController<ManageReceiveAddressActivity> choose = Robolectric.buildActivity(ManageReceiveAddressActivity.class,
                toChoose.intent).setup();
        ListView list = ((PullToRefreshListView) choose.get().findViewById(R.id.order_address_lv)).getRefreshableView();
        // The list's adapter may not exist yet, so it is checked for null before its count.
        assertTrue(CustomerSignedIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        // The addresses of the chosen district come first.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(choose.get().isFinishing());
        shadowOf(commit.get()).receiveResult(toChoose.intent, Activity.RESULT_OK, shadowOf(choose.get()).getResultIntent());
        // The activity is resumed after the result is handed back, so the page acts on the choice.
        commit.resume();
        assertTrue(CustomerSignedIn.waitFor(() -> commit.get().findViewById(R.id.order_commit_id_commit).isEnabled()));
        assertEquals("张三", ((TextView) commit.get().findViewById(R.id.order_commit_id_receiver)).getText().toString());
    }

    /** With no address at first, the one the user then adds shows on the choice page when it comes back. */
    @Test
    public void addressAddedFromAnEmptyChoiceShows() {
        area.reset();
        Context app = RuntimeEnvironment.getApplication();
        CustomerSignedIn.signIn(app);
        CustomerSignedIn.chooseArea(app);
        ActivityController<ManageReceiveAddressActivity> choose = Robolectric.buildActivity(ManageReceiveAddressActivity.class,
                new Intent()).setup();
        PullToRefreshListView list = choose.get().findViewById(R.id.order_address_lv);
        // In the empty state the list is hidden and the nothing view is shown.
        assertTrue(CustomerSignedIn.waitFor(() -> !list.isShown() && choose.get().findViewById(R.id.order_address_id_nothing).isShown()));
        area.orders().addAddress(CustomerSignedIn.TOKEN, "张三", "13800000001", 11, 1101, 110105, "朝阳路1号");
        // The address is added on the server after the page has loaded, and pausing then resuming
        // the page must make it load again.
        choose.pause().resume();
        assertTrue(CustomerSignedIn.waitFor(() -> list.isShown() && CustomerStartTest.visibleText(list).contains("张三")));
    }

    /** The row of the address book showing this receiver. */
    private static View row(ListView list, String receiver) {
        // Only the list's current child views are searched, which are the rows laid out on screen.
        // The method returns null when none shows the receiver, and the delete check below relies
        // on that.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), receiver) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void addressBookSetsTheDefaultEditsAndDeletes() {
        area.reset();
        Context app = RuntimeEnvironment.getApplication();
        CustomerSignedIn.signIn(app);
        area.orders().addAddress(CustomerSignedIn.TOKEN, "张三", "13800000001", 11, 1101, 110105, "朝阳路1号");
        // This overload also stores a community, a map place and coordinates, and the edit below
        // must leave them untouched.
        area.orders().addAddress(CustomerSignedIn.TOKEN, "王五", "13900000004", 11, 1101, 110105, "3单元501",
                "朝阳路小区", "北京市朝阳区朝阳路1号", 39.92, 116.46);
        ActivityController<MainTabActivity> tabs = CustomerRun.userTab();
        tabs.get().findViewById(R.id.user_id_address).performClick();
        ManageAddressActivity book = CustomerRun.open(ManageAddressActivity.class, CustomerRun.next(tabs.get(), ManageAddressActivity.class));
        ListView list = ((PullToRefreshListView) book.findViewById(R.id.pullRefeshLv)).getRefreshableView();
        assertTrue(CustomerSignedIn.waitFor(() -> row(list, "王五") != null));
        // The default mark has a size and its words beside it; a tap on the words makes the address the default.
        View mark = row(list, "王五").findViewById(R.id.cbAddress);
        assertTrue(mark.getWidth() > 0 && mark.getHeight() > 0);
        View words = text(row(list, "王五"), book.getString(R.string.setting_default_address));
        // The words must sit directly inside the cbAddressClick view, so a tap on the words
        // reaches that view.
        assertTrue(words.isShown() && ((View) words.getParent()).getId() == R.id.cbAddressClick);
        CustomerWordsTest.tap(words);
        // Index 1 is expected to be the second address added, which now carries the default flag.
        assertTrue(CustomerSignedIn.waitFor(() -> area.orders().addresses(CustomerSignedIn.TOKEN).get(1).getAsJsonObject().get("defaultFlag").getAsBoolean()));

        CustomerSignedIn.clickable(row(list, "王五"), R.id.tvEdit).performClick();
        EditAddressActivity edit = CustomerRun.open(EditAddressActivity.class, shadowOf(book).getNextStartedActivityForResult().intent);
        // Typed and saved once the page has filled in the address and chosen its region on its wheels.
        assertTrue(CustomerSignedIn.waitFor(() -> ((ViewGroup) edit.findViewById(R.id.id_area)).getChildCount() == 2));
        ((EditText) edit.findViewById(R.id.address_id_receiver)).setText("王六");
        text(edit.getWindow().getDecorView(), edit.getString(R.string.address_save)).performClick();
        assertTrue(CustomerSignedIn.waitFor(edit::isFinishing));
        JsonObject edited = area.orders().addresses(CustomerSignedIn.TOKEN).get(1).getAsJsonObject();
        assertEquals("王六", edited.get("receiverName").getAsString());
        // The new name leaves the address's place on the map as it was.
        assertEquals("北京市朝阳区朝阳路1号", edited.get("addressDetail").getAsString());
        assertEquals("北京市朝阳区朝阳路小区3单元501", edited.get("completeAddress").getAsString());
        // The latitude is compared with a 1e-9 tolerance, so any change from 39.92 fails.
        assertEquals(39.92, edited.get("lat").getAsDouble(), 1e-9);

        CustomerSignedIn.clickable(row(list, "张三"), R.id.tvDel).performClick();
        // The question reads dark on the dialog's light face.
        TextView question = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.desc);
        android.graphics.drawable.Drawable face = ((View) question.getParent()).getBackground();
        // The background must be a ColorDrawable. For example, a white face of luminance 1.0 with
        // text of luminance 0.2 gives 0.8, which passes, while a gradient background fails the
        // instanceof check.
        assertTrue(face instanceof android.graphics.drawable.ColorDrawable && android.graphics.Color.luminance(((android.graphics.drawable.ColorDrawable) face).getColor())
                - android.graphics.Color.luminance(question.getCurrentTextColor()) > 0.5);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.sureBtn).performClick();
        // Waits until no laid-out row shows the deleted receiver, then checks that one address is
        // left on the server.
        assertTrue(CustomerSignedIn.waitFor(() -> row(list, "张三") == null));
        assertEquals(1, area.orders().addresses(CustomerSignedIn.TOKEN).size());
    }

    /** With no stored address marked default (as the first time), the one made the default is stored as such. */
    @Test
    public void defaultIsStoredWhenNoneWasBefore() {
        // This test works only on the local database and does not reset the server.
        java.util.List<ReceiveAddressDetail> stored = new java.util.ArrayList<>();
        for (String name : new String[] {"张三", "王五"}) {
            ReceiveAddressDetail a = new ReceiveAddressDetail();
            // Ids come from the list size, so the two records get address ids 1 and 2 and receiver
            // ids 11 and 12.
            a.setAddressId(stored.size() + 1);
            a.setReceiverId(stored.size() + 11);
            a.setReceiverName(name);
            stored.add(a);
        }
        net.tsz.afinal.DBServer.getInstance().syncAddressListData(stored);
        // The default is set on the second record after the sync, and is then read back by the
        // receiver's name.
        net.tsz.afinal.DBServer.getInstance().setDefaultAddress(stored.get(1));
        assertEquals("王五", net.tsz.afinal.DBServer.getInstance().getDefaultAddress().getReceiverName());
    }
}
