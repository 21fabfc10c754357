package com.ma.base.utils;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {
    /**
     * Stored form of a character outside the Basic Multilingual Plane (emoji), e.g. "[e:1f600]".
     */
    private static final Pattern EMOJI_CODE = Pattern.compile("\\[e:([1-9a-f][0-9a-f]{4}|10[0-9a-f]{4})]");

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static String toLowerCase(String str) {
        return str == null ? null : str.toLowerCase(Locale.ROOT);
    }

    /**
     * Line breaks become single spaces and the ends are trimmed; null stays null.
     */
    public static String replaceTrim_N(String str) {
        return str == null ? null : str.replaceAll("[\\r\\n]+", " ").trim();
    }

    /**
     * 表情转存储文字: every emoji is written as its code, so text without emoji is unchanged.
     */
    public static String encodeEmoji(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(str.length());
        for (int i = 0; i < str.length(); ) {
            int cp = str.codePointAt(i);
            if (Character.isSupplementaryCodePoint(cp)) {
                sb.append("[e:").append(Integer.toHexString(cp)).append(']');
            } else {
                sb.appendCodePoint(cp);
            }
            i += Character.charCount(cp);
        }
        return sb.toString();
    }

    /**
     * 存储文字转表情 (the reverse of encodeEmoji); null gives "".
     */
    public static String decodeEmoji(String str) {
        if (str == null) {
            return "";
        }
        Matcher m = EMOJI_CODE.matcher(str);
        StringBuffer sb = new StringBuffer(str.length());
        while (m.find()) {
            String emoji = new String(Character.toChars(Integer.parseInt(m.group(1), 16)));
            m.appendReplacement(sb, Matcher.quoteReplacement(emoji));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
