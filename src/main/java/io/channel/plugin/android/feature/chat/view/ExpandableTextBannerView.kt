/*
 * Shows a text banner that a button toggles between a folded and a full view. Every change that
 * can alter the text's lines re-runs resolveExpandButton: at init, after setDescription, and in
 * each expand or collapse callback. resolveExpandButton decides whether the button is needed at
 * all.
 */
package io.channel.plugin.android.feature.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.databinding.ChViewExpandableTextBannerBinding
import com.dordavel.channel.plugin.android.view.textview.ChTextView
import io.channel.plugin.android.base.view.BaseView

internal class ExpandableTextBannerView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewExpandableTextBannerBinding>(context, attr, defStyleAttr) {

    init {
        resolveExpandButton()

        binding.chButtonExpandableTextBanner.setOnClickListener {
            if (binding.chTextExpandableTextBanner.isExpanded) {
                collapse()
            } else {
                expand()
            }
        }
    }

    override fun initBinding(): ChViewExpandableTextBannerBinding {
        return ChViewExpandableTextBannerBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    fun setDescription(description: String) {
        binding.chTextExpandableTextBanner.setText(description)

        resolveExpandButton()
    }

    private fun collapse() {
        // The label names the next action, so collapsing shows the more key and expanding shows
        // the fold key.
        binding.chButtonExpandableTextBanner.setTextKey("ch.chat_list_card.button.more")
        binding.chTextExpandableTextBanner.collapse {
            resolveExpandButton()
        }
    }

    private fun expand() {
        binding.chButtonExpandableTextBanner.setTextKey("ch.messenger.fold")
        binding.chTextExpandableTextBanner.expand {
            resolveExpandButton()
        }
    }

    private fun resolveExpandButton() {
        // Posted so that lineCount and layout are read after the text view has laid out the new
        // text; read at once, they may still describe the old text or be missing.
        binding.chTextExpandableTextBanner.post {
            val textView = binding.chTextExpandableTextBanner

            if (textView.isExpanded) {
                // When expanded, the button stays only for text longer than two lines, so a
                // two-line text hides it.
                if (textView.lineCount > 2) {
                    binding.chButtonExpandableTextBanner.visibility = View.VISIBLE
                } else {
                    binding.chButtonExpandableTextBanner.visibility = View.GONE
                }
            } else {
                if (isEllipsized(textView)) {
                    binding.chButtonExpandableTextBanner.visibility = View.VISIBLE
                } else {
                    binding.chButtonExpandableTextBanner.visibility = View.GONE
                }
            }
        }
    }

    private fun isEllipsized(textView: ChTextView): Boolean {
        // A text view not yet laid out has no layout and counts as not ellipsized, which keeps the
        // button hidden. Otherwise only the last line is checked for truncation.
        val layout = textView.layout ?: return false

        return layout.getEllipsisCount(textView.lineCount - 1) > 0
    }
}
