package com.draronor.gownstylesphotosuit.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

/**
 * A text sticker: its text is the main view of the StickerView frame, which adds the border and
 * the drag, rotate, resize, delete and edit handles.
 */
public class EditableTextView extends StickerView {
    private TextView textView;
    private Typeface fontType;
    private int shadowColor;
    private int shadowWidth;

    public EditableTextView(Context context) {
        super(context);
    }

    // Called from the StickerView constructor, before the fields of this class are set.
    @Override
    protected View getMainView() {
        if (textView == null) {
            textView = new TextView(getContext());
        }
        return textView;
    }

    @Override
    public EditableTextView getCurrentTextView() {
        return this;
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public String getText() {
        return textView.getText().toString();
    }

    public void setTextSize(float size) {
        textView.setTextSize(size);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setTextFont(Typeface font, int style) {
        fontType = font;
        textView.setTypeface(font, style);
    }

    public Typeface getFontType() {
        return fontType;
    }

    // Fills the letters with the bitmap, repeated; setTextColor shows again after clearShade.
    public void setTextPattern(Bitmap pattern) {
        textView.getPaint().setShader(new BitmapShader(pattern, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        textView.invalidate();
    }

    public void clearShade() {
        textView.getPaint().setShader(null);
        textView.invalidate();
    }

    public void setTextShadow(float width, float dx, float dy, int color) {
        shadowWidth = (int) width;
        shadowColor = color;
        textView.setShadowLayer(width, dx, dy, color);
    }

    public void setTextShadow(int color, int width) {
        setTextShadow(width, -2.0f, -2.0f, color);
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public int getShadowWidth() {
        return shadowWidth;
    }

    // Takes android.view.Gravity values.
    public void setText_Allignment(int gravity) {
        textView.setGravity(gravity);
    }

    public void underlineText() {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public void removeUnderline() {
        textView.setPaintFlags(textView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
    }
}
