/*
 * Entry screen that offers two routes: register as a new customer, or ask for a call back. Each
 * button navigates by a navigation-graph action.
 */
package com.normelix.HelloFinSurv.kyc.ui.precreatecustomer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.normelix.HelloFinSurv.R

class PreCreateCustomerFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.pre_create_customer_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Bundle().putString("fragmentNameFrom", "registerNonHpCustomer.")
        // Finds the controller from the tapped button's view hierarchy, while the call-back button
        // uses the fragment's own findNavController.
        view.findViewById<Button>(R.id.buttonRaccess).setOnClickListener { view -> //  Navigate to the New Customer registration fragment.
            Navigation.findNavController(view)
                .navigate(R.id.action_pre_create_customer_to_new_customer, null)
        }
        view.findViewById<Button>(R.id.buttonRequestCallMeBack).setOnClickListener { //  Navigate to the Call Me Back request fragment.
            findNavController()
                .navigate(R.id.action_pre_create_customer_to_call_me_back_request, null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
