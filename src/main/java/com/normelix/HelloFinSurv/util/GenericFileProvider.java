/*
 * Subclasses FileProvider with no changes, so it inherits all of FileProvider's behaviour under
 * its own class name.
 */
package com.normelix.HelloFinSurv.util;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
