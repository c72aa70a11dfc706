/*
 * Registration step that checks a phone number before opening RegisterActivity. A tap on the next
 * button or the keyboard's Done action runs checkPhone, which validates the number locally and
 * asks the server whether it can be used. If the server accepts it, getTimer requests a
 * verification code, then startRegisterActivity opens RegisterActivity with the phone, a type
 * taken from the radio group and any attachment the code request returned. A successful result
 * from RegisterActivity is passed back to this activity's caller and this screen closes.
 * titleLayout is shown when the server reports the number as already used, and hidden again on the
 * next edit.
 */
package com.sybelix.customer.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.util.ActivityUtil;
import com.sybelix.customer.utils.ValidateUtil;
import com.sybelix.customer.utils.UiSkipUtil;
import com.sybelix.customer.utils.ToastUtil;
import com.sybelix.customer.future.base.OuerException;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.sybelix.customer.system.config.AppConfig;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.base.BaseActivity3;
import com.sybelix.customer.ui.dialog.CenterDialog;
import com.sybelix.customer.ui.dialog.WaitingDialog;
import com.torbeno.android.agnetty.future.core.AgnettyResult;
import com.torbeno.android.agnetty.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CheckPhoneActivity extends BaseActivity3 {
    
    /**
     * Each number the server accepted is appended here in checkPhone's onComplete, including
     * repeats of the same number.
     */
    private List<String> phoneList;
    
    /**
     * Attachment from the most recent code request that returned a non-blank value, with a
     * trailing space added. It stays null until such a request and is forwarded to
     * RegisterActivity under the "attch" extra.
     */
    private String attachment;
    
    private EditText phoneInput;
    
    private RadioGroup choiceGroup;
    
    private RadioButton familyRadio;
    
    private RelativeLayout titleLayout;
    
    private Button titleButton;
    
    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);
        
        phoneList = new ArrayList<String>();
    }
    
    @Override
    protected void initTitleBar() {
        setTitleText(R.string.register_register_title);
        setBackButton(R.drawable.common_left_arrow_ic, new BackClickListener() {
            @Override
            public void onBackClick() {
                ActivityUtil.hideKeyboard(CheckPhoneActivity.this);
                finish();
            }
        });
    }
    
    @Override
    protected void initLayout() {
        setContentView(R.layout.fragment_phone_check);
    }
    
    @Override
    protected void initViews() {
        phoneInput = (EditText)findViewById(R.id.register_id_phone);
        choiceGroup = (RadioGroup)findViewById(R.id.register_id_choice);
        familyRadio = (RadioButton)findViewById(R.id.register_id_family);
        titleLayout = (RelativeLayout)findViewById(R.id.title);
        
        findViewById(R.id.button_title).setOnClickListener(this);
        findViewById(R.id.register_id_next).setOnClickListener(this);
        
        setupPhoneWatcher();
        
        phoneInput.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the IME Done action starts the check. Returning false leaves the event
                // unconsumed, so the editor's default handling of the action still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    checkPhone();
                }
                return false;
            }
        });
    }
    
    private void setupPhoneWatcher() {
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            
            }
            
            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit hides titleLayout. checkPhone shows it only when the server reports the
                // number as already used, so the hint never stays visible for a number other than
                // the one it was shown for.
                titleLayout.setVisibility(View.GONE);
            }
        });
    }
    
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.button_title:
                showCallDialog();
                break;
            case R.id.register_id_next:
                checkPhone();
                break;
            default:
                break;
        }
    }
    
    /**
     * Request code 281 must match the case in onActivityResult, or the registration result is not
     * forwarded. getTimer chooses type: 1 for the family choice and 4 otherwise.
     */
    private void startRegisterActivity(String phone, int type) {
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("type", type);
        intent.putExtra("attch", attachment);
        UiSkipUtil.INSCANCE.showActivity(this, intent, 281);
    }
    
    /**
     * The trimmed input must be non-blank and pass ValidateUtil.isPhone. Otherwise a toast is
     * shown, focus returns to the field and no request is sent. A successful server check hands
     * off to getTimer for the code request.
     */
    private void checkPhone() {
        final WaitingDialog loadingDialog = new WaitingDialog(this, R.string.register_registering);
        final String phone = phoneInput.getText().toString().trim();
        if (StringUtil.isBlank(phone)) {
            ToastUtil.getInstance(this).toast(R.string.register_phone_empty);
            phoneInput.requestFocus();
            return;
        }
        if (!ValidateUtil.isPhone(phone)) {
            ToastUtil.getInstance(this).toast(R.string.register_phone_error);
            phoneInput.requestFocus();
            return;
        }
        
        if (choiceGroup.getCheckedRadioButtonId() == familyRadio.getId()) {
        }
        
        final OuerFutureListener ouerFutureListener = new OuerFutureListener(this) {
            @Override
            public void onStart(AgnettyResult agnettyResult) {
                super.onStart(agnettyResult);
                loadingDialog.show();
            }
            
            @Override
            public void onComplete(AgnettyResult agnettyResult) {
                super.onComplete(agnettyResult);
                // The number is recorded only after the server accepted it, just before the code
                // request in getTimer starts.
                phoneList.add(phone);
                loadingDialog.cancel();
                getTimer();
            }
            
            @Override
            public void onException(AgnettyResult agnettyResult) {
                super.onException(agnettyResult);
                loadingDialog.cancel();
                Exception e = agnettyResult.getException();
                // Server-side rejections arrive as an OuerException with a message to show. A
                // missing or other exception gets the generic check-failure text. The already-used
                // code differs only in also revealing titleLayout.
                if ((null != e) && e instanceof OuerException) {
                    OuerException oe = (OuerException)e;
                    if ("CURRENT_MOBILE_ALREADY_USED".equals(oe.getErrorCode()) ) {
                        ToastUtil.getInstance(CheckPhoneActivity.this).toast(e.getMessage());
                        titleLayout.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtil.getInstance(CheckPhoneActivity.this).toast(e.getMessage());
                    }
                }
                else {
                    ToastUtil.getInstance(CheckPhoneActivity.this).toast(R.string.register_check_phone_failure);
                }
            }
            
            @Override
            public void onNetUnavaiable(AgnettyResult agnettyResult) {
                super.onNetUnavaiable(agnettyResult);
                loadingDialog.cancel();
                // A network failure only closes the dialog and toasts. Nothing is recorded and no
                // code request follows.
                ToastUtil.getInstance(mContext).toast(R.string.common_net_bad);
            }
        };
        
        addFuture(OuerApplication.ouerFuture
                .checkPhone(phone,
                        ouerFutureListener));
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 281 is passed to this activity's caller, after
        // which this screen closes. A cancelled registration leaves the user here to try again.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 281:
                    setResult(resultCode, data);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
    
    /**
     * Confirming the dialog starts ACTION_CALL to a fixed number, which Android allows only when
     * the CALL_PHONE permission has been granted. Cancelling, or tapping outside since that is
     * enabled, just closes the dialog.
     */
    private void showCallDialog() {
        CenterDialog confirmDialog = new CenterDialog(this, R.style.dialog,
                20);
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.setListener(new CenterDialog.CenterListener() {
            @Override
            public void sure() {
                Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                        + "5550100"));
                startActivity(i);
            }
            
            @Override
            public void cancel() {
            
            }
        });
        confirmDialog.show();
    }
    
    private void getTimer() {
        // The field is read again rather than reusing the value checkPhone validated, so the
        // number sent is whatever the field holds when the check completes.
        final String phone = phoneInput.getText().toString().trim();
        int type;
        
        if (choiceGroup.getCheckedRadioButtonId() == familyRadio.getId()) {
            type = 1;
        }
        else {
            type = 4;
        }
        final WaitingDialog loadingDialog = new WaitingDialog(
                this, R.string.register_registering);
        // type is assigned in two branches and so is not effectively final. This final copy is
        // what lets the anonymous listener capture it.
        final int finalType = type;
        addFuture(OuerApplication.ouerFuture.getCode(phone,
                AppConfig.ApiParamKeys.REGISTER_TEMPLATE_NO,
                new OuerFutureListener(this) {
                    @Override
                    public void onStart(AgnettyResult agnettyResult) {
                        super.onStart(agnettyResult);
                        loadingDialog.show();
                    }
                    
                    @Override
                    public void onComplete(AgnettyResult agnettyResult) {
                        super.onComplete(agnettyResult);
                        loadingDialog.cancel();
                        
                        // "" + null yields "null", so this skips a null attach, and the blank test
                        // then skips empty or whitespace text. Example: attach "abc" is stored as
                        // "abc ", while a null attach leaves attachment as an earlier request set
                        // it.
                        if (!("" + agnettyResult.getAttach()).equals("null")) {
                            if (StringUtil.isNotBlank(agnettyResult.getAttach()
                                    + "")) {
                                attachment = agnettyResult.getAttach() + " ";
                            }
                        }
                        // RegisterActivity opens only after the code request succeeds. Every
                        // failure path just closes the dialog and shows a toast.
                        startRegisterActivity(phone, finalType);
                    }
                    
                    @Override
                    public void onException(AgnettyResult agnettyResult) {
                        super.onException(agnettyResult);
                        loadingDialog.cancel();
                        Exception e = agnettyResult.getException();
                        if (e instanceof OuerException) {
                            OuerException oe = (OuerException)e;
                            if ("CURRENT_MOBILE_ALREADY_USED".equals(oe.getErrorCode()) ) {
                                ToastUtil.getInstance(CheckPhoneActivity.this).toast(e.getMessage());
                            } else {
                                ToastUtil.getInstance(CheckPhoneActivity.this).toast(e.getMessage());
                            }
                        }
                        else {
                            // Non-server failures at this step use the forget_failure text, not
                            // the check-failure text used in checkPhone.
                            ToastUtil.getInstance(CheckPhoneActivity.this).toast(R.string.forget_failure);
                        }
                    }
                    
                    @Override
                    public void onNetUnavaiable(AgnettyResult agnettyResult) {
                        super.onNetUnavaiable(agnettyResult);
                        loadingDialog.cancel();
                        ToastUtil.getInstance(mContext).toast(R.string.common_net_bad);
                    }
                }));
    }
    
}
