/*
 * Runs database work on the IO dispatcher and reports results through callback interfaces invoked
 * on the main thread. Each call launches its own coroutine in a new scope, so nothing ties it to a
 * caller's lifecycle.
 */
package com.normelix.HelloFinSurv.repository

import android.content.Context
import com.normelix.HelloFinSurv.database.ConsumerDatabaseHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DbCreation {
    interface DbCreatedCallback {
        fun onDbCreated()
    }
    interface ImageCheckCallback {
        fun onImagesToUpload()
        fun onReUploadsPending()
        fun onNoImagesPending()
    }
    /**
     * onDbCreated fires only after getInstance has returned on the IO thread.
     */
    fun createDb (context: Context, callback: DbCreatedCallback) {
        CoroutineScope(Dispatchers.IO).launch {
            // Obtaining the helper instance creates the database if needed
            ConsumerDatabaseHelper.getInstance(context)
            withContext(Dispatchers.Main){
                callback.onDbCreated()
            }
        }
    }
    fun checkForImageUpload (context: Context, callback: ImageCheckCallback) {
        CoroutineScope(Dispatchers.IO).launch {
            val databaseHelper = ConsumerDatabaseHelper.getInstance(context)
            // Both lists are queried before any branch, so the re-upload lookup runs even when the
            // first list already decides the outcome.
            val images = databaseHelper.getKycImagesWithHgId(0)
            val reUploadImages = databaseHelper.getReUploadImagesByStatus(0)
            // Exactly one callback fires: images win over re-uploads, and onNoImagesPending runs
            // only when both lists are empty.
            if (images.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    callback.onImagesToUpload()
                }
            } else if (reUploadImages.isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    callback.onReUploadsPending()
                }
            }else {
                withContext(Dispatchers.Main) {
                    callback.onNoImagesPending()
                }
            }
        }
    }
}
