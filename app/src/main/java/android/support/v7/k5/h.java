package android.support.v7.k5;

import android.text.TextUtils;

import com.ma.base.utils.StringUtils;

import java.util.Locale;

/**
 * 字符串工具
 */
public class h {

    /**
     * Joins the parts with sep; null gives "".
     */
    public static String a(String[] parts, String sep) {
        return parts == null ? "" : TextUtils.join(sep, parts);
    }

    /**
     * 存储文字转显示（表情）
     */
    public static String b(String str) {
        return StringUtils.decodeEmoji(str);
    }

    /**
     * 显示文字转存储（表情）
     */
    public static String c(String str) {
        return StringUtils.encodeEmoji(str);
    }

    public static boolean e(String str) {
        return StringUtils.isEmpty(str);
    }

    public static boolean f(String str) {
        return StringUtils.isNotEmpty(str);
    }

    /**
     * Trimmed text; null gives "".
     */
    public static String g(String str) {
        return str == null ? "" : str.trim();
    }

    /**
     * Lower-case text; null gives "".
     */
    public static String h(String str) {
        return str == null ? "" : str.toLowerCase(Locale.ROOT);
    }
}
