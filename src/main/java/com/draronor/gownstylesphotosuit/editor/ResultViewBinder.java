/*
 * Fills each chosen item view by setting the item string as the text of a TextItemView.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.view.View;

class ResultViewBinder implements AdLoader.ItemChosenListener
{
    final Edit_ResultImage image;

    ResultViewBinder(Edit_ResultImage image){
        this.image = image;
    }

    @Override
    public void onItemChosen(View v, String item) {
        // v must be a TextItemView, or the cast throws ClassCastException.
        TextItemView label = (TextItemView) v;
        label.setText(item);

    }
}
