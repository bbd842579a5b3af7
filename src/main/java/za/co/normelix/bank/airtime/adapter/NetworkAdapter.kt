/*
 * Shows mobile operators as rows with a name and a logo fetched by Glide, and reports a tapped
 * operator to a NetworkListener. The networks list is shared by binding and by the click listener,
 * which looks the item up by the holder's current position. Both paths build the logo URL through
 * buildImageUrl, so the URL passed to the listener is the same one that was loaded into the row.
 */
package za.co.normelix.bank.airtime.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.normelix.HelloFinSurv.bankmodule.R
import com.normelix.HelloFinSurv.util.RoundedCornersTransformation
import za.co.normelix.bank.model.OperatorsResponse

class NetworkAdapter(
    private val networks: ArrayList<OperatorsResponse>, val listener: NetworkListener
) : RecyclerView.Adapter<NetworkAdapter.NetworkViewHolder>() {


    override fun getItemCount(): Int {
        return networks.size
    }

    override fun onBindViewHolder(holder: NetworkViewHolder, position: Int) {
        holder.bind(networks[position])
        // A fresh listener is set on every bind and holds the holder rather than an index, so a
        // click resolves whatever row the recycled holder shows at that moment.
        holder.itemView.setOnClickListener(NetworkItemClickListener(this, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NetworkViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.network_item, parent, false)

        return NetworkViewHolder(view)
    }

    /**
     * Joins the base URL and operator id into a fixed path, e.g. base "img" and id "op7" give
     * "img/op7/op7-1x.png".
     */
    private fun buildImageUrl(imgUrl: String, operatorId: String): String {
        return "$imgUrl/$operatorId/$operatorId-1x.png"
    }


    inner class NetworkViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val rootView = view
        /**
         * The lazy views are looked up on first bind, then reused for later binds of this holder.
         */
        private val network: TextView by lazy { rootView.findViewById(R.id.textViewNetwork) }
        private val networkImg: ImageView by lazy { rootView.findViewById(R.id.imgNetwork) }

        fun getView(): View {
            return rootView
        }

        fun bind(data: OperatorsResponse) {
            network.text = data.operatorName

            val imgUrl = buildImageUrl(data.imgUrl, data.operatorId)

            // The placeholder drawable shows until the logo loads.
            Glide.with(rootView.context).load(imgUrl)
                .apply(RequestOptions().placeholder(R.drawable.ic_airtime_placeholder)).apply(
                    RequestOptions.bitmapTransform(
                        RoundedCornersTransformation(
                            rootView.context, 0, 0
                        )
                    )
                ).into(networkImg)
        }
    }

    internal class NetworkItemClickListener(
        private val adapter: NetworkAdapter, private val networkViewHolder: NetworkViewHolder
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            val position = networkViewHolder.adapterPosition
            // A holder that is detached or awaiting layout reports NO_POSITION, so the click is
            // dropped instead of indexing the list with it.
            if (position == RecyclerView.NO_POSITION) return
            val response = adapter.networks[position]

            val imgUrl = adapter.buildImageUrl(response.imgUrl, response.operatorId)

            adapter.listener.onNetworkSelected(response, imgUrl)
        }
    }

    interface NetworkListener {
        fun onNetworkSelected(data: OperatorsResponse, imgUrl: String)
    }
}
