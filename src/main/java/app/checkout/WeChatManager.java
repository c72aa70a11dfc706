/*
 * Wraps one shared WeChat Open SDK handle to launch mini programs, request login authorization,
 * start payments, and share web page cards, mini program cards and local images. init fetches the
 * app id from the backend and registers the shared handle when the response arrives; getWeChatAPI
 * registers DEFAULT_APPID instead if nothing is registered yet, and getAuthCode replaces the
 * handle with one for its own id. pay builds a separate handle per payment and leaves the shared
 * one alone. The public share methods first store the scene in mTargetScene and then call a
 * private sender that reads it. Each sender logs and drops the share when no shared handle exists,
 * and every thumbnail is scaled to 150 by 150 pixels from a cached file or a bundled icon.
 */
package app.checkout;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melnevik.ec.R;
import com.melnevik.ec.data.entity.ShareData;
import com.melnevik.ec.data.entity.login.AppInfo;
import com.melnevik.ec.data.entity.order.PaymentInfo;
import app.api.ApiProvider;
import app.core.AppContext;
import app.util.FileUtil;
import app.util.CountdownObservables;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

public class WeChatManager {

    private static final String TAG = "jy";

    /**
     * Shared SDK handle; null until registerApp runs, then replaced by each later registerApp call
     * from the init response, the getWeChatAPI fallback or getAuthCode, and checked by every share
     * sender before use.
     */
    private IWXAPI mWxApi;

    /**
     * Scene for the next web page or image share; it is kept after sending, so a sender uses
     * whatever the latest share call stored.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;
    /**
     * App id that getWeChatAPI registers when no handle exists yet.
     */
    public static final String DEFAULT_APPID = "YOUR_WECHAT_APP_ID";

    /**
     * Thumbnail edge in pixels; sources are scaled to 150 by 150 whatever their aspect ratio.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * 分享存放的文件夹
     */
    private final String SHARE_DIR = "sybelix/share";

    /**
     * Only Holder creates an instance, so getInstance is the single way in.
     */
    private WeChatManager() {
    }

    public static WeChatManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Returns at once when a handle exists; otherwise it requests third-party app info. A null
     * data payload or a failed request leaves the handle null, and calling init again before the
     * response arrives sends another request.
     */
    public void init(LifecycleOwner owner) {
        Log.d(TAG, "WeChatManager 进入初始化");
        if (mWxApi != null) return;
        Log.d(TAG, "初始化开始");
        CountdownObservables.requestError(owner, ApiProvider.getApi().getThirdPartyAppInfo(),
                (ISuccess<BaseResult<AppInfo>>) (result) -> {
                    AppInfo appInfo = result.getData();
                    if (appInfo == null)
                        return;
                    Log.d(TAG, "获取 AppInfo: " + appInfo.toString());
                    // Registers unconditionally, so this replaces any handle that getWeChatAPI
                    // created with the default id in the meantime.
                    registerApp(appInfo.getWeChatAppId());
                },
                (e) -> {
                    Log.d(TAG, "WeChatManager 初始化失败 ");
                });
    }


    /**
     * Creates a handle for appId on the application context and stores it as the shared handle,
     * discarding the previous one.
     */
    private void registerApp(String appId) {
        Log.d(TAG, "微信注册APP ID: " + appId);
        mWxApi = WXAPIFactory.createWXAPI(AppContext.getApplicationContext(), appId);
        mWxApi.registerApp(appId);
    }

    /**
     * Same steps as registerApp, but the handle is returned and not stored, so the shared handle
     * stays as it was.
     */
    private IWXAPI getRegisterApp(String appId) {
        IWXAPI api = WXAPIFactory.createWXAPI(AppContext.getApplicationContext(), appId);
        api.registerApp(appId);
        return api;
    }

    /**
     * Falls back to DEFAULT_APPID when nothing is registered, so callers get a handle even before
     * init's response arrives; getApi has no such fallback.
     */
    public IWXAPI getWeChatAPI() {
        if (mWxApi == null) {
            registerApp(DEFAULT_APPID);
        }
        return mWxApi;
    }

