/*
 * A call runs in stages. The params become JSON on the caller's thread, and the request runs on a
 * shared pool thread. The reply is parsed into an ObjModeBean, and deliver posts the outcome to
 * the main thread, where the view's value at that moment decides whether it is shown. Calls run
 * side by side, so replies may come back in any order.
 */
package com.belvavik.gs.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.belvavik.gs.bean.SignInfo;
import com.belvavik.gs.util.Util;
import com.belvavik.gs.util.bean.IObjModeView;
import com.belvavik.gs.util.bean.ObjModeBean;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.interheart.bjxx.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one HTTP helper: POSTs the JSON of params to base_url + path off the main thread, with the
 * signed-in user's token, and hands the parsed reply back to the view on the main thread, unless
 * the view was detached or is a closing screen.
 */
public class BasePresenter {
    /**
     * Passed as the code of the screen's main load: a success then goes to showData.
     */
    protected static final int SHOW_DATA = -1;
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    /**
     * This field is not final, so detachView can clear it; deliver reads it only when the reply
     * reaches the main thread.
     */
    private IObjModeView view;
    private final String baseUrl;

    public BasePresenter(IObjModeView view) {
        this.view = view;
        // The view must be a Context or a Fragment attached to its activity, since the base url
        // string is read from it here.
        Context context = view instanceof Fragment ? ((Fragment) view).getActivity() : (Context) view;
        baseUrl = context.getString(R.string.base_url);
    }

    public void detachView() {
        view = null;
    }

    /**
     * The request body of a call: keys and values in turn.
     */
    protected static Map<String, Object> params(Object... keysAndValues) {
        Map<String, Object> params = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // This expects an even count with String keys, because an odd count throws on the
            // missing value. Insertion order is kept, so the JSON fields come out in call order.
            params.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }

    protected void post(final String path, final Object params, final Type dataType, final int code) {
        SignInfo user = Util.getCurrentUser();
        // Without a signed-in user, an empty token header is sent.
        final String token = user == null ? "" : user.getToken();
        final String body = GSON.toJson(params);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                ObjModeBean bean = null;
                try {
                    bean = parse(request(path, body, token), dataType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                deliver(bean, code);
            }
        });
    }

    private String request(String path, String body, String token) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(15000);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        conn.setRequestProperty("token", token);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // An HTTP error status makes getInputStream throw, so such replies also end as a network
        // failure, and the finally block still disconnects.
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) != -1; ) {
                buffer.write(chunk, 0, n);
            }
            // The bytes are collected whole before decoding, so a multi-byte character split
            // across two 4096-byte chunks stays intact.
            return buffer.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    private ObjModeBean parse(String reply, Type dataType) {
        JsonObject json = JsonParser.parseString(reply).getAsJsonObject();
        ObjModeBean bean = new ObjModeBean();
        // getAsString turns a numeric 0 into "0" too, which is what deliver tests for success. A
        // missing code stays null and counts as a failure.
        bean.setCode(json.has("code") ? json.get("code").getAsString() : null);
        bean.setMsg(json.has("msg") && !json.get("msg").isJsonNull() ? json.get("msg").getAsString() : null);
        JsonElement data = json.get("data");
        if (data != null && !data.isJsonNull() && dataType != null) {
            bean.setData(GSON.fromJson(data, dataType));
        }
        return bean;
    }

    private void deliver(final ObjModeBean bean, final int code) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                IObjModeView target = view;
                // Only an Activity is checked for finishing; a Fragment view is skipped only once
                // it has been detached.
                if (target == null || target instanceof Activity && ((Activity) target).isFinishing()) {
                    return;
                }
                // Failures of the main load are reported with code 0. For example, a failed call
                // with code -1 is reported as 0 and one with code 1 as 1. On success, code -1 goes
                // to showData and code 1 to loadDataOKWithCode(1, bean).
                int failureCode = code == SHOW_DATA ? 0 : code;
                if (bean == null) {
                    target.loadDataFailureWithCode(failureCode, "网络连接失败，请稍后重试");
                } else if (!"0".equals(bean.getCode())) {
                    target.loadDataFailureWithCode(failureCode, bean.getMsg());
                } else if (code == SHOW_DATA) {
                    target.showData(bean);
                } else {
                    target.loadDataOKWithCode(code, bean);
                }
            }
        });
    }
}
