/*
 * Turns Android layout resource ids into data binding objects for this module's layouts. A layout
 * id first becomes a dense local id from 1 to 58 through resourceToLocalId. That number picks a
 * factory method, and a switch case there checks the root view's tag string before building the
 * matching binding class. Two nested holder classes keep the reverse lookups, from tag string to
 * layout id and from BR id to property name, and they fill their tables only on first use. All
 * three tables and both switches must list the same 58 layouts with identical tag strings, or
 * lookups in one direction will disagree with the other.
 */
package com.melnevik.ec;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnevik.ec.databinding.AdapterBuyingAddressBindingImpl;
import com.melnevik.ec.databinding.AdapterBuyingGoodsBindingImpl;
import com.melnevik.ec.databinding.AdapterBuyingOrderConfirmBindingImpl;
import com.melnevik.ec.databinding.AdapterBuyingOrderConfirmGoodsBindingImpl;
import com.melnevik.ec.databinding.AdapterBuyingPaymentBindingImpl;
import com.melnevik.ec.databinding.AdapterBuyingShoppingCartBindingImpl;
import com.melnevik.ec.databinding.AdapterCompanyOrderConfirmBindingImpl;
import com.melnevik.ec.databinding.AdapterCompanyOrderConfirmGoodsBindingImpl;
import com.melnevik.ec.databinding.AdapterCompanyShopCartBindingImpl;
import com.melnevik.ec.databinding.AdapterContractAddressBindingImpl;
import com.melnevik.ec.databinding.AdapterRecommendCardListBindingImpl;
import com.melnevik.ec.databinding.DialogBuyingPaymentBindingImpl;
import com.melnevik.ec.databinding.DialogContractAddressBindingImpl;
import com.melnevik.ec.databinding.DialogContractEndBindingImpl;
import com.melnevik.ec.databinding.FootViewBuyingOrderConfirmBindingImpl;
import com.melnevik.ec.databinding.FootViewCompanyOrderConfirmBindingImpl;
import com.melnevik.ec.databinding.FragmentBuyingAddressManageBindingImpl;
import com.melnevik.ec.databinding.FragmentBuyingChangePwdBindingImpl;
import com.melnevik.ec.databinding.FragmentBuyingForgetPwdBindingImpl;
import com.melnevik.ec.databinding.FragmentBuyingGoodsDetailBindingImpl;
import com.melnevik.ec.databinding.FragmentBuyingHomeBindingImpl;
import com.melnevik.ec.databinding.FragmentBuyingInputAccountBindingImpl;
import com.melnevik.ec.databinding.FragmentBuyingLoginBindingImpl;
import com.melnevik.ec.databinding.FragmentBuyingMainBindingImpl;
import com.melnevik.ec.databinding.FragmentBuyingMineBindingImpl;
import com.melnevik.ec.databinding.FragmentBuyingModifyAddressBindingImpl;
import com.melnevik.ec.databinding.FragmentBuyingMyOrderBindingImpl;
import com.melnevik.ec.databinding.FragmentBuyingOrderConfirmBindingImpl;
import com.melnevik.ec.databinding.FragmentBuyingOrderDeliveryBindingImpl;
import com.melnevik.ec.databinding.FragmentBuyingOrderDetailBindingImpl;
import com.melnevik.ec.databinding.FragmentBuyingOrderListBindingImpl;
import com.melnevik.ec.databinding.FragmentBuyingOrderSuccessBindingImpl;
import com.melnevik.ec.databinding.FragmentBuyingSettingBindingImpl;
import com.melnevik.ec.databinding.FragmentBuyingShoppingCartBindingImpl;
import com.melnevik.ec.databinding.FragmentCompanyApplyBindingImpl;
import com.melnevik.ec.databinding.FragmentCompanyBuyCertifyBindingImpl;
import com.melnevik.ec.databinding.FragmentCompanyGoodsDetailBindingImpl;
import com.melnevik.ec.databinding.FragmentCompanyHomeBindingImpl;
import com.melnevik.ec.databinding.FragmentCompanyMainBindingImpl;
import com.melnevik.ec.databinding.FragmentCompanyOrderConfirmBindingImpl;
import com.melnevik.ec.databinding.FragmentCompanyShopCartBindingImpl;
import com.melnevik.ec.databinding.FragmentContentBindingImpl;
import com.melnevik.ec.databinding.FragmentContentDetailBindingImpl;
import com.melnevik.ec.databinding.FragmentContentFooterBindingImpl;
import com.melnevik.ec.databinding.FragmentContentGroupBindingImpl;
import com.melnevik.ec.databinding.FragmentContentGroupItemBindingImpl;
import com.melnevik.ec.databinding.FragmentOaLoginBindingImpl;
import com.melnevik.ec.databinding.FragmentVideoBindingImpl;
import com.melnevik.ec.databinding.HeadBuyingGoodsDetailBindingImpl;
import com.melnevik.ec.databinding.HeadCompanyGoodsDetailBindingImpl;
import com.melnevik.ec.databinding.HeadContentDetailBindingImpl;
import com.melnevik.ec.databinding.HeadViewBuyingOrderConfirmBindingImpl;
import com.melnevik.ec.databinding.HeadViewCompanyHomeBindingImpl;
import com.melnevik.ec.databinding.HeadViewCompanyOrderConfirmBindingImpl;
import com.melnevik.ec.databinding.HeadViewShoppingCartBindingImpl;
import com.melnevik.ec.databinding.ToolbarBindingImpl;
import com.melnevik.ec.databinding.ViewBuyingHomeTabBindingImpl;
import com.melnevik.ec.databinding.ViewCompanyHomeTabBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.res.BR;
import app.res.LayoutRes;

