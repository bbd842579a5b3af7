package com.normelix.HelloFinSurv.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.R;

/**
 * Shows a captured photo full size. Arguments: "fileName" (the image file's path), "photoIndex"
 * (the slot it belongs to) and "fromWhichStep". Closing it reports RESULT_OK to the target
 * fragment under its request code, with the same three values as extras.
 */
public class PhotoPreviewDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_photo_preview, container, false);
        ImageView image = view.findViewById(R.id.photo_preview_image);
        Bundle args = getArguments();
        String fileName = args != null ? args.getString("fileName") : null;
        if (fileName != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(fileName, options);
            options.inSampleSize = ImageUtils.calculateInSampleSize(options, 1024, 1024);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(fileName, options);
            if (bitmap != null) {
                image.setImageBitmap(bitmap);
            }
        }
        Button close = view.findViewById(R.id.photo_preview_close);
        close.setOnClickListener(v -> {
            Fragment target = getTargetFragment();
            if (target != null) {
                Intent result = new Intent();
                if (args != null) {
                    result.putExtra("fileName", fileName);
                    result.putExtra("photoIndex", args.getInt("photoIndex"));
                    result.putExtra("fromWhichStep", args.getInt("fromWhichStep"));
                }
                target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, result);
            }
            dismiss();
        });
        return view;
    }
}
