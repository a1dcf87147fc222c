/*
 * Binds a list of chat messages to list rows, choosing one of five row layouts by whether a
 * message is an info line, text or image, and which side sent it. getItemViewType decides the
 * type, and getView builds the row for that type once, caching its subviews in a ViewHolder stored
 * as the row's tag. A recycled row is reused only when its cached type matches. Binding fills in
 * time, read state, group header and tail decoration, loads images through Glide and forwards taps
 * to the listener with the bound position and message. The public fields are read on every bind,
 * and nothing here calls notifyDataSetChanged.
 */
package kr.co.valratec.activity.chat

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import java.util.Hashtable

import kr.co.valratec.ValratecApplication
import kr.co.valratec.R
import kr.co.valratec.activity.ValratecBaseActivity
import kr.co.valratec.valratec_utils.utils.ConvertUtil
import kr.co.valratec.model.vo.impl.ChatMessageVO
import kr.co.valratec.model.vo.impl.EstimationVO
import kr.co.valratec.widget.layout.ChatmsgBalloonLinearLayout

import org.apache.commons.lang3.StringUtils

/**
 * Adapter for the chat list; activity supplies the layout inflater and the Glide lifecycle, and
 * listener receives every row action.
 */
class ChatMessageListAdapter(val activity: ValratecBaseActivity, val listener: ChatMessageListAdapterListener) : BaseAdapter() {
    /**
     * Backing list indexed by list position; getCount, getItem, getItemViewType and getView all
     * read it directly, so it must stay in step with what the list was last told.
     */
    val messages = ArrayList<ChatMessageVO>()
    /**
     * When true, own rows hide the read-state label, and avatars of the other side use a fixed
     * drawable instead of fallbackImageUrl.
     */
    var isShopSide = false
    /**
     * Only checked for a non-null shop, which decides whether the avatar on other-side rows gets a
     * click handler.
     */
    var estimation: EstimationVO? = null
    /**
     * Avatar source for other-side group headers when isShopSide is false; a null value leaves
     * Glide to show its error drawable.
     */
    var fallbackImageUrl : String? = null

    /**
     * Caches subviews looked up once at inflation under string keys, plus the type the row was
     * built for. A key that was never put returns null, so the non-null casts in getView throw for
     * it and the outer catch turns the row blank.
     */
    class ViewHolder {
        val views = Hashtable<String, View>()
        var viewType = 0
        /**
         * Plain lookup; returns null for a key not registered for this row's type.
         */
        fun findView(k: String): View? {
            return views[k]
        }

        /**
         * Argument order is view first, key second; putting the same key again replaces the
         * earlier view.
         */
        fun putView(v: View, k: String) {
            views[k] = v
        }
    }

    companion object {
        /**
         * Only type 0 has a name; types 1 to 4 are literals shared by getView and getItemViewType,
         * and getViewTypeCount must stay above the highest of them.
         */
        const val VIEW_TYPE_INFO = 0
    }

