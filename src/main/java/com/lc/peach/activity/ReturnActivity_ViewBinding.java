/*
 * Connects ReturnActivity to its layout: each required view is found by id, cast to its type and
 * assigned to the matching activity field, and the five views declared for onClick get a
 * debouncing listener that forwards the click to the activity's single handler. The
 * tracking-number and address rows, the picture list and the goods views are bound without
 * listeners. unbind clears the fields and listeners and works once per binder.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class ReturnActivity_ViewBinding implements Unbinder {
  private ReturnActivity target;

  /**
   * References to the five clickable views are kept so unbind can detach their listeners after the
   * activity fields are nulled.
   */
  private View returnKdzsjView;

  private View returnShView;

  private View returnKdgsView;

  private View returnShmdView;

  private View returnCommitView;

  public ReturnActivity_ViewBinding(ReturnActivity target) {
    // Uses the window decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnActivity_ViewBinding(final ReturnActivity target, View source) {
    this.target = target;

    View view;
    target.mReturnGoodiv = Utils.findRequiredViewAsType(source, R.id.return_goodiv, "field 'mReturnGoodiv'", ImageView.class);
    target.mReturnGoodtitle = Utils.findRequiredViewAsType(source, R.id.return_goodtitle, "field 'mReturnGoodtitle'", TextView.class);
    target.mReturnGoodattr = Utils.findRequiredViewAsType(source, R.id.return_goodattr, "field 'mReturnGoodattr'", TextView.class);
    target.mReturnGoodprice = Utils.findRequiredViewAsType(source, R.id.return_goodprice, "field 'mReturnGoodprice'", TextView.class);
    // Lookup and cast are split here because the same view is both stored in a field and given a
    // listener; the text naming the field and method is used in the error raised if the id is
    // missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.return_kdzsj, "field 'mReturnKdzsj' and method 'onClick'");
    target.mReturnKdzsj = Utils.castView(view, R.id.return_kdzsj, "field 'mReturnKdzsj'", TextView.class);
    returnKdzsjView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run onClick, and
    // the submit chain behind return_commit, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_sh, "field 'mReturnSh' and method 'onClick'");
    target.mReturnSh = Utils.castView(view, R.id.return_sh, "field 'mReturnSh'", TextView.class);
    returnShView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_kdgs, "field 'mReturnKdgs' and method 'onClick'");
    target.mReturnKdgs = Utils.castView(view, R.id.return_kdgs, "field 'mReturnKdgs'", RelativeLayout.class);
    returnKdgsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mReturnKddh = Utils.findRequiredViewAsType(source, R.id.return_kddh, "field 'mReturnKddh'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.return_shmd, "field 'mReturnShmd' and method 'onClick'");
    target.mReturnShmd = Utils.castView(view, R.id.return_shmd, "field 'mReturnShmd'", RelativeLayout.class);
    returnShmdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mReturnAddress = Utils.findRequiredViewAsType(source, R.id.return_address, "field 'mReturnAddress'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.return_rec, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.return_commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.return_commit, "field 'commit'", TextView.class);
    returnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReturnActivity target = this.target;
    // Throws on a second call, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReturnGoodiv = null;
    target.mReturnGoodtitle = null;
    target.mReturnGoodattr = null;
    target.mReturnGoodprice = null;
    target.mReturnKdzsj = null;
    target.mReturnSh = null;
    target.mReturnKdgs = null;
    target.mReturnKddh = null;
    target.mReturnShmd = null;
    target.mReturnAddress = null;
    target.recyclerView = null;
    target.commit = null;

    // Detaching the listeners releases the anonymous classes that capture the activity as target.
    returnKdzsjView.setOnClickListener(null);
    returnKdzsjView = null;
    returnShView.setOnClickListener(null);
    returnShView = null;
    returnKdgsView.setOnClickListener(null);
    returnKdgsView = null;
    returnShmdView.setOnClickListener(null);
    returnShmdView = null;
    returnCommitView.setOnClickListener(null);
    returnCommitView = null;
  }
}
