/*
 * Tests EncryptedPrefs under Robolectric. Encrypted values must read back, stored values must not
 * be plain, and values written in the older key-derived format must still decrypt. It also covers
 * the static plain-editor helpers and the order in which wrapped ciphers run.
 */
package com.amap.api.services.crypto;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EncryptedPrefsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void encryptedValuesReadBackAndAreNotStoredPlain() throws Exception {
        EncryptedPrefs prefs = new EncryptedPrefs("user");
        prefs.putEncrypted(context, "token", "abc123");
        prefs.putEncrypted(context, "name", "济源");
        prefs.putEncrypted(context, "empty", "");
        // An empty key, with an empty value put just before it, checks how blank input is stored.
        prefs.putEncrypted(context, "", "x");
        prefs.putEncrypted(context, "token2", "abc123");
        assertEquals("abc123", prefs.getEncrypted(context, "token"));
        assertEquals("济源", prefs.getEncrypted(context, "name"));
        // A key never written reads back as an empty string, not null.
        assertEquals("", prefs.getEncrypted(context, "never"));
        // The file named by the caller stays empty, because data goes to the file named by the MD5
        // hex of that name.
        assertTrue(context.getSharedPreferences("user", 0).getAll().isEmpty());
        SharedPreferences stored = context.getSharedPreferences(NameEncoder.encode("user"), 0);
        // Five puts leave three entries, so two of the writes add nothing. "token" is looked up by
        // its plain name, so keys are not hashed.
        assertEquals(3, stored.getAll().size());
        assertNotEquals("abc123", stored.getString("token", null));
        // The same plaintext under two keys is stored as different text.
        assertNotEquals(stored.getString("token2", null), stored.getString("token", null));
        // Builds the older format by hand: AES with the 32 hex bytes from KeyProvider as key
        // (AES-256) and their first 16 bytes as IV, then Base64. Reading it must still give the
        // plaintext.
        byte[] key = KeyProvider.obtainKey(context).getBytes();
        byte[] old = CryptoUtil.encryptWithKey(key, ByteCodec.toUtf8Bytes("旧值"), Arrays.copyOf(key, 16));
        stored.edit().putString("old", ByteCodec.toEncodedString(old)).commit();
        assertEquals("旧值", prefs.getEncrypted(context, "old"));
    }

    @Test
    public void staticHelpersWriteAndReadBack() {
        // An empty file name gives no editor.
        assertNull(EncryptedPrefs.openEditor(context, ""));
        SharedPreferences.Editor editor = EncryptedPrefs.openEditor(context, "plain");
        EncryptedPrefs.putString(editor, "s", "v");
        EncryptedPrefs.putInt(editor, "i", 7);
        EncryptedPrefs.putLong(editor, "l", 8L);
        EncryptedPrefs.putBoolean(editor, "b", true);
        EncryptedPrefs.putString(editor, "gone", "x");
        // Removing the key before apply drops the staged put, so the read below falls back to its
        // default "d".
        EncryptedPrefs.removeKey(editor, "gone");
        EncryptedPrefs.applyEditor(editor);
        assertEquals("v", EncryptedPrefs.getString2(context, "plain", "s", "d"));
        assertEquals(7, EncryptedPrefs.getInt2(context, "plain", "i", 0));
        assertEquals(8L, EncryptedPrefs.getLong2(context, "plain", "l", 0));
        assertTrue(EncryptedPrefs.getBoolean2(context, "plain", "b", false));
        assertEquals("d", EncryptedPrefs.getString2(context, "plain", "gone", "d"));
    }

    @Test
    public void cipherChainRunsNextFirst() throws Exception {
        byte[] plain = ByteCodec.toUtf8Bytes("hello");
        // Wrapping EncryptCipher in CryptCipher returns the input unchanged, while EncryptCipher
        // alone changes it.
        assertArrayEquals(plain, new CryptCipher(new EncryptCipher()).process(plain));
        assertFalse(Arrays.equals(plain, new EncryptCipher().process(plain)));
        // TaggedCipher appends "||1" after the inner cipher's output, so hello becomes hello||1.
        assertEquals("hello||1", ByteCodec.fromUtf8Bytes(new TaggedCipher(new IdentityCipher()).process(plain)));
        // DecodeCipher takes Base64 text as UTF-8 bytes.
        byte[] encoded = ByteCodec.toUtf8Bytes(ByteCodec.toEncodedString(plain));
        assertArrayEquals(plain, new DecodeCipher().process(encoded));
        // The inner decode runs before the tag, so the Base64 of hello becomes hello||1, not a
        // tagged Base64 string.
        assertEquals("hello||1", ByteCodec.fromUtf8Bytes(new TaggedCipher(new DecodeCipher()).process(encoded)));
    }
}
