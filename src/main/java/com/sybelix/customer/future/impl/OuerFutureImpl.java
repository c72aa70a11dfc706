/*
 * Starts background work for the app and hands back the running AgnettyFuture so callers can
 * follow its result through an OuerFutureListener. Timers, the splash delay and logout cleanup run
 * as local futures, the location lookup as a main future, and app downloads as a download future.
 * Each server call follows one pattern: copy the arguments into a request bean, then pass it to an
 * HttpFuture builder with an Api URL, a response handler class, the listener and three headers,
 * and call execute. The only shared state is the Context and application singleton captured at
 * construction, plus the static OuerApplication.user, which getIntegral and
 * requestWeChatSignString read.
 */
package com.sybelix.customer.future.impl;

import android.content.Context;
import android.util.Log;

import com.sybelix.customer.data.bean.base.OrderDetail;
import com.sybelix.customer.data.bean.req.ActivitiesReq;
import com.sybelix.customer.data.bean.req.AddReceiveAddressReq;
import com.sybelix.customer.data.bean.req.AddressReq;
import com.sybelix.customer.data.bean.req.CallBackReq;
import com.sybelix.customer.data.bean.req.CashReq;
import com.sybelix.customer.data.bean.req.CheckPhoneReq;
import com.sybelix.customer.data.bean.req.CheckUpgradeReq;
import com.sybelix.customer.data.bean.req.CouponReq;
import com.sybelix.customer.data.bean.req.CsIsBusyReq;
import com.sybelix.customer.data.bean.req.DeleteReceiveAddressReq;
import com.sybelix.customer.data.bean.req.DiscountTimeReq;
import com.sybelix.customer.data.bean.req.GetCityIdReq;
import com.sybelix.customer.data.bean.req.GetCodeReq;
import com.sybelix.customer.data.bean.req.GetevaluateOrderReq;
import com.sybelix.customer.data.bean.req.IntegralReq;
import com.sybelix.customer.data.bean.req.LoginReq;
import com.sybelix.customer.data.bean.req.LogoutReq;
import com.sybelix.customer.data.bean.req.MyWalletToKenReq;
import com.sybelix.customer.data.bean.req.OrderCommitReq;
import com.sybelix.customer.data.bean.req.OrderDetailReq;
import com.sybelix.customer.data.bean.req.OrderEvaluateReq;
import com.sybelix.customer.data.bean.req.OrderReq;
import com.sybelix.customer.data.bean.req.OrderStatusReq;
import com.sybelix.customer.data.bean.req.ProductDetailReq;
import com.sybelix.customer.data.bean.req.ProductReq;
import com.sybelix.customer.data.bean.req.QrshdzReq;
import com.sybelix.customer.data.bean.req.QueryOrderNumReq;
import com.sybelix.customer.data.bean.req.ReceiveGoodAddressReq;
import com.sybelix.customer.data.bean.req.RegisterReq;
import com.sybelix.customer.data.bean.req.ResetPwdReq;
import com.sybelix.customer.data.bean.req.SeeEvaluateReq;
import com.sybelix.customer.data.bean.req.SetDefaultAddressReq;
import com.sybelix.customer.data.bean.req.SetPwdReq;
import com.sybelix.customer.data.bean.req.ShareReq;
import com.sybelix.customer.data.bean.req.ShareintegralReq;
import com.sybelix.customer.data.bean.req.SignMsgReq;
import com.sybelix.customer.data.bean.req.UpdateReceiveAddressReq;
import com.sybelix.customer.data.bean.table.User;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.sybelix.customer.future.handler.http.AddReceiveAddressHandler;
import com.sybelix.customer.future.handler.http.AddressHandler;
import com.sybelix.customer.future.handler.http.AddressV2Handler;
import com.sybelix.customer.future.handler.http.CheckPhoneHandler;
import com.sybelix.customer.future.handler.http.CheckUpgradeHandler;
import com.sybelix.customer.future.handler.http.CityIdHandler;
import com.sybelix.customer.future.handler.http.DeleteReceiveAddressHandler;
import com.sybelix.customer.future.handler.http.DiscountTimeHandler;
import com.sybelix.customer.future.handler.http.GetActivityHandler;
import com.sybelix.customer.future.handler.http.GetCashHandler;
import com.sybelix.customer.future.handler.http.GetCodeHandler;
import com.sybelix.customer.future.handler.http.GetCoupnHandler;
import com.sybelix.customer.future.handler.http.GetevaluateOrderHandler;
import com.sybelix.customer.future.handler.http.IntegralHandler;
import com.sybelix.customer.future.handler.http.LoginHandler;
import com.sybelix.customer.future.handler.http.LogoutHandler;
import com.sybelix.customer.future.handler.http.MyWalletHandler;
import com.sybelix.customer.future.handler.http.OrderCommitHandler;
import com.sybelix.customer.future.handler.http.OrderDetailInfoHandler;
import com.sybelix.customer.future.handler.http.OrderEvaluateHandler;
import com.sybelix.customer.future.handler.http.OrderStatusHandler;
import com.sybelix.customer.future.handler.http.OrdersHandler;
import com.sybelix.customer.future.handler.http.ProductDetailHandler;
import com.sybelix.customer.future.handler.http.ProductHandler;
import com.sybelix.customer.future.handler.http.QrshdzHandler;
import com.sybelix.customer.future.handler.http.QueryOrderNumHandler;
import com.sybelix.customer.future.handler.http.ReceiveAddressHandler;
import com.sybelix.customer.future.handler.http.RegisterHandler;
import com.sybelix.customer.future.handler.http.ResetPwdHandler;
import com.sybelix.customer.future.handler.http.SeeEvaluateHandler;
import com.sybelix.customer.future.handler.http.SetDefaultAddressHandler;
import com.sybelix.customer.future.handler.http.SetPwdHandler;
import com.sybelix.customer.future.handler.http.ShareIntgerHandler;
import com.sybelix.customer.future.handler.http.ShareSuccessHandler;
import com.sybelix.customer.future.handler.http.SignMsgHandler;
import com.sybelix.customer.future.handler.http.UpdateReceiveAddressHandler;
import com.sybelix.customer.future.handler.local.DelaySplashHandler;
import com.sybelix.customer.future.handler.local.ExitLoginHandler;
import com.sybelix.customer.future.handler.main.LocationHandler;
import com.sybelix.customer.system.config.ServerConfig.Api;
import com.sybelix.customer.system.global.OuerApplication;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.download.DownloadFuture;
import com.torbeno.android.agnetty.future.http.HttpFuture;
import com.torbeno.android.agnetty.future.local.LocalFuture;
import com.torbeno.android.agnetty.future.main.MainFuture;

