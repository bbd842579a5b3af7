/*
 * Runs the photo step of customer creation. It offers two tappable areas: the front photo uses
 * image key 0 and the selfie uses key 4. Each tap checks camera permission first. If the image is
 * not taken yet, an info dialog opens, and closing it asks the host activity to capture. If the
 * image is already taken, the screen navigates to confirmation. Captured images live in a view
 * model scoped to the activity, and refreshImageState reads them to tick each side and enable
 * Next. The fields selfie and imageKey hold the last tapped area until the dialog closes.
 */
package com.normelix.HelloFinSurv.kyc.ui.createcustomer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.analytics.AnalyticsManager
import com.normelix.HelloFinSurv.kyc.CreateCustomerActivity
import com.normelix.HelloFinSurv.kyc.ui.dialog.PhotoInfoFragment
import com.normelix.HelloFinSurv.kyc.viewmodels.CreateCustomerViemodels
import com.normelix.HelloFinSurv.util.runtimepermission.CallPhonePermissionDialogFragment
import com.normelix.HelloFinSurv.util.runtimepermission.CameraPermissionsDialogFragment
import com.normelix.HelloFinSurv.util.runtimepermission.PermissionManagerUtil
import java.util.HashMap

class CreateCustomerPhoto : Fragment() {
    /**
     * Key of the last tapped area, 0 for the front photo or 4 for the selfie; the dialog's dismiss
     * listener reads it later.
     */
    private var imageKey: Int = 0
    private var selfie = false
    private lateinit var callPhotoCL: ConstraintLayout
    private lateinit var callSelfie: ConstraintLayout
    private lateinit var nextBT: Button
    private lateinit var cancelBT: Button
    private lateinit var photoIV: ImageView
    private lateinit var selfieIV: ImageView
    /**
     * Set in onViewCreated from the activity scope, so other fragments of the same activity see
     * the same images; it is null before then, and the !! calls would throw.
     */
    private var viewModel: CreateCustomerViemodels? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       (requireActivity() as CreateCustomerActivity).updateStepIndicator(2)
       (requireActivity() as CreateCustomerActivity).updateStepColors(5)

        // Get analytics instance
        val analytics = AnalyticsManager.getInstance()

        // Track custom event parameters
        val params = HashMap<String, Any>().apply {
            put("KYC STEP", "KYC STEP PHOTO")
        }
        // Sent from onCreate, so it fires when the fragment instance is created, not each time the
        // view is rebuilt from the back stack.
        analytics.trackEvent("SELF KYC", params)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_photo, container, false)
        callPhotoCL = view.findViewById(R.id.photo_container)
        callSelfie = view.findViewById(R.id.selfie_container)
        nextBT = view.findViewById(R.id.next)
        cancelBT = view.findViewById(R.id.back)

        photoIV = view.findViewById(R.id.photo_image)
        selfieIV = view.findViewById(R.id.photo_selfie)

        return view
    }

    /**
     * Any key other than 4 counts as the front. A side is present when its image_uri is neither
     * null nor empty. For example, {0: "a", 4: ""} gives isFront true and isSelfie false, so the
     * result is false. Icons are only ever set to the check mark here, never cleared.
     */
    internal fun refreshImageState(): Boolean {
        var isFront = false
        var isSelfie = false
        viewModel!!.kycImages.keys.forEach {
            if(it == 4){
                if(!viewModel!!.kycImages[it]!!.image_uri.isNullOrEmpty()) isSelfie = true
            } else {
                if(!viewModel!!.kycImages[it]!!.image_uri.isNullOrEmpty()) isFront = true
            }
        }
        if(isFront) photoIV.setImageResource(R.drawable.check_circle)
        if(isSelfie) selfieIV.setImageResource(R.drawable.check_circle)
        return (isFront && isSelfie)
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen returns to the foreground, such as after capture or
        // confirmation, so Next matches the latest images.
        nextBT.isEnabled = refreshImageState()
    }

    override fun onStart() {
        // Repeated here because onCreate does not run again when the fragment is shown from the
        // back stack.
        super.onStart()
        (requireActivity() as CreateCustomerActivity).updateStepIndicator(2)
        (requireActivity() as CreateCustomerActivity).updateStepColors(5)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(CreateCustomerViemodels::class.java)

        // With no front photo yet, the info dialog leads to capture; otherwise the confirmation
        // screen opens with isSelfie false.
        fun navigatePhoto() {

            if (!viewModel!!.isPhotoTaken()) {
                showPhotoInfo(false,0)
            } else {
                findNavController().navigate(CreateCustomerPhotoDirections.actionToPhotoConfirmation().setIsSelfie(false))
            }
        }

        callPhotoCL.setOnClickListener {
            // Set before any dialog opens, because the dismiss listener in showPhotoInfo reads
            // these fields to choose what to capture.
            selfie = false
            imageKey = 0
            // Without permission, navigation waits for the grant callback; a rejection does
            // nothing, and the user stays on this screen.
            if (!PermissionManagerUtil.isCameraPermissionGranted(requireContext())) {
                val cameraDialog = CameraPermissionsDialogFragment.newInstance()

                cameraDialog.setListener(object: CameraPermissionsDialogFragment.CameraPermissionsGrantedCallback{
                    override fun onCameraPermissionGranted() {
                        navigatePhoto()
                    }

                    override fun onCameraPermissionRejected() {
                    }
                })

                cameraDialog.show(requireActivity().supportFragmentManager, CallPhonePermissionDialogFragment::class.java.name)

            } else {
                navigatePhoto()
            }


        }

        fun navigateSelfie() {

            if (!viewModel!!.isSelfieTaken()) {
                showPhotoInfo(true,4)
            } else {
                findNavController().navigate(CreateCustomerPhotoDirections.actionToPhotoConfirmation().setIsSelfie(true))
            }
        }

        callSelfie.setOnClickListener {
            // Same flow as the photo area, but for the selfie with key 4.
            selfie = true
            imageKey = 4
            if (!PermissionManagerUtil.isCameraPermissionGranted(requireContext())) {
                val cameraDialog = CameraPermissionsDialogFragment.newInstance()

                cameraDialog.setListener(object: CameraPermissionsDialogFragment.CameraPermissionsGrantedCallback{
                    override fun onCameraPermissionGranted() {
                        navigateSelfie()
                    }

                    override fun onCameraPermissionRejected() {
                    }
                })

                cameraDialog.show(requireActivity().supportFragmentManager, CallPhonePermissionDialogFragment::class.java.name)

            } else {
                navigateSelfie()
            }


        }

        // Kind 0 is Next and kind 1 is Back.
        nextBT.setOnClickListener(PhotoButtonListener(0,this))
        cancelBT.setOnClickListener(PhotoButtonListener(1,this))

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun showPhotoInfo(selfie: Boolean, key: Int) {

        val mFragment = PhotoInfoFragment.newInstance(selfie)
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.add(mFragment, mFragment.toString())
        transaction.commit()
        mFragment.isCancelable = true
        // The capture request uses the selfie and imageKey fields, not this method's parameters,
        // so it follows the last tapped area.
        mFragment.setDismissListener(object : PhotoInfoFragment.OnDismissListener{
            override fun onDismissed() {
                // Capture uses the side and key last picked on this screen
                if (activity is CreateCustomerActivity) {
                    val activity = activity as CreateCustomerActivity
                    activity.requestImageCapture(this@CreateCustomerPhoto.selfie, imageKey)
                }
            }

        })

    }

}
