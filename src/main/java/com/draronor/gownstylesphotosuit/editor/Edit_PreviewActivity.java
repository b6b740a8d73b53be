/*
 * Shows a saved image full-screen with a slow random pan-and-zoom, offers sharing buttons, and
 * rotates a promotional banner. onCreate inflates the layout, binds the buttons, decodes the file
 * named by the "ImagePath" intent extra and starts a zoom animation on the banner. onResume
 * decides whether the banner is shown. loadAd and the banner's click handler both step the static
 * AdConfig.currentIndex through the list in AdDataHolder.categoryHolder, so that index carries
 * over between visits. Both share methods re-read the path from the intent and pass the file as a
 * FileProvider content URI.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.flaviofaria.kenburnsview.RandomTransitionGenerator;
import com.draronor.gownstylesphotosuit.editor.Ads.adsconfig.AdConfig;
import com.draronor.gownstylesphotosuit.vq1.util.ads.ActionHelper;
import com.draronor.gownstylesphotosuit.vq1.util.ads.AdDataHolder;
import com.draronor.gownstylesphotosuit.vq1.util.network.NetworkUtil;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * The activity is its own click listener only for the banner image; every other button gets a
 * separate listener object built with this activity in bindViews.
 */
@SuppressLint("WrongConstant")
public class Edit_PreviewActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set in onCreate and used as the context for opening ad links and for Glide, so it is null
     * before onCreate runs.
     */
    private Edit_PreviewActivity activity;
    ImageButton backButton;
    /**
     * Holds a mutable ARGB_8888 copy of the decoded file, not the bitmap BitmapFactory returned.
     */
    Bitmap bitmap;
    ImageButton deleteButton;
    ImageButton facebookButton;
    String imagePath;
    ImageButton instagramButton;
    ImageButton wallButton;
    RelativeLayout adContainer;
    private ImageView adImage;
    ImageButton profileButton;
    KenBurnsView previewImage;
    ImageButton shareButton;


    public void Facebook(View v) {
        Intent share = new Intent("android.intent.action.SEND");
        share.setType("text/plain");
        share.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=com.draronor.gownstylesphotosuit.vq1");
        share.putExtra("android.intent.extra.SUBJECT", "Created by " + getResources().getString(R.string.app_name));
        // The second setType replaces "text/plain", so the intent is matched and sent as
        // image/png.
        share.setType("image/png");
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                builder.detectFileUriExposure();
            } catch (Exception e1) {
                e1.printStackTrace();
            } catch (OutOfMemoryError e12) {
                e12.printStackTrace();
            } catch (StackOverflowError e13) {
                e13.printStackTrace();
            }
        }
        // The path is read from the launching intent again rather than from imagePath.
        // getUriForFile needs the authority to match a provider declared for the app and the file
        // to lie under its configured paths, or it throws.
        File photo = new File(getIntent().getStringExtra("ImagePath"));
        share.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(getApplicationContext(), "com.draronor.gownstylesphotosuit.vq1.provider", photo.getAbsoluteFile()));
        // Starts the first resolved target whose activity class name contains "facebook"; when
        // none does, the toast below says so.
        for (ResolveInfo info : getApplicationContext().getPackageManager().queryIntentActivities(share, 0)) {
            // Each entry has its own try, so a failing entry is skipped and the scan continues
            // with the next one.
            try {
                if (info.activityInfo.name.contains("facebook")) {
                    try {
                        share.addCategory("android.intent.category.LAUNCHER");
                        // The share target opens in its own task.
                        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        share.setComponent(new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name));
                        startActivity(share);
                        // Returning here is the only way to skip the toast, so the toast also
                        // appears when every matching entry threw while starting.
                        return;
                    } catch (Exception e12) {
                        e12.printStackTrace();
                    } catch (OutOfMemoryError e13) {
                        e13.printStackTrace();
                    } catch (StackOverflowError e14) {
                        e14.printStackTrace();
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            } catch (OutOfMemoryError e18) {
				e18.printStackTrace();
			} catch (StackOverflowError e17) {
				e17.printStackTrace();
			}

		}
		try {
			Toast.makeText(getApplicationContext(), "Facebook not installed", Toast.LENGTH_SHORT).show();
		} catch (Exception e15) {
			e15.printStackTrace();
		} catch (OutOfMemoryError e16) {
			e16.printStackTrace();
		} catch (StackOverflowError e17) {
			e17.printStackTrace();
		}
	}

	public void Instagram(View v) {
		// A non-null launch intent means the package is installed with a launchable activity.
		// Otherwise only the toast is shown.
		if (getPackageManager().getLaunchIntentForPackage("com.instagram.android") != null) {
			try {
				Intent intent = new Intent();
				intent.setAction("android.intent.action.SEND");
				File photo = new File(getIntent().getStringExtra("ImagePath"));

				Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.draronor.gownstylesphotosuit.vq1.provider", photo.getAbsoluteFile());
				// setPackage limits the send to that one package, so no chooser appears. If
				// startActivity still fails, the error is only printed and no toast is shown.
				intent.setPackage("com.instagram.android");
				intent.putExtra("android.intent.extra.STREAM", uri);
				intent.setType("image/jpeg");
				startActivity(intent);
			} catch (Exception e1) {
				e1.printStackTrace();
			} catch (OutOfMemoryError e12) {
				e12.printStackTrace();
			} catch (StackOverflowError e13) {
				e13.printStackTrace();
			}
		} else {
			try {
				Toast.makeText(getApplicationContext(), "Instagram not installed", Toast.LENGTH_SHORT).show();
			} catch (Exception e2) {
				e2.printStackTrace();
			} catch (OutOfMemoryError e3) {
				e3.printStackTrace();
			} catch (StackOverflowError e4) {
				e4.printStackTrace();
			}
		}
	}

	/**
	 * Must run after setContentView, because every findViewById here looks in the inflated preview
	 * layout.
	 */
	void bindViews() {
		this.facebookButton = (ImageButton) findViewById(R.id.fb);
		this.instagramButton = (ImageButton) findViewById(R.id.insta);
		this.wallButton = (ImageButton) findViewById(R.id.wall);
		this.profileButton = (ImageButton) findViewById(R.id.profile);
		this.previewImage = (KenBurnsView) findViewById(R.id.iv_image);
		this.backButton = (ImageButton) findViewById(R.id.btnBack);
		this.shareButton = (ImageButton) findViewById(R.id.share);
		this.shareButton.setOnClickListener(new PreviewShareClick(this));
		this.deleteButton = (ImageButton) findViewById(R.id.delete);
		this.deleteButton.setOnClickListener(new PreviewDeleteClick(this));
		this.backButton.setOnClickListener(new BackClickListener(this));
		this.facebookButton.setOnClickListener(new FacebookClickListener(this));
		this.instagramButton.setOnClickListener(new InstagramClickListener(this));
		this.wallButton.setOnClickListener(new WallpaperClickListener(this));
		this.profileButton.setOnClickListener(new PreviewSetAsClick(this));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			// Opens the link of the item at the current index, then advances it. With 3 items and
			// index 2, item 2 opens and the index becomes 3, which equals the size, so it resets
			// to 0.
			case R.id.imgAd:
				try {
					ActionHelper.openLink(activity, AdDataHolder.categoryHolder.getItems().get(AdConfig.currentIndex).getLink());

					AdConfig.currentIndex++;
					if (AdConfig.currentIndex == AdDataHolder.categoryHolder.getItems().size()) {
						AdConfig.currentIndex = 0;
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the screen on; cleared again in onDestroy.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.preview);
		getSupportActionBar().hide();
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Runs before the bitmap is decoded, because previewImage is only assigned inside
		// bindViews.
		bindViews();
		this.activity = Edit_PreviewActivity.this;
		this.imagePath = getIntent().getStringExtra("ImagePath");
		this.bitmap = BitmapFactory.decodeFile(this.imagePath);
		this.bitmap = this.bitmap.copy(Bitmap.Config.ARGB_8888, true);
		this.previewImage.setImageBitmap(this.bitmap);
		// Each pan-and-zoom transition of the KenBurnsView lasts 4000 ms and moves at constant
		// speed.
		RandomTransitionGenerator generator = new RandomTransitionGenerator(4000L, new LinearInterpolator());
		this.previewImage.setTransitionGenerator(generator);
		Animation zoomOutAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_out_img_animation);
		Animation animationAdZoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in_img_animation);
		this.adContainer = (RelativeLayout) findViewById(R.id.llAdView);
		this.adImage = (ImageView) findViewById(R.id.imgAd);
		this.adImage.setOnClickListener(this);
		// The zoom-in starts before its listener is attached. Both animations are loaded before
		// either listener is built, so each listener can receive the other animation.
		this.adContainer.startAnimation(animationAdZoomIn);
		// the two listeners chain zoom-in and zoom-out on the ad banner
		animationAdZoomIn.setAnimationListener(new PreviewZoomInListener(this, zoomOutAnimation));
		zoomOutAnimation.setAnimationListener(new PreviewZoomOutListener(this, animationAdZoomIn));
	}

	@Override
	protected void onDestroy() {
		// Undoes the keep-screen-on flag added in onCreate before the window goes away.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// The checks run in order, so getItems() is never called on a null holder. An empty
			// list hides the banner instead of reaching loadAd, where get() on it would throw. Any
			// exception here is ignored, leaving the banner as it was.
			if (NetworkUtil.isNetworkAvailable() && AdDataHolder.categoryHolder != null &&
					AdDataHolder.categoryHolder.getItems() != null && AdDataHolder.categoryHolder.getItems().size() != 0) {
				loadAd();
			} else {
				this.adContainer.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}
	}


	private void loadAd() {

		// advance to the next ad, wrapping around at the end of the list
		AdConfig.currentIndex++;
		// Worked case: with 4 items and index 3, the increment gives 4, which equals the size, so
		// index 0 is shown. Because the increment comes before the fetch, each resume shows the
		// next item rather than the one last clicked.
		if (AdConfig.currentIndex == AdDataHolder.categoryHolder.getItems().size()) {
			AdConfig.currentIndex = 0;
		}

		// The container is made visible before the image arrives, so it may appear empty until
		// Glide finishes.
		this.adContainer.setVisibility(View.VISIBLE);
		// The item's image URL is a path appended to a fixed base address, not a full address.
		String url = "http://ads.example/"
				+ AdDataHolder.categoryHolder.getItems().get(AdConfig.currentIndex).getImageUrl();

		// Glide loads the image asynchronously and ties the request to the activity's lifecycle,
		// so loadAd returns before the image is set.
		Glide.with(activity)
				.load(url)
				.into(adImage);

	}
}
