/*
 * Stand-in for the helper library's request engine, written from the app's calls; shared by
 * AsyPost, AsyGet and AsyPostForm.
 *
 * A request class carries its parameters as public instance fields (its own and its superclasses',
 * static fields and fields of other types skipped), its address as @HttpServer (looked up along the
 * superclass chain) + @HttpInlet (or inlet()), and its headers as set with header(). execute(...)
 * snapshots them on the calling thread, sends them with OkHttp on a worker thread, hands the
 * response headers to parserHeaders and the JSON body to parser there, and then calls the
 * AsyCallBack on the main thread. The system property "peach.api", or else the environment variable
 * PEACH_API, when set replaces the @HttpServer address of every request.
 */
package com.zcx.helper.http;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.zcx.helper.activity.ActivityStack;
import com.zcx.helper.app.AppApplication;
import com.zcx.helper.app.AppInit;
import com.zcx.helper.http.note.HttpFinish;
import com.zcx.helper.http.note.HttpInlet;
import com.zcx.helper.http.note.HttpServer;
import com.zcx.helper.http.note.HttpTimeout;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

abstract class AsyHttp<T> {

    private static final String TAG = "AsyHttp";
    static final String PROPERTY_API = "peach.api";
    static final String ENV_API = "PEACH_API";

    private static final String NETWORK_FAIL = "网络连接失败，请检查网络";
    private static final String PARSE_FAIL = "数据解析失败";

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "asy-http-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    });

    /** The message a parser sets; handed to the callback as its toast. */
    public String TOAST = "";

    /** The context of the last execute (the top activity or the application when none was given). */
    protected Context context;

    private final AsyCallBack<T> callBack;
    private final Map<String, String> headers = new LinkedHashMap<>();

    AsyHttp(AsyCallBack<T> callBack) {
        this.callBack = callBack;
    }

    /** Turns the response body into the value handed to onSuccess; null means failure. */
    protected abstract T parser(JSONObject json) throws Exception;

