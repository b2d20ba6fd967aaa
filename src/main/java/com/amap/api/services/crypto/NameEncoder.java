/*
 * Maps any string to the lowercase hex of the MD5 digest of its UTF-8 bytes, always 32 characters.
 * The same name always gives the same result.
 */
package com.amap.api.services.crypto;

import com.wangsu.muf.plugin.ModuleAnnotation;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 名称编码：MD5的32位十六进制串，不显示原名
 */
@ModuleAnnotation("search")
public class NameEncoder {

    public static String encode(String name) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(ByteCodec.toUtf8Bytes(name));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The mask turns the signed byte into 0–255, so -1 prints as ff; %02x keeps the
                // leading zero, so 10 prints as 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
