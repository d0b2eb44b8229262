/*
 * Shows the store's qualification documents in a list. initView binds the views, sets the title
 * and recycler, then runs businessLicensePost. On success the response's business licence becomes
 * an entry named 营业执照, placed ahead of the other licences, and the list is handed to
 * BuccessLienceView.
 */
package com.lc.peach.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.peach.R;
import com.lc.peach.conn.BusinessLicensePost;
import com.lc.peach.deleadapter.BuccessLienceView;
import com.lc.peach.entity.BusinessLicenseList;
import com.lc.peach.view.MyRecyclerview;
import com.zcx.helper.http.AsyCallBack;

public class ShopIdentificationActivity extends BaseActivity {
    @BindView(R.id.business_license_rec)
    MyRecyclerview recyclerview;
    @BindView(R.id.title_name)
    TextView mTitleName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identification_pt);
        initView();
    }
    public BusinessLicensePost businessLicensePost = new BusinessLicensePost(new AsyCallBack<BusinessLicenseList>() {
        @Override
        public void onSuccess(String toast, int type, final BusinessLicenseList info) throws Exception {
            // Inner classes need an enclosing instance, hence the chain of new calls to build one
            // OtherLicenceBean.
            BusinessLicenseList.DataBean.OtherLicenceBean licenceBean = new BusinessLicenseList().new DataBean().new OtherLicenceBean();
            licenceBean.name = "营业执照";
            licenceBean.path = info.data.business_license;
            // Index 0 puts the business licence first in the displayed list.
            info.data.other_licence.add(0,licenceBean);
            setList(new BuccessLienceView(context,info.data.other_licence));
        }
    });

    public void initView() {
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.zzxx));
        initRecyclerview(recyclerview);
        businessLicensePost.execute(true);

    }



}
