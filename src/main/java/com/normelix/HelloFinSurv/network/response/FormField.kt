/*
 * Gson reads one form field's JSON object into this class: a label, a regex and message for
 * checking what the user types, and optional dropdown branches. Every property defaults to null,
 * so any absent key stays null.
 */
package com.normelix.HelloFinSurv.network.response

import com.google.gson.annotations.SerializedName

data class FormField(
    @SerializedName("Id") val  id: String? = null,
    @SerializedName("FieldId") val  fieldId: String? = null,
    @SerializedName("FieldLabel") val  fieldLabel: String? = null,
    @SerializedName("Regex") val  regex: String? = null,
    @SerializedName("FieldValidationMessage") val  fieldValidationMessage: String? = null,
    @SerializedName("DropDownBranch") val  dropDownBranch: List<DropDownBranch>? = null,
) {
    /**
     * Replaces the generated toString, listing all six properties in constructor order.
     */
    override fun toString(): String =
        "Fields(id=$id, fieldId=$fieldId, fieldLabel=$fieldLabel, regex=$regex, " +
            "fieldValidationMessage=$fieldValidationMessage, dropDownBranch=$dropDownBranch)"
}
