/*
 * Stand-in under an obfuscated library name: AndroidAnnotations' HasViews (T = internalFindViewById).
 * Extends the served org.androidannotations.api.view.HasViews.
 */
package k.a.a.b;

import android.view.View;

import org.androidannotations.api.view.HasViews;

public interface a extends HasViews {
    <T extends View> T T(int id);

    @Override
    default <T extends View> T internalFindViewById(int id) {
        return T(id);
    }
}
