/*
 * Runs each request on a background thread pool and delivers the parsed {code, msg, data} envelope
 * on the main thread. Code 200 goes to Success with the whole bean, and any other code goes to
 * Failure with its code and msg. post and postList send form fields and parse data as one object
 * or as a list. upload sends files one at a time as raw bodies, and download streams a file to
 * disk. All of them go through enqueue, which turns any thrown exception into code -1 before
 * dispatching.
 */
package com.wrq.library.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wrq.library.net.bean.BaseBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 与服务器通信：发送表单参数，用gson读取信封{code, msg, data}；在后台线程执行，在主线程回调
 */
public class HttpClient {
    /** 服务器地址 */
    public static String baseUrl = "http://127.0.0.1:8088/jiyuan/";
    /**
     * This is compared with the envelope's code, not the HTTP status, so an HTTP 200 reply whose
     * envelope code differs still goes to Failure.
     */
    public static final int SUCCESS = 200;
    private static final Gson GSON = new Gson();
    /**
     * A cached pool starts a new thread whenever none is idle, so concurrent requests run in
     * parallel and their callbacks come back in no fixed order.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public interface Success<T> {
        void onSuccess(BaseBean<T> bean);
    }

    public interface Failure {
        void onFailure(int code, String msg);
    }

    /**
     * Work done on the pool thread; anything it throws becomes a -1 envelope in enqueue.
     */
    private interface Call<T> {
        BaseBean<T> run() throws IOException;
    }

    /** params: 名, 值, 名, 值... */
    public static <T> void post(String path, Class<T> dataType, Success<T> ok, Failure fail, Object... params) {
        request(path, dataType, ok, fail, params);
    }

    /** data是dataType的列表 */
    public static <T> void postList(String path, Class<T> dataType, Success<List<T>> ok, Failure fail, Object... params) {
        // TypeToken builds List<dataType> at runtime, because a Class alone cannot express a
        // generic list. read then wraps it again as BaseBean<List<dataType>>.
        request(path, TypeToken.getParameterized(List.class, dataType).getType(), ok, fail, params);
    }

    private static <T> void request(String path, Type dataType, Success<T> ok, Failure fail, Object... params) {
        enqueue(() -> {
            StringBuilder form = new StringBuilder();
            // Params are read as name/value pairs; a trailing name without a value is dropped.
            // Only values are URL-encoded, names go in as given, and a null value becomes "null".
            // Example: ("id", 5, "q", "a b") gives id=5&q=a+b.
            for (int i = 0; i + 1 < params.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(params[i]).append('=')
                        .append(URLEncoder.encode(String.valueOf(params[i + 1]), "UTF-8"));
            }
            return read(send(baseUrl + path, "application/x-www-form-urlencoded", form.toString().getBytes("UTF-8")), dataType);
        }, ok, fail);
    }

    /** 逐个上传文件，得到它们在服务器上的地址 */
    public static void upload(String path, List<File> files, Success<List<String>> ok, Failure fail) {
        enqueue(() -> {
            List<String> urls = new ArrayList<>();
            for (File file : files) {
                // Each file is read whole into memory before it is sent.
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (InputStream in = new FileInputStream(file)) {
                    copy(in, bytes);
                }
                // The file name travels in the query string, because the body carries only the raw
                // bytes.
                String url = baseUrl + path + "?name=" + URLEncoder.encode(file.getName(), "UTF-8");
                BaseBean<String> bean = read(send(url, "application/octet-stream", bytes.toByteArray()), String.class);
                // The first rejected file ends the upload: later files are not sent, and Failure
                // gets that envelope's code and msg.
                if (bean.getCode() != SUCCESS) {
                    return new BaseBean<>(bean.getCode(), bean.getMsg(), null);
                }
                urls.add(bean.getData());
            }
            return new BaseBean<>(SUCCESS, "", urls);
        }, ok, fail);
    }

    /** 下载文件到dest，成功时data是文件路径 */
    public static void download(String url, File dest, Success<String> ok, Failure fail) {
        enqueue(() -> {
            // This is a plain GET that does not use baseUrl, so url must be a complete address.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Any status other than 200 is parsed as an envelope, so the server's code and msg
            // reach Failure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return read(connection, String.class);
            }
            // A dest without a parent directory makes getParentFile() null, and the resulting
            // exception is reported as code -1.
            dest.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(dest)) {
                copy(in, out);
            }
            return new BaseBean<>(SUCCESS, "", dest.getPath());
        }, ok, fail);
    }

    private static <T> void enqueue(Call<T> call, Success<T> ok, Failure fail) {
        EXECUTOR.execute(() -> {
            BaseBean<T> bean;
            try {
                bean = call.run();
            } catch (Exception e) {
                // IO failures, Gson parse errors and runtime exceptions all end here; msg carries
                // the exception's own text.
                bean = new BaseBean<>(-1, "网络错误：" + e.getMessage(), null);
            }
            // Copied into an effectively final local so that the main-thread lambda can capture
            // it.
            BaseBean<T> result = bean;
            // Callbacks are posted to the main looper, so they run on the UI thread after the
            // network work has finished.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (result.getCode() == SUCCESS) {
                    ok.onSuccess(result);
                } else {
                    fail.onFailure(result.getCode(), result.getMsg());
                }
            });
        });
    }

    private static HttpURLConnection send(String url, String contentType, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        // setDoOutput makes the connection carry a body. Writing it here sends the request, and
        // read collects the response afterwards.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", contentType);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body);
        }
        return connection;
    }

    private static <T> BaseBean<T> read(HttpURLConnection connection, Type dataType) throws IOException {
        // Statuses of 400 and above are read from the error stream, because getInputStream throws
        // for them; either way, the body must be the JSON envelope.
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        try (InputStreamReader reader = new InputStreamReader(in, "UTF-8")) {
            // The body is parsed as BaseBean<dataType>; a body that is not such an envelope throws
            // a Gson exception, which enqueue reports as -1.
            return GSON.fromJson(reader, TypeToken.getParameterized(BaseBean.class, dataType).getType());
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // Copies in 8 KB chunks until read returns -1 at end of stream; neither stream is closed
        // here.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
    }
}
