/*
 * Shows a full-screen grid of quote categories, each an image with a name, and passes a chosen
 * string back to its caller. The inner adapter builds its item list once, in its constructor, and
 * inflates a row for each cell sized from the screen. onActivityResult waits for request code 13
 * together with result code 11. It then hands the "categoryData" string to its own caller under
 * the same result code and finishes. Each resume rebuilds a banner when the network is available,
 * and each stop empties the banner container.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.draronor.gownstylesphotosuit.editor.Ads.adsconfig.AdConfig;
import com.draronor.gownstylesphotosuit.vq1.util.network.NetworkUtil;

import java.io.File;
import java.util.ArrayList;

public class Edit_CategoryGridView extends AppCompatActivity {
    CategoryAdapter adapter;
    private RelativeLayout adContainer;
    ImageButton backButton;
    ImageButton cancelButton;
    TextView categoryTitle;
    Context context;
    GridView gridView;
    File outputFolder;
    Resources resources;
    /**
     * Result code that the returning screen must send before its data is relayed. The same code is
     * then passed on to this activity's caller.
     */
    int RESULT_QUOTE_CHOSEN = 11;
    /**
     * Request code checked in onActivityResult; results arriving under any other request code are
     * ignored.
     */
    int requestQuotes = 13;

    // Lets the ad listeners reach the private loadAd method.
    static void requestAd(Edit_CategoryGridView activity, boolean facebookBanner, boolean googleBanner) {
        activity.loadAd(facebookBanner, googleBanner);
    }

    /**
     * Adapter over a list that is fixed once the constructor finishes. A position indexes straight
     * into that list and also serves as the item id.
     */
    class CategoryAdapter extends BaseAdapter {
        ArrayList<CategoryItem> items = new ArrayList<>();
        Context context;

        CategoryAdapter(Context context) {
            this.context = context;
            // This assigns the outer activity's resources field, not a field of the adapter, so
            // the activity ends up using the resources of the context passed here.
            resources = context.getResources();
            // The order of these sixteen drawables must match the order of the Category_type
            // string array, because both are read with the same index i.
            int[] images = {R.drawable.annivarsary, R.drawable.attitude, R.drawable.birthday, R.drawable.dreams, R.drawable.education, R.drawable.friendship, R.drawable.genius, R.drawable.life, R.drawable.love, R.drawable.men, R.drawable.missu, R.drawable.money, R.drawable.saying, R.drawable.success, R.drawable.wisdom, R.drawable.women};
            String[] categoryNames = resources.getStringArray(R.array.Category_type);
            // The bound is fixed at 16 rather than taken from the array lengths. If the string
            // array holds fewer names, the out-of-bounds exception is caught and that category is
            // skipped, so the grid shows fewer cells.
            for (int i = 0; i < 16; i++) {
                try {
                    this.items.add(new CategoryItem(images[i], categoryNames[i]));
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e2) {
                    e2.printStackTrace();
                } catch (StackOverflowError e3) {
                    e3.printStackTrace();
                }
            }
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object getItem(int position) {
            return this.items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CategoryItem item = this.items.get(position);
            // convertView is not used, so every call inflates a new row.
            View row = Edit_CategoryGridView.this.getLayoutInflater().inflate(R.layout.row, null);
            ImageView imageView = (ImageView) row.findViewById(R.id.imageView);
            DisplayMetrics displayMetrics = Edit_CategoryGridView.this.getResources().getDisplayMetrics();
            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;
            TextView textView = (TextView) row.findViewById(R.id.stickername);
            // Cell image size comes from the screen. For example, a 1080 by 1920 display gives
            // 1080/2 = 540 pixels wide and 1920/4 = 480 pixels high.
            imageView.getLayoutParams().width = screenWidth / 2;
            imageView.getLayoutParams().height = screenHeight / 4;
            imageView.setImageResource(item.getImageRes());
            textView.setText(item.getCategoryName());
            return row;
        }
    }

    class CategoryItem {
        private String categoryName;
        private int imageRes;

        public CategoryItem(int imageRes, String categoryName) {
            this.imageRes = imageRes;
            this.categoryName = categoryName;
        }

        public int getImageRes() {
            return this.imageRes;
        }

        public String getCategoryName() {
            return this.categoryName;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. A cancelled result arrives with a different result code and is
        // ignored.
        if (requestCode == this.requestQuotes && resultCode == this.RESULT_QUOTE_CHOSEN) {
            try {
                System.out.println("*********************");
                // data is read without a null check. A null Intent throws a NullPointerException,
                // which is caught below, and the activity then stays open.
                String stringExtra = data.getStringExtra("categoryData");
                // This Intent names Edit_Imageffect but only carries the result; setResult does
                // not start that class.
                Intent intent2 = new Intent(getApplicationContext(), Edit_Imageffect.class);
                System.out.println("Selected Quotation_______" + stringExtra);
                intent2.putExtra("categoryData", stringExtra);
                // Sends back the same result code, 11, so a caller that checks for it finds the
                // string under categoryData.
                setResult(this.RESULT_QUOTE_CHOSEN, intent2);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e2) {
                e2.printStackTrace();
            } catch (StackOverflowError e3) {
                e3.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_grid_view);
        this.gridView = (GridView) findViewById(R.id.Sticker_id);
        CategoryAdapter adapter = new CategoryAdapter(getApplicationContext());
        this.adapter = adapter;
        this.gridView.setAdapter(adapter);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        this.categoryTitle = (TextView) findViewById(R.id.category_id);
        this.context = this.context;
        // Creates an InstantQuotes folder at the root of external storage. The mkdirs result is
        // ignored, so a failure to create it goes unnoticed.
        this.outputFolder = new File(Environment.getExternalStorageDirectory(), "/InstantQuotes");
        this.outputFolder.mkdirs();
        this.cancelButton = (ImageButton) findViewById(R.id.cancelBtn_id);
        this.backButton = (ImageButton) findViewById(R.id.back);
        this.cancelButton.setOnClickListener(new CategoryCancelClickListener(this));
        this.backButton.setOnClickListener(new CategoryBackClickListener(this));
        this.gridView.setOnItemClickListener(new CategoryItemClickListener(this));
    }

    @Override
    public void onResume() {
        this.adContainer = (RelativeLayout) findViewById(R.id.adView);
        try {
            // Clears the previous banner first so that repeated resumes do not stack banners. Any
            // exception, such as a null container, is swallowed.
            this.adContainer.removeAllViews();
            // A banner is requested only when online, in a shown container. Offline, the
            // container is GONE so it takes no space.
            if (NetworkUtil.isNetworkAvailable()) {
                this.adContainer.setVisibility(View.VISIBLE);
                // Flags true, false select the first branch of loadAd, the banner built with
                // CategoryAdListener.
                loadAd(true, false);
            } else {
                this.adContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // Removes the banner views when the screen is stopped; onResume builds new ones.
            this.adContainer.removeAllViews();
        } catch (Exception e) {
        }
    }

    /**
     * Chooses one banner by flag order: facebookBanner wins, then googleBanner, otherwise the
     * default banner with no listener. For example, false, false gives the default banner. An
     * exception while building or adding the view is swallowed and leaves the container empty.
     */
    private void loadAd(boolean facebookBanner, boolean googleBanner) {
        try {
            if (facebookBanner) {
                this.adContainer.addView(AdConfig.createBanner(this, new CategoryAdListener(this)));
            } else if (googleBanner) {
                this.adContainer.addView(AdConfig.createBanner(this, new CategoryGoogleAdListener(this)));
            } else {
                this.adContainer.addView(AdConfig.createDefaultBanner(this));
            }
        } catch (Exception e) {
        }
    }
}
