// Stand-in for the Channel chat SDK's BaseBottomSheetDialog: a material bottom sheet holding one content view.
package com.dordavel.channel.plugin.android.view.dialog.bottom_sheet

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

open class BaseBottomSheetDialog(context: Context) : BottomSheetDialog(context) {
    fun addContentView(view: View) {
        setContentView(view)
    }
}
