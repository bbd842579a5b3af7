/*
 * Makes the photo-guide bottom sheet open fully expanded at the full display height once its
 * dialog is shown. PhotoInfoFragment installs it in onCreateDialog and passes itself, so the
 * display size can be read through the fragment's Activity.
 */
package com.normelix.HelloFinSurv.kyc.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

class BottomSheetShowListener implements DialogInterface.OnShowListener {

    final PhotoInfoFragment fragment;

    BottomSheetShowListener(PhotoInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        BottomSheetDialog bottDialog = (BottomSheetDialog) dialogInterface;
        // The sheet container is found by the material library's design_bottom_sheet id.
        FrameLayout bottomSheet = bottDialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            // State 3 is the library's expanded state. Skipping the collapsed state means a drag
            // down goes straight to hidden instead of stopping half way.
            BottomSheetBehavior.from(bottomSheet).setState(3);
            BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
            BottomSheetBehavior.from(bottomSheet).setHideable(true);
        }
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) this.fragment.getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        if (layoutParams != null) {
            layoutParams.height = height;
        }
        bottomSheet.setLayoutParams(layoutParams);
        // The expanded state is applied again after the sheet's height has been changed to the
        // full display height.
        behavior.setState(3);
    }
}
