/*
 * Turns strings into AES ciphertext and back, and serializes objects to JSON. encrypt and decrypt
 * share the key and cipher settings held on the object, and exchange ciphertext as hex text.
 * encryptForOppo has its own Base64 key and padding, and returns Base64 text.
 */
package cn.elnelix.jfyd.utils

import com.ma.base.utils.MyGsonUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.EncryptUtils
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object MyEncryptUtils {

    const val alg:String = "AES/ECB/PKCS7Padding"
    /**
     * Stays null because the ECB mode in alg uses no IV.
     */
    private val iv: ByteArray? = null
    /**
     * Read once when the object is first used, from a system property with a fallback. Kotlin's
     * toByteArray encodes it as UTF-8.
     */
    private val key:ByteArray = System.getProperty("jfyd.api.key", "AES_KEY_PLACEHOLDER").toByteArray()

    fun decrypt(encodeStr:String):String{
        // Inverse of encrypt: the hex text is decrypted and the plaintext bytes are read as UTF-8.
        return ConvertUtils.bytes2String(EncryptUtils.decryptHexStringAES(encodeStr, key, alg, iv), Charsets.UTF_8.name())
    }

    fun encrypt(str:String):String{
        val bytes: ByteArray = str.toByteArray()
        val encrypt = EncryptUtils.encryptAES2HexString(bytes, key, alg, iv)
        return encrypt
    }


    /**
     * oppo 加密：AES 加密后转为 Base64，出错时返回空字符串
     */
    fun encryptForOppo(text:String):String{
        try {
            val srcBuf = text.toByteArray(StandardCharsets.UTF_8)
            val oppoServerKey = "BASE64_AES_KEY_PLACEHOLDER"
            // The decoded byte length decides which AES key size the cipher uses.
            val cerKey = EncodeUtils.base64Decode(oppoServerKey)
            val keySpec = SecretKeySpec(cerKey, "AES")
            val cipher: Cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, keySpec)
            var b64Str: String =EncodeUtils.base64Encode2String(cipher.doFinal(srcBuf))
            // 去掉 Base64 结果中的 "\r"、"\n"
            b64Str = b64Str.replace("\r".toRegex(), "")
            b64Str = b64Str.replace("\n".toRegex(), "")
            return b64Str
        } catch (e: Exception) {
            return ""
        }
    }


    /**
     * Only turns the value into JSON with the shared Gson instance and does no encryption.
     */
    fun toStr(param:Any):String{
       return MyGsonUtils.getGson().toJson(param)
    }

}
