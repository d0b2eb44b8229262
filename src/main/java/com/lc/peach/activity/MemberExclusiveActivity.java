/*
 * Lists the membership ranks and their marks as one row each. initView binds the views, sets the
 * title and sends memberExclusivePost once. On code 0 its callback inflates item_hydj for each
 * rank, scales the row, colours the first row differently from the rest and appends it to the
 * bound LinearLayout.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.peach.R;
import com.lc.peach.conn.MemberExclusivePost;
import com.lc.peach.conn.MemberPost;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class MemberExclusiveActivity extends BaseActivity {

    @BindView(R.id.member_exclusive_tv)
    TextView mMemberExclusiveTv;
    /**
     * The callback uses mMemberExclusiveList, which is only set once ButterKnife.bind in initView
     * has run. initView binds first and only then calls execute.
     */
    public MemberExclusivePost memberExclusivePost = new MemberExclusivePost(new AsyCallBack<MemberExclusivePost.Info>() {
        @Override
        public void onSuccess(String toast, int what, MemberExclusivePost.Info info) throws Exception {
            if (info.code==0){
                for (int i=0;i<info.list.size();i++){
                    MemberPost.Info.RankNext rankNext = info.list.get(i);
                    View view = View.inflate(MemberExclusiveActivity.this, R.layout.item_hydj, null);
                    // Applies the screen scaling helper to the freshly inflated row, so its sizes
                    // match the rest of the scaled layout.
                    ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
                    TextView text_1 = view.findViewById(R.id.exclusive_tv_1);
                    TextView text_2 = view.findViewById(R.id.exclusive_tv_2);

                    text_1.setText(rankNext.rank_name);
                    text_2.setText(rankNext.mark);
                    // Only the first rank gets the blacke6 colour; every later row uses fe9.
                    if (i==0){
                        text_1.setTextColor(getResources().getColor(R.color.blacke6));
                        text_2.setTextColor(getResources().getColor(R.color.blacke6));
                    }else {
                        text_1.setTextColor(getResources().getColor(R.color.fe9));
                        text_2.setTextColor(getResources().getColor(R.color.fe9));
                    }
                    // Rows are added to whatever the container already holds, in list order.
                    mMemberExclusiveList.addView(view);
                }
            }
        }
    });

    @BindView(R.id.member_exclusive_list)
    LinearLayout mMemberExclusiveList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_exclusive);
        initView();
    }

    public void initView() {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.hyzxj));
        memberExclusivePost.execute();

    }
}
