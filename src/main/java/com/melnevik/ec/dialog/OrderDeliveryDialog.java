/*
 * Builds a bottom sheet dialog whose content is inflated from dialog_order_delivery and binds the
 * list view inside it.
 */
package com.melnevik.ec.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.res.LayoutRes;
import app.res.ResourceIds;

/**
 * 送货dialog
 */
public class OrderDeliveryDialog extends BottomSheetDialogFragment {

    RecyclerView recyclerView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The content is put straight into a new BottomSheetDialog instead of coming from
        // onCreateView, and it is inflated with a null parent, so layout parameters on the root of
        // the layout file are not applied.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity());
        bottomSheetDialog.setContentView(createContentView());
        return bottomSheetDialog;
    }

    private View createContentView() {
        View view = LayoutInflater.from(getActivity()).inflate(LayoutRes.dialog_order_delivery, null, false);
        recyclerView = (RecyclerView) view.findViewById(ResourceIds.recycler_view);
        initRecyclerView();
        return view;
    }

    private void initRecyclerView() {

    }
}
