/*
 * Input filter that rejects a whole inserted chunk if any of its characters is not an ASCII digit.
 * One instance is shared through the static field.
 */
package com.normelix.HelloFinSurv.fragment;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public final class DigitsOnlyFilter implements InputFilter {
    public static final DigitsOnlyFilter instance = new DigitsOnlyFilter();

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; ++i) {
            Pattern pattern = Pattern.compile("[1234567890]*");
            if (!pattern.matcher(String.valueOf(source.charAt(i))).matches()) {
                // An empty string drops the entire insertion, so pasting "12a" inserts nothing.
                // Deletions have an empty source range and are accepted.
                return "";
            }
        }
        // null accepts the input unchanged
        return null;
    }

    private DigitsOnlyFilter() {
    }
}
