/*
 * Keeps the app's local SQLite store: reference lists such as provinces, cities, suburbs,
 * nationalities, id types and a name list, customer notifications, and queues of kyc_image,
 * HelloImage and SOFDocImage rows with their upload status and hit counts. One helper and its open
 * connection live in static fields. getInstance creates both, which makes SQLiteOpenHelper run
 * onCreate or onUpgrade first, and close clears both so the next getInstance reopens the file.
 * Readers wrap a rawQuery in a transaction and fall back to an empty list, null, 0 or false when
 * the connection is closed or a read fails. Row writes go through execSqlInTransaction or
 * insertRow, which log failures instead of throwing.
 */
package com.normelix.HelloFinSurv.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.normelix.HelloFinSurv.kyc.model.IdType;
import com.normelix.HelloFinSurv.kyc.model.KycImageData;
import com.normelix.HelloFinSurv.kyc.model.ReUploadImage;
import com.normelix.HelloFinSurv.kyc.model.SelfSignUpData;
import com.normelix.HelloFinSurv.model.Cities;
import com.normelix.HelloFinSurv.model.CityObject;
import com.normelix.HelloFinSurv.model.HelloNationalityCode;
import com.normelix.HelloFinSurv.model.NotificationResponse;
import com.normelix.HelloFinSurv.model.Province;
import com.normelix.HelloFinSurv.model.UploadDocModel;
import com.normelix.HelloFinSurv.util.Logger;
import com.normelix.HelloFinSurv.util.Prefs;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Most public methods first check that the shared connection is non-null and open, and otherwise
 * return their default without touching the database.
 */
