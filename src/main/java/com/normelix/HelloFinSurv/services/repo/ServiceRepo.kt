/*
 * Sends locally stored KYC and re-upload images to the server and tracks each image's progress in
 * the local database. The query methods read rows whose status is 0. Each upload flow runs in this
 * order: it marks the row 1 (uploading), sends a multipart request, then handles the result. On
 * success it marks the row 3 and removes the local file. On failure it resets the row to 0 and
 * raises its hit count; once that count reaches MAX_TRY, the file and row are dropped.
 * getAccessToken makes a separate token request, and each result is emitted to the collector as an
 * ApiResult.
 */
package com.normelix.HelloFinSurv.services.repo

import android.content.Context
import android.net.Uri
import com.normelix.HelloFinSurv.CustomerApplication
import com.normelix.HelloFinSurv.database.ConsumerDatabaseHelper
import com.normelix.HelloFinSurv.kyc.model.KycImageData
import com.normelix.HelloFinSurv.kyc.model.ReUploadImage
import com.normelix.HelloFinSurv.network.ApiClientFactory
import com.normelix.HelloFinSurv.network.ApiResult
import com.normelix.HelloFinSurv.network.BaseDataResponse
import com.normelix.HelloFinSurv.network.KycApi
import com.normelix.HelloFinSurv.util.ConstantsFile
import com.normelix.HelloFinSurv.util.Prefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import timber.log.Timber
import java.io.File
import java.util.concurrent.CancellationException

class ServiceRepo(context: Context) : BaseDataResponse() {
    /**
     * Must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var accessToken: String
    var uploadCustomerImage : Job? = null
    /**
     * Failure limit per row: a row is dropped when its stored hit count plus one reaches 3.
     */
    val MAX_TRY: Int = 3
    private val prefs = Prefs(CustomerApplication.getInstance().applicationContext)

    private val dbHelper = ConsumerDatabaseHelper.getInstance(context)

    /**
     * Deletes an image from local storage. A missing file is skipped silently, and a failed delete
     * or exception is only logged, so callers never see an error.
     */
    private fun deleteFileLocal(filePath: String) {
        // Define the path to the file you want to delete
        val uri: Uri = Uri.fromFile(File(filePath))

        try {
            // Create a File object for the specified path
            val file = File(uri.path)

            // Check if the file exists
            if (file.exists()) {
                // Attempt to delete the file
                val wasDeleted = file.delete()

                // Handle the result of the delete operation
                if (wasDeleted) {
                    Timber.d("File Deleted :%s", uri.path)
                } else {
                    Timber.d("File NOT Deleted :%s", uri.path)
                }
            }
        } catch (e: Exception) {
            Timber.d("Fail to delete file :%s", uri.path)
        }
    }

    suspend fun resetProgressCustomerImageList() {
        // Called with 1 and 0, the same codes the upload flows write for an in-progress and a
        // pending image.
        dbHelper.updateKycUploadStatusByType(1, 0)
    }

    /**
     * Each query filters on status 0, the value the upload flows restore after a failure or
     * cancellation, so those rows come back here for a retry.
     */
    suspend fun getPendingKycImageList(): List<KycImageData>  =  dbHelper.getKycImagesWithHgId(0)
    suspend fun getAllStatusElevenImage(): List<ReUploadImage>  =  dbHelper.getReUploadImagesByStatus(0)
    suspend fun getPendingImageListByCustomer(hgId : String): List<KycImageData>  =
        dbHelper.getKycImagesByHgIdAndStatus(hgId,0)

    suspend fun getAllStatusElevenImageById(hgId: String): List<ReUploadImage> =
        dbHelper.getReUploadImagesByStatusAndHgId(0,hgId)


