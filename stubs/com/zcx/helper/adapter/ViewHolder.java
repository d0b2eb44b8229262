/*
 * Stand-in for the helper library's row holder, written from the app's calls. A holder names its
 * layout in resourceId() and fills it in load(position, item). AppRecyclerAdapter builds it
 * through the (AppRecyclerAdapter, Context, View) constructor with the inflated layout; the
 * constructor binds the holder's @BindView fields (its generated X_ViewBinding) before the
 * subclass constructor body runs.
 */
package com.zcx.helper.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public abstract class ViewHolder<T> extends RecyclerView.ViewHolder {

    /** The adapter showing this row. */
    protected AppRecyclerAdapter adapter;

    /** The adapter's context. */
    protected Context context;

    /** What image loads of this row are tied to (the adapter's context). */
    protected Object object;

    public ViewHolder(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.context = context;
        this.object = context;
        if (!(itemView instanceof AppRecyclerAdapter.LayoutProbe)) {
            bindViews(this, itemView);
        }
    }

    /** The layout of this row. */
    public abstract int resourceId();

    /** Shows item, found at position of the adapter's list. */
    public abstract void load(int position, T item);

    /**
     * Runs the generated ButterKnife binding of target's class (or of its nearest superclass that
     * has one) against source. Classes without a binding are left as they are.
     */
    static void bindViews(Object target, View source) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")
                    || name.startsWith("com.zcx.helper.")) {
                return;
            }
            Class<?> binding;
            try {
                binding = Class.forName(name + "_ViewBinding", true, c.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            for (Constructor<?> constructor : binding.getConstructors()) {
                Class<?>[] types = constructor.getParameterTypes();
                if (types.length == 2 && types[0].isAssignableFrom(c) && types[1] == View.class) {
                    try {
                        constructor.newInstance(target, source);
                        return;
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        throw new RuntimeException("Unable to bind views for " + name, cause);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException("Unable to bind views for " + name, e);
                    }
                }
            }
            Log.w("ViewHolder", binding.getName() + " has no (target, View) constructor");
            return;
        }
    }
}
