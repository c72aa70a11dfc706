/*
 * Shows a coupon dialog built from a serialized CouponDialogData, with a background image, a tips
 * title and a list of coupons. onCreate splits the coupons, keeping ordinary ones for the list and
 * turning VIP ones into a single header that shows a validity time. initViews then binds the
 * views, or dismisses the dialog when no data arrived. Closing dismisses and then notifies the
 * close listener.
 */
package com.melnevik.ec.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listener.ExchangeConfirmListener;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.growingio.android.sdk.track.log.Logger;
import com.melnevik.ec.adapter.CouponAdapter;
import com.melnevik.ec.data.entity.CouponDialogData;
import com.melnevik.ec.data.entity.order.CouponInfo;
import com.melnevik.store.core.fragment.BaseRxDialogFragment;

import com.bumptech.glide.request.RequestOptions;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;
import app.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class CouponDialog extends BaseRxDialogFragment
{
    /**
     * Holds only the non-VIP coupons; it stays null when there are no arguments or no data.
     */
    private List coupons;
    private CouponDialogData data;
    /**
     * True when at least one VIP coupon was seen; vipValidTime then holds the valid time of the
     * last one.
     */
    private boolean hasVipCoupon;
    private int vipValidTime;

    RecyclerView recyclerView;
    TextView titleView;
    ImageView backgroundView;
    private CouponAdapter adapter;
    private ExchangeConfirmListener closeListener;

    @Override
    public Object getLayout()
    {
        return LayoutRes.dialog_coupon;
    }

    public static CouponDialog newInstance( CouponDialogData couponDialogData )
    {
        Bundle args = new Bundle();
        args.putSerializable( "key_list" , couponDialogData );
        CouponDialog fragment = new CouponDialog();
        fragment.setArguments( args );
        return fragment;
    }

    @Override
    public void initViews( Bundle savedInstanceState , View rootView )
    {
        recyclerView = ( RecyclerView ) findView( ResourceIds.rv_list );
        titleView = ( TextView ) findView( ResourceIds.tv_title );
        backgroundView = ( ImageView ) findView( ResourceIds.iv_bg );

        setupContent();
        setViewClickListener( ResourceIds.btn_close , view1 -> trackCloseClick( this , view1 ) );

    }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without data, onCreate stops early and setupContent later dismisses the dialog.
            data = ( CouponDialogData ) bundle.getSerializable( "key_list" );
            if (data == null) {
                return;
            }
            List<CouponInfo> coupons = data.getCoupons();
            List dataList = new ArrayList();
            // A null or empty coupon list still yields an empty list, not null.
            if (!ListUtil.isCollectionEmpty( coupons )) {
                // Example: coupons A (VIP, valid 30), B and C (VIP, valid 7) give a list of just B
                // and a header showing 7, since each VIP coupon overwrites the time.
                for (CouponInfo info : coupons){
                    if (info.isVipFlag()){
                        hasVipCoupon = true;
                        this.vipValidTime = info.getValidTime();
                    }
                    else{
                        dataList.add( info );
                    }
                }
            }
            this.coupons = dataList;
        }
    }

    private void setupContent() {
        if (data == null) {
            dismiss();
            return;
        }
        Glide.with( activity )
                .load( data.getActivityBgImgUrl() )
                .apply( new RequestOptions() )
                .into( backgroundView );
        titleView.setText( data.getTips() );

        recyclerView.setLayoutManager( new LinearLayoutManager(activity) );
        // The adapter gets the filtered list, so VIP coupons appear only through the header.
        adapter = new CouponAdapter(coupons);
        if (hasVipCoupon) {
            adapter.addHeaderView( createVipHeaderView() );
        }

        recyclerView.setAdapter( adapter );
    }

    /**
     * Inflates the VIP header and fills its time view with vipValidTime through the
     * format_vip_time string.
     */
    private View createVipHeaderView() {
        View headerView = LayoutInflater.from( activity ).inflate( LayoutRes.head_view_vip_coupon , null, false );
        ( ( TextView ) headerView.findViewById( ResourceIds.tv_vip_time ) ).setText(  String.format( getString( StringIds.format_vip_time ), vipValidTime ) );
        return headerView;
    }

    void onCloseClick( View view )
    {
        closeAndNotify();
    }

    /**
     * Reports the tap to the GrowingIO click tracker, closes and notifies, then writes a debug log
     * line.
     */
    private static void trackCloseClick( CouponDialog dialog , View view )
    {
        ViewClickInjector.viewOnClick( null , view );
        dialog.onCloseClick( view );
        Logger.d( "[GenerateDynamicMethod]" , "lambda$onBindView$0$GIO0" );
    }

    /**
     * Dismisses first, then passes an empty string to the listener as the close notice; hosts that
     * call it directly get the same notice.
     */
    public void closeAndNotify() {
        dismiss();
        if (closeListener != null) {
            closeListener.onConfirm( "" );
        }
    }

    public void setOnClickCloseListener(ExchangeConfirmListener closeListener){
        this.closeListener = closeListener;
    }
}
