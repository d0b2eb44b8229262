/*
 * Lists the user's bank cards with pull-to-refresh and paging through one shared BankCardListPost,
 * whose what argument tells the callback whether to replace (0) or append (1) the list. Tapping a
 * card either posts it on EventBus and closes the screen, when started with isCash true, or opens
 * its details. A BankCardEvent received while registered reloads page 1, and the add button opens
 * AddBankCardActivity. EventBus registration happens in initView and is undone in onDestroy.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lc.peach.R;
import com.lc.peach.adapter.basequick.BandCardAdapter;
import com.lc.peach.conn.BankCardListPost;
import com.lc.peach.entity.BankCardResult;
import com.lc.peach.eventbus.BankCardEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.http.AsyCallBack;

import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BankCardActivity extends BaseActivity {
    /**
     * Page to request next; reset to 1 for what 0 and incremented before a load-more.
     */
    private int page = 1;
    /**
     * Last page whose request returned code 0; onEnd restores page to it after a load-more.
     */
    private int loadedPage = 1;
    /**
     * Empty-state view, inflated once in initView and set on the adapter by onEnd when it has no
     * items.
     */
    private View emptyView;
    private ImageView emptyIv;
    private TextView emptyTv;
    @BindView(R.id.bank_recyclerView)
    RecyclerView recyclerView;
    private BandCardAdapter bandCardAdapter;
    @BindView(R.id.bank_smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.add_band_tv)
    TextView addBandTv;

    /**
     * One request object is reused for every load; getListData sets its page just before each
     * execute.
     */
    private BankCardListPost bankCardListPost = new BankCardListPost(new AsyCallBack<BankCardResult>() {
        @Override
        public void onSuccess(String toast, int what, BankCardResult result) throws Exception {
            // Only a result with code 0 changes the list or the load-more state.
            if (result.code == 0) {
                loadedPage = page;
                // Load-more stays on only while items remain past the current page, e.g. total 25
                // with per_page 10: page 2 gives 25 > 20, enabled; page 3 gives 25 > 30, disabled.
                if (result.result.total > result.result.current_page * result.result.per_page) {
                    smartRefreshLayout.setEnableLoadMore(true);
                } else {
                    smartRefreshLayout.setEnableLoadMore(false);
                }
                // what 0 (first load, refresh, card event) replaces the data; what 1 (load-more)
                // appends.
                if (what == 0) {
                    bandCardAdapter.setNewData(result.result.data);
                } else {
                    bandCardAdapter.addData(result.result.data);
                }

            }
        }

        @Override
        public void onEnd(String code, int what) throws Exception {
            if (what == 1) {
                page = loadedPage;
            }
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
            if (bandCardAdapter.getData().size() == 0) {
                bandCardAdapter.setNewData(null);
                bandCardAdapter.setEmptyView(emptyView);
            }
        }

    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_layout);
        initView();
    }

    /**
     * Taken from the "isCash" intent extra and decides what tapping a card does.
     */
    private boolean isCash;
    private Gson gson;
    private String cardNum = "";

    public void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTitleName(getResources().getString(R.string.bankcard));
        gson = new Gson();
        isCash = getIntent().getBooleanExtra("isCash", false);
        emptyView = View.inflate(context, R.layout.empty_data_layout, null);
        emptyIv = emptyView.findViewById(R.id.empty_data_iv);
        emptyTv = emptyView.findViewById(R.id.empty_data_tv);
        emptyIv.setImageResource(R.mipmap.img_empty_bank);
        emptyTv.setText("暂无银行卡");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        bandCardAdapter = new BandCardAdapter(context, new ArrayList<>());
        recyclerView.setAdapter(bandCardAdapter);
        bandCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isCash) {
                    // The tapped card object is posted on EventBus for a subscriber to pick up,
                    // then this screen closes.
                    EventBus.getDefault().post((bandCardAdapter.getData()).get(position));
                    finish();
                } else {
                    // The card is passed as a Serializable extra under "card_item".
                    startActivity(new Intent(context, BankCardDetailsActivity.class).putExtra("card_item", (Serializable) bandCardAdapter.getData().get(position)));
                }

            }
        });
        // Off until a response shows that more pages exist.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, which is sent with what 1 so the result
                // is appended.
                page++;
                getListData(1, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉重置为第一页
                getListData(0, false);
            }
        });

        // Only this first load asks for a dialog; refresh and load-more pass false.
        getListData(0, true);
    }

    /**
     * what 0 resets the page to 1. The same what is passed to execute, so the callback can tell a
     * replace from an append.
     */
    public void getListData(int what, boolean isDialog) {
        if (what == 0) {
            page = 1;
        }
        bankCardListPost.page = page;
        bankCardListPost.execute(what, isDialog);
    }

    @OnClick(R.id.add_band_tv)
    public void onViewClicked() {
        startActivity(new Intent(context, AddBankCardActivity.class));
    }

    @Subscribe
    public void onCardEvent(BankCardEvent bankCardEvent) {
        // Keeps the event's card number and reloads page 1 with a dialog.
        cardNum = bankCardEvent.cardNumber;
        getListData(0, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }

}
