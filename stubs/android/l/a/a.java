/*
 * Stand-in under an obfuscated library name: the code calls Timber as l.a.a. This thin class hands each
 * call on to the served timber.log.Timber (a = d, b = e, c = i, d = e(Throwable), e = plant).
 */
package l.a;

import timber.log.Timber;

public final class a {
    private a() {
    }

    public static void a(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void b(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void c(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void d(Throwable t) {
        Timber.e(t);
    }

    public static void e(Timber.Tree tree) {
        Timber.plant(tree);
    }
}
