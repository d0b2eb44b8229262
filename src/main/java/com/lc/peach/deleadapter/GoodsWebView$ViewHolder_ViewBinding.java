/*
 * Binds the holder's single WebView field to the goods_webview id in the row, failing at
 * construction if that id is missing or not a WebView; unbind nulls the field and rejects a second
 * call.
 */
package com.lc.peach.deleadapter;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class GoodsWebView$ViewHolder_ViewBinding implements Unbinder {
  private GoodsWebView.ViewHolder target;

  public GoodsWebView$ViewHolder_ViewBinding(GoodsWebView.ViewHolder target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.goods_webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    GoodsWebView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    this.target = null;
  }
}