    /**
     * Null until init (or getWeChatAPI) has registered a handle.
     */
    public IWXAPI getApi() {
        return mWxApi;
    }

    /**
     * 打开小程序
     */
    public void launchMiniProgram(String userName, String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        // Targets the release build of the mini program, through getWeChatAPI so it works before
        // init completes.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        getWeChatAPI().sendReq(req);
    }

    /**
     * 获取微信授权CODE
     */
    public void getAuthCode(String appId) {
        // Replaces the shared handle with one for appId, so later shares and mini program launches
        // also go through this id.
        registerApp(appId);

        SendAuth.Req req = new SendAuth.Req();
        // Scope and state travel with the request; WeChat returns the state in its authorization
        // response, where the receiver can match it.
        req.scope = "snsapi_userinfo";
        req.state = "yst_login";
        mWxApi.sendReq(req);
    }

    //微信支付
    public void pay(PaymentInfo paymentInfo) {
        Log.d(TAG, "微信支付 PaymentInfo：" + paymentInfo.toString());
        // Separate handle registered with the payment's own app id; the shared handle is not
        // touched.
        IWXAPI api = getRegisterApp(paymentInfo.getAppid());
        PayReq request = new PayReq();

        // Values are copied unchanged from the server's payment info, because the sign was
        // computed over them and WeChat rejects the request if any differ.
        request.appId = paymentInfo.getAppid();
        request.partnerId = paymentInfo.getPartnerid();
        request.prepayId = paymentInfo.getPrepayid();
        request.packageValue = paymentInfo.getPackageA();
        request.nonceStr = paymentInfo.getNoncestr();
        request.timeStamp = paymentInfo.getTimestamp();
        request.sign = paymentInfo.getSign();
        api.sendReq(request);
    }

    /**
     * 分享给朋友
     */
    public void shareFriend(ShareData shareData) {
        mTargetScene = SendMessageToWX.Req.WXSceneSession;
        // An empty or null user name sends a web page card; otherwise a mini program card is sent,
        // and that card always goes to a chat session.
        if (TextUtils.isEmpty(shareData.getUserName())) {
            sendWebPage(shareData);
        } else {
            sendMiniProgram(shareData);
        }
    }

    /**
     * 分享到朋友圈
     */
    public void shareMoments(ShareData shareData) {
        // Moments always get a web page card, even when shareData names a mini program.
        mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
        sendWebPage(shareData);
    }

    /**
     * 分享给朋友
     */
    public void shareFriend(String imagePath) {
        mTargetScene = SendMessageToWX.Req.WXSceneSession;
        sendImageLocal(imagePath);
    }

    /**
     * 分享到朋友圈
     */
    public void shareMoments(String imagePath) {
        mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
        sendImageLocal(imagePath);
    }

    /**
     * 分享网页
     */
    private void sendWebPage(ShareData shareData) {
        // Without a handle the share is dropped with only a log entry; the user sees nothing.
        if (mWxApi == null) {
            Log.e(TAG, "mWxApi is null: ");
            return;
        }

        Log.d(TAG, "分享网页: " + shareData.toString());

        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = shareData.getShareUrl();

        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = shareData.getShareTitle();
        msg.description = shareData.getShareContent();

        // 读取文件
        File shareFile = FileUtil.getFile(SHARE_DIR, shareData.getShareUrl());
        byte[] bitmapData = FileIOUtils.readFile2BytesByStream(shareFile);
        Bitmap bmp = ImageUtils.bytes2Bitmap(bitmapData);
        // 图片读取失败或超过10MB时使用默认图片
        if (bmp == null || bitmapData.length > 1024 * 1024 * 10) {
            Log.d(TAG, "分享使用默认图片:");
            bmp = BitmapFactory.decodeResource(AppContext.getApplicationContext().getResources(), R.drawable.icon_wechat_share);
        }
        // Only the scaled copy is attached, as the thumbnail; the card itself carries the URL,
        // title and description.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        msg.thumbData = ImageUtils.bitmap2Bytes(thumbBmp);
        // The source bitmap is freed once the thumbnail exists.
        bmp.recycle();
        Log.d(TAG, "分享网页 url: " + webpageObject.webpageUrl);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // Scene is whatever shareFriend or shareMoments stored just before this call.
        req.scene = mTargetScene;
        mWxApi.sendReq(req);
    }


