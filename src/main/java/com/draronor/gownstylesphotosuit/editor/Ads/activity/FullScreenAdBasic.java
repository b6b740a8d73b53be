package com.draronor.gownstylesphotosuit.editor.Ads.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.draronor.gownstylesphotosuit.editor.Ads.rest.model.AdResponse;
import com.draronor.gownstylesphotosuit.editor.R;
import com.draronor.gownstylesphotosuit.vq1.util.ads.AdDataHolder;

/**
 * Full-screen house ad: the next app of the config's ads list, full size on a plain background.
 * A tap on the image opens its link; Close or Back return the "resultCode" extra to the caller.
 */
public class FullScreenAdBasic extends AppCompatActivity {
    static int nextAd = 0;
    AdResponse.AdItem item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.full_screen_ad);
        RelativeLayout root = (RelativeLayout) findViewById(R.id.fullAdRoot);
        ImageView image = (ImageView) findViewById(R.id.fullAdImage);
        decorate(root, image);
        findViewById(R.id.fullAdClose).setOnClickListener(new FullScreenAdCloseListener(this));
        if (AdDataHolder.adData == null || AdDataHolder.adData.isEmpty()) {
            close();
            return;
        }
        item = AdDataHolder.adData.get(nextAd % AdDataHolder.adData.size());
        nextAd = (nextAd + 1) % AdDataHolder.adData.size();
        ((TextView) findViewById(R.id.fullAdName)).setText(item.getAppName());
        Glide.with(this).load("http://cdn.example/" + item.getImage()).into(image);
        image.setOnClickListener(new FullScreenAdClickListener(this));
    }

    /**
     * The look of this style.
     */
    void decorate(RelativeLayout root, ImageView image) {
        root.setBackgroundColor(Color.BLACK);
    }

    void close() {
        setResult(getIntent().getIntExtra("resultCode", RESULT_CANCELED));
        finish();
    }

    @Override
    public void onBackPressed() {
        close();
    }
}
