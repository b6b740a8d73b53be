/*
 * Holds no state or behaviour and has only a package-private no-argument constructor.
 */
package com.draronor.gownstylesphotosuit.editor;

class EmptyHolder {

    EmptyHolder() {
    }
}
