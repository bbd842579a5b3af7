package com.normelix.HelloFinSurv.util;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ErrorCodes {

    /**
     * Codes the server answers with when the session can't go on: the customer is not known or
     * not active any more, or this app version is no longer accepted. Both send the user back to
     * login (like every code from 9000 up).
     */
    public static final int INVALID_USER = 9001;
    public static final int INVALID_APP_VERSION = 9002;

    /**
     * Rereads and parses the asset on every call. If codes repeat, the last match wins. Returns
     * null when nothing matches or parsing fails.
     */
    @Nullable
    public static String getErrorMessage(int errorCode, Context context) {
        String errorMessage = null;
        try {
            JSONArray obj = new JSONArray(loadJSONFromAsset("errocodes.json", context));
            for(int i=0;i<obj.length();i++){
                JSONObject json_data = obj.getJSONObject(i);
                // getInt throws if an entry lacks ErrorCode. That ends the search, keeping only
                // earlier matches.
                if(errorCode == json_data.getInt("ErrorCode")){
                    errorMessage = json_data.getString("ErrorMessage");
                }
            }
        }

        catch (JSONException e) {
            e.printStackTrace();

        }
        return errorMessage;
    }

    @Nullable
    public static String loadJSONFromAsset(@Nullable String fileName, @Nullable Context context) {
        String json = null;
        // Any null input gives null without touching the assets.
        if (context == null || fileName == null || context.getAssets() == null) {
            return null;
        }
        try {
            InputStream is = context.getAssets().open(fileName);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            // StandardCharsets needs KitKat or later. Both branches decode the bytes as UTF-8.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                json = new String(buffer, StandardCharsets.UTF_8);
            } else {
                json = new String(buffer, Charset.forName("UTF-8"));
            }

        } catch (IOException ex) {
            ex.printStackTrace();


        }
        return json;
    }

}
