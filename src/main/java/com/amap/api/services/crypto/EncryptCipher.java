/*
 * Chain step that runs CryptoUtil.encryptDefault on the output of its next step; its transform
 * declares the checked crypto and I/O exceptions, so failures leave process and reach the caller
 * instead of being handled here.
 */
package com.amap.api.services.crypto;

import com.wangsu.muf.plugin.ModuleAnnotation;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

@ModuleAnnotation("search")
public class EncryptCipher extends CipherChain {
	public EncryptCipher() {
		super();
	}

	public EncryptCipher(CipherChain next) {
		super(next);
	}

	@Override
	protected byte[] transform(byte[] bytes)
            throws CertificateException, NoSuchAlgorithmException, IOException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, InvalidKeyException, InvalidKeySpecException {
        // Because process calls applyNext first, these bytes are the next step's output, or the
        // caller's input when next is null.
        return CryptoUtil.encryptDefault(bytes);

    }
}
