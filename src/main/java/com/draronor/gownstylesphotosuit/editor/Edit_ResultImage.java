/*
 * Shows a picked photo as a sharp foreground over a blurred square copy of itself, and lets the
 * user rotate or blur it, swap the backdrop for a pattern, stack stickers on top, and send it to
 * settings, filter or crop screens whose results come back through onActivityResult. The static
 * sourceBitmap holds the decoded original that the rotate and blur sliders always start from,
 * while currentBitmap holds what the foreground shows. Sharing captures the square root layout,
 * saves it as a PNG whose file URI lands in shareUri, and passes that URI on, so saveBitmap must
 * run before the share intent is built. openSettings, openFilter and openShare each step through
 * ad placements using counters kept in AdConfig, and full screen ads return under request code 400
 * to finish the share.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources.NotFoundException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.draronor.gownstylesphotosuit.editor.Ads.activity.FullScreenAdBasic;
import com.draronor.gownstylesphotosuit.editor.Ads.activity.FullScreenAdGradient;
import com.draronor.gownstylesphotosuit.editor.Ads.activity.FullScreenAdRoundRect;
import com.draronor.gownstylesphotosuit.editor.Ads.adsconfig.AdConfig;
import com.draronor.gownstylesphotosuit.vq1.util.network.NetworkUtil;
import com.draronor.gownstylesphotosuit.vq1.util.ads.AdDataHolder;
import com.draronor.gownstylesphotosuit.editor.sticker.StickerInfo;
import com.draronor.gownstylesphotosuit.editor.sticker.StickerView;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * The activity registers itself as the listener of every StickerView it adds, so sticker touches
 * arrive in onTouchDown and onTouchUp here. Stickers are plain children of rootLayout, which is
 * why capture, border hiding and the rotate slider all find them by walking rootLayout's children.
 */
@SuppressLint("WrongConstant")
public class Edit_ResultImage extends AppCompatActivity implements StickerView.StickerListener {

    /**
     * Static, so one decoded original is shared by every instance of this screen and outlives any
     * single one. onCreate sets it, and both sliders read it, so each slider move starts from the
     * untouched photo rather than from earlier edits.
     */
    static Bitmap sourceBitmap;
    static Bitmap lastBitmap;
    ImageView bottomImage;
    Edit_TouchImageView topImage;
    LinearLayout scaleLayout;
    HorizontalScrollView effectScroll;
    HorizontalScrollView patternScroll;
    ImageButton filterButton;
    ImageButton settingsButton;
    ImageButton blurButton;
    ImageButton colorButton;
    ImageButton saveButton;
    ImageButton patternButton;
    ImageButton stickerButton;
    ImageButton rotateButton;
    ImageButton cropButton;
    RelativeLayout rootLayout;
    LinearLayout buttonLayout;
    SeekBar rotateSeekBar;
    SeekBar blurSeekBar;
    TextView rotateValueText;
    TextView blurValueText;
    RelativeLayout blurLayout;
    RelativeLayout rotateLayout;
    Uri sourceUri;
    /**
     * The bitmap shown in topImage. The sliders, the settings, filter and crop results and the
     * resultCode 5 branch all replace it, and onDestroy recycles it.
     */
    Bitmap currentBitmap;
    /**
     * Set only by a filter result with resultCode 3: the filtered image stretched to a square for
     * the backdrop. isScaled records that it exists, and the rotate slider puts it back on the
     * backdrop while no settings image has been loaded.
     */
    Bitmap scaledBitmap;
    Uri filteredUri;
    Uri filterBitmapUri;
    Uri pickedUri;
    Bitmap filteredBitmap;
    Bitmap filterBitmap;
    Bitmap pickedBitmap;
    Bitmap tempBitmap;
    Uri cropUri;
    Uri originalUri;

    Bitmap shareBitmap;
    Uri shareUri;
    private RelativeLayout adContainer;

    /**
     * The drawable of the sticker chosen last; effctpixel writes it just before passing the same
     * value to addEffectSticker.
     */
    int selectedEffectRes;
    Context appContext;
    int screenHeight;
    int screenWidth;
    /**
     * Records where the current image came from: 1 after a settings result, 2 after a filter
     * result, 3 after a crop result. The code shown only writes it.
     */
    int imageSource;
    boolean isImageLoaded;
    boolean isScaled = false;
    boolean isFiltered;
    AdLoader adLoader;
    /**
     * The sticker touched last. onTouchDown compares against it so that borders are hidden only
     * when the touch moves to a different sticker.
     */
    private View lastTouchedView;
    /**
     * Scratch list reused by the rotate slider to lift stickers out of rootLayout and add them
     * back; it is cleared at the start of each use.
     */
    public ArrayList<View> effectViews;

    /**
     * requestSettings and requestFilter share the value 1, so onActivityResult tells a settings
     * result from a filter result only by its result code: RESULT_OK for settings, 2 or 3 for the
     * filter.
     */
    int requestUri = 4;
    int requestSettings = 1;
    int requestFilter = 1;

