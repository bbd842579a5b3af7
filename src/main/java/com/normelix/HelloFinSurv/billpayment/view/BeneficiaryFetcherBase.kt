/*
 * Declares only a constructor that takes a NetworkErrorHandling.BaseView, with no supertype and no
 * members.
 */
package com.normelix.HelloFinSurv.billpayment.view

import com.normelix.HelloFinSurv.login.contract.NetworkErrorHandling

abstract class BeneficiaryFetcherBase(contextHelper: NetworkErrorHandling.BaseView)
