/*
 * Stand-in for the helper library's image loader, written from the app's calls: loads a URL into
 * an ImageView with Glide 3, showing a placeholder while loading and when the load fails. The
 * default placeholders (one for wide views, one for tall views) are set once by init(...).
 *
 * Loads go through one application-wide Glide RequestManager built here, so a load started for a
 * screen that has since closed does no harm.
 */
package com.zcx.helper.glide;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

public class GlideLoader {

    private static GlideLoader instance;

    /** Placeholder of views at least as wide as tall; 0 for none. */
    private int defaultHorizontalResId;

    /** Placeholder of views taller than wide; 0 for none. */
    private int defaultVerticalResId;

    private RequestManager requestManager;

    private GlideLoader() {
    }

    public static synchronized GlideLoader getInstance() {
        if (instance == null) {
            instance = new GlideLoader();
        }
        return instance;
    }

    /** Sets the default placeholders: one for wide views, one for tall views. */
    public void init(int defaultHorizontalResId, int defaultVerticalResId) {
        this.defaultHorizontalResId = defaultHorizontalResId;
        this.defaultVerticalResId = defaultVerticalResId;
    }

    /** Loads url into imageView with the default placeholder. */
    public void get(Object context, String url, ImageView imageView) {
        load(contextOf(context, imageView), url, imageView, defaultPlaceholder(imageView));
    }

    /** Loads url into imageView with placeholderResId (0 for none). */
    public void get(Object context, String url, ImageView imageView, int placeholderResId) {
        load(contextOf(context, imageView), url, imageView, placeholderResId);
    }

    /** Loads url into imageView with the default placeholder. */
    public void get(String url, ImageView imageView) {
        load(imageView.getContext(), url, imageView, defaultPlaceholder(imageView));
    }

    /** Loads url into imageView with placeholderResId (0 for none). */
    public void get(String url, ImageView imageView, int placeholderResId) {
        load(imageView.getContext(), url, imageView, placeholderResId);
    }

    private void load(Context context, String url, ImageView imageView, int placeholderResId) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            Glide.clear(imageView);
            if (placeholderResId != 0) {
                imageView.setImageResource(placeholderResId);
            } else {
                imageView.setImageDrawable(null);
            }
            return;
        }
        DrawableRequestBuilder<String> request = requestManager(context).load(url).dontAnimate();
        if (placeholderResId != 0) {
            request = request.placeholder(placeholderResId).error(placeholderResId);
        }
        request.into(imageView);
    }

    /** The default placeholder that fits imageView's shape, as far as its layout tells. */
    private int defaultPlaceholder(ImageView imageView) {
        ViewGroup.LayoutParams params = imageView != null ? imageView.getLayoutParams() : null;
        if (params != null && params.width > 0 && params.height > params.width) {
            return defaultVerticalResId;
        }
        return defaultHorizontalResId;
    }

    /** The Context behind what the caller passed: a Context, a fragment, a view, or else imageView's. */
    private static Context contextOf(Object object, ImageView imageView) {
        if (object instanceof Context) {
            return (Context) object;
        }
        if (object instanceof androidx.fragment.app.Fragment
                && ((androidx.fragment.app.Fragment) object).getContext() != null) {
            return ((androidx.fragment.app.Fragment) object).getContext();
        }
        if (object instanceof android.app.Fragment) {
            Activity activity = ((android.app.Fragment) object).getActivity();
            if (activity != null) {
                return activity;
            }
        }
        if (object instanceof View) {
            return ((View) object).getContext();
        }
        return imageView.getContext();
    }

    private synchronized RequestManager requestManager(Context context) {
        if (requestManager == null) {
            Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            requestManager = new RequestManager(application, new Lifecycle() {
                @Override
                public void addListener(LifecycleListener listener) {
                    // The application is always started.
                    listener.onStart();
                }
            }, new RequestManagerTreeNode() {
                @Override
                public Set<RequestManager> getDescendants() {
                    return Collections.emptySet();
                }
            });
        }
        return requestManager;
    }
}
