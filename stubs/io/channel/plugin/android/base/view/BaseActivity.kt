// Stand-in for the Channel chat SDK's BaseActivity: inflates the binding named by its type argument and owns binders.
package io.channel.plugin.android.base.view

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.bind.BindOwner
import com.dordavel.channel.plugin.android.bind.Binder
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity(), BindOwner {

    private val binders = BindOwner.Binders()

    protected lateinit var binding: T
        private set

    /** Sets the screen up once the binding is in place; false finishes the activity. */
    abstract fun onCreate(): Boolean

    /** The presenter whose binders end with this screen, if any. */
    open fun getPresenter(): BindOwner? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding()
        setContentView(binding.root)
        if (!onCreate()) {
            finish()
        }
    }

    override fun onDestroy() {
        getPresenter()?.unbindAll()
        unbindAll()
        super.onDestroy()
    }

    /** The screen's navigation bar settings, starting from none. */
    protected fun initNavigation(): GlobalNavigation = GlobalNavigation(this)

    override fun addBinder(binder: Binder, action: BindAction?) = binders.add(binder, action)

    override fun unbindAll() = binders.unbindAll()

    /** Calls the static inflate(LayoutInflater) of the binding class that the subclass names as T. */
    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(): T {
        var type: Class<*>? = javaClass
        while (type != null) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType && superType.rawType == BaseActivity::class.java) {
                val bindingClass = superType.actualTypeArguments[0] as Class<*>
                return bindingClass.getMethod("inflate", LayoutInflater::class.java)
                    .invoke(null, layoutInflater) as T
            }
            type = type.superclass
        }
        throw IllegalStateException("${javaClass.name} names no binding type")
    }
}
