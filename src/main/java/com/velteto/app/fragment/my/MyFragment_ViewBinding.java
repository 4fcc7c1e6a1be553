/*
 * Binds MyFragment's views and routes clicks on qiandao, setting, weidenglu and me_core to its
 * onClick. The constructor looks each view up by id and assigns it to the matching fragment field.
 * For those four views it also keeps the view in a field and attaches a DebouncingOnClickListener
 * that forwards to target.onClick. unbind nulls every fragment field, detaches the four listeners
 * and drops the target, so a second call throws IllegalStateException.
 */
package com.velteto.app.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velteto.app.R;
import com.velteto.app.view.MyGridView;
import com.velteto.app.view.WaveView;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Kept apart from the fragment's fields, because unbind nulls those fields before it removes the
   * click listeners.
   */
  private View qiandaoView;
  private View settingView;
  private View weidengluView;
  private View meCoreView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    View view;
    // Lookup and cast are done in two steps so the view can be kept for a listener, and the
    // message names both the field and the method in case the view is missing or of the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.qiandao, "field 'qiandao' and method 'onClick'");
    target.qiandao = Utils.castView(view, R.id.qiandao, "field 'qiandao'", LinearLayout.class);
    qiandaoView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before its posted re-enable
    // runs, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onClick'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", TextView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wave = Utils.findRequiredViewAsType(source, R.id.wave, "field 'wave'", WaveView.class);
    target.toubu = Utils.findRequiredViewAsType(source, R.id.toubu, "field 'toubu'", RelativeLayout.class);
    target.touxiang = Utils.findRequiredViewAsType(source, R.id.touxiang, "field 'touxiang'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.weidenglu, "field 'weidenglu' and method 'onClick'");
    target.weidenglu = Utils.castView(view, R.id.weidenglu, "field 'weidenglu'", RelativeLayout.class);
    weidengluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.yidenglu = Utils.findRequiredViewAsType(source, R.id.yidenglu, "field 'yidenglu'", RelativeLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.ptb = Utils.findRequiredViewAsType(source, R.id.ptb, "field 'ptb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_core, "field 'meCore' and method 'onClick'");
    target.meCore = Utils.castView(view, R.id.me_core, "field 'meCore'", LinearLayout.class);
    meCoreView = view;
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
    MyFragment target = this.target;
    // Clearing target first makes any later unbind call fail here instead of nulling fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridview = null;
    target.tou = null;
    target.qiandao = null;
    target.setting = null;
    target.wave = null;
    target.toubu = null;
    target.touxiang = null;
    target.weidenglu = null;
    target.yidenglu = null;
    target.icon = null;
    target.nickName = null;
    target.ptb = null;
    target.meCore = null;

    // Removing each listener stops the views from calling onClick on the fragment after unbinding,
    // and nulling the saved references releases the views.
    qiandaoView.setOnClickListener(null);
    qiandaoView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    weidengluView.setOnClickListener(null);
    weidengluView = null;
    meCoreView.setOnClickListener(null);
    meCoreView = null;
  }
}