public class ConsumerDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Used to open raw SQL resources and to build Prefs for the current customer id. It is the
     * context passed to the first getInstance call after creation or close.
     */
    private Context context;
    /**
     * Shared by every instance method and assigned only in getInstance, then cleared in close.
     * While SQLiteOpenHelper is running onCreate or onUpgrade it is not yet assigned, so those
     * paths must use the db they are handed.
     */
    private static SQLiteDatabase database;
    private static ConsumerDatabaseHelper instance;

    private ConsumerDatabaseHelper(Context context) {
        // Database file consumerapp.sqlite at schema version 13. Raising the number makes the next
        // open call onUpgrade with the stored version as oldVersion. A fresh install calls
        // onCreate instead.
        super(context, "consumerapp.sqlite", null, 13);
        this.context = context;
    }

    /**
     * Runs a raw resource script on db, then writes each IdType from SelfSignUpData.getIdType() as
     * its own statement and transaction. It takes db rather than the static field because onCreate
     * and onUpgrade call it before getInstance has stored the connection.
     */
    private void seedIdTypes(SQLiteDatabase db) {
        if (db != null && db.isOpen())
            executeRawResourceScript(2131886080, db);
        // The inserts below still run if db was null or closed above; execSqlInTransaction then
        // skips each one.
        List<IdType> idTypes = SelfSignUpData.getIdType();
        // INSERT OR REPLACE replaces a row that clashes on a unique constraint instead of failing,
        // so reseeding on every upgrade rewrites existing id types rather than being rejected.
        String query = "INSERT OR REPLACE INTO id_type (Id,Description,DisplayDescription,Category,isSelfKYC,Updated,isSelfKYCMalaicha,isSelfKYCFicaUltraLite) VALUES (?,?,?,?,?,?,?,?)";
        for (int i=0; i<idTypes.size();i++) {
            // Text fields pass through String.valueOf, so a null description is stored as the text
            // null, not SQL NULL. id and the three flag fields are bound as they are. The bind
            // order must match the column list above.
            execSqlInTransaction(query, db, idTypes.get(i).id, String.valueOf(idTypes.get(i).description),
                    String.valueOf(idTypes.get(i).displayDescription), String.valueOf(idTypes.get(i).category),
                    idTypes.get(i).isSelfKYC, String.valueOf(idTypes.get(i).updated),
                    idTypes.get(i).isSelfKYCMalaicha, idTypes.get(i).isSelfKYCUltraLite);
        }
    }

    /**
     * Returns the shared helper, building a new one whenever either the helper or its connection
     * is null, for example on the first call or after close. getWritableDatabase creates or
     * upgrades the file, running onCreate or onUpgrade, before the connection is stored.
     */
    public static ConsumerDatabaseHelper getInstance(Context context) {
        if (instance == null || database == null) {
            synchronized (ConsumerDatabaseHelper.class) {
                // Checked again inside the class lock so two threads that both saw null do not
                // each build a helper.
                if (instance == null || database == null) {
                    instance = new ConsumerDatabaseHelper(context);
                    synchronized (instance) {
                        database = instance.getWritableDatabase();
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Largest Id in HelloPaisaCities as text. Returns null when the connection is closed, the
     * table is empty or the query fails. MAX always yields exactly one row, so the do-while reads
     * once. On an empty table that row holds NULL and getString returns null.
     */
    public synchronized String getMaxCityId() {
        String result = null;
        if (database != null && database.isOpen()) {
            database.beginTransaction();
            try {
                final String queryString = "SELECT MAX(Id) FROM HelloPaisaCities";
                Cursor cursor = database.rawQuery(queryString, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    do {
                        result = cursor.getString(0);
                    } while (cursor.moveToNext());
                    cursor.close();
                }
                database.setTransactionSuccessful();
            } catch (Exception e) {
                Logger.e("DatabaseHelper", e.getMessage());
            } finally {
                database.endTransaction();
            }
        }
        return result;
    }

    /**
     * Same single-row MAX read as getMaxCityId, over HelloPaisaSuburbs. Returns null for an empty
     * table, a closed connection or a failure.
     */
    public synchronized String getMaxSuburbId() {
        String result = null;
        if (database != null && database.isOpen()) {
            try {
                database.beginTransaction();
                final String queryString = "SELECT MAX(Id) FROM HelloPaisaSuburbs";
                Cursor cursor = database.rawQuery(queryString, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    do {
                        result = cursor.getString(0);
                    } while (cursor.moveToNext());
                    cursor.close();
                }
                database.setTransactionSuccessful();
            } catch (Exception e) {
                Logger.e("DatabaseHelper", e.getMessage());
            } finally {
                database.endTransaction();
            }
        }
        return result;
    }

    /**
     * Newest Updated value in id_type. datetime() turns each value into YYYY-MM-DD HH:MM:SS text,
     * so MAX compares them in time order. Values it cannot parse become NULL, which MAX ignores.
     * An empty table, or one where no value parses, gives null.
     */
    public synchronized String getIdTypeLastUpdated() {
        String result = null;
        try {
            database.beginTransaction();
            final String queryString = "SELECT MAX(datetime(Updated)) FROM id_type";
            Cursor cursor = database.rawQuery(queryString, null);
            if (cursor != null) {
                cursor.moveToFirst();
                do {
                    result = cursor.getString(0);
                } while (cursor.moveToNext());
                cursor.close();
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.e("DatabaseHelper", e.getMessage());
        } finally {
            database.endTransaction();
        }
        return result;
    }

    /**
     * Same datetime-normalised MAX as getIdTypeLastUpdated, over HelloNationalityCode, behind the
     * open check. Returns null when nothing parses or the read fails.
     */
    public synchronized String getMaxNationalityUpdated() {
        String result = null;
        if (database != null && database.isOpen()) {
            try {
                database.beginTransaction();
                final String queryString = "SELECT MAX(datetime(Updated)) FROM HelloNationalityCode";
                Cursor cursor = database.rawQuery(queryString, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    do {
                        result = cursor.getString(0);
                    } while (cursor.moveToNext());
                    cursor.close();
                }
                database.setTransactionSuccessful();
            } catch (Exception e) {
                Logger.e("DatabaseHelper", e.getMessage());
            } finally {
                database.endTransaction();
            }
        }
        return result;
    }


    /**
     * Notifications stored for the customer id held in Prefs, newest first. insertNotification
     * stamps Time with System.currentTimeMillis, so ordering on Time DESC puts the latest insert
     * at index 0. Unlike most readers here, this method is not synchronized.
     */
    public ArrayList<NotificationResponse> getCustomerNotifications() {
        ArrayList<NotificationResponse> result = new ArrayList<>();
        if (database != null && database.isOpen()) {
            try {
                database.beginTransaction();
                Prefs prefs = new Prefs(context);
                final String selectQuery = "SELECT Title,Message,ImageUrl,ActivityLink,Time,Id from " +
                        "HelloCustomerNotification" + " WHERE HgId=? ORDER BY " +
                        "HelloCustomerNotification" + "." + "Time" + " DESC";
                Cursor c = database.rawQuery(selectQuery, new String[]{String.valueOf(prefs.getCustomerId())});
                // moveToFirst returns false when there are no rows, so an empty result leaves the
                // list empty without entering the loop.
                if (c != null && c.moveToFirst()) {
                    if (c.getCount() > 0) {
                        do {
                            NotificationResponse notification = new NotificationResponse();
                            // Positions follow the SELECT list, not the table layout: 0 is Title
                            // through 5, which is Id.
                            notification.setTitle(c.getString(0));
                            notification.setMessage(c.getString(1));
                            notification.setImageUrl(c.getString(2));
                            notification.setActivityLink(c.getString(3));
                            notification.setTime(c.getLong(4));
                            notification.setId(c.getInt(5));
                            result.add(notification);
                        } while (c.moveToNext());
                        if (c != null)
                            c.close();

                    }
                }
                database.setTransactionSuccessful();
            } catch (Exception e) {

            } finally {
                // The empty catch above drops errors without logging, so the caller gets whatever
                // rows were read before the failure.
                database.endTransaction();
            }
        }
        return result;
    }

    /**
     * Every HelloPaisaProvince row, read by position: 0 is id, 1 is the name, 2 is updated. The
     * table must keep that column order.
     */
    public synchronized ArrayList<Province> getProvinces() {
        ArrayList<Province> provinces = new ArrayList<Province>();
        if (database != null && database.isOpen()) {
            try {
                database.beginTransaction();
                final String queryString = "SELECT * FROM HelloPaisaProvince";
                Cursor cursor = database.rawQuery(queryString, null);
                if (cursor != null) {
                    // On an empty table moveToFirst fails and the first getInt throws. The catch
                    // logs it and an empty list is returned. The other list readers here that use
                    // this do-while pattern end the same way.
                    cursor.moveToFirst();
                    do {
                        Province province = new Province();
                        province.id = cursor.getInt(0);
                        province.province = cursor.getString(1);
                        province.updated = cursor.getString(2);
                        provinces.add(province);
                    } while (cursor.moveToNext());
                    cursor.close();
                }
                database.setTransactionSuccessful();
            } catch (Exception e) {
                Logger.e("DatabaseHelper", e.getMessage());
            } finally {
                database.endTransaction();
            }
        }

        return provinces;
    }

    /**
     * SOFDocImage rows for one customer at a given UploadedStatus, read by column name so column
     * order does not matter. status is an int written into the SQL, while customerId is bound.
     */
    public synchronized List<UploadDocModel> getSofDocImages(int status, String customerId) {
        UploadDocModel uploadDocModel = null;
        List<UploadDocModel> models = new ArrayList<>();
        if (database != null && database.isOpen()) {
            database.beginTransaction();
            try {
                String queryString = "SELECT * FROM SOFDocImage WHERE UploadedStatus = " + status + " AND HgId = ?";

                Cursor c = database.rawQuery(queryString, new String[]{String.valueOf(customerId)});
                if (c != null) {
                    c.moveToFirst();
                    do {
                        uploadDocModel = new UploadDocModel();
                        // IsImage is stored as an integer, and only 1 reads as true; 0, 2 or NULL
                        // all give false.
                        if (c.getInt(c.getColumnIndex("IsImage")) == 1) {
                            uploadDocModel.setImage(true);
                        } else
                            uploadDocModel.setImage(false);
                        // getColumnIndex returns -1 for a column the table lacks, and reading at
                        // -1 throws, which ends the list at the rows already added.
                        uploadDocModel.setDocSubDocTypeID(c.getString(c.getColumnIndex("DocSubTypeId")));
                        uploadDocModel.setAmount(c.getString(c.getColumnIndex("Amount")));
                        uploadDocModel.setDocUploadedFrom(c.getInt(c.getColumnIndex("DocUploadedFrom")));
                        uploadDocModel.setDocTypeID(c.getString(c.getColumnIndex("DocTypeId")));
                        uploadDocModel.setEmploymentID(c.getString(c.getColumnIndex("EmploymentId")));
                        uploadDocModel.setURI(c.getString(c.getColumnIndex("ImageUri")));
                        uploadDocModel.setUploadStatus(c.getInt(c.getColumnIndex("UploadedStatus")));
                        uploadDocModel.setHgID(c.getString(c.getColumnIndex("HgId")));
                        uploadDocModel.setClientID(c.getString(c.getColumnIndex("ClientID")));
                        uploadDocModel.setHitCount(c.getInt(c.getColumnIndex("HitCount")));
                        models.add(uploadDocModel);
                    } while (c.moveToNext());
                    c.close();
                }
                database.setTransactionSuccessful();
            } catch (Exception e) {
                Logger.e("DatabaseHelper", e.getMessage());
            } finally {
                database.endTransaction();
            }
        }
        Logger.d("DatabaseHelper", "getSOFDocImage status: " + status + "list size: " + models.size());
        return models;
    }

    /**
     * id_type rows with isSelfKYCFicaUltraLite = 1. Positions 0 to 7 go to the IdType constructor
     * in the same order as the column list of the insert in seedIdTypes, so SELECT * only lines up
     * if the table declares its columns in that order.
     */
    public synchronized ArrayList<IdType> getUltraLiteIdTypes() {
        ArrayList<IdType> idTypes = new ArrayList<>();
        if (database != null && database.isOpen()) {
            IdType idType ;
            try {
                database.beginTransaction();
                String queryString = "SELECT * FROM id_type WHERE isSelfKYCFicaUltraLite = 1";

                Cursor c = database.rawQuery(queryString, null);
                if (c != null) {
                    c.moveToFirst();
                    do {
                        idType = new IdType(c.getInt(0), c.getString(1), c.getString(2),
                                c.getString(3), c.getInt(4), c.getString(5),c.getInt(6),c.getInt(7));
                        idTypes.add(idType);
                    } while (c.moveToNext());
                    c.close();
                }
                database.setTransactionSuccessful();
            } catch (Exception e) {
                Logger.e("DatabaseHelper", e.getMessage());
            } finally {
                database.endTransaction();
            }
        }
        return idTypes;
    }

    /**
     * Number of GCMPushNotifications rows whose HpId equals customerId. COUNT always returns one
     * row, so the loop runs once and an unmatched id gives 0. It also returns 0 when the
     * connection is closed or the read fails.
     */
    public synchronized int countGcmPushNotifications(String customerId) {
        int count = 0;
        String queryString;
        if (database != null && database.isOpen()) {
            database.beginTransaction();
            try {
                queryString = "SELECT COUNT(Id) FROM GCMPushNotifications WHERE HpId=?";
                Cursor c = database.rawQuery(queryString, new String[]{String.valueOf(customerId)});
                if (c != null) {
                    c.moveToFirst();
                    do {
                        count = c.getInt(0);
                    } while (c.moveToNext());
                    c.close();
                }
                database.setTransactionSuccessful();
            } catch (Exception e) {
                Logger.e("DatabaseHelper", e.getMessage());
            } finally {
                database.endTransaction();
            }
        }
        return count;
    }

    /**
     * Adds one HelloPaisaCities row by named columns, so column order does not matter here, unlike
     * the positional read in getCitiesByProvince. If the plain INSERT breaks a constraint, the
     * error is logged inside execSqlInTransaction and nothing reaches the caller.
     */
    public void insertCity(String id, String name, String updated, String provinceId) {
        String push_query = "INSERT INTO " + "HelloPaisaCities" + "(" +
                "Id" + "," + "City" + "," +
                "Updated" + "," + "ProvinceId" +
                ") VALUES(?,?,?,?)";
        // String.valueOf turns a null argument into the text null before binding.
        if (database != null && database.isOpen())
            execSqlInTransaction(push_query, database, String.valueOf(id), String.valueOf(name),
                    String.valueOf(updated), String.valueOf(provinceId));
    }

    /**
     * Queues one kyc_image row through insertRow. The row id is not set here; readers later return
     * it for updateKycUploadStatusById, updateKycHitCount and deleteKycImage. Booleans are stored
     * as 1 or 0, which the readers turn back with == 1.
     */
    public void insertKycImage(KycImageData image) {
        ContentValues values = new ContentValues();
        values.put("hg_id", image.hg_id);
        values.put("channel", image.channel);
        values.put("customer_primary_key", image.customer_primary_key);
        values.put("hit_count", image.hit_count);
        values.put("image_type", image.image_type);
        values.put("image_uri", image.image_uri);
        values.put("is_selfie", image.is_selfie ? 1 : 0);
        values.put("is_signature", image.is_signature ? 1 : 0);
        values.put("upload_status", image.upload_status);
        values.put("operation_type", image.operation_type);
        insertRow("kyc_image", values);
    }

    /**
     * Queues one SOFDocImage row, whose id comes from the AUTOINCREMENT key in the CREATE TABLE in
     * onCreate. The hpId argument goes into the HgId column that getSofDocImages and the pending
     * checks filter on. ImageUri is what the later update and delete methods match, so rows
     * sharing a URI change together.
     */
    public void insertSofDocImage(int DocUploadedFrom, String ImageUri, int IsImage, String HitCount,
                                  String DocTypeId, String DocSubTypeId, String Amount, String EmploymentId, int UploadedStatus,
                                  String hpId, String TimeStampCreated, int IsEmployeeIdTriggered, String LastUpdatedTimeStamp,
                                  String DateCreated, String clientId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("DocUploadedFrom", DocUploadedFrom);
        contentValues.put("IsImage", IsImage);
        contentValues.put("UploadedStatus", UploadedStatus);
        contentValues.put("ImageUri", ImageUri);
        contentValues.put("HitCount", HitCount);
        contentValues.put("DocTypeId", DocTypeId);
        contentValues.put("DocSubTypeId", DocSubTypeId);
        contentValues.put("Amount", Amount);
        contentValues.put("EmploymentId", EmploymentId);
        contentValues.put("HgId", hpId);
        contentValues.put("TimeStampCreated", TimeStampCreated);
        contentValues.put("IsEmployeeIdTriggered", IsEmployeeIdTriggered);
        contentValues.put("LastUpdatedTimeStamp", LastUpdatedTimeStamp);
        contentValues.put("DateCreated", DateCreated);
        contentValues.put("ClientID", clientId);
        insertRow("SOFDocImage", contentValues);

    }


    /**
     * True when HelloPaisaTerrorism holds at least one Name equal to name after both sides pass
     * through LOWER, so ABC matches abc. Only whole-name equality counts, not a substring. Returns
     * false when the connection is closed or the read fails.
     */
    public synchronized boolean hasTerrorismName(String name) {
        boolean value = false;
        if (database != null && database.isOpen()) {
            database.beginTransaction();
            try {
                String queryString = "SELECT COUNT(" + "Id" + ") FROM " +
                        "HelloPaisaTerrorism" + " WHERE LOWER(" + "Name" + ") = LOWER(?)";
                Cursor cursor = database.rawQuery(queryString, new String[]{String.valueOf(name)});
                if (cursor != null) {
                    cursor.moveToFirst();
                    do {
                        // COUNT gives one row, and any value above zero sets the flag.
                        if (cursor.getInt(0) > 0) {
                            value = true;

                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                }
                database.setTransactionSuccessful();
            } catch (Exception e) {
                Logger.e("DatabaseHelper", e.getMessage());
            } finally {
                database.endTransaction();
            }
        }
        return value;
    }

    /**
     * Re Upload Image Transactions
     **/

    /**
     * insert re upload images
     **/
    public void insertReUploadImage(ReUploadImage image) {
        // Queues one HelloImage row through insertRow, leaving Id to the table. upload_status,
        // hitCount and imageCount are the three columns onUpgrade adds with ALTER TABLE.
        ContentValues values = new ContentValues();
        values.put("CustomerId", image.customerId);
        values.put("HgId", image.hgId);
        values.put("DocType", image.docType);
        values.put("ImageType", image.imageType);
        values.put("ImageURI", image.imageUri);
        values.put("upload_status", image.uploadStatus);
        values.put("hitCount", image.hitCount);
        values.put("imageCount",image.imageCount);
        insertRow("HelloImage", values);
    }


    /**
     * Closes the shared connection and the helper, then clears both static fields so the next
     * getInstance builds a fresh helper and reopens the file. Guarded methods called on an old
     * reference afterwards see a null connection and return their default.
     */
    @Override
    public synchronized void close() {
        if (database != null) {
            database.close();
        }
        super.close();
        database = null;
        instance = null;
    }

    /**
     * Removes only the current customer's notifications, matched by the id from Prefs. Other
     * customers' rows stay.
     */
    public void deleteNotifications() {
        if (database != null && database.isOpen()) {
            Prefs prefs = new Prefs(context);
            String deleteQuery = "DELETE FROM " + "HelloCustomerNotification" + " WHERE HgId=?";
            execSqlInTransaction(deleteQuery, database, String.valueOf(prefs.getCustomerId()));
        }
    }

    /**
     * Named-column insert into HelloPaisaSuburbs. The parameter order id, name, cityId, updated
     * follows this column list, not the order of insertCity's parameters.
     */
    public void insertSuburb(String id, String name, String cityId, String updated) {

        String push_query = "INSERT INTO " + "HelloPaisaSuburbs" + "(" +
                "Id" + "," + "Suburb" + "," +
                "CityId" + "," + "Updated" +
                ") VALUES(?,?,?,?)";
        if (database != null && database.isOpen()) {

            execSqlInTransaction(push_query, database, String.valueOf(id), String.valueOf(name),
                    String.valueOf(cityId), String.valueOf(updated));
        }

    }


    /**
     * Deletes by the notification's integer id, the value getCustomerNotifications read from
     * column Id. The id is written into the SQL, so no bind arguments are passed.
     */
    public void deleteNotification(NotificationResponse notification) {
        String deleteNotification = "DELETE FROM " + "HelloCustomerNotification" +
                " WHERE " + "Id" + " = " + notification.getId();
        if (database != null && database.isOpen())
            execSqlInTransaction(deleteNotification, database);
    }

    /**
     * Deletes every SOFDocImage row whose ImageUri equals imageUri, which is bound as a parameter.
     */
    public void deleteSofDocImage(String imageUri) {
        String deleteSofDocImageQuery = "DELETE FROM " + "SOFDocImage" + " WHERE " + "ImageUri" + " = ?";
        Logger.d("DatabaseHelper", deleteSofDocImageQuery);
        if (database != null && database.isOpen())
            execSqlInTransaction(deleteSofDocImageQuery, database, String.valueOf(imageUri));
    }

    /**
     * Deletes the kyc_image row with this id. An id with no matching row deletes nothing, and
     * nothing reports it.
     */
    public void deleteKycImage(int id) {
        String deleteKycImageQuery = "DELETE FROM " + "kyc_image" +
                " WHERE " + "id" + " = " + id;
        if (database != null && database.isOpen())
            execSqlInTransaction(deleteKycImageQuery, database);
    }

    /**
     * True when this customer has SOFDocImage rows at UploadedStatus 0 or 3 with DocUploadedFrom
     * 100. Only getCount is used, so an empty result gives false without the moveToFirst failure
     * the list readers hit.
     */
    public synchronized boolean hasPendingDocsFrom100(String hpId) {
        boolean hasDocuments = false;
        if (database != null && database.isOpen()) {
            database.beginTransaction();
            try {
                // DocUploadedFrom is declared INTEGER, so SQLite converts the text literal '100'
                // to the number 100 before comparing, and rows stored with the integer 100 match.
                String queryString = "SELECT * FROM " + "SOFDocImage" + " WHERE (" + "UploadedStatus" + " = 0 OR " + "UploadedStatus" + " = 3)" +
                        " AND " + "HgId" + " = ? AND " + "DocUploadedFrom" + " = '" + "100" + "'";
                Cursor cursor = database.rawQuery(queryString, new String[]{String.valueOf(hpId)});
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        hasDocuments = true;
                    }
                    cursor.close();
                }
                database.setTransactionSuccessful();
            } catch (Exception e) {
                Logger.e("DatabaseHelper", e.getMessage());
            } finally {
                database.endTransaction();
            }
        }
        Logger.d("DatabaseHelper", "isIncreaseLimitDocUploadInPending status: " + hasDocuments);
        return hasDocuments;
    }

    /**
     * Deletes the HelloImage row whose Id equals id, the value getReUploadImagesByStatus reads
     * into ReUploadImage.id.
     */
    public void deleteReUploadImage(int id) {
        String deleteKycImageQuery = "DELETE FROM " + "HelloImage" +
                " WHERE " + "Id" + " = " + id;
        if (database != null && database.isOpen())
            execSqlInTransaction(deleteKycImageQuery, database);
    }

    /**
     * Same pending test as hasPendingDocsFrom100 but with DocUploadedFrom 200. Rows at status 0 or
     * 3 count; a row at status 1 does not.
     */
    public synchronized boolean hasPendingDocsFrom200(String hpId) {
        boolean hasDocuments = false;

        if (database != null && database.isOpen()) {
            database.beginTransaction();
            try {
                String queryString = "SELECT * FROM " + "SOFDocImage" + " WHERE (" + "UploadedStatus" + " = 0 OR " + "UploadedStatus" + " = 3)" +
                        " AND " + "HgId" + " = ? AND " + "DocUploadedFrom" + " = '" + "200" + "'";
                Cursor cursor = database.rawQuery(queryString, new String[]{String.valueOf(hpId)});
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        hasDocuments = true;
                    }
                    cursor.close();
                }
                database.setTransactionSuccessful();
            } catch (Exception e) {
                Logger.e("DatabaseHelper", e.getMessage());
            } finally {
                database.endTransaction();
            }
        }
        Logger.d("DatabaseHelper", "isIncreaseLimitDocUploadInPending status: " + hasDocuments);
        return hasDocuments;
    }

    /**
     * True when this customer has a DocUploadedFrom 200 row at UploadedStatus 1. Rows at status 0
     * and 3, which hasPendingDocsFrom200 counts, do not count here, so a document moves from one
     * check to the other as updateSofDocStatus changes its status.
     */
    public synchronized boolean isSofDocUploadInProgress(String hpId) {
        boolean hasDocuments = false;
        if (database != null && database.isOpen()) {
            database.beginTransaction();
            try {
                String queryString = "SELECT * FROM " + "SOFDocImage" + " WHERE " + "UploadedStatus" + " = 1" +
                        " AND " + "HgId" + " = ? AND " + "DocUploadedFrom" + " = '" + "200" + "'";
                Cursor cursor = database.rawQuery(queryString, new String[]{String.valueOf(hpId)});
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        hasDocuments = true;
                    }
                    cursor.close();
                }
                database.setTransactionSuccessful();
            } catch (Exception e) {
                Logger.e("DatabaseHelper", e.getMessage());
            } finally {
                database.endTransaction();
            }
        }
        Logger.d("DatabaseHelper", "isSOFDocUploadInProgress status: " + hasDocuments);
        return hasDocuments;
    }

    /**
     * Cities of one province, sorted by name A to Z, with province written into the SQL as an int.
     * Rows are read by position, taking 2 as the province id and 3 as updated. The table must
     * therefore declare ProvinceId before Updated, whatever order insertCity names them in.
     */
    public synchronized ArrayList<Cities> getCitiesByProvince(int province) {
        ArrayList<Cities> cities = new ArrayList<Cities>();
        if (database != null && database.isOpen()) {
            try {
                database.beginTransaction();
                final String queryString = "SELECT * FROM HelloPaisaCities WHERE ProvinceId=" + province + " ORDER BY City ASC";
                Cursor cursor = database.rawQuery(queryString, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    do {
                        Cities cityObj = new Cities();
                        cityObj.id = cursor.getInt(0);
                        cityObj.cityName = cursor.getString(1);
                        cityObj.provinceId = cursor.getInt(2);
                        cityObj.updated = cursor.getString(3);
                        cities.add(cityObj);
                    } while (cursor.moveToNext());
                    cursor.close();
                }
                database.setTransactionSuccessful();
            } catch (Exception e) {
                Logger.e("DatabaseHelper", e.getMessage());
            } finally {
                database.endTransaction();
            }
        }
        return cities;
    }

    /**
     * kyc_image rows for one hg_id at one upload_status. Each row is mapped back into a
     * KycImageData with its row id, so the caller can later update or delete it. Unlike most
     * readers here, this method is not synchronized.
     */
    public ArrayList<KycImageData> getKycImagesByHgIdAndStatus(String hgId, int status) {
        ArrayList<KycImageData> imageDatas = new ArrayList<>();
        KycImageData imageData = null;
        if (database != null && database.isOpen()) {
            database.beginTransaction();
            try {
                String queryString = "SELECT * FROM " + "kyc_image"
                        + " WHERE " + "upload_status" + " = " + status
                        + " AND " + "hg_id" + "= ?";
                Cursor c = database.rawQuery(queryString, new String[]{String.valueOf(hgId)});
                if (c != null) {
                    c.moveToFirst();
                    do {
                        imageData = new KycImageData();
                        imageData.id = c.getInt(c.getColumnIndex("id"));
                        imageData.hg_id = c.getString(c.getColumnIndex("hg_id"));
                        imageData.channel = c.getString(c.getColumnIndex("channel"));
                        imageData.operation_type = c.getString(c.getColumnIndex("operation_type"));
                        imageData.image_uri = c.getString(c.getColumnIndex("image_uri"));
                        imageData.image_type = c.getString(c.getColumnIndex("image_type"));
                        imageData.hit_count = c.getInt(c.getColumnIndex("hit_count"));
                        imageData.customer_primary_key = c.getInt(c.getColumnIndex("customer_primary_key"));
                        imageData.upload_status = c.getInt(c.getColumnIndex("upload_status"));
                        imageData.is_selfie = c.getInt(c.getColumnIndex("is_selfie")) == 1;
                        imageData.is_signature = c.getInt(c.getColumnIndex("is_signature")) == 1;
                        imageDatas.add(imageData);
                    } while (c.moveToNext());
                    c.close();
                }
                database.setTransactionSuccessful();
            } catch (Exception e) {
                Logger.e("DatabaseHelper", e.getMessage());
            } finally {
                database.endTransaction();
            }
        }
        return imageDatas;
    }


    /**
     * Runs a raw SQL resource on db as a series of execSQL calls inside one transaction. The file
     * is read in one go, sized by available(), and cut at each semicolon followed by CRLF. For
     * example, A;\r\nB;\r\n gives A and B, because split drops the trailing empty piece.
     */
    public synchronized int executeRawResourceScript(int resourceId, SQLiteDatabase db) {
        int result = 0;
        InputStream is = context.getResources().openRawResource(resourceId);
        try {
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String text = new String(buffer);
            // A script saved with LF-only line endings is not cut here and reaches execSQL as one
            // string.
            String[] lines = text.split(";\r\n");
            db.beginTransaction();
            for (String line : lines) {
                // A failing statement skips setTransactionSuccessful, so the statements before it
                // roll back. When this runs inside onCreate or onUpgrade, it also marks the
                // enclosing transaction as failed, and that transaction rolls back as a whole.
                db.execSQL(line);
            }
            db.setTransactionSuccessful();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        // result is never changed, so 0 is returned on every path.
        return result;
    }

    /**
     * kyc_image rows at one upload_status across every customer, leaving out rows with no hg_id.
     * Rows are mapped the same way as in getKycImagesByHgIdAndStatus.
     */
    public ArrayList<KycImageData> getKycImagesWithHgId(int status) {
        ArrayList<KycImageData> imageDatas = new ArrayList<>();
        KycImageData imageData = null;
        if (database != null && database.isOpen()) {
            database.beginTransaction();
            try {
                String queryString = "SELECT * FROM " + "kyc_image"
                        + " WHERE " + "upload_status" + " = " + status
                        + " AND " + "hg_id" + " IS NOT NULL"
                        + " AND " + "hg_id" + " != \"\"";
                Cursor c = database.rawQuery(queryString, null);
                if (c != null) {
                    c.moveToFirst();
                    do {
                        imageData = new KycImageData();
                        imageData.id = c.getInt(c.getColumnIndex("id"));
                        imageData.hg_id = c.getString(c.getColumnIndex("hg_id"));
                        imageData.channel = c.getString(c.getColumnIndex("channel"));
                        imageData.operation_type = c.getString(c.getColumnIndex("operation_type"));
                        imageData.image_uri = c.getString(c.getColumnIndex("image_uri"));
                        imageData.image_type = c.getString(c.getColumnIndex("image_type"));
                        imageData.hit_count = c.getInt(c.getColumnIndex("hit_count"));
                        imageData.customer_primary_key = c.getInt(c.getColumnIndex("customer_primary_key"));
                        imageData.upload_status = c.getInt(c.getColumnIndex("upload_status"));
                        imageData.is_selfie = c.getInt(c.getColumnIndex("is_selfie")) == 1;
                        imageData.is_signature = c.getInt(c.getColumnIndex("is_signature")) == 1;
                        imageDatas.add(imageData);
                    } while (c.moveToNext());
                    c.close();
                }
                database.setTransactionSuccessful();
            } catch (Exception e) {
                Logger.e("DatabaseHelper", e.getMessage());
            } finally {
                database.endTransaction();
            }
        }
        return imageDatas;
    }

    /**
     * Moves every kyc_image row from one status to another in a single statement. For example,
     * fromStatus 1 and toStatus 0 give UPDATE kyc_image SET upload_status =0 WHERE upload_status =
     * 1.
     */
    public void updateKycUploadStatusByType(int fromStatus, int toStatus) {
        String updateUploadStatusQuery = "UPDATE " + "kyc_image"
                + " SET " + "upload_status" + " =" + toStatus
                + " WHERE " + "upload_status" + " = " + fromStatus;
        if (database != null && database.isOpen()) {
            execSqlInTransaction(updateUploadStatusQuery, database);
        }
    }


    /**
     * Builds a new database: five raw scripts, the inline SOFDocImage table, two more scripts,
     * then the id_type seed, in that order. SQLiteOpenHelper calls this inside its own
     * transaction, so each step here is nested in it.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Table scripts stored as raw resources
        if (db != null && db.isOpen())
            executeRawResourceScript(2131886083, db);
        if (db != null && db.isOpen())
            executeRawResourceScript(2131886082, db);
        if (db != null && db.isOpen())
            executeRawResourceScript(2131886084, db);
        if (db != null && db.isOpen())
            executeRawResourceScript(2131886081, db);
        if (db != null && db.isOpen())
            executeRawResourceScript(2131886086, db);
        // IF NOT EXISTS lets onUpgrade run the same statement without error on a database that
        // already has the table.
        String sofDocImageQuery = "CREATE TABLE IF NOT EXISTS 'SOFDocImage' (" +
                "\"id\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL," +
                "\"DocUploadedFrom\" INTEGER," +
                "\"IsImage\" INTEGER," +
                "\"UploadedStatus\" INTEGER," +
                "\"ImageUri\" varchar," +
                "\"HitCount\" varchar," +
                "\"DocTypeId\" varchar," +
                "\"DocSubTypeId\" varchar," +
                "\"Amount\" varchar," +
                "\"EmploymentId\" varchar," +
                "\"HgId\" varchar," +
                "\"ClientID\" varchar," +
                "\"TimeStampCreated\" varchar," +
                "\"IsEmployeeIdTriggered\" varchar," +
                "\"DateCreated\" varchar," +
                "\"LastUpdatedTimeStamp\"INTEGER)";
        execSqlInTransaction(sofDocImageQuery, db);
        if (db != null && db.isOpen())
            executeRawResourceScript(2131886087, db);

        if (db != null && db.isOpen())
            executeRawResourceScript(2131886085, db);

        // Seeding comes last and runs one more raw script of its own before inserting the id
        // types.
        seedIdTypes(db);

    }

    /**
     * Runs the same steps for every version increase and branches on oldVersion only once, so each
     * statement here must tolerate a schema that is already upgraded. newVersion is not read.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (db != null && db.isOpen())
            executeRawResourceScript(2131886086, db);
        String sofDocImageQuery = "CREATE TABLE IF NOT EXISTS 'SOFDocImage' (" +
                "\"id\" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL," +
                "\"DocUploadedFrom\" INTEGER," +
                "\"IsImage\" INTEGER," +
                "\"UploadedStatus\" INTEGER," +
                "\"ImageUri\" varchar," +
                "\"HitCount\" varchar," +
                "\"DocTypeId\" varchar," +
                "\"DocSubTypeId\" varchar," +
                "\"Amount\" varchar," +
                "\"EmploymentId\" varchar," +
                "\"HgId\" varchar," +
                "\"ClientID\" varchar," +
                "\"TimeStampCreated\" varchar," +
                "\"IsEmployeeIdTriggered\" varchar," +
                "\"DateCreated\" varchar," +
                "\"LastUpdatedTimeStamp\"INTEGER)";
        execSqlInTransaction(sofDocImageQuery, db);

        if (db != null && db.isOpen()) {
            // Removes a fixed set of nationality rows by exact nationalityDescr text. A
            // description that differs in case or spacing stays.
            String delete_query = "DELETE FROM  HelloNationalityCode WHERE nationalityDescr = 'ANTARCTICA' OR nationalityDescr = 'IRAN (ISLAMIC REPUBLIC OF)'"
                    + " OR " + "nationalityDescr ='CUBA' OR nationalityDescr = 'SUDAN' OR nationalityDescr = 'SYRIAN ARAB REPUBLIC' " + "OR " + "nationalityDescr = 'KOREA DEMOCRATIC PEOPLES REPUBLIC OF'";
            execSqlInTransaction(delete_query, db);
        }

        // DROP TABLE IF EXISTS succeeds whether or not the table is there, so these three drops
        // can repeat on each upgrade.
        String delete_poll_query = "DROP TABLE IF EXISTS " + "'HelloPaisaActivePoll'";
        execSqlInTransaction(delete_poll_query, db);

        String delete_polloption_query = "DROP TABLE IF EXISTS " + "'HelloPaisaActivePollOption'";
        execSqlInTransaction(delete_polloption_query, db);

        String delete_pollcountry_query = "DROP TABLE IF EXISTS " + "'HelloPaisaActivePollCountryEvent'";
        execSqlInTransaction(delete_pollcountry_query, db);

        // Runs only when coming from a version below 12. For example, 11 to 13 applies these three
        // edits and 12 to 13 skips them. They address rows by fixed id.
        if (oldVersion < 12) {
            String update_brunei_name = "UPDATE " + "HelloNationalityCode" + " SET " + "nationalityDescr" + " = 'Brunei Darussalam' " + "WHERE id= 179 ";
            execSqlInTransaction(update_brunei_name, db);
            String delete_old_armenia_query = "DELETE FROM HelloNationalityCode WHERE id = 29";
            execSqlInTransaction(delete_old_armenia_query, db);
            String delete_eastor_solomon_query = "DELETE FROM HelloNationalityCode WHERE id = 238";
            execSqlInTransaction(delete_eastor_solomon_query, db);
        }

        if (db != null && db.isOpen())
            executeRawResourceScript(2131886085, db);

        if (db != null && db.isOpen()) {
            // ADD COLUMN fails with a duplicate-column error when the column already exists.
            // execSqlInTransaction logs and swallows that error, so a repeated upgrade leaves the
            // existing column and its data in place.
            String upload_status_alter_query = "ALTER TABLE " + "HelloImage" + " ADD COLUMN " + "upload_status" + " INTEGER";
            execSqlInTransaction(upload_status_alter_query, db);
        }
        if (db != null && db.isOpen()) {
            String image_count_alter_query = "ALTER TABLE " + "HelloImage" + " ADD COLUMN " + "imageCount" + " INTEGER";
            execSqlInTransaction(image_count_alter_query, db);
        }
        if (db != null && db.isOpen()) {
            String hit_count_alter_query = "ALTER TABLE " + "HelloImage" + " ADD COLUMN " + "hitCount" + " INTEGER";
            execSqlInTransaction(hit_count_alter_query, db);
        }

        String dropHelloIDTypeKycTable = "DROP TABLE IF EXISTS " + "'HelloIDTypeKyc'";
        execSqlInTransaction(dropHelloIDTypeKycTable,db);

        // Reseeding through INSERT OR REPLACE rewrites the id_type rows from SelfSignUpData on
        // each upgrade.
        seedIdTypes(db);
    }

    /**
     * Province choices for a picker: first a CityObject with id -1 and a prompt, then each
     * HelloPaisaProvince row, taking id and name from positions 0 and 1. A closed connection gives
     * an empty list with no placeholder. An empty table gives the placeholder alone, after the
     * logged read failure.
     */
    public synchronized ArrayList<CityObject> getProvincesWithPlaceholder() {
        ArrayList<CityObject> provinces = new ArrayList<CityObject>();
        if (database != null && database.isOpen()) {
            CityObject objectToAdd = new CityObject();
            objectToAdd.setId("-1");
            objectToAdd.setName("Please select a Province");
            provinces.add(objectToAdd);
            try {
                database.beginTransaction();
                String queryString = "SELECT * FROM HelloPaisaProvince";
                Cursor cursor = database.rawQuery(queryString, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    do {
                        CityObject place = new CityObject();
                        place.setId(cursor.getString(0));
                        place.setName(cursor.getString(1));
                        provinces.add(place);
                    } while (cursor.moveToNext());
                    cursor.close();
                }
                database.setTransactionSuccessful();
            } catch (Exception e) {
                Logger.e("DatabaseHelper", e.getMessage());
            } finally {
                database.endTransaction();
            }
        }
        return provinces;
    }

    /**
     * Stores a notification for the customer in Prefs. Null text fields become empty strings and
     * the others are trimmed, so a title of " Hi " is stored as "Hi". Time is the insert moment in
     * milliseconds, which getCustomerNotifications sorts on.
     */
    public void insertNotification(NotificationResponse notification) {
        String push_query = "INSERT INTO " + "`HelloCustomerNotification`" +
                " (" + "Title" + "," + "Message" +
                "," + "ImageUrl" + "," + "ActivityLink" +
                "," + "Time" + "," + "HgId" +
                ") VALUES\n" +
                "(?,?,?,?,?,?)";
        // The array is passed as the varargs array itself, so its six values bind to the six
        // placeholders in order.
        Object[] pushArgs = {
                (notification.getTitle() == null ? "" : notification.getTitle().trim()),
                (notification.getMessage() == null ? "" : notification.getMessage().trim()),
                (notification.getImageUrl() == null ? "" : notification.getImageUrl().trim()),
                (notification.getActivityLink() == null ? "" : notification.getActivityLink().trim()),
                System.currentTimeMillis(), String.valueOf(new Prefs(context).getCustomerId())};
        if (database != null && database.isOpen())
            execSqlInTransaction(push_query, database, pushArgs);
    }

    /**
     * Every HelloNationalityCode row as a HelloNationalityCode object, ordered by description and
     * returned as a raw ArrayList.
     */
    public synchronized ArrayList getNationalityCodes() {
        ArrayList nationalityCodes = new ArrayList();
        if (database != null && database.isOpen()) {
            try {
                database.beginTransaction();
                final String queryString = "SELECT * FROM HelloNationalityCode ORDER BY nationalityDescr ASC;";
                Cursor c = database.rawQuery(queryString, null);
                if (c != null) {
                    c.moveToFirst();
                    do {
                        // A null in column 0 or 4 makes parseInt throw, the error is logged, and
                        // the list ends at the rows read before it.
                        nationalityCodes.add(nationalityAt(c));
                    } while (c.moveToNext());
                    c.close();
                }
                database.setTransactionSuccessful();
            } catch (Exception e) {
                Logger.e("DatabaseHelper", e.getMessage());
            } finally {
                database.endTransaction();
            }
        }
        return nationalityCodes;
    }

    /**
     * The HelloNationalityCode row under the cursor. Columns are read by position: 0 id, 1 code,
     * 2 description, 4 isSelfKYC, 6 ISO2 name. These positions must stay in step with the table's
     * column order.
     */
    private static HelloNationalityCode nationalityAt(Cursor c) {
        HelloNationalityCode act = new HelloNationalityCode();
        act.setId(Integer.parseInt(c.getString(0)));
        act.setNationalityDescr(c.getString(2));
        act.setIsSelfKYC(Integer.parseInt(c.getString(4)));
        act.setCode(c.getString(1));
        act.setISO2Name(c.getString(6));
        return act;
    }

    /**
     * The nationalities offered for self-KYC (isSelfKYC = 1), ordered by description; with
     * isNationality false, every nationality. Rows are read as in getNationalityCodes.
     */
    public synchronized ArrayList getAllSelfKYCEnabledNationalities(boolean isNationality) {
        ArrayList nationalityCodes = new ArrayList();
        if (database != null && database.isOpen()) {
            Cursor c = null;
            try {
                // No transaction and a plain while loop: moveToNext on a fresh cursor moves to the
                // first row, so an empty result just returns an empty list.
                c = database.rawQuery("SELECT * FROM HelloNationalityCode"
                        + (isNationality ? " WHERE isSelfKYC = 1" : "") + " ORDER BY nationalityDescr ASC", null);
                while (c.moveToNext()) {
                    nationalityCodes.add(nationalityAt(c));
                }
            } catch (Exception e) {
                Logger.e("DatabaseHelper", e.getMessage());
            } finally {
                // Closes the cursor whether the loop finished or a row failed to parse.
                if (c != null) c.close();
            }
        }
        return nationalityCodes;
    }

    /**
     * Sets upload_status on one kyc_image row, with both ints written into the SQL. An id with no
     * matching row changes nothing, and nothing reports it.
     */
    public void updateKycUploadStatusById(int uploadStatus, int id) {
        String updateUploadStatusQuery = "UPDATE " + "kyc_image"
                + " SET " + "upload_status" + " =" + uploadStatus
                + " WHERE " + "id" + " = " + id;
        if (database != null && database.isOpen()) {
            execSqlInTransaction(updateUploadStatusQuery, database);
        }
    }

    /**
     * Same as updateKycUploadStatusById, but for HelloImage keyed on Id.
     */
    public void updateReUploadStatus(int uploadStatus, int id) {
        String updateUploadStatusQuery = "UPDATE " + "HelloImage"
                + " SET " + "upload_status" + " =" + uploadStatus
                + " WHERE " + "Id" + " = " + id;
        if (database != null && database.isOpen()) {
            execSqlInTransaction(updateUploadStatusQuery, database);
        }
    }

    /**
     * Writes one id type with the same INSERT OR REPLACE and bindings as seedIdTypes, but on the
     * shared connection, so getInstance must have completed first.
     */
    public void insertIdType(IdType idType) {
        String query = "INSERT OR REPLACE INTO id_type (Id,Description,DisplayDescription,Category,isSelfKYC,Updated,isSelfKYCMalaicha,isSelfKYCFicaUltraLite) VALUES (?,?,?,?,?,?,?,?)";
        if (database != null && database.isOpen()) {
            execSqlInTransaction(query, database, idType.id, String.valueOf(idType.description),
                    String.valueOf(idType.displayDescription), String.valueOf(idType.category), idType.isSelfKYC,
                    String.valueOf(idType.updated), idType.isSelfKYCMalaicha, idType.isSelfKYCUltraLite);
        }
    }

    /**
     * Updates four fields of one HelloNationalityCode row. The parameters arrive as isDisabled
     * then isSelfKyc, but the binds follow the SET clause order: description, Updated, isSelfKYC,
     * isDisabled. Id is written straight into the WHERE clause.
     */
    public void updateNationality(String Id, String NationalityDescription, String Updated, String isDisabled, String isSelfKyc) {
        String queryString = "UPDATE " + "HelloNationalityCode" + " SET "
                + "nationalityDescr" + "=?,"
                + "Updated" + "=?,"
                + "isSelfKYC" + "=?,"
                + "isDisabled" + "=?"
                + "  WHERE " + "Id" + " =" + Id;
        if (database != null && database.isOpen()) {
            execSqlInTransaction(queryString, database, String.valueOf(NationalityDescription),
                    String.valueOf(Updated), String.valueOf(isSelfKyc), String.valueOf(isDisabled));
        }
    }

    /**
     * Sets hit_count on one kyc_image row to the given value; it does not add to the stored count.
     */
    public void updateKycHitCount(int hitCount, int id) {
        String updateHitCountQuery = "UPDATE " + "kyc_image"
                + " SET " + "hit_count" + " = " + hitCount
                + " WHERE " + "id" + " = " + id;
        if (database != null && database.isOpen()) {
            execSqlInTransaction(updateHitCountQuery, database);
        }
    }

    /**
     * getReUploadImageByStatus
     **/

    public ArrayList<ReUploadImage> getReUploadImagesByStatus(int status) {
        // HelloImage rows at one upload_status across every customer whose HgId is present, each
        // mapped into a ReUploadImage.
        ArrayList<ReUploadImage> imageDatas = new ArrayList<>();
        ReUploadImage imageData = null;
        if (database != null && database.isOpen()) {
            database.beginTransaction();
            try {
                String queryString = "SELECT * FROM " + "HelloImage"
                        + " WHERE " + "upload_status" + " = " + status
                        + " AND " + "HgId" + " IS NOT NULL"
                        + " AND " + "HgId" + " != \"\"";
                Cursor c = database.rawQuery(queryString, null);
                if (c != null) {
                    c.moveToFirst();
                    do {
                        imageData = new ReUploadImage();
                        imageData.id = c.getInt(c.getColumnIndex("Id"));
                        imageData.hgId = c.getString(c.getColumnIndex("HgId"));
                        // operationType is not a stored column, and every item gets this fixed
                        // value.
                        imageData.operationType = "CUSTOMER_SELF_SIGN_UP_IMAGE_REUPLOAD";
                        imageData.imageUri = c.getString(c.getColumnIndex("ImageURI"));
                        imageData.imageType = c.getString(c.getColumnIndex("ImageType"));
                        imageData.hitCount = c.getInt(c.getColumnIndex("hitCount"));
                        imageData.customerId = c.getString(c.getColumnIndex("CustomerId"));
                        imageData.uploadStatus = c.getInt(c.getColumnIndex("upload_status"));
                        imageData.imageCount = c.getInt(c.getColumnIndex("imageCount"));
                        imageDatas.add(imageData);
                    } while (c.moveToNext());
                    c.close();
                }
                database.setTransactionSuccessful();
            } catch (Exception e) {
                Logger.e("DatabaseHelper", e.getMessage());
            } finally {
                database.endTransaction();
            }
        }
        return imageDatas;
    }

    /**
     * Overwrites hitCount on one HelloImage row with the given value.
     */
    public void updateReUploadHitCount(int hitCount, int id) {
        String updateHitCountQuery = "UPDATE " + "HelloImage"
                + " SET " + "hitCount" + " = " + hitCount
                + " WHERE " + "Id" + " = " + id;
        if (database != null && database.isOpen()) {
            execSqlInTransaction(updateHitCountQuery, database);
        }
    }

    /**
     * getReUploadImageByStatusAndHgId
     **/

    public ArrayList<ReUploadImage> getReUploadImagesByStatusAndHgId(int status, String hgId) {
        // Same mapping as getReUploadImagesByStatus, limited to one bound HgId.
        ArrayList<ReUploadImage> imageDatas = new ArrayList<>();
        ReUploadImage imageData = null;
        if (database != null && database.isOpen()) {
            database.beginTransaction();
            try {
                String queryString = "SELECT * FROM " + "HelloImage"
                        + " WHERE " + "upload_status" + " = " + status
                        + " AND " + "HgId" + " = ?";
                Cursor c = database.rawQuery(queryString, new String[]{String.valueOf(hgId)});
                if (c != null) {
                    c.moveToFirst();
                    do {
                        imageData = new ReUploadImage();
                        imageData.id = c.getInt(c.getColumnIndex("Id"));
                        imageData.hgId = c.getString(c.getColumnIndex("HgId"));
                        imageData.operationType = "CUSTOMER_SELF_SIGN_UP_IMAGE_REUPLOAD";
                        imageData.imageUri = c.getString(c.getColumnIndex("ImageURI"));
                        imageData.imageType = c.getString(c.getColumnIndex("ImageType"));
                        imageData.hitCount = c.getInt(c.getColumnIndex("hitCount"));
                        imageData.customerId = c.getString(c.getColumnIndex("CustomerId"));
                        imageData.uploadStatus = c.getInt(c.getColumnIndex("upload_status"));
                        imageData.imageCount = c.getInt(c.getColumnIndex("imageCount"));
                        imageDatas.add(imageData);
                    } while (c.moveToNext());
                    c.close();
                }
                database.setTransactionSuccessful();
            } catch (Exception e) {
                Logger.e("DatabaseHelper", e.getMessage());
            } finally {
                database.endTransaction();
            }
        }
        return imageDatas;
    }

    /**
     * Overwrites HitCount on every SOFDocImage row with this ImageUri. HitCount is a varchar
     * column, so a count of 3 is stored as the text 3.
     */
    public void updateSofDocHitCount(String imageUri, int hitCount) {
        String updateHitCountQuery = "UPDATE " + "SOFDocImage"
                + " SET " + "HitCount" + "= ?"
                + " WHERE " + "ImageUri" + "=?";
        Logger.d("DatabaseHelper", updateHitCountQuery);
        if (database != null && database.isOpen()) {
            execSqlInTransaction(updateHitCountQuery, database, String.valueOf(hitCount), String.valueOf(imageUri));
        }
    }

    /**
     * Sets LastUpdatedTimeStamp and UploadedStatus on every row with this ImageUri. Values are
     * bound as text, and both columns have INTEGER affinity, so "1" is stored as the integer 1 and
     * later tests for = 1 match.
     */
    public void updateSofDocStatus(String imageUri, int status, String lastUpdateTimeStamp) {
        String updateHitCountQuery = "UPDATE " + "SOFDocImage"
                + " SET " + "LastUpdatedTimeStamp" + "=?, "
                + "UploadedStatus" + "=?"
                + " WHERE " + "ImageUri" + "=?";
        Logger.d("DatabaseHelper", updateHitCountQuery);
        if (database != null && database.isOpen()) {
            execSqlInTransaction(updateHitCountQuery, database, String.valueOf(lastUpdateTimeStamp),
                    String.valueOf(status), String.valueOf(imageUri));
        }
    }

    /**
     * Returns an id type with isSelfKYC = 1 whose Category contains category anywhere; for
     * example, pass matches Passport, since LIKE ignores ASCII case. A % or _ inside category acts
     * as a wildcard. With several matches the last row read is returned. With none, null is
     * returned after a logged error.
     */
    public synchronized IdType getIdTypeByCategory(String category) {
        IdType idType = null;
        if (database != null && database.isOpen()) {
            try {
                database.beginTransaction();
                final String queryString = "SELECT * FROM id_type WHERE isSelfKYC =1 AND Category LIKE ?";
                Cursor c = database.rawQuery(queryString, new String[]{"%" + category + "%"});
                if (c != null) {
                    c.moveToFirst();
                    do {
                        idType = new IdType(c.getInt(0),  c.getString(1), c.getString(2),
                                c.getString(3),c.getInt(4),  c.getString(5),c.getInt(6),c.getInt(7));
                    } while (c.moveToNext());
                    c.close();
                }
                database.setTransactionSuccessful();
            } catch (Exception e) {
                Logger.e("DatabaseHelper", e.getMessage());
            } finally {
                database.endTransaction();
            }
        }
        return idType;
    }

    /**
     * Runs one statement with its bind arguments in its own transaction on the given db, which may
     * be the shared connection or the one handed to onCreate and onUpgrade. A call with no extra
     * arguments passes an empty array, so that statement must contain no placeholders.
     */
    private synchronized void execSqlInTransaction(String query, SQLiteDatabase db, Object... bindArgs) {
        if (db != null && db.isOpen()) {
            db.beginTransaction();
            try {
                db.execSQL(query, bindArgs);
                db.setTransactionSuccessful();
                Logger.e("DatabaseHelper", " query: " + "Sucess");
            } catch (Exception e) {
                // Failures are logged and swallowed. Callers get no exception or result telling
                // them the statement did not run. SQLite has already undone the failed statement,
                // so the block still ends as successful and an enclosing onCreate or onUpgrade
                // transaction is not rolled back with it.
                Logger.e("DatabaseHelper", "Error in executing SQL query: " + e.getMessage());
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * Inserts one ContentValues row on the shared connection. SQLiteDatabase.insert reports a
     * constraint failure by returning -1 rather than throwing. That case still ends as a
     * successful, empty transaction and shows only as Result= -1 in the log.
     */
    private synchronized void insertRow(String table, ContentValues values) {
        if (database != null && database.isOpen()) {
            database.beginTransaction();
            try {
                long result = database.insert(table, null, values);
                database.setTransactionSuccessful();
                Logger.e("DatabaseHelper", " query: " + table + values.toString() + "Result= " + result);
            } catch (Exception e) {
                Logger.e("DatabaseHelper", "Error in executing SQL query: " + e.getMessage());
            } finally {
                database.endTransaction();
            }
        }
    }

}
