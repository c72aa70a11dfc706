/*
 * Lets the user edit and store debug settings: an IP and port pair, a two-way push mode choice,
 * and which of three server addresses (and three H5 page addresses) to use. initViews loads each
 * value from TestPreferences into a field and its view, and wires click listeners so each group of
 * image views acts as a radio group that updates its field at once. Nothing is stored until the
 * title bar's save action runs saveSettings, which reads and checks the text inputs and stops at
 * the first bad one. Only when every check passes does applySettings write all fields back and
 * clear the app-wide preferences, disk cache and cookies.
 */
package com.sybelix.customer.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.utils.ValidateUtil;
import com.sybelix.customer.utils.ToastUtil;
import com.sybelix.customer.data.pref.TestPreferences;
import com.sybelix.customer.system.config.AppConfig;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.base.BaseActivity4;
import com.torbeno.android.agnetty.utils.DateUtil;
import com.torbeno.android.agnetty.utils.StringUtil;

public class TestActivity extends BaseActivity4 {

    /**
     * Created in initViews; saveSettings and applySettings depend on it, so they must not run
     * before initViews.
     */
    private TestPreferences prefs;

    // 服务地址
    private EditText fiddlerIpInput;
    private EditText fiddlerPortInput;

    private ImageView baiduTestCb;
    private ImageView baiduOnlineCb;

    private ImageView testServerCb;
    private ImageView onlineServerCb;
    private ImageView selfServerCb;

    private TextView testUrlView;
    private TextView onlineUrlView;
    private EditText selfUrlInput;

    // 服务地址
    private ImageView h5TestCb;
    private ImageView h5OnlineCb;
    private ImageView h5SelfCb;

    private TextView h5TestUrlView;
    private TextView h5OnlineUrlView;
    private EditText h5SelfUrlInput;

    /**
     * Working copies of the settings; the listeners and saveSettings change them, but they reach
     * prefs only in applySettings.
     */
    private String fiddlerIp;
    private int fiddlerPort;
    /**
     * 0 selects the test server, 1 the online server and 2 the address typed in selfUrlInput. Only
     * 2 makes saveSettings read and check that input.
     */
    private int serverType = 0;
    private String selfUrl;

    /**
     * Uses the same 0/1/2 meaning as serverType, for the H5 page address group.
     */
    private int serverH5Type = 0;
    private String selfH5Url;

