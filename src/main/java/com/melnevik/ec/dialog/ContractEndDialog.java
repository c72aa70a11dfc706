/*
 * Shows a dialog with a contact name in its title and a phone number as its content, and dials
 * that number when confirmed. The builder collects the name and phone, which travel in the
 * argument bundle under "name" and "phone" and are read back in initView. Confirming starts the
 * dial and dismisses; tapping the title dismisses.
 */
package com.melnevik.ec.dialog;

import android.os.Bundle;
import android.view.View;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.growingio.android.sdk.track.log.Logger;
import com.melnevik.ec.base.BaseDataBindingDialog;
import com.melnevik.ec.databinding.DialogContractEndBinding;

import app.res.LayoutRes;
import app.res.StringIds;
import app.util.DeviceUtil;

import builder.BaseBuilder;

public class ContractEndDialog extends BaseDataBindingDialog< DialogContractEndBinding >
{
    public static final class Builder extends BaseBuilder
    {
        private String name;
        private String phone;

        public Builder setName( String name )
        {
            this.name = name;
            return this;
        }

        public Builder setPhone( String phone )
        {
            this.phone = phone;
            return this;
        }

        public ContractEndDialog build()
        {
            return ContractEndDialog.newInstance( name , phone );
        }
    }

    static ContractEndDialog newInstance( String name , String phone )
    {
        return createInstance( name , phone );
    }

    @Override
    protected int getLayoutId()
    {
        return LayoutRes.dialog_contract_end;
    }

    @Override
    protected void initView()
    {
        // Relies on the arguments being set, which createInstance always does; the values may
        // still be null if the builder's setters were skipped.
        String name = getArguments().getString( "name" );
        String phone = getArguments().getString( "phone" );

        // The name is inserted into the agentName string resource as a format argument.
        binding.setTitle( String.format( getString( StringIds.agentName ) , name ) );
        binding.setContent( phone );
        // The lambda captures the phone read here, so the dial uses the value from the arguments
        // at view setup.
        binding.confirmView.setOnClickListener( view -> trackConfirmClick( this , phone , view ) );
        binding.titleView.setOnClickListener( view -> trackCloseClick( this , view ) );
    }

    private static ContractEndDialog createInstance( String name , String phone )
    {
        Bundle bundle = new Bundle();
        bundle.putString( "name" , name );
        bundle.putString( "phone" , phone );
        ContractEndDialog fragment = new ContractEndDialog();
        fragment.setArguments( bundle );
        return fragment;
    }

    private void onConfirmClick( String phone , View view )
    {
        DeviceUtil.dialPhone( phone );
        dismissAllowingStateLoss();
    }

    /**
     * Reports the tap to the GrowingIO click tracker, then dials and dismisses, then writes a
     * debug log line; the close tracker follows the same order.
     */
    private static void trackConfirmClick( ContractEndDialog dialog , String phone , View view )
    {
        ViewClickInjector.viewOnClick( null , view );
        dialog.onConfirmClick( phone , view );
        Logger.d( "[GenerateDynamicMethod]" , "lambda$onBindView$0$GIO0" );
    }

    private void onCloseClick( View view )
    {
        dismissAllowingStateLoss();
    }

    private static void trackCloseClick( ContractEndDialog dialog , View view )
    {
        ViewClickInjector.viewOnClick( null , view );
        dialog.onCloseClick( view );
        Logger.d( "[GenerateDynamicMethod]" , "lambda$onBindView$1$GIO1" );
    }
}
