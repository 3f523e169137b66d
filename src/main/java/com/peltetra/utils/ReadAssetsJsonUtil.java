/*
 * Reads a file from the app's assets into a string and parses it as a JSON array.
 */
package com.peltetra.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;

public class ReadAssetsJsonUtil {
    public static JSONArray getJSONArray(String json, Context context){//传入json文件名
        try {
            return new JSONArray(getJson(json, context));//转换成json数组
        } catch (JSONException e) {
            e.printStackTrace();
            // Parse failures, including text left incomplete by a read error in getJson, return
            // null instead of throwing.
            return null;
        }
    }

    private static String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager = context.getAssets();
            //通过管理器打开文件并读取
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine strips the line breaks, so the string holds the file's lines joined end
                // to end.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // After an I/O error, only the lines read so far are returned, possibly none.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

}
