/*
 * Runs AES in CBC mode with PKCS5 padding, using either a caller's key and IV or a built-in pair.
 * Every call builds a fresh Cipher, so calls share no cipher state. The default path wraps checked
 * security exceptions in IllegalArgumentException, and decryptDefault returns the plaintext as
 * UTF-8 text.
 */
package com.amap.api.services.crypto;

import com.wangsu.muf.plugin.ModuleAnnotation;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding加解密
 */
@ModuleAnnotation("search")
public class CryptoUtil {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /**
     * Each default is 16 UTF-8 bytes, which gives AES-128 and the 16-byte IV that CBC requires.
     */
    private static final byte[] DEFAULT_KEY = ByteCodec.toUtf8Bytes("aijiyuan#crypt#k");
    private static final byte[] DEFAULT_IV = ByteCodec.toUtf8Bytes("aijiyuan#crypt#v");

    public static byte[] encryptWithKey(byte[] key, byte[] data, byte[] iv) throws GeneralSecurityException {
        return run(Cipher.ENCRYPT_MODE, key, data, iv);
    }

    public static byte[] decryptWithKey(byte[] key, byte[] data, byte[] iv) throws GeneralSecurityException {
        return run(Cipher.DECRYPT_MODE, key, data, iv);
    }

    public static byte[] encryptDefault(byte[] data) {
        return runDefault(Cipher.ENCRYPT_MODE, data);
    }

    public static String decryptDefault(byte[] data) {
        return ByteCodec.fromUtf8Bytes(runDefault(Cipher.DECRYPT_MODE, data));
    }

    /**
     * Callers of the default methods need not handle GeneralSecurityException, but a bad
     * ciphertext surfaces as an unchecked exception here.
     */
    private static byte[] runDefault(int mode, byte[] data) {
        try {
            return run(mode, DEFAULT_KEY, data, DEFAULT_IV);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static byte[] run(int mode, byte[] key, byte[] data, byte[] iv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The key length picks the AES size: 16, 24 or 32 bytes. The IV must be 16 bytes. Any
        // other length makes init throw a GeneralSecurityException subclass.
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }
}