    private void sendImageLocal(String path) {
        if (mWxApi == null) {
            Log.e(TAG, "mWxApi is null: ");
            return;
        }

        Log.d(TAG, "分享图片: " + path);
        // Images are read from "sybelix/img", not SHARE_DIR. A missing file shows a toast, while a
        // decode failure is only logged.
        File file = FileUtil.getFile("sybelix/img", path);
        if (!file.exists()) {
            ToastUtils.showShort("图片不存在 path: " + path);
            return;
        }
        byte[] bitmapData = FileIOUtils.readFile2BytesByStream(file);
        Bitmap bmp = ImageUtils.bytes2Bitmap(bitmapData);
        if (bmp == null) {
            Log.e(TAG, "分享图片为空 " + path);
            return;
        }
        // The full decoded bitmap is the shared image, while a 150 by 150 scaled copy is sent
        // alongside as its thumbnail.
        WXImageObject imageObject = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        msg.thumbData = ImageUtils.bitmap2Bytes(thumbBmp);
        bmp.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = mTargetScene;
        mWxApi.sendReq(req);
    }

    /**
     * 发送小程序
     */
    private void sendMiniProgram(ShareData shareData) {
        if (mWxApi == null) {
            Log.e(TAG, "mWxApi is null: ");
            return;
        }
        Log.d(TAG, "分享小程序: " + shareData.toString());

        // Thumbnail source is the file keyed by the share URL under SHARE_DIR, as in sendWebPage.
        File file = FileUtil.getFile(SHARE_DIR, shareData.getShareUrl());

        FileUtil.saveOrCompress(file,
                (f) -> {
                    byte[] bytes = FileIOUtils.readFile2BytesByStream((File) f);
                    // Thumbnail bytes must be under 131072 (128 times 1024); a 90 KB file is sent
                    // as is, while a 200 KB file or the failure callback falls back to the scaled
                    // default icon.
                    if (bytes.length < 128 * 1024) {
                        sendMiniProgram(shareData, bytes);
                    } else {
                        sendMiniProgram(shareData, getDefaultShareBitmapByte());
                    }
                },
                (e) -> sendMiniProgram(shareData, getDefaultShareBitmapByte()));


    }

    /**
     * Decodes the bundled share icon, scales it to 150 by 150 and returns the encoded bytes; the
     * source bitmap is recycled.
     */
    private byte[] getDefaultShareBitmapByte() {
        Bitmap bmp = BitmapFactory.decodeResource(AppContext.getApplicationContext().getResources(), R.drawable.icon_wechat_share);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        byte[] bytes = ImageUtils.bitmap2Bytes(thumbBmp);
        bmp.recycle();
        return bytes;
    }

    /**
     * Builds the mini program card from shareData with the given thumbnail bytes; the scene is
     * fixed to a chat session regardless of mTargetScene.
     */
    private void sendMiniProgram(ShareData shareData, byte[] bytes) {

        if (mWxApi == null) {
            Log.e(TAG, "mWxApi is null: ");
            return;
        }

        Log.d(TAG, "分享小程序: " + shareData.toString());
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.webpageUrl = shareData.getShareUrl();
        miniProgramObject.miniprogramType = shareData.getMiniprogramType();
        miniProgramObject.userName = shareData.getUserName();
        miniProgramObject.path = shareData.getSharePage();

        WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
        msg.title = shareData.getShareTitle();
        msg.description = shareData.getShareContent();

        msg.thumbData = bytes;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        mWxApi.sendReq(req);

    }

    /**
     * Tag is the type followed by current milliseconds, e.g. "img" at 12345 ms gives "img12345"; a
     * null type yields the digits alone, and two calls in the same millisecond with the same type
     * get the same tag.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Holder is initialised on the first getInstance call, so the JVM creates INSTANCE exactly
     * once without explicit locking.
     */
    private static final class Holder {
        private static final WeChatManager INSTANCE = new WeChatManager();
    }
}
