/*
 * Builds one editable block per item from the "good" extra, then submits the reviews one item at a
 * time. submitting is the index of the item in flight and is shared by both request callbacks.
 * next() skips items whose evaluatState is already 0, uploads the item's chosen pictures if there
 * are any, and the upload callback passes the returned file URL to evaluate(). A successful review
 * marks the item 0, moves the index forward and calls next() again. Past the last item, done()
 * posts OrderItem, opens the list page with status "1" and finishes. A failed step ends the chain
 * with the index where it stopped.
 */
package com.lc.peach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.R;
import com.lc.peach.conn.EvaluatePost;
import com.lc.peach.conn.UploadPicPost;
import com.lc.peach.deleadapter.PictureAdapter2;
import com.lc.peach.entity.Info;
import com.lc.peach.eventbus.OrderItem;
import com.lc.peach.recycler.item.ButtonVideoItem;
import com.lc.peach.recycler.item.MyOrderGoodItem;
import com.lc.peach.recycler.item.MyOrderShopItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.view.EvaluateStartSetView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 评价订单："shop" 是订单的店铺（MyOrderShopItem），"good" 是要评价的商品（MyOrderGoodItem 列表）。
 * 每件商品打星（默认 4 星）、写评价、最多 6 张图、可匿名。提交时逐件处理：有图先传图
 * （image/app_upload），再交评价；全部成功后通知订单刷新（OrderItem），打开评价成功页。
 */
public class EvaluateActivity extends BaseActivity {

    private MyOrderShopItem shop;
    /**
     * Only MyOrderGoodItem elements from the "good" extra are kept here. A missing or differently
     * typed extra leaves the list empty.
     */
    private List<MyOrderGoodItem> goods = new ArrayList<>();
    /**
     * goodView adds one EditText per item in the same order as goods, so index i here matches
     * goods.get(i) in submit().
     */
    private final List<EditText> contents = new ArrayList<>();
    /**
     * 正在提交的商品下标。
     */
    private int submitting;

