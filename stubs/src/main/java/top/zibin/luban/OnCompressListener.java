// Stand-in for Luban (top.zibin.luban): the per-file result callbacks, called on the main thread. Works.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
