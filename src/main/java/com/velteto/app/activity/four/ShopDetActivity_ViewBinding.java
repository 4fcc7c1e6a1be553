/*
 * Binds the item detail screen's views into ShopDetActivity's fields and routes clicks on seven
 * controls to its one onClick(View), which must tell them apart by view id. Nineteen fields are
 * assigned, and views without a click handler, back among them, are only looked up. Each clickable
 * view is kept in a field of this class so that unbind can detach its listener after the
 * activity's fields are cleared. The constructor runs before unbind, and unbind may run only once.
 */
package com.velteto.app.activity.four;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velteto.app.R;

public class ShopDetActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private ShopDetActivity target;

  /**
   * Each of the seven view fields keeps one clickable view, so its listener can be removed even
   * though the matching activity field is nulled first.
   */
  private View viewShangcheng;

  private View viewZhuce;

  private View viewDenglu;

  private View viewDuihuan;

  private View viewJian;

  private View viewJia;

  private View viewZiDuihuan;

  @UiThread
  public ShopDetActivity_ViewBinding(ShopDetActivity target) {
    // The decor view covers the whole window, so the activity's content view must be set before
    // this runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetActivity_ViewBinding(final ShopDetActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong widget type throws IllegalStateException whose message names the
    // field, so the failure happens at bind time.
    target.tou1 = Utils.findRequiredViewAsType(source, R.id.tou1, "field 'tou1'", ImageView.class);
    // back is only looked up. This binding does not route clicks on it to onClick.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.shopjifen = Utils.findRequiredViewAsType(source, R.id.shopjifen, "field 'shopjifen'", TextView.class);
    target.shopDet = Utils.findRequiredViewAsType(source, R.id.shop_det, "field 'shopDet'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    // Lookup and cast are split so the same view can both fill the typed field and receive the
    // listener.
    view = Utils.findRequiredView(source, R.id.duihuan, "field 'duihuan' and method 'onClick'");
    target.duihuan = Utils.castView(view, R.id.duihuan, "field 'duihuan'", TextView.class);
    viewDuihuan = view;
    // Debounced: further taps are ignored until the main thread re-enables clicks, so a double tap
    // triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // jian and jia share the same onClick. Only the view passed as p0 tells them apart.
    view = Utils.findRequiredView(source, R.id.jian, "field 'jian' and method 'onClick'");
    target.jian = Utils.castView(view, R.id.jian, "field 'jian'", TextView.class);
    viewJian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shu = Utils.findRequiredViewAsType(source, R.id.shu, "field 'shu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jia, "field 'jia' and method 'onClick'");
    target.jia = Utils.castView(view, R.id.jia, "field 'jia'", TextView.class);
    viewJia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuce, "field 'zhuce' and method 'onClick'");
    target.zhuce = Utils.castView(view, R.id.zhuce, "field 'zhuce'", TextView.class);
    viewZhuce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.denglu, "field 'denglu' and method 'onClick'");
    target.denglu = Utils.castView(view, R.id.denglu, "field 'denglu'", TextView.class);
    viewDenglu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shangcheng, "field 'shangcheng' and method 'onClick'");
    target.shangcheng = Utils.castView(view, R.id.shangcheng, "field 'shangcheng'", TextView.class);
    viewShangcheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.kefu = Utils.findRequiredViewAsType(source, R.id.kefu, "field 'kefu'", TextView.class);
    target.guize = Utils.findRequiredViewAsType(source, R.id.guize, "field 'guize'", TextView.class);
    target.keyongjifen = Utils.findRequiredViewAsType(source, R.id.keyongjifen, "field 'keyongjifen'", TextView.class);
    target.shuliang = Utils.findRequiredViewAsType(source, R.id.shuliang, "field 'shuliang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zi_duihuan, "field 'ziDuihuan' and method 'onClick'");
    target.ziDuihuan = Utils.castView(view, R.id.zi_duihuan, "field 'ziDuihuan'", TextView.class);
    viewZiDuihuan = view;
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
    ShopDetActivity target = this.target;
    // Throws on a second call, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before listeners are removed. The order does not matter, because the view
    // fields below hold their own references.
    target.tou1 = null;
    target.back = null;
    target.title = null;
    target.icon = null;
    target.shopjifen = null;
    target.shopDet = null;
    target.scrollview = null;
    target.duihuan = null;
    target.jian = null;
    target.shu = null;
    target.jia = null;
    target.zhuce = null;
    target.denglu = null;
    target.shangcheng = null;
    target.kefu = null;
    target.guize = null;
    target.keyongjifen = null;
    target.shuliang = null;
    target.ziDuihuan = null;

    // Clearing each listener drops the anonymous class that captures the activity.
    viewShangcheng.setOnClickListener(null);
    viewShangcheng = null;
    viewZhuce.setOnClickListener(null);
    viewZhuce = null;
    viewDenglu.setOnClickListener(null);
    viewDenglu = null;
    viewDuihuan.setOnClickListener(null);
    viewDuihuan = null;
    viewJian.setOnClickListener(null);
    viewJian = null;
    viewJia.setOnClickListener(null);
    viewJia = null;
    viewZiDuihuan.setOnClickListener(null);
    viewZiDuihuan = null;
  }
}
