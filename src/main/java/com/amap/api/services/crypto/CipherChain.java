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

/**
 * Cipher链，递归调用执行，{@link #next}为空时直接返回传入的byte[]数据
 */
@ModuleAnnotation("search")
public abstract class CipherChain {

	/**
	 * 执行当前Cipher转化
	 * 
	 * @param bytes
	 *            待转化的byt[]
	 * @return 转化后的byt[]
	 * @throws CertificateException
	 * @throws NoSuchAlgorithmException
	 * @throws IOException
	 * @throws BadPaddingException
	 * @throws IllegalBlockSizeException
	 * @throws NoSuchPaddingException
	 * @throws InvalidKeyException
	 * @throws InvalidKeySpecException
	 */
	protected abstract byte[] transform(byte[] bytes)
			throws CertificateException, NoSuchAlgorithmException, IOException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException, InvalidKeyException, InvalidKeySpecException;

	/**
	 * 下一步执行
	 */
	CipherChain next;

	/**
	 * With no next cipher, this one is the innermost link and therefore the first transform
	 * applied.
	 */
	CipherChain() {
	}

	CipherChain(CipherChain next) {
		this.next = next;
	}

	/**
	 * 执行后续Cipher转化
	 * 
	 * @throws CertificateException
	 * @throws NoSuchAlgorithmException
	 * @throws IOException
	 * @throws BadPaddingException
	 * @throws IllegalBlockSizeException
	 * @throws NoSuchPaddingException
	 * @throws InvalidKeyException
	 * @throws InvalidKeySpecException
	 */
	private byte[] applyNext(byte[] bytes) throws CertificateException,
			NoSuchAlgorithmException, IOException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException,
			InvalidKeyException, InvalidKeySpecException {
		// A null next ends the recursion and hands the input back unchanged, so this cipher's
		// transform gets the original bytes.
		if (next != null) {
			return next.process(bytes);
		} else {
			return bytes;
		}
	}

	/**
	 * 转化器首先调用执行后续Cipher的transform，最后执行本Cipher的transform(顺序执行)
	 * 
	 * @throws CertificateException
	 * @throws NoSuchAlgorithmException
	 * @throws IOException
	 * @throws BadPaddingException
	 * @throws IllegalBlockSizeException
	 * @throws NoSuchPaddingException
	 * @throws InvalidKeyException
	 * @throws InvalidKeySpecException
	 */
	public byte[] process(byte[] bytes) throws CertificateException,
			NoSuchAlgorithmException, IOException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException,
			InvalidKeyException, InvalidKeySpecException {
		// The tail of the chain runs first. For new A(new B()), process applies B's transform and
		// then A's, so the outermost cipher is the last step.
		return transform(applyNext(bytes));
	}
}