/**
 * The overridden methods are the only entry points. The class keeps no instance state: every table
 * is static, so all instances share the same lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key. getDataBinder
     * reads 0 as "not one of ours", so a layout given local id 0 could never be bound.
     */
    private static final int LAYOUT_ADAPTERBUYINGADDRESS = 1;

    private static final int LAYOUT_ADAPTERBUYINGGOODS = 2;

    private static final int LAYOUT_ADAPTERBUYINGORDERCONFIRM = 3;

    private static final int LAYOUT_ADAPTERBUYINGORDERCONFIRMGOODS = 4;

    private static final int LAYOUT_ADAPTERBUYINGPAYMENT = 5;

    private static final int LAYOUT_ADAPTERBUYINGSHOPPINGCART = 6;

    private static final int LAYOUT_ADAPTERCOMPANYORDERCONFIRM = 7;

    private static final int LAYOUT_ADAPTERCOMPANYORDERCONFIRMGOODS = 8;

    private static final int LAYOUT_ADAPTERCOMPANYSHOPCART = 9;

    private static final int LAYOUT_ADAPTERCONTRACTADDRESS = 10;

    private static final int LAYOUT_ADAPTERRECOMMENDCARDLIST = 11;

    private static final int LAYOUT_DIALOGBUYINGPAYMENT = 12;

    private static final int LAYOUT_DIALOGCONTRACTADDRESS = 13;

    private static final int LAYOUT_DIALOGCONTRACTEND = 14;

    private static final int LAYOUT_FOOTVIEWBUYINGORDERCONFIRM = 15;

    private static final int LAYOUT_FOOTVIEWCOMPANYORDERCONFIRM = 16;

    /**
     * Ids run without gaps in alphabetical order of layout name. Inserting a layout shifts every
     * later id, which is harmless only if the constant, its resourceToLocalId entry and its switch
     * case move together, since the block split in getDataBinder works on the numbers themselves.
     */
    private static final int LAYOUT_FRAGMENTBUYINGADDRESSMANAGE = 17;

    private static final int LAYOUT_FRAGMENTBUYINGCHANGEPWD = 18;

    private static final int LAYOUT_FRAGMENTBUYINGFORGETPWD = 19;

    private static final int LAYOUT_FRAGMENTBUYINGGOODSDETAIL = 20;

    private static final int LAYOUT_FRAGMENTBUYINGHOME = 21;

    private static final int LAYOUT_FRAGMENTBUYINGINPUTACCOUNT = 22;

    private static final int LAYOUT_FRAGMENTBUYINGLOGIN = 23;

    private static final int LAYOUT_FRAGMENTBUYINGMAIN = 24;

    private static final int LAYOUT_FRAGMENTBUYINGMINE = 25;

    private static final int LAYOUT_FRAGMENTBUYINGMODIFYADDRESS = 26;

    private static final int LAYOUT_FRAGMENTBUYINGMYORDER = 27;

    private static final int LAYOUT_FRAGMENTBUYINGORDERCONFIRM = 28;

    private static final int LAYOUT_FRAGMENTBUYINGORDERDELIVERY = 29;

    private static final int LAYOUT_FRAGMENTBUYINGORDERDETAIL = 30;

    private static final int LAYOUT_FRAGMENTBUYINGORDERLIST = 31;

    private static final int LAYOUT_FRAGMENTBUYINGORDERSUCCESS = 32;

    private static final int LAYOUT_FRAGMENTBUYINGSETTING = 33;

    private static final int LAYOUT_FRAGMENTBUYINGSHOPPINGCART = 34;

    private static final int LAYOUT_FRAGMENTCOMPANYAPPLY = 35;

    private static final int LAYOUT_FRAGMENTCOMPANYBUYCERTIFY = 36;

    private static final int LAYOUT_FRAGMENTCOMPANYGOODSDETAIL = 37;

    private static final int LAYOUT_FRAGMENTCOMPANYHOME = 38;

    private static final int LAYOUT_FRAGMENTCOMPANYMAIN = 39;

    private static final int LAYOUT_FRAGMENTCOMPANYORDERCONFIRM = 40;

    private static final int LAYOUT_FRAGMENTCOMPANYSHOPCART = 41;

    private static final int LAYOUT_FRAGMENTCONTENT = 42;

    private static final int LAYOUT_FRAGMENTCONTENTDETAIL = 43;

    private static final int LAYOUT_FRAGMENTCONTENTFOOTER = 44;

    private static final int LAYOUT_FRAGMENTCONTENTGROUP = 45;

    private static final int LAYOUT_FRAGMENTCONTENTGROUPITEM = 46;

    private static final int LAYOUT_FRAGMENTOALOGIN = 47;

    private static final int LAYOUT_FRAGMENTVIDEO = 48;

    private static final int LAYOUT_HEADBUYINGGOODSDETAIL = 49;

    /**
     * Id 50 is the last id handled by createBindingFor1to50, because (50 - 1) / 50 is 0.
     */
    private static final int LAYOUT_HEADCOMPANYGOODSDETAIL = 50;

    /**
     * Id 51 is the first id sent to createBindingFor51to58, because (51 - 1) / 50 is 1.
     */
    private static final int LAYOUT_HEADCONTENTDETAIL = 51;

    private static final int LAYOUT_HEADVIEWBUYINGORDERCONFIRM = 52;

    private static final int LAYOUT_HEADVIEWCOMPANYHOME = 53;

    private static final int LAYOUT_HEADVIEWCOMPANYORDERCONFIRM = 54;

    private static final int LAYOUT_HEADVIEWSHOPPINGCART = 55;

    private static final int LAYOUT_TOOLBAR = 56;

    private static final int LAYOUT_VIEWBUYINGHOMETAB = 57;

    /**
     * 58 is the highest id, and it matches the capacity given to both the SparseIntArray and the
     * HashMap. Ids 59 to 100 would still land in block 1, but each needs its own case in
     * createBindingFor51to58, or that switch returns null.
     */
    private static final int LAYOUT_VIEWCOMPANYHOMETAB = 58;

    /**
     * Maps a layout resource id (key) to its local id (value). The static initializer below fills
     * it once, when the class loads, before any method can read it.
     */
    private static final SparseIntArray resourceToLocalId = new SparseIntArray(58);
    static {
        // Example: a view inflated from adapter_buying_address gets local id 1 here. A later put
        // with an equal key would replace the earlier value, so each LayoutRes key must be
        // distinct for all 58 layouts to stay reachable.
        resourceToLocalId.put(LayoutRes.adapter_buying_address, LAYOUT_ADAPTERBUYINGADDRESS);
        resourceToLocalId.put(LayoutRes.adapter_buying_goods, LAYOUT_ADAPTERBUYINGGOODS);
        resourceToLocalId.put(LayoutRes.adapter_buying_order_confirm, LAYOUT_ADAPTERBUYINGORDERCONFIRM);
        resourceToLocalId.put(LayoutRes.adapter_buying_order_confirm_goods, LAYOUT_ADAPTERBUYINGORDERCONFIRMGOODS);
        resourceToLocalId.put(LayoutRes.adapter_buying_payment, LAYOUT_ADAPTERBUYINGPAYMENT);
        resourceToLocalId.put(LayoutRes.adapter_buying_shopping_cart, LAYOUT_ADAPTERBUYINGSHOPPINGCART);
        resourceToLocalId.put(LayoutRes.adapter_company_order_confirm, LAYOUT_ADAPTERCOMPANYORDERCONFIRM);
        resourceToLocalId.put(LayoutRes.adapter_company_order_confirm_goods, LAYOUT_ADAPTERCOMPANYORDERCONFIRMGOODS);
        resourceToLocalId.put(LayoutRes.adapter_company_shop_cart, LAYOUT_ADAPTERCOMPANYSHOPCART);
        resourceToLocalId.put(LayoutRes.adapter_contract_address, LAYOUT_ADAPTERCONTRACTADDRESS);
        resourceToLocalId.put(LayoutRes.adapter_recommend_card_list, LAYOUT_ADAPTERRECOMMENDCARDLIST);
        resourceToLocalId.put(LayoutRes.dialog_buying_payment, LAYOUT_DIALOGBUYINGPAYMENT);
        resourceToLocalId.put(LayoutRes.dialog_contract_address, LAYOUT_DIALOGCONTRACTADDRESS);
        resourceToLocalId.put(LayoutRes.dialog_contract_end, LAYOUT_DIALOGCONTRACTEND);
        resourceToLocalId.put(LayoutRes.foot_view_buying_order_confirm, LAYOUT_FOOTVIEWBUYINGORDERCONFIRM);
        resourceToLocalId.put(LayoutRes.foot_view_company_order_confirm, LAYOUT_FOOTVIEWCOMPANYORDERCONFIRM);
        resourceToLocalId.put(LayoutRes.fragment_buying_address_manage, LAYOUT_FRAGMENTBUYINGADDRESSMANAGE);
        resourceToLocalId.put(LayoutRes.fragment_buying_change_pwd, LAYOUT_FRAGMENTBUYINGCHANGEPWD);
        resourceToLocalId.put(LayoutRes.fragment_buying_forget_pwd, LAYOUT_FRAGMENTBUYINGFORGETPWD);
        resourceToLocalId.put(LayoutRes.fragment_buying_goods_detail, LAYOUT_FRAGMENTBUYINGGOODSDETAIL);
        resourceToLocalId.put(LayoutRes.fragment_buying_home, LAYOUT_FRAGMENTBUYINGHOME);
        resourceToLocalId.put(LayoutRes.fragment_buying_input_account, LAYOUT_FRAGMENTBUYINGINPUTACCOUNT);
        resourceToLocalId.put(LayoutRes.fragment_buying_login, LAYOUT_FRAGMENTBUYINGLOGIN);
        resourceToLocalId.put(LayoutRes.fragment_buying_main, LAYOUT_FRAGMENTBUYINGMAIN);
        resourceToLocalId.put(LayoutRes.fragment_buying_mine, LAYOUT_FRAGMENTBUYINGMINE);
        resourceToLocalId.put(LayoutRes.fragment_buying_modify_address, LAYOUT_FRAGMENTBUYINGMODIFYADDRESS);
        resourceToLocalId.put(LayoutRes.fragment_buying_my_order, LAYOUT_FRAGMENTBUYINGMYORDER);
        resourceToLocalId.put(LayoutRes.fragment_buying_order_confirm, LAYOUT_FRAGMENTBUYINGORDERCONFIRM);
        resourceToLocalId.put(LayoutRes.fragment_buying_order_delivery, LAYOUT_FRAGMENTBUYINGORDERDELIVERY);
        resourceToLocalId.put(LayoutRes.fragment_buying_order_detail, LAYOUT_FRAGMENTBUYINGORDERDETAIL);
        resourceToLocalId.put(LayoutRes.fragment_buying_order_list, LAYOUT_FRAGMENTBUYINGORDERLIST);
        resourceToLocalId.put(LayoutRes.fragment_buying_order_success, LAYOUT_FRAGMENTBUYINGORDERSUCCESS);
        resourceToLocalId.put(LayoutRes.fragment_buying_setting, LAYOUT_FRAGMENTBUYINGSETTING);
        resourceToLocalId.put(LayoutRes.fragment_buying_shopping_cart, LAYOUT_FRAGMENTBUYINGSHOPPINGCART);
        resourceToLocalId.put(LayoutRes.fragment_company_apply, LAYOUT_FRAGMENTCOMPANYAPPLY);
        resourceToLocalId.put(LayoutRes.fragment_company_buy_certify, LAYOUT_FRAGMENTCOMPANYBUYCERTIFY);
        resourceToLocalId.put(LayoutRes.fragment_company_goods_detail, LAYOUT_FRAGMENTCOMPANYGOODSDETAIL);
        resourceToLocalId.put(LayoutRes.fragment_company_home, LAYOUT_FRAGMENTCOMPANYHOME);
        resourceToLocalId.put(LayoutRes.fragment_company_main, LAYOUT_FRAGMENTCOMPANYMAIN);
        resourceToLocalId.put(LayoutRes.fragment_company_order_confirm, LAYOUT_FRAGMENTCOMPANYORDERCONFIRM);
        resourceToLocalId.put(LayoutRes.fragment_company_shop_cart, LAYOUT_FRAGMENTCOMPANYSHOPCART);
        // The five content layouts take ids 42 to 46, all inside the first block of 50.
        resourceToLocalId.put(LayoutRes.fragment_content, LAYOUT_FRAGMENTCONTENT);
        resourceToLocalId.put(LayoutRes.fragment_content_detail, LAYOUT_FRAGMENTCONTENTDETAIL);
        resourceToLocalId.put(LayoutRes.fragment_content_footer, LAYOUT_FRAGMENTCONTENTFOOTER);
        resourceToLocalId.put(LayoutRes.fragment_content_group, LAYOUT_FRAGMENTCONTENTGROUP);
        resourceToLocalId.put(LayoutRes.fragment_content_group_item, LAYOUT_FRAGMENTCONTENTGROUPITEM);
        resourceToLocalId.put(LayoutRes.fragment_oa_login, LAYOUT_FRAGMENTOALOGIN);
        resourceToLocalId.put(LayoutRes.fragment_video, LAYOUT_FRAGMENTVIDEO);
        resourceToLocalId.put(LayoutRes.head_buying_goods_detail, LAYOUT_HEADBUYINGGOODSDETAIL);
        resourceToLocalId.put(LayoutRes.head_company_goods_detail, LAYOUT_HEADCOMPANYGOODSDETAIL);
        resourceToLocalId.put(LayoutRes.head_content_detail, LAYOUT_HEADCONTENTDETAIL);
        resourceToLocalId.put(LayoutRes.head_view_buying_order_confirm, LAYOUT_HEADVIEWBUYINGORDERCONFIRM);
        resourceToLocalId.put(LayoutRes.head_view_company_home, LAYOUT_HEADVIEWCOMPANYHOME);
        resourceToLocalId.put(LayoutRes.head_view_company_order_confirm, LAYOUT_HEADVIEWCOMPANYORDERCONFIRM);
        resourceToLocalId.put(LayoutRes.head_view_shopping_cart, LAYOUT_HEADVIEWSHOPPINGCART);
        // LayoutRes.toolbar maps to 56, so a toolbar view is routed to createBindingFor51to58 and
        // becomes a ToolbarBindingImpl.
        resourceToLocalId.put(LayoutRes.toolbar, LAYOUT_TOOLBAR);
        resourceToLocalId.put(LayoutRes.view_buying_home_tab, LAYOUT_VIEWBUYINGHOMETAB);
        resourceToLocalId.put(LayoutRes.view_company_home_tab, LAYOUT_VIEWCOMPANYHOMETAB);
    }

    /**
     * Builds a fresh two-element list on every call, with new instances of the mapper from the
     * androidx base adapters package and the one from com.chad.library. The list is raw and
     * nothing is cached, so repeated calls return separate objects.
     */
    @Override
    public List collectDependencies() {
        ArrayList result = new ArrayList(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        return result;
    }

    /**
     * Returns null for any layout id missing from resourceToLocalId. For a known layout, it throws
     * RuntimeException when the root view has no tag. Otherwise it hands the tag to one of two
     * factory methods, which build the binding or reject a mismatched tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get yields 0 for an unknown layout id. A layout from outside this table
        // therefore skips the tag check and simply gets null.
        int localizedLayoutId = resourceToLocalId.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read once here and passed down, so both factories compare the same value.
            // Null is rejected before dispatch, so the factories only see non-null tags.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Local ids are handled in groups of 50, one factory method per group
            switch((localizedLayoutId - 1) / 50) {
                // Worked example: fragment_video has local id 48, and (48 - 1) / 50 is 0, so it is
                // built by createBindingFor1to50. view_company_home_tab is 58, and 57 / 50 is 1,
                // so it goes to the next case.
                case 0:  {
                    return createBindingFor1to50(component, view, localizedLayoutId, tag);
                }
                // Block 1 covers local ids 51 to 100, but only 51 to 58 exist in the table.
                case 1:  {
                    return createBindingFor51to58(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached for unknown layouts. It would also be reached for a local id in a block above 1,
        // since this switch has no default.
        return null;
    }

    /**
     * Returns null when the array is null or empty. For a known layout, only views[0] must carry a
     * tag, else it throws RuntimeException. Whatever the input, no binding is built from several
     * root views here: every path ends in null or an exception.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view form. An unknown layout skips the tag check and goes
        // straight to the final null.
        int localizedLayoutId = resourceToLocalId.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached both for unknown layouts and for known layouts whose first view is tagged.
        return null;
    }

    /**
     * Each case calls equals on the expected string literal, so a null tag or one of another type,
     * such as an Integer, never matches. Such a tag falls to the IllegalArgumentException naming
     * the layout and the received tag. A match always constructs a new binding, and none are
     * cached.
     */
    private final ViewDataBinding createBindingFor1to50(DataBindingComponent component, View view,
            int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            case  LAYOUT_ADAPTERBUYINGADDRESS: {
                // The expected tag is "layout/" plus the layout name plus "_0", compared exactly.
                // Any other suffix or prefix fails the check.
                if ("layout/adapter_buying_address_0".equals(tag)) {
                    return new AdapterBuyingAddressBindingImpl(component, view);
                }
                // Example: passing the layout id of adapter_buying_address with a view tagged
                // "layout/adapter_buying_goods_0" reaches this throw. The message ends "Received:
                // layout/adapter_buying_goods_0", which shows which layout the view really came
                // from.
                throw new IllegalArgumentException("The tag for adapter_buying_address is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERBUYINGGOODS: {
                if ("layout/adapter_buying_goods_0".equals(tag)) {
                    return new AdapterBuyingGoodsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_buying_goods is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERBUYINGORDERCONFIRM: {
                if ("layout/adapter_buying_order_confirm_0".equals(tag)) {
                    return new AdapterBuyingOrderConfirmBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_buying_order_confirm is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERBUYINGORDERCONFIRMGOODS: {
                if ("layout/adapter_buying_order_confirm_goods_0".equals(tag)) {
                    return new AdapterBuyingOrderConfirmGoodsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_buying_order_confirm_goods is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERBUYINGPAYMENT: {
                if ("layout/adapter_buying_payment_0".equals(tag)) {
                    return new AdapterBuyingPaymentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_buying_payment is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERBUYINGSHOPPINGCART: {
                if ("layout/adapter_buying_shopping_cart_0".equals(tag)) {
                    return new AdapterBuyingShoppingCartBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_buying_shopping_cart is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERCOMPANYORDERCONFIRM: {
                if ("layout/adapter_company_order_confirm_0".equals(tag)) {
                    return new AdapterCompanyOrderConfirmBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_company_order_confirm is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERCOMPANYORDERCONFIRMGOODS: {
                if ("layout/adapter_company_order_confirm_goods_0".equals(tag)) {
                    return new AdapterCompanyOrderConfirmGoodsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_company_order_confirm_goods is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERCOMPANYSHOPCART: {
                if ("layout/adapter_company_shop_cart_0".equals(tag)) {
                    return new AdapterCompanyShopCartBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_company_shop_cart is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERCONTRACTADDRESS: {
                if ("layout/adapter_contract_address_0".equals(tag)) {
                    return new AdapterContractAddressBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_contract_address is invalid. Received: " + tag);
            }
            case  LAYOUT_ADAPTERRECOMMENDCARDLIST: {
                if ("layout/adapter_recommend_card_list_0".equals(tag)) {
                    return new AdapterRecommendCardListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for adapter_recommend_card_list is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGBUYINGPAYMENT: {
                if ("layout/dialog_buying_payment_0".equals(tag)) {
                    return new DialogBuyingPaymentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_buying_payment is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGCONTRACTADDRESS: {
                if ("layout/dialog_contract_address_0".equals(tag)) {
                    return new DialogContractAddressBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_contract_address is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGCONTRACTEND: {
                if ("layout/dialog_contract_end_0".equals(tag)) {
                    return new DialogContractEndBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_contract_end is invalid. Received: " + tag);
            }
            case  LAYOUT_FOOTVIEWBUYINGORDERCONFIRM: {
                if ("layout/foot_view_buying_order_confirm_0".equals(tag)) {
                    return new FootViewBuyingOrderConfirmBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for foot_view_buying_order_confirm is invalid. Received: " + tag);
            }
            case  LAYOUT_FOOTVIEWCOMPANYORDERCONFIRM: {
                if ("layout/foot_view_company_order_confirm_0".equals(tag)) {
                    return new FootViewCompanyOrderConfirmBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for foot_view_company_order_confirm is invalid. Received: " + tag);
            }
            // Ids 17 to 34 are the fragment_buying layouts, all handled by this method.
            case  LAYOUT_FRAGMENTBUYINGADDRESSMANAGE: {
                if ("layout/fragment_buying_address_manage_0".equals(tag)) {
                    return new FragmentBuyingAddressManageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_buying_address_manage is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBUYINGCHANGEPWD: {
                if ("layout/fragment_buying_change_pwd_0".equals(tag)) {
                    return new FragmentBuyingChangePwdBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_buying_change_pwd is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBUYINGFORGETPWD: {
                if ("layout/fragment_buying_forget_pwd_0".equals(tag)) {
                    return new FragmentBuyingForgetPwdBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_buying_forget_pwd is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBUYINGGOODSDETAIL: {
                if ("layout/fragment_buying_goods_detail_0".equals(tag)) {
                    return new FragmentBuyingGoodsDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_buying_goods_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBUYINGHOME: {
                if ("layout/fragment_buying_home_0".equals(tag)) {
                    return new FragmentBuyingHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_buying_home is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBUYINGINPUTACCOUNT: {
                if ("layout/fragment_buying_input_account_0".equals(tag)) {
                    return new FragmentBuyingInputAccountBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_buying_input_account is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBUYINGLOGIN: {
                if ("layout/fragment_buying_login_0".equals(tag)) {
                    return new FragmentBuyingLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_buying_login is invalid. Received: " + tag);
            }
            // Local id 24. A root view tagged "layout/fragment_buying_main_0" yields a
            // FragmentBuyingMainBindingImpl; any other tag throws.
            case  LAYOUT_FRAGMENTBUYINGMAIN: {
                if ("layout/fragment_buying_main_0".equals(tag)) {
                    return new FragmentBuyingMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_buying_main is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBUYINGMINE: {
                if ("layout/fragment_buying_mine_0".equals(tag)) {
                    return new FragmentBuyingMineBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_buying_mine is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBUYINGMODIFYADDRESS: {
                if ("layout/fragment_buying_modify_address_0".equals(tag)) {
                    return new FragmentBuyingModifyAddressBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_buying_modify_address is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBUYINGMYORDER: {
                if ("layout/fragment_buying_my_order_0".equals(tag)) {
                    return new FragmentBuyingMyOrderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_buying_my_order is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBUYINGORDERCONFIRM: {
                if ("layout/fragment_buying_order_confirm_0".equals(tag)) {
                    return new FragmentBuyingOrderConfirmBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_buying_order_confirm is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBUYINGORDERDELIVERY: {
                if ("layout/fragment_buying_order_delivery_0".equals(tag)) {
                    return new FragmentBuyingOrderDeliveryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_buying_order_delivery is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBUYINGORDERDETAIL: {
                if ("layout/fragment_buying_order_detail_0".equals(tag)) {
                    return new FragmentBuyingOrderDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_buying_order_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBUYINGORDERLIST: {
                if ("layout/fragment_buying_order_list_0".equals(tag)) {
                    return new FragmentBuyingOrderListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_buying_order_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBUYINGORDERSUCCESS: {
                if ("layout/fragment_buying_order_success_0".equals(tag)) {
                    return new FragmentBuyingOrderSuccessBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_buying_order_success is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBUYINGSETTING: {
                if ("layout/fragment_buying_setting_0".equals(tag)) {
                    return new FragmentBuyingSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_buying_setting is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBUYINGSHOPPINGCART: {
                if ("layout/fragment_buying_shopping_cart_0".equals(tag)) {
                    return new FragmentBuyingShoppingCartBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_buying_shopping_cart is invalid. Received: " + tag);
            }
            // The fragment_company layouts follow at ids 35 to 41, the same pattern with different
            // tag strings.
            case  LAYOUT_FRAGMENTCOMPANYAPPLY: {
                if ("layout/fragment_company_apply_0".equals(tag)) {
                    return new FragmentCompanyApplyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_company_apply is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCOMPANYBUYCERTIFY: {
                if ("layout/fragment_company_buy_certify_0".equals(tag)) {
                    return new FragmentCompanyBuyCertifyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_company_buy_certify is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCOMPANYGOODSDETAIL: {
                if ("layout/fragment_company_goods_detail_0".equals(tag)) {
                    return new FragmentCompanyGoodsDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_company_goods_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCOMPANYHOME: {
                if ("layout/fragment_company_home_0".equals(tag)) {
                    return new FragmentCompanyHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_company_home is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCOMPANYMAIN: {
                if ("layout/fragment_company_main_0".equals(tag)) {
                    return new FragmentCompanyMainBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_company_main is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCOMPANYORDERCONFIRM: {
                if ("layout/fragment_company_order_confirm_0".equals(tag)) {
                    return new FragmentCompanyOrderConfirmBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_company_order_confirm is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCOMPANYSHOPCART: {
                if ("layout/fragment_company_shop_cart_0".equals(tag)) {
                    return new FragmentCompanyShopCartBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_company_shop_cart is invalid. Received: " + tag);
            }
            // fragment_content is id 42. Its tag "layout/fragment_content_0" must not be confused
            // with "layout/fragment_content_detail_0" (id 43), because equals compares the whole
            // string.
            case  LAYOUT_FRAGMENTCONTENT: {
                if ("layout/fragment_content_0".equals(tag)) {
                    return new FragmentContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_content is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCONTENTDETAIL: {
                if ("layout/fragment_content_detail_0".equals(tag)) {
                    return new FragmentContentDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_content_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCONTENTFOOTER: {
                if ("layout/fragment_content_footer_0".equals(tag)) {
                    return new FragmentContentFooterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_content_footer is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCONTENTGROUP: {
                if ("layout/fragment_content_group_0".equals(tag)) {
                    return new FragmentContentGroupBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_content_group is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCONTENTGROUPITEM: {
                if ("layout/fragment_content_group_item_0".equals(tag)) {
                    return new FragmentContentGroupItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_content_group_item is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTOALOGIN: {
                if ("layout/fragment_oa_login_0".equals(tag)) {
                    return new FragmentOaLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_oa_login is invalid. Received: " + tag);
            }
            // fragment_video, id 48, is the last fragment layout before the head layouts.
            case  LAYOUT_FRAGMENTVIDEO: {
                if ("layout/fragment_video_0".equals(tag)) {
                    return new FragmentVideoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
            }
            case  LAYOUT_HEADBUYINGGOODSDETAIL: {
                if ("layout/head_buying_goods_detail_0".equals(tag)) {
                    return new HeadBuyingGoodsDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for head_buying_goods_detail is invalid. Received: " + tag);
            }
            // Id 50 is the last case in this method. head_content_detail, id 51, lives in
            // createBindingFor51to58 even though its name sorts with these.
            case  LAYOUT_HEADCOMPANYGOODSDETAIL: {
                if ("layout/head_company_goods_detail_0".equals(tag)) {
                    return new HeadCompanyGoodsDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for head_company_goods_detail is invalid. Received: " + tag);
            }
        }
        // Reached only for a local id without a case here. The table's values 1 to 50 all have
        // cases, and getDataBinder returns this null unchanged.
        return null;
    }

    /**
     * Same tag check and construction as createBindingFor1to50, for the eight layouts with local
     * ids 51 to 58. A mismatched or non-String tag throws IllegalArgumentException.
     */
    private final ViewDataBinding createBindingFor51to58(DataBindingComponent component, View view,
            int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Id 51, the first of this block: (51 - 1) / 50 is 1, which routes here.
            case  LAYOUT_HEADCONTENTDETAIL: {
                if ("layout/head_content_detail_0".equals(tag)) {
                    return new HeadContentDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for head_content_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_HEADVIEWBUYINGORDERCONFIRM: {
                if ("layout/head_view_buying_order_confirm_0".equals(tag)) {
                    return new HeadViewBuyingOrderConfirmBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for head_view_buying_order_confirm is invalid. Received: " + tag);
            }
            case  LAYOUT_HEADVIEWCOMPANYHOME: {
                if ("layout/head_view_company_home_0".equals(tag)) {
                    return new HeadViewCompanyHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for head_view_company_home is invalid. Received: " + tag);
            }
            case  LAYOUT_HEADVIEWCOMPANYORDERCONFIRM: {
                if ("layout/head_view_company_order_confirm_0".equals(tag)) {
                    return new HeadViewCompanyOrderConfirmBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for head_view_company_order_confirm is invalid. Received: " + tag);
            }
            case  LAYOUT_HEADVIEWSHOPPINGCART: {
                if ("layout/head_view_shopping_cart_0".equals(tag)) {
                    return new HeadViewShoppingCartBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for head_view_shopping_cart is invalid. Received: " + tag);
            }
            // Id 56. A view tagged "layout/toolbar_0" gives a ToolbarBindingImpl, while a view
            // tagged "layout/toolbar_1" would throw with that string in the message.
            case  LAYOUT_TOOLBAR: {
                if ("layout/toolbar_0".equals(tag)) {
                    return new ToolbarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWBUYINGHOMETAB: {
                if ("layout/view_buying_home_tab_0".equals(tag)) {
                    return new ViewBuyingHomeTabBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_buying_home_tab is invalid. Received: " + tag);
            }
            // Id 58, the last layout. A new local id from 59 to 100 needs a case added here, or
            // this method returns null for it.
            case  LAYOUT_VIEWCOMPANYHOMETAB: {
                if ("layout/view_company_home_tab_0".equals(tag)) {
                    return new ViewCompanyHomeTabBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_company_home_tab is invalid. Received: " + tag);
            }
        }
        // Falls through only for a local id with no case in this block. With the current ids 51 to
        // 58, no table entry reaches it.
        return null;
    }

    /**
     * Reverse of the tag check: maps a tag string back to its layout resource id, and returns 0
     * for a null or unknown tag. A null tag returns before InnerLayoutIdLookup is touched, so that
     * class is not initialized by such a call.
     */
    @Override
    public int getLayoutId(String tag) {
        // Integer rather than int, so that the null HashMap.get returns for a missing key can be
        // tested. Unboxing that null into an int would throw NullPointerException.
        Integer tmpVal = 0;
        if (tag == null) {
            return 0;
        }
        tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Example: "layout/toolbar_0" gives LayoutRes.toolbar, while "layout/toolbar_1" or any
        // string not among the 58 keys gives 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Gives the property name for a BR id, for example BR.viewModel gives "viewModel".
     * SparseArray.get returns null for an id not in the table, so unknown ids yield null rather
     * than an exception. The first call initializes InnerBrLookup.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Abstract and never instantiated: it only holds a static table. The JVM initializes a nested
     * class on first access to its static field, so the 38 entries are built only when
     * convertBrIdToString first runs.
     */
    private abstract static class InnerBrLookup {
        /**
         * The capacity of 38 equals the number of puts below. Keys are BR int ids and values are
         * the matching field names.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(38);

        static {
            // Each value repeats the BR field name exactly, so the name returned for an id is the
            // same identifier used in BR.
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.account, "account");
            sKeys.put(BR.adapter, "adapter");
            sKeys.put(BR.address, "address");
            sKeys.put(BR.agentName, "agentName");
            sKeys.put(BR.callback, "callback");
            sKeys.put(BR.checked, "checked");
            sKeys.put(BR.clickHandler, "clickHandler");
            sKeys.put(BR.commodityInfo, "commodityInfo");
            sKeys.put(BR.content, "content");
            sKeys.put(BR.count, "count");
            sKeys.put(BR.data, "data");
            sKeys.put(BR.deliveryAdapter, "deliveryAdapter");
            sKeys.put(BR.detail, "detail");
            sKeys.put(BR.goods, "goods");
            sKeys.put(BR.goodsDetail, "goodsDetail");
            sKeys.put(BR.goodsDetailData, "goodsDetailData");
            // Entries are in alphabetical order of name. The order has no effect on lookup, since
            // SparseArray keeps keys sorted itself.
            sKeys.put(BR.handler, "handler");
            sKeys.put(BR.icon, "icon");
            sKeys.put(BR.info, "info");
            sKeys.put(BR.item, "item");
            sKeys.put(BR.itemDecoration, "itemDecoration");
            sKeys.put(BR.listener, "listener");
            sKeys.put(BR.member, "member");
            sKeys.put(BR.newPassword, "newPassword");
            sKeys.put(BR.oldPassword, "oldPassword");
            sKeys.put(BR.position, "position");
            sKeys.put(BR.presenter, "presenter");
            sKeys.put(BR.priceText, "priceText");
            sKeys.put(BR.rightTextId, "rightTextId");
            sKeys.put(BR.skuInfo, "skuInfo");
            sKeys.put(BR.sparseArray, "sparseArray");
            sKeys.put(BR.stationDetail, "stationDetail");
            sKeys.put(BR.text, "text");
            sKeys.put(BR.title, "title");
            sKeys.put(BR.value, "value");
            sKeys.put(BR.verifyCode, "verifyCode");
            // Last of the 38 entries. A BR id added elsewhere but not put here makes
            // convertBrIdToString return null for it.
            sKeys.put(BR.viewModel, "viewModel");
        }
    }

    /**
     * Holder class like InnerBrLookup, initialized on the first getLayoutId call with a non-null
     * tag. Its keys must be character-for-character the strings the factory switches compare
     * against. Otherwise getLayoutId could accept a tag that getDataBinder then rejects, or the
     * reverse.
     */
    private abstract static class InnerLayoutIdLookup {
        /**
         * Holds the 58 tag strings, one per local id constant. Lookup relies on String equals and
         * hashCode, so the match is exact and case-sensitive.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(58);

        static {
            // Example: "layout/adapter_buying_address_0" maps to LayoutRes.adapter_buying_address,
            // the same pair that resourceToLocalId turns into local id 1.
            sKeys.put("layout/adapter_buying_address_0", LayoutRes.adapter_buying_address);
            sKeys.put("layout/adapter_buying_goods_0", LayoutRes.adapter_buying_goods);
            sKeys.put("layout/adapter_buying_order_confirm_0", LayoutRes.adapter_buying_order_confirm);
            sKeys.put("layout/adapter_buying_order_confirm_goods_0", LayoutRes.adapter_buying_order_confirm_goods);
            sKeys.put("layout/adapter_buying_payment_0", LayoutRes.adapter_buying_payment);
            sKeys.put("layout/adapter_buying_shopping_cart_0", LayoutRes.adapter_buying_shopping_cart);
            sKeys.put("layout/adapter_company_order_confirm_0", LayoutRes.adapter_company_order_confirm);
            sKeys.put("layout/adapter_company_order_confirm_goods_0", LayoutRes.adapter_company_order_confirm_goods);
            sKeys.put("layout/adapter_company_shop_cart_0", LayoutRes.adapter_company_shop_cart);
            sKeys.put("layout/adapter_contract_address_0", LayoutRes.adapter_contract_address);
            sKeys.put("layout/adapter_recommend_card_list_0", LayoutRes.adapter_recommend_card_list);
            sKeys.put("layout/dialog_buying_payment_0", LayoutRes.dialog_buying_payment);
            sKeys.put("layout/dialog_contract_address_0", LayoutRes.dialog_contract_address);
            sKeys.put("layout/dialog_contract_end_0", LayoutRes.dialog_contract_end);
            sKeys.put("layout/foot_view_buying_order_confirm_0", LayoutRes.foot_view_buying_order_confirm);
            sKeys.put("layout/foot_view_company_order_confirm_0", LayoutRes.foot_view_company_order_confirm);
            sKeys.put("layout/fragment_buying_address_manage_0", LayoutRes.fragment_buying_address_manage);
            sKeys.put("layout/fragment_buying_change_pwd_0", LayoutRes.fragment_buying_change_pwd);
            sKeys.put("layout/fragment_buying_forget_pwd_0", LayoutRes.fragment_buying_forget_pwd);
            sKeys.put("layout/fragment_buying_goods_detail_0", LayoutRes.fragment_buying_goods_detail);
            sKeys.put("layout/fragment_buying_home_0", LayoutRes.fragment_buying_home);
            sKeys.put("layout/fragment_buying_input_account_0", LayoutRes.fragment_buying_input_account);
            sKeys.put("layout/fragment_buying_login_0", LayoutRes.fragment_buying_login);
            sKeys.put("layout/fragment_buying_main_0", LayoutRes.fragment_buying_main);
            sKeys.put("layout/fragment_buying_mine_0", LayoutRes.fragment_buying_mine);
            sKeys.put("layout/fragment_buying_modify_address_0", LayoutRes.fragment_buying_modify_address);
            sKeys.put("layout/fragment_buying_my_order_0", LayoutRes.fragment_buying_my_order);
            sKeys.put("layout/fragment_buying_order_confirm_0", LayoutRes.fragment_buying_order_confirm);
            sKeys.put("layout/fragment_buying_order_delivery_0", LayoutRes.fragment_buying_order_delivery);
            sKeys.put("layout/fragment_buying_order_detail_0", LayoutRes.fragment_buying_order_detail);
            sKeys.put("layout/fragment_buying_order_list_0", LayoutRes.fragment_buying_order_list);
            sKeys.put("layout/fragment_buying_order_success_0", LayoutRes.fragment_buying_order_success);
            sKeys.put("layout/fragment_buying_setting_0", LayoutRes.fragment_buying_setting);
            sKeys.put("layout/fragment_buying_shopping_cart_0", LayoutRes.fragment_buying_shopping_cart);
            sKeys.put("layout/fragment_company_apply_0", LayoutRes.fragment_company_apply);
            sKeys.put("layout/fragment_company_buy_certify_0", LayoutRes.fragment_company_buy_certify);
            sKeys.put("layout/fragment_company_goods_detail_0", LayoutRes.fragment_company_goods_detail);
            sKeys.put("layout/fragment_company_home_0", LayoutRes.fragment_company_home);
            sKeys.put("layout/fragment_company_main_0", LayoutRes.fragment_company_main);
            sKeys.put("layout/fragment_company_order_confirm_0", LayoutRes.fragment_company_order_confirm);
            sKeys.put("layout/fragment_company_shop_cart_0", LayoutRes.fragment_company_shop_cart);
            // fragment_content and its four content variants are separate keys, since a HashMap
            // key matches only its whole string.
            sKeys.put("layout/fragment_content_0", LayoutRes.fragment_content);
            sKeys.put("layout/fragment_content_detail_0", LayoutRes.fragment_content_detail);
            sKeys.put("layout/fragment_content_footer_0", LayoutRes.fragment_content_footer);
            sKeys.put("layout/fragment_content_group_0", LayoutRes.fragment_content_group);
            sKeys.put("layout/fragment_content_group_item_0", LayoutRes.fragment_content_group_item);
            sKeys.put("layout/fragment_oa_login_0", LayoutRes.fragment_oa_login);
            sKeys.put("layout/fragment_video_0", LayoutRes.fragment_video);
            sKeys.put("layout/head_buying_goods_detail_0", LayoutRes.head_buying_goods_detail);
            sKeys.put("layout/head_company_goods_detail_0", LayoutRes.head_company_goods_detail);
            sKeys.put("layout/head_content_detail_0", LayoutRes.head_content_detail);
            sKeys.put("layout/head_view_buying_order_confirm_0", LayoutRes.head_view_buying_order_confirm);
            sKeys.put("layout/head_view_company_home_0", LayoutRes.head_view_company_home);
            sKeys.put("layout/head_view_company_order_confirm_0", LayoutRes.head_view_company_order_confirm);
            sKeys.put("layout/head_view_shopping_cart_0", LayoutRes.head_view_shopping_cart);
            // Pairs with case LAYOUT_TOOLBAR: the key here and the literal there are the same
            // "layout/toolbar_0".
            sKeys.put("layout/toolbar_0", LayoutRes.toolbar);
            sKeys.put("layout/view_buying_home_tab_0", LayoutRes.view_buying_home_tab);
            // Last of the 58 keys, matching local id 58. A new layout needs an entry here as well
            // as in resourceToLocalId and a switch case.
            sKeys.put("layout/view_company_home_tab_0", LayoutRes.view_company_home_tab);
        }
    }
}
