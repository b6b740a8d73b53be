/*
 * Opens a quote list for one of sixteen categories picked in a grid. A tap at position 0 to 15
 * copies that category's bundled XML asset into an InstantQuotesAsset folder on external storage.
 * It then starts Edit_LIstView with the category label, the tapped position and the copied file's
 * path as extras. The folder is created on each tap, before the position is examined, and any
 * other position starts nothing.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Maps a tapped grid position to a quote category and hands a fresh copy of its asset to the list
 * screen; its only state is the owning activity.
 */
class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Owning grid activity, used as the Intent's context, the asset source, the launcher of the
     * list screen and the holder of the requestQuotes code.
     */
    final Edit_CategoryGridView gridView;

    CategoryItemClickListener(Edit_CategoryGridView gridView) {
        this.gridView = gridView;
    }

    /**
     * The Intent is built before the switch so each case only adds extras to it; only position is
     * read, while parent, view and id are ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent i = new Intent(this.gridView, Edit_LIstView.class);
        // The leading slash still resolves under the storage root, giving
        // <root>/InstantQuotesAsset.
        File quotesFolder = new File(Environment.getExternalStorageDirectory(), "/InstantQuotesAsset");
        quotesFolder.getPath();
        // Creates the folder and any missing parents; the boolean result is ignored, so an
        // existing folder is fine and a failed create only shows up later as an IOException when
        // the file is opened for writing.
        quotesFolder.mkdirs();
        InputStream assetStream;
        // Each category copies its XML asset to external storage and opens the list with it
        switch (position) {
            // Each case runs the same steps in order: set the label, set the position, copy the
            // asset, launch. Only the label string and the asset file name change between cases.
            case 0:
                i.putExtra("stickerTextName", "Anniversary");
                // findIndex carries the raw grid position, so the list screen receives the same 0
                // to 15 value the switch matched on.
                i.putExtra("findIndex", position);
                try {
                    // Opens the bundled asset by its literal name; if no such asset exists, open
                    // throws an IOException and control jumps to the catch, skipping the copy.
                    assetStream = this.gridView.getAssets().open("aniversaryFile.xml");
                    // The buffer is sized from available(), the byte count the stream reports it
                    // can deliver without blocking, and a single read call is made into it.
                    byte[] assetBytes = new byte[assetStream.available()];
                    assetStream.read(assetBytes);
                    // The copy keeps the asset's own file name inside the quotes folder, and
                    // FileOutputStream truncates an existing file, so tapping the same category
                    // again replaces the earlier copy.
                    File quoteFile = new File(quotesFolder, "aniversaryFile.xml");
                    new FileOutputStream(quoteFile).write(assetBytes);
                    // String.valueOf on a File gives its path, for example
                    // <root>/InstantQuotesAsset/aniversaryFile.xml; this extra is set only after
                    // the write has completed without an exception.
                    i.putExtra("urlValue", String.valueOf(quoteFile));
                } catch (IOException e) {
                    // On any I/O failure the stack trace is printed and control continues to the
                    // launch below, so the list screen still starts, just without a urlValue
                    // extra.
                    e.printStackTrace();
                }
                // The result comes back to this grid activity under its requestQuotes code.
                this.gridView.startActivityForResult(i, this.gridView.requestQuotes);
                // Each case returns right after launching, so no case falls through into the next
                // one.
                return;
            // Tracing position 1: stickerTextName is Attitude, findIndex is 1 and urlValue ends in
            // /InstantQuotesAsset/attitudeFile.xml.
            case 1:
                i.putExtra("stickerTextName", "Attitude");
                i.putExtra("findIndex", position);
                try {
                    assetStream = this.gridView.getAssets().open("attitudeFile.xml");
                    byte[] assetBytes = new byte[assetStream.available()];
                    assetStream.read(assetBytes);
                    File quoteFile = new File(quotesFolder, "attitudeFile.xml");
                    new FileOutputStream(quoteFile).write(assetBytes);
                    i.putExtra("urlValue", String.valueOf(quoteFile));
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                this.gridView.startActivityForResult(i, this.gridView.requestQuotes);
                return;
            // Position 2 sends the label in lowercase, birthday, and reads the asset
            // birthFile.xml; the strings are passed through unchanged.
            case 2:
                i.putExtra("stickerTextName", "birthday");
                i.putExtra("findIndex", position);
                try {
                    assetStream = this.gridView.getAssets().open("birthFile.xml");
                    byte[] assetBytes = new byte[assetStream.available()];
                    assetStream.read(assetBytes);
                    File quoteFile = new File(quotesFolder, "birthFile.xml");
                    new FileOutputStream(quoteFile).write(assetBytes);
                    i.putExtra("urlValue", String.valueOf(quoteFile));
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
                this.gridView.startActivityForResult(i, this.gridView.requestQuotes);
                return;
            // From position 3 on, most assets take the category word as their file name, as
            // Dreams.xml does for Dreams; positions 10 and 12 are the ones whose names differ from
            // their labels.
            case 3:
                i.putExtra("stickerTextName", "Dreams");
                i.putExtra("findIndex", position);
                try {
                    assetStream = this.gridView.getAssets().open("Dreams.xml");
                    byte[] assetBytes = new byte[assetStream.available()];
                    assetStream.read(assetBytes);
                    File quoteFile = new File(quotesFolder, "Dreams.xml");
                    new FileOutputStream(quoteFile).write(assetBytes);
                    i.putExtra("urlValue", String.valueOf(quoteFile));
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
                // All sixteen categories launch with the same requestQuotes code, so the request
                // code by itself does not tell the grid activity which category the returning list
                // belonged to.
                this.gridView.startActivityForResult(i, this.gridView.requestQuotes);
                return;
            case 4:
                i.putExtra("stickerTextName", "Education");
                i.putExtra("findIndex", position);
                try {
                    assetStream = this.gridView.getAssets().open("Education.xml");
                    byte[] assetBytes = new byte[assetStream.available()];
                    assetStream.read(assetBytes);
                    File quoteFile = new File(quotesFolder, "Education.xml");
                    new FileOutputStream(quoteFile).write(assetBytes);
                    i.putExtra("urlValue", String.valueOf(quoteFile));
                } catch (IOException e5) {
                    e5.printStackTrace();
                }
                this.gridView.startActivityForResult(i, this.gridView.requestQuotes);
                return;
            case 5:
                i.putExtra("stickerTextName", "Friendship");
                i.putExtra("findIndex", position);
                try {
                    assetStream = this.gridView.getAssets().open("Friendship.xml");
                    byte[] assetBytes = new byte[assetStream.available()];
                    assetStream.read(assetBytes);
                    File quoteFile = new File(quotesFolder, "Friendship.xml");
                    new FileOutputStream(quoteFile).write(assetBytes);
                    i.putExtra("urlValue", String.valueOf(quoteFile));
                } catch (IOException e6) {
                    e6.printStackTrace();
                }
                this.gridView.startActivityForResult(i, this.gridView.requestQuotes);
                return;
            case 6:
                i.putExtra("stickerTextName", "Genius");
                i.putExtra("findIndex", position);
                try {
                    assetStream = this.gridView.getAssets().open("Genius.xml");
                    byte[] assetBytes = new byte[assetStream.available()];
                    assetStream.read(assetBytes);
                    File quoteFile = new File(quotesFolder, "Genius.xml");
                    new FileOutputStream(quoteFile).write(assetBytes);
                    i.putExtra("urlValue", String.valueOf(quoteFile));
                } catch (IOException e7) {
                    e7.printStackTrace();
                }
                this.gridView.startActivityForResult(i, this.gridView.requestQuotes);
                return;
            case 7:
                i.putExtra("stickerTextName", "Life");
                i.putExtra("findIndex", position);
                try {
                    assetStream = this.gridView.getAssets().open("Life.xml");
                    byte[] assetBytes = new byte[assetStream.available()];
                    assetStream.read(assetBytes);
                    File quoteFile = new File(quotesFolder, "Life.xml");
                    new FileOutputStream(quoteFile).write(assetBytes);
                    i.putExtra("urlValue", String.valueOf(quoteFile));
                } catch (IOException e8) {
                    e8.printStackTrace();
                }
                this.gridView.startActivityForResult(i, this.gridView.requestQuotes);
                return;
            // Position 8 follows the same pattern: label Love, findIndex 8, asset and copy both
            // named Love.xml.
            case 8:
                i.putExtra("stickerTextName", "Love");
                i.putExtra("findIndex", position);
                try {
                    assetStream = this.gridView.getAssets().open("Love.xml");
                    byte[] assetBytes = new byte[assetStream.available()];
                    assetStream.read(assetBytes);
                    File quoteFile = new File(quotesFolder, "Love.xml");
                    new FileOutputStream(quoteFile).write(assetBytes);
                    i.putExtra("urlValue", String.valueOf(quoteFile));
                } catch (IOException e9) {
                    e9.printStackTrace();
                }
                this.gridView.startActivityForResult(i, this.gridView.requestQuotes);
                return;
            case 9:
                i.putExtra("stickerTextName", "Man");
                i.putExtra("findIndex", position);
                try {
                    assetStream = this.gridView.getAssets().open("Man.xml");
                    byte[] assetBytes = new byte[assetStream.available()];
                    assetStream.read(assetBytes);
                    File quoteFile = new File(quotesFolder, "Man.xml");
                    new FileOutputStream(quoteFile).write(assetBytes);
                    i.putExtra("urlValue", String.valueOf(quoteFile));
                } catch (IOException e10) {
                    e10.printStackTrace();
                }
                this.gridView.startActivityForResult(i, this.gridView.requestQuotes);
                return;
            // The label Miss U contains a space and the asset name Missu.xml has none; the label
            // is never used to build the path, so the two need not match.
            case 10:
                i.putExtra("stickerTextName", "Miss U");
                i.putExtra("findIndex", position);
                try {
                    assetStream = this.gridView.getAssets().open("Missu.xml");
                    byte[] assetBytes = new byte[assetStream.available()];
                    assetStream.read(assetBytes);
                    File quoteFile = new File(quotesFolder, "Missu.xml");
                    new FileOutputStream(quoteFile).write(assetBytes);
                    i.putExtra("urlValue", String.valueOf(quoteFile));
                } catch (IOException e11) {
                    e11.printStackTrace();
                }
                this.gridView.startActivityForResult(i, this.gridView.requestQuotes);
                return;
            case 11:
                i.putExtra("stickerTextName", "Money");
                i.putExtra("findIndex", position);
                try {
                    assetStream = this.gridView.getAssets().open("Money.xml");
                    byte[] assetBytes = new byte[assetStream.available()];
                    assetStream.read(assetBytes);
                    File quoteFile = new File(quotesFolder, "Money.xml");
                    new FileOutputStream(quoteFile).write(assetBytes);
                    i.putExtra("urlValue", String.valueOf(quoteFile));
                } catch (IOException e12) {
                    e12.printStackTrace();
                }
                this.gridView.startActivityForResult(i, this.gridView.requestQuotes);
                return;
            // Position 12 pairs the singular label Saying with the plural asset name Sayings.xml.
            case 12:
                i.putExtra("stickerTextName", "Saying");
                i.putExtra("findIndex", position);
                try {
                    assetStream = this.gridView.getAssets().open("Sayings.xml");
                    byte[] assetBytes = new byte[assetStream.available()];
                    assetStream.read(assetBytes);
                    File quoteFile = new File(quotesFolder, "Sayings.xml");
                    new FileOutputStream(quoteFile).write(assetBytes);
                    i.putExtra("urlValue", String.valueOf(quoteFile));
                } catch (IOException e13) {
                    e13.printStackTrace();
                }
                this.gridView.startActivityForResult(i, this.gridView.requestQuotes);
                return;
            case 13:
                i.putExtra("stickerTextName", "Success");
                i.putExtra("findIndex", position);
                try {
                    assetStream = this.gridView.getAssets().open("Success.xml");
                    byte[] assetBytes = new byte[assetStream.available()];
                    assetStream.read(assetBytes);
                    File quoteFile = new File(quotesFolder, "Success.xml");
                    new FileOutputStream(quoteFile).write(assetBytes);
                    i.putExtra("urlValue", String.valueOf(quoteFile));
                } catch (IOException e14) {
                    e14.printStackTrace();
                }
                this.gridView.startActivityForResult(i, this.gridView.requestQuotes);
                return;
            case 14:
                i.putExtra("stickerTextName", "Wisdom");
                i.putExtra("findIndex", position);
                try {
                    assetStream = this.gridView.getAssets().open("Wisdom.xml");
                    byte[] assetBytes = new byte[assetStream.available()];
                    assetStream.read(assetBytes);
                    File quoteFile = new File(quotesFolder, "Wisdom.xml");
                    new FileOutputStream(quoteFile).write(assetBytes);
                    i.putExtra("urlValue", String.valueOf(quoteFile));
                } catch (IOException e15) {
                    e15.printStackTrace();
                }
                this.gridView.startActivityForResult(i, this.gridView.requestQuotes);
                return;
            // Position 15 is the last mapped cell; a grid that shows more items sends any later
            // position to the default branch.
            case 15:
                i.putExtra("stickerTextName", "Woman");
                i.putExtra("findIndex", position);
                try {
                    assetStream = this.gridView.getAssets().open("Woman.xml");
                    byte[] assetBytes = new byte[assetStream.available()];
                    assetStream.read(assetBytes);
                    File quoteFile = new File(quotesFolder, "Woman.xml");
                    new FileOutputStream(quoteFile).write(assetBytes);
                    i.putExtra("urlValue", String.valueOf(quoteFile));
                } catch (IOException e16) {
                    e16.printStackTrace();
                }
                this.gridView.startActivityForResult(i, this.gridView.requestQuotes);
                return;
            // Any other position returns without starting anything, though the quotes folder has
            // already been created by this point.
            default:
                return;
        }
    }
}
