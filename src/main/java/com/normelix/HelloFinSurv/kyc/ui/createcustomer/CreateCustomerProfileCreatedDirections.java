package com.normelix.HelloFinSurv.kyc.ui.createcustomer;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.normelix.HelloFinSurv.R;

/** Navigation from the profile-created step (as Safe Args generates it). */
public class CreateCustomerProfileCreatedDirections {
    private CreateCustomerProfileCreatedDirections() {
    }

    @NonNull
    public static NavDirections actionCreateCustomerProfileCreatedToCreateCustomerPhoto() {
        return new ActionOnlyNavDirections(R.id.action_createCustomerProfileCreated_to_createCustomerPhoto);
    }
}
