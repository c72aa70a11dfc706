package com.melnevik.ec.ui.fragment.exchangeCard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

/**
 * Binds the give-card form: the card image and texts, the gift message and name inputs, the rule
 * text and the submit button.
 */
public class GiveCardFragment_ViewBinding implements Unbinder {
  private GiveCardFragment target;

  public GiveCardFragment_ViewBinding(GiveCardFragment target, View source) {
    this.target = target;

    // There are thirteen required lookups. One missing id or wrong widget type aborts binding with
    // an IllegalStateException naming that field, and fields bound before it stay set.
    target.mToolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'mToolbar'", MyToolbar.class);
    target.mIvCard = Utils.findRequiredViewAsType(source, ResourceIds.iv_card, "field 'mIvCard'", ImageView.class);
    target.mIvName = Utils.findRequiredViewAsType(source, ResourceIds.iv_name, "field 'mIvName'", ImageView.class);
    target.mTvCardName = Utils.findRequiredViewAsType(source, ResourceIds.tv_card_name, "field 'mTvCardName'", TextView.class);
    target.mTvRmb = Utils.findRequiredViewAsType(source, ResourceIds.tv_rmb, "field 'mTvRmb'", TextView.class);
    target.mTvCardAmount = Utils.findRequiredViewAsType(source, ResourceIds.tv_card_amount, "field 'mTvCardAmount'", TextView.class);
    target.mTvCardValue = Utils.findRequiredViewAsType(source, ResourceIds.tv_card_value, "field 'mTvCardValue'", TextView.class);
    target.mTvCardDiscount = Utils.findRequiredViewAsType(source, ResourceIds.tv_card_discount, "field 'mTvCardDiscount'", TextView.class);
    target.mTvGiftNum = Utils.findRequiredViewAsType(source, ResourceIds.tv_gift_text_num, "field 'mTvGiftNum'", TextView.class);
    target.mEtGift = Utils.findRequiredViewAsType(source, ResourceIds.et_gift, "field 'mEtGift'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, ResourceIds.et_name, "field 'mEtName'", EditText.class);
    target.mTvRuleDetail = Utils.findRequiredViewAsType(source, ResourceIds.tv_rule_detail, "field 'mTvRuleDetail'", TextView.class);
    target.mBtnGiveCard = Utils.findRequiredViewAsType(source, ResourceIds.btn_give_card, "field 'mBtnGiveCard'", Button.class);
  }

  @Override
  public void unbind() {
    GiveCardFragment target = this.target;
    // A second unbind throws here, so the fragment must not unbind again after its view is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the bound view fields are reset. The fragment's other state is untouched.
    target.mToolbar = null;
    target.mIvCard = null;
    target.mIvName = null;
    target.mTvCardName = null;
    target.mTvRmb = null;
    target.mTvCardAmount = null;
    target.mTvCardValue = null;
    target.mTvCardDiscount = null;
    target.mTvGiftNum = null;
    target.mEtGift = null;
    target.mEtName = null;
    target.mTvRuleDetail = null;
    target.mBtnGiveCard = null;
  }
}
