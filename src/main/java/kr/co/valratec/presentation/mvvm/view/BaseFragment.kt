package kr.co.valratec.presentation.mvvm.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Base of the MVVM fragments: they build their view in the two-argument onCreateView, and may
 * consume a back press in onBackPressed.
 */
abstract class BaseFragment : Fragment() {

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View?

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = onCreateView(inflater, container)

    /** True when the fragment consumed the back press; the default leaves it to the host. */
    open fun onBackPressed(): Boolean = false
}
