/*
 * Application subclass exposing one static Edit_Imageffect reference; nothing here assigns it.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.app.Application;

public class EditorApplication extends Application {
    public static Edit_Imageffect instance;
}
