/*
 * Connects DistributorMainActivity to its layout. The constructor fills twenty view fields from
 * the decor view or a given root. Two of them, the search field and the add-distributors text,
 * also get click listeners that call submit with the tapped view. unbind clears every field and
 * both listeners, and it can run only once.
 */
package fenmetia.com.KushalRechargeDuniya.distributorpanel;

import fenmetia.com.KushalRechargeDuniya.R;
import fenmetia.com.KushalRechargeDuniya.util.MyTextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.pixelcan.inkpageindicator.InkPageIndicator;

public class DistributorMainActivity_ViewBinding implements Unbinder {
  private DistributorMainActivity target;

  /**
   * Holds the search field so unbind can remove its click listener.
   */
  private View view2131165354;

  /**
   * Holds the add-distributors view so unbind can remove its click listener.
   */
  private View view2131165358;

  @UiThread
  public DistributorMainActivity_ViewBinding(DistributorMainActivity target) {
    // Without an explicit root, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributorMainActivity_ViewBinding(final DistributorMainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the stated type,
    // naming the field in the message.
    target.sliderMain = Utils.findRequiredViewAsType(source, R.id.slider_main, "field 'sliderMain'", AutoScrollViewPager.class);
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marquee_text, "field 'marqueeText'", MyTextView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.blnctext = Utils.findRequiredViewAsType(source, R.id.blnctext, "field 'blnctext'", TextView.class);
    target.myblnce = Utils.findRequiredViewAsType(source, R.id.myblnce, "field 'myblnce'", TextView.class);
    target.cardView2 = Utils.findRequiredViewAsType(source, R.id.card_view2, "field 'cardView2'", CardView.class);
    target.dummy = Utils.findRequiredViewAsType(source, R.id.dummy, "field 'dummy'", ImageView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.toolbarCommon = Utils.findRequiredViewAsType(source, R.id.toolbar_common, "field 'toolbarCommon'", Toolbar.class);
    // The search field is found once as a plain view for the listener and then cast for the field,
    // so both refer to one view.
    view = Utils.findRequiredView(source, R.id.search_et, "field 'searchEt' and method 'submit'");
    target.searchEt = Utils.castView(view, R.id.search_et, "field 'searchEt'", EditText.class);
    view2131165354 = view;
    // submit gets the tapped view, and one method serves both this field and add_distributors;
    // repeat taps that come before the debouncer re-enables are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", InkPageIndicator.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'userEmail'", TextView.class);
    target.myBalance = Utils.findRequiredViewAsType(source, R.id.my_balance, "field 'myBalance'", TextView.class);
    target.listSlidermenu = Utils.findRequiredViewAsType(source, R.id.list_slidermenu, "field 'listSlidermenu'", ExpandableListView.class);
    // The same pattern as the search field: one lookup serves both the field and the click target.
    view = Utils.findRequiredView(source, R.id.add_distributors, "field 'addDistributors' and method 'submit'");
    target.addDistributors = Utils.castView(view, R.id.add_distributors, "field 'addDistributors'", TextView.class);
    view2131165358 = view;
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
    DistributorMainActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views.
    target.sliderMain = null;
    target.marqueeText = null;
    target.layoutContainer = null;
    target.activityMain = null;
    target.cardView = null;
    target.blnctext = null;
    target.myblnce = null;
    target.cardView2 = null;
    target.dummy = null;
    target.drawerLayout = null;
    target.navView = null;
    target.toolbarCommon = null;
    target.searchEt = null;
    target.recycler = null;
    target.indicator = null;
    target.userName = null;
    target.userEmail = null;
    target.myBalance = null;
    target.listSlidermenu = null;
    target.addDistributors = null;

    // Removing the listeners stops the views from reaching the activity through the inner classes.
    view2131165354.setOnClickListener(null);
    view2131165354 = null;
    view2131165358.setOnClickListener(null);
    view2131165358 = null;
  }
}
