/*
 * Shows a bottom-anchored dialog, once an update has downloaded, that the user cannot back out of
 * or tap outside to close; it offers three buttons. onCreate makes it non-cancelable and
 * onCreateDialog inflates the layout, binds each button to a ButtonClickListener keyed by index
 * and builds a titleless, transparent-backed Dialog. onActivityCreated then sets the pop-up window
 * animation, and onResume sizes the window to full width and 300 dp tall. Every button dismisses
 * the dialog and finishes the host activity; the install button first clears the pending-install
 * preference and calls AppUpdateHelper.completeUpdate.
 */
package com.normelix.HelloFinSurv.dialog

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.util.AppUpdateHelper
import com.normelix.HelloFinSurv.util.Prefs

class DialogAppInstalReady : DialogFragment() {


    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)

        // The dialog and its window already exist here because onCreateDialog runs earlier in the
        // fragment lifecycle; the !! would throw otherwise.
        val attributes = dialog!!.window!!.attributes

        attributes.windowAnimations = R.style.pop_up_animation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Blocks back-button dismissal, so together with setCanceledOnTouchOutside(false) the
        // three buttons are the only way out.
        setCancelable(false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val activity = this.activity!!


        // Inflated with no parent, so the Dialog's content container becomes the view's parent
        // only through setContentView below.
        val view = activity.layoutInflater.inflate(R.layout.dialog_app_install_ready, null, false)

        view.findViewById<View>(R.id.btn_continueOldVersion)!!.setOnClickListener(
            ButtonClickListener(0, this@DialogAppInstalReady)
        )
        view.findViewById<View>(R.id.btn_deleteDownloadedFile)!!.setOnClickListener(
            ButtonClickListener(1, this@DialogAppInstalReady)
        )
        view.findViewById<View>(R.id.btn_completeUpdate)!!.setOnClickListener(
            ButtonClickListener(2, this@DialogAppInstalReady)
        )

        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }


    override fun onResume() {
        super.onResume()
        val dialog = dialog!!
        val window = dialog.window ?: return
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        // The 300 dp height is converted with the system display metrics, e.g. density 2.0 gives
        // 600 px and density 3.0 gives 900 px.
        lp.height =
            (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 300F,
                Resources.getSystem().displayMetrics
            )).toInt()
        window.setGravity(Gravity.BOTTOM)
        // Assigning the attributes back is what applies the new width and height to the window.
        window.attributes = lp
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    // index 0 and 1 close the screen, index 2 installs the downloaded update
    private class ButtonClickListener(
        private val index: Int,
        private val dialog: DialogAppInstalReady
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            when (index) {
                0 -> {
                    // Indexes 0 and 1 run the same steps: dismiss, then finish the host activity.
                    dialog.dismiss()
                    dialog.activity!!.finish()
                }
                1 -> {
                    dialog.dismiss()
                    dialog.activity!!.finish()
                }
                2 -> {
                    // The pending flag is cleared before completeUpdate runs, so it is already
                    // false by the time the activity finishes.
                    Prefs(dialog.context).setIsAppInstallPending(false)
                    dialog.dismiss()
                    AppUpdateHelper.completeUpdate(dialog.requireActivity())
                    dialog.activity!!.finish()
                }
            }
        }
    }

}
