/*
 * Shows a grid of the files found in an external-storage folder named by R.string.foldername, and
 * opens Edit_PreviewActivity with the path of a chosen image, sometimes after an ad.
 * loadImagePaths fills imagePaths once in onCreate, and GridAdapter reads that list live for its
 * count and its cells. openPreviewWithAd picks an ad kind from the static AdConfig counters; when
 * it launches a full-screen ad activity, the preview opens later in onActivityResult, using the
 * stored selectedPosition. onResume adds a banner and loads the next house ad from AdDataHolder,
 * and onStop removes the banner views again.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.draronor.gownstylesphotosuit.editor.Ads.activity.FullScreenAdBasic;
import com.draronor.gownstylesphotosuit.editor.Ads.activity.FullScreenAdGradient;
import com.draronor.gownstylesphotosuit.editor.Ads.activity.FullScreenAdRoundRect;
import com.draronor.gownstylesphotosuit.editor.Ads.adsconfig.AdConfig;
import com.draronor.gownstylesphotosuit.vq1.util.ads.ActionHelper;
import com.draronor.gownstylesphotosuit.vq1.util.ads.AdDataHolder;
import com.draronor.gownstylesphotosuit.vq1.util.network.NetworkUtil;
import com.startapp.android.publish.adsCommon.StartAppAd;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class Edit_Gridview extends AppCompatActivity implements OnClickListener {
    /**
     * Raw result of listFiles on the folder; only loadImagePaths reads it.
     */
    File[] imageFiles;
    Context context = this;

    /**
     * Absolute paths in listFiles order; grid positions, selectedPosition and the preview extra
     * all index into this list. It is never cleared, so a second loadImagePaths call would append
     * duplicates.
     */
    ArrayList<String> imagePaths = new ArrayList<String>();

    /**
     * Overwritten by every getView call, so it holds the bitmap of the cell bound last, not the
     * image the user picked.
     */
    Bitmap selectedBitmap;
    GridAdapter adapter;
    RelativeLayout adLayout;

    /**
     * Kept so that onActivityResult can open the same image once the full-screen ad activity
     * returns.
     */
    private int selectedPosition;
    private RelativeLayout adContainer;
    private Edit_Gridview activityContext;
    private ImageView adImage;

    /**
     * Without a network the preview opens at once. With one, AdConfig.interstitialCounter picks
     * the ad kind and is then advanced, wrapping after 3, so successive taps run cases 0, 1, 2, 3,
     * 0. Any other counter value opens the preview directly.
     */
    final void openPreviewWithAd(int position) {
        this.selectedPosition = position;
        if (NetworkUtil.isNetworkAvailable()) {
            switch (AdConfig.interstitialCounter) {
                case 0:
                    if (AdConfig.interstitialAd.isAdLoaded()) {
                        AdConfig.showInterstitial(new OpenPreviewOnLoadedListener(Edit_Gridview.this, position));
                    } else {
                        Intent mainScreen = new Intent(getApplicationContext(), Edit_PreviewActivity.class);
                        mainScreen.putExtra("ImagePath", imagePaths.get(position));
                        startActivity(mainScreen);
                    }
                    break;
                case 1:
                    AdConfig.showBackupInterstitial(new OpenPreviewAfterAdListener(Edit_Gridview.this, position));
                    break;
                case 2:
                    // With no full-screen ad data the preview opens directly, but the counter
                    // below still advances.
                    if (AdDataHolder.fullScreenAdData != null) {

                        // Styles 1, 2 and 3 pick the Basic, Gradient and RoundRect ad activities.
                        // Style 3 resets to 0 before the increment below, so the sequence runs 1,
                        // 2, 3, 1. Any other value starts no activity and is only incremented.
                        if (AdConfig.fullScreenAdStyle == 1) {
                            // Request code 200 is what onActivityResult matches to open the
                            // preview afterwards.
                            startActivityForResult(new Intent(Edit_Gridview.this,
                                    FullScreenAdBasic.class).putExtra("resultCode",
                                    200), 200);
                        } else if (AdConfig.fullScreenAdStyle == 2) {
                            startActivityForResult(new Intent(Edit_Gridview.this,
                                    FullScreenAdGradient.class).putExtra("resultCode",
                                    200), 200);
                        } else if (AdConfig.fullScreenAdStyle == 3) {
                            AdConfig.fullScreenAdStyle = 0;
                            startActivityForResult(new Intent(Edit_Gridview.this,
                                    FullScreenAdRoundRect.class).putExtra("resultCode",
                                    200), 200);
                        }
                        AdConfig.fullScreenAdStyle++;
                    } else {
                        Intent mainScreen = new Intent(getApplicationContext(), Edit_PreviewActivity.class);
                        mainScreen.putExtra("ImagePath", imagePaths.get(position));
                        startActivity(mainScreen);
                    }
                    break;
                case 3:
                    AdConfig.showStartAppAd(Edit_Gridview.this, StartAppAd.AdMode.AUTOMATIC,
                            new OpenPreviewAutoAdListener(this, position));
                    break;
                default:
                    Intent mainScreen = new Intent(getApplicationContext(), Edit_PreviewActivity.class);
                    mainScreen.putExtra("ImagePath", imagePaths.get(position));
                    startActivity(mainScreen);
                    break;
            }
            AdConfig.interstitialCounter++;
            if (AdConfig.interstitialCounter > 3) {
                AdConfig.interstitialCounter = 0;
            }
        } else {
            Intent mainScreen = new Intent(getApplicationContext(), Edit_PreviewActivity.class);
            mainScreen.putExtra("ImagePath", imagePaths.get(position));
            startActivity(mainScreen);
        }
    }

    /**
     * Advances AdConfig.adIndex before loading and wraps it at the list size: with 3 ads, index 2
     * becomes 3 and then 0. The caller must ensure categoryHolder and a non-empty ad list, as
     * onResume checks.
     */
    private void loadNextAd() {
        AdConfig.adIndex++;
        if (AdConfig.adIndex == AdDataHolder.categoryHolder.getAdList()
                .size()) {
            AdConfig.adIndex = 0;
        }
        adLayout.setVisibility(View.VISIBLE);
        // The image URL is the fixed prefix followed by the ad's image path; Glide fetches it into
        // adImage.
        String img = "http://ads.example/" + AdDataHolder.categoryHolder.getAdList()
                .get(AdConfig.adIndex)
                .getImagePath();
        Glide.with(activityContext)
                .load(img)
                .into(adImage);
    }

    /**
     * Each entry is added, including subdirectories and files that are not images. If listFiles
     * returns null, the loop throws, the outer catch handles it, and the list stays empty.
     */
    public void loadImagePaths() {
        final File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), getString(R.string.foldername));
        if (mediaStorageDir.isDirectory()) {
            try {
                imageFiles = mediaStorageDir.listFiles();
                for (File file : imageFiles) {
                    try {
                        imagePaths.add(file.getAbsolutePath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError o) {
                        o.printStackTrace();
                    } catch (StackOverflowError s) {
                        s.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError o) {
                o.printStackTrace();
            } catch (StackOverflowError s) {
                s.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestcode, int resultcode, Intent intent) {
        // Only request code 200 is handled. The preview opens for selectedPosition whatever result
        // code the ad activity returned.
        if (requestcode == 200) {
            Intent mainScreen = new Intent(getApplicationContext(), Edit_PreviewActivity.class);
            mainScreen.putExtra("ImagePath", imagePaths.get(selectedPosition));
            startActivity(mainScreen);
        }
    }

    @Override
    public void onBackPressed() {
        // Clears Edit_ChooseOption.isGridLaunched and starts that screen explicitly before
        // finishing this one.
        System.gc();
        Edit_ChooseOption.isGridLaunched = false;
        Intent intent = new Intent(this, Edit_ChooseOption.class);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }

    class ViewHolder {
        ImageView imageView;
    }

    /**
     * getItem and getItemId both return the position itself; cells are looked up by position in
     * imagePaths.
     */
    public class GridAdapter extends BaseAdapter {

        private LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        @Override
        public int getCount() {
            return imagePaths.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            // A recycled view brings its ViewHolder through the view's tag; a new view gets one
            // stored there.
            ViewHolder holder = null;
            if (view == null) {
                try {
                    holder = new ViewHolder();
                    view = inflater.inflate(R.layout.activity_grid_view_adapter, null);
                    holder.imageView = (ImageView) view.findViewById(R.id.image);
                    view.setTag(holder);
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError o) {
                    o.printStackTrace();
                } catch (StackOverflowError s) {
                    s.printStackTrace();
                }
            } else {
                try {
                    holder = (ViewHolder) view.getTag();
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError o) {
                    o.printStackTrace();
                } catch (StackOverflowError s) {
                    s.printStackTrace();
                }
            }

            // Decodes the whole file at full size on every bind, with no caching or scaling.
            // decodeFile returns null for a file it cannot decode, which leaves that cell empty.
            selectedBitmap = BitmapFactory.decodeFile(imagePaths.get(position));

            holder.imageView.setImageBitmap(selectedBitmap);
            return view;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gridview);
        getSupportActionBar().hide();
        activityContext = this;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        System.gc();
        // Paths are loaded before the adapter is attached, so the grid's first layout already
        // counts them.
        loadImagePaths();
        GridView gridview = (GridView) findViewById(R.id.gridviewimage);
        adapter = new GridAdapter();
        gridview.setAdapter(adapter);

        gridview.setOnItemClickListener(new GridItemClickListener(Edit_Gridview.this));

        findViewById(R.id.btnBack1).setOnClickListener(new GridBackClickListener(Edit_Gridview.this));

        // The two animations are loaded once, and each listener below is given the opposite
        // animation.
        final Animation zoomOut = AnimationUtils.loadAnimation(Edit_Gridview.this, R.anim.zoom_out_img_animation);
        final Animation zoomIn = AnimationUtils.loadAnimation(Edit_Gridview.this, R.anim.zoom_in_img_animation);

        adLayout = (RelativeLayout) findViewById(R.id.llAdView);
        adImage = (ImageView) findViewById(R.id.imgAd);
        adImage.setOnClickListener(this);
        adLayout.startAnimation(zoomIn);
        zoomIn.setAnimationListener(new GridZoomInListener(Edit_Gridview.this, zoomOut));
        zoomOut.setAnimationListener(new GridZoomOutListener(Edit_Gridview.this, zoomIn));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Find the ad container that will hold the ad view.
        adContainer = (RelativeLayout) findViewById(R.id.adView);
        try {
            if (NetworkUtil.isNetworkAvailable()) {
                loadBanner(true, false);
            } else {
                adContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        // Only redraws the cells; imagePaths is not reloaded, so files added while paused do not
        // appear.
        adapter.notifyDataSetChanged();
        try {
            // These checks cover loadNextAd's preconditions; without them the ad layout is hidden.
            if (NetworkUtil.isNetworkAvailable() && AdDataHolder.categoryHolder != null && AdDataHolder.categoryHolder.getAdList() != null && AdDataHolder.categoryHolder.getAdList()
                    .size() != 0) {
                loadNextAd();
            } else {
                adLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Opens the link of the ad at the current index, then advances the index with the same wrap as
     * loadNextAd.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgAd:
                try {
                    ActionHelper.openLink(activityContext, AdDataHolder.categoryHolder.getAdList()
                            .get(AdConfig.adIndex)
                            .getLink());
                    AdConfig.adIndex++;
                    if (AdConfig.adIndex == AdDataHolder.categoryHolder.getAdList()
                            .size()) {
                        AdConfig.adIndex = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            adContainer.removeAllViews();
        } catch (Exception e) {

        }
    }

    /**
     * onResume always passes (true, false). A failure while building or adding any banner hides
     * the container.
     */
    void loadBanner(boolean isFacebookBanner, boolean isGoogleBanner) {
        try {
            if (isFacebookBanner) {
                adContainer.addView(AdConfig.getBannerView(activityContext, new GridAdListener(
                        Edit_Gridview.this)));
            } else if (isGoogleBanner) {
                adContainer.addView(AdConfig.getFallbackBannerView(activityContext, new BannerAdFailedCallback(
                        Edit_Gridview.this)));
            } else {
                adContainer.addView(AdConfig.getDefaultBannerView(this));
            }
        } catch (Exception e) {
            adContainer.setVisibility(View.GONE);
        }
    }
}
