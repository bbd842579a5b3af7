/*
 * Wraps branch code names as a nullable list of plain strings.
 */
package com.normelix.HelloFinSurv.network.response

data class DropDownBranch(
    val branchCodeName: List<String>? = null
)
