/*
 * Holds one label and value pair of text, both empty by default.
 */
package com.normelix.HelloFinSurv.billpayment.data

data class ConfirmDetailInfoData(
    var labelName: String = "",
    var labelValue: String = ""
)