    private UploadPicPost uploadPicPost = new UploadPicPost(new AsyCallBack<UploadPicPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, UploadPicPost.Info info) throws Exception {
            // A rejected upload shows the server message and does not move on, so the current item
            // is not reviewed.
            if (info.code != 0) {
                ToastUtils.showShort(info.message);
                return;
            }
            // The uploaded files belong to the item at submitting, because next() filled picArr
            // from that item just before executing.
            evaluate(goods.get(submitting), info.fileurl);
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            // The index is not advanced, so the next submit retries this same item.
            ToastUtils.showShort("图片上传失败，请重试");
        }
    });

    private EvaluatePost evaluatePost = new EvaluatePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            if (info.code != 0) {
                ToastUtils.showShort(info.message);
                return;
            }
            // evaluatState 0 marks the item as done, and next() skips such items. The index then
            // moves to the following item.
            goods.get(submitting).evaluatState = 0;
            submitting++;
            next();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        setTitleName(getResources().getString(R.string.sa_evaluate));
        shop = (MyOrderShopItem) getIntent().getSerializableExtra("shop");
        Object list = getIntent().getSerializableExtra("good");
        if (list instanceof List) {
            for (Object o : (List<?>) list) {
                if (o instanceof MyOrderGoodItem) {
                    goods.add((MyOrderGoodItem) o);
                }
            }
        }
        if (shop != null) {
            ((TextView) findViewById(R.id.evaluate_shop_name)).setText(shop.store_name);
        }
        LinearLayout container = findViewById(R.id.evaluate_goods);
        for (MyOrderGoodItem item : goods) {
            container.addView(goodView(item));
        }
        TextView submit = findViewById(R.id.evaluate_submit);
        ChangeUtils.setViewColor(submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private View goodView(final MyOrderGoodItem item) {
        View view = LayoutInflater.from(this).inflate(R.layout.sa_item_evaluate, null);
        GlideLoader.getInstance().get(context, item.file, (ImageView) view.findViewById(R.id.evaluate_item_pic));
        ((TextView) view.findViewById(R.id.evaluate_item_name)).setText(item.goods_name);
        ((TextView) view.findViewById(R.id.evaluate_item_attr)).setText(TextUtils.isEmpty(item.attr) ? "" : item.attr);
        // A star value outside 1 to 5 is reset to 4; for example, 0 on an item that was never
        // rated becomes 4.
        if (item.star < 1 || item.star > 5) {
            item.star = 4;
        }
        // 星级：点第 n 颗（下标 n-1）即 n 星。
        EvaluateStartSetView stars = new EvaluateStartSetView(this, null) {
            @Override
            public void setSelect(int select) {
                super.setSelect(select);
                // The override keeps item.star in step with the widget's selection index: index 2
                // means 3 stars.
                item.star = select + 1;
            }
        };
        // The starting selection uses the same mapping, so 4 stars selects index 3.
        stars.setSelect(item.star - 1);
        ((LinearLayout) view.findViewById(R.id.evaluate_item_stars)).addView(stars);
        EditText content = view.findViewById(R.id.evaluate_item_content);
        if (!TextUtils.isEmpty(item.content)) {
            content.setText(item.content);
        }
        contents.add(content);
        // An empty picture list gets one ButtonVideoItem before the list goes to PictureAdapter2
        // with a limit of 6. next() only uploads entries that have a non-empty path.
        if (item.evaluatePhone.isEmpty()) {
            item.evaluatePhone.add(new ButtonVideoItem());
        }
        RecyclerView pictures = view.findViewById(R.id.evaluate_item_pictures);
        pictures.setLayoutManager(new GridLayoutManager(context, 4));
        pictures.setAdapter(new PictureAdapter2(this, item.evaluatePhone, 6));
        CheckBox anonymous = view.findViewById(R.id.evaluate_item_anonymous);
        // isNoName "2" means anonymous. The listener writes "2" when checked and "1" when
        // unchecked.
        anonymous.setChecked("2".equals(item.isNoName));
        anonymous.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.isNoName = isChecked ? "2" : "1";
            }
        });
        return view;
    }

    private void submit() {
        // Every item needs non-blank text. The first blank one stops the whole submit with a
        // toast, and nothing is sent. Each trimmed text is saved into item.content.
        for (int i = 0; i < goods.size(); i++) {
            String text = contents.get(i).getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showShort("请输入评价内容");
                return;
            }
            goods.get(i).content = text;
        }
        // 已经交过的商品（上次中途失败）不再重复提交。
        submitting = 0;
        next();
    }

    private void next() {
        // Items already reviewed in an earlier, partly failed attempt are skipped, so a resubmit
        // sends only the rest.
        while (submitting < goods.size() && goods.get(submitting).evaluatState == 0) {
            submitting++;
        }
        if (submitting >= goods.size()) {
            done();
            return;
        }
        MyOrderGoodItem item = goods.get(submitting);
        // picArr is shared across items, so it is cleared before this item's files are collected.
        uploadPicPost.picArr.clear();
        for (ButtonVideoItem picture : item.evaluatePhone) {
            if (!TextUtils.isEmpty(picture.path)) {
                uploadPicPost.picArr.add(new File(picture.path));
            }
        }
        // With no picture files, the review goes straight to evaluate() with an empty file string.
        if (uploadPicPost.picArr.isEmpty()) {
            evaluate(item, "");
        } else {
            uploadPicPost.execute(this, true);
        }
    }

    private void evaluate(MyOrderGoodItem item, String files) {
        // The order and store ids fall back to the shop's values when the item has none and a shop
        // was passed in.
        evaluatePost.order_attach_id = TextUtils.isEmpty(item.order_attach_id) && shop != null ? shop.order_attach_id : item.order_attach_id;
        evaluatePost.order_goods_id = item.order_goods_id;
        evaluatePost.goods_id = item.goods_id;
        evaluatePost.store_id = TextUtils.isEmpty(item.store_id) && shop != null ? shop.store_id : item.store_id;
        evaluatePost.star_num = String.valueOf(item.star);
        evaluatePost.content = item.content;
        evaluatePost.multiple_file = files == null ? "" : files;
        // Maps isNoName "2" to is_anonymous "1"; every other value sends "0".
        evaluatePost.is_anonymous = "2".equals(item.isNoName) ? "1" : "0";
        evaluatePost.execute(this, true);
    }

    private void done() {
        ToastUtils.showShort("评价成功");
        EventBus.getDefault().post(new OrderItem());
        startActivity(new Intent(context, EvaluateSuccessActivity.class).putExtra("status", "1"));
        finish();
    }
}
