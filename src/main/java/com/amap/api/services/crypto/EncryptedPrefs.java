/*
 * Keeps string values encrypted in a SharedPreferences file named via NameEncoder, with a key from
 * KeyProvider. encrypt emits version byte 1, a random 16-byte IV and the CryptoUtil ciphertext;
 * decrypt takes that layout when the length modulo 16 is 1, else treats the input as older bare
 * ciphertext whose IV is the first half of the key. The key and that IV are cached in static
 * fields shared by all instances. The other static helpers wrap plain preference access, catching
 * Throwable and falling back to defaults or logs.
 */
package com.amap.api.services.crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.wangsu.muf.plugin.ModuleAnnotation;

import java.security.SecureRandom;
import java.util.Arrays;

@ModuleAnnotation("search")
public class EncryptedPrefs {

    /**
     * Cached key bytes filled by getKey; null or empty means not yet loaded.
     */
    static byte[] key;
    /**
     * Cached old-format IV, filled lazily by getIv from the first half of key.
     */
    static byte[] iv;
    private String prefsName;

    public EncryptedPrefs(String prefsName) {
        // A name made only of digits is replaced by "SPUtil" before encoding.
        if (TextUtils.isDigitsOnly(prefsName)) {
            prefsName = "SPUtil";
        }

        this.prefsName = NameEncoder.encode(prefsName);
    }

    // 新格式：版本字节1 + 16字节随机IV + 密文；旧格式只有密文，长度是16的倍数
    public static byte[] decrypt(Context context, byte[] decrypt) {
        try {
            // New-format length is 17 plus a multiple of 16 (see encrypt), so the remainder is 1;
            // old data is a multiple of 16 and falls through to the next branch.
            if (decrypt.length % 16 == 1) {
                return CryptoUtil.decryptWithKey(getKey(context), Arrays.copyOfRange(decrypt, 17, decrypt.length),
                        Arrays.copyOfRange(decrypt, 1, 17));
            }
            return CryptoUtil.decryptWithKey(getKey(context), decrypt,
                    getIv(context));
        } catch (Exception e) {
        }
        // Any exception, including a null array, returns an empty array.
        return new byte[0];
    }

    /**
     * Skips null context and empty key or value; stores the encrypted UTF-8 value as an encoded
     * string and drops any Throwable.
     */
    public void putEncrypted(Context context, String key, String value) {
        if (context == null || TextUtils.isEmpty(key)
                || TextUtils.isEmpty(value)) {
            return;
        }
        try {
            SharedPreferences prefs = context.getSharedPreferences(this.prefsName, 0);
            SharedPreferences.Editor e = prefs.edit();
            byte[] encrypt = encrypt(context,
                    ByteCodec.toUtf8Bytes(value));
            e.putString(key, ByteCodec.toEncodedString(encrypt));
            commitEditor(e);
        } catch (Throwable e) {
            return;
        }
    }


    // The IV of the old format is the first half of the key; it is only read back
    private static byte[] getIv(Context context) {
        byte[] ivLocal = iv;
        if (ivLocal != null && ivLocal.length > 0) {
            return ivLocal;
        }
        // Arrays.copyOfRange exists only from API 9, so older versions copy by hand; both paths
        // take the first length/2 key bytes, e.g. 8 of 16.
        if (Build.VERSION.SDK_INT < 9) {
            iv = new byte[getKey(context).length / 2];
            for (int i = 0; i < iv.length; i++) {
                iv[i] = getKey(context)[i];
            }
        } else {
            iv = Arrays.copyOfRange(getKey(context), 0 , getKey(context).length / 2);
        }
        return iv;
    }

    /**
     * Each call draws a new IV, so equal plaintexts give different outputs; any Throwable returns
     * an empty array.
     */
    public static byte[] encrypt(Context context, byte[] bytes) {
        try {
            byte[] ivLocal = new byte[16];
            new SecureRandom().nextBytes(ivLocal);
            byte[] encrypted = CryptoUtil.encryptWithKey(getKey(context), bytes, ivLocal);
            // E.g. 32 ciphertext bytes give 49: version byte, bytes 1 to 16 the IV, then the
            // ciphertext.
            byte[] out = new byte[17 + encrypted.length];
            out[0] = 1;
            System.arraycopy(ivLocal, 0, out, 1, 16);
            System.arraycopy(encrypted, 0, out, 17, encrypted.length);
            return out;

        } catch (Throwable e) {
        }

        return new byte[0];
    }

    private static byte[] getKey(Context context) {
        // A null context gives an empty key without touching the cache.
        if (context == null) {
            return new byte[0];
        }
        byte[] keyLocal = key;
        if (keyLocal != null && keyLocal.length > 0) {
            return keyLocal;
        }
        String keyS = KeyProvider.obtainKey(context);
        // String.getBytes uses the platform default charset; an empty result counts as not loaded
        // and is fetched again on the next call.
        key = keyS.getBytes();
        return key;
    }

