/*
 * Binds LoginActivity's views: the edHao and edPass EditTexts, the haoDelete and passDelete icons,
 * teLogin, xieyi, yinsi, wxlogin, qqlogin, zhuce, zhuce1, forgetPassword and back, plus the header
 * views and a WaveView. All eleven clickable views send their clicks to the one onClick(View)
 * through debounced listeners, so the activity branches on the view it receives. Each clickable
 * view is also kept in its own field here so unbind can remove its listener. unbind nulls all
 * seventeen activity fields, then all eleven listeners, and may run only once.
 */
package com.velteto.app.activity.four;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.velteto.app.view.WaveView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velteto.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the check in unbind relies on this.
   */
  private LoginActivity target;

  /**
   * Each of these view fields mirrors one clickable view and exists only so unbind can call
   * setOnClickListener(null) on it.
   */
  private View viewTeLogin;
  private View viewHaoDelete;
  private View viewPassDelete;
  private View viewXieyi;
  private View viewYinsi;
  private View viewWxlogin;
  private View viewQqlogin;
  private View viewZhuce;
  private View viewZhuce1;
  private View viewForgetPassword;
  private View viewBack;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Lookups start at the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Bound first, so a missing or wrongly typed te_login view throws IllegalStateException before
    // any other field is set.
    view = Utils.findRequiredView(source, R.id.te_login, "field 'teLogin' and method 'onClick'");
    target.teLogin = Utils.castView(view, R.id.te_login, "field 'teLogin'", TextView.class);
    viewTeLogin = view;
    // Every listener in this constructor is a DebouncingOnClickListener, which drops a click that
    // arrives before the previous one has been handled on the main thread. Because that flag is
    // shared, near-simultaneous taps on teLogin and zhuce produce only one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hao_delete, "field 'haoDelete' and method 'onClick'");
    target.haoDelete = Utils.castView(view, R.id.hao_delete, "field 'haoDelete'", ImageView.class);
    viewHaoDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The EditText fields get no listener; the delete icons beside them are separate clickable
    // views.
    target.edHao = Utils.findRequiredViewAsType(source, R.id.ed_hao, "field 'edHao'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pass_delete, "field 'passDelete' and method 'onClick'");
    target.passDelete = Utils.castView(view, R.id.pass_delete, "field 'passDelete'", ImageView.class);
    viewPassDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edPass = Utils.findRequiredViewAsType(source, R.id.ed_pass, "field 'edPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onClick'");
    target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", TextView.class);
    viewXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsi, "field 'yinsi' and method 'onClick'");
    target.yinsi = Utils.castView(view, R.id.yinsi, "field 'yinsi'", TextView.class);
    viewYinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxlogin, "field 'wxlogin' and method 'onClick'");
    target.wxlogin = Utils.castView(view, R.id.wxlogin, "field 'wxlogin'", ImageView.class);
    viewWxlogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qqlogin, "field 'qqlogin' and method 'onClick'");
    target.qqlogin = Utils.castView(view, R.id.qqlogin, "field 'qqlogin'", ImageView.class);
    viewQqlogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // zhuce and zhuce1 are separate views with the same handler, so onClick sees different IDs for
    // them.
    view = Utils.findRequiredView(source, R.id.zhuce, "field 'zhuce' and method 'onClick'");
    target.zhuce = Utils.castView(view, R.id.zhuce, "field 'zhuce'", TextView.class);
    viewZhuce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuce1, "field 'zhuce1' and method 'onClick'");
    target.zhuce1 = Utils.castView(view, R.id.zhuce1, "field 'zhuce1'", TextView.class);
    viewZhuce1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'forgetPassword' and method 'onClick'");
    target.forgetPassword = Utils.castView(view, R.id.forget_password, "field 'forgetPassword'", TextView.class);
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back is the last clickable view bound, and like the others it goes to the shared onClick.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining four views only display content and get no listener.
    target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", TextView.class);
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.toubu = Utils.findRequiredViewAsType(source, R.id.toubu, "field 'toubu'", RelativeLayout.class);
    target.wave = Utils.findRequiredViewAsType(source, R.id.wave, "field 'wave'", WaveView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Throws on a repeated unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound.
    target.teLogin = null;
    target.haoDelete = null;
    target.edHao = null;
    target.passDelete = null;
    target.edPass = null;
    target.xieyi = null;
    target.yinsi = null;
    target.wxlogin = null;
    target.qqlogin = null;
    target.zhuce = null;
    target.zhuce1 = null;
    target.forgetPassword = null;
    target.back = null;
    target.setting = null;
    target.tou = null;
    target.toubu = null;
    target.wave = null;

    // Each listener is removed and its view reference dropped, which releases the anonymous
    // listeners that hold the activity.
    viewTeLogin.setOnClickListener(null);
    viewTeLogin = null;

    viewHaoDelete.setOnClickListener(null);
    viewHaoDelete = null;

    viewPassDelete.setOnClickListener(null);
    viewPassDelete = null;

    viewXieyi.setOnClickListener(null);
    viewXieyi = null;

    viewYinsi.setOnClickListener(null);
    viewYinsi = null;

    viewWxlogin.setOnClickListener(null);
    viewWxlogin = null;

    viewQqlogin.setOnClickListener(null);
    viewQqlogin = null;

    viewZhuce.setOnClickListener(null);
    viewZhuce = null;

    viewZhuce1.setOnClickListener(null);
    viewZhuce1 = null;

    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;

    // back's listener is removed last, matching its place in the binding order.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
