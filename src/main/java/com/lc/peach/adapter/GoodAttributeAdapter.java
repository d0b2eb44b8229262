package com.lc.peach.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of the attribute groups in the goods attribute dialog. Each row is drawn by a
 * holder of the class named as the second type argument of the subclass (built through its no-arg
 * constructor); a holder reports a new choice through onSelected.
 *
 * @param <T> one row's data
 * @param <V> the holder class drawing a row
 */
public abstract class GoodAttributeAdapter<T, V extends GoodAttributeAdapter.ViewHolder<T>> extends BaseAdapter {

    protected Context context;
    private List<T> list = new ArrayList<>();

    public GoodAttributeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list by reference and redraws.
     */
    public void setList(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        V holder;
        if (convertView == null) {
            holder = newHolder();
            convertView = LayoutInflater.from(context).inflate(holder.resourceId(), parent, false);
            ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) convertView);
            holder.context = context;
            holder.itemView = convertView;
            holder.onCreate(convertView);
            convertView.setTag(holder);
        } else {
            holder = (V) convertView.getTag();
        }
        holder.load(this, position, list.get(position));
        return convertView;
    }

    /**
     * Called by a row when the user picks a value in it.
     */
    public abstract void onSelected();

    @SuppressWarnings("unchecked")
    private V newHolder() {
        for (Class<?> c = getClass(); c != null && c != GoodAttributeAdapter.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == GoodAttributeAdapter.class) {
                Type holderType = ((ParameterizedType) type).getActualTypeArguments()[1];
                Class<?> holderClass = holderType instanceof ParameterizedType
                        ? (Class<?>) ((ParameterizedType) holderType).getRawType() : (Class<?>) holderType;
                try {
                    Constructor<?> constructor = holderClass.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    return (V) constructor.newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(holderClass.getName() + " needs a no-arg constructor", e);
                }
            }
        }
        throw new IllegalStateException(getClass().getName() + " must name its holder class as a type argument");
    }

    /**
     * Draws one row of a GoodAttributeAdapter.
     */
    public abstract static class ViewHolder<T> {
        protected Context context;
        protected View itemView;

        /**
         * The row's layout.
         */
        public abstract int resourceId();

        /**
         * Finds the row's views once, after its layout is inflated.
         */
        public abstract void onCreate(View itemView);

        /**
         * Shows item, found at position of adapter's list.
         */
        public abstract void load(GoodAttributeAdapter<T, ?> adapter, int position, T item);
    }
}
