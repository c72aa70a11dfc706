/*
 * Initializes process-wide state when the app process starts and exposes it through static fields
 * and getters. Map SDK setup, the foreground/background monitor and crash reporting run in every
 * process. Preferences, caches, the request manager, the database, the stored user, image loading,
 * push and the background service are set up only when the process name equals the package name.
 * Order matters: preferences and agnettyManager must exist before initLocation and initTestConfig
 * read them, and appInfo before the user agent is built. On each return to the foreground it
 * queries the order count for the logged-in user and opens login on a session error.
 */
package com.sybelix.customer.system.global;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.baidu.mapapi.SDKInitializer;
import com.sybelix.customer.util.ActivityUtil;
import com.sybelix.customer.util.AppStateMonitor;
import com.sybelix.customer.util.BuglyHelper;
import com.sybelix.customer.system.global.OuerDispatcher;
import com.sybelix.customer.utils.SettingUtil;
import com.sybelix.customer.util.TelemetryManager;
import com.sybelix.customer.data.bean.base.AppInfo;
import com.sybelix.customer.data.bean.base.Location;
import com.sybelix.customer.data.bean.table.User;
import com.sybelix.customer.data.cache.CacheFactory;
import com.sybelix.customer.data.pref.OuerPreferences;
import com.sybelix.customer.data.pref.TestPreferences;
import com.sybelix.customer.future.base.OuerException;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.sybelix.customer.future.base.OuerUserAgnet;
import com.sybelix.customer.future.impl.OuerFutureImpl;
import com.sybelix.customer.system.config.AppConfig;
import com.torbeno.android.agnetty.future.core.AgnettyManager;
import com.torbeno.android.agnetty.future.core.AgnettyResult;
import com.torbeno.android.agnetty.utils.StorageUtil;
import com.torbeno.android.agnetty.utils.StringUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.IOException;

import net.tsz.afinal.FinalDb;

public class OuerApplication extends Application {
    /**
     * instance and most static fields below are assigned only in the main-process branch of
     * onCreate, so in other processes they keep their null value.
     */
    public static OuerApplication instance = null;
    public static OuerPreferences preferences;
    public static FinalDb db;
    public static User user;
    public static ImageLoader imageLoader;
    public static CacheFactory cacheFactory;
    public static AgnettyManager agnettyManager;
    public static OuerFutureImpl ouerFuture;
    public static String locale;
    public static String channelId;
    public static String sessionId;
    public static OuerUserAgnet userAgnet;
    /**
     * Screen size in pixels, read once at startup; these are instance fields, so reach them
     * through getInstance().
     */
    public Integer screenWidth;
    public Integer screenHeight;
    public static int defaultMode = 2;
    private  int foregroundCount = 0;
    private AppStateMonitor stateMonitor;

    public static Location currentLocation;

    //应用app信息
    public static AppInfo appInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered before the process check, so the listener runs in every process. In non-main
        // processes user stays null, so refreshOrderNum returns before touching ouerFuture, which
        // only the main process creates.
        initStateMonitor();
        String processName = ActivityUtil.getCurrentProcessName(this);
        // Runs before the process check, so the map SDK is initialized in every process.
        SDKInitializer.initialize(getApplicationContext());

