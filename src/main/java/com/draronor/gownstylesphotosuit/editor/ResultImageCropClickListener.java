/*
 * Click handler that sends the current result image to Edit_CropActivity for cropping. With no
 * bottomImage it shows the exit dialog instead. Otherwise imageSource picks which stored Uri
 * becomes sourceUri, and its string form goes out as the image_Uri extra. The crop result comes
 * back to resultImage under the request code requestUri.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.content.Intent;
import android.view.View;

class ResultImageCropClickListener implements View.OnClickListener {
    final Edit_ResultImage resultImage;

    ResultImageCropClickListener(Edit_ResultImage resultImage) {
        this.resultImage = resultImage;
    }

    @Override
    public void onClick(View v) {
        if (this.resultImage.bottomImage == null) {
            this.resultImage.showExitDialog();
            return;
        }

        // Sources 3 and 4 both use cropUri, 0 keeps the current sourceUri, and any other value
        // also leaves it unchanged, so sourceUri must be non-null by the toString call below.
        switch (this.resultImage.imageSource) {
            case 0:
                this.resultImage.sourceUri = this.resultImage.sourceUri;
                break;
            case 1:
                this.resultImage.sourceUri = this.resultImage.pickedUri;
                break;
            case 2:
                this.resultImage.sourceUri = this.resultImage.filteredUri;
                break;
            case 3:
                this.resultImage.sourceUri = this.resultImage.cropUri;
                break;
            case 4:
                this.resultImage.sourceUri = this.resultImage.cropUri;
                break;
            case 5:
                this.resultImage.sourceUri = this.resultImage.originalUri;
                break;
        }
        Intent intent = new Intent(this.resultImage, Edit_CropActivity.class);
        intent.putExtra("image_Uri", this.resultImage.sourceUri.toString());
        this.resultImage.startActivityForResult(intent, this.resultImage.requestUri);
        this.resultImage.forceGc();
        this.resultImage.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
