/*
 * Runs a foreground service that finds pending KYC images through ServiceRepo, fetches an access
 * token, uploads the images one at a time and reports progress by broadcast and notification.
 * onStartCommand reads the intent extras, shows the notification, registers the observers and
 * calls checkForUpload. checkForUpload posts a status to isPendingDoc, whose observer either
 * starts uploadImage or stops the service. uploadImage posts progress to resultResponse, and the
 * observer turns that into broadcasts. Its completion handler picks the final outcome from the
 * cancellation cause and the two counters, then posts status 4 or 5, which stops the service.
 */
package com.normelix.HelloFinSurv.services

import android.content.Intent
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.normelix.HelloFinSurv.CustomerApplication
import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.analytics.AnalyticsManager
import com.normelix.HelloFinSurv.model.AuthorizationResponse
import com.normelix.HelloFinSurv.network.ApiResult
import com.normelix.HelloFinSurv.network.response.error.ApiErrors.FailedToFetchAccessToken
import com.normelix.HelloFinSurv.network.response.error.ApiErrors.GeneralException
import com.normelix.HelloFinSurv.network.response.error.ApiErrors.NoNetworkError
import com.normelix.HelloFinSurv.services.repo.ServiceRepo
import com.normelix.HelloFinSurv.util.NotificationUtils
import com.normelix.HelloFinSurv.util.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

class KycImageUploadService : LifecycleService() {
    /**
     * Set from the pending list size in uploadImage; zero makes the completion handler only log,
     * with no status or notification.
     */
    var noOfImageToBeUploaded : Int = 0
    var noOfImageUploaded : Int = 0
    /**
     * The !! throws during construction if CustomerApplication.getInstance() returns null.
     */
    var serviceRepo : ServiceRepo = CustomerApplication.getInstance()?.let { ServiceRepo(it) }!!
    /**
     * Guards onStartCommand so that repeated starts while running do not register the observers
     * again or query again; stopall and onDestroy clear it.
     */
    var isServiceRunning = false

    private val _isPendingDoc = SingleLiveEvent<Int>()
    val isPendingDoc : LiveData<Int>
        get() = _isPendingDoc


    private fun observeData() {
        // Status 0 means images are pending and 3 means none; 4 and 5 are posted by uploadImage's
        // completion handler for failure and success. Each of 3, 4 and 5 stops the service.
        isPendingDoc.observe(this, Observer { status ->
            when (status) {
                // nothing left to upload, upload finished or upload failed
                3 -> {
                    stopall()
                }
                5 -> {
                    stopall()
                }
                4 -> {
                    stopall()
                }
                // pending images found
                0 -> {
                    uploadImage()
                }
            }
        })


        // Code 1 is a progress step and also refreshes the notification text; 200 and 9996 are
        // final results and are only broadcast.
        resultResponse.observe(this, Observer {
            when(it.code) {
                1 -> {
                    sendImageBroadcast(1,noOfImageToBeUploaded, noOfImageUploaded)
                    updateNotification(it.message)

                }
                200 -> {
                    sendImageBroadcast(200,noOfImageToBeUploaded, noOfImageUploaded)

                }
                9996 -> {
                    sendImageBroadcast(9996,noOfImageToBeUploaded, noOfImageUploaded)

                }
            }
        })

    }

    /**
     * Callers pass the uploaded count as the third argument, so the "pending_image" extra carries
     * images done so far.
     */
    private fun sendImageBroadcast( code : Int, totalImage : Int, pendingImage : Int) {
        val intent = Intent().apply {
            putExtra("image_code", code)
            putExtra("total_image",totalImage)
            putExtra("pending_image", pendingImage)
            action = "broadCastImage_upload_progress"
        }
        sendBroadcast(intent)
    }

    private fun updateNotification(message : String) {
        val util = NotificationUtils(this)
        val notification = util.createNotificationForForegroundService(this,   "Uploading Documents", message, "Uploading Documents")
        // Called before any other work in onStartCommand, and again for each progress message.
        startForeground(NotificationUtils.NotificationID.getID(), notification)
    }

    var hg_id : String? = null
    var isGeneralService = false
    private lateinit var accessToken : String
    fun checkForUpload()
    {
        // Runs off the main thread, so statuses go out through postValue. A null or empty list
        // posts 3; otherwise 0 triggers uploadImage.
        CoroutineScope(Dispatchers.IO).launch {
            serviceRepo.resetProgressCustomerImageList()
            val pendingImageList = if (!isGeneralService) {
                // When isGeneralService is false, the HG_ID extra must have been given, or this !!
                // throws inside the coroutine.
                serviceRepo.getPendingImageListByCustomer(hg_id!!)
            }else {
                serviceRepo.getPendingKycImageList()
            }

            if (pendingImageList == null || pendingImageList.isEmpty()) {
                _isPendingDoc.postValue(3)
            } else {
                _isPendingDoc.postValue(0)
            }
        }
    }

