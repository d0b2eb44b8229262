/*
 * Loads the distribution level page with one request, keyed by the distribution id saved in
 * preferences, and turns the response into a stack of section views in the recycler. Pull to
 * refresh and load more start disabled and are only switched on from the response totals.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.DistributionMyLevelPost;
import com.lc.peach.deleadapter.MyLevelBottomRView;
import com.lc.peach.deleadapter.MyLevelDytjView;
import com.lc.peach.deleadapter.MyLevelMyView;
import com.lc.peach.deleadapter.MyLevelRuleView;
import com.lc.peach.deleadapter.MyLevelSjbdView;
import com.lc.peach.deleadapter.MyLevelTitleView;
import com.lc.peach.deleadapter.MyLevelTopRView;
import com.lc.peach.recycler.item.MyLevelTitleItem;
import com.lc.peach.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zcx.helper.http.AsyCallBack;

public class DistributionMyLevelActivity extends BaseActivity{

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.dismy_level_rec)
    MyRecyclerview recyclerview;
    @BindView(R.id.dismy_level_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    public int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distribution_mylevel);
        initView();
    }

    public void initView() {
        ButterKnife.bind(this);
        setTitleName(context.getResources().getString(R.string.mylevel));
        initRecyclerview(recyclerview);
        // Both gestures stay off until onSuccess receives a response with code 0.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        recoverdPost.distribution_id = MyApplication.basePreferences.getDistributionId();
        recoverdPost.execute();
    }

    /**
     * Built as a field initializer, so it exists before onCreate. Its callbacks touch
     * smartRefreshLayout, which initView binds before calling execute.
     */
    private DistributionMyLevelPost recoverdPost = new DistributionMyLevelPost(new AsyCallBack<DistributionMyLevelPost.Info>() {
        @Override
        public void onSuccess(String toast, int page, DistributionMyLevelPost.Info info) throws Exception {
            // Any code other than 0 leaves both the list and the gestures untouched.
            if(info.code == 0) {
                // Load more stays on while items remain beyond the pages already seen. For
                // example, total 25, current_page 2 and per_page 10 give 25 > 20, so it is
                // enabled; with current_page 3 it becomes 25 > 30, so it is disabled.
                smartRefreshLayout.setEnableLoadMore(info.total>info.current_page*info.per_page);
                smartRefreshLayout.setEnableRefresh(info.total!=0);
                if (page == 0) {
                    // Swallows the NullPointerException raised when the response has no
                    // myLevelMyItem; the null check below then skips that section.
                    try {
                        info.myLevelMyItem.distribution_id = recoverdPost.distribution_id;
                    } catch (Exception e) {

                    }
                    if (info.myLevelMyItem != null) //加载我的级别
                        setList(new MyLevelMyView(context, info.myLevelMyItem));
                    if (info.myLevelTitleItem != null)
                        addList(new MyLevelTitleView(context, info.myLevelTitleItem)); //我的代言人
                    addList(new MyLevelTopRView(context)); //顶部圆角的白色背景
                    addList(new MyLevelDytjView(context, info.list)); //加载多用推荐的商品
                    addList(new MyLevelBottomRView(context)); //底部圆角的白色背景
                    addList(new MyLevelTitleView(context, new MyLevelTitleItem("升级宝典")));//升级宝典title
                    addList(new MyLevelSjbdView(context, recoverdPost.distribution_id)); //升级宝典内容
                    // The rule title and the rules are added only when rulelist has entries.
                    if (info.rulelist.size() > 0) {
                        addList(new MyLevelTitleView(context, new MyLevelTitleItem("代言人等级规则")));//代言人等级规则
                        addList(new MyLevelRuleView(context, info.rulelist));
                    }
                }
            }
        }

        @Override
        public void onEnd(String toast, int page) throws Exception {
            // Both indicators are finished here rather than in onSuccess, so the code check above
            // never leaves them running.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

}
