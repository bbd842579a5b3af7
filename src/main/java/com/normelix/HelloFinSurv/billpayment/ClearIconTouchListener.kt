/*
 * Treats a finger lifted over the end drawable of the MSISDN field as a tap on that icon and
 * starts contact picking. It compares the raw screen X of the touch with the field's right edge on
 * screen, so the result does not depend on where the field sits in its parent.
 */
package com.normelix.HelloFinSurv.billpayment

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.normelix.HelloFinSurv.R

@SuppressLint("ClickableViewAccessibility")
internal class ClearIconTouchListener(
    private val fragment: AddBillDetailsFragment
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {

        if (event.action == MotionEvent.ACTION_UP) {
            // Touch released over the end drawable of the MSISDN field
            if (event.rawX >= (screenRight(fragment.requireView().findViewById<TextInputEditText>(
                    R.id.edt_msisdn
                )) - fragment.requireView().findViewById<TextInputEditText>(
                    R.id.edt_msisdn
                ).compoundDrawables[2].bounds.width()-20)
            ) {

                AddBillDetailsFragment.pickContact(fragment)
                // True consumes the release, while false lets the field handle the touch itself,
                // for example to place the cursor.
                return true
            } else return false
        } else return false
    }

    private fun screenRight(view: View): Int {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // location[0] is the view's left X on screen, so adding the width gives its right edge.
        return location[0] + view.width
    }
}
