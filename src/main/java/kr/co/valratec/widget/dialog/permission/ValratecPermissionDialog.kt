/*
 * Shows a permission notice dialog built from a title, a message and an optional click callback.
 * Builder collects the three values, and build copies them onto a new dialog. onCreateView then
 * inflates the layout, writes the texts and wires both buttons, so the values must be set before
 * the view is created for them to appear.
 */
package kr.co.valratec.widget.dialog.permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kr.co.valratec.databinding.DialogAccessPermissionBinding
import kr.co.valratec.widget.dialog.ValratecDialog

class ValratecPermissionDialog: ValratecDialog() {

    private lateinit var binding: DialogAccessPermissionBinding
    var title : String? = null
    var message : String? = null
    var callback : ValratecDialog.OnClickListener? = null

    class Builder {
        var title : String? = null
        var message : String? = null
        var callback : ValratecDialog.OnClickListener? = null

        // used by activity/estimation/fragment/FullScreenImagePagerFragment
        fun build(): ValratecPermissionDialog = ValratecPermissionDialog().also {
            it.title = title
            it.message = message
            it.callback = callback
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogAccessPermissionBinding.inflate(
            inflater,
            container,
            false
        )

        // A null title or message leaves its text view empty.
        binding.dlgTitle.text = title
        binding.dlgMessage.text = message

        // Both buttons close the dialog; the positive one then hands the dialog to the callback.
        binding.dlgBtnPositive.setOnClickListener {
            dismiss(true)
            callback?.onClick(this)
        }

        binding.dlgBtnGohome.setOnClickListener {
            dismiss(true)
        }

        // The inflated root is stored before the super call, and the view that call returns is
        // returned as this fragment's view.
        customView = binding.root
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
