/*
 * Binds RedPocketGzDialog's cancel image, WebView, title and text views and scroll view, searching
 * the dialog's decor view unless another root is given. Clicks on the cancel image reach
 * target.onClick through the debouncing listener. Unbind nulls all five fields and removes that
 * listener, and a second unbind throws.
 */
package com.lc.peach.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class RedPocketGzDialog_ViewBinding implements Unbinder {
  private RedPocketGzDialog target;

  /**
   * The cancel image, kept so unbind can detach its click listener after the target is released.
   */
  private View view7f0a00bc;

  public RedPocketGzDialog_ViewBinding(RedPocketGzDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public RedPocketGzDialog_ViewBinding(final RedPocketGzDialog target, View source) {
    this.target = target;

    View view;
    // A single lookup serves the field and the onClick method, and castView throws if the view is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.gz_cancel, "field 'mGzCancel' and method 'onClick'");
    target.mGzCancel = Utils.castView(view, R.id.gz_cancel, "field 'mGzCancel'", ImageView.class);
    view7f0a00bc = view;
    // Debouncing drops a click that comes right after another one, so dismiss is not called twice
    // from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // These lookups are required, so the layout must contain all four ids even though the dialog
    // shows only the WebView or the scroll view.
    target.webView = Utils.findRequiredViewAsType(source, R.id.gz_webview, "field 'webView'", WebView.class);
    target.test = Utils.findRequiredViewAsType(source, R.id.gz_title, "field 'test'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.gz_tv, "field 'tv'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.gz_scroll, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    RedPocketGzDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGzCancel = null;
    target.webView = null;
    target.test = null;
    target.tv = null;
    target.scrollView = null;

    // The stored view is used here because the target's fields were already set to null above.
    view7f0a00bc.setOnClickListener(null);
    view7f0a00bc = null;
  }
}
