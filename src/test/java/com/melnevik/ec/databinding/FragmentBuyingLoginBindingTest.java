/*
 * Starts EnterActivity under Robolectric, pushes a LoginFragment onto the last BaseFragment the
 * manager lists, and checks the page's data binding in both directions. A model change reaches the
 * views only after the main looper runs, so each set is followed by idleMainLooper before a view
 * is read. Typed text, by contrast, is in the model at once.
 */
package com.melnevik.ec.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.melnevik.ec.ui.fragment.buying.LoginFragment;
import com.melnevik.ec.ui.state.LoginViewModel;
import com.melnevik.store.core.fragment.BaseFragment;
import com.sybelix.customer.yststore.EnterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.res.ResourceIds;

/**
 * From the store's start, the data-bound login page opens, shows its model, follows the model's
 * changes on the next pass of the main looper and writes typed text back into the model.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentBuyingLoginBindingTest {

    @Test
    public void loginPageBindsItsModelBothWays() {
        EnterActivity activity = Robolectric.buildActivity(EnterActivity.class).setup().get();
        BaseFragment root = null;
        // With several BaseFragments the last one found is used as the root.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment) root = (BaseFragment) f;
        }
        LoginFragment login = LoginFragment.newInstance();
        root.start(login);
        // Runs the pending fragment transaction so the login view exists before its binding is
        // read.
        ShadowLooper.idleMainLooper();

        FragmentBuyingLoginBinding binding = DataBindingUtil.getBinding(login.getView());
        assertNotNull(binding);
        LoginViewModel model = binding.viewModel;
        assertNotNull(model);

        // The model's account is shown once the rebind has run; login stays off without a password.
        model.account.set("13800000000");
        ShadowLooper.idleMainLooper();
        assertEquals("13800000000", binding.accountEdit.getText().toString());
        // The password is still empty at this point, which keeps the button off.
        assertFalse(binding.loginButton.isEnabled());

        // Typed text goes back into the model, and the page follows.
        binding.passwordEdit.setText("secret");
        // Asserted before idling, because the two-way binding writes the model as the text
        // changes.
        assertEquals("secret", model.password.get());
        ShadowLooper.idleMainLooper();
        // The model now has both account and password, and after the rebind the button turns on.
        assertTrue(binding.loginButton.isEnabled());

        // The included toolbar layout is bound too.
        TextView title = binding.getRoot().findViewById(ResourceIds.toolbar_title);
        assertNotNull(title);
    }
}
