/*
 * Loads the procurement cart through BuyingApi, publishes its goods on data and its minimum amount
 * on cartLimit, and sends amount changes and deletions. The goods live only in data, so getGoods
 * and deleteChecked see exactly the objects the last onCart set, including checks toggled on them
 * afterwards. Amount updates have no success handler and change nothing locally.
 */
package repository;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.melnevik.ec.data.entity.request.DeleteCommodityReq;
import com.melnevik.ec.data.entity.request.UpdateShoppingCartReq;
import com.melnevik.ec.data.entity.shoppingCart.BuyingShoppingCart;
import com.melnevik.ec.data.entity.shoppingCart.ShoppingCartGoods;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import app.api.BuyingApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * The procurement cart (BuyingApi): its goods, the least quantity an order needs (cartLimit),
 * and amount changes and deletions. A deletion sets the page's loading flag true, which makes the
 * page fetch the cart again.
 */
public class ViewModelLiveData {

    private final MutableLiveData<List<ShoppingCartGoods>> data = new MutableLiveData<>();
    /**
     * Stays 0 until a cart arrives, and keeps its last value when a fetch returns no cart.
     */
    private final ObservableInt cartLimit = new ObservableInt();

    public MutableLiveData<List<ShoppingCartGoods>> getData() {
        return data;
    }

    public ObservableInt getCartLimit() {
        return cartLimit;
    }

    /** The goods last fetched, never null. */
    public List<ShoppingCartGoods> getGoods() {
        List<ShoppingCartGoods> goods = data.getValue();
        // Before the first fetch data holds null, so an immutable empty list is returned instead
        // and callers can iterate without a check.
        return goods == null ? Collections.emptyList() : goods;
    }

    /** Fetches the cart; goods whose id is in selectedIds come back checked. */
    public void fetchCart(Set selectedIds) {
        RxHttpCenter.getInstance()
                .observable(BuyingApi.class, BuyingApi::getCart)
                .success(result -> onCart(result.getData(), selectedIds))
                .request();
    }

    private void onCart(BuyingShoppingCart cart, Set selectedIds) {
        List<ShoppingCartGoods> goods = new ArrayList<>();
        // A null cart leaves cartLimit at its previous value and still publishes an empty list.
        if (cart != null) {
            cartLimit.set(cart.getMinimumAmount());
            if (cart.getCommodityInfos() != null) {
                goods.addAll(cart.getCommodityInfos());
            }
        }
        for (ShoppingCartGoods item : goods) {
            // The check comes only from selectedIds, matched by commodity id, so an id not in the
            // set leaves its item unchecked. selectedIds must not be null.
            item.setChecked(selectedIds.contains(item.getCommodityId()));
        }
        // A new list is set each time, and setValue notifies observers even when the contents are
        // equal.
        data.setValue(goods);
    }

    public void updateAmount(String packageCommodityCode, int amount) {
        RxHttpCenter.getInstance()
                .observable(BuyingApi.class, api -> api.updateCartItem(new UpdateShoppingCartReq(packageCommodityCode, amount)))
                .request();
    }

    public void deleteChecked(MutableLiveData loadingState) {
        List<String> codes = new ArrayList<>();
        for (ShoppingCartGoods item : getGoods()) {
            if (item.isChecked()) {
                codes.add(item.getPackageCommodityCode());
            }
        }
        // Only the package codes of checked goods are sent; with none checked, the list is empty.
        delete(codes, loadingState);
    }

    public void deleteGoods(String packageCommodityCode, MutableLiveData loadingState) {
        List<String> codes = new ArrayList<>();
        codes.add(packageCommodityCode);
        delete(codes, loadingState);
    }

    private void delete(List<String> codes, MutableLiveData loadingState) {
        // Only a successful deletion sets loadingState to true, and the page's new fetch hangs on
        // that.
        RxHttpCenter.getInstance()
                .observable(BuyingApi.class, api -> api.deleteCartItem(new DeleteCommodityReq(codes)))
                .showLoading()
                .success(result -> loadingState.setValue(true))
                .request();
    }
}
