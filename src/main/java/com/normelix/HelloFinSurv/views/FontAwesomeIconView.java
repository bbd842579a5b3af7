package com.normelix.HelloFinSurv.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose text is a FontAwesome glyph (e.g. "\uf095" for a phone), drawn with the
 * FontAwesome font from assets/fonts/fontawesome.ttf.
 */
public class FontAwesomeIconView extends AppCompatTextView {

    private static final String FONT_PATH = "fonts/fontawesome.ttf";
    private static Typeface fontAwesome;

    public FontAwesomeIconView(Context context) {
        super(context);
        init(context);
    }

    public FontAwesomeIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FontAwesomeIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /** The font is loaded once and shared; without it the glyph is drawn in the default font. */
    private void init(Context context) {
        if (fontAwesome == null) {
            try {
                fontAwesome = Typeface.createFromAsset(context.getAssets(), FONT_PATH);
            } catch (RuntimeException e) {
                return;
            }
        }
        setTypeface(fontAwesome);
    }
}
