package com.sybelix.customer.ui.activity.address.helper;

import android.content.Context;

import com.sybelix.customer.data.bean.base.City;
import com.sybelix.customer.data.bean.table.AddressCity;
import com.sybelix.customer.data.bean.table.AddressProvice;

import net.tsz.afinal.DBServer;

import java.util.ArrayList;
import java.util.List;

/**
 * The cities the app has stored (per province, see DBServer), each with its head character for
 * grouping.
 */
public class CityRepository {

    public interface CityListCallback {
        void onCitiesLoaded(List<City> cities);
    }

    private final Context mContext;

    public CityRepository(Context context) {
        mContext = context;
    }

    public void getCities(CityListCallback callback) {
        List<City> cities = new ArrayList<City>();
        List<AddressProvice> provinces = DBServer.getInstance().getAllProvice();
        if (provinces != null) {
            for (AddressProvice p : provinces) {
                List<AddressCity> list = DBServer.getInstance().getAllCity(p.getAddressId());
                if (list == null) {
                    continue;
                }
                for (AddressCity c : list) {
                    City city = new City();
                    city.setAddressName(c.getAddressName());
                    String name = c.getAddressName() == null ? "" : c.getAddressName();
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
