/*
 * Runs the registration screen for a phone number supplied by the caller. The user enters the SMS
 * code, the password twice, an optional invite code and a province, city and district, then
 * submits. init reads the phone and type extras. initViews binds the widgets, loads the saved
 * region ids and starts the region download, and onCreate starts the resend countdown. getCode,
 * register and getAllProvinces each start an asynchronous future whose listener updates the views,
 * and each future is passed to addFuture. The region ids, couponFlag and countdown are shared
 * state that the picker, the coupon dialog and the timer change between calls.
 */
package com.sybelix.customer.ui.activity;

import com.sybelix.customer.utils.OuerUtil;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.data.bean.base.AddressResult;
import com.sybelix.customer.data.bean.resp.AddressResp;
import com.sybelix.customer.future.base.OuerException;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.sybelix.customer.system.config.constant.CodeType;
import com.sybelix.customer.system.global.OuerDispatcher;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.base.BaseActivity3;
import com.sybelix.customer.ui.dialog.CenterDialog;
import com.sybelix.customer.ui.dialog.WaitingDialog;
import com.sybelix.customer.ui.widget.AddressPopup;
import com.sybelix.customer.util.ActivityUtil;
import com.sybelix.customer.utils.ValidateUtil;
import com.sybelix.customer.utils.SettingUtil;
import com.sybelix.customer.utils.ToastUtil;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.AgnettyResult;
import com.torbeno.android.agnetty.utils.ListUtil;
import com.torbeno.android.agnetty.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends BaseActivity3 implements View.OnClickListener {

        /**
         * Length of the resend lock in ticks. startCountdown seeds countdown and the counter
         * view's tag with it, and the tick handler puts the tag back to it when the lock ends.
         */
        public static final int COUNTDOWN_SECONDS = 90;

        /**
         * Number the account is registered for, read from the "phone" extra. It appears in the
         * sent-SMS line, is used to request codes and is put in the result intent on success.
         */
        private String phone;
        /**
         * Value of the "type" extra, 1 when the extra is absent, passed unchanged to the register
         * request.
         */
        private int type;
        private TextView sendPhoneView;
        private CheckBox protocolCheckBox;
        /**
         * Ticks left in the resend lock. Null means no countdown is running, and that is the only
         * state in which startCountdown starts a new one.
         */
        private Integer countdown;
        /**
         * Handle of the scheduled tick future, kept so stopCountdown can cancel it.
         */
        private AgnettyFuture countdownFuture;
        private EditText codeInput;
        private TextView counterView;
        private EditText pwdInput;
        private EditText rePwdInput;
        private EditText inviteCodeInput;
        private EditText addressInput;
        private TextView protocolView;

        private boolean canRequestCode = false;

        /**
         * Sent with every register request. It is 0 until the user confirms the coupon dialog,
         * then stays 1 for this screen's later attempts.
         */
        private int couponFlag = 0;

        /**
         * Region ids sent with registration. initViews seeds them from settings, picker selections
         * replace them, and a level the picker leaves empty sets its id to 0.
         */
        private int provinceCode;
        private int cityCode;
        private int districtCode;

        /**
         * Region tree for the picker. It starts empty, so taps on the address field do nothing
         * until getAllProvinces replaces it.
         */
        private List<AddressResult> addressList = new ArrayList<>();

        @Override
        protected void init(Bundle savedInstanceState) {
                super.init(savedInstanceState);
                phone = getIntent().getStringExtra("phone");
                type = getIntent().getIntExtra("type", 1);
                canRequestCode = true;
        }

        @Override
        protected void initTitleBar() {
                setTitleText(R.string.register_register_title);
                // Hides the soft keyboard first, then closes the screen without calling setResult.
                setBackButton(R.drawable.common_left_arrow_ic, new BackClickListener() {

                        @Override
                        public void onBackClick() {
                                ActivityUtil.hideKeyboard(RegisterActivity.this);
                                RegisterActivity.this.finish();
                        }
                });
        }

        @Override
        protected void initLayout() {
                setContentView(R.layout.fragment_register);
        }

        @Override
        protected void initViews() {
                codeInput = (EditText) findViewById(R.id.register_id_code);
                counterView = (TextView) findViewById(R.id.register_id_counter);
                pwdInput = (EditText) findViewById(R.id.register_id_pwd);
                rePwdInput = (EditText) findViewById(R.id.register_id_repwd);
                addressInput = (EditText) findViewById(R.id.register_id_prd_info);
                inviteCodeInput = (EditText) findViewById(R.id.register_id_invite_code);

                // Integer.valueOf needs each saved id to be a numeric string; a null or
                // non-numeric setting makes it throw NumberFormatException here. These ids
                // preselect the picker and are sent unchanged if the user never opens it.
                provinceCode = Integer.valueOf(SettingUtil.getSetting_provinceId(RegisterActivity.this));
                cityCode = Integer.valueOf(SettingUtil.getSetting_cityId(RegisterActivity.this));
                districtCode = Integer.valueOf(SettingUtil.getSetting_cantonId(RegisterActivity.this));

                sendPhoneView = (TextView) findViewById(R.id.register_id_sendPhone);
                protocolCheckBox = (CheckBox) findViewById(R.id.register_id_protocol_cb);
                protocolView = (TextView) findViewById(R.id.register_id_protocol);
                // The agreement text is HTML markup rendered by Html.fromHtml. Tapping it opens
                // the agreement through onClick.
                protocolView.setText(Html.fromHtml(getString(R.string.register_protocal)));
                protocolView.setOnClickListener(this);
                findViewById(R.id.register_id_ensure).setOnClickListener(this);

                counterView.setOnClickListener(this);
                // Pressing the keyboard's Done action on the code, password or confirm field
                // submits through register(). Returning false leaves the event unconsumed, so the
                // keyboard's default handling still runs. The invite code field gets no such
                // listener.
                codeInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                if (actionId == EditorInfo.IME_ACTION_DONE) {
                                        register();
                                }
                                return false;
                        }
                });
                pwdInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                if (actionId == EditorInfo.IME_ACTION_DONE) {
                                        register();
                                }
                                return false;
                        }
                });
                rePwdInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                if (actionId == EditorInfo.IME_ACTION_DONE) {
                                        register();
                                }
                                return false;
                        }
                });
                // Shows the number the SMS went to. getCode writes the same text again after each
                // successful resend.
                sendPhoneView.setText("已发送验证短信到号码 " + phone);

                addressInput.setOnClickListener(this);
                // Starts loading the region list at once. The address field stays inert until the
                // list arrives.
                getAllProvinces();
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Starts the resend lock on every creation, so the counter is disabled from the
                // start. This relies on counterView already being bound when super.onCreate
                // returns.
                startCountdown();
        }

        @Override
        public void onClick(View v) {
                super.onClick(v);
                switch (v.getId()) {
                case R.id.register_id_counter:
                        getCode();
                        break;

                case R.id.register_id_prd_info:
                        // Opens the picker only after getAllProvinces has filled addressList.
                        if (!ListUtil.isEmpty(addressList)) {
                                showAddressPicker(addressList);
                        }
                        break;

                case R.id.register_id_protocol:
                        openProtocol();
                        break;

                case R.id.register_id_ensure:
                        register();
                        break;

                default:
                        break;
                }
        }

        /**
         * 打开注册协议
         */
        private void openProtocol() {
                OuerDispatcher.goaheckAgreement(RegisterActivity.this);
        }

        /**
         * Validates the form in a fixed order and stops at the first failure, showing a toast and
         * focusing that field. The order is: code blank, code not exactly 6 characters, password
         * empty, password rejected by ValidateUtil.isPassword, confirmation rejected, the two
         * passwords differ, agreement unchecked. Only the code is trimmed, so spaces in the
         * passwords count. Example: the code " 12345 " trims to "12345", length 5, so the
         * code-error toast shows. When every check passes it sends the request. The coupon dialog
         * also re-enters it with couponFlag set to 1.
         */
        private void register() {
                String certifyCode = codeInput.getText().toString().trim();
                final String pwd = pwdInput.getText().toString();
                String inviteCode = inviteCodeInput.getText().toString();
                final String rePwd = rePwdInput.getText().toString();
                if (StringUtil.isBlank(certifyCode)) {
                        ToastUtil.getInstance(RegisterActivity.this).toast(R.string.register_code_empty);
                        codeInput.requestFocus();
                } else if (certifyCode.length() != 6) {
                        ToastUtil.getInstance(RegisterActivity.this).toast(R.string.register_code_error);
                        codeInput.requestFocus();

                } else if (StringUtil.isEmpty(pwd)) {
                        ToastUtil.getInstance(RegisterActivity.this).toast(R.string.register_pwd_empty);
                        pwdInput.requestFocus();
                } else if (!ValidateUtil.isPassword(pwd)) {
                        ToastUtil.getInstance(RegisterActivity.this).toast(R.string.user_password_error);
                        pwdInput.requestFocus();
                }

                else if (!ValidateUtil.isPassword(rePwd)) {
                        ToastUtil.getInstance(RegisterActivity.this).toast(R.string.user_password_error);
                        rePwdInput.requestFocus();
                } else if (!pwd.equals(rePwd)) {
                        ToastUtil.getInstance(RegisterActivity.this).toast(R.string.register_pwd_repwd_unequal);
                        rePwdInput.requestFocus();
                } else if (!protocolCheckBox.isChecked()) {
                        ToastUtil.getInstance(RegisterActivity.this).toast(R.string.register_protocol_exception);
                } else {
                        final WaitingDialog dialog = new WaitingDialog(this, R.string.register_registering);
                        // Sends the MD5 of the password rather than its text, along with the
                        // phone, type, couponFlag, the current region ids and the invite code,
                        // which may be empty.
                        AgnettyFuture future = OuerApplication.ouerFuture.register(certifyCode, phone, type, OuerUtil.getMD5(pwd),
                                                                                   "2", couponFlag,provinceCode, cityCode, 
                                                                                   districtCode,inviteCode,
                                                                                   new OuerFutureListener(this) {

                                                                                           // The waiting dialog appears when the future starts,
                                                                                           // and each terminal callback below cancels it.
                                                                                           @Override
                                                                                           public void onStart(AgnettyResult result) {
                                                                                                   super.onStart(result);
                                                                                                   dialog.show();
                                                                                           }

                                                                                           @Override
                                                                                           public void onComplete(AgnettyResult result) {
                                                                                                   super.onComplete(result);
                                                                                                   dialog.cancel();
                                                                                                   // On success, toasts, hands "phone" and the entered
                                                                                                   // password (as "code") back with RESULT_OK, then
                                                                                                   // closes the screen.
                                                                                                   ToastUtil                                 
                                                                                                                   .getInstance(RegisterActivity.this)
                                                                                                                   .toast(R.string.register_success);
                                                                                                   Intent it = new Intent();
                                                                                                   it.putExtra("phone", phone);
                                                                                                   it.putExtra("code", pwd);
                                                                                                   setResult(Activity.RESULT_OK,
                                                                                                             it);
                                                                                                   finish();
                                                                                           }

                                                                                           @Override
                                                                                           public void onException(AgnettyResult result) {
                                                                                                   super.onException(result);
                                                                                                   dialog.cancel();
                                                                                                   Exception e = result
                                                                                                                   .getException();
                                                                                                   // The server error code picks the reaction. A wrong
                                                                                                   // SMS code or invite code clears that field so the
                                                                                                   // user must retype it. SEND_COUPON_COMPLETED opens
                                                                                                   // the coupon dialog instead of a toast. Any other
                                                                                                   // OuerException shows its own message. Exceptions of
                                                                                                   // other types get the generic failure text.
                                                                                                   if (e instanceof OuerException) {
                                                                                                           String errorCode = ((OuerException) e)
                                                                                                                           .getErrorCode();
                                                                                                           if ("VERIFCODE_INPUT_ERROR"
                                                                                                                           .equals(errorCode)) {
                                                                                                                   // Clearing the code means the next attempt stops at
                                                                                                                   // the blank-code check until a new code is typed.
                                                                                                                   codeInput.setText("");

                                                                                                                   ToastUtil.getInstance(RegisterActivity.this).toast(e.getMessage());
                                                                                                           } 
                                                                                                           else if ("INVITE_CODE_INPUT_ERROR".equals(errorCode)){
                                                                                                                   inviteCodeInput.setText("");
                                                                                                                   ToastUtil.getInstance(RegisterActivity.this).toast(e.getMessage());
                                                                                                           }
                                                                                                           else if ("SEND_COUPON_COMPLETED"
                                                                                                                           .equals(errorCode)) {
                                                                                                                   // The coupon case shows no toast; the dialog decides
                                                                                                                   // whether to retry.
                                                                                                                   showCouponDialog();
                                                                                                           } else {
                                                                                                                   ToastUtil.getInstance(RegisterActivity.this).toast(e.getMessage());
                                                                                                           }
                                                                                                   } else {
                                                                                                           ToastUtil                                                       .getInstance(RegisterActivity.this)                                                       .toast(R.string.register_failure);
                                                                                                   }
                                                                                           }

                                                                                           @Override
                                                                                           public void onNetUnavaiable(AgnettyResult result) {
                                                                                                   // With no network it only closes the dialog and
                                                                                                   // toasts. No field is cleared.
                                                                                                   super.onNetUnavaiable(result);
                                                                                                   dialog.cancel();
                                                                                                   ToastUtil
                                                                                                                   .getInstance(mContext)
                                                                                                                   .toast(R.string.common_net_bad);
                                                                                           }
                                                                                   });
                        // Each future this screen starts, including the timer, is passed to
                        // addFuture.
                        addFuture(future);
                }
        }

        /**
         * Asks the user about the coupon case reported by the server. Confirming sets couponFlag
         * to 1 and re-runs register() with whatever the fields hold now, so validation runs again
         * before the retry. Cancelling or touching outside changes nothing and leaves couponFlag
         * as it was.
         */
        private void showCouponDialog() {

                CenterDialog dialog = new CenterDialog(RegisterActivity.this,
                                                         R.style.dialog, 21);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setListener(new CenterDialog.CenterListener() {
                        // Empty: declining leaves the form as is and sends nothing.
                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void sure() {
                                couponFlag = 1;
                                register();
                        }
                });
                dialog.show();

        }

        /**
         * Requests a new REGISTER code for the phone. On success it rewrites the sent-SMS line,
         * prefills the code when the server returns one and calls startCountdown. On failure or
         * with no network it makes the counter tappable again and cancels the timer so the user
         * can retry.
         */
        private void getCode() {
                AgnettyFuture future = OuerApplication.ouerFuture.getCode(phone, CodeType.REGISTER, new OuerFutureListener(this) {

                        @Override
                        public void onStart(AgnettyResult result) {
                                super.onStart(result);

                        }

                        @Override
                        public void onComplete(AgnettyResult result) {
                                super.onComplete(result);
                                sendPhoneView.setText("已发送验证短信到号码 " + phone);
                                // The attach is turned into text by concatenation, so a null
                                // attach becomes the string "null". Both checks are needed to skip
                                // null and blank values before filling the code field.
                                if (!(result.getAttach() + "").equals("null") && StringUtil.isNotBlank(result.getAttach() + ""))
                                        codeInput.setText(result.getAttach() + "");
                                // startCountdown only starts when countdown is null, which the
                                // tick handler sets once the previous lock has run out.
                                startCountdown();
                        }

                        @Override
                        public void onException(AgnettyResult result) {
                                super.onException(result);
                                // Makes the counter tappable at once, so a retry does not wait for
                                // the lock.
                                counterView.setEnabled(true);
                                counterView.setClickable(true);
                                stopCountdown();
                                Exception e = result.getException();
                                if (e instanceof OuerException) {
                                        String errorCode = ((OuerException) e).getErrorCode();
                                        // When the server reports the send limit, the counter is
                                        // relabelled to ask for the code again and turned red. In
                                        // every OuerException case the server message is toasted.
                                        if ("SEND_LIMIT_MAX_ERROR".equals(errorCode)) {
                                                counterView.setText("重新获取");
                                                counterView.setBackgroundColor(Color.RED);
                                        }
                                        ToastUtil.getInstance(RegisterActivity.this).toast(e.getMessage());
                                } else {
                                        ToastUtil.getInstance(RegisterActivity.this).toast(R.string.register_failure);
                                }
                        }

                        @Override
                        public void onNetUnavaiable(AgnettyResult result) {
                                super.onNetUnavaiable(result);

                                counterView.setEnabled(true);
                                counterView.setClickable(true);
                                stopCountdown();

                                ToastUtil.getInstance(mContext).toast(R.string.common_net_bad);
                        }

                });
                // Passed to addFuture like the other requests.
                addFuture(future);
        }

        /**
         * Locks the counter and stores the future from ouerFuture.schedule, whose ticks arrive as
         * onComplete calls. It does nothing while countdown is non-null, so repeated calls never
         * start a second timer.
         */
        private void startCountdown() {
                if (countdown == null) {
                        canRequestCode = false;
                        countdown = COUNTDOWN_SECONDS;
                        counterView.setEnabled(false);
                        counterView.setClickable(false);
                        counterView.setTag(COUNTDOWN_SECONDS);
                        // The arguments 0, 1000 and COUNTDOWN_SECONDS go to the shared ouerFuture
                        // scheduler. The listener overrides only onComplete, which runs per tick.
                        countdownFuture = OuerApplication.ouerFuture.schedule(0, 1000, COUNTDOWN_SECONDS, 
                                                                              new OuerFutureListener(this) {
                                                                              @Override
                                                                                      public void onComplete(AgnettyResult result) {
                                                                                      super.onComplete(result);

                                                                                      // Worked case: countdown starts at 90. The first
                                                                                      // tick shows 90 and stores 89, and so on; the tick
                                                                                      // that shows 2 stores 1. The next tick takes this
                                                                                      // branch: it sets countdown to null, shows the reget
                                                                                      // label and makes the counter tappable again.
                                                                                      if (countdown == 1) {
                                                                                              countdown = null;
                                                                                              counterView.setText(R.string.forget_reget_code);
                                                                                              // 启用点击
                                                                                              counterView.setEnabled(true);
                                                                                              counterView.setClickable(true);
                                                                                              counterView.setTag(COUNTDOWN_SECONDS);
                                                                                      } 
                                                                                      else {
                                                                                              // The lock is applied again on every tick, not only
                                                                                              // at the start. The tag follows the decremented
                                                                                              // value.
                                                                                              counterView.setEnabled(false);
                                                                                              counterView.setClickable(false);
                                                                                              counterView.setText(getString(R.string.forget_remaind_second, countdown));
                                                                                              counterView.setTag(countdown = countdown - 1);
                                                                                      }
                                                                              }
                                                                      });
                        
                        addFuture(countdownFuture);
                }
        }

        /**
         * Cancels the tick future if one exists. Callers make the counter tappable themselves.
         */
        private void stopCountdown() {
                if (countdownFuture != null) {
                        countdownFuture.cancel();
                }
        }

        /**
         * Opens the region picker at the bottom centre of the window that holds the submit button,
         * preselected with the current ids. Each change rebuilds the address text: the province
         * name plus a space, then the city name plus a space, then the district name. A null level
         * sets its id to 0 and adds only a space. A level with a null name keeps its id but also
         * adds only a space. Example: A, B, C gives "A B C"; A with no city or district gives "A
         * ".
         */
        private void showAddressPicker(List<AddressResult> addressList) {

                new AddressPopup(
                                        RegisterActivity.this,
                                        provinceCode,
                                        cityCode,
                                        districtCode,
                                        addressList,
                                        new AddressPopup.ScrollListener() {

                                                @Override
                                                public void onChanged(AddressResult province,
                                                                              AddressResult city,
                                                                              AddressResult district) {
                                                        // The province step replaces the field's text, so
                                                        // each callback starts from a fresh string that the
                                                        // city and district steps append to.
                                                        if (province == null) {

                                                                provinceCode = 0;
                                                                addressInput.setText(" ");
                                                        } else {
                                                                provinceCode = province.getAddressId();
                                                                if (province.getAddressName() == null) {

                                                                        addressInput.setText(" ");
                                                                } else {
                                                                        addressInput.setText(province.getAddressName()
                                                                                             + " ");
                                                                }

                                                        }

                                                        // The city step appends to whatever the province
                                                        // step wrote, read back from the field.
                                                        if (city == null) {
                                                                cityCode = 0;
                                                                String cityTitle = addressInput
                                                                                .getText()
                                                                                .toString();
                                                                addressInput
                                                                                .setText(cityTitle
                                                                                         + " ");

                                                        } else {
                                                                cityCode = city.getAddressId();
                                                                String cityTitle = addressInput
                                                                                .getText()
                                                                                .toString();
                                                                if (city.getAddressName() == null) {

                                                                        addressInput
                                                                                        .setText(cityTitle
                                                                                                 + " ");
                                                                } else {
                                                                        addressInput
                                                                                        .setText(cityTitle
                                                                                                 + city.getAddressName()
                                                                                                 + " ");
                                                                }

                                                        }

                                                        // The district step follows the same append pattern.
                                                        // When the picker gives no district its id becomes
                                                        // 0, and the next request carries 0.
                                                        if (district == null) {
                                                                districtCode = 0;
                                                                String districtTitle = addressInput
                                                                                .getText()
                                                                                .toString();
                                                                addressInput
                                                                                .setText(districtTitle
                                                                                         + " ");
                                                        } else {
                                                                districtCode = district.getAddressId();
                                                                String districtTitle = addressInput
                                                                                .getText()
                                                                                .toString();
                                                                if (district.getAddressName() == null) {

                                                                        addressInput
                                                                                        .setText(districtTitle
                                                                                                 + " ");
                                                                } else {
                                                                        // The district name gets no trailing space, so a
                                                                        // full selection ends without one.
                                                                        addressInput
                                                                                        .setText(districtTitle
                                                                                                 + district.getAddressName());
                                                                }

                                                        }

                                                }

                                        }).showAtLocation(
                                                          (View) findViewById(R.id.register_id_ensure),
                                                          Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }

        /**
         * 获取所有的省市区级信息
         */
        private void getAllProvinces() {
                // Downloads the whole region tree under a waiting dialog. On success it replaces
                // addressList. If any entry's id equals the saved provinceCode, it fills the field
                // with the saved last-selected address text; otherwise it sets a hint asking the
                // user to choose a region. Errors close the dialog, but only OuerException
                // messages are toasted, and a missing network closes it silently.
                final WaitingDialog dialog = new WaitingDialog(this,
                                                               R.string.register_registering_info);
                OuerApplication.ouerFuture.getAllProvinces(new OuerFutureListener(
                                                                    this) {

                        @Override
                        public void onStart(AgnettyResult result) {
                                super.onStart(result);
                                dialog.show();
                        }

                        @Override
                        public void onComplete(AgnettyResult result) {
                                super.onComplete(result);
                                dialog.cancel();
                                AddressResp addressResp = (AddressResp) result
                                                .getAttach();
                                addressList = addressResp.getData();
                                boolean flag = false;
                                // The scan compares only top-level entries with provinceCode and
                                // does not stop at a match. Each match writes the same saved text.
                                for (int i = 0; i < addressList.size(); i++) {
                                        if (provinceCode == addressList.get(i)
                                                        .getAddressId()) {
                                                addressInput
                                                                .setText(SettingUtil
                                                                                .getSetting_endSelAddress(RegisterActivity.this));
                                                flag = true;

                                        }

                                }

                                // Sets the hint only; any text already in the field stays, and the
                                // hint is visible only while the field is empty.
                                if (flag == false) {
                                        addressInput.setHint("请选择您的省市区");
                                }

                        }

                        @Override
                        public void onException(AgnettyResult result) {

                                super.onException(result);
                                dialog.cancel();
                                Exception e = result.getException();
                                if (e instanceof OuerException) {

                                        ToastUtil
                                                        .getInstance(RegisterActivity.this)
                                                        .toast(e.getMessage());
                                }
                        }

                        @Override
                        public void onNetUnavaiable(AgnettyResult result) {
                                super.onNetUnavaiable(result);
                                dialog.cancel();
                        }
                }, "23747");
        }
}
