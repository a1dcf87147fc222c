/*
 * Supplies data-binding adapters that let layouts set text, images, prices, badges and review ages
 * through XML attributes. Each adapter is a static function that the binding library calls with
 * the bound value and that writes straight into the given view. Image loads go through Glide and
 * fade in with a cross-fade. setRegDate forwards to setDateTimeAgoText, so both attribute pairs
 * share one formatting rule.
 */
package kr.co.valratec.utils

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.chip.ChipGroup
import jp.wasabeef.glide.transformations.BlurTransformation
import kr.co.valratec.valratec_utils.utils.NumberUtils
import kr.co.valratec.valratec_utils.utils.StringUtil
import java.util.concurrent.TimeUnit
import kr.co.valratec.domain.model.TireModel
import kr.co.valratec.widget.TireThumbnailLabel
import kr.co.valratec.widget.badges.TirePurchaseTypeBadge

object DataBindingUtils {
    @BindingAdapter("htmlText")
    @JvmStatic
    fun setHtmlText(view: TextView, text: String) {
        // Markup in text is rendered as styled spans rather than shown as literal tags.
        view.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    }

    @BindingAdapter("imgUrl")
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?) {
        Glide.with(imageView.context)
            .load(url)
            .transition(DrawableTransitionOptions.withCrossFade()).into(imageView)
    }

    /*
        Loads the drawable blurred into the image view
     */
    @BindingAdapter("imageBitmap")
    @JvmStatic
    fun loadBlurredDrawable(imageView: ImageView, drawable: Drawable) {
        // Caches both the source and the transformed result on disk, and blurs with
        // BlurTransformation's default settings before the cross-fade.
        Glide.with(imageView)
            .asDrawable()
            .load(drawable)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
            .apply(RequestOptions().transform(BlurTransformation()))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    }

    @BindingAdapter("imgUrl")
    @JvmStatic
    fun loadCenterCropImage(imageView: ImageView, url: String?) {
        // A null url leaves the view as it was, keeping whatever image it showed before. Unlike
        // loadImage, no Glide request is made in that case.
        url?.let {
            Glide.with(imageView)
                .load(it)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView)
        }
    }

    @BindingAdapter("wonPrice")
    @JvmStatic
    fun setWonPrice(view: TextView, price: Int?) {
        // A null price leaves the previous text in place instead of clearing it.
        price?.let {
            view.text = NumberUtils.formatNumberWithSuffix(it, "원")
        }
    }

    @BindingAdapter("monthlyPrice")
    @JvmStatic
    fun setMonthlyPrice(view: TextView, price: Int?) {
        price?.let {
            // Works like setWonPrice with 월 put in front, so the formatted price reads as a
            // monthly amount.
            view.text = "월 " + NumberUtils.formatNumberWithSuffix(it, "원")
        }
    }

    @BindingAdapter("flags")
    @JvmStatic
    fun TireThumbnailLabel.bindFlags(flags: List<TireModel.ProductFlag>?) {
        // Only the first flag is shown. A null or empty list hides the label with GONE so it takes
        // no space, and a later non-empty list makes it visible again.
        flags?.takeIf { it.isNotEmpty() }?.let {
            visibility = View.VISIBLE
            setFlagTitle(it[0].text)
            setFlagTitleColor(it[0].color)
            setFlagShapeColor(
                TireThumbnailLabel.TireProductMarketingFlagShapeType.BOTTOM_RIGHT_RADIUS,
                it[0].bgColor
            )
        } ?: run {
            visibility = View.GONE
        }
    }

    @BindingAdapter("purchaseType")
    @JvmStatic
    fun ChipGroup.bindPurchaseTypeBadge(productInfo: TireModel.ProductInfo?) {
        // Clearing first keeps repeated binds from stacking badges. The group ends empty unless
        // productInfo is present and isToday is set, in which case it holds exactly one badge.
        removeAllViews()
        productInfo?.let {
            if (it.isToday) {
                val badge = TirePurchaseTypeBadge(context)
                badge.setBadgeType(TirePurchaseTypeBadge.TirePurchaseType.IS_TODAY)
                addView(badge)
            }
        }
    }

    @BindingAdapter("strikeThrough")
    @JvmStatic
    fun setStrikeThrough(textView: TextView, strikeThrough: Boolean) {
        if (strikeThrough) {
            // OR sets only the strike-through bit and AND with its inverse clears only that bit.
            // Other paint flags, such as underline, keep their state.
            textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            textView.paintFlags = textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    /**
     * How long before referenceTime (ms) the review was written: 오늘, N일 전, N주 전 or N개월 전.
     * An unreadable regDate or a missing referenceTime leaves the text empty.
     */
    @BindingAdapter("referenceTime", "regDate")
    @JvmStatic
    fun setDateTimeAgoText(view: TextView, referenceTime: Long?, regDate: String?) {
        // runCatching turns a parse that throws into null, so an unreadable regDate is handled the
        // same way as a missing one.
        val written = runCatching { StringUtil.parseDate(regDate) }.getOrNull()
        if (referenceTime == null || written == null) {
            view.text = ""
            return
        }
        // Counts whole days elapsed, rounded down, and treats a month as 30 days. A review 45 days
        // before referenceTime gives 1개월 전, and 10 days gives 1주 전. A regDate after referenceTime
        // gives a negative count and therefore 오늘.
        val days = TimeUnit.MILLISECONDS.toDays(referenceTime - written.time)
        view.text = when {
            days <= 0 -> "오늘"
            days < 7 -> "${days}일 전"
            days < 30 -> "${days / 7}주 전"
            else -> "${days / 30}개월 전"
        }
    }

    /** The review's date as its age at timestamp, as setDateTimeAgoText writes it. */
    @BindingAdapter("timestamp", "regDate")
    @JvmStatic
    fun setRegDate(view: TextView, timestamp: Long?, regDate: String?) {
        setDateTimeAgoText(view, timestamp, regDate)
    }
}
