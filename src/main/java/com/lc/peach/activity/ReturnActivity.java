/*
 * Collects a refund-and-return request for one ordered item and submits it in two steps. The
 * screen has two modes held in goodtype: "0" shows the company and tracking-number rows, "1" shows
 * the store and address rows, and submit validates only the rows of the current mode. Proof
 * pictures live in blist, shown in a three-column grid whose last entry is an empty add
 * placeholder while there is room. On submit the pictures are uploaded first, the returned file
 * url is put into orderReturnPost, and that request's success with code 0 posts an OrderItem event
 * and closes the screen.
 */
package com.lc.peach.activity;

import android.Manifest;
import android.app.Activity;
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
import com.lc.peach.deleadapter.PictureAdapter;
import com.lc.peach.dialog.ChooseZtdDialog;
import com.lc.peach.entity.Info;
import com.lc.peach.entity.SelfLiftingItem;
import com.lc.peach.eventbus.OrderItem;
import com.lc.peach.recycler.item.ButtonVideoItem;
import com.lc.peach.recycler.item.Company;
import com.lc.peach.recycler.item.MyOrderGoodItem;
import com.lc.peach.utils.ChangeUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;

import org.greenrobot.eventbus.EventBus;

public class ReturnActivity extends BaseActivity {


    @BindView(R.id.return_goodiv)
    ImageView mReturnGoodiv;
    @BindView(R.id.return_goodtitle)
    TextView mReturnGoodtitle;
    @BindView(R.id.return_goodattr)
    TextView mReturnGoodattr;
    @BindView(R.id.return_goodprice)
    TextView mReturnGoodprice;
    @BindView(R.id.return_kdzsj)
    TextView mReturnKdzsj;
    @BindView(R.id.return_sh)
    TextView mReturnSh;
    @BindView(R.id.return_kdgs)
    RelativeLayout mReturnKdgs;
    @BindView(R.id.return_kddh)
    RelativeLayout mReturnKddh;
    @BindView(R.id.return_shmd)
    RelativeLayout mReturnShmd;
    @BindView(R.id.return_address)
    RelativeLayout mReturnAddress;
    @BindView(R.id.return_rec)
    RecyclerView recyclerView;
    @BindView(R.id.return_commit)
    TextView commit;
    /**
     * Holds the picked pictures in order plus, while fewer than three entries exist, one trailing
     * item with no path that acts as the add button.
     */
    public List<ButtonVideoItem> blist = new ArrayList<>();
    /**
     * "0" is the starting mode and matches the colours set in initView; onClick flips it between
     * "0" and "1".
     */
    public String goodtype = "0";
    private PictureAdapter pictureAdapter;
    private static final int REQUEST_IMAGE = 200;
    private ChooseZtdDialog chooseZtdDialog;
    public String type;
    public MyOrderGoodItem orderRefundItem;
    /**
     * Its fields are filled step by step: order_goods_refund_id in initView, the company or store
     * fields by the pickers and submit, and return_multiple_file by the upload callback, which
     * then fires it.
     */
    private OrderReturnPost orderReturnPost = new OrderReturnPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                // Only code 0 notifies EventBus subscribers of OrderItem and closes the screen;
                // any other reply leaves the form open with just the toast.
                EventBus.getDefault().post(new OrderItem());
                finish();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return);
        initView();
        // The camera permission is asked for right away, and the answer is routed through
        // PermissionGen by onRequestPermissionsResult below.
        PermissionGen.with(this)
                .addRequestCode(103)
                .permissions(
                        Manifest.permission.CAMERA)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    public void initView() {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.refund_and_return));
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // Starting the list with one empty item gives the grid its add placeholder before any
        // picture is chosen.
        blist.add(new ButtonVideoItem());
        recyclerView.setAdapter(pictureAdapter = new PictureAdapter(context, blist));
        try{
            // The item and the refund id come from the launching intent; exceptions while reading
            // them are caught and ignored.
            orderRefundItem = (MyOrderGoodItem) getIntent().getSerializableExtra("refundItem");
            orderReturnPost.order_goods_refund_id = getIntent().getStringExtra("order_id");
        }catch (Exception e){

        }
        GlideLoader.getInstance().get(this,orderRefundItem.file,mReturnGoodiv);
        mReturnGoodtitle.setText(orderRefundItem.goods_name);
        mReturnGoodattr.setText(orderRefundItem.attr);
        // Both mode buttons first get the highlight colour, then mReturnSh is turned back to s20,
        // leaving the first option looking selected to match goodtype "0".
        ChangeUtils.setTextColor(mReturnKdzsj);
        ChangeUtils.setTextColor(mReturnSh);
        ChangeUtils.setViewBackground(commit);
        mReturnSh.setTextColor(getResources().getColor(R.color.s20));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for REQUEST_IMAGE that came back with RESULT_OK are handled; the picked
        // paths arrive under "select_result".
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            List<String> str = data.getStringArrayListExtra("select_result");
            // drop the trailing "add picture" placeholder before appending the picked images
            blist.remove(blist.size()-1);
            for(int i=0;i<str.size();i++){
                ButtonVideoItem buttonVideoItem = new ButtonVideoItem();
                buttonVideoItem.path = str.get(i);
                blist.add(buttonVideoItem);
            }
            // The placeholder returns only while there is room: [placeholder] plus 2 picks becomes
            // [a, b] then [a, b, placeholder], while [a, b, placeholder] plus 1 pick becomes [a,
            // b, c] with no placeholder.
            if(blist.size()<3){
                blist.add(new ButtonVideoItem());
            }
            pictureAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.return_kdzsj,R.id.return_sh,R.id.return_kdgs,R.id.return_shmd,R.id.return_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_kdzsj:
                // Each mode branch runs only when the mode actually changes: the chosen button
                // gets the ChangeUtils colour and the e7 background, the other gets s20 and c8,
                // and the two row pairs swap visibility.
                if(!goodtype.equals("0")){
                    goodtype = "0";
                    mReturnSh.setTextColor(context.getResources().getColor(R.color.s20));
                    mReturnSh.setBackgroundResource(R.drawable.shape_c8_stroke_corners3);
                    ChangeUtils.setTextColor(mReturnKdzsj);
                    mReturnKdzsj.setBackgroundResource(R.drawable.shape_e7_stroke_corners3);
                    mReturnShmd.setVisibility(View.GONE);
                    mReturnAddress.setVisibility(View.GONE);
                    mReturnKdgs.setVisibility(View.VISIBLE);
                    mReturnKddh.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.return_sh:
                if(!goodtype.equals("1")) {
                    goodtype = "1";
                    mReturnKdzsj.setTextColor(context.getResources().getColor(R.color.s20));
                    mReturnKdzsj.setBackgroundResource(R.drawable.shape_c8_stroke_corners3);
                    ChangeUtils.setTextColor(mReturnSh);
                    mReturnSh.setBackgroundResource(R.drawable.shape_e7_stroke_corners3);
                    mReturnKdgs.setVisibility(View.GONE);
                    mReturnKddh.setVisibility(View.GONE);
                    mReturnShmd.setVisibility(View.VISIBLE);
                    mReturnAddress.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.return_kdgs:
                // The value view of each row is child index 1 of its RelativeLayout, so these
                // casts depend on the layout order. The picked company's name is shown there and
                // its code goes into express_value.
                LogisticsCompanyActivity.StartActivity(this, new LogisticsCompanyActivity.CompanyCallBack() {
                    @Override
                    public void onAddress(Company address) {
                        ((TextView)mReturnKdgs.getChildAt(1)).setText(address.name);
                        ((TextView)mReturnKdgs.getChildAt(1)).setTextColor(ReturnActivity.this.getResources().getColor(R.color.s20));
                        orderReturnPost.express_value = address.code;
                    }
                });
                break;
            case R.id.return_shmd:
                // The dialog is built once for the item's store_id and reused on later clicks; its
                // pick fills take_id and phone.
                if(chooseZtdDialog == null){
                    chooseZtdDialog = new ChooseZtdDialog(this, orderRefundItem.store_id, null) {
                        @Override
                        public void onComplete(SelfLiftingItem adressItem) {
                            ((TextView)mReturnShmd.getChildAt(1)).setText(adressItem.anme);
                            ((TextView)mReturnShmd.getChildAt(1)).setTextColor(ReturnActivity.this.getResources().getColor(R.color.s20));
                            orderReturnPost.take_id = adressItem.id;
                            orderReturnPost.phone = adressItem.phone;
                        }
                    };
                }
                chooseZtdDialog.show();
                break;
            case R.id.return_commit:
                // Mode "0" sends return_type "1" and mode "1" sends "2". The company row counts as
                // unset while its text still equals the qxzkdgs prompt string, and the name sent
                // is that displayed text.
                if(goodtype.equals("0")){
                    orderReturnPost.return_type = "1";
                    if(((TextView)mReturnKdgs.getChildAt(1)).getText().toString().trim().equals(getResources().getString(R.string.qxzkdgs))){
                        ToastUtils.showShort(getResources().getString(R.string.qxzkdgs));
                        return;
                    }else{
                        orderReturnPost.express_name = ((TextView)mReturnKdgs.getChildAt(1)).getText().toString().trim();
                    }
                    String str0 = ((EditText)mReturnKddh.getChildAt(1)).getText().toString().trim();
                    // An empty tracking number shows the field's own hint as the toast and stops
                    // the submit.
                    if(TextUtils.isEmpty(str0)){
                        ToastUtils.showShort(((EditText)mReturnKddh.getChildAt(1)).getHint());
                        return;
                    }else{
                        orderReturnPost.express_number = str0;
                    }
                }else{
                    orderReturnPost.return_type = "2";
                    // The same unset test applies to the store row, compared with the qxzztd
                    // prompt string.
                    if(((TextView)mReturnShmd.getChildAt(1)).getText().toString().trim().equals(getResources().getString(R.string.qxzztd))){
                        ToastUtils.showShort(getResources().getString(R.string.qxzztd));
                        return;
                    }
                    if(TextUtils.isEmpty(((EditText)mReturnAddress.getChildAt(1)).getText().toString().trim())){
                        ToastUtils.showShort(((EditText)mReturnAddress.getChildAt(1)).getHint());
                        return;
                    }else{
                        orderReturnPost.return_address = ((EditText)mReturnAddress.getChildAt(1)).getText().toString().trim();
                    }
                }
                // A size of 1 means only the placeholder remains, so no picture has been chosen.
                if(blist.size() == 1){
                    ToastUtils.showShort("请上传凭证图片");
                    return;
                }
                // picArr is cleared first so a repeated submit does not send earlier files twice;
                // entries with an empty path, such as the placeholder, are skipped.
                uploadPicPost.picArr.clear();
                for (int i = 0; i < blist.size(); i++) {
                    if (!TextUtils.isEmpty(blist.get(i).path)) {
                        uploadPicPost.picArr.add(new File(blist.get(i).path));
                    }
                }
                // The return request is not sent here; it goes out from the upload callback once
                // the upload succeeds.
                uploadPicPost.execute(this,true);
                break;
        }
    }

    private UploadPicPost uploadPicPost = new UploadPicPost(new AsyCallBack<UploadPicPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, UploadPicPost.Info info) throws Exception {
            // Second step of the chain: the uploaded file url becomes return_multiple_file, then
            // the return request is executed.
            orderReturnPost.return_multiple_file = info.fileurl;
            orderReturnPost.execute();
        }
    });
}
