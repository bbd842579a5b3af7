/*
 * Re-uploads every locally stored image that the repository reports under its "status eleven"
 * query, running as a foreground service whose notification shows progress. Creating the service
 * starts one coroutine job that groups images by hgId, fetches an access token for each group and
 * uploads that group's images one at a time. The job's completion handler picks a final
 * notification from the upload counters and the cancellation cause, then stops the service. The
 * counters and accessToken are shared between the job and that handler.
 */
package com.normelix.HelloFinSurv.services

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.normelix.HelloFinSurv.CustomerApplication
import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.model.AuthorizationResponse
import com.normelix.HelloFinSurv.network.ApiResult
import com.normelix.HelloFinSurv.network.response.error.ApiErrors
import com.normelix.HelloFinSurv.services.repo.ServiceRepo
import com.normelix.HelloFinSurv.util.NotificationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

class ReUploadCustomerService : Service() {

    /**
     * Holds the single upload run; onDestroy cancels it and uploadImage checks it to avoid
     * starting a second run.
     */
    var uploadCustomerImage: Job? = null

    var serviceRepo: ServiceRepo =
        ServiceRepo(CustomerApplication.getInstance().applicationContext)
    /**
     * Set from each token result before the uploads that follow it; it is set to an empty string
     * when a token fetch fails without a network error.
     */
    lateinit var accessToken: String

    //Foreground Service
    private fun updateNotification(text: String) {
        val notification: Notification =
            NotificationUtils(this).createNotificationForForegroundService(
                this,
                "Uploading Documents",
                text,
                "Uploading Documents"
            )
        // Each progress update calls startForeground again with the same ID, so the existing
        // notification's text is replaced.
        startForeground(NotificationUtils.NotificationID.getID(), notification)

    }

    override fun onBind(p0: Intent?): IBinder? {
        TODO("Not yet implemented")
    }

    override fun onCreate() {
        super.onCreate()
        // The upload starts here rather than in onStartCommand, so it runs once per service
        // instance even if the service is started again while running.
        updateNotification("Syncing profile info")
        uploadImage()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The system will not recreate the service after killing it, so an interrupted run waits
        // until something starts the service again.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        uploadCustomerImage?.cancel()
        super.onDestroy()
    }

    fun stopall() {
        stopForeground(true)
        stopSelf()
    }

    fun uploadImage() {
        // A run that is still active is left alone, so calling this again cannot start a second
        // run alongside it.
        if (uploadCustomerImage?.isActive == true) return
        var noOfImageToBeUploaded = 0
        var noOfImageUploaded = 0
        uploadCustomerImage = CoroutineScope(Dispatchers.IO).launch {
            // getLocalImageId first then dbById
            val images = serviceRepo.getAllStatusElevenImage()
            Timber.d("Number of image = ${images?.size}")
            //Don't call if no image to upload
            if (images != null && images.isEmpty()) {
                noOfImageToBeUploaded = 0
                return@launch
            }
            noOfImageToBeUploaded = images!!.size
            updateNotification("Uploading Images 0 of ${images.size}")

            val hgids = arrayListOf<String>()

            // Collects the distinct hgIds in first-seen order; for images with hgIds A, A, B this
            // gives [A, B], so there are two token fetches and two group queries.
            images.forEach {
                if (!hgids.contains(it.hgId))
                    hgids.add(it.hgId)
            }

            hgids.forEach { hgid ->
                serviceRepo.getAccessToken().collect {
                    when (it) {
                        is ApiResult.Success -> {
                            // The header value is the token type, a space, then the token: type
                            // "T" with token "x" gives "T x".
                            accessToken = (it.data as AuthorizationResponse).tokenType.plus(
                                " "
                            ).plus(
                                it.data.accessToken
                            )
                        }
                        is ApiResult.Error -> {
                            // The cancellation cause decides the final message: GeneralException
                            // shows nothing, while FailedToFetchAccessToken shows the retry-later
                            // message.
                            if (it.exception is ApiErrors.NoNetworkError)
                                uploadCustomerImage!!.cancel(
                                    ApiErrors.GeneralException(
                                        "Dont show any thing",
                                        102
                                    )
                                )
                            else {
                                uploadCustomerImage!!.cancel(
                                    ApiErrors.FailedToFetchAccessToken(
                                        "Failed to fetch access token",
                                        9999
                                    )
                                )
                                accessToken = ""
                            }
                        }
                    }
                }

                val hgImg = serviceRepo.getAllStatusElevenImageById(hgid)

                hgImg!!.forEach {
                    // Awaiting each async right after it starts means the images upload one after
                    // another, not in parallel.
                    async {
                        var imageCount = it.imageCount.toString()
                        //If the selfie is the only image of this id, send the image count as 0
                        if (it.imageUri.contains("_SELFIE") && hgImg.size == 1) {
                            imageCount = "0"
                        }

                        serviceRepo.reUploadImages(it, accessToken, imageCount)
                            .collect {
                                when (it) {
                                    is ApiResult.Success -> {
                                        // Only successful uploads are counted; failed ones are
                                        // skipped silently, so the final comparison tells a full
                                        // run from a partial one.
                                        ++noOfImageUploaded
                                        Timber.d("Number of image Uploaded = $noOfImageUploaded, out of  $noOfImageToBeUploaded")
                                        updateNotification("Uploading Images $noOfImageUploaded of ${images.size}")
                                    }
                                    is ApiResult.Error -> {

                                    }
                                }
                            }
                    }.await()

                }

            }
        }

        // Runs on normal completion and on cancellation. It receives the cause passed to cancel,
        // or null when the job finished without being cancelled.
        uploadCustomerImage!!.invokeOnCompletion {
            Timber.d("uploadImage invokeOnCompletion ${it?.toString()}")
            if (noOfImageToBeUploaded != 0) {
                if (it is ApiErrors.FailedToFetchAccessToken) {
                    NotificationUtils(applicationContext).showNotificationMessage(
                        getString(R.string.app_name),
                        "Something went wrong while uploading,will try to upload later.",
                        System.currentTimeMillis().toString(),
                        Intent(),
                        "", 1
                    )
                } else if (it !is ApiErrors.GeneralException) {
                    // For example, with 3 images to upload, 3 successes show the success message
                    // and 2 show the retry-later message.
                    if (noOfImageUploaded == noOfImageToBeUploaded)
                        NotificationUtils(applicationContext).showNotificationMessage(
                            getString(R.string.app_name),
                            "Your documents have been uploaded successfully",
                            System.currentTimeMillis().toString(),
                            Intent(),
                            "", 1
                        )
                    else
                        NotificationUtils(applicationContext).showNotificationMessage(
                            getString(R.string.app_name),
                            "Something went wrong while uploading,will try to upload later.",
                            System.currentTimeMillis().toString(),
                            Intent(),
                            "", 1
                        )
                }
            } else {
                Timber.d(" uploadCustomerImage!!.invokeOnCompletion No call for image")
            }

            // Called on every completion path, so the service removes its notification and stops
            // itself after a single pass.
            stopall()
        }
    }

}
