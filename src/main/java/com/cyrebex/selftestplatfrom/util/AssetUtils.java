/*
 * Reads a whole file from the app's assets into memory and returns it as text decoded with the
 * platform default charset.
 */
package com.cyrebex.selftestplatfrom.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetUtils {
    /**
     * 读取assets资源文件字符串类
     */
    public static String readAssetToString(Context context, String filename) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        AssetManager assetManager = context.getAssets();
        try {
            // An IOException from open or read is only printed, so the caller gets whatever was
            // read so far: an empty string when the open fails, and never null.
            InputStream inputStream = assetManager.open(filename);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
            int len = 0;
            byte[] buffer = new byte[1024];
            while ((len = bufferedInputStream.read(buffer)) != -1){
                //处理从bufferedInputStream返回的字节数据
                outputStream.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            try {
                ////使用try包围close代码段
                outputStream.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
        return outputStream.toString();
    }


}
