/*
 * Settings screen whose layout calls methods on a SettingActions presenter. These change the
 * password for the cached account, check for updates, log out, and open the license web page or
 * the permission settings. The title binding receives the app version name.
 */
package com.melnevik.ec.ui.fragment.buying;

import android.os.Bundle;

import com.melnevik.ec.base.BaseDataBindingFragment;
import com.melnevik.ec.databinding.FragmentBuyingSettingBinding;
import com.melnevik.ec.ui.fragment.AgentWebFragment;
import com.melnevik.ec.ui.fragment.mine.setting.PermissionSettingFragment;

import app.checkout.MemberCache;
import app.checkout.SessionManager;
import app.checkout.UpdateChecker;

import app.res.LayoutRes;
import app.res.StringIds;

import config.WebUrls;

public class SettingFragment extends BaseDataBindingFragment<FragmentBuyingSettingBinding> {

    public class SettingActions {

        public void openChangePassword() {
            // The account comes from MemberCache, and the second argument is passed as null.
            start(ChangePwdFragment.newInstance(MemberCache.getInstance().getAccount(), null));
        }

        public void checkUpdate() {
            // Runs UpdateChecker.checkUpdate, passing true and three nulls.
            UpdateChecker.getInstance().checkUpdate(SettingFragment.this, activity, true, null, null, null);
        }

        public void logout() {
            // The session is logged out first, and then a new MainFragment replaces this screen
            // through startWithPop.
            SessionManager.getInstance().logout();
            startWithPop(com.melnevik.ec.ui.fragment.MainFragment.newInstance());
        }

        public void openLicense() {
            // Opens the license page in a web fragment, titled with the license_photo string.
            start(AgentWebFragment.newInstanceWithTitle(
                    WebUrls.LICENSE_PHOTO_URL,
                    getString(StringIds.license_photo)));
        }

        public void openPermissionSettings() {
            start(PermissionSettingFragment.newInstance());
        }

    }

    public static SettingFragment newInstance() {
        // The arguments Bundle is left empty, because the screen takes no parameters.
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_buying_setting;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        binding.setPresenter(new SettingActions());
        // The title binding is given the app's version name rather than a title string.
        binding.setTitle(com.blankj.utilcode.util.AppUtils.getAppVersionName());
    }

    @Override
    public void initData() {
    }

}
