/*
 * Provides an in-activity dialog as a Fragment added over android.R.id.content. show adds it with
 * the tag and back-stack name "ValratecDialog". Subclasses set customView and then call this
 * onCreateView, which places customView inside a full-size overlay and animates it in. dismiss
 * pops that entry, optionally animates the content out, and removes the fragment.
 */
package kr.co.valratec.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import kr.co.valratec.ValratecApplication
import kr.co.valratec.R

open class ValratecDialog : Fragment() {
    lateinit var mLayout: LinearLayout
    var customView: View? = null
    private var contentView: ViewGroup? = null
    var dismissListener: OnClickListener? = null

    /**
     * The return value is the commit id from commitAllowingStateLoss. That call also succeeds
     * after the activity saved its state, at the cost of the transaction possibly being lost on
     * restore.
     */
    fun show(activity: FragmentActivity, showAnimate: Boolean): Int {
        activity.currentFocus?.clearFocus()

        val tag = "ValratecDialog"
        val fragmentManager = activity.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        if (showAnimate) {
            transaction.setCustomAnimations(R.anim.dialog_in, R.anim.dialog_out, R.anim.dialog_in, R.anim.dialog_out)
        }
        transaction.add(android.R.id.content, this, tag)
        transaction.addToBackStack("ValratecDialog")
        return transaction.commitAllowingStateLoss()
    }

    fun dismiss(dismissAnimate: Boolean): Int {
        // The return value is the remove commit's id, or -1 when the fragment has no activity.
        activity?.let { activity ->
            activity.supportFragmentManager?.apply {
                popBackStackImmediate(this@ValratecDialog.tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)

                if (dismissAnimate) {
                    // contentView is set only in onCreateView, so an animated dismiss before the
                    // view exists throws at this !!.
                    contentView!!.startAnimation(
                        AnimationUtils.loadAnimation(ValratecApplication.appContext, R.anim.dialog_content_out)
                    )
                }

                val transaction = beginTransaction()
                transaction.remove(this@ValratecDialog)
                return transaction.commit()
            }
        }
        return -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mLayout = inflater.inflate(R.layout.widget_dialog, container, false) as LinearLayout
        // The listener always returns true, so touches on the overlay never reach views beneath
        // the dialog.
        mLayout.setOnTouchListener { _, event -> closeOnTouchOutside(event); true }

        val content = mLayout.findViewById<View>(R.id.dialog_content) as ViewGroup
        contentView = content

        customView?.let {
            content.addView(it)
        }

        contentView!!.startAnimation(
            AnimationUtils.loadAnimation(ValratecApplication.appContext, R.anim.dialog_content_in)
        )

        return mLayout
    }

    /**
     * Because this is final, subclasses cannot override it. It hides the soft keyboard once the
     * view exists.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    interface OnClickListener {
        fun onClick(dialog: ValratecDialog)
    }

    // used by widget/dialog/bill/ValratecDetailPriceDialog
    /** When true, a tap on the overlay outside the content closes the dialog. */
    var isCanceledOnTouchOutside = false

    /**
     * A tap closes the dialog only on ACTION_UP outside content's bounds. It compares
     * mLayout-relative touch coordinates with content's position in its parent, which match when
     * content sits directly in mLayout.
     */
    private fun closeOnTouchOutside(event: android.view.MotionEvent) {
        val content = contentView ?: return
        if (isCanceledOnTouchOutside && event.action == android.view.MotionEvent.ACTION_UP &&
            (event.y < content.top || event.y > content.bottom || event.x < content.left || event.x > content.right)) {
            dismiss(true)
        }
    }
}
