/*
 * Lets the user pick a three-level receive address (province, city, canton) from a list, or fill
 * it from the device location, and hands the chosen names and ids back to the caller through
 * setResult. Each level's list is read from the DBServer cache first and fetched through
 * OuerApplication.ouerFuture only when the cache is empty, with fetched rows written back to the
 * cache. The static mode tells onItemClick and the go-shop button which level the list currently
 * shows. provinceId, cityId and cantonId start from SettingUtil and are overwritten by list clicks
 * or by matching location names. A Handler message posted from getAllProvinces runs
 * updateAddressText only once province rows are in place. Back navigation returns either the
 * located address or the saved one, depending on the is_init extra.
 */
package com.sybelix.customer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.utils.SettingUtil;
import com.sybelix.customer.utils.ToastUtil;
import com.sybelix.customer.data.bean.base.AddressResult;
import com.sybelix.customer.data.bean.base.Location;
import com.sybelix.customer.data.bean.resp.AddressResp;
import com.sybelix.customer.data.bean.table.AddressCanton;
import com.sybelix.customer.data.bean.table.AddressCity;
import com.sybelix.customer.data.bean.table.AddressProvice;
import com.sybelix.customer.future.base.OuerException;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.adapter.ReceiverAddressAdapter;
import com.sybelix.customer.ui.base.BaseActivity4;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.AgnettyResult;
import com.torbeno.android.agnetty.utils.ListUtil;

import net.tsz.afinal.DBServer;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides the BaseActivity4 hooks initTitleBar, initLayout, initViews and onClick, and takes the
 * address list's item clicks in onItemClick.
 */
public class ReceiveAddressActivity extends BaseActivity4 implements AdapterView.OnItemClickListener {

    /**
     * Values stored in mode for the level the list shows; onItemClick switches on all three,
     * onClick on city and canton.
     */
    public class AddressLevel {
        public static final int LEVEL_PROVINCE = 1;
        public static final int LEVEL_CITY = 2;
        public static final int LEVEL_CANTON = 3;
    }

    public static final String TAG = "ReceiveAddressActivity";
    /**
     * 地址模式
     */
    public static int mode = AddressLevel.LEVEL_PROVINCE;
    /**
     * Its trimmed text is what the go-shop button returns, and onItemClick rebuilds the path only
     * while it is non-empty.
     */
    private TextView currentAddressView;//当前地址内容
    /**
     * Shows the prompt for the next level to pick; onItemClick compares selectedPath with its
     * text.
     */
    private TextView selectAddressView;
    /**
     * Serves two roles: it returns the current address, or, while isSubSelecting is true, steps
     * the list back one level. Its label is switched to match.
     */
    private TextView goShopView;
    private ListView addressListView;
    /**
     * One adapter for all levels; setAdapter swaps its list.
     */
    private ReceiverAddressAdapter adapter;
    /**
     * Created in initLayout; every message it gets runs updateAddressText(true).
     */
    private Handler handler;

