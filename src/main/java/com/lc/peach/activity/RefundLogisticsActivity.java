/*
 * Collects the return details for a refunded item and submits them. The user picks a return
 * method: express shipping (return_type "1") or taking the item back to a pickup point ("2"),
 * which is offered only when distribution_type is "2". The user then fills the matching fields and
 * a phone, and attaches proof images through a grid whose last cell is an add placeholder while
 * the list has fewer than three entries. Commit checks the form, fills orderReturnPost and sends
 * the images first with uploadPicPost; that request's success stores the file URL and fires
 * orderReturnPost. A successful return posts an OrderItem event so pages such as
 * RefundDetailsActivity reload, then the page closes.
 */
package com.lc.peach.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.conn.OrderReturnPost;
import com.lc.peach.conn.UploadPicPost;
import com.lc.peach.deleadapter.PictureAdapter2;
import com.lc.peach.dialog.ChooseZtdDialog;
import com.lc.peach.entity.Info;
import com.lc.peach.entity.SelfLiftingItem;
import com.lc.peach.eventbus.OrderItem;
import com.lc.peach.recycler.item.ButtonVideoItem;
import com.lc.peach.recycler.item.Company;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.permission.PermissionsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;

import org.greenrobot.eventbus.EventBus;

public class RefundLogisticsActivity extends BaseActivity {