    // to show the Progress coming for the upload
    internal val _resultResponse  =  SingleLiveEvent<ApiResponse>()
    val resultResponse : LiveData<ApiResponse>
        get() = _resultResponse


    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        isServiceRunning = false
        super.onDestroy()
    }
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        if(!isServiceRunning)
        {
            // Start options are read only on the first start; later starts while running ignore
            // their extras.
            isGeneralService = intent!!.getBooleanExtra("isGeneralService",false)
            if(intent.hasExtra("HG_ID")) {
                hg_id = intent.getStringExtra("HG_ID")
            }
            updateNotification("Uploading image...")
            observeData()
            checkForUpload()
            isServiceRunning = true
        }
        // The service is not recreated if the system kills it; pending images wait for the next
        // explicit start.
        return START_NOT_STICKY
    }

    fun stopall() {
        isServiceRunning = false
        // Passing true also removes the foreground notification.
        stopForeground(true)
        stopSelf()
    }

    var uploadCustomerImage: Job? = null
    fun uploadImage()
    {
        // A status 0 that arrives while a run is active does not start a second, parallel upload.
        if (uploadCustomerImage?.isActive == true) {
            return
        }
        // Reset before each run so that the completion handler compares this run's counts only.
        noOfImageUploaded = 0
        noOfImageToBeUploaded = 0
        uploadCustomerImage = CoroutineScope(Dispatchers.IO).launch {
            val list = if (!isGeneralService) {
                serviceRepo.getPendingImageListByCustomer(hg_id!!)}
            else {
                serviceRepo.getPendingKycImageList()}

            Timber.d("Number of image = ${list?.size}")


            // An empty list leaves the total at 0, so the completion handler only logs.
            if (list != null && list.size == 0) {
                noOfImageToBeUploaded = 0
                return@launch
            } else {
                noOfImageToBeUploaded = list!!.size
                // For example, 3 pending images post "Uploading Images 0 of 3" with code 1.
                _resultResponse.postValue(ApiResponse("Uploading Images 0 of $noOfImageToBeUploaded", 1))
            }


            // On success the token becomes "<tokenType> <accessToken>". On error the job is
            // cancelled with a cause the completion handler reads: GeneralException for
            // NoNetworkError (status 4, no message), and FailedToFetchAccessToken otherwise (code
            // 9996 and a failure notification).
            serviceRepo.getAccessToken().collect {
                when (it) {
                    is ApiResult.Success -> {
                        accessToken = "${(it.data as AuthorizationResponse).tokenType} ${(it.data as AuthorizationResponse).accessToken}"
                    }
                    is ApiResult.Error -> {
                        if (it.exception is NoNetworkError ) {
                            uploadCustomerImage!!.cancel(GeneralException("Dont show any thing",102))
                        }else {
                            uploadCustomerImage!!.cancel(FailedToFetchAccessToken("Failed to fetch access token",9999))
                            accessToken = ""
                        }
                    }

                }
            }



            // Each async is awaited before the next starts, so uploads run one after another. Only
            // Success results raise the count; for example, 2 successes out of 3 leave 2 of 3 and
            // lead to the failure branch.
            list.forEach { customerImage ->
                        async {
                            serviceRepo.uploadImages(customerImage, accessToken).collect {
                                when (it) {

                                    is ApiResult.Success -> {
                                        noOfImageUploaded += 1
                                        Timber.d("Number of image Uploaded = $noOfImageUploaded, out of  $noOfImageToBeUploaded")
                                        _resultResponse.postValue(ApiResponse("Uploading Images $noOfImageUploaded of $noOfImageToBeUploaded", 1))
                                    }
                                }
                            }
                        }.await()

            }

        }

        uploadCustomerImage!!.apply {

        // Runs once the job ends, either normally or by cancellation; it is the cancellation
        // cause, or null on normal completion.
        invokeOnCompletion {
            Timber.d("uploadImage invokeOnCompletion ${it?.toString()}")

            if (noOfImageToBeUploaded != 0) {
                // if there is Error While fetching AccessToken
                if (it is FailedToFetchAccessToken) {
                    _resultResponse.postValue(ApiResponse("Something went wrong while uploading , please  try later ", 9996))
                    _isPendingDoc.postValue(4)
                    NotificationUtils(applicationContext).showNotificationMessage(
                        getString(R.string.message_profile_upate_failed_title), "Something went wrong while uploading,will try to upload later.",
                        "" + System.currentTimeMillis(), Intent(), "", 1)
                }
                else if (it is GeneralException) {
                    _isPendingDoc.postValue(4)
                } else {
                    // Counts are equal only if every image's upload flow emitted Success, which
                    // yields code 200, status 5 and the success notification.
                    if (noOfImageUploaded == noOfImageToBeUploaded) {
                        val events = java.util.HashMap<String,Any>().apply {
                            put("Upload Image Success","")
                        }
                        AnalyticsManager.getInstance().trackEvent("SELF KYC",events)
                        _resultResponse.postValue(ApiResponse("Your SampleWallet account has been created.", 200))
                        _isPendingDoc.postValue(5)
                        NotificationUtils(
                            applicationContext
                        ).showNotificationMessage(
                            getString(R.string.message_profile_update_success_title),
                            "Your documents have been uploaded successfully",
                            "" + System.currentTimeMillis(), Intent(), "",
                            1
                        )

                    } else {
                        val events = java.util.HashMap<String,Any>().apply {
                            put("Upload Image Failed","$noOfImageUploaded Out of $noOfImageToBeUploaded")
                        }

                        AnalyticsManager.getInstance().trackEvent("SELF KYC",events)
                        _resultResponse.postValue(ApiResponse("Something went wrong while uploading , please  try later ", 9996))
                        _isPendingDoc.postValue(4)
                        NotificationUtils(applicationContext).showNotificationMessage(
                            getString(R.string.message_profile_upate_failed_title), "Something went wrong while uploading,will try to upload later.",
                            "" + System.currentTimeMillis(), Intent(), "", 1)
                    }
                }
            } else {
                Timber.d(" uploadCustomerImage!!.invokeOnCompletion No call for image")
            }
        }

    }

    }

    /**
     * Pairs a message with a code: 1 for progress, 200 for all images uploaded and 9996 for
     * failure.
     */
    class ApiResponse( var message: String,
                       var code : Int

    )
}
