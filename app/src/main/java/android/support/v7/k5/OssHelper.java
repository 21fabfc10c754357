/*
 * Moves files between the device and the backend's /oss/ area over plain HTTP with OkHttp, using
 * the Alibaba OSS SDK's request, result and exception classes as carriers. buildRequest makes a
 * PutObjectRequest whose object key fixes the address. put uploads to that address with PUT, and
 * upload and urlOf hand it back. uploadAsync runs the same put on a shared thread pool and reports
 * through OssUploadCallback, download fetches with GET, and removeFiles sends DELETE. All requests
 * share one client and read the base URL afresh.
 */
package android.support.v7.k5;

import android.support.v7.z4.OssUploadCallback;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ma.pretty.http.RetrofitClient;
import com.ma.pretty.model.common.OssModuleType;
import com.ma.pretty.model.lover.LvPicture;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * Uploads files to the backend's file store and downloads files. An object is put to
 * {@code <base URL>/oss/<module>/<day>/<name>} and is read back from that same URL, where the base
 * URL is the backend's (RetrofitClient.BASE_URL).
 */
public final class OssHelper {

    /**
     * Only stored in the request. urlOf builds the address from the object key alone.
     */
    private static final String BUCKET = "pretty";

    /**
     * Created when the class loads, so every caller shares this client and pool.
     */
    private static final OssHelper INSTANCE = new OssHelper();

