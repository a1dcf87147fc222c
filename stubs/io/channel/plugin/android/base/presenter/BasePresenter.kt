// Stand-in for the Channel chat SDK's BasePresenter: keeps the binders a presenter binds until they are released.
package io.channel.plugin.android.base.presenter

import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.bind.BindOwner
import com.dordavel.channel.plugin.android.bind.Binder

open class BasePresenter : BindOwner {
    private val binders = BindOwner.Binders()

    override fun addBinder(binder: Binder, action: BindAction?) = binders.add(binder, action)

    override fun unbindAll() = binders.unbindAll()
}
