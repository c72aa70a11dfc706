/*
 * Handles "H5_MANAGE": an H5ManageData is read from the payload's "params", and its open type and
 * open parameter are handed to HomeJump, which opens the matching content group from the current
 * fragment.
 */
package com.sybelix.customer.yststore.event;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.melnevik.ec.data.entity.home.H5ManageData;
import com.melnevik.ec.data.entity.home.OpenParamData;
import com.melnevik.store.core.fragment.BaseFragment;

import com.melnevik.store.core.fragment.web.event.Event;
import app.home.HomeJump;

public class H5Event extends Event {

    @Override
    public String getAction(){
        return "H5_MANAGE";
    }

    @Override
    public String execute(String parameter){
        H5ManageData data = null;
        try{
            data = JSON.parseObject(parameter).getObject("params", H5ManageData.class);
        }catch( Exception e){
            Log.e("YstStore", e.getMessage());
        }

        if(null == data)
            return null;

        //执行跳转
        doTask(getFragment(), data.getOpenType(), data.getOpenParam());

        return null;
    }

    private void doTask(BaseFragment fragment, String openType, OpenParamData openParamData) {
        // The jump is wrapped in a Runnable and given to getFragment().post, so navigation happens
        // when that Runnable runs rather than inside execute.
        getFragment().post(new Runnable() {
            @Override
            public void run() {
                HomeJump.builder(fragment)
                        .openType(openType)
                        .openParam(openParamData)
                        .openContentGroup();
            }
        });
    }
}
