/*
 * Shows a hub of promoted apps: a tabbed pager of app lists, a rotating ad image and one app
 * banner. onCreate wires the views and either fetches the list over the network, caching the raw
 * reply to a local file, or, when offline or on failure, reads that file back through
 * loadLocalData; both end in setupPages, which builds one fragment per page through PageFactory,
 * or in showNoData. Ads and banners come from the shared AdDataHolder config and are shown in
 * onResume, with their positions kept in the static AdConfig indexes so they advance across
 * visits.
 */
package com.draronor.gownstylesphotosuit.vq1.Ads.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.draronor.gownstylesphotosuit.editor.Ads.adsconfig.AdConfig;
import com.draronor.gownstylesphotosuit.editor.Ads.rest.ApiInterface;
import com.draronor.gownstylesphotosuit.editor.Ads.rest.RetrofitClient;
import com.draronor.gownstylesphotosuit.editor.Ads.rest.model.AdResponse;
import com.draronor.gownstylesphotosuit.editor.Ads.rest.model.AppsData;
import com.draronor.gownstylesphotosuit.editor.Edit_ChooseOption;
import com.draronor.gownstylesphotosuit.editor.R;
import com.draronor.gownstylesphotosuit.vq1.helper.fragments.PageFactory;
import com.draronor.gownstylesphotosuit.vq1.helper.utils.AdFileStore;
import com.draronor.gownstylesphotosuit.vq1.util.ads.ActionHelper;
import com.draronor.gownstylesphotosuit.vq1.util.ads.AdDataHolder;
import com.draronor.gownstylesphotosuit.vq1.util.network.NetworkUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import okhttp3.ResponseBody;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppsHubActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set to this in onCreate and handed to the ActionHelper calls.
     */
    Activity activity;
    /**
     * Static, so the last parsed list outlives this screen; both the network and the file path
     * replace it.
     */
    public static AppsData appsData;
    /**
     * Container that the zoom animations run on; hidden when there are no ads.
     */
    RelativeLayout adView;
    ViewPager viewPager;
    private ImageView adImage;
    private RelativeLayout bannerLayout;
    private ImageView bannerIcon;
    private TextView bannerName;
    private TextView bannerDescription;
    private TextView bannerRating;
    private TextView bannerInstalls;
    private TabLayout tabLayout;
    /**
     * Counts the entries in pageTitles; the two always grow together, one title per page.
     */
    private int pageCount;
    private final ArrayList<String> pageTitles = new ArrayList<>();
    private ProgressBar progressBar;
    private TextView noDataText;
    /**
     * Banner last shown by showBanner; every banner view opens its link on click, and while it is
     * null those clicks do nothing.
     */
    private AdResponse.BannerItem currentBanner;
    /**
     * Kept so onDestroy can cancel the request if it is still running.
     */
    private Call<ResponseBody> listCall;

    /**
     * Zoom-in end starts zoom-out, and zoom-out end shows the next ad and starts zoom-in again, so
     * the ad images rotate without end while the ad view is shown.
     */
    class ZoomInListener implements AnimationListener {
        final Animation zoomOut;

        ZoomInListener(Animation animation) {
            this.zoomOut = animation;
        }

        public void onAnimationEnd(Animation animation) {
            // Once the ad view is no longer visible, for example after onResume hides it, zoom-out
            // is not started and the loop stops.
            if (AppsHubActivity.this.adView.getVisibility() == View.VISIBLE)
                AppsHubActivity.this.adView.startAnimation(this.zoomOut);
        }

        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }
    }

    class ZoomOutListener implements AnimationListener {
        final Animation zoomIn;

        ZoomOutListener(Animation animation) {
            this.zoomIn = animation;
        }

        public void onAnimationEnd(Animation animation) {
            // The image is swapped between the two animations, before zoom-in starts again.
            AppsHubActivity.this.showNextAdImage();
            AppsHubActivity.this.adView.startAnimation(this.zoomIn);
        }

        public void onAnimationRepeat(Animation animation) {
        }

        public void onAnimationStart(Animation animation) {
        }
    }

    /**
     * Keeps fragments and titles in two parallel lists filled by addPage, so index i in both
     * belongs to the same page and the pager reads each by that index.
     */
    class HubPagerAdapter extends FragmentPagerAdapter {
        private final ArrayList<Fragment> fragments = new ArrayList<>();
        private final ArrayList<String> titles = new ArrayList<>();

        HubPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public int getCount() {
            return this.fragments.size();
        }

        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        void addPage(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }

        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps_hub);
        // Full screen, hiding the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.activity = this;
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        findViewById(R.id.img_home).setOnClickListener(this);
        findViewById(R.id.img_likeApp).setOnClickListener(this);
        Animation zoom_out = AnimationUtils.loadAnimation(this, R.anim.zoom_out_img_animation);
        Animation zoom_in = AnimationUtils.loadAnimation(this, R.anim.zoom_in_img_animation);
        this.adView = (RelativeLayout) findViewById(R.id.llAdView);
        this.adImage = (ImageView) findViewById(R.id.imgAd);
        this.adImage.setOnClickListener(this);
        // Starting zoom_in begins the loop; the two listeners below pass the view back and forth
        // between zoom_in and zoom_out.
        this.adView.startAnimation(zoom_in);
        zoom_in.setAnimationListener(new ZoomInListener(zoom_out));
        zoom_out.setAnimationListener(new ZoomOutListener(zoom_in));
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
        this.noDataText = (TextView) findViewById(R.id.textNoData);
        this.viewPager = (ViewPager) findViewById(R.id.viewpagerApps);
        this.tabLayout = (TabLayout) findViewById(R.id.tabViewPagerApps);
        // The client is built even offline, but a request is made only when the network check
        // passes.
        ApiInterface apiInterface = RetrofitClient.getClient().create(ApiInterface.class);
        if (NetworkUtil.isNetworkAvailable()) {
            listCall = apiInterface.getStoreAdsData();
            if (listCall != null) {
                listCall.enqueue(new Callback<ResponseBody>() {
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // A null body, as on an error reply, throws here and ends in
                            // showNoData rather than in the local file.
                            String body = response.body().string();
                            AppsHubActivity.appsData = new Gson().fromJson(body, AppsData.class);
                            // The reply is saved before setupPages so loadLocalData can show the
                            // same list on a later offline visit.
                            AdFileStore.writeToFile(AdFileStore.getLocalFile(AppsHubActivity.this), body);
                            AppsHubActivity.this.setupPages(AppsHubActivity.this.viewPager);
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppsHubActivity.this.showNoData();
                        }
                    }

                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        try {
                            t.printStackTrace();
                        } catch (Exception e) {
                        }
                        // A call cancelled at destroy leaves the closed screen alone.
                        if (call.isCanceled()) {
                            return;
                        }
                        // Other failures fall back to the copy saved by an earlier successful
                        // load.
                        AppsHubActivity.this.loadLocalData();
                    }
                });
            }
        } else {
            loadLocalData();
        }
        // On the network path the adapter arrives later; setupWithViewPager follows adapter
        // changes, so the tabs fill in then.
        this.tabLayout.setupWithViewPager(this.viewPager);
        this.bannerIcon = (ImageView) findViewById(R.id.imgAppIconbanner);
        this.bannerIcon.setOnClickListener(this);
        this.bannerName = (TextView) findViewById(R.id.txtAppNamebanner);
        this.bannerName.setOnClickListener(this);
        this.bannerDescription = (TextView) findViewById(R.id.txtDescriptionbanner);
        this.bannerDescription.setOnClickListener(this);
        ((Button) findViewById(R.id.btnInstall2)).setOnClickListener(this);
        this.bannerRating = (TextView) findViewById(R.id.txtRatingbanner);
        this.bannerRating.setOnClickListener(this);
        this.bannerInstalls = (TextView) findViewById(R.id.txtInstallsbanner);
        this.bannerInstalls.setOnClickListener(this);
        this.bannerLayout = (RelativeLayout) findViewById(R.id.qctbanner);
        this.bannerLayout.setOnClickListener(this);
    }

    protected void onDestroy() {
        // Cancelling makes Retrofit call onFailure with isCanceled true, so the callback leaves
        // the views of the finished screen alone.
        if (this.listCall != null) {
            this.listCall.cancel();
        }
        super.onDestroy();
    }

    public void onResume() {
        super.onResume();
        try {
            // Banner and ad image are shown only once the config is loaded; an empty or missing ads
            // list hides the ad view. Any exception is swallowed, leaving the views as they were.
            if (AdDataHolder.categoryHolder != null) {
                // showBanner runs before the ads check, so a config that has banners but no ads
                // still shows its banner.
                showBanner();
                if (AdDataHolder.categoryHolder.getAds() != null && AdDataHolder.categoryHolder.getAds().size() != 0) {
                    showNextAdImage();
                    return;
                } else {
                    this.adView.setVisibility(View.GONE);
                    return;
                }
            }
            this.adView.setVisibility(View.GONE);
            this.bannerLayout.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    /**
     * Pages go Home, Top, New, then one per category, each fixed page only if its list is
     * non-empty. fixedPageCount counts the fixed pages: with Home and New plus 3 categories,
     * fixedPageCount is 2 and pageCount 5, so categories sit at 2 to 4. pageCount and pageTitles
     * are fields, so each call adds to earlier totals.
     */
    private void setupPages(ViewPager pager) {
        int fixedPageCount = 0;
        if (appsData != null) {
            if (!(appsData.getHome() == null || appsData.getHome().size() == 0)) {
                this.pageTitles.add("Home");
                this.pageCount++;
            }
            if (!(appsData.getTop() == null || appsData.getTop().size() == 0)) {
                this.pageTitles.add("Top");
                this.pageCount++;
            }
            if (!(appsData.getNew() == null || appsData.getNew().size() == 0)) {
                this.pageTitles.add("New");
                this.pageCount++;
            }
            fixedPageCount = this.pageCount;
            if (!(appsData.getCategories() == null || appsData.getCategories().size() == 0)) {
                for (int i = 0; i < appsData.getCategories().size(); i++) {
                    this.pageTitles.add(appsData.getCategories().get(i).getTitle());
                }
                this.pageCount += appsData.getCategories().size();
            }
        }
        // Zero pages, whether appsData is null or every list is empty, falls through to
        // showNoData.
        if (this.pageCount != 0) {
            HubPagerAdapter adapter = new HubPagerAdapter(getSupportFragmentManager());
            for (int i = 0; i < this.pageCount; i++) {
                // PageFactory gets the page index, its title and fixedPageCount; index and title
                // match because pageTitles was filled in the same order as pageCount grew.
                adapter.addPage(PageFactory.createPage(i, this.pageTitles.get(i), fixedPageCount), this.pageTitles.get(i));
            }
            pager.setAdapter(adapter);
            // Hiding the progress bar marks loading as done once the pager has an adapter.
            this.progressBar.setVisibility(View.GONE);
            this.noDataText.setVisibility(View.GONE);
            return;
        }
        showNoData();
    }

    /**
     * Reads the whole cached file and parses it with Gson into appsData, then builds the pages. A
     * missing file, bad JSON or a read error shows the no-data text instead.
     */
    void loadLocalData() {
        BufferedReader reader = null;
        try {
            // Reads the same file that the network path writes through AdFileStore.getLocalFile.
            reader = new BufferedReader(new FileReader(AdFileStore.getLocalFile(this.activity)));
            StringBuilder builder = new StringBuilder();
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                builder.append(line);
                // readLine drops line endings, so each line gets a newline back.
                builder.append("\n");
            }
            appsData = new Gson().fromJson(builder.toString(), AppsData.class);
            if (appsData != null) {
                setupPages(this.viewPager);
            }
        } catch (FileNotFoundException | JsonSyntaxException e) {
            e.printStackTrace();
            showNoData();
        } catch (IOException e) {
            e.printStackTrace();
            showNoData();
        } finally {
            // Closed in finally so the file is released on every path, including a parse error.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Advances the shared AdConfig.adIndex first and wraps it to 0 when it reaches the ad count,
     * then shows that ad: with 3 ads and adIndex 2, it becomes 3, wraps to 0, and ad 0 is loaded.
     * The ads list must be non-empty, as onResume checks before calling.
     */
    private void showNextAdImage() {
        AdConfig.adIndex++;
        if (AdConfig.adIndex == AdDataHolder.categoryHolder.getAds().size()) {
            AdConfig.adIndex = 0;
        }
        // Makes the ad view visible again in case onResume had hidden it earlier.
        this.adView.setVisibility(View.VISIBLE);
        // Glide loads the image asynchronously into adImage; the image path from the config is
        // appended to a fixed base address.
        Glide.with(getApplicationContext()).load("http://cdn.example/" + AdDataHolder.categoryHolder.getAds().get(AdConfig.adIndex).getImage()).into(this.adImage);
    }

    /**
     * Replaces the loading state with the no-data message and hides the tabs and pager; it is also
     * called from the network callback, which Retrofit on Android runs on the main thread.
     */
    void showNoData() {
        this.progressBar.setVisibility(View.GONE);
        this.noDataText.setVisibility(View.VISIBLE);
        this.tabLayout.setVisibility(View.GONE);
        this.viewPager.setVisibility(View.GONE);
    }

    /**
     * Unlike the ad image, this reads at bannerIndex first and advances after. An empty icon hides
     * the whole banner layout, as does a config without banners.
     */
    private void showBanner() {
        if (AdDataHolder.bannerList == null || AdDataHolder.bannerList.isEmpty()) {
            this.bannerLayout.setVisibility(View.GONE);
            return;
        }
        // bannerIndex must be below the list size; it wraps at the size here, so with 2 banners it
        // goes 0, 1, 0.
        this.currentBanner = AdDataHolder.bannerList.get(AdConfig.bannerIndex);
        AdConfig.bannerIndex++;
        if (AdConfig.bannerIndex == AdDataHolder.bannerList.size()) {
            AdConfig.bannerIndex = 0;
        }
        // getIcon, getName and getDescription must not return null, since isEmpty is called on
        // each.
        if (!this.currentBanner.getIcon().isEmpty()) {
            Glide.with(getApplicationContext()).load("http://cdn.example/" + this.currentBanner.getIcon()).into(this.bannerIcon);
            this.bannerLayout.setVisibility(View.VISIBLE);
        } else {
            this.bannerLayout.setVisibility(View.GONE);
        }
        if (!this.currentBanner.getName().isEmpty()) {
            this.bannerName.setText(this.currentBanner.getName());
        }
        // Rating and installs are set even when empty, while an empty name or description leaves
        // the earlier text in place.
        this.bannerRating.setText(this.currentBanner.getRating());
        this.bannerInstalls.setText(this.currentBanner.getInstalls());
        if (!this.currentBanner.getDescription().isEmpty()) {
            // Only the text before the first period is shown: "Fast app. Free." gives "Fast app".
            String[] desc = this.currentBanner.getDescription().split("\\.");
            // A description that starts with a period yields an empty first part and leaves the
            // earlier text.
            if (!desc[0].isEmpty()) {
                this.bannerDescription.setText(desc[0]);
            }
        }
    }

    /**
     * Back always starts Edit_ChooseOption as a new screen and finishes this one, instead of
     * returning to whatever screen opened the hub.
     */
    public void onBackPressed() {
        startActivity(new Intent(this, Edit_ChooseOption.class));
        finish();
    }

    /**
     * The toolbar's Up arrow goes home as img_home does.
     */
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Routes each clickable view: the seven banner views share one action, the ad image opens the
     * current ad, img_home goes back, and img_likeApp opens this app's store page.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnInstall2:
            case R.id.imgAppIconbanner:
            case R.id.qctbanner:
            case R.id.txtAppNamebanner:
            case R.id.txtDescriptionbanner:
            case R.id.txtInstallsbanner:
            case R.id.txtRatingbanner:
                if (this.currentBanner != null && this.currentBanner.getLink() != null) {
                    ActionHelper.openLink(this.activity, this.currentBanner.getLink());
                    return;
                }
                return;
            case R.id.imgAd:
                // Opens the link of the ad at adIndex, the one showNextAdImage last loaded, then
                // advances the index with the same wrap at the ad count.
                ActionHelper.openLink(this.activity, AdDataHolder.categoryHolder.getAds().get(AdConfig.adIndex).getLink());
                AdConfig.adIndex++;
                if (AdConfig.adIndex == AdDataHolder.categoryHolder.getAds().size()) {
                    AdConfig.adIndex = 0;
                    return;
                }
                return;
            case R.id.img_home:
                onBackPressed();
                return;
            case R.id.img_likeApp:
                // The store page is found by this app's own package name.
                ActionHelper.openAppPage(this.activity, getPackageName());
                return;
            default:
                return;
        }
    }
}
