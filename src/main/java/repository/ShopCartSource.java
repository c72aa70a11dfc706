package repository;

import androidx.lifecycle.MutableLiveData;

import com.melnevik.ec.data.entity.inbuy.ShopCartReq;
import com.melnevik.ec.data.entity.request.DeleteCommodityReq;
import com.melnevik.ec.data.entity.request.UpdateShoppingCartReq;
import com.melnevik.ec.data.entity.shoppingCart.CommodityInfoBean;
import com.melnevik.ec.data.entity.shoppingCart.CompanyShopCartEntity;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import app.api.CompanyApi;
import app.checkout.AddressManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * The company purchase cart for the current district (CompanyApi): its goods, amount changes and
 * deletions. A deletion sets the page's loading flag true, which makes the page fetch again.
 */
public class ShopCartSource {

    private final MutableLiveData<List<CommodityInfoBean>> cartList = new MutableLiveData<>();

    public MutableLiveData<List<CommodityInfoBean>> getCartList() {
        return cartList;
    }

    /** The goods last fetched, never null. */
    public List<CommodityInfoBean> getGoods() {
        List<CommodityInfoBean> goods = cartList.getValue();
        return goods == null ? Collections.emptyList() : goods;
    }

    /** Fetches the cart; goods whose id is in selectedIds come back checked. */
    public void fetchCart(Set selectedIds) {
        ShopCartReq req = new ShopCartReq(AddressManager.getInstance().getCurrentDistrictId());
        RxHttpCenter.getInstance()
                .observable(CompanyApi.class, api -> api.getCompanyCart(req))
                .success(result -> onCart(result.getData(), selectedIds))
                .request();
    }

    private void onCart(CompanyShopCartEntity cart, Set selectedIds) {
        List<CommodityInfoBean> goods = new ArrayList<>();
        if (cart != null && cart.getCommonCommodityVOList() != null) {
            goods.addAll(cart.getCommonCommodityVOList());
        }
        for (CommodityInfoBean item : goods) {
            item.setIsChecked(selectedIds.contains(item.getCommodityId()));
        }
        cartList.setValue(goods);
    }

    public void updateAmount(String packageCommodityCode, int amount) {
        RxHttpCenter.getInstance()
                .observable(CompanyApi.class, api -> api.updateCompanyCartItem(new UpdateShoppingCartReq(packageCommodityCode, amount)))
                .request();
    }

    public void deleteChecked(MutableLiveData loadingState) {
        List<String> codes = new ArrayList<>();
        for (CommodityInfoBean item : getGoods()) {
            if (Boolean.TRUE.equals(item.isIsChecked())) {
                codes.add(item.getPackageCommodityCode());
            }
        }
        delete(codes, loadingState);
    }

    public void deleteGoods(String packageCommodityCode, MutableLiveData loadingState) {
        List<String> codes = new ArrayList<>();
        codes.add(packageCommodityCode);
        delete(codes, loadingState);
    }

    private void delete(List<String> codes, MutableLiveData loadingState) {
        RxHttpCenter.getInstance()
                .observable(CompanyApi.class, api -> api.deleteCompanyCartItem(new DeleteCommodityReq(codes)))
                .showLoading()
                .success(result -> loadingState.setValue(true))
                .request();
    }
}
