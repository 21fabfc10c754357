package android.support.v7.k5;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * 摘要
 */
public class Digests {

    /**
     * MD5 of the text's UTF-8 bytes, as 32 lowercase hex digits.
     */
    public static String md5(String text) {
        return TextHelper.lowerCase(EncryptUtils.encryptMD5ToString(text));
    }
}
