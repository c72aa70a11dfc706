/*
 * Builds the dialog content in code as a vertical column. The placeholder image comes first and is
 * swapped for the loaded picture when an image loader exists. Then comes one text line per
 * non-null field, and the whole column handles the click.
 */
package com.sybelix.customer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.data.bean.base.ProductDetail;
import com.sybelix.customer.system.global.OuerApplication;

/**
 * A product's picture, name, format, pack size and price; a tap anywhere closes it.
 */
public class ProductDetailDialog extends Dialog {

    private final ProductDetail mProduct;

    public ProductDetailDialog(Context context, int theme, ProductDetail product) {
        super(context, theme);
        mProduct = product;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // 12 dp converted to pixels; at density 2.0 this is 24 px on each side.
        int pad = (int) (12 * getContext().getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        ImageView image = new ImageView(getContext());
        // Set first so the dialog still has an image when there is no image name, no loader, or
        // loading fails.
        image.setImageResource(R.drawable.photo_big);
        root.addView(image);
        // With a null product only the placeholder image is shown.
        if (mProduct != null) {
            if (OuerApplication.imageLoader != null && mProduct.getImgName() != null) {
                OuerApplication.imageLoader.displayImage(mProduct.getImgName(), image);
            }
            addLine(root, mProduct.getProdName());
            addLine(root, mProduct.getFormat());
            addLine(root, mProduct.getPackSize());
            // A non-zero promote price wins over the list price; a promote price of 0 is taken as
            // no promotion, so the list price is shown.
            addLine(root, "¥ " + (mProduct.getPromotePrice() != 0 ? mProduct.getPromotePrice() : mProduct.getPrice()));
        }
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(root);
    }

    /**
     * Skips null values, so a missing field leaves no empty row.
     */
    private void addLine(LinearLayout root, String text) {
        if (text != null) {
            TextView tv = new TextView(getContext());
            tv.setText(text);
            root.addView(tv);
        }
    }
}
