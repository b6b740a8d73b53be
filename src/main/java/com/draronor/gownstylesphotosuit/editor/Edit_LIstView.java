/*
 * Lists text lines read from the file whose path arrives in the "urlValue" extra, with the
 * "stickerTextName" extra as the header. ListItemClick handles taps on a line and ListCloseClick
 * handles the back button. A banner is added on each resume and removed on stop.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.draronor.gownstylesphotosuit.editor.Ads.adsconfig.AdConfig;
import com.draronor.gownstylesphotosuit.vq1.util.network.NetworkUtil;

import java.io.File;
import java.util.ArrayList;

public class Edit_LIstView extends AppCompatActivity {
    /**
     * The list of lines that loadTextList fills and ListItemClick is attached to.
     */
    ListView textList;
    /**
     * stickerNameText and headerText are both bound to R.id.getText, so they refer to the same
     * view.
     */
    TextView stickerNameText;
    ImageButton backButton;
    TextView headerText;
    private RelativeLayout adContainer;
    /**
     * The result code a chosen line goes back with, as Edit_CategoryGridView expects; not
     * Activity.RESULT_OK.
     */
    int RESULT_QUOTE_CHOSEN = 11;

    /**
     * Uses the first element returned by TextArrayLoader.parseCategories as a String[]. A missing
     * extra, an unreadable file or a wrong type is caught, and the list stays empty.
     */
    public void loadTextList() {
        try {
            String[] textline = (String[]) new TextArrayLoader(getApplicationContext())
                    .parseCategories(new File(getIntent().getStringExtra("urlValue"))).get(0);
            // Sized to the array so that each line is copied once, in file order.
            ArrayList<String> listValue = new ArrayList<String>(textline.length);
            System.out.println("Length of array -----------" + textline.length);
            for (String text : textline) {
                System.out.println("*******************************" + text);
                listValue.add(text);
            }
            // Each string is shown in the noautoText view of a single_rowtext row.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
                    R.layout.single_rowtext, R.id.noautoText, listValue);
            textList.setAdapter(adapter);
        } catch (Exception e12) {
            System.out.println("exception s" + e12);
            e12.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_list_view);
        headerText = (TextView) findViewById(R.id.getText);
        this.getWindow()
                .addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        stickerNameText = (TextView) findViewById(R.id.getText);
        textList = (ListView) findViewById(R.id.alltextList);
        backButton = (ImageButton) findViewById(R.id.cancelBack);
        // A missing extra gives a null value, which leaves the header blank.
        stickerNameText.setText(getIntent().getStringExtra("stickerTextName"));
        textList.setOnItemClickListener(new ListItemClick(this));
        // The item listener is set before the adapter, so taps are handled as soon as the rows
        // appear.
        loadTextList();
        backButton.setOnClickListener(new ListCloseClick(this));
    }

    @Override
    public void onResume() {
        // The banner is added before super.onResume, after any earlier one is removed, so each
        // resume shows exactly one banner.
        adContainer = (RelativeLayout) findViewById(R.id.adView);
        try {
            adContainer.removeAllViews();
            if (NetworkUtil.isNetworkAvailable()) {
                adContainer.setVisibility(View.VISIBLE);
                loadBanner(true, false);
            } else {
                adContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        // Removing the banner here keeps views from building up, together with the removeAllViews
        // in onResume.
        super.onStop();
        try {
            adContainer.removeAllViews();
        } catch (Exception e) {

        }
    }

    /**
     * onResume passes (true, false), so the first branch is the one used there. With neither flag
     * set, or when building the banner throws, the container is hidden.
     */
    void loadBanner(boolean facebookBanner, boolean googleBanner) {
        try {
            if (facebookBanner) {
                adContainer.addView(AdConfig.getBannerView(Edit_LIstView.this, new AdErrorListener(this)));
            } else if (googleBanner) {
                adContainer.addView(AdConfig.getFallbackBannerView(Edit_LIstView.this, new AdLoadFailListener(this)));
            } else {
                adContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            adContainer.setVisibility(View.GONE);
        }
    }
}
