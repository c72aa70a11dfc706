/*
 * Binds the toolbar, nickname input and save button of ModifyNicknameFragment from the inflated
 * layout and clears them on unbind. No listeners are attached, so only field references need
 * releasing. Each lookup throws IllegalStateException if its id is missing or the view has the
 * wrong type.
 */
package com.melnevik.ec.ui.fragment.mine;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.ClearEditText;
import com.melnevik.ec.ui.view.MyToolbar;

public class ModifyNicknameFragment_ViewBinding implements Unbinder {
    private ModifyNicknameFragment fragment;

    public ModifyNicknameFragment_ViewBinding(ModifyNicknameFragment fragment, View source) {
        this.fragment = fragment;
        fragment.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
        fragment.nicknameEdit = Utils.findRequiredViewAsType(source, ResourceIds.et_nickname, "field 'nicknameEdit'", ClearEditText.class);
        fragment.saveButton = Utils.findRequiredViewAsType(source, ResourceIds.btn_save, "field 'saveButton'", Button.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds fragment already null and throws instead of nulling the fields
        // again.
        ModifyNicknameFragment modifyNicknameFragment = fragment;
        if (modifyNicknameFragment == null)
            throw new IllegalStateException("Bindings already cleared.");
        fragment = null;
        modifyNicknameFragment.toolbar = null;
        modifyNicknameFragment.nicknameEdit = null;
        modifyNicknameFragment.saveButton = null;
    }
}
