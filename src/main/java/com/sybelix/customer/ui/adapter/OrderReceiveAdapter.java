/*
 * Shows the user's receive addresses in two groups: those in the canton stored in settings first,
 * then all others, with each group's first entry carrying a group label. setData rebuilds that
 * sorted copy and must run before the list is drawn, since getCount and getView read only the
 * sorted list. It also records whether the static ManageReceiveAddressActivity.selectedAddress
 * matches an entry, and changeDefualt updates that shared selection.
 */
package com.sybelix.customer.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sybelix.customer.R;
import com.sybelix.customer.data.bean.table.ReceiveAddressDetail;
import com.sybelix.customer.ui.activity.ManageReceiveAddressActivity;
import com.sybelix.customer.ui.widget.itemview.OrderAddressItemView;
import com.sybelix.customer.utils.SettingUtil;
import com.torbeno.android.agnetty.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderReceiveAdapter extends BaseAdapter {

    class ViewHolder {
        public View view;
    }

    private Context context;

    private boolean existRealAddress;//是否存在真实地址

    /**
     * The list as given to setData, in its original order; getData returns it.
     */
    private List<ReceiveAddressDetail> orderAddresses;

    /**
     * Sorted copy of orderAddresses that backs getCount and getView; getDatas returns it.
     */
    private List<ReceiveAddressDetail> sortAddress = new ArrayList<ReceiveAddressDetail>();

    public OrderReceiveAdapter(Context context) {
        this.context = context;
    }

    public List<ReceiveAddressDetail> getData() {
        return this.orderAddresses;
    }

    public void setData(List<ReceiveAddressDetail> datas) {
        this.orderAddresses = datas;
        existRealAddress = false;
        // A match needs the same address id plus equal receiver name, phone and full address, with
        // null text compared as empty; the flag stays true once any entry matches.
        for (int i = 0; i < orderAddresses.size(); i++) {
            if (ManageReceiveAddressActivity.selectedAddress != null &&
                    ManageReceiveAddressActivity.selectedAddress.getAddressId()==orderAddresses.get(i).getAddressId()
                    &&StringUtil.nullToEmpty(ManageReceiveAddressActivity.selectedAddress.getReceiverName()).equals(StringUtil.nullToEmpty(orderAddresses.get(i).getReceiverName()))&&StringUtil.nullToEmpty(ManageReceiveAddressActivity.selectedAddress.getReceiverPhone()).equals(StringUtil.nullToEmpty(orderAddresses.get(i).getReceiverPhone()))&&StringUtil.nullToEmpty(ManageReceiveAddressActivity.selectedAddress.getCompleteAddress()).equals(StringUtil.nullToEmpty(orderAddresses.get(i).getCompleteAddress()))) {
                existRealAddress = true;
            }
        }
        // Both passes below append to this list, so it is cleared to drop rows from the previous
        // call.
        sortAddress.clear();
        boolean choose = true;
        // First pass takes addresses whose canton id, turned to text, equals the stored canton.
        // For stored canton "5" and entries with cantons 5, 7, 5, the order becomes 5 (labelled
        // 可配送地址), 5, 7 (labelled 其他收获地址).
        for (int i = 0; i < orderAddresses.size(); i++) {
            if (SettingUtil.getSetting_cantonId(context).equals(this.orderAddresses.get(i).getCantonId() + "")) {
                if (choose) {
                    choose = false;
                    orderAddresses.get(i).setChoose("可配送地址");
                }
                // Only matching-canton entries are marked selectable here; the second pass leaves
                // that flag as it is.
                orderAddresses.get(i).setCanChoose(true);
                sortAddress.add(orderAddresses.get(i));
            }
        }
        choose = true;
        for (int i = 0; i < orderAddresses.size(); i++) {
            if (!SettingUtil.getSetting_cantonId(context).equals(this.orderAddresses.get(i).getCantonId() + "")) {
                if (choose) {
                    choose = false;
                    orderAddresses.get(i).setChoose("其他收获地址");
                }
                sortAddress.add(orderAddresses.get(i));
            }
        }
        notifyDataSetChanged();
    }

    public int getCount() {
        return sortAddress.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            ViewHolder vHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_item_listview_order_address, null);
            vHolder.view = convertView;
            convertView.setTag(vHolder);
        } else {
            ViewHolder vHolder = (ViewHolder) convertView.getTag();

        }
        ((OrderAddressItemView) convertView).bindData(this, sortAddress.get(position), existRealAddress);//设置真实地址
        return convertView;
    }

    public void changeDefualt(ReceiveAddressDetail info) {
        // checkAddress returns false only when a stored canton exists and equals this address's
        // canton, so only such an address replaces the shared selection; either way the rows are
        // redrawn.
        boolean checkAddress = checkAddress(info);//检测该地址是否可以配送.
        if (!checkAddress) {
            ManageReceiveAddressActivity.selectedAddress = info;
        }
        notifyDataSetChanged();
    }

    /**
     * 检查地址.
     *
     * @return 当前区域为空或与地址区域不一致时返回 true
     */
    private boolean checkAddress(ReceiveAddressDetail tAddress) {
        String locCantonId = SettingUtil.getSetting_cantonId(context);
        String defCantonId = tAddress.getCantonId() + "";
        if (!StringUtil.isNotBlank(locCantonId)) {
            return true;
        } else {
            if (!locCantonId.equals(defCantonId)) {
                return true;
            }
        }
        return false;
    }

    public List<ReceiveAddressDetail> getDatas() {
        return sortAddress;
    }
}
