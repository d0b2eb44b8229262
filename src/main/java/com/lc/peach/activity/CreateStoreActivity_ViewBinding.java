/*
 * Binds CreateStoreActivity's form views by looking up each required id under a root view and
 * casting it to the field's type. Five views, the category row, area row, ckxq link, create button
 * and fwxy link, get debouncing listeners that all call the activity's one onClick, which switches
 * on the view id. Those five views are also held in this object's fields so unbind can detach
 * their listeners. unbind clears the activity's fields and those listeners, and it may run only
 * once.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.MyPassWord;

public class CreateStoreActivity_ViewBinding implements Unbinder {
  private CreateStoreActivity target;

  /**
   * The create_store_mainproject row, kept so unbind can remove its listener.
   */
  private View view2131296608;

  /**
   * The create_store_area row, kept for listener removal.
   */
  private View view2131296611;

  /**
   * The create_store_ckxq link, kept for listener removal.
   */
  private View view2131296609;

  /**
   * The create_store_create button, kept for listener removal.
   */
  private View view2131296610;

  /**
   * The create_store_fwxy link, kept for listener removal.
   */
  private View view2131296607;

  public CreateStoreActivity_ViewBinding(CreateStoreActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public CreateStoreActivity_ViewBinding(final CreateStoreActivity target, View source) {
    this.target = target;

    View view;
    target.mCreateStoreName = Utils.findRequiredViewAsType(source, R.id.create_store_name, "field 'mCreateStoreName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.create_store_mainproject, "field 'mCreateStoreMainproject' and method 'onClick'");
    target.mCreateStoreMainproject = Utils.castView(view, R.id.create_store_mainproject, "field 'mCreateStoreMainproject'", RelativeLayout.class);
    view2131296608 = view;
    // Debouncing keeps a quick double tap from opening two pickers or sending two create requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_store_area, "field 'mCreateStoreArea' and method 'onClick'");
    target.mCreateStoreArea = Utils.castView(view, R.id.create_store_area, "field 'mCreateStoreArea'", RelativeLayout.class);
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCreateStoreAddress = Utils.findRequiredViewAsType(source, R.id.create_store_address, "field 'mCreateStoreAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.create_store_ckxq, "field 'mCreateStoreCkxq' and method 'onClick'");
    target.mCreateStoreCkxq = Utils.castView(view, R.id.create_store_ckxq, "field 'mCreateStoreCkxq'", TextView.class);
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_store_create, "field 'mCreateStoreCreate' and method 'onClick'");
    target.mCreateStoreCreate = Utils.castView(view, R.id.create_store_create, "field 'mCreateStoreCreate'", TextView.class);
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_store_fwxy, "field 'mCreateStoreFwxy' and method 'onClick'");
    target.mCreateStoreFwxy = Utils.castView(view, R.id.create_store_fwxy, "field 'mCreateStoreFwxy'", TextView.class);
    view2131296607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound without click listeners; the activity sets the hotline row's own
    // listener in initView.
    target.rl_create_store_phone = Utils.findRequiredViewAsType(source, R.id.create_store_phone, "field 'rl_create_store_phone'", RelativeLayout.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_hot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tv_hot'", TextView.class);
    target.ll_hot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'll_hot'", RelativeLayout.class);
    target.myPasswordEt = Utils.findRequiredViewAsType(source, R.id.setpsw_ed_ma, "field 'myPasswordEt'", MyPassWord.class);
    target.storePasswordLayout = Utils.findRequiredViewAsType(source, R.id.create_store_password, "field 'storePasswordLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CreateStoreActivity target = this.target;
    // After the first unbind, target is null, so a repeat call throws here before any view is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCreateStoreName = null;
    target.mCreateStoreMainproject = null;
    target.mCreateStoreArea = null;
    target.mCreateStoreAddress = null;
    target.mCreateStoreCkxq = null;
    target.mCreateStoreCreate = null;
    target.mCreateStoreFwxy = null;
    target.rl_create_store_phone = null;
    target.tv_phone = null;
    target.tv_hot = null;
    target.ll_hot = null;
    target.myPasswordEt = null;
    target.storePasswordLayout = null;

    // Each listener is detached before its reference is dropped, so the views no longer call into
    // the activity.
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131296607.setOnClickListener(null);
    view2131296607 = null;
  }
}
