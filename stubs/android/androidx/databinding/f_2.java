/*
 * Stand-in under an obfuscated library name: the app's DataBindingComponent as the binding classes
 * name it.
 */
package androidx.databinding;

public interface f_2 extends DataBindingComponent {
}
