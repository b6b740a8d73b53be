package com.draronor.gownstylesphotosuit.editor;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

/**
 * Screen that shows the image named by the "image_Uri" extra in a CropImageView, offers fixed and
 * free aspect ratios, and returns the crop to its caller with result code 4.
 */
@SuppressLint("WrongConstant")
public class Edit_CropActivity extends AppCompatActivity implements CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener {


    CropImageView cropView;
    ImageButton cropDoneButton;
    ImageButton resetButton;
    Uri sourceUri;
    Bitmap originalBitmap;
    Bitmap croppedBitmap;
    Context context;
    Uri savedUri;
    int rotation = 90;

    /**
     * Crop-complete callback registered in onCreate; it only forwards, so all crop handling lives
     * in handleCropResult.
     */
    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        handleCropResult(result);
    }

    /**
     * Takes the crop straight from the view instead of waiting for the callback. savedUri is
     * assigned only when saveBitmap has written the file; with no crop or a failed save the
     * failure is shown and the activity stays open so the user can try again.
     */
    public void cropAndFinish() throws Throwable {
        croppedBitmap = cropView.getCroppedImage();
        saveBitmap(croppedBitmap);
        if (savedUri == null) {
            Toast.makeText(Edit_CropActivity.this, "Image crop failed", Toast.LENGTH_LONG).show();
            return;
        }
        Intent returnIntent = new Intent(Edit_CropActivity.this, Edit_ResultImage.class);
        returnIntent.putExtra("URI", savedUri.toString());
        // Same result code as handleCropResult, so the caller treats both paths alike.
        setResult(4, returnIntent);
        Edit_CropActivity.this.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        getSupportActionBar().hide();

        // Below API 16 the window flags are replaced; the addFlags call that follows sets
        // fullscreen on every API level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        cropView = (CropImageView) this.findViewById(R.id.crop);
        resetButton = (ImageButton) this.findViewById(R.id.flip);
        context = this;
        cropDoneButton = (ImageButton) this.findViewById(R.id.Crop_done);
        // Both callbacks come back to this activity: onCropImageComplete for crops and
        // onSetImageUriComplete for URI loads.
        cropView.setOnSetImageUriCompleteListener(this);
        cropView.setOnCropImageCompleteListener(this);
        cropView.getCropShape();
        Intent intent = this.getIntent();

        // The caller must pass the source image as a string extra named "image_Uri".
        sourceUri = Uri.parse(intent.getStringExtra("image_Uri"));
        InputStream inputStream = null;
        // A file that cannot be opened is reported in a toast and leaves inputStream null for the
        // decode below.
        try {
            inputStream = getContentResolver().openInputStream(sourceUri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(Edit_CropActivity.this, "Image load failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }

        originalBitmap = BitmapFactory.decodeStream(inputStream);
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        cropView.setImageBitmap(originalBitmap);
        resetButton.setOnClickListener(new CropResetClickListener(this));

        cropDoneButton.setOnClickListener(new CropTaskClickListener(this));

        this.findViewById(R.id.ratio11btn).setOnClickListener(new CropSquareClickListener(this));

        this.findViewById(R.id.ratio34btn).setOnClickListener(new CropPortraitClickListener(this));

        this.findViewById(R.id.ratio43btn).setOnClickListener(new CropRatio4x3Listener(this));

        this.findViewById(R.id.ratio169btn).setOnClickListener(new CropRatio16x9Listener(this));

        this.findViewById(R.id.ratio916btn).setOnClickListener(new CropRatio9x16Listener(this));

        this.findViewById(R.id.ratio54btn).setOnClickListener(new CropRatio5x4Listener(this));

        this.findViewById(R.id.ratio1).setOnClickListener(new CropRatio12x5Listener(this));

        this.findViewById(R.id.ratio2).setOnClickListener(new CropRatio8x10ClickListener(this));

        this.findViewById(R.id.ratio3).setOnClickListener(new CropFreeAspectClickListener(this));
    }

    /**
     * A null getError() counts as success. A non-null getUri() is passed as the "URI" extra.
     * Otherwise the bitmap from getBitmap() is handed over through the static
     * Edit_ResultImage.lastBitmap, and the Intent carries no image.
     */
    private void handleCropResult(CropImageView.CropResult result) {
        if (result.getError() == null) {

            try {
                Intent returnIntent = new Intent(this, Edit_ResultImage.class);
                if (result.getUri() != null) {
                    try {
                        returnIntent.putExtra("URI", result.getUri());
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError o) {
                        o.printStackTrace();
                    } catch (StackOverflowError s) {
                        s.printStackTrace();
                    }
                } else {
                    try {
                        Bitmap croppedBitmap = null;
                        // For an OVAL shape the bitmap first goes through toOvalBitmap; every other
                        // shape uses it unchanged.
                        if (cropView.getCropShape() == CropImageView.CropShape.OVAL) {
                            try {
                                croppedBitmap = CropImage.toOvalBitmap(result.getBitmap());
                            } catch (Exception e) {
                                e.printStackTrace();
                            } catch (OutOfMemoryError o) {
                                o.printStackTrace();
                            } catch (StackOverflowError s) {
                                s.printStackTrace();
                            }
                        } else {
                            try {
                                croppedBitmap = result.getBitmap();
                            } catch (Exception e) {
                                e.printStackTrace();
                            } catch (OutOfMemoryError o) {
                                o.printStackTrace();
                            } catch (StackOverflowError s) {
                                s.printStackTrace();
                            }
                        }
                        // This is null if every attempt above threw; the failure is shown and the
                        // activity stays open, as for a failed crop.
                        if (croppedBitmap == null) {
                            Toast.makeText(Edit_CropActivity.this, "Image crop failed", Toast.LENGTH_LONG).show();
                            return;
                        }
                        Edit_ResultImage.lastBitmap = croppedBitmap;

                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError o) {
                        o.printStackTrace();
                    } catch (StackOverflowError s) {
                        s.printStackTrace();
                    }
                }

                // Reached even when the putExtra catch swallowed an error, so the success path
                // returns code 4 and closes whenever there is a crop to hand over.
                setResult(4, returnIntent);
                finish();
                return;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError o) {
                o.printStackTrace();
            } catch (StackOverflowError s) {
                s.printStackTrace();
            }
        }
        // Reached with a non-null getError(); the activity stays open so the user can try again.
        Log.e("AIC", "Failed to crop image", result.getError());
        Toast.makeText(Edit_CropActivity.this, "Image crop failed: " + result.getError()
                .getMessage(), Toast.LENGTH_LONG).show();
    }

    /**
     * URI-load callback; it only reports the outcome in a toast.
     */
    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
        if (error == null) {
            Toast.makeText(Edit_CropActivity.this, "Image load successful", Toast.LENGTH_SHORT)
                    .show();
        } else {
            Log.e("AIC", "Failed to load image by URI", error);
            Toast.makeText(Edit_CropActivity.this, "Image load failed: " + error.getMessage(), Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Writes the crop as a PNG; PNG is lossless and ignores the quality value of 100. A null or
     * recycled bitmap writes nothing, and a failed write registers nothing; both leave savedUri as
     * it was.
     */
    public void saveBitmap(Bitmap croppedBitmap) throws Throwable {
        if (croppedBitmap != null) {
            if (!croppedBitmap.isRecycled()) {
                try {

                    // The "Crop_Images" folder sits under the external storage root and is created
                    // on first use.
                    File folder = new File(Environment.getExternalStorageDirectory() + "/Crop_Images");

                    if (!folder.exists()) {
                        folder.mkdirs();
                    }

                    // Names take the form Image_crop_N.png with N from 0 to 999, e.g.
                    // Image_crop_427.png. A name already taken moves on to the next free number,
                    // so an earlier crop is kept; only with all 1000 taken is a file replaced.
                    Random generator = new Random();
                    int n = 1000;
                    n = generator.nextInt(n);
                    String fname = String.format("%s_%d.png", "Image_crop", n);
                    File file = new File(folder, fname);
                    for (int i = 0; file.exists() && i < 1000; i++) {
                        file = new File(folder, String.format("%s_%d.png", "Image_crop", ++n % 1000));
                    }
                    if (file.exists() && file.delete()) {
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // The inner catch covers a compress failure and the outer one a failure to
                    // open or close the stream; both leave the file unregistered and savedUri
                    // as it was.
                    FileOutputStream out = null;
                    try {
                        out = new FileOutputStream(file);
                        try {
                            croppedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        } finally {
                            out.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    // Reached only once the file is written, so savedUri points at it.
                    try {
                        ContentValues image = new ContentValues(3);
                        image.put(MediaStore.Images.Media.TITLE, "ImageCrop");
                        image.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                        image.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                        savedUri = Uri.fromFile(file.getAbsoluteFile());
                        getContentResolver()
                                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows a progress dialog, sleeps params[0] seconds off the UI thread, then posts a
     * CropAndFinishRunner. params[0] must be an integer string: "2" sleeps 2000 ms.
     */
    class SleepTask extends AsyncTask<String, String, String> {

        final Edit_CropActivity activity = Edit_CropActivity.this;
        private String resp;
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(Edit_CropActivity.this, "Please wait", "Image is getting processed");

        }

        @Override
        protected String doInBackground(String... params) {

            // onProgressUpdate is empty, so this text is never shown.
            publishProgress("Sleeping..."); // Calls onProgressUpdate()
            try {
                // A non-number throws NumberFormatException. Values above 2147483 seconds wrap
                // negative, and Thread.sleep then throws IllegalArgumentException. Both are
                // caught, there is no sleep, and resp holds the message.
                int time = Integer.parseInt(params[0]) * 1000;

                Thread.sleep(time);
                resp = "Slept for " + params[0] + " seconds";
            } catch (InterruptedException e) {
                e.printStackTrace();
                resp = e.getMessage();
            } catch (Exception e) {
                e.printStackTrace();
                resp = e.getMessage();
            }

            // Posted before doInBackground returns, so it is queued ahead of onPostExecute, which
            // dismisses the dialog.
            Edit_CropActivity.this.runOnUiThread(new CropAndFinishRunner(this));
            return resp;
        }

        @Override
        protected void onPostExecute(String result) {

            progressDialog.dismiss();

        }

        @Override
        protected void onProgressUpdate(String... text) {

        }
    }

}
