/*
 * trim() removes only characters up to U+0020, so other Unicode spaces count as content.
 */
package cn.com.lanbemex.foundation.util;

/**
 * 字符串工具
 */
public class StringUtil {

    private StringUtil() { }

    /**
     * 判断字符串是否为null、空串或全为空白
     */
    public static boolean isNullString(String str) {
        return null == str || "".equals(str.trim());
    }
}
