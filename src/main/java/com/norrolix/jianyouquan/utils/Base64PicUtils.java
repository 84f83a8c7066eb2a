/*
 * Converts an image file into a Base64 string and writes a Base64 string back out as a file.
 */
package com.norrolix.jianyouquan.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Base64PicUtils {

    /**
     * 将图片转换成Base64编码的字符串
     */
    public static String imageToBase64(String path) {
        // Returns null for an empty or null path, the same value it returns when reading fails.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        String result = null;
        // Reads the whole file in a single read sized by available(); any exception is printed and
        // leaves result null.
        try {
            is = new FileInputStream(path);
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //写入数组
            is.read(data);
            //用默认的编码格式进行编码
            result = Base64.encodeToString(data,Base64.NO_CLOSE);
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            if(null !=is){
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return result;
    }

    /**
     *  将Base64编码的字符串转换为文件
     *
     *    path包括完整的文件路径
     */
    public static boolean base64ToFile(String base64, String path){
        byte[] buffer = Base64.decode(base64, Base64.NO_WRAP);
        // The compound assignment narrows back to byte, so -1 + 256 = 255 becomes -1 again and
        // every byte keeps its value.
        for( int i=0; i<buffer.length; ++i )
        {
            if( buffer[i] < 0 )
            {//调整异常数据
                buffer[i] += 256;
            }
        }
        // Returns true only after the write and flush succeed; a failure to open or write returns
        // false.
        try {
            OutputStream os = new FileOutputStream(path);
            os.write(buffer);
            os.flush();
            os.close();
            return true;
        }catch (FileNotFoundException e)
        {
            e.printStackTrace();
            return false;
        }catch (IOException e)
        {
            e.printStackTrace();
            return false;
        }

    }
}
