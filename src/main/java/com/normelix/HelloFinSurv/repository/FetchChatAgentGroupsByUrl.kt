/*
 * Like fetchChatAgentGroups but calls fetchGroupsByUrl; the Retrofit Response comes back
 * unwrapped, so callers must check its status and body themselves.
 */
package com.normelix.HelloFinSurv.repository

import com.normelix.HelloFinSurv.asynctasks.HPUrlLinks
import com.normelix.HelloFinSurv.chat.GroupResponse
import com.normelix.HelloFinSurv.network.RemittanceApi
import retrofit2.Response

internal suspend fun fetchChatAgentGroupsByUrl(
  rt: RemittanceApi,
  url: HPUrlLinks.HP_LINKS,
  basicAuth: String,
  version: String
): Response<List<GroupResponse>> {
  val s = url.url

  return rt.fetchGroupsByUrl(s, basicAuth, version)
}
