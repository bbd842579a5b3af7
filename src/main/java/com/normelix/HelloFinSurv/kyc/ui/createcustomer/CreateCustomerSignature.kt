/*
 * Runs the signature step of customer creation and then follows the image upload that comes after
 * it. A drawn signature is saved as a bitmap through the activity-scoped view model. When
 * signatureSaved turns true, createCustomer is called, and a successful result starts
 * KycImageUploadService with the returned hgId. The service's progress broadcasts then drive an
 * upload overlay, which ends in navigation to login on success or a restart from SplashActivity on
 * failure. The receiver is registered in onCreate and unregistered in onDestroy, and isUploading
 * is shared between the receiver, onCustomerInfoUploaded and onResume.
 */
package com.normelix.HelloFinSurv.kyc.ui.createcustomer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.analytics.AnalyticsManager
import com.normelix.HelloFinSurv.base.BaseActivity
import com.normelix.HelloFinSurv.hellopaisa.SplashActivity
import com.normelix.HelloFinSurv.kyc.CreateCustomerActivity
import com.normelix.HelloFinSurv.kyc.viewmodels.CreateCustomerViemodels
import com.normelix.HelloFinSurv.login.NewLoginActivity
import com.normelix.HelloFinSurv.network.ApiResult
import com.normelix.HelloFinSurv.network.response.HgCustomerResponse
import com.normelix.HelloFinSurv.services.KycImageUploadService
import com.normelix.HelloFinSurv.util.ErrorDialogFragment
import com.normelix.HelloFinSurv.util.LockableScrollView
import com.normelix.HelloFinSurv.util.Prefs
import com.normelix.HelloFinSurv.util.SignatureView
import com.skyfishjy.library.RippleBackground

import java.util.HashMap

/**
 * Implements the SignatureView listener, so drawing events from the view it creates come back here
 * through onDraw, onDrawStop and onClear.
 */
class CreateCustomerSignature : Fragment(),SignatureView.IOnSignatureDrawnListener {
    companion object {
        const  val DEFAULT_INT =0
    }

    private lateinit var layoutCustomerSignature: RelativeLayout
    private lateinit var nestedScrollView: LockableScrollView
    private lateinit var btnClear: Button
    private lateinit var btnSubmit: Button
    /**
     * Stays null until onViewCreated builds it, so the !! uses in the click and submit paths rely
     * on the view already existing.
     */
    private var signatureView: SignatureView? = null
    /**
     * Internal so the nested observer and listener classes can reach it through their owner
     * reference.
     */
    internal var viewModel: CreateCustomerViemodels? = null
    /**
     * Set true once the upload service is started or progress arrives, and set false when the
     * upload ends with code 200 or 9996; onResume reads it to decide whether to leave the screen.
     */
    private var isUploading : Boolean = false
    private lateinit var prefs: Prefs
    private lateinit var progressBar : ProgressBar
    private lateinit var imageProgressDialog : RelativeLayout
    private lateinit var rippleAnimator :RippleBackground
    private lateinit var uploadProgressTv : TextView

