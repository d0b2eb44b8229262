/*
 * Connects UserInfoActivity's view fields to the views in its layout by resource id, and later
 * disconnects them. A constructor finds each view once and writes it straight into the activity's
 * package-visible fields. After that the activity uses those fields directly. unbind() reverses
 * the work by clearing the same fields. The only state shared between the two steps is the target
 * reference. Once it is nulled, the binding counts as spent, so construction and unbind must each
 * happen exactly once, in that order.
 */
package com.lc.peach.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.peach.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind() can reach the same activity. A null value means the bindings were already
     * cleared.
     */
    private UserInfoActivity target;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window. The activity's layout must already be set, or the lookups fail.
     */
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType call finds a view by id under source and casts it to the given
     * class. A missing id or a mismatched widget type throws IllegalStateException, and the quoted
     * field description names the culprit. The layout and these fields must therefore match one
     * for one.
     */
    public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
        target.msgLl = Utils.findRequiredViewAsType(source, R.id.msg_ll, "field 'msgLl'", LinearLayout.class);
        target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
        target.headerIv = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'headerIv'", ImageView.class);
        target.gradeTv = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'gradeTv'", TextView.class);
        target.idTv = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'idTv'", TextView.class);
        target.nickTv = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'nickTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
        target.nwxcodeTv = Utils.findRequiredViewAsType(source, R.id.tv_wx_code, "field 'nwxcodeTv'", TextView.class);
        target.ageTv = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'ageTv'", TextView.class);
        target.sexTv = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'sexTv'", TextView.class);
        target.educationTv = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'educationTv'", TextView.class);
        target.birthTv = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'birthTv'", TextView.class);

        // The remaining profile rows follow the same pattern. Each TextView field maps to exactly
        // one id, and every lookup is independent of the others, so their order does not matter.
        target.heightTv = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'heightTv'", TextView.class);
        target.marriedTv = Utils.findRequiredViewAsType(source, R.id.tv_married, "field 'marriedTv'", TextView.class);
        target.incomeTv = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'incomeTv'", TextView.class);
        target.houseTv = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'houseTv'", TextView.class);
        target.carTv = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'carTv'", TextView.class);
        target.workAddrTv = Utils.findRequiredViewAsType(source, R.id.tv_work_address, "field 'workAddrTv'", TextView.class);
        target.houseAddrTv = Utils.findRequiredViewAsType(source, R.id.tv_house_address, "field 'houseAddrTv'", TextView.class);
        target.familyTv = Utils.findRequiredViewAsType(source, R.id.tv_family, "field 'familyTv'", TextView.class);
        target.otherTv = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'otherTv'", TextView.class);

        // The message-state icon and its label are bound as two separate fields, with different
        // widget types, under different ids.
        target.IvMsgState = Utils.findRequiredViewAsType(source,R.id.iv_msg_state,"field 'IvMsgState'",ImageView.class) ;
        target.TvMsgState = Utils.findRequiredViewAsType(source,R.id.tv_msg_state,"field 'TvMsgState'",TextView.class) ;
        target.tvJiaoyou = Utils.findRequiredViewAsType(source,R.id.tv_jiaoyou,"field 'tvJiaoyou'",TextView.class) ;

        target.jyLl = Utils.findRequiredViewAsType(source,R.id.ll_jy,"field 'jyLl'",LinearLayout.class) ;
        // The class passed must be the layout's actual widget type. Replacing the list or the
        // refresh container in the layout with another type requires this line to change too.
        target.rv = Utils.findRequiredViewAsType(source,R.id.rv,"field 'rv'",RecyclerView.class) ;
        target.pull = Utils.findRequiredViewAsType(source,R.id.pull,"field 'pull'",SmartRefreshLayout.class) ;
        target.tvCopy = Utils.findRequiredViewAsType(source,R.id.tv_copy,"field 'tvCopy'",TextView.class) ;
    }

    @Override
    public void unbind() {
        // The field is nulled before anything else, so a second unbind() hits the guard and throws
        // instead of running again.
        UserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is cleared here, so the activity no longer holds
        // its views after unbinding. Adding a binding means adding a line in both places.
        target.banner = null;
        target.numberTv = null;
        target.msgLl = null;
        target.bottomLl = null;
        target.headerIv = null;
        target.gradeTv = null;
        target.idTv = null;
        target.nickTv = null;
        target.nameTv = null;
        target.nwxcodeTv = null;
        target.ageTv = null;
        target.sexTv = null;
        target.educationTv = null;
        target.birthTv = null;
        target.heightTv = null;
        target.marriedTv = null;

        target.incomeTv = null;
        target.houseTv = null;
        target.carTv = null;
        target.workAddrTv = null;
        target.houseAddrTv = null;
        target.familyTv = null;
        target.otherTv = null;
        target.IvMsgState = null ;
        target.TvMsgState = null ;
        target.tvJiaoyou = null ;
        target.jyLl = null ;
        target.rv = null ;
        target.pull = null ;
        target.tvCopy = null;

    }
}
