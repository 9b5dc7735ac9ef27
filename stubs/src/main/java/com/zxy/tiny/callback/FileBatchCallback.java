// Stand-in for Tiny (com.zxy.tiny): result of compressing several images to files. Works.
package com.zxy.tiny.callback;

public interface FileBatchCallback {
    void callback(boolean isSuccess, String[] outfile, Throwable t);
}
