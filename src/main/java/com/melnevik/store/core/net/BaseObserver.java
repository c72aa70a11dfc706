/*
 * Adapts RxJava's Observer callbacks to the app's callback interfaces: subscription goes to
 * IStart, each emitted item to ISuccess, completion to IComplete, and failures to IError after
 * shared handling. When built with loading enabled, it shows the global loading indicator on
 * subscribe and dismisses it on error or completion. Errors are logged and turned into a toast
 * message. A 401 HTTP response also clears the stored session and member data and blanks the user
 * fields in AppContext.
 */
package com.melnevik.store.core.net;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.melnevik.store.core.global.ConfigKey;
import com.melnevik.store.core.net.callback.IComplete;
import com.melnevik.store.core.net.callback.IError;
import com.melnevik.store.core.net.callback.IStart;
import com.melnevik.store.core.net.callback.ISuccess;
import com.melnevik.store.core.net.exception.ApiException;

import io.reactivex.Observer;

import java.net.ConnectException;
import java.net.UnknownHostException;

import app.core.AppContext;

import app.loading.LoadingHelper;

import app.util.PrefsUtil;

import retrofit2.HttpException;

import io.reactivex.disposables.Disposable;

public class BaseObserver<T> implements Observer<T> {
    private boolean showLoading;
    private static final String TAG = "YstStore";

    private final ISuccess<T> success;
    private final IComplete complete;
    private IError error;
    private IStart start;

    public BaseObserver(IStart start, ISuccess<T> success, IError error, IComplete complete) {
        this.success = success;
        this.error = error;
        this.start = start;
        this.complete = complete;
    }

    /**
     * Leaves start and error null and loading off, so failures only log and toast.
     */
    public BaseObserver(ISuccess<T> sucess, IComplete complet) {
        this.success = sucess;
        complete = complet;
    }

    public BaseObserver(boolean loading, IStart start, ISuccess<T> success, IComplete complete, IError error) {
        this.success = success;
        this.complete = complete;
        this.start = start;
        this.error = error;
        this.showLoading = loading;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        if(start != null ){
            start.onStart(d);
        }
        if(showLoading){
            LoadingHelper.show();
        }
    }

    @Override
    public final void onNext(T t) {
        if(success!=null){
            success.onSuccess(t);
        }
    }

    @Override
    public final void onError(Throwable t) {
        // A null throwable is only logged; the toast, the loading dismissal and the error callback
        // are all skipped.
        if(t == null){
            Log.e(TAG, "Error Exception is null!!");
            return;
        }
        // The message starts as the throwable's own text and may be replaced below; ApiException
        // keeps it and only adds its code to the log.
        String msg = t.getMessage();
        if (t instanceof ApiException) {
            ApiException e = (ApiException)t;
            Log.e(TAG, "Connect Error errorCode: "+e.getCode()+" , errorMsg: "+msg);
        } else if (t instanceof HttpException) {
            if(((HttpException)t).code()==SESSION_OVERDUE){
                // 会话过期：清除本地登录信息
                PrefsUtil.removeByEnum(ConfigKey.SESSION);
                PrefsUtil.removeByEnum(ConfigKey.MEMBER);
                AppContext.getInstance().setToken("");
                AppContext.getInstance().setUserId("");
                AppContext.getInstance().setUserName("");
                msg = SESSION_OVERDUE_MSG;
            }
        }
        // Checked after the HTTP branch, so these connection failures always show the fixed
        // network message.
        if (t instanceof UnknownHostException||t instanceof ConnectException) {
            msg = "网络竟然崩溃了，请刷新";
        }
        // An empty or null message shows no toast, but the error callback still gets the original
        // throwable.
        if(!TextUtils.isEmpty(msg)) ToastUtils.showShort(msg);
        if(showLoading)LoadingHelper.dismiss();
        if(error!=null)error.onError(t);

    }
    private final static int SESSION_OVERDUE = 401;
    private final static String SESSION_OVERDUE_MSG = "你的账号登录已过期或密码已修改，请重新登录";
    @Override
    public final void onComplete() {
        if(showLoading)LoadingHelper.dismiss();
        if(complete!=null){
            complete.onComplete();
        }
        Log.d(TAG, "onComplete: ");
    }
}
