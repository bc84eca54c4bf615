/*
 * Closes streams without throwing, and reads an InputStream fully into a String, closing it
 * afterwards.
 */
package com.cyrebex.selftestplatfrom.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class IoUtils {
    private IoUtils() {
    }

    //关闭IO流
    public static boolean closeQuietly(final Closeable closeable) {
        // A null argument is ignored and a close failure goes to LogUtil.logThrowable; in every
        // case the result is true.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                LogUtil.logThrowable(e);
            }
        }
        return true;
    }

    //读取流中字符串
    public static String readStreamToString(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length;
        while ((length = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, length);
        }
        // The stream is closed here only after read reaches -1; toString decodes the bytes with
        // the platform default charset.
        IoUtils.closeQuietly(inputStream);
        return outputStream.toString();
    }
}
