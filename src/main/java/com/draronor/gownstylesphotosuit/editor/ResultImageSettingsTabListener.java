package com.draronor.gownstylesphotosuit.editor;

import android.graphics.Color;
import android.view.View;

class ResultImageSettingsTabListener implements View.OnClickListener {
    final Edit_ResultImage resultImage;

    ResultImageSettingsTabListener(Edit_ResultImage edit_ResultImage) {
        this.resultImage = edit_ResultImage;
    }

    @Override
    public void onClick(View view) {
        // The settings tab is tinted here and untinted again when the panel closes, so its tint
        // follows scaleLayout's visibility.
        this.resultImage.settingsButton.setColorFilter(Color.parseColor("#6DE2D4"));
        this.resultImage.filterButton.setColorFilter(0);
        this.resultImage.patternButton.setColorFilter(0);
        this.resultImage.colorButton.setColorFilter(0);
        this.resultImage.cropButton.setColorFilter(0);
        this.resultImage.rotateButton.setColorFilter(0);
        this.resultImage.stickerButton.setColorFilter(0);
        // 4 is INVISIBLE and 0 is VISIBLE.
        if (this.resultImage.scaleLayout.getVisibility() == 4) {
            try {
                this.resultImage.scaleLayout.setVisibility(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                this.resultImage.settingsButton.setColorFilter(0);
                this.resultImage.scaleLayout.setVisibility(4);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // These panels are always hidden. blurLayout is not touched here, unlike in the colour
        // tab.
        this.resultImage.patternScroll.setVisibility(4);
        this.resultImage.effectScroll.setVisibility(4);
        this.resultImage.rotateLayout.setVisibility(4);
    }
}
