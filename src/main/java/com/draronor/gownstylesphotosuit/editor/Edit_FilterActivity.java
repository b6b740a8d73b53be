package com.draronor.gownstylesphotosuit.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;

import org.wysaid.view.ImageGLSurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Filter screen. It shows the image from "EditImage" in the CGE view with the bokeh filter; apply
 * asks whether to save or share, saves the filtered image and returns its Uri under "Bitmap" with
 * result 3 (save) or 2 (share). It extends Edit_ApplyEffect, which registers the CGE texture
 * loader.
 */
public class Edit_FilterActivity extends Edit_ApplyEffect {
    ImageGLSurfaceView glSurfaceView;
    Bitmap scaledBitmap;
    String bokehCommand = "@blur lerp 0.7 1.2";
    Uri savedImageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        getSupportActionBar().hide();
        glSurfaceView = (ImageGLSurfaceView) findViewById(R.id.filter_view);
        findViewById(R.id.filter_apply).setOnClickListener(new FilterApplyClick(this));
        try {
            InputStream in = getContentResolver().openInputStream(
                    Uri.parse(getIntent().getStringExtra("EditImage")));
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            // The image is scaled down to fit a screen-wide square.
            int size = getResources().getDisplayMetrics().widthPixels;
            float scale = Math.min(1f, Math.min((float) size / bitmap.getWidth(),
                    (float) size / bitmap.getHeight()));
            scaledBitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                    Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        glSurfaceView.setSurfaceCreatedCallback(new FilterLoadCallback(this));
    }

    void handleApplyClick() {
        new AlertDialog.Builder(this)
                .setTitle("Apply filter")
                .setPositiveButton("Save", new FilterSaveClick(this))
                .setNegativeButton("Share", new FilterShareClick(this))
                .show();
    }

    /**
     * Writes the filtered image as Filter_Images/Filter.png under external storage and points
     * savedImageUri at it.
     */
    void saveWallpaper(Bitmap bitmap) {
        try {
            File dir = new File(Environment.getExternalStorageDirectory() + "/Filter_Images");
            dir.mkdirs();
            File file = new File(dir, "Filter.png");
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            savedImageUri = Uri.fromFile(file.getAbsoluteFile());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
