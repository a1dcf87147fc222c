/*
 * A custom RelativeLayout title bar that inflates its own layout, checks that each required child
 * exists and keeps the children in a binding that all later methods read. Callers choose a
 * right-hand action through the show methods, setIcon, setOnActionClickListener or setOptions. The
 * label, icon and setIcon variants call hideAllButtons first, so only one of those actions shows.
 * The close and apply buttons are shown next to whatever is already there. setAlpha fades the
 * background between transparent and opaque and recolors text and icons to match, using the
 * background's reported opacity to skip repeat work at either end. Visibility changes either
 * happen at once or through fade animations whose end callback sets the final state.
 */
package kr.co.valratec.widget.titlebar

import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewbinding.ViewBindings

import kr.co.valratec.R
import kr.co.valratec.databinding.TitlebarBinding

import org.apache.commons.lang3.StringUtils

class ValratecTitleBar : RelativeLayout {
    /**
     * Reference to this bar; setAlpha reads the background opacity through it.
     */
    val self: ValratecTitleBar? = this
    private val context: Context

    lateinit var binding: TitlebarBinding

    /**
     * Reports the root background drawable's opacity as a PixelFormat constant. setAlpha compares
     * it with OPAQUE and TRANSPARENT to tell whether the bar is already fully styled one way.
     */
    private val opacity: Int
        get() = binding.root.background.opacity

    /**
     * Each read builds a new SimpleDrawerListener with no overrides, so all of its drawer
     * callbacks keep the empty base behavior.
     */
    val drawerListener: DrawerLayout.SimpleDrawerListener
        get() = object : DrawerLayout.SimpleDrawerListener() {

        }

    val title: String
        get() = binding.titleText.text.toString()

    /**
     * Inflates R.layout.titlebar without attaching it, then adds it as a child and resolves every
     * child id. A missing id throws NullPointerException naming the resource, so the layout ids
     * and these lookups must stay in step.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0) {
        val view = LayoutInflater.from(context).inflate(R.layout.titlebar, this, false)
        addView(view)

        // 레이아웃의 뷰를 찾고, 없으면 해당 리소스 이름으로 예외를 던진다.
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val alarmCount = requireView<TextView>(R.id.titlebar_alarm_count)
        // Lookups whose result is discarded only assert that the view exists in the layout; the
        // binding below has no slot for them.
        requireView<RelativeLayout>(R.id.titlebar_btn_alarm)
        val applyButton = requireView<RelativeLayout>(R.id.titlebar_btn_apply)
        val backButton = requireView<RelativeLayout>(R.id.titlebar_btn_back)
        val backIcon = requireView<ImageView>(R.id.titlebar_btn_back_iv)
        val callButton = requireView<RelativeLayout>(R.id.titlebar_btn_call)
        val closeButton = requireView<RelativeLayout>(R.id.titlebar_btn_close)
        val filterIcon = requireView<ImageView>(R.id.titlebar_btn_filter)
        requireView<RelativeLayout>(R.id.titlebar_btn_help)
        requireView<RelativeLayout>(R.id.titlebar_btn_menu)
        val playerButton = requireView<LinearLayout>(R.id.titlebar_btn_player)
        val playerIcon = requireView<ImageView>(R.id.titlebar_btn_player_iv)
        val playerTitle = requireView<TextView>(R.id.titlebar_btn_player_title)
        val retryButton = requireView<RelativeLayout>(R.id.titlebar_btn_retry)
        val rightText = requireView<TextView>(R.id.titlebar_btn_righttext)
        val saveImageButton = requireView<RelativeLayout>(R.id.titlebar_btn_saveimage)
        val searchButton = requireView<RelativeLayout>(R.id.titlebar_btn_search)
        requireView<ImageView>(R.id.titlebar_iv_alarm)
        val applyIcon = requireView<ImageView>(R.id.titlebar_iv_apply)
        requireView<ImageView>(R.id.titlebar_iv_icon)
        requireView<ImageView>(R.id.titlebar_iv_logo)
        requireView<ImageView>(R.id.titlebar_iv_menu)
        // The inflated root becomes the binding's root, and its background is what setAlpha fades.
        val rootLayout = view as RelativeLayout
        val titleText = requireView<TextView>(R.id.titlebar_tv_title)
        val underline = requireView<View>(R.id.titlebar_underline)
        val wrappedLeftButton = requireView<RelativeLayout>(R.id.titlebar_wrapped_btn_left)
        // Arguments are positional, so their order must match TitlebarBinding's constructor
        // parameters exactly. Swapping two views of the same type would still compile but wire the
        // wrong view.
        binding = TitlebarBinding(
            alarmCount, applyButton, backButton,
            backIcon, callButton, closeButton, filterIcon, playerButton,
            playerIcon, playerTitle, retryButton, rightText, saveImageButton,
            searchButton, applyIcon, rootLayout, titleText, underline,
            wrappedLeftButton
        )

        // Stored last; the lookups above use the inflated view's resources rather than this field.
        this.context = context
    }

    /**
     * Greys out the apply icon through its enabled state and stops the apply button from taking
     * clicks; visibility is left as it is.
     */
    fun disable() {
        binding.applyIcon.isEnabled = false
        binding.applyButton.isClickable = false
    }

