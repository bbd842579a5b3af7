package za.co.normelix.bank.utils;

/**
 * Wraps content that is meant to be consumed only once.
 */
public class Event<T> {
    private final T content;

    /**
     * Flips to true on the first getContentIfNotHandled call and is never reset.
     */
    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    /**
     * Returns the content and prevents its use again.
     */
    public final T getContentIfNotHandled() {
        // Every later call returns null, so null comes back here even when content itself was
        // null.
        if (hasBeenHandled) {
            return null;
        } else {
            hasBeenHandled = true;
            return content;
        }
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    public final T peekContent() {
        return content;
    }

    public final boolean getHasBeenHandled() {
        return hasBeenHandled;
    }

}