    Boolean showAdOnSettings = true;
    Boolean showAdOnFilter = false;
    Boolean showAdOnShare = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_image);
        getSupportActionBar().hide();
        // The addFlags call after this block sets the same fullscreen flag on every version, so on
        // older versions this branch only sets it twice.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            this.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        System.gc();
        appContext = Edit_ResultImage.this;

        DisplayMetrics metrics = getResources().getDisplayMetrics();

        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        rootLayout = (RelativeLayout) findViewById(R.id.root);
        buttonLayout = (LinearLayout) findViewById(R.id.button_layout);
        scaleLayout = (LinearLayout) findViewById(R.id.scale_layout);

        bottomImage = (ImageView) findViewById(R.id.bottom_image);
        topImage = (Edit_TouchImageView) findViewById(R.id.top_image);

        rotateButton = (ImageButton) findViewById(R.id.button4);
        filterButton = (ImageButton) findViewById(R.id.button3);
        stickerButton = (ImageButton) findViewById(R.id.button2);
        patternButton = (ImageButton) findViewById(R.id.button1);
        settingsButton = (ImageButton) findViewById(R.id.btnset10);
        cropButton = (ImageButton) findViewById(R.id.button6);
        blurButton = (ImageButton) findViewById(R.id.button8);
        colorButton = (ImageButton) findViewById(R.id.button9);
        saveButton = (ImageButton) findViewById(R.id.save_image1);

        effectScroll = (HorizontalScrollView) findViewById(R.id.effect_Pixel_category);
        patternScroll = (HorizontalScrollView) findViewById(R.id.patterns);

        rotateSeekBar = (SeekBar) findViewById(R.id.rotate_value);
        rotateValueText = (TextView) findViewById(R.id.rotate_val);

        blurSeekBar = (SeekBar) findViewById(R.id.Bluge_value);
        blurValueText = (TextView) findViewById(R.id.Bul_val);
        blurLayout = (RelativeLayout) findViewById(R.id.Bluge_layout);

        rotateLayout = (RelativeLayout) findViewById(R.id.rotate_layout);

        System.out.println("LayoutWidth:" + rootLayout.getWidth()
                + "LayoutHeight:" + rootLayout.getHeight());

        // Square canvas as wide as the screen
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                screenWidth, screenWidth);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // On a 1080 by 1920 screen the root becomes a centred 1080 by 1080 square, and that square
        // is what captureScreen later saves.
        rootLayout.setLayoutParams(layoutParams);

        effectViews = new ArrayList<View>();
        // The cached files that saving deletes (deleteCacheFiles).
        Edit_ChooseOption.imageFile = getCacheDir();

        adLoader = new AdLoader(this);
        adLoader.load(new ResultViewBinder(this));

        // Launched from the grid, the image URI comes under "picture"; otherwise it comes under
        // "image_Uri". The static flag is cleared so it applies to one launch only; a flag left
        // set with no "picture" extra falls through to "image_Uri".
        if (Edit_ChooseOption.isGridLaunched && getIntent().hasExtra("picture")) {
            // The grid-launch flag is cleared inside the try, so it is reset even when decoding
            // then fails.
            try {
                Edit_ChooseOption.isGridLaunched = false;
                sourceUri = Uri.parse(getIntent().getStringExtra("picture"));
                // If opening the stream fails, in stays null and no bitmap is decoded; the scaling
                // call after it then throws into the outer catch, leaving sourceBitmap without a
                // usable image and currentBitmap unset.
                InputStream in = null;
                try {
                    in = getContentResolver().openInputStream(sourceUri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
                sourceBitmap = BitmapFactory.decodeStream(in);
                if (in != null) {
                    in.close();
                }

                // The backdrop is a screenWidth square, so the aspect ratio is not kept: a 1200 by
                // 900 photo on a 1080-wide screen becomes 1080 by 1080 before the radius-20 blur.
                bottomImage.setImageBitmap(ImageUtils.blurBitmap(
                        Bitmap.createScaledBitmap(sourceBitmap, screenWidth,
                                screenWidth, true), getApplicationContext(),
                        20.0f));
                System.out.println("RecivedImageWidth:" + sourceBitmap.getWidth()
                        + "RecivedImageHeight:" + sourceBitmap.getHeight());
                // Passing the bitmap's own width and height means fitBitmap finds nothing to
                // rescale, so the foreground keeps the photo's full size.
                currentBitmap = fitBitmap(sourceBitmap,
                        sourceBitmap.getWidth(),
                        sourceBitmap.getHeight());
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            }
        } else {
            try {
                // A launch without an "image_Uri" extra makes Uri.parse fail, which lands in the
                // outer catch with nothing loaded.
                sourceUri = Uri.parse(getIntent().getStringExtra("image_Uri"));
                InputStream in = null;
                try {
                    in = getContentResolver().openInputStream(sourceUri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
                sourceBitmap = BitmapFactory.decodeStream(in);
                if (in != null) {
                    in.close();
                }

                // The same square blurred backdrop as in the grid branch; both branches differ
                // only in which extra the URI comes from.
                bottomImage.setImageBitmap(ImageUtils.blurBitmap(
                        Bitmap.createScaledBitmap(sourceBitmap, screenWidth,
                                screenWidth, true), getApplicationContext(),
                        20.0f));
                System.out.println("RecivedImageWidth:" + sourceBitmap.getWidth()
                        + "RecivedImageHeight:" + sourceBitmap.getHeight());
                currentBitmap = fitBitmap(sourceBitmap,
                        sourceBitmap.getWidth(),
                        sourceBitmap.getHeight());
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            }
        }

        // When loading failed, currentBitmap is still null here and the foreground simply shows
        // nothing.
        topImage.setImageBitmap(currentBitmap);
        topImage.setZoom(0.9f);

        colorButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hiding the backdrop leaves only the foreground over rootLayout; tapping again
                // shows the backdrop unchanged.
                if (bottomImage.getVisibility() == View.VISIBLE) {
                    bottomImage.setVisibility(View.INVISIBLE);
                } else {
                    bottomImage.setVisibility(View.VISIBLE);
                }

            }
        });

        settingsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openSettings();
            }
        });

        // filterButton opens the filter screen, ads included.
        filterButton.setOnClickListener(new ResultImageFilterClickListener(this));

        topImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the photo shows or hides the whole tool bar.
                if (buttonLayout.getVisibility() == View.VISIBLE) {
                    buttonLayout.setVisibility(View.INVISIBLE);
                } else {
                    buttonLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        bottomImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the backdrop shows or hides scaleLayout.
                if (scaleLayout.getVisibility() == View.VISIBLE) {
                    scaleLayout.setVisibility(View.INVISIBLE);
                } else {
                    scaleLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        patternButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sticker strip is hidden in both branches, so at most one of the two strips
                // is open and a single tap closes both.
                if (patternScroll.getVisibility() == View.VISIBLE) {
                    patternScroll.setVisibility(View.INVISIBLE);
                    effectScroll.setVisibility(
                            View.INVISIBLE);
                } else {
                    patternScroll.setVisibility(View.VISIBLE);
                    effectScroll.setVisibility(
                            View.INVISIBLE);
                }
            }
        });

        System.out.println("ScrenWidth:" + screenWidth + "ScreenHeight:"
                + screenHeight);

        cropButton.setOnClickListener(new ResultImageCropClickListener(this));

        rotateSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                try {
                    // Progress 0 is handled apart and gives an angle of 0, where the formula below
                    // would give -300 degrees; the backdrop is also redrawn unrotated.
                    if (progress == 0) {
                        currentBitmap = rotateBitmap(sourceBitmap, 0);
                        topImage.setImageBitmap(currentBitmap);

                        // Re-add the stickers so they stay above the rotated image
                        effectViews.clear();
                        // Removing a child shifts the later ones down by one, so i is stepped back
                        // to look at the same index again; without that every second adjacent
                        // sticker would be skipped.
                        for (int i = 0; i < rootLayout.getChildCount(); i++) {
                            if (rootLayout.getChildAt(i) instanceof StickerView) {
                                effectViews.add(rootLayout.getChildAt(i));
                                rootLayout.removeViewAt(i--);
                            }
                        }

                        // Added back last, the stickers come after the foreground in child order
                        // and are drawn above it.
                        StickerView stkv;
                        for (int k = 0; k < effectViews.size(); k++) {
                            stkv = (StickerView) effectViews.get(k);
                            rootLayout.addView(stkv);
                        }
                        bottomImage.setImageBitmap(ImageUtils
                                .blurBitmap(
                                        Bitmap.createScaledBitmap(sourceBitmap,
                                                screenWidth, screenWidth,
                                                true), getApplicationContext(),
                                        20));
                    } else {
                        // The slider maps 50 to 0 degrees, 60 to 60 degrees and 40 to -60 degrees,
                        // six degrees per step. Rotation always starts from sourceBitmap, so any
                        // blur, filter or settings image in currentBitmap is replaced by the
                        // rotated original.
                        currentBitmap = rotateBitmap(sourceBitmap,
                                (progress - 50) * 6);
                        topImage.setImageBitmap(currentBitmap);
                        effectViews.clear();
                        for (int i = 0; i < rootLayout.getChildCount(); i++) {
                            if (rootLayout.getChildAt(i) instanceof StickerView) {
                                effectViews.add(rootLayout.getChildAt(i));
                                rootLayout.removeViewAt(i--);
                            }
                        }

                        StickerView stkv;
                        for (int k = 0; k < effectViews.size(); k++) {
                            stkv = (StickerView) effectViews.get(k);
                            rootLayout.addView(stkv);
                        }
                        // The backdrop is blurred first and then turned by the same angle; a
                        // rotated square comes back larger than screenWidth, for example about
                        // 1.41 times wider at 45 degrees.
                        bottomImage.setImageBitmap(rotateBitmap(ImageUtils
                                        .blurBitmap(Bitmap.createScaledBitmap(
                                                        sourceBitmap, screenWidth,
                                                        screenWidth, true),
                                                getApplicationContext(), 20),
                                (progress - 50) * 6));
                    }
                    // The label shows the slider offset from its midpoint, so 60 reads as 10.
                    rotateValueText.setText(" " + (progress - 50));
                    // After a resultCode 3 filter result, and as long as no settings image has
                    // arrived, the stretched filter backdrop replaces the rotated blur just set.
                    if (isScaled && !isImageLoaded) {
                        bottomImage.setImageBitmap(scaledBitmap);
                        bottomImage.setBackground(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
            }
        });
        blurSeekBar
                .setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar,
                                                  int progress, boolean fromUser) {
                        // The blur works on a half-size copy of sourceBitmap, so 1200x900 becomes
                        // 600x450, and it ignores any angle set on the rotate slider. progress + 1
                        // keeps the value passed at 1 or more when the slider sits at 0. A photo that
                        // failed to load leaves nothing to blur.
                        if (sourceBitmap == null) {
                            return;
                        }
                        currentBitmap = ImageUtils.blurBitmap(

                                Bitmap.createScaledBitmap(sourceBitmap, sourceBitmap.getWidth()/2, sourceBitmap.getHeight()/2, true), appContext, progress+1);
                        topImage.setImageBitmap(currentBitmap);
                        blurValueText.setText(" " + progress);
                    }
                });

        rotateButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The rotate panel holds the slider above; hiding it keeps the current angle.
                if (rotateLayout.getVisibility() == View.VISIBLE) {
                    rotateLayout.setVisibility(View.INVISIBLE);
                } else {
                    rotateLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        stickerButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opening the sticker strip hides the pattern strip, mirroring the pattern button.
                if (effectScroll.getVisibility() == View.VISIBLE) {
                    patternScroll.setVisibility(View.INVISIBLE);
                    effectScroll.setVisibility(View.INVISIBLE);
                } else {
                    effectScroll.setVisibility(View.VISIBLE);
                    patternScroll.setVisibility(View.INVISIBLE);
                }
            }
        });

        blurButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // This toggles the blur panel. Sharing itself runs from saveButton through
                // openShare.
                if (blurLayout.getVisibility() == View.VISIBLE) {
                    blurLayout.setVisibility(View.INVISIBLE);
                } else {
                    blurLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Every panel and strip starts hidden; the buttons above reveal them one at a time.
        patternScroll.setVisibility(View.INVISIBLE);
        blurLayout.setVisibility(View.INVISIBLE);
        rotateLayout.setVisibility(View.INVISIBLE);
        effectScroll.setVisibility(View.INVISIBLE);

        // Saving shares through openShare, ads included, then deletes the cached files.
        saveButton.setOnClickListener(new SaveClickListener(this));
    }

    /**
     * Opens the settings screen, sometimes behind an interstitial. Offline it opens the screen at
     * once and leaves the ad counter untouched; online, settingsAdIndex picks the case and then
     * advances.
     */
    final void openSettings(){
        if (NetworkUtil.isNetworkAvailable()) {
            switch (AdConfig.settingsAdIndex) {
                case 0:
                    // At index 0 the interstitial is shown without checking that it has loaded. At
                    // index 1 and 2 the settings screen opens directly when no ad is ready.
                    AdConfig.showInterstitial(new SettingsOpenListener(this));
                    break;
                case 1:
                case 2:
                    if (AdConfig.interstitialAd.isAdLoaded()) {
                        AdConfig.showInterstitial(new SettingsInterstitialListener(this));
                    } else {
                        // The fallback used when no interstitial is ready: the settings screen
                        // gets the original photo's URI, not the current edits, and its result
                        // comes back under requestSettings.
                        Intent intent = new Intent(Edit_ResultImage.this,
                                Edit_SettingsActivity.class);
                        intent.putExtra("image_Uri", sourceUri.toString());
                        startActivityForResult(intent, requestSettings);
                        forceGc();
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        // The strips and scale panel are hidden so they are closed when this
                        // screen shows again.
                        patternScroll
                                .setVisibility(View.INVISIBLE);
                        effectScroll
                                .setVisibility(View.INVISIBLE);
                        scaleLayout.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
            // Cycles through the ad placements on each call
            AdConfig.settingsAdIndex++;
            // The index runs 0, 1, 2 and back to 0.
            if (AdConfig.settingsAdIndex > 2) {
                AdConfig.settingsAdIndex = 0;
            }

        } else {
            // Without a network no ad is tried and the counter is not advanced.
            Intent intent = new Intent(Edit_ResultImage.this,
                    Edit_SettingsActivity.class);
            intent.putExtra("image_Uri", sourceUri.toString());
            startActivityForResult(intent, requestSettings);
            forceGc();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            patternScroll
                    .setVisibility(View.INVISIBLE);
            effectScroll
                    .setVisibility(View.INVISIBLE);
            scaleLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Opens the filter screen with the same ad cycle as openSettings but its own counter,
     * filterAdIndex. The screen gets the original photo's URI under "EditImage", and its result
     * comes back under requestFilter with result code 2 or 3.
     */
    final void openFilter() {
        if (NetworkUtil.isNetworkAvailable()) {
            switch (AdConfig.filterAdIndex) {
                case 0:
                    AdConfig.showInterstitial(new FilterOpenListener(this));
                    break;
                case 1:
                case 2:
                    if (AdConfig.interstitialAd.isAdLoaded()) {
                        AdConfig.showInterstitial(new FilterInterstitialListener(this));
                    } else {
                        // The no-ad fallback; unlike openSettings it leaves the strips and scale
                        // panel as they are.
                        Intent intent = new Intent(Edit_ResultImage.this, Edit_FilterActivity.class);
                        intent.putExtra("EditImage", sourceUri.toString());
                        startActivityForResult(intent, requestFilter);
                        forceGc();
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                    break;
            }
            // This is the same 0, 1, 2 cycle as openSettings.
            AdConfig.filterAdIndex++;
            if (AdConfig.filterAdIndex > 2) {
                AdConfig.filterAdIndex = 0;
            }

        } else {
            Intent intent = new Intent(Edit_ResultImage.this, Edit_FilterActivity.class);
            intent.putExtra("EditImage", sourceUri.toString());
            startActivityForResult(intent, requestFilter);
            forceGc();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    /**
     * Shares the composed image, often after an ad. shareAdIndex steps 0, 1, 2, 3 and back to 0:
     * index 0 shows an interstitial, 1 shows one only if loaded, 2 opens a full screen ad activity
     * if ad data exists, 3 shows a StartApp ad, and every other case shares at once. Offline it
     * shares directly without advancing the counter.
     */
    final void openShare() {
        if (NetworkUtil.isNetworkAvailable()) {
            switch (AdConfig.shareAdIndex) {
                case 0:
                    AdConfig.showInterstitial(new ResultShareAdListener(this));
                    break;
                case 1:
                    if (AdConfig.interstitialAd.isAdLoaded()) {
                        AdConfig.showInterstitial(new ShareInterstitialListener(this));
                    } else {
                        // This is the capture, save and hand-off used whenever no ad is shown.
                        shareBitmap = captureScreen();
                        saveBitmap(shareBitmap);
                        Intent intent = new Intent(
                                Edit_ResultImage.this,
                                Edit_ShareActivity.class);
                        ImageUtils.cachedBitmap = shareBitmap;
                        intent.putExtra("imageToShare-uri",
                                shareUri.toString());
                        startActivityForResult(intent, 2);
                    }
                    break;
                case 2:
                    // Full screen ads need ad data fetched elsewhere; without it this placement
                    // falls back to an immediate share.
                    if (AdDataHolder.adData != null) {
                        // fullScreenAdIndex cycles 1, 2, 3: case 3 resets it to 0 and the
                        // increment below makes it 1. Any other value starts over at 1.
                        switch (AdConfig.fullScreenAdIndex) {
                            default:
                                AdConfig.fullScreenAdIndex = 1;
                            case 1:
                                // Request code 400 is caught in onActivityResult, which performs
                                // the capture, save and share once the ad closes, whatever result
                                // it returns.
                                startActivityForResult(
                                        new Intent(this, FullScreenAdBasic.class)
                                                .putExtra("resultCode", 400), 400);
                                break;
                            case 2:
                                startActivityForResult(new Intent(this,
                                        FullScreenAdGradient.class).putExtra(
                                        "resultCode", 400), 400);
                                break;
                            case 3:
                                AdConfig.fullScreenAdIndex = 0;
                                startActivityForResult(new Intent(this,
                                        FullScreenAdRoundRect.class).putExtra(
                                        "resultCode", 400), 400);
                                break;
                        }
                        AdConfig.fullScreenAdIndex++;
                    } else {
                        shareBitmap = captureScreen();
                        saveBitmap(shareBitmap);
                        Intent intent = new Intent(
                                Edit_ResultImage.this,
                                Edit_ShareActivity.class);
                        ImageUtils.cachedBitmap = shareBitmap;
                        intent.putExtra("imageToShare-uri",
                                shareUri.toString());
                        startActivityForResult(intent, 2);
                    }
                    break;
                case 3:
                    // AdMode.AUTOMATIC leaves the choice of ad format to the StartApp library.
                    AdConfig.showStartAppAd(this, StartAppAd.AdMode.AUTOMATIC, new ResultAdDisplayListener(this));
                    break;
                // Any counter value outside 0 to 3, such as a first value set elsewhere, shares at
                // once; the reset below then brings the counter back into range.
                default:
                    shareBitmap = captureScreen();
                    saveBitmap(shareBitmap);
                    Intent intent = new Intent(
                            Edit_ResultImage.this,
                            Edit_ShareActivity.class);
                    ImageUtils.cachedBitmap = shareBitmap;
                    intent.putExtra("imageToShare-uri",
                            shareUri.toString());
                    startActivityForResult(intent, 2);
                    break;
            }
            // Advanced after every online share, so consecutive taps walk through the four
            // placements in order.
            AdConfig.shareAdIndex++;
            if (AdConfig.shareAdIndex > 3) {
                AdConfig.shareAdIndex = 0;
            }

        } else {
            shareBitmap = captureScreen();
            saveBitmap(shareBitmap);
            Intent intent = new Intent(Edit_ResultImage.this,
                    Edit_ShareActivity.class);
            ImageUtils.cachedBitmap = shareBitmap;
            intent.putExtra("imageToShare-uri", shareUri.toString());
            startActivityForResult(intent, 2);
        }
    }

    @Override
    public void onResume() {
        // The banner container is looked up again on each resume because onStop empties it and a
        // new banner is added here every time the screen returns.
        adContainer = findViewById(R.id.adView);
        try {
            if (NetworkUtil.isNetworkAvailable()) {
                loadBanner(true, false);
            } else {
                // Offline the container is removed from the layout entirely rather than left
                // empty.
                adContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) { }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Removing the banner views on stop keeps onResume from stacking a second banner into
            // the same container.
            adContainer.removeAllViews();
        }catch (Exception e){ }
    }

    /**
     * Uses the tapped view's id to pick a pattern: pattrenN sets app_patternN as the backdrop's
     * background. Ids outside the thirty cases fall through the switch and change nothing.
     */
    public void applyShade(View v) {
        switch (v.getId()) {
            case R.id.pattren1:
                try {
                    Drawable d = getResources().getDrawable(R.drawable.app_pattern1);
                    // The image bitmap is cleared so the pattern set as background is visible. The
                    // next rotate-slider move sets a blurred bitmap again and covers the pattern.
                    bottomImage.setBackground(d);
                    bottomImage.setImageBitmap(null);
                } catch (NotFoundException e) {
                    e.printStackTrace();

                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
                break;
            case R.id.pattren2:

                try {
                    Drawable d = getResources().getDrawable(R.drawable.app_pattern2);
                    bottomImage.setBackground(d);
                    bottomImage.setImageBitmap(null);
                } catch (NotFoundException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }

                break;
            case R.id.pattren3:
                try {
                    Drawable d = getResources().getDrawable(R.drawable.app_pattern3);
                    bottomImage.setBackground(d);
                    bottomImage.setImageBitmap(null);
                } catch (NotFoundException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
                break;
            case R.id.pattren4:
                try {
                    Drawable d = getResources().getDrawable(R.drawable.app_pattern4);
                    bottomImage.setBackground(d);
                    bottomImage.setImageBitmap(null);
                } catch (NotFoundException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
                break;
            case R.id.pattren5:
                try {
                    Drawable d = getResources().getDrawable(R.drawable.app_pattern5);
                    bottomImage.setBackground(d);
                    bottomImage.setImageBitmap(null);
                } catch (NotFoundException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
                break;
            case R.id.pattren6:
                try {
                    Drawable d = getResources().getDrawable(R.drawable.app_pattern6);
                    bottomImage.setBackground(d);
                    bottomImage.setImageBitmap(null);
                } catch (NotFoundException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
                break;
            case R.id.pattren7:
                try {
                    Drawable d = getResources().getDrawable(R.drawable.app_pattern7);
                    bottomImage.setBackground(d);
                    bottomImage.setImageBitmap(null);
                } catch (NotFoundException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
                break;
            case R.id.pattren8:
                try {
                    Drawable d = getResources().getDrawable(R.drawable.app_pattern8);
                    bottomImage.setBackground(d);
                    bottomImage.setImageBitmap(null);
                } catch (NotFoundException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
                break;
            case R.id.pattren9:
                try {
                    Drawable d = getResources().getDrawable(R.drawable.app_pattern9);
                    bottomImage.setBackground(d);
                    bottomImage.setImageBitmap(null);
                } catch (NotFoundException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
                break;
            case R.id.pattren10:
                try {
                    Drawable d = getResources()
                            .getDrawable(R.drawable.app_pattern10);
                    bottomImage.setBackground(d);
                    bottomImage.setImageBitmap(null);
                } catch (NotFoundException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
                break;
            case R.id.pattren11:
                try {
                    Drawable d = getResources()
                            .getDrawable(R.drawable.app_pattern11);
                    bottomImage.setBackground(d);
                    bottomImage.setImageBitmap(null);
                } catch (NotFoundException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
                break;
            case R.id.pattren12:
                try {
                    Drawable d = getResources()
                            .getDrawable(R.drawable.app_pattern12);
                    bottomImage.setBackground(d);
                    bottomImage.setImageBitmap(null);
                } catch (NotFoundException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
                break;
            case R.id.pattren13:
                try {
                    Drawable d = getResources()
                            .getDrawable(R.drawable.app_pattern13);
                    bottomImage.setBackground(d);
                    bottomImage.setImageBitmap(null);
                } catch (NotFoundException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
                break;
            case R.id.pattren14:
                try {
                    Drawable d = getResources()
                            .getDrawable(R.drawable.app_pattern14);
                    bottomImage.setBackground(d);
                    bottomImage.setImageBitmap(null);
                } catch (NotFoundException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
                break;
            case R.id.pattren15:
                try {
                    Drawable d = getResources()
                            .getDrawable(R.drawable.app_pattern15);
                    bottomImage.setBackground(d);
                    bottomImage.setImageBitmap(null);
                } catch (NotFoundException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
                break;
            case R.id.pattren16:
                try {
                    Drawable d = getResources()
                            .getDrawable(R.drawable.app_pattern16);
                    bottomImage.setBackground(d);
                    bottomImage.setImageBitmap(null);
                } catch (NotFoundException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
                break;
            case R.id.pattren17:
                try {
                    Drawable d = getResources()
                            .getDrawable(R.drawable.app_pattern17);
                    bottomImage.setBackground(d);
                    bottomImage.setImageBitmap(null);
                } catch (NotFoundException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
                break;
            case R.id.pattren18:
                try {
                    Drawable d = getResources()
                            .getDrawable(R.drawable.app_pattern18);
                    bottomImage.setBackground(d);
                    bottomImage.setImageBitmap(null);
                } catch (NotFoundException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
                break;
            case R.id.pattren19:
                try {
                    Drawable d = getResources()
                            .getDrawable(R.drawable.app_pattern19);
                    bottomImage.setBackground(d);
                    bottomImage.setImageBitmap(null);
                } catch (NotFoundException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
                break;
            case R.id.pattren20:
                try {
                    Drawable d = getResources()
                            .getDrawable(R.drawable.app_pattern20);
                    bottomImage.setBackground(d);
                    bottomImage.setImageBitmap(null);
                } catch (NotFoundException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
                break;
            case R.id.pattren21:
                try {
                    Drawable d = getResources()
                            .getDrawable(R.drawable.app_pattern21);
                    bottomImage.setBackground(d);
                    bottomImage.setImageBitmap(null);
                } catch (NotFoundException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
                break;
            case R.id.pattren22:
                try {
                    Drawable d = getResources()
                            .getDrawable(R.drawable.app_pattern22);
                    bottomImage.setBackground(d);
                    bottomImage.setImageBitmap(null);
                } catch (NotFoundException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
                break;
            case R.id.pattren23:
                try {
                    Drawable d = getResources()
                            .getDrawable(R.drawable.app_pattern23);
                    bottomImage.setBackground(d);
                    bottomImage.setImageBitmap(null);
                } catch (NotFoundException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
                break;
            case R.id.pattren24:
                try {
                    Drawable d = getResources()
                            .getDrawable(R.drawable.app_pattern24);
                    bottomImage.setBackground(d);
                    bottomImage.setImageBitmap(null);
                } catch (NotFoundException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
                break;
            case R.id.pattren25:
                try {
                    Drawable d = getResources()
                            .getDrawable(R.drawable.app_pattern25);
                    bottomImage.setBackground(d);
                    bottomImage.setImageBitmap(null);
                } catch (NotFoundException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
                break;

            // Cases 26 and 27 catch only NotFoundException, unlike the other cases, so a memory
            // error while loading those two patterns is not caught here.
            case R.id.pattren26:
                try {
                    Drawable d = getResources()
                            .getDrawable(R.drawable.app_pattern26);
                    bottomImage.setBackground(d);
                    bottomImage.setImageBitmap(null);
                } catch (NotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.pattren27:
                try {
                    Drawable d = getResources()
                            .getDrawable(R.drawable.app_pattern27);
                    bottomImage.setBackground(d);
                    bottomImage.setImageBitmap(null);
                } catch (NotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.pattren28:
                try {
                    Drawable d = getResources()
                            .getDrawable(R.drawable.app_pattern28);
                    bottomImage.setBackground(d);
                    bottomImage.setImageBitmap(null);
                } catch (NotFoundException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
                break;
            case R.id.pattren29:
                try {
                    Drawable d = getResources()
                            .getDrawable(R.drawable.app_pattern29);
                    bottomImage.setBackground(d);
                    bottomImage.setImageBitmap(null);
                } catch (NotFoundException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
                break;
            case R.id.pattren30:
                try {
                    Drawable d = getResources()
                            .getDrawable(R.drawable.app_pattern30);
                    bottomImage.setBackground(d);
                    bottomImage.setImageBitmap(null);
                } catch (NotFoundException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Maps a tapped sticker thumbnail, stN, to its drawable of the same name and adds it as a new
     * sticker. Each tap adds another StickerView, so choosing the same thumbnail twice gives two
     * stickers.
     */
    public void effctpixel(View v) {

        switch (v.getId()) {

            case R.id.st1:

                selectedEffectRes = R.drawable.st1;
                addEffectSticker(selectedEffectRes);

                break;
            case R.id.st2:
                selectedEffectRes = R.drawable.st2;
                addEffectSticker(selectedEffectRes);
                break;
            case R.id.st3:
                selectedEffectRes = R.drawable.st3;
                addEffectSticker(selectedEffectRes);
                break;
            case R.id.st4:
                selectedEffectRes = R.drawable.st4;
                addEffectSticker(selectedEffectRes);
                break;
            case R.id.st5:
                selectedEffectRes = R.drawable.st5;
                addEffectSticker(selectedEffectRes);
                break;
            case R.id.st6:
                selectedEffectRes = R.drawable.st6;
                addEffectSticker(selectedEffectRes);
                break;
            case R.id.st7:
                selectedEffectRes = R.drawable.st7;
                addEffectSticker(selectedEffectRes);
                break;
            case R.id.st8:
                selectedEffectRes = R.drawable.st8;
                addEffectSticker(selectedEffectRes);
                break;
            case R.id.st9:
                selectedEffectRes = R.drawable.st9;
                addEffectSticker(selectedEffectRes);
                break;
            case R.id.st10:
                selectedEffectRes = R.drawable.st10;
                addEffectSticker(selectedEffectRes);
                break;
            case R.id.st11:
                selectedEffectRes = R.drawable.st11;
                addEffectSticker(selectedEffectRes);
                break;
            case R.id.st12:
                selectedEffectRes = R.drawable.st12;
                addEffectSticker(selectedEffectRes);
                break;
            case R.id.st13:
                selectedEffectRes = R.drawable.st13;
                addEffectSticker(selectedEffectRes);
                break;
            case R.id.st14:
                selectedEffectRes = R.drawable.st14;
                addEffectSticker(selectedEffectRes);
                break;
            case R.id.st15:
                selectedEffectRes = R.drawable.st15;
                addEffectSticker(selectedEffectRes);
                break;
            case R.id.st16:
                selectedEffectRes = R.drawable.st16;
                addEffectSticker(selectedEffectRes);
                break;
            case R.id.st17:
                selectedEffectRes = R.drawable.st17;
                addEffectSticker(selectedEffectRes);
                break;
            case R.id.st18:
                selectedEffectRes = R.drawable.st18;
                addEffectSticker(selectedEffectRes);
                break;
            case R.id.st19:
                selectedEffectRes = R.drawable.st19;
                addEffectSticker(selectedEffectRes);
                break;
            case R.id.st20:
                selectedEffectRes = R.drawable.st20;
                addEffectSticker(selectedEffectRes);
                break;
            case R.id.st21:
                selectedEffectRes = R.drawable.st21;
                addEffectSticker(selectedEffectRes);
                break;
            case R.id.st22:
                selectedEffectRes = R.drawable.st22;
                addEffectSticker(selectedEffectRes);
                break;
            case R.id.st23:
                selectedEffectRes = R.drawable.st23;
                addEffectSticker(selectedEffectRes);
                break;
            case R.id.st24:
                selectedEffectRes = R.drawable.st24;
                addEffectSticker(selectedEffectRes);
                break;
            case R.id.st25:
                selectedEffectRes = R.drawable.st25;
                addEffectSticker(selectedEffectRes);
                break;
            case R.id.st26:
                selectedEffectRes = R.drawable.st26;
                addEffectSticker(selectedEffectRes);
                break;
            case R.id.st27:
                selectedEffectRes = R.drawable.st27;
                addEffectSticker(selectedEffectRes);
                break;
            case R.id.st28:
                selectedEffectRes = R.drawable.st28;
                addEffectSticker(selectedEffectRes);
                break;
            case R.id.st29:
                selectedEffectRes = R.drawable.st29;
                addEffectSticker(selectedEffectRes);
                break;
            case R.id.st30:
                selectedEffectRes = R.drawable.st30;
                addEffectSticker(selectedEffectRes);
                break;
            case R.id.st31:
                selectedEffectRes = R.drawable.st31;
                addEffectSticker(selectedEffectRes);
                break;
            case R.id.st32:
                selectedEffectRes = R.drawable.st32;
                addEffectSticker(selectedEffectRes);
                break;
            case R.id.st33:
                selectedEffectRes = R.drawable.st33;
                addEffectSticker(selectedEffectRes);
                break;
            case R.id.st34:
                selectedEffectRes = R.drawable.st34;
                addEffectSticker(selectedEffectRes);
                break;
            case R.id.st35:
                selectedEffectRes = R.drawable.st35;
                addEffectSticker(selectedEffectRes);
                break;
            case R.id.st36:
                selectedEffectRes = R.drawable.st36;
                addEffectSticker(selectedEffectRes);
                break;
            case R.id.st37:
                selectedEffectRes = R.drawable.st37;
                addEffectSticker(selectedEffectRes);
                break;
            case R.id.st38:
                selectedEffectRes = R.drawable.st38;
                addEffectSticker(selectedEffectRes);
                break;

        }
    }

    /**
     * Runs pending finalizers first so objects they release can be collected by the gc requests
     * that follow; the runtime may still choose when to collect.
     */
    public void forceGc() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Renders rootLayout, photo, backdrop and stickers together, into a new ARGB_8888 bitmap the
     * size of the root square, such as 1080 by 1080. The drawing-cache copy serves only to read
     * that size; the image itself comes from drawing the root into the new canvas.
     */
    public Bitmap captureScreen() {
        // Sticker borders are hidden first so their frames do not appear in the saved image.
        hideBorders();
        View root = findViewById(R.id.root);
        root.setDrawingCacheEnabled(true);
        Bitmap bmp = Bitmap.createBitmap(root.getDrawingCache());
        // The cache is switched off right after copying so the view does not keep the cached
        // bitmap.
        root.setDrawingCacheEnabled(false);
        Bitmap bitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        return bitmap;
    }

    /**
     * Turns off the border of every StickerView directly in rootLayout; other children are
     * skipped. A failure on one sticker is caught per child, so the loop still reaches the rest.
     */
    public void hideBorders() {
        int cc = rootLayout.getChildCount();
        for (int j = 0; j < cc; j++) {
            try {
                View vv = rootLayout.getChildAt(j);

                if (vv instanceof StickerView) {
                    StickerView stickView = (StickerView) vv;
                    try {
                        stickView.setBorderVisibility(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called from the back button; the listeners passed here decide what YES and NO do.
     */
    public void showExitDialog() {
        {
            AlertDialog.Builder alert = new AlertDialog.Builder(appContext);
            alert.setTitle("Do you want to exit");
            alert.setMessage("You will loose the current Process.\nDo You Want To Proceed");
            alert.setPositiveButton("YES", new ResultDialogOkListener(this));

            alert.setNegativeButton("NO", new ResultDialogNoListener(this));
            alert.show();
        }
    }

    /**
     * Loads whatever image a child screen hands back and shows it as the foreground. The chain
     * checks request code and result code together: settings with RESULT_OK, filter with 2 or 3,
     * crop with 4, and any request with result 5. The request code 400 check stands outside that
     * chain, so it runs after whichever branch matched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        InputStream in = null;
        // data must be non-null, since the new image URI comes from its "Image" extra.
        if (requestCode == requestSettings && resultCode == RESULT_OK && data != null) {
            try {
                Uri imageUri = Uri.parse(data.getStringExtra("Image"));
                try {
                    in = getContentResolver().openInputStream(imageUri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
                pickedBitmap = BitmapFactory.decodeStream(in);
                if (in != null) {
                    in.close();
                }
                currentBitmap = pickedBitmap;
                topImage.setImageBitmap(currentBitmap);
                // isImageLoaded stops the rotate slider from putting the stretched filter backdrop
                // back.
                isImageLoaded = true;
                imageSource = 1;
                pickedUri = imageUri;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            }
        } else if (requestCode == requestFilter && resultCode == 2
                && data != null) {
            try {
                filterBitmapUri = Uri.parse(data.getStringExtra("Bitmap"));
                try {
                    in = getContentResolver().openInputStream(filterBitmapUri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                filteredBitmap = BitmapFactory.decodeStream(in);
                if (in != null) {
                    in.close();
                }
                currentBitmap = filteredBitmap;
                topImage.setImageBitmap(currentBitmap);
                isFiltered = true;
                // filteredUri and imageSource 2 mark the filter result as the current image.
                filteredUri = filterBitmapUri;
                imageSource = 2;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            }

        } else if (requestCode == requestFilter && resultCode == 3
                && data != null) {
            try {
                filterBitmapUri = Uri.parse(data.getStringExtra("Bitmap"));
                InputStream stream = null;
                try {
                    stream = getContentResolver().openInputStream(
                            filterBitmapUri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
                filteredBitmap = BitmapFactory.decodeStream(stream);
                if (stream != null) {
                    stream.close();
                }
                currentBitmap = filteredBitmap;
                topImage.setImageBitmap(currentBitmap);
                isFiltered = true;
                filteredUri = filterBitmapUri;
                imageSource = 2;
                System.out.println("LayoutWidth:" + rootLayout.getWidth()
                        + "LayoutHeight:" + rootLayout.getHeight());
                System.out.println("Srchwidth:" + screenWidth + "SrcHeight:"
                        + screenHeight);
                // The backdrop square uses screenHeight, not screenWidth: on a 1080 by 1920 screen
                // the filtered image is stretched to 1920 by 1920 whatever its own shape.
                scaledBitmap = Bitmap.createScaledBitmap(currentBitmap,
                        screenHeight, screenHeight, true);
                bottomImage.setImageBitmap(scaledBitmap);
                // isScaled lets the rotate slider keep this backdrop instead of drawing a new
                // blurred one.
                isScaled = true;
                bottomImage.setBackground(null);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            }
        } else if (requestCode == requestUri && resultCode == 4) {
            try {
                Uri uri = Uri.parse(data.getStringExtra("URI"));
                try {
                    in = getContentResolver().openInputStream(uri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (StackOverflowError e) {
                    e.printStackTrace();
                }
                currentBitmap = BitmapFactory.decodeStream(in);
                if (in != null) {
                    in.close();
                }
                topImage.setImageBitmap(currentBitmap);
                imageSource = 3;
                cropUri = uri;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            }

        } else if (resultCode == 5) {
            try {
                Intent i = getIntent();
                int position = i.getExtras().getInt("position");
                String[] array = i.getStringArrayExtra("filepath");
                String[] filename = i.getStringArrayExtra("filename");

                currentBitmap = BitmapFactory.decodeFile((array[position]));
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            }
        }

        // Returning from a full screen ad opens the share screen
        if (requestCode == 400) {
            shareBitmap = captureScreen();
            saveBitmap(shareBitmap);

            Intent intent = new Intent(Edit_ResultImage.this,
                    Edit_ShareActivity.class);
            ImageUtils.cachedBitmap = shareBitmap;
            intent.putExtra("imageToShare-uri", shareUri.toString());
            startActivityForResult(intent, 2);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Frees the foreground bitmap and empties the app's cache directory, which also removes any
     * cached files this screen pointed Edit_ChooseOption.imageFile at.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
        // Only currentBitmap is recycled; the static sourceBitmap is left for later instances.
        if (currentBitmap != null) {
            try {
                currentBitmap.recycle();
                currentBitmap = null;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            }
        }

        clearCache(this);
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
    }

    /**
     * This deletes the file or folder tree that Edit_ChooseOption.imageFile points to; null means
     * there is nothing to delete.
     */
    public void deleteCacheFiles() {
        File tempFile = Edit_ChooseOption.imageFile;
        if (tempFile != null) {
            try {
                deleteFileTree(tempFile);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes children before the folder itself, since a folder with files left in it cannot be
     * removed.
     */
    public void deleteFileTree(File file) {

        if (file.isDirectory()) {
            File[] files = null;
            try {
                // If listFiles returns null, the loop throws into the outer catch; the delete
                // below is still attempted and fails for a folder that still has files.
                files = file.listFiles();
                for (File f : files) {
                    try {
                        deleteFileTree(f);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            }

        }
        file.delete();
    }

    /**
     * Touching a different sticker hides every border; touching the same sticker again leaves
     * borders as they are. This method only hides borders and never turns one back on.
     */
    @Override
    public void onTouchDown(View v) {
        if (v != lastTouchedView) {
            hideBorders();

            lastTouchedView = v;
        }
    }

    @Override
    public void onTouchUp(View v) {
    }

    /**
     * Adds a 140 dp square sticker centred in rootLayout, showing its border so the new sticker is
     * marked as selected.
     */
    public void addEffectSticker(int stickerID) {
        try {
            StickerInfo componentInfo = new StickerInfo();
            // The offset is half the sticker's size: on a 1080 px wide root with 70 dp as 210 px,
            // x is 540 - 210 = 330. The width is halved with integer division before the
            // subtraction.
            componentInfo
                    .setX((float) (rootLayout.getWidth() / 2 - ImageUtils.dpToPx(this, 70)));
            componentInfo
                    .setY((float) (rootLayout.getHeight() / 2 - ImageUtils.dpToPx(this,
                            70)));
            componentInfo.setWidth(ImageUtils.dpToPx(this, 140));
            componentInfo.setHeight(ImageUtils.dpToPx(this, 140));
            componentInfo.setRotation(0.0f);
            componentInfo.setResId(stickerID);
            // The "res" type marks the sticker image as a drawable resource, the one given by
            // setResId.
            componentInfo.setType("res");

            StickerView stickerView = new StickerView(this);
            stickerView.setComponentInfo(componentInfo);
            rootLayout.addView(stickerView);
            stickerView.setListener(this);
            stickerView.setBorderVisibility(true);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (StackOverflowError e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDelete() {
    }

    @Override
    public void onItemChosen(View v, String itemName) {
    }

    /**
     * Shows a progress dialog, sleeps on a background thread for the number of seconds given as
     * the first argument, then dismisses the dialog. Progress updates are published but the empty
     * onProgressUpdate shows nothing.
     */
    class ProcessingTask extends AsyncTask<String, String, String> {

        ProgressDialog progressDialog;
        private String resultMessage;

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(Edit_ResultImage.this,
                    "Please wait", "Image is getting processed");
        }

        @Override
        protected String doInBackground(String... values) {
            publishProgress("Sleeping...");
            try {

                // An argument of "3" sleeps 3000 ms. A value that is not a number throws
                // NumberFormatException, which the second catch turns into the result message.
                Thread.sleep(Integer.parseInt(values[0]) * 1000);
                resultMessage = "Slept for " + values[0] + " seconds";
            } catch (InterruptedException e) {
                e.printStackTrace();
                resultMessage = e.getMessage();
            } catch (Exception e) {
                e.printStackTrace();
                resultMessage = e.getMessage();
            }

            runOnUiThread(new Runnable() {
                public void run() {
                }
            });
            return resultMessage;
        }

        @Override
        protected void onPostExecute(String result) {
            // onPostExecute runs on the UI thread, so the dialog is dismissed there whatever
            // doInBackground returned.
            progressDialog.dismiss();
        }

        @Override
        protected void onProgressUpdate(String... text) {

        }

    }

    /**
     * Rotates around the origin and lets createBitmap size the output to the rotated bounds, so a
     * 100 by 50 bitmap at 90 degrees comes back 50 by 100, and a square at 45 degrees comes back
     * about 1.41 times wider. Filtering is on to smooth the edges.
     */
    public static Bitmap rotateBitmap(Bitmap bit, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bit, 0, 0, bit.getWidth(), bit.getHeight(),
                matrix, true);
    }

    // Scales the bitmap to fit the requested size, keeping its aspect ratio
    public Bitmap fitBitmap(Bitmap btmp, int reqWidth, int reqHeight) {
        // The aspect ratio is kept by taking the smaller of the two scale factors and applying it
        // to both sides.
        int h = btmp.getHeight();
        int w = btmp.getWidth();
        float reqWidth1 = reqWidth;
        float reqHeight1 = reqHeight;
        float hsf = 1;
        float wsf = 1;

        // When the size already matches, both factors stay 1 and the request is passed through
        // unchanged.
        if (h != reqHeight || w != reqWidth) {

            wsf = reqWidth1 / w;
            hsf = reqHeight1 / h;

            // Fitting 1200 by 900 into 600 by 600 gives 0.5 and about 0.67; 0.5 wins, so the
            // result is 600 by 450, inside the box.
            if (wsf < hsf)
                hsf = wsf;
            else
                wsf = hsf;

            reqWidth1 = w * wsf;
            reqHeight1 = h * hsf;
        }
        // The scaled sizes are truncated toward zero, so a fractional 450.9 becomes 450.
        return Bitmap.createScaledBitmap(btmp, (int) reqWidth1,
                (int) reqHeight1, true);
    }

    /**
     * Deletes the app's whole cache directory, folder included; any exception is ignored without
     * being printed.
     */
    public static void clearCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (StackOverflowError e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when dir and everything under it were deleted. A null or missing path, or
     * a path that is neither file nor folder, returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            try {
                String[] children = dir.list();
                for (int i = 0; i < children.length; i++) {
                    try {
                        boolean success = deleteDir(new File(dir, children[i]));
                        // Stops at the first child that cannot be deleted, leaving later children
                        // and the folder in place.
                        if (!success) {
                            return false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (StackOverflowError e) {
                        e.printStackTrace();
                    }
                }

                // The directory is now empty so delete it
                return dir.delete();
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            }

            // Reached only when listing or deleting threw; a failed listing, for example, reports
            // false.
            return false;
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Writes the bitmap as a PNG under the app folder on external storage, registers it with the
     * media store and stores its file URI in shareUri. A null or recycled bitmap does nothing, and
     * shareUri keeps whatever value it had.
     */
    public void saveBitmap(final Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            try {
                // The folder path is the storage root joined to R.string.foldername as a plain
                // string, so any separator has to come from that string.
                File file = new File(Environment.getExternalStorageDirectory()
                        + getString(R.string.foldername));
                if (!file.exists()) {
                    file.mkdirs();
                }
                Random generator = new Random();
                int n = 1000;
                // Names run from Image_crop_0.png to Image_crop_999.png. A name already taken
                // moves on to the next free number, so an earlier save is kept.
                n = generator.nextInt(n);
                String fname = String.format("%s_%d.png", "Image_crop", n);
                file = new File(file, fname);
                // The probe wraps around: if 998 is taken it tries 999, then 0, then 1, and gives
                // up after 1000 more tries.
                for (int i = 0; file.exists() && i < 1000; i++) {
                    file = new File(file.getParentFile(), String.format("%s_%d.png", "Image_crop", ++n % 1000));
                }
                // Only with all 1000 names taken is an existing file deleted and recreated empty
                // before writing.
                if (file.exists() && file.delete()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (StackOverflowError e) {
                        e.printStackTrace();
                    }
                }

                // Any failure while opening or writing the file is caught here, and the media
                // store entry below is still made for the path.
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(file);
                    try {
                        // PNG is lossless, so the quality value 100 has no effect on the output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    } catch (Exception e) {
                        // The path is registered once, below.
                        e.printStackTrace();
                    } finally {
                        out.close();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } catch (Throwable t) {
                    t.printStackTrace();
                }

                // Registers the saved image with the media store
                ContentValues values = new ContentValues(3);

                values.put(MediaStore.Images.Media.TITLE,
                        "ImageCrop");

                values.put(MediaStore.Images.Media.MIME_TYPE,

                        "image/png");

                // The DATA column holds the absolute file path, which the media store uses to find
                // the file.
                values.put(MediaStore.Images.Media.DATA,

                        file.getAbsolutePath());

                // shareUri is assigned before the insert, so a failing insert still leaves it
                // pointing at the saved file.
                shareUri = Uri.fromFile(file.getAbsoluteFile());

                getContentResolver()
                        .insert(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                values);

            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds one banner to adContainer. isResultAd picks the result-screen listener, and isBannerAd
     * picks between the banner listener and no listener; onResume always asks for the
     * result-screen variant.
     */
    void loadBanner(boolean isResultAd, boolean isBannerAd) {
        try {
            if (isResultAd) {
                adContainer.addView(AdConfig.createBanner(this, new ResultAdListener(this)));
            } else {
                if (isBannerAd) {
                    adContainer.addView(AdConfig.createBanner(this, new ResultBannerAdListener(this)));
                } else {
                    adContainer.addView(AdConfig.createBanner(this));
                }
            }
        } catch (Exception e) {
            // If creating or adding the banner throws, the container is hidden so no empty ad
            // space remains.
            adContainer.setVisibility(View.GONE);
        }
    }
}
