/*
 * Asks the server whether a newer app version exists and acts on the strategy it returns.
 * checkUpdate sends the request and routes the reply through handleResult into handleStrategy.
 * Every download path goes through the storage permission request before DialogHelper's update
 * dialog opens. promptUpdate remembers a declined update by its md5 in the "version" preference,
 * so it does not offer that same update again.
 */
package app.checkout;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import app.callback.ActionCallback;

import com.melnevik.ec.data.entity.request.UpdateReq;
import com.melnevik.ec.data.entity.update.UpdateInfo;
import com.melnevik.store.core.fragment.BaseFragment;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.IComplete;
import com.melnevik.store.core.net.callback.IError;
import com.melnevik.store.core.net.callback.ISuccess;

import app.api.ApiProvider;
import app.helper.DialogHelper;
import app.helper.StringFormatter;
import app.res.StringIds;
import app.util.AppInfo2;
import app.util.CountdownObservables;
import app.util.PermissionHelper;
import app.util.PrefsUtil;

public class UpdateChecker {

    private static UpdateChecker instance;

    /**
     * Created on the first call. Synchronized so that concurrent first calls share one instance.
     */
    public static synchronized UpdateChecker getInstance(){
        if(instance == null){
            instance = new UpdateChecker();
        }
        return instance;
    }

    private void handleResult(BaseFragment fragment, Context context, boolean callBySetting,
                              IComplete complete, ActionCallback tipsCallback, BaseResult result) {
        // A reply without UpdateInfo data returns here, so neither complete nor tipsCallback is
        // invoked.
        UpdateInfo updateInfo = (UpdateInfo) result.getData();
        if (updateInfo == null) {
            return;
        }
        handleStrategy(fragment, context, updateInfo, callBySetting, complete, tipsCallback);
    }

    public synchronized void checkUpdate(BaseFragment fragment, Context context, boolean callBySetting,
                                         IComplete complete, IError error, ActionCallback tipsCallBack) {
        Log.i("update", "start check update");
        UpdateReq req = new UpdateReq();
        req.setAppName(AppInfo2.getAppName(context));
        req.setSystem(AppInfo2.getSystemName());
        req.setVersion(AppInfo2.getVersionName( context ));
        // Success goes to handleResult, and failure goes to the caller's IError when one is given.
        // With a null IError, a failed check produces no callback.
        CountdownObservables.requestError(fragment, ApiProvider.getApi().checkAppVersion(req),
                (ISuccess<BaseResult>) result -> handleResult(fragment, context, callBySetting, complete, tipsCallBack, result),
                throwable -> notifyError(error, throwable));

    }

    private static void notifyError(IError error, Throwable throwable){
        if(error != null){
            error.onError(throwable);
        }
    }

    public void requestStoragePermission(BaseFragment fragment, UpdateInfo updateInfo) {
        PermissionHelper.requestPermission(fragment,
                "android.permission.WRITE_EXTERNAL_STORAGE",(ISuccess<Boolean>) granted -> downloadApk(fragment, updateInfo, granted));
    }

    private static void downloadApk(BaseFragment fragment, UpdateInfo updateInfo, Boolean granted){

        DialogHelper.showUpdateDialog(fragment.getFragmentManager(), updateInfo.getFilePath(), updateInfo.getMd5());
    }


    public void promptUpdate(BaseFragment fragment, UpdateInfo updateInfo , ActionCallback tipsCallBack){
        String version = PrefsUtil.getString2("version");
        // The dialog appears unless the stored md5 equals this update's md5, and a null on either
        // side always shows it. Example: declining md5 "abc" stores it, the next "abc" skips
        // straight to tipsCallBack, and a new md5 asks again.
        if( version == null || updateInfo.getMd5() == null || !version.equals(updateInfo.getMd5() ) ){
            // The dialog is not cancelable, so the user leaves only through one of its two
            // buttons. "Update now" requests storage permission. The other button stores the md5
            // and runs tipsCallBack.
            DialogHelper.showCustomAlert(fragment.getFragmentManager(), StringFormatter.getString(StringIds.update_dialog_title),
                    updateInfo.getRemark(), StringFormatter.getString(StringIds.update_now), StringFormatter.getString(StringIds.no_toast),
                    () -> startDownload(fragment, updateInfo), () -> rememberVersion(updateInfo, tipsCallBack)).setCancelable(false);
        }else{
            if(tipsCallBack != null){
                tipsCallBack.onAction();
            }
        }
    }

    private void startDownload(BaseFragment fragment, UpdateInfo updateInfo){
        requestStoragePermission(fragment, updateInfo);

    }

    private static void rememberVersion(UpdateInfo updateInfo, ActionCallback tipsCallBack){
        PrefsUtil.putString2("version",updateInfo.getMd5());
        if(tipsCallBack != null){
            tipsCallBack.onAction();
        }
    }

    // 1: already up to date; 2: ask the user; 3: download right away
    private void handleStrategy(BaseFragment fragment, Context context, UpdateInfo updateInfo, boolean callBySetting,
                                IComplete complete, ActionCallback tipsCallBack){
        Log.i("update", "updateInfo:" + updateInfo.toString());
        switch (updateInfo.getStrategy()){
            // This path goes straight to the permission request without consulting the stored md5.
            // Values outside 1 to 3 fall to default and do nothing, including not calling
            // complete.
            case 3:
                requestStoragePermission(fragment, updateInfo);
                break;
            case 2:
                promptUpdate(fragment, updateInfo, tipsCallBack);
                break;
            case 1:
                // The toast appears only for checks started from settings. complete runs for every
                // up-to-date result that reaches this branch.
                if (callBySetting) {
                    Toast.makeText(context, StringFormatter.getString(StringIds.current_version_is_newest) , Toast.LENGTH_SHORT).show();
                }
                if (complete != null) {
                    complete.onComplete();
                }
                break;
            default:

        }
    }


}
