/*
 * Connects Fragment_Selection's annotated view fields to the views in its inflated layout, and
 * detaches them again on unbind. The constructor looks up each id in source and checks its type,
 * so a missing view or a wrong type fails right away, with the field name in the error message.
 * unbind nulls every field and may run only once.
 */
package com.velteto.app.fragment.newhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velteto.app.R;
import com.youth.banner.Banner;

public class Fragment_Selection_ViewBinding implements Unbinder {
  private Fragment_Selection target;

  @UiThread
  public Fragment_Selection_ViewBinding(Fragment_Selection target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.linearLayout_yaoqing = Utils.findRequiredViewAsType(source, R.id.invite, "field 'linearLayout_yaoqing'", LinearLayout.class);
    target.linnearLayout_chongzhi = Utils.findRequiredViewAsType(source, R.id.recharge, "field 'linnearLayout_chongzhi'", LinearLayout.class);
    target.linnearLayout_fenlei = Utils.findRequiredViewAsType(source, R.id.sign, "field 'linnearLayout_fenlei'", LinearLayout.class);
    target.gridview_hot = Utils.findRequiredViewAsType(source, R.id.gridview_hot, "field 'gridview_hot'", GridView.class);
    target.listview_rec = Utils.findRequiredViewAsType(source, R.id.listview_rec, "field 'listview_rec'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Selection target = this.target;
    // A second unbind finds target already cleared and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means the fragment is no longer referenced from here even though the
    // fields are reset afterwards.
    this.target = null;

    target.banner = null;
    target.linearLayout_yaoqing = null;
    target.linnearLayout_chongzhi = null;
    target.linnearLayout_fenlei = null;
    target.gridview_hot = null;
    target.listview_rec = null;
  }
}
