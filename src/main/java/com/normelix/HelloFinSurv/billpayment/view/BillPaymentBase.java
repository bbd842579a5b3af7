/*
 * Empty abstract type with no members, usable only as a common supertype.
 */
package com.normelix.HelloFinSurv.billpayment.view;

public abstract class BillPaymentBase {
}
