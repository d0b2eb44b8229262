/*
 * Shows help-center entries in a pull-to-refresh list. A HelpCenterPost request runs once when the
 * screen opens and again on each pull-down. On success with code 0 its result becomes a new
 * HelpCenterAdapter, and the end of every request stops the refresh indicators.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.peach.R;
import com.lc.peach.conn.HelpCenterPost;
import com.lc.peach.deleadapter.HelpCenterAdapter;
import com.lc.peach.entity.HelpCenterList;
import com.lc.peach.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;

public class HelpCenterActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.helpcenter_rec)
    MyRecyclerview recyclerview;
    @BindView(R.id.helpcenter_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    public HelpCenterList currentInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        initView();
    }
    public void initView() {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.helpcenter));
        initRecyclerview(recyclerview);
        // Load-more is switched off; onLoadMore below fetches nothing and only closes both
        // indicators.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh re-runs the same request with false as the second argument,
                // while the first load passes true.
                helpCenterPost.execute(HelpCenterActivity.this,false);
            }
        });
        helpCenterPost.execute(this,true);
    }
    /**
     * Field initializers run during construction, before onCreate, so helpCenterPost already
     * exists when initView calls execute on it.
     */
    private HelpCenterPost helpCenterPost =new HelpCenterPost(new AsyCallBack<HelpCenterList>() {
        @Override
        public void onSuccess(String toast, int what, HelpCenterList info) throws Exception {
            // Any other code keeps the current list in place.
            if (info.code==0) {
                    setList(new HelpCenterAdapter(context,info.result,getViewPool()));

            }
        }
        @Override
        public void onEnd(String toast, int what) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });
}
