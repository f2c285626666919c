/*
 * Binds HistoryActivity's toolbar, list, empty-state text, fab and two image buttons by resource
 * id, and routes clicks on float_back and refresh_history to submitData. Only those two views are
 * kept in fields, so unbind can detach their listeners. unbind nulls the activity's six bound
 * fields and may run only once.
 */
package fenmetia.com.KushalRechargeDuniya.retailer;

import fenmetia.com.KushalRechargeDuniya.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  private View floatBackView;

  private View refreshHistoryView;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    // Searches the whole window from its decor view. setContentView must already have run, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    view = Utils.findRequiredView(source, R.id.float_back, "field 'floatBack' and method 'submitData'");
    target.floatBack = Utils.castView(view, R.id.float_back, "field 'floatBack'", ImageView.class);
    floatBackView = view;
    // Both listeners call the same submitData, which tells the views apart by id. The debouncing
    // wrapper drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitData(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_history, "field 'refreshHistory' and method 'submitData'");
    target.refreshHistory = Utils.castView(view, R.id.refresh_history, "field 'refreshHistory'", ImageView.class);
    refreshHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitData(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryActivity target = this.target;
    // A second unbind throws because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.noData = null;
    target.fab = null;
    target.floatBack = null;
    target.refreshHistory = null;

    // Removing the listeners releases the activity, which each anonymous listener had captured
    // through target.
    floatBackView.setOnClickListener(null);
    floatBackView = null;
    refreshHistoryView.setOnClickListener(null);
    refreshHistoryView = null;
  }
}