import java.util.List;

/**
 * One instance serves all five interfaces it implements. Its only fields are set in the
 * constructor and never reassigned, so one object can start any number of requests, each built and
 * executed independently of the others.
 */
public class OuerFutureImpl implements IOuerFuture.DOWNLOAD, IOuerFuture.HTTP, IOuerFuture.LOCAL, IOuerFuture.MAIN,
		IOuerFuture.UPLOAD {

	/**
	 * Passed to every future builder below, so whichever Context the constructor receives is the
	 * one all delays, downloads and requests run against.
	 */
	private Context mContext;

	/**
	 * Taken from the application singleton once. The HTTP methods call getLocale and getUA on it
	 * at request time rather than caching the values in this class.
	 */
	private OuerApplication mApplication;

	/**
	 * Construction is the only required step before any method can be called. Nothing else needs
	 * to happen first, because both fields are ready as soon as this returns.
	 */
	public OuerFutureImpl(Context context) {
		this.mContext = context;
		this.mApplication = OuerApplication.getInstance();
	}

	/**
	 * Builds a local future with a delay and a listener but no handler, so the wait itself is the
	 * whole job. The listener is the only party told when it ends.
	 */
	@Override
	public AgnettyFuture delay(int delay, OuerFutureListener callback) {
		return new LocalFuture.Builder(mContext).setDelay(delay)
				.setListener(callback).execute();
	}

	/**
	 * Same delay as delay(), but DelaySplashHandler is attached so its work runs as part of the
	 * future instead of the future being a bare wait.
	 */
	@Override
	public AgnettyFuture delaySplash(int delay, OuerFutureListener callback) {
		return new LocalFuture.Builder(mContext)
				.setHandler(DelaySplashHandler.class).setDelay(delay)
				.setListener(callback).execute();
	}

	/**
	 * Runs ExitLoginHandler as a local future with no delay. Any local logout work lives in that
	 * handler, while the server-side logout is the separate logout method.
	 */
	@Override
	public AgnettyFuture exitLogin(OuerFutureListener callback) {
		return new LocalFuture.Builder(mContext)
				.setHandler(ExitLoginHandler.class).setListener(callback)
				.execute();
	}

	/**
	 * The three numbers go straight to setSchedule as the initial delay, the repeat period and the
	 * repeat count. The listener is the only receiver of each tick.
	 */
	@Override
	public AgnettyFuture schedule(int delay, int period, int times,
			OuerFutureListener callback) {
		return new LocalFuture.Builder(mContext).setSchedule(delay, period,
				times).setListener(callback).execute();
	}

	/**
	 * Uses a MainFuture rather than a LocalFuture, so LocationHandler runs through the main-future
	 * path of the library.
	 */
	@Override
	public AgnettyFuture location(OuerFutureListener callback) {
		return new MainFuture.Builder(mContext).setHandler(LocationHandler.class)
				.setListener(callback).execute();
	}


	/**
	 * The source uri becomes the download URL and target becomes the file path. The download mode
	 * is fixed at 1 for every call, whatever the caller wants.
	 */
	@Override
	public AgnettyFuture appDownload(String uri, String target,
			OuerFutureListener callback) {
		return new DownloadFuture.Builder(mContext).setUrl(uri)
				.setDownloadMode(1)
				.setPath(target).setListener(callback).execute();
	}

	/**
	 * Sends the login name and password in the request bean. LoginHandler receives the server
	 * reply before the listener sees a result.
	 */
	@Override
	public AgnettyFuture login(String name, String pwd,
							   OuerFutureListener callback) {

		// The bean is the request body source. Its setters map name to loginName and pwd to pass,
		// so the argument order in the signature matches neither field name.
		LoginReq loginReq = new LoginReq();
		loginReq.setLoginName(name);
		loginReq.setPass(pwd);

		// This builder chain is the template the other HTTP methods repeat: POST, the Api URL
		// constant, the handler class that parses the reply, the bean as data, the listener, and
		// Content-Type, Accept-Language and User-Agent headers. Locale and user agent are read
		// from the application at this moment.
		return new HttpFuture.Builder(mContext, "POST")
				.setUrl(Api.LOGIN).setHandler(LoginHandler.class)
				.setData(loginReq).setListener(callback)
				.setProperty("Content-Type", APPLICATION_JSON)
                .setProperty("Accept-Language", mApplication.getLocale())
                .setProperty("User-Agent", mApplication.getUA())
				.execute();
	}

	private static final String WWW_FORM_URLENCODED = "application/x-www-form-urlencoded";

	/**
	 * Every request in this class sends it as Content-Type, including the GET in csIsBusy.
	 */
	private static final String APPLICATION_JSON = "application/json";

	/**
	 * Unlike most requests here, the URL comes from the api argument, so the caller chooses which
	 * endpoint receives the login name. GetCodeHandler parses the reply whichever endpoint that
	 * is.
	 */
	@Override
	public AgnettyFuture getCode(String loginName, String api,
            OuerFutureListener callback) {
        GetCodeReq getCodeReq = new GetCodeReq();
        getCodeReq.setLoginName(loginName);

        return new HttpFuture.Builder(mContext, "POST")
                .setUrl(api).setHandler(GetCodeHandler.class)
                .setData(getCodeReq).setListener(callback)
                .setProperty("Content-Type", APPLICATION_JSON)
                .setProperty("Accept-Language", mApplication.getLocale())
                .setProperty("User-Agent", mApplication.getUA())
                .execute();
    }

	/**
	 * Sends the app's version code and phone type in the request bean. The URL is the
	 * Api.CHECK_UPGRADE constant, and CheckUpgradeHandler parses the reply.
	 */
	@Override
	public AgnettyFuture checkUpgrade(String versionCode, String type,
			String api, OuerFutureListener callback) {


		CheckUpgradeReq checkUpgradeReq = new CheckUpgradeReq();
        checkUpgradeReq.setCustVersion(versionCode);
        checkUpgradeReq.setPhoneType(type);

		return new HttpFuture.Builder(mContext, "POST")
				.setUrl(Api.CHECK_UPGRADE).setHandler(CheckUpgradeHandler.class)
				.setData(checkUpgradeReq).setListener(callback)
				.setProperty("Content-Type", APPLICATION_JSON)
                .setProperty("Accept-Language", mApplication.getLocale())
                .setProperty("User-Agent", mApplication.getUA())
                .execute();

	}

	/**
	 * Carries no token. The server is sent the login name, the verification code and the new
	 * password together, so a code from getCode is expected to be passed in here.
	 */
	@Override
	public AgnettyFuture setPwd(String loginName, String verifCode,
            String pass, OuerFutureListener callback) {

        SetPwdReq pwdReq = new SetPwdReq();
        pwdReq.setLoginName(loginName);
        pwdReq.setVerifCode(verifCode);
        pwdReq.setPass(pass);

        return new HttpFuture.Builder(mContext, "POST")
                .setUrl(Api.SET_PWD).setHandler(SetPwdHandler.class)
                .setData(pwdReq).setListener(callback)
                .setProperty("Content-Type", APPLICATION_JSON)
                .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
                .execute();

    }


	/**
	 * Posts a rating for one order. The token identifies the user, and the two integers service
	 * and onTime are sent unchanged alongside the free-text serviceContent.
	 */
	@Override
	public AgnettyFuture evaluateOrder(String token, String orderId, int service,
			int onTime, String serviceContent, OuerFutureListener callback) {

		OrderEvaluateReq orderEvaluateReq = new OrderEvaluateReq();
		orderEvaluateReq.setToken(token);
		orderEvaluateReq.setOnTime(onTime);
		orderEvaluateReq.setOrderId(orderId);
		orderEvaluateReq.setService(service);
		orderEvaluateReq.setServiceContent(serviceContent);

        return new HttpFuture.Builder(mContext, "POST").setUrl(Api.EVALUATE_ORDER)
                .setHandler(OrderEvaluateHandler.class)
                .setData(orderEvaluateReq).setListener(callback)
                .setProperty("Content-Type", APPLICATION_JSON)
                .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
                .execute();
	}

	/**
	 * This overload filters by province and posts to GET_CITY with AddressHandler. The
	 * two-argument overload below drops the province and uses GET_CITY_V2 with AddressV2Handler,
	 * so the two overloads parse different reply formats.
	 */
	@Override
	public AgnettyFuture getCity(OuerFutureListener callback, String provinceId, String channelId) {

		AddressReq addressReq = new AddressReq();
        addressReq.setChannelId(channelId);
        addressReq.setProvinceId(provinceId);

        return new HttpFuture.Builder(mContext, "POST")
                .setUrl(Api.GET_CITY).setHandler(AddressHandler.class)
                .setData(addressReq).setListener(callback)
                .setProperty("Content-Type", APPLICATION_JSON)
                .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
                .execute();
	}

	/**
	 * No province is sent, so the request asks GET_CITY_V2 for cities across the channel. The
	 * reply goes through AddressV2Handler rather than AddressHandler.
	 */
	@Override
	public AgnettyFuture getCity(OuerFutureListener callback, String channelId) {

		AddressReq addressReq = new AddressReq();
        addressReq.setChannelId(channelId);

        return new HttpFuture.Builder(mContext, "POST")
                .setUrl(Api.GET_CITY_V2).setHandler(AddressV2Handler.class)
                .setData(addressReq).setListener(callback)
		        .setProperty("Content-Type", APPLICATION_JSON)
		        .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
                .execute();
	}

	/**
	 * Narrows the address tree one level below getCity by sending a city id. It reuses
	 * AddressHandler, the same parser used for provinces and the province-filtered city list.
	 */
	@Override
	public AgnettyFuture getCanton(OuerFutureListener callback, String cityId, String channelId) {

		AddressReq addressReq = new AddressReq();
        addressReq.setChannelId(channelId);
        addressReq.setCityId(cityId);

		return new HttpFuture.Builder(mContext, "POST")
                .setUrl(Api.GET_CANTON).setHandler(AddressHandler.class)
                .setListener(callback).setData(addressReq)
		        .setProperty("Content-Type", APPLICATION_JSON)
                .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
                .execute();
	}

	/**
	 * Sends only the channel id, so the province list is scoped by channel and parsed by
	 * AddressHandler.
	 */
	@Override
	public AgnettyFuture getAllProvinces(OuerFutureListener callback, String channelId) {

		AddressReq addressReq = new AddressReq();
        addressReq.setChannelId(channelId);

        return new HttpFuture.Builder(mContext, "POST")
                .setUrl(Api.GET_ALL_PROVINCES).setHandler(AddressHandler.class)
                .setData(addressReq).setListener(callback)
                .setProperty("Content-Type", APPLICATION_JSON)
                .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
                .execute();

	}

	/**
	 * Sends an empty AddressReq with no channel id, and no listener is set. The caller's only
	 * handle on the result is the returned future.
	 */
	@Override
	public AgnettyFuture getAllProvinces() {

        return new HttpFuture.Builder(mContext, "POST")
                .setUrl(Api.GET_ALL_PROVINCES).setHandler(AddressHandler.class)
                .setData(new AddressReq())
                .setProperty("Content-Type", APPLICATION_JSON)
                .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
                .execute();
	}

	/**
	 * Places the phone string in the mobileNumber field of the request. CheckPhoneHandler parses
	 * the reply.
	 */
	@Override
	public AgnettyFuture checkPhone(String phone,
			OuerFutureListener callback) {


		CheckPhoneReq checkPhoneReq = new CheckPhoneReq();
        checkPhoneReq.setMobileNumber(phone);

		return new HttpFuture.Builder(mContext, "POST")
				.setUrl(Api.CHECK_PHONE).setHandler(CheckPhoneHandler.class)
				.setListener(callback).setData(checkPhoneReq)
                .setProperty("Content-Type", APPLICATION_JSON)
                .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
				.execute();
	}

	/**
	 * Only tells the server to end the session for the given token. Nothing in this method changes
	 * local state, which is exitLogin's concern.
	 */
	@Override
	public AgnettyFuture logout(String token, OuerFutureListener callback) {

		LogoutReq logoutReq = new LogoutReq();
        logoutReq.setToken(token);

		return new HttpFuture.Builder(mContext, "POST")
                .setUrl(Api.LOGOUT).setHandler(LogoutHandler.class)
                .setData(logoutReq).setListener(callback)
                .setProperty("Content-Type", APPLICATION_JSON)
                .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
				.execute();
	}

	/**
	 * Maps the ten arguments onto the bean. reg_source goes to reg_source, invite_code goes to
	 * inviteCode, and the province, city and canton ids are ints here, unlike the String or long
	 * ids used by the address methods.
	 */
	@Override
	public AgnettyFuture register(String verifCode, String loginName,
			int custType, String pass, String reg_source, int isForceRegister,
			int provinceId, int cityId, int cantonId, String invite_code,
			OuerFutureListener callback) {

		RegisterReq registerReq = new RegisterReq();
		registerReq.setCustType(custType);
        registerReq.setReg_source(reg_source);
        registerReq.setLoginName(loginName);
        registerReq.setPass(pass);
        registerReq.setInviteCode(invite_code);
        registerReq.setVerifCode(verifCode);
        registerReq.setIsForceRegister(isForceRegister);
        registerReq.setProvinceId(provinceId);
        registerReq.setCityId(cityId);
        registerReq.setCantonId(cantonId);

        return new HttpFuture.Builder(mContext, "POST")
                .setUrl(Api.REGISTER).setHandler(RegisterHandler.class)
                .setData(registerReq).setListener(callback)
                .setProperty("Content-Type", APPLICATION_JSON)
                .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
                .execute();
	}

	/**
	 * Pages through the current user's records using the token of the shared static user rather
	 * than a token argument.
	 */
	@Override
	public AgnettyFuture getIntegral(Integer pageNumber,
			Integer pageSize, OuerFutureListener callback) {


		// A null page number falls back to the first page. Primitive ints are not used here, so
		// callers may pass null on purpose.
		if (pageNumber == null) {
			pageNumber = 1;
		}

		// A null page size falls back to 1, not 10 as in the activity methods. For example,
		// getIntegral(null, null, cb) asks for page 1 with size 1, while getIntegral(2, 20, cb)
		// sends 2 and 20 unchanged.
		if (pageSize == null) {
			pageSize = 1;
		}

		IntegralReq integralReq = new IntegralReq();
        integralReq.setPageNum(pageNumber);
        integralReq.setPageSize(pageSize);
		// When no user is stored, this assigns a fresh User to the static OuerApplication.user.
		// Later code anywhere in the app then sees a non-null user, whose token is whatever a new
		// User returns.
		if(null == OuerApplication.user){
			OuerApplication.user = new User();
		}
        // The token is read after the null guard, so this line cannot hit a null user, but the
        // token itself may be unset.
        integralReq.setToken(OuerApplication.user.getToken());

        return new HttpFuture.Builder(mContext, "POST")
                .setUrl(Api.GET_INTEGRAL).setHandler(IntegralHandler.class)
                .setData(integralReq).setListener(callback)
                .setProperty("Content-Type", APPLICATION_JSON)
                .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
                .execute();
	}

	/**
	 * Note the argument order: newPass comes first and is written to the pass field, while oldPass
	 * goes to oldPass. Swapping the arguments at a call site would send the two passwords the
	 * wrong way round.
	 */
	@Override
	public AgnettyFuture resetPwd(String newPass, String oldPass,
			String token, OuerFutureListener callback) {

		ResetPwdReq pwdReq = new ResetPwdReq();
        pwdReq.setOldPass(oldPass);
        pwdReq.setPass(newPass);
        pwdReq.setToken(token);

		return new HttpFuture.Builder(mContext, "POST")
                .setUrl(Api.RESET_PWD).setHandler(ResetPwdHandler.class)
                .setData(pwdReq).setListener(callback)
                .setProperty("Content-Type", APPLICATION_JSON)
                .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
                .execute();
	}

	/**
	 * Sends an order id and token so the server can report that order's status. OrderStatusHandler
	 * parses the reply.
	 */
	@Override
	public AgnettyFuture getOrderStatus(String token, String orderId,
			OuerFutureListener callback) {

        OrderStatusReq orderStatusReq = new OrderStatusReq();
        orderStatusReq.setOrderId(orderId);
        orderStatusReq.setToken(token);

        return new HttpFuture.Builder(mContext, "POST")
                .setUrl(Api.GET_ORDER_STATUS).setHandler(OrderStatusHandler.class)
                .setData(orderStatusReq).setListener(callback)
                .setProperty("Content-Type", APPLICATION_JSON)
                .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
                .execute();
	}

	/**
	 * Not an interface override. A null page number becomes 1 and a null size becomes 10, so
	 * getUseAbleActivity(p, c, d, s, null, null, cb) requests page 1 of 10 activities for that
	 * region.
	 */
	public AgnettyFuture getUseAbleActivity(String provinceId, String cityId,
			String cantonId, String showInProducts, Integer pageNumber, Integer pageSize,
			OuerFutureListener callback) {

        if (pageNumber == null){
            pageNumber = 1;
        }
        if (pageSize == null){
            pageSize = 10;
        }

		ActivitiesReq activitiesReq = new ActivitiesReq();
        activitiesReq.setProvinceId(provinceId);
        activitiesReq.setCityId(cityId);
        activitiesReq.setCantonId(cantonId);
        activitiesReq.setShowInProducts(showInProducts);
        activitiesReq.setPageSize(pageSize);
        activitiesReq.setPageNumber(pageNumber);

        return new HttpFuture.Builder(mContext, "POST")
                .setUrl(Api.GET_ACTIVITIES).setHandler(GetActivityHandler.class)
                .setData(activitiesReq).setListener(callback)
                .setProperty("Content-Type", APPLICATION_JSON)
		        .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
                .execute();

	}

	/**
	 * Builds the same bean with the same defaults and posts to the same GET_ACTIVITIES URL with
	 * the same handler as getUseAbleActivity. For identical arguments the two methods send
	 * identical requests.
	 */
	public AgnettyFuture getCashActivity(String provinceId, String cityId,
			String cantonId, String showInProducts, Integer pageNumber, Integer pageSize,
			OuerFutureListener callback) {
        if (pageNumber == null){
            pageNumber = 1;
        }
        if (pageSize == null){
            pageSize = 10;
        }

        ActivitiesReq activitiesReq = new ActivitiesReq();
        activitiesReq.setProvinceId(provinceId);
        activitiesReq.setCityId(cityId);
        activitiesReq.setCantonId(cantonId);
        activitiesReq.setShowInProducts(showInProducts);
        activitiesReq.setPageSize(pageSize);
        activitiesReq.setPageNumber(pageNumber);

        return new HttpFuture.Builder(mContext, "POST")
                .setUrl(Api.GET_ACTIVITIES).setHandler(GetActivityHandler.class)
                .setData(activitiesReq).setListener(callback)
                .setProperty("Content-Type", APPLICATION_JSON)
		        .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
                .execute();
	}

	/**
	 * The signature lists canton, then city, then province, the reverse of the activity methods.
	 * Call sites must follow this order, because all three are Strings and a mix-up will still
	 * compile.
	 */
	@Override
	public AgnettyFuture getProduct(String cantonId, String cityId,
			String provinceId, int clientType, OuerFutureListener callback) {
        ProductReq productReq = new ProductReq();
        productReq.setCantonId(cantonId);
        productReq.setCityId(cityId);
        productReq.setProvinceId(provinceId);
        productReq.setClientType(clientType);

        return new HttpFuture.Builder(mContext, "POST")
                .setUrl(Api.GET_PRODUCT).setHandler(ProductHandler.class)
                .setData(productReq).setListener(callback)
                .setProperty("Content-Type", APPLICATION_JSON)
		        .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
                .execute();
	}

	/**
	 * The integer product id is sent as the parent product id field.
	 */
	@Override
	public AgnettyFuture getProductDetail(int productId,
			OuerFutureListener callback) {


		ProductDetailReq productDetailReq = new ProductDetailReq();
        productDetailReq.setParentProdId(productId);

		return new HttpFuture.Builder(mContext, "POST")
                .setUrl(Api.GET_PRODUCT_DETAIL).setHandler(ProductDetailHandler.class)
                .setData(productDetailReq).setListener(callback)
                .setProperty("Content-Type", APPLICATION_JSON)
		        .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
                .execute();
	}

	/**
	 * Sends only a city id. DiscountTimeHandler parses the discount times for that city.
	 */
	@Override
	public AgnettyFuture getDiscountTime(String cityId,
			OuerFutureListener callback) {


		DiscountTimeReq discountTimeReq = new DiscountTimeReq();
        discountTimeReq.setCityId(cityId);

		return new HttpFuture.Builder(mContext, "POST")
                .setUrl(Api.GET_DISCOUNT_TIME).setHandler(DiscountTimeHandler.class)
                .setData(discountTimeReq).setListener(callback)
                .setProperty("Content-Type", APPLICATION_JSON)
		        .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
                .execute();
	}

	/**
	 * Filters the user's orders by status, pay status, confirmProduct and time. Page and size are
	 * primitive ints, so there are no null defaults as in getIntegral, and zero is sent as given.
	 */
	@Override
	public AgnettyFuture getOrders(String token, String orderStatus, String payStatus, int confirmProduct,
                                   String time, int page, int size, OuerFutureListener callback) {

        OrderReq orderReq = new OrderReq();
        orderReq.setOrderStatus(orderStatus);
        orderReq.setPage(page);
        orderReq.setPayStatus(payStatus);
        orderReq.setSize(size);
        orderReq.setTime(time);
        orderReq.setToken(token);
        orderReq.setConfirmProduct(confirmProduct);

        return new HttpFuture.Builder(mContext, "POST")
                .setUrl(Api.GET_ORDERS).setHandler(OrdersHandler.class)
                .setData(orderReq).setListener(callback)
                .setProperty("Content-Type", APPLICATION_JSON)
		        .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
                .execute();
	}

	/**
	 * Reports a completed share on the named platform for the user behind the token.
	 * ShareSuccessHandler parses the reply.
	 */
	@Override
	public AgnettyFuture shareSuccess(String token, String platform,
			OuerFutureListener callback) {


        ShareReq shareReq = new ShareReq();
        shareReq.setPlatform(platform);
        shareReq.setToken(token);

        return new HttpFuture.Builder(mContext, "POST")
                .setUrl(Api.SHARE_SUCCESS).setHandler(ShareSuccessHandler.class)
                .setListener(callback).setData(shareReq)
                .setProperty("Content-Type", APPLICATION_JSON)
		        .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
                .execute();
	}

	/**
	 * Separate from shareSuccess. It posts only the token to SHARE_SUCCESS_INTEGRAL and parses the
	 * reply with ShareIntgerHandler.
	 */
	@Override
	public AgnettyFuture shareSuccessIntegral(String token, OuerFutureListener callback) {

        ShareintegralReq shareintegralReq = new ShareintegralReq();
        shareintegralReq.setToken(token);

        return new HttpFuture.Builder(mContext, "POST")
                .setUrl(Api.SHARE_SUCCESS_INTEGRAL).setHandler(ShareIntgerHandler.class)
                .setListener(callback).setData(shareintegralReq)
                .setProperty("Content-Type", APPLICATION_JSON)
		        .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
                .execute();
	}

	/**
	 * The signature takes pageSize before pageNumber, the reverse of getIntegral and getCash.
	 * Because both are ints, swapped arguments compile and silently change the page requested.
	 */
	@Override
	public AgnettyFuture getReceiveAddress(String token,
			int pageSize, int pageNumber,
			OuerFutureListener callback) {

        ReceiveGoodAddressReq receiveGoodAddressReq = new ReceiveGoodAddressReq();
        receiveGoodAddressReq.setPageNumber(pageNumber);
        receiveGoodAddressReq.setPageSize(pageSize);
        receiveGoodAddressReq.setToken(token);

        return new HttpFuture.Builder(mContext, "POST")
                .setUrl(Api.GET_RECEIVE_ADDRESS).setHandler(ReceiveAddressHandler.class)
                .setData(receiveGoodAddressReq).setListener(callback)
                .setProperty("Content-Type", APPLICATION_JSON)
                .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
                .execute();
	}

	/**
	 * Both the address id and the receiver id are sent, as longs, together with the token.
	 */
	@Override
	public AgnettyFuture deleteReceiveAddress(String token,
			long addressId, long receiverId,
			OuerFutureListener callback) {

        DeleteReceiveAddressReq deleteReceiveAddressReq = new DeleteReceiveAddressReq();
        deleteReceiveAddressReq.setAddressId(addressId);
        deleteReceiveAddressReq.setToken(token);
        deleteReceiveAddressReq.setReceiverId(receiverId);

		return new HttpFuture.Builder(mContext, "POST")
                .setUrl(Api.DELETE_RECEIVE_ADDRESS).setHandler(DeleteReceiveAddressHandler.class)
                .setData(deleteReceiveAddressReq).setListener(callback)
                .setProperty("Content-Type", APPLICATION_JSON)
                .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
                .execute();
	}

	/**
	 * Ids are longs here. customerName and phone are stored as receiverName and receiverPhone.
	 * defaultFlag is a boxed Boolean, so null is passed into the bean as is. Coordinates go in as
	 * lat and lng doubles.
	 */
	@Override
	public AgnettyFuture updateReceiveAddress(String token,
			long addressId, long provinceId, long cityId, long cantonId, String custAddress,
			String customerName, String phone, Boolean defaultFlag, long receiverId,
            String addressDetail, String addressTitle,double lat,double lng,OuerFutureListener callback) {


        UpdateReceiveAddressReq updateReceiveAddressReq = new UpdateReceiveAddressReq();
        updateReceiveAddressReq.setToken(token);
        updateReceiveAddressReq.setAddressId(addressId);
        updateReceiveAddressReq.setCantonId(cantonId);
        updateReceiveAddressReq.setCityId(cityId);
        updateReceiveAddressReq.setCustAddress(custAddress);
        updateReceiveAddressReq.setProvinceId(provinceId);
        updateReceiveAddressReq.setReceiverName(customerName);
        updateReceiveAddressReq.setReceiverPhone(phone);
        updateReceiveAddressReq.setDefaultFlag(defaultFlag);
        updateReceiveAddressReq.setReceiverId(receiverId);
		updateReceiveAddressReq.setLat(lat);
		updateReceiveAddressReq.setLng(lng);
		updateReceiveAddressReq.setAddressDetail(addressDetail);
		updateReceiveAddressReq.setAddressTitle(addressTitle);
		return new HttpFuture.Builder(mContext, "POST")
                .setUrl(Api.UPDATE_RECEIVE_ADDRESS).setHandler(UpdateReceiveAddressHandler.class)
                .setData(updateReceiveAddressReq).setListener(callback)
                .setProperty("Content-Type", APPLICATION_JSON)
		        .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
				.execute();
	}

	/**
	 * Mirrors updateReceiveAddress, but the region ids are Strings and there is no address id or
	 * receiver id, since the server has not assigned them yet. mobile becomes receiverPhone.
	 */
	@Override
	public AgnettyFuture addReceiveAddress(String token,
			String provinceId,
			String cityId, String cantonId, String custAddress,
			String customerName, String mobile, Boolean defaultFlag,
			String addressDetail, String addressTitle, double lat, double lng, OuerFutureListener callback) {


		AddReceiveAddressReq addReceiveAddressReq = new AddReceiveAddressReq();
        addReceiveAddressReq.setToken(token);
        addReceiveAddressReq.setCantonId(cantonId);
        addReceiveAddressReq.setCityId(cityId);
        addReceiveAddressReq.setCustAddress(custAddress);
        addReceiveAddressReq.setProvinceId(provinceId);
        addReceiveAddressReq.setReceiverName(customerName);
        addReceiveAddressReq.setReceiverPhone(mobile);
        addReceiveAddressReq.setDefaultFlag(defaultFlag);
        addReceiveAddressReq.setLat(lat);
        addReceiveAddressReq.setLng(lng);
        addReceiveAddressReq.setAddressDetail(addressDetail);
        addReceiveAddressReq.setAddressTitle(addressTitle);


		return new HttpFuture.Builder(mContext, "POST")
                .setUrl(Api.ADD_RECEIVE_ADDRESS).setHandler(AddReceiveAddressHandler.class)
                .setData(addReceiveAddressReq).setListener(callback)
                .setProperty("Content-Type", APPLICATION_JSON)
		        .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
				.execute();
	}

	/**
	 * Here the address id is a String and defaultFlag is a primitive boolean, while
	 * updateReceiveAddress takes a long id and a Boolean flag. Call sites convert between the
	 * forms.
	 */
	@Override
	public AgnettyFuture setDefaultAddress(String token, String addressId,
			boolean defaultFlag, long receiverId, OuerFutureListener callback) {

        SetDefaultAddressReq setDefaultAddressReq = new SetDefaultAddressReq();
        setDefaultAddressReq.setToken(token);
        setDefaultAddressReq.setAddressId(addressId);
        setDefaultAddressReq.setDefaultFlag(defaultFlag);
        setDefaultAddressReq.setReceiverId(receiverId);

		return new HttpFuture.Builder(mContext, "POST")
                .setUrl(Api.SET_DEFAULT_ADDRESS).setHandler(SetDefaultAddressHandler.class)
                .setData(setDefaultAddressReq).setListener(callback)
                .setProperty("Content-Type", APPLICATION_JSON)
		        .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
				.execute();
	}

	/**
	 * Posts only the token. QueryOrderNumHandler turns the reply into the user's order counts.
	 */
	@Override
	public AgnettyFuture queryOrderNum(String token, OuerFutureListener callback) {

        QueryOrderNumReq queryOrderNumReq = new QueryOrderNumReq();
        queryOrderNumReq.setToken(token);

		return new HttpFuture.Builder(mContext, "POST")
                .setUrl(Api.QUERY_ORDER_NUM).setHandler(QueryOrderNumHandler.class)
                .setData(queryOrderNumReq).setListener(callback)
                .setProperty("Content-Type", APPLICATION_JSON)
		        .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
				.execute();
	}

	/**
	 * Sends the order id and token. OrderDetailInfoHandler parses the full order returned for
	 * them.
	 */
	@Override
	public AgnettyFuture getOrderDetails(String token, String orderId,
			OuerFutureListener callback) {

        OrderDetailReq orderDetailReq = new OrderDetailReq();
        orderDetailReq.setOrderId(orderId);
        orderDetailReq.setToken(token);
		return new HttpFuture.Builder(mContext, "POST")
                .setUrl(Api.GET_ORDER_DETAILS).setHandler(OrderDetailInfoHandler.class)
                .setData(orderDetailReq).setListener(callback)
                .setProperty("Content-Type", APPLICATION_JSON)
		        .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
				.execute();
	}

	/**
	 * Uses the same QrshdzReq bean and QrshdzHandler as cancelOrder. Only the URL,
	 * CONFIRM_RECEIVE_ORDER, tells the server which action to perform.
	 */
	@Override
	public AgnettyFuture comfirmRecieveOrder(String token,
			String orderId, OuerFutureListener callback) {

        QrshdzReq qrshdzReq = new QrshdzReq();
        qrshdzReq.setOrderId(orderId);
        qrshdzReq.setToken(token);

		return new HttpFuture.Builder(mContext, "POST")
                .setUrl(Api.CONFIRM_RECEIVE_ORDER).setHandler(QrshdzHandler.class)
                .setData(qrshdzReq).setListener(callback)
                .setProperty("Content-Type", APPLICATION_JSON)
		        .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
				.execute();
	}

	/**
	 * Asks the server for a signed payment string for one order. The reply is parsed by
	 * SignMsgHandler.
	 */
	@Override
	public AgnettyFuture requestSignString(String token, String orderId,
			OuerFutureListener callback) {
        SignMsgReq signMsgReq = new SignMsgReq();
        signMsgReq.setOrderId(orderId);
        signMsgReq.setToken(token);

		return new HttpFuture.Builder(mContext, "POST")
                .setUrl(Api.REQUEST_SIGN_STRING).setHandler(SignMsgHandler.class)
                .setData(signMsgReq).setListener(callback)
                .setProperty("Content-Type", APPLICATION_JSON)
		        .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
				.execute();
	}

	/**
	 * Posts to the same URL with the same handler as requestSignString, but adds appId. It takes
	 * the token from OuerApplication.user, so that static user must be non-null before this is
	 * called, since getToken is invoked on it directly.
	 */
	@Override
	public AgnettyFuture requestWeChatSignString(String appId, String orderId, OuerFutureListener callback) {
        SignMsgReq signMsgReq = new SignMsgReq();
        signMsgReq.setOrderId(orderId);
        signMsgReq.setToken(OuerApplication.user.getToken());
        signMsgReq.setAppId(appId);

		return new HttpFuture.Builder(mContext, "POST")
                .setUrl(Api.REQUEST_SIGN_STRING).setHandler(SignMsgHandler.class)
                .setData(signMsgReq).setListener(callback)
                .setProperty("Content-Type", APPLICATION_JSON)
		        .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
				.execute();
	}

	/**
	 * Built exactly like comfirmRecieveOrder, with the same bean and handler, but sent to
	 * CANCEL_ORDER.
	 */
	@Override
	public AgnettyFuture cancelOrder(String token, String orderId,
			OuerFutureListener callback) {

        QrshdzReq qrshdzReq = new QrshdzReq();
        qrshdzReq.setOrderId(orderId);
        qrshdzReq.setToken(token);

		return new HttpFuture.Builder(mContext, "POST")
                .setUrl(Api.CANCEL_ORDER).setHandler(QrshdzHandler.class)
                .setData(qrshdzReq).setListener(callback)
                .setProperty("Content-Type", APPLICATION_JSON)
		        .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
				.execute();
	}

	/**
	 * Copies the checkout state into one OrderCommitReq. Prices and the coupon amount stay
	 * Strings, ids are longs, and the orders list becomes the bean's product list as given.
	 */
	@Override
	public AgnettyFuture commitOrder(String token, long couponId,
			String couponAmount, int receiptType, long receiptId,
			String receiptTitle, long addressId, String beforeDate, String afterDate,
			String remark, int payMethod, String payPrice, String deliverPrice,
			long deliverId, int orderChanel, String orderFrom, long receiverId,
			List<OrderDetail> orders,
			OuerFutureListener callback) {

        // Each setter below fills one bean field from the argument with the matching name. Any
        // argument that is not copied onto the bean never reaches the server.
        OrderCommitReq orderCommitReq = new OrderCommitReq();
        orderCommitReq.setCouponAmount(couponAmount);
        orderCommitReq.setCouponId(couponId);
        orderCommitReq.setAddressId(addressId);
        orderCommitReq.setAfterDate(afterDate);
        orderCommitReq.setBeforeDate(beforeDate);
        orderCommitReq.setDeliverId(deliverId);
        orderCommitReq.setDeliverPrice(deliverPrice);
        // the channel is always sent as 3, whatever orderChanel holds
        orderCommitReq.setOrderChanel(3);
        orderCommitReq.setOrderFrom(orderFrom);
        orderCommitReq.setPayMethod(payMethod);
        orderCommitReq.setPayPrice(payPrice);
        // The list is handed to the bean as the same reference. Changing it before the request is
        // serialised would change what is sent.
        orderCommitReq.setProductList(orders);
        orderCommitReq.setReceiptId(receiptId);
        orderCommitReq.setReceiptTitle(receiptTitle);
        orderCommitReq.setReceiptType(receiptType);
        orderCommitReq.setRemark(remark);
        orderCommitReq.setToken(token);
        orderCommitReq.setReceiverId(receiverId);

		return new HttpFuture.Builder(mContext, "POST")
                .setUrl(Api.COMMIT_ORDER).setHandler(OrderCommitHandler.class)
                .setData(orderCommitReq).setListener(callback)
                .setProperty("Content-Type", APPLICATION_JSON)
		        .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
				.execute();

	}

	/**
	 * Fetches the rating already left on one order. The reply is parsed by SeeEvaluateHandler,
	 * which is separate from the evaluateOrder submission.
	 */
	@Override
	public AgnettyFuture seeEvaluate(String token, String orderId,
			OuerFutureListener callback) {

        SeeEvaluateReq seeEvaluateReq = new SeeEvaluateReq();
        seeEvaluateReq.setOrderId(orderId);
        seeEvaluateReq.setToken(token);

		return new HttpFuture.Builder(mContext, "POST")
                .setUrl(Api.SEE_EVALUATE).setHandler(SeeEvaluateHandler.class)
                .setData(seeEvaluateReq).setListener(callback)
                .setProperty("Content-Type", APPLICATION_JSON)
		        .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
				.execute();
	}

	/**
	 * Sends only the token. GetevaluateOrderHandler parses the reply for that user.
	 */
	@Override
	public AgnettyFuture getevaluateOrder(String token, OuerFutureListener callback) {

        GetevaluateOrderReq getevaluateOrderReq = new GetevaluateOrderReq();
        getevaluateOrderReq.setToken(token);

		return new HttpFuture.Builder(mContext, "POST")
                .setUrl(Api.GET_EVALUATE_ORDER).setHandler(GetevaluateOrderHandler.class)
                .setData(getevaluateOrderReq).setListener(callback)
                .setProperty("Content-Type", APPLICATION_JSON)
		        .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
				.execute();
	}

	/**
	 * Posts the token alone to GET_MY_WALLET, and MyWalletHandler parses the wallet reply.
	 */
	@Override
	public AgnettyFuture getMyWallet(String token, OuerFutureListener callback) {

        MyWalletToKenReq myWalletToKenReq = new MyWalletToKenReq();
        myWalletToKenReq.setToken(token);

		return new HttpFuture.Builder(mContext, "POST")
                .setUrl(Api.GET_MY_WALLET).setHandler(MyWalletHandler.class)
                .setData(myWalletToKenReq).setListener(callback)
                .setProperty("Content-Type", APPLICATION_JSON)
		        .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
				.execute();
	}

	/**
	 * Page number and size are boxed Integers but, unlike getIntegral and the activity methods, no
	 * defaults are applied here. Whatever the caller passes, including null, goes straight into
	 * the bean.
	 */
	@Override
	public AgnettyFuture getCash(Integer pageNumber, Integer pageSize, String token, OuerFutureListener callback) {

        CashReq cashReq = new CashReq();
        cashReq.setToken(token);
        cashReq.setPageNumber(pageNumber);
        cashReq.setPageSize(pageSize);

		return new HttpFuture.Builder(mContext, "POST")
                .setUrl(Api.GET_CASH).setHandler(GetCashHandler.class)
                .setData(cashReq).setListener(callback)
                .setProperty("Content-Type", APPLICATION_JSON)
		        .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
				.execute();
	}

	/**
	 * Adds a list of product id strings to the paging fields, so the coupons returned can be
	 * narrowed to those products. No paging defaults are applied.
	 */
	@Override
	public AgnettyFuture getIntegralCoup(Integer pageNumber, Integer pageSize, String token,
										 List<String> prodList, OuerFutureListener callback) {

        CouponReq couponReq = new CouponReq();
        couponReq.setToken(token);
        couponReq.setPageNumber(pageNumber);
        couponReq.setPageSize(pageSize);
        couponReq.setProdList(prodList);

		return new HttpFuture.Builder(mContext, "POST")
                .setUrl(Api.GET_INTEGRAL_COUPON).setHandler(GetCoupnHandler.class)
                .setData(couponReq).setListener(callback)
                .setProperty("Content-Type", APPLICATION_JSON)
		        .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
				.execute();
	}

	/**
	 * The one request here built with "GET" instead of "POST". It still attaches an empty
	 * CsIsBusyReq through setData, so how that bean is carried depends on HttpFuture's handling of
	 * GET.
	 */
	@Override
	public AgnettyFuture csIsBusy(String token, OuerFutureListener callback) {

        // Logs the endpoint at info level before each call.
        Log.i("-----------", "URL:" + Api.CS_IS_BUSY);
        CsIsBusyReq csIsBusyReq = new CsIsBusyReq();
		return new HttpFuture.Builder(mContext, "GET")
                .setUrl(Api.CS_IS_BUSY).setHandler(GetCoupnHandler.class)
                .setListener(callback).setData(csIsBusyReq)
                .setProperty("Content-Type", APPLICATION_JSON)
                .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
				.execute();
	}

	/**
	 * Unlike the other methods, it takes a ready-made request bean from the caller instead of
	 * building one. Whatever fields the caller set are the request.
	 */
	@Override
	public AgnettyFuture getCityId(OuerFutureListener callback,
                                   GetCityIdReq getCityIdReq) {

        return new HttpFuture.Builder(mContext, "POST")
                .setUrl(Api.GET_CITY_ID).setHandler(CityIdHandler.class)
                .setData(getCityIdReq).setListener(callback)
                .setProperty("Content-Type", APPLICATION_JSON)
		        .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
                .execute();
	}

	/**
	 * Fills the request bean with the phone number and the Integer times value, passing times
	 * through without a null default.
	 */
	@Override
	public AgnettyFuture callBack(String phone, Integer times, String token, OuerFutureListener callback) {

        // A fresh bean is built on each call, so no values carry over from an earlier callback
        // request.
        CallBackReq callBackReq = new CallBackReq();
        callBackReq.setPhone(phone);
        callBackReq.setTimes(times);

		return new HttpFuture.Builder(mContext, "POST")
                .setUrl(Api.CALL_BACK).setHandler(GetCoupnHandler.class)
                .setData(callBackReq).setListener(callback)
                .setProperty("Content-Type", APPLICATION_JSON)
		        .setProperty("Accept-Language", mApplication.getLocale())
		        .setProperty("User-Agent", mApplication.getUA())
				.execute();
	}
}
