/*
 * Runs the multi-step customer creation flow. It hosts a navigation graph in R.id.create_container
 * and drives a four-slot step indicator whose labels and colours the fragments change through
 * public methods. It captures photos with CustomCameraActivity: requestImageCapture records the
 * index and selfie flag, launchCamera creates the target file, and onActivityResult stores a
 * KycImageData in the shared view model before opening photo confirmation. It also writes location
 * into signUpModel and reacts to connectivity broadcasts, which are registered in onStart and
 * removed in onStop. It shows blocking bottom-sheet dialogs for errors and for closing the flow.
 */
package com.normelix.HelloFinSurv.kyc

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.base.BaseActivity
import com.normelix.HelloFinSurv.kyc.model.KycImageData
import com.normelix.HelloFinSurv.kyc.ui.createcustomer.CreateCustomerPhotoDirections
import com.normelix.HelloFinSurv.kyc.ui.createcustomer.OnActionCallback
import com.normelix.HelloFinSurv.kyc.ui.dialog.PhotoInfoFragment
import com.normelix.HelloFinSurv.kyc.viewmodels.CreateCustomerViemodels
import com.normelix.HelloFinSurv.picker.CustomCameraActivity
import com.normelix.HelloFinSurv.util.ImageUtils
import com.normelix.HelloFinSurv.util.LocationHelper
import com.normelix.HelloFinSurv.util.Util
import com.normelix.HelloFinSurv.util.runtimepermission.CallPhonePermissionDialogFragment
import com.normelix.HelloFinSurv.util.runtimepermission.CameraPermissionsDialogFragment
import com.normelix.HelloFinSurv.util.runtimepermission.LocationPermissionDialogFragment
import com.normelix.HelloFinSurv.util.runtimepermission.PermissionManagerUtil
import java.io.File
import java.io.IOException

/**
 * The three callback interfaces let the camera and location permission dialogs and LocationHelper
 * report back to this activity.
 */
