package android.support.v7.p5;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ma.base.bus.LogUtil;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 异步 GET 请求
 */
public class HttpGet {
    private static final String TAG = "HttpGet";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /** WeChat's web API; the setting wx.api.url points its requests elsewhere. */
    private static final String WX_API = "https://api.weixin.qq.com";

    /**
     * Gets url in the background, then sends handler a message of that what whose data holds the
     * response body under "result" (read as ISO-8859-1 unless its type names a charset). A failed
     * request is only logged.
     */
    public static void get(Handler handler, String url, int what) {
        String wxApi = System.getProperty("wx.api.url");
        if (wxApi != null && url.startsWith(WX_API)) url = wxApi + url.substring(WX_API.length());
        CLIENT.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e(TAG, "get(),what=" + what + ",errMsg=" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    Bundle data = new Bundle();
                    MediaType type = body == null ? null : body.contentType();
                    data.putString("result", body == null ? "" : new String(body.bytes(),
                            type == null ? StandardCharsets.ISO_8859_1 : type.charset(StandardCharsets.ISO_8859_1)));
                    Message msg = Message.obtain(handler, what);
                    msg.setData(data);
                    handler.sendMessage(msg);
                }
            }
        });
    }
}
