/*
 * Shows a dialog with negative, positive and remove buttons, where each button dismisses the
 * dialog and then calls the listener stored in its matching field. The view is inflated and bound
 * in onCreateView and handed to the base class as customView. The nested Builder supplies three
 * listener types, each wrapping a plain lambda, so each field accepts only its own button's type.
 */
package kr.co.valratec.activity.chat.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kr.co.valratec.R
import kr.co.valratec.databinding.DialogRetrySendChatmsgBinding
import kr.co.valratec.widget.dialog.ValratecDialog

class ChatResendDialog : ValratecDialog() {
    
    lateinit var binding: DialogRetrySendChatmsgBinding

    /**
     * The listeners are read only when a button is tapped, so they may be assigned after
     * onCreateView, as long as that happens before a tap. A null listener leaves a tap doing
     * nothing but the dismissal.
     */
    var onRemoveListener: Builder.OnRemoveClickListener? = null
    var onNegativeListener: Builder.OnNegativeClickListener? = null
    var onPositiveListener: Builder.OnPositiveClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val myView = inflater.inflate(R.layout.dialog_retry_send_chatmsg, container, false)

        binding = DialogRetrySendChatmsgBinding.bind(myView)
        // customView is set before super.onCreateView runs, which puts it in the dialog's content
        // area; super's result is returned rather than myView.
        customView = myView
        // Each handler calls dismiss(true) before the listener, so the listener receives a dialog
        // that has already been dismissed.
        binding.actionNegative.setOnClickListener {
            dismiss(true)
            onNegativeListener?.onClick(this)
        }

        binding.actionPositive.setOnClickListener {
            dismiss(true)
            onPositiveListener?.onClick(this)
        }

        binding.actionRemove.setOnClickListener {
            dismiss(true)
            onRemoveListener?.onClick(this)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
    
    companion object {
        const val REQUEST_CODE = 0
    }
    
    /**
     * Wraps plain lambdas as ValratecDialog.OnClickListener, one type per button.
     */
    class Builder {

        var onRemoveListener: OnRemoveClickListener? = null
        var onNegativeListener: OnNegativeClickListener? = null
        var onPositiveListener: OnPositiveClickListener? = null

        /**
         * Each wrapper forwards onClick to its lambda unchanged; having three separate classes
         * keeps one button's listener from being assigned to another button's field.
         */
        class OnRemoveClickListener(val listener: (ValratecDialog) -> Unit) : ValratecDialog.OnClickListener {
            override fun onClick(dialog: ValratecDialog) {
                listener(dialog)
            }
        }

        class OnNegativeClickListener(val listener: (ValratecDialog) -> Unit) : ValratecDialog.OnClickListener {
            override fun onClick(dialog: ValratecDialog) {
                listener(dialog)
            }
        }

        class OnPositiveClickListener(val listener: (ValratecDialog) -> Unit) : ValratecDialog.OnClickListener {
            override fun onClick(dialog: ValratecDialog) {
                listener(dialog)
            }
        }
    }
}
