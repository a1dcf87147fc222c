/*
 * Shows an announcement as a popup with a banner image loaded through Glide, an optional link on
 * that image, and up to two buttons built from the announcement's button list. The caller must set
 * announcement before the view is created, because onViewCreated dereferences it; any exception
 * while binding closes the popup via finishFragment. Button taps go through handleAction, which
 * either closes the popup or hands an openURL target to openLink. Enter and exit animations run on
 * the image in onStart and onStop.
 */
package kr.co.valratec.activity.common.fragment

import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kr.co.valratec.ValratecApplication
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.activity.ValratecBaseFragment
import kr.co.valratec.activity.common.handler.CustomUrlSchemeHandler
import kr.co.valratec.databinding.FragmentAnnouncementPopupBinding
import kr.co.valratec.domain.model.AnnouncementModel

class AnnouncementPopupFragment : ValratecBaseFragment() {

    /**
     * Assigned in createContentView; onStart and onStop read it, so they depend on the view having
     * been created first.
     */
    private lateinit var binding: FragmentAnnouncementPopupBinding

    /**
     * A null value here makes the !! in onViewCreated throw, which the catch turns into closing
     * the popup; onDestroyView reads killapp from it again.
     */
    var announcement: AnnouncementModel.Announcement? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_announcement_popup, container, false)
        binding = FragmentAnnouncementPopupBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            Glide.with(requireContext())
                .load(announcement!!.bannerurl)
                .transform(CenterCrop())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.annpopupImage)

            // The banner only becomes clickable when the announcement carries a linkurl.
            announcement!!.linkurl?.let { link ->
                binding.annpopupImage.setOnClickListener { openLink(link) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            finishFragment()
        }

        try {
            // A null button list returns and leaves the button row as inflated, while an empty
            // list hides the whole row.
            val buttons = announcement!!.buttons ?: return
            if (buttons.isEmpty()) {
                binding.annpopupLayoutButtons.visibility = View.GONE
            } else if (buttons.size == 1) {
                binding.annpopupBtnRight?.visibility = View.GONE
                binding.annpopupBtnLeft.text = buttons[0].title
                binding.annpopupBtnLeft.setOnClickListener { handleAction(buttons[0].action) }
                binding.annpopupBtnLeft.gravity = Gravity.CENTER
            } else {
                binding.annpopupBtnLeft.text = buttons[0].title
                binding.annpopupBtnLeft.setOnClickListener { handleAction(buttons[0].action) }

                // A second button whose title equals this fixed label gets the close icon and 18sp
                // white text; any other title hides the icon and uses 16sp text_black05.
                if (buttons[1].title == "닫기") {
                    binding.annpopupBtnRightIco.visibility = View.VISIBLE
                    activity?.let {
                        binding.annpopupBtnRightIco.setImageDrawable(it.getDrawable(R.drawable.btn_popupclose))
                    }

                    binding.annpopupBtnRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                    activity?.let {
                        binding.annpopupBtnRightText.setTextColor(it.getColor(R.color.white))
                    }
                } else {
                    binding.annpopupBtnRightIco.visibility = View.GONE
                    binding.annpopupBtnRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    activity?.let {
                        binding.annpopupBtnRightText.setTextColor(it.getColor(R.color.text_black05))
                    }
                }
                binding.annpopupBtnRightText.text = buttons[1].title
                // The binding exposes annpopupBtnRight as nullable, so when it is absent the
                // second button gets no click handler.
                binding.annpopupBtnRight?.let {
                    it.setOnClickListener { handleAction(buttons[1].action) }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            finishFragment()
        }
    }


    /**
     * A null action or any name other than openURL closes the popup; openURL with params passes
     * params.url to openLink, which closes afterwards, and openURL with null params does nothing.
     */
    private fun handleAction(action: AnnouncementModel.Action?) {
        try {
            if (action == null) {
                finishFragment()
                return
            }

            if (action.name != "openURL") {
                finishFragment()
                return
            }

            val params = action.params
            if (params != null) {
                openLink(params.url)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun openLink(url: String?) {
        if (url == null) return

        if (url.startsWith("http")) {
            (activity as? ValratecBaseActivity)?.let {
                ValratecActivityManager.openWebView(it, "", url)
            }
        } else {
            CustomUrlSchemeHandler.handleUri(Uri.parse(url))
        }
        finishFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // When killapp is true, closing the popup also finishes the root activity held by
        // ValratecApplication.
        if (announcement?.killapp == true) {
            ValratecApplication.rootActivity!!.finish()
        }
    }

    override fun onStart() {
        super.onStart()

        val animation = android.view.animation.AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.annpopup_in
        )
        binding.annpopupImage.startAnimation(animation)
    }

    override fun onStop() {
        super.onStop()

        val animation = android.view.animation.AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.annpopup_out
        )
        // The exit animation runs on the image as the fragment stops, mirroring the enter
        // animation started in onStart.
        binding.annpopupImage.startAnimation(animation)
    }
}
