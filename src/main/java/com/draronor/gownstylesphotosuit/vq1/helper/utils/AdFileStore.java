package com.draronor.gownstylesphotosuit.vq1.helper.utils;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * The last server replies, kept under getFilesDir() (home clears the cache dir): the ad config,
 * which the splash reads when offline, and the apps hub catalogue.
 */
public class AdFileStore {
    public static File getCacheFile(Context context) {
        return new File(context.getFilesDir(), "ads_config.json");
    }

    public static File getLocalFile(Context context) {
        return new File(context.getFilesDir(), "apps_hub.json");
    }

    public static void writeToFile(File file, String text) throws IOException {
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(text);
        }
    }
}
