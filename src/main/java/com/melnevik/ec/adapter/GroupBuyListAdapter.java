/*
 * Shows group-buy entries (leader name, formatted group message, circular avatar and remaining
 * time) and runs a one-second countdown per row that rewrites the row's time text and the item's
 * leave time. Each timer is kept both on its view holder and in a sparse array keyed by layout
 * position. startCountDown cancels the holder's previous timer before it creates a new one, and
 * cancelAllTimers cancels every timer still held in the array. The join button's state comes from
 * the countdown combined with an adapter-wide flag, and setJoinEnabled rebinds every row when that
 * flag changes.
 */
package com.melnevik.ec.adapter;

import android.os.CountDownTimer;
import android.text.SpannableString;
import android.util.SparseArray;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.melnevik.ec.adapter.holder.MyCountDownViewHolder;
import com.melnevik.ec.data.entity.groupBuying.GroupBuyNotReachListInfo;

import java.util.List;

import app.helper.StringFormatter;
import com.bumptech.glide.request.RequestOptions;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Desc:拼团列表适配器
 */
public class GroupBuyListAdapter extends BaseQuickAdapter<GroupBuyNotReachListInfo, MyCountDownViewHolder>
        implements LoadMoreModule {

    /**
     * Avatar requests are circle-cropped and show the default portrait while loading and on error.
     * Disk caching is turned off, so every bind loads the image again.
     */
    private static final RequestOptions imageOptions = new RequestOptions()
            .placeholder(DrawableIds.personal_inf_default_portrait)
            .error(DrawableIds.personal_inf_default_portrait)
            .circleCrop()
            .diskCacheStrategy(DiskCacheStrategy.NONE);

    /**
     * Raw SparseArray keyed by the layout position at the time the timer started. Its values are
     * cast back to CountDownTimer in cancelAllTimers. A new timer put at a position replaces the
     * entry already stored there.
     */
    private final SparseArray countDownTimers = new SparseArray<>();

    /**
     * Combined with the remaining time in convert, so true alone never enables a row whose time
     * has run out.
     */
    private boolean joinEnabled = true;

    public GroupBuyListAdapter(List<GroupBuyNotReachListInfo> itemList) {
        super(LayoutRes.adapter_group_buy_list, itemList);
        // Registers the join button for the adapter's child-click callback.
        addChildClickViewIds(ResourceIds.btn_join);
    }

    /**
     * The item's leave time is in seconds and is turned into milliseconds, so 90 becomes 90000 ms
     * with a tick about every 1000 ms. Each tick writes the whole seconds back into the item, so a
     * later rebind restarts from the current value and not from the original one.
     */
    private void startCountDown(MyCountDownViewHolder holder, GroupBuyNotReachListInfo item) {
        long timeStamp = item.getLeaveTime() * 1000L;
        final int pos = holder.getLayoutPosition();

        // Holders are recycled, and a timer left running would keep writing the previous item's
        // time into this row, so it is cancelled first.
        CountDownTimer timer = holder.timer;
        if (timer != null) {
            timer.cancel();
        }
        // Drops the earlier entry at this position. The new timer is put back below only when time
        // remains.
        if (countDownTimers.get(pos) != null) {
            countDownTimers.remove(pos);
        }

        // Zero or negative time skips the timer and goes straight to the disabled button and the
        // default time text.
        if (timeStamp > 0) {
            holder.setEnabled(ResourceIds.btn_join, true);
            timer = new CountDownTimer(timeStamp,
                    1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 89600 ms shows as 89 seconds.
                    long leaveTime = (millisUntilFinished / 1000);
                    item.setLeaveTime(leaveTime);
                    holder.setText(ResourceIds.tv_item_time, StringFormatter.formatTimer(leaveTime,
                            StringIds.timer_v2));
                }

                @Override
                public void onFinish() {
                    // Resetting to zero makes later binds take the no-timer branch and makes the
                    // join check in convert fail.
                    item.setLeaveTime(0L);

                    holder.setEnabled(ResourceIds.btn_join, false);
                    holder.setText(ResourceIds.tv_item_time, getContext().getString(StringIds.default_timer_v2));
                }
            };
            // Kept on the holder so the next bind of this holder can cancel it.
            holder.timer = timer;
            timer.start();
            countDownTimers.put(pos, timer);
        } else {
            holder.setEnabled(ResourceIds.btn_join, false);
            holder.setText(ResourceIds.tv_item_time, getContext().getString(StringIds.default_timer_v2));
        }
    }

    /**
     * An unchanged value returns early and avoids a full rebind.
     */
    public void setJoinEnabled(boolean enabled) {
        if (joinEnabled == enabled) {
            return;
        }
        joinEnabled = enabled;
        // Every row's button depends on this flag, so all rows are rebound.
        notifyDataSetChanged();
    }

    public void cancelAllTimers() {
        for (int i = 0; i < countDownTimers.size(); i++) {
            CountDownTimer timer = (CountDownTimer) countDownTimers.valueAt(i);
            if (timer != null) {
                timer.cancel();
            }
        }
        // Clears the array after cancelling, so it holds no finished entries.
        countDownTimers.clear();
    }

    /**
     * The join state is applied after the countdown, so at bind time it can only disable a
     * button the countdown enabled.
     */
    @Override
    protected void convert(MyCountDownViewHolder helper, GroupBuyNotReachListInfo item) {
        // 团长名字
        String leaderName = item.getLeaderName();
        helper.setText(ResourceIds.tv_phone, leaderName);

        // 拼团信息
        SpannableString message = StringFormatter.formatGroupDisplay(item.getGroupDisplayInfo(), item.getLeaveCount());
        helper.setText(ResourceIds.tv_less_person, message);

        // 头像
        Glide.with(getContext())
                .load(item.getLeaderImg())
                .apply(imageOptions)
                .into((ImageView) helper.getView(ResourceIds.iv_img));

        // 倒计时
        startCountDown(helper, item);

        // 是否可加入拼团
        helper.setEnabled(ResourceIds.btn_join, joinEnabled && item.getLeaveTime() > 0);
    }
}
