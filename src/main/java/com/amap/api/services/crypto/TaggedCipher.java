/*
 * Chain step that turns its input into a string via ByteCodec.fromUtf8Bytes, appends "||1", and
 * converts it back with toUtf8Bytes.
 */
package com.amap.api.services.crypto;

import com.wangsu.muf.plugin.ModuleAnnotation;

@ModuleAnnotation("search")
public class TaggedCipher extends CipherChain {
    TaggedCipher() {
        super();
    }

    public TaggedCipher(CipherChain next) {
        super(next);
    }

    @Override
    protected byte[] transform(byte[] byt) {
        return ByteCodec.toUtf8Bytes(ByteCodec.fromUtf8Bytes(byt) + "||1");
    }
}
