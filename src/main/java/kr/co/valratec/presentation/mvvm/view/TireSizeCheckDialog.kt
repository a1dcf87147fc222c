package kr.co.valratec.presentation.mvvm.view

import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import kr.co.valratec.R

/**
 * Shows how to read the tire size off the tire wall: the help image with its title and message.
 */
class TireSizeCheckDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val image = ImageView(requireContext()).apply {
            setImageResource(R.drawable.img_tiresizehelp)
            adjustViewBounds = true
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.tire_size_select_dialog_title)
            .setMessage(R.string.tire_size_select_dialog_message)
            .setView(image)
            .setPositiveButton(R.string.confirm, null)
            .create()
    }
}
