/*
 * Binds the search result screen's views by id into SearchResultActivity fields and attaches click
 * handlers to six of them: reset, confirm and the multiple, volume, price and screen tabs, all
 * forwarding to the activity's single onClick. Each of those six views is also kept in a private
 * field so unbind can remove its listener. unbind nulls every bound field of the activity, then
 * detaches the six listeners; calling it twice throws IllegalStateException.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.lc.peach.view.BezierAnim;
import com.lc.peach.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by the first unbind; a null value marks bindings as
     * already released.
     */
    private SearchResultActivity target;

    /**
     * Kept only so unbind can clear the click listener on the reset view; the other five view
     * fields below serve the same purpose for their views.
     */
    private View resetView;
    private View confirmView;
    private View multipleView;
    private View volumeView;
    private View priceView;
    private View screenView;

    public SearchResultActivity_ViewBinding(SearchResultActivity target) {
        // Searches from the window's decor view, so every id below must exist in the activity's
        // inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners can call its onClick; each listener holds it
     * until unbind removes the listener.
     */
    public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: found once, cast into the activity field, stored for
        // unbind, then given a listener.
        View view;
        target.mTitleKeyword = Utils.findRequiredViewAsType(source, R.id.title_keyword, "field 'mTitleKeyword'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.search_resault_recyclerview, "field 'recyclerView'", MyRecyclerview.class);
        target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_resault_right_rl, "field 'rightRecyclerView'", RecyclerView.class);
        target.rightView = Utils.findRequiredViewAsType(source, R.id.search_resault_right, "field 'rightView'", LinearLayout.class);
        // findRequiredView throws if the id is absent, with a message naming the field and its
        // onClick method; castView then throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.search_resault_right_reset, "field 'reset' and method 'onClick'");
        target.reset = Utils.castView(view, R.id.search_resault_right_reset, "field 'reset'", TextView.class);
        resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_resault_right_confirm, "field 'confirm' and method 'onClick'");
        target.confirm = Utils.castView(view, R.id.search_resault_right_confirm, "field 'confirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_resault_tab_multiple, "field 'multiple' and method 'onClick'");
        target.multiple = Utils.castView(view, R.id.search_resault_tab_multiple, "field 'multiple'", LinearLayout.class);
        multipleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_resault_tab_volume, "field 'volume' and method 'onClick'");
        target.volume = Utils.castView(view, R.id.search_resault_tab_volume, "field 'volume'", LinearLayout.class);
        volumeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The click target is the whole price layout; priceImage is bound separately below with no
        // listener of its own.
        view = Utils.findRequiredView(source, R.id.search_resault_tab_price_layout, "field 'price' and method 'onClick'");
        target.price = Utils.castView(view, R.id.search_resault_tab_price_layout, "field 'price'", LinearLayout.class);
        priceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.priceImage = Utils.findRequiredViewAsType(source, R.id.search_resault_tab_price_image, "field 'priceImage'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.search_resault_tab_screen, "field 'screen' and method 'onClick'");
        target.screen = Utils.castView(view, R.id.search_resault_tab_screen, "field 'screen'", LinearLayout.class);
        screenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on the views are only bound, with no listeners; any behavior for them is set
        // up outside this binding.
        target.addcar = Utils.findRequiredViewAsType(source, R.id.search_resault_addcar, "field 'addcar'", RelativeLayout.class);
        target.addcarImage = Utils.findRequiredViewAsType(source, R.id.search_resault_addcarimagview, "field 'addcarImage'", ImageView.class);
        target.gotop = Utils.findRequiredViewAsType(source, R.id.search_resault_gotop, "field 'gotop'", ImageView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.search_resault_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.carNumber = Utils.findRequiredViewAsType(source, R.id.search_resault_carnumber, "field 'carNumber'", TextView.class);
        // The drawer is looked up by main_drawer_layout, so that id must be present in this
        // screen's layout as well.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.main_drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.vg = Utils.findRequiredViewAsType(source, R.id.search_resault_vg, "field 'vg'", BezierAnim.class);
        target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
        target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.rlTag = Utils.findRequiredViewAsType(source, R.id.rl_tag, "field 'rlTag'", RelativeLayout.class);
        target.titleH = Utils.findRequiredViewAsType(source, R.id.title_bar_high, "field 'titleH'", FrameLayout.class);
    }

    /**
     * Nulls all 23 bound fields first, then detaches the six listeners.
     */
    @Override
    public void unbind() {
        SearchResultActivity target = this.target;
        // The first call clears target, so any later call fails here before touching the already
        // nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleKeyword = null;
        target.recyclerView = null;
        target.rightRecyclerView = null;
        target.rightView = null;
        target.reset = null;
        target.confirm = null;
        target.multiple = null;
        target.volume = null;
        target.price = null;
        target.priceImage = null;
        target.screen = null;
        target.addcar = null;
        target.addcarImage = null;
        target.gotop = null;
        target.smartRefreshLayout = null;
        target.carNumber = null;
        target.drawerLayout = null;
        target.vg = null;
        target.rvTag = null;
        target.llMore = null;
        target.ivMore = null;
        target.rlTag = null;
        target.titleH = null;

        // Removing each listener releases its captured reference to the activity; the view field
        // is then cleared so the binding holds no views.
        resetView.setOnClickListener(null);
        resetView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        multipleView.setOnClickListener(null);
        multipleView = null;
        volumeView.setOnClickListener(null);
        volumeView = null;
        priceView.setOnClickListener(null);
        priceView = null;
        screenView.setOnClickListener(null);
        screenView = null;
    }
}
