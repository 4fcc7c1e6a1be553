/*
 * A ButterKnife binding for the version-update dialog. It fills the dialog's fields for the
 * download speed, size, progress bar and download area. It wires the cancel and ok views to the
 * dialog's one onClick, which has to branch on the view it receives. unbind reverses all of this
 * and can run only once.
 */
package com.velteto.app.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velteto.app.R;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

public class VersionDialog_ViewBinding implements Unbinder {
  private VersionDialog target;

  private View cancelView;
  private View okView;

  @UiThread
  public VersionDialog_ViewBinding(VersionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionDialog_ViewBinding(final VersionDialog target, View source) {
    this.target = target;

    View view;
    target.spend = Utils.findRequiredViewAsType(source, R.id.spend, "field 'spend'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", RoundCornerProgressBar.class);
    target.downLayout = Utils.findRequiredViewAsType(source, R.id.down_layout, "field 'downLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    // The debouncing listener lets one click through, then drops repeats until the main thread
    // re-enables clicks, so a fast double tap on cancel or ok is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    okView = view;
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
    VersionDialog target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spend = null;
    target.size = null;
    target.progressbar = null;
    target.downLayout = null;
    target.cancel = null;
    target.ok = null;

    // Detaching the listeners removes the anonymous classes' references to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
