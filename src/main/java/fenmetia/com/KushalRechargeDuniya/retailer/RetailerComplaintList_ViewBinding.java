/*
 * Connects RetailerComplaintList's views to its fields: the back and refresh images, the recycler
 * list and the empty-state text. Clicks on the two images go through debounced listeners to the
 * activity's onClick, which tells them apart by view id. The clickable views are kept here so that
 * unbind can remove their listeners; unbind also clears each bound field and may be called only
 * once.
 */
package fenmetia.com.KushalRechargeDuniya.retailer;

import fenmetia.com.KushalRechargeDuniya.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RetailerComplaintList_ViewBinding implements Unbinder {
  private RetailerComplaintList target;

  private View floatBackView;

  private View refreshHistoryView;

  @UiThread
  public RetailerComplaintList_ViewBinding(RetailerComplaintList target) {
    // Searches the activity's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetailerComplaintList_ViewBinding(final RetailerComplaintList target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this description, when the layout lacks the id, so a missing
    // view shows up at bind time instead of as a later null.
    view = Utils.findRequiredView(source, R.id.float_back, "field 'floatBack' and method 'onClick'");
    target.floatBack = Utils.castView(view, R.id.float_back, "field 'floatBack'", ImageView.class);
    floatBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The recycler view and the no-data text are not clickable, so only their fields are set and
    // no view reference is kept for unbind.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refresh_history, "field 'refreshHistory' and method 'onClick'");
    target.refreshHistory = Utils.castView(view, R.id.refresh_history, "field 'refreshHistory'", ImageView.class);
    refreshHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailerComplaintList target = this.target;
    // Calling unbind a second time ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.floatBack = null;
    target.recyclerView = null;
    target.noData = null;
    target.refreshHistory = null;

    // Removing the listeners drops the views' references to the activity's onClick.
    floatBackView.setOnClickListener(null);
    floatBackView = null;
    refreshHistoryView.setOnClickListener(null);
    refreshHistoryView = null;
  }
}
