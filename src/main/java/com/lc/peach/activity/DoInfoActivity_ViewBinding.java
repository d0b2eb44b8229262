/*
 * Binds the DoInfoActivity profile-form views by id and routes clicks on eleven of them to the
 * activity's single OnClick handler through debounced listeners. The constructor does every lookup
 * and listener setup at once. unbind reverses this: it nulls the activity's view fields and
 * detaches each listener through the View references kept in this class. The binding holds the
 * activity only between construction and unbind, and unbind can run only once.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;

public class DoInfoActivity_ViewBinding implements Unbinder {
  private DoInfoActivity target;

  /**
   * Clickable views are kept here as well as on the activity because tv_sure has no activity
   * field, and unbind needs every clickable view to remove its listener.
   */
  private View sexTvClickable;
  private View birthTvClickable;
  private View educationTvClickable;
  private View incomeTvClickable;
  private View houseTvClickable;
  private View carTvClickable;
  private View homeTvClickable;
  private View companyTvClickable;
  private View marryTvClickable;
  private View ivJiantouClickable;
  private View sureClickable;

  /**
   * Uses the window's decor view as the root, so the lookups only succeed once the activity's
   * content view contains these ids.
   */
  public DoInfoActivity_ViewBinding(DoInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it and call the activity
   * directly.
   */
  public DoInfoActivity_ViewBinding(final DoInfoActivity target, View source) {
    this.target = target;

    View view;
    target.picRv = Utils.findRequiredViewAsType(source, R.id.pic_rv, "field 'picRv'", RecyclerView.class);
    target.headerIv = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'headerIv'", ImageView.class);
    target.nameEd = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'nameEd'", EditText.class);
    target.nickEd = Utils.findRequiredViewAsType(source, R.id.ed_nick, "field 'nickEd'", EditText.class);
    // A view that is both a field and a click source is found untyped and then cast, so one lookup
    // serves the field, the kept reference and the listener. The description string names both
    // uses in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'sexTv' and method 'OnClick'");
    target.sexTv = Utils.castView(view, R.id.tv_sex, "field 'sexTv'", TextView.class);
    sexTvClickable = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a fast
    // double tap calls OnClick once. The clicked view is passed through so the shared handler
    // receives the source of the click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birth, "field 'birthTv' and method 'OnClick'");
    target.birthTv = Utils.castView(view, R.id.tv_birth, "field 'birthTv'", TextView.class);
    birthTvClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // ageEd and heightEd are looked up as TextView rather than EditText and get no click listener.
    target.ageEd = Utils.findRequiredViewAsType(source, R.id.ed_age, "field 'ageEd'", TextView.class);
    target.heightEd = Utils.findRequiredViewAsType(source, R.id.ed_height, "field 'heightEd'", TextView.class);
    target.wxEd = Utils.findRequiredViewAsType(source, R.id.ed_wx, "field 'wxEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_education, "field 'educationTv' and method 'OnClick'");
    target.educationTv = Utils.castView(view, R.id.tv_education, "field 'educationTv'", TextView.class);
    educationTvClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_income, "field 'incomeTv' and method 'OnClick'");
    target.incomeTv = Utils.castView(view, R.id.tv_income, "field 'incomeTv'", TextView.class);
    incomeTvClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_house, "field 'houseTv' and method 'OnClick'");
    target.houseTv = Utils.castView(view, R.id.tv_house, "field 'houseTv'", TextView.class);
    houseTvClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car, "field 'carTv' and method 'OnClick'");
    target.carTv = Utils.castView(view, R.id.tv_car, "field 'carTv'", TextView.class);
    carTvClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'homeTv' and method 'OnClick'");
    target.homeTv = Utils.castView(view, R.id.tv_home, "field 'homeTv'", TextView.class);
    homeTvClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'companyTv' and method 'OnClick'");
    target.companyTv = Utils.castView(view, R.id.tv_company, "field 'companyTv'", TextView.class);
    companyTvClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.familyEd = Utils.findRequiredViewAsType(source, R.id.ed_family, "field 'familyEd'", EditText.class);
    target.otherEd = Utils.findRequiredViewAsType(source, R.id.ed_other, "field 'otherEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_married, "field 'marryTv' and method 'OnClick'");
    target.marryTv = Utils.castView(view, R.id.tv_married, "field 'marryTv'", TextView.class);
    marryTvClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.jiaoyouEd = Utils.findRequiredViewAsType(source, R.id.ed_jiaoyou, "field 'jiaoyouEd'", EditText.class);
    // The arrow image is the only clickable that is cast to ImageView rather than TextView.
    view = Utils.findRequiredView(source, R.id.iv_jiantou, "field 'ivJiantou' and method 'OnClick'");
    target.ivJiantou = Utils.castView(view, R.id.iv_jiantou, "field 'ivJiantou'", ImageView.class);
    ivJiantouClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tv_sure gets a listener but no activity field, so sureClickable is the only reference unbind
    // has to it.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'OnClick'");
    sureClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoInfoActivity target = this.target;
    // Clearing this.target before anything else makes a second unbind throw here, rather than fail
    // on the already-nulled clickable references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's references are dropped; the views themselves are not changed by these
    // assignments.
    target.picRv = null;
    target.headerIv = null;
    target.nameEd = null;
    target.nickEd = null;
    target.sexTv = null;
    target.birthTv = null;
    target.ageEd = null;
    target.heightEd = null;
    target.wxEd = null;
    target.educationTv = null;
    target.incomeTv = null;
    target.houseTv = null;
    target.carTv = null;
    target.homeTv = null;
    target.companyTv = null;
    target.familyEd = null;
    target.otherEd = null;
    target.marryTv = null;
    target.jiaoyouEd = null;
    target.ivJiantou = null;

    // Listeners are removed through the kept views because each anonymous listener holds the
    // activity. A view that outlived the activity would otherwise keep it reachable.
    sexTvClickable.setOnClickListener(null);
    sexTvClickable = null;
    birthTvClickable.setOnClickListener(null);
    birthTvClickable = null;
    educationTvClickable.setOnClickListener(null);
    educationTvClickable = null;
    incomeTvClickable.setOnClickListener(null);
    incomeTvClickable = null;
    houseTvClickable.setOnClickListener(null);
    houseTvClickable = null;
    carTvClickable.setOnClickListener(null);
    carTvClickable = null;
    homeTvClickable.setOnClickListener(null);
    homeTvClickable = null;
    companyTvClickable.setOnClickListener(null);
    companyTvClickable = null;
    marryTvClickable.setOnClickListener(null);
    marryTvClickable = null;
    ivJiantouClickable.setOnClickListener(null);
    ivJiantouClickable = null;
    sureClickable.setOnClickListener(null);
    sureClickable = null;
  }
}
