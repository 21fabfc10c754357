package android.support.v7.utils;

/**
 * 敏感信息显示
 */
public class MyStringUtil {

    /**
     * Masks the middle of the text with '*', keeping about 3/11 at the start and 4/11 at the end
     * (a phone number keeps its first 3 and last 4 digits); null gives "".
     */
    public static String maskSensitiveData(String str) {
        if (str == null) {
            return "";
        }
        int n = str.codePointCount(0, str.length());
        if (n < 2) {
            return str;
        }
        int head = Math.max(1, n * 3 / 11);
        int tail = n == 2 ? 0 : Math.max(1, n * 4 / 11);
        StringBuilder sb = new StringBuilder(str.substring(0, str.offsetByCodePoints(0, head)));
        for (int i = head; i < n - tail; i++) {
            sb.append('*');
        }
        return sb.append(str.substring(str.offsetByCodePoints(0, n - tail))).toString();
    }
}
