/*
 * Connects AddMDistributorActivity to its layout. The constructor looks up each required view,
 * stores it in the activity's fields and attaches debounced click handlers, and unbind reverses
 * all of it. Both click handlers call target.submit with the clicked view, so the activity tells
 * login from img_contact by the view it receives. The target field also serves as the "still
 * bound" flag, so unbind works once per binding.
 */
package fenmetia.com.KushalRechargeDuniya.masterdistributorpanle;

import fenmetia.com.KushalRechargeDuniya.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddMDistributorActivity_ViewBinding implements Unbinder {
  private AddMDistributorActivity target;

  private View view2131231003;

  private View view2131230948;

  @UiThread
  public AddMDistributorActivity_ViewBinding(AddMDistributorActivity target) {
    // The window's decor view is the root searched for every id, so each bound view must exist in
    // the activity's content by the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMDistributorActivity_ViewBinding(final AddMDistributorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is missing or the view
    // has another type, so a layout change that drops or retypes a view fails here at binding and
    // not later.
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.inputAmmount = Utils.findRequiredViewAsType(source, R.id.input_ammount, "field 'inputAmmount'", EditText.class);
    target.inputMoblie = Utils.findRequiredViewAsType(source, R.id.input_moblie, "field 'inputMoblie'", EditText.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'inputEmail'", EditText.class);
    target.inputAddress = Utils.findRequiredViewAsType(source, R.id.input_address, "field 'inputAddress'", EditText.class);
    target.inputMarginRates = Utils.findRequiredViewAsType(source, R.id.input_margin_rates, "field 'inputMarginRates'", EditText.class);
    target.checkb = Utils.findRequiredViewAsType(source, R.id.checkb, "field 'checkb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'submit'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    // Kept so unbind can remove this listener; it is the same view stored in target.login.
    view2131231003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.inputKeyLimits = Utils.findRequiredViewAsType(source, R.id.input_key_limits, "field 'inputKeyLimits'", EditText.class);
    // img_contact is stored as imgContact and is also routed to submit, the same method that login
    // uses.
    view = Utils.findRequiredView(source, R.id.img_contact, "field 'imgContact' and method 'submit'");
    target.imgContact = Utils.castView(view, R.id.img_contact, "field 'imgContact'", ImageView.class);
    view2131230948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMDistributorActivity target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputName = null;
    target.inputAmmount = null;
    target.inputMoblie = null;
    target.inputEmail = null;
    target.inputAddress = null;
    target.inputMarginRates = null;
    target.checkb = null;
    target.login = null;
    target.inputKeyLimits = null;
    target.imgContact = null;

    // Clearing the listeners stops the views from holding the activity through the anonymous
    // handlers.
    view2131231003.setOnClickListener(null);
    view2131231003 = null;
    view2131230948.setOnClickListener(null);
    view2131230948 = null;
  }
}
