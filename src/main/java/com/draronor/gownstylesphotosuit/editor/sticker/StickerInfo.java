package com.draronor.gownstylesphotosuit.editor.sticker;

/**
 * Where and how a sticker is drawn: position and size in pixels, rotation in degrees, and the
 * image it shows ("res" type: a drawable resource id).
 */
public class StickerInfo {
    private float x;
    private float y;
    private int width;
    private int height;
    private float rotation;
    private int resId;
    private String type;

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
