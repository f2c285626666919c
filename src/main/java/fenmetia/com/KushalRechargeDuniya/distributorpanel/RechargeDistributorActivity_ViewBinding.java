/*
 * Binds the balance label, member spinner and amount field of RechargeDistributorActivity by id,
 * and routes the submit button's clicks to its submit method. unbind clears those fields, removes
 * the click listener and drops the target, so it may run only once.
 */
package fenmetia.com.KushalRechargeDuniya.distributorpanel;

import fenmetia.com.KushalRechargeDuniya.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RechargeDistributorActivity_ViewBinding implements Unbinder {
  private RechargeDistributorActivity target;

  /**
   * Kept so that unbind can detach the click listener set on this view.
   */
  private View view2131165404;

  @UiThread
  public RechargeDistributorActivity_ViewBinding(RechargeDistributorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeDistributorActivity_ViewBinding(final RechargeDistributorActivity target, View source) {
    this.target = target;

    View view;
    target.myBalance = Utils.findRequiredViewAsType(source, R.id.my_balance, "field 'myBalance'", TextView.class);
    target.spinnerMember = Utils.findRequiredViewAsType(source, R.id.spinner_member, "field 'spinnerMember'", Spinner.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    view2131165404 = view;
    // The debouncing listener drops a click that follows another in quick succession, so one tap
    // does not send two transfers.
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
    RechargeDistributorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myBalance = null;
    target.spinnerMember = null;
    target.etAmount = null;

    // Detaching the listener stops later clicks from calling submit on an unbound activity.
    view2131165404.setOnClickListener(null);
    view2131165404 = null;
  }
}
