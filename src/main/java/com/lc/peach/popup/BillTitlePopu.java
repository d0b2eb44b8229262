/*
 * Popup that lists earlier entries of one kind, chosen by the type argument: 0 for personal, 1 for
 * company, 2 for tax. Only the matching RecyclerView is visible. The constructor starts a
 * GetRiseHistory request, and on success the returned list for that kind replaces the adapter's
 * data. If that list is empty, the popup dismisses itself. Tapping a row passes the entry to the
 * matching abstract select method, which a subclass must implement, and then dismisses. The
 * request starts before the adapters are assigned, and onSuccess dereferences them, so the
 * response must arrive after the constructor has finished.
 */
package com.lc.peach.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.peach.MyApplication;
import com.lc.peach.R;
import com.lc.peach.conn.GetRiseHistory;
import com.lc.peach.entity.BillHistoryBean;
import com.lc.peach.utils.Utils;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public abstract class BillTitlePopu extends PopupWindow {
    @BindView(R.id.rv_person)
    RecyclerView rv_person;
    @BindView(R.id.rv_company)
    RecyclerView rv_company;
    @BindView(R.id.rv_tax)
    RecyclerView rv_tax;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    /**
     * Start empty and are handed to the adapters at creation. setNewData later replaces the
     * adapter's list with the server's list, so these lists no longer reflect what is shown.
     */
    List<BillHistoryBean.DataBean.PersonData> personDatas = new ArrayList<>();
    List<BillHistoryBean.DataBean.CompanyData> companyDatas = new ArrayList<>();
    List<BillHistoryBean.DataBean.TaxData> taxDatas = new ArrayList<>();
    private final HistoryPersonAdapter personAdapter;
    private final HistoryCompanyAdapter companyAdapter;
    private final HistoryTaxAdapter taxAdapter;
    /**
     * Chooses both the visible list and the branch taken in onSuccess. Any value other than 0–2
     * hides all three lists and ignores the response.
     */
    private int mType = 0;
    private GetRiseHistory getRiseHistory = new GetRiseHistory(new AsyCallBack<BillHistoryBean>() {
        @Override
        public void onSuccess(String toast, int type, BillHistoryBean info) throws Exception {
            super.onSuccess(toast, type, info);
            // Only code 0 is acted on. Any other code leaves the popup open with its current,
            // initially empty, lists.
            if (info.getCode() == 0) {
                List<BillHistoryBean.DataBean.PersonData> personal = info.getData().getPersonal();
                List<BillHistoryBean.DataBean.CompanyData> company = info.getData().getCompany();
                List<BillHistoryBean.DataBean.TaxData> tax = info.getData().getTax();
                switch (mType) {
                    case 0:
                        // An empty history for the requested kind closes the popup, so the user
                        // never sees an empty list.
                        if (personal.size() == 0) {
                            dismiss();
                            return;
                        }
                        personAdapter.setNewData(personal);
                        break;
                    case 1:
                        if (company.size() == 0) {
                            dismiss();
                            return;
                        }
                        companyAdapter.setNewData(company);
                        break;
                    case 2:
                        if (tax.size() == 0) {
                            dismiss();
                            return;
                        }
                        taxAdapter.setNewData(tax);
                        break;
                }
            }
        }

        @Override
        public void onFail(String fail, int type) throws Exception {
            // Only delegates to the superclass, so on failure the popup stays open with empty
            // lists.
            super.onFail(fail, type);
        }
    });

    public BillTitlePopu(Context context, int type) {
        super(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.bill_title_layout, null);
        setContentView(inflate);
        // Fills the @BindView fields through BillTitlePopu_ViewBinding. It must run before the
        // visibility calls below, which dereference those fields.
        ButterKnife.bind(this, inflate);
        mType = type;
        rv_person.setVisibility(mType == 0 ? View.VISIBLE : View.GONE);
        rv_company.setVisibility(mType == 1 ? View.VISIBLE : View.GONE);
        rv_tax.setVisibility(mType == 2 ? View.VISIBLE : View.GONE);
        // The stored token is attached to the request before it is sent.
        getRiseHistory.refreshToken(MyApplication.basePreferences.getToken());
        getRiseHistory.execute(false);

        personAdapter = new HistoryPersonAdapter(R.layout.item_bill_history_layout, personDatas);
        rv_person.setLayoutManager(new LinearLayoutManager(context));
        rv_person.setAdapter(personAdapter);
        personAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the adapter's current list, which after setNewData is the server's list
                // rather than personDatas.
                List<BillHistoryBean.DataBean.PersonData> data1 = personAdapter.getData();
                selectPerson(data1.get(position));
                dismiss();
            }
        });

        companyAdapter = new HistoryCompanyAdapter(R.layout.item_bill_history_layout, companyDatas);
        rv_company.setLayoutManager(new LinearLayoutManager(context));
        rv_company.setAdapter(companyAdapter);
        companyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<BillHistoryBean.DataBean.CompanyData> data1 = companyAdapter.getData();
                BillHistoryBean.DataBean.CompanyData companyData = data1.get(position);
                selectCompany(companyData);
                dismiss();
            }
        });

        taxAdapter = new HistoryTaxAdapter(R.layout.item_bill_history_layout, taxDatas);
        rv_tax.setLayoutManager(new LinearLayoutManager(context));
        rv_tax.setAdapter(taxAdapter);
        taxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<BillHistoryBean.DataBean.TaxData> data1 = taxAdapter.getData();
                BillHistoryBean.DataBean.TaxData taxData = data1.get(position);
                selectTax(taxData);
                dismiss();
            }
        });

        // Screen width minus a 10 dp margin on each side. At density 3 on a 1080 px screen this
        // gives 1080 − 60 = 1020 px.
        setWidth(Utils.getScreenWidth(context) - Utils.dp2px(context, 10) * 2);
        setOutsideTouchable(true);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bill_titile_popu_bg));
    }

    /**
     * Called with the tapped entry before the popup dismisses itself.
     */
    public abstract void selectPerson(BillHistoryBean.DataBean.PersonData personData);

    public abstract void selectCompany(BillHistoryBean.DataBean.CompanyData company);

    public abstract void selectTax(BillHistoryBean.DataBean.TaxData companyData);

    /**
     * Binds each entry's rise_name into R.id.tv of the shared item layout. The company and tax
     * adapters below do the same for their own entry types.
     */
    public class HistoryPersonAdapter extends BaseQuickAdapter<BillHistoryBean.DataBean.PersonData, BaseViewHolder> {

        public HistoryPersonAdapter(int layoutResId, List<BillHistoryBean.DataBean.PersonData> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BillHistoryBean.DataBean.PersonData item) {
            helper.setText(R.id.tv, item.getRise_name());
        }
    }

    public class HistoryCompanyAdapter extends BaseQuickAdapter<BillHistoryBean.DataBean.CompanyData, BaseViewHolder> {

        public HistoryCompanyAdapter(int layoutResId, List<BillHistoryBean.DataBean.CompanyData> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BillHistoryBean.DataBean.CompanyData item) {
            helper.setText(R.id.tv, item.getRise_name());
        }
    }

    public class HistoryTaxAdapter extends BaseQuickAdapter<BillHistoryBean.DataBean.TaxData, BaseViewHolder> {

        public HistoryTaxAdapter(int layoutResId, List<BillHistoryBean.DataBean.TaxData> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BillHistoryBean.DataBean.TaxData item) {
            helper.setText(R.id.tv, item.getRise_name());
        }
    }
}
