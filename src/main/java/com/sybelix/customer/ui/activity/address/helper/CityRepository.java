/*
 * Loads the city list for the picker. It asks the backend through
 * OuerApplication.ouerFuture.getCity and hands the answer's cities to the callback. When the
 * answer is empty, the request fails or the network is unavailable, it builds the list from the
 * local database instead. Each getCities call leads to exactly one of these paths.
 */
package com.sybelix.customer.ui.activity.address.helper;

import android.content.Context;

import com.sybelix.customer.data.bean.base.City;
import com.sybelix.customer.data.bean.table.AddressCity;
import com.sybelix.customer.data.bean.table.AddressProvice;
import com.sybelix.customer.data.bean.resp.AddressV2Resp;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.sybelix.customer.system.global.OuerApplication;
import com.torbeno.android.agnetty.future.core.AgnettyResult;

import net.tsz.afinal.DBServer;

import java.util.ArrayList;
import java.util.List;

/**
 * The cities the server lists, each with the letter it is grouped under; without an answer, the
 * cities the app has stored (per province, see DBServer), each under its first character.
 */
public class CityRepository {

    public interface CityListCallback {
        void onCitiesLoaded(List<City> cities);
    }

    private final Context mContext;

    public CityRepository(Context context) {
        mContext = context;
    }

    public void getCities(final CityListCallback callback) {
        OuerApplication.ouerFuture.getCity(new OuerFutureListener(mContext) {
            @Override
            public void onComplete(AgnettyResult result) {
                // In each override the super call runs first; after it, this code chooses between
                // the server list and the stored list.
                super.onComplete(result);
                List<City> cities = ((AddressV2Resp) result.getAttach()).getData();
                // An empty list counts as no answer, so the picker falls back to the stored cities
                // rather than showing nothing.
                if (cities == null || cities.isEmpty()) {
                    storedCities(callback);
                } else if (callback != null) {
                    callback.onCitiesLoaded(cities);
                }
            }

            @Override
            public void onException(AgnettyResult result) {
                super.onException(result);
                storedCities(callback);
            }

            @Override
            public void onNetUnavaiable(AgnettyResult result) {
                super.onNetUnavaiable(result);
                storedCities(callback);
            }
        }, "23747");
    }

    private void storedCities(CityListCallback callback) {
        // Walks every stored province and its cities, skipping provinces whose city list is null.
        // An empty database yields an empty list, which is still passed to the callback.
        List<City> cities = new ArrayList<City>();
        List<AddressProvice> provinces = DBServer.getInstance().getAllProvice();
        if (provinces != null) {
            for (AddressProvice p : provinces) {
                List<AddressCity> list = DBServer.getInstance().getAllCity(p.getAddressId());
                if (list == null) {
                    continue;
                }
                for (AddressCity c : list) {
                    // Stored cities carry only a name and a head letter; every other City field
                    // stays at its default.
                    City city = new City();
                    city.setAddressName(c.getAddressName());
                    String name = c.getAddressName() == null ? "" : c.getAddressName();
                    // The head letter is the first character, upper-cased: "beijing" gives "B". A
                    // null or empty name gets "#", and a one-character name works because
                    // substring(0, 1) takes just that character.
                    city.setHeadChara(name.isEmpty() ? "#" : name.substring(0, 1).toUpperCase());
                    cities.add(city);
                }
            }
        }
        if (callback != null) {
            callback.onCitiesLoaded(cities);
        }
    }
}
