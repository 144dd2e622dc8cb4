/*
 * Opens a named asset through the context's AssetManager and returns its stream, which the caller
 * must close; an IOException is logged and turns into null.
 */
package com.vivo.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * 文件工具类
 */
public class FileUtils {

    private static final String TAG = "FileUtils";

    public static InputStream getAssetsFileInputStream(Context context, String assets_file_name) {
        try {
            return context.getAssets().open(assets_file_name);
        } catch (IOException e) {
            MainUtils.showExceptionLog(TAG, e);
            return null;
        }
    }
}
