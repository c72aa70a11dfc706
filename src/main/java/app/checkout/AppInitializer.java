/*
 * Starts the app's SDKs once the "first_start" preference is true, and links the push registration
 * id to the logged-in account. initSdks sets up risk, the analytics manager, CrashReport, the map
 * SDK, GrowingAutotracker and JPushInterface, in that order. bindPushRegistration calls bindDevice
 * only when the JPush id differs from the one saved in prefs, and it saves the id on success.
 * SessionManager.clearLocalData deletes the saved id, so the next login binds again.
 */
package app.checkout;

import android.text.TextUtils;
import android.util.Log;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.growingio.android.sdk.autotrack.CdpAutotrackConfiguration;
import com.growingio.android.sdk.autotrack.GrowingAutotracker;
import com.melnevik.ec.data.entity.request.JPushBindReq;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;
import com.tencent.bugly.crashreport.CrashReport;

import app.api.ApiProvider;
import app.helper.TrackingHelper;
import app.util.CountdownObservables;
import app.util.LogUtil;
import app.util.PrefsUtil;

import app.core.AppContext;

import constants.SkuTypes;

public class AppInitializer {


    /**
     * The holder class creates the single instance on the first call. JVM class initialization
     * runs only once, so concurrent first calls get the same instance without locking.
     */
    public static AppInitializer getInstance(){
        return AppInitializerHolder.getInstance();
    }

    private static class AppInitializerHolder{
        private static final AppInitializer instance = new AppInitializer();

        static AppInitializer getInstance(){
            return instance;
        }
    }

    private void initAnalytics(){
        CdpAutotrackConfiguration configuration;
        // Test builds send data to the test host with debug output on. Other builds use the
        // production host with debug output off.
        if(SkuTypes.isTestEnv){
            //TEST
            configuration = new CdpAutotrackConfiguration("TEST_PROJECT_ID","TEST_URL_SCHEME")
                    .setDataCollectionServerHost("https://collect-test.example")

                    .setDataSourceId("TEST_DATA_SOURCE_ID")
                    .setIdMappingEnabled(true)
                    .setDebugEnabled(true);

        }else {
            //PROD
            configuration = new CdpAutotrackConfiguration("PROD_PROJECT_ID","PROD_URL_SCHEME")
                    .setDataCollectionServerHost("https://collect.example")
                    .setIdMappingEnabled(true)
                    .setDataSourceId("PROD_DATA_SOURCE_ID")
                    .setDebugEnabled(false);

        }

        GrowingAutotracker.startWithConfiguration(AppContext.getApplication(), configuration);
        GrowingAutotracker.get().setDataCollectionEnabled(true);
        if(SessionManager.getInstance().isLoggedIn()){
            TrackingHelper.setLoginUser(null);
        }

    }

    /**
     * Success handler for bindDevice. It saves the id that was sent, so later calls skip the
     * request while JPush keeps reporting the same id.
     */
    private static void saveRegistrationId(String registrationID, BaseResult data) {
        PrefsUtil.putString2("registrationId", registrationID );
    }

    public void initSdks(){

        // While the flag is not set, every SDK stays off. Once it is set, each call runs the whole
        // sequence again.
        if(!PrefsUtil.getBoolean2("first_start")){
            return;
        }

        RiskManager.getInstance().init();

        AnalyticsManager.getInstance().initAnalytics();

        //bugly
        CrashReport.initCrashReport(AppContext.getApplicationContext(), "BUGLY_APP_ID", false);


        // Privacy consent is set before SDKInitializer.initialize. Any Throwable here is only
        // logged, so a map failure does not stop the analytics and push setup below.
        try {
            LocationClient.setAgreePrivacy(true);
            SDKInitializer.setAgreePrivacy(AppContext.getApplicationContext(),true);
            SDKInitializer.initialize(AppContext.getApplicationContext());
            SDKInitializer.setCoordType(CoordType.BD09LL);
        }catch (Throwable e){
            LogUtil.logError(e.getMessage());
        }

        initAnalytics();

        JCollectionAuth.enableAutoWakeup(AppContext.getApplicationContext(), false);
        JPushInterface.setDebugMode(false);
        JPushInterface.init(AppContext.getApplicationContext());
        JCollectionAuth.setAuth(AppContext.getApplicationContext(), true);

    }


    public void bindPushRegistration(){

        if(!SessionManager.getInstance().isLoggedIn()){
            return;
        }


        String registrationID = JPushInterface.getRegistrationID(AppContext.getTopActivity());
        Log.d("JPush", "registrationID: " + registrationID);
        String regId = PrefsUtil.getString2("registrationId");
        // A saved null with a current "X" sends the request. A saved "X" with a current "X" does
        // not. An empty current id never sends.
        if (!TextUtils.isEmpty(registrationID)
                && (regId == null ||
                !regId.equals(registrationID))) {
            CountdownObservables.requestSuccess(AppContext.getTopActivity(),
                    ApiProvider.getApi().bindDevice(new JPushBindReq(registrationID)), (ISuccess<BaseResult>) result -> saveRegistrationId(registrationID, result));
        }
    }




}
