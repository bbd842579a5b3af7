/*
 * Builds the list of interface languages a user may pick: English always, then each other language
 * only if the device can draw its label. isSupported decides this by drawing the label onto a
 * blank bitmap and checking whether any pixel changed. Instances come only from getLanguages,
 * which fills in the primary label, a secondary English name and a short prefix through the
 * setters.
 */
package com.normelix.HelloFinSurv.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.normelix.HelloFinSurv.CustomerApplication;

import java.util.ArrayList;

/** The class <code>Language</code> represents available supported languages */
public final class Language {

  /**
   * These labels are shown as primary; the escaped ones also serve as probe text for isSupported.
   */
  private static final String ENGLISH = "English";
  private static final String BANGLA = "\u09ac\u09be\u0982\u09b2\u09be";
  private static final String HINDI = "\u0939\u093f\u0902\u0926\u0940";
  private static final String URDU = "\u0627\u0631\u062f\u0648";

  private String primary;
  private String secondary;
  private String prefix;

  private Language() {}

  public String getPrimary() {
    return primary;
  }

  public String getSecondary() {
    return secondary;
  }

  public String getPrefix() {
    return prefix;
  }

  public void setPrimary(String primary) {
    this.primary = primary;
  }

  public void setSecondary(String secondary) {
    this.secondary = secondary;
  }

  public void setPrefix(String prefix) {
    this.prefix = prefix;
  }

  public static boolean isSupported(Context context, String language) {

    float density = context.getResources().getDisplayMetrics().density;

    // Create a bitmap and render text
    Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    Bitmap initialBitmap = Bitmap.createBitmap(200, 80, bitmapConfig);
    // The copy is taken before anything is drawn, so it keeps the blank state to compare against;
    // copying after drawText would make both bitmaps identical and always report unsupported.
    Bitmap immutableBmp = initialBitmap.copy(bitmapConfig, false);
    Canvas canvas = new Canvas(initialBitmap);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(Color.rgb(0x00, 0x00, 0x00));
    // Text size scales with screen density, so at density 2.0 it is 14 * 2.0 = 28 pixels; the cast
    // drops any fraction.
    paint.setTextSize((int) (14 * density));
    Rect bounds = new Rect();
    paint.getTextBounds(language, 0, language.length(), bounds);
    // Align horizontal centre
    int x = (initialBitmap.getWidth() - bounds.width()) / 2;
    // y is the text baseline, so adding half the text height centres it vertically; for a 60x20
    // bound, x = (200-60)/2 = 70 and y = (80+20)/2 = 50.
    int y = (initialBitmap.getHeight() + bounds.height()) / 2;
    canvas.drawText(language, x, y, paint);

    // Compare bitmap of drawn text with blank bitmap to see if rendered correctly
    boolean isSupported = !immutableBmp.sameAs(initialBitmap);
    immutableBmp.recycle();
    initialBitmap.recycle();
    return isSupported;
  }

  public static ArrayList<Language> getLanguages() {
    // Each call builds new instances and renders three probe bitmaps.
    ArrayList<Language> languages = new ArrayList<>();

    Language englishLang = new Language();
    englishLang.setPrimary(ENGLISH);
    englishLang.setSecondary("");
    englishLang.setPrefix("en");
    languages.add(englishLang);

    if (Language.isSupported(CustomerApplication.getInstance().getApplicationContext(), BANGLA)) {
      Language banglaLang = new Language();
      banglaLang.setPrimary(BANGLA);
      banglaLang.setSecondary("Bangla");
      banglaLang.setPrefix("bn");
      languages.add(banglaLang);
    }

    if (Language.isSupported(CustomerApplication.getInstance().getApplicationContext(), HINDI)) {
      Language hindiLanguage = new Language();
      hindiLanguage.setPrimary(HINDI);
      hindiLanguage.setSecondary("Hindi");
      hindiLanguage.setPrefix("hi");
      languages.add(hindiLanguage);
    }

    if (Language.isSupported(CustomerApplication.getInstance().getApplicationContext(), URDU)) {
      Language urduLanguage = new Language();
      urduLanguage.setPrimary(URDU);
      urduLanguage.setSecondary("Urdu");
      urduLanguage.setPrefix("ur");
      languages.add(urduLanguage);
    }

    return languages;
  }
}
