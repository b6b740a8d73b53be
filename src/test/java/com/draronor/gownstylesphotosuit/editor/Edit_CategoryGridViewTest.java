/*
 * Tests the quote category picker and the list it opens. The grid must show sixteen categories
 * named from the Category_type array. Tapping a category copies its XML asset to external storage
 * and starts Edit_LIstView for a result, passing the copy's path. The list must show the quotes of
 * the file's first category and return the one tapped. Every back and cancel button must finish
 * with RESULT_CANCELED.
 */
package com.draronor.gownstylesphotosuit.editor;

import static com.draronor.gownstylesphotosuit.editor.Edit_ResultImageTest.bitmapOf;
import static com.draronor.gownstylesphotosuit.editor.Edit_ResultImageTest.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class Edit_CategoryGridViewTest {
    Edit_CategoryGridView grid;
    GridView categories;

    @Before
    public void setUp() {
        grid = Robolectric.buildActivity(Edit_CategoryGridView.class).setup().get();
        idle();
        categories = grid.findViewById(R.id.Sticker_id);
    }

    /**
     * Reads a whole stream and closes it even when reading fails; it is used to compare the asset
     * and its copy byte for byte.
     */
    static byte[] read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    @Test
    public void showsSixteenCategoriesWithImageAndName() {
        String[] names = grid.getResources().getStringArray(R.array.Category_type);
        assertEquals(16, categories.getAdapter().getCount());
        // Position 8 is the known Love cell: its label must read Love and its image must match the
        // love drawable pixel for pixel through sameAs.
        View love = categories.getAdapter().getView(8, null, categories);
        assertEquals("Love", ((TextView) love.findViewById(R.id.stickername)).getText().toString());
        assertTrue(bitmapOf(love.findViewById(R.id.imageView))
                .sameAs(BitmapFactory.decodeResource(grid.getResources(), R.drawable.love)));
        // Every cell is built with a null convertView, so each label comes from a fresh binding
        // rather than a reused view.
        for (int i = 0; i < 16; i++) {
            View cell = categories.getAdapter().getView(i, null, categories);
            assertEquals(names[i], ((TextView) cell.findViewById(R.id.stickername)).getText().toString());
        }
    }

    @Test
    public void aCategoryCopiesItsQuotesAndListsItsFirstCategory() throws IOException {
        // Taps position 8, the Love category, without a view; only the position and id are passed.
        categories.performItemClick(null, 8, 8);
        ShadowActivity.IntentForResult started = shadowOf(grid).getNextStartedActivityForResult();
        assertEquals(Edit_LIstView.class.getName(), started.intent.getComponent().getClassName());
        // The picker must use request code 13 and pass the copy's path in urlValue; the copy sits
        // under InstantQuotesAsset, named after the category, with the asset's exact bytes.
        assertEquals(13, started.requestCode);
        File copy = new File(started.intent.getStringExtra("urlValue"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "InstantQuotesAsset/Love.xml"), copy);
        byte[] asset = read(grid.getAssets().open("Love.xml"));
        assertArrayEquals(asset, read(new FileInputStream(copy)));

        Edit_LIstView list = Robolectric.buildActivity(Edit_LIstView.class, started.intent).setup().get();
        assertEquals("Love", ((TextView) list.findViewById(R.id.getText)).getText().toString());
        ListView quotes = list.findViewById(R.id.alltextList);
        String xml = new String(asset, StandardCharsets.UTF_8);
        // Only the text before the first closing category tag is scanned, so the expected quotes
        // are those of the first category; the lazy group matches each text element separately
        // even when several share a line.
        Matcher text = Pattern.compile("<text>(.*?)</text>").matcher(xml.substring(0, xml.indexOf("</category>")));
        int count = 0;
        while (text.find()) {
            assertEquals(text.group(1), quotes.getItemAtPosition(count++));
        }
        // Equal counts show the list holds no extra quotes beyond those matched in order.
        assertEquals(count, quotes.getAdapter().getCount());

        // Picking the third quote must finish the list with result code 11 and return that quote
        // in the categoryData extra.
        quotes.performItemClick(null, 2, 2);
        assertTrue(list.isFinishing());
        assertEquals(11, shadowOf(list).getResultCode());
        assertEquals(quotes.getItemAtPosition(2), shadowOf(list).getResultIntent().getStringExtra("categoryData"));
    }

    @Test
    public void cancelBackAndCancelCloseWithoutAResult() {
        categories.performItemClick(null, 0, 0);
        Edit_LIstView list = Robolectric.buildActivity(Edit_LIstView.class, shadowOf(grid).getNextStartedActivity()).setup().get();
        // Cancelling the list must close it with no result intent at all.
        list.findViewById(R.id.cancelBack).performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(list).getResultCode());
        assertNull(shadowOf(list).getResultIntent());

        grid.findViewById(R.id.back).performClick();
        assertTrue(grid.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(grid).getResultCode());

        // A new grid is built because the first one is already finishing after its back button.
        Edit_CategoryGridView other = Robolectric.buildActivity(Edit_CategoryGridView.class).setup().get();
        other.findViewById(R.id.cancelBtn_id).performClick();
        assertTrue(other.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
    }
}
