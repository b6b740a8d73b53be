package com.draronor.gownstylesphotosuit.editor.Ads.rest.model;

/**
 * State kept for the life of the process.
 */
public class AdState {
    public static boolean updateDialogShown = false;
}
