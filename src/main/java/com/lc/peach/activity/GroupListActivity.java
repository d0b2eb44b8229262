/*
 * Shows the members of a group purchase as a list: the member list arrives as a serializable
 * intent extra under "list" and goes to a quick adapter that fills one item_group row per member
 * with avatar, nickname, quantity and group time.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.peach.R;
import com.lc.peach.recycler.item.CollinglItem;

import java.util.ArrayList;
import java.util.List;

public class GroupListActivity extends BaseActivity {
    BaseQuickAdapter<CollinglItem.GroupMember, BaseViewHolder> adapter;
    List<CollinglItem.GroupMember> list = new ArrayList<>();
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bbs_list);
        initView();
    }

    public void initView() {
        ButterKnife.bind(this);
        setTitleName("拼团人数");
        // The cast is unchecked: the extra must have been put as a Serializable List of
        // CollinglItem.GroupMember, and it replaces the field's initial empty list.
        list = (List<CollinglItem.GroupMember>) getIntent().getSerializableExtra("list");
        adapter = new BaseQuickAdapter<CollinglItem.GroupMember, BaseViewHolder>(R.layout.item_group) {

            @Override
            protected void convert(BaseViewHolder helper, CollinglItem.GroupMember item) {
                Glide.with(context).load(item.avatar).into((ImageView) helper.getView(R.id.iv_header));
                // Quantity is shown with an x prefix, so a quantity of 3 reads "x3".
                helper.setText(R.id.tv_nick, item.nickname)
                        .setText(R.id.tv_num, "x" + item.quantity)
                        .setText(R.id.tv_time, item.group_time);
            }
        };
        rv.setAdapter(adapter);
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();
    }
}
