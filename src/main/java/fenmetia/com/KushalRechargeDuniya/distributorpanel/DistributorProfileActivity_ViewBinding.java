/*
 * Looks up the four TextViews of DistributorProfileActivity by id and stores them in the
 * activity's fields, then clears those fields again on unbind. A binding is used once: unbind
 * drops its target, so a second unbind throws.
 */
package fenmetia.com.KushalRechargeDuniya.distributorpanel;

import fenmetia.com.KushalRechargeDuniya.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DistributorProfileActivity_ViewBinding implements Unbinder {
  private DistributorProfileActivity target;

  @UiThread
  public DistributorProfileActivity_ViewBinding(DistributorProfileActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributorProfileActivity_ViewBinding(DistributorProfileActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, and the message
    // names the field.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.mobNumber = Utils.findRequiredViewAsType(source, R.id.mob_number, "field 'mobNumber'", TextView.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'userEmail'", TextView.class);
    target.myBalance = Utils.findRequiredViewAsType(source, R.id.my_balance, "field 'myBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributorProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.mobNumber = null;
    target.userEmail = null;
    target.myBalance = null;
  }
}
