/*
 * Stand-in under an obfuscated library name: AndroidAnnotations' OnViewChangedListener
 * (K0 = onViewChanged). Extends the served org.androidannotations.api.view.OnViewChangedListener.
 */
package k.a.a.b;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;

public interface b extends OnViewChangedListener {
    void K0(a hasViews);

    @Override
    default void onViewChanged(HasViews hasViews) {
        K0((a) hasViews);
    }
}
