/*
 * Shows a two-step photo guide in a bottom sheet, in either selfie or ID-document mode, chosen by
 * the argument newInstance stores. onCreate reads the mode, and onViewCreated binds the layout's
 * views and renders the first step through updateContent. The Next button drives the rest: its
 * first tap clears firstStep and re-renders, and its second dismisses the sheet and notifies the
 * OnDismissListener if one was set. onCreateDialog supplies a BottomSheetDialog whose show
 * listener expands it to full height.
 */
package com.normelix.HelloFinSurv.kyc.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.normelix.HelloFinSurv.R;

public class PhotoInfoFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private TextView titleText;
    private TextView descriptionText;
    private LinearLayout photoContainer;
    private LinearLayout guideContainer;
    private Button nextButton;
    private RelativeLayout firstStepIndicator;
    private RelativeLayout secondStepIndicator;

    private ImageView photoImage;

    /**
     * True until the first Next tap. updateContent reads it together with selfieMode to pick one
     * of four screens, and onClick uses it to choose between advancing and dismissing.
     */
    private boolean firstStep = true;
    private boolean selfieMode = false;
    private static final String ARG_SELFIE_MODE = "selfie_mode";

    /**
     * Optional callback set through setDismissListener; onClick checks it for null before calling
     * it.
     */
    OnDismissListener dismissListener;

    public PhotoInfoFragment() {}

    /**
     * The mode is kept in the fragment arguments, so each instance keeps its own mode across
     * recreation.
     */
    public static PhotoInfoFragment newInstance(boolean selfie) {
        PhotoInfoFragment fragment = new PhotoInfoFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SELFIE_MODE, selfie);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Renders the current step from the two flags. Selfie mode shows the photo container in both
     * steps, with a different title, text and guide image. Document mode shows a guide image on
     * step one and swaps to the guide container on step two, leaving step one's title and text in
     * place. The views must already be bound by onViewCreated.
     */
    private void updateContent() {
        if (selfieMode) {
            if (firstStep) {
                titleText.setText("Take a photo of you and your ID Document");
                descriptionText.setText("Make sure that both your face and your ID is clearly in the same photo.");

                if (requireContext() != null) {
                    Glide.with(requireContext()).load(ContextCompat.getDrawable(requireContext(), R.drawable.guide_selfie_doc)).into(photoImage);
                }
            }

            else {
                titleText.setText("Make sure your face and document");
                descriptionText.setText("is clear and in focus and fits in the frame.");

                if (requireContext() != null) {
                    Glide.with(requireContext()).load(ContextCompat.getDrawable(requireContext(), R.drawable.guide_selfie_doc1)).into(photoImage);
                }

            }

            photoContainer.setVisibility(View.VISIBLE);
            guideContainer.setVisibility(View.GONE);
        }

        else {
            if (firstStep) {
                titleText.setText("Take a photo of ID Document");
                descriptionText.setText("Center your ID document, Make sure your details are clear and readable.");
                Glide.with(requireContext()).load(ContextCompat.getDrawable(requireContext(), R.drawable.guide_doc)).into(photoImage);

                photoContainer.setVisibility(View.VISIBLE);
                guideContainer.setVisibility(View.GONE);
            }

            else {
                photoContainer.setVisibility(View.GONE);
                guideContainer.setVisibility(View.VISIBLE);
            }
        }

        // Button text and both step indicators are refreshed on every call. Step one reads Next
        // with the first indicator filled, and step two reads Start with the second filled.
        nextButton.setOnClickListener(this);
        nextButton.setText(firstStep ? "Next" : "Start");

        firstStepIndicator.setBackground(firstStep ? ContextCompat.getDrawable(requireContext(), R.drawable.step_indicator) : ContextCompat.getDrawable(requireContext(), R.drawable.step_indicator_empty));
        secondStepIndicator.setBackground(!firstStep ? ContextCompat.getDrawable(requireContext(), R.drawable.step_indicator) : ContextCompat.getDrawable(requireContext(), R.drawable.step_indicator_empty));
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onClick(View view) {
        if ((getActivity() != null)) {
            // Only the Next button is handled, and clicks are ignored once the fragment has no
            // activity.
            switch (view.getId()) {

                case R.id.nextBtn:
                    if (firstStep) {
                        firstStep = false;
                        updateContent();
                    }

                    else {
                        // The listener is called after dismiss, so it runs once the sheet has been
                        // asked to close. This branch is only reached after an earlier tap has set
                        // firstStep to false.
                        dismiss();

                        if (dismissListener != null) {
                            dismissListener.onDismissed();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, or no stored flag, the fragment falls back to document mode.
        selfieMode = getArguments() != null && getArguments().getBoolean(ARG_SELFIE_MODE, false);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // getTheme is passed so the dialog uses the fragment's theme. The show listener adjusts
        // the sheet's size only after the dialog is displayed.
        Dialog dialog = new BottomSheetDialog(getContext(), getTheme());
        dialog.setOnShowListener(new BottomSheetShowListener(this));
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getView returns the view inflated in onCreateView, so every field here comes from
        // fragment_photo_dialog.
        if (getView() != null) {
            titleText = getView().findViewById(R.id.photoTitle);
            descriptionText = getView().findViewById(R.id.photoDescription);
            photoContainer = getView().findViewById(R.id.photoContainer);
            guideContainer = getView().findViewById(R.id.guideContainer);
            nextButton = getView().findViewById(R.id.nextBtn);
            firstStepIndicator = getView().findViewById(R.id.firstStepContainer);
            secondStepIndicator = getView().findViewById(R.id.secondStepContainer);
            photoImage = getView().findViewById(R.id.photoImage);
        }

        // Rendering runs only while attached to an activity, since updateContent loads drawables
        // through requireContext.
        if (getActivity() != null) {
            updateContent();
        }
    }

    public void setDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public interface OnDismissListener {
        void onDismissed();
    }
}
