/*
 * Address management screen: it loads the user's address list page by page into a pull-to-refresh
 * list and opens the add-address screen. Every load goes through the single addressListPost
 * request. Request type 0 rebuilds the adapter from page 1, and type 1 appends the next page. The
 * last successful response is kept in currentInfo, and the load-more handler reads it to choose
 * the next page. The list reloads from page 1 on create, on every resume, and when an
 * AddressResult event with type 0 arrives. A static AddressCallBack set by StartActivity lives
 * until this screen is destroyed.
 */
package com.lc.peach.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.peach.R;
import com.lc.peach.conn.AddressListPost;
import com.lc.peach.deleadapter.AddressAdapter;
import com.lc.peach.entity.Address;
import com.lc.peach.entity.AddressList;
import com.lc.peach.eventbus.AddressResult;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.view.AsyActivityView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 地址管理
 */
public class AddressActivity extends BaseActivity {
    /**
     * Replaced with a new adapter on every type-0 response; type-1 responses append to this
     * adapter's list.
     */
    public AddressAdapter addressAdapter;
    /**
     * Last successful response; null until the first load succeeds, and while null load-more only
     * stops the spinners.
     */
    public AddressList currentInfo;
    /**
     * Static, so it is shared by every instance of this screen; set in StartActivity and cleared
     * in onDestroy.
     */
    public static AddressCallBack AddressCallBack;
    /**
     * The request's type argument picks the mode: 0 replaces the whole list (first page), and 1
     * appends a further page.
     */
    public AddressListPost addressListPost = new AddressListPost(new AsyCallBack<AddressList>() {
        @Override
        public void onSuccess(String toast, int type, AddressList info) throws Exception {
            if (info.code == 0) {
                currentInfo = info;
                // More pages exist while total exceeds current_page * per_page; e.g. total 25,
                // per_page 10: page 2 gives 25 > 20 (enabled), page 3 gives 25 > 30 (disabled).
                smartRefreshLayout.setEnableLoadMore((info.result.total) > (info.result.current_page) * (info.result.per_page));
                // Pull-to-refresh is turned off when the server reports no addresses at all.
                smartRefreshLayout.setEnableRefresh(((info.result.total)) != 0);
                if (type == 0) {
                    setList(addressAdapter = new AddressAdapter(AddressActivity.this, info.result.data, fromOrder));
                    adapter.notifyDataSetChanged();

                    // An empty first page swaps in the placeholder view with the no-address image
                    // and text.
                    if (info.result.data.size() == 0) {
                        AsyViewLayout.AsyList nList = new AsyViewLayout.AsyList();
                                nList.comeType="1";
                                nList.list.add(R.mipmap.no_address);
                                nList.list.add(R.string.no_address);
                                AsyActivityView.nothing(context, AddressListPost.class, nList);
                    }

                } else {
                    // Assumes an earlier type-0 response already created addressAdapter.
                    addressAdapter.list.addAll(info.result.data);
                    addressAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onEnd(String toast, int type) throws Exception {
            // Runs after success or failure, so both spinners always stop.
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.address_rec)
    RecyclerView mAddressRec;
    @BindView(R.id.address_add)
    TextView mAddressAdd;
    @BindView(R.id.address_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Read from the intent in initView, then passed to the adapter and on to AddAddressActivity.
     */
    private boolean fromOrder = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        initView();
    }

    public void initView() {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.address));
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        ChangeUtils.setViewColor(mAddressAdd);
        initRecyclerview(mAddressRec);
        fromOrder = getIntent().getBooleanExtra("fromOrder", false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多
                if (currentInfo != null && (currentInfo.result.total) > (currentInfo.result.current_page) * (currentInfo.result.per_page)) {
                    addressListPost.page = currentInfo.result.current_page + 1;
                    addressListPost.execute(AddressActivity.this, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                addressListPost.page = 1;
                addressListPost.execute(AddressActivity.this, 0);//刷新
            }
        });
        // onResume also requests page 1, so the list reloads every time the screen comes back into
        // view, including right after this call.
        addressListPost.page = 1;
        addressListPost.execute(this, 0);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(AddressResult addressResult) {
        // Only type 0 triggers a reload; other AddressResult types are ignored.
        if (addressResult.type == 0) {
            addressListPost.page = 1;
            addressListPost.execute(this, false, 0);//刷新
        }
    }

    @OnClick(R.id.address_add)
    public void onClick() {
        startActivity(new Intent(this, AddAddressActivity.class).putExtra("fromOrder", fromOrder));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static callback so it does not outlive this screen.
        AddressCallBack = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        addressListPost.page = 1;
        addressListPost.execute(this, 0);
    }

    public interface AddressCallBack{
        void onAddress(Address address);
    }

    /**
     * Stores the callback before the screen starts, so the new instance can reach it through the
     * static field.
     */
    public static void StartActivity(Context context,boolean fromOrder,AddressCallBack addressCallBack){
        AddressCallBack = addressCallBack;
        context.startActivity(new Intent(context,AddressActivity.class).putExtra("fromOrder",fromOrder));
    }
}
