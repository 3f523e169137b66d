package com.peltetra.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class FileUtils {
    /**
     * 保存Bitmap文件。
     *
     * @param context
     * @param mBitmap
     * @return 生成的图片文件
     */
    public static File saveBitmapPicFile(Context context, Bitmap mBitmap) {
        // The file name is the current time in milliseconds plus ".jpg", so two saves in the same
        // millisecond write to the same file.
        String savePath = getPicFileAppPath(context, System.currentTimeMillis() + ".jpg");
        File filePic = new File(savePath);
        try {
            // The "pic" folder is created here if it is absent; if the stream still fails to
            // open, the exception is only logged and the File is still returned.
            File parentDir = filePic.getParentFile();
            if (parentDir != null) parentDir.mkdirs();
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(filePic));
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("TAG", "saveBitmapPicFile: "+e);
        }
        return filePic;
    }

    /**
     * 获取图片文件的完整路径(文件路径+文件名)
     *
     * @param context
     * @param fileName 文件名称
     * @return 返回文件路径
     */
    public static String getPicFileAppPath(Context context, String fileName) {
        File rootFile = context.getExternalFilesDir(null);
        // When external storage is unavailable the path is just the bare file name, resolved
        // against the process working directory.
        String rootPath = rootFile == null ? "" : rootFile.getAbsolutePath() + "/pic/";
        return rootPath + fileName;
    }
}