    @BindView(R.id.refund_logis_rec)
    RecyclerView recyclerView;
    @BindView(R.id.refund_logis_company)
    RelativeLayout mRefundLogisCompany;
    @BindView(R.id.refund_logis_edlogic)
    EditText mRefundLogisEdlogic;
    @BindView(R.id.refund_logis_sys)
    ImageView mRefundLogisSys;
    @BindView(R.id.refund_logis_phone)
    EditText mRefundLogisPhone;
    @BindView(R.id.refund_logis_reason)
    EditText mRefundLogisReason;
    @BindView(R.id.refund_logis_commit)
    TextView mRefundLogisCommit;
    @BindView(R.id.refund_logis_kdzsj)
    TextView refundKdzsj;
    @BindView(R.id.refund_logis_sh)
    TextView refundSh;
    @BindView(R.id.refund_logis_logisbg)
    RelativeLayout refundLogisLogisbg;
    @BindView(R.id.refund_logis_shmd)
    RelativeLayout logisShmd;
    //退货方式选择布局
    @BindView(R.id.refund_type_layout)
    RelativeLayout refundTypeLayout;
    /**
     * Created the first time the pickup-point row is tapped, then reused for later taps.
     */
    private ChooseZtdDialog chooseZtdDialog;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands permission results to PermissionGen so it can dispatch them by request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_logistics);
        initView();
        // Asks for the camera permission as soon as the page opens, under request code 103.
        PermissionGen.with(this).addRequestCode(103).permissions(Manifest.permission.CAMERA).request();
    }

    private PictureAdapter2 pictureAdapter;

    public void initView() {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.txthwl));
        // Three-column grid for the proof images.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // The list starts with one empty item, the add-picture cell; an item with no path is
        // treated as that placeholder throughout.
        blist.add(new ButtonVideoItem());
        recyclerView.setAdapter(pictureAdapter = new PictureAdapter2(context, blist));
        // The id arrives under the extra key integral_order_id and is sent as
        // order_goods_refund_id.
        orderReturnPost.order_goods_refund_id = getIntent().getStringExtra("integral_order_id");
        distribution_type=getIntent().getStringExtra("distribution_type");
        // Only distribution type "2" shows the return-method choice; otherwise the express default
        // set below stays in force.
        if (distribution_type.equals("2")){
            refundTypeLayout.setVisibility(View.VISIBLE);
        }

        ChangeUtils.setstroke(refundKdzsj, 1);
        // Express return ("1") is the default, and its button starts highlighted to match.
        orderReturnPost.return_type = "1";
        ChangeUtils.setTextColor(refundKdzsj);
        ChangeUtils.setViewBackground(mRefundLogisCommit);
    }

    /**
     * Picked images, followed by the empty placeholder while there are fewer than three entries;
     * the adapter shows this list directly.
     */
    public List<ButtonVideoItem> blist = new ArrayList<>();
    public String type;
    /**
     * Request code expected back from the image picker; results with any other code are ignored.
     */
    private static final int REQUEST_IMAGE = 200;
    private String distribution_type = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // select_result carries the file paths of the chosen images.
            List<String> pathList = data.getStringArrayListExtra("select_result");
            // drop the trailing "add picture" placeholder before appending the selected images
            blist.remove(blist.size() - 1);
            for (int i = 0; i < pathList.size(); i++) {
                ButtonVideoItem buttonVideoItem = new ButtonVideoItem();
                buttonVideoItem.path = pathList.get(i);
                blist.add(buttonVideoItem);

            }
            // The placeholder comes back only while there is room. From the placeholder alone,
            // picking 2 images gives 2 entries plus a new placeholder (3 in all), while picking 3
            // gives 3 entries and no placeholder.
            if (blist.size() < 3)
                blist.add(new ButtonVideoItem());
            // A full refresh, since an item was removed and others were appended.
            pictureAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Form fields are filled in by several handlers, and this request is sent only from
     * uploadPicPost's success callback.
     */
    private OrderReturnPost orderReturnPost = new OrderReturnPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int what, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            // Code 0 is success: posting OrderItem makes subscribers such as RefundDetailsActivity
            // reload before this page closes. With any other code the message is shown and the
            // form stays open.
            if (info.code == 0) {
                EventBus.getDefault().post(new OrderItem());
                finish();
            }

        }
    });
    private UploadPicPost uploadPicPost = new UploadPicPost(new AsyCallBack<UploadPicPost.Info>() {
        @Override
        public void onSuccess(String toast, int what, UploadPicPost.Info info) throws Exception {
            // The upload response's fileurl becomes return_multiple_file, so the return request is
            // sent only after the images are stored.
            orderReturnPost.return_multiple_file = info.fileurl;
            orderReturnPost.execute();
        }
    });

    @OnClick({R.id.refund_logis_company, R.id.refund_logis_sys, R.id.refund_logis_commit, R.id.refund_logis_kdzsj, R.id.refund_logis_sh, R.id.refund_logis_shmd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.refund_logis_company://选择物流公司
                // The chosen company's name is shown in the row's second child, and both name and
                // code go into the request; the submit check compares that text with the
                // placeholder string.
                LogisticsCompanyActivity.StartActivity(this, new LogisticsCompanyActivity.CompanyCallBack() {
                    @Override
                    public void onAddress(Company company) {
                        ((TextView) mRefundLogisCompany.getChildAt(1)).setText(company.name);
                        ((TextView) mRefundLogisCompany.getChildAt(1)).setTextColor(getResources().getColor(R.color.s20));
                        orderReturnPost.express_name = company.name;
                        orderReturnPost.express_value = company.code;
                    }
                });
                break;
            case R.id.refund_logis_sys://扫一扫
                // Scanning needs the camera; on grant the scanned text fills the tracking number
                // field, which the user can still edit.
                PermissionsActivity.StartActivity(new String[]{Manifest.permission.CAMERA}, new PermissionsActivity.PermissionsCallBack() {
                    @Override
                    public void onSuccess() {
                        ScanQRCodeActivity.StartActivity(context, new ScanQRCodeActivity.QRCode() {
                            @Override
                            public void onQr(String info) {
                                mRefundLogisEdlogic.setText(info);
                            }
                        });
                    }
                });
                break;
            case R.id.refund_logis_commit://提交按钮
                // Express returns need a chosen company and a tracking number; the company counts
                // as unchosen while the row still shows the qxzwlgs placeholder text.
                if (orderReturnPost.return_type.equals("1")) {
                    if (((TextView) mRefundLogisCompany.getChildAt(1)).getText().toString().trim().equals(getResources().getString(R.string.qxzwlgs))) {
                        ToastUtils.showShort("请选择物流公司");
                        return;
                    }

                    if (TextUtils.isEmpty(mRefundLogisEdlogic.getText().toString().trim())) {
                        ToastUtils.showShort(mRefundLogisEdlogic.getHint());
                        return;
                    }
                    orderReturnPost.express_number = mRefundLogisEdlogic.getText().toString().trim();
                } else {//提货点
                    // Pickup returns need a chosen point, detected the same way by comparing the
                    // row text with qxzztd; the toast repeats that prompt.
                    if (getResources().getString(R.string.qxzztd).equals(((TextView) logisShmd.getChildAt(1)).getText().toString())) {
                        ToastUtils.showShort(((TextView) logisShmd.getChildAt(1)).getText().toString());
                        return;
                    }
                }
                //联系电话
                if (TextUtils.isEmpty(mRefundLogisPhone.getText().toString().trim())) {
                    // An empty phone shows the field's hint as the message.
                    ToastUtils.showShort(mRefundLogisPhone.getHint());
                    return;
                }
                // Phone and reason are read only at this point, and the reason may be empty.
                orderReturnPost.phone = mRefundLogisPhone.getText().toString().trim();
                orderReturnPost.return_reason = mRefundLogisReason.getText().toString().trim();
                // One entry can only be the placeholder, because picking one image leaves two
                // entries (image plus placeholder), so this means no proof image was added.
                if (blist.size() == 1) {
                    ToastUtils.showShort("请上传凭证图片");
                    return;
                }
                uploadPicPost.picArr.clear();
                // Entries with an empty path are skipped, which leaves out the placeholder.
                for (int i = 0; i < blist.size(); i++) {
                    if (!TextUtils.isEmpty(blist.get(i).path))
                        uploadPicPost.picArr.add(new File(blist.get(i).path));
                }
                // Sends the images first; the return itself follows in uploadPicPost's callback.
                uploadPicPost.execute(this, true);

                break;
            case R.id.refund_logis_kdzsj://快递再寄
                // Acts only when the type changes: it resets the other button's look, highlights
                // this one, sets type "1" and swaps the pickup-point row for the express fields.
                if (!orderReturnPost.return_type.equals("1")) {
                    refundSh.setTextColor(context.getResources().getColor(R.color.s20));//设置为默认颜色
                    refundSh.setBackgroundResource(R.drawable.shape_c8_stroke_corners3);//设置为默认背景
                    ChangeUtils.setTextColor(refundKdzsj);
                    refundKdzsj.setBackgroundResource(R.drawable.shape_e7_stroke_corners3);
                    ChangeUtils.setstroke(refundKdzsj, 1);
                    orderReturnPost.return_type = "1";
                    logisShmd.setVisibility(View.GONE);
                    refundLogisLogisbg.setVisibility(View.VISIBLE);
                    mRefundLogisCompany.setVisibility(View.VISIBLE);

                }

                break;
            case R.id.refund_logis_sh://送回卖家
                // Mirror of the express case for type "2": hides the company and tracking fields
                // and shows the pickup-point row.
                if (!orderReturnPost.return_type.equals("2")) {
                    refundKdzsj.setTextColor(context.getResources().getColor(R.color.s20));//设置为默认颜色
                    refundKdzsj.setBackgroundResource(R.drawable.shape_c8_stroke_corners3);//设置为默认背景
                    ChangeUtils.setTextColor(refundSh);
                    refundSh.setBackgroundResource(R.drawable.shape_e7_stroke_corners3);
                    ChangeUtils.setstroke(refundSh, 1);
                    orderReturnPost.return_type = "2";
                    refundLogisLogisbg.setVisibility(View.GONE);
                    mRefundLogisCompany.setVisibility(View.GONE);
                    logisShmd.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.refund_logis_shmd://选择提货点
                if (chooseZtdDialog == null) {
                    chooseZtdDialog = new ChooseZtdDialog(this, getIntent().getStringExtra("store_id"), null) {
                        @Override
                        public void onComplete(SelfLiftingItem selfLiftingItem) {
                            // A null selection leaves the row and the request unchanged; otherwise
                            // the point's name is shown and its id and phone go into the request.
                            if (selfLiftingItem != null) {
                                ((TextView) logisShmd.getChildAt(1)).setText(selfLiftingItem.anme);//提货点名称
                                ((TextView) logisShmd.getChildAt(1)).setTextColor(getResources().getColor(R.color.s20));
                                orderReturnPost.take_id = selfLiftingItem.id;//提货点id
                                orderReturnPost.phone = selfLiftingItem.phone;//提货点电话
                            }
                        }
                    };
                }
                chooseZtdDialog.show();
                break;
        }
    }
}
