/*
 * Builds the app's Retrofit ApiService on an OkHttp client whose interceptor rewrites each request
 * to the configured host. It adds an encrypted commonParam header and a server_version header,
 * sends the body as POST after passing it through MyEncryptUtils.encrypt, and runs successful
 * response bodies through MyEncryptUtils.decrypt before Gson parses them. Requests to other hosts
 * go out unchanged. Any exception on this path becomes a synthetic HTTP 200 reply whose JSON
 * ApiResponse has code -1, so callers get an error object rather than a thrown exception.
 */
package cn.elnelix.jfyd.http

import android.annotation.SuppressLint

import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.utils.MyEncryptUtils
import cn.elnelix.jfyd.utils.MySpUtils
import cn.elnelix.jfyd.v1.api.ApiService
import cn.elnelix.jfyd.v1.call.ApiCall
import cn.elnelix.jfyd.v1.response.ApiResponse
import com.ma.base.bus.LogUtil
import com.ma.base.utils.DateUtils
import com.ma.base.utils.MyGsonUtils

import com.blankj.utilcode.util.DeviceUtils

import java.nio.charset.Charset
import java.nio.charset.StandardCharsets.UTF_8
import java.security.SecureRandom
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory

import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.platform.Platform

import okio.Buffer

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    private val TAG = RetrofitClient::class.java.simpleName

    private val isTestMode = false

    /**
     * When the jfyd.base.url system property is set, HOST is that URL's host; otherwise it is the
     * fixed fallback. A property value that toHttpUrl cannot parse throws during object
     * initialization.
     */
    private val HOST = System.getProperty("jfyd.base.url")?.toHttpUrl()?.host ?: "backend.service.example"
    private val BASE_URL = System.getProperty("jfyd.base.url") ?: "https://$HOST"

    private val MEDIA_TYPE_BY_FORM: MediaType? = "application/x-www-form-urlencoded; charset=UTF-8".toMediaTypeOrNull()

    /**
     * Built on the first createApiService call, so the OkHttp client and its interceptor are
     * created only once.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .client(getOkHttpClient())
            .addCallAdapterFactory(ApiCall.Factory())
            .addConverterFactory(GsonConverterFactory.create(MyGsonUtils.getGson()))
            .baseUrl(BASE_URL)
            .build()
    }

    /**
     * Each call returns a new Retrofit proxy, but all of them share the single lazy Retrofit and
     * OkHttp client.
     */
    fun createApiService(): ApiService {
        return retrofit.create(ApiService::class.java)
    }

    /**
     * Interceptor body. It either returns the decrypted response or falls through to
     * buildEmptyResponse after an exception, so it never throws to OkHttp.
     */
    private fun handleChain(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val url = request.url
        val apiPath = url.encodedPath
        // Lowercased so the equality test below does not depend on case.
        val host = url.host.lowercase(DateUtils.getDefaultLocale())
        var errMsg = "接口请求出错~"
        try {
            //只对本服务的host加公共参数并加密，其余请求原样发出
            if (HOST.equals(host, true) || HOST.contains(host)) {
                val requestBody = request.body
                val builder = request.newBuilder()

                val headersBuilder = request.headers.newBuilder()
                
                // add keeps any existing header of the same name, while header on the next line
                // replaces server_version.
                commonHeaders().forEach { (key, value) ->
                    headersBuilder.add(key, value)
                }
                builder.headers(headersBuilder.build())
                builder.header("server_version", AppConstants.versionServer)
                
                val isForm = requestBody is FormBody
                // The body's own content type wins; the fallbacks apply only when there is no body
                // or it reports no type.
                val contentType =
                    requestBody?.contentType() ?: (if (isForm) MEDIA_TYPE_BY_FORM else HttpService.MEDIA_TYPE)
                if (requestBody is FormBody) {//该类型参数加密
                    val tempMap = mutableMapOf<String, String>()
                    for (i in 0 until requestBody.size) {
                        val key = requestBody.name(i)
                        val value = requestBody.value(i)
                        tempMap[key] = value
                    }
                    // An empty form is not replaced, so its original body and method are kept
                    // while the new headers still apply.
                    if (tempMap.isNotEmpty()) {
                        val str = MyEncryptUtils.toStr(tempMap)
                        if (AppConstants.isDebugMode) {
                            LogUtil.i(TAG, "handleChain_a(),apiPath=${apiPath},contentType=${contentType},加密前数据=$str")
                        }
                        val afterEncrypt = MyEncryptUtils.encrypt(str)
                        // post turns the request into a POST whatever its original method was.
                        builder.post(afterEncrypt.toRequestBody(contentType))
                    }
                } else {//该类型参数加密
                    // With a null body, as in a GET, the buffer stays empty; the empty text is
                    // still encrypted and the request is sent as a POST.
                    val buffer = Buffer()
                    requestBody?.writeTo(buffer)
                    // Uses the charset declared in the body's content type, or UTF-8 when there is
                    // none.
                    val charset: Charset = (requestBody?.contentType()?.charset(UTF_8) ?: UTF_8)
                    val str = buffer.readString(charset)
                    if (AppConstants.isDebugMode) {
                        LogUtil.i(TAG, "handleChain_b(),apiPath=${apiPath},contentType=${contentType},加密前数据=$str")
                    }
                    val afterEncrypt = str.let { MyEncryptUtils.encrypt(it) }
                    builder.post(afterEncrypt.toRequestBody(contentType))
                }
                request = builder.build()
                val response = chain.proceed(request)
                // Only the response to the rewritten request is decrypted; the other branch
                // returns the raw response.
                val decryptResp = decryptResp(response)
                return decryptResp
            } else {
                return chain.proceed(request)
            }
        } catch (e: Exception) {//tryCatch以免崩溃
            // If the exception has no message, errMsg becomes the text "null". The request used
            // for the fake reply may already be the rebuilt one when proceed is what failed.
            errMsg = e.message.toString()
            LogUtil.e(TAG, "handleChain(),apiPath=[$apiPath],errMsg=[${e.message}]")
        }
        return buildEmptyResponse(request, errMsg)
    }

    /**
     * Status 200 lets Retrofit hand the body to the Gson converter, so the failure shows up as
     * ApiResponse code -1 carrying errMsg instead of as an HTTP error.
     */
    private fun buildEmptyResponse(req: Request, errMsg: String): Response {
        val apiResponse = ApiResponse<Any?>()
        apiResponse.time = System.currentTimeMillis()
        apiResponse.data = null
        apiResponse.code = -1
        apiResponse.msg = errMsg
        val fullBodyStr = MyGsonUtils.getGson().toJson(apiResponse)
        return Response.Builder()
            .request(req)
            .headers(req.headers)
            .code(200)
            .protocol(Protocol.HTTP_1_1)
            .body(fullBodyStr.toResponseBody(HttpService.MEDIA_TYPE))
            .message(errMsg)
            .build()
    }

    private fun decryptResp(response: Response): Response {
        val code = response.code
        val requestPath: String = response.request.url.encodedPath
        // Non-2xx responses keep their original body undecrypted; the failure is only logged.
        return if (response.isSuccessful) {
            val body = response.body ?: return response
            val oldBodyStr = getStringFromBody(body)
            if (AppConstants.isDebugMode) {
                LogUtil.i(TAG, "decryptResp(),apiPath=$requestPath,respCode=$code,bodyStr=${oldBodyStr}")
            }
            val decryptBodyStr = MyEncryptUtils.decrypt(oldBodyStr)
            // The decrypted text always gets HttpService.MEDIA_TYPE, whatever content type the
            // server sent.
            val newBody = decryptBodyStr.toResponseBody(HttpService.MEDIA_TYPE)
            response.newBuilder().body(newBody).build()
        } else {
            LogUtil.e(TAG, "decryptResp(),apiPath=$requestPath,respCode=$code")
            response
        }
    }

    private fun getStringFromBody(body: ResponseBody): String {
        val source = body.source()
        // Asks for the entire body to be buffered before it is read.
        source.request(Long.MAX_VALUE)
        val buffer = source.buffer
        var charset: Charset = UTF_8
        val contentType = body.contentType()
        if (contentType != null) {
            // charset(default) returns the default when the content type declares no charset, so
            // the !! does not fail for that case.
            charset = contentType.charset(charset)!!
        }
        // Reading from a clone leaves the source buffer unconsumed, although decryptResp then
        // replaces the body anyway.
        val bodyStr = buffer.clone().readString(charset)
        return bodyStr
    }

    /**
     * Builds the plain map, then returns a single commonParam entry that holds the encrypted text
     * of that map. timestamp is taken on each call, so each request's header differs.
     */
    private fun commonHeaders(): Map<String, String> {
        val result = mutableMapOf<String, String>()
        result["device_id"] = AppConstants.androidID
        result["device_type"] = "Android"
        // channel_id and oaid are left out entirely when there is no channel name or the OAID
        // fails isValidOAID.
        MySpUtils.getChannelName()?.let {
            result["channel_id"] = it
        }
        result["app_version"] = AppConstants.versionServer
        result["user_id"] = AppConstants.userID
        val tempOAID = AppConstants.OAID
        if (AppConstants.isValidOAID(tempOAID)) {
            result["oaid"] = tempOAID
        }
        result["vest_type"] = AppConstants.vestType.toString()
        result["timestamp"] = System.currentTimeMillis().toString()
        result["vendor"] = DeviceUtils.getManufacturer()
        return mutableMapOf<String, String>().apply {
            this["commonParam"] = MyEncryptUtils.encrypt(MyEncryptUtils.toStr(result))
        }
    }

    @SuppressLint("MissingPermission")
    private fun getOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .followRedirects(true)
            .followSslRedirects(true)
            .apply {
                // When createSSLSocketFactory returns null, the builder keeps OkHttp's default
                // socket factory.
                val sslFactory = createSSLSocketFactory()
                sslFactory?.let {
                    sslSocketFactory(it, Platform.get().platformTrustManager())
                }
            }
            .connectTimeout(35, TimeUnit.SECONDS)
            .readTimeout(35, TimeUnit.SECONDS)
            .addInterceptor(object : Interceptor {//处理请求
                // The only interceptor, so every call made through the Retrofit service passes
                // through handleChain.
                override fun intercept(chain: Interceptor.Chain): Response {
                    return handleChain(chain)
                }
            })
            .build()
    }

    //给glide使用的okhttp，不带加密拦截器
    fun getOkHttpClientByGlide(): OkHttpClient {
        return OkHttpClient.Builder()
            .followRedirects(true)
            .followSslRedirects(true)
            .apply {
                val sslFactory = createSSLSocketFactory()
                sslFactory?.let {
                    sslSocketFactory(it, Platform.get().platformTrustManager())
                }
            }
            .connectTimeout(35, TimeUnit.SECONDS)
            .readTimeout(35, TimeUnit.SECONDS)
            .build()
    }

    private fun createSSLSocketFactory(): SSLSocketFactory? {
        var ssfFactory: SSLSocketFactory? = null

        try {
            // Null key and trust managers make init use the platform defaults. On any exception
            // the catch leaves the result null.
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, null, SecureRandom())

            ssfFactory = sslContext.socketFactory
        } catch (e: Exception) {
        }

        return ssfFactory
    }
}