    /**
     * Clearing the pad disables submit, so a blank pad cannot be submitted until onDraw enables it
     * again.
     */
    override fun onClear() {
        btnSubmit.isEnabled = false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The casts to CreateCustomerActivity here and below throw ClassCastException under any
        // other host activity.
        super.onCreate(savedInstanceState)
        (requireActivity() as CreateCustomerActivity).updateStepColors(6)

        //register broadcastreceiver for receving image upload progress
        try{
            // Registered in onCreate rather than with the view, so it lasts across view recreation
            // until onDestroy; only intents carrying exactly this action reach
            // uploadProgressReceiver.
            val filter = IntentFilter()
            filter.addAction("broadCastImage_upload_progress")
            ContextCompat.registerReceiver(requireActivity(), uploadProgressReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }catch (e:java.lang.Exception){
            e.printStackTrace()
        }

        val info = HashMap<String, Any>()
        info["KYC STEP"] = "KYC STEP SIGN"
        AnalyticsManager.getInstance().trackEvent( "SELF KYC", info)

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_create_customer_signature, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        //unregister receiver
        requireActivity().unregisterReceiver(uploadProgressReceiver)
    }
    /**
     * Scrolling is locked while the finger is down so strokes draw on the pad instead of moving
     * the scroll view; any stroke also enables submit.
     */
    override fun onDraw() {
        //Drawing started: lock scrolling
        nestedScrollView.setScrollingEnabled(false)
        btnSubmit.isEnabled = true
    }

    override fun onDrawStop() {
        //Signature complete
        nestedScrollView.setScrollingEnabled(true)
    }

    /////Broadcast Receiver for getting count of images upload//////

    private val uploadProgressReceiver = object : BroadcastReceiver() {
        // A missing image_code falls back to 9, which matches no branch, so such a broadcast only
        // shows the overlay.
        override fun onReceive(context: Context, intent: Intent) {
            val imageCode = intent.getIntExtra("image_code", 9)
            val totalImagesToUpload = intent.getIntExtra("total_image", 0)
            val pendingImagesToUpload = intent.getIntExtra("pending_image",0)

            when (imageCode) {
                // all images uploaded
                200 -> {
                    isUploading = false
                    rippleAnimator.stopRippleAnimation()
                    // The phone number is stored before navigating, presumably so the login screen
                    // can read it from Prefs.
                    prefs.msisdn=viewModel?.signUpModel?.cellPhoneNumber
                    NavHostFragment.findNavController(this@CreateCustomerSignature).navigate(R.id.action_login, null)
                }
                // upload in progress
                1 -> {
                    isUploading = true
                    rippleAnimator.startRippleAnimation()
                    if (pendingImagesToUpload > 0)
                        // The bar shows the pending share, not the finished share: for example 2
                        // pending of 8 gives 25. When nothing is pending the bar is left as it
                        // was.
                        progressBar.progress= ((pendingImagesToUpload.toDouble() /totalImagesToUpload.toDouble())*100).toInt()
                    uploadProgressTv.text=  getString(R.string.uploading_pending_images, pendingImagesToUpload, totalImagesToUpload)
                }
                // upload failed
                9996 -> {
                    isUploading = false
                    rippleAnimator.stopRippleAnimation()
                    Toast.makeText(context, getString(R.string.uploading_failed), Toast.LENGTH_SHORT).show()
                    // On failure the whole flow restarts: CLEAR_TASK with NEW_TASK starts
                    // SplashActivity on a fresh task, and this activity is finished.
                    val intent = Intent(activity, SplashActivity::class.java)
                    intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TASK )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    requireActivity().finish()
                }
            }
            // Runs for every broadcast whatever its code, including after the navigation or
            // restart above.
            showUploadDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        // The overlay only becomes visible through showUploadDialog. So a visible overlay with no
        // upload running means the upload already ended, and the user is sent to NewLoginActivity
        // on a new task.
        if(!isUploading){
            if(imageProgressDialog.visibility == View.VISIBLE){
                val intent = Intent(activity, NewLoginActivity::class.java)
                intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TASK )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                requireActivity().finish()
            }
        }
    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefs = Prefs(view.context)
        // Scoped to the activity, so signUpModel and the LiveData are shared with the other steps
        // of the flow.
        viewModel = ViewModelProvider(this.requireActivity()).get(CreateCustomerViemodels::class.java)

        imageProgressDialog = view.findViewById(R.id.image_upload_progress_dialog)
        rippleAnimator= view.findViewById(R.id.content)
        layoutCustomerSignature = view.findViewById(R.id.layout_customer_signature)
        nestedScrollView = view.findViewById(R.id.nestedScrollView)
        btnClear = view.findViewById(R.id.btn_clear)
        btnSubmit = view.findViewById(R.id.btn_submit)
        uploadProgressTv = view.findViewById(R.id.text_view_upload)
        progressBar = view.findViewById(R.id.progress_bar)

        // The pad is built in code with this fragment as its listener and fills
        // layoutCustomerSignature.
        signatureView = SignatureView(this.requireActivity(), this)
        signatureView!!.setBackgroundColor(Color.WHITE)
        layoutCustomerSignature.addView(signatureView, ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT)
        nestedScrollView.setScrollingEnabled(true)

        // Kind 0 clears the pad and kind 1 submits it.
        btnClear.setOnClickListener(ClickListener(0,this))
        btnSubmit.setOnClickListener(ClickListener(1, this))

        // These three observers chain the flow. A saved signature triggers createCustomer, the
        // customer result goes to ResultObserver, and loadingState shows or hides the progress
        // dialog.
        viewModel!!.signatureSaved.observe(viewLifecycleOwner, com.normelix.HelloFinSurv.kyc.ui.createcustomer.SignatureResultObserver(0, this))
        viewModel!!.regularCustomerResultLive.observe(viewLifecycleOwner, com.normelix.HelloFinSurv.kyc.ui.createcustomer.ResultObserver(this))
        viewModel!!.loadingState.observe(viewLifecycleOwner, com.normelix.HelloFinSurv.kyc.ui.createcustomer.SignatureResultObserver(1,this))

        progressBar.progress = 0
    }

