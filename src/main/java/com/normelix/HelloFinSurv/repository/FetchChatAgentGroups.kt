/*
 * Returns the API's group list response for the address held by an HP_LINKS entry, passing the
 * authorization and version strings along unchanged.
 */
package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.asynctasks.HPUrlLinks
import com.normelix.HelloFinSurv.chat.GroupResponse
import com.normelix.HelloFinSurv.network.RemittanceApi
import retrofit2.Response

internal suspend fun fetchChatAgentGroups(
  rt: RemittanceApi,
  url: HPUrlLinks.HP_LINKS,
  basicAuth: String,
  version: String
): Response<List<GroupResponse>> {
  val s = url.url
  return rt.fetchGroups(s, basicAuth, version)
}
