/*
 * Foreground service that uploads queued documents stored in ConsumerDatabaseHelper for the HgId
 * held in Prefs, tracking each row with an integer status: 0 queued, 1 uploading, 2 uploaded, 3
 * failed, 4 permanently failed. onStartCommand puts rows back to 0, sets total_size and calls
 * doWork, which marks each queued row 1 and starts an asynchronous RemitRepo upload. Each callback
 * raises the row's hit count and goes to the success or failure handler, which record the new
 * status through setUploadStatus and then call checkService. checkService posts summary
 * notifications and stops the service once no row is uploading and completedCount equals
 * total_size. The counters are instance fields, so they add up across start commands for as long
 * as the service object lives.
 */
package com.normelix.HelloFinSurv.services;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.database.ConsumerDatabaseHelper;
import com.normelix.HelloFinSurv.model.UploadDocModel;
import com.normelix.HelloFinSurv.network.ApiResult;
import com.normelix.HelloFinSurv.repository.RemitRepo;
import com.normelix.HelloFinSurv.util.InternetConnectionHelper;
import com.normelix.HelloFinSurv.util.Logger;
import com.normelix.HelloFinSurv.util.NotificationUtils;
import com.normelix.HelloFinSurv.util.Prefs;
import com.normelix.HelloFinSurv.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

public class SOFUploadService extends Service {

    private static final String TAG = "SOFUploadService";

    //This is the id of your notification
    private final int ONGOING_NOTFICATION_ID = 201010001;
    /**
     * Attempt limit: when the incremented hit count reaches 3, a failed document becomes status 4
     * and is dropped instead of being retried.
     */
    private static final int MAX_TRY = 3;

    private ConsumerDatabaseHelper dbHelper;
    private Prefs mPref;
    /**
     * Number of documents the current run expects to finish; checkService compares completedCount
     * against it.
     */
    private int total_size = 0;
    /**
     * Number of documents that reached status 2, 3 or 4 in this service instance.
     */
    private int completedCount = 0;
    private int sucessCount = 0;
    /**
     * Permanently failed rows are deleted from the database, so this field is the only record of
     * them when checkService builds the failure count.
     */
    private int permanentlyFailedDocCount = 0;

    @Override
    public IBinder onBind(Intent intent) {
        // Returns a plain Binder with no methods of its own; clients talk to the service only
        // through start commands.
        return new Binder();
    }
    /**
     * hitCount is the attempt count already incremented by the callback; for example 2 gives
     * status 3, which the next normal start queues again, and 3 gives status 4.
     */
    private void handleSofUploadFailure(UploadDocModel doc, int hitCount) {
        sendSofUploadEvent(doc.getDocUploadedFrom(), "Failed" );
        //permanently failure
        if(hitCount >= MAX_TRY){
            /*
             * This uri will be used to delete entry from db and file as well
             * */
            setUploadStatus(doc.getURI() , 4);
        }else{
            setUploadStatus(doc.getURI(), 3);
        }
        checkService();
    }

    private void handleSofUploadSuccess(ApiResult<?> remitEntity, UploadDocModel doc) {
        sendSofUploadEvent(doc.getDocUploadedFrom(),"Success");
        // Only documents whose origin value is 200 set the SOF-uploaded flag; the same value also
        // picks the analytics event name in sendSofUploadEvent.
        if(doc.getDocUploadedFrom() == 200)
        {
            Prefs prefs = new Prefs();
            prefs.setSofDocsUploaded(true);
        }
        // The status change must come before checkService, because checkService relies on the
        // counters it updates.
        setUploadStatus(doc.getURI(), 2);
        checkService();
    }

    /**
     * Finds this service by comparing class names among the running services reported by
     * ActivityManager.
     */
    public static boolean isRunning(Context ctx) {
        ActivityManager manager = (ActivityManager) ctx.getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {

            if(SOFUploadService.class.getName().equals(service.service.getClassName())) {
                Logger.e(TAG," ALREADY RUNNING ");
                return true;
            }
        }
        Logger.d(TAG," NOT RUNNING ");
        return false;
    }

