/*
 * Shows one coupon's details. init reads every field as a string extra from the launching intent
 * (title, start and end dates, type name, remark, formatted amount and subheading), and initViews
 * writes them into TextViews. Nothing is fetched; the screen shows only what the caller sent.
 */
package com.sybelix.customer.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.ui.base.BaseActivity4;

/**
 * 优惠券详情界面
 */
public class CashDetailsActivity extends BaseActivity4 {

    private TextView titleText;          //标题
    private TextView dateText;           //日期
    private TextView typeValueText;      //金额
    private TextView typeNameText;       //类型名称
    private TextView contentText;        //文案
    private TextView subheadingText;        //小标题

    private String title;    //记录标题
    private String startDate;    //记录日期
    private String endDate;    //记录日期
    private String typeName;   //消费类型

    private String remark;    //文案
    private String amount;    //消费金额

    private String subheading;    //小标题

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        //网络异常
        setNetOption(true);

        // A missing extra leaves its field null.
        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            startDate = getIntent().getStringExtra("startDate");
            endDate = getIntent().getStringExtra("endDate");
            typeName = getIntent().getStringExtra("typeName");
            remark = getIntent().getStringExtra("remark");
            amount = getIntent().getStringExtra("amount");
            subheading = getIntent().getStringExtra("subheading");
        }
    }

    @Override
    protected void initTitleBar() {
        setTitleText(R.string.user_cash_details);
        setBackButton(R.drawable.common_left_arrow_ic, new BackClickListener() {

            @Override
            public void onBackClick() {
                CashDetailsActivity.this.finish();
            }
        });
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_cash_details);
    }

    @Override
    protected void initViews() {

        titleText = (TextView) findViewById(R.id.title_tv);//标题
        dateText = (TextView) findViewById(R.id.date_tv);//日期
        typeValueText = (TextView) findViewById(R.id.typeValue_tv);
        typeNameText = (TextView) findViewById(R.id.typeName_tv);
        contentText = (TextView) findViewById(R.id.cash_wenan);
        subheadingText = (TextView) findViewById(R.id.subheading_tv);

        titleText.setText(title);
        // With a start date A and an end date B the line reads "使用期限A至B"; a missing date is
        // printed as "null" by string concatenation.
        dateText.setText("使用期限"+startDate+"至"+endDate);

        // The amount arrives already formatted by the caller, so "12.50" is shown as "￥12.50".
        typeValueText.setText("￥" + amount);
        typeNameText.setText(typeName);
        // The remark text is set to black in code, whatever colour the layout gives it.
        contentText.setTextColor(Color.BLACK);
        contentText.setText(remark);

        subheadingText.setText(subheading);

    }
}
