/*
 * Stand-in for the helper library's RecyclerView adapter, written from the app's calls. It shows
 * a mixed List<Item>: each item class is mapped to a ViewHolder class with addItemHolder, the row
 * type follows the item's runtime class (or its nearest registered superclass), the holder's
 * layout comes from its resourceId(), and each row is filled by the holder's load(position, item).
 */
package com.zcx.helper.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "AppRecyclerAdapter";

    /** Row type of items whose class has no holder; they show as an empty row. */
    private static final int TYPE_UNREGISTERED = Integer.MAX_VALUE;

    /** Layout id of each holder class, read once from a probe instance's resourceId(). */
    private static final Map<Class<?>, Integer> LAYOUTS = new HashMap<>();

    /** The context the adapter was made with; holders get it too. */
    protected Context context;

    private List<Item> list = new ArrayList<>();

    private final List<Class<?>> itemClasses = new ArrayList<>();

    private final List<Class<? extends ViewHolder>> holderClasses = new ArrayList<>();

    public AppRecyclerAdapter(Context context) {
        this.context = context;
    }

    /** Shows items of itemClass (and of its subclasses without their own holder) with holderClass. */
    public void addItemHolder(Class<? extends Item> itemClass, Class<? extends ViewHolder> holderClass) {
        int index = itemClasses.indexOf(itemClass);
        if (index >= 0) {
            holderClasses.set(index, holderClass);
        } else {
            itemClasses.add(itemClass);
            holderClasses.add(holderClass);
        }
    }

    /** Shows list (the adapter keeps this list object) and redraws. */
    @SuppressWarnings("unchecked")
    public void setList(List<? extends Item> list) {
        this.list = list != null ? (List<Item>) list : new ArrayList<Item>();
        notifyDataSetChanged();
    }

    /** The list shown. */
    public List<Item> getList() {
        return list;
    }

    /**
     * Hands callBack the items of its type argument T, in list order (onItemList), and, when it
     * was made with an index, the item of that index among them (onItem).
     */
    @SuppressWarnings("unchecked")
    public <T> void getItem(GetItemCallBack<T> callBack) {
        Class<?> type = callBack.itemType();
        List<T> found = new ArrayList<>();
        for (Item item : list) {
            if (item != null && (type == null || type.isInstance(item))) {
                found.add((T) item);
            }
        }
        callBack.onItemList(found);
        if (callBack.index >= 0 && callBack.index < found.size()) {
            callBack.onItem(found.get(callBack.index));
        }
    }

    /** A vertical LinearLayoutManager for the list. */
    public LinearLayoutManager verticalLayoutManager(Context context) {
        return new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        Item item = list.get(position);
        if (item == null) {
            return TYPE_UNREGISTERED;
        }
        for (Class<?> c = item.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            int index = itemClasses.indexOf(c);
            if (index >= 0) {
                return index;
            }
        }
        return TYPE_UNREGISTERED;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType < 0 || viewType >= holderClasses.size()) {
            Log.w(TAG, getClass().getName() + ": an item class has no holder; shown as an empty row");
            View empty = new View(parent.getContext());
            empty.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            return new RecyclerView.ViewHolder(empty) {
            };
        }
        Class<? extends ViewHolder> holderClass = holderClasses.get(viewType);
        Context inflateContext = context != null ? context : parent.getContext();
        View itemView = LayoutInflater.from(inflateContext).inflate(layoutOf(holderClass, parent), parent, false);
        return newHolder(holderClass, itemView);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder<Item>) holder).load(position, list.get(position));
        }
    }

    /** The layout of holderClass, asked once of an instance built on a probe view. */
    private int layoutOf(Class<? extends ViewHolder> holderClass, ViewGroup parent) {
        Integer layout = LAYOUTS.get(holderClass);
        if (layout == null) {
            ViewHolder<?> probe = newHolder(holderClass, new LayoutProbe(parent.getContext()));
            layout = probe.resourceId();
            LAYOUTS.put(holderClass, layout);
        }
        return layout;
    }

    private ViewHolder<?> newHolder(Class<? extends ViewHolder> holderClass, View itemView) {
        try {
            Constructor<? extends ViewHolder> constructor =
                    holderClass.getDeclaredConstructor(AppRecyclerAdapter.class, Context.class, View.class);
            constructor.setAccessible(true);
            return constructor.newInstance(this, context, itemView);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException("Unable to build " + holderClass.getName(), cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(holderClass.getName()
                    + " needs a (AppRecyclerAdapter, Context, View) constructor", e);
        }
    }

    /** The view a holder is built on only to read its resourceId(); nothing is bound to it. */
    static final class LayoutProbe extends FrameLayout {
        LayoutProbe(Context context) {
            super(context);
        }
    }

    /**
     * Receives the adapter's items of type T (see getItem). Made with an index, it also receives
     * the item of that index among them.
     */
    public abstract static class GetItemCallBack<T> {

        final int index;

        public GetItemCallBack() {
            this(-1);
        }

        public GetItemCallBack(int index) {
            this.index = index;
        }

        /** The items of type T, in list order. */
        public void onItemList(List<T> list) {
        }

        /** The item of the given index among the items of type T. */
        public void onItem(T item) {
        }

        /** T, read off the subclass's declaration; null when it cannot be told. */
        Class<?> itemType() {
            for (Class<?> c = getClass(); c != null && c != GetItemCallBack.class; c = c.getSuperclass()) {
                Type superType = c.getGenericSuperclass();
                if (superType instanceof ParameterizedType
                        && ((ParameterizedType) superType).getRawType() == GetItemCallBack.class) {
                    Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
                    if (argument instanceof Class) {
                        return (Class<?>) argument;
                    }
                    if (argument instanceof ParameterizedType) {
                        return (Class<?>) ((ParameterizedType) argument).getRawType();
                    }
                    return null;
                }
            }
            return null;
        }
    }
}
