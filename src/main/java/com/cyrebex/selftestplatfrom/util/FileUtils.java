/*
 * Static helpers for the app's file work. They choose and create storage folders, copy and write
 * files, read and write java.util.Properties files, and turn a file or content Uri into a File
 * through the media store. The folder getters all go through getStorageDir, which prefers external
 * storage under ROOT_DIR, falls back to the app cache dir, and then creates the folder with
 * makeDirs. The copy, write and properties methods catch exceptions and log them through LogUtil,
 * and those that return a value then report false or null. Their streams are closed with
 * IoUtils.closeQuietly in finally blocks.
 */
package com.cyrebex.selftestplatfrom.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.cyrebex.selftestplatfrom.base.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FileUtils {
    /**
     * This is built when the class loads, so App.getAppContext() must already return a context the
     * first time FileUtils is touched. It is a relative path that getExternalRootDir places under
     * the external storage root.
     */
    public static final String ROOT_DIR = "Android/data/" + App.getAppContext().getPackageName();
    public static final String ICON_DIR = "icon";           //图标缓存的目录名
    public static final String JSON_CACHE_DIR = "jsonCache";   //json缓存目录名
    public static final String DOWNLOAD_DIR = "download";     //文件下载目录名

    private FileUtils() {
    }

    /**
     * 判断是否插入SD卡
     */
    public static boolean checkSdCard(Context context) {
        // The toast is a side effect shown only when storage is not mounted, so this is meant to
        // be called where a Toast can be shown, such as the UI thread.
        boolean flag = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (!flag) {
            Toast.makeText(context, "请插入手机存储卡再使用本功能", Toast.LENGTH_SHORT).show();
        }
        return flag;
    }

    /**
     * chmod mode dirPath
     *
     * @param dirPath 绝对路径
     * @param mode    "777":所有用户可读可写
     */
    public static void chmod(String dirPath, String mode) {
        try {
            // Runtime.exec splits this single string on whitespace, so a path containing spaces
            // becomes several arguments. The process is not waited on and its exit status is
            // ignored, so the mode may not have changed yet when this returns.
            String command = "chmod " + mode + " " + dirPath;
            Runtime runtime = Runtime.getRuntime();
            runtime.exec(command);
        } catch (Exception e) {
            LogUtil.logThrowable(e);
        }
    }

    /**
     * 复制文件
     *
     * @param from     源文件路径
     * @param to       目标文件路径
     * @param isDelete 复制后是否删除原来的文件
     * @return 是否成功
     */
    public static boolean copyFile(String from, String to, boolean isDelete) {
        // A missing source gives false before any stream is opened. Otherwise FileOutputStream
        // creates the target or truncates an existing one.
        File file = new File(from);
        if (!file.exists()) {
            return false;
        }
        FileInputStream in = null;
        FileOutputStream out = null;
        File tempFile = new File(to);
        try {
            in = new FileInputStream(file);
            out = new FileOutputStream(tempFile);
            int len;
            byte[] temp = new byte[1024];
            // The file is copied in 1024-byte chunks until read returns -1, with a flush after
            // every chunk.
            while ((len = in.read(temp)) != -1) {
                out.write(temp, 0, len);
                out.flush();
            }
        } catch (Exception e) {
            LogUtil.logThrowable(e);
            // The finally block still runs after this return, so both streams are closed and the
            // source is never deleted on failure.
            return false;
        } finally {
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(out);
        }
        // 关闭流之后再删除源文件
        if (isDelete) {
            // The result of delete is ignored, so true is returned even if the source could not be
            // removed.
            file.delete();
        }
        return true;
    }

    /**
     * 复制文件
     *
     * @param from     源文件
     * @param to       目标文件
     * @param isDelete 复制后是否删除原来的文件
     * @return 是否成功
     */
    public static boolean copyFileStreams(File from, File to, boolean isDelete) {
        // Unlike copyFile, this also rejects a source that is a directory.
        if (!from.exists() || !from.isFile()) {
            return false;
        }
        InputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(from);
            fos = new FileOutputStream(to);
            int len;
            byte[] temp = new byte[1024];
            while ((len = fis.read(temp)) > 0) {
                fos.write(temp, 0, len);
                fos.flush();
            }
            // Here the source is deleted inside the try, before finally closes fis, so the delete
            // happens while the source is still open.
            if (isDelete) {
                from.delete();
            }
            return true;
        } catch (Exception e) {
            LogUtil.logThrowable(e);
        } finally {
            IoUtils.closeQuietly(fos);
            IoUtils.closeQuietly(fis);
        }
        return false;
    }

    /**
     * This is a path-string front for copyFileStreams, so it has that method's isFile check and
     * delete order rather than copyFile's.
     */
    public static boolean copyFileByPath(String from, String to, boolean isDelete) {
        File fromFile = new File(from);
        File toFile = new File(to);
        return copyFileStreams(fromFile, toFile, isDelete);
    }

    /**
     * 创建文件目录，如果已经存在则不创建
     */
    public static boolean makeDirs(String filePath) {
        // This returns true at once for an existing directory. Otherwise mkdirs creates missing
        // parents and returns false if creation fails or a plain file occupies the path.
        File folder = new File(filePath);
        if (folder.exists() && folder.isDirectory()) {
            return true;
        } else {
            return folder.mkdirs();
        }
    }

    /**
     * 缓存JSON数据的目录
     */
    public static String getJsonCacheDir() {
        return getStorageDir(JSON_CACHE_DIR);
    }

    public static String getAppCacheDir() {
        File file = App.getAppContext().getCacheDir();
        if (file == null) {
            return null;
        }
        // getCacheDir has no trailing separator, so "/" is appended to let getStorageDir add a
        // folder name directly.
        return file.getAbsolutePath() + "/";
    }

    public static String getStorageDir(String storage) {
        StringBuilder sb = new StringBuilder();
        // For example, getStorageDir("icon") gives <external root>/Android/data/<package>/icon/
        // when storage is mounted, or <cache dir>/icon/ otherwise. Either way the path ends with a
        // separator.
        if (isExternalStorageMounted()) {
            sb.append(getExternalRootDir());
        } else {
            sb.append(getAppCacheDir());
        }
        sb.append(storage).append(File.separator);
        String dirPath = sb.toString();

        // When the folder cannot be created this returns null, so callers of getJsonCacheDir,
        // getDownloadDir and getIconDir must handle null.
        if (makeDirs(dirPath)) {
            return dirPath;
        } else {
            return null;
        }
    }

    public static String getDownloadDir() {
        return getStorageDir(DOWNLOAD_DIR);
    }


    public static String getExternalRootDir() {
        // The result ends with a separator so that getStorageDir can append a subfolder name.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ROOT_DIR + File.separator;
    }

    public static String getIconDir() {
        return getStorageDir(ICON_DIR);
    }


    /**
     * 返回是否挂载外部存储
     */
    public static boolean isExternalStorageMounted() {
        // This is the same test as checkSdCard, but without the toast.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? true : false;
    }


    /**
     * 判断文件及路径是否可写
     */
    public static boolean isFileWritable(String filePath) {
        try {
            if (TextUtils.isEmpty(filePath)) {
                return false;
            }
            File mFile = new File(filePath);
            // This is true only for an existing, writable path. A file that does not exist yet
            // returns false even when its folder is writable.
            if (!mFile.exists() || !mFile.canWrite()) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            LogUtil.logThrowable(e);
            return false;
        }
    }

    /**
     * 将一个Properties文件解析成Map类型
     *
     * @param propFilePath 文件路径
     * @return Map数据类型
     */
    public static Map<String, String> loadProperties(String propFilePath, String comments) {
        Map<String, String> map = null;
        // Null comes back only for an empty path or an exception. A missing file is created empty,
        // which yields an empty map.
        if (TextUtils.isEmpty(propFilePath)) {
            return null;
        }
        File file = new File(propFilePath);
        FileInputStream in = null;
        try {
            if (!file.exists() || !file.isFile()) {
                file.createNewFile();
            }
            in = new FileInputStream(file);
            Properties prop = new Properties();
            prop.load(in);
            // Properties is a Map of Object keys and values, hence the raw cast. Entries loaded
            // from a file are Strings, so the copy holds String pairs.
            map = new HashMap<String, String>((Map) prop);
        } catch (Exception e) {
            LogUtil.logThrowable(e);
        } finally {
            IoUtils.closeQuietly(in);
        }
        return map;
    }

    /**
     * 读取配置文件
     *
     * @param propFilePath 文件路径
     * @param key          配置项
     * @param defaultRet   默认返回
     * @return value
     */
    public static String getProperty(String propFilePath, String key, String defaultRet) {
        // Null, not defaultRet, is returned for an empty key or path and after an IOException.
        // defaultRet is used only when the loaded file lacks the key, and a missing file is
        // created as a side effect.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(propFilePath)) {
            return null;
        }
        String ret = null;
        File file = new File(propFilePath);
        FileInputStream in = null;
        try {
            if (!file.exists() || !file.isFile()) {
                file.createNewFile();
            }
            in = new FileInputStream(file);
            Properties prop = new Properties();
            prop.load(in);
            ret = prop.getProperty(key, defaultRet);
        } catch (IOException e) {
            LogUtil.logThrowable(e);
        } finally {
            IoUtils.closeQuietly(in);
        }
        return ret;
    }


    /**
     * 通过URI获取文件
     *
     * @param uri     URI
     * @param context 上下文
     * @return File
     */
    public static File getFileFromUri(Uri uri, Context context) {

        // For a file Uri, the decoded path is looked up in the external image table by its DATA
        // column. The last matching row replaces path, and when nothing matches the decoded path
        // itself is used.
        if ("file".equals(uri.getScheme())) {
            String path = uri.getEncodedPath();
            if (path != null) {
                path = Uri.decode(path);
                ContentResolver cr = context.getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA)
                        .append("=").append("?")
                        .append(")");
                Cursor cur = cr.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID,
                                MediaStore.Images.ImageColumns.DATA},
                        buff.toString(), new String[]{path}, null);
                int index = 0;
                int dataIdx = 0;
                // When the cursor is empty, moveToFirst fails and isAfterLast is already true, so
                // the loop body never runs and index stays 0.
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                    index = cur.getInt(index);
                    dataIdx = cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    path = cur.getString(dataIdx);
                }
                cur.close();
                // A zero index means no matching row was read. A content Uri is built from the row
                // ID only to print it, and the method still returns a File built from path.
                if (index == 0) {
                } else {
                    Uri u = Uri
                            .parse("content://media/external/images/media/"
                                    + index);
                    System.out.println("temp uri is :" + u);
                }
            }
            if (path != null) {
                return new File(path);
            }
        } else if ("content".equals(uri.getScheme())) {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
            String path = null;
            try {
                // For a content Uri, only the first row's DATA value is used. An empty cursor or a
                // null column gives null, and getColumnIndexOrThrow throws out of this method if
                // the provider has no such column.
                if (cursor.moveToFirst()) {
                    int column_index = cursor
                            .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    path = cursor.getString(column_index);
                }
            } finally {
                cursor.close();
            }
            if (path != null) {
                return new File(path);
            }
        }
        // Other schemes, and a resolved path that is null, end here with null.
        return null;
    }

    /**
     * 把流写入文件
     *
     * @param is          输入流
     * @param filePath    文件的路径
     * @param overWritten 是否可以覆盖存在的文件
     * @return 成功写入后返回true
     */
    public static boolean writeStreamToFile(InputStream is, String filePath, boolean overWritten) {
        boolean result = false;
        File file = new File(filePath);
        FileOutputStream os = null;
        try {
            // With overWritten false, an existing file makes this return false without writing. A
            // null stream also returns false.
            if (overWritten && file.exists()) {
                file.delete();
            }
            if (file.exists() || is == null) {
                return false;
            }
            // getParent is null for a bare file name. new File(null) then throws
            // NullPointerException, which is caught, so the result is false. The result of mkdirs
            // is ignored; a failure shows up when FileOutputStream throws.
            File dir = new File(file.getParent());
            dir.mkdirs();
            int n;
            byte[] buffer = new byte[1024];
            os = new FileOutputStream(file);
            while ((n = is.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
            result = true;
        } catch (Exception e) {
            LogUtil.logThrowable(e);
        } finally {
            IoUtils.closeQuietly(os);
            // The caller's stream is closed here on every path once the try is entered, including
            // the early false return.
            IoUtils.closeQuietly(is);
        }
        return result;
    }

    /**
     * 把String的内容写成文件
     */
    public static boolean writeStringToFile(String str, String filePath,
                                            boolean append) {
        // getBytes uses the platform default charset, and a null str throws before any file work
        // starts.
        return writeBytesToFile(str.getBytes(), filePath, append);
    }

    /**
     * 把byte[]写入文件
     */
    public static boolean writeBytesToFile(byte[] bytes, String filePath, boolean overAppend) {
        boolean result = false;
        File file = new File(filePath);
        RandomAccessFile raf = null;
        try {
            if (file.exists()) {
                // An existing file is kept when overAppend is true, and recreated empty otherwise.
                if (overAppend) {
                } else {
                    file.delete();
                    file.createNewFile();
                }
            } else {
                file.createNewFile();
            }
            // A file that exists but is not writable gives false without an exception.
            if (file.canWrite()) {
                raf = new RandomAccessFile(file, "rw");
                // The write always goes to the end of the file. For example, 5 bytes added with
                // overAppend true to a 10-byte file leave 15 bytes, while with false the file
                // holds only those 5 bytes.
                raf.seek(raf.length());
                raf.write(bytes);
                result = true;
            }
        } catch (Exception e) {
            LogUtil.logThrowable(e);
        } finally {
            IoUtils.closeQuietly(raf);
        }
        return result;
    }


    /**
     * 将一个Map数据保存为Prop自然配置文件。
     *
     * @param propFilePath 文件路径
     * @param map          Map数据
     * @param isMergeOld   true=与原文件合并，false=替换文件
     * @param comments     头部注释
     */
    public static void saveProperties(String propFilePath, Map<String, String> map, boolean isMergeOld, String comments) {
        // A null or empty map, or an empty path, makes this return without touching the file.
        if (map == null || map.size() == 0) {
            return;
        }
        if (TextUtils.isEmpty(propFilePath)) {
            return;
        }
        File file = new File(propFilePath);
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            if (!file.exists() || !file.isFile()) {
                file.createNewFile();
            }

            Properties prop = new Properties();
            // When merging, the old entries are loaded first, so putAll overrides keys that repeat
            // and keeps the others. Without merging, only the map is written.
            if (isMergeOld) {
                in = new FileInputStream(file);
                prop.load(in);
            }

            prop.putAll(map);

            // The output stream is opened only after any loading is done, because opening it
            // truncates the file.
            out = new FileOutputStream(file);
            prop.store(out, comments);
        } catch (Exception e) {
            LogUtil.logThrowable(e);
        } finally {
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(out);
        }
    }


    /**
     * 存配置文件
     *
     * @param propFilePath 文件路径
     * @param key          配置项
     * @param value        值
     * @param comments     注释
     */
    public static void saveProperty(String propFilePath, String key, String value, String comments) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(propFilePath)) {
            return;
        }
        File file = new File(propFilePath);
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            if (!file.exists() || !file.isFile()) {
                file.createNewFile();
            }
            in = new FileInputStream(file);
            Properties prop = new Properties();
            prop.load(in);
            // A null value makes setProperty throw before the output stream is opened. The
            // exception is logged and the existing file is left untouched.
            prop.setProperty(key, value);
            out = new FileOutputStream(file);
            prop.store(out, comments);
        } catch (Exception e) {
            LogUtil.logThrowable(e);
        } finally {
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(out);
        }
    }

}
