/*
 * Feedback form: the user picks one of three categories, types content, attaches images and enters
 * a phone number or email, then submits. Submitting runs two chained requests. uploadPicPost sends
 * the image files first. Only its success callback copies the returned file url into feedBackPost
 * and sends it, and feedBackPost's success shows the server message and closes the screen when
 * code is 0. blist holds the picked images and, while there is room, a trailing placeholder item
 * without a path. On start, a dialog asks for camera permission and closes the screen if the user
 * cancels.
 */
package com.lc.peach.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.conn.FeedBackPost;
import com.lc.peach.conn.UploadPicPost;
import com.lc.peach.deleadapter.PictureAdapter2;
import com.lc.peach.dialog.PermissionAffirmDialog;
import com.lc.peach.entity.Info;
import com.lc.peach.recycler.item.ButtonVideoItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.utils.TextUtil;
import com.lc.peach.view.MyRecyclerview;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilMatches;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class FeedBackActivity extends BaseActivity {
    //提交反馈
    private FeedBackPost feedBackPost = new FeedBackPost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int what, Info info) throws Exception {
            ToastUtils.showShort(info.message);
            // Only code 0 closes the screen; on any other code the message is shown and the form
            // stays filled so the user can try again.
            if (info.code == 0) {
                finish();
            }
        }
    });
    //上传多张图片
    private UploadPicPost uploadPicPost = new UploadPicPost(new AsyCallBack<UploadPicPost.Info>() {
        @Override
        public void onSuccess(String toast, int what, UploadPicPost.Info info) throws Exception {
            // Feedback is only sent from here, after the upload reports success, so it always
            // carries the url returned for the files just uploaded.
            feedBackPost.file = info.fileurl;
            feedBackPost.execute(FeedBackActivity.this, true);
        }
    });
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to PermissionGen, which dispatches it to the method annotated with the
        // matching request code, 103 for the camera.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 103)
    public void onCamera() {

    }

    @BindView(R.id.feed_suggestion)
    LinearLayout mFeedSuggestion; //提建议
    @BindView(R.id.feed_consultation)
    LinearLayout mFeedConsultation;  //想咨询
    @BindView(R.id.feed_complaint)
    LinearLayout mFeedComplaint;  //要投诉
    @BindView(R.id.feed_rec)
    MyRecyclerview recyclerView;
    @BindView(R.id.feed_submit)
    TextView mFeedSubmit; //提交
    @BindView(R.id.feed_ed)
    EditText edit;  //内容
    @BindView(R.id.phone_and_msm)
    EditText phone;     //手机&邮箱

    //选择图片 视频
    private final int REQUEST_IMAGE=200;
    /**
     * Starts at 3, outside 0 to 2, so the first tap on any category passes the type check below.
     * initView already highlights suggestion and sets its text while type stays 3.
     */
    public int type = 3;    //默认没有选中；0 提建议 1 想咨询 2 要投诉
    /**
     * Picked images in order, plus at most one trailing placeholder; a size of 1 therefore means
     * only the placeholder is present.
     */
    public List<ButtonVideoItem> blist = new ArrayList<>();
    private PictureAdapter2 pictureAdapter; //图片&视频的适配器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initView();
        // Camera permission is requested only after the user confirms this dialog; cancelling
        // finishes the activity.
        new PermissionAffirmDialog(this, getString(R.string.feed_back_permission_title), getString(R.string.feed_back_permission_detail)) {
            @Override
            public void onAffirm() {
                PermissionGen.with(FeedBackActivity.this)
                        .addRequestCode(103)
                        .permissions(
                                Manifest.permission.CAMERA)
                        .request();
            }

            @Override
            public void onCancel() {
                FeedBackActivity.this.finish();
            }
        }.show();
    }

    public void initView() {
        // Must run before any bound field is touched below, since those fields are null until
        // bound.
        ButterKnife.bind(this);
        ChangeUtils.setViewColor(mFeedSubmit);
        setTitleName(getResources().getString(R.string.feedback2));
        // Three columns, matching the cap of three items applied in onActivityResult.
        recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        // Seed placeholder, so the list starts with one slot and no image.
        blist.add(new ButtonVideoItem());
        recyclerView.setAdapter(pictureAdapter = new PictureAdapter2(context, blist, 3));
        setTab(mFeedSuggestion,true);
        feedBackPost.type="提建议";
    }

    @OnClick({R.id.feed_suggestion, R.id.feed_consultation, R.id.feed_complaint, R.id.feed_submit})
    public void onClick(View view) {
        // Each category branch acts only when that category isn't already selected. It then sets
        // all three tabs so exactly one is highlighted, records type, and stores the category text
        // sent to the server.
        switch (view.getId()) {
            case R.id.feed_suggestion:
                if(type!=0){
                    setTab(mFeedSuggestion,true);
                    setTab(mFeedConsultation,false);
                    setTab(mFeedComplaint,false);
                    type = 0;
                    feedBackPost.type="提建议";
                }
                break;
            case R.id.feed_consultation:
                if(type!=1){
                    setTab(mFeedSuggestion,false);
                    setTab(mFeedConsultation,true);
                    setTab(mFeedComplaint,false);
                    type = 1;
                    feedBackPost.type="想咨询";
                }
                break;
            case R.id.feed_complaint:
                if(type!=2){
                    setTab(mFeedSuggestion,false);
                    setTab(mFeedConsultation,false);
                    setTab(mFeedComplaint,true);
                    type = 2;
                    feedBackPost.type="要投诉";
                }
                break;
            case R.id.feed_submit:
                // picArr lives on the reused request object, so it is cleared first; otherwise a
                // second submit would resend files collected by the first.
                uploadPicPost.picArr.clear();
                if(TextUtil.isNull(edit.getText().toString().trim())){
                    // The field's hint text doubles as the empty-content message.
                    ToastUtils.showShort(edit.getHint());
                    return;
                }
                feedBackPost.content=edit.getText().toString().trim();
                //校验是否添加了图片
                if(blist.size()==1) {
                    ToastUtils.showShort("请添加图片");
                    return;
                }
                for (int i = 0; i < blist.size(); i++) {
                    // Items without a path, such as the placeholder, are skipped, so only real
                    // files are uploaded.
                    if (!TextUtils.isEmpty(blist.get(i).path)) {
                        uploadPicPost.picArr.add(new File(blist.get(i).path));//添加文件
                    }
                }
                if(TextUtil.isNull(phone.getText().toString().trim())){
                    ToastUtils.showShort("请输入手机或邮箱");
                    return;
                }
                // The contact is rejected only if it passes neither the mobile check nor the email
                // check.
                if(!UtilMatches.checkMobile(phone.getText().toString().trim()) && !UtilMatches.checkEmail(phone.getText().toString().trim())){
                    ToastUtils.showShort("手机号或邮箱格式错误");
                    return;
                }
                // Only the upload is started here; feedBackPost goes out from the upload callback
                // once the file url comes back.
                feedBackPost.contact=phone.getText().toString().trim();
                //执行提交请求
                uploadPicPost.execute(this,true);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //REQUEST_IMAGE
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            //获得path
            ArrayList<String> path = data.getStringArrayListExtra("select_result");
            // Removes the last item, which is the placeholder while fewer than three items are
            // present, so new images follow the existing ones and a placeholder can be re-added at
            // the end.
            blist.remove(blist.size()-1);
            ButtonVideoItem item;
            for(int i=0;i<path.size();i++){
                item = new ButtonVideoItem();
                item.path=path.get(i);
                blist.add(item);
            }
            // A placeholder is re-added only below three items: picking two images from an empty
            // list gives image, image, placeholder; picking three gives no placeholder.
            if(blist.size()<3){
                blist.add(new ButtonVideoItem());
            }
            // A full refresh, because items were both removed and added.
            pictureAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Child 0 is shown only when selected, and child 1 must be a TextView. A selected tab gets the
     * filled background and white text and is passed to ChangeUtils.setViewColor, as the submit
     * button is in initView. An unselected tab gets the outlined background and grey text.
     */
    private void setTab(LinearLayout view,boolean isClick){
        if(isClick){
            view.getChildAt(0).setVisibility(View.VISIBLE);
            view.setBackgroundResource(R.drawable.shape_e7_solid_corners5);
            ((TextView)view.getChildAt(1)).setTextColor(getResources().getColor(R.color.white));
            ChangeUtils.setViewColor(view);
        }else{
            view.getChildAt(0).setVisibility(View.GONE);
            view.setBackgroundResource(R.drawable.shape_c2_stroke_corners5);
            ((TextView)view.getChildAt(1)).setTextColor(getResources().getColor(R.color.s8a));
        }
    }
}
