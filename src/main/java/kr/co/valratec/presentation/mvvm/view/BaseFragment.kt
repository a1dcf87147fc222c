package kr.co.valratec.presentation.mvvm.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kr.co.valratec.activity.ValratecBaseFragment

/**
 * Base of the MVVM fragments: they build their view in the two-argument onCreateView, and may
 * consume a back press in onBackPressed.
 */
abstract class BaseFragment : ValratecBaseFragment() {

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View?

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View =
        onCreateView(inflater, container)!!

    /** True when the fragment consumed the back press; the default leaves it to the host. */
    open fun onBackPressed(): Boolean = false
}
