/*
 * Holds one relationship entry: the relation property reads the RelationShip key, and each field
 * defaults to null.
 */
package com.normelix.HelloFinSurv.network.response

import com.google.gson.annotations.SerializedName

data class Relations(
    @field:SerializedName("Id") var id: String? = null,
    @field:SerializedName("RelationShip") var relation: String? = null,
    @field:SerializedName("CreatedOn") var createdOn: String? = null
)
