// Stand-in for the image cropper library's CropImageActivity (Android-Image-Cropper): a small crop
// screen built in code. It shows the image of the intent's data Uri in a CropImageView; Crop saves
// the crop as a PNG in the cache folder and returns RESULT_OK with its file Uri as data, a failure
// returns 204 with the error, Cancel returns RESULT_CANCELED.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.IOException;

public class CropImageActivity extends Activity implements CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener {
    static final String GUIDELINES = "guidelines", SCALE_TYPE = "scaleType";
    static final String ASPECT_X = "aspectX", ASPECT_Y = "aspectY", FIXED = "fixAspectRatio";

    CropImageView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        cropView = new CropImageView(this);
        cropView.setGuidelines((CropImageView.Guidelines) intent.getSerializableExtra(GUIDELINES));
        cropView.setScaleType((CropImageView.ScaleType) intent.getSerializableExtra(SCALE_TYPE));
        cropView.setOnSetImageUriCompleteListener(this);
        cropView.setOnCropImageCompleteListener(this);

        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new CancelClick(this));
        // In this stub, cropping is started by a plain Crop button under the image, unlike the
        // library, which puts the crop action in the screen's options menu.
        Button crop = new Button(this);
        crop.setText("Crop");
        crop.setOnClickListener(new CropClick(this));
        LinearLayout buttons = new LinearLayout(this);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(crop, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(cropView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        cropView.setImageUri(intent.getData());
        if (intent.hasExtra(ASPECT_X)) {
            cropView.setAspectRatio(intent.getIntExtra(ASPECT_X, 1), intent.getIntExtra(ASPECT_Y, 1));
        }
        cropView.setFixedAspectRatio(intent.getBooleanExtra(FIXED, false));
    }

    void cropImage() {
        try {
            // This stub always saves the crop as a PNG temp file in the cache folder, unlike the
            // library, whose output format comes from its options and defaults to JPEG.
            cropView.saveCroppedImage(File.createTempFile("cropped", ".png", getCacheDir()));
        } catch (IOException e) {
            finishWith(null, e);
        }
    }

    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        if (error != null) {
            finishWith(null, error);
        }
    }

    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        finishWith(result.getUri(), result.getError());
    }

    private void finishWith(Uri uri, Exception error) {
        Intent result = new Intent().setData(uri).putExtra(CropImage.EXTRA_ERROR, error);
        setResult(error == null ? RESULT_OK : CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        finish();
    }

    static class CropClick implements View.OnClickListener {
        final CropImageActivity activity;

        CropClick(CropImageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.cropImage();
        }
    }

    static class CancelClick implements View.OnClickListener {
        final CropImageActivity activity;

        CancelClick(CropImageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.setResult(RESULT_CANCELED);
            activity.finish();
        }
    }
}
