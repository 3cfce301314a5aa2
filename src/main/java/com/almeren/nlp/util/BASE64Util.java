/*
 * Static wrappers over commons-codec Base64 that convert between strings and bytes with the
 * platform default charset, so a string survives an encode and decode round trip only when both
 * run under the same default charset.
 */
package com.almeren.nlp.util;

import org.apache.commons.codec.binary.Base64;

/**
 * Base64编码解码
 */
public class BASE64Util {
    /**
     * 构造函数
     */
    public BASE64Util() {
        super();
    }


    /**
     * 对字符串编码
     */
    public static String encode(String source) {
        return encodeByte(source.getBytes());
    }

    /**
     * 对字符串解码
     */
    public static String decode(String source){
        return new String(decodeToByte(source));
    }


    /**
     *  对byte编码byte[] -> String64
     */
    public static String encodeByte(byte[] b) {
        return new String(new Base64().encode(b));
    }

    /**
     * 解码String64 -> byte[]
     */
    public static byte[] decodeToByte(String source) {
        return new Base64().decode(source.getBytes());
    }

}
