package com.draronor.gownstylesphotosuit.editor;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shows the image a screen has just saved and sends it on. Edit_ResultImage hands the bitmap over
 * in ImageUtils.cachedBitmap and Edit_Imageffect in ImageUtils.tempBitmap; the saved file's Uri
 * comes as "imageToShare-uri".
 */
public class Edit_ShareActivity extends AppCompatActivity {
    ImageView shareImage;
    ImageButton facebookButton;
    String imageUri;
    Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        getSupportActionBar().hide();
        shareImage = (ImageView) findViewById(R.id.share_image);
        facebookButton = (ImageButton) findViewById(R.id.share_fb);
        facebookButton.setOnClickListener(new ShareFacebookClick(this));

        imageUri = getIntent().getStringExtra("imageToShare-uri");
        // The hand-off that was set is taken and cleared, so a later share from the other screen
        // does not show this bitmap.
        if (ImageUtils.cachedBitmap != null) {
            bitmap = ImageUtils.cachedBitmap;
            ImageUtils.cachedBitmap = null;
        } else {
            bitmap = ImageUtils.tempBitmap;
            ImageUtils.tempBitmap = null;
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            shareImage.setImageBitmap(bitmap);
        } else if (imageUri != null) {
            shareImage.setImageURI(Uri.parse(imageUri));
        }
    }

    /**
     * Sends the saved image to a Facebook activity through the app's FileProvider, or says that
     * Facebook is not installed.
     */
    public void Facebook(View v) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_SUBJECT, "Created by " + getResources().getString(R.string.app_name));
        File photo = new File(Uri.parse(imageUri).getPath());
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(),
                "com.draronor.gownstylesphotosuit.vq1.provider", photo.getAbsoluteFile()));
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        for (ResolveInfo info : getPackageManager().queryIntentActivities(share, 0)) {
            if (info.activityInfo.name.contains("facebook")) {
                share.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
                startActivity(share);
                return;
            }
        }
        Toast.makeText(getApplicationContext(), "Facebook not installed", Toast.LENGTH_SHORT).show();
    }
}
