/*
 * Connects RetailerRechargeActivity's fields to the views in its layout. It finds each view by id,
 * checks its type, and assigns it to the matching field. The six clickable views are wired to
 * submitClick through DebouncingOnClickListener, and references to them are kept so unbind can
 * detach those listeners later. unbind works once: it clears the target so a second call throws.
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

public class RetailerRechargeActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind runs; null marks the bindings as already cleared.
     */
    private RetailerRechargeActivity target;

    /**
     * These fields hold the six clickable views, one for each listener set in the constructor, so
     * that unbind can remove each listener.
     */
    private View view2131231073;
    private View view2131230914;
    private View view2131230803;
    private View view2131230801;
    private View view2131231094;
    private View view2131230902;

    /**
     * Uses the window's decor view as the search root, so the activity must have set its content
     * view before this runs.
     */
    @UiThread
    public RetailerRechargeActivity_ViewBinding(RetailerRechargeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView throws if the id is absent from the layout, and the description string
     * names the field and method in the error. findRequiredViewAsType also checks the view's
     * class.
     */
    @UiThread
    public RetailerRechargeActivity_ViewBinding(final RetailerRechargeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.float_back, "field 'floatBack' and method 'submitClick'");
        target.floatBack = Utils.castView(view, R.id.float_back, "field 'floatBack'", ImageView.class);
        view2131230914 = view;
        // Every clickable view forwards to the same submitClick, which then branches on the view
        // id. The debouncing listener drops a repeat tap that arrives before the previous one is
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitClick(p0);
            }
        });
        // Views with no click handler are only looked up and cast; no listener is attached.
        target.operatorName = Utils.findRequiredViewAsType(source, R.id.operator_name, "field 'operatorName'", TextView.class);
        target.myBalance = Utils.findRequiredViewAsType(source, R.id.my_balance, "field 'myBalance'", TextView.class);
        target.operatorImage = Utils.findRequiredViewAsType(source, R.id.operator_image, "field 'operatorImage'", ImageView.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        view = Utils.findRequiredView(source, R.id.phone_book, "field 'phoneBook' and method 'submitClick'");
        target.phoneBook = Utils.castView(view, R.id.phone_book, "field 'phoneBook'", ImageView.class);
        view2131231073 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitClick(p0);
            }
        });
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
        target.viewPlan = Utils.findRequiredViewAsType(source, R.id.view_plan, "field 'viewPlan'", TextView.class);
        target.imageOperator = Utils.findRequiredViewAsType(source, R.id.image_operator, "field 'imageOperator'", ImageView.class);
        target.selectOperator = Utils.findRequiredViewAsType(source, R.id.selectOperator, "field 'selectOperator'", EditText.class);
        target.operator = Utils.findRequiredViewAsType(source, R.id.operator, "field 'operator'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.browse_plan, "field 'browsePlan' and method 'submitClick'");
        target.browsePlan = Utils.castView(view, R.id.browse_plan, "field 'browsePlan'", AppCompatButton.class);
        view2131230801 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.recharge_offer, "field 'rechargeOffer' and method 'submitClick'");
        target.rechargeOffer = Utils.castView(view, R.id.recharge_offer, "field 'rechargeOffer'", AppCompatButton.class);
        view2131231094 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'submitClick'");
        target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", AppCompatButton.class);
        view2131230803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fetchBill, "field 'fetchBill' and method 'submitClick'");
        target.fetchBill = Utils.castView(view, R.id.fetchBill, "field 'fetchBill'", TextView.class);
        view2131230902 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitClick(p0);
            }
        });
        target.CustomerName = Utils.findRequiredViewAsType(source, R.id.CustomerName, "field 'CustomerName'", MyTextView.class);
        target.billDueDate = Utils.findRequiredViewAsType(source, R.id.bill_due_date, "field 'billDueDate'", MyTextView.class);
        target.amountPayble = Utils.findRequiredViewAsType(source, R.id.amount_payble, "field 'amountPayble'", MyTextView.class);
        target.mobNumber = Utils.findRequiredViewAsType(source, R.id.mob_number, "field 'mobNumber'", MyTextView.class);
        target.llLoan = Utils.findRequiredViewAsType(source, R.id.ll_loan, "field 'llLoan'", LinearLayout.class);
    }

    /**
     * The target is copied to a local variable and the field nulled first, so any later call fails
     * at the null check. The activity's view fields are then cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        RetailerRechargeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.floatBack = null;
        target.operatorName = null;
        target.myBalance = null;
        target.operatorImage = null;
        target.etMobile = null;
        target.phoneBook = null;
        target.etAmount = null;
        target.viewPlan = null;
        target.imageOperator = null;
        target.selectOperator = null;
        target.operator = null;
        target.browsePlan = null;
        target.rechargeOffer = null;
        target.btnRecharge = null;
        target.fetchBill = null;
        target.CustomerName = null;
        target.billDueDate = null;
        target.amountPayble = null;
        target.mobNumber = null;
        target.llLoan = null;

        // Detaching each listener releases the anonymous listener, which holds a reference to the
        // activity.
        view2131230914.setOnClickListener(null);
        view2131230914 = null;
        view2131231073.setOnClickListener(null);
        view2131231073 = null;
        view2131230801.setOnClickListener(null);
        view2131230801 = null;
        view2131231094.setOnClickListener(null);
        view2131231094 = null;
        view2131230803.setOnClickListener(null);
        view2131230803 = null;
        view2131230902.setOnClickListener(null);
        view2131230902 = null;
    }
}