    /**
     * The owner is typed Any and cast on each click, and any kind other than 0 or 1 throws
     * NullPointerException.
     */
    class ClickListener(val kind : Int, val owner : Any) : View.OnClickListener {
        override fun onClick(view: View?) {
            when (kind) {
                0 -> {
                    (owner as CreateCustomerSignature).signatureView!!.clear()
                }

                1 -> {
                    (owner as CreateCustomerSignature).submitSignature(owner)
                }

                else -> throw NullPointerException()
            }
        }

    }

    class ResultObserver(val owner : CreateCustomerSignature) : Observer<ApiResult<HgCustomerResponse>> {

        override fun onChanged(result: ApiResult<HgCustomerResponse>) {
            when (result) {
                is ApiResult.Loading -> {
                }
                is ApiResult.Error -> {
                    (owner.activity as BaseActivity).dismissProgress()
                    val mFragmentManager: FragmentManager = owner.requireActivity().supportFragmentManager
                    val movieDialogFragment = ErrorDialogFragment()
                    // The error dialog shows parsedErrorBody's resolvedCode, and the !! requires
                    // every Error result to carry a parsed body.
                    movieDialogFragment.setErrorResponse(result.parsedErrorBody!!.resolvedCode.toString())
                    movieDialogFragment.setTitle(owner.activity?.resources?.getString(R.string.server_error)?:"")
                    movieDialogFragment.show(mFragmentManager, "Dialog")
                }
                is ApiResult.Success -> {
                    // A Success whose data is null only dismisses the progress dialog and starts
                    // no upload.
                    result.data?.let {
                        owner.onCustomerInfoUploaded(owner, result)
                    }
                    (owner.activity as BaseActivity).dismissProgress()
                }
            }
        }

    }


    class SignatureResultObserver(private val kind : Int, val owner : CreateCustomerSignature) : Observer<Any> {
        override fun onChanged(result: Any) {
            if (result != null) {

                when(kind){
                    0->{
                        // Kind 0 observes signatureSaved. Only a saved signature (true) moves on to
                        // creating the customer, and any other value does nothing here.
                        if (result == true)
                            owner.viewModel!!.createCustomer()
                    }

                    // Kind 1 observes loadingState: true shows the retrieving-customer progress
                    // and false dismisses it. Any other value is ignored.
                    1->{
                        if (result == false)
                            (owner.activity as BaseActivity).dismissProgress()
                        if (result == true)
                            (owner.activity as BaseActivity).showProgress(owner.resources.getString(R.string.retrievingCustomer))
                    }
                }
            }
        }

    }
    /**
     * Takes the fragment explicitly, and apply makes every member below refer to that owner. A
     * null payload throws NullPointerException before any analytics or upload starts.
     */
    internal fun onCustomerInfoUploaded(owner: CreateCustomerSignature, c1: ApiResult.Success<out HgCustomerResponse?>) {
        owner.apply {
            val customerResponse = c1.data ?: throw NullPointerException("null cannot be cast to non-null type com.normelix.HelloFinSurv.network.response.UploadCustomerInfoResponse")
            val cusHgID = customerResponse.hgId
            val productInfo = HashMap<String, Any>()
            productInfo["KYC SUCCESS"] = ""
            AnalyticsManager.getInstance().trackEvent( "SELF KYC", productInfo)

            // Set before the service starts, so an onResume arriving ahead of the first progress
            // broadcast does not redirect to login.
            isUploading = true
            val myServiceIntent = Intent(requireActivity(), KycImageUploadService::class.java)
            myServiceIntent.putExtra("isGeneralService", false)
            myServiceIntent.putExtra("HG_ID", cusHgID)
            // From Android O onward the service is started with startForegroundService, and plain
            // startService is used below that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                requireActivity().startForegroundService(myServiceIntent)
            else
                requireActivity().startService(myServiceIntent)

            (activity as CreateCustomerActivity).setAllowBack(true)
        }
    }

    /**
     * Shows progress first, then saves the bitmap through the view model. The outcome comes back
     * only through signatureSaved. If save returns null, the progress is dismissed and nothing
     * else happens.
     */
    private fun submitSignature(owner: CreateCustomerSignature) {
        owner.apply {
            (activity as BaseActivity).showProgress(resources.getString(R.string.signingCustomerInfo))
            val bitmap = signatureView!!.save(layoutCustomerSignature)
            if (bitmap != null) {
                viewModel!!.saveSignature(bitmap, layoutCustomerSignature)
            } else {
                (activity as BaseActivity).dismissProgress()
            }
        }
    }
    /**
     * Hides the activity's containers and action bar and shows the overlay; calling it again
     * leaves the same state.
     */
    fun showUploadDialog() {
        (activity as CreateCustomerActivity).setContainersVisible(false)
        (activity as CreateCustomerActivity).supportActionBar?.hide()
        imageProgressDialog.visibility = View.VISIBLE
    }

}
