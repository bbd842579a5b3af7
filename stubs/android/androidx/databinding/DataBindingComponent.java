/*
 * What the data-binding compiler generates for an app that declares no binding adapters: an empty
 * DataBindingComponent, which the served data-binding runtime's DataBinderMapper names.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
