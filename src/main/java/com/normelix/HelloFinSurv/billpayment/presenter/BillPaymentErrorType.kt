/*
 * Gson TypeToken that captures BillPaymentErrorResponse so its generic Type can be read through
 * type.
 */
package com.normelix.HelloFinSurv.billpayment.presenter

import com.google.gson.reflect.TypeToken
import com.normelix.HelloFinSurv.model.BillPaymentErrorResponse

class BillPaymentErrorType : TypeToken<BillPaymentErrorResponse>()
