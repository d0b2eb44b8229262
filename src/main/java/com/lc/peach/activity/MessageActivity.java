package com.lc.peach.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.peach.R;
import com.lc.peach.conn.MessageAllReadPost;
import com.lc.peach.conn.MessageListPost;
import com.lc.peach.deleadapter.MessageDiscountView;
import com.lc.peach.deleadapter.MessageLogisticsView;
import com.lc.peach.deleadapter.MessageNoticeView;
import com.lc.peach.recycler.item.MessageListItem;
import com.lc.peach.view.AsyActivityView;
import com.lc.peach.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ================================================
 * 消息
 */
public class MessageActivity extends BaseActivity {
    @BindView(R.id.order_bar_1)
    LinearLayout mOrderBar1;
    @BindView(R.id.order_bar_2)
    LinearLayout mOrderBar2;
    @BindView(R.id.order_bar_3)
    LinearLayout mOrderBar3;
    @BindView(R.id.order_num_1)
    TextView mOrderNum1;
    @BindView(R.id.order_num_2)
    TextView mOrderNum2;
    @BindView(R.id.order_num_3)
    TextView mOrderNum3;
    @BindView(R.id.order_text_1)
    TextView mOrderText1;
    @BindView(R.id.order_text_2)
    TextView mOrderText2;
    @BindView(R.id.order_text_3)
    TextView mOrderText3;
    @BindView(R.id.order_line_1)
    View mOrderLine1;
    @BindView(R.id.order_line_2)
    View mOrderLine2;
    @BindView(R.id.order_line_3)
    View mOrderLine3;
    @BindView(R.id.message_rec)
    MyRecyclerview recyclerview;
    @BindView(R.id.message_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    public MessageListItem currentInfo;
    public MessageLogisticsView logisticsView;
    public MessageNoticeView noticeView;
    public MessageDiscountView discountView;
    public List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        initView();

    }

