/*
 * Gets the device fingerprint black box from the FMAgent library and caches it in one shared
 * instance. init() records the start time and starts the library, whose callback fills the cache.
 * isGetBlackBoxError() is the check callers make before using getBlackBox(). It fills the cache
 * itself once the warm-up window has passed, or schedules one delayed fetch on the main thread
 * while inside the window.
 */
package app.checkout;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.tongdun.android.shell.FMAgent;
import cn.tongdun.android.shell.inter.FMCallback;

import app.core.AppContext;

/**
 * Holds the device fingerprint black box. Callers treat the first 3000 ms after init as a warm-up
 * window.
 */
public class RiskManager {
    private static final int NEED_INIT_TIME = 3000;

    /**
     * Zero until init() runs; every elapsed-time check measures from this value.
     */
    private long    mInitTime = 0L;
    private String  mBlackBox;
    /**
     * Set to true by the first getBlackBoxDelay() call and never reset, so every later call
     * returns at once.
     */
    private boolean isGetBlackBox = false;

    public static RiskManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * May return null until the init callback or a later fetch has set a value.
     */
    public String getBlackBox() {
        return mBlackBox;
    }

    public void init() {
        Log.d("jy", "安全中心初始化开始");
        mInitTime = System.currentTimeMillis();
        // The last write wins, whether it comes from this callback, the direct fetch or the
        // delayed fetch.
        FMAgent.initWithCallback(AppContext.getApplicationContext(), FMAgent.ENV_PRODUCTION, new FMCallback() {
            @Override
            public void onEvent(String s) {
                mBlackBox = s;
                Log.d("jy", "同盾设备指纹黑盒数据: " + s);
            }
        });
    }

    /**
     * Returns true only while the black box is empty and no more than 3000 ms have passed since
     * init. After that window, an empty value is fetched directly and false is returned even if it
     * is still empty. If init never ran, mInitTime is 0, so the window has already passed.
     */
    public boolean isGetBlackBoxError() {
        if (TextUtils.isEmpty(mBlackBox)) {
            if (!canGetBlackBox()) {
                getBlackBoxDelay();

                return true;
            }
            // The library call returns the value directly, so it is stored before false is
            // returned, even if it is still empty.
            mBlackBox = FMAgent.onEvent(AppContext.getApplicationContext());
            Log.d("jy", "获取BlackBox FMAgent.onEvent: " + mBlackBox);
        }
        Log.d("jy", "isGetBlackBoxError BlackBox: " + mBlackBox);
        return false;
    }


    private void getBlackBoxDelay() {
        if (isGetBlackBox){
            return;
        }

        // Set before the time check, so at most one delayed fetch is ever scheduled, even when
        // none is posted.
        isGetBlackBox = true;
        long time = System.currentTimeMillis() - mInitTime;
        if (time > NEED_INIT_TIME) {
            return;
        }
        // The fetch fires when the 3000 ms window ends. For example, a call 1200 ms after init
        // posts it with a 1800 ms delay.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                mBlackBox = FMAgent.onEvent(AppContext.getApplicationContext());
                Log.d("jy", "延迟获取BlackBox，FMAgent.onEvent: " + mBlackBox);
            }
        }, NEED_INIT_TIME - time);
    }

    private boolean canGetBlackBox() {
        // The test is strictly greater, so at exactly 3000 ms the window still counts as open. The
        // caller then schedules the delayed fetch with a delay of 0.
        long time = System.currentTimeMillis() - mInitTime;
        return time > NEED_INIT_TIME;
    }

    private static final class Holder {
        private static final RiskManager INSTANCE = new RiskManager();
    }
}
