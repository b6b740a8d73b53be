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
 * Opens Edit_LIstView for a tapped category. The category's XML asset is copied to external
 * storage, and the list receives the title, the grid position and the path of the copy.
 */
class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final Edit_CategoryGridView gridView;

    CategoryItemClickListener(Edit_CategoryGridView giftGridView) {
        this.gridView = giftGridView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent i = new Intent(this.gridView, Edit_LIstView.class);
        // The leading slash still resolves under the storage root, giving
        // <root>/InstantQuotesAsset. The local is named File; in new File(File, ...) the first
        // File is read as the type, and the argument is this directory.
        File File = new File(Environment.getExternalStorageDirectory(), "/InstantQuotesAsset");
        File.getPath();
        // mkdirs returns false when the folder already exists or cannot be made. The result is
        // ignored, so a failed creation shows up later as an IOException from FileOutputStream,
        // which each case catches.
        File.mkdirs();
        Edit_CategoryGridView categoryView;
        Edit_CategoryGridView categoryView2;
        Edit_CategoryGridView categoryView3;
        Edit_CategoryGridView categoryView4;
        Edit_CategoryGridView categoryView5;
        Edit_CategoryGridView categoryView6;
        Edit_CategoryGridView categoryView7;
        Edit_CategoryGridView categoryView8;
        Edit_CategoryGridView categoryView9;
        Edit_CategoryGridView categoryView10;
        Edit_CategoryGridView categoryView11;
        Edit_CategoryGridView categoryView12;
        Edit_CategoryGridView categoryView13;
        Edit_CategoryGridView categoryView14;
        Edit_CategoryGridView categoryView15;
        Edit_CategoryGridView categoryView16;
        int i2 = position;
        int i3 = i2;
        InputStream view16;
        // Each category copies its XML asset to external storage and opens the list with it
        switch (i3) {
            case 0:
                i.putExtra("stickerTextName", "Anniversary");
                // findIndex carries the raw grid position, so it always equals the case label.
                i.putExtra("findIndex", i2);
                try {
                    view16 = this.gridView.getAssets().open("aniversaryFile.xml");
                    // The buffer is sized by available() and filled by a single read call. The
                    // bytes written are exactly this buffer.
                    byte[] buffer15 = new byte[view16.available()];
                    view16.read(buffer15);
                    File xmlFile = new File(File, "aniversaryFile.xml");
                    // FileOutputStream truncates an existing copy, so each tap overwrites the file
                    // from the asset.
                    new FileOutputStream(xmlFile).write(buffer15);
                    // String.valueOf of a File is its path, for example
                    // <root>/InstantQuotesAsset/aniversaryFile.xml.
                    i.putExtra("urlValue", String.valueOf(xmlFile));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                categoryView = this.gridView;
                // The result is delivered back to this grid activity, tagged with its requestCode.
                categoryView.startActivityForResult(i, categoryView.requestQuotes);
                // Every case returns here, so a tap starts at most one activity.
                return;
            case 1:
                i.putExtra("stickerTextName", "Attitude");
                i.putExtra("findIndex", i2);
                try {
                    view16 = this.gridView.getAssets().open("attitudeFile.xml");
                    byte[] buffer16 = new byte[view16.available()];
                    view16.read(buffer16);
                    File xmlFile2 = new File(File, "attitudeFile.xml");
                    new FileOutputStream(xmlFile2).write(buffer16);
                    i.putExtra("urlValue", String.valueOf(xmlFile2));
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                categoryView2 = this.gridView;
                categoryView2.startActivityForResult(i, categoryView2.requestQuotes);
                return;
            case 2:
                i.putExtra("stickerTextName", "birthday");
                i.putExtra("findIndex", i2);
                try {
                    view16 = this.gridView.getAssets().open("birthFile.xml");
                    byte[] buffer17 = new byte[view16.available()];
                    view16.read(buffer17);
                    File xmlFile3 = new File(File, "birthFile.xml");
                    new FileOutputStream(xmlFile3).write(buffer17);
                    i.putExtra("urlValue", String.valueOf(xmlFile3));
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
                categoryView3 = this.gridView;
                categoryView3.startActivityForResult(i, categoryView3.requestQuotes);
                return;
            case 3:
                i.putExtra("stickerTextName", "Dreams");
                i.putExtra("findIndex", i2);
                try {
                    view16 = this.gridView.getAssets().open("Dreams.xml");
                    byte[] buffer18 = new byte[view16.available()];
                    view16.read(buffer18);
                    File xmlFile4 = new File(File, "Dreams.xml");
                    new FileOutputStream(xmlFile4).write(buffer18);
                    i.putExtra("urlValue", String.valueOf(xmlFile4));
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
                categoryView4 = this.gridView;
                categoryView4.startActivityForResult(i, categoryView4.requestQuotes);
                return;
            case 4:
                i.putExtra("stickerTextName", "Education");
                i.putExtra("findIndex", i2);
                try {
                    view16 = this.gridView.getAssets().open("Education.xml");
                    byte[] buffer19 = new byte[view16.available()];
                    view16.read(buffer19);
                    File xmlFile5 = new File(File, "Education.xml");
                    new FileOutputStream(xmlFile5).write(buffer19);
                    i.putExtra("urlValue", String.valueOf(xmlFile5));
                } catch (IOException e5) {
                    e5.printStackTrace();
                }
                categoryView5 = this.gridView;
                categoryView5.startActivityForResult(i, categoryView5.requestQuotes);
                return;
            case 5:
                i.putExtra("stickerTextName", "Friendship");
                i.putExtra("findIndex", i2);
                try {
                    view16 = this.gridView.getAssets().open("Friendship.xml");
                    byte[] buffer20 = new byte[view16.available()];
                    view16.read(buffer20);
                    File xmlFile6 = new File(File, "Friendship.xml");
                    new FileOutputStream(xmlFile6).write(buffer20);
                    i.putExtra("urlValue", String.valueOf(xmlFile6));
                } catch (IOException e6) {
                    e6.printStackTrace();
                }
                categoryView6 = this.gridView;
                categoryView6.startActivityForResult(i, categoryView6.requestQuotes);
                return;
            case 6:
                i.putExtra("stickerTextName", "Genius");
                i.putExtra("findIndex", i2);
                try {
                    view16 = this.gridView.getAssets().open("Genius.xml");
                    byte[] buffer21 = new byte[view16.available()];
                    view16.read(buffer21);
                    File xmlFile7 = new File(File, "Genius.xml");
                    new FileOutputStream(xmlFile7).write(buffer21);
                    i.putExtra("urlValue", String.valueOf(xmlFile7));
                } catch (IOException e7) {
                    e7.printStackTrace();
                }
                categoryView7 = this.gridView;
                categoryView7.startActivityForResult(i, categoryView7.requestQuotes);
                return;
            case 7:
                i.putExtra("stickerTextName", "Life");
                i.putExtra("findIndex", i2);
                try {
                    view16 = this.gridView.getAssets().open("Life.xml");
                    byte[] buffer22 = new byte[view16.available()];
                    view16.read(buffer22);
                    File xmlFile8 = new File(File, "Life.xml");
                    new FileOutputStream(xmlFile8).write(buffer22);
                    i.putExtra("urlValue", String.valueOf(xmlFile8));
                } catch (IOException e8) {
                    e8.printStackTrace();
                }
                categoryView8 = this.gridView;
                categoryView8.startActivityForResult(i, categoryView8.requestQuotes);
                return;
            case 8:
                i.putExtra("stickerTextName", "Love");
                i.putExtra("findIndex", i2);
                try {
                    view16 = this.gridView.getAssets().open("Love.xml");
                    byte[] buffer23 = new byte[view16.available()];
                    view16.read(buffer23);
                    File xmlFile9 = new File(File, "Love.xml");
                    new FileOutputStream(xmlFile9).write(buffer23);
                    i.putExtra("urlValue", String.valueOf(xmlFile9));
                } catch (IOException e9) {
                    e9.printStackTrace();
                }
                categoryView9 = this.gridView;
                categoryView9.startActivityForResult(i, categoryView9.requestQuotes);
                return;
            case 9:
                i.putExtra("stickerTextName", "Man");
                i.putExtra("findIndex", i2);
                try {
                    view16 = this.gridView.getAssets().open("Man.xml");
                    byte[] buffer24 = new byte[view16.available()];
                    view16.read(buffer24);
                    File xmlFile10 = new File(File, "Man.xml");
                    new FileOutputStream(xmlFile10).write(buffer24);
                    i.putExtra("urlValue", String.valueOf(xmlFile10));
                } catch (IOException e10) {
                    e10.printStackTrace();
                }
                categoryView10 = this.gridView;
                categoryView10.startActivityForResult(i, categoryView10.requestQuotes);
                return;
            case 10:
                // The title shown is "Miss U" while the asset is Missu.xml.
                i.putExtra("stickerTextName", "Miss U");
                i.putExtra("findIndex", i2);
                try {
                    view16 = this.gridView.getAssets().open("Missu.xml");
                    byte[] buffer25 = new byte[view16.available()];
                    view16.read(buffer25);
                    File xmlFile11 = new File(File, "Missu.xml");
                    new FileOutputStream(xmlFile11).write(buffer25);
                    i.putExtra("urlValue", String.valueOf(xmlFile11));
                } catch (IOException e11) {
                    e11.printStackTrace();
                }
                categoryView11 = this.gridView;
                categoryView11.startActivityForResult(i, categoryView11.requestQuotes);
                return;
            case 11:
                i.putExtra("stickerTextName", "Money");
                i.putExtra("findIndex", i2);
                try {
                    view16 = this.gridView.getAssets().open("Money.xml");
                    byte[] buffer26 = new byte[view16.available()];
                    view16.read(buffer26);
                    File xmlFile12 = new File(File, "Money.xml");
                    new FileOutputStream(xmlFile12).write(buffer26);
                    i.putExtra("urlValue", String.valueOf(xmlFile12));
                } catch (IOException e12) {
                    e12.printStackTrace();
                }
                categoryView12 = this.gridView;
                categoryView12.startActivityForResult(i, categoryView12.requestQuotes);
                return;
            case 12:
                // The title is "Saying" while the asset is Sayings.xml.
                i.putExtra("stickerTextName", "Saying");
                i.putExtra("findIndex", i2);
                try {
                    view16 = this.gridView.getAssets().open("Sayings.xml");
                    byte[] buffer27 = new byte[view16.available()];
                    view16.read(buffer27);
                    File xmlFile13 = new File(File, "Sayings.xml");
                    new FileOutputStream(xmlFile13).write(buffer27);
                    i.putExtra("urlValue", String.valueOf(xmlFile13));
                } catch (IOException e13) {
                    e13.printStackTrace();
                }
                categoryView13 = this.gridView;
                categoryView13.startActivityForResult(i, categoryView13.requestQuotes);
                return;
            case 13:
                i.putExtra("stickerTextName", "Success");
                i.putExtra("findIndex", i2);
                try {
                    view16 = this.gridView.getAssets().open("Success.xml");
                    byte[] buffer28 = new byte[view16.available()];
                    view16.read(buffer28);
                    File xmlFile14 = new File(File, "Success.xml");
                    new FileOutputStream(xmlFile14).write(buffer28);
                    i.putExtra("urlValue", String.valueOf(xmlFile14));
                } catch (IOException e14) {
                    e14.printStackTrace();
                }
                categoryView14 = this.gridView;
                categoryView14.startActivityForResult(i, categoryView14.requestQuotes);
                return;
            case 14:
                i.putExtra("stickerTextName", "Wisdom");
                i.putExtra("findIndex", i2);
                try {
                    view16 = this.gridView.getAssets().open("Wisdom.xml");
                    byte[] buffer29 = new byte[view16.available()];
                    view16.read(buffer29);
                    File xmlFile15 = new File(File, "Wisdom.xml");
                    new FileOutputStream(xmlFile15).write(buffer29);
                    i.putExtra("urlValue", String.valueOf(xmlFile15));
                } catch (IOException e15) {
                    e15.printStackTrace();
                }
                categoryView15 = this.gridView;
                categoryView15.startActivityForResult(i, categoryView15.requestQuotes);
                return;
            case 15:
                i.putExtra("stickerTextName", "Woman");
                i.putExtra("findIndex", i2);
                try {
                    view16 = this.gridView.getAssets().open("Woman.xml");
                    byte[] buffer30 = new byte[view16.available()];
                    view16.read(buffer30);
                    File xmlFile16 = new File(File, "Woman.xml");
                    new FileOutputStream(xmlFile16).write(buffer30);
                    i.putExtra("urlValue", String.valueOf(xmlFile16));
                } catch (IOException e16) {
                    e16.printStackTrace();
                }
                categoryView16 = this.gridView;
                categoryView16.startActivityForResult(i, categoryView16.requestQuotes);
                return;
            // Any other position, including a negative one, starts nothing. The folder has still
            // been created above.
            default:
                return;
        }
    }
}
