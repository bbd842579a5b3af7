/*
 * Moves database reads and writes for notifications, self-KYC nationalities, provinces, cities and
 * source-of-funds document images off the main thread. Most methods launch a fresh coroutine on
 * the IO dispatcher, make one ConsumerDatabaseHelper call, then switch to the main dispatcher to
 * give the result to a ResultCallback. The methods return before the work finishes. Results from
 * separate calls arrive independently, with no ordering between them.
 */
package com.normelix.HelloFinSurv.repository

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.normelix.HelloFinSurv.database.ConsumerDatabaseHelper
import com.normelix.HelloFinSurv.fragment.SOFFragment
import com.normelix.HelloFinSurv.fragment.SofRepoResultListener
import com.normelix.HelloFinSurv.util.ProcessImagesDoc
import com.normelix.HelloFinSurv.util.Prefs
import com.normelix.HelloFinSurv.util.Util
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RemitRepoForDb(val context: Context)
{
    val dbHelper = ConsumerDatabaseHelper.getInstance(context)

    fun getUnreadNotification(listener: ResultCallback)
    {
        CoroutineScope(Dispatchers.IO).launch {

            val list  = dbHelper.getCustomerNotifications()

            // Switching back to Main lets the listener update views directly from onResult.
            withContext(Dispatchers.Main) {
                listener.onResult(list)
            }
        }
    }

     fun deleteAllNotification(listener: ResultCallback)
    {
        CoroutineScope(Dispatchers.IO).launch {

            dbHelper.deleteNotifications()
            withContext(Dispatchers.Main) {
                // Deletion produces no list, so callbacks shared with the list queries must accept
                // null.
                listener.onResult(null)
            }
        }
    }


     fun getSelfKycEnabledNationalityList(isNationality: Boolean, listener: ResultCallback)
    {
        CoroutineScope(Dispatchers.IO).launch {

            val list = dbHelper.getAllSelfKYCEnabledNationalities(isNationality)
            withContext(Dispatchers.Main) {
                listener.onResult(list)
            }
        }
    }

      fun getAllCities(provinceId: Int, listener: ResultCallback) {
         CoroutineScope(Dispatchers.IO).launch {
             val list = dbHelper.getCitiesByProvince(provinceId)
             withContext(Dispatchers.Main) {
                 listener.onResult(list)
             }
         }
    }

    fun getProvinces(listener: ResultCallback)
    {
        CoroutineScope(Dispatchers.IO).launch {
            // Reads provincesWithPlaceholder, unlike getProvinceListForSelfKyc, which reads the
            // helper's plain provinces property.
            val list = dbHelper.provincesWithPlaceholder
            withContext(Dispatchers.Main) {
                listener.onResult(list)
            }
        }
    }

     fun getProvinceListForSelfKyc(listener: ResultCallback)
     {
         CoroutineScope(Dispatchers.IO).launch {
            val list = dbHelper.provinces
            withContext(Dispatchers.Main) {
                listener.onResult(list)
            }
        }
     }

    fun insertSofDocInDb(fileName: String, docTypeID:String, subDocTypeId:String, amount:String?, employmentID:String)
    {
        // Prefs is built on the caller's thread, but hgId and customerId are read later inside the
        // IO coroutine.
        val shared = Prefs(context)
        CoroutineScope(Dispatchers.IO).launch {

            // Runs fire-and-forget with no callback, so callers cannot tell when the row exists.
            // The timestamp argument is the current epoch milliseconds as a string.
            dbHelper.insertSofDocImage(200, fileName, 1, "0", docTypeID, subDocTypeId, amount, employmentID, 0,shared.hgId, System.currentTimeMillis().toString(), 2, "0", Util.getTodaysDate(), shared.customerId)
        }
    }

    fun processSofImage(isCapturePhoto: Boolean, tempFileName: Uri?, resultCode: Int, data: Intent?, list: ArrayList<*>, listener: SofImageListener)
    {
        CoroutineScope(Dispatchers.IO).launch {

            val processImagesDoc = ProcessImagesDoc()
            val file = processImagesDoc.getTempFile(context)
            val fileName = file.absolutePath

            val imageBitmap = processImagesDoc.getImageFromResult(context, resultCode, data, fileName, Prefs(context).maxFileSizeMB, isCapturePhoto, tempFileName)
           // Only camera captures delete their temporary source file after decoding, so a gallery
           // Uri is never deleted here.
           if (isCapturePhoto) Util.deletFile(tempFileName?.path)

           withContext(Dispatchers.Main) {
                // The listener must actually be a SofRepoResultListener, or this cast throws on
                // the main thread.
                SOFFragment.onDocImageLoaded((listener as SofRepoResultListener).fragment, imageBitmap, fileName)
            }
        }
    }

    /**
     * The element type of data depends on which method answered, and data is null after
     * deleteAllNotification.
     */
    interface ResultCallback {
        fun onResult(data: ArrayList<*>?)
    }

    /**
     * Marker interface with no members; processSofImage casts it to SofRepoResultListener to reach
     * the fragment.
     */
    interface SofImageListener

}
