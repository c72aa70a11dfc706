/*
 * Lets the user pick a place on a Baidu map and hands it back to the calling screen. On start it
 * reads a serialized Location from the intent extras. If that Location has usable coordinates, the
 * map is centred on them; otherwise its city, district and first POI name are geocoded to find a
 * point. Each geocode hit and each finished camera move triggers a reverse geocode of the current
 * point, which refills the POI list and replaces the stored address component. Tapping a POI
 * requests a city id for that stored component and then finishes with the built result under
 * EXTRA_POI_INFO, while the city picker and the search popup both lead back into geocodeAddress.
 */
package com.sybelix.customer.ui.activity.address;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.sybelix.customer.R;
import com.torbeno.android.agnetty.utils.ListUtil;
import com.sybelix.customer.utils.ToastUtil;
import com.sybelix.customer.data.bean.base.City;
import com.sybelix.customer.data.bean.base.CityId;
import com.sybelix.customer.data.bean.base.Location;
import com.sybelix.customer.data.bean.req.GetCityIdReq;
import com.sybelix.customer.ui.activity.address.helper.GeoCodeUtil;
import com.sybelix.customer.ui.base.BaseActivity;
import com.sybelix.customer.ui.widget.SearchPopup;
import com.torbeno.android.agnetty.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class BaiduMapActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Key under which onItemClick stores the value built by GeoCodeUtil.buildPoiResult in the
     * result intent.
     */
    public static final String EXTRA_POI_INFO = "poiInfo";
    private MapView mapView;
    private BaiduMap baiduMap;
    private PoiAdapter poiAdapter;

    /**
     * Address detail from the most recent reverse-geocode result, null until the first one
     * arrives; onItemClick refuses any selection while it is null. The province, city and district
     * sent with a tapped POI come from this field, not from the POI itself.
     */
    private ReverseGeoCodeResult.AddressComponent addressComponent;
    /**
     * Starting location from the extras, replaced by an empty Location when absent. The city
     * picker overwrites its city, and geocodeAddress uses that city as its search scope.
     */
    private Location location;

    /**
     * Shared by reference with PoiAdapter, so updatePoiList changes it in place and only has to
     * notify the adapter.
     */
    private List<PoiInfo> poiList = new ArrayList<>();
    private TextView searchTv;
    private TextView cityTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initBaseViews() {
        // getExtras returns null when the launching intent carries no extras, which is why the
        // null branch exists.
        Bundle bundle = getIntent().getExtras();
        // Missing extras or a missing "location" entry are replaced by an empty Location, so
        // later reads get default field values instead of null.
        if (bundle != null) {
            // 获取传递过来的位置数据
            location = (Location) bundle.getSerializable("location");
            if (location == null) {
                location = new Location();
            }
        } else {
            location = new Location();
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_baidu_map);
    }

    @Override
    protected void initViews() {
        // 搜索框
        searchTv = (TextView) findViewById(R.id.search_tv);
        searchTv.setOnClickListener(this);

        // 城市
        cityTv = (TextView) findViewById(R.id.city_tv);
        if (location != null) {
            cityTv.setText(location.getCity());
        }

        // 列表
        ListView listView = (ListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(this);

        // 选择城市
        LinearLayout locationLL = (LinearLayout) findViewById(R.id.location_ll);
        locationLL.setOnClickListener(this);

        mapView = (MapView) findViewById(R.id.mapView);
        // Hides the built-in zoom buttons and scale bar.
        mapView.showZoomControls(false);
        mapView.showScaleControl(false);
        baiduMap = mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Animates to zoom level 16; moveMapTo later changes only the centre, so this zoom is
        // kept.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(16); // 等级
        baiduMap.animateMapStatus(mapStatusUpdate);
        setupMapListener();

        poiAdapter = new PoiAdapter(poiList, this);
        listView.setAdapter(poiAdapter);

        // 定位或解析地址
        if (location.getLatitude() != 0 && location.getLongitude() != 0
                && location.getLatitude() != Double.MAX_VALUE && location.getLongitude() != Double.MAX_VALUE) {
            // Reached only when neither coordinate is 0 or Double.MAX_VALUE. The map is centred
            // first, then the same point is reverse geocoded to fill the POI list.
            moveMapTo(new LatLng(location.getLatitude(), location.getLongitude()));
            reverseGeocode(new LatLng(location.getLatitude(), location.getLongitude()));
        } else {
            // The three parts are joined with no separator; for example, city "A", district "B"
            // and POI "C" give "ABC". A null part is joined as the text "null".
            geocodeAddress(location.getCity() + location.getDistrict() + location.getFirstPoiName());
        }
    }

    /**
     * Animates the map centre to the point and leaves the zoom level unchanged.
     */
    private void moveMapTo(LatLng latLng) {
        MapStatusUpdate mapRegion = MapStatusUpdateFactory.newLatLng(latLng);
        baiduMap.animateMapStatus(mapRegion);
    }

    private void setupMapListener() {
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // 地图拖动到某一位置的时候处理事务
                Projection projection = baiduMap.getProjection();
                // When no projection is available, the move is ignored and the POI list keeps its
                // old entries.
                if (projection != null) {
                    // 获取屏幕当前中心点的经纬度
                    Point point = new Point();
                    // Pixel centre of the MapView, using integer division; a 1080x1920 view gives
                    // (540, 960), which the projection turns into a LatLng.
                    point.set(mapView.getWidth() / 2, mapView.getHeight() / 2);
                    LatLng latLng = projection.fromScreenLocation(point);
                    // 反向解析地址
                    reverseGeocode(latLng);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.location_ll:
                // 选择城市
                startActivityForResult(new Intent(BaiduMapActivity.this, CitySelectActivity.class), 1);
                break;
            case R.id.search_tv:
                // POI检索
                showSearchPopup(cityTv.getText().toString());
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only the city picker's request code, and reads data only on RESULT_OK.
        if (requestCode == 1) {
            // 选择城市后的回调
            if (resultCode == RESULT_OK) {
                City city = (City) data.getSerializableExtra(CitySelectActivity.EXTRA_CITY);
                if (city != null) {
                    if (location != null) {
                        // The city is written into location before geocoding, so geocodeAddress
                        // uses the new city as its scope.
                        location.setCity(city.getAddressName());
                    }
                    cityTv.setText(city.getAddressName());
                    // Geocodes the city name alone, which moves the map to that city and reloads
                    // the POIs there.
                    geocodeAddress(city.getAddressName());
                }
            }
        }
    }

    /**
     * Shows the search popup at the top centre, pre-filled with the current search text. An empty
     * search clears the field but leaves the map where it is.
     */
    private void showSearchPopup(String city) {
        // 搜索框
        SearchPopup searchPopup = new SearchPopup(BaiduMapActivity.this, new SearchPopup.SearchCallback() {
            @Override
            public void onSearch(String address, String city) {
                if (StringUtil.isNotEmpty(address)) {
                    searchTv.setText(address);
                    // City and address are joined directly; for example, "B" and "C" give "BC".
                    geocodeAddress(city + address);
                } else {
                    searchTv.setText("");
                }
            }
        }, city, searchTv.getText().toString().trim());
        searchPopup.showAtLocation((View) findViewById(R.id.search_tv), Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 0);
    }

    /**
     * Looks up the address within location's city, using an empty city if location is null. A hit
     * moves the map and reverse geocodes that point, and a null result or a result with no
     * location changes nothing.
     */
    private void geocodeAddress(String address) {
        GeoCodeUtil.geocode(location != null ? location.getCity() : "", address, new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                if (geoCodeResult != null && geoCodeResult.getLocation() != null) {
                    moveMapTo(geoCodeResult.getLocation());
                    reverseGeocode(geoCodeResult.getLocation());
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // 不处理
            }
        });
    }

    /**
     * A null point is ignored. Each non-null reverse result replaces addressComponent first and
     * then the POI list, so the two stay from the same lookup.
     */
    private void reverseGeocode(LatLng latLng) {
        if (latLng != null) {
            GeoCodeUtil.reverseGeocode(latLng, new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                    // 不处理
                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                    if (reverseGeoCodeResult != null) {
                        // 更新地址成分
                        addressComponent = reverseGeoCodeResult.getAddressDetail();
                        // 更新poi列表
                        List<PoiInfo> poiInfos = reverseGeoCodeResult.getPoiList();
                        updatePoiList(poiInfos);
                    }
                }
            });
        }
    }

    /**
     * When ListUtil reports the new list as empty, the previous POIs stay on screen instead of
     * being cleared.
     */
    private void updatePoiList(List<PoiInfo> poiInfos) {
        if (!ListUtil.isEmpty(poiInfos)) {
            poiList.clear();
            poiList.addAll(poiInfos);

            if (poiAdapter != null) {
                poiAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView is given each lifecycle step (resume, pause and destroy) right after the
        // activity's own handling.
        mapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // getItem returns the PoiInfo at that row through getPoi.
        final PoiInfo poi = (PoiInfo) adapterView.getAdapter().getItem(position);
        // A selection needs a POI with coordinates and an address component from a reverse
        // geocode; otherwise a toast reports the failure.
        if (poi != null && poi.location != null && addressComponent != null) {
            // The result is set and the activity finished only inside the callback, using the
            // addressComponent value that is current when the callback runs.
            GeoCodeUtil.getCityId(
                    new GetCityIdReq(addressComponent.province, addressComponent.city, addressComponent.district), this, new GeoCodeUtil.CityIdCallback() {
                        @Override
                        public void onCityId(CityId cityId) {
                            Intent intent = new Intent();
                            intent.putExtra(EXTRA_POI_INFO,
                                    GeoCodeUtil.buildPoiResult(location, poi, cityId, addressComponent));
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });

        } else {
            ToastUtil.getInstance(BaiduMapActivity.this).toast(R.string.address_get_faile);
        }
    }

    /**
     * Adapter over the shared poiList, showing each POI's name and address and reusing row views
     * through a view holder.
     */
    private class PoiAdapter extends BaseAdapter {

        private List<PoiInfo> pois;
        private Context context;

        @Override
        public Object getItem(int position) {
            return getPoi(position);
        }

        private PoiAdapter(List<PoiInfo> pois, Context context) {
            this.pois = pois;
            this.context = context;
        }

        @Override
        public int getCount() {
            return pois.size();
        }

        public PoiInfo getPoi(int position) {
            PoiInfo poi = pois.get(position);
            return poi;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            PoiViewHolder poiViewHolder = null;
            // A new row is inflated and its holder stored as the tag; a recycled row gets its
            // holder back from that tag.
            if (view == null) {
                view = View.inflate(context, R.layout.adapter_baidu_map, null);
                poiViewHolder = new PoiViewHolder();
                poiViewHolder.poiNameTv = (TextView) view.findViewById(R.id.poiName_tv);
                poiViewHolder.addressTv = (TextView) view.findViewById(R.id.address_tv);
                view.setTag(poiViewHolder);
            } else {
                poiViewHolder = (PoiViewHolder) view.getTag();
            }

            PoiInfo poi = getPoi(position);
            poiViewHolder.poiNameTv.setText(poi.name);
            poiViewHolder.addressTv.setText(poi.address);
            return view;
        }

        class PoiViewHolder {
            TextView poiNameTv;
            TextView addressTv;
        }
    }

}
