/*
 * Drives a store-creation form: name, main category, area, detailed address and, when the server
 * asks for it, a payment password. initView fills the area from saved preferences and adds
 * watchers that strip disallowed characters and re-run check(). check() keeps isCanCreate and the
 * create button's background in step with the form. securityPost runs once at setup, and its
 * answer decides whether the password row is shown and later read. A valid create click copies the
 * form into createStorePost and sends it. On success the activity calls setBroad(4), then closes
 * ShopAdmissionActivity from the activity stack and itself.
 */
package com.lc.peach.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.CreateStorePost;
import com.lc.peach.conn.SecurityPost;
import com.lc.peach.dialog.AffirmDialog;
import com.lc.peach.entity.Info;
import com.lc.peach.recycler.item.ClassilyItem;
import com.lc.peach.recycler.item.ExpressAddressItem;
import com.lc.peach.utils.ChangeUtils;
import com.lc.peach.view.MyPassWord;
import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.http.AsyCallBack;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class CreateStoreActivity extends BaseActivity {
    @BindView(R.id.create_store_name)
    EditText mCreateStoreName;
    @BindView(R.id.create_store_mainproject)
    RelativeLayout mCreateStoreMainproject;
    @BindView(R.id.create_store_area)
    RelativeLayout mCreateStoreArea;
    @BindView(R.id.create_store_address)
    EditText mCreateStoreAddress;
    @BindView(R.id.create_store_ckxq)
    TextView mCreateStoreCkxq;
    @BindView(R.id.create_store_create)
    TextView mCreateStoreCreate;
    @BindView(R.id.create_store_fwxy)
    TextView mCreateStoreFwxy;
    @BindView(R.id.create_store_phone)
    RelativeLayout rl_create_store_phone;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_hot)
    TextView tv_hot;
    @BindView(R.id.ll_hot)
    RelativeLayout ll_hot;

    @BindView(R.id.setpsw_ed_ma)
    MyPassWord myPasswordEt;
    @BindView(R.id.create_store_password)
    RelativeLayout storePasswordLayout;

    /**
     * Written only by check() and read by the create click; it starts false, so a click before any
     * edit does nothing.
     */
    private boolean isCanCreate = false;

    /**
     * Stays empty until securityPost succeeds. Only the value "0" shows the password row and makes
     * the submit read the password.
     */
    private String password_state = "";

    private SecurityPost securityPost = new SecurityPost(new AsyCallBack<SecurityPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, SecurityPost.Info info) throws Exception {
            // Only a code of 0 updates the state; any other answer leaves the password row hidden
            // and password_state empty.
            if (info.code == 0){
                password_state = info.password_state;
                if (info.password_state.equals("0")){
                    storePasswordLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    });

    private CreateStorePost createStorePost = new CreateStorePost(new AsyCallBack<Info>() {
        @Override
        public void onSuccess(String toast, int type, Info info) throws Exception {
            // The server message is shown whatever the code; the follow-up steps run only on code
            // 0.
            ToastUtils.showShort(info.message);
            if (info.code == 0) {
                setBroad(4);
                // Closes the admission screen left in the activity stack, so the user does not
                // land back on it after this activity finishes.
                ActivityStack.finishActivity(ShopAdmissionActivity.class);
                finish();
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_store);

        initView();
    }

    public void initView() {
        // Must run before anything below, since every following line reads a bound view.
        ButterKnife.bind(this);
        setTitleName(getResources().getString(R.string.create_store));
        // Child 1 of the area row is the text that shows the chosen area, and check() reads the
        // same child.
        TextView mAreaTv = (TextView) mCreateStoreArea.getChildAt(1);
        // The request gets the saved location up front, so it carries an area even if the picker
        // is never opened.
        createStorePost.province = MyApplication.basePreferences.readProvince();
        createStorePost.city = MyApplication.basePreferences.readCity();
        createStorePost.area = MyApplication.basePreferences.readDistrict();
        // Shows the three parts joined with no separator, e.g. "A", "B", "C" becomes "ABC".
        mAreaTv.setText(new StringBuffer(createStorePost.province)
                .append(createStorePost.city)
                .append(createStorePost.area).toString());
        mCreateStoreName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-reads the whole field and filters it. The setText below fires this watcher
                // again, but the second pass finds the text already clean and stops. Example: "ab
                // c!1" becomes "abc1", and the cursor moves to the end.
                String editable = mCreateStoreName.getText().toString();
                String str = stringFilter(editable);//过滤出汉字,数字,字母.
                if (!editable.equals(str)) {
                    mCreateStoreName.setText(str);
                    mCreateStoreName.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including the filter's own rewrite, so the button state
                // always matches the current text.
                check();
            }
        });
        mCreateStoreAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editable = mCreateStoreAddress.getText().toString();
                String str = stringFilter(editable);//过滤出汉字,数字,字母.
                if (!editable.equals(str)) {
                    mCreateStoreAddress.setText(str);
                    mCreateStoreAddress.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                check();
            }
        });
        // The phone sent with the request is read again from preferences at submit, not from this
        // view.
        tv_phone.setText(MyApplication.basePreferences.getPhone());
        ChangeUtils.setTextColor(mCreateStoreFwxy);
        ChangeUtils.setTextColor(tv_hot);
        tv_hot.setText(MyApplication.basePreferences.readContact());
        ll_hot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        // Fades the hotline row in from fully transparent to fully visible over 1000 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(ll_hot, "alpha", 0f, 1f);
        animator.setDuration(1000);
        animator.start();


        // Until this request answers, password_state stays empty and the submit skips the
        // password.
        securityPost.execute(context, true);
    }

    private void showDialog(){
        AffirmDialog dialog = new AffirmDialog(CreateStoreActivity.this, "确认拨打客服电话？") {
            @Override
            public void onAffirm() {
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                // Commas are removed from the shown number before dialling, e.g. "400,123" becomes
                // "tel:400123". ACTION_DIAL only opens the dialer with the number filled in.
                dialIntent.setData(Uri.parse("tel:" + tv_hot.getText().toString().replaceAll(",", "")));
                startActivity(dialIntent);
            }
        };
        dialog.setAffirmName("拨打");
        dialog.show();
    }


    /**
     * 判断能否创建
     */
    private int check() {
        if (mCreateStoreName.getText().length() == 0) {
            isCanCreate = false;
            mCreateStoreCreate.setBackgroundResource(R.drawable.solid_d8_corner7);
            return 1;
        } else if (((TextView) mCreateStoreMainproject.getChildAt(1)).getText().toString().equals(getResources().getString(R.string.qxzzyxm))) {
            isCanCreate = false;
            mCreateStoreCreate.setBackgroundResource(R.drawable.solid_d8_corner7);
            return 2;
        } else if (((TextView) mCreateStoreArea.getChildAt(1)).getText().toString().equals(getResources().getString(R.string.qxzszdq))) {
            isCanCreate = false;
            mCreateStoreCreate.setBackgroundResource(R.drawable.solid_d8_corner7);
            return 3;
        } else if (mCreateStoreAddress.getText().length() == 0) {
            isCanCreate = false;
            mCreateStoreCreate.setBackgroundResource(R.drawable.solid_d8_corner7);
            return 4;
        }
        // Reached only when all four fields are filled: the enabled background is set first, and
        // then ChangeUtils.setViewColor is applied to the button.
        isCanCreate = true;
        mCreateStoreCreate.setBackgroundResource(R.drawable.shape_e7_solid_corners7);
        ChangeUtils.setViewColor(mCreateStoreCreate);
        return 6;
    }

    @OnClick({R.id.create_store_mainproject, R.id.create_store_area, R.id.create_store_ckxq, R.id.create_store_create, R.id.create_store_fwxy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.create_store_mainproject:
                MainProjectActivity.StartActivity(context, new MainProjectActivity.CompanyCallBack() {
                    @Override
                    public void onAddress(ClassilyItem item) {
                        // A null item from the picker leaves the form unchanged. Otherwise the
                        // title is shown, the category id is stored for the request and the button
                        // state is refreshed.
                        if (item != null) {
                            ((TextView) mCreateStoreMainproject.getChildAt(1)).setText(item.title);
                            ((TextView) mCreateStoreMainproject.getChildAt(1)).setTextColor(getResources().getColor(R.color.s20));
                            createStorePost.category = item.id;

                            check();
                        }
                    }
                });
                break;
            case R.id.create_store_area:
                ShopAddressActivity.StartActivity(context, new ShopAddressActivity.CompanyCallBack() {
                    @Override
                    public void onAddress(ExpressAddressItem provinceItem, ExpressAddressItem cityItem, ExpressAddressItem areaItem) {
                        // All three levels must come back before anything changes. The names are
                        // joined for display and stored one by one in the request.
                        if (provinceItem != null && cityItem != null && areaItem != null) {
                            ((TextView) mCreateStoreArea.getChildAt(1)).setText(provinceItem.name + cityItem.name + areaItem.name);
                            ((TextView) mCreateStoreArea.getChildAt(1)).setTextColor(getResources().getColor(R.color.s20));
                            createStorePost.province = provinceItem.name;
                            createStorePost.city = cityItem.name;
                            createStorePost.area = areaItem.name;
                            check();
                        }
                    }
                });
                break;
            case R.id.create_store_ckxq:
                WebActivity.startActivitys(this, "主营类目", "https://online.shop.example/v2.0/html/article_view?article_id=35");
                break;
            case R.id.create_store_create:
                // Clicks while the form is incomplete are ignored without a message.
                if (isCanCreate) {
                    if (password_state.equals("0")){
                        try {
                            // If reading the password throws, the click returns before anything is
                            // sent.
                            createStorePost.password = myPasswordEt.getTextString(null);
                        }catch (Exception e){
                            return;
                        }

                    }
                    // Name and address are trimmed here, on top of the trim the text filter
                    // already applies.
                    createStorePost.store_name = mCreateStoreName.getText().toString().trim();
                    createStorePost.address = mCreateStoreAddress.getText().toString().trim();
                    createStorePost.phone = MyApplication.basePreferences.getPhone();
                    createStorePost.execute();
                }
                break;
            case R.id.create_store_fwxy:
                WebActivity.startActivitys(context, getString(R.string.store_service_agreement),
                        "https://online.shop.example/v2.0/html/article_view?article_id=34");
                break;

        }
    }

    /**
     * Removes every character that is not an ASCII letter, digit or ideograph in U+4E00–U+9FA5,
     * then trims. Spaces and punctuation are removed too, e.g. "My Shop-1" becomes "MyShop1".
     * Empty input returns empty, and the pattern is compiled again on every call.
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

}
