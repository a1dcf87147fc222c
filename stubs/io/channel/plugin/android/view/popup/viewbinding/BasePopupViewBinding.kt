// Stand-in for the Channel chat SDK's BasePopupViewBinding: the views that bubble and full-screen popups share.
package io.channel.plugin.android.view.popup.viewbinding

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout

interface BasePopupViewBinding {
    val mainView: View
    val avatarView: AvatarLayout
    val buttonClose: View
    val textPopupName: AppCompatTextView
    val textPopupTime: AppCompatTextView
    val layoutProfile: View
    val layoutLinkButtons: LinearLayout
}
