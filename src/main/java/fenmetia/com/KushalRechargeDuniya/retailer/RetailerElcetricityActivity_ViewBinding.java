/*
 * Connects RetailerElcetricityActivity to its layout. The constructor looks up each required view
 * by id, checks its type and stores it in the activity's field. The back, fetch and recharge views
 * also get listeners that forward to submitClick. References to those three views are kept so that
 * unbind can later clear every field and detach the listeners; unbind can run only once.
 */
package fenmetia.com.KushalRechargeDuniya.retailer;

import fenmetia.com.KushalRechargeDuniya.R;
import fenmetia.com.KushalRechargeDuniya.util.MyTextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RetailerElcetricityActivity_ViewBinding implements Unbinder {
  private RetailerElcetricityActivity target;

  /**
   * These three fields hold the btn_recharge, fetchBillAmmount and float_back views, in that
   * order, so that unbind can remove their listeners.
   */
  private View view2131230803;

  private View view2131230903;

  private View view2131230914;

  /**
   * Views are searched under the window's decor view, so the activity's content layout must
   * already be set when this runs.
   */
  @UiThread
  public RetailerElcetricityActivity_ViewBinding(RetailerElcetricityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetailerElcetricityActivity_ViewBinding(final RetailerElcetricityActivity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView fails, using the given description, when the id is missing
    // from the layout, so a renamed id shows up at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.float_back, "field 'floatBack' and method 'submitClick'");
    target.floatBack = Utils.castView(view, R.id.float_back, "field 'floatBack'", ImageView.class);
    view2131230914 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession before passing one to
    // submitClick, which limits double taps on the three action views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    // findRequiredViewAsType does the same lookup and also checks the view's class, failing with
    // the field description on a mismatch.
    target.operatorName = Utils.findRequiredViewAsType(source, R.id.operator_name, "field 'operatorName'", TextView.class);
    target.myBalance = Utils.findRequiredViewAsType(source, R.id.my_balance, "field 'myBalance'", TextView.class);
    target.opertaorImag = Utils.findRequiredViewAsType(source, R.id.opertaor_imag, "field 'opertaorImag'", ImageView.class);
    target.etKno = Utils.findRequiredViewAsType(source, R.id.et_kno, "field 'etKno'", EditText.class);
    target.viewPlan = Utils.findRequiredViewAsType(source, R.id.view_plan, "field 'viewPlan'", TextView.class);
    target.etAccountNo = Utils.findRequiredViewAsType(source, R.id.et_account_no, "field 'etAccountNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fetchBillAmmount, "field 'fetchBillAmmount' and method 'submitClick'");
    target.fetchBillAmmount = Utils.castView(view, R.id.fetchBillAmmount, "field 'fetchBillAmmount'", TextView.class);
    view2131230903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.operator = Utils.findRequiredViewAsType(source, R.id.operator, "field 'operator'", ImageView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'submitClick'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", AppCompatButton.class);
    view2131230803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    target.llDetailBillFetch = Utils.findRequiredViewAsType(source, R.id.ll_detail_bill_fetch, "field 'llDetailBillFetch'", LinearLayout.class);
    target.CustomerName = Utils.findRequiredViewAsType(source, R.id.CustomerName, "field 'CustomerName'", MyTextView.class);
    target.billDueDate = Utils.findRequiredViewAsType(source, R.id.bill_due_date, "field 'billDueDate'", MyTextView.class);
    target.ammountPayble = Utils.findRequiredViewAsType(source, R.id.ammount_payble, "field 'ammountPayble'", MyTextView.class);
    target.billNumber = Utils.findRequiredViewAsType(source, R.id.bill_number, "field 'billNumber'", MyTextView.class);
    target.cutomerMobileNumber = Utils.findRequiredViewAsType(source, R.id.cutomerMobileNumber, "field 'cutomerMobileNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailerElcetricityActivity target = this.target;
    // Clearing target first makes a second call fail here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.floatBack = null;
    target.operatorName = null;
    target.myBalance = null;
    target.opertaorImag = null;
    target.etKno = null;
    target.viewPlan = null;
    target.etAccountNo = null;
    target.fetchBillAmmount = null;
    target.remark = null;
    target.operator = null;
    target.etAmount = null;
    target.btnRecharge = null;
    target.llDetailBillFetch = null;
    target.CustomerName = null;
    target.billDueDate = null;
    target.ammountPayble = null;
    target.billNumber = null;
    target.cutomerMobileNumber = null;

    // Removing the listeners drops the anonymous listeners that capture target, so the views no
    // longer keep the activity reachable.
    view2131230914.setOnClickListener(null);
    view2131230914 = null;
    view2131230903.setOnClickListener(null);
    view2131230903 = null;
    view2131230803.setOnClickListener(null);
    view2131230803 = null;
  }
}
