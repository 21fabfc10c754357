/*
 * Lets ApiService methods return ApiCall: Retrofit asks Factory for an adapter per method, and for
 * ApiCall<X> the adapter names X as the type to parse and wraps Retrofit's Call. execute then
 * blocks the calling thread, and Retrofit lets a call run only once.
 */
package cn.elnelix.jfyd.v1.call;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * A request of ApiService, run on the caller's thread: its request, and execute for the answer.
 */
public final class ApiCall<T> {
    private final Call<T> call;

    ApiCall(Call<T> call) {
        this.call = call;
    }

    public Request request() {
        return call.request();
    }

    public Response<T> execute() throws IOException {
        return call.execute();
    }

    /** Lets Retrofit return ApiCall from the service's methods. */
    public static final class Factory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Null tells Retrofit to try its other factories; a bare ApiCall without a type
            // argument is not adapted.
            if (getRawType(returnType) != ApiCall.class || !(returnType instanceof ParameterizedType)) {
                return null;
            }
            // For ApiCall<ApiResponse<UserInfo>> this is ApiResponse<UserInfo>; a wildcard such as
            // ? extends X gives X.
            Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, ApiCall<Object>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public ApiCall<Object> adapt(Call<Object> call) {
                    return new ApiCall<>(call);
                }
            };
        }
    }
}
