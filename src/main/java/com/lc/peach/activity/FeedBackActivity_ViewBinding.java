/*
 * Wires a FeedBackActivity to its layout. Seven views are looked up by id into the activity's
 * fields. The three category tabs and the submit button get debounced listeners that all call the
 * activity's single onClick, which tells them apart by view id. Those four views are also held
 * here so that unbind can detach their listeners. unbind sets the activity's fields to null as
 * well and throws if it is called a second time.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.MyRecyclerview;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View view7f0904bb;

  private View view7f0904b7;

  private View view7f0904b6;

  private View view7f0904ba;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    // FeedBackActivity binds in initView, which onCreate calls right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing id or a wrong view type points
    // at the binding that needs this view.
    view = Utils.findRequiredView(source, R.id.feed_suggestion, "field 'mFeedSuggestion' and method 'onClick'");
    target.mFeedSuggestion = Utils.castView(view, R.id.feed_suggestion, "field 'mFeedSuggestion'", LinearLayout.class);
    view7f0904bb = view;
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // double tap on submit starts one upload rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.feed_consultation, "field 'mFeedConsultation' and method 'onClick'");
    target.mFeedConsultation = Utils.castView(view, R.id.feed_consultation, "field 'mFeedConsultation'", LinearLayout.class);
    view7f0904b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.feed_complaint, "field 'mFeedComplaint' and method 'onClick'");
    target.mFeedComplaint = Utils.castView(view, R.id.feed_complaint, "field 'mFeedComplaint'", LinearLayout.class);
    view7f0904b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // recyclerView, edit and phone only fill fields; they need no listener, so no reference to
    // them is kept here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.feed_rec, "field 'recyclerView'", MyRecyclerview.class);
    view = Utils.findRequiredView(source, R.id.feed_submit, "field 'mFeedSubmit' and method 'onClick'");
    target.mFeedSubmit = Utils.castView(view, R.id.feed_submit, "field 'mFeedSubmit'", TextView.class);
    view7f0904ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edit = Utils.findRequiredViewAsType(source, R.id.feed_ed, "field 'edit'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone_and_msm, "field 'phone'", EditText.class);
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of acting on null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFeedSuggestion = null;
    target.mFeedConsultation = null;
    target.mFeedComplaint = null;
    target.recyclerView = null;
    target.mFeedSubmit = null;
    target.edit = null;
    target.phone = null;

    // Each listener holds the activity, so it is removed from the view before the view reference
    // is dropped.
    view7f0904bb.setOnClickListener(null);
    view7f0904bb = null;
    view7f0904b7.setOnClickListener(null);
    view7f0904b7 = null;
    view7f0904b6.setOnClickListener(null);
    view7f0904b6 = null;
    view7f0904ba.setOnClickListener(null);
    view7f0904ba = null;
  }
}
