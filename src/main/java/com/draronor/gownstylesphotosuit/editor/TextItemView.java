package com.draronor.gownstylesphotosuit.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text line that shows the item an AdLoader chose.
 */
public class TextItemView extends TextView {

    public TextItemView(Context context) {
        super(context);
    }

    public TextItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
