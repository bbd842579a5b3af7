/*
 * Shows the prepaid types from the arguments as a list and, when one is tapped, records its type
 * on the recipient and hands the recipient to the hosting activity. onCreate unpacks the
 * arguments, onActivityCreated binds the list and sets navigator, and the tap callback depends on
 * both having run.
 */
package za.co.normelix.bank.airtime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.normelix.HelloFinSurv.bankmodule.R
import kotlinx.android.synthetic.main.fragment_select_prepaid_type.*

import za.co.normelix.bank.airtime.adapter.PrepaidTypeAdapter
import za.co.normelix.bank.airtime.data.AirtimeRecipient
import za.co.normelix.bank.airtime.data.PrepaidTypeData
import za.co.normelix.bank.base.BaseFragment

class SelectPrepaidTypeFragment : BaseFragment(),
    PrepaidTypeAdapter.PrepaidTypeListener {

    private lateinit var adapter: PrepaidTypeAdapter
    /**
     * Read from the arguments in onCreate and passed to the activity once a type is chosen.
     */
    private var airtimeRecipient: AirtimeRecipient? = null
    private var navigator: RecipientSelectionListener? = null

    /**
     * Starts empty, so without arguments the list shows no rows; getParcelableArrayList may
     * replace it with null, which the !! in onActivityCreated rejects with an exception.
     */
    private var prepaidTypes: ArrayList<PrepaidTypeData>? = ArrayList()



    override fun onBackPressedOnErrorProcessedDialog(message: String) {
        //Nothing to do here
    }

    fun onReset() {
        //Nothing to do here
    }

    override fun handleBackPress() {
        //Nothing to do here
    }

    override fun onOkClickErrorProccedDialog(message: String) {
        //Nothing to do here
    }

    fun onDialogDismissed() {

    }

    override fun onPrepaidTypeSelected(prepaidType: PrepaidTypeData, position: Int) {
        // The type is written before the handoff so the activity receives the updated recipient;
        // both !! throw if navigator is unset or the arguments held no recipient.
        airtimeRecipient?.prepaidType = prepaidType.prepaidType
        navigator!!.onRecipientChosen(airtimeRecipient!!)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws if the host is any other activity; onPrepaidTypeSelected relies on this
        // assignment.
        navigator = activity as AirtimeDetailsActivity
        val actionBar = (activity as AppCompatActivity?)!!.supportActionBar!!
        actionBar.title = getString(R.string.text_prepaid_type)


        // The adapter receives this fragment as its listener, which is how taps reach
        // onPrepaidTypeSelected.
        adapter = PrepaidTypeAdapter(
            prepaidTypes!!, this
        )
        prepaidTypeRecycler.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false
        )
        prepaidTypeRecycler.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            ).apply {
                setDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.divider_transaction
                    )!!
                )
            })
        prepaidTypeRecycler.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_select_prepaid_type, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            airtimeRecipient = it.getParcelable("localAirtimeRecipient")
            prepaidTypes = it.getParcelableArrayList("prepaidTypeList")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