    public void initView() {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.message));
        setRightImage(R.mipmap.msg_all_read);

        list.add("交易通知");
        list.add("通知");
        list.add("优惠");

        initRecyclerview(recyclerview);

        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (null != currentInfo && currentInfo.total > currentInfo.current_page * currentInfo.per_page) {
                    messageListPost.page = currentInfo.current_page + 1;
                    messageListPost.execute(context, false, 1);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                messageListPost.page = 1;
                messageListPost.execute(context, false, 0);
            }
        });

        mOrderBar1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTab("0");
            }
        });
        mOrderBar2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTab("1");
            }
        });
        mOrderBar3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTab("2");
            }
        });

        String status = getIntent().getStringExtra("status");
        if (status!=null){
            setTab(status);
        }else {
            String extraMap = getIntent().getStringExtra("extraMap");
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(extraMap);
                String string = jsonObject.optString("jumpKey");
                switch (string){
                    case "userMsgList#0":setTab("1");break;
                    case "userMsgList#1":setTab("2");break;
                    case "userMsgList#2":setTab("0");break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBack(View v) {
        super.onBack(v);
        setBroad(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        messageListPost.page = 1;
        messageListPost.execute(true);
    }

    @Override
    public void onRightItemClick(View v) {
        super.onRight1ItemClick(v);
        messageAllReadPost.execute();
    }

    public void setTab(String postion) {
        if (postion == null) {
            return;
        } else if (postion.equals("0")) {
            mOrderText1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mOrderText1.setTextSize(16);
            mOrderLine1.setVisibility(View.VISIBLE);
            mOrderText2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mOrderText2.setTextSize(15);
            mOrderLine2.setVisibility(View.GONE);
            mOrderText3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mOrderText3.setTextSize(15);
            mOrderLine3.setVisibility(View.GONE);

            messageListPost.page = 1;
            messageListPost.type = "1";
            messageListPost.execute(true);
        } else if (postion.equals("1")) {
            mOrderText1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mOrderText1.setTextSize(15);
            mOrderLine1.setVisibility(View.GONE);
            mOrderText2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mOrderText2.setTextSize(16);
            mOrderLine2.setVisibility(View.VISIBLE);
            mOrderText3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mOrderText3.setTextSize(15);
            mOrderLine3.setVisibility(View.GONE);

            messageListPost.page = 1;
            messageListPost.type = "0";
            messageListPost.execute(true);
        } else {
            mOrderText1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mOrderText1.setTextSize(15);
            mOrderLine1.setVisibility(View.GONE);
            mOrderText2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mOrderText2.setTextSize(15);
            mOrderLine2.setVisibility(View.GONE);
            mOrderText3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mOrderText3.setTextSize(16);
            mOrderLine3.setVisibility(View.VISIBLE);

            messageListPost.page = 1;
            messageListPost.type = "2";
            messageListPost.execute(true);
        }
    }


    MessageAllReadPost messageAllReadPost = new MessageAllReadPost(new AsyCallBack<MessageAllReadPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, MessageAllReadPost.Info info) throws Exception {
            super.onSuccess(toast, type, info);
            messageListPost.page = 1;
            messageListPost.execute();
        }
    });

    private MessageListPost messageListPost = new MessageListPost(new AsyCallBack<MessageListItem>() {
        @Override
        public void onSuccess(String t, int page, MessageListItem info) throws Exception {
            if (info.type_1 > 0) {
                mOrderNum1.setVisibility(View.VISIBLE);
            } else {
                mOrderNum1.setVisibility(View.GONE);
            }

            if (info.type_0 > 0) {
                mOrderNum2.setVisibility(View.VISIBLE);
            } else {
                mOrderNum2.setVisibility(View.GONE);
            }

            if (info.type_2 > 0) {
                mOrderNum3.setVisibility(View.VISIBLE);
            } else {
                mOrderNum3.setVisibility(View.GONE);
            }

            mOrderNum1.setText(info.type_1 + "");
            mOrderNum2.setText(info.type_0 + "");
            mOrderNum3.setText(info.type_2 + "");
            if (info.code == 0) {
                Log.e("parser: ", info.type_0 + "//" + info.type_0);
                currentInfo = info;
                smartRefreshLayout.setEnableLoadMore(info.total > info.current_page * info.per_page);
                smartRefreshLayout.setEnableRefresh(info.total != 0);

                if (page == 0) {
                    if (messageListPost.type.equals("1")) {
                        setList(logisticsView = new MessageLogisticsView(MessageActivity.this, info.logisticsItems));
                        setEmpty(info.logisticsItems);
                    } else if (messageListPost.type.equals("0")) {
                        setList(noticeView = new MessageNoticeView(MessageActivity.this, info.noticeItems));
                        setEmpty(info.noticeItems);
                    } else {
                        setList(discountView = new MessageDiscountView(MessageActivity.this, info.discountItems));
                        setEmpty(info.discountItems);
                    }
                } else {
                    if (messageListPost.type.equals("1")) {
                        logisticsView.logisticsItems.addAll(info.logisticsItems);
                        logisticsView.notifyDataSetChanged();
                    } else if (messageListPost.type.equals("0")) {
                        noticeView.messageNoticeItems.addAll(info.noticeItems);
                        noticeView.notifyDataSetChanged();
                    } else {
                        discountView.messageDiscountItems.addAll(info.discountItems);
                        discountView.notifyDataSetChanged();
                    }
                }
                notifyDate();
            }
        }

        @Override
        public void onEnd(String t, int page) throws Exception {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    });

    private void setEmpty(List list) {
        if (list.size() == 0) {
            AsyViewLayout.AsyList mode = new AsyViewLayout.AsyList();
            mode.comeType = "1";
            //没有消息
            mode.list.add(R.mipmap.message_no);
            mode.list.add(R.string.nzsmy);
            AsyActivityView.nothing(context, MessageListPost.class, mode);
        } else {
            smartRefreshLayout.setEnableRefresh(true);
        }
    }
}
