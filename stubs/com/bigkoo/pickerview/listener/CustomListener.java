// Stand-in for the PickerView library (com.bigkoo.pickerview, not served): binds a custom layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
