/*
 * Binds dashboard menu cards into a RecyclerView, with one inflated card layout per
 * DashboardCardInfo in the list it is given. Each holder records the default title and subtitle
 * colours and the default offer and indicator visibilities from its freshly inflated layout. bind
 * restores those defaults before applying any card-specific change, so a recycled row does not
 * keep another card's styling. The card with id 1 reads the stored balance and the shared
 * dailyResponse to show a sending limit and an exchange rate. Id 3 can show an offer image, id 6
 * greys its text, and every click goes to the listener, which must be a HomepageFragment.
 */
package com.normelix.HelloFinSurv.homepage

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.homepage.dashboard.DashboardCardInfo
import com.normelix.HelloFinSurv.model.DailyRemitBanalceResponse
import com.normelix.HelloFinSurv.util.Prefs
import com.wang.avi.AVLoadingIndicatorView

class DashboardCardsAdapter (
    private val dashboardCards: ArrayList<DashboardCardInfo>,
    val listener: DashboardCardListener):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared by every card holder and read only inside bind. Assigning it does not rebind
     * anything, so rows show a new value only when they are next bound.
     */
    var dailyResponse: DailyRemitBanalceResponse? = null
    override fun getItemCount(): Int {
        return dashboardCards.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CardViewHolder).bind(dashboardCards[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_menu_card_item,parent,false)
        return CardViewHolder(itemView)
    }

    inner class CardViewHolder(view: View): RecyclerView.ViewHolder(view) {
        /**
         * Captured once from the just-inflated layout, before any bind changes it, so these hold
         * the layout's own defaults for later resets.
         */
        private val defaultTitleColors = view.findViewById<TextView>(R.id.tv_title).textColors
        private val defaultSubTitleColors = view.findViewById<TextView>(R.id.tv_sub_title).textColors
        private val defaultOfferVisibility = view.findViewById<ImageView>(R.id.img_offer).visibility
        private val defaultIndicatorVisibility = view.findViewById<AVLoadingIndicatorView>(R.id.balance_indicator).visibility
        fun bind(cardInfo: DashboardCardInfo) {
            itemView.findViewById<TextView>(R.id.tv_title).text = cardInfo.title
            val subTitleTv = itemView.findViewById<TextView>(R.id.tv_sub_title)
            subTitleTv.text = cardInfo.subTitle
            Glide.with(itemView.context).load(cardInfo.drawable).into(itemView.findViewById(R.id.img_icon))
            val layout = itemView.findViewById<ConstraintLayout>(R.id.layout_dashboard)
            layout.background = cardInfo.backgroundDrawable
            itemView.findViewById<TextView>(R.id.tv_title).setTextColor(defaultTitleColors)
            subTitleTv.setTextColor(defaultSubTitleColors)
            // Clearing any pending Glide request stops an offer image started for a previous card
            // from landing in this recycled view.
            Glide.with(itemView.context).clear(itemView.findViewById<ImageView>(R.id.img_offer))
            itemView.findViewById<ImageView>(R.id.img_offer).visibility = defaultOfferVisibility
            itemView.findViewById<AVLoadingIndicatorView>(R.id.balance_indicator).visibility = defaultIndicatorVisibility
            if(cardInfo.id==1) {
                //balance_indicator

                itemView.findViewById<AVLoadingIndicatorView>(R.id.balance_indicator).visibility=View.VISIBLE
                // The stored balance is shown first as a fallback. If dailyResponse is set, its
                // remaining amount replaces that text and the indicator is hidden; otherwise the
                // indicator stays visible.
                val prefs = Prefs(itemView.context)
                if(!TextUtils.isEmpty(prefs.remmitBalance))
                    subTitleTv.text = String.format("Sending limit:R %s", prefs.remmitBalance);
                if(dailyResponse!=null) {
                    subTitleTv.text = String.format("Sending limit:R %s", dailyResponse!!.data.remainingAmountToday);
                    itemView.findViewById<AVLoadingIndicatorView>(R.id.balance_indicator).visibility = View.GONE
                    if(!TextUtils.isEmpty(dailyResponse!!.data.rate)) {
                        val curCode = dailyResponse!!.data.currencyCode
                        val rate: Double = dailyResponse!!.data.rate.toDouble()
                        itemView.findViewById<TextView>(R.id.tv_trans_rate).visibility = View.VISIBLE
                        // Rates below 1 are inverted so the line reads from the foreign currency:
                        // rate 0.25 gives " 1 <code> = 4.000 ZAR", while rate 18.5 gives "1 ZAR =
                        // 18.500 <code>". A rate of exactly 1 takes the second form.
                        if (rate < 1) {
                            itemView.findViewById<TextView>(R.id.tv_trans_rate).text =
                                " 1 " + curCode + " = " + String.format(
                                    "%.3f",
                                    (1 / rate)
                                ) + " ZAR"
                        } else {

                            itemView.findViewById<TextView>(R.id.tv_trans_rate).text =
                                "1 ZAR = " + String.format(
                                    "%.3f",
                                    (rate)
                                ) + " " + dailyResponse!!.data.currencyCode;

                        }
                    }
                    else{
                        // An empty rate string hides the rate line instead of formatting it.
                        itemView.findViewById<TextView>(R.id.tv_trans_rate).visibility = View.GONE
                    }
                }
            }
            else if (cardInfo.id==3 && !cardInfo.offerImg.isNullOrBlank()) {
                // Shown only when offerImg has non-blank text; otherwise the reset above leaves
                // the layout's default visibility.
                itemView.findViewById<ImageView>(R.id.img_offer).visibility=View.VISIBLE
                Glide.with(itemView.context).load(cardInfo.offerImg).into(itemView.findViewById(R.id.img_offer))
            }
            else if (cardInfo.id==6){
                itemView.findViewById<TextView>(R.id.tv_title).setTextColor(ContextCompat.getColor(itemView.context,R.color.button_disabled))
                subTitleTv.setTextColor(ContextCompat.getColor(itemView.context,R.color.button_disabled))
            }


            // The cast requires the listener passed to the constructor to be a HomepageFragment;
            // any other DashboardCardListener throws ClassCastException on click.
            layout.setOnClickListener {
                (listener as HomepageFragment).onMenuItemClick(cardInfo)
            }
        }
    }

    interface DashboardCardListener {

    }
}
