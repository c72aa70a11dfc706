/*
 * Sends the current Wi-Fi network's name, a typed password and the logged-in user's name to
 * WaterHeaterConfigurator so it can configure a water heater. initViews reads the login state, the
 * Wi-Fi connection and its SSID once and shows them. The confirm button then starts or stops a
 * configuration depending on configuring. The configurator's success and failure callbacks post
 * messages to handler, which shows the outcome and resets the button so the next press starts a
 * fresh attempt.
 */
package com.sybelix.customer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.device.config.ConfigCallback;
import com.device.config.WaterHeaterConfigurator;
import com.sybelix.customer.R;
import com.sybelix.customer.utils.SettingUtil;
import com.sybelix.customer.utils.ToastUtil;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.base.BaseActivity3;

public class ConfirmWaterHeaterActivity extends BaseActivity3 {
    
    TextView wifiNameView;
    
    TextView userPhoneView;
    
    EditText passwordEdit;
    
    Button confirmButton;
    
    ImageView passwordToggle;
    
    WaterHeaterConfigurator configurator;
    
    /**
     * loggedIn and wifiConnected are set once in initViews and not refreshed. A later login or
     * network change is not seen until initViews runs again.
     */
    boolean loggedIn = false;
    
    boolean configuring = false;
    
    boolean passwordVisible = false;
    
    boolean wifiConnected = true;
    
    /**
     * Message codes sent from the ConfigCallback to handler. handleMessage ignores any other
     * value.
     */
    public static final int MSG_CONFIG_SUCCESS = 0x11;
    
    public static final int MSG_CONFIG_FAILURE = 0x12;
    
    @Override
    protected void initTitleBar() {
        setBackButton(R.drawable.common_left_arrow_ic);
        setTitleText(R.string.confirm_water_heater);
    }
    
    @Override
    protected void initLayout() {
        setContentView(R.layout.confirm_my_water_heater);
    }
    
    @Override
    protected void initViews() {
        wifiNameView = (TextView)findViewById(R.id.tv_name_wifi);
        userPhoneView = (TextView)findViewById(R.id.tv_user_phone);
        passwordEdit = (EditText)findViewById(R.id.et_wifi_psd);
        confirmButton = (Button)findViewById(R.id.confirm_my_water_heater);
        passwordToggle = (ImageView)findViewById(R.id.iv_password_visible);
        
        loggedIn = SettingUtil.getSetting_isLogin(this);
        
        setupListeners();
        
        wifiConnected = this.isWifiConnected(this);
        
        if (wifiConnected) {
            // The SSID shown here is read back from this view as the network to configure, so the
            // displayed text is exactly what gets sent.
            wifiNameView.setText(getConnectWifiSsid());
        }
        else {
            wifiNameView.setText("未连接");
        }
        if (loggedIn) {
            userPhoneView.setText(OuerApplication.user.getName());
        }
        else {
            userPhoneView.setText(getResources().getString(R.string.not_login));
        }
        
        configurator = new WaterHeaterConfigurator(this);
    }
    
    /**
     * Returns "" when no WifiManager is available. Otherwise it returns the SSID of the current
     * connection with surrounding double quotes removed by stripQuotes.
     */
    private String getConnectWifiSsid() {
        String ssid = "";
        WifiManager wifiManager = (WifiManager)getApplicationContext().getSystemService(
                Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return ssid;
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        Log.d("wifiInfo", wifiInfo.toString());
        Log.d("SSID", wifiInfo.getSSID());
        ssid = stripQuotes(wifiInfo.getSSID());
        return ssid;
    }
    
    /**
     * Removes at most one leading and one trailing double quote, and only while the string is
     * longer than one character. Example: "\"Home\"" becomes Home. "\"\"" loses its first quote,
     * leaving a single "\"" that the second check keeps. Null is returned as is.
     */
    private String stripQuotes(String s) {
        if (s != null) {
            if (s.length() > 1) {
                if (s.charAt(0) == '"') {
                    s = s.substring(1);
                }
            }
            if (s.length() > 1) {
                if (s.charAt(s.length() - 1) == '"') {
                    s = s.substring(0, s.length() - 1);
                }
            }
        }
        return s;
    }
    
    private void setupListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!loggedIn) {
                    gotoLogin();
                    return;
                }
                // configuring decides whether a press starts a configuration or stops it and
                // switches the button back.
                if (!configuring) {
                    // The connection state from initViews is used here, so the toast is shown only
                    // if Wi-Fi was down when the screen was set up.
                    if (!wifiConnected) {
                        ToastUtil.getInstance(ConfirmWaterHeaterActivity.this).toast("wifi未连接");
                        return;
                    }
                    configuring = true;
                    confirmButton.setText(getResources().getString(R.string.stop_confirm));
                    String ssid = wifiNameView.getText().toString();
                    // The password is sent exactly as typed, without trimming.
                    String psd = passwordEdit.getText().toString();
                    String name = null;
                    // The not-logged-in case returned above, so this branch always runs and name
                    // is the user name shown in userPhoneView.
                    if (loggedIn) {
                        name = userPhoneView.getText().toString();
                    }
                    configurator.startConfig(ssid, psd, name, new ConfigCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            super.onSuccess(response);
                            // The callbacks only post a message, so every view and flag update
                            // happens in handleMessage.
                            handler.sendEmptyMessage(MSG_CONFIG_SUCCESS);
                        }
                        
                        @Override
                        public void onFailure(Object response) {
                            super.onFailure(response);
                            handler.sendEmptyMessage(MSG_CONFIG_FAILURE);
                        }
                    });
                }
                else {
                    // Stopping resets configuring and the label right away, without waiting for a
                    // callback message.
                    configurator.stopConfig();
                    configuring = false;
                    confirmButton.setText(getResources().getString(R.string.start_confirm));
                }
            }
        });
        
        passwordToggle.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // Switches the field between the masked password variation and the visible
                // password variation, flipping passwordVisible on each tap.
                if (passwordVisible) {
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordVisible = !passwordVisible;
                }
                else {
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    passwordVisible = !passwordVisible;
                }
            }
        });
    }
    
    private void gotoLogin() {
        Intent intent = new Intent();
        intent.setClass(this, LoginAcivity.class);
        startActivity(intent);
    }
    
    /**
     * A Handler built with no arguments binds to the looper of the thread that constructs it,
     * which for this field initializer is the activity's main thread, so handleMessage may update
     * views. Both outcomes reset configuring and the button label.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CONFIG_SUCCESS:
                    Log.i("---------------------", "配置成功");
                    ToastUtil.getInstance(ConfirmWaterHeaterActivity.this).toast("配置成功");
                    configuring = false;
                    confirmButton.setText(getResources().getString(R.string.start_confirm));
                    break;
                case MSG_CONFIG_FAILURE:
                    ToastUtil.getInstance(ConfirmWaterHeaterActivity.this).toast("配置失败");
                    configuring = false;
                    confirmButton.setText(getResources().getString(R.string.start_confirm));
                    break;
            }
            
        }
    };
    
    /** 
     * 判断WIFI是否已连接
     */
    public static boolean isWifiConnected(Context context) {  
        ConnectivityManager cm = (ConnectivityManager) (context 
                .getSystemService(Context.CONNECTIVITY_SERVICE)); 
        NetworkInfo nwi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI); 
        return nwi.isConnected();
    }  
    
}
