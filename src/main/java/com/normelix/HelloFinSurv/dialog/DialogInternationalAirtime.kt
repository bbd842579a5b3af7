/*
 * Shows a non-cancelable dialog about international airtime, anchored to the bottom of the screen,
 * with four clickable views. Each view is bound to a ButtonClickListener keyed by index. The
 * lifecycle matches the install dialog: onCreate blocks cancel, onCreateDialog inflates and wires
 * the views, onActivityCreated sets the pop-up animation, and onResume makes the window full width
 * and 300 dp tall. setListener must be called before the "got it" button is tapped, because that
 * branch reads the lateinit listener and casts it to HomepageFragment in order to reload the home
 * page.
 */
package com.normelix.HelloFinSurv.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.content.res.Resources
import android.app.Dialog
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.homepage.HomepageFragment

class DialogInternationalAirtime : DialogFragment() {

    /**
     * Assigned only through setListener; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: AirtimeListener

    /**
     * Declares no members, so it only types what the host passes in; index 2 needs that object to
     * be a HomepageFragment.
     */
    interface AirtimeListener



    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)
        val attributes = dialog?.window?.attributes

        attributes!!.windowAnimations = R.style.pop_up_animation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val activity = this.activity

        val view = activity?.layoutInflater?.inflate(R.layout.dialog_international_airtime, null, false)
        view?.findViewById<ImageView?>(R.id.cancelBtn)?.setOnClickListener(
                ButtonClickListener(0, this@DialogInternationalAirtime)
            )
        view?.findViewById<Button?>(R.id.refreshBtn)?.setOnClickListener(
                ButtonClickListener(1, this@DialogInternationalAirtime)
            )
        view?.findViewById<Button?>(R.id.gotItBtn)?.setOnClickListener(
                ButtonClickListener(2, this@DialogInternationalAirtime)
            )
        // The phone number text is clickable too, as index 3, so tapping it hands the number to
        // the dialer.
        view?.findViewById<TextView?>(R.id.ContactPhoneNumberTextView)?.setOnClickListener(
            ButtonClickListener(3, this@DialogInternationalAirtime)
        )

        val dialog = Dialog(this.activity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        view?.let { dialog.setContentView(it) }
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }


    override fun onResume() {
        super.onResume()
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        val lp = window.attributes
        // Height is 300 dp in pixels for the device density, e.g. 900 px at density 3.0.
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 300F,
                Resources.getSystem().displayMetrics
            )).toInt().also { lp?.height = it }
        window.setGravity(Gravity.BOTTOM)
        window.attributes = lp
    }

    fun setListener(listener: AirtimeListener) {
        this.listener =listener
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    // index 0 and 1 close the dialog, 2 reloads the home page, 3 opens the dialer
    private class ButtonClickListener(
        private val index: Int,
        private val dialog: DialogInternationalAirtime
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            when (index) {
                0 -> {
                    dialog.dismiss()
                }
                1 -> {
                    dialog.dismiss()
                }
                2 -> {
                    (dialog.listener as HomepageFragment).reloadData()
                    dialog.dismiss()
                }
                3 -> {
                    // ACTION_DIAL only pre-fills the dialer and places no call, so no call
                    // permission is needed.
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:000 555 0100")
                    // This branch does not dismiss, so the dialog is still showing when the user
                    // returns from the dialer.
                    dialog.startActivity(intent)
                }
            }
        }
    }

}
