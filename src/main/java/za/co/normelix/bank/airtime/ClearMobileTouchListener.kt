/*
 * Makes the end icon of the mobile number field act as a button. Lifting a finger over it opens
 * the contact picker and consumes the event. Every other touch returns false, so normal editing
 * goes on.
 */
package za.co.normelix.bank.airtime

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import za.co.normelix.bank.R

internal class ClearMobileTouchListener(private val fragment: AddPrepaidRecipientFragment) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        run {
            if (event.action == MotionEvent.ACTION_UP) {
                val rawX = event.rawX
                // Index 2 of compoundDrawables is the right-hand drawable. If none is set,
                // assigning it to a non-null Drawable throws.
                val drawableEnd: Drawable = fragment.requireView().findViewById<TextInputEditText>(R.id.editTextMobileNumber).compoundDrawables[2]
                // Hit zone example: with right at 1000 and an icon 60 wide, any rawX of 920 or
                // more counts as a tap on the icon. The 20 px slack widens the zone leftward.
                if (rawX >= (fragment.requireView().findViewById<TextInputEditText>(R.id.editTextMobileNumber).right - drawableEnd.bounds.width() - 20)) {
                    fragment.openContactPicker()
                    return true
                }
            }
            return false
        }
    }
}
