/*
 * Extends the AndroidX FileProvider without adding or overriding any behaviour.
 */
package za.co.normelix.bank.utils;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