    /**
     * These status, delete and hit-count helpers return at once. Each one launches its own IO
     * coroutine that is not tied to any caller scope, so the writes may finish in any order
     * relative to each other and to later emits.
     */
    fun setUploadStatusForKyc(uploadStatus: Int, primaryKey: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            dbHelper.updateKycUploadStatusById(uploadStatus, primaryKey)
        }
    }

    fun setUploadStatusForReupload(uploadStatus: Int, primaryKey: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            dbHelper.updateReUploadStatus(uploadStatus, primaryKey)
        }
    }

    fun deleteUploadImageForKyc(id: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            dbHelper.deleteKycImage(id)
        }
    }

    fun deleteUploadImageForReupload(id: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            dbHelper.deleteReUploadImage(id)
        }
    }

    fun updateHitCountForKyc(hitCount: Int, id: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            dbHelper.updateKycHitCount(hitCount, id)
        }
    }

    fun updateHitCountForReupload(hitCount: Int, id: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            dbHelper.updateReUploadHitCount(hitCount, id)
        }
    }

    suspend fun uploadImages(kycImage: KycImageData, mAuth: String): Flow<ApiResult<Any>> = flow {
        Timber.d("uploadPendingImages for ${kycImage.image_uri}")
        // Runs on the collector's context, so only the database write is moved to IO. It finishes
        // before the request starts, which keeps the row out of the status-0 queries while the
        // upload is in flight.
        withContext(Dispatchers.IO) { dbHelper.updateKycUploadStatusById(1, kycImage.id) } // set status as currently uploading
        var body: MultipartBody.Part? = null
        // If image_uri is null or empty, body stays null and the request is still sent without a
        // file part.
        if (kycImage.image_uri != null && kycImage.image_uri.isNotEmpty()) {
            val imageFile: File = File(kycImage.image_uri)
            val requestFile = RequestBody.create(
                "image/jpeg".toMediaTypeOrNull(),
                imageFile
            )
            body = MultipartBody.Part.createFormData("image_file", imageFile.name, requestFile)
        }

        val mSelfSignUpService = ApiClientFactory().createDefaultService(KycApi::class.java)
        // The result of getResult is matched below as either ApiResult.Success or ApiResult.Error.
        val response = getResult {
            mSelfSignUpService.uploadCustomerDoc(
                mAuth,
                body,
                kycImage.id.toString(),
                kycImage.hg_id,
                kycImage.channel,
                kycImage.operation_type,
                kycImage.customer_primary_key.toString(),
                kycImage.image_uri,
                kycImage.image_type,
            )

        }
        when (response) {
            is ApiResult.Success -> {
                Timber.d("Success for image upload")
                setUploadStatusForKyc(3, kycImage.id) // set status as image uploaded
                deleteFileLocal(kycImage.image_uri)
                emit(response)
            }

            is ApiResult.Error -> {
                // On the JVM, coroutine cancellation throws this exception type. A cancelled
                // upload only restores status 0, without counting a try and without emitting, so
                // the collector receives nothing.
                if (response.exception is CancellationException) {
                    setUploadStatusForKyc(0, kycImage.id) // reset the image upload status
                    Timber.d("CancellationException for image upload")
                } else {
                    val message = response.exception?.message
                    Timber.d("ErrorResponse for image upload $message")
                    // Worked example: with a stored hit_count of 2, the count is written as 3, and
                    // 3 >= MAX_TRY triggers deletion below. With 0, it becomes 1 and the row waits
                    // for another retry.
                    updateHitCountForKyc(kycImage.hit_count + 1, kycImage.id) // update hit count on fail
                    setUploadStatusForKyc(0, kycImage.id) // reset the image upload status

                    // This check uses the in-memory value, so it does not depend on the launched
                    // hit-count write having finished.
                    if (kycImage.hit_count + 1 >= MAX_TRY) {
                        Timber.d("Max try reached ${kycImage.hit_count + 1}")
                        deleteFileLocal(kycImage.image_uri)
                        deleteUploadImageForKyc(kycImage.id) // delete the current row on max failure
                    }
                    emit(response)
                }
            }
        }
    }

    suspend fun reUploadImages(uploadImage: ReUploadImage, mAuth: String, imagesCount: String): Flow<ApiResult<Any>> = flow {
        Timber.d("uploadPendingImages for ${uploadImage.imageUri}")
        // Same sequence as uploadImages, but it uses the re-upload table and its own status,
        // hit-count and delete helpers.
        withContext(Dispatchers.IO) { dbHelper.updateReUploadStatus(1, uploadImage.id) } // set status as currently uploading
        var body: MultipartBody.Part? = null
        if (uploadImage.imageUri != null && uploadImage.imageUri.isNotEmpty()) {
            val imageFile = File(uploadImage.imageUri)
            val requestFile = RequestBody.create(
                "image/jpeg".toMediaTypeOrNull(),
                imageFile
            )
            body = MultipartBody.Part.createFormData("image_file", imageFile.name, requestFile)
        }

        val mSelfSignUpService = ApiClientFactory().createDefaultService(KycApi::class.java)
        val response = getResult {
            // The operation type is fixed here rather than taken from the row. imagesCount is
            // passed through unchanged from the caller.
            mSelfSignUpService.reuploadCustomerDoc(
                mAuth,
                body,
                uploadImage.id.toString(),
                uploadImage.hgId,
                "CUSTOMER_SELF_SIGN_UP_IMAGE_REUPLOAD",
                uploadImage.customerId,
                uploadImage.imageUri,
                imagesCount
            )

        }
        when (response) {
            is ApiResult.Success -> {
                Timber.d("Success for image upload")
                setUploadStatusForReupload(3, uploadImage.id) // set status as image uploaded
                deleteFileLocal(uploadImage.imageUri)
                emit(response)
            }

            is ApiResult.Error -> {
                // Cancellation is handled as in uploadImages: the status is reset to 0, no try is
                // counted and nothing is emitted.
                if (response.exception is CancellationException) {
                    setUploadStatusForReupload(0, uploadImage.id) // reset the image upload status
                    Timber.d("CancellationException for image upload")
                } else {
                    val message = response.exception?.message
                    Timber.d("ErrorResponse for image upload $message")
                    updateHitCountForReupload(uploadImage.hitCount + 1, uploadImage.id) // update hit count on fail
                    setUploadStatusForReupload(0, uploadImage.id) // reset the image upload status

                    // The same MAX_TRY rule applies, using the row's hitCount.
                    if (uploadImage.hitCount + 1 >= MAX_TRY) {
                        Timber.d("Max try reached ${uploadImage.hitCount + 1}")
                        deleteFileLocal(uploadImage.imageUri)
                        deleteUploadImageForReupload(uploadImage.id) // delete the current row on max failure
                    }
                    emit(response)
                }
            }
        }
    }

    /*
    Request a new AccessToken on every call
    */
    suspend fun getAccessToken() = flow<ApiResult<*>> {
        // A new service instance is built on every call, so nothing is cached between token
        // requests.
        val mSelfSignUpService = ApiClientFactory().createDefaultService(KycApi::class.java)

        val response = getResult {
            mSelfSignUpService.requestToken("client_credentials","1",
                ConstantsFile.CLIENT_SECRET,"")
        }
        // Both outcomes are emitted unchanged, so the collector must check for Success before
        // reading a token. Unlike the upload flows, no database state is touched.
        when (response) {
            is ApiResult.Success -> {
                Timber.d("Success for image AccessToken >>")
                emit(response)
            }

            is ApiResult.Error -> {
                val message = response.exception?.message
                Timber.d("ErrorResponse for image AccessToken $message")
                emit(response)
            }
        }
    }
}