class CreateCustomerActivity : BaseActivity(), CameraPermissionsDialogFragment.CameraPermissionsGrantedCallback,
    LocationHelper.Callback, LocationPermissionDialogFragment.LocationPermissionsGrantedCallback {
    /**
     * Separates camera results from LocationHelper.REQUEST_CHECK_SETTINGS results in
     * onActivityResult.
     */
    private val photoRequestCode = 102
    /**
     * The four number views and four heading views form the step indicator; updateStepColors
     * toggles isEnabled on the numbers and the colour on the headings.
     */
    private lateinit var stepCount1TV: TextView
    lateinit var stepCount1HeadingTV: TextView
    lateinit var stepCount2TV: TextView
    lateinit var stepCount2HeadingTV: TextView
    lateinit var stepCount3TV: TextView
    lateinit var stepCount3HeadingTV: TextView
    lateinit var stepCount4TV: TextView
    lateinit var stepCount4HeadingTV: TextView
    /**
     * Each container wraps one number and heading pair; setContainersVisible and
     * updateStepIndicator change their visibility.
     */
    lateinit var container1: LinearLayout
    lateinit var container2: LinearLayout
    lateinit var container3: LinearLayout
    lateinit var container4: LinearLayout
    private lateinit var lineV: View
    lateinit var noNetworkLayout: LinearLayout
    /**
     * Shared by the close confirmation and showErrorDialog. Each new dialog first dismisses a
     * showing one and then replaces this reference, so at most one of them is tracked at a time.
     */
    lateinit var errorDialog: BottomSheetDialog
    lateinit var createCustomerViemodels: CreateCustomerViemodels

    /**
     * Set by launchCamera and read by onActivityResult; the camera writes its picture to this
     * path.
     */
    private var imagePath: String? = null
    /**
     * Key under which the captured image is put into kycImages; retaking keeps the same key.
     */
    private var imageIndex = 0
    /**
     * Chooses the camera mode extras and the file suffix, and is copied into
     * KycImageData.is_selfie.
     */
    private var isSelfie: Boolean = false
    /**
     * When true, Back and Up do nothing while the signature screen is showing.
     */
    private var allowBack : Boolean = false
    /**
     * Stays null until location permission is granted, so every use goes through a safe call.
     */
    private var locationHelper : LocationHelper?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_customer)
        // Because the view model is scoped to this activity, fragments that obtain it through the
        // activity share the same kycImages and signUpModel.
        createCustomerViemodels = ViewModelProvider(this).get(CreateCustomerViemodels::class.java)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        // Looked up here because onResume, which runs after onCreate, passes it to
        // updateNetworkState.
        noNetworkLayout=findViewById<LinearLayout>(R.id.layoutContainerNoNetwork)

        stepCount1TV = findViewById(R.id.create_customer_activity_tv_1)
        stepCount2TV = findViewById(R.id.create_customer_activity_tv_2)
        stepCount3TV = findViewById(R.id.create_customer_activity_tv_3)
        stepCount4TV = findViewById(R.id.create_customer_activity_tv_4)

        stepCount1HeadingTV = findViewById(R.id.create_customer_activity_tv_hd_1)
        stepCount2HeadingTV = findViewById(R.id.create_customer_activity_tv_hd_2)
        stepCount3HeadingTV = findViewById(R.id.create_customer_activity_tv_hd_3)
        stepCount4HeadingTV = findViewById(R.id.create_customer_activity_tv_hd_4)

        container1 = findViewById(R.id.create_customer_activity_tv_container_1)
        container2 = findViewById(R.id.create_customer_activity_tv_container_2)
        container3 = findViewById(R.id.create_customer_activity_tv_container_3)
        container4 = findViewById(R.id.create_customer_activity_tv_container_4)
        lineV = findViewById(R.id.activity_create_customer_view)

        // Starts on step 1: step 1 is highlighted, steps 2 to 4 use the hint colour, and the
        // headings read Profile, Id, Address, Terms.
        updateStepColors(1)
        updateStepIndicator(1)
    }

    /**
     * GONE removes the indicator from the layout entirely, unlike the INVISIBLE used in
     * updateStepIndicator, which keeps the space.
     */
    fun setContainersVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        container1.visibility = visibility
        container2.visibility = visibility
        container3.visibility = visibility
        container4.visibility = visibility
        lineV.visibility = visibility
    }



    /**
     * Read only by onBackPressed and onOptionsItemSelected, and only while the signature screen is
     * the current destination.
     */
    fun setAllowBack(allowBack : Boolean){
        this.allowBack = allowBack
    }

    /**
     * Only steps 1 and 2 are handled, and any other value changes nothing. Step 1 does not touch
     * container2 or container3, so they keep whatever visibility they had.
     */
    fun updateStepIndicator(step: Int) {
        when (step) {
            1 -> {
                stepCount1HeadingTV.text = "Profile"
                stepCount2HeadingTV.text = "Id"
                stepCount3HeadingTV.text = "Address"
                stepCount4HeadingTV.text = "Terms"

                container1.visibility = View.VISIBLE
                container4.visibility = View.VISIBLE
                supportActionBar!!.setTitle(getString(R.string.enter_your_details))

                stepCount2TV.text = "2"
                stepCount3TV.text = "3"
                lineV.visibility = View.VISIBLE
            }
            2 -> {
                // INVISIBLE keeps the outer slots' space, so the middle two stay in place while
                // being renumbered "1" and "2" as Photos and Sign.
                container1.visibility = View.INVISIBLE
                container2.visibility = View.VISIBLE
                container3.visibility = View.VISIBLE
                container4.visibility = View.INVISIBLE
                lineV.visibility = View.VISIBLE
                stepCount2TV.text = "1"
                stepCount3TV.text = "2"

                stepCount2HeadingTV.text = "Photos"
                stepCount3HeadingTV.text = "Sign"
                supportActionBar!!.setTitle(getString(R.string.photos_title))
            }
        }


    }

    /**
     * Each case updates only some slots and leaves the others as they were. For example, 2 enables
     * slot 2, greys slot 3 and leaves slots 1 and 4 untouched. 4 enables slots 2 to 4, 5 repeats
     * 2, 6 enables slot 3 only, and values outside 1 to 6 do nothing.
     */
    fun updateStepColors(step: Int) {
        when (step) {
            1 -> {
                stepCount1TV.isEnabled = true
                stepCount1HeadingTV.setTextColor(ContextCompat.getColor(this, R.color.primary_color))

                stepCount2TV.isEnabled = false
                stepCount2HeadingTV.setTextColor(ContextCompat.getColor(this, R.color.hint_color))

                stepCount3TV.isEnabled = false
                stepCount3HeadingTV.setTextColor(ContextCompat.getColor(this, R.color.hint_color))

                stepCount4TV.isEnabled = false
                stepCount4HeadingTV.setTextColor(ContextCompat.getColor(this, R.color.hint_color))
            }
            2 -> {
                stepCount2TV.isEnabled = true
                stepCount2HeadingTV.setTextColor(ContextCompat.getColor(this, R.color.primary_color))

                stepCount3TV.isEnabled = false
                stepCount3HeadingTV.setTextColor(ContextCompat.getColor(this, R.color.hint_color))
            }
            3 -> {
                stepCount3TV.isEnabled = true
                stepCount3HeadingTV.setTextColor(ContextCompat.getColor(this, R.color.primary_color))

                stepCount4TV.isEnabled = false
                stepCount4HeadingTV.setTextColor(ContextCompat.getColor(this, R.color.hint_color))
            }
            4 -> {
                stepCount2TV.isEnabled = true
                stepCount2HeadingTV.setTextColor(ContextCompat.getColor(this, R.color.primary_color))

                stepCount3TV.isEnabled = true
                stepCount3HeadingTV.setTextColor(ContextCompat.getColor(this, R.color.primary_color))

                stepCount4TV.isEnabled = true
                stepCount4HeadingTV.setTextColor(ContextCompat.getColor(this, R.color.primary_color))
            }

            5 -> {
                stepCount2TV.isEnabled = true
                stepCount2HeadingTV.setTextColor(ContextCompat.getColor(this, R.color.primary_color))

                stepCount3TV.isEnabled = false
                stepCount3HeadingTV.setTextColor(ContextCompat.getColor(this, R.color.hint_color))
            }

            6 -> {
                stepCount3TV.isEnabled = true
                stepCount3HeadingTV.setTextColor(ContextCompat.getColor(this, R.color.primary_color))
            }
        }
    }

    /**
     * Items from R.menu.menu reach onOptionsItemSelected, which handles R.id.action_close.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuInflater = menuInflater
        menuInflater.inflate(R.menu.menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /** Shows or hides the action bar's Up arrow (hidden where going back would undo a created profile). */
    fun setBackButtonVisible(visible: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(visible)
    }

    /** Step 2 of the sign-up: the OTP sent to the cellphone number is entered and verified. */
    fun showStep2Fragment() {
        Navigation.findNavController(this, R.id.create_container).navigate(R.id.action_id_to_otp)
    }

    /**
     * The index and selfie flag are stored before any branch because launchCamera and
     * onActivityResult read them later, possibly after the permission dialog returns. Below API 23
     * there is no runtime permission prompt, so the camera starts directly.
     */
    fun requestImageCapture(isSelfie: Boolean, index: Int) {
        imageIndex = index
        this.isSelfie = isSelfie
        if (PermissionManagerUtil.isCameraPermissionGranted(this)) {
            launchCamera()
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                launchCamera()
            } else {
                // If the grant succeeds, capture continues in onCameraPermissionGranted.
                val cameraPermissionsDialogFragment = CameraPermissionsDialogFragment.newInstance()
                cameraPermissionsDialogFragment.setListener(this)
                cameraPermissionsDialogFragment.show(
                    supportFragmentManager,
                    CallPhonePermissionDialogFragment::class.java.name
                )
            }
        }
    }

    /**
     * The file is created before the camera starts and its path is passed as "output";
     * is_image_doc is always the opposite of is_Selfie. If createImageFile throws, the camera is
     * not started and imagePath keeps its previous value.
     */
    internal fun launchCamera() {
        val intent = Intent(this, CustomCameraActivity::class.java)
        intent.putExtra("is_image_doc", !isSelfie)
        intent.putExtra("is_Selfie", isSelfie)
        val fileName = if (isSelfie) "_SELFIE" else "_ID"
        try {
            val imageFile: File = ImageUtils.createImageFile(this, fileName)
            imagePath = imageFile.absolutePath
            intent.putExtra("output", imagePath)
            startActivityForResult(intent, photoRequestCode)
        } catch (e: IOException) {
            e.printStackTrace()
            showToast(resources.getString(R.string.image_capture_error))
        }
    }

    /**
     * For the camera request, RESULT_OK (-1) with a non-empty imagePath stores the image, while a
     * null or empty path does nothing. Result 1 restarts capture with the selfie flag flipped and
     * the same index. Any other code, including RESULT_CANCELED (0), shows the unknown-error
     * toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == photoRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (imagePath != null && !TextUtils.isEmpty(imagePath)) {
                    try {
                        val file = File(imagePath!!)
                        // The resize runs before the existence check, and any exception from
                        // either goes to the generic catch below.
                        ImageUtils.resizeImage(Uri.fromFile(file), this)
                        if (file.exists()) {
                            // Handler() binds to the current main looper. The image entry and the
                            // navigation both run 100 ms later, in that order, so the confirmation
                            // screen opens after kycImages holds the entry.
                            val handler = Handler()
                            handler.postDelayed({
                                val kycImageData = KycImageData()
                                kycImageData.image_uri = file.absolutePath
                                kycImageData.is_selfie = isSelfie
                                // is_signature is false for every camera capture, which marks
                                // these entries as photos rather than signatures.
                                kycImageData.is_signature = false
                                createCustomerViemodels.kycImages
                                    .put(imageIndex, kycImageData)
                                val action =
                                    CreateCustomerPhotoDirections.actionToPhotoConfirmation()
                                action.setIsSelfie(isSelfie)
                                Navigation.findNavController(this, R.id.create_container)
                                    .navigate(action)
                            }, 100)
                        } else {
                            showToast(resources.getString(R.string.image_capture_error))
                        }
                    } catch (e: Exception) {
                        showToast(resources.getString(R.string.image_capture_error))
                    }
                }
            } else if (resultCode == 1) {
                // Capture again, switching between selfie and ID photo
                requestImageCapture(!isSelfie, imageIndex)
            } else {
                showToast(resources.getString(R.string.unknown_error))
            }
        }else if(requestCode == LocationHelper.REQUEST_CHECK_SETTINGS){
            // Settings-resolution results are passed back to the helper that started them; if
            // locationHelper is null they are ignored.
            locationHelper?.onActivityResult(requestCode,resultCode)

        }

    }

    /**
     * Every back, Up and network-state decision on this screen uses this destination id.
     */
    private fun getCurrentDestinationId(): Int {
        val navController = Navigation.findNavController(this, R.id.create_container)
        return navController.currentDestination!!.id
    }

    override fun onBackPressed() {
        // && binds tighter than ||, so back is swallowed when (signature screen and allowBack) or
        // when on customerDetailsFragment regardless of allowBack.
        if (getCurrentDestinationId() == R.id.signatureFragment && allowBack || getCurrentDestinationId()
            == R.id.customerDetailsFragment
        ) {
            // Back navigation is blocked on these screens
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Up on any destination except customerDetailsFragment goes through onBackPressed, so the same
     * blocking rules apply. On customerDetailsFragment, Up falls through and is handled by the
     * superclass at the end.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val navController = Navigation.findNavController(this, R.id.create_container)

        if (item != null && item.itemId == android.R.id.home) {
            if (navController.currentDestination == null || navController.currentDestination!!.id != R.id.customerDetailsFragment) {
                onBackPressed()
                return super.onOptionsItemSelected(item)
            }
        }

        if (item != null && item.itemId == android.R.id.home && getCurrentDestinationId() == R.id.signatureFragment && allowBack) {
            //Do nothing

        } else {
            // The close item opens a confirmation instead of leaving: "yes, close" gets
            // CreateCustomerClickListener with 0 and "no, continue" gets it with 1.
            if (item != null && item.itemId == R.id.action_close) {
                val text = getString(R.string.closing_on_this_screen_will_lose_your_changes)
                if (text.isNotEmpty()) {
                    if (this::errorDialog.isInitialized && errorDialog.isShowing) {
                        errorDialog.dismiss()
                    }
                    errorDialog = BottomSheetDialog(this, R.style.MyDialogStyle)
                    val errorDialogView =
                        LayoutInflater.from(this).inflate(R.layout.layout_error_dialog, null, false)
                    errorDialog.setContentView(errorDialogView)
                    val dialogkyc1 = errorDialogView.findViewById<ImageView>(R.id.image_view_close)
                    dialogkyc1.visibility = View.GONE
                    val btnConfirm = errorDialogView.findViewById<Button>(R.id.btn_please_call_me)
                    btnConfirm.visibility = View.VISIBLE
                    val dialogkyc2 = errorDialogView.findViewById<ImageView>(R.id.image_view_warning)
                    dialogkyc2.visibility = View.GONE
                    val errorTv = errorDialogView.findViewById<TextView>(R.id.oderMessage)
                    errorTv.text = text
                    val btnDismiss = errorDialogView.findViewById<Button>(R.id.action_dismiss)
                    btnConfirm.setText(R.string.no_continue)
                    btnDismiss.setText(R.string.yes_close)

                    btnDismiss.setOnClickListener(
                        CreateCustomerClickListener(
                            0,
                            this
                        )
                    )
                    btnConfirm.setOnClickListener(
                        CreateCustomerClickListener(
                            1,
                            this
                        )
                    )

                    // The dialog cannot be cancelled, so it closes only through what its two
                    // button listeners do.
                    errorDialog.setCancelable(false)
                    // Showing a dialog on a finishing activity would fail to attach its window, so
                    // it is skipped then.
                    if (!this.isFinishing) {
                        errorDialog.show()
                    }
                }

            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A null or empty message shows nothing, and the callback never runs.
     */
    fun showErrorDialog(
        message: String?,
        cancelable: Boolean,
        onActionCallback: OnActionCallback?
    ) {
        if (message.isNullOrEmpty()) {
            return
        }
        if ((this::errorDialog.isInitialized) && (errorDialog.isShowing)) {
            errorDialog.dismiss()
        }

        errorDialog = BottomSheetDialog(this, R.style.MyDialogStyle)
        val errorDialogView =
            LayoutInflater.from(this).inflate(R.layout.layout_error_dialog, null, false)

        errorDialog.setContentView(errorDialogView)

        val kyc1 = errorDialogView.findViewById<ImageView>(R.id.image_view_close)
        kyc1.visibility = View.GONE

        val btnConfirm = errorDialogView.findViewById<Button>(R.id.btn_please_call_me)
        btnConfirm.visibility = View.GONE

        val kyc2 = errorDialogView.findViewById<ImageView>(R.id.image_view_warning)
        kyc2.visibility = View.GONE
        val kyc3 = errorDialogView.findViewById<ImageView>(R.id.image_view_close)
        kyc3.visibility = View.GONE

        val errorTv = errorDialogView.findViewById<TextView>(R.id.oderMessage)
        errorTv.text = message


        val btnDismiss = errorDialogView.findViewById<Button>(R.id.action_dismiss)
        // Cancelable case: the button dismisses the dialog and then calls onPositive.
        btnDismiss.setOnClickListener {
            errorDialog.dismiss()
            onActionCallback?.onPositive()
        }
        errorDialog.setCancelable(cancelable)
        // Non-cancelable case: the listener is replaced, so the button only calls onPositive and
        // the dialog stays open unless the callback closes it.
        if (!cancelable) {
            btnDismiss.setOnClickListener { onActionCallback?.onPositive() }
        }

        if (!this.isFinishing) {
            errorDialog.show()
        }
    }



    /**
     * Available maps to false because updateNetworkState takes a "disconnected" flag. The work is
     * posted to the UI thread because it touches views and the action bar.
     */
    private val connectivityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            runOnUiThread {
                if (Util.isNetworkAvailable(this@CreateCustomerActivity)) {
                    updateNetworkState(false)
                } else {
                    updateNetworkState(true)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the state whenever the screen returns, without waiting for a connectivity
        // broadcast.
        if (com.normelix.HelloFinSurv.util.Util.isNetworkAvailable(this)) {
            updateNetworkState(false)
        } else {
            updateNetworkState(true)
        }
    }
    /**
     * Registration here and unregistering in onStop limit broadcasts to the visible period.
     * Exceptions, such as unregistering a receiver that failed to register, are only logged.
     */
    override fun onStart() {
        try {
            val intentFilter = IntentFilter()
            intentFilter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION)
            registerReceiver(connectivityReceiver, intentFilter)
        } catch (exception: java.lang.Exception) {
            exception.printStackTrace()
        }

        super.onStart()
    }

    override fun onStop() {
        try {
            unregisterReceiver(connectivityReceiver)
        } catch (exception: java.lang.Exception) {
            exception.printStackTrace()
        }
        super.onStop()
    }

    /**
     * true hides the action bar and shows the no-network overlay. The destination check runs
     * afterwards either way, so customerDetailsFragment always ends with the indicator and action
     * bar hidden, even when online.
     */
    fun updateNetworkState(isNetowkrDisconnected: Boolean) {

        if (isNetowkrDisconnected) {
            supportActionBar?.hide()
            noNetworkLayout.visibility = View.VISIBLE
        } else {
            supportActionBar?.show()
            noNetworkLayout.visibility = View.GONE
        }

        if (getCurrentDestinationId() == R.id.customerDetailsFragment) {
            setContainersVisible(false)
            supportActionBar?.hide()
        }

    }

    /**
     * Creating LocationHelper with this as its callback starts the location work; fixes come back
     * through onLastKnownLocation and onLocationUpdate.
     */
    fun startLocationTracking(){
        if(PermissionManagerUtil.isLocationPermissionGranted(this)){
            locationHelper = LocationHelper(this,this)
        }else{
            // On a grant, onLocationPermissionGranted creates the helper; on a refusal,
            // onLocationPermissionRejected stores "0.0" coordinates.
            val locationPermDialogFragment = LocationPermissionDialogFragment.newInstance()
            locationPermDialogFragment.setListener(this)
            locationPermDialogFragment.show(
                supportFragmentManager,
                LocationPermissionDialogFragment::class.java.name)
        }
    }

    /**
     * Calling startLocationTracking again re-checks permission, so this either creates the helper
     * or shows the permission dialog again.
     */
    override fun requestLocationPermission() {
        startLocationTracking()
    }

    /**
     * Until the signature is done, the photo tips dialog is shown first and the camera opens only
     * when it is dismissed; afterwards the camera opens straight away.
     */
    override fun onCameraPermissionGranted() {
        if (!createCustomerViemodels.isSignatureDone()) {
            val snapPhotosDialog = PhotoInfoFragment.newInstance(false)
            val ft = supportFragmentManager.beginTransaction()
            ft.add(snapPhotosDialog, snapPhotosDialog.toString())
            ft.commit()
            snapPhotosDialog.setCancelable(true)
            snapPhotosDialog.setDismissListener { launchCamera() }
        } else {
            launchCamera()
        }
    }

    /**
     * A refused permission leaves the request unserved, and imageIndex and isSelfie keep the
     * values set by requestImageCapture.
     */
    override fun onCameraPermissionRejected() {
    }

    override fun onLocationPermissionGranted() {
        locationHelper = LocationHelper(this, this);
    }

    /**
     * The helper shows the resolution dialog; results arriving with
     * LocationHelper.REQUEST_CHECK_SETTINGS are passed back to it in onActivityResult.
     */
    override fun onResolvableException(exception: Exception?, errorCode: Int) {
        locationHelper?.showResovableDialog(exception, this, errorCode);
    }

    /**
     * One fix is enough: coordinates are stored as strings and updates are stopped. If
     * signUpModel returns null, nothing is stored.
     */
    override fun onLastKnownLocation(location: Location) {
        createCustomerViemodels.signUpModel?.latitude = location.latitude.toString()
        createCustomerViemodels.signUpModel?.longitude = location.longitude.toString()
        locationHelper?.stopLocationUpdates()
    }

    override fun onLocationPermissionRejected() {
        // Stores "0.0" strings so both coordinates have a value when permission is refused.
        createCustomerViemodels.signUpModel?.latitude = "0.0"
        createCustomerViemodels.signUpModel?.longitude = "0.0"
    }

    /**
     * A null location stores nothing, yet updates are still stopped, so a null first update ends
     * tracking without coordinates.
     */
    override fun onLocationUpdate(location: Location?) {
        location?.let {
            createCustomerViemodels.signUpModel?.latitude = it.latitude.toString()
            createCustomerViemodels.signUpModel?.longitude = it.longitude.toString()
        }
        locationHelper?.stopLocationUpdates()

    }

}
