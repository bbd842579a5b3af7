/*
 * Stand-in under an obfuscated library name: AndroidAnnotations' OnViewChangedNotifier
 * (c = replaceNotifier, b = registerOnViewChangedListener, a = notifyViewChanged). Hands on to the
 * served org.androidannotations.api.view.OnViewChangedNotifier.
 */
package k.a.a.b;

import org.androidannotations.api.view.OnViewChangedNotifier;

public class c extends OnViewChangedNotifier {
    public static c c(c notifier) {
        OnViewChangedNotifier previous = replaceNotifier(notifier);
        return previous instanceof c ? (c) previous : null;
    }

    public static void b(b listener) {
        registerOnViewChangedListener(listener);
    }

    public void a(a hasViews) {
        notifyViewChanged(hasViews);
    }
}