    private void sendSofUploadEvent(int docUploadFrom, String status) {
        HashMap<String, Object> eventMessage = new HashMap<>();
        eventMessage.put("Status", status);
        // Origin value 200 is tracked under SOF_UPLOAD_STATUS and every other origin under
        // UPLOAD_DOCUMENTS_STATUS, both with a Status of Success or Failed.
        if(docUploadFrom == 200)
        {
            AnalyticsManager.getInstance().trackEvent("SOF_UPLOAD_STATUS", eventMessage);
        }else{
            AnalyticsManager.getInstance().trackEvent("UPLOAD_DOCUMENTS_STATUS", eventMessage);
        }
    }

    /**
     * Posts a notification whose text is the failed-upload string with the count inserted; it runs
     * only from checkService once the batch is finished.
     */
    private void showErrorForUploadImage(int count){
        Logger.d(TAG, " showErrorForUploadImage ");
        Context context = getApplicationContext();
        NotificationUtils notificationUtils = new NotificationUtils(context);

        notificationUtils.showNotificationMessage(getString(R.string.app_name),
                getString(R.string.docs_are_failed_to_upload, "" + count),
                 "" + System.currentTimeMillis(), new Intent(),
                NotificationUtils.NotificationID.getID());
    }

    /**
     * Posts the uploaded-successfully notification with the success count inserted.
     */
    private void showSucessForUploadImage(int count){

        Logger.d(TAG," showErrorForUploadImage ");
        Context context = getApplicationContext();
        NotificationUtils notificationUtils = new NotificationUtils(context);

        notificationUtils.showNotificationMessage(getString(R.string.app_name),
                getString(R.string.docs_successfuly_uploaded, ""+count),
                 "" + System.currentTimeMillis(), new Intent(),
                NotificationUtils.NotificationID.getID());
    }

    /**
     * Goes to the foreground right away and sets up mPref and dbHelper, which onStartCommand and
     * doWork use without checking for null.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Logger.e(TAG, "  RUNNING ");
        NotificationUtils notificationUtils = new NotificationUtils(this);
        Notification notification = notificationUtils.createNotificationForForegroundService(this,"Uploading Documents","Documents are being uploaded","Uploading Documents");
        startForeground(NotificationUtils.NotificationID.getID(), notification);

        mPref = new Prefs(getApplicationContext());
        dbHelper = ConsumerDatabaseHelper.getInstance(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d(TAG," ON Destroy");
    }

    /**
     * stopForeground(true) removes the foreground notification before stopSelf ends the service.
     */
    private void stopThisService(){
        Logger.d(TAG, " Stop Service ");
        stopForeground(true);
        stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d(TAG, "onStartCommand ");
        // A null intent is how Android restarts a START_STICKY service after its process was
        // killed; the AddAditionalDocToUpload extra marks documents queued while a batch is
        // already running.
        if(intent==null || intent.hasExtra("AddAditionalDocToUpload")){
            if(intent==null){
                // Requests in flight when the process died are queued again.
                ArrayList<UploadDocModel> inFlight = (ArrayList<UploadDocModel>) dbHelper.getSofDocImages(1, mPref.getHgId());
                for (UploadDocModel model: inFlight) {
                    dbHelper.updateSofDocStatus(model.getURI(), 0, "" + System.currentTimeMillis());
                }
            }
            // total_size grows here instead of being replaced; for example with 3 documents
            // already in flight and 2 new queued rows, it goes from 3 to 5, and doWork picks up
            // only the 2 rows still at status 0.
            int lastSize=((ArrayList<UploadDocModel>)dbHelper.getSofDocImages(0, mPref.getHgId())).size();
            Logger.d(TAG,"additional doc added in middle = "+lastSize);
            total_size+=lastSize;
            doWork();
        }else{
            // On a normal start, earlier retryable failures (status 3) are queued again, and
            // total_size is reset to the number of queued rows.
            ArrayList<UploadDocModel> paramList = (ArrayList<UploadDocModel>) dbHelper.getSofDocImages(3, mPref.getHgId());
            for (UploadDocModel model: paramList) {
                dbHelper.updateSofDocStatus(model.getURI(), 0, "" + System.currentTimeMillis());
            }
            total_size = ((ArrayList<UploadDocModel>)dbHelper.getSofDocImages(0, mPref.getHgId())).size();
            doWork();
        }
        Logger.d(TAG,"total_size = "+total_size);
        // START_STICKY asks the system to restart the service after its process dies, which leads
        // to the null intent branch above.
        return START_STICKY;
    }

