/*
 * Static helpers for the editor: one converts dp to pixels using the system display density, one
 * estimates a string's width in half and full character units, and one blurs a bitmap with
 * RenderScript's intrinsic blur. The two static Bitmap fields are neither read nor written by
 * these methods.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

@SuppressLint({"WrongConstant"}) public class ImageUtils {

   
    // Uses the system resources' density rather than the passed context's; for example, 10 dp at a
    // density of 2.75 gives 27.5, truncated to 27.
    public static int dpToPx(Context context, int dp) {
        context.getResources();
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    // ASCII characters count as half a unit, all others as a full unit
    public  static  long measureTextWidth(CharSequence str) {
        double totalWidth = 0;
        for (int index = 0; index < str.length(); index++) {
            try {
                char letter = str.charAt(index);
                // Codes 1 to 126 add 0.5, and code 0, 127 and everything above add 1.0, so "ab"
                // followed by one CJK character sums to 0.5 + 0.5 + 1.0 = 2.
                double width = (letter > 0 && letter < 127) ? 0.5 : 1.0;
                totalWidth += width;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError es) {
                es.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            }
        }
        return Math.round(totalWidth);
    }

    public static Bitmap tempBitmap;
    public static Bitmap cachedBitmap;

    @SuppressLint("NewApi")
    public static Bitmap blurBitmap(Bitmap bitmap, Context context, float radius) {


        final Bitmap inputBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);

        final Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);
        final RenderScript rs = RenderScript.create(context);
        final Allocation input = Allocation.createFromBitmap(rs, inputBitmap);
        final Allocation output = Allocation.createFromBitmap(rs, outputBitmap);
        // The intrinsic reads from input and writes into output, which is then copied into
        // outputBitmap; its radius must be above 0 and at most 25.
        final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, output.getElement());
        script.setRadius(radius);
        script.setInput(input);
        script.forEach(output);
        output.copyTo(outputBitmap);
        input.destroy();
        output.destroy();
        script.destroy();
        rs.destroy();
        return outputBitmap;

    }
}
