/*
 * Turns a push message's JSON into an in-app jump. process parses the JSON into PushData, climbs
 * from the activity's top fragment to its outermost parent, and jumps from there with HomeJump. If
 * that fragment is not visible, the data is queued on a main-looper Handler, which polls once a
 * second for a visible MainFragment and jumps from it instead. The instance is a lazily created
 * singleton held by a static nested class.
 */
package com.melnevik.ec.jpush;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.melnevik.ec.entity.home.PushData;
import com.melnevik.ec.helper.HomeJump;
import com.melnevik.ec.ui.fragment.MainFragment;
import com.melnevik.store.core.fragment.BaseFragment;
import com.melnevik.store.core.global.YstCenter;

public class PushMessageProcess {

    private static final class Holder {
        private static final PushMessageProcess INSTANCE = new PushMessageProcess();
    }

    public static PushMessageProcess getInstance() {
        return Holder.INSTANCE;
    }


    // Retries up to 4 times, once per second, until MainFragment is visible
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Log.d("JPush","msg arg1:"+ msg.arg1);
            // A first message has arg1 0, so checks happen about 1, 2, 3 and 4 seconds after
            // process; the message with arg1 4 arrives near 5 seconds and is dropped.
            if (msg.arg1 >= 4){
                return;
            }
            // Retries look for MainFragment, not the fragment that process chose.
            final MainFragment mainF = YstCenter.getActivity().findFragment(MainFragment.class);
            if(mainF == null || !mainF.isSupportVisible()){
                Message message = Message.obtain();
                message.obj = msg.obj;
                message.arg1 = msg.arg1 + 1;
                mHandler.sendMessageDelayed(message,1000);
                return;
            }

            final PushData pushData = (PushData) msg.obj;
            HomeJump.with(mainF).openType(pushData.getOpenType())
                    .openParamData(pushData.getOpenParam())
                    .start();
        }
    };

    public void process(String content){
        PushData pushData = null;
        try {
            pushData = JSON.parseObject(content, PushData.class);
        } catch (Exception e){
            Log.e("JPush",e.getMessage());
        }

        // A parse failure is logged and leaves pushData null, so the message is ignored.
        if (pushData == null){
            return;
        }

        BaseFragment topFragment = (BaseFragment) YstCenter.getActivity().getTopFragment();
        BaseFragment targetFragment = getParentFragment(topFragment);

        if (targetFragment == null){
            return;
        }

        if (!targetFragment.isSupportVisible()){
            Message message = Message.obtain();
            message.obj = pushData;
            mHandler.sendMessageDelayed(message,1000);
            return;
        }

        HomeJump.with(targetFragment)
                .openType(pushData.getOpenType())
                .openParamData(pushData.getOpenParam())
                .start();


    }


    /**
     * Recursively follows getParentFragment to the outermost fragment; a fragment with no parent
     * is returned as is, and null yields null.
     */
    private static BaseFragment getParentFragment(BaseFragment baseFragment) {
        if (baseFragment == null) {
            return null;
        }
        final BaseFragment parentFragment = (BaseFragment) baseFragment.getParentFragment();

        if (parentFragment == null) {
            return baseFragment;
        }
        return getParentFragment(parentFragment);
    }


}