    fun enable() {
        binding.applyIcon.isEnabled = true
        binding.applyButton.isClickable = true
    }

    /**
     * Hides the eight right-hand controls but not the back or close buttons. Callers that show a
     * single action call this first to clear the others.
     */
    fun hideAllButtons() {
        binding.applyButton.visibility = View.GONE
        binding.callButton.visibility = View.GONE
        binding.retryButton.visibility = View.GONE
        binding.playerButton.visibility = View.GONE
        binding.rightText.visibility = View.GONE
        binding.saveImageButton.visibility = View.GONE
        binding.searchButton.visibility = View.GONE
        binding.filterIcon.visibility = View.GONE
    }

    /**
     * Visibility is set on the back button, but the click listener goes on the wrapping left area,
     * so taps anywhere in that wrapper fire it. A null listener clears the wrapper's handler.
     */
    fun showLeftButton(listener: OnClickListener?) {
        binding.backButton.visibility = View.VISIBLE
        binding.wrappedLeftButton.setOnClickListener(listener)
    }

    fun setOnBackClickListener(listener: OnClickListener?) = showLeftButton(listener)

    /**
     * 오른쪽 버튼(X 버튼) 추가.
     *
     * @param listener 클릭 리스너
     */
    fun showRightButton(listener: OnClickListener?) {
        // Does not call hideAllButtons, so the close button can appear next to another right-hand
        // action.
        binding.closeButton.visibility = View.VISIBLE
        // A null listener keeps whatever listener the button already had.
        if (listener != null) {
            binding.closeButton.setOnClickListener(listener)
        }
    }

    /**
     * 텍스트 버튼 추가.
     *
     * @param label           버튼 텍스트
     * @param textColorResId? 텍스트 색상값 리소스
     * @param listener        클릭 리스너
     */
    fun showLabelButton(label: String, textColorResId: Int, listener: OnClickListener?) {
        // Clears the other right-hand actions so only the text label shows.
        hideAllButtons()

        binding.rightText.visibility = View.VISIBLE
        binding.rightText.text = label
        context?.let {
            // The resource is read as a ColorStateList resolved against the current theme, so a
            // selector resource can vary the color by state.
            val colorList = ResourcesCompat.getColorStateList(it.resources, textColorResId, it.theme)
            binding.rightText.setTextColor(colorList)
        }
        // Unlike showRightButton and showIconButton, a null listener here replaces any earlier
        // one.
        binding.rightText.setOnClickListener(listener)
    }

    /**
     * 아이콘 버튼 추가.
     *
     * @param listener 클릭 리스너
     */
    fun showIconButton(listener: View.OnClickListener?) {
        hideAllButtons()

        binding.saveImageButton.visibility = View.VISIBLE
        if (listener != null) {
            binding.saveImageButton.setOnClickListener(listener)
        }
    }

