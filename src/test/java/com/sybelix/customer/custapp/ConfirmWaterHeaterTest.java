/*
 * Robolectric tests for the water heater setup page with the main looper paused. The open helper
 * signs in and fakes a connected Wi-Fi network named "Home" through shadows, then builds and sets
 * up the activity. The tests check the network name label, the password visibility toggle, and how
 * the confirm button switches between its start and stop words. The last test swaps the page's
 * private configurator by reflection after setup, so clicks drive a stub in place of the real one.
 */
package com.sybelix.customer.custapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.device.config.ConfigCallback;
import com.device.config.WaterHeaterConfigurator;
import com.sybelix.customer.R;
import com.sybelix.customer.ui.activity.ConfirmWaterHeaterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/** The water heater page: the signed-in user puts the device on the connected Wi-Fi. */
@RunWith(CustomerRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public class ConfirmWaterHeaterTest {

    /** Starts the server before the application is made, so the app reads its address. */
    @BeforeClass
    public static void server() {
        // Reading the field loads CustomerRun and runs its static initialiser. The returned class
        // object is not used.
        CustomerRun.AREA.getClass();
    }

    /** The page, signed in and on the Wi-Fi "Home". */
    private static ConfirmWaterHeaterActivity open() {
        Context app = RuntimeEnvironment.getApplication();
        CustomerSignedIn.signIn(app);
        // The shadows are set before the activity is built, because the first test reads "Home"
        // from the page straight after setup.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("Home");
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        // setup takes the activity through create, start and resume, so its views and listeners
        // exist on return.
        return Robolectric.buildActivity(ConfirmWaterHeaterActivity.class).setup().get();
    }

    @Test
    public void confirmConfiguresAndReportsTheFailure() {
        ConfirmWaterHeaterActivity page = open();
        assertEquals("Home", ((TextView) page.findViewById(R.id.tv_name_wifi)).getText().toString());
        Button confirm = page.findViewById(R.id.confirm_my_water_heater);
        confirm.performClick();
        // With the looper paused, posted work such as the toast and the button reset only runs
        // once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        // This test keeps the page's own configurator, and a confirm with it ends in this exact
        // toast text.
        assertEquals("配置失败", ShadowToast.getTextOfLatestToast());
        assertEquals(page.getString(R.string.start_confirm), confirm.getText().toString());
    }

    @Test
    public void toggleShowsThenHidesThePassword() {
        ConfirmWaterHeaterActivity page = open();
        EditText password = page.findViewById(R.id.et_wifi_psd);
        page.findViewById(R.id.iv_password_visible).performClick();
        // The first click switches the field to the visible password variation. The second click
        // switches it back, and both states keep TYPE_CLASS_TEXT.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        page.findViewById(R.id.iv_password_visible).performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
    }

    @Test
    public void stopStopsTheConfigurator() throws Exception {
        ConfirmWaterHeaterActivity page = open();
        // The count is kept in a one-element array, so the anonymous class can increment it
        // despite Java's rule on captured variables.
        int[] stops = {0};
        // a configurator whose run lasts until it is stopped
        WaterHeaterConfigurator running = new WaterHeaterConfigurator(page) {
            @Override
            public void startConfig(String ssid, String password, String name, ConfigCallback callback) {
            }

            @Override
            public void stopConfig() {
                stops[0]++;
            }
        };
        // The private field is found by name, so renaming it makes this throw
        // NoSuchFieldException. It is set after setup, so it replaces whatever the page made while
        // being created.
        java.lang.reflect.Field field = ConfirmWaterHeaterActivity.class.getDeclaredField("configurator");
        field.setAccessible(true);
        field.set(page, running);
        Button confirm = page.findViewById(R.id.confirm_my_water_heater);
        confirm.performClick();
        assertEquals(page.getString(R.string.stop_confirm), confirm.getText().toString());
        // The second click must stop the run exactly once and bring back the start words.
        confirm.performClick();
        assertEquals(1, stops[0]);
        assertEquals(page.getString(R.string.start_confirm), confirm.getText().toString());
    }
}
