/*
 * Stand-in under an obfuscated library name: the data-binding Observable as the view models implement
 * it (a = addOnPropertyChangedCallback, b = removeOnPropertyChangedCallback, h_2.a =
 * OnPropertyChangedCallback). Extends the served androidx.databinding.Observable, so that a binding's
 * own callbacks reach a and b.
 */
package androidx.databinding;

public interface h_2 extends Observable {
    void a(a callback);

    void b(a callback);

    @Override
    default void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        a(callback instanceof a ? (a) callback : new Forward(callback));
    }

    @Override
    default void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        b(callback instanceof a ? (a) callback : new Forward(callback));
    }

    abstract class a extends OnPropertyChangedCallback {
    }

    /** Hands a runtime callback on; equal to any other Forward of the same callback, so removal finds it. */
    final class Forward extends a {
        private final OnPropertyChangedCallback target;

        Forward(OnPropertyChangedCallback target) {
            this.target = target;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            target.onPropertyChanged(sender, propertyId);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Forward && ((Forward) other).target == target;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(target);
        }
    }
}
