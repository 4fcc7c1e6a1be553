/*
 * Binds TransparencyActivity's views by id, including the edHao and edPass inputs, the haoDelete
 * and passDelete icons and ten other clickable controls. Clicks on all twelve clickable views go
 * to the activity's single onClick(View), which must branch on the clicked view's id. Six further
 * fields are only looked up. Each clickable view is also stored here so unbind can remove its
 * listener after the eighteen activity fields are nulled. unbind may run only once, after the
 * constructor.
 */
package com.velteto.app.activity.four;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velteto.app.R;
import com.velteto.app.view.WaveView;

public class TransparencyActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind. Null means the bindings are already
   * cleared.
   */
  private TransparencyActivity target;

  /**
   * Twelve view fields mirror the twelve clickable widgets, so their listeners can be cleared
   * after the activity's own fields are nulled.
   */
  private View backView;

  private View zhuceView;

  private View zhuce1View;

  private View forgetPasswordView;

  private View haoDeleteView;

  private View passDeleteView;

  private View yinsiView;

  private View xieyiView;

  private View teLoginView;

  private View nsvLoginView;

  private View qqloginView;

  private View wxloginView;

  @UiThread
  public TransparencyActivity_ViewBinding(TransparencyActivity target) {
    // The content view must already be set, since every lookup below is required and searches from
    // the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransparencyActivity_ViewBinding(final TransparencyActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView throws IllegalStateException naming the field and method when the id
    // is missing, so layout edits fail at bind time.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView throws if the found view is not the stated class, for example if back were changed
    // to a LinearLayout.
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // Debounced: after a click, further clicks are dropped until the main thread re-enables them,
    // so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuce, "field 'zhuce' and method 'onClick'");
    target.zhuce = Utils.castView(view, R.id.zhuce, "field 'zhuce'", TextView.class);
    zhuceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuce1, "field 'zhuce1' and method 'onClick'");
    target.zhuce1 = Utils.castView(view, R.id.zhuce1, "field 'zhuce1'", TextView.class);
    zhuce1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'forgetPassword' and method 'onClick'");
    target.forgetPassword = Utils.castView(view, R.id.forget_password, "field 'forgetPassword'", TextView.class);
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hao_delete, "field 'haoDelete' and method 'onClick'");
    target.haoDelete = Utils.castView(view, R.id.hao_delete, "field 'haoDelete'", ImageView.class);
    haoDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // edHao and edPass get no listener from this binding.
    target.edHao = Utils.findRequiredViewAsType(source, R.id.ed_hao, "field 'edHao'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pass_delete, "field 'passDelete' and method 'onClick'");
    target.passDelete = Utils.castView(view, R.id.pass_delete, "field 'passDelete'", ImageView.class);
    passDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edPass = Utils.findRequiredViewAsType(source, R.id.ed_pass, "field 'edPass'", EditText.class);
    // yinsi, xieyi, teLogin and nsvLogin are all TextViews routed to the same onClick, so the
    // activity must branch on p0's id.
    view = Utils.findRequiredView(source, R.id.yinsi, "field 'yinsi' and method 'onClick'");
    target.yinsi = Utils.castView(view, R.id.yinsi, "field 'yinsi'", TextView.class);
    yinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onClick'");
    target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", TextView.class);
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.te_login, "field 'teLogin' and method 'onClick'");
    target.teLogin = Utils.castView(view, R.id.te_login, "field 'teLogin'", TextView.class);
    teLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nsv_login, "field 'nsvLogin' and method 'onClick'");
    target.nsvLogin = Utils.castView(view, R.id.nsv_login, "field 'nsvLogin'", TextView.class);
    nsvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookup order does not matter, because each call is an independent search of source.
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.qqlogin, "field 'qqlogin' and method 'onClick'");
    target.qqlogin = Utils.castView(view, R.id.qqlogin, "field 'qqlogin'", ImageView.class);
    qqloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxlogin, "field 'wxlogin' and method 'onClick'");
    target.wxlogin = Utils.castView(view, R.id.wxlogin, "field 'wxlogin'", ImageView.class);
    wxloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // WaveView is an app view. Binding fails here if the layout's wave element has another type.
    target.wave = Utils.findRequiredViewAsType(source, R.id.wave, "field 'wave'", WaveView.class);
    target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", TextView.class);
    target.toubu = Utils.findRequiredViewAsType(source, R.id.toubu, "field 'toubu'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransparencyActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eighteen fields are nulled, so the activity must not touch them after unbind.
    target.back = null;
    target.zhuce = null;
    target.zhuce1 = null;
    target.forgetPassword = null;
    target.haoDelete = null;
    target.edHao = null;
    target.passDelete = null;
    target.edPass = null;
    target.yinsi = null;
    target.xieyi = null;
    target.teLogin = null;
    target.nsvLogin = null;
    target.tou = null;
    target.qqlogin = null;
    target.wxlogin = null;
    target.wave = null;
    target.setting = null;
    target.toubu = null;

    // Clearing each listener drops the anonymous class that captures the activity.
    backView.setOnClickListener(null);
    backView = null;
    zhuceView.setOnClickListener(null);
    zhuceView = null;
    zhuce1View.setOnClickListener(null);
    zhuce1View = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    haoDeleteView.setOnClickListener(null);
    haoDeleteView = null;
    passDeleteView.setOnClickListener(null);
    passDeleteView = null;
    yinsiView.setOnClickListener(null);
    yinsiView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    teLoginView.setOnClickListener(null);
    teLoginView = null;
    nsvLoginView.setOnClickListener(null);
    nsvLoginView = null;
    qqloginView.setOnClickListener(null);
    qqloginView = null;
    wxloginView.setOnClickListener(null);
    wxloginView = null;
  }
}
