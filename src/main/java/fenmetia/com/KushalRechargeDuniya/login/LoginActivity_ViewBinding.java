/*
 * Connects LoginActivity's annotated fields and its click handler to the views in the activity's
 * layout. The constructor finds each required view under the source view and casts it to the
 * field's type. For the five clickable views, it also keeps a reference and installs a
 * DebouncingOnClickListener that forwards to submitButtonClick. unbind reverses both steps and can
 * run only once.
 */
package fenmetia.com.KushalRechargeDuniya.login;

import fenmetia.com.KushalRechargeDuniya.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Keeps the target and the five clickable views so unbind can detach and release them.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131230949;

  private View view2131231279;

  private View view2131231004;

  private View view2131231159;

  private View view2131230950;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout; the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a wrong type makes the lookup fail; the description string names the field
    // in that error.
    target.etEmailMobile = Utils.findRequiredViewAsType(source, R.id.et_email_mobile, "field 'etEmailMobile'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // Clickable views are fetched as plain View, cast for the field and also stored, so unbind
    // later removes the listener from the same object.
    view = Utils.findRequiredView(source, R.id.img_view_password, "field 'imgViewPassword' and method 'submitButtonClick'");
    target.imgViewPassword = Utils.castView(view, R.id.img_view_password, "field 'imgViewPassword'", ImageView.class);
    view2131230949 = view;
    // The debouncing listener ignores repeated clicks that arrive before it re-enables itself,
    // which keeps a quick double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same method, which branches on the view id.
        target.submitButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_password, "field 'txtPassword' and method 'submitButtonClick'");
    target.txtPassword = Utils.castView(view, R.id.txt_password, "field 'txtPassword'", TextView.class);
    view2131231279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'submitButtonClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", AppCompatButton.class);
    view2131231004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up, "field 'signUp' and method 'submitButtonClick'");
    target.signUp = Utils.castView(view, R.id.sign_up, "field 'signUp'", TextView.class);
    view2131231159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_view_password_hide, "field 'imgViewPasswordHide' and method 'submitButtonClick'");
    target.imgViewPasswordHide = Utils.castView(view, R.id.img_view_password_hide, "field 'imgViewPasswordHide'", ImageView.class);
    view2131230950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitButtonClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every injected field so the activity no longer refers to these views.
    target.etEmailMobile = null;
    target.etPassword = null;
    target.imgViewPassword = null;
    target.txtPassword = null;
    target.loginBtn = null;
    target.signUp = null;
    target.imgViewPasswordHide = null;

    // Each listener is removed before its stored view is released, cutting the link from the view
    // back to target.
    view2131230949.setOnClickListener(null);
    view2131230949 = null;
    view2131231279.setOnClickListener(null);
    view2131231279 = null;
    view2131231004.setOnClickListener(null);
    view2131231004 = null;
    view2131231159.setOnClickListener(null);
    view2131231159 = null;
    view2131230950.setOnClickListener(null);
    view2131230950 = null;
  }
}