    /** Turns the whole response into the value handed to onSuccess; by default its body as JSON. */
    protected T parser(Response response) {
        try {
            return parser(new JSONObject(response.body().string()));
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sees the response headers before parser runs. */
    protected void parserHeaders(Headers headers) {
    }

    /** Sets (or with null removes) a header sent with every later execute. */
    protected void header(String name, String value) {
        synchronized (headers) {
            if (value == null) {
                headers.remove(name);
            } else {
                headers.put(name, value);
            }
        }
    }

    /** The path after the server address; @HttpInlet's value unless overridden. */
    protected String inlet() {
        HttpInlet inlet = find(getClass(), HttpInlet.class);
        return inlet == null ? null : inlet.value();
    }

    /** Name of the form part for one element of a list field. */
    String partName(String key, int position) {
        return key;
    }

    /** Builds the request of this kind (form post, query get or multipart) from the fields. */
    abstract Request.Builder request(String url, List<Param> params);

    public void execute() {
        execute(null, true, 0, null);
    }

    public void execute(boolean showDialog) {
        execute(null, showDialog, 0, null);
    }

    public void execute(int what) {
        execute(null, true, what, null);
    }

    public void execute(Object object) {
        execute(null, true, 0, object);
    }

    public void execute(boolean showDialog, int what) {
        execute(null, showDialog, what, null);
    }

    public void execute(int what, boolean showDialog) {
        execute(null, showDialog, what, null);
    }

    public void execute(Context context) {
        execute(context, true, 0, null);
    }

    public void execute(Context context, boolean showDialog) {
        execute(context, showDialog, 0, null);
    }

    public void execute(Context context, int what) {
        execute(context, true, what, null);
    }

    public void execute(Context context, Object object) {
        execute(context, true, 0, object);
    }

    public void execute(Context context, boolean showDialog, int what) {
        execute(context, showDialog, what, null);
    }

    public void execute(Context context, int what, boolean showDialog) {
        execute(context, showDialog, what, null);
    }

    public void execute(Context context, boolean showDialog, Object object) {
        execute(context, showDialog, 0, object);
    }

    /** Every other execute ends here. */
    public void execute(Context context, final boolean showDialog, final int what, final Object object) {
        this.context = context != null ? context : defaultContext();
        final Context dialogContext = this.context;
        final Http http = Http.getInstance();
        Request request = null;
        OkHttpClient client = null;
        Exception buildError = null;
        try {
            String url = url();
            Request.Builder builder = request(url, params());
            Headers.Builder sent = new Headers.Builder();
            synchronized (headers) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    try {
                        sent.addUnsafeNonAscii(header.getKey(), header.getValue());
                    } catch (IllegalArgumentException badName) {
                        Log.w(TAG, "header left out: " + header.getKey(), badName);
                    }
                }
            }
            builder.headers(sent.build());
            request = builder.build();
            client = client();
            log("--> " + request.method() + " " + request.url());
        } catch (Exception e) {
            buildError = e;
            Log.w(TAG, "request not built: " + getClass().getName(), e);
        }
        http.onMain(new Runnable() {
            @Override
            public void run() {
                if (showDialog) {
                    http.requestStart(dialogContext);
                }
                if (callBack != null) {
                    try {
                        callBack.onStart(what);
                    } catch (Exception e) {
                        Log.w(TAG, "onStart", e);
                    }
                }
            }
        });
        if (request == null) {
            deliver(false, null, TOAST == null || TOAST.isEmpty() ? NETWORK_FAIL : TOAST, showDialog, what, object);
            return;
        }
        final Request call = request;
        final OkHttpClient callClient = client;
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                perform(callClient, call, showDialog, what, object);
            }
        });
    }

    private void perform(OkHttpClient client, Request request, boolean showDialog, int what, Object object) {
        T result = null;
        boolean success = false;
        String toast;
        String body;
        Response response;
        try {
            response = client.newCall(request).execute();
            ResponseBody responseBody = response.body();
            body = responseBody == null ? "" : responseBody.string();
            response.close();
        } catch (IOException e) {
            log("<-- failed " + request.url() + ": " + e);
            deliver(false, null, NETWORK_FAIL, showDialog, what, object);
            return;
        }
        log("<-- " + response.code() + " " + request.url() + " " + body);
        try {
            new JSONObject(body);
        } catch (JSONException e) {
            deliver(false, null, response.isSuccessful() ? PARSE_FAIL : "服务器异常(" + response.code() + ")",
                    showDialog, what, object);
            return;
        }
        synchronized (this) {
            try {
                parserHeaders(response.headers());
                result = parser(response.newBuilder()
                        .body(ResponseBody.create(response.body() == null ? null : response.body().contentType(), body))
                        .build());
                success = result != null;
                toast = TOAST;
            } catch (Exception e) {
                Log.w(TAG, "parser failed: " + getClass().getName(), e);
                toast = TOAST == null || TOAST.isEmpty() ? PARSE_FAIL : TOAST;
            }
        }
        deliver(success, result, toast, showDialog, what, object);
    }

    private void deliver(final boolean success, final T result, final String toast, final boolean showDialog,
                         final int what, final Object object) {
        final Http http = Http.getInstance();
        final boolean close = closesDialog();
        http.post(new Runnable() {
            @Override
            public void run() {
                if (showDialog) {
                    http.requestEnd(close);
                }
                if (callBack == null) {
                    return;
                }
                if (success) {
                    try {
                        callBack.onSuccess(toast, what, result);
                    } catch (Exception e) {
                        Log.w(TAG, "onSuccess", e);
                    }
                    try {
                        callBack.onSuccess(toast, what, object, result);
                    } catch (Exception e) {
                        Log.w(TAG, "onSuccess", e);
                    }
                } else {
                    try {
                        callBack.onFail(toast, what);
                    } catch (Exception e) {
                        Log.w(TAG, "onFail", e);
                    }
                }
                try {
                    callBack.onEnd(toast, what);
                } catch (Exception e) {
                    Log.w(TAG, "onEnd", e);
                }
            }
        });
    }

    private String url() {
        String server = System.getProperty(PROPERTY_API);
        if (server == null || server.isEmpty()) {
            server = System.getenv(ENV_API);
        }
        if (server == null || server.isEmpty()) {
            HttpServer annotation = find(getClass(), HttpServer.class);
            server = annotation == null ? "" : annotation.value();
        }
        String path = inlet();
        if (path == null || path.isEmpty()) {
            return server;
        }
        if (server.endsWith("/") && path.startsWith("/")) {
            return server + path.substring(1);
        }
        if (!server.endsWith("/") && !path.startsWith("/") && !server.isEmpty()) {
            return server + "/" + path;
        }
        return server + path;
    }

    private OkHttpClient client() {
        HttpTimeout timeout = find(getClass(), HttpTimeout.class);
        int all = Http.getInstance().timeout();
        int connect = timeout == null ? all : timeout.connect();
        int read = timeout == null ? all : timeout.read();
        return CLIENT.newBuilder()
                .connectTimeout(connect, TimeUnit.SECONDS)
                .readTimeout(read, TimeUnit.SECONDS)
                .writeTimeout(read, TimeUnit.SECONDS)
                .build();
    }

    private boolean closesDialog() {
        HttpFinish finish = find(getClass(), HttpFinish.class);
        return finish == null || finish.value();
    }

    /**
     * The public instance fields of the request, superclass fields first; a field of a subclass
     * hides a superclass field of the same name. Nulls are left out. Texts, numbers, booleans and
     * chars go as text, a File as a file, a collection as one entry per element.
     */
    private List<Param> params() throws IllegalAccessException {
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = getClass(); c != null && c != AsyHttp.class; c = c.getSuperclass()) {
            chain.add(c);
        }
        Collections.reverse(chain);
        Map<String, List<Param>> byName = new LinkedHashMap<>();
        for (Class<?> c : chain) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isPublic(modifiers) || Modifier.isStatic(modifiers) || field.isSynthetic()) {
                    continue;
                }
                String name = field.getName();
                Object value = field.get(this);
                List<Param> list = new ArrayList<>();
                if (value instanceof Collection) {
                    int position = 0;
                    for (Object element : (Collection<?>) value) {
                        Param param = param(partName(name, position), element);
                        if (param != null) {
                            list.add(param);
                        }
                        position++;
                    }
                } else if (value != null) {
                    Param param = param(name, value);
                    if (param == null) {
                        continue;
                    }
                    list.add(param);
                } else if (!sendable(field.getType())) {
                    continue;
                }
                byName.remove(name);
                byName.put(name, list);
            }
        }
        List<Param> params = new ArrayList<>();
        for (List<Param> list : byName.values()) {
            params.addAll(list);
        }
        return params;
    }

    private static boolean sendable(Class<?> type) {
        return type.isPrimitive() || CharSequence.class.isAssignableFrom(type) || Number.class.isAssignableFrom(type)
                || type == Boolean.class || type == Character.class || type == File.class
                || Collection.class.isAssignableFrom(type);
    }

    private static Param param(String name, Object value) {
        if (value instanceof File) {
            return new Param(name, null, (File) value);
        }
        if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean
                || value instanceof Character || value instanceof JSONObject || value instanceof JSONArray) {
            return new Param(name, String.valueOf(value), null);
        }
        return null;
    }

    private static Context defaultContext() {
        Activity top = ActivityStack.getTopActivity();
        if (top != null) {
            return top;
        }
        return AppApplication.INSTANCE;
    }

    private static <A extends Annotation> A find(Class<?> type, Class<A> annotation) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            A a = c.getAnnotation(annotation);
            if (a != null) {
                return a;
            }
        }
        return null;
    }

    private static void log(String line) {
        AppApplication app = AppApplication.INSTANCE;
        AppInit init = app == null ? null : app.getClass().getAnnotation(AppInit.class);
        if (init != null && init.log()) {
            Log.d(TAG, line);
        }
    }

    /** One request parameter: a text value or a file. */
    static final class Param {
        final String name;
        final String value;
        final File file;

        Param(String name, String value, File file) {
            this.name = name;
            this.value = value;
            this.file = file;
        }
    }
}