    private void commitEditor(SharedPreferences.Editor e) {
        if (e == null) {
            return;
        }
        // apply, which writes in the background, exists from API 9; older versions use the
        // blocking commit.
        if (Build.VERSION.SDK_INT >= 9) {
            e.apply();
        } else {
            e.commit();
        }
    }

    /**
     * A missing key reads as an empty string and still goes through decoding and decrypt; any
     * Throwable returns an empty string.
     */
    public String getEncrypted(Context context, String key) {
        if (context == null) {
            return "";
        }
        try {
            SharedPreferences sp = context.getSharedPreferences(prefsName, 0);
            String encStr = sp.getString(key, "");
            byte[] enc = ByteCodec.fromEncodedString(encStr);
            byte[] plainTextBytes = decrypt(context, enc);
            String plainText = ByteCodec.fromUtf8Bytes(plainTextBytes);
            return plainText;
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Here key is the file name, used as given without NameEncoder; null context, empty name or
     * failure returns null.
     */
    public static SharedPreferences.Editor openEditor(Context context, String key) {
        try {
            if (context == null || TextUtils.isEmpty(key)) {
                return null;
            }
            SharedPreferences sp = context.getSharedPreferences(key, 0);
            return sp.edit();
        } catch (Throwable e) {
            ExceptionLogger.log(e, "sp", "ge");
        }
        return null;
    }

    public static void applyEditor(SharedPreferences.Editor editor) {
        if (editor == null) {
            return;
        }
        try {
            editor.apply();
        } catch (Throwable e) {
            ExceptionLogger.log(e, "sp", "cm");
        }
    }

    /**
     * A null editor throws inside the try and is only logged, as in putInt.
     */
    public static void putBoolean(SharedPreferences.Editor editor, String key, boolean value) {
        try {
            editor.putBoolean(key, value);
        } catch (Throwable e) {
            CsLogger.logError(e, "csp", "setPrefsStr");
        }
    }

    public static void putInt(SharedPreferences.Editor editor, String key, int value) {
        try {
            editor.putInt(key, value);
        } catch (Throwable e) {
            CsLogger.logError(e, "csp", "putPrefsInt");
        }
    }

    /**
     * perference is the file name; a null context or read failure is logged and returns
     * defaultBool.
     */
    public static boolean getBoolean2(Context context, String perference, String key, boolean defaultBool) {
        try {
            SharedPreferences setting = context.getSharedPreferences(perference, 0);
            return setting.getBoolean(key, defaultBool);
        } catch (Throwable e) {
            CsLogger.logError(e, "csp", "gbv");
        }
        return defaultBool;
    }

    public static int getInt2(Context context, String perference, String key, int defaultInt) {
        try {
            SharedPreferences setting = context.getSharedPreferences(perference, 0);
            return setting.getInt(key, defaultInt);
        } catch (Throwable e) {
            CsLogger.logError(e, "csp", "giv");
        }
        return defaultInt;
    }

    public static long getLong2(Context context, String perference, String key, long defaultLong) {
        try {
            SharedPreferences setting = context.getSharedPreferences(perference, 0);
            return setting.getLong(key, defaultLong);
        } catch (Throwable e) {
            CsLogger.logError(e, "csp", "glv");
        }
        return defaultLong;
    }

    /**
     * Unlike putBoolean and putInt, a null editor or empty key is skipped without logging.
     */
    public static void putLong(SharedPreferences.Editor editor, String key, long value) {
        try {
            if (editor != null && !TextUtils.isEmpty(key)) {
                editor.putLong(key, value);
            }
        } catch (Throwable e) {
            CsLogger.logError(e, "csp", "plv");
        }
    }

    public static void putString(SharedPreferences.Editor editor, String key, String value) {
        try {
            // Empty values are skipped too, so this helper never stores an empty string.
            if (editor == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                return;
            }
            editor.putString(key, value);
        } catch (Throwable e) {
            ExceptionLogger.log(e, "sp", "ps");
        }
    }

    public static String getString2(Context context, String perference, String key, String defaultValue) {
        // A null context returns null, not defaultValue; other failures return defaultValue.
        if (context == null) {
            return null;
        }
        try {
            SharedPreferences setting = context
                    .getSharedPreferences(perference, 0);
            return setting.getString(key, defaultValue);
        } catch (Throwable e) {
            CsLogger.logError(e, "csp", "gsv");
            return defaultValue;
        }
    }

    public static void removeKey(SharedPreferences.Editor editor, String key) {
        try {
            if (editor != null && !TextUtils.isEmpty(key)) {
                editor.remove(key);
            }
        } catch (Throwable e) {
            ExceptionLogger.log(e, "sp", "rk");
        }
    }
}
