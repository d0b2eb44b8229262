/*
 * Fills each row of a bank card list with the bank name and a masked card number, using a fixed
 * row layout.
 */
package com.lc.peach.adapter.basequick;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.peach.R;
import com.lc.peach.entity.BankCardItem;

import java.util.List;

public class BandCardAdapter extends BaseQuickAdapter<BankCardItem, BaseViewHolder> {

    public BandCardAdapter(Context context, List<BankCardItem> list) {
        super(R.layout.item_bank_card_view,list);

    }

    @Override
    protected void convert(BaseViewHolder holder, BankCardItem item) {
        holder.setText(R.id.item_bank_name_tv,item.card_bank_name);
        // Only card_number_enc is shown after a fixed masked prefix, so the row's text is always
        // that prefix plus whatever the field holds.
        holder.setText(R.id.item_bank_cardId_tv,"**** **** **** " + item.card_number_enc);

    }
}
