/*
 * Loads the company purchase cart for the district AddressManager holds. It keeps the buyable
 * goods in goods and publishes adapter groups on cartList. Each fetch runs onCart, which rebuilds
 * both from the response and carries check marks over by commodity id from the caller's set.
 * deleteChecked reads the check marks on the goods objects, so it acts on whatever the last fetch
 * and any later toggles on those same objects left. Amount updates have no success handler and
 * leave the local list as it is.
 */
package repository;

import androidx.lifecycle.MutableLiveData;

import com.melnevik.ec.data.entity.inbuy.ShopCartReq;
import com.melnevik.ec.data.entity.request.DeleteCommodityReq;
import com.melnevik.ec.data.entity.request.UpdateShoppingCartReq;
import com.melnevik.ec.data.entity.shoppingCart.CommodityInfoBean;
import com.melnevik.ec.data.entity.shoppingCart.CompanyCommodityGroup;
import com.melnevik.ec.data.entity.shoppingCart.CompanyShopCartEntity;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import app.api.CompanyApi;
import app.checkout.AddressManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * The company purchase cart for the current district (CompanyApi): its rows as the cart's adapter
 * shows them (a group of the goods that can be bought, then a group of those that can't), amount
 * changes and deletions. A deletion sets the page's loading flag true, which makes the page fetch
 * again.
 */
public class ShopCartSource {

    private final MutableLiveData<List<CompanyCommodityGroup>> cartList = new MutableLiveData<>();
    /**
     * Starts as an immutable empty list, so getGoods and deleteChecked work before any fetch.
     * onCart replaces it with a new list rather than adding to it.
     */
    private List<CommodityInfoBean> goods = Collections.emptyList();

    public MutableLiveData<List<CompanyCommodityGroup>> getCartList() {
        return cartList;
    }

    /** The goods that can be bought, as last fetched; never null. */
    public List<CommodityInfoBean> getGoods() {
        return goods;
    }

    /** Fetches the cart; goods whose id is in selectedIds come back checked. */
    public void fetchCart(Set selectedIds) {
        // The district is read when the request is built, so a change of district needs a new
        // fetch.
        ShopCartReq req = new ShopCartReq(AddressManager.getInstance().getCurrentDistrictId());
        RxHttpCenter.getInstance()
                .observable(CompanyApi.class, api -> api.getCompanyCart(req))
                .success(result -> onCart(result.getData(), selectedIds))
                .request();
    }

    private void onCart(CompanyShopCartEntity cart, Set selectedIds) {
        // A null cart or a null list gives an empty goods list, which still replaces the old one
        // and yields no buyable group.
        List<CommodityInfoBean> goods = new ArrayList<>();
        if (cart != null && cart.getCommonCommodityVOList() != null) {
            goods.addAll(cart.getCommonCommodityVOList());
        }
        for (CommodityInfoBean item : goods) {
            // Every item's check is set either way, so the check comes only from selectedIds: an
            // item whose id is not in the set ends up unchecked. selectedIds must not be null.
            item.setIsChecked(selectedIds.contains(item.getCommodityId()));
        }
        this.goods = goods;
        List<CompanyCommodityGroup> groups = new ArrayList<>();
        // A group is added only when it has rows. A cart with only buyable goods gives one group
        // of type 1, one with only unbuyable goods gives one group of type 2, and an empty cart
        // gives an empty list.
        if (!goods.isEmpty()) {
            groups.add(group(1, goods));
        }
        if (cart != null && cart.getCommonCommodityDisableVOList() != null && !cart.getCommonCommodityDisableVOList().isEmpty()) {
            // Unbuyable goods go straight from the response into their group; their checks are not
            // set and they are not in goods, so deleteChecked never sends them.
            groups.add(group(2, cart.getCommonCommodityDisableVOList()));
        }
        cartList.setValue(groups);
    }

    private static CompanyCommodityGroup group(int type, List<CommodityInfoBean> list) {
        CompanyCommodityGroup group = new CompanyCommodityGroup();
        group.setGroupType(type);
        group.setCommodityList(list);
        return group;
    }

    public void updateAmount(String packageCommodityCode, int amount) {
        RxHttpCenter.getInstance()
                .observable(CompanyApi.class, api -> api.updateCompanyCartItem(new UpdateShoppingCartReq(packageCommodityCode, amount)))
                .request();
    }

    public void deleteChecked(MutableLiveData loadingState) {
        List<String> codes = new ArrayList<>();
        for (CommodityInfoBean item : getGoods()) {
            // Boolean.TRUE.equals counts a null check as unchecked.
            if (Boolean.TRUE.equals(item.isIsChecked())) {
                codes.add(item.getPackageCommodityCode());
            }
        }
        // With nothing checked, the request still goes out with an empty code list.
        delete(codes, loadingState);
    }

    public void deleteGoods(String packageCommodityCode, MutableLiveData loadingState) {
        List<String> codes = new ArrayList<>();
        codes.add(packageCommodityCode);
        delete(codes, loadingState);
    }

    /**
     * The request shows the loading indicator. Only a success sets loadingState to true, so after
     * a failed deletion the page is not told to fetch again.
     */
    private void delete(List<String> codes, MutableLiveData loadingState) {
        RxHttpCenter.getInstance()
                .observable(CompanyApi.class, api -> api.deleteCompanyCartItem(new DeleteCommodityReq(codes)))
                .showLoading()
                .success(result -> loadingState.setValue(true))
                .request();
    }
}
