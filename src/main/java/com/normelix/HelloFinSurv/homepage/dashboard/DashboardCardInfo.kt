/*
 * Immutable holder for one dashboard card's id, two texts, two drawables and two optional strings.
 */
package com.normelix.HelloFinSurv.homepage.dashboard

import android.graphics.drawable.Drawable

data class DashboardCardInfo(
    val id: Int,
    val title: String,
    val subTitle: String,
    val drawable: Drawable,
    val backgroundDrawable: Drawable,
    val offerImg:String?,
    val transRate:String?

)