    public void checkService() {

        // Makes sure dbHelper is set before the database query.
        if (dbHelper == null) {
            dbHelper = ConsumerDatabaseHelper.getInstance(SOFUploadService.this);
        }
        ArrayList<UploadDocModel> list = (ArrayList<UploadDocModel>) dbHelper.getSofDocImages(1, mPref.getHgId());
        int size = list.size();
        Logger.d(TAG, "checkService size: "+size);
        Logger.d(TAG,"checkService completedCount: "+completedCount);

        // Finishes only when nothing is still uploading and every expected document has completed;
        // for example total_size 3 with two successes and one failure gives completedCount 3 and
        // ends the run.
        if (size == 0 && completedCount == total_size ) {

            // Failures that can be retried remain in the database as status 3, so they are counted
            // from there and added to the permanent failures held in the field.
            list = (ArrayList<UploadDocModel>) dbHelper.getSofDocImages(3, mPref.getHgId());
            int failedDocCount = list.size();
            Logger.d(TAG,"checkService failedDocCount: "+failedDocCount);

            if (sucessCount > 0) {
                showSucessForUploadImage(sucessCount);
            }

            if (failedDocCount > 0 || permanentlyFailedDocCount > 0) {
                showErrorForUploadImage((failedDocCount + permanentlyFailedDocCount));
            }

            NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
            NotificationUtils.clearParticularNotification(getApplicationContext(), ONGOING_NOTFICATION_ID);
            stopThisService();
        }
    }