    fun showTitleBarAnimated() {
        // An already visible bar is left alone, so repeated calls don't restart the fade.
        if (visibility == View.VISIBLE) {
            return
        }
        val animation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                // Visibility becomes VISIBLE only when the fade-in finishes, so it still reads the
                // old value while the fade runs.
                visibility = View.VISIBLE
            }
            override fun onAnimationRepeat(animation: Animation) {
            }
            override fun onAnimationStart(animation: Animation) {
            }
        })
        startAnimation(animation)
    }


    /**
     * Counts above 99 show as "99+" in smaller 10sp text, and counts of 1 to 99 show the number at
     * 12sp. Zero hides the badge with INVISIBLE, so its space stays, and negative counts change
     * nothing. For example, 150 gives "99+" at 10sp.
     */
    fun setAlarmBadgeCount(cnt: Int) {
        if (cnt > 0) {
            if (binding.alarmCount.visibility != View.VISIBLE) {
                binding.alarmCount.visibility = View.VISIBLE
            }
            if (cnt > 99) {
                binding.alarmCount.text = "99+"
                binding.alarmCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            } else {
                binding.alarmCount.text = cnt.toString()
                binding.alarmCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            }
        } else if (cnt == 0 && binding.alarmCount.visibility != View.INVISIBLE) {
            binding.alarmCount.visibility = View.INVISIBLE
        }
    }

    /**
     * 타이틀바 배경 alpha 값을 설정한다. 0~255, opacity -1OPAQUE, -2TRANSPARENT
     */
    fun setAlpha(alpha: Int) {
        var alpha = alpha
        val selectGrayBtnId = R.color.select_color_btn_black
        val selectWhiteBtnId = R.color.select_color_btn_white
        // The input is inverted first, so input 255 or more lands in the opaque branch, 1 to 254
        // in the middle branch, and 0 or below in the transparent branch.
        alpha = 255 - alpha
        if (alpha <= 0) {
            // If the background already reports OPAQUE, the dark styling is in place and the
            // method returns, which also skips the background alpha step at the end.
            if (self!!.opacity == PixelFormat.OPAQUE) {
                return // 이미 변경 됨
            }
            // Full background alpha with dark text and the regular back and video icons. Color
            // filters are cleared so these drawables show their own colors.
            alpha = 255
            binding.titleText.setTextColor(context.getColor(selectGrayBtnId))
            binding.backIcon.setImageResource(R.drawable.select_btn_gnb_prev)
            binding.backIcon.colorFilter = null
            binding.playerIcon.setImageResource(R.drawable.ico_show_video_black)
            binding.playerIcon.colorFilter = null
            binding.playerTitle.setTextColor(context.getColor(selectGrayBtnId))
        } else if (alpha < 255) {
            // Undoes the inversion, giving a background alpha close to the input. For example,
            // input 100 gives an inverted 155, a color near 100 and an oppositeColor near 155, so
            // text and icons turn a mid gray.
            val color = ((1f - alpha / 255f) * 255).toInt()
            alpha = color
            val oppositeColor = 255 - color
            // Text channels fall from 255 toward a floor of 51 as the bar becomes more opaque,
            // while the icon tints below use a floor of 102.
            val red = oppositeColor.coerceAtLeast((51))
            val green = oppositeColor.coerceAtLeast((51))
            val blue = oppositeColor.coerceAtLeast((51))
            val opColor = Color.rgb(red, green, blue)
            binding.titleText.setTextColor(opColor)

            val red1 = oppositeColor.coerceAtLeast((102))
            val green1 = oppositeColor.coerceAtLeast((102))
            val blue1 = oppositeColor.coerceAtLeast((102))
            val opColor1 = Color.rgb(red1, green1, blue1)
            // SRC_ATOP tints only the icon's opaque pixels with the computed gray.
            binding.backIcon.setColorFilter(opColor1, PorterDuff.Mode.SRC_ATOP)

            val red2 = oppositeColor.coerceAtLeast((51))
            val green2 = oppositeColor.coerceAtLeast((51))
            val blue2 = oppositeColor.coerceAtLeast((51))
            val opColor2 = Color.rgb(red2, green2, blue2)
            binding.playerTitle.setTextColor(opColor2)

            val red3 = oppositeColor.coerceAtLeast((102))
            val green3 = oppositeColor.coerceAtLeast((102))
            val blue3 = oppositeColor.coerceAtLeast((102))
            val opColor3 = Color.rgb(red3, green3, blue3)
            binding.playerIcon.setColorFilter(opColor3, PorterDuff.Mode.SRC_ATOP)

        } else {
            // Zero background alpha with white text and the white icon variants.
            alpha = 0
            // A background that already reports TRANSPARENT means this styling is done, so the
            // method returns before touching alpha.
            if (self!!.opacity == PixelFormat.TRANSPARENT) {
                return // 이미 변경 됨
            }
            binding.titleText.setTextColor(context.getColor(R.color.white))

            binding.backIcon.setImageResource(R.drawable.select_btn_gnb_prev_white)
            binding.backIcon.colorFilter = null

            binding.playerIcon.setImageResource(R.drawable.ico_show_video)
            binding.playerIcon.colorFilter = null
            binding.playerTitle.setTextColor(context.getColor(selectWhiteBtnId))
        }
        // Clamps the value to the 0 to 255 range that Drawable alpha takes.
        alpha = if (alpha < 0) 0 else if (alpha > 255) 255 else alpha
        // mutate gives this view its own drawable state, so the alpha change does not spread to
        // other views sharing the same drawable resource. The underline fades in step with the
        // background.
        binding.root.background.mutate().alpha = alpha
        binding.underline.background.mutate().alpha = alpha
    }

    /**
     * 사용할 버튼들과 리스너를 설정한다.
     */
    fun setOptions(options: ValratecTitleBarOptions) {
        // A negative alpha, such as the builder's default of -1, leaves the background untouched.
        // An options object made without the builder starts at 0, which setAlpha renders as
        // transparent.
        if (options.alpha >= 0) {
            this.setAlpha(options.alpha)
        }
        if (StringUtils.isNotEmpty(null)) {
            this.setTitle(null)
        }
        // Only flags set to true show buttons; a false flag never hides a button that is already
        // shown.
        if (options.showRightButton) {
            showRightButton(options.rightClickListener)
        }
        if (options.showIconButton) {
            showIconButton(options.iconClickListener)
        }
    }

    /**
     * 타이틀텍스트를 설정한다.
     *
     * @param title
     */
    fun setTitle(title: CharSequence?) {
        binding.titleText.text = title
    }

    /**
     * Plain holder read by setOptions; the builder's build copies its values into these fields.
     */
    class ValratecTitleBarOptions {
        var alpha = 0
        var showRightButton = false
        var rightClickListener: View.OnClickListener? = null
        var showIconButton = false
        var iconClickListener: View.OnClickListener? = null

        class ValratecTitleBarOptionsBuilder {
            /**
             * -1 marks alpha as unset, so setOptions skips setAlpha.
             */
            var alpha: Int = -1
            var showRightButton: Boolean = false
            var rightClickListener: View.OnClickListener? = null
            var showIconButton = false

            // used by activity/estimation/fragment/FullScreenImagePagerFragment
            var iconClickListener: View.OnClickListener? = null

            fun setAlpha(alpha: Int) = apply { this.alpha = alpha }

            /** The close (X) button, shown with this listener. */
            fun setBtnCloseListener(listener: View.OnClickListener?) = apply {
                showRightButton = true
                rightClickListener = listener
            }

            /** The save-image button, shown with this listener. */
            fun setBtnSaveImageListener(listener: View.OnClickListener?) = apply {
                showIconButton = true
                iconClickListener = listener
            }

            /**
             * Copies each builder field into a fresh options object, so later builder changes
             * don't affect it.
             */
            fun build() = ValratecTitleBarOptions().also {
                it.alpha = alpha
                it.showRightButton = showRightButton
                it.rightClickListener = rightClickListener
                it.showIconButton = showIconButton
                it.iconClickListener = iconClickListener
            }
        }
    }

    // used by activity/estimation screens (reservation, review)
    /** Shows the apply (check) button as the screen's submit action. */
    fun setOnActionClickListener(listener: OnClickListener?) {
        // Shows the apply button without hiding other right-hand actions. setOnClickListener makes
        // a view clickable again, so call disable after this if the button should start inactive.
        binding.applyButton.visibility = View.VISIBLE
        binding.applyButton.setOnClickListener(listener)
    }

    // used by activity/estimation/box/RepairEstimationDetailActivity
    fun setOnTitleClickListener(listener: OnClickListener?) = binding.titleText.setOnClickListener(listener)

    // used by activity/estimation/box/EstimationBoxActivity: an icon with a caption as the right-hand action
    fun setIcon(iconTitle: String, iconSrc: Int, iconAction: () -> Unit) {
        // Clears the other actions, then reuses the player button for any icon and caption,
        // wrapping the lambda in a click listener.
        hideAllButtons()
        binding.playerButton.visibility = View.VISIBLE
        binding.playerIcon.setImageResource(iconSrc)
        binding.playerTitle.text = iconTitle
        binding.playerButton.setOnClickListener { iconAction() }
    }

    // used by activity/estimation/fragment/FullScreenImagePagerFragment
    fun showTitleBar() {
        // Stops any running fade before setting visibility directly.
        clearAnimation()
        visibility = View.VISIBLE
    }

    /** Hides the bar at once, with no animation for listener to follow. */
    fun hideTitleBar(listener: Animation.AnimationListener?) {
        clearAnimation()
        visibility = View.GONE
    }

    fun hideTitleBarAnimated() {
        // Only a visible bar fades out; the attached listener sets it to GONE when the fade ends.
        if (visibility != View.VISIBLE) {
            return
        }
        val animation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        animation.setAnimationListener(HideTitleBarAnimatedListener(this))
        startAnimation(animation)
    }
}
