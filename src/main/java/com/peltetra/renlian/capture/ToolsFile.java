/*
 * Writes captured face images as JPEG files. createTempImageFile chooses a directory and remembers
 * it, and compressImage writes into that remembered directory, so the two share a folder when
 * called in that order.
 */
package com.peltetra.renlian.capture;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ToolsFile {

    /**
     * Null until createTempImageFile runs; until then compressImage falls back to the system temp
     * directory.
     */
    private static File sDir;

    /**
     * 在应用的图片目录下新建一个临时图片文件
     */
    public static File createTempImageFile(Context context) throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        dir.mkdirs();
        sDir = dir;
        return File.createTempFile("face_", ".jpg", dir);
    }

    /**
     * 按质量压缩到 100KB 以内，保存为 JPEG 文件
     */
    public static File compressImage(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Lowers quality by 10 while the output is over 100 KB, never below 10; with integer
        // division, only 103424 bytes or more counts as over.
        while (baos.toByteArray().length / 1024 > 100 && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        File dir = sDir != null ? sDir : new File(System.getProperty("java.io.tmpdir"));
        File file = new File(dir, "face_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
