/*
 * Lets the user edit a nickname and hands the result back to the fragment that started this one.
 * The save button is enabled only while the field holds text. On save, a name with a space or any
 * character matching emojiPattern is rejected with a toast. Otherwise the name is returned under
 * the key "nikeName" with RESULT_OK and the page pops.
 */
package com.melnevik.ec.ui.fragment.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.blankj.utilcode.util.ToastUtils;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.ui.view.ClearEditText;
import com.melnevik.ec.ui.view.MyToolbar;

import java.util.regex.Pattern;

import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import com.jakewharton.rxbinding2.view.RxView;

import com.jakewharton.rxbinding2.widget.RxTextView;

public class ModifyNicknameFragment extends BaseBackFragment {
    MyToolbar toolbar;
    ClearEditText nicknameEdit;
    Button saveButton;

    Pattern emojiPattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        toolbar = findView(ResourceIds.toolbar);
        nicknameEdit = findView(ResourceIds.et_nickname);
        saveButton = findView(ResourceIds.btn_save);
        setupToolbar(toolbar, getString(StringIds.modify_nickname));
        // Each text change toggles the save button, so an empty field can never be saved; both
        // subscriptions are passed to addPermissionCallback.
        addPermissionCallback(RxTextView.textChanges(nicknameEdit).subscribe(this::updateSaveEnabled));
        addPermissionCallback(RxView.clicks(saveButton).subscribe(this::onSaveClick));
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_modify_nickname;
    }

    private void updateSaveEnabled(CharSequence sequence) throws Exception {
        RxView.enabled(saveButton).accept(sequence.length() > 0);
    }

    private void onSaveClick(Object ob){
        String name = nicknameEdit.getText().toString();
        // find matches anywhere in the name, so a single matching character rejects it; the page
        // stays open so the user can correct it.
        if(name.contains(" ") || emojiPattern.matcher(name).find()){
            ToastUtils.showShort(StringIds.nickname_prompt_input);
            return;
        }
        Bundle bundle = new Bundle();
        // Callers must read the result with this exact key spelling.
        bundle.putString("nikeName", name);
        setFragmentResult(RESULT_OK, bundle);
        pop();
    }

    /**
     * 启动修改昵称界面
     * @return Fragment
     */
    public static ModifyNicknameFragment newInstance(){
        Bundle args = new Bundle();
        ModifyNicknameFragment fragment = new ModifyNicknameFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
