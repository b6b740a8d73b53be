/*
 * Click handler that tints rotateButton and clears the tint on the other tool buttons, then hides
 * the tool panels. It picks which stored URI becomes sourceUri from imageSource, and then calls
 * openFilter.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.graphics.Color;
import android.view.View;

class ResultImageFilterClickListener implements View.OnClickListener {

    final Edit_ResultImage resultImage;

    ResultImageFilterClickListener(Edit_ResultImage resultImage) {
        this.resultImage = resultImage;
    }

    @Override
    public void onClick(View view) {
        this.resultImage.rotateButton.setColorFilter(Color.parseColor("#6DE2D4"));
        // A transparent tint shows these buttons without a highlight.
        this.resultImage.filterButton.setColorFilter(Color.TRANSPARENT);
        this.resultImage.patternButton.setColorFilter(Color.TRANSPARENT);
        this.resultImage.settingsButton.setColorFilter(Color.TRANSPARENT);
        this.resultImage.cropButton.setColorFilter(Color.TRANSPARENT);
        this.resultImage.colorButton.setColorFilter(Color.TRANSPARENT);
        this.resultImage.stickerButton.setColorFilter(Color.TRANSPARENT);
        // The panels are hidden with INVISIBLE, which keeps their layout space.
        this.resultImage.blurLayout.setVisibility(View.INVISIBLE);
        this.resultImage.rotateLayout.setVisibility(View.INVISIBLE);
        this.resultImage.effectScroll.setVisibility(View.INVISIBLE);
        this.resultImage.patternScroll.setVisibility(View.INVISIBLE);
        this.resultImage.scaleLayout.setVisibility(View.INVISIBLE);
        // sourceUri is set before openFilter is called. For example, imageSource 2 makes sourceUri
        // the filteredUri. A value outside 0 to 5 matches no case and leaves sourceUri as it was.
        switch (this.resultImage.imageSource) {
            case 0:
                // Case 0 keeps the current sourceUri, because it assigns the field to itself.
                this.resultImage.sourceUri = this.resultImage.sourceUri;
                break;
            case 1:
                this.resultImage.sourceUri = this.resultImage.pickedUri;
                break;
            case 2:
                this.resultImage.sourceUri = this.resultImage.filteredUri;
                break;
            // Cases 3 and 4 both take cropUri.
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
        // openFilter runs after the panels are hidden and sourceUri is chosen.
        this.resultImage.openFilter();
    }
}
