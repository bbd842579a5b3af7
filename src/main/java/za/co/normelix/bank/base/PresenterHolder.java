/*
 * Keeps one presenter in a protected field for subclasses to use.
 */
package za.co.normelix.bank.base;

public class PresenterHolder<V extends BasePresenter> {
    protected V presenter;

    public PresenterHolder(V presenter) {
        this.presenter = presenter;
    }
}
