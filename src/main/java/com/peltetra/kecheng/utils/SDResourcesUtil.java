/*
 * Reads app resources and assets through the application context from MyApp.getContext(), and
 * copies a packaged asset out to a file path. Every getter here goes through that context, so it
 * must be available before the first call.
 */
package com.peltetra.kecheng.utils;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.peltetra.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class SDResourcesUtil {
    
    public static Resources getResources() {
        return MyApp.getContext().getResources();
    }
    
    public static Drawable getDrawable(int id) {
        return getResources().getDrawable(id);
    }
    
    public static String getString(int id) {
        return getResources().getString(id);
    }
    
    public static int getColor(int id) {
        return getResources().getColor(id);
    }
    
    public static float getDimension(int id) {
        return getResources().getDimension(id);
    }
    
    public static int getDimensionPixelOffset(int id) {
        return getResources().getDimensionPixelOffset(id);
    }
    
    public static int getDimensionPixelSize(int id) {
        return getResources().getDimensionPixelSize(id);
    }
    
    public static AssetManager getAssetManager() {
        return MyApp.getContext().getAssets();
    }
    
    /**
     * Returns true only when the whole asset has been written and both streams closed; any
     * exception, such as a missing asset or an unwritable path, gives false.
     */
    public static boolean copyAssetsFileTo(String templateFileName, String oldPath) {
        try {
            InputStream instream = getAssetManager().open(templateFileName);
            File tmp = new File(oldPath);
            // Removes any existing file so a fresh empty one is created at oldPath.
            if (tmp.exists()) {
                tmp.delete();
            }
            tmp.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(tmp);
            byte[] buffer = new byte[1024];
            int length = 0;
            // Copies in chunks of up to 1024 bytes, so a 2500-byte asset is written as 1024, 1024,
            // then 452 bytes.
            while ((length = instream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.close();
            instream.close();
            return true;
        } catch (Exception e) {
        }
        return false;
    }
}
