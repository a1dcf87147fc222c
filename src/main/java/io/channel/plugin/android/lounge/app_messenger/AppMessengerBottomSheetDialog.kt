/*
 * Shows a bottom sheet of integration contacts, building the layout when the dialog is constructed
 * and adding it as content. The integration view gets the click listener and the items, with null
 * items shown as an empty list. The dialog's button cancels it.
 */
package io.channel.plugin.android.lounge.app_messenger

import android.content.Context
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.databinding.ChDialogBottomSheetAppMessengerBinding
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.BaseBottomSheetDialog

internal class AppMessengerBottomSheetDialog(
    context: Context,
    listener: OnIntegrationClickListener?,
    items: List<Contact>?
) : BaseBottomSheetDialog(context) {

    private var binding = ChDialogBottomSheetAppMessengerBinding.inflate(LayoutInflater.from(context))

    init {
        addContentView(binding.root)

        binding.chViewDialogAppMessengerIntegration.apply {
            itemClickListener = listener
            appMessengers = items ?: listOf()
        }

        binding.chButtonDialogAppMessenger.setOnClickListener {
            cancel()
        }
    }
}
