/*
 * Chain step that hands the output of its next step to ByteCodec.decodeBytes and returns the
 * result.
 */
package com.amap.api.services.crypto;

import com.wangsu.muf.plugin.ModuleAnnotation;

@ModuleAnnotation("search")
public class DecodeCipher extends CipherChain {

	public DecodeCipher() {
		super();
	}

	public DecodeCipher(CipherChain next) {
		super(next);
	}

	@Override
	protected byte[] transform(byte[] bytes) {
		return ByteCodec.decodeBytes(bytes);
	}
}