    /**
     * A stalled connect, read or write fails after 35 seconds with an IOException.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(35, TimeUnit.SECONDS)
            .readTimeout(35, TimeUnit.SECONDS)
            .writeTimeout(35, TimeUnit.SECONDS)
            .build();

    /**
     * Runs uploadAsync and removeFiles work. Threads are added as tasks arrive and idle ones are
     * reused, with no bound on their number.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static OssHelper get() {
        return INSTANCE;
    }

    /**
     * Downloads url to localPath, through a temporary file beside it. Blocks.
     */
    public void download(String url, String localPath) throws IOException {
        // execute() blocks, so this must run off the main thread.
        Request request = new Request.Builder().url(url).build();
        try (Response response = client.newCall(request).execute()) {
            // A non-2xx status or a missing body throws. The try-with-resources closes the
            // response.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("download failed, code=" + response.code() + ",url=" + url);
            }
            File file = new File(localPath);
            File parent = file.getParentFile();
            // Creates missing parent folders. A bare file name has no parent and skips this step.
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("no folder for " + localPath);
            }
            // Bytes go to e.g. /a/b.jpg.tmp first, so localPath appears only after the copy has
            // finished.
            File temp = new File(localPath + ".tmp");
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read reports the end of the body.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            // renameTo signals failure with false, so it is turned into an exception here.
            if (!temp.renameTo(file)) {
                throw new IOException("cannot write " + localPath);
            }
        }
    }

    /**
     * Uploads the file at path and returns its URL. Blocks.
     */
    public String upload(String path, OssModuleType type) throws IOException {
        // The key is fixed before the upload, so the returned URL names the object written.
        PutObjectRequest request = buildRequest(path, type);
        // With no callback, FileBody reports no progress.
        put(request, null);
        return urlOf(request);
    }

    /**
     * Uploads the file at path on a worker thread; callback hears the progress and the outcome.
     */
    public void uploadAsync(String path, OssUploadCallback callback, OssModuleType type) {
        // Built on the caller's thread, so an error while building throws to the caller instead of
        // reaching the callback.
        PutObjectRequest request = buildRequest(path, type);
        executor.execute(() -> {
            PutObjectResult result;
            try {
                // Runs on a pool thread, so onProgress, onSuccess and onFailure arrive there, not
                // on the main thread.
                result = put(request, callback);
            } catch (IOException | RuntimeException e) {
                // Checked and runtime failures both become a ClientException with the original as
                // its cause. The service-exception argument is null.
                callback.onFailure(request, new ClientException(e.getMessage(), e), null);
                return;
            }
            // Reached only after the server answered with a 2xx status.
            callback.onSuccess(request, result);
        });
    }

    /**
     * The URL of the object that request uploads.
     */
    public String urlOf(PutObjectRequest request) {
        // A null request gives "". Otherwise, key <module>/<day>/<id>.jpg under base B gives
        // B/oss/<module>/<day>/<id>.jpg.
        return request == null ? "" : baseUrl() + "/oss/" + request.getObjectKey();
    }

    /**
     * Removes the uploaded files of deleted pictures from the store, on a worker thread.
     */
    public void removeFiles(List<LvPicture> pictures) {
        // Read on the caller's thread when the call is made.
        String prefix = baseUrl() + "/oss/";
        List<String> urls = new ArrayList<>();
        for (LvPicture picture : pictures) {
            String url = picture.getImgUrl();
            // Keeps only URLs under this store's prefix. Null URLs and pictures hosted elsewhere
            // are skipped.
            if (url != null && url.startsWith(prefix)) {
                urls.add(url);
            }
        }
        // Nothing matched, so no task is queued.
        if (urls.isEmpty()) {
            return;
        }
        // The worker reads only the urls copy, so later changes to pictures do not reach it.
        executor.execute(() -> {
            for (String url : urls) {
                // Each DELETE runs in turn and its response is closed at once, and one failure
                // does not stop the rest.
                try (Response ignored = client.newCall(new Request.Builder().url(url).delete().build()).execute()) {
                    // the file stays when the store refuses; nothing else depends on it
                } catch (IOException ignored) {
                    // as above
                }
            }
        });
    }

    private static String baseUrl() {
        String base = RetrofitClient.INSTANCE.getBASE_URL();
        // Strips one trailing slash so that joining with "/oss/" does not give "//".
        return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }

    private static PutObjectRequest buildRequest(String path, OssModuleType type) {
        String name = new File(path).getName();
        // Example: "pic.jpg" has dot 3 and gets ".jpg". ".nomedia" (dot 0) and "README" (dot -1)
        // get no suffix.
        int dot = name.lastIndexOf('.');
        // The key is the lower-case module name, then today's yyyyMMdd in the device time zone,
        // then 32 hex digits. Locale.ROOT keeps it independent of the device language.
        String key = type.name().toLowerCase(Locale.ROOT) + "/"
                + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()) + "/"
                + UUID.randomUUID().toString().replace("-", "") + (dot > 0 ? name.substring(dot) : "");
        return new PutObjectRequest(BUCKET, key, path);
    }

    private PutObjectResult put(PutObjectRequest request, OssUploadCallback callback) throws IOException {
        File file = new File(request.getUploadFilePath());
        // A missing path or a folder fails before any network traffic.
        if (!file.isFile()) {
            throw new FileNotFoundException(file.getPath());
        }
        // The type is guessed from the extension; unknown extensions fall back to
        // application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        RequestBody body = new FileBody(file, MediaType.parse(type == null ? "application/octet-stream" : type),
                request, callback);
        // PUTs to the same URL that urlOf gives callers.
        Request httpRequest = new Request.Builder().url(urlOf(request)).put(body).build();
        try (Response response = client.newCall(httpRequest).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("upload failed, code=" + response.code() + ",url=" + httpRequest.url());
            }
            // Only the status code and the ETag header are filled in, and ETag is null when the
            // server sends none.
            PutObjectResult result = new PutObjectResult();
            result.setStatusCode(response.code());
            result.setETag(response.header("ETag"));
            return result;
        }
    }

    /**
     * A file as a request body that reports how much of it has been sent.
     */
    private static final class FileBody extends RequestBody {
        private final File file;
        private final MediaType type;
        private final PutObjectRequest request;
        private final OssUploadCallback callback;

        FileBody(File file, MediaType type, PutObjectRequest request, OssUploadCallback callback) {
            this.file = file;
            this.type = type;
            this.request = request;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return type;
        }

        @Override
        public long contentLength() {
            // A known length lets OkHttp send a Content-Length instead of a chunked body.
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // total is read once. For a 20000-byte file, progress reports 8192, 16384, then 20000.
            long total = file.length();
            long sent = 0;
            try (InputStream in = new FileInputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    sink.write(buffer, 0, n);
                    sent += n;
                    // callback is null for the blocking upload.
                    if (callback != null) {
                        callback.onProgress(request, sent, total);
                    }
                }
            }
        }
    }
}
