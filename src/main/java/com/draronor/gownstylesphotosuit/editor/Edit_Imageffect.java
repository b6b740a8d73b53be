/*
 * Runs a single screen for composing a picture. A background image goes at the bottom. It comes
 * from a bundled drawable, from a gallery pick that is scaled and cropped, or from an edit
 * screen's result. Text overlays (EditableTextView) and stickers (StickerView) are added above it
 * as children of parentLayout. Click handlers wired from the layout, and listener objects set in
 * onCreate, change the current editableText or add children. Sharing and the quote categories
 * rotate shared ad counters in AdConfig before starting the next screen, and results come back
 * through onActivityResult. Saving draws parentLayout into a bitmap, writes it as a PNG and
 * records its uri in shareUri for the share screen.
 */
package com.draronor.gownstylesphotosuit.editor;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.draronor.gownstylesphotosuit.editor.Ads.activity.FullScreenAdBasic;
import com.draronor.gownstylesphotosuit.editor.Ads.activity.FullScreenAdGradient;
import com.draronor.gownstylesphotosuit.editor.Ads.activity.FullScreenAdRoundRect;
import com.draronor.gownstylesphotosuit.editor.Ads.adsconfig.AdConfig;
import com.draronor.gownstylesphotosuit.editor.sticker.StickerInfo;
import com.draronor.gownstylesphotosuit.editor.sticker.StickerView;
import com.draronor.gownstylesphotosuit.vq1.util.ads.AdDataHolder;
import com.draronor.gownstylesphotosuit.vq1.util.network.NetworkUtil;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import callback.TouchCallback;

/**
 * Acts as the StickerView listener for every sticker it adds and as the TouchCallback whose
 * onTouchDown clears selection chrome when another view is touched.
 */
