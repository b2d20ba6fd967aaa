package androidx.arch.core;

import com.wangsu.muf.plugin.ModuleAnnotation;

@ModuleAnnotation("7e1efb7d303a22b56061cd859958fde5d2f2230c")
public final class R {

    private R() {
    }


}
