/*
 * Binds thirteen views of a card-gifting form into a GiveCardFragment: a toolbar, two images,
 * seven text views, two edit fields and a button. The constructor fills each field from source in
 * the order listed. unbind nulls the same thirteen fields, so the fragment must not read them
 * after unbind. A second unbind throws because the binding clears its reference to the fragment
 * first.
 */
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

public class GiveCardFragment_ViewBinding implements Unbinder {
  private GiveCardFragment target;

  public GiveCardFragment_ViewBinding(GiveCardFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
    // ivName is an ImageView, not a text view, and the lookup fails with IllegalStateException if
    // the layout puts another view class under that id.
    target.ivCard = Utils.findRequiredViewAsType(source, ResourceIds.iv_card, "field 'ivCard'", ImageView.class);
    target.ivName = Utils.findRequiredViewAsType(source, ResourceIds.iv_name, "field 'ivName'", ImageView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, ResourceIds.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvRmb = Utils.findRequiredViewAsType(source, ResourceIds.tv_rmb, "field 'tvRmb'", TextView.class);
    target.tvCardAmount = Utils.findRequiredViewAsType(source, ResourceIds.tv_card_amount, "field 'tvCardAmount'", TextView.class);
    target.tvCardValue = Utils.findRequiredViewAsType(source, ResourceIds.tv_card_value, "field 'tvCardValue'", TextView.class);
    target.tvCardDiscount = Utils.findRequiredViewAsType(source, ResourceIds.tv_card_discount, "field 'tvCardDiscount'", TextView.class);
    target.tvGiftTextNum = Utils.findRequiredViewAsType(source, ResourceIds.tv_gift_text_num, "field 'tvGiftTextNum'", TextView.class);
    // The two edit fields are bound here, but no listener is set on them, so any reaction to
    // typing must be attached by the fragment after binding.
    target.etGift = Utils.findRequiredViewAsType(source, ResourceIds.et_gift, "field 'etGift'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, ResourceIds.et_name, "field 'etName'", EditText.class);
    target.tvRuleDetail = Utils.findRequiredViewAsType(source, ResourceIds.tv_rule_detail, "field 'tvRuleDetail'", TextView.class);
    target.btnGiveCard = Utils.findRequiredViewAsType(source, ResourceIds.btn_give_card, "field 'btnGiveCard'", Button.class);
  }

  @Override
  public void unbind() {
    GiveCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivCard = null;
    target.ivName = null;
    target.tvCardName = null;
    target.tvRmb = null;
    target.tvCardAmount = null;
    target.tvCardValue = null;
    target.tvCardDiscount = null;
    target.tvGiftTextNum = null;
    target.etGift = null;
    target.etName = null;
    target.tvRuleDetail = null;
    target.btnGiveCard = null;
  }
}
