/*
 * Wires up BowsePlanActivity's views. It finds the back arrow, header text and plan list in the
 * given root, stores them in the activity's fields and routes arrow clicks to submitClick. unbind
 * clears all of it.
 */
package fenmetia.com.KushalRechargeDuniya.retailer;

import fenmetia.com.KushalRechargeDuniya.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BowsePlanActivity_ViewBinding implements Unbinder {
  private BowsePlanActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the arrow.
   */
  private View view2131165351;

  @UiThread
  public BowsePlanActivity_ViewBinding(BowsePlanActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BowsePlanActivity_ViewBinding(final BowsePlanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.float_back, "field 'floatBack' and method 'submitClick'");
    target.floatBack = Utils.castView(view, R.id.float_back, "field 'floatBack'", ImageView.class);
    view2131165351 = view;
    // The debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    target.operatorName = Utils.findRequiredViewAsType(source, R.id.operator_name, "field 'operatorName'", TextView.class);
    target.planList = Utils.findRequiredViewAsType(source, R.id.plan_list, "field 'planList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BowsePlanActivity target = this.target;
    // Bindings can be cleared once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.floatBack = null;
    target.operatorName = null;
    target.planList = null;

    view2131165351.setOnClickListener(null);
    view2131165351 = null;
  }
}
