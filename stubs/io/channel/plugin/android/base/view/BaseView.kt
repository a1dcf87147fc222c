// Stand-in for the Channel chat SDK's BaseView: a themed FrameLayout that builds its view binding and owns binders.
package io.channel.plugin.android.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.bind.BindOwner
import com.dordavel.channel.plugin.android.bind.Binder
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.view.base.ChannelThemedView

@Suppress("LeakingThis")
abstract class BaseView<T : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ChannelThemedView, BindOwner {

    private val binders = BindOwner.Binders()

    /** Built once, in the constructor, before the subclass's own initialisers run. */
    protected val binding: T = initBinding()

    protected abstract fun initBinding(): T

    /** How long binders bound to this view live; see [BindingLifecycle]. */
    open val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.WINDOW

    override fun addBinder(binder: Binder, action: BindAction?) = binders.add(binder, action)

    override fun unbindAll() = binders.unbindAll()

    override fun onDetachedFromWindow() {
        if (bindingLifecycle == BindingLifecycle.WINDOW) {
            unbindAll()
        }
        super.onDetachedFromWindow()
    }
}
