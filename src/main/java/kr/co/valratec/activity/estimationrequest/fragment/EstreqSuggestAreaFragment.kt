/*
 * Shows suggested areas as numbered rows and forwards taps on the title and subtitle to a
 * listener. The caller sets listener and areas on the instance. createContentView inflates the
 * binding, and onViewCreated then fills it, rebuilding suggestLayout from areas each time the view
 * is created.
 */
package kr.co.valratec.activity.estimationrequest.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import kr.co.valratec.activity.ValratecBaseFragment
import kr.co.valratec.valratec_utils.utils.StringUtil
import kr.co.valratec.databinding.FragmentEstreqSuggestAreaBinding
import kr.co.valratec.databinding.ItemEstreqSuggestAreaBinding

class EstreqSuggestAreaFragment : ValratecBaseFragment() {

    interface EstreqSuggestAreaFragmentListener {
        fun onPrimaryClick()
        fun onSecondaryClick()
    }

    internal lateinit var binding: FragmentEstreqSuggestAreaBinding

    internal var listener: EstreqSuggestAreaFragmentListener? = null
    /**
     * Read only in onViewCreated, so it must be set before the view is created; null or an empty
     * list leaves suggestLayout with no rows.
     */
    internal var areas: List<String>? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentEstreqSuggestAreaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // code point U+1F440
        binding.suggestText.text = StringUtil.toEmoji(128064)

        binding.titleText.setOnClickListener { listener?.onPrimaryClick() }
        binding.subtitleText.setOnClickListener { listener?.onSecondaryClick() }

        // Clears any children already in suggestLayout before the area rows are appended.
        binding.suggestLayout.removeAllViews()
        areas?.forEachIndexed { i, it ->
            val subBinding = ItemEstreqSuggestAreaBinding.inflate(LayoutInflater.from(context), binding.suggestLayout, false)

            // The index is 1-based and zero-padded: the first area "A" shows as "01. A", and the
            // twelfth as "12. …".
            subBinding.suggestText.text = String.format("%02d. %s", i+1, it)
            binding.suggestLayout.addView(subBinding.root)
        }
    }

}
