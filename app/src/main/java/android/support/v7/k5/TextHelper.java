/*
 * Null-tolerant string helpers: some pass straight to TextUtils or StringUtils, and the others map
 * null to empty text.
 */
package android.support.v7.k5;

import android.text.TextUtils;

import com.ma.base.utils.StringUtils;

import java.util.Locale;

/**
 * 字符串工具
 */
public class TextHelper {

    /**
     * Joins the parts with sep; null gives "".
     */
    public static String join(String[] parts, String sep) {
        // Puts sep between the parts, e.g. {"a","b"} with "," gives "a,b".
        return parts == null ? "" : TextUtils.join(sep, parts);
    }

    /**
     * 存储文字转显示（表情）
     */
    public static String decodeEmoji(String str) {
        return StringUtils.decodeEmoji(str);
    }

    /**
     * 显示文字转存储（表情）
     */
    public static String encodeEmoji(String str) {
        return StringUtils.encodeEmoji(str);
    }

    public static boolean isEmpty(String str) {
        return StringUtils.isEmpty(str);
    }

    public static boolean isNotEmpty(String str) {
        return StringUtils.isNotEmpty(str);
    }

    /**
     * Trimmed text; null gives "".
     */
    public static String trimToEmpty(String str) {
        // trim removes characters up to U+0020 from both ends.
        return str == null ? "" : str.trim();
    }

    /**
     * Lower-case text; null gives "".
     */
    public static String lowerCase(String str) {
        // Locale.ROOT gives the same result in every device language, e.g. no dotless i under
        // Turkish.
        return str == null ? "" : str.toLowerCase(Locale.ROOT);
    }
}