    /**
     * Without a network the service subscribes InternetConnectionHelper and stops, leaving the
     * rows at status 0; with a network it starts one asynchronous upload per queued row.
     */
    void doWork() {
        Logger.e(TAG, "  RUNNING ");

        if(Util.isNetworkAvailable(getApplicationContext())){
            NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
            Intent onGoingNotificationIntent = new Intent(Intent.ACTION_VIEW);
            notificationUtils.showOnGoingNotification(
                        ONGOING_NOTFICATION_ID,
                        getString(R.string.app_name), getString(R.string.uploading_docs_msg, completedCount + "", total_size + ""), "" + System.currentTimeMillis(),
                        true
                );
            //read stored images to upload
            ArrayList<UploadDocModel> list = (ArrayList<UploadDocModel>) dbHelper.getSofDocImages(0, mPref.getHgId());

            // An empty queue means there is nothing to do, so the ongoing notification is cleared
            // and the service stops.
            if (list.size() > 0) {

                Logger.d(TAG,"  Service Running:DoWOrk list size:"+list.size());

                for (final UploadDocModel model : list) {
                    String contentType = null;
                    // Every document that is not an image is sent as a PDF.
                    if(model.isImage()){
                        contentType =  "image/jpeg";
                    }
                    else{
                    contentType = "application/pdf";
                    }

                    HashMap<String, String> postDataparams = new HashMap<String, String>();
                    // Null type ids are treated as empty, and empty ids are left out of the
                    // request instead of being sent blank.
                    String docTypeID = model.getDocTypeID() == null ? "" : model.getDocTypeID();
                    String docSubTypeID = model.getDocSubDocTypeID() == null ? "" : model.getDocSubDocTypeID();
                    if (!docTypeID.isEmpty()) {
                        postDataparams.put("fkHelloDocTypeID", docTypeID);
                    }
                    if (!docSubTypeID.isEmpty()) {
                        postDataparams.put("fkHelloDocSubTypeID", docSubTypeID);
                    }
                    postDataparams.put("source", mPref.getIMEI());
                    postDataparams.put("accessToken", mPref.getAccessToken());
                    postDataparams.put("clientId", model.getClientID());
                    postDataparams.put("channel", "CustomerApp");
                    // the access token is left out of the log
                    HashMap<String, String> loggedParams = new HashMap<String, String>(postDataparams);
                    loggedParams.remove("accessToken");
                    Logger.d(TAG, "Request body:"+loggedParams.toString());
                    // The row is marked uploading before the request starts, so a later doWork
                    // call, such as one for added documents, does not upload it again, and
                    // checkService waits for it.
                    setUploadStatus(model.getURI(), 1);
                    RemitRepo repo = new RemitRepo();
                    repo.uploadSofDoc(
                            postDataparams,
                            model,
                            contentType,
                            this,
                            result -> {

                            // count starts from the hit count in the model read from the database;
                            // a null result changes nothing, so the row stays at status 1 and
                            // checkService is not called.
                            int count = model.getHitCount();

                            if(result!=null) {
                                count = count + 1;
                                updateHitCountForSOF(model.getURI(), count);

                                // A result that is neither Success nor Error has its hit count
                                // saved but gets no status change.
                                if(result instanceof ApiResult.Success) {
                                    handleSofUploadSuccess(result, model);
                                }else if(result instanceof ApiResult.Error){
                                    handleSofUploadFailure(model,count);
                                }
                            }
                    });
                }

            } else {
                stopThisService();
                NotificationUtils.clearParticularNotification(getApplicationContext(), ONGOING_NOTFICATION_ID);
                stopThisService();
            }
        }else{
            CustomerApplication application = (CustomerApplication) getApplication();
            InternetConnectionHelper.getInstance(application).subscribe(application);
            NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
            NotificationUtils.clearParticularNotification(getApplicationContext(), ONGOING_NOTFICATION_ID);
            stopThisService();
        }
    }

    /**
     * Statuses 2, 3 and 4 each count as completed. Status 2 also raises sucessCount, refreshes the
     * progress notification and deletes the local file. Status 4 deletes both the database row and
     * the file, and every other status is written to the row with the current time in
     * milliseconds.
     */
    public void setUploadStatus(String uri, int status) {
        Logger.d(TAG, "setUploadStatus= "+uri+",:Status:"+status);
        if (status == 2 ||
                status == 3 ||
                status == 4) {
            completedCount++;
        }

        Logger.d(TAG,"completedCount = "+completedCount);

        // Status 2 also reaches the database update in the else branch below, so the uploaded row
        // stays in the database marked 2 after its file is deleted.
        if (status == 2) {
            Context context = getApplicationContext();
            NotificationUtils notificationUtils = new NotificationUtils(context);
            sucessCount++;
            Logger.d(TAG,"sucess_count = "+sucessCount);
            notificationUtils.showOnGoingNotification(
                    ONGOING_NOTFICATION_ID,
                    getString(R.string.app_name),
                    getString(R.string.uploading_docs_msg, sucessCount + "", total_size + ""),
                    "" + System.currentTimeMillis(),
                    false
            );
            Util.deletFile(uri);
        }

        if (status == 4) {
            Logger.d(TAG,"permanentlyFailedDocCount = "+permanentlyFailedDocCount);
            permanentlyFailedDocCount++;
            ConsumerDatabaseHelper.getInstance(this).deleteSofDocImage(uri);
            Util.deletFile(uri);
        }
        else {
            ConsumerDatabaseHelper.getInstance(this).updateSofDocStatus(uri, status, "" + System.currentTimeMillis());
        }
    }

    /**
     * Stores the attempt count on the row, so later reads of that row carry the number of attempts
     * made.
     */
    public void updateHitCountForSOF(String uri, int count) {
            ConsumerDatabaseHelper.getInstance(this).updateSofDocHitCount(uri, count);

    }


}
