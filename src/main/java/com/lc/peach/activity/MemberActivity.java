/*
 * Shows the user's membership level, growth value and progress toward the next level, plus a list
 * of ranks. initView binds the views, sets up an empty MemberView list and pull-to-refresh, then
 * fires memberPost. Its callback fills the header and replaces the list on code 0. onEnd closes
 * the refresh state either way. Each pull-to-refresh runs the same request again.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.peach.R;
import com.lc.peach.conn.MemberPost;
import com.lc.peach.deleadapter.MemberView;
import com.lc.peach.entity.MemberInfo;
import com.lc.peach.view.MyRecyclerview;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

public class MemberActivity extends BaseActivity {

    @BindView(R.id.member_myavatar)
    RoundedImageView mMemberMyavatar;
    @BindView(R.id.member_mymember)
    TextView mMemberMy;
    @BindView(R.id.member_nextgrade)
    TextView mMemberNextgrade;
    @BindView(R.id.member_refreshLayout)
    SmartRefreshLayout mMemberRefreshLayout;
    @BindView(R.id.member_rec)
    MyRecyclerview recyclerview;
    @BindView(R.id.member_mylevel_tv)
    TextView mylevel_tv;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.member_nextlevel_iv)
    TextView nextlevel_iv;
    @BindView(R.id.rl_member)
    RelativeLayout rl_member;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * Shared request object. Its callback writes directly into the bound views, so it must only
     * run after ButterKnife.bind in initView.
     */
    private MemberPost memberPost = new MemberPost(new AsyCallBack<MemberInfo>() {
        @Override
        public void onSuccess(String toast, int what, MemberInfo info) throws Exception {
            // Only code 0 changes the screen. Any other code leaves the views as they were, while
            // onEnd still ends the refresh.
            if (info.getCode()==0){
                // Shown first on every response, so a later response that does have a next level
                // shows them again after an earlier one hid them.
                view_line.setVisibility(View.VISIBLE);
                rl.setVisibility(View.VISIBLE);
                GlideLoader.getInstance().get(info.getResult().getAvatar(), mMemberMyavatar, R.mipmap.my_default_big);
                //下一等级
                if (info.getResult().getNext().getMark()!=null){
                    nextlevel_iv.setText(info.getResult().getNext().getMark());
                }
                //本人等级
                mylevel_tv.setText(info.getResult().getNow().getMark()+info.getResult().getNow().getRank_name());
                //成长值
                mMemberMy.setText("我的成长值"+info.getResult().getGrowth_value());
                //距离下一等级需要多少成长值
                if (info.getResult().getNext().getMin_points()!=null){
                    // Remaining growth is the next level's minimum minus the current value. For
                    // example, "500" and 320 give "180". A non-numeric min_points makes parseInt
                    // throw.
                    mMemberNextgrade.setText("距下一等级还需"+(Integer.parseInt(info.getResult().getNext().getMin_points())-info.getResult().getGrowth_value())+"成长值,  提升成长值>");
                }
                // Clears the list and refills it, so repeated refreshes replace the ranks instead
                // of adding to them.
                memberAdapter.wntjItem.clear();
                memberAdapter.wntjItem.addAll(info.getResult().getRank_list());
                memberAdapter.notifyDataSetChanged();

                recyclerview.setFocusable(false);
                // A null next mark means there is no higher level. This overrides the progress
                // text set above and hides the next-level block and its divider.
                if (info.getResult().getNext().getMark()==null){
                    mMemberNextgrade.setText("您已是最高等级会员");
                    rl.setVisibility(View.GONE);
                    view_line.setVisibility(View.GONE);

                }
            }
        }

        @Override
        public void onEnd(String toast, int what) throws Exception {
            // Runs after every outcome and ends both the load-more and the refresh indicators, so
            // the header never stays spinning.
            mMemberRefreshLayout.finishLoadMore();
            mMemberRefreshLayout.finishRefresh();
        }
    });
    private MemberView memberAdapter;
    public int i = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member2);
        initView();

    }

    /**
     * ButterKnife routes clicks on these two views here through the generated binding.
     */
    @OnClick({R.id.member_nextgrade, R.id.rl_member})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.member_nextgrade:
                startVerifyActivity(EnhanceMemberActivity.class);
                break;
            case R.id.rl_member:
                WebActivity.startActivitys(this, "会员专享价", "https://online.mall.example/v2.0/rank/premium_price");
                break;
        }
    }

    public void initView() {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.member));

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        // Starts with an empty list; the rows only arrive in memberPost's success callback.
        recyclerview.setAdapter(memberAdapter = new MemberView(context, new ArrayList<>()));
        // Load-more is off, and the listener below only closes the indicators if it fires anyway.
        mMemberRefreshLayout.setEnableLoadMore(false);
        mMemberRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mMemberRefreshLayout.finishLoadMore();
                mMemberRefreshLayout.finishRefresh();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh sends the same request with false as the second argument, while
                // the first load in initView passes true.
                memberPost.execute(context, false);
            }

        });
        memberPost.execute(context, true);

    }


}