    /**
     * Rows last read from DBServer at each level, refreshed before each use.
     */
    private List<AddressProvice> provinces = new ArrayList<AddressProvice>();
    private List<AddressCity> cities = new ArrayList<AddressCity>();
    private List<AddressCanton> cantons = new ArrayList<AddressCanton>();
    /**
     * Current selection ids: parsed from SettingUtil strings in initViews, replaced by list clicks
     * or location name matches, and sent back as strings.
     */
    private int provinceId;
    private int cityId;
    private int cantonId;
    /**
     * Names picked in the list, each followed by one space, e.g. "P C " after a province and a
     * city; returned as the address at canton level.
     */
    private StringBuffer selectedPath = new StringBuffer();
    /**
     * Kept so a city-level click can rebuild the path as province plus city.
     */
    private String provinceName;
    /**
     * Set by any list click; while true the go-shop button steps back instead of returning.
     */
    private boolean isSubSelecting;//是否在地址级别下
    /**
     * Stored separately so onDestroy can cancel a request still running.
     */
    private AgnettyFuture locationFuture;//定位
    /**
     * Chooses what back navigation returns: the located address when true, the saved one when
     * false.
     */
    private boolean isInit;//是否第一次使用
    /**
     * Snapshot of OuerApplication.currentLocation, taken in initLayout and again after each
     * location request.
     */
    private Location location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Callers must put a Boolean "is_init" extra; the cast unboxes it directly, so a missing
        // extra throws NullPointerException here.
        isInit = (Boolean) intent.getSerializableExtra("is_init");//返回结果时需要它判断状态。
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mode is static and outlives this instance; resetting it keeps the next opening from
        // starting at city or canton level.
        mode = AddressLevel.LEVEL_PROVINCE;
        // Cancels a location request that is still running when the activity goes away.
        if (locationFuture != null)
            locationFuture.cancel();
    }

    @Override
    protected void initTitleBar() {
        setBackButton(R.drawable.common_left_arrow_ic, new BackClickListener() {
            @Override
            public void onBackClick() {
                // First use: return the located address only when province, city and district are
                // all known, else close without a result. The ids sent are whatever
                // updateAddressText matched from those names.
                if (isInit) {
                    if (location == null || TextUtils.isEmpty(location.getProvince()) || TextUtils.isEmpty(location.getCity()) || TextUtils.isEmpty(location.getDistrict())) {
                        finish();
                    } else {
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append(location.getProvince() + " " + location.getCity() + " " + location.getDistrict());
                        returnResult(stringBuffer.toString(), provinceId + "", cityId + "", cantonId + "");
                    }
                } else {
                    // Later uses: return the saved address and ids, unless nothing is saved or the
                    // saved text is the prompt string that location failures put into
                    // currentAddressView.
                    String text = SettingUtil.getSetting_endSelAddress(ReceiveAddressActivity.this);
                    if (TextUtils.isEmpty(text) || text.equals(getString(R.string.sel_quyu_query_product))) {
                        finish();
                    } else {
                        returnResult(text, SettingUtil.getSetting_provinceId(ReceiveAddressActivity.this), SettingUtil.getSetting_cityId(ReceiveAddressActivity.this), SettingUtil.getSetting_cantonId(ReceiveAddressActivity.this));
                    }
                }
            }
        });
        setTitleText(R.string.address_receive);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean returnValue = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isInit) {
                if (location == null || TextUtils.isEmpty(location.getProvince()) || TextUtils.isEmpty(location.getCity()) || TextUtils.isEmpty(location.getDistrict())) {
                    finish();
                } else {
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append(location.getProvince() + " " + location.getCity() + " " + location.getDistrict());
                    returnResult(stringBuffer.toString(), provinceId + "", cityId + "", cantonId + "");
                }
            } else {
                returnResult(SettingUtil.getSetting_endSelAddress(ReceiveAddressActivity.this), SettingUtil.getSetting_provinceId(ReceiveAddressActivity.this), SettingUtil.getSetting_cityId(ReceiveAddressActivity.this), SettingUtil.getSetting_cantonId(ReceiveAddressActivity.this));
            }
        } else {
            returnValue = super.onKeyDown(keyCode, event);
        }
        return returnValue;
    }

    @Override
    protected void initLayout() {
        // getAllProvinces in initViews posts to the handler, so the handler must be created here
        // before initViews runs.
        setContentView(R.layout.activity_receive_address);
        location = OuerApplication.currentLocation;
        initHandler();
    }

    @Override
    protected void initViews() {
        currentAddressView = (TextView) findViewById(R.id.curr_address_value);
        selectAddressView = (TextView) findViewById(R.id.sel_address);
        goShopView = (TextView) findViewById(R.id.goShopClick);
        addressListView = (ListView) findViewById(R.id.addressLv);
        // The activity itself receives item clicks and the locate and go-shop clicks, through
        // onItemClick and onClick.
        addressListView.setOnItemClickListener(this);
        adapter = new ReceiverAddressAdapter(this);
        findViewById(R.id.locationClick).setOnClickListener(this);
        goShopView.setOnClickListener(this);
        // Saved ids must be numeric strings; Integer.valueOf throws NumberFormatException on
        // anything else.
        provinceId = Integer.valueOf(SettingUtil.getSetting_provinceId(this));
        cityId = Integer.valueOf(SettingUtil.getSetting_cityId(this));
        cantonId = Integer.valueOf(SettingUtil.getSetting_cantonId(this));
        DBServer.getInstance().syncDelProviceData();
        DBServer.getInstance().syncDelCityData();
        DBServer.getInstance().syncDelCantonData();
        // Fills the province list and, through the handler, the current address text.
        getAllProvinces();
    }

    private void initHandler() {
        // Uses the creating thread's looper; message content is ignored, so any message only
        // triggers a refresh of the address text.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                updateAddressText(true);
            }
        };
    }

    /**
     * With isSession true and a saved address, shows the saved text. Otherwise resolves the
     * location's province, city and district names against cached rows level by level, setting
     * each id and appending each matched name, e.g. "P " then "P C " then "P C D". A level missing
     * from the cache is fetched, cached and matched inside the listener. With no located province
     * it starts a location request instead.
     */
    private void updateAddressText(boolean isSession) {
        if (isSession && !TextUtils.isEmpty(SettingUtil.getSetting_endSelAddress(this))) {
            goShopView.setVisibility(View.VISIBLE);
            currentAddressView.setText(SettingUtil.getSetting_endSelAddress(this).trim());
        } else {//定位
            StringBuffer stringBuffer = new StringBuffer();
            if (location != null && !TextUtils.isEmpty(location.getProvince())) {
                provinces = DBServer.getInstance().getAllProvice();
                // Names are compared with exact String.equals and the first match wins.
                for (AddressProvice addressProvice : provinces) {//省份数据从数据库中取过来的地址id是数据表中的
                    if (location.getProvince().equals(addressProvice.getAddressName())) {
                        stringBuffer.append(addressProvice.getAddressName() + " ");
                        currentAddressView.setText(stringBuffer.toString());
                        provinceId = addressProvice.getAddressId();
                        break;
                    }
                }

                // Goes on to cities only when provinceId is non-zero.
                if (provinceId != 0) {
                    List<AddressCity> handlerCities = DBServer.getInstance().getAllCity(provinceId);
                    // Cities cached: match the city name now; the else branch below fetches cities
                    // for provinceId instead.
                    if (!ListUtil.isEmpty(handlerCities)) {
                        for (AddressCity addressCity : handlerCities) {
                            if (location.getCity().equals(addressCity.getAddressName())) {
                                stringBuffer.append(addressCity.getAddressName() + " ");
                                currentAddressView.setText(stringBuffer.toString());
                                cityId = addressCity.getAddressId();
                                break;
                            }
                        }

                        // Cantons of cityId are matched from the cache, or fetched, cached and
                        // re-read so cantonId comes from the stored rows.
                        if (cityId != 0) {
                            List<AddressCanton> addressCantons = DBServer.getInstance().getAllCanton(cityId);
                            if (!ListUtil.isEmpty(addressCantons)) {
                                for (AddressCanton addressCanton : addressCantons) {
                                    if (location.getDistrict().equals(addressCanton.getAddressName())) {
                                        stringBuffer.append(addressCanton.getAddressName());
                                        // The go-shop button appears only once the district
                                        // matches, that is when all three levels are resolved.
                                        goShopView.setVisibility(View.VISIBLE);
                                        currentAddressView.setText(stringBuffer.toString());
                                        cantonId = addressCanton.getAddressId();
                                        break;
                                    }
                                }
                            } else {
                                // The listener captures stringBuffer, so the district it appends
                                // extends the province and city text already built.
                                addFuture(OuerApplication.ouerFuture.getCanton(new OuerFutureListener(this) {
                                    @Override
                                    public void onComplete(AgnettyResult result) {
                                        super.onComplete(result);
                                        AddressResp addressResp = (AddressResp) result.getAttach();
                                        List<AddressResult> addressResults = addressResp.getData();
                                        if (!ListUtil.isEmpty(addressResults)) {
                                            // Stored first, then read back, so the matched id is
                                            // the table id used by later cache lookups.
                                            DBServer.getInstance().syncCantonData(addressResults, cityId);

                                            List<AddressCanton> addressCantons = DBServer.getInstance().getAllCanton(cityId);
                                            for (AddressCanton addressCanton : addressCantons) {
                                                if (location.getDistrict().equals(addressCanton.getAddressName())) {
                                                    stringBuffer.append(addressCanton.getAddressName());
                                                    goShopView.setVisibility(View.VISIBLE);
                                                    currentAddressView.setText(stringBuffer.toString());
                                                    cantonId = addressCanton.getAddressId();
                                                    break;
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onException(AgnettyResult result) {
                                        super.onException(result);
                                    }
                                }, String.valueOf(cityId), "23747"));
                            }
                        }
                    } else {
                        // No cached cities: fetch them for provinceId, then do the city and canton
                        // matching inside this listener.
                        AgnettyFuture agnettyFuture = OuerApplication.ouerFuture.getCity(new OuerFutureListener(this) {
                            @Override
                            public void onComplete(AgnettyResult result) {
                                super.onComplete(result);
                                AddressResp addressResp = (AddressResp) result.getAttach();
                                List<AddressResult> addressResults = addressResp.getData();
                                if (!ListUtil.isEmpty(addressResults)) {
                                    DBServer.getInstance().syncCityData(addressResults, provinceId);
                                    List<AddressCity> addressCities = DBServer.getInstance().getAllCity(provinceId);
                                    for (AddressCity addressCity : addressCities) {
                                        if (location.getCity().equals(addressCity.getAddressName())) {
                                            stringBuffer.append(addressCity.getAddressName() + " ");
                                            currentAddressView.setText(stringBuffer.toString());
                                            cityId = addressCity.getAddressId();
                                            break;
                                        }
                                    }

                                    // Same canton step as the cached-city path: use cached cantons
                                    // or fetch them for cityId.
                                    List<AddressCanton> addressCantons = DBServer.getInstance().getAllCanton(cityId);
                                    if (!ListUtil.isEmpty(addressCantons)) {
                                        for (AddressCanton addressCanton : addressCantons) {
                                            if (location.getDistrict().equals(addressCanton.getAddressName())) {
                                                stringBuffer.append(addressCanton.getAddressName());
                                                goShopView.setVisibility(View.VISIBLE);
                                                currentAddressView.setText(stringBuffer.toString());
                                                cantonId = addressCanton.getAddressId();
                                                break;
                                            }
                                        }
                                    } else {
                                        AgnettyFuture agnettyFuture = OuerApplication.ouerFuture.getCanton(new OuerFutureListener(ReceiveAddressActivity.this) {
                                            @Override
                                            public void onComplete(AgnettyResult result) {
                                                super.onComplete(result);
                                                AddressResp addressResp = (AddressResp) result.getAttach();
                                                List<AddressResult> addressResults = addressResp.getData();
                                                if (!ListUtil.isEmpty(addressResults)) {
                                                    DBServer.getInstance().syncCantonData(addressResults, cityId);

                                                    List<AddressCanton> addressCantons = DBServer.getInstance().getAllCanton(cityId);
                                                    for (AddressCanton addressCanton : addressCantons) {
                                                        if (location.getDistrict().equals(addressCanton.getAddressName())) {
                                                            stringBuffer.append(addressCanton.getAddressName());
                                                            goShopView.setVisibility(View.VISIBLE);
                                                            currentAddressView.setText(stringBuffer.toString());
                                                            cantonId = addressCanton.getAddressId();
                                                            break;
                                                        }
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onException(AgnettyResult result) {
                                                super.onException(result);
                                                // A failed canton fetch replaces the partial
                                                // province and city text with the prompt string.
                                                currentAddressView.setText(R.string.sel_quyu_query_product);
                                            }
                                        }, String.valueOf(cityId), "23747");
                                        addFuture(agnettyFuture);
                                    }
                                }
                            }

                            @Override
                            public void onException(AgnettyResult result) {
                                // A failed city fetch likewise replaces the province text already
                                // shown with the prompt.
                                super.onException(result);
                                currentAddressView.setText(R.string.sel_quyu_query_product);
                            }
                        }, String.valueOf(provinceId), "23747");
                        addFuture(agnettyFuture);
                    }
                }
            } else {
                // No located province yet: request a location. Its success handler calls back here
                // with false only when a province is known, so this branch does not loop.
                requestLocation();
            }
        }
    }

    /**
     * Shows the cached province rows, converted by getAdrResultByProvice, or fetches the full list
     * when the cache is empty. The handler message is posted only after rows exist, so
     * updateAddressText's province lookup has data.
     */
    private void getAllProvinces() {
        provinces = DBServer.getInstance().getAllProvice();
        if (!ListUtil.isEmpty(provinces)) {
            mode = AddressLevel.LEVEL_PROVINCE;
            setAdapter(DBServer.getInstance().getAdrResultByProvice(provinces));
            // Posting defers updateAddressText until the looper handles the message.
            handler.obtainMessage().sendToTarget();
        } else {
            AgnettyFuture agnettyFuture = OuerApplication.ouerFuture.getAllProvinces(new OuerFutureListener(this) {
                @Override
                public void onComplete(AgnettyResult result) {
                    super.onComplete(result);
                    mode = AddressLevel.LEVEL_PROVINCE;
                    AddressResp addressResp = (AddressResp) result.getAttach();
                    List<AddressResult> addressResults = addressResp.getData();
                    if (!ListUtil.isEmpty(addressResults)) {
                        setAdapter(addressResults);
                        DBServer.getInstance().syncProviceData(addressResults);
                        handler.obtainMessage().sendToTarget();//当在有网无缓存时先保存在更新UI
                    }
                }

                @Override
                public void onException(AgnettyResult result) {
                    super.onException(result);
                    // OuerException errors show their own message; any other exception gets the
                    // generic server-error toast.
                    Exception e = result.getException();
                    if (e instanceof OuerException) {
                        ToastUtil.getInstance(ReceiveAddressActivity.this).toast(e.getMessage());
                    } else {
                        ToastUtil.getInstance(ReceiveAddressActivity.this).toast(R.string.common_server_bug);
                    }
                }

                @Override
                public void onNetUnavaiable(AgnettyResult result) {
                    super.onNetUnavaiable(result);
                    // With no network the list stays as it was and a network toast is shown.
                    ToastUtil.getInstance(ReceiveAddressActivity.this).toast(R.string.common_net_bad);
                }
            }, "23747");
            addFuture(agnettyFuture);
        }
    }

    /**
     * Fetches the cities of one province id given as a numeric string. A non-empty result moves
     * mode to CITY, shows the list and caches the rows under that province. An empty result
     * changes nothing, so mode stays PROVINCE.
     */
    private void loadCities(final String proviceId) {
        AgnettyFuture agnettyFuture = OuerApplication.ouerFuture.getCity(new OuerFutureListener(this) {
            @Override
            public void onComplete(AgnettyResult result) {
                super.onComplete(result);
                AddressResp addressResp = (AddressResp) result.getAttach();
                List<AddressResult> addressResults = addressResp.getData();
                if (!ListUtil.isEmpty(addressResults)) {
                    mode = AddressLevel.LEVEL_CITY;
                    setAdapter(addressResults);
                    // The same id string is parsed back to an int as the cache key.
                    DBServer.getInstance().syncCityData(addressResults, Integer.valueOf(proviceId));
                }
            }

            @Override
            public void onException(AgnettyResult result) {
                super.onException(result);
                setAdapter(new ArrayList<AddressResult>());//服务器报异常后adapter为空
                Exception e = result.getException();
                if (e instanceof OuerException) {
                    ToastUtil.getInstance(ReceiveAddressActivity.this).toast(e.getMessage());
                } else {
                    ToastUtil.getInstance(ReceiveAddressActivity.this).toast(R.string.common_server_bug);
                }
            }

            @Override
            public void onNetUnavaiable(AgnettyResult result) {
                super.onNetUnavaiable(result);
                ToastUtil.getInstance(ReceiveAddressActivity.this).toast(R.string.common_net_bad);
            }
        }, proviceId, "23747");
        addFuture(agnettyFuture);
    }

    /**
     * Fetches the cantons of one city. Like loadCities, mode moves to CANTON only when the
     * result is non-empty.
     */
    private void loadCantons(final String cityId) {
        AgnettyFuture agnettyFuture = OuerApplication.ouerFuture.getCanton(new OuerFutureListener(this) {
            @Override
            public void onComplete(AgnettyResult result) {
                super.onComplete(result);
                AddressResp addressResp = (AddressResp) result.getAttach();
                List<AddressResult> addressResults = addressResp.getData();
                // An empty result leaves mode at CITY and the city list on screen, so another city
                // can be picked.
                if (!ListUtil.isEmpty(addressResults)) {
                    mode = AddressLevel.LEVEL_CANTON;
                    setAdapter(addressResults);
                    // Cached under the city id parsed from the request string, so later cache
                    // reads by cityId find these rows.
                    DBServer.getInstance().syncCantonData(addressResults, Integer.valueOf(cityId));
                }
            }

            @Override
            public void onException(AgnettyResult result) {
                super.onException(result);
                setAdapter(new ArrayList<AddressResult>());//服务器报异常后adapter为空
                Exception e = result.getException();
                if (e instanceof OuerException) {
                    ToastUtil.getInstance(ReceiveAddressActivity.this).toast(e.getMessage());
                } else {
                    ToastUtil.getInstance(ReceiveAddressActivity.this).toast(R.string.common_server_bug);
                }
            }

            @Override
            public void onNetUnavaiable(AgnettyResult result) {
                super.onNetUnavaiable(result);
                ToastUtil.getInstance(ReceiveAddressActivity.this).toast(R.string.common_net_bad);
            }
        }, cityId, "23747");
        addFuture(agnettyFuture);
    }

    private void setAdapter(List<AddressResult> array) {
        // The raw cast needs a list that is an ArrayList at runtime, or it throws
        // ClassCastException. Re-attaching the adapter makes the ListView rebuild its rows from
        // the new list.
        adapter.setList((ArrayList) array);
        addressListView.setAdapter(adapter);
    }

    /**
     * Puts the address text and the three ids as string extras, sets RESULT_OK and closes; it
     * holds the only setResult call in the activity.
     */
    private void returnResult(String stringBuffer, String provinceId, String cityId, String cantonId) {
        Intent intent = new Intent();
        intent.putExtra("address_name", stringBuffer);
        intent.putExtra("province_id", provinceId);
        intent.putExtra("city_id", cityId);
        intent.putExtra("canton_id", cantonId);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first; the text is read before the switch, so the canton
        // back step trims what was shown at click time.
        super.onClick(v);
        String string = currentAddressView.getText().toString().trim();
        switch (v.getId()) {
            case R.id.locationClick:
                requestLocation();
                break;
            case R.id.goShopClick:
                if (isSubSelecting) {//在地址级别下需要判断地址级别
                    switch (mode) {
                        // Back from cantons to cities: reload the province's cities from the cache
                        // and drop the last name, e.g. "P C" becomes "P". With no space,
                        // lastIndexOf gives -1, Math.max turns it into 0 and the text becomes
                        // empty.
                        case AddressLevel.LEVEL_CANTON:
                            cities = DBServer.getInstance().getAllCity(provinceId);
                            mode = AddressLevel.LEVEL_CITY;
                            setAdapter(DBServer.getInstance().getAdrResultByCity(cities));
                            // cityId goes back to the saved value, not to the city picked before.
                            cityId = Integer.valueOf(SettingUtil.getSetting_cityId(this));
                            currentAddressView.setText(string.substring(0, Math.max(0, string.lastIndexOf(" "))));
                            break;
                        case AddressLevel.LEVEL_CITY:
                            // Back from cities to provinces: restore the saved ids and text, leave
                            // sub-selection and clear the picked path.
                            provinces = DBServer.getInstance().getAllProvice();
                            mode = AddressLevel.LEVEL_PROVINCE;
                            setAdapter(DBServer.getInstance().getAdrResultByProvice(provinces));
                            provinceId = Integer.valueOf(SettingUtil.getSetting_provinceId(this));
                            isSubSelecting = false;
                            currentAddressView.setText(SettingUtil.getSetting_endSelAddress(this));
                            selectedPath.setLength(0);
                            goShopView.setText("去购物");
                            break;
                        // At province level while sub-selecting, for example while loadCities is
                        // still pending, the button does nothing.
                        default:
                            break;
                    }
                } else {
                    // Not sub-selecting: return the shown address with the current ids; empty text
                    // does nothing.
                    if (!TextUtils.isEmpty(string)) {
                        returnResult(string, String.valueOf(provinceId), String.valueOf(cityId), String.valueOf(cantonId));
                    }
                }
                break;
        }
    }

    private void requestLocation() {
        // Success reads the shared OuerApplication.currentLocation rather than the result
        // attachment.
        locationFuture = OuerApplication.ouerFuture.location(new OuerFutureListener(this) {
            @Override
            public void onComplete(AgnettyResult result) {
                super.onComplete(result);
                location = OuerApplication.currentLocation;
                if (location != null && !TextUtils.isEmpty(location.getProvince())) {//全局的location
                    // A province is known: leave sub-selection and, if the province cache has
                    // rows, show them and resolve ids from the location names with isSession
                    // false. With an empty cache nothing here changes the list or text.
                    isSubSelecting = false;
                    goShopView.setText("去购物");
                    provinces = DBServer.getInstance().getAllProvice();
                    if (!ListUtil.isEmpty(provinces)) {
                        mode = AddressLevel.LEVEL_PROVINCE;
                        setAdapter(DBServer.getInstance().getAdrResultByProvice(provinces));
                        updateAddressText(false);
                    }
                } else {
                    // No province: hide the go-shop button and show the prompt string.
                    goShopView.setVisibility(View.GONE);
                    currentAddressView.setText(R.string.sel_quyu_query_product);
                }
            }

            @Override
            public void onException(AgnettyResult result) {
                super.onException(result);
                currentAddressView.setText(R.string.sel_quyu_query_product);
                ToastUtil.getInstance(ReceiveAddressActivity.this).toast(R.string.common_location_failure_choose);
            }

            @Override
            public void onNetUnavaiable(AgnettyResult result) {
                super.onNetUnavaiable(result);
                currentAddressView.setText(R.string.sel_quyu_query_product);
                ToastUtil.getInstance(ReceiveAddressActivity.this).toast(R.string.common_net_bad);
            }
        });
        // Also registered with addFuture, as every request in this activity is.
        addFuture(locationFuture);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
        // These are set before the guard below, so even an ignored click turns the button into a
        // back step.
        isSubSelecting = true;
        goShopView.setVisibility(View.VISIBLE);
        goShopView.setText("上一步");
        AddressResult addressResult = (AddressResult) adapterView.getAdapter().getItem(position);
        if (!selectedPath.toString().equals(selectAddressView.getText().toString())) {//当前地址点击无效
            // The name is appended before the level switch. The province and city cases rebuild
            // the path only when currentAddressView has text, and the canton case returns it as
            // is, e.g. "P C " plus "K " gives "P C K ".
            selectedPath.append(addressResult.getAddressName() + " ");
            switch (mode) {
                case AddressLevel.LEVEL_PROVINCE:
                    // Remembers the province, then shows its cities from the cache and switches
                    // mode now, or fetches them and lets loadCities switch mode when rows arrive.
                    provinceId = addressResult.getAddressId();
                    provinceName = addressResult.getAddressName();
                    selectAddressView.setText(R.string.address_sel_city);
                    if (!TextUtils.isEmpty(currentAddressView.getText().toString())) {
                        selectedPath.setLength(0);
                        selectedPath.append(addressResult.getAddressName() + " ");
                        currentAddressView.setText(selectedPath.toString());
                    }
                    cities = DBServer.getInstance().getAllCity(addressResult.getAddressId());
                    if (!ListUtil.isEmpty(cities)) {
                        mode = AddressLevel.LEVEL_CITY;
                        setAdapter(DBServer.getInstance().getAdrResultByCity(cities));
                    } else {
                        loadCities(String.valueOf(addressResult.getAddressId()));//没有缓存
                    }

                    break;
                case AddressLevel.LEVEL_CITY:
                    // Rebuilding uses provinceName, so this case relies on a province click
                    // earlier in this activity.
                    cityId = addressResult.getAddressId();
                    selectAddressView.setText(R.string.address_sel_canton);
                    if (!TextUtils.isEmpty(currentAddressView.getText().toString())) {
                        selectedPath.setLength(0);
                        selectedPath.append(provinceName + " ");
                        selectedPath.append(addressResult.getAddressName() + " ");
                        currentAddressView.setText(selectedPath.toString());
                    }

                    cantons = DBServer.getInstance().getAllCanton(addressResult.getAddressId());
                    if (!ListUtil.isEmpty(cantons)) {
                        mode = AddressLevel.LEVEL_CANTON;
                        setAdapter(DBServer.getInstance().getAdrResultByCanton(cantons));
                    } else {
                        loadCantons(String.valueOf(addressResult.getAddressId()));//没有缓存
                    }
                    break;
                case AddressLevel.LEVEL_CANTON:
                    // A canton ends the selection: the path, with its trailing space, and the
                    // three ids go back to the caller.
                    cantonId = addressResult.getAddressId();
                    returnResult(selectedPath.toString(), String.valueOf(provinceId), String.valueOf(cityId), String.valueOf(cantonId));
                    break;
            }
        }
    }
}
