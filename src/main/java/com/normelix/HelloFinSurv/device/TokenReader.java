package com.normelix.HelloFinSurv.device;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.normelix.HelloFinSurv.util.Util;

public class TokenReader {

  public String getAccessToken(Context context) throws Exception {
    Uri uri = Uri.parse("content://normelix.bank.HBPContents.HPBank.CustomerAPP/malaicha-hp-wso2-access-token");
    Cursor cursor = context.getContentResolver().acquireContentProviderClient(uri).query(uri, TokenColumns.tokenColumns, null, null, null, null);
    String token = null;
    if (cursor != null && cursor.moveToFirst()) {
    token = AesDecryptor.decrypt(cursor.getString(cursor.getColumnIndex(TokenColumns.tokenColumns[1])), Util.CONTENT_PROVIDER_KEY, Util.CONTENT_PROVIDER_IVK);
    }
    if(cursor != null) {
      cursor.close();
    }
    return token;
  }
  public String getTokenDetail(Context context) throws Exception {
    Uri uri1 = Uri.parse("content://normelix.bank.HBPContents.HPBank.CustomerAPP/malaicha-hp-wso2-access-token/token-detail");
    Cursor cursor1 = context.getContentResolver().acquireContentProviderClient(uri1).query(uri1, TokenColumns.accessColumns, null, null, null, null);
    String tokendetail = null;
    if (cursor1 != null && cursor1.moveToFirst()) {
      tokendetail = AesDecryptor.decrypt(cursor1.getString(cursor1.getColumnIndex(TokenColumns.accessColumns[1])), Util.CONTENT_PROVIDER_KEY, Util.CONTENT_PROVIDER_IVK);
    }
    if(cursor1 != null) {
      cursor1.close();
    }
    return tokendetail;
  }
  public String getPathUniqueId(Context context) throws Exception {
    Uri uri2 = Uri.parse("content://normelix.bank.HBPContents.HPBank.CustomerAPP/malaicha-hp-wso2-access-token/path-unique-id");
    Cursor cursor2 = context.getContentResolver().acquireContentProviderClient(uri2).query(uri2, TokenColumns.accessColumns, null, null, null, null);
    String pathUniqueId = null;
    if (cursor2 != null && cursor2.moveToFirst()) {
      pathUniqueId = AesDecryptor.decrypt(cursor2.getString(cursor2.getColumnIndex(TokenColumns.accessColumns[1])), Util.CONTENT_PROVIDER_KEY, Util.CONTENT_PROVIDER_IVK);
    }
    if(cursor2 != null) {
      cursor2.close();
    }
    return pathUniqueId;
  }

  public String getLegacyToken(Context context) throws Exception {
    Uri uri = Uri.parse("content://normelix.bank.HBPContents.HPBank.CustomerAPP/malaicha-hp-legacy/login/v4");
    Cursor cursor = context.getContentResolver().acquireContentProviderClient(uri).query(uri, UserColumns.columns, null, null, null, null);
    String token = "";
    if (cursor != null && cursor.moveToFirst()) {
    token = AesDecryptor.decrypt(cursor.getString(cursor.getColumnIndex(UserColumns.columns[1])), Util.CONTENT_PROVIDER_KEY, Util.CONTENT_PROVIDER_IVK);
    }
    if(cursor != null) {
      cursor.close();
    }
    return token;
  }
}
