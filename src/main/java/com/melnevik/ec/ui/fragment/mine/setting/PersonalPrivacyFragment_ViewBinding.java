/*
 * Binds PersonalPrivacyFragment. Only the toolbar becomes a fragment field; four rows get
 * debounced listeners that call the fragment's about dialog, privacy setting, service agreement
 * and privacy policy handlers. Because the rows are not fragment fields, this binding holds them
 * itself and releases them in unbind, which may run only once.
 */
package com.melnevik.ec.ui.fragment.mine.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

public class PersonalPrivacyFragment_ViewBinding implements Unbinder {
    private PersonalPrivacyFragment fragment;
    /**
     * Held only for unbind. The feedback email row calls showAboutUsDialog, so the view name and
     * the handler name differ.
     */
    private View viewFeedbackEmail;
    private View viewPrivacySetting;
    private View viewUserServicesAgreement;
    private View viewPrivacyPolicy;

    public PersonalPrivacyFragment_ViewBinding(final PersonalPrivacyFragment fragment, View source) {
        this.fragment = fragment;
        fragment.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
        // A missing row id throws IllegalStateException naming the handler method.
        View view = Utils.findRequiredView(source, ResourceIds.view_privacy_feedback_email, "method 'showAboutUsDialog'");
        viewFeedbackEmail = view;
        // The debounce flag is shared by every DebouncingOnClickListener, so tapping this row and
        // then another in quick succession runs only the first handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viwe) {
                fragment.showAboutUsDialog();
            }
        });
        view = Utils.findRequiredView(source, ResourceIds.view_privacy_setting, "method 'toPrivacySetting'");
        viewPrivacySetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viwe) {
                fragment.toPrivacySetting();
            }
        });
        view = Utils.findRequiredView(source, ResourceIds.view_user_services_agreement, "method 'toUserServicesAgreement'");
        viewUserServicesAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viwe) {
                fragment.toUserServicesAgreement();
            }
        });
        // The handler called is openPrivacyPolicy2, and the description string carries the same
        // name for the not-found error.
        view = Utils.findRequiredView(source, ResourceIds.view_privacy_policy, "method 'openPrivacyPolicy2'");
        viewPrivacyPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viwe) {
                fragment.openPrivacyPolicy2();
            }
        });
    }

    @Override
    public void unbind() {
        // A repeated call finds fragment already null and throws.
        PersonalPrivacyFragment personalPrivacyFragment = fragment;
        if (personalPrivacyFragment == null)
            throw new IllegalStateException("Bindings already cleared.");
        fragment = null;
        personalPrivacyFragment.toolbar = null;
        // Clearing each listener removes the captured fragment reference from the row views before
        // the binding lets go of them.
        viewFeedbackEmail.setOnClickListener(null);
        viewFeedbackEmail = null;
        viewPrivacySetting.setOnClickListener(null);
        viewPrivacySetting = null;
        viewUserServicesAgreement.setOnClickListener(null);
        viewUserServicesAgreement = null;
        viewPrivacyPolicy.setOnClickListener(null);
        viewPrivacyPolicy = null;
    }
}
