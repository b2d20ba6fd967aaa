/*
 * Chain step that passes the output of its next step through CryptoUtil.decryptDefault and returns
 * that result as UTF-8 bytes.
 */
package com.amap.api.services.crypto;

import com.wangsu.muf.plugin.ModuleAnnotation;

@ModuleAnnotation("search")
public class CryptCipher extends CipherChain {
    CryptCipher() {
        super();
    }

    public CryptCipher(CipherChain next) {
        super(next);
    }

    @Override
    protected byte[] transform(byte[] bytes) {
        return ByteCodec.toUtf8Bytes(CryptoUtil.decryptDefault(bytes));
    }
}
