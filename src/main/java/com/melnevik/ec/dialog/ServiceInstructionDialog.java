/*
 * Shows a material bottom sheet with a service description and a close icon. newInstance puts the
 * text in the "desc" argument and onCreate reads it. onCreateDialog inflates the layout itself,
 * fills the text view and wires the close icon before setting the view as the sheet's content.
 */
package com.melnevik.ec.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.res.LayoutRes;
import app.res.ResourceIds;

public class ServiceInstructionDialog extends BottomSheetDialogFragment {
    TextView descView;
    /**
     * Holds null when no arguments were given.
     */
    private String desc;

    public static ServiceInstructionDialog newInstance(String desc) {
        Bundle args = new Bundle();
        args.putString("desc", desc);
        ServiceInstructionDialog fragment = new ServiceInstructionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            desc = arguments.getString("desc");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // onCreateDialog runs after onCreate in the fragment lifecycle, so desc is already read
        // when fillDescription uses it.
        final BottomSheetDialog dialog = new BottomSheetDialog(requireActivity());
        final View dialogView = getDialogView();
        dialog.setContentView(dialogView);
        return dialog;
    }

    private View getDialogView() {
        // Inflated with no parent, so the dialog alone attaches the view.
        View dialogView = LayoutInflater.from(getActivity())
                .inflate(LayoutRes.dialog_service_instruction, null, false);
        // descView has to be assigned before fillDescription, which writes to it.
        descView = (TextView) dialogView.findViewById(ResourceIds.tv_service_instruction);
        fillDescription();
        dialogView.findViewById(ResourceIds.iv_close).setOnClickListener(view -> dismissDialog());
        return dialogView;
    }

    private void fillDescription() {
        descView.setText(desc);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    void dismissDialog() {
        // Closes the sheet even when the host's state has already been saved.
        dismissAllowingStateLoss();
    }


}
