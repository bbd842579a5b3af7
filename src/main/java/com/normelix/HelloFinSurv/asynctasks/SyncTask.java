/*
 * Runs one sync pass: run reads the highest stored city and suburb ids and the latest ID-type and
 * nationality update stamps from ConsumerDatabaseHelper, sends them with a device source id
 * through RemitRepo.makeSyncApiCall, and hands the result to handleResponse. When the sync reply
 * carries response code 200, handleResponse writes ID types, nationalities, cities and suburbs
 * back into the same database, in that order. statusCode keeps the code of the last non-null
 * reply.
 */
package com.normelix.HelloFinSurv.asynctasks;

import android.content.Context;

import com.normelix.HelloFinSurv.database.ConsumerDatabaseHelper;
import com.normelix.HelloFinSurv.kyc.model.IdType;
import com.normelix.HelloFinSurv.network.ApiResult;
import com.normelix.HelloFinSurv.network.response.HelloNationalityCodeList;
import com.normelix.HelloFinSurv.network.response.HelloPaisaCities;
import com.normelix.HelloFinSurv.network.response.HelloPaisaSuburbs;
import com.normelix.HelloFinSurv.network.response.SyncApiResponse;
import com.normelix.HelloFinSurv.repository.RemitRepo;
import com.normelix.HelloFinSurv.util.Logger;
import com.normelix.HelloFinSurv.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class SyncTask implements Runnable {

    /**
     * Used only to obtain the database helper and the secure id, and held for the task's lifetime.
     */
    private Context context;

    public SyncTask(Context context) {
        this.context = context;
    }

    /**
     * Only a Success whose data is a non-null SyncApiResponse with code 200 changes the database;
     * any other code is still stored in statusCode but writes nothing, and an Error result is
     * ignored.
     */
    public void handleResponse(ConsumerDatabaseHelper db, ApiResult response) {
        if (response instanceof ApiResult.Success) {
            ApiResult.Success success = (ApiResult.Success) response;
            SyncApiResponse syncResponse = (SyncApiResponse) success.getData();
            if (syncResponse != null) {
                statusCode = syncResponse.getResponseCode();
                if (statusCode == 200) {
                    {
                        // Each ID type is inserted one at a time; an empty list skips the loop.
                        ArrayList<IdType> idTyp = syncResponse.getHelloIDType();
                        if (!idTyp.isEmpty()) {
                            for (int w = 0; w < idTyp.size(); w++) {
                                db.insertIdType(idTyp.get(w));
                            }
                        }
                    }

                    {
                        ArrayList<HelloNationalityCodeList> arrayList = syncResponse.getHelloNationalityCode();
                        if (!arrayList.isEmpty()) {
                            for (int w = 0; w < arrayList.size(); w++) {
                                HelloNationalityCodeList data = arrayList.get(w);
                                // Every single quote in the description is doubled, the escape SQL
                                // string literals use, so a'b is passed on as a''b.
                                String desc = data.getNationalityDesc().replaceAll("'", "''");
                                db.updateNationality(data.getId(), desc, data.getUpdated(), data.isDisabled(), data.isSelfKYC());
                            }
                        }
                    }

                    {
                        ArrayList<HelloPaisaCities> arrayList = syncResponse.getHelloPaisaCities();
                        if (!arrayList.isEmpty()) {
                            for (int i = 0; i < arrayList.size(); i++) {
                                HelloPaisaCities city = arrayList.get(i);
                                db.insertCity(city.getId(), city.getCity(), city.getUpdated(), city.getProvinceId());
                            }
                        }
                    }

                    {
                        ArrayList<HelloPaisaSuburbs> arrayList = syncResponse.getHelloPaisaSuburbs();
                        if (!arrayList.isEmpty()) {
                            for (int i = 0; i < arrayList.size(); i++) {
                                HelloPaisaSuburbs object = arrayList.get(i);
                                // Suburbs refer to cities by cityId; the cities from the same
                                // reply are written before them.
                                db.insertSuburb(object.getId(), object.getSuburb(), object.getCityId(), object.getUpdated());
                            }
                        }
                    }

                }
            } else {
                // A null payload is only logged, and statusCode keeps its earlier value.
                Logger.e(SyncTask.class.getSimpleName() + " ServiceHandler", "Couldn't get any data from the " +
                        "url");
            }
        } else if (response instanceof ApiResult.Error) {
        }
    }

    /**
     * Holds 0 until a reply arrives, since int fields start at zero.
     */
    int statusCode;

    @Override
    public void run() {
        Logger.e("AsyncTaskSyncAPI", "doInBackground");
        // The helper fetched here is also passed to handleResponse through the callback below.
        ConsumerDatabaseHelper db = ConsumerDatabaseHelper
                .getInstance(context);

        HashMap parameters = new HashMap<>();
        String wantedDateFormat = "yyyy-MM-dd HH:mm:ss";
        String maxTimeStamp = "";

        SimpleDateFormat formatters = new SimpleDateFormat(wantedDateFormat);
        // maxTimeStamp_FAQ is the device's current time in the default time zone, not a value read
        // from the database.
        synchronized (db) {
            String timeStampNow = formatters.format(new Date());
            maxTimeStamp = timeStampNow;
        }

        parameters.put("maxTimeStamp_FAQ", maxTimeStamp);
        // These values come from the database, so each run reflects the rows earlier runs
        // inserted.
        parameters.put("maxIdHelloPaisaCities", db.getMaxCityId());
        parameters.put("maxIdHelloPaisaSuburbs", db.getMaxSuburbId());
        parameters.put("maxTimeStampHelloIdType", db.getIdTypeLastUpdated());
        parameters.put("maxTimeStampHelloNationalityCode", db.getMaxNationalityUpdated());
        parameters.put("Source", Util.getSecureID(context));

        RemitRepo remitRepo = new RemitRepo();

        // The result reaches handleResponse through this lambda, together with the db fetched
        // above.
        remitRepo.makeSyncApiCall(
                parameters,
                (result) -> handleResponse(db, result));
    }
}
