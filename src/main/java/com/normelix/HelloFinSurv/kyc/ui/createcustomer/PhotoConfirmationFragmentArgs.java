/*
 * Reads the photo confirmation screen's isSelfie argument out of a navigation Bundle. fromBundle
 * is the class's only way to create an instance, and it always stores a value, defaulting to
 * false, so isSelfie, equals, hashCode and toString always find the key.
 */
package com.normelix.HelloFinSurv.kyc.ui.createcustomer;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PhotoConfirmationFragmentArgs implements NavArgs {
    private final HashMap values = new HashMap();

    private PhotoConfirmationFragmentArgs() {
    }

    public static PhotoConfirmationFragmentArgs fromBundle(Bundle bundle) {
        PhotoConfirmationFragmentArgs __outArgs = new PhotoConfirmationFragmentArgs();
        bundle.setClassLoader(PhotoConfirmationFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isSelfie")) {
            boolean isSelfie = bundle.getBoolean("isSelfie");
            __outArgs.values.put("isSelfie", isSelfie);
        } else {
            // Same default CreateCustomerFragmentDirections writes when setIsSelfie was not
            // called, so sender and receiver agree.
            __outArgs.values.put("isSelfie", false);
        }
        return __outArgs;
    }

    public boolean isSelfie() {
        // Relies on fromBundle having put the key; a missing key would make the unboxing throw.
        return (boolean) values.get("isSelfie");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PhotoConfirmationFragmentArgs that = (PhotoConfirmationFragmentArgs) object;
        // fromBundle sets the key on every instance, so this check always passes and only the
        // isSelfie values decide equality.
        if (values.containsKey("isSelfie") != that.values.containsKey("isSelfie")) {
            return false;
        }
        if (isSelfie() != that.isSelfie()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (isSelfie() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PhotoConfirmationFragmentArgs{"
                + "isSelfie=" + isSelfie()
                + "}";
    }
}
