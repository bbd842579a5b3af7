/*
 * Builds the navigation action from the create-customer flow to the photo confirmation screen,
 * carrying one optional boolean argument, isSelfie. A caller gets an instance from
 * actionToPhotoConfirmation, may call setIsSelfie, and hands it to navigation, which reads
 * getActionId and getArguments. Argument values sit in a map until getArguments copies them into a
 * new Bundle.
 */
package com.normelix.HelloFinSurv.kyc.ui.createcustomer;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.normelix.HelloFinSurv.R;

import java.util.HashMap;

public class CreateCustomerFragmentDirections {
    public static ActionToPhotoConfirmation actionToPhotoConfirmation() {
        return new ActionToPhotoConfirmation();
    }

    public static class ActionToPhotoConfirmation implements NavDirections {
        /**
         * Holds only arguments set explicitly; an absent key means setIsSelfie was never called on
         * this instance.
         */
        private final HashMap values = new HashMap();

        private ActionToPhotoConfirmation() {
        }

        public ActionToPhotoConfirmation setIsSelfie(boolean isSelfie) {
            values.put("isSelfie", isSelfie);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (values.containsKey("isSelfie")) {
                boolean isSelfie = (boolean) values.get("isSelfie");
                __result.putBoolean("isSelfie", isSelfie);
            } else {
                // An unset argument is still written, as false, so the receiving side always finds
                // the key in the Bundle.
                __result.putBoolean("isSelfie", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_create_customer_photo_to_phot_confirmation_fragment;
        }

        /**
         * Reads the map directly. Until setIsSelfie has been called, this returns false, the same
         * default that getArguments writes; equals, hashCode and toString all call this.
         */
        public boolean isSelfie() {
            if (!values.containsKey("isSelfie")) {
                return false;
            }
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
            ActionToPhotoConfirmation that = (ActionToPhotoConfirmation) object;
            // Two actions differ when only one had setIsSelfie called, even if that call passed
            // false and the other reports the default false.
            if (values.containsKey("isSelfie") != that.values.containsKey("isSelfie")) {
                return false;
            }
            if (isSelfie() != that.isSelfie()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Mixes fields with the multiplier 31: isSelfie true gives 31 * 1 + 1 = 32, then 32 *
            // 31 plus the action id.
            result = 31 * result + (isSelfie() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionCreateCustomerPhotoToPhotConfirmationFragment(actionId=" + getActionId() + "){"
                    + "isSelfie=" + isSelfie()
                    + "}";
        }
    }
}
