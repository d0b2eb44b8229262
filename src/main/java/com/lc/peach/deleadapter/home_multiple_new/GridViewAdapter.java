/*
 * Shows one page of a longer banner-item list in a grid, where a page is a window of pageSize
 * items starting at curIndex * pageSize. The count, item, id and view methods all turn a
 * page-local position into that absolute index.
 */
package com.lc.peach.deleadapter.home_multiple_new;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.peach.R;
import com.lc.peach.recycler.item.NewHomeBannerBean;
import com.zcx.helper.glide.GlideLoader;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<NewHomeBannerBean> mList;
    private final LayoutInflater inflater;
    private int curIndex;//页数下标,表示第几页，从0开始
    private int pageSize;//每一页显示的个数

    public GridViewAdapter(Context mContext, List<NewHomeBannerBean> mList, int curIndex, int pageSize) {
        this.mContext = mContext;
        this.mList = mList;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A full page returns pageSize and the last page returns the remainder; with 10 items and
        // pageSize 8, page 0 gives 8 and page 1 gives 10 - 8 = 2.
        return mList.size() <= ((curIndex + 1) * pageSize) ?
                mList.size() - (curIndex * pageSize) : pageSize;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position + curIndex * pageSize);
    }

    @Override
    public long getItemId(int position) {
        // The id is the absolute index in the full list, not the page-local position.
        return position + curIndex * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is given; its holder is kept in the
        // view tag so later reuse skips the id lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gridview, parent, false);
            holder = new ViewHolder();
            holder.tv = convertView.findViewById(R.id.textView);
            holder.iv = convertView.findViewById(R.id.imageView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 定义一个位置变量：position+curIndex*pageSize
        int pos = position + curIndex * pageSize;

        holder.tv.setText(mList.get(pos).title);

        GlideLoader.getInstance().get(mList.get(pos).img,holder.iv);
        return convertView;
    }

    class ViewHolder {
        public ImageView iv;
        public TextView tv;
    }
}