@SuppressLint("WrongConstant")
public class Edit_Imageffect extends AppCompatActivity
  implements StickerView.StickerListener, TouchCallback
{
  /**
   * Request code for the edit result. Edit_ShareActivity is also started with request code 2, so
   * its results reach the requestEditImage branch of onActivityResult.
   */
  private static int requestEditImage = 2;
  /**
   * Request code for the gallery pick started by the back0 background button. A RESULT_OK answer
   * leads on to the crop screen.
   */
  private static int requestPickImage = 1;
  /**
   * Static, so code outside the activity can read it without an instance. Each onCreate overwrites
   * it with the newest activity's view.
   */
  public static  HorizontalScrollView backImageScroll;
  public static  HorizontalScrollView stickerScroll;
  public static  HorizontalScrollView patternScroll;
  /**
   * Last view passed to onTouchDown. A second touch on the same view skips the hide pass.
   */
  private View touchedView;
  /**
   * The text overlay that the formatting handlers act on. applycolor checks it for null; the font,
   * shade, shadow and format handlers use it directly, so they expect an overlay to exist. A
   * returned quote replaces it in onActivityResult.
   */
  public EditableTextView editableText;
  RelativeLayout addTextTabLayout;
  RelativeLayout quotesTabLayout;
  RelativeLayout frameTabLayout;
  RelativeLayout stickersTabLayout;
  RelativeLayout effectTabLayout;
  RelativeLayout saveTabLayout;
  /**
   * Uri of the last crop result, stored together with backgroundIndex 0.
   */
  Uri croppedUri;
  ImageView bottomImage;
  /**
   * Uri of the last image returned by the edit screen, stored together with backgroundIndex 21.
   */
  Uri lastEditUri;
  /**
   * Holds the last screenshot taken for sharing. onDestroy recycles it.
   */
  Bitmap shareBitmap;
  /**
   * File uri of the last PNG written by saveBitmapToGallery. When a save fails early, that method
   * returns this value unchanged, so it can still point to an earlier file, or be null before the
   * first save.
   */
  Uri shareUri;
  Context context;
  RelativeLayout parentLayout;
  public ArrayList<View> selectedViews;
  public ArrayList<View> layerViews;
  RelativeLayout textSizeSeekLayout;
  RelativeLayout shadowSeekLayout;
  int screenWidth;
  TextView addTextTab;
  TextView quotesTab;
  TextView newFrameAddTab;
  TextView stickersTab;
  TextView effectTab;
  TextView alignLabel;
  TextView colorLabel;
  TextView fontLabel;
  TextView sizeLabel;
  TextView shadowLabel;
  ImageButton stickersButton;
  ImageButton quotesButton;
  ImageButton frameButton;
  ImageButton saveButton;
  /**
   * Request code for Edit_CategoryGridView. onActivityResult reads a quote from a result that
   * carries code 11 and the "categoryData" extra.
   */
  int requestCategory = 10;

  ImageButton alignmentButton;
  ImageButton addTextButton;
  ImageButton changeColorButton;
  ImageButton fontChangeButton;
  ImageButton textSizeButton;
  ImageButton effectButton;
  ImageButton shadowButton;
  TextInputDialog textDialog;
  LinearLayout formatLayout;
  LinearLayout modifyTextLayout;
  HorizontalScrollView fontScroll;
  ImageButton leftAlignButton;
  ImageButton rightAlignButton;
  ImageButton centerAlignButton;
  ImageButton boldButton;
  ImageButton underlineButton;
  /**
   * Font chosen last in applyFonts, null until the first choice. The bold button in apply_format
   * compares the overlay's font against this exact instance.
   */
  Typeface selectedFont = null;
  /**
   * Set to true by the underline case in apply_format.
   */
  boolean underlined = false;
  SeekBar textSizeSeek;
  SeekBar shadowSeek;
  HorizontalScrollView colorScroll;
  HorizontalScrollView shadowColorScroll;
  int seekProgress = 10;
  /**
   * Passed as the first argument of every setTextShadow call in applyShadowColor, so each colour
   * pick keeps the current style.
   */
  int shadowStyle = 0;
  /**
   * Last shadow colour chosen in applyShadowColor.
   */
  int shadowColor;
  /**
   * Resource id of the sticker drawable chosen last in Applycolor.
   */
  int stickerResId;

  /**
   * Records the current background source: 0 for a gallery pick or crop, 1 to 27 for a bundled
   * drawable img_N, and 21 also after an edit result.
   */
  int backgroundIndex;

  /**
   * Read once in onCreate. onActivityResult compares it to pick whether a gallery image is
   * rescaled before cropping.
   */
  String manufacturer;
  /**
   * Bitmap decoded, and possibly downscaled, by loadScaledBitmap. It is kept after the save, and
   * each pick replaces it.
   */
  Bitmap decodedBitmap;

  /**
   * Uri parsed from the "Image" extra of an edit result.
   */
  Uri editedUri;

  /**
   * Calls setControlsVisible(false) and then setControlsVisible(true), so the view ends with
   * its controls shown.
   */
  void showEditControls(EditableTextView editTxtView) {

    // The guard covers only the hide call inside the try block.
    if(editTxtView != null) {
      try {
        editTxtView.setControlsVisible(false);
      }
      catch (Exception e){
        e.printStackTrace();
      }
      catch (OutOfMemoryError e){
        e.printStackTrace();
      }
      catch (StackOverflowError e){
        e.printStackTrace();
      }
    }

    editTxtView.setControlsVisible(true);
  }

  /**
   * Takes a screenshot and opens Edit_ShareActivity, sometimes showing an ad first. Which path
   * runs depends on network availability and the shared AdConfig.shareAdCounter, which this method
   * advances on each online call.
   */
  final void shareImage()
  {
    // Offline, no ad is tried; the bitmap is captured, saved and shared straight away (the else
    // branch at the end).
    if (NetworkUtil.isNetworkAvailable())
    {
      // Counter 0 always shows an interstitial. 1 shows it only if one is loaded. 2 shows one of
      // the in-house full-screen ads when adData exists. Any other value falls to default and
      // shares directly.
      int i = AdConfig.shareAdCounter;
      switch (i)
      {
        case 2:
          if (AdDataHolder.adData != null)
          {
            // fullScreenAdCounter rotates 1, 2, 3 to pick Basic, Gradient, then RoundRect. Case 3
            // (or any other value) resets it to 0, so the increment below brings it back to 1.
            if (AdConfig.fullScreenAdCounter == 1)
              startActivityForResult(new Intent(this, FullScreenAdBasic.class).putExtra("resultCode", 200), 200);
            else if (AdConfig.fullScreenAdCounter == 2)
              startActivityForResult(new Intent(this, FullScreenAdGradient.class).putExtra("resultCode", 200), 200);
            else
            {
              AdConfig.fullScreenAdCounter = 0;
              startActivityForResult(new Intent(this, FullScreenAdRoundRect.class).putExtra("resultCode", 200), 200);
            }
            AdConfig.fullScreenAdCounter = 1 + AdConfig.fullScreenAdCounter;
          }
          else
          {
            // Order matters here. saveBitmapToGallery sets shareUri, which is read two lines
            // later. If the capture returned null, the save returns the previous shareUri, which
            // is null before any save.
            shareBitmap = captureScreenshot();
            saveBitmapToGallery(shareBitmap);
            Intent i2 = new Intent(this, Edit_ShareActivity.class);
            // The share screen gets the bitmap through the static ImageUtils.tempBitmap and the
            // saved file through the uri extra.
            ImageUtils.tempBitmap = shareBitmap;
            i2.putExtra("imageToShare-uri", shareUri.toString());
            startActivityForResult(i2, 2);
          }
          break;
        case 0:
          // This case does not capture or share here; whatever follows the ad is left to
          // ImageffectAdListener.
          AdConfig.showInterstitial(new ImageffectAdListener(this));
          break;
        default:
          shareBitmap = captureScreenshot();
          saveBitmapToGallery(shareBitmap);
          Intent i3 = new Intent(this, Edit_ShareActivity.class);
          ImageUtils.tempBitmap = shareBitmap;
          i3.putExtra("imageToShare-uri", shareUri.toString());
          startActivityForResult(i3, 2);
          break;
        // Case order inside a switch does not affect matching, so case 1 still works after
        // default.
        case 1:
          if (AdConfig.interstitialAd.isAdLoaded()) {

            AdConfig.showInterstitial(new ImageffectInterstitialListener(this));
          }
          else
          {
            shareBitmap = captureScreenshot();
            saveBitmapToGallery(shareBitmap);
            Intent i1 = new Intent(this, Edit_ShareActivity.class);
            ImageUtils.tempBitmap = shareBitmap;
            i1.putExtra("imageToShare-uri", shareUri.toString());
            startActivityForResult(i1, 2);
          }
          break;

      }
      // The counter advances after every online call, whichever branch ran, so it cycles 0, 1, 2,
      // 0. For example 2 becomes 3, which is more than 2 and so resets to 0.
      int i2 = 1 + AdConfig.shareAdCounter;
      AdConfig.shareAdCounter = i2;
      if (i2 > 2)
      {
        AdConfig.shareAdCounter = 0;
      }
    }

    else
    {
      shareBitmap = captureScreenshot();
      saveBitmapToGallery(shareBitmap);
      Intent i = new Intent(this, Edit_ShareActivity.class);
      ImageUtils.tempBitmap = shareBitmap;
      i.putExtra("imageToShare-uri", shareUri.toString());
      startActivityForResult(i, 2);
    }
  }

  /**
   * Opens Edit_CategoryGridView for a quote, sometimes after an ad. AdConfig.categoryAdCounter
   * picks the path and advances on each online call, the same way shareImage rotates its own
   * counter.
   */
  final void openCategories() {

    if (NetworkUtil.isNetworkAvailable())
    {
      // 0 shows an interstitial, 1 shows one only if loaded, and 2 shows a StartApp ad in
      // AUTOMATIC mode. In those ad paths, reaching the grid is left to the passed listener.
      int i = AdConfig.categoryAdCounter;
      switch (i)
      {
        default:
          // Any counter value other than 0, 1 or 2 opens the grid directly with requestCategory.
          startActivityForResult(new Intent(getApplicationContext(), Edit_CategoryGridView.class), requestCategory);
          break;

        case 0:
          AdConfig.showInterstitial(new ImageffectGoogleAdToGridListener(this));
          break;

        case 1:
          if (AdConfig.interstitialAd.isAdLoaded())
            AdConfig.showInterstitial(new ImageffectAdToGridListener(this));
          else
            startActivityForResult(new Intent(getApplicationContext(), Edit_CategoryGridView.class), requestCategory);
          break;

        case 2:
          AdConfig.showStartAppAd(this, StartAppAd.AdMode.AUTOMATIC, new ImageffectStartAppListener(this));
          break;
      }
      // Same rotation as in shareImage: 0 to 1 to 2, then 3 resets to 0.
      int i1 = 1 + AdConfig.categoryAdCounter;
      AdConfig.categoryAdCounter = i1;
      if (i1 > 2)
      {
        AdConfig.categoryAdCounter = 0;
      }
    }
    else
    {
      startActivityForResult(new Intent(getApplicationContext(), Edit_CategoryGridView.class), requestCategory);
    }
  }

  /**
   * Layout click handler that adds a sticker. It maps button ids col1 to col38 to drawables st1 to
   * st38, remembers the choice in stickerResId and adds a new StickerView. An id outside the list
   * matches no case and does nothing.
   */
  public void Applycolor(View v)
  {

    switch(v.getId())
    {

      case R.id.col1:
        stickerResId = R.drawable.st1;
        addStickerResource(stickerResId);
        break;

      case R.id.col2:
        stickerResId = R.drawable.st2;
        addStickerResource(stickerResId);
        break;

      case R.id.col3:
        stickerResId = R.drawable.st3;

        addStickerResource(stickerResId);
        break;

      case R.id.col4:
        stickerResId = R.drawable.st4;

        addStickerResource(stickerResId);

        break;
      case R.id.col5:
        stickerResId = R.drawable.st5;

        addStickerResource(stickerResId);

        break;
      case R.id.col6:
        stickerResId = R.drawable.st6;

        addStickerResource(stickerResId);

        break;
      case R.id.col7:
        stickerResId = R.drawable.st7;

        addStickerResource(stickerResId);

        break;
      case R.id.col8:
        stickerResId = R.drawable.st8;

        addStickerResource(stickerResId);

        break;
      case R.id.col9:
        stickerResId = R.drawable.st9;

        addStickerResource(stickerResId);

        break;
      case R.id.col10:
        stickerResId = R.drawable.st10;

        addStickerResource(stickerResId);

        break;
      case R.id.col11:
        stickerResId = R.drawable.st11;

        addStickerResource(stickerResId);

        break;
      case R.id.col12:
        stickerResId = R.drawable.st12;

        addStickerResource(stickerResId);

        break;
      case R.id.col13:
        stickerResId = R.drawable.st13;

        addStickerResource(stickerResId);

        break;
      case R.id.col14:
        stickerResId = R.drawable.st14;

        addStickerResource(stickerResId);

        break;
      case R.id.col15:
        stickerResId = R.drawable.st15;

        addStickerResource(stickerResId);

        break;
      case R.id.col16:
        stickerResId = R.drawable.st16;

        addStickerResource(stickerResId);

        break;
      case R.id.col17:
        stickerResId = R.drawable.st17;

        addStickerResource(stickerResId);

        break;
      case R.id.col18:
        stickerResId = R.drawable.st18;

        addStickerResource(stickerResId);

        break;
      case R.id.col19:
        stickerResId = R.drawable.st19;

        addStickerResource(stickerResId);

        break;
      case R.id.col20:
        stickerResId = R.drawable.st20;

        addStickerResource(stickerResId);

        break;
      case R.id.col21:
        stickerResId = R.drawable.st21;

        addStickerResource(stickerResId);

        break;
      case R.id.col22:
        stickerResId = R.drawable.st22;

        addStickerResource(stickerResId);

        break;
      case R.id.col23:
        stickerResId = R.drawable.st23;

        addStickerResource(stickerResId);

        break;
      case R.id.col24:
        stickerResId = R.drawable.st24;

        addStickerResource(stickerResId);

        break;
      case R.id.col25:
        stickerResId = R.drawable.st25;

        addStickerResource(stickerResId);

        break;
      case R.id.col26:
        stickerResId = R.drawable.st26;


        addStickerResource(stickerResId);


        break;
      case R.id.col27:
        stickerResId = R.drawable.st27;

        addStickerResource(stickerResId);

        break;
      case R.id.col28:
        stickerResId = R.drawable.st28;

        addStickerResource(stickerResId);

        break;
      case R.id.col29:
        stickerResId = R.drawable.st29;

        addStickerResource(stickerResId);

        break;
      case R.id.col30:
        stickerResId = R.drawable.st30;

        addStickerResource(stickerResId);

        break;
      case R.id.col31:
        stickerResId = R.drawable.st31;

        addStickerResource(stickerResId);

        break;
      case R.id.col32:
        stickerResId = R.drawable.st32;

        addStickerResource(stickerResId);

        break;
      case R.id.col33:
        stickerResId = R.drawable.st33;

        addStickerResource(stickerResId);

        break;
      case R.id.col34:
        stickerResId = R.drawable.st34;


        addStickerResource(stickerResId);


        break;
      case R.id.col35:
        stickerResId = R.drawable.st35;

        addStickerResource(stickerResId);

        break;
      case R.id.col36:
        stickerResId = R.drawable.st36;

        addStickerResource(stickerResId);

        break;
      case R.id.col37:
        stickerResId = R.drawable.st37;

        addStickerResource(stickerResId);

        break;
      case R.id.col38:
        stickerResId = R.drawable.st38;

        addStickerResource(stickerResId);

        break;
    }


  }
  /**
   * Builds a 140 dp square sticker centred in parentLayout and adds it as the top child. Several
   * errors, including a missing resource or a null layout, are caught and printed, so a failed add
   * leaves no error for the caller.
   */
  public void addStickerResource(int id)
  {

    try
    {

      StickerInfo objComponentInfo = new StickerInfo();
      // Centring: half the parent size minus half the sticker size. If the parent is 1080 px wide
      // and dpToPx(70) gives 210, x is 540 - 210 = 330, and a 420 px sticker then spans 330 to
      // 750. The width division is done in int before the cast.
      objComponentInfo.setX((float) (parentLayout.getWidth() / 2 - ImageUtils.dpToPx(this, 70)));
      objComponentInfo.setY((float) (parentLayout.getHeight() / 2 - ImageUtils.dpToPx(this, 70)));
      objComponentInfo.setWidth(ImageUtils.dpToPx(this,140));
      objComponentInfo.setHeight(ImageUtils.dpToPx(this,140));
      objComponentInfo.setRotation(0.0F);
      objComponentInfo.setResId(id);
      // The "res" type is paired with setResId above, so the sticker is described by a drawable
      // id.
      objComponentInfo.setType("res");

      StickerView Stickerview = new StickerView(this);
      Stickerview.setComponentInfo(objComponentInfo);


      // A view added last draws above earlier children, so a new sticker covers existing text and
      // stickers.
      parentLayout.addView(Stickerview);
      // Sticker callbacks come back to onDelete and onItemChosen, which are empty here.
      Stickerview.setListener(this);
      // A new sticker starts with its border showing. hideAllBorders and captureScreenshot turn
      // borders off.
      Stickerview.setBorderVisibility(true);


    } catch (OutOfMemoryError e) {
      e.printStackTrace();
    } catch (ArrayIndexOutOfBoundsException e) {
      e.printStackTrace();
    }

    catch (ActivityNotFoundException e) {
      e.printStackTrace();
    }
    catch (Resources.NotFoundException e)
    {
      e.printStackTrace();
    }
    catch (NullPointerException e)
    {
      e.printStackTrace();
    }
    catch (StackOverflowError e)
    {
      e.printStackTrace();
    }
    catch (IllegalArgumentException e)
    {
      e.printStackTrace();
    }
  }


  /**
   * Layout click handler for the font buttons btn1 to btn19. Each click loads a new Typeface from
   * assets, keeps it in selectedFont and applies it to editableText with NORMAL style. The same
   * paths are used in onCreate to preview each font on its own button.
   */
  public void applyFonts(View v)
  {

    switch (v.getId())
    {
      case R.id.btn1:
        // The same instance goes to both selectedFont and setTextFont, so apply_format's reference
        // comparison for bold can match it.
        selectedFont = Typeface.createFromAsset(getAssets(), "fonts/AlexBrush-Regular-OTF.otf");
        editableText.setTextFont(selectedFont, Typeface.NORMAL);
        break;
      case R.id.btn2:
        selectedFont = Typeface.createFromAsset(getAssets(), "fonts/creepy.ttf");
        editableText.setTextFont(selectedFont, Typeface.NORMAL);
        break;
      case R.id.btn3:
        selectedFont = Typeface.createFromAsset(getAssets(), "fonts/exoblack.ttf");
        editableText.setTextFont(selectedFont, Typeface.NORMAL);
        break;
      case R.id.btn4:
        selectedFont = Typeface.createFromAsset(getAssets(), "fonts/font (9).otf");
        editableText.setTextFont(selectedFont, Typeface.NORMAL);
        break;
      case R.id.btn5:
        selectedFont = Typeface.createFromAsset(getAssets(), "fonts/font (10).ttf");
        editableText.setTextFont(selectedFont, Typeface.NORMAL);
        break;
      case R.id.btn6:
        selectedFont = Typeface.createFromAsset(getAssets(), "fonts/font (11).ttf");
        editableText.setTextFont(selectedFont, Typeface.NORMAL);
        break;
      case R.id.btn7:
        selectedFont = Typeface.createFromAsset(getAssets(), "fonts/font (17).ttf");
        editableText.setTextFont(selectedFont, Typeface.NORMAL);
        break;
      case R.id.btn8:
        selectedFont = Typeface.createFromAsset(getAssets(), "fonts/font (29).ttf");
        editableText.setTextFont(selectedFont, Typeface.NORMAL);
        break;
      case R.id.btn9:
        selectedFont = Typeface.createFromAsset(getAssets(), "fonts/font (33).TTF");
        editableText.setTextFont(selectedFont, Typeface.NORMAL);
        break;
      case R.id.btn10:
        selectedFont = Typeface.createFromAsset(getAssets(), "fonts/font (34).TTF");
        editableText.setTextFont(selectedFont, Typeface.NORMAL);
        break;
      case R.id.btn11:
        selectedFont = Typeface.createFromAsset(getAssets(), "fonts/font (35).ttf");
        editableText.setTextFont(selectedFont, Typeface.NORMAL);
        break;
      case R.id.btn12:
        selectedFont = Typeface.createFromAsset(getAssets(), "fonts/font (36).ttf");
        editableText.setTextFont(selectedFont, Typeface.NORMAL);
        break;
      case R.id.btn13:
        selectedFont = Typeface.createFromAsset(getAssets(), "fonts/font (37).ttf");
        editableText.setTextFont(selectedFont, Typeface.NORMAL);
        break;
      case R.id.btn14:
        selectedFont = Typeface.createFromAsset(getAssets(), "fonts/font (39).ttf");
        editableText.setTextFont(selectedFont, Typeface.NORMAL);
        break;
      case R.id.btn15:
        selectedFont = Typeface.createFromAsset(getAssets(), "fonts/LearningCurve_OT.otf");
        editableText.setTextFont(selectedFont, Typeface.NORMAL);
        break;
      case R.id.btn16:
        selectedFont = Typeface.createFromAsset(getAssets(), "fonts/Lumberjack_New_jane.otf");
        editableText.setTextFont(selectedFont, Typeface.NORMAL);
        break;
      case R.id.btn17:
        selectedFont = Typeface.createFromAsset(getAssets(), "fonts/Metropolis 1920.otf");
        editableText.setTextFont(selectedFont, Typeface.NORMAL);
        break;
      case R.id.btn18:
        selectedFont = Typeface.createFromAsset(getAssets(), "fonts/Monoton-Regular.ttf");
        editableText.setTextFont(selectedFont, Typeface.NORMAL);
        break;
      case R.id.btn19:
        selectedFont = Typeface.createFromAsset(getAssets(), "fonts/NEORD___.ttf");
        editableText.setTextFont(selectedFont, Typeface.NORMAL);
        break;
    }

  }

  /**
   * Layout click handler that decodes a bundled drawable for each pattern button and gives it to
   * editableText. Each click decodes a new bitmap.
   */
  public void applyShade(View v) {

    switch (v.getId())
    {
      case R.id.pattren1:
        editableText.setTextPattern(BitmapFactory.decodeResource(getResources(), R.drawable.img1));
        break;
      case R.id.pattren2:
        editableText.setTextPattern(BitmapFactory.decodeResource(getResources(), R.drawable.img2));
        break;
      case R.id.pattren3:
        editableText.setTextPattern(BitmapFactory.decodeResource(getResources(), R.drawable.img3));
        break;
      case R.id.pattren4:
        editableText.setTextPattern(BitmapFactory.decodeResource(getResources(), R.drawable.img4));
        break;
      case R.id.pattren5:
        editableText.setTextPattern(BitmapFactory.decodeResource(getResources(), R.drawable.img5));
        break;
      case R.id.pattren6:
        editableText.setTextPattern(BitmapFactory.decodeResource(getResources(), R.drawable.img6));
        break;
      case R.id.pattren7:
        editableText.setTextPattern(BitmapFactory.decodeResource(getResources(), R.drawable.img7));
        break;
      case R.id.pattren8:
        // From pattren8 on, the drawable number is one higher than the button number: pattren8
        // loads img9 and pattren19 loads img20. No button loads img8.
        editableText.setTextPattern(BitmapFactory.decodeResource(getResources(), R.drawable.img9));
        break;
      case R.id.pattren9:
        editableText.setTextPattern(BitmapFactory.decodeResource(getResources(), R.drawable.img10));
        break;
      case R.id.pattren10:
        editableText.setTextPattern(BitmapFactory.decodeResource(getResources(), R.drawable.img11));
        break;
      case R.id.pattren11:
        editableText.setTextPattern(BitmapFactory.decodeResource(getResources(), R.drawable.img12));
        break;
      case R.id.pattren12:
        editableText.setTextPattern(BitmapFactory.decodeResource(getResources(), R.drawable.img13));
        break;
      case R.id.pattren13:
        editableText.setTextPattern(BitmapFactory.decodeResource(getResources(), R.drawable.img14));
        break;
      case R.id.pattren14:
        editableText.setTextPattern(BitmapFactory.decodeResource(getResources(), R.drawable.img15));
        break;
      case R.id.pattren15:
        editableText.setTextPattern(BitmapFactory.decodeResource(getResources(), R.drawable.img16));
        break;
      case R.id.pattren16:
        editableText.setTextPattern(BitmapFactory.decodeResource(getResources(), R.drawable.img17));
        break;
      case R.id.pattren17:
        editableText.setTextPattern(BitmapFactory.decodeResource(getResources(), R.drawable.img18));
        break;
      case R.id.pattren18:
        editableText.setTextPattern(BitmapFactory.decodeResource(getResources(), R.drawable.img19));
        break;
      case R.id.pattren19:
        editableText.setTextPattern(BitmapFactory.decodeResource(getResources(), R.drawable.img20));
        break;
    }

  }

  /**
   * Layout click handler for the ten shadow colour buttons. It maps each id to a Color constant
   * and reapplies the shadow with the stored shadowStyle.
   */
  public void applyShadowColor(View v) {

    // Choosing a shadow colour hides the pattern strip.
    patternScroll.setVisibility(View.INVISIBLE);
    int id = v.getId();

    switch (id)
    {

      // The shadow keeps the current shadowStyle and a fixed offset of -2, -2.
      case R.id.shadow_color1:
        shadowColor = Color.GREEN;
        editableText.setTextShadow(shadowStyle, -2.0F, -2.0F, shadowColor);
        break;
      case R.id.shadow_color2:
        shadowColor = Color.BLUE;
        editableText.setTextShadow(shadowStyle, -2.0F, -2.0F, shadowColor);
        break;
      case R.id.shadow_color3:
        shadowColor = Color.CYAN;
        editableText.setTextShadow(shadowStyle, -2.0F, -2.0F, shadowColor);
        break;
      case R.id.shadow_color4:
        shadowColor = Color.BLACK;
        editableText.setTextShadow(shadowStyle, -2.0F, -2.0F, shadowColor);
        break;
      case R.id.shadow_color5:
        shadowColor = Color.YELLOW;
        editableText.setTextShadow(shadowStyle, -2.0F, -2.0F, shadowColor);
        break;
      case R.id.shadow_color6:
        shadowColor = Color.DKGRAY;
        editableText.setTextShadow(shadowStyle, -2.0F, -2.0F, shadowColor);
        break;
      case R.id.shadow_color7:
        shadowColor = Color.GRAY;
        editableText.setTextShadow(shadowStyle, -2.0F, -2.0F, shadowColor);
        break;
      case R.id.shadow_color8:
        shadowColor = Color.LTGRAY;
        editableText.setTextShadow(shadowStyle, -2.0F, -2.0F, shadowColor);
        break;
      case R.id.shadow_color9:
        shadowColor = Color.MAGENTA;
        editableText.setTextShadow(shadowStyle, -2.0F, -2.0F, shadowColor);
        break;
      case R.id.shadow_color10:
        shadowColor = Color.RED;
        editableText.setTextShadow(shadowStyle, -2.0F, -2.0F,shadowColor);
        break;
    }

  }

  /**
   * Layout click handler for the alignment, bold and underline buttons, which acts on
   * editableText. The same ids also get listener objects in onCreate (RightAlignClickListener and
   * the rest).
   */
  public void apply_format(View v) {

    int id = v.getId();
    switch (id)
    {

      case R.id.center_align:
        editableText.setText_Allignment(Gravity.CENTER);
        break;
      case R.id.right_align:
        editableText.setText_Allignment(Gravity.RIGHT);
        break;
      case R.id.leftAlign:
        editableText.setText_Allignment(Gravity.LEFT);
        break;
      case R.id.bold:
        // Only the style differs between the branches; both pass selectedFont. If the overlay's
        // font is that exact instance, it is set again as BOLD, otherwise as NORMAL. With no font
        // chosen yet, selectedFont is null in both calls.
        if (editableText.getFontType() == selectedFont) {
          editableText.setTextFont(selectedFont, Typeface.BOLD);
        }
        else {
          editableText.setTextFont(selectedFont, Typeface.NORMAL);
        }

        break;
      case R.id.underline:
        editableText.underlineText();
        // UnderlineClickListener clears it again when it removes the underline.
        underlined = true;
        break;
    }

  }

  /**
   * Layout click handler for text colours. Unlike the other formatting handlers, it does nothing
   * when no text overlay exists. There is no color16 case, so that id, like any unknown id, only
   * clears the shade.
   */
  public void applycolor(View v) {

    if(editableText != null) {
      // clearShade runs before every colour case, including an id that matches no case.
      editableText.clearShade();

      int id = v.getId();

      switch (id){

        case R.id.color1_indian_red:
          // Color.argb with alpha 255 makes each colour fully opaque; parseColor with six hex
          // digits below also gives alpha 255.
          editableText.setTextColor(Color.argb(255, 176, 23, 31));
          break;
        case R.id.color2:
          editableText.setTextColor(Color.argb(255, 255, 255, 0));
          break;
        case R.id.color3:
          editableText.setTextColor(Color.argb(255, 255, 0, 0));
          break;
        case R.id.color4:
          editableText.setTextColor(Color.argb(255, 0, 255, 255));
          break;
        case R.id.color5:
          editableText.setTextColor(Color.argb(255, 0, 0, 255));
          break;
        case R.id.color6:
          editableText.setTextColor(Color.argb(255, 255, 0, 255));
          break;
        case R.id.color7:
          editableText.setTextColor(Color.argb(255, 142, 56, 142));
          break;
        case R.id.color8:
          editableText.setTextColor(Color.argb(255, 113, 113, 198));
          break;
        case R.id.color9:
          editableText.setTextColor(Color.argb(255, 142, 142, 56));
          break;
        case R.id.color10:
          editableText.setTextColor(Color.argb(255, 198, 113, 113));
          break;
        case R.id.color11:
          editableText.setTextColor(Color.argb(255, 255, 165, 0));
          break;
        case R.id.color12:
          editableText.setTextColor(Color.parseColor("#2e9f83"));
          break;
        case R.id.color13:
          editableText.setTextColor(Color.parseColor("#666633"));
          break;
        case R.id.color14:
          editableText.setTextColor(Color.parseColor("#ffcc66"));
          break;
        case R.id.color15:
          editableText.setTextColor(Color.parseColor("#006699"));
          break;
        case R.id.color17:
          editableText.setTextColor(Color.parseColor("#f58996"));
          break;
        case R.id.color18:
          editableText.setTextColor(Color.parseColor("#900c3e"));
          break;
        case R.id.color19:
          editableText.setTextColor(Color.parseColor("#FFFFFF"));
          break;
        case R.id.color20:
          editableText.setTextColor(Color.parseColor("#000000"));
          break;
      }
    }
  }

  /**
   * Asks the runtime to run pending finalizers and to collect garbage. Both are only requests, and
   * the runtime may defer them.
   */
  public void forceGc()
  {
    System.runFinalization();
    Runtime.getRuntime().gc();
    System.gc();
  }

  /**
   * Renders parentLayout into a new ARGB_8888 bitmap. It first turns off text controls and sticker
   * borders so they are not drawn into the image, and nothing here turns them back on. It returns
   * null if any step throws.
   */
  public Bitmap captureScreenshot()
  {
    Bitmap workingBitmap = null;
    try {
      // Looks the layout up again by the same id as the parentLayout field and hides that field
      // inside this method.
      RelativeLayout parentLayout = (RelativeLayout) findViewById(R.id.parentrootlayout);
      int childNumber = parentLayout.getChildCount();

      // Visits indexes 1 through the child count. Index 0 is not visited, and getChildAt past the
      // last child returns null, which fails both instanceof tests.
      for (int i = 1; i <= childNumber; i++) {
        try {
          View view = parentLayout.getChildAt(i);
          if (view instanceof EditableTextView) {
            try {
              ((EditableTextView) parentLayout.getChildAt(i)).setControlsVisible(false);
            }
            catch (Exception e) {
              e.printStackTrace();
            }
            catch (OutOfMemoryError e) {
              e.printStackTrace();
            }
            catch (StackOverflowError e) {
              e.printStackTrace();
            }
          } else if (view instanceof StickerView) {
            try {
              ((StickerView) parentLayout.getChildAt(i)).setBorderVisibility(false);
            }
            catch (Exception e) {
              e.printStackTrace();
            }

            catch (OutOfMemoryError e) {
              e.printStackTrace();
            }
            catch (StackOverflowError e) {
              e.printStackTrace();
            }

          }
        }
        catch (Exception e) {
          e.printStackTrace();
        }
        catch (OutOfMemoryError e) {
          e.printStackTrace();
        }
        catch (StackOverflowError e) {
          e.printStackTrace();
        }
      }

      // The bitmap uses the layout's measured size at 4 bytes per pixel, so 1080 x 1920 takes
      // about 8.3 MB. A zero size makes createBitmap throw IllegalArgumentException, which the
      // outer catch logs, and null is returned.
      workingBitmap = Bitmap.createBitmap(parentLayout.getMeasuredWidth(), parentLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

      Canvas c = new Canvas(workingBitmap);
      parentLayout.draw(c);

    }
    catch (Exception e) {
      Log.d("ScreenShotActivity", "Failed to capture screenshot because:" + e.getMessage());
    }
    return workingBitmap;


  }

  /**
   * Turns off the border of every StickerView child of parentLayout and leaves other children
   * alone. Each child is wrapped in its own try, so one failure does not stop the loop.
   */
  public void hideAllBorders()
  {
    int count = parentLayout.getChildCount();

    for (int i = 0; i < count; i++) {
      try {
        View view = parentLayout.getChildAt(i);
        if ((view instanceof StickerView)) {
          try {
            ((StickerView) view).setBorderVisibility(false);
          }
          catch (Exception e) {
            e.printStackTrace();
          }
          catch (OutOfMemoryError e) {
            e.printStackTrace();
          }
          catch (StackOverflowError e) {
            e.printStackTrace();
          }
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      catch (OutOfMemoryError e) {
        e.printStackTrace();
      }
      catch (StackOverflowError e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Only EditableTextView children are changed; each gets setControlsVisible(false).
   */
  public void hideAllControls()
  {
    // Walks every child from index 0, unlike captureScreenshot.
    int count = parentLayout.getChildCount();

    for (int i = 0; i < count; i++) {
      try {
        View view = parentLayout.getChildAt(i);

        if ((view instanceof EditableTextView)) {

          try {
            ((EditableTextView) view).setControlsVisible(false);
          }
          catch (Exception e) {
            e.printStackTrace();
          }
          catch (OutOfMemoryError e) {
            e.printStackTrace();
          }
          catch (StackOverflowError e) {
            e.printStackTrace();
          }
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      catch (OutOfMemoryError e) {
        e.printStackTrace();
      }
      catch (StackOverflowError e) {
        e.printStackTrace();
      }
    }
  }


  /**
   * Shows a text entry dialog bound to the current overlay. reopenTextDialog calls it again.
   */
  public void showTextDialog() {

    // Builds a new dialog on each call rather than reusing the textDialog field. It targets
    // whatever editableText is at that moment.
    TextInputDialog textDialog = new TextInputDialog(context);
    // Assigned before show(), so the dialog already has its target when it appears.
    textDialog.target = editableText;
    textDialog.show();
  }

    /**
     * Empty StickerView callbacks, so deleting or choosing a sticker changes no state in this
     * activity.
     */
    @Override
    public void onDelete()
    {

    }

    @Override
    public void onItemChosen(View view, String labelText)
    {

    }


  /**
   * Handles results from four sources: the quote grid (requestCategory), the gallery pick, the
   * crop screen, and the edit or share screen. Code 200 from the ad screens is handled too. Every
   * branch catches its own exceptions and errors, so a bad result is printed and ignored.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);

    // Only result code 11 counts as a chosen quote. A null data intent throws at getStringExtra
    // and is caught.
    if ((requestCode == requestCategory) && (resultCode == 11)) {
      try {
        String quote = data.getStringExtra("categoryData");
        // Each quote makes a new overlay that becomes editableText, so later formatting acts on
        // the newest quote.
        editableText = new EditableTextView(getApplicationContext());
        editableText.setText(quote);
        editableText.setTextSize(24);
        editableText.setTextColor(Color.BLACK);
        editableText.setOperationListener(new EditTextOperationListener(this));

        // Added last, so the quote draws above the background and earlier overlays.
        parentLayout.addView(editableText);
        // The first call inside showEditControls is overridden by the second, so the new text ends
        // with its controls shown.
        showEditControls(editableText);

      }
      catch (Exception e) {
          e.printStackTrace();
      }
      catch (OutOfMemoryError e) {
          e.printStackTrace();
      }
      catch (StackOverflowError e) {
          e.printStackTrace();
      }
    }
    else if ((requestCode == requestPickImage)) {
      // A cancelled pick does nothing.
      if (resultCode == RESULT_OK) {
        try {
          Uri myUri = data.getData();
          // On devices whose manufacturer string differs from the one compared here, the picked
          // image is decoded, scaled and saved as a new PNG, and the crop uses that file's uri. If
          // opening the image fails, myUri stays the original pick.
          if (!manufacturer.equals("samsung")) {
            try {
              myUri = loadScaledBitmap(myUri);
            }
            catch (FileNotFoundException e) {
              e.printStackTrace();
            }
            catch (OutOfMemoryError e) {
              e.printStackTrace();
            }
            catch (StackOverflowError e) {
              e.printStackTrace();
            }
          }
          CropImage.ActivityBuilder activitybuilder = CropImage.activity(myUri);
          activitybuilder.setGuidelines(CropImageView.Guidelines.ON);
          activitybuilder.setScaleType(CropImageView.ScaleType.CENTER_INSIDE);
          // A fixed 600:600 ratio makes the crop square.
          activitybuilder.setAspectRatio(600, 600);
          activitybuilder.setFixAspectRatio(true);
          activitybuilder.start(this);
        }
        catch (Exception e) {
          e.printStackTrace();
        }
        catch (OutOfMemoryError e) {
          e.printStackTrace();
        }
        catch (StackOverflowError e) {
          e.printStackTrace();
        }
      }
    }

    // This is a separate if, not part of the chain above. The requestEditImage branch below
    // belongs to this chain.
    if ((requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)) {
      try {
        // getActivityResult reads the crop library's result from the data intent.
        CropImageView.CropResult result = CropImage.getActivityResult(data);
        if (resultCode == RESULT_OK) {

          try {

            Uri selectedImageUri = result.getUri();
            // Hides the status bar again after returning from the crop screen.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            // The cropped image replaces the background, and the index is reset to 0 to match a
            // gallery source.
            bottomImage.setImageURI(selectedImageUri);
            backgroundIndex = 0;
            croppedUri = selectedImageUri;
          }
          catch (Exception e) {
            e.printStackTrace();
          }
          catch (OutOfMemoryError e) {
            e.printStackTrace();
          }
          catch (StackOverflowError e) {
            e.printStackTrace();
          }
        }
        else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
          try {
            result.getError();
          }
          catch (Exception e) {
            e.printStackTrace();
          }
          catch (OutOfMemoryError e) {
            e.printStackTrace();
          }
          catch (StackOverflowError e) {
            e.printStackTrace();
          }
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      catch (OutOfMemoryError e) {
        e.printStackTrace();
      }
      catch (StackOverflowError e) {
        e.printStackTrace();
      }
    }

    else if ((requestCode == requestEditImage)) {

      if (resultCode == 2) {
        try {
          // The "Image" extra is parsed as a uri string. A missing extra gives null, Uri.parse
          // throws, and the catch leaves the background as it was.
          String outputFilePath = data.getStringExtra("Image");
          editedUri = Uri.parse(outputFilePath);
          bottomImage.setImageURI(editedUri);
          backgroundIndex = 21;
          lastEditUri = editedUri;
        }
        catch (Exception e) {
          e.printStackTrace();
        }
        catch (OutOfMemoryError e) {
          e.printStackTrace();
        }
        catch (StackOverflowError e) {
          e.printStackTrace();
        }

      }
    }

    // Checked apart from the chains above and for any result code. After an ad screen closes, the
    // screenshot, save and share steps from shareImage run here.
    if (requestCode == 200)
    {
      shareBitmap = captureScreenshot();
      saveBitmapToGallery(shareBitmap);
      Intent i = new Intent(this, Edit_ShareActivity.class);
      ImageUtils.tempBitmap = shareBitmap;
      i.putExtra("imageToShare-uri", shareUri.toString());
      startActivityForResult(i, 2);
    }

  }
  /**
   * Back asks for confirmation through confirmExit instead of finishing at once.
   */
  @Override
  public void onBackPressed()
  {
    confirmExit();
  }
  /**
   * Inflates the layout, makes the window fullscreen, looks up every control and attaches the
   * listener objects, each of which holds this activity. It also sizes parentLayout to the full
   * display and sets each font button's typeface to the font it applies.
   */
  @Override
  @SuppressLint("ClickableViewAccessibility")
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_imageffect);
    getSupportActionBar().hide();
    // The addFlags call below adds it on every API level anyway.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
    {
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    // Stored for the gallery-pick branch of onActivityResult; the println only logs it.
    manufacturer = android.os.Build.MANUFACTURER;
    System.out.println("manufacturer"+manufacturer);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

    System.gc();

    // Both lists start empty here.
    selectedViews = new ArrayList();
    layerViews = new ArrayList();

    addTextTabLayout = ((RelativeLayout)findViewById(R.id.icon1));
    quotesTabLayout = ((RelativeLayout)findViewById(R.id.icon2));
    frameTabLayout = ((RelativeLayout)findViewById(R.id.icon3));
    stickersTabLayout = ((RelativeLayout)findViewById(R.id.icon4));
    effectTabLayout = ((RelativeLayout)findViewById(R.id.icon5));
    saveTabLayout = ((RelativeLayout)findViewById(R.id.icon6));
    addTextTab = ((TextView)findViewById(R.id.addTextpart));
    quotesTab = ((TextView)findViewById(R.id.newStickerText));
    newFrameAddTab = ((TextView)findViewById(R.id.newFrameAdd));
    stickersTab = ((TextView)findViewById(R.id.stickers_text));
    effectTab = ((TextView)findViewById(R.id.effect_text));
    alignLabel = ((TextView)findViewById(R.id.text1));
    colorLabel = ((TextView)findViewById(R.id.text2));
    fontLabel = ((TextView)findViewById(R.id.text3));
    sizeLabel = ((TextView)findViewById(R.id.text4));
    shadowLabel = ((TextView)findViewById(R.id.text5));


    stickerScroll = ((HorizontalScrollView)findViewById(R.id.sticker_color));
    patternScroll = ((HorizontalScrollView) findViewById(R.id.PatternScroll));

    stickersButton = (ImageButton)findViewById(R.id.stickers);
    quotesButton = (ImageButton)findViewById(R.id.quotes_id);
    frameButton = (ImageButton)findViewById(R.id.frame_btn);
    saveButton = ((ImageButton)findViewById(R.id.save_image));
    modifyTextLayout = ((LinearLayout)findViewById(R.id.linear_modifytextButton));
    alignmentButton = (ImageButton)findViewById(R.id.font_alligment);
    changeColorButton = (ImageButton)findViewById(R.id.changeColor);
    fontChangeButton = (ImageButton)findViewById(R.id.font_changing);
    textSizeButton = (ImageButton)findViewById(R.id.seek_opacityId);
    shadowButton = (ImageButton)findViewById(R.id.shadow_btnID);
    bottomImage = (ImageView)findViewById(R.id.bottom_img);

    // Must be set before the TextInputDialog below. confirmExit and showTextDialog also build
    // their dialogs from this context.
    context = this;
    textDialog = new TextInputDialog(context);
    effectButton = ((ImageButton)findViewById(R.id.effect));
    textSizeSeek = ((SeekBar)findViewById(R.id.textOpacoty_seek));
    shadowSeek = ((SeekBar)findViewById(R.id.seek_shadowColor));
    colorScroll = ((HorizontalScrollView)findViewById(R.id.color_test));
    fontScroll = ((HorizontalScrollView)findViewById(R.id.font_test));
    shadowColorScroll = ((HorizontalScrollView)findViewById(R.id.shadow_color_test));
    formatLayout = ((LinearLayout)findViewById(R.id.format_allignment));
    addTextButton = ((ImageButton)findViewById(R.id.addText));
    backImageScroll = (HorizontalScrollView)findViewById(R.id.back_imgScroolView);
    textSizeSeekLayout = ((RelativeLayout)findViewById(R.id.relative_seekbar));
    shadowSeekLayout = ((RelativeLayout)findViewById(R.id.relative_seekbar1));



    DisplayMetrics display = getResources().getDisplayMetrics();
    int width = display.widthPixels;
    int height = display.heightPixels;

    saveButton.setOnClickListener(new SaveImageClickListener(this));
    frameButton.setOnClickListener(new FrameTabClickListener(this));
    screenWidth = width;

    // The layout gets the full display size in pixels, and captureScreenshot draws at the measured
    // size, so on a 1080 x 1920 display the saved image is about 1080 x 1920.
    parentLayout = ((RelativeLayout)findViewById(R.id.parentrootlayout));
    parentLayout.getLayoutParams().width = width;
    parentLayout.getLayoutParams().height = height;
    bottomImage.setOnClickListener(new DeselectClickListener(this));
    addTextButton.setOnClickListener(new TextOverlayButtonListener(this));
    stickersButton.setOnClickListener(new StickersTabClickListener(this));
    quotesButton.setOnClickListener(new QuotesTabClickListener(this));

    // Static reference to the newest activity instance; each onCreate replaces it.
    EditorApplication.instance = this;

    alignmentButton.setOnClickListener(new AlignmentTabClickListener(this));
    changeColorButton.setOnClickListener(new ColorTabClickListener(this));
    textSizeButton.setOnClickListener(new TextSizeTabClickListener(this));
    fontChangeButton.setOnClickListener(new FontChangeClickListener(this));
    shadowSeek.setOnSeekBarChangeListener(new ShadowSeekListener(this));
    textSizeSeek.setOnSeekBarChangeListener(new TextSizeSeekListener(this));
    shadowButton.setOnClickListener(new ShadowTabClickListener(this));

  //Allignmnt Buttons
    rightAlignButton=(ImageButton)findViewById(R.id.right_align);
    // These five ids are the same ones handled by apply_format, and here they also get their own
    // click listeners.
    leftAlignButton=(ImageButton)findViewById(R.id.leftAlign);
    centerAlignButton=(ImageButton)findViewById(R.id.center_align);
    boldButton=(ImageButton)findViewById(R.id.bold);
    underlineButton=(ImageButton)findViewById(R.id.underline);

    rightAlignButton.setOnClickListener(new RightAlignClickListener(this));
    leftAlignButton.setOnClickListener(new LeftAlignClickListener(this));
    centerAlignButton.setOnClickListener(new CenterAlignClickListener(this));
    boldButton.setOnClickListener(new BoldClickListener(this));
    underlineButton.setOnClickListener(new UnderlineClickListener(this));

//Applying Fonts to Buttons

    ((Button)findViewById(R.id.btn1)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/AlexBrush-Regular-OTF.otf"));
    ((Button)findViewById(R.id.btn2)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/creepy.ttf"));
    ((Button)findViewById(R.id.btn3)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/exoblack.ttf"));
    ((Button)findViewById(R.id.btn4)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font (9).otf"));
    ((Button)findViewById(R.id.btn5)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font (10).ttf"));
    ((Button)findViewById(R.id.btn6)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font (11).ttf"));
    ((Button)findViewById(R.id.btn7)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font (17).ttf"));
    ((Button)findViewById(R.id.btn8)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font (29).ttf"));
    ((Button)findViewById(R.id.btn9)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font (33).TTF"));
    ((Button)findViewById(R.id.btn10)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font (34).TTF"));
    ((Button)findViewById(R.id.btn11)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font (35).ttf"));
    ((Button)findViewById(R.id.btn12)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font (36).ttf"));
    ((Button)findViewById(R.id.btn13)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font (37).ttf"));
    ((Button)findViewById(R.id.btn14)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/font (39).ttf"));
    ((Button)findViewById(R.id.btn15)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/LearningCurve_OT.otf"));
    ((Button)findViewById(R.id.btn16)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Lumberjack_New_jane.otf"));
    ((Button)findViewById(R.id.btn17)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Metropolis 1920.otf"));
    ((Button)findViewById(R.id.btn18)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Monoton-Regular.ttf"));
    ((Button)findViewById(R.id.btn19)).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/NEORD___.ttf"));

  }

  /**
   * Releases the share bitmap and deletes the app cache before the activity is torn down. After a
   * share, ImageUtils.tempBitmap can refer to the same bitmap object, so that object is recycled
   * as well.
   */
  @Override
  protected void onDestroy()
  {
    Runtime.getRuntime().gc();
    if (shareBitmap != null)
    {
      shareBitmap.recycle();
      shareBitmap = null;
       }
       // Removes every file under the cache directory and the directory itself, through
       // deleteRecursively.
       clearAppCache(this);
    Runtime.getRuntime().runFinalization();
    Runtime.getRuntime().gc();
    super.onDestroy();
  }

  /**
   * On a touch down over a view other than the last one touched, turns off every sticker border
   * and every text control, then remembers that view. A repeat touch on the same view changes
   * nothing.
   */
  @Override
  public void onTouchDown(View view)
  {
    if (view != touchedView)
    {
      hideAllBorders();
      hideAllControls();
      touchedView = view;
    }
  }

  @Override
  public void onTouchUp(View view) {
  }

  public void reopenTextDialog() {

    showTextDialog();
  }

  /**
   * Asks before leaving. YES and NO go to ImageffectRestartDialogListener and
   * ImageffectDialogNoopListener.
   */
  public void confirmExit() {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);

    builder.setTitle("Do you want to exit");
    builder.setMessage("You will loose the current Process.\nDo You Want To Proceed..?");

    builder.setPositiveButton("YES", new ImageffectRestartDialogListener(this));
    builder.setNegativeButton("NO", new ImageffectDialogNoopListener(this));

    builder.show();
  }



  /**
   * Layout click handler for the background thumbnails. back0 opens the system gallery picker, and
   * the pick then goes on to scaling and cropping in onActivityResult. Every other known id sets
   * drawable img_N and backgroundIndex N; an unknown id does nothing.
   */
  public void setBackgroundImage(View view)
  {
    int i = view.getId();
    switch (i)
    {
      default:
        break;
      case R.id.back0:
        // The index is set to 0 before the pick returns, even if the user cancels it.
        backgroundIndex = 0;
        Intent i3 = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i3, requestPickImage);
        break;
      case R.id.back1:
        backgroundIndex = 1;
        bottomImage.setImageResource(R.drawable.img_1);
        break;
      case R.id.back10:
        backgroundIndex = 10;
        bottomImage.setImageResource(R.drawable.img_10);
        break;
      case R.id.back11:
        backgroundIndex = 11;
        bottomImage.setImageResource(R.drawable.img_11);
        break;
      case R.id.back13:
        backgroundIndex = 13;
        bottomImage.setImageResource(R.drawable.img_13);
        break;
      case R.id.back12:
        backgroundIndex = 12;
        bottomImage.setImageResource(R.drawable.img_12);
        break;
      case R.id.back14:
        backgroundIndex = 14;
        bottomImage.setImageResource(R.drawable.img_14);
        break;
      case R.id.back15:
        backgroundIndex = 15;
        bottomImage.setImageResource(R.drawable.img_15);
        break;
      case R.id.back16:
        backgroundIndex = 16;
        bottomImage.setImageResource(R.drawable.img_16);
        break;
      case R.id.back17:
        backgroundIndex = 17;
        bottomImage.setImageResource(R.drawable.img_17);
        break;
      case R.id.back18:
        backgroundIndex = 18;
        bottomImage.setImageResource(R.drawable.img_18);
        break;
      case R.id.back19:
        backgroundIndex = 19;
        bottomImage.setImageResource(R.drawable.img_19);
        break;
      case R.id.back2:
        backgroundIndex = 2;
        bottomImage.setImageResource(R.drawable.img_2);
        break;
      case R.id.back20:
        backgroundIndex = 20;
        bottomImage.setImageResource(R.drawable.img_20);
        break;
      case R.id.back21:
        backgroundIndex = 21;
        bottomImage.setImageResource(R.drawable.img_21);

        break;
      case R.id.back22:
        backgroundIndex = 22;
        bottomImage.setImageResource(R.drawable.img_22);
        break;
      case R.id.back23:
        backgroundIndex = 23;
        bottomImage.setImageResource(R.drawable.img_23);
        break;
      case R.id.back25:
        backgroundIndex = 25;
        bottomImage.setImageResource(R.drawable.img_25);
        break;
      case R.id.back24:
        backgroundIndex = 24;
        bottomImage.setImageResource(R.drawable.img_24);
        break;
      case R.id.back26:
        backgroundIndex = 26;
        bottomImage.setImageResource(R.drawable.img_26);
        break;
      case R.id.back27:
        backgroundIndex = 27;
        bottomImage.setImageResource(R.drawable.img_27);
        break;
      case R.id.back3:
        backgroundIndex = 3;
        bottomImage.setImageResource(R.drawable.img_3);
        break;
      case R.id.back4:
        backgroundIndex = 4;
        bottomImage.setImageResource(R.drawable.img_4);
        break;
      case R.id.back5:
        backgroundIndex = 5;
        bottomImage.setImageResource(R.drawable.img_5);
        break;
      case R.id.back6:
        backgroundIndex = 6;
        bottomImage.setImageResource(R.drawable.img_6);
        break;
      case R.id.back8:
        backgroundIndex = 8;
        bottomImage.setImageResource(R.drawable.img_8);
        break;
      case R.id.back7:
        backgroundIndex = 7;
        bottomImage.setImageResource(R.drawable.img_7);
        break;
      case R.id.back9:
        backgroundIndex = 9;
        bottomImage.setImageResource(R.drawable.img_9);
        break;
    }
  }

  /**
   * Writes the bitmap as a PNG in a folder on external storage, registers it with MediaStore and
   * returns its file uri, which is also stored in shareUri. Any failure before the file name
   * exists returns the previous shareUri unchanged.
   */
  public Uri saveBitmapToGallery(Bitmap bitmap)
  {
    // A null or recycled bitmap writes nothing and returns the last saved uri, which may be null.
    if ((bitmap == null) || (bitmap.isRecycled()))
    {
      return shareUri;
    }
    File destinationImage;
    try
    {
      // The folder name resource is appended to the storage root path as text; no separator is
      // added here.
      File destinationdirectory = new File(Environment.getExternalStorageDirectory() + getString(R.string.foldername));

      // mkdirs returns false when the folder already exists; the result is not checked.
      destinationdirectory.mkdirs();
      // The name holds the current time in milliseconds, for example "PhotoEffect_1700000000000.png",
      // so a later save does not land on an earlier file.
      String imageName = String.format("%s_%d.png", new Object[] { "PhotoEffect", Long.valueOf(System.currentTimeMillis()) });
      destinationImage = new File(destinationdirectory, imageName);
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      return shareUri;
    }
    catch (OutOfMemoryError error) {
      error.printStackTrace();
      return shareUri;
    }
    catch (StackOverflowError error) {
      error.printStackTrace();
      return shareUri;
    }
    FileOutputStream fos = null;
    try
    {
      fos = new FileOutputStream(destinationImage);
      // PNG is lossless, so the quality argument of 100 has no effect on the output.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
    }
    catch (Exception e)
    {
      // a failed write is ignored; the file is still registered below
    }
    catch (Throwable error)
    {
      error.printStackTrace();
    }
    finally
    {
      // The stream is closed in finally, so it closes even when compress throws.
      if (fos != null)
      {
        try
        {
          fos.close();
        }
        catch (Throwable exception)
        {
          exception.printStackTrace();
        }
      }
    }
    try
    {
      // Registering the title, mime type and file path with MediaStore makes the file visible to
      // gallery apps.
      ContentValues contentvalues = new ContentValues(3);
      contentvalues.put("title", getString(R.string.app_name));
      contentvalues.put("mime_type", "image/png");
      contentvalues.put("_data", destinationImage.getAbsolutePath());
      // shareUri is set before the insert, so it names the new file even if the insert throws.
      shareUri = Uri.fromFile(destinationImage.getAbsoluteFile());
      getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentvalues);
      return shareUri;
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    catch (OutOfMemoryError error) {
      error.printStackTrace();
    }
    catch (StackOverflowError error) {
      error.printStackTrace();
    }
    return shareUri;
  }

  /**
   * Decodes the image behind the uri in full, shrinks it in 0.8 steps until it fits within the
   * screen plus a 100 px margin, then saves it as a new PNG and returns that file's uri. Only
   * FileNotFoundException from opening the stream is passed to the caller.
   */
  public Uri loadScaledBitmap(Uri uri)
    throws FileNotFoundException
  {
    InputStream imageStream;
    try
    {
      imageStream = getContentResolver().openInputStream(uri);

    }

    catch (FileNotFoundException e)
    {
      e.printStackTrace();
      throw e;
    }


    // decodeStream returns null for data it cannot decode. getWidth then throws, and the caller's
    // outer catch ends the pick without starting the crop.
    decodedBitmap= BitmapFactory.decodeStream(imageStream);
    try {
      imageStream.close();
    }
    catch (IOException e) {
      e.printStackTrace();
    }

    int bw = decodedBitmap.getWidth();
    int bh = decodedBitmap.getHeight();
    DisplayMetrics display = this.getResources().getDisplayMetrics();
    int sw = display.widthPixels;
    int sh = display.heightPixels;

    // If either side is already smaller than the screen side plus 100, the image is saved at its
    // own size. For example, on a 1080 px wide screen a 1000 x 3000 image is kept as is, since
    // 1000 < 1180.
    if ((bw < (sw + 100)) || (bh < (sh +100))) // if image file is less than device resolution save to gallery
    {
      try {
        return saveBitmapToGallery(decodedBitmap);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      catch (OutOfMemoryError e) {
        e.printStackTrace();
      }
      catch (StackOverflowError e) {
        e.printStackTrace();
      }
    }

    // Portrait images shrink until the width is below screen width + 100. On a 1080 x 1920 screen,
    // 3000 x 4000 becomes 2400 x 3200, 1920 x 2560, 1536 x 2048, 1228 x 1638 and then 982 x 1310.
    // The int casts truncate at each step.
    if (bw < bh) {

      while (bw >= sw + 100) {

        bw = (int) ((double) bw * 0.8);
        bh = (int) ((double) bh * 0.8);
      }

      // If scaling or saving throws here, the error is printed and control falls through to the
      // height loop below with bw and bh already reduced.
      try {
        decodedBitmap = Bitmap.createScaledBitmap(decodedBitmap, bw, bh, false);
        return saveBitmapToGallery(decodedBitmap);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      catch (OutOfMemoryError e) {
        e.printStackTrace();
      }
      catch (StackOverflowError e) {
        e.printStackTrace();
      }
    }

    // Landscape and square images shrink until the height is below screen height + 100. On a 1080
    // x 1920 screen, 4000 x 3000 becomes 3200 x 2400 and then 2560 x 1920, where 1920 < 2020 stops
    // the loop.
    while ((bh >= sh + 100)) {

      bw = (int) ((double) bw * 0.8);
      bh = (int) ((double) bh * 0.8);
    }

    // The final scale and save are not wrapped in a try, so their exceptions reach the caller.
    decodedBitmap = Bitmap.createScaledBitmap(decodedBitmap, bw, bh, false);
    return saveBitmapToGallery(decodedBitmap);

  }

  // Deletes the app's cache directory; called when the activity is destroyed
  public static void clearAppCache(final Context context) {
    // Any exception from the delete is swallowed, so the caller cannot tell whether the cache was
    // removed.
    try {
      deleteRecursively(context.getCacheDir());
    }
    catch (Exception e) {
    }
  }

  /**
   * Deletes a file, or a directory depth first, and returns true only when the given path itself
   * is deleted. A null path, or one that is neither file nor directory, returns false.
   */
  public static boolean deleteRecursively(final File file) {
    if (file != null && file.isDirectory()) {
      try {
        // If list() returns null, the loop throws NullPointerException, the outer catch prints it,
        // and the method ends by returning false.
        for (final String child : file.list()) {
          try {
            // Stops at the first child that cannot be deleted and returns false, leaving the
            // remaining children and the directory in place.
            if (!deleteRecursively(new File(file, child))) {
              return false;
            }
          }
          catch (Exception e) {
            e.printStackTrace();
          }
          catch (OutOfMemoryError e) {
            e.printStackTrace();
          }
          catch (StackOverflowError e) {
            e.printStackTrace();
          }
        }
        // Runs only after every child is gone, since deleting a non-empty directory fails.
        return file.delete();
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      catch (OutOfMemoryError e) {
        e.printStackTrace();
      }
      catch (StackOverflowError e) {
        e.printStackTrace();
      }
    }
    else if (file != null && file.isFile()) {
      return file.delete();
    }
    return false;
  }

}
