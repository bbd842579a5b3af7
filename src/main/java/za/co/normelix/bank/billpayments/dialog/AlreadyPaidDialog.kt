/*
 * Shows a bottom-anchored "already paid" popup built from dialog_already_paid. onCreateDialog
 * inflates the layout, wires its two buttons and wraps it in a title-less Dialog with a
 * transparent background. onResume then stretches the window to full width and 280 dp high at the
 * screen bottom. The OK button forwards to the OnOkClickListener given through setListener, so the
 * listener has to be set before the user can tap OK. show and dismiss fall back to their
 * state-loss variants when the normal calls throw.
 */
package za.co.normelix.bank.billpayments.dialog

import android.app.Dialog
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.normelix.HelloFinSurv.bankmodule.R

class AlreadyPaidDialog : DialogFragment() {
    val TAG = "AlreadyPaidDialog"
    /**
     * Held only by this fragment instance; after the fragment is recreated it is null until
     * setListener is called again.
     */
    private var listener: OnOkClickListener? = null

    /**
     * Dismisses the dialog, falling back to dismissAllowingStateLoss if a normal dismiss fails.
     **/
    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
            dismissAllowingStateLoss()
        }
    }


    interface OnOkClickListener {
        fun onOkClicked()
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The non-null assertion on window throws if the dialog or its window is null at this
        // point.
        dialog?.window!!.attributes.windowAnimations = R.style.PopUpDialogTheme
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = getActivity()
        val rootView = activity!!.layoutInflater.inflate(R.layout.dialog_already_paid, null, false)
        rootView.findViewById<View>(R.id.dialog_already_paid_bt_ok).setOnClickListener {
            // With no listener this throws before dismiss runs, so the dialog stays open and the
            // app crashes.
            listener?.onOkClicked() ?: throw RuntimeException("Must  Implement Callback")
            dismiss()
        }
        rootView.findViewById<View>(R.id.dialog_already_paid_iv_ic_close).setOnClickListener {
            // The close icon dismisses only when a listener is set; with none, tapping it does
            // nothing.
            if (listener != null) {
                dismiss()
            }
        }

        val dialog = Dialog(getActivity()!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A ColorDrawable with colour 0 is fully transparent, so only the inflated layout is
        // drawn.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        dialog.setContentView(rootView)
        return dialog
    }

    override fun onResume() {
        super.onResume()
        val dialog = getDialog()!!
        // If the window is null, the size and gravity are left as the defaults.
        val window = dialog.window ?: return
        val params = window.attributes
        val widthPx = WindowManager.LayoutParams.MATCH_PARENT

        params.width = widthPx
        // 280 dp is turned into pixels with the system density; at density 3.0 this gives 840 px.
        params.height = (280f * Resources.getSystem().displayMetrics.density).toInt()
        window.setGravity(Gravity.BOTTOM)
        window.attributes = params
    }


    fun getListener(): OnOkClickListener? = listener
    fun setListener(listener: OnOkClickListener?) {
        this.listener = listener
    }

    /**
     * If the normal show throws, the dialog is added through an add and commitAllowingStateLoss on a new
     * transaction.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            // The fallback adds this fragment under the same tag without the state check, so it
            // can be lost if state was already saved.
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
