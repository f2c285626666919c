/*
 * Wires RetailerComplaintActivity's views to its fields and sends clicks on the back image and the
 * submit button to its Click method. The constructor looks up each view by id inside a source
 * view, stores it on the activity, and keeps the two clickable views so that unbind can later
 * remove their listeners. unbind also nulls every bound field and may run only once.
 */
package fenmetia.com.KushalRechargeDuniya.retailer;

import fenmetia.com.KushalRechargeDuniya.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RetailerComplaintActivity_ViewBinding implements Unbinder {
  private RetailerComplaintActivity target;

  private View floatBackView;

  private View btnSubmitView;

  @UiThread
  public RetailerComplaintActivity_ViewBinding(RetailerComplaintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetailerComplaintActivity_ViewBinding(final RetailerComplaintActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout has no view with the id, so a
    // renamed or missing id fails at bind time instead of causing a later null.
    view = Utils.findRequiredView(source, R.id.float_back, "field 'floatBack' and method 'Click'");
    target.floatBack = Utils.castView(view, R.id.float_back, "field 'floatBack'", ImageView.class);
    floatBackView = view;
    // The debounced listener forwards to Click, which must tell the back and submit views apart by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.etQwuey = Utils.findRequiredViewAsType(source, R.id.et_qwuey, "field 'etQwuey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'Click'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", AppCompatButton.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailerComplaintActivity target = this.target;
    // A second unbind fails here rather than silently nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.floatBack = null;
    target.etAmount = null;
    target.etQwuey = null;
    target.btnSubmit = null;

    // Detaching the listeners drops their references to the activity held by the views.
    floatBackView.setOnClickListener(null);
    floatBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
