/*
 * Renders one fixed row that combines three lists: the picture of the first new arrival, the
 * picture and title of the first big-brand goods, and a stacked column of every text note. The
 * three lists are held by reference and read again on each bind. A tap on either picture opens
 * GoodDeatilsActivity for that entry's goods id; the notes take no taps.
 */
package com.lc.peach.deleadapter.home_single_clothing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.peach.R;
import com.lc.peach.activity.GoodDeatilsActivity;
import com.lc.peach.recycler.item.BigItem;
import com.lc.peach.recycler.item.NewItem;
import com.lc.peach.recycler.item.WordItem;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * Three-column block of the clothing home page: the first new arrival, the first big-brand goods
 * (with its title) and the text notes (title and content). A picture opens its goods.
 */
public class HomeSingleClothingThreeAdapter extends DelegateAdapter.Adapter<HomeSingleClothingThreeAdapter.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private List<NewItem> newList;
    private List<BigItem> bigList;
    private List<WordItem> wordList;

    public HomeSingleClothingThreeAdapter(Context context, List<NewItem> newList, List<BigItem> bigList, List<WordItem> wordList) {
        this.context = context;
        this.newList = newList;
        this.bigList = bigList;
        this.wordList = wordList;
        // The whole block is the single item this adapter reports, so a plain linear helper is
        // enough.
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.dele_home_three, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only index 0 of each picture list is used. An empty list leaves that picture and its tap
        // untouched by this bind.
        if (!newList.isEmpty()) {
            final NewItem item = newList.get(0);
            GlideLoader.getInstance().get(context, item.file, holder.newPic);
            holder.newPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodDeatilsActivity.StartActivity(context, item.goods_id);
                }
            });
        }
        if (!bigList.isEmpty()) {
            final BigItem item = bigList.get(0);
            GlideLoader.getInstance().get(context, item.file, holder.bigPic);
            holder.bigTitle.setText(item.title);
            holder.bigPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodDeatilsActivity.StartActivity(context, item.goods_id);
                }
            });
        }
        // Clears notes added by an earlier bind of this holder; without this, a rebind would
        // append a second copy of every note.
        holder.words.removeAllViews();
        // Each note adds two views, a title and then its content, so three notes put six TextViews
        // into the column in that order.
        for (WordItem word : wordList) {
            TextView title = new TextView(context);
            title.setText(word.title);
            // The title is opaque dark grey at 13sp and sits above lighter grey content at 11sp;
            // both sizes are in scaled pixels.
            title.setTextColor(0xff202020);
            title.setTextSize(13);
            TextView content = new TextView(context);
            content.setText(word.content);
            content.setTextColor(0xff999999);
            content.setTextSize(11);
            holder.words.addView(title);
            holder.words.addView(content);
        }
    }

    @Override
    public int getItemCount() {
        // There is always one block, even when all three lists are empty.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The block uses its own fixed view type, which is distinct from the season grid's.
        return 372;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView newPic;
        ImageView bigPic;
        TextView bigTitle;
        LinearLayout words;

        public ViewHolder(View itemView) {
            super(itemView);
            newPic = itemView.findViewById(R.id.dele_home_three_new);
            bigPic = itemView.findViewById(R.id.dele_home_three_big);
            bigTitle = itemView.findViewById(R.id.dele_home_three_big_title);
            words = itemView.findViewById(R.id.dele_home_three_words);
        }
    }
}
