/*
 * Loads an image from the content URI in the "image_Uri" extra, shows it in a square area as wide
 * as the screen, and wires five tab buttons and five sliders to separate listener objects. Each
 * apply method reads one slider, picks alternateBitmap or originalBitmap by the useAlternate flag,
 * renders a new filtered bitmap and puts it in the image view: GPUImage does brightness, contrast,
 * sharpness and smooth toon, and a ColorMatrix does saturation. captureSettingImage redraws the
 * view into a bitmap, and saveBitmap writes a bitmap as a PNG on external storage and registers it
 * with the media store. The nested AsyncTasks only post runner objects back to the UI thread.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSmoothToonFilter;

/**
 * Adjusts one image with brightness, contrast, saturation, sharpness and smooth-toon sliders. Each
 * preview is rendered from the unfiltered source, so moving one slider replaces the effects of the
 * others rather than stacking on them.
 */
@SuppressLint("WrongConstant")
public class Edit_SettingsActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate and used to build each GPUImage.
     */
    Context context;
    /**
     * originalBitmap is decoded once in onCreate and recycled in onDestroy; alternateBitmap
     * replaces it as the filter source whenever useAlternate is true.
     */
    Bitmap originalBitmap, alternateBitmap;
    ImageView imageView;
    RelativeLayout setLayout, rootLayout;
    /**
     * Built in onCreate; each apply method creates its own local GPUImage of the same name instead
     * of reusing this one.
     */
    GPUImage gpuImage;
    LinearLayout settingLayout;
    /**
     * The view ids do not match these names, so trace each slider through findViewById below
     * rather than by its id.
     */
    SeekBar brightnessSeekBar, contrastSeekBar, saturationSeekBar, sharpnessSeekBar, smoothToonSeekBar;
    ImageButton done, brightnessButton, contrastButton, sharpnessButton, saturationButton, smoothToonButton, doneImageButton, cancel;
    TextView titleView;
    /**
     * uri is the source image; savedUri is set by saveBitmap to the file URI of the written PNG.
     */
    Uri uri, savedUri;
    int screenWidth, screenHeight;
    /**
     * Picks the source for every apply method: true uses alternateBitmap, false uses
     * originalBitmap.
     */
    boolean useAlternate;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
        getSupportActionBar().hide();
        // Fullscreen is set here for API levels below 16, and addFlags below sets it on every
        // version.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        context = this;
        gpuImage = new GPUImage(context);
        imageView = (ImageView) findViewById(R.id.setting_image);
        rootLayout = (RelativeLayout) findViewById(R.id.Root1);
        setLayout = (RelativeLayout) findViewById(R.id.set_layout);
        brightnessSeekBar = (SeekBar) findViewById(R.id.seek1);
        // contrastSeekBar is bound to R.id.brightness_seekbar, and the next three sliders also
        // take ids named after other effects.
        contrastSeekBar = (SeekBar) findViewById(R.id.brightness_seekbar);
        saturationSeekBar = (SeekBar) findViewById(R.id.all_seekbar);
        sharpnessSeekBar = (SeekBar) findViewById(R.id.Vig_seekbar);
        smoothToonSeekBar = (SeekBar) findViewById(R.id.sharp_seekbar);

        brightnessButton = (ImageButton) findViewById(R.id.brightness_btn);
        contrastButton = (ImageButton) findViewById(R.id.contrast_btn);
        saturationButton = (ImageButton) findViewById(R.id.smoothness_btn);
        sharpnessButton = (ImageButton) findViewById(R.id.Vig_btn);
        smoothToonButton = (ImageButton) findViewById(R.id.shp_btn);
        done = (ImageButton) findViewById(R.id.done);
        doneImageButton = (ImageButton) findViewById(R.id.doneimg);
        cancel = (ImageButton) findViewById(R.id.cancel1);
        settingLayout = (LinearLayout) findViewById(R.id.setting_layout);
        titleView = (TextView) findViewById(R.id.Title);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        // The root layout becomes a centred square with a side of screenWidth, so a
        // 1080-pixel-wide screen gets a 1080 by 1080 area.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        rootLayout.setLayoutParams(params);
        InputStream imageStream = null;
        System.gc();
        // The intent must carry the "image_Uri" string extra.
        uri = Uri.parse(getIntent().getStringExtra("image_Uri"));
        try {
            // If the stream can't be opened, the error is only printed and decoding still runs
            // with imageStream left null.
            imageStream = getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e2) {
            e2.printStackTrace();
        }
        // If decoding gives null, every apply method does nothing, because each one checks
        // originalBitmap first.
        originalBitmap = BitmapFactory.decodeStream(imageStream);
        if (imageStream != null) {
            try {
                // The decoded bitmap holds its own pixels, so the stream can be closed at once.
                imageStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        imageView.setImageBitmap(originalBitmap);
        // Every listener receives this activity and works through its fields and apply methods.
        brightnessButton.setOnClickListener(new BrightnessTabClickListener(this));
        contrastButton.setOnClickListener(new ContrastTabClickListener(this));
        saturationButton.setOnClickListener(new SaturationTabClickListener(this));
        sharpnessButton.setOnClickListener(new SharpnessTabClickListener(this));
        smoothToonButton.setOnClickListener(new SettingsToonClick(this));
        doneImageButton.setOnClickListener(new SettingsApplyClick(this));
        cancel.setOnClickListener(new SettingsCloseClick(this));
        brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekBarListener(this));
        contrastSeekBar.setOnSeekBarChangeListener(new ContrastSeekBarListener(this));
        saturationSeekBar.setOnSeekBarChangeListener(new SaturationSeekBarListener(this));
        sharpnessSeekBar.setOnSeekBarChangeListener(new SharpnessSeekBarListener(this));
        smoothToonSeekBar.setOnSeekBarChangeListener(new SmoothToonSeekBarListener(this));
    }

    @Override
    protected void onDestroy() {
        Runtime.getRuntime().gc();

        // Recycling frees the pixel memory, and nulling the field makes any later apply call skip
        // its work.
        if (originalBitmap != null) {
            originalBitmap.recycle();
            originalBitmap = null;
        }

        // Deletes the whole app cache directory, the directory itself included, and ignores any
        // failure.
        clearCache(this);

        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        super.onDestroy();
    }


    /**
     * Saturation is progress / 50: 50 gives 1.0, which leaves colours unchanged; 0 gives
     * greyscale; 100 gives 2.0.
     */
    final void applySaturation() {

        if (originalBitmap != null) {
            try {
                Bitmap bitmap = null;

                final float value = saturationSeekBar.getProgress() / 50.0f;

                // If useAlternate is set while alternateBitmap is null, saturate throws, the outer
                // catch prints the error and the preview stays as it was.
                if (useAlternate) {
                    try {
                        bitmap = alternateBitmap;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        bitmap = originalBitmap;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Each call makes a new bitmap from the unchanged source, so moving the slider
                // back and forth never compounds the effect.
                Bitmap returnBitmap = saturate(bitmap, value);
                imageView.setImageBitmap(returnBitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Draws the source through a saturation colour matrix onto a new ARGB_8888 bitmap of the same
     * size and leaves the source untouched.
     */
    private Bitmap saturate(Bitmap original, float saturation) {
        Bitmap finalBitmap = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(finalBitmap);
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(saturation);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(filter);
        canvas.drawBitmap(original, 0, 0, paint);
        return finalBitmap;
    }

    /**
     * Returns the view's current rendering as a new bitmap. cacheCopy only supplies the dimensions.
     */
    public Bitmap captureSettingImage() {
        View v = findViewById(R.id.setting_image);

        // The drawing cache has to be on for getDrawingCache to return a bitmap of the view.
        v.setDrawingCacheEnabled(true);

        Bitmap drawingCache = v.getDrawingCache();
        // The copy is taken before the cache is turned off, because turning it off clears the
        // cached bitmap.
        Bitmap cacheCopy = Bitmap.createBitmap(drawingCache);

        v.setDrawingCacheEnabled(false); // clear drawing cache

        // The background is made transparent before drawing, so areas the image doesn't cover stay
        // transparent in the capture.
        imageView.setBackgroundColor(Color.TRANSPARENT);

        Bitmap capture = Bitmap.createBitmap(cacheCopy.getWidth(), cacheCopy.getHeight(), Bitmap.Config.ARGB_8888);

        System.out.println("width-------" + capture.getWidth() + "height" + capture.getHeight());
        Canvas canvas = new Canvas(capture);
        // The view is drawn again at the cached size; the cache copy itself is never drawn.
        v.draw(canvas);

        return capture;
    }

    /**
     * Brightness is progress / 156: 0 gives 0.0, GPUImage's neutral brightness, 78 gives 0.5 and
     * 156 gives 1.0.
     */
    public void applyBrightness() {

        if (originalBitmap != null) {
            try {
                Bitmap bitmap = null;

                final float value = brightnessSeekBar.getProgress() / 156.0f;
               
                if (useAlternate) {

                    try {
                        bitmap = alternateBitmap;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        bitmap = originalBitmap;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A new GPUImage renders the chosen source offscreen with one filter, and
                // getBitmapWithFilterApplied returns a separate bitmap.
                GPUImage gpuImage = new GPUImage(context);
                gpuImage.setImage(bitmap);
                GPUImageBrightnessFilter brightnessFilter = new GPUImageBrightnessFilter();
                brightnessFilter.setBrightness(value);
                gpuImage.setFilter(brightnessFilter);
                Bitmap bmp = gpuImage.getBitmapWithFilterApplied();
                imageView.setImageBitmap(bmp);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
       
    }

    /**
     * Contrast is progress / 60, so 60 gives 1.0, the filter's neutral value.
     */
    public void applyContrast() {

        if (originalBitmap != null) {
            try {
                Bitmap bitmap = null;

                int progress = contrastSeekBar.getProgress();
                // Only 0 is raised, to 10, which gives about 0.17; a contrast of 0 would flatten
                // every pixel to mid-grey, and progress 1 still gives 1/60.
                if (progress <= 0) {
                    progress = 10 ;
                }
                final float value = progress / 60.0f;

                if (useAlternate) {

                    try {
                        bitmap = alternateBitmap;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        bitmap = originalBitmap;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                GPUImage gpuImage = new GPUImage(context);
                gpuImage.setImage(bitmap);
                GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter();
                contrastFilter.setContrast(value);
                gpuImage.setFilter(contrastFilter);
                Bitmap bmp = gpuImage.getBitmapWithFilterApplied();
                imageView.setImageBitmap(bmp);
            } catch (Exception e) {
                e.printStackTrace();
            }  catch (OutOfMemoryError e) {
                e.printStackTrace();
            }catch (StackOverflowError e) {
                e.printStackTrace();
            }
        }

       
    }

    public void applySharpness() {
        if (originalBitmap != null) {
            try {
                Bitmap bitmap = null;

                // Sharpness is progress / 50: 0 gives 0.0, the filter's neutral value, and 50
                // gives 1.0.
                final float value = sharpnessSeekBar.getProgress() / 50.0f;

                if (useAlternate) {

                    try {
                        bitmap = alternateBitmap;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        bitmap = originalBitmap;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                GPUImage gpuImage = new GPUImage(context);
                gpuImage.setImage(bitmap);
                GPUImageSharpenFilter sharpenFilter = new GPUImageSharpenFilter();
                sharpenFilter.setSharpness(value);
                gpuImage.setFilter(sharpenFilter);
                Bitmap bmp = gpuImage.getBitmapWithFilterApplied();
                imageView.setImageBitmap(bmp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
       
    }

    public void applySmoothToon() {
        if (originalBitmap != null) {
            try {
                Bitmap bitmap = null;

                // The blur size is progress / 100, so 50 gives 0.5.
                final float value = smoothToonSeekBar.getProgress() / 100.0f;
                if (useAlternate) {

                    try {
                        bitmap = alternateBitmap;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        bitmap = originalBitmap;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                GPUImage gpuImage = new GPUImage(context);
                gpuImage.setImage(bitmap);
                GPUImageSmoothToonFilter smoothToonFilter = new GPUImageSmoothToonFilter();
                smoothToonFilter.setBlurSize(value);
                gpuImage.setFilter(smoothToonFilter);
                Bitmap bmp = gpuImage.getBitmapWithFilterApplied();
                imageView.setImageBitmap(bmp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
       
    }

    /**
     * Does nothing for a null or recycled bitmap; otherwise it writes a PNG, stores its file URI
     * in savedUri and adds a media-store row titled with the app name.
     */
    public void saveBitmap(Bitmap bitmap) {

        Time time = new Time();
        time.setToNow();

        if (bitmap == null || bitmap.isRecycled()) {
        } else {

            try

            {

                // The folder is created under the external storage root if it does not exist yet.
                File dir = new File(Environment.getExternalStorageDirectory() + "/Setting_Images");
                int finalValue = new Random().nextInt(1000);
                if (!dir.exists()) {
                    try {
                        dir.mkdirs();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The file name is fixed, so each save overwrites the previous Wallpaper.png.
                File file = new File(dir, "Wallpaper" + ".png");
                // An existing file is deleted and created again empty before the new stream writes
                // to it.
                if (file.exists()) {
                    if (file.delete()) {
                        try {
                            file.createNewFile();
                        } catch (IOException e) {

                            e.printStackTrace();
                        }
                    }
                }
                FileOutputStream fOut = null;
                try {
                    fOut = new FileOutputStream(file);

                    // PNG is lossless, so the quality argument of 100 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    fOut.close();
                } catch (Exception e) {
                    // The path is registered once, below.
                    e.printStackTrace();
                } catch (Throwable t) {
                    if (fOut == null) {
                        t.printStackTrace();
                    }
                    t.printStackTrace();
                }
                // This step runs whether or not the write above worked, because those catches only
                // print the error.
                ContentValues values = new ContentValues(3);

                values.put("title", getString(R.string.app_name));

                values.put("mime_type", "image/png");

                // The DATA column holds the absolute path of the written file.
                values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());

                savedUri = Uri.fromFile(file.getAbsoluteFile());

                ContentResolver resolver = getContentResolver();
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (Exception e) {

                e.printStackTrace();
            }
        }

    }

    /**
     * Any exception from the delete is swallowed, so callers such as onDestroy are never
     * interrupted by it.
     */
    public static void clearCache(Context context) {
        try {
            deleteRecursive(context.getCacheDir());

        } catch (Exception e) {

        }
    }

    /**
     * Deletes a file, or a directory after its children depth first, and returns true only when
     * the target itself is gone. The first child that fails stops the walk and returns false,
     * leaving the children after it in place. Null, or a path that is neither a file nor a
     * directory, gives false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {

        if (fileOrDirectory != null && fileOrDirectory.isDirectory() == true) {

            try {
                // list() can return null; the exception the loop then throws is caught below and
                // the method returns false.
                for (String child : fileOrDirectory.list()) {
                    try {
                        boolean wasSuccessful = deleteRecursive(new File(fileOrDirectory, child));
                        if (wasSuccessful == false) {

                            return false;
                        }
                    } catch (Exception e) {
                        // An exception for one child is printed and the loop moves on to the next
                        // child.
                        e.printStackTrace();
                    }
                }

                // A directory can only be deleted once it is empty, so this runs after all its
                // children are gone.
                return fileOrDirectory.delete();

            } catch (Exception e) {
                e.printStackTrace();

            }
        } else {
            if (fileOrDirectory != null && fileOrDirectory.isFile() == true) {
                try {
                    return fileOrDirectory.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {

                return false;
            }
        }
        return false;
    }

    /**
     * doInBackground runs on a worker thread but only posts BrightnessRunner to the UI thread, so
     * the runner's work happens on the main thread.
     */
    class BrightnessTask extends AsyncTask<Void, Void, Void> {
        /**
         * Holds the enclosing activity for any code that is given this task instance.
         */
        final Edit_SettingsActivity activity = Edit_SettingsActivity.this;

        @Override
        protected Void doInBackground(Void... vs) {
            runOnUiThread(new BrightnessRunner(this));
            return null;
        }
    }

    /**
     * Posts SaturationRunner to the UI thread from the background step, the same way
     * BrightnessTask does.
     */
    class SaturationTask extends AsyncTask<Void, Void, Void> {
        final Edit_SettingsActivity activity = Edit_SettingsActivity.this;

        @Override
        protected Void doInBackground(Void... vs) {
            runOnUiThread(new SaturationRunner(this));
            return null;
        }
    }

    /**
     * Posts SaveResultRunner to the UI thread from the background step and does no work of its
     * own.
     */
    class SaveResultTask extends AsyncTask<Void, Void, Void> {
        final Edit_SettingsActivity activity = Edit_SettingsActivity.this;

        @Override
        protected Void doInBackground(Void... vs) {
            runOnUiThread(new SaveResultRunner(this));
            return null;
        }
    }

    /**
     * Posts SmoothToonRunner to the UI thread from the background step.
     */
    class SmoothToonTask extends AsyncTask<Void, Void, Void> {
        final Edit_SettingsActivity activity = Edit_SettingsActivity.this;

        @Override
        protected Void doInBackground(Void... vs) {
            runOnUiThread(new SmoothToonRunner(this));
            return null;
        }
    }
}
