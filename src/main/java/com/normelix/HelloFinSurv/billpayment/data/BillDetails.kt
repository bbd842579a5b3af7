/*
 * Describes one bill input field as Gson decodes it from the SerializedName keys: its label, SMS
 * label, type, regex string and validation message, plus partner and bank ids.
 */
package com.normelix.HelloFinSurv.billpayment.data

import com.google.gson.annotations.SerializedName

data class BillDetails(
    @SerializedName("id")
    var id :Int,
    @SerializedName("field_id")
    var fieldId :String,
    @SerializedName("field_label")
    var fieldLabel :String,
    @SerializedName("regex")
    var regex :String,
    @SerializedName("field_type")
    var fieldType :String,
    @SerializedName("field_validation_message")
    var fieldValidationMsg :String,
    @SerializedName("banking_partner_id")
    var bankPartnerId :Int,
    @SerializedName("bank_id")
    var bankId :Int,
    @SerializedName("field_label_sms")
    var fieldLabelSms :String
)
