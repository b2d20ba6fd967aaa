/*
 * Static conversions between text and UTF-8 bytes, and between bytes and Base64 text without line
 * breaks; the crypto classes use them to turn strings into cipher input and cipher output into
 * storable text.
 */
package com.amap.api.services.crypto;

import android.util.Base64;

import com.wangsu.muf.plugin.ModuleAnnotation;

import java.nio.charset.Charset;

/**
 * 文本与UTF-8字节、字节与Base64文本之间的转换
 */
@ModuleAnnotation("search")
public class ByteCodec {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static byte[] toUtf8Bytes(String text) {
        return text.getBytes(UTF_8);
    }

    public static String fromUtf8Bytes(byte[] bytes) {
        return new String(bytes, UTF_8);
    }

    public static String toEncodedString(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static byte[] fromEncodedString(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }

    /**
     * Takes Base64 already held as bytes, such as the UTF-8 bytes of an encoded string, so no
     * String is needed in between.
     */
    public static byte[] decodeBytes(byte[] bytes) {
        return Base64.decode(bytes, Base64.NO_WRAP);
    }
}
