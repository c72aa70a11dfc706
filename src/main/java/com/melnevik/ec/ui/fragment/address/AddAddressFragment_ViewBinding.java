/*
 * Extends the shared address-modify binding. The superclass binds its part first; then this class
 * finds the toolbar, the address text field, the identify area and two buttons in the source view,
 * and routes the buttons' clicks to onIdentifyClick and onClearClick. unbind undoes this layer by
 * layer: it clears this class's fields and listeners, then hands off to the superclass unbind.
 */
package com.melnevik.ec.ui.fragment.address;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

public class AddAddressFragment_ViewBinding extends BaseAddressModifyFragment_ViewBinding {
  /**
   * This class keeps its own target, separate from the superclass binding's, so each layer checks
   * and clears only its own reference.
   */
  private AddAddressFragment target;

  private View tvIdentifyView;

  private View tvClearView;

  public AddAddressFragment_ViewBinding(final AddAddressFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
    target.addressStrEdit = Utils.findRequiredViewAsType(source, ResourceIds.et_address_str, "field 'addressStrEdit'", EditText.class);
    target.addressIdentifyView = Utils.findRequiredView(source, ResourceIds.view_address_identify, "field 'addressIdentifyView'");
    // The lookup and the cast are split so that the same untyped view can also receive the
    // listener. The description string appears only in the exception thrown when the id is missing
    // or the view has the wrong type.
    view = Utils.findRequiredView(source, ResourceIds.tv_identify, "field 'identifyButton' and method 'onIdentifyClick'");
    target.identifyButton = Utils.castView(view, ResourceIds.tv_identify, "field 'identifyButton'", TextView.class);
    // Kept here so the listener can still be detached in unbind after target.identifyButton has been
    // nulled.
    this.tvIdentifyView = view;
    // The debouncing listener drops repeat taps that arrive before the main thread's next turn, so
    // onIdentifyClick is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIdentifyClick(v);
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.tv_clear, "field 'clearButton' and method 'onClearClick'");
    target.clearButton = Utils.castView(view, ResourceIds.tv_clear, "field 'clearButton'", TextView.class);
    this.tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.addressStrEdit = null;
    target.addressIdentifyView = null;
    target.identifyButton = null;
    target.clearButton = null;

    // Removing the listeners lets go of the anonymous classes that captured the final target, so
    // the views no longer reach the fragment.
    this.tvIdentifyView.setOnClickListener(null);
    this.tvIdentifyView = null;
    this.tvClearView.setOnClickListener(null);
    this.tvClearView = null;

    // Runs last, so the base binding's own already-cleared check and field clearing happen after
    // this layer is finished.
    super.unbind();
  }
}
