/*
 * Application entry point: attachBaseContext installs MultiDex, then onCreate decides the test
 * environment before anything else, because SkuTypes.isTestEnv feeds the debug flag and both
 * base-URL choices. AppContext is then configured in one chain with logging and cookie
 * interceptors, six event handlers, a tag, the platform and both URLs, and started. WebUrls.init
 * and the SDK setup follow start().
 */
package com.sybelix.customer.yststore;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.melnevik.store.core.net.interceptors.AddCookieInterceptor;
import com.melnevik.store.core.net.interceptors.HttpLog;
import com.sybelix.customer.yststore.event.DownloadIMGEvent;
import com.sybelix.customer.yststore.event.H5Event;
import com.sybelix.customer.yststore.event.LoginEvent;
import com.sybelix.customer.yststore.event.PayEvent;
import com.sybelix.customer.yststore.event.ShareEvent;
import com.sybelix.customer.yststore.event.TokenEvent;

import app.checkout.AppInitializer;

import app.helper.DebugConfig;

import app.core.AppContext;

import okhttp3.logging.HttpLoggingInterceptor;

import app.util.LogUtil;

import constants.SkuTypes;
import config.WebUrls;

public class YstStoreApp extends Application {

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // MultiDex must be installed in attachBaseContext, before onCreate, so classes in secondary
    // dex files can load.
    MultiDex.install(this);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    LogUtil.logDebug("YstStore App onCreate");
    //初始化环境
    initEnvironment();
    //初始化AppContext
    AppContext.initWith(getApplicationContext())
        .setApplication(this)
        .setDebug(SkuTypes.isTestEnv)
        .setApiBaseUrl(getApiBaseUrl())
        .addInterceptor(
            new HttpLoggingInterceptor(new HttpLog()).setLevel(HttpLoggingInterceptor.Level.BODY))
        .addInterceptor(new AddCookieInterceptor())
        .create()
        .addEvent(new DownloadIMGEvent())
        .addEvent(new ShareEvent())
        .addEvent(new LoginEvent())
        .addEvent(new PayEvent())
        .addEvent(new H5Event())
        .addEvent(new TokenEvent())
        .setTag("YstStoreApp")
        .setPlatform("android")
        .setH5BaseUrl(getH5BaseUrl())
        .start();

    WebUrls.init();
    //初始化其他SDK
    AppInitializer.getInstance().initSdks();
  }

  //初始化环境 是否处于测试环境中
  private void initEnvironment() {
    // This writes the static flag that setDebug, getApiBaseUrl and getH5BaseUrl later read, so it
    // must run before the AppContext chain.
    SkuTypes.isTestEnv = DebugConfig.isDebugMode(getApplicationContext(),getContentResolver());
    LogUtil.logDebug("是否为测试环境: "+SkuTypes.isTestEnv);
  }

  private String getApiBaseUrl() {
    String apiBaseUrlString;
    String serverUrl = app.util.AssetConfig.getServerUrl(this);
    // A server URL from the asset config overrides both environments; if it returns S, the API
    // base is S and the H5 base is S + "mobile/".
    if (serverUrl != null){
      apiBaseUrlString = serverUrl;
    }else if (SkuTypes.isTestEnv){
      apiBaseUrlString ="https://api-test.shop.example/";
    }else {
      apiBaseUrlString = "https://api.shop.example/";
    }
    return apiBaseUrlString;
  }
  private String getH5BaseUrl() {
    String h5BaseUrlString;
    // The same override order as getApiBaseUrl applies, with "mobile/" appended to the overriding
    // URL.
    String serverUrl = app.util.AssetConfig.getServerUrl(this);
    if (serverUrl != null){
      h5BaseUrlString = serverUrl + "mobile/";
    }else if (SkuTypes.isTestEnv){
      h5BaseUrlString ="https://h5-test.shop.example/mobile/";
    }else {
      h5BaseUrlString = "https://h5.shop.example/mobile/";
    }
    return h5BaseUrlString;
  }
}
