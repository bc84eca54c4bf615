/*
 * Computes MD5 digests as lowercase hex for a string, a single file or a directory tree. It also
 * reads the first signing certificate of this installed app or of an APK file as text. md5 builds
 * its result in the public static digestBuffer, which keeps the last string digest after the call.
 * md5Directory calls md5File for each file and maps each path to its digest, going into
 * subdirectories only when asked.
 */
package com.cyrebex.selftestplatfrom.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignatureUtils {

    /**
     * 获取字符串的MD5值
     */
    public static StringBuffer digestBuffer;//静态MD5签名对象
    /**
     * A null or empty str returns an empty string before any hashing; other text is encoded with
     * the platform default charset.
     */
    public static String md5(String str){
        MessageDigest messageDigest = null;
        try{
            messageDigest = MessageDigest.getInstance("MD5");
            if (TextUtils.isEmpty(str)) return "";
            messageDigest.update(str.getBytes());
            byte[] result = messageDigest.digest();
            digestBuffer = new StringBuffer("");
            for (int i = 0 ; i < result.length; i++){
                // Java bytes are signed, so -1 becomes 255 and prints as "ff", while 10 is below
                // 16 and prints as "0a". This keeps two digits per byte, 32 in all.
                int i2 = result[i];
                if (i2 < 0){
                    i2 += 256;
                }
                if (i2 < 16){
                    digestBuffer.append("0");
                }
                digestBuffer.append(Integer.toHexString(i2));
            }
            System.out.println("result: " + digestBuffer.toString());
            // The second line prints characters 8 to 23, the middle 16 of the 32.
            System.out.println("result: " + digestBuffer.toString().substring(8,24));
        }catch(NoSuchAlgorithmException noSuchEx){
            noSuchEx.printStackTrace();
        }
        return digestBuffer.toString();
    }

    /**
     * 计算某个文件夹中所有文件的MD5值
     * @param filePath 文件夹路径
     * @param needAll 是否需要递归遍历其子文件夹中的所有文件
     * @return 返回MD5列表
     */
    public static Map<String, String> md5Directory(File filePath, boolean needAll) {
        // A path that is not a directory gives null, while a directory that can't be listed gives
        // an empty map.
        if (!filePath.isDirectory()) {
            return null;
        }
        Map<String, String> allFilesMd5 = new HashMap<String, String>();
        File[] files = filePath.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                String md5Result;
                // Nested results are merged under their own paths. With needAll false, a
                // subdirectory goes to md5File, which returns null for it, so it is left out.
                if (file.isDirectory() && needAll) {
                    if(md5Directory(file, needAll)!=null){
                        allFilesMd5.putAll(md5Directory(file, needAll));
                    }

                } else {
                    //计算MD5值
                    md5Result = md5File(file);
                    if(md5Result != null)
                        allFilesMd5.put(file.getPath(), md5Result);
                }
            }
        }
        return allFilesMd5;
    }

    /**
     * 计算单个文件的MD5值
     * @param filePath 文件
     * @return 返回文件MD5值
     */
    public static String md5File(File filePath) {
        if (!filePath.isFile()) {
            return null;
        }
        MessageDigest md5Gen_c = null;
        byte[] buffer = new byte[1024];
        int len;
        try {
            // Any failure to open or read the file is printed and gives null.
            md5Gen_c = MessageDigest.getInstance("MD5");
            FileInputStream in = new FileInputStream(filePath);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                md5Gen_c.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Signum 1 reads the digest as positive, so a leading byte such as 0x80 doesn't make the
        // number negative.
        BigInteger bigInt_c = new BigInteger(1, md5Gen_c.digest());
        // BigInteger drops leading zeros, so the result is padded to 32 characters, as in md5().
        return String.format("%032x", bigInt_c);
    }

    /**
     * 获取签名信息
     */
    public static String getAppSignature(Context context) {
        // Asks for every installed package with its signatures and finds the entry matching this
        // app's package. It returns that entry's first toCharsString, the certificate bytes as
        // hex; no match gives null.
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(PackageManager.GET_SIGNATURES);
        for (PackageInfo packageInfo : packageInfos) {
            if (packageInfo.packageName.equals(context.getPackageName())) {
                return packageInfo.signatures[0].toCharsString();
            }
        }
        return null;
    }

    /**
     * 获取Apk文件的签名信息
     */
    public static String getApkSignature(String apkPath) {
        Signature[] signatures;
        try {
            // Works through the hidden PackageParser by reflection: construct, parsePackage,
            // collectCertificates, then read mSignatures. Any step that throws, including a member
            // missing on the running platform, is caught and gives null.
            Class PackageParser = Class.forName("android.content.pm.PackageParser");
            Object packageParser = PackageParser.getConstructor(String.class).newInstance(apkPath);
            DisplayMetrics metrics = new DisplayMetrics();
            metrics.setToDefaults();
            Object mPackage = PackageParser.getDeclaredMethod("parsePackage", File.class, String.class, DisplayMetrics.class, int.class).invoke(packageParser, new File(apkPath), apkPath, metrics, PackageManager.GET_SIGNATURES);
            PackageParser.getDeclaredMethod("collectCertificates", mPackage.getClass(), int.class).invoke(packageParser, mPackage, PackageManager.GET_SIGNATURES);
            signatures = (Signature[]) mPackage.getClass().getDeclaredField("mSignatures").get(mPackage);
            return signatures[0].toCharsString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
