package android.support.v7.p5;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ma.base.bus.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 异步 GET 请求
 */
public class a {
    private static final String TAG = "HttpGet";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Gets url in the background, then sends handler a message of that what whose data holds the
     * response body under "result". A failed request is only logged.
     */
    public static void b(Handler handler, String url, int what) {
        CLIENT.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e(TAG, "b(),what=" + what + ",errMsg=" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    Bundle data = new Bundle();
                    data.putString("result", body == null ? "" : body.string());
                    Message msg = Message.obtain(handler, what);
                    msg.setData(data);
                    handler.sendMessage(msg);
                }
            }
        });
    }
}
