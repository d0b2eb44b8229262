/*
 * Stand-in for the helper library's request settings and global loading dialog, written from the
 * app's calls. The app sets the timeout for every request and how the loading dialog is made,
 * shown and closed; execute(..., true, ...) and show() both open that one dialog, and dismiss()
 * (or the end of the last request that opened it) closes it.
 */
package com.zcx.helper.http;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zcx.helper.activity.ActivityStack;

public class Http {

    private static final String TAG = "Http";
    private static Http instance;

    private volatile int timeoutSeconds = 30;
    private OnStartEndCreateDialog<Object> dialogCallBack;
    private Object dialog;
    private Activity dialogOwner;
    private int dialogRequests;
    private Handler mainHandler;

    public static synchronized Http getInstance() {
        if (instance == null) {
            instance = new Http();
        }
        return instance;
    }

    /** Connect, read and write timeout, in seconds, for requests without @HttpTimeout. */
    public void allTimeout(int seconds) {
        timeoutSeconds = seconds;
    }

    int timeout() {
        return timeoutSeconds;
    }

    /** How the loading dialog is made, shown and closed; a dialog made by an earlier one is forgotten. */
    @SuppressWarnings("unchecked")
    public <D> void setOnStartEndCreateDialog(OnStartEndCreateDialog<D> onStartEndCreateDialog) {
        dialogCallBack = (OnStartEndCreateDialog<Object>) onStartEndCreateDialog;
        dialog = null;
        dialogOwner = null;
        dialogRequests = 0;
    }

    /** Shows the loading dialog on the activity at the top of the stack. */
    public void show() {
        onMain(new Runnable() {
            @Override
            public void run() {
                open(null);
            }
        });
    }

    /** Closes the loading dialog, whoever opened it. */
    public void dismiss() {
        onMain(new Runnable() {
            @Override
            public void run() {
                dialogRequests = 0;
                close();
            }
        });
    }

    /** A request asked for the dialog; call on the main thread. */
    void requestStart(Context context) {
        dialogRequests++;
        open(context);
    }

    /** A request that asked for the dialog has ended; the last one closes it. */
    void requestEnd(boolean close) {
        if (dialogRequests > 0) {
            dialogRequests--;
        }
        if (close && dialogRequests == 0) {
            close();
        }
    }

    private void open(Context context) {
        if (dialogCallBack == null) {
            return;
        }
        Activity activity = context instanceof Activity ? (Activity) context : ActivityStack.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            if (dialog != null && dialogOwner != activity) {
                close();
            }
            if (dialog == null) {
                dialog = dialogCallBack.create(activity);
                dialogOwner = activity;
            }
            if (dialog != null) {
                dialogCallBack.show(dialog);
            }
        } catch (Exception e) {
            Log.w(TAG, "loading dialog not shown", e);
        }
    }

    private void close() {
        Object d = dialog;
        dialog = null;
        dialogOwner = null;
        if (d != null && dialogCallBack != null) {
            try {
                dialogCallBack.dismiss(d);
            } catch (Exception e) {
                Log.w(TAG, "loading dialog not closed", e);
            }
        }
    }

    /** Runs r on the main thread: now when called there, else posted. */
    void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            post(r);
        }
    }

    void post(Runnable r) {
        synchronized (this) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(r);
    }

    /** How the app makes, shows and closes its loading dialog. */
    public interface OnStartEndCreateDialog<D> {
        void show(D dialog);

        void dismiss(D dialog);

        D create(Context context) throws Exception;
    }
}
