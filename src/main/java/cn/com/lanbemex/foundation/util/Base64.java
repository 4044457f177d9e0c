/*
 * Delegates to java.util.Base64 with the standard encoder and decoder, so output has padding and
 * no line breaks; decode throws IllegalArgumentException on bad input.
 */
package cn.com.lanbemex.foundation.util;

/**
 * Base64编解码(标准字母表,带填充,不换行)
 * 字符串按平台默认字符集转换为字节
 */
public class Base64 {

    private Base64() { }

    public static String encodeToString(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    public static String encode(String str) {
        // getBytes() uses the platform default charset, so non-ASCII text can encode differently
        // from one platform to another.
        return encodeToString(str.getBytes());
    }

    public static byte[] decode(String str) {
        return java.util.Base64.getDecoder().decode(str);
    }

    public static byte[] decode(byte[] data) {
        return java.util.Base64.getDecoder().decode(data);
    }
}