    /**
     * True selects baiduTestCb and false selects baiduOnlineCb; the value is stored as given by
     * setTestBaiduPush.
     */
    private boolean baiduPushEnabled;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void initTitleBar() {
        setBackButton(R.drawable.common_left_arrow_ic);
        setTitleText(R.string.test_title);
        // Save is the only action on this screen that stores anything; leaving without it discards
        // every change.
        setRightText(R.string.common_save, new OnRightListener() {
            @Override
            public void onRightClick() {
                saveSettings();
            }
        });
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_test);
    }

    @Override
    protected void initViews() {
        // Built first because each block below reads its starting value from it.
        prefs = new TestPreferences(this);

        ((TextView) findViewById(R.id.test_id_version)).
                setText(getString(R.string.test_version, OuerApplication.appInfo.getVersionName()));
        ((TextView) findViewById(R.id.test_id_date)).setText(DateUtil.formatDate(System.currentTimeMillis(), "yyyy/MM/dd"));

        fiddlerIpInput = (EditText) findViewById(R.id.test_id_fiddler_ip);
        fiddlerIp = prefs.getFillderIp();
        fiddlerIpInput.setText(fiddlerIp);

        fiddlerPortInput = (EditText) findViewById(R.id.test_id_fiddler_port);
        fiddlerPort = prefs.getFiddlerPort();
        // The stored port is shown as decimal text; saveSettings parses it back and falls back to
        // 8888 when the field is blank.
        fiddlerPortInput.setText(String.valueOf(fiddlerPort));

        // # 百度推送处理

        baiduTestCb = (ImageView) findViewById(R.id.test_id_baidu_cb_test);
        baiduOnlineCb = (ImageView) findViewById(R.id.test_id_baidu_cb_online);

        baiduPushEnabled = prefs.getTestBaiduPush();
        // The two image views form a pair, and exactly one is selected at a time. The click
        // listeners below keep that true.
        if (baiduPushEnabled) {
            baiduTestCb.setSelected(true);
            baiduOnlineCb.setSelected(false);

        } else {
            baiduTestCb.setSelected(false);
            baiduOnlineCb.setSelected(true);
        }

        baiduTestCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baiduPushEnabled = true;
                baiduTestCb.setSelected(true);
                baiduOnlineCb.setSelected(false);
            }
        });

        baiduOnlineCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baiduPushEnabled = false;
                baiduTestCb.setSelected(false);
                baiduOnlineCb.setSelected(true);
            }
        });

        // # 服务地址(恢复选中的状态)

        testServerCb = (ImageView) findViewById(R.id.test_id_cb_test);
        onlineServerCb = (ImageView) findViewById(R.id.test_id_cb_online);
        selfServerCb = (ImageView) findViewById(R.id.test_id_cb_self);

        testUrlView = (TextView) findViewById(R.id.test_id_test_url);
        onlineUrlView = (TextView) findViewById(R.id.test_id_online_url);
        selfUrlInput = (EditText) findViewById(R.id.test_id_self_url);

        serverType = prefs.getServerType();
        selfUrl = prefs.getSelfUrl();

        // The test and online addresses are fixed constants shown as plain text; only the self
        // address can be edited.
        testUrlView.setText(AppConfig.TEST_SERVER_URL);
        onlineUrlView.setText(AppConfig.ONLINE_SERVER_URL);
        selfUrlInput.setText(selfUrl);

        // A stored value outside 0 to 2 leaves all three unselected, and saveSettings writes that
        // value back unchanged unless the user taps one.
        if (serverType == 0) {
            testServerCb.setSelected(true);
            onlineServerCb.setSelected(false);
            selfServerCb.setSelected(false);

        } else if (serverType == 1) {
            testServerCb.setSelected(false);
            onlineServerCb.setSelected(true);
            selfServerCb.setSelected(false);

        } else if (serverType == 2) {
            testServerCb.setSelected(false);
            onlineServerCb.setSelected(false);
            selfServerCb.setSelected(true);
        }

        // Each listener sets the type and reselects all three views, so the selection always
        // matches serverType.
        testServerCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serverType = 0;

                testServerCb.setSelected(true);
                onlineServerCb.setSelected(false);
                selfServerCb.setSelected(false);
            }
        });

        onlineServerCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serverType = 1;

                testServerCb.setSelected(false);
                onlineServerCb.setSelected(true);
                selfServerCb.setSelected(false);
            }
        });

        selfServerCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serverType = 2;

                testServerCb.setSelected(false);
                onlineServerCb.setSelected(false);
                selfServerCb.setSelected(true);
            }
        });

        // # h5页面服务地址(恢复选中的状态)

        h5TestCb = (ImageView) findViewById(R.id.test_id_h5_cb_test);
        h5OnlineCb = (ImageView) findViewById(R.id.test_id_h5_cb_online);
        h5SelfCb = (ImageView) findViewById(R.id.test_id_h5_cb_self);

        h5TestUrlView = (TextView) findViewById(R.id.test_id_h5_test_url);
        h5OnlineUrlView = (TextView) findViewById(R.id.test_id_h5_online_url);
        h5SelfUrlInput = (EditText) findViewById(R.id.test_id_h5_self_url);

        serverH5Type = prefs.getServerH5Type();
        selfH5Url = prefs.getSelfH5Url();

        h5SelfUrlInput.setText(selfH5Url);

        // Restores the H5 choice the same way as the server choice. A value outside 0 to 2 leaves
        // no view selected.
        if (serverH5Type == 0) {
            h5TestCb.setSelected(true);
            h5OnlineCb.setSelected(false);
            h5SelfCb.setSelected(false);

        } else if (serverH5Type == 1) {
            h5TestCb.setSelected(false);
            h5OnlineCb.setSelected(true);
            h5SelfCb.setSelected(false);

        } else if (serverH5Type == 2) {
            h5TestCb.setSelected(false);
            h5OnlineCb.setSelected(false);
            h5SelfCb.setSelected(true);
        }

        h5TestCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serverH5Type = 0;

                h5TestCb.setSelected(true);
                h5OnlineCb.setSelected(false);
                h5SelfCb.setSelected(false);
            }
        });

        h5OnlineCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serverH5Type = 1;

                h5TestCb.setSelected(false);
                h5OnlineCb.setSelected(true);
                h5SelfCb.setSelected(false);
            }
        });

        h5SelfCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serverH5Type = 2;

                h5TestCb.setSelected(false);
                h5OnlineCb.setSelected(false);
                h5SelfCb.setSelected(true);
            }
        });
    }

    /**
     * Checks run in order: IP, port, self URL, then H5 self URL. The first failure shows a toast,
     * focuses that input and returns, so nothing is stored. Fields set before the failure keep
     * their new values in memory only.
     */
    private void saveSettings() {
        // Fiddler IP
        fiddlerIp = fiddlerIpInput.getText().toString().trim();
        // A blank IP skips validation and is stored as the trimmed, empty text.
        if (StringUtil.isNotBlank(fiddlerIp)) {
            if (!ValidateUtil.isIpAddress(fiddlerIp)) {
                ToastUtil.getInstance(TestActivity.this).toast(R.string.test_save_error_fiddler_ip);
                fiddlerIpInput.requestFocus();
                return;
            }
        }

        String port = fiddlerPortInput.getText().toString().trim();
        if (StringUtil.isNotBlank(port)) {
            try {
                // Text that is not a number, such as "88a", throws here and is reported as a port
                // error.
                fiddlerPort = Integer.parseInt(port);
            } catch (NumberFormatException e) {
                ToastUtil.getInstance(TestActivity.this).toast(R.string.test_save_error_fiddler_port);
                fiddlerPortInput.requestFocus();
                return;
            }
            // Text that parses can still fall out of range. For example "70000" parses to 70000,
            // which is above 65535, so it is rejected.
            if (fiddlerPort < 0 || fiddlerPort > 65535) {
                ToastUtil.getInstance(TestActivity.this).toast(R.string.test_save_error_fiddler_port);
                fiddlerPortInput.requestFocus();
                return;
            }

        } else {
            fiddlerPort = 8888;
        }

        // Server Address
        if (serverType == 2) {
            selfUrl = selfUrlInput.getText().toString().trim();
            if (!ValidateUtil.isWebUrl(selfUrl)) {
                ToastUtil.getInstance(TestActivity.this).toast(R.string.test_save_error_server_self);
                selfUrlInput.requestFocus();
                return;
            }
        }

        // Server h5 Address
        if (serverH5Type == 2) {
            selfH5Url = h5SelfUrlInput.getText().toString().trim();
            if (!ValidateUtil.isWebUrl(selfH5Url)) {
                ToastUtil.getInstance(TestActivity.this).toast(R.string.test_save_error_server_h5_self);
                h5SelfUrlInput.requestFocus();
                return;
            }
        }

        // 设置参数
        applySettings();
    }

    /**
     * 应用设置
     */
    public void applySettings() {
        // Writes all seven values without checking them. It is public, so a caller that skips
        // saveSettings stores whatever the fields hold.
        prefs.setFiddlerIp(fiddlerIp);
        prefs.setFiddlerPort(fiddlerPort);
        prefs.setServerType(serverType);
        prefs.setSelfUrl(selfUrl);
        prefs.setServerH5Type(serverH5Type);
        prefs.setSelfH5Url(selfH5Url);
        prefs.setTestBaiduPush(baiduPushEnabled);

        // 清除缓存及Cookie
        OuerApplication.preferences.clear();
        OuerApplication.cacheFactory.clearInDisk();
        OuerApplication.agnettyManager.getCookieManager().clear();
    }
}
