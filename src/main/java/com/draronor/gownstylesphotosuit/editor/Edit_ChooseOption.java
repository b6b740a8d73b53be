/*
 * Presents a start screen from which the user opens the gallery picker, a grid screen or an
 * image-effect screen. Each path goes through a rotating ad step when the network is up.
 * openGridWithAd, openPickerWithAd and openImageEffectWithAd share the static
 * AdConfig.interstitialTurn counter, so a press on any button moves the rotation for all three.
 * When an in-house full-screen ad activity is used, the destination is reached later in
 * onActivityResult through request codes 200, 300 and 400, while a picked image arrives on code 20
 * and goes on to Edit_ResultImage. The lifecycle methods also load a native ad into a container,
 * post a promo runnable on a Handler, and clear the cache directory on destroy.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.draronor.gownstylesphotosuit.editor.Ads.activity.FullScreenAdBasic;
import com.draronor.gownstylesphotosuit.editor.Ads.activity.FullScreenAdGradient;
import com.draronor.gownstylesphotosuit.editor.Ads.activity.FullScreenAdRoundRect;
import com.draronor.gownstylesphotosuit.editor.Ads.adsconfig.AdConfig;
import com.draronor.gownstylesphotosuit.editor.Ads.rest.model.AdState;
import com.draronor.gownstylesphotosuit.editor.Ads.views.CircleImageView;
import com.draronor.gownstylesphotosuit.vq1.Ads.activity.AppsHubActivity;
import com.draronor.gownstylesphotosuit.vq1.dialog.ExitDialog;
import com.draronor.gownstylesphotosuit.vq1.util.ads.ActionHelper;
import com.draronor.gownstylesphotosuit.vq1.util.ads.AdDataHolder;
import com.draronor.gownstylesphotosuit.vq1.util.network.NetworkUtil;
import com.bumptech.glide.Glide;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.File;

@SuppressLint("WrongConstant")
public class Edit_ChooseOption extends AppCompatActivity {
    /**
     * Set to true each time this class starts Edit_Gridview, whether directly or after a
     * full-screen ad returns with code 400.
     */
    static boolean isGridLaunched;
    static File imageFile;
    /**
     * Holds this instance once onCreate assigns it. The update dialog, native ad loading and the
     * apps hub intent read it, so they rely on onCreate having run first.
     */
    Edit_ChooseOption activity;
    /**
     * Set only by a granted answer to request code 51, the write-storage request made in onCreate.
     */
    boolean permissionGranted = false;
    Uri selectedImageUri;
    ImageView galleryButton;
    RelativeLayout secondLayout;
    RelativeLayout firstLayout;
    RelativeLayout thirdLayout;
    ImageView gridButton;
    CircleImageView promoButtonImage;
    TextView promoButtonText;
    RelativeLayout hubLayout;
    RelativeLayout shareLayout;
    Bitmap bitmap;
    private AlertDialog updateDialog;

    /**
     * Kept across recreation through onSaveInstanceState and onRestoreInstanceState under the key
     * "picUri".
     */
    private Uri savedPicUri = null;
    public RelativeLayout adContainer;
    RelativeLayout adsLayout;
    RelativeLayout promoLayout;
    ImageView promoAdImage;
    /**
     * Index into the promo app list. The promo button shows the app at this index, and 0 is the
     * first entry.
     */
    int promoIndex = 0;
    /**
     * Created while the activity is built, so it posts to that thread's looper. In the shown code
     * it only carries the promo runnable, which is why onPause and onResume clear all of its
     * messages.
     */
    private final Handler handler = new Handler();
    /**
     * True while promoRunnable has been posted, so a repeated onResume does not post it twice;
     * onPause resets it.
     */
    boolean promoScheduled = false;
    private final Runnable promoRunnable = new SlideshowRunnable(this);

    /**
     * Starts Edit_Gridview, showing an ad first when the network is available. Without a network
     * the grid opens at once and the turn counter is left unchanged.
     */
    final void openGridWithAd() {
        if (NetworkUtil.isNetworkAvailable()) {
            // Each call uses the next ad source in turn (0..3)
            switch (AdConfig.interstitialTurn) {
                case 0:
                    // The interstitial is shown with a listener bound to this activity, and
                    // opening the grid afterwards is left to that listener.
                    AdConfig.showInterstitialAd(new OpenGridAfterAdListener(this));
                    break;
                case 1:
                    // Turn 1 shows the interstitial only when one is already loaded. Otherwise the
                    // grid opens directly, and the turn still advances below.
                    if (AdConfig.interstitialAd.isAdLoaded()) {
                        AdConfig.showInterstitialAd(new OpenGridOnLoadedListener(this));
                        break;
                    } else {
                        Intent i = new Intent(this, Edit_Gridview.class);
                        releaseMemory();
                        startActivity(i);
                        isGridLaunched = true;
                        break;
                    }
                case 2:
                    // Turn 2 uses an in-house full-screen ad only when ad data is present. The
                    // style cycles 1, 2, 3: style 3 resets the counter to 0, and the shared
                    // increment below brings it back to 1 for the next call.
                    if (AdDataHolder.adData != null) {
                        if (AdConfig.fullScreenAdStyle == 1) {
                            // Code 400 is sent both as the request code and as an extra. When the
                            // ad activity returns, onActivityResult opens the grid whatever the
                            // result code.
                            startActivityForResult(new Intent(this, FullScreenAdBasic.class).putExtra("resultCode", 400), 400);
                        } else if (AdConfig.fullScreenAdStyle == 2) {
                            startActivityForResult(new Intent(this, FullScreenAdGradient.class).putExtra("resultCode", 400), 400);
                        } else if (AdConfig.fullScreenAdStyle == 3) {
                            AdConfig.fullScreenAdStyle = 0;
                            startActivityForResult(new Intent(this, FullScreenAdRoundRect.class).putExtra("resultCode", 400), 400);
                        }
                        AdConfig.fullScreenAdStyle++;
                    } else {
                        Intent i = new Intent(this, Edit_Gridview.class);
                        releaseMemory();
                        startActivity(i);
                        isGridLaunched = true;
                    }
                    break;
                case 3:
                    // Turn 3 shows a StartApp ad in automatic mode with its own listener bound to
                    // this activity.
                    AdConfig.showStartAppAd(this, StartAppAd.AdMode.AUTOMATIC, new OpenGridAutoAdListener(this));
                    break;
                default:
                    // Reached only when the turn counter holds a value outside 0..3.
                    Intent i = new Intent(this, Edit_Gridview.class);
                    releaseMemory();
                    startActivity(i);
                    isGridLaunched = true;
                    break;
            }
            // Wraps the counter so that 3 becomes 4 and is reset to 0. Turns therefore run 0, 1,
            // 2, 3, 0.
            AdConfig.interstitialTurn++;
            if (AdConfig.interstitialTurn > 3) {
                AdConfig.interstitialTurn = 0;
            }
        } else {
            Intent i = new Intent(this, Edit_Gridview.class);
            releaseMemory();
            startActivity(i);
            isGridLaunched = true;
        }
    }

    /**
     * Uses the same rotation as openGridWithAd, but the destination is the gallery picker and the
     * full-screen ad returns with request code 200.
     */
    final void openPickerWithAd() {
        if (NetworkUtil.isNetworkAvailable()) {
            switch (AdConfig.interstitialTurn) {
                case 0:
                    AdConfig.showInterstitialAd(new OpenGalleryAfterAdListener(this));
                    break;
                case 1:
                    if (AdConfig.interstitialAd.isAdLoaded()) {
                        AdConfig.showInterstitialAd(new OpenGalleryOnLoadedListener(this));
                        break;
                    } else {
                        openGalleryPicker();
                        break;
                    }
                case 2:
                    if (AdDataHolder.adData != null) {
                        if (AdConfig.fullScreenAdStyle == 1) {
                            startActivityForResult(new Intent(this, FullScreenAdBasic.class).putExtra("resultCode", 200), 200);
                        } else if (AdConfig.fullScreenAdStyle == 2) {
                            startActivityForResult(new Intent(this, FullScreenAdGradient.class).putExtra("resultCode", 200), 200);
                        } else if (AdConfig.fullScreenAdStyle == 3) {
                            AdConfig.fullScreenAdStyle = 0;
                            startActivityForResult(new Intent(this, FullScreenAdRoundRect.class).putExtra("resultCode", 200), 200);
                        }
                        AdConfig.fullScreenAdStyle++;
                    } else {
                        openGalleryPicker();
                    }
                    break;
                case 3:
                    AdConfig.showStartAppAd(this, StartAppAd.AdMode.AUTOMATIC, new ChooseOptionAdDisplayListener(this));
                    break;
                default:
                    openGalleryPicker();
                    break;
            }
            AdConfig.interstitialTurn++;
            if (AdConfig.interstitialTurn > 3) {
                AdConfig.interstitialTurn = 0;
            }
        } else {
            openGalleryPicker();
        }
    }

    /**
     * Uses the same rotation again for Edit_Imageffect, with request code 300 for the full-screen
     * ad. Unlike the grid path, no releaseMemory call or flag update comes before the start.
     */
    final void openImageEffectWithAd() {
        if (NetworkUtil.isNetworkAvailable()) {
            switch (AdConfig.interstitialTurn) {
                case 0:
                    AdConfig.showInterstitialAd(new OpenImageEffectAfterAdListener(this));
                    break;
                case 1:
                    if (AdConfig.interstitialAd.isAdLoaded()) {
                        AdConfig.showInterstitialAd(new OpenImageEffectOnLoadedListener(this));
                        break;
                    } else {
                        startActivity(new Intent(this, Edit_Imageffect.class));
                        break;
                    }
                case 2:
                    if (AdDataHolder.adData != null) {
                        if (AdConfig.fullScreenAdStyle == 1) {
                            startActivityForResult(new Intent(this, FullScreenAdBasic.class).putExtra("resultCode", 300), 300);
                        } else if (AdConfig.fullScreenAdStyle == 2) {
                            startActivityForResult(new Intent(this, FullScreenAdGradient.class).putExtra("resultCode", 300), 300);
                        } else if (AdConfig.fullScreenAdStyle == 3) {
                            AdConfig.fullScreenAdStyle = 0;
                            startActivityForResult(new Intent(this, FullScreenAdRoundRect.class).putExtra("resultCode", 300), 300);
                        }
                        AdConfig.fullScreenAdStyle++;
                    } else {
                        startActivity(new Intent(this, Edit_Imageffect.class));
                    }
                    break;
                case 3:
                    AdConfig.showStartAppAd(this, StartAppAd.AdMode.AUTOMATIC, new OpenImageEffectAutoAdListener(this));
                    break;
                default:
                    startActivity(new Intent(this, Edit_Imageffect.class));
                    break;
            }
            AdConfig.interstitialTurn++;
            if (AdConfig.interstitialTurn > 3) {
                AdConfig.interstitialTurn = 0;
            }
        } else {
            startActivity(new Intent(this, Edit_Imageffect.class));
        }
    }


    /**
     * Builds a two-button dialog whose title embeds AdConfig.latestVersion. Update dismisses it
     * and opens the store page for this package through ActionHelper; No Thanks only dismisses it.
     */
    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("New Version " + AdConfig.latestVersion + " Available");
        builder.setMessage(getResources().getString(R.string.getUpdateData));
        builder.setPositiveButton("Update", (dialog, id) -> {
            if (updateDialog != null)
                updateDialog.dismiss();
            ActionHelper.openAppPage(activity, getPackageName());
        });
        builder.setNegativeButton("No Thanks", (dialog, id) -> {
            if (updateDialog != null)
                updateDialog.dismiss();
        });
        try {
            updateDialog = builder.create();
            // The dialog is shown through runOnUiThread. Setting AdState.updateDialogShown makes
            // later onCreate calls skip the dialog while that flag stays set.
            runOnUiThread(() -> {
                if (updateDialog != null) {
                    updateDialog.show();
                    AdState.updateDialogShown = true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the runtime to run pending finalizers and collect garbage. Both collection calls are
     * requests the VM may ignore. The method is called before starting the grid and result
     * screens.
     */
    public void releaseMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    public void openGalleryPicker() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        // Points the picker at the public Pictures directory, whose path string is parsed as the
        // data URI, and limits it to image types. Request code 20 brings the choice back to
        // onActivityResult.
        photoPickerIntent.setDataAndType(Uri.parse(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()), "image/*");
        startActivityForResult(photoPickerIntent, 20);
    }

    /**
     * Handles the picker result on code 20, then the in-house ad returns. Codes 200, 300 and 400
     * each continue to the screen the pressed button asked for, regardless of resultCode, so
     * closing the ad still proceeds.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 20:
                // Only a completed pick continues. A null intent or URI throws inside the try and
                // is caught, so nothing opens.
                if (resultCode == RESULT_OK) {
                    try {
                        selectedImageUri = data.getData();
                        Intent cropIntent = new Intent(this, Edit_ResultImage.class);
                        // Only the URI string travels to Edit_ResultImage, under the extra
                        // "image_Uri".
                        cropIntent.putExtra("image_Uri", selectedImageUri.toString());
                        releaseMemory();
                        startActivity(cropIntent);
                        // Fade animations replace the default transition for this start only.
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
        // Code 20 matches none of these branches, so a pick never triggers a second navigation.
        // Code 100 opens the apps hub.
        if (requestCode == 100) {
            startActivity(new Intent(activity, AppsHubActivity.class));
        } else if (requestCode == 200) {
            openGalleryPicker();
        } else if (requestCode == 300) {
            startActivity(new Intent(this, Edit_Imageffect.class));
        } else if (requestCode == 400) {
            Intent i = new Intent(this, Edit_Gridview.class);
            releaseMemory();
            startActivity(i);
            isGridLaunched = true;
        }
    }


    /**
     * The exit dialog appears only when there is both a network and loaded ad data. Otherwise
     * every activity in the task is finished and System.exit(0) ends the process.
     */
    public void onBackPressed() {
        if (NetworkUtil.isNetworkAvailable() && AdDataHolder.adData != null) {
            new ExitDialog(this).showDialog();
        } else {
            // finishAffinity needs API 16, hence the guard, and System.exit runs either way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                finishAffinity();
            System.exit(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.chooseoption);
        activity = this;
        // Shows the update prompt only when AdConfig.updateAvailable is set and
        // AdState.updateDialogShown is still false. activity is already assigned above, and the
        // dialog's Update button uses it.
        if (AdConfig.updateAvailable && !AdState.updateDialogShown) {
            showUpdateDialog();
        }
        galleryButton = (ImageView) findViewById(R.id.gallery);
        gridButton = (ImageView) findViewById(R.id.gridbutton);
        secondLayout = (RelativeLayout) findViewById(R.id.secondlayout);
        firstLayout = (RelativeLayout) findViewById(R.id.firstLayout);
        thirdLayout = (RelativeLayout) findViewById(R.id.third_layout);
        hubLayout = (RelativeLayout) findViewById(R.id.rlhub);
        shareLayout = (RelativeLayout) findViewById(R.id.rlshare);
        firstLayout.setOnClickListener(new ChooseOptionFirstClickListener(this));
        secondLayout.setOnClickListener(new ChooseOptionSecondClickListener(this));
        thirdLayout.setOnClickListener(new ChooseOptionThirdClickListener(this));
        hubLayout.setOnClickListener(new ChooseOptionHubClickListener(this));
        shareLayout.setOnClickListener(new ChooseOptionShareListener(this));
        // Write access is requested with code 51 and read access with code 1. Only the answer for
        // code 51 is recorded in onRequestPermissionsResult.
        checkWriteStoragePermission(51);
        checkReadStoragePermission(1);
        adsLayout = (RelativeLayout) findViewById(R.id.rlads);
        promoLayout = (RelativeLayout) findViewById(R.id.llPromo);
        promoLayout.setOnClickListener(new ChooseOptionPromoClickListener(this));
        promoButtonText = (TextView) findViewById(R.id.promo_button_text);
        promoButtonImage = (CircleImageView) findViewById(R.id.promo_button_image);
        promoAdImage = (ImageView) findViewById(R.id.imgPromoAd);
        // With no promo apps, the promo row and image are removed and the ads row is made
        // invisible, so it still keeps its space in the layout.
        if (AdDataHolder.categoryHolder == null || AdDataHolder.categoryHolder.getAppList() == null || AdDataHolder.categoryHolder.getAppList().size() == 0) {
            promoLayout.setVisibility(View.GONE);
            adsLayout.setVisibility(View.INVISIBLE);
            promoAdImage.setVisibility(View.GONE);
        } else {
            // Appends the icon path of the app at promoIndex to a fixed base address and loads it
            // with Glide into the round promo button. Glide uses the application context, so the
            // request is not tied to this activity's lifecycle.
            String imagepathCat = "http://apps.example/" + AdDataHolder.categoryHolder.getAppList().get(promoIndex).getIconPath();
            Glide.with(getApplicationContext()).load(imagepathCat).into(promoButtonImage);
            String appName = AdDataHolder.categoryHolder.getAppList().get(promoIndex).getAppName();
            promoButtonText.setText(appName);
        }
    }

    /**
     * Every file in the app's cache directory is deleted each time this activity is destroyed,
     * including files written by other screens.
     */
    protected void onDestroy() {
        Runtime.getRuntime().gc();
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        clearAppCache(this);
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The same non-empty check used in onResume guards this cleanup, so the pending flag is
        // reset only when a runnable could have been posted.
        if (AdDataHolder.categoryHolder != null && AdDataHolder.categoryHolder.getAppList() != null && AdDataHolder.categoryHolder.getAppList().size() != 0) {
            handler.removeCallbacks(promoRunnable);
            // Passing null removes every callback and message on this handler, not only
            // promoRunnable.
            handler.removeCallbacksAndMessages(null);
            promoScheduled = false;
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array (a cancelled request) leaves the flag unchanged.
        if (requestCode == 51 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionGranted = true;
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        savedPicUri = savedInstanceState.getParcelable("picUri");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Looks up the ad container on every resume and fills it only when a network is available.
        // Without one it stays as onStop left it, empty.
        adContainer = (RelativeLayout) findViewById(R.id.adView);
        if (NetworkUtil.isNetworkAvailable()) {
            showAdView(true, false, false);
        }
        try {
            if (AdDataHolder.categoryHolder != null && !promoScheduled && AdDataHolder.categoryHolder.getAppList() != null && AdDataHolder.categoryHolder.getAppList().size() != 0) {
                handler.removeCallbacks(promoRunnable);
                handler.removeCallbacksAndMessages(null);
                promoScheduled = true;
                // promoRunnable first runs 4000 ms after the resume.
                handler.postDelayed(promoRunnable, 4000);
            }

        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("picUri", savedPicUri);
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Removes the banner or native views so the next onResume can add fresh ones. Any
            // exception here, such as a null container, is ignored.
            adContainer.removeAllViews();
        } catch (Exception ignored) {
        }

    }

    /**
     * Returns true below API 23 or when access is already granted, and false once it has sent a
     * request. The answer then arrives in onRequestPermissionsResult under the given code.
     */
    private boolean checkReadStoragePermission(int requestCode) {
        boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
                result = false;
            }
        }
        return result;
    }

    /**
     * Works like checkReadStoragePermission, but for write access.
     */
    private boolean checkWriteStoragePermission(int requestCode) {
        boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
                result = false;
            }
        }
        return result;
    }

    /**
     * Only one mode applies, checked in order: native ad, Google banner, then alternate banner.
     * With none set the container is hidden, and any exception while loading also hides it.
     */
    void showAdView(boolean isNativeAd, boolean isGoogleBanner, boolean isFacebookBanner) {
        try {
            if (isNativeAd) {
                GradientDrawable border = new GradientDrawable();
                border.setColor(Color.WHITE);
                // A white fill with a 2-pixel blue border frames the native ad, while the banner
                // paths clear the background instead.
                border.setStroke(2, 0xFF4267B2);
                adContainer.setBackground(border);
                AdConfig.loadNativeAd(activity, adContainer, new ChooseOptionNativeAdListener(this));
            } else if (isGoogleBanner) {
                adContainer.setBackground(null);
                adContainer.addView(AdConfig.createBannerView(activity, new ChooseOptionGoogleBannerListener(this)));
            } else if (isFacebookBanner) {
                adContainer.setBackground(null);
                adContainer.addView(AdConfig.createAlternateBannerView(activity, new ChooseOptionFacebookBannerListener(this)));
            } else {
                adContainer.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
            adContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Deletes the whole cache directory tree, including the directory itself. Failures are
     * swallowed and nothing is reported back.
     */
    public static void clearAppCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteRecursively(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth first, removing children before their parent because a non-empty directory
     * cannot be deleted. Returns false for null, for a path that is neither file nor directory, or
     * at the first child that fails, leaving later entries in place.
     */
    public static boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            try {
                // file.list() can return null on an I/O error. The resulting exception lands in
                // the catch below and yields false.
                for (String name : file.list()) {
                    if (!deleteRecursively(new File(file, name)))
                        return false;
                }
                // For example, a cache directory holding a.tmp and sub/b.tmp deletes b.tmp and
                // then sub, and a.tmp in the order list() returns them. The cache directory itself
                // is deleted last.
                return file.delete();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return false;
            } catch (StackOverflowError e) {
                e.printStackTrace();
                return false;
            }
        } else if (file != null && file.isFile()) {
            try {
                return file.delete();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return false;
            } catch (StackOverflowError e) {
                e.printStackTrace();
                return false;
            }
        } else
            return false;
    }
}
