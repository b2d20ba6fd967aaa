// Stand-in for the Qiniu short-video SDK's composer (com.qiniu.pili.droid.shortvideo), which no registry serves:
// it joins the input files in order into the destination on a worker thread, reporting progress and then the
// result to the listener from that thread; a missing input fails with ERROR_NO_INPUT_FILE. It does not re-encode.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class PLShortVideoComposer {
    public static final int ERROR_NO_INPUT_FILE = -4;
    public static final int ERROR_IO = -5;
    private volatile boolean cancelled;
    private volatile boolean running;

    public PLShortVideoComposer(Context context) {
    }

    /** false when a composition is running or there is nothing to join. */
    public synchronized boolean composeVideos(List<String> paths, String destPath, PLVideoEncodeSetting setting, PLVideoSaveListener listener) {
        if (running || paths.isEmpty()) {
            return false;
        }
        running = true;
        cancelled = false;
        new Thread(() -> {
            try {
                compose(paths, new File(destPath), listener);
            } finally {
                running = false;
            }
        }, "composer").start();
        return true;
    }

    public void cancelComposeVideos() {
        cancelled = true;
    }

    private void compose(List<String> paths, File dest, PLVideoSaveListener listener) {
        for (String path : paths) {
            if (!new File(path).isFile()) {
                listener.onSaveVideoFailed(ERROR_NO_INPUT_FILE);
                return;
            }
        }
        dest.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(dest)) {
            for (int i = 0; i < paths.size(); i++) {
                if (cancelled) {
                    dest.delete();
                    listener.onSaveVideoCanceled();
                    return;
                }
                try (InputStream in = new FileInputStream(paths.get(i))) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
                listener.onProgressUpdate((i + 1) / (float) paths.size());
            }
        } catch (IOException e) {
            listener.onSaveVideoFailed(ERROR_IO);
            return;
        }
        listener.onSaveVideoSuccess(dest.getPath());
    }
}
