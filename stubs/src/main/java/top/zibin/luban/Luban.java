// Stand-in for Luban (top.zibin.luban) image compression. Works: each loaded image larger than ignoreBy KB that
// passes the filter is decoded with BitmapFactory at a power-of-two inSampleSize (longest side <= 1600 px) and
// re-encoded as JPEG (PNG when focusAlpha is on and the image has alpha) into the target dir; a result that
// is not smaller than its source is replaced by a copy of the source. The work runs in a task posted to the
// main looper (so callbacks arrive in order and deterministically under Robolectric); onStart is called
// before, onSuccess/onError after each file.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private static final int MAX_SIDE = 1600;
    private static final int QUALITY = 60;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        private int ignoreByKb = 100;
        private String targetDir;
        private boolean focusAlpha;
        private CompressionPredicate predicate;
        private OnRenameListener renameListener;
        private OnCompressListener compressListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        public Builder ignoreBy(int kb) {
            ignoreByKb = kb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            targetDir = dir;
            return this;
        }

        public Builder setFocusAlpha(boolean focusAlpha) {
            this.focusAlpha = focusAlpha;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setRenameListener(OnRenameListener listener) {
            renameListener = listener;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            compressListener = listener;
            return this;
        }

        /** Compresses every loaded file; results go to the compress listener. */
        public void launch() {
            // This stub runs each compression on the main looper; Luban compresses on a background
            // executor and only posts the callbacks to the main thread.
            Handler main = new Handler(Looper.getMainLooper());
            // An empty list gives no callback here; Luban reports it through onError.
            for (final File file : new ArrayList<>(files)) {
                if (compressListener != null) compressListener.onStart();
                main.post(() -> {
                    try {
                        File out = compress(file);
                        if (compressListener != null) compressListener.onSuccess(out);
                    } catch (Throwable e) {
                        if (compressListener != null) compressListener.onError(e);
                    }
                });
            }
        }

        private File compress(File src) throws IOException {
            if (src == null || !src.isFile()) {
                throw new IOException("no image file: " + src);
            }
            String path = src.getAbsolutePath();
            if (predicate != null && !predicate.apply(path)) return src;
            if (src.length() <= ignoreByKb * 1024L) return src;

            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, o);
            if (o.outWidth <= 0 || o.outHeight <= 0) throw new IOException("not an image: " + path);
            int sample = 1;
            while (Math.max(o.outWidth, o.outHeight) / sample > MAX_SIDE) sample *= 2;
            o = new BitmapFactory.Options();
            o.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, o);
            if (bitmap == null) throw new IOException("cannot decode: " + path);

            // This stub picks PNG only when the image also has alpha; Luban picks PNG from
            // focusAlpha alone.
            boolean png = focusAlpha && bitmap.hasAlpha();
            File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            String name = renameListener != null ? renameListener.rename(path) : null;
            if (TextUtils.isEmpty(name)) {
                name = System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + (png ? ".png" : ".jpg");
            }
            File out = new File(dir, name);
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, QUALITY, os);
            } finally {
                bitmap.recycle();
            }
            if (out.length() == 0 || out.length() >= src.length()) copy(src, out);
            return out;
        }

        private static void copy(File from, File to) throws IOException {
            try (InputStream in = new FileInputStream(from); OutputStream os = new FileOutputStream(to)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
            }
        }
    }
}
