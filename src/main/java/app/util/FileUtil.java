/*
 * Manages app file locations and image handling: fixed directory paths computed once at class
 * load, files under per-subdirectory folders of the app's external downloads directory,
 * timestamped names, stream saving, raw resource reading and Luban image compression.
 * saveOrCompress is the entry point for photos. It checks the size and either hands back the
 * original file or goes through compressAndSave, which writes compressed output into ystDir.
 * Compression results arrive asynchronously through the ISuccess and IError callbacks.
 */
package app.util;

import android.content.res.Resources;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.FileIOUtils;
import com.melnevik.store.core.net.callback.IError;
import com.melnevik.store.core.net.callback.ISuccess;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import top.zibin.luban.OnCompressListener;
import app.core.AppContext;
import top.zibin.luban.Luban;

/**
 * 文件工具类：目录路径、文件命名、图片压缩与资源读取。
 */
abstract public class FileUtil {

    /**
     * Evaluated when the class loads, so AppContext must already hold a context before any
     * FileUtil member is touched.
     */
    private static final String downloadDir =
            AppContext.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                    .getAbsolutePath();

    public static final String photosDir = Environment.getExternalStorageDirectory().getPath() + "/photos/";

    public static final String webCacheDir = Environment.getExternalStorageDirectory().getPath() + "/app_web_cache/";

    public static final String cameraDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    .getPath() + "/Camera/";

    /**
     * Target directory for compressed photos; compressAndSave creates it when it is missing.
     */
    public static final String ystDir = cameraDir + "yst/";

    public static final String tmpDir = cameraDir + "tmp/";

    public static void clearTmpDir() {
        File tmpDirPath = new File(tmpDir);
        if (!tmpDirPath.exists()) return;
        File[] remainFiles = tmpDirPath.listFiles();
        if (remainFiles == null) return;
        for (File f : remainFiles) {
            // Only direct entries are removed: File.delete does not remove a subdirectory that
            // still has contents, and failures are ignored.
            f.delete();
        }
    }

    /**
     * 对指定文件进行压缩（gif 不压缩），并在压缩结束时触发成功或错误回调。
     */
    public static synchronized void compressAndSave(File file, ISuccess success, IError error) {
        // A null or missing file reports the error synchronously and returns before Luban is
        // started.
        if (!fileExists(file)) {
            error.onError(new Exception("照片不存在"));
            Log.i("FileUtil", "照片不存在");
            return;
        }
        String saveLocation = ystDir;
        File directP = new File(saveLocation);
        if (!directP.exists()) {
            directP.mkdirs();
        }
        Luban.with(AppContext.getContext())
                .load(file)
                .ignoreBy(100)
                .setTargetDir(saveLocation)
                .filter(path -> isCompressible(path))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // A null result is turned into an error, so callers always get either a
                        // file or an exception.
                        if (file != null) {
                            success.onSuccess(file);
                        } else {
                            error.onError(new Exception("压缩失败"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        error.onError(e);
                        Log.i("FileUtil", e.getMessage());
                    }
                }).launch();
    }

    public static void saveOrCompress(File file, ISuccess success, IError error) {
        // The whole file is read into memory just to learn its size. Null means it could not be
        // read, which is reported the same way as a missing file.
        byte[] fileContents = FileIOUtils.readFile2BytesByStream(file);
        if (fileContents == null) {
            error.onError(new Exception("照片不存在"));
            Log.i("FileUtil", "照片不存在");
            return;
        }
        //图片不超过128K，直接使用原文件
        if (fileContents.length > (128 << 10)) {
            compressAndSave(file, success, error);
        } else {
            success.onSuccess(file);
        }
    }

    private static File getSubDir(String subdir) {
        // Creates downloadDir/subdir/ if needed; the result of mkdirs is not checked, so the
        // returned directory may still not exist.
        String childpath = downloadDir + "/" + subdir + "/";
        File file = new File(childpath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getFile(String subdir, String filename) {
        return new File(getSubDir(subdir), filename);
    }

    public static boolean ensureDir(File dir) {
        // True if the directory already exists or was created, including any missing parents.
        return dir.exists() || dir.mkdirs();
    }

    public static boolean ensureDirPath(String dirPath) {
        return ensureDir(new File(dirPath));
    }

    public static boolean fileExists(File file) {
        return file != null && file.exists();
    }

    public static String getExtension(String path) {
        String fileName = new File(path).getName();
        int dotIndex = fileName.lastIndexOf('.');
        // dotIndex > 0 means a leading-dot name such as ".nomedia" has no extension.
        // "photo.tar.gz" gives "gz" and "README" gives "".
        return dotIndex > 0 ? fileName.substring(dotIndex + 1) : "";
    }

    private static String timestampName(String prefix) {
        Date date = new Date(System.currentTimeMillis());
        // The prefix is quoted so its letters are literal text, not pattern letters; prefix IMG
        // gives names shaped IMG_yyyyMMdd_HHmmss. Names only change once per second, so two calls
        // in the same second with the same prefix produce the same name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'" + prefix + "'_yyyyMMdd_HHmmss", Locale.getDefault());
        return dateFormat.format(date);
    }

    public static String buildFileName(String prefix, String extension) {
        return timestampName(prefix) + "." + extension;
    }

    private static File getNamedFile(String subdir, String prefix, String extension) {
        return getFile(subdir, buildFileName(prefix, extension));
    }

    private static boolean isCompressible(String src) {
        return !TextUtils.isEmpty(src) && !src.toLowerCase().endsWith(".gif");
    }

    public static File saveStream(InputStream inputStream, String subdir, String filename) {
        File newFileSaved = getFile(subdir, filename);
        boolean writeSucc = FileIOUtils.writeFileFromIS(newFileSaved, inputStream);
        // Null means writing the stream failed.
        return writeSucc ? newFileSaved : null;
    }

    public static File saveStreamNamed(InputStream inputStream, String subdir, String prefix, String extension) {
        File newFileSaved = getNamedFile(subdir, prefix, extension);
        boolean writeSucc = FileIOUtils.writeFileFromIS(newFileSaved, inputStream);
        return writeSucc ? newFileSaved : null;
    }

    /**
     * 读取 raw 资源文件，按行拼接为字符串（不保留换行符）。
     */
    public static String readRawResource(int rawId) {
        Resources res = AppContext.getApplication().getResources();
        InputStream in = res.openRawResource(rawId);
        StringBuilder result = new StringBuilder();
        String line;
        BufferedInputStream bin = new BufferedInputStream(in);
        InputStreamReader reader = new InputStreamReader(bin);
        BufferedReader bReader = new BufferedReader(reader);

        try {
            // Lines are joined with no separator, so lines "a" and "b" read as "ab", and bytes are
            // decoded with the platform default charset. A read error returns whatever was read up
            // to that point.
            while ((line = bReader.readLine()) != null) {
                result.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bReader.close();
                reader.close();
                bin.close();
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return result.toString();
    }
}
