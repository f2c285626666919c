/*
 * Wires RetailerDthActivity's annotated fields to views in a layout and routes clicks to
 * submitClick. The one-argument constructor searches from the activity window's decor view. The
 * two-argument constructor looks up each required view by id and casts it to the field's type. For
 * the three clickable views it also stores the view and attaches a DebouncingOnClickListener.
 * unbind reverses this by nulling every bound field and detaching the three listeners, and it may
 * run only once.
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

public class RetailerDthActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second call is detected.
     */
    private RetailerDthActivity target;

    /**
     * Views that carry click listeners, kept so unbind can detach them: float_back,
     * fetchBillAmmount and btn_recharge, in that order.
     */
    private View view2131230914;
    private View view2131230903;
    private View view2131230803;

    @UiThread
    public RetailerDthActivity_ViewBinding(RetailerDthActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RetailerDthActivity_ViewBinding(final RetailerDthActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method, so a failed lookup can report
        // what is missing.
        view = Utils.findRequiredView(source, R.id.float_back, "field 'floatBack' and method 'submitClick'");
        target.floatBack = Utils.castView(view, R.id.float_back, "field 'floatBack'", ImageView.class);
        view2131230914 = view;
        // Forwards clicks to submitClick, which then switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitClick(p0);
            }
        });
        // Views without click handling use findRequiredViewAsType, which does the lookup and the
        // cast in one call.
        target.opeName = Utils.findRequiredViewAsType(source, R.id.ope_name, "field 'opeName'", TextView.class);
        target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
        target.opImage = Utils.findRequiredViewAsType(source, R.id.op_image, "field 'opImage'", ImageView.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.viewPlan = Utils.findRequiredViewAsType(source, R.id.view_plan, "field 'viewPlan'", TextView.class);
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
        target.imageOperator = Utils.findRequiredViewAsType(source, R.id.image_operator, "field 'imageOperator'", ImageView.class);
        target.selectOperator = Utils.findRequiredViewAsType(source, R.id.selectOperator, "field 'selectOperator'", EditText.class);
        target.operator = Utils.findRequiredViewAsType(source, R.id.operator, "field 'operator'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'submitClick'");
        target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", AppCompatButton.class);
        view2131230803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fetchBillAmmount, "field 'fetchBillAmmount' and method 'submitClick'");
        target.fetchBillAmmount = Utils.castView(view, R.id.fetchBillAmmount, "field 'fetchBillAmmount'", TextView.class);
        view2131230903 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitClick(p0);
            }
        });
        target.CustomerName = Utils.findRequiredViewAsType(source, R.id.CustomerName, "field 'CustomerName'", MyTextView.class);
        target.amountPayble = Utils.findRequiredViewAsType(source, R.id.amount_payble, "field 'amountPayble'", MyTextView.class);
        target.balanceDetail = Utils.findRequiredViewAsType(source, R.id.balance_detail, "field 'balanceDetail'", MyTextView.class);
        target.billMessage = Utils.findRequiredViewAsType(source, R.id.bill_message, "field 'billMessage'", MyTextView.class);
        target.bill_due_date = Utils.findRequiredViewAsType(source, R.id.bill_due_date, "field 'bill_due_date'", MyTextView.class);
        target.bill_number = Utils.findRequiredViewAsType(source, R.id.bill_number, "field 'bill_number'", MyTextView.class);
        target.llDthRecharge = Utils.findRequiredViewAsType(source, R.id.ll_dth_recharge, "field 'llDthRecharge'", LinearLayout.class);
    }

    /**
     * Throws IllegalStateException on a repeat call. target is cleared before the fields so that
     * this check holds afterwards.
     */
    @Override
    @CallSuper
    public void unbind() {
        RetailerDthActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.floatBack = null;
        target.opeName = null;
        target.balance = null;
        target.opImage = null;
        target.etMobile = null;
        target.viewPlan = null;
        target.etAmount = null;
        target.imageOperator = null;
        target.selectOperator = null;
        target.operator = null;
        target.btnRecharge = null;
        target.fetchBillAmmount = null;
        target.CustomerName = null;
        target.amountPayble = null;
        target.balanceDetail = null;
        target.billMessage = null;
        target.bill_due_date = null;
        target.bill_number = null;
        target.llDthRecharge = null;

        // The anonymous listeners capture target, so detaching them drops that reference held by
        // the views.
        view2131230914.setOnClickListener(null);
        view2131230914 = null;
        view2131230803.setOnClickListener(null);
        view2131230803 = null;
        view2131230903.setOnClickListener(null);
        view2131230903 = null;
    }
}
