/*
 * ButterKnife binder for SetActivity. The constructor finds each required view by id in the source
 * view, casts it and stores it in SetActivity's fields, and gives seven of them a debounced click
 * listener that forwards to target.onClick. Those seven views are also kept here so unbind can
 * detach their listeners. unbind clears every target field and listener, and may run only once.
 */
package com.velteto.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velteto.app.R;
import com.velteto.app.view.SwitchButton;
import com.velteto.app.view.WaveView;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SetActivity target;

  /**
   * Views that got click listeners, kept so unbind can remove those listeners; the other bound
   * views need no such reference.
   */
  private View versionView;
  private View qingliView;
  private View aboutUsView;
  private View agreeementView;
  private View privacyView;
  private View shareView;
  private View backView;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    // Reused for each view that both fills a field and gets a click handler.
    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type; the string is used only in that message.
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", TextView.class);
    target.toubu = Utils.findRequiredViewAsType(source, R.id.toubu, "field 'toubu'", RelativeLayout.class);
    target.anzhuang = Utils.findRequiredViewAsType(source, R.id.anzhuang, "field 'anzhuang'", SwitchButton.class);
    target.zhazha = Utils.findRequiredViewAsType(source, R.id.zhazha, "field 'zhazha'", TextView.class);
    target.wangluo = Utils.findRequiredViewAsType(source, R.id.wangluo, "field 'wangluo'", SwitchButton.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", SwitchButton.class);
    // Lookup and cast are split here because the uncast View is also needed for the listener and
    // the versionView field.
    view = Utils.findRequiredView(source, R.id.version, "field 'version' and method 'onClick'");
    target.version = Utils.castView(view, R.id.version, "field 'version'", RelativeLayout.class);
    versionView = view;
    // ButterKnife's debouncing listener ignores clicks that come in quick succession, so one tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven handlers call the same target.onClick with the clicked view, so that method
        // has to tell them apart by id.
        target.onClick(p0);
      }
    });
    target.tuichu = Utils.findRequiredViewAsType(source, R.id.tuichu, "field 'tuichu'", RelativeLayout.class);
    target.wave = Utils.findRequiredViewAsType(source, R.id.wave, "field 'wave'", WaveView.class);
    view = Utils.findRequiredView(source, R.id.qingli, "field 'qingli' and method 'onClick'");
    target.qingli = Utils.castView(view, R.id.qingli, "field 'qingli'", RelativeLayout.class);
    qingliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "field 'aboutUs' and method 'onClick'");
    target.aboutUs = Utils.castView(view, R.id.about_us, "field 'aboutUs'", RelativeLayout.class);
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreeement, "field 'agreeement' and method 'onClick'");
    target.agreeement = Utils.castView(view, R.id.agreeement, "field 'agreeement'", RelativeLayout.class);
    agreeementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "field 'privacy' and method 'onClick'");
    target.privacy = Utils.castView(view, R.id.privacy, "field 'privacy'", RelativeLayout.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", RelativeLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banben = Utils.findRequiredViewAsType(source, R.id.banben, "field 'banben'", TextView.class);
    target.news = Utils.findRequiredViewAsType(source, R.id.news, "field 'news'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any repeated call.
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbind.
    target.tou = null;
    target.setting = null;
    target.toubu = null;
    target.anzhuang = null;
    target.zhazha = null;
    target.wangluo = null;
    target.delete = null;
    target.version = null;
    target.tuichu = null;
    target.wave = null;
    target.qingli = null;
    target.aboutUs = null;
    target.agreeement = null;
    target.privacy = null;
    target.share = null;
    target.back = null;
    target.banben = null;
    target.news = null;

    // Removing each listener breaks the link from the view through the listener to the activity,
    // even if the view outlives it.
    versionView.setOnClickListener(null);
    versionView = null;
    qingliView.setOnClickListener(null);
    qingliView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    agreeementView.setOnClickListener(null);
    agreeementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
