package com.normelix.HelloFinSurv.kyc.ui.createcustomer;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.normelix.HelloFinSurv.R;

import java.util.HashMap;

/** Navigation from the create-customer photo step to photo confirmation (as Safe Args generates it). */
public class CreateCustomerPhotoDirections {
    private CreateCustomerPhotoDirections() {
    }

    @NonNull
    public static ActionToPhotoConfirmation actionToPhotoConfirmation() {
        return new ActionToPhotoConfirmation();
    }

    public static class ActionToPhotoConfirmation implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionToPhotoConfirmation() {
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionToPhotoConfirmation setIsSelfie(boolean isSelfie) {
            this.arguments.put("isSelfie", isSelfie);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("isSelfie")) {
                __result.putBoolean("isSelfie", (boolean) arguments.get("isSelfie"));
            } else {
                __result.putBoolean("isSelfie", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_create_customer_photo_to_phot_confirmation_fragment;
        }

        public boolean getIsSelfie() {
            return arguments.containsKey("isSelfie") && (boolean) arguments.get("isSelfie");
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
            return getIsSelfie() == that.getIsSelfie() && getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getIsSelfie() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionToPhotoConfirmation(actionId=" + getActionId() + "){isSelfie=" + getIsSelfie() + "}";
        }
    }
}