    /**
     * Builds or reuses a row, then binds message data by type. Type 1 is own text, 2 own image, 3
     * other-side text and 4 other-side image. Any exception while binding yields an empty View
     * instead of crashing the list.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View {
        var view = convertView
        try {
            val vo = messages[position]
            var firstmake = true
            // A recycled row is reused only if it carries a ViewHolder built for the same type;
            // otherwise a new layout is inflated, so rows are never rebound across types.
            if (view != null && view.tag != null && (view.tag as ViewHolder).viewType == getItemViewType(position)) {
                firstmake = false
            }

            if (firstmake) {
                val vh = ViewHolder()
                vh.viewType = getItemViewType(position)
                when (getItemViewType(position)) {
                    VIEW_TYPE_INFO -> {
                        // Info rows return straight away with no tag and no bound data, so each
                        // info row is inflated fresh and the null-tag check above never lets one
                        // be reused.
                        view = activity.layoutInflater.inflate(2131493205, viewGroup, false)
                        return view
                    }
                    1 -> {
                        view = activity.layoutInflater.inflate(2131493204, viewGroup, false)

                        vh.putView(view.findViewById(R.id.chatmsg_retry_indicator), "chatmsg_retry_indicator")
                        vh.putView(view.findViewById(R.id.chatmsg_msg), "chatmsg_msg")
                        vh.putView(view.findViewById(R.id.chatmsg_readyn), "chatmsg_readyn")
                        vh.putView(view.findViewById(R.id.chatmsg_regdttm), "chatmsg_regdttm")
                        vh.putView(view.findViewById(R.id.chatmsg_balloon), "chatmsg_balloon")
                        vh.putView(view.findViewById(R.id.chatmsg_layout_bottom_desc), "chatmsg_layout_bottom_desc")
                    }
                    2 -> {
                        view = activity.layoutInflater.inflate(2131493202, viewGroup, false)
                        vh.putView(view.findViewById(R.id.chatmsg_retry_indicator), "chatmsg_retry_indicator")
                        vh.putView(view.findViewById(R.id.chatmsg_remove_indicator), "chatmsg_remove_indicator")
                        vh.putView(view.findViewById(R.id.chatmsg_img), "chatmsg_img")
                        vh.putView(view.findViewById(R.id.chatmsg_readyn), "chatmsg_readyn")
                        vh.putView(view.findViewById(R.id.chatmsg_regdttm), "chatmsg_regdttm")
                        vh.putView(view.findViewById(R.id.chatmsg_ico_sending), "chatmsg_ico_sending")
                        vh.putView(view.findViewById(R.id.chatmsg_layout_bottom_desc), "chatmsg_layout_bottom_desc")
                    }
                    3 -> {
                        view = activity.layoutInflater.inflate(2131493206, viewGroup, false)
                        vh.putView(view.findViewById(R.id.chatmsg_shopimage), "chatmsg_shopimage")
                        vh.putView(view.findViewById(R.id.chatmsg_msg), "chatmsg_msg")
                        vh.putView(view.findViewById(R.id.chatmsg_regdttm), "chatmsg_regdttm")
                        vh.putView(view.findViewById(R.id.chatmsg_balloon), "chatmsg_balloon")
                        vh.putView(view.findViewById(R.id.chatmsg_layout_bottom_desc), "chatmsg_layout_bottom_desc")
                    }
                    4 -> {
                        view = activity.layoutInflater.inflate(2131493203, viewGroup, false)
                        vh.putView(view.findViewById(R.id.chatmsg_shopimage), "chatmsg_shopimage")
                        vh.putView(view.findViewById(R.id.chatmsg_img), "chatmsg_img")
                        vh.putView(view.findViewById(R.id.chatmsg_regdttm), "chatmsg_regdttm")
                        vh.putView(view.findViewById(R.id.chatmsg_layout_bottom_desc), "chatmsg_layout_bottom_desc")
                    }
                }
                // Storing the holder on the row is what lets the next getView call skip inflation
                // for this view.
                view?.tag = vh
            }

            // For reused rows this is the holder from the earlier inflation; for new rows it is
            // the one just stored.
            val vh = view?.tag as ViewHolder
            val viewtype = vh.viewType

            // Corners of 2 dp, converted to pixels, shared by every message image request below.
            val transformation = RoundedCorners(ConvertUtil.dpToPx(2.0f).toInt())

            when (viewtype) {
                // Own rows share retry, read-state, time and group-tail handling before splitting
                // into text and image.
                1, 2 -> {
                    val chatmsg_retry_indicator = vh.findView("chatmsg_retry_indicator")
                    val chatmsg_readyn = vh.findView("chatmsg_readyn") as TextView
                    val chatmsg_regdttm = vh.findView("chatmsg_regdttm") as TextView
                    val chatmsg_layout_bottom_desc = vh.findView("chatmsg_layout_bottom_desc")

                    // retry indicator
                    if (vo.isFailedToSend) {
                        chatmsg_retry_indicator?.visibility = View.VISIBLE
                        // The lambda captures this bind's position and message; rebinding the row
                        // replaces it.
                        chatmsg_retry_indicator?.setOnClickListener { listener.onResendClick(position, vo) }
                    } else {
                        chatmsg_retry_indicator?.visibility = View.GONE
                    }

                    // readyn
                    if (isShopSide) {
                        // Shop side sees no read state on its own messages.
                        chatmsg_readyn.visibility = View.GONE
                    } else {
                        chatmsg_readyn.visibility = View.VISIBLE
                        // The label depends only on readbyshop being exactly "Y"; null or any
                        // other value shows the second label.
                        chatmsg_readyn.text = if (StringUtils.equals(vo.readbyshop, "Y")) "읽음" else "안읽음"
                    }

                    // date
                    chatmsg_regdttm.text = ConvertUtil.formatDateTime(vo.regdttm, "yyyy-MM-dd HH:mm")

                    // bottom-desc
                    chatmsg_layout_bottom_desc?.visibility = if (vo.isGroupTail) View.VISIBLE else View.GONE

                    // Type-specific binding after the shared part.
                    when (viewtype) {
                        1 -> {
                            val chatmsg_msg = vh.findView("chatmsg_msg") as TextView
                            val chatmsg_balloon = vh.findView("chatmsg_balloon") as ChatmsgBalloonLinearLayout
                            chatmsg_msg.text = vo.msg
                            // Returning false leaves the long press unconsumed, so other handlers
                            // still see it.
                            chatmsg_balloon.setOnLongClickListener {
                                listener.onMessageLongClick(vo)
                                return@setOnLongClickListener false
                            }
                        }
                        2 -> {
                            val chatmsg_img = vh.findView("chatmsg_img") as ImageView
                            val chatmsg_remove_indicator = vh.findView("chatmsg_remove_indicator")
                            val chatmsg_ico_sending = vh.findView("chatmsg_ico_sending")

                            // Resets any height left by an earlier bind of this recycled view
                            // before the image is sized again.
                            chatmsg_img.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

                            // Upload in progress: the image is tinted with a sending icon until it
                            // succeeds or fails, and on failure the tint is cleared and the read
                            // label shown again.
                            if (vo.isUploadingImageFile) {
                                if (vo.isFailedToSend) {
                                    chatmsg_ico_sending?.visibility = View.GONE
                                    if (!isShopSide) {
                                        chatmsg_readyn.visibility = View.VISIBLE
                                    }
                                    chatmsg_img.setColorFilter(null)
                                } else {
                                    // SRC_ATOP tints only the drawn image pixels with the colour
                                    // resource.
                                    chatmsg_img.setColorFilter(ValratecApplication.appContext!!.getColor(2131099954), PorterDuff.Mode.SRC_ATOP)
                                    chatmsg_ico_sending?.visibility = View.VISIBLE
                                    if (!isShopSide) {
                                        chatmsg_readyn.visibility = View.GONE
                                    }
                                }
                                // Captured by the Glide callback and the image click handler
                                // below, so they see later changes to it.
                                var loadFailed = false
                                // No local file path means nothing can be shown, so a fixed
                                // drawable is used and the row is marked failed at once.
                                if (vo.localImageFile == null || StringUtils.isEmpty(vo.localImageFile!!.fileUrl)) {
                                    // 로컬 이미지 파일이 없는 경우
                                    chatmsg_img.setImageDrawable(ContextCompat.getDrawable(activity, 2131231671))
                                    loadFailed = true
                                } else {
                                    // Loads the local file asynchronously; the result arrives
                                    // after getView has returned.
                                    Glide.with(activity)
                                            .load(vo.localImageFile!!.fileUrl)
                                            .transform(FitCenter(), transformation)
                                            .error(android.R.color.transparent)
                                            .placeholder(2131100180)
                                            .transition(DrawableTransitionOptions.withCrossFade())
                                            .listener(object : RequestListener<Drawable?> {
                                                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable?>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                                    return false
                                                }

                                                // On failure, swaps in the fixed drawable, hides
                                                // retry and offers removal instead. Returning false
                                                // lets Glide still apply its own error handling to
                                                // the target.
                                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
                                                    val drawable = ContextCompat.getDrawable(activity, 2131231671)
                                                    chatmsg_img.setImageDrawable(drawable)
                                                    loadFailed = true
                                                    chatmsg_retry_indicator?.visibility = View.GONE
                                                    chatmsg_remove_indicator?.visibility = View.VISIBLE
                                                    chatmsg_remove_indicator?.setOnClickListener { listener.onRemoveClick(position, vo) }
                                                    return false
                                                }
                                            })
                                            .into(chatmsg_img)
                                }
                                // Right after the request starts, only the missing-file case has
                                // set the flag; a failure reported later by Glide updates the
                                // indicators inside onLoadFailed.
                                if (loadFailed) {
                                    // 삭제/실패
                                    chatmsg_retry_indicator?.visibility = View.GONE
                                    chatmsg_remove_indicator?.visibility = View.VISIBLE
                                    chatmsg_remove_indicator?.setOnClickListener { view -> listener.onRemoveClick(position, vo) }
                                } else {
                                    // 업로드중
                                    chatmsg_remove_indicator?.visibility = View.GONE
                                }
                                // the click handler reads the state at the time of the click
                                chatmsg_img.setOnClickListener { view ->
                                    if (loadFailed) {
                                        // no op
                                    } else {
                                        // Image taps are forwarded only while the flag is still
                                        // false.
                                        listener.onImageClick(position, vo)
                                    }
                                }
                            } else {
                                // Sending finished: clear the uploading look, since a recycled row
                                // may still carry it.
                                chatmsg_ico_sending?.visibility = View.GONE
                                if (!isShopSide) {
                                    chatmsg_readyn.visibility = View.VISIBLE
                                }
                                chatmsg_img.setColorFilter(null)
                                chatmsg_remove_indicator?.visibility = View.GONE
                                val glideRequestBuilder: RequestBuilder<Drawable>
                                // With a local file still attached, the thumbnail is loaded
                                // without presizing the view.
                                if (vo.localImageFile != null) {
                                    // Local image file.
                                    glideRequestBuilder = Glide.with(activity)
                                            .load(vo.image.thumb_w456)
                                            .transform(FitCenter(), transformation)
                                            .placeholder(2131100180)
                                            .transition(DrawableTransitionOptions.withCrossFade())
                                } else {
                                    // No local image file.
                                    if (StringUtils.isNotEmpty(vo.image.width) && StringUtils.isNotEmpty(vo.image.height)) {
                                        // Height scales the view width by the image aspect ratio
                                        // with integer maths; for a 600 px wide view and a 1000 by
                                        // 800 image it gives 600 * 800 / 1000 = 480. Non-numeric
                                        // sizes or a zero width throw, and the outer catch blanks
                                        // the row.
                                        val computedHeight = chatmsg_img.layoutParams.width * vo.image.height.toInt() / vo.image.width.toInt()
                                        // Heights above 300 dp in pixels are clamped to that
                                        // limit.
                                        if (computedHeight > ConvertUtil.dpToPx(300.0f)) {
                                            // over max-height
                                            chatmsg_img.layoutParams.height = ConvertUtil.dpToPx(300.0f).toInt()
                                        } else {
                                            // under max-height
                                            chatmsg_img.layoutParams.height = computedHeight
                                        }
                                    }
                                    // Both listener methods return false, so Glide's own
                                    // placeholder and error handling stay in effect.
                                    glideRequestBuilder = Glide.with(activity)
                                            .load(vo.image.thumb_w456)
                                            .transform(FitCenter(), transformation)
                                            .error(android.R.color.transparent)
                                            .placeholder(2131100180)
                                            .transition(DrawableTransitionOptions.withCrossFade())
                                            .listener(object : RequestListener<Drawable?> {
                                                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable?>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                                    return false
                                                }

                                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
                                                    return false
                                                }
                                            })
                                }

                                // The request is started here so both branches above share one
                                // into call.
                                glideRequestBuilder.into(chatmsg_img)
                                // Unlike the uploading path, finished images always forward taps.
                                chatmsg_img.setOnClickListener { view -> listener.onImageClick(position, vo) }
                            }
                        }
                    }
                }
                // Other-side rows show an avatar only on the first message of a group.
                3, 4 -> {
                    val chatmsg_shopimage = vh.findView("chatmsg_shopimage") as ImageView
                    val chatmsg_regdttm = vh.findView("chatmsg_regdttm") as TextView
                    val chatmsg_layout_bottom_desc = vh.findView("chatmsg_layout_bottom_desc")
                    // Group headers get the avatar and 5 dp of top padding; other rows keep the
                    // avatar's space but hide it and drop the top padding.
                    if (vo.isGroupHeader) {
                        chatmsg_shopimage.visibility = View.VISIBLE
                        val glideRequest = Glide.with(activity)
                        // Either a drawable resource id or a URL string; Glide accepts both as a
                        // model.
                        val target: Any? = if (isShopSide) 2131231713 else fallbackImageUrl
                        glideRequest.asDrawable().load(target).transform(CircleCrop()).error(2131231690).transition(DrawableTransitionOptions.withCrossFade()).into(chatmsg_shopimage)
                        // Only the top padding is changed, so padding set elsewhere on the other
                        // sides is kept.
                        view!!.setPadding(view.paddingLeft, ConvertUtil.dpToPx(5.0f).toInt(), view.paddingRight, view.paddingBottom)
                    } else {
                        chatmsg_shopimage.visibility = View.INVISIBLE
                        view!!.setPadding(view.paddingLeft, 0, view.paddingRight, view.paddingBottom)
                    }
                    // The avatar becomes clickable only when an estimation with a shop is set.
                    if (estimation != null && estimation!!.shop != null) {
                        // The touch listener returns false, so the touch is not consumed and the
                        // click listener still fires.
                        chatmsg_shopimage.setOnTouchListener { _, _ -> false }
                        chatmsg_shopimage.setOnClickListener { listener.onShopClick(vo) }
                    }
                    chatmsg_regdttm.text = ConvertUtil.formatDateTime(vo.regdttm, "yyyy-MM-dd HH:mm")
                    chatmsg_layout_bottom_desc?.visibility = if (vo.isGroupTail) View.VISIBLE else View.GONE
                    // Other-side image rows are sized like own images but always, falling back to
                    // wrap-content when a size is missing.
                    if (viewtype == 4) {
                        val chatmsg_img = vh.findView("chatmsg_img") as ImageView
                        if (StringUtils.isNotEmpty(vo.image.width) && StringUtils.isNotEmpty(vo.image.height)) {
                            // Same integer aspect-ratio scaling as for own images, including the
                            // 300 dp clamp below.
                            val computedHeight = chatmsg_img.layoutParams.width * vo.image.height.toInt() / vo.image.width.toInt()
                            if (computedHeight > ConvertUtil.dpToPx(300.0f)) {
                                // over max-height
                                chatmsg_img.layoutParams.height = ConvertUtil.dpToPx(300.0f).toInt()
                            } else {
                                // under max-height
                                chatmsg_img.layoutParams.height = computedHeight
                            }
                        } else {
                            // Reset needed because a recycled row may hold a height computed for
                            // another image.
                            chatmsg_img.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                        // Loads the server thumbnail; on success the listener below clears the
                        // message's local file.
                        Glide.with(activity)
                                .load(vo.image.thumb_w456)
                                .transform(FitCenter(), transformation)
                                .error(android.R.color.transparent)
                                .placeholder(2131100180)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .listener(object : RequestListener<Drawable?> {
                                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable?>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                        // Clears localImageFile on the message bound to this row,
                                        // so that message carries no local file from then on.
                                        vo.localImageFile = null
                                        return false
                                    }

                                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
                                        return false
                                    }
                                })
                                .into(chatmsg_img)
                        // Tap forwards the position and message captured in this bind.
                        chatmsg_img.setOnClickListener { listener.onImageClick(position, vo) }
                    } else if (viewtype == 3) {
                        // Other-side text binds like own text, minus retry and read state.
                        val chatmsg_msg = vh.findView("chatmsg_msg") as TextView
                        val chatmsg_balloon = vh.findView("chatmsg_balloon") as ChatmsgBalloonLinearLayout
                        chatmsg_msg.text = vo.msg
                        chatmsg_balloon.setOnLongClickListener {
                            listener.onMessageLongClick(vo)
                            return@setOnLongClickListener false
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any binding error, including failed casts or number parsing, ends here.
            e.printStackTrace()
            // A plain empty View is returned so the list keeps drawing; it carries no tag and is
            // never reused for a message row.
            view = View(activity)
        }

        // Non-null here: either a row was set in the try block or the catch replaced it.
        return view!!
    }

    override fun getCount(): Int {
        // Row count follows the backing list directly.
        return messages.size
    }

    override fun getItem(position: Int): Any {
        // Returns the message itself, unchanged.
        return messages[position]
    }

    override fun getItemId(position: Int): Long {
        // Every row reports the same id, 0.
        return 0
    }

    override fun getViewTypeCount(): Int {
        // Covers types 0 to 4; getItemViewType must never return a value at or above this.
        return 5
    }

    /**
     * Info messages take precedence; everything else splits on msg_type being exactly "image",
     * then on isoneself().
     */
    override fun getItemViewType(position: Int): Int {
        val vo = messages[position]
        return if (vo.isInfomsg) {
            VIEW_TYPE_INFO
        } else if (!StringUtils.equals(vo.msg_type, "image")) {
            // Any non-image msg_type, including null, is treated as text.
            if (vo.isoneself()) 1 else 3
        } else {
            // Image messages use type 2 for isoneself() and 4 otherwise.
            if (vo.isoneself()) 2 else 4
        }
    }

    override fun isEnabled(position: Int): Boolean {
        // No row is selectable as a whole; actions come only from the click handlers set on child
        // views.
        return false
    }

    /**
     * Callbacks for row actions; positions passed are those captured when the row was last bound.
     */
    interface ChatMessageListAdapterListener {
        /**
         * Fired from the retry indicator of an own message whose send failed.
         */
        fun onResendClick(position: Int, vo: ChatMessageVO)
        /**
         * Fired from an other-side avatar, only when estimation has a shop.
         */
        fun onShopClick(vo: ChatMessageVO)
        /**
         * Fired from the remove indicator of an uploading own image that has no local file or
         * failed to load.
         */
        fun onRemoveClick(position: Int, vo: ChatMessageVO)
        /**
         * Fired from image taps, except on uploading own images whose load is marked failed.
         */
        fun onImageClick(position: Int, vo: ChatMessageVO)
        /**
         * Fired on long press of any text balloon, own or other-side.
         */
        fun onMessageLongClick(vo: ChatMessageVO)
    }
}
