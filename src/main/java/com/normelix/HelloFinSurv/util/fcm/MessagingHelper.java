/*
 * Static wrappers around FirebaseInstanceId: one reads the current token, and the other deletes
 * the instance ID and prints an IOException instead of throwing it.
 */
package com.normelix.HelloFinSurv.util.fcm;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

public class MessagingHelper {

    public static String getFirebaseInstanceID() {
        return FirebaseInstanceId.getInstance().getToken();
    }

    public static void deleteInstanceId() {
        try {
            FirebaseInstanceId.getInstance().deleteInstanceId();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