        // A blank process name or any name other than the package name skips all the setup in this
        // block.
        if (StringUtil.isNotBlank(processName) && getPackageName().equals(processName)){
            instance = this;

            // 获取屏幕分辨率
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager w = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            w.getDefaultDisplay().getMetrics(dm);
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;

            preferences = new OuerPreferences(this);
            cacheFactory = new CacheFactory(this);
            // Must exist before initTestConfig, which sets the debug proxy on it.
            agnettyManager = AgnettyManager.getInstance(this);
            agnettyManager.setProject("freshshop");
            agnettyManager.setDebugEnable(AppConfig.isDebug);
            agnettyManager.getCookieManager().setCookieMode(1);

            // 异步请求管理器
            ouerFuture = new OuerFutureImpl(this);
            // App应用信息

            appInfo = ActivityUtil.getAppInfo(this);
            // Built from appInfo, so getAppInfo must run first; setName4UA and getUA use this
            // object and would throw a null pointer outside the main process.
            userAgnet = new OuerUserAgnet(appInfo);
            // 获取当前语言环境
            locale = ActivityUtil.getLocale();
            initDatabase();

            // A saved login flag restores the user from the local database and puts the name into
            // the user agent; if no user row comes back, user stays null and refreshOrderNum does
            // nothing.
            if(SettingUtil.getSetting_isLogin(this)){
                user =  net.tsz.afinal.DBServer.getInstance().getUserData();
                if(user!=null){
                    userAgnet.setName(user.getName());
                }
            }

            // initTestConfig needs agnettyManager and initLocation needs preferences, both created
            // above.
            initTestConfig();
            initLocation();
            initImageLoader();
            initJPush();
            OuerDispatcher.startOuerService(this);
        }
        //开启性能监测
        if(AppConfig.isDebug){
            TelemetryManager.getInstance().start(getApplicationContext());
        }
        //bug崩溃上报
        initCrashReport();
    }

    /**
     * 初始化BUG上报模块
     */
    private void initCrashReport() {
        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = ActivityUtil.getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Crash reports are uploaded only from the main process, or when the process name comes
        // back null.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", AppConfig.isDebug, strategy);
        // In non-main processes user is still null here, so no user id is attached.
        if (user != null) {
            BuglyHelper.setBuglyUserId(user.getName());
        }
    }

    private void initJPush() {
        //Set debug mode
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    public static OuerApplication getInstance() {
        // Null before onCreate runs and in every non-main process.
        return instance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * 配置文件
     *
     * @return
     */
    public OuerPreferences getPreferences() {
        return preferences;
    }



    public AgnettyManager getAgnettyManager() {
        return agnettyManager;
    }

    /**
     * 异步请求
     *
     * @return
     */
    public OuerFutureImpl getOuerFuture() {
        return ouerFuture;
    }

    /**
     * 设置用户  UA
     *
     * @param name
     */
    public void setName4UA(String name) {
        userAgnet.setName(name);
    }

    /**
     * 获取用户UA
     *
     * @return
     */
    public String getUA() {
        return userAgnet.getUA();
    }

    /**
     * 获取本地语言
     *
     * @return
     */
    public String getLocale() {
        return locale;
    }

    /**
     * 获取登录过的用户
     *
     * @return
     */
    public User getCurrentUser() {
        return user;
    }

    public void setUser(User user) {
        OuerApplication.user = user;
    }

    public void initDatabase() {
        // The null check makes repeated calls reuse the first FinalDb; the schema version is 4, so
        // upgrades start from versions 1 to 3.
        if (db == null) {
            db = FinalDb.create(this, "freshshop.db", false, 4, new FinalDb.DbUpdateListener() {
                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

                    // Chooses steps by the stored version: from 1, the address columns plus
                    // methodType and freeFlag on car_info; from 2, the address columns and
                    // freeFlag, then execution continues into case 3 with no break; from 3, only
                    // the address columns; 4 and above do nothing.
                    switch (oldVersion) {
                        case 1:
                            addAddressColumns(db);
                            // A failure here is only printed and the upgrade carries on, but if
                            // the first alter throws, the second one in this try is skipped.
                            try {
                                db.execSQL("alter table " + "car_info"
                                        + " add column  methodType int default 0 ");
                                db.execSQL("alter table " + "car_info"
                                        + " add column  freeFlag STRING");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 2:
                            addAddressColumns(db);
                            try {
                                db.execSQL("alter table " + "car_info"
                                        + " add column  freeFlag STRING");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // 继续执行 case 3
                        case 3:
                            addAddressColumns(db);
                            break;

                        default:
                            break;
                    }
                }
            });
        }
    }

    private void addAddressColumns(SQLiteDatabase db) {
        // One try wraps all four statements: if one throws, the ones after it are skipped and the
        // error is only printed.
        try {
            db.execSQL("alter table " + "receiver_address_info"
                    + " add column  addressDetail STRING");
            db.execSQL("alter table " + "receiver_address_info"
                    + " add column  addressTitle STRING");
            db.execSQL("alter table " + "receiver_address_info"
                    + " add column  lat double");
            db.execSQL("alter table " + "receiver_address_info"
                    + " add column  lng double");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initTestConfig() {
        if (AppConfig.isDebug) {

            TestPreferences testPreferences = new TestPreferences(this);

            //代理ip 修改
            agnettyManager.setFiddlerProxy(testPreferences.getFillderIp(),testPreferences.getFiddlerPort());

            int serverType = testPreferences.getServerType();
            // 0 selects the internet URL, 1 the intranet URL and 2 a URL entered in test
            // preferences; any other value leaves AppConfig.serverUrl unchanged.
            if(serverType==0){
                AppConfig.serverUrl = AppConfig.internetUrl;
            }else if(serverType==1){
                AppConfig.serverUrl = AppConfig.intranetUrl;
            }else if(serverType==2){
                AppConfig.serverUrl = testPreferences.getSelfUrl();
            }
        }

    }

    private void initLocation() {
        // Restores the last saved location from preferences, so preferences must already be
        // created.
        currentLocation = new Location();
        currentLocation.setLongitude(preferences.getLongitude());
        currentLocation.setLatitude(preferences.getLatitude());
        currentLocation.setProvince(preferences.getProvince());
        currentLocation.setCity(preferences.getCity());
        currentLocation.setDistrict(preferences.getDistrict());
    }

    private void initImageLoader() {
        imageLoader = ImageLoader.getInstance();
        // 配置图片加载及显示选项
        String imageCachePath = StorageUtil.createFileDir(this, 6);
        DisplayImageOptions defaultDisplayImageOptions = new DisplayImageOptions.Builder()
                .cacheOnDisk(true).cacheInMemory(true)
                .build();
        // Uses three loader threads, and LIFO order loads the most recently requested image first.
        // Only one decoded size per image is kept in memory. The memory cache is 16 MiB (16 * 1024
        // * 1024 = 16777216 bytes) and the disk cache 32 MiB (33554432 bytes), with file names
        // taken from an MD5 of the image URI.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPoolSize(3)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(16777216))
                .diskCacheSize(33554432)
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCache(createImageDiskCache(imageCachePath))
                .defaultDisplayImageOptions(defaultDisplayImageOptions)
                .imageDownloader(new BaseImageDownloader(this))
                .build();
        imageLoader.init(config);
    }

    private DiskCache createImageDiskCache(String imageCachePath) {
        try {
            return new LruDiskCache(new File(imageCachePath), new Md5FileNameGenerator(), 33554432);
        } catch (IOException e) {
            e.printStackTrace();
            // Returns null when the cache directory cannot be opened, and the configuration above
            // is then built with that null.
            return null;
        }
    }
    void initStateMonitor(){
        // stateListener is set by a field initializer, so it already exists when onCreate calls
        // this method.
        stateMonitor = new AppStateMonitor(stateListener);
        stateMonitor.register(getApplicationContext());
    }
    private AppStateMonitor.AppStateListener stateListener = new AppStateMonitor.AppStateListener() {
        @Override
        public void onForeground() {
            // Each return to the foreground sends one order-count request.
            refreshOrderNum();
            com.umeng.socialize.utils.Log.d("wobugaoxin", "kai");
        }

        @Override
        public void onBackground() {
            com.umeng.socialize.utils.Log.d("wobugaoxin", "guan");
        }
    };

    /**
     * 获取订单
     */
    private void refreshOrderNum() {
        if (getCurrentUser() == null) {
            return;
        }
        // The request result is not read here; onComplete only passes it on to the base listener.
        ouerFuture.queryOrderNum(getCurrentUser().getToken(),new OuerFutureListener(getApplicationContext()) {
            @Override
            public void onComplete(AgnettyResult result) {
                super.onComplete(result);
            }

            @Override
            public void onException(AgnettyResult result) {
                super.onException(result);
                Exception e = result.getException();
                if(e!=null && (e instanceof OuerException)){
                    OuerException ouerException = (OuerException)result.getException();
                    // Only these two error codes send the user to login; other failures are left
                    // to the base listener.
                    if("NEED_LOGIN".equals(ouerException.getErrorCode()) || "NOT_LOGIN".equals(ouerException.getErrorCode())){
                        OuerDispatcher.goLoginActivity(getApplicationContext());
                    }
                }
            }
        });
    }

}
