// Stand-in for the Wangsu MUF plug-in annotation that the app's classes carry; it does nothing else.
package com.wangsu.muf.plugin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ModuleAnnotation {
    String value();
}
