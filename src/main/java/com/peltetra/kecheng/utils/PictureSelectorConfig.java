package com.peltetra.kecheng.utils;

import android.app.Activity;
import android.os.Environment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;

/**
 * Builders that launch PictureSelector from an Activity, and all three use request code
 * PictureConfig.CHOOSE_REQUEST, so onActivityResult cannot tell them apart by code alone.
 */
public class PictureSelectorConfig {
    /**
     * 功能：初始化 PictureSelector的多选模式
     */
    public static void initMultiConfig(Activity activity, int num) {
            // Despite the name, this opens the camera, not the gallery, and the result is cropped
            // to a square; num caps the selection count.
            PictureSelector.create(activity)
            .openCamera(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
    .setOutputCameraPath("/peltetra")// 自定义拍照保存路径
    .maxSelectNum(num)// 最大图片选择数量
    .isCamera(false)// 是否显示拍照按钮 true or false
    .enableCrop(true)// 是否裁剪 true or false
    .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
    .scaleEnabled(true)// 裁剪是否可放大缩小图片
    .compress(true)// 是否压缩 true or false
    .compressSavePath(getPath())//压缩图片保存地址
    .minimumCompressSize(100)// 小于100kb的图片不压缩
            .isDragFrame(true)
    .circleDimmedLayer(true)// 是否圆形裁剪 true or false
    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
    .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
    .forResult(PictureConfig.CHOOSE_REQUEST);// 设置作为startActivityForResult(动作)tag值
}

    /**
     * 功能：初始化 PictureSelector的单选模式
     */
    public static void initSingleConfig(Activity activity) {
        // Camera capture with cropping off, so the aspect ratio and circle settings below have no
        // effect here.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .setOutputCameraPath("/peltetra")// 自定义拍照保存路径
                .maxSelectNum(1)// 最大图片选择数量
                .isCamera(false)// 是否显示拍照按钮 true or false
                .enableCrop(false)// 是否裁剪 true or false
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .compress(true)// 是否压缩 true or false
                .compressSavePath(getPath())//压缩图片保存地址
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .isDragFrame(true)
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .forResult(PictureConfig.CHOOSE_REQUEST);// 设置作为startActivityForResult(动作)tag值
    }

    /**
     * 功能：从相册选择单张图片并裁剪
     */
    public static void initMultiConfigss(Activity activity) {
        // The only builder that opens the gallery; it sets no compression, so the picked or
        // cropped image comes back at full size.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)// 最大图片选择数量
                .isCamera(false)// 是否显示拍照按钮 true or false
                .enableCrop(true)// 是否裁剪 true or false
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .isDragFrame(true)
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .forResult(PictureConfig.CHOOSE_REQUEST);// 设置作为startActivityForResult(动作)tag值
    }


        /**
         * Both branches return the same path, because mkdirs returns false when the directory
         * already exists, and that case is still usable.
         */
        private static String getPath() {
        // The trailing slash is kept so that file names can be appended directly.
        String path = Environment.getExternalStorageDirectory() + "/peltetra/avatar/";
        File file = new File(path);
        if (file.mkdirs()) {
        return path;
        }
        return path;
        }
        }
