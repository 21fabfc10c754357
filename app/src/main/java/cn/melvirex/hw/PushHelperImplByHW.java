/*
 * Implements PushHelper on top of the HMS push SDK. init() fetches a push token on an IO thread,
 * using the app id read from the AGConnect config. setToken() then caches that token in an atomic
 * reference and passes it to the inherited uploadTokenToServer. getToken() only reads that cache,
 * so it returns null until a fetch has completed. One shared instance is reached through get(),
 * and the on/off and delete calls go straight to the SDK.
 */
package cn.melvirex.hw;

import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ThreadUtils;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.push.HmsMessaging;
import com.ma.base.bus.LogUtil;
import com.ma.pretty.push.PushHelper;

import java.util.concurrent.atomic.AtomicReference;

public class PushHelperImplByHW extends PushHelper {
    private final String TAG = PushHelperImplByHW.class.getSimpleName();
    /**
     * Written by setToken and read by getToken, which may run on different threads; the atomic
     * reference makes each read see a whole, latest value.
     */
    private final AtomicReference<String> mTokenRef = new AtomicReference<>();

    private PushHelperImplByHW() {

    }

    @Override
    public void deleteToken(Context ctx, Bundle extra) {
        try {
            // Uses the same app id and "HCM" scope as init(). Any exception is logged and
            // swallowed, so callers get no failure signal, and mTokenRef keeps its old value.
            HmsInstanceId.getInstance(ctx).deleteToken(getAppID(ctx), "HCM");
            LogUtil.i(TAG, "deleteToken(),success");
        }catch (Exception e){
            LogUtil.e(TAG, "deleteToken(),failed,errMsg=", e);
        }
    }

    private String getAppID(Context ctx) {
        String appId = AGConnectServicesConfig.fromContext(ctx).getString("client/app_id");
        return appId;
    }

    @Override
    public void setNotificationOnOff(Context ctx,boolean on, Bundle extra) {
        HmsMessaging hmsMessaging = HmsMessaging.getInstance(ctx);
        // Both branches return at once; the SDK applies the change asynchronously, and the empty
        // completion listeners discard its result.
        if (on) {
            // 开启
            hmsMessaging.turnOnPush().addOnCompleteListener(new OnCompleteListener<Void>() {

                @Override
                public void onComplete(Task<Void> task) {
                }
            });
        } else {
            // 关闭
            hmsMessaging.turnOffPush().addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                }
            });
        }
    }

    void setToken(String token, String from) {
        mTokenRef.set(token);
        LogUtil.d(TAG, "setToken(),from=" + from + ",token=" + token);
        uploadTokenToServer(token, null);
    }

    static String getTag(PushHelperImplByHW pushHelperImplByHW) {
        return pushHelperImplByHW.TAG;
    }

    private static class Tmp1Factory {
        /**
         * Created on the first get() call; class initialisation makes that creation happen once
         * and be visible to every thread.
         */
        private static final PushHelperImplByHW INSTANCE = new PushHelperImplByHW();

        static PushHelperImplByHW getInstance() {
            return INSTANCE;
        }
    }

    public static PushHelperImplByHW get() {
        return Tmp1Factory.getInstance();
    }

    @Override
    public String getPushType() {
        return "Huawei";
    }

    @Override
    public String getToken(Context ctx, Bundle extra) {
        return mTokenRef.get();
    }

    @Override
    public void init(Context ctx) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                LogUtil.i(TAG, "init_onFail(),errMsg=" + t.getMessage());
            }

            @Override
            public String doInBackground() throws Throwable {
                String appId = getAppID(ctx);
                String scope = "HCM";
                // Whatever the SDK returns, including null or empty, reaches onSuccess and is
                // stored and uploaded as is; a thrown exception goes to onFail instead.
                String token = HmsInstanceId.getInstance(ctx).getToken(appId, scope);
                return token;
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.i(TAG, "init_onSuccess(),token=" + result);
                setToken(result, "init()");
            }
        });
    }
}
