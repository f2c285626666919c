/*
 * Connects AddRetailerActivity to its layout. The constructor stores the five input fields and the
 * login view in the activity and routes clicks on login and img_contact to target.submit, and
 * unbind clears those fields and listeners. img_contact gets a listener but no field, so the
 * activity sees it only as the view passed to submit. unbind works once per binding; a second call
 * throws.
 */
package fenmetia.com.KushalRechargeDuniya.masterdistributorpanle;

import fenmetia.com.KushalRechargeDuniya.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddRetailerActivity_ViewBinding implements Unbinder {
  private AddRetailerActivity target;

  private View view2131231003;

  private View view2131230948;

  @UiThread
  public AddRetailerActivity_ViewBinding(AddRetailerActivity target) {
    // The window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRetailerActivity_ViewBinding(final AddRetailerActivity target, View source) {
    this.target = target;

    View view;
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.inputAmmount = Utils.findRequiredViewAsType(source, R.id.input_ammount, "field 'inputAmmount'", EditText.class);
    target.inputMoblie = Utils.findRequiredViewAsType(source, R.id.input_moblie, "field 'inputMoblie'", EditText.class);
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'inputEmail'", EditText.class);
    target.inputAddress = Utils.findRequiredViewAsType(source, R.id.input_address, "field 'inputAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'submit'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    view2131231003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    // If the img_contact view is missing, binding throws with the quoted description, even though
    // the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.img_contact, "method 'submit'");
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
    AddRetailerActivity target = this.target;
    // The first unbind nulls target, so this check makes any later call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputName = null;
    target.inputAmmount = null;
    target.inputMoblie = null;
    target.inputEmail = null;
    target.inputAddress = null;
    target.login = null;

    // Both stored views drop their listeners so they no longer reference the activity.
    view2131231003.setOnClickListener(null);
    view2131231003 = null;
    view2131230948.setOnClickListener(null);
    view2131230948 = null;
  }
}
