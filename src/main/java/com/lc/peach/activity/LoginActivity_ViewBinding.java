/*
 * Connects LoginActivity's view fields and its one click handler to the views of an inflated
 * layout, and undoes that wiring in unbind. The constructor looks up each id under the given root
 * view, casts it to the field's declared type and stores it on the activity. Eleven of the views
 * also get a debouncing click listener that forwards the clicked view to target.onViewClick, so
 * every click bound here lands in one method. unbind may run only once; afterwards the activity's
 * fields are null and the listeners are detached.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.AgreementView;
import com.lc.peach.view.MyPassWord;
import com.lc.peach.view.VisibleView;
import com.zcx.helper.view.AppGetVerification;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets this to null, and that is also how a
     * second unbind call is detected.
     */
    private LoginActivity target;

    /**
     * Each of these fields keeps one view that got a click listener below, so unbind can remove
     * that listener. Views bound only to fields, such as the text inputs, need no entry here.
     */
    private View view2131297200;
    private View view2131297212;
    private View view2131297015;
    private View view2131297018;
    private View view2131297211;
    private View view2131297210;
    private View view2131296710;
    private View view2131296712;
    private View view2131296711;
    private View view2131297224;
    private View view2131297585;

    /**
     * Binds against the whole window decor view, so every id below may sit anywhere in the
     * window's hierarchy. The activity's content view must already be set, or the lookups fail.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The lookups run in order. The first missing or wrongly typed view throws an
     * IllegalStateException whose message carries the quoted field and method names, and the
     * bindings made before it stay on the activity.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws instead of returning null when the id is absent, so the field
        // and the listener below can rely on a non-null view.
        view = Utils.findRequiredView(source, R.id.login_up_login, "field 'mLoginUpLogin' and method 'onViewClick'");
        // castView checks the same view against LinearLayout, so changing the element type in the
        // layout means changing the field's type too.
        target.mLoginUpLogin = Utils.castView(view, R.id.login_up_login, "field 'mLoginUpLogin'", LinearLayout.class);
        view2131297200 = view;
        // DebouncingOnClickListener drops a second click that arrives before handling of the first
        // has been re-enabled on the main thread, so a fast double tap calls onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_up_phone, "field 'mLoginUpPhone' and method 'onViewClick'");
        target.mLoginUpPhone = Utils.castView(view, R.id.login_up_phone, "field 'mLoginUpPhone'", LinearLayout.class);
        view2131297212 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // These views get no click handler, so findRequiredViewAsType does the lookup and the cast
        // in one step and nothing is kept for unbind.
        target.mLoginUsername = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'mLoginUsername'", RelativeLayout.class);
        target.mLoginNameZh = Utils.findRequiredViewAsType(source, R.id.login_name_zh, "field 'mLoginNameZh'", EditText.class);
        target.mLoginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'mLoginPassword'", RelativeLayout.class);
        target.mLoginNamePassword = Utils.findRequiredViewAsType(source, R.id.login_name_password, "field 'mLoginNamePassword'", MyPassWord.class);
        target.mLoginVisible = Utils.findRequiredViewAsType(source, R.id.login_name_visible, "field 'mLoginVisible'", VisibleView.class);
        target.mLoginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'mLoginPhone'", RelativeLayout.class);
        target.mLoginPhonePhone = Utils.findRequiredViewAsType(source, R.id.login_phone_phone, "field 'mLoginPhonePhone'", EditText.class);
        target.mLoginVer = Utils.findRequiredViewAsType(source, R.id.login_ver, "field 'mLoginVer'", RelativeLayout.class);
        target.mLoginPhoneVer = Utils.findRequiredViewAsType(source, R.id.login_phone_ver, "field 'mLoginPhoneVer'", EditText.class);
        // The verification-code button is both a field of type AppGetVerification and a click
        // source. onViewClick receives the clicked view, which lets it tell this button apart from
        // the other sources.
        view = Utils.findRequiredView(source, R.id.login_phone_getver, "field 'mLoginPhoneGetver' and method 'onViewClick'");
        target.mLoginPhoneGetver = Utils.castView(view, R.id.login_phone_getver, "field 'mLoginPhoneGetver'", AppGetVerification.class);
        view2131297015 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_login, "field 'mLoginLogin' and method 'onViewClick'");
        target.mLoginLogin = Utils.castView(view, R.id.login_login, "field 'mLoginLogin'", LinearLayout.class);
        view2131297018 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_tv_fashRegister, "field 'mLoginTvFashRegister' and method 'onViewClick'");
        target.mLoginTvFashRegister = Utils.castView(view, R.id.login_tv_fashRegister, "field 'mLoginTvFashRegister'", TextView.class);
        view2131297211 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_tv_forgetpasw, "field 'mLoginTvForgetpasw' and method 'onViewClick'");
        target.mLoginTvForgetpasw = Utils.castView(view, R.id.login_tv_forgetpasw, "field 'mLoginTvForgetpasw'", TextView.class);
        view2131297210 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_login_wx, "field 'mLoginLoginWx' and method 'onViewClick'");
        target.mLoginLoginWx = Utils.castView(view, R.id.login_login_wx, "field 'mLoginLoginWx'", ImageView.class);
        view2131296710 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_login_qq, "field 'mLoginLoginQq' and method 'onViewClick'");
        target.mLoginLoginQq = Utils.castView(view, R.id.login_login_qq, "field 'mLoginLoginQq'", ImageView.class);
        view2131296712 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_login_wb, "field 'mLoginLoginWb' and method 'onViewClick'");
        target.mLoginLoginWb = Utils.castView(view, R.id.login_login_wb, "field 'mLoginLoginWb'", ImageView.class);
        view2131296711 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.barHightView = Utils.findRequiredViewAsType(source, R.id.title_bar_high1, "field 'barHightView'", FrameLayout.class);
        target.agreementView = Utils.findRequiredViewAsType(source, R.id.register_agreen, "field 'agreementView'", AgreementView.class);
        // register_agreement and register_private are bound for their clicks only and have no
        // field on the activity, so the view is kept here just so unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.register_agreement, "method 'onViewClick'");
        view2131297224 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_private, "method 'onViewClick'");
        view2131297585 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared first, so a repeated unbind
        // throws instead of nulling the fields a second time.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to the view hierarchy. Code
        // that runs after unbind must not touch these fields.
        target.mLoginUpLogin = null;
        target.mLoginUpPhone = null;
        target.mLoginUsername = null;
        target.mLoginNameZh = null;
        target.mLoginPassword = null;
        target.mLoginNamePassword = null;
        target.mLoginVisible = null;
        target.mLoginPhone = null;
        target.mLoginPhonePhone = null;
        target.mLoginVer = null;
        target.mLoginPhoneVer = null;
        target.mLoginPhoneGetver = null;
        target.mLoginLogin = null;
        target.mLoginTvFashRegister = null;
        target.mLoginTvForgetpasw = null;
        target.mLoginLoginWx = null;
        target.mLoginLoginQq = null;
        target.mLoginLoginWb = null;
        target.barHightView = null;
        target.agreementView = null;

        // Each listener is an anonymous class holding the final target, so removing it breaks the
        // path from the views back to the activity. None of these views is null here, because the
        // constructor throws before storing a missing one.
        view2131297200.setOnClickListener(null);
        view2131297200 = null;
        view2131297212.setOnClickListener(null);
        view2131297212 = null;
        view2131297015.setOnClickListener(null);
        view2131297015 = null;
        view2131297018.setOnClickListener(null);
        view2131297018 = null;
        view2131297211.setOnClickListener(null);
        view2131297211 = null;
        view2131297210.setOnClickListener(null);
        view2131297210 = null;
        view2131296710.setOnClickListener(null);
        view2131296710 = null;
        view2131296712.setOnClickListener(null);
        view2131296712 = null;
        view2131296711.setOnClickListener(null);
        view2131296711 = null;
        view2131297224.setOnClickListener(null);
        view2131297224 = null;
        view2131297585.setOnClickListener(null);
        view2131297585 = null;
    }
}
