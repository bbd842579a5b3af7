/*
 * Stand-in under an obfuscated library name: the data-binding PropertyChangeRegistry (a = add,
 * f = remove, c = notifyCallbacks). Hands on to the served androidx.databinding.PropertyChangeRegistry.
 */
package androidx.databinding;

public class i_2 extends PropertyChangeRegistry {
    public void a(h_2.a callback) {
        add(callback);
    }

    public void f(h_2.a callback) {
        remove(callback);
    }

    public void c(Observable sender, int propertyId, Void unused) {
        notifyCallbacks(sender, propertyId, unused);
    }
}
