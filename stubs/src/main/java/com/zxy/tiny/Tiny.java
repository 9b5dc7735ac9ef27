// Stand-in for Tiny (com.zxy.tiny) image compression. Works: each source (File, path or Uri) is read, decoded
// with BitmapFactory at a power-of-two inSampleSize (longest side <= 1920 px), re-encoded as JPEG quality 76
// into <cache dir>/tiny, and replaced by a copy of its bytes when the result is not smaller. The work runs in a
// task posted to the main looper and the callback is called there, after it.
package com.zxy.tiny;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileBatchCallback;
import com.zxy.tiny.callback.FileCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Tiny {
    private static final int MAX_SIDE = 1920;
    private static final int QUALITY = 76;
    private static final Tiny INSTANCE = new Tiny();
    private static int sCounter;
    private Context mContext;

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        mContext = application;
    }

    public Engine source(File file) {
        return new Engine(new Object[]{file});
    }

    public Engine source(String path) {
        return new Engine(new Object[]{path});
    }

    public Engine source(Uri uri) {
        return new Engine(new Object[]{uri});
    }

    public Engine source(File[] files) {
        return new Engine(files);
    }

    public Engine source(String[] paths) {
        return new Engine(paths);
    }

    public Engine source(Uri[] uris) {
        return new Engine(uris);
    }

    /** Holds the sources until the output kind is chosen. */
    public class Engine {
        private final Object[] sources;

        Engine(Object[] sources) {
            this.sources = sources;
        }

        public FileEngine asFile() {
            return new FileEngine(sources.length > 0 ? sources[0] : null);
        }

        public BatchFileEngine batchAsFile() {
            return new BatchFileEngine(sources);
        }
    }

    public class FileEngine {
        private final Object source;

        FileEngine(Object source) {
            this.source = source;
        }

        public void compress(FileCallback callback) {
            // The compression itself runs on the main thread in this stub, unlike Tiny, whose
            // asynchronous compress does the work on a background thread and only delivers the
            // callback on the main thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                String out = null;
                Throwable error = null;
                try {
                    out = compressOne(source);
                } catch (Throwable t) {
                    error = t;
                }
                if (callback != null) callback.callback(error == null, out, error);
            });
        }
    }

    public class BatchFileEngine {
        private final Object[] sources;

        BatchFileEngine(Object[] sources) {
            this.sources = sources;
        }

        public void batchCompress(FileBatchCallback callback) {
            new Handler(Looper.getMainLooper()).post(() -> {
                String[] out = new String[sources == null ? 0 : sources.length];
                Throwable error = null;
                try {
                    for (int i = 0; i < out.length; i++) out[i] = compressOne(sources[i]);
                } catch (Throwable t) {
                    error = t;
                }
                if (callback != null) callback.callback(error == null, error == null ? out : null, error);
            });
        }
    }

    private String compressOne(Object source) throws IOException {
        Context context = context();
        byte[] bytes = read(context, source);
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, o);
        if (o.outWidth <= 0 || o.outHeight <= 0) throw new IOException("not an image: " + source);
        int sample = 1;
        while (Math.max(o.outWidth, o.outHeight) / sample > MAX_SIDE) sample *= 2;
        o = new BitmapFactory.Options();
        o.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, o);
        if (bitmap == null) throw new IOException("cannot decode: " + source);

        File dir = new File(context.getCacheDir(), "tiny");
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File out;
        synchronized (Tiny.class) {
            out = new File(dir, System.currentTimeMillis() + "_" + (sCounter++) + ".jpg");
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, jpeg);
        bitmap.recycle();
        byte[] result = jpeg.size() > 0 && jpeg.size() < bytes.length ? jpeg.toByteArray() : bytes;
        try (OutputStream os = new FileOutputStream(out)) {
            os.write(result);
        }
        return out.getAbsolutePath();
    }

    private static byte[] read(Context context, Object source) throws IOException {
        InputStream in;
        if (source instanceof File) {
            in = new FileInputStream((File) source);
        } else if (source instanceof String) {
            in = new FileInputStream((String) source);
        } else if (source instanceof Uri) {
            Uri uri = (Uri) source;
            in = "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath())
                    : context.getContentResolver().openInputStream(uri);
            if (in == null) throw new IOException("cannot open " + uri);
        } else {
            throw new IOException("no source");
        }
        try (InputStream is = in) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = is.read(buf)) > 0) bos.write(buf, 0, n);
            return bos.toByteArray();
        }
    }

    /** The context given to init, else the running application (found through ActivityThread). */
    private Context context() throws IOException {
        if (mContext == null) {
            try {
                mContext = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IOException("Tiny is not initialised", e);
            }
            if (mContext == null) throw new IOException("Tiny is not initialised");
        }
        return mContext;
    }
}
