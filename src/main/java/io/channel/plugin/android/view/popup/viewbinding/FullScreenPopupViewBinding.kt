/*
 * Adapts the generated binding for the full-screen push popup layout to BasePopupViewBinding,
 * exposing the same views as the bubble variant. The property mapping in both classes uses
 * identical binding field names, so the two layouts must keep matching view ids.
 */
package io.channel.plugin.android.view.popup.viewbinding

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.dordavel.channel.plugin.android.databinding.ChPluginViewPushFullScreenBinding
import com.dordavel.channel.plugin.android.view.layout.AvatarLayout

internal class FullScreenPopupViewBinding(
    private val binding: ChPluginViewPushFullScreenBinding
): BasePopupViewBinding {
    override val mainView: View get() = binding.chRootPopUp
    override val avatarView: AvatarLayout get() = binding.chAvatarPopUp
    override val buttonClose: View get() = binding.chButtonPopUpClose
    override val textPopupName: AppCompatTextView get() = binding.chTextPopUpName
    override val textPopupTime: AppCompatTextView get() = binding.chTextPopUpTime
    override val layoutProfile: View get() = binding.chLayoutPopupProfileContentLayout
    override val layoutLinkButtons: LinearLayout get() = binding.chLayoutPopUpLinkButtons
}
