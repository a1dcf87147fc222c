/*
 * Base fragment that logs each lifecycle step to Crashlytics under the concrete class name, hides
 * the soft keyboard when its view is created and destroyed, and lets subclasses remove themselves.
 * Subclasses supply their view through createContentView, which onCreateView wraps with touch
 * handling. delegate holds the host activity while attached, if that activity implements
 * ValratecBaseFragmentDelegate, and is cleared on detach.
 */
package kr.co.valratec.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kr.co.valratec.valratec_utils.utils.ValratecLog

abstract class ValratecBaseFragment : Fragment() {

    interface ValratecBaseFragmentDelegate {

    }

    var delegate: ValratecBaseFragmentDelegate? = null
    /**
     * Taken from the runtime class, so log lines show the subclass name rather than this base
     * class.
     */
    private val screenName: String = this.javaClass.simpleName

    // Fragment 스택 안에서 특별히 '인터셉트' 가 필요한 경우 오버라이드한다.
    open fun shouldInterceptBack(): Boolean {
        return false
    }

    override fun onAttach(context: Context) {
        FirebaseCrashlytics.getInstance().log("$screenName : onAttach")
        super.onAttach(context)
        try {
            // as? gives null instead of throwing when the activity does not implement the
            // interface, so delegate can be null while attached.
            delegate = activity as? ValratecBaseFragmentDelegate
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement ValratecBaseFragmentDelegate")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ValratecLog.logVerbose("##Screen## onCreateView $screenName")
        FirebaseCrashlytics.getInstance().log("$screenName : onCreateView")

        val contentView = createContentView(inflater, container)

        // Each touch on the content view installs a listener on the window's root view that hides
        // the keyboard on later touches there; both listeners return false, so the touch is never
        // consumed.
        contentView.setOnTouchListener { v, event ->
            requireActivity().window.decorView.rootView.setOnTouchListener { v, event ->
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                v?.performClick()
                false
            }

            v?.performClick()

            false
        }
        return contentView;
    }

    protected abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?) : View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FirebaseCrashlytics.getInstance().log("$screenName : onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        // The keyboard is hidden using the new view's window token as soon as the view exists.
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onDestroyView() {
        FirebaseCrashlytics.getInstance().log("$screenName : onDestroyView")
        super.onDestroyView()

        // The fragment's view is still set during onDestroyView, so requireView supplies the token
        // for hiding the keyboard.
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    override fun onDetach() {
        FirebaseCrashlytics.getInstance().log("$screenName : onDetach")
        super.onDetach()
        // Clearing delegate after detach means the fragment keeps no reference to the activity it
        // left.
        delegate = null
    }

    fun finishFragment() {
        try {
            // When this fragment has a tag, pops back stack entries up to and including the one
            // named by it, then removes the fragment itself in case it was added without the back
            // stack. Any failure is only logged.
            if (this.tag != null) {
                // popBackStack and commit both only queue their work, so the pop runs before the
                // remove in the order they were queued.
                requireActivity().supportFragmentManager.popBackStack(
                    this.tag,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.remove(this)
            // requireActivity throws when the fragment is no longer attached, and commit throws
            // once the activity's state is saved; both cases end in the catch below.
            transaction.commit()
        } catch (e: Exception) {
            e.printStackTrace()
            ValratecLog.logDebug("finish exception : $e")
        }
    }

}
