/*
 * Shows one row with two EditTexts whose typed text is mirrored into min and max and pushed to
 * OnPrice on every change. Binding writes the mirrored values back, so a new or recycled holder
 * shows what was typed. resetPrice clears the mirrors and notifies, and the rebind then sets empty
 * text. The watchers fire, so OnPrice receives "" for each input whose text was not already empty.
 */
package com.lc.peach.deleadapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Lowest and highest price inputs of the filter drawer; every edit reports the raw text through
 * OnPrice, and resetPrice empties both inputs.
 */
public class ScreenPriceAdapter extends DelegateAdapter.Adapter<ScreenPriceAdapter.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private OnPrice onPrice;
    /**
     * The last text of each input, kept so a rebind can restore it; an empty string means nothing
     * was entered.
     */
    private String min = "", max = "";

    public ScreenPriceAdapter(Context context, OnPrice onPrice) {
        this.context = context;
        // The watchers call onPrice without a null check, so it must not be null.
        this.onPrice = onPrice;
        layoutHelper = new LinearLayoutHelper();
    }

    /**
     * Forgets both prices; the inputs show empty on the next bind.
     */
    public void resetPrice() {
        min = "";
        max = "";
        // Rebinding is what clears the visible inputs; without it the fields keep their old text.
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_screen_price, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The watchers are added once in the holder; setting the text first keeps them quiet when
        // the stored value is unchanged.
        if (!holder.min.getText().toString().equals(min)) {
            // When this runs, the min watcher fires and reports the value again through minPrice.
            holder.min.setText(min);
        }
        if (!holder.max.getText().toString().equals(max)) {
            holder.max.setText(max);
        }
    }

    @Override
    public int getItemCount() {
        // Always exactly one row: the pair of inputs.
        return 1;
    }

    public interface OnPrice {
        void minPrice(String minprice);

        void maxPrice(String maxprice);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        EditText min;
        EditText max;

        public ViewHolder(View itemView) {
            super(itemView);
            min = itemView.findViewById(R.id.dele_screen_price_min);
            max = itemView.findViewById(R.id.dele_screen_price_max);
            min.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // ScreenPriceAdapter.this is needed to reach the adapter's String field,
                    // because inside the holder the name min refers to the EditText.
                    ScreenPriceAdapter.this.min = s.toString();
                    // The text goes out raw: it is not parsed, trimmed or checked, and it is empty
                    // once the input is cleared.
                    onPrice.minPrice(s.toString());
                }
            });
            max.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    ScreenPriceAdapter.this.max = s.toString();
                    onPrice.maxPrice(s.toString());
                }
            });
        }
    }
}
