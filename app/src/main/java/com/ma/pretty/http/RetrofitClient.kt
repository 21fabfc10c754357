/*
 * Builds one shared Retrofit instance on an OkHttp client whose interceptor rewrites requests sent
 * to the base URL's host. The interceptor adds common headers, sets server_version and re-encodes
 * form fields into a new POST body. Requests to other hosts pass through unchanged. Any exception
 * during a call becomes a synthetic HTTP 200 reply whose JSON body reports failure. A second
 * client keeps the same TLS and timeout setup but has no interceptor.
 */
package com.ma.pretty.http

import android.annotation.SuppressLint
import android.support.v7.y4.ApiService
import android.support.v7.y4.RequestEncoder
import com.ma.base.bus.LogUtil
import com.ma.base.utils.DateUtils
import com.ma.base.utils.MyGsonUtils
import com.ma.pretty.core.AppConstants
import com.ma.pretty.http.resp.RespResult
import com.ma.pretty.utils.MySpUtils
import com.ma.pretty.vest.stat.VestHelper
import java.security.SecureRandom
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.platform.Platform
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    private val TAG = RetrofitClient::class.java.simpleName

    /**
     * When the pretty.base.url system property is set, it overrides the fallback, and it also
     * fixes HOST and the Retrofit base URL.
     */
    val BASE_URL: String = System.getProperty("pretty.base.url") ?: "https://service.example"

    /**
     * This is parsed once when the object initializes, so a malformed BASE_URL makes toHttpUrl
     * throw there.
     */
    private val HOST = BASE_URL.toHttpUrl().host
    /**
     * The rewritten POST body is sent as form-urlencoded UTF-8, whatever the field name says.
     */
    private val MEDIA_TYPE_FORM_JSON = "application/x-www-form-urlencoded; charset=UTF-8".toMediaTypeOrNull()

    /**
     * Built on the first createApiService call and reused after that, while each direct
     * getOkHttpClient call builds a separate client.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .client(getOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create(MyGsonUtils.getGson()))
            .baseUrl(BASE_URL)
            .build()
    }

    private fun commonHeaders(): Map<String, String> {
        // The map keeps insertion order and accepts nulls, so each value is handed to
        // RequestEncoder.encodeHeaders as read.
        val map = LinkedHashMap<String, String?>()
        map["android_id"] = AppConstants.androidID
        map["dtp"] = "Android"
        map["chn"] = MySpUtils.getChannelName()
        map["av"] = AppConstants.versionServer
        map["userId"] = AppConstants.userID
        map["device_id"] = AppConstants.uniqueDeviceId
        map["umId"] = VestHelper.getStatListener().getStatPlatformId()
        return RequestEncoder.encodeHeaders(map)
    }

    /**
     * OkHttp and Retrofit see a successful reply, so the failure is carried only in the JSON body:
     * code and status -1, a msg naming the URL and errMsg, and the time as yyyy-MM-dd HH:mm:ss.
     */
    private fun buildEmptyResponse(req: Request, errMsg: String): Response {
        val url = req.url
        val type = "application/json".toMediaTypeOrNull()
        val body = RespResult<String>()
        val timeTage = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
        val msg = "接口[$url]请求出错,errMsg=$errMsg"
        body.time = timeTage
        body.code = -1
        body.status = -1
        body.msg = msg
        val build = Response.Builder()
            .request(req)
            .headers(req.headers)
            .code(200)
            .protocol(Protocol.HTTP_1_1)
            .body(MyGsonUtils.getGson().toJson(body).toResponseBody(type))
            .message(msg)
            .build()
        return build
    }

    // 辅助方法：创建 TLS SSLSocketFactory
    private fun createSSLSocketFactory(): SSLSocketFactory? {
        // If TLS setup throws, null is returned and the builder keeps OkHttp's default socket
        // factory.
        return try {
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf(Platform.get().platformTrustManager()), SecureRandom())
            sslContext.socketFactory
        } catch (e: Exception) {
            null
        }
    }

    @SuppressLint("MissingPermission")
    fun getOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .followRedirects(true)
            .followSslRedirects(true)

        // HTTPS 配置：使用 TLS SSLSocketFactory
        val sslSocketFactory = createSSLSocketFactory()
        if (sslSocketFactory != null) builder.sslSocketFactory(
            sslSocketFactory,
            Platform.get().platformTrustManager()
        )

        // Connect and read each time out after 35 seconds, and as an application interceptor
        // handInterceptor runs once per call.
        return builder.connectTimeout(35, TimeUnit.SECONDS)
            .readTimeout(35, TimeUnit.SECONDS)
            .addInterceptor { handInterceptor(it) }
            .build()
    }

    /**
     * For example, a FormBody a=1&b=2 sent to HOST, compared ignoring case, gets the common
     * headers and is re-sent as a POST of RequestEncoder.encodeParams({a=1, b=2}). A GET or a
     * non-form body keeps its method and body.
     */
    fun handInterceptor(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        val apiPath = url.encodedPath
        val hostName = url.host
        // This holds the request actually sent, so once the rewrite is built, the error reply
        // refers to the rewritten request.
        var req: Request = request
        var errMsg = "接口请求出错~"
        return try {
            val response = if (HOST.equals(hostName.lowercase(DateUtils.getDefaultLocale()), ignoreCase = true)) {
                val body = request.body
                val params = LinkedHashMap<String, String>()
                if (body is FormBody) {
                    val formBody: FormBody = body
                    for (i in 0 until formBody.size) {
                        params[formBody.name(i)] = formBody.value(i)
                    }
                }
                val builder = request.newBuilder()
                // The caller's headers are kept, and add appends, so a common header whose name
                // already exists is added next to it instead of replacing it.
                val headers = request.headers.newBuilder()
                val commonHeaders = commonHeaders()
                for ((key, value) in commonHeaders) {
                    if (value != null) {
                        headers.add(key, value)
                    }
                }
                builder.headers(headers.build())
                // This is set after headers() so that it replaces any server_version already
                // present.
                builder.header("server_version", AppConstants.versionServer)
                if (params.isNotEmpty()) {
                    val paramsStr = RequestEncoder.encodeParams(params)
                    builder.post(paramsStr.toRequestBody(MEDIA_TYPE_FORM_JSON))
                }
                val build = builder.build()
                req = build
                chain.proceed(build)
            } else {
                chain.proceed(request)
            }

            response ?: buildEmptyResponse(req, errMsg)
        } catch (e: Exception) {
            // A null exception message becomes the text "null".
            errMsg = e.message.toString()
            LogUtil.e(TAG, "handInterceptor(),apiPath=[$apiPath],errMsg=[${e.message}]")
            // Every exception from proceed, including timeouts and I/O errors, ends here instead
            // of propagating.
            buildEmptyResponse(req, errMsg)
        }
    }

    /**
     * Same redirect, TLS and timeout setup as getOkHttpClient, but its requests get no common
     * headers, no body rewrite and no error wrapping.
     */
    fun getOkHttpClientByGlide(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .followRedirects(true)
            .followSslRedirects(true)

        // HTTPS 配置：使用 TLS SSLSocketFactory
        val sslSocketFactory = createSSLSocketFactory()
        if (sslSocketFactory != null) builder.sslSocketFactory(
            sslSocketFactory,
            Platform.get().platformTrustManager()
        )

        return builder.connectTimeout(35, TimeUnit.SECONDS)
            .readTimeout(35, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Each call creates a new proxy over the shared lazy retrofit.
     */
    fun createApiService(): ApiService = retrofit.create(ApiService::class.java)

}
