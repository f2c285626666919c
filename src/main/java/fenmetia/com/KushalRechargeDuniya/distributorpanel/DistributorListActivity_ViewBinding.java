/*
 * Attaches the search field and the list of DistributorListActivity to the laid-out views; unbind
 * clears both, and no click handlers are set.
 */
package fenmetia.com.KushalRechargeDuniya.distributorpanel;

import fenmetia.com.KushalRechargeDuniya.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DistributorListActivity_ViewBinding implements Unbinder {
  private DistributorListActivity target;

  @UiThread
  public DistributorListActivity_ViewBinding(DistributorListActivity target) {
    // When only the activity is given, its decor view is the root searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributorListActivity_ViewBinding(DistributorListActivity target, View source) {
    this.target = target;

    // An absent id or a view of another type throws here, with the field named in the message.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributorListActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    // Clearing the fields drops the activity's references to its views.
    target.recycler = null;
  }
}
