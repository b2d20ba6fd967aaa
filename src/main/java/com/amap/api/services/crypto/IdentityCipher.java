/*
 * No-op chain step: transform returns its input, so process returns what next yields.
 */
package com.amap.api.services.crypto;

import com.wangsu.muf.plugin.ModuleAnnotation;

@ModuleAnnotation("search")
public class IdentityCipher extends CipherChain {

    @Override
    protected byte[] transform(byte[] bytes) {
        return bytes;
    }
}
