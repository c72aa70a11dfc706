// Stand-in for the Luban image compression library (top.zibin.luban, not served). A small working
// replacement: files larger than ignoreBy KB that pass the filter are decoded at a reduced sample
// size and saved as JPEG (quality 60) in the target directory; other files are returned as they are.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Luban {
    private final List<File> files = new ArrayList<>();
    private int ignoreByKb = 100;
    private String targetDir;
    private CompressionPredicate predicate;
    private OnCompressListener listener;

    private Luban() {
    }

    public static Luban with(Context context) {
        return new Luban();
    }

    public Luban load(File file) {
        files.add(file);
        return this;
    }

    public Luban load(List<File> list) {
        files.addAll(list);
        return this;
    }

    public Luban ignoreBy(int sizeKb) {
        this.ignoreByKb = sizeKb;
        return this;
    }

    public Luban setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public Luban filter(CompressionPredicate predicate) {
        this.predicate = predicate;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Compresses every loaded file and reports each result to the listener.
     */
    public void launch() {
        // Here compression and callbacks run synchronously on the caller's thread, unlike Luban,
        // which compresses in the background and posts callbacks to the main thread.
        for (File file : files) {
            if (listener != null) {
                listener.onStart();
            }
            try {
                File result = compress(file);
                if (listener != null) {
                    listener.onSuccess(result);
                }
            } catch (IOException | RuntimeException e) {
                if (listener != null) {
                    listener.onError(e);
                }
            }
        }
    }

    /**
     * Compresses every loaded file and returns the results in order.
     */
    public List<File> get() throws IOException {
        List<File> results = new ArrayList<>();
        for (File file : files) {
            results.add(compress(file));
        }
        return Collections.unmodifiableList(results);
    }

    private File compress(File file) throws IOException {
        if (file.length() <= ignoreByKb * 1024L
                || (predicate != null && !predicate.apply(file.getAbsolutePath()))) {
            return file;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (longest / (options.inSampleSize * 2) >= 1280) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("not an image: " + file);
        }
        // Output defaults to the source file's own folder in this stub, unlike Luban, which uses
        // the context's cache directory.
        File dir = new File(targetDir != null ? targetDir : file.getParent());
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File out = new File(dir, System.currentTimeMillis() + "_" + file.getName().replaceAll("\\.\\w+$", "") + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
