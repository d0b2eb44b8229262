/*
 * Shows a category screen in one of two layouts, chosen by the server's response. When the
 * activity is created, it wires the layout managers and starts the left-list request; if a token
 * is stored, it also requests unread message counts. A level of "0" shows a two-column grid inside
 * a scroll view. Any other level shows a left list, and selecting an entry sends the
 * two/three-level request, whose result rebuilds the right-hand DelegateAdapter with one
 * sub-adapter per entry. Login-state events over EventBus refresh or hide the message badge, and
 * three header buttons open scanning, messages or search.
 */
package com.lc.peach.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.activity.LoginActivity;
import com.lc.peach.activity.MessageActivity;
import com.lc.peach.activity.ScanQRCodeActivity;
import com.lc.peach.activity.SearchResultActivity;
import com.lc.peach.conn.GoodsTypeLeftListGet;
import com.lc.peach.conn.GoodsTypeTwoThreeListGet;
import com.lc.peach.conn.MessageTypeNumberPost;
import com.lc.peach.deleadapter.CLasfyTwoTitleView;
import com.lc.peach.deleadapter.ClasifyHotAdapter;
import com.lc.peach.deleadapter.ClassilyLeftAdapter;
import com.lc.peach.deleadapter.ClssfyHotGlideView;
import com.lc.peach.deleadapter.ClssfyImageView;
import com.lc.peach.deleadapter.ClssfyThreeItemView;
import com.lc.peach.deleadapter.ClssfyThreeTitleView;
import com.lc.peach.dialog.AffirmLeftConfirmDialog;
import com.lc.peach.entity.ClassfyFragmentInfo;
import com.lc.peach.entity.ClassfyOneItem;
import com.lc.peach.entity.ClassfyRightInfo;
import com.lc.peach.eventbus.UserInfo;
import com.lc.peach.recycler.item.ClssfyHotBrandItemItem;
import com.lc.peach.recycler.item.ClssfyImageItem;
import com.lc.peach.recycler.item.ClssfyThreeItemItem;
import com.lc.peach.recycler.item.ClssfyThreeTitleItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.ConverUtils;
import com.lc.peach.utils.MoneyUtils;
import com.lc.peach.utils.PropertyUtils;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.permission.PermissionsActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassfyFragment extends AppV4Fragment {
    @BindView(R.id.classfy_qr)
    RelativeLayout mClassfyQr;
    @BindView(R.id.classfy_search)
    LinearLayout mClassfySearch;
    @BindView(R.id.classfy_item2)
    LinearLayout mClassfyItem2;
    @BindView(R.id.classfy_message)
    RelativeLayout mClassfyMessage;
    @BindView(R.id.classfy_item1)
    RecyclerView mRecyclerviewItem1;
    public List<ClassfyOneItem> list = new ArrayList<>();
    public ClasifyHotAdapter cLassfyOneItemAdapter;
    public List<ClassfyFragmentInfo> info = new ArrayList<>();
    @BindView(R.id.classfy_right_recycler)
    RecyclerView mRecyclerviewRight;
    /**
     * Right-hand container of sub-adapters, created in onActivityCreated. Each right-hand response
     * clears it and refills it, so it must exist before any such response arrives.
     */
    public DelegateAdapter adapter;
    @BindView(R.id.classfy_left_lstview)
    RecyclerView mListView;
    public ClassilyLeftAdapter classilyLeftAdapter;
    @BindView(R.id.classfy_message_number)
    TextView messageNumber;
    @BindView(R.id.classfy_item_sc)
    ScrollView scrollView;
    @BindView(R.id.title_bar_high9)
    FrameLayout titleBarHigh9;
    public VirtualLayoutManager virtualLayoutManager;

    /**
     * Left-list request. Its callback acts only on response code 0; any other code leaves the
     * screen unchanged. It picks the grid layout or the two-pane layout by level.
     */
    private GoodsTypeLeftListGet goodsTypeLeftListGet = new GoodsTypeLeftListGet(new AsyCallBack<ClassfyFragmentInfo>() {
        @Override
        public void onSuccess(String toast, int code, ClassfyFragmentInfo classfyFragmentInfo) throws Exception {
            if (classfyFragmentInfo.code == 0) {
                // This is stored before the left adapter is built because the selection callback
                // reads currentInfo.level as the type of every right-hand request.
                currentInfo = classfyFragmentInfo;
                if (classfyFragmentInfo.level.equals("0")) {
                    scrollView.setVisibility(View.VISIBLE);
                    mClassfyItem2.setVisibility(View.GONE);
                    // The top items are shown in the two-column GridLayoutManager set on this
                    // RecyclerView in onActivityCreated.
                    cLassfyOneItemAdapter = new ClasifyHotAdapter(getActivity(), classfyFragmentInfo.classFyOneItems);
                    mRecyclerviewItem1.setAdapter(cLassfyOneItemAdapter);
                } else {
                    scrollView.setVisibility(View.GONE);
                    mClassfyItem2.setVisibility(View.VISIBLE);

                    // On each selection, the request takes its ad id, parent id and type from the
                    // tapped item and the stored level. It then runs with the item passed along,
                    // which is how the success callback receives it as clickItem.
                    classilyLeftAdapter = new ClassilyLeftAdapter(getActivity(), classfyFragmentInfo.classFyOneItems, new ClassilyLeftAdapter.OnItemSeletcCallBack() {
                        @Override
                        public void onItemClick(ClassfyFragmentInfo.ClassFyOneItem t, boolean isselect) {
                            if (goodsTypeTwoThreeListGet != null) {
                                goodsTypeTwoThreeListGet.classify_adv_id = t.adv_id;
                                goodsTypeTwoThreeListGet.parent_id = t.goods_classify_id;
                                goodsTypeTwoThreeListGet.type = currentInfo.level;
                                goodsTypeTwoThreeListGet.execute(getContext(), true, t);
                            }
                        }
                    });
                    mListView.setAdapter(classilyLeftAdapter);

                    // Selecting the first entry loads the right-hand side at once; an empty
                    // category list selects nothing.
                    if (classfyFragmentInfo.classFyOneItems.size() > 0)
                        classilyLeftAdapter.selectItem(classfyFragmentInfo.classFyOneItems.get(0), true);
                }
            }
        }
    });
    public ClassfyFragmentInfo currentInfo;
    /**
     * Right-hand request. A code-0 response replaces every right-side sub-adapter; any other code
     * leaves the current ones in place.
     */
    private GoodsTypeTwoThreeListGet goodsTypeTwoThreeListGet = new GoodsTypeTwoThreeListGet(new AsyCallBack<ClassfyRightInfo>() {
        @Override
        public void onSuccess(String toast, int code, Object clickItem, ClassfyRightInfo t) throws Exception {
            if (t.code == 0) {
                // Clearing first keeps the previous category's sections from staying above the new
                // ones.
                adapter.clear();

                // the clicked item becomes the title, placed after a leading image if there is one
                if (t.list.size() > 0 && t.list.get(0) instanceof ClssfyImageItem) {
                    // Example: for [image, titleA, items], the tapped item goes to index 1, giving
                    // [image, tapped, titleA, items]. An empty list falls to the else branch and
                    // becomes just [tapped], so only its title is shown. clickItem must be a
                    // ClassFyOneItem or the cast throws.
                    t.list.add(1, (ClassfyFragmentInfo.ClassFyOneItem) clickItem);
                } else {
                    t.list.add(0, (ClassfyFragmentInfo.ClassFyOneItem) clickItem);
                }
                // Each entry maps by its runtime class to a matching view sub-adapter, in list
                // order, so response order is on-screen order. Entries of any other class add
                // nothing.
                for (int i = 0; i < t.list.size(); i++) {
                    if (t.list.get(i) instanceof ClssfyImageItem) {
                        adapter.addAdapter(new ClssfyImageView(getActivity(), (ClssfyImageItem) t.list.get(i)));
                    } else if (t.list.get(i) instanceof ClassfyFragmentInfo.ClassFyOneItem) {
                        adapter.addAdapter(new CLasfyTwoTitleView(getActivity(), (ClassfyFragmentInfo.ClassFyOneItem) t.list.get(i)));
                    } else if (t.list.get(i) instanceof ClssfyThreeTitleItem) {
                        adapter.addAdapter(new ClssfyThreeTitleView(getActivity(), (ClssfyThreeTitleItem) t.list.get(i)));
                    } else if (t.list.get(i) instanceof ClssfyThreeItemItem) {
                        if (t.list.size() != 0)
                            adapter.addAdapter(new ClssfyThreeItemView(getActivity(), (ClssfyThreeItemItem) t.list.get(i)));
                    } else if (t.list.get(i) instanceof ClssfyHotBrandItemItem) {
                        adapter.addAdapter(new ClssfyHotGlideView(getActivity(), (ClssfyHotBrandItemItem) t.list.get(i)));
                    }
                }
                // Refreshes the RecyclerView after the sub-adapter set has changed.
                adapter.notifyDataSetChanged();
            }
        }
    });

    @Override
    protected int layoutId() {
        return R.layout.fragment_classfy;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The isRegistered check is there because EventBus throws if the same subscriber registers
        // twice.
        super.onActivityCreated(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        ConverUtils.setStatusBarHeight(titleBarHigh9, PropertyUtils.getNoticeHeight(getContext()));
        mRecyclerviewItem1.setLayoutManager(new GridLayoutManager(getContext(), 2));

        // The left and right lists each get their own VirtualLayoutManager. The right one is kept
        // because the DelegateAdapter is built around it and must serve the RecyclerView that uses
        // that manager.
        mListView.setLayoutManager(new VirtualLayoutManager(getContext()));
        virtualLayoutManager = new VirtualLayoutManager(getContext());
        adapter = new DelegateAdapter(virtualLayoutManager);

        mRecyclerviewRight.setLayoutManager(virtualLayoutManager);
        mRecyclerviewRight.setAdapter(adapter);
        // The left request starts only after the managers and the adapter exist, because its
        // callback may select the first item at once and the right-hand callback then uses
        // adapter. Afterwards, the count request is sent only when a token is stored; otherwise
        // the badge is hidden.
        goodsTypeLeftListGet.execute(getContext(), true);

        //消息展示

        if (!TextUtils.isEmpty(MyApplication.basePreferences.getToken()))
            messageTypeNumberPost.execute(getContext(), false);
        else
            messageNumber.setVisibility(View.GONE);
        ChangeUtils.setViewColor(messageNumber);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated, so UserInfo events stop reaching the
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * On code 0, the badge shows the sum of three counts; for example, common "2", express "1" and
     * activity "0" give 3. Each value must parse as a decimal int, or parseInt throws
     * NumberFormatException inside onSuccess.
     */
    private MessageTypeNumberPost messageTypeNumberPost = new MessageTypeNumberPost(new AsyCallBack<MessageTypeNumberPost.Info>() {
        @Override
        public void onSuccess(String toast, int code, MessageTypeNumberPost.Info info) throws Exception {
            if (info.code == 0) {
                MoneyUtils.setmessage(messageNumber, Integer.parseInt(info.common) + Integer.parseInt(info.express) + Integer.parseInt(info.activity));
            }
        }
    });

    /**
     * POSTING delivers the event on the thread that posted it, with no thread switch. State 2
     * gives the count request the new token and sends it again, state 0 hides the badge, and any
     * other state is only logged.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(UserInfo model) {
        Log.e("onEvent: ", "classfy" + model.state);
        if (model.state == 2) {
            messageTypeNumberPost.refreshToken(model.token);
            messageTypeNumberPost.execute(getContext(), false);
        } else if (model.state == 0)
            messageNumber.setVisibility(View.GONE);
    }

    /**
     * The binding class forwards clicks on these three ids here, and the switch tells them apart
     * by view id. Search opens the results screen with an int status 0 and empty goods_name and
     * goods_classify_id extras, whereas messages pass status as the String "0".
     */
    @OnClick({R.id.classfy_qr, R.id.classfy_search, R.id.classfy_message})
    public void onClick(View view) {
        switch (view.getId()) {
            //二维码
            case R.id.classfy_qr:
                // A confirm dialog comes before the camera permission request. Scanning starts
                // only after the user confirms and the permission is granted, and the scanned code
                // is then shown as a short toast.
                new AffirmLeftConfirmDialog(getActivity(), getResources().getString(R.string.ts), "\u9700\u8981\u83b7\u53d6\u76f8\u673a\u6743\u9650\uff0c\u4ee5\u65b9\u4fbf\u60a8\u4f7f\u7528\u626b\u4e00\u626b\u7684\u529f\u80fd", getResources().getString(R.string.confirm)) {
                    @Override
                    public void onAffirm() {
                        try {
                            Thread.sleep(500);
                            PermissionsActivity.StartActivity(new String[]{Manifest.permission.CAMERA}, new PermissionsActivity.PermissionsCallBack() {
                                @Override
                                public void onSuccess() {
                                    ScanQRCodeActivity.StartActivity(getContext(), new ScanQRCodeActivity.QRCode() {
                                        @Override
                                        public void onQr(String code) {
                                            ToastUtils.showShort(code);
                                        }
                                    });
                                }
                            });
                        } catch (InterruptedException e) {
                            // If the 500 ms sleep is interrupted, the stack trace is printed and
                            // no permission request is made.
                            e.printStackTrace();
                        }
                    }
                }.show();
                break;
            //消息
            case R.id.classfy_message:
                // The message screen is reached only through CheckLoginStartActivity, whose login
                // callback opens it with status "0".
                LoginActivity.CheckLoginStartActivity(getContext(), new LoginActivity.LoginCallBack() {
                    @Override
                    public void login(String phone) {
                        startActivity(new Intent(getContext(), MessageActivity.class).putExtra("status", "0"));
                    }
                }, 200);

                break;
            //搜索
            case R.id.classfy_search:
                //搜索结果页面
                startActivity(new Intent(getContext(), SearchResultActivity.class).putExtra("status", 0).putExtra("goods_name", "").putExtra("goods_classify_id", ""));
                break;
        }
    }
}
