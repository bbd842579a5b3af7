/*
 * Shows how to have a salary paid into the account, with one image that opens the bank module
 * through BankModuleNavigator.
 */
package com.normelix.HelloFinSurv.depositmoney

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.normelix.HelloFinSurv.R

class DepositSalaryIntoAccFragment : Fragment() {

    companion object {
        val className = DepositSalaryIntoAccFragment::class.java.name!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as AppCompatActivity).supportActionBar!!.setTitle(
            resources.getString(
                R.string.title_deposit_money_salary_into_acc
            )
        )
        return inflater.inflate(R.layout.fragment_deposit_salary_into_acc, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.img_go_to_acc_confirm).setOnClickListener {
            // Does nothing when the fragment is detached. A click already runs on the UI thread,
            // so runOnUiThread runs the BankModuleNavigator Runnable at once.
            activity?.run {
                runOnUiThread(
                    BankModuleNavigator(
                        this@DepositSalaryIntoAccFragment,
                        true, "bankmodule"
                    )
                )
            }
        }
    }
}
