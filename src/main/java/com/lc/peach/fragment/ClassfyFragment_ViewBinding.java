/*
 * Binds ClassfyFragment's ten annotated views into its fields and forwards clicks on the QR,
 * search and message views to its onClick. It keeps those three views so that unbind can detach
 * their listeners. unbind clears the fields, then the listeners, and throws if it is called a
 * second time.
 */
package com.lc.peach.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class ClassfyFragment_ViewBinding implements Unbinder {
  private ClassfyFragment target;

  /**
   * Kept only so that unbind can still reach this view to remove its listener after the fragment's
   * fields are cleared.
   */
  private View qrClickedView;

  private View searchClickedView;

  private View messageClickedView;

  /**
   * Each id must exist in the layout and match its field's class. Otherwise findRequiredView or
   * castView throws IllegalStateException, with the quoted field description in the message.
   */
  public ClassfyFragment_ViewBinding(final ClassfyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.classfy_qr, "field 'mClassfyQr' and method 'onClick'");
    target.mClassfyQr = Utils.castView(view, R.id.classfy_qr, "field 'mClassfyQr'", RelativeLayout.class);
    qrClickedView = view;
    // All three listeners call the same onClick, which switches on the view id. The debouncing
    // base drops clicks that arrive before the main thread has handled the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.classfy_search, "field 'mClassfySearch' and method 'onClick'");
    target.mClassfySearch = Utils.castView(view, R.id.classfy_search, "field 'mClassfySearch'", LinearLayout.class);
    searchClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mClassfyItem2 = Utils.findRequiredViewAsType(source, R.id.classfy_item2, "field 'mClassfyItem2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.classfy_message, "field 'mClassfyMessage' and method 'onClick'");
    target.mClassfyMessage = Utils.castView(view, R.id.classfy_message, "field 'mClassfyMessage'", RelativeLayout.class);
    messageClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerviewItem1 = Utils.findRequiredViewAsType(source, R.id.classfy_item1, "field 'mRecyclerviewItem1'", RecyclerView.class);
    target.mRecyclerviewRight = Utils.findRequiredViewAsType(source, R.id.classfy_right_recycler, "field 'mRecyclerviewRight'", RecyclerView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.classfy_left_lstview, "field 'mListView'", RecyclerView.class);
    target.messageNumber = Utils.findRequiredViewAsType(source, R.id.classfy_message_number, "field 'messageNumber'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.classfy_item_sc, "field 'scrollView'", ScrollView.class);
    target.titleBarHigh9 = Utils.findRequiredViewAsType(source, R.id.title_bar_high9, "field 'titleBarHigh9'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ClassfyFragment target = this.target;
    // target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClassfyQr = null;
    target.mClassfySearch = null;
    target.mClassfyItem2 = null;
    target.mClassfyMessage = null;
    target.mRecyclerviewItem1 = null;
    target.mRecyclerviewRight = null;
    target.mListView = null;
    target.messageNumber = null;
    target.scrollView = null;
    target.titleBarHigh9 = null;

    // The listeners are removed after the fields are cleared; the ...ClickedView fields are what
    // still reach the views at this step.
    qrClickedView.setOnClickListener(null);
    qrClickedView = null;
    searchClickedView.setOnClickListener(null);
    searchClickedView = null;
    messageClickedView.setOnClickListener(null);
    messageClickedView = null;
  }
}
