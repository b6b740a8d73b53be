/*
 * Click handler that calls openShare and then deleteCacheFiles on the result screen, in that
 * order.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final Edit_ResultImage resultImage;

    SaveClickListener(Edit_ResultImage resultImage) {
        this.resultImage = resultImage;
    }

    public void onClick(View view) {
        this.resultImage.openShare();
        this.resultImage.deleteCacheFiles();
    }
}
