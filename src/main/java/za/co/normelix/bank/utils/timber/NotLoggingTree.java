/*
 * A Timber tree whose log method discards every message, so planting it outputs nothing.
 */
package za.co.normelix.bank.utils.timber;

import timber.log.Timber;

public class NotLoggingTree extends Timber.Tree {
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // Ignore all logs
    }
}
