/*
 * Shows the list of project categories. Pull-to-refresh and load-more are both turned off, so the
 * single ShopTyleListGet request made in onCreate fills the screen. Its result is wrapped in a
 * ProjectMemberView and handed to setList. A static CompanyCallBack is stored by StartActivity
 * before launch and cleared in onDestroy.
 */
package com.lc.peach.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.peach.R;
import com.lc.peach.conn.ShopTyleListGet;
import com.lc.peach.deleadapter.ProjectMemberView;
import com.lc.peach.recycler.item.ClassilyItem;
import com.lc.peach.recycler.item.ClassilyTabItem;
import com.lc.peach.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zcx.helper.http.AsyCallBack;

public class MainProjectActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.project_rec)
    MyRecyclerview recyclerview;
    @BindView(R.id.project_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_project);
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.zyxm));
        initRecyclerview(recyclerview);
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        shopTyleListGet.execute();
    }

    /**
     * Built when the activity is constructed. The callback runs only after execute in onCreate, by
     * which time the views are bound.
     */
    private ShopTyleListGet shopTyleListGet = new ShopTyleListGet(new AsyCallBack<ClassilyTabItem>() {
        @Override
        public void onSuccess(String toast, int type, ClassilyTabItem classilyTabItem) throws Exception {
            setList(new ProjectMemberView(context,classilyTabItem));
        }

        // Finishes any refresh or load-more state once the request ends. Both are disabled in
        // onCreate.
        @Override
        public void onEnd(String toast, int type) throws Exception {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    });

    /**
     * The callback goes in a static field before launch, so only one caller's callback is held at
     * a time. A second call replaces the first.
     */
    public static void StartActivity(Context context, CompanyCallBack companyCallBack) {
        MainProjectActivity.companyCallBack = companyCallBack;
        context.startActivity(new Intent(context, MainProjectActivity.class));
    }

    public interface CompanyCallBack{
        void onAddress(ClassilyItem classilyItem);
    }

    public static CompanyCallBack companyCallBack;

    /**
     * Clears the static callback so the closed screen no longer keeps the caller's object
     * reachable.
     */
    @Override
    protected void onDestroy() {
        companyCallBack = null;
        super.onDestroy();
    }
}
