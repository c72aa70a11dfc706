/*
 * Adds a picked flag to CommodityInfo; it starts false and changes only through setChecked.
 */
package com.melnevik.ec.data.entity.markup;

import com.melnevik.ec.data.entity.CommodityInfo;

/**
 * A goods that can be taken in exchange, with whether the user picked it.
 */
public class ExchangeGoods extends CommodityInfo {
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean Checked) {
        this.isChecked = Checked;
    }
}
