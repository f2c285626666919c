/*
 * Looks up the views of ERechargeNewActivity's layout by resource id and stores them in the
 * activity's fields. Clicks on ten of those views are sent to the activity's submitClick. Binding
 * happens in the constructor, and unbind undoes it. The private View fields keep only the
 * clickable views, so unbind can detach their listeners later. unbind may run only once, because
 * it clears target and a second call throws.
 */
package fenmetia.com.KushalRechargeDuniya.retailer;

import fenmetia.com.KushalRechargeDuniya.R;
import fenmetia.com.KushalRechargeDuniya.util.ArcView;
import fenmetia.com.KushalRechargeDuniya.util.MyTextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.pixelcan.inkpageindicator.InkPageIndicator;

public class ERechargeNewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the bindings as already
   * released.
   */
  private ERechargeNewActivity target;

  /**
   * Each of the ten View fields below holds a view that was given a click listener. unbind uses
   * them to remove those listeners, because the activity's own fields are nulled first.
   */
  private View refreshBalanceView;

  private View rechargePrepaidView;

  private View rechargePostpaidView;

  private View dthView;

  private View electrictyView;

  private View profileView;

  private View topTransationView;

  private View waterBillView;

  private View moneyTransferView;

  private View loanBillView;

  @UiThread
  public ERechargeNewActivity_ViewBinding(ERechargeNewActivity target) {
    // Uses the window's decor view as the search root so every view in the window can be found.
    // The activity's content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ERechargeNewActivity_ViewBinding(final ERechargeNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an ImageView. The
    // quoted string only names the field in that error message.
    target.profileNotification = Utils.findRequiredViewAsType(source, R.id.profile_notification, "field 'profileNotification'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_common, "field 'toolbar'", Toolbar.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", MyTextView.class);
    // The lookup and the cast are split here because this view is also kept for unbind and gets a
    // listener. The description string names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.refresh_balance, "field 'refreshBalance' and method 'submitClick'");
    // castView checks that the view found above is a LinearLayout before it is assigned to the
    // field.
    target.refreshBalance = Utils.castView(view, R.id.refresh_balance, "field 'refreshBalance'", LinearLayout.class);
    refreshBalanceView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before passing the clicked view to
    // submitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same submitClick with the clicked view. That method must
        // therefore tell the views apart, for example by p0's id.
        target.submitClick(p0);
      }
    });
    target.arc = Utils.findRequiredViewAsType(source, R.id.arc, "field 'arc'", ArcView.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marquee_text, "field 'marqueeText'", MyTextView.class);
    target.cardView2 = Utils.findRequiredViewAsType(source, R.id.card_view2, "field 'cardView2'", CardView.class);
    view = Utils.findRequiredView(source, R.id.recharge_prepaid_ll, "field 'rechargePrepaidLl' and method 'submitClick'");
    target.rechargePrepaidLl = Utils.castView(view, R.id.recharge_prepaid_ll, "field 'rechargePrepaidLl'", LinearLayout.class);
    rechargePrepaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_postpaid_ll, "field 'rechargePostpaidLl' and method 'submitClick'");
    target.rechargePostpaidLl = Utils.castView(view, R.id.recharge_postpaid_ll, "field 'rechargePostpaidLl'", LinearLayout.class);
    rechargePostpaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dth_ll, "field 'dthLl' and method 'submitClick'");
    target.dthLl = Utils.castView(view, R.id.dth_ll, "field 'dthLl'", LinearLayout.class);
    dthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.electricty_ll, "field 'electrictyLl' and method 'submitClick'");
    target.electrictyLl = Utils.castView(view, R.id.electricty_ll, "field 'electrictyLl'", LinearLayout.class);
    electrictyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    // navView, drawerLayout and home are bound as plain fields, with no click handling attached
    // here.
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.profile, "field 'profile' and method 'submitClick'");
    target.profile = Utils.castView(view, R.id.profile, "field 'profile'", LinearLayout.class);
    profileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topTransation, "field 'topTransation' and method 'submitClick'");
    target.topTransation = Utils.castView(view, R.id.topTransation, "field 'topTransation'", LinearLayout.class);
    topTransationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    target.settingLl = Utils.findRequiredViewAsType(source, R.id.setting_ll, "field 'settingLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.water_bill_ll, "field 'waterBillLl' and method 'submitClick'");
    target.waterBillLl = Utils.castView(view, R.id.water_bill_ll, "field 'waterBillLl'", LinearLayout.class);
    waterBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    // balanceToolbar, layoutContainer, sliderMain, indicator and cardView likewise receive no
    // listener.
    target.balanceToolbar = Utils.findRequiredViewAsType(source, R.id.balance_toolbar, "field 'balanceToolbar'", TextView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    target.sliderMain = Utils.findRequiredViewAsType(source, R.id.slider_main, "field 'sliderMain'", AutoScrollViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", InkPageIndicator.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.money_tranfser_ll, "field 'moneyTranfserLl' and method 'submitClick'");
    target.moneyTranfserLl = Utils.castView(view, R.id.money_tranfser_ll, "field 'moneyTranfserLl'", LinearLayout.class);
    moneyTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loan_bill_ll, "field 'loanBillLl' and method 'submitClick'");
    target.loanBillLl = Utils.castView(view, R.id.loan_bill_ll, "field 'loanBillLl'", LinearLayout.class);
    loanBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ERechargeNewActivity target = this.target;
    // Guards against a second unbind. After the first call target is null, so this throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding no longer refers to the activity.
    this.target = null;

    // After this block every bound field in the activity is null. Any activity code that runs
    // after unbind and touches these fields would hit null.
    target.profileNotification = null;
    target.toolbar = null;
    target.userName = null;
    target.refreshBalance = null;
    target.arc = null;
    target.marqueeText = null;
    target.cardView2 = null;
    target.rechargePrepaidLl = null;
    target.rechargePostpaidLl = null;
    target.dthLl = null;
    target.electrictyLl = null;
    target.navView = null;
    target.drawerLayout = null;
    target.home = null;
    target.profile = null;
    target.topTransation = null;
    target.settingLl = null;
    target.waterBillLl = null;
    target.balanceToolbar = null;
    target.layoutContainer = null;
    target.sliderMain = null;
    target.indicator = null;
    target.cardView = null;
    target.moneyTranfserLl = null;
    target.loanBillLl = null;

    // Each anonymous listener captured target, so removing the listener also drops that reference
    // to the activity from the view. The stored View is then cleared too.
    refreshBalanceView.setOnClickListener(null);
    refreshBalanceView = null;
    rechargePrepaidView.setOnClickListener(null);
    rechargePrepaidView = null;
    rechargePostpaidView.setOnClickListener(null);
    rechargePostpaidView = null;
    dthView.setOnClickListener(null);
    dthView = null;
    electrictyView.setOnClickListener(null);
    electrictyView = null;
    profileView.setOnClickListener(null);
    profileView = null;
    topTransationView.setOnClickListener(null);
    topTransationView = null;
    waterBillView.setOnClickListener(null);
    waterBillView = null;
    moneyTransferView.setOnClickListener(null);
    moneyTransferView = null;
    loanBillView.setOnClickListener(null);
    loanBillView = null;
  }
}
