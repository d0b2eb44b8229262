/*
 * Puts an empty-state overlay over the current screen when nothing() is called, keeping at most
 * one overlay per activity and request class in a map weakly keyed by activity. The overlay fills
 * the first shown AsyActivityView when there is one. Otherwise it goes into the window's content
 * frame, sized to the first shown RecyclerView once that list is laid out. Attach and detach
 * listeners keep the map in step with whether the overlay is in a window. A layout listener
 * removes the overlay as soon as the list it found has rows again.
 */
package com.lc.peach.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.peach.R;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.HashMap;
import java.util.WeakHashMap;
import java.util.Map;

/**
 * 页面内容的容器，列表请求第一页为空时在上面盖一层“暂无数据”（图片、标题、可选的说明）。
 * 页面里没有这个容器时，空白页盖在页面中第一个正在显示的列表上。列表再有数据时空白页自动移除。
 */
public class AsyActivityView extends FrameLayout {

    /** 每个页面、每个请求类只保留一个空白页 */
    private static final Map<Activity, Map<Class<?>, View>> SHOWN = new WeakHashMap<>();

    public AsyActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 显示空白页
     *
     * @param context 页面
     * @param cls     请求类，同一请求类的空白页只显示一个
     * @param asyList list 依次为图片、标题、说明（说明可省）
     */
    public static void nothing(Context context, Class<?> cls, AsyViewLayout.AsyList asyList) {
        // Unwraps ContextWrapper layers until an Activity turns up; an application context gives
        // null and nothing is shown.
        final Activity activity = activityOf(context);
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        // android.R.id.content is the frame holding the activity's layout; every overlay ends up
        // inside it, directly or inside a container below it.
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        // The per-activity map is created lazily on the first call for that activity.
        Map<Class<?>, View> byClass = SHOWN.get(activity);
        if (byClass == null) {
            byClass = new HashMap<>();
            SHOWN.put(activity, byClass);
        }
        // Dropping the earlier overlay for the same class first means calling nothing twice for
        // one request replaces the overlay instead of stacking a second one.
        View old = byClass.remove(cls);
        if (old != null && old.getParent() != null) {
            ((ViewGroup) old.getParent()).removeView(old);
        }

        // The parent is passed only so XML layout params resolve; with attachToRoot false, nothing
        // is added yet.
        final View placeholder = LayoutInflater.from(activity).inflate(R.layout.view_asy_nothing, content, false);
        fill(placeholder, asyList);
        // A clickable view consumes touches, so taps on the overlay do not reach the list beneath
        // it.
        placeholder.setClickable(true);
        byClass.put(cls, placeholder);

        // find tests with isInstance, so subclasses such as AsyFragmentView match as containers
        // too.
        AsyActivityView container = find(content, AsyActivityView.class);
        final RecyclerView list;
        if (container != null) {
            // Inside a container the overlay fills it; the list is looked up only so the layout
            // listener below has something to watch.
            list = find(container, RecyclerView.class);
            container.addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            list = find(content, RecyclerView.class);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // Height 0 means the list is not laid out yet, so the overlay keeps MATCH_PARENT and
            // covers the whole content frame; the margins take effect only when content is a
            // FrameLayout.
            if (list != null && list.getHeight() > 0 && content instanceof FrameLayout) {
                // 只盖住列表所在的区域，标题栏仍可点
                Rect rect = new Rect();
                list.getDrawingRect(rect);
                // Converts the list's rect into content coordinates. For example, a 1080×1500 list
                // whose top sits 150 px into content gives width 1080, height 1500, leftMargin 0
                // and topMargin 150, so the area above stays uncovered.
                content.offsetDescendantRectToMyCoords(list, rect);
                params.width = rect.width();
                params.height = rect.height();
                params.leftMargin = rect.left;
                params.topMargin = rect.top;
            }
            content.addView(placeholder, params);
        }

        final Map<Class<?>, View> owner = byClass;
        final Class<?> key = cls;
        // A detach drops the entry only if it still points at this overlay. A re-attach restores
        // it only while the key is free, so a newer overlay for the same class is not overwritten.
        placeholder.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!owner.containsKey(key) && placeholder.getParent() != null) {
                    owner.put(key, placeholder);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (owner.get(key) == placeholder) {
                    owner.remove(key);
                }
            }
        });
        // Without a list nothing is watched, and the overlay stays until a later call for the same
        // class removes it.
        if (list != null) {
            // 列表又有了数据（例如重新请求后），空白页撤掉
            placeholder.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    RecyclerView.Adapter<?> adapter = list.getAdapter();
                    // This runs on every layout pass of the overlay's tree. Once the adapter
                    // reports items and the list has child views, it unregisters itself, detaches
                    // the overlay and clears the map entry if the entry still refers to this
                    // overlay.
                    if (adapter != null && adapter.getItemCount() > 0 && hasRealItems(list)) {
                        placeholder.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        if (placeholder.getParent() != null) {
                            ((ViewGroup) placeholder.getParent()).removeView(placeholder);
                        }
                        if (owner.get(key) == placeholder) {
                            owner.remove(key);
                        }
                    }
                }
            });
        }
    }

    /**
     * 列表里是否有除空白页以外的内容：一个子项也没有时认为还是空的
     */
    private static boolean hasRealItems(RecyclerView list) {
        // The overlay is added to the container or the content frame, not to the list, so only
        // laid-out rows count here.
        return list.getChildCount() > 0;
    }

    private static void fill(View placeholder, AsyViewLayout.AsyList asyList) {
        ImageView pic = placeholder.findViewById(R.id.asy_nothing_pic);
        TextView title = placeholder.findViewById(R.id.asy_nothing_title);
        TextView des = placeholder.findViewById(R.id.asy_nothing_des);
        // Entries are used by position: 0 is the image, 1 the title and 2 the description. A null
        // or short list hides the views without an entry; for example, two entries show the image
        // and title and hide the description.
        int size = asyList == null || asyList.list == null ? 0 : asyList.list.size();
        if (size > 0) {
            pic.setImageResource(asyList.list.get(0));
        } else {
            pic.setVisibility(GONE);
        }
        if (size > 1) {
            title.setText(asyList.list.get(1));
        } else {
            title.setVisibility(GONE);
        }
        if (size > 2) {
            des.setText(asyList.list.get(2));
        } else {
            des.setVisibility(GONE);
        }
    }

    /**
     * Depth-first pre-order search that returns the first view of the type that is shown. isShown
     * also requires every ancestor to be visible, so views on hidden pages are skipped, while the
     * children of a hidden match are still searched.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root) && root.isShown()) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            // The loop ends with null when the chain reaches a context that is not a wrapper
            // before it finds an Activity.
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
