/*
 * Shows the signed-in user's notifications as a paged list inside a closable fragment.
 * createContentView keeps the inflater, and onViewCreated hands it to a NotificationListAdapter
 * and wires up closing, paging and item taps. Each onResume empties the adapter and calls
 * requestNotificationList for page 1. Each call sends one asynchronous API request and turns the
 * loading footer on. Its listener appends the returned notifications, stops the footer, and
 * updates the page, loading and lastPageReached fields. An empty page or a 404 shows the
 * no-content layout when it is page 1, and otherwise marks the end of the list.
 */
package kr.co.valratec.activity.home.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import java.net.HttpURLConnection

import kr.co.valratec.R
import kr.co.valratec.controller.UserController
import kr.co.valratec.activity.ValratecBaseFragment
import kr.co.valratec.valratec_utils.utils.ValratecLog
import kr.co.valratec.valratec_utils.utils.ConvertUtil
import kr.co.valratec.databinding.FragmentNotificationCenterBinding
import kr.co.valratec.model.vo.impl.NotificationVO
import app.dispatch2.CallbackAdapter
import kr.co.valratec.net.ValratecAPIClient
import kr.co.valratec.net.ValratecAPIClientCore
import kr.co.valratec.net.ValratecAPIError
import kr.co.valratec.net.ValratecAPIPathParams
import kr.co.valratec.net.ValratecAPIs

import app.text.StringBuilders

class NotificationCenterFragment : ValratecBaseFragment() {

    /**
     * NotificationItemClickListener acts on a tap only when this fragment's delegate implements
     * this interface.
     */
    interface NotificationCenterFragmentDelegate : ValratecBaseFragment.ValratecBaseFragmentDelegate {
        fun onSelectNotification(fragment: NotificationCenterFragment, notification: NotificationVO)
    }

    lateinit var binding: FragmentNotificationCenterBinding
    /**
     * Set in createContentView and force-unwrapped in onViewCreated, so the content view must be
     * created before onViewCreated runs.
     */
    private var layoutInflater: LayoutInflater? = null
    var adapter: NotificationListAdapter? = null
    /**
     * Page number of the last successful response. It is set even when that page came back empty.
     */
    @JvmField var page: Int = 0
    /**
     * True from the start of a request until its listener runs, on success or on error.
     */
    @JvmField var loading: Boolean = false
    /**
     * Set once a page after the first comes back empty or with a 404. onResume clears it again.
     */
    @JvmField var lastPageReached: Boolean = false

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        this.layoutInflater = inflater
        // The view is not attached here. It is returned to the base fragment, and the binding is
        // taken from it.
        val inflated = inflater.inflate(R.layout.fragment_notification_center, container, false)
        val _binding = FragmentNotificationCenterBinding.bind(inflated)
        binding = _binding
        return inflated
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.noticenterBtnClose.setOnClickListener { finishFragment() }
        // Loads the next page when the list is scrolled near its end
        // The list view asks this fragment (the adapter's target) for the next page.
        binding.noticenterListview.fragmentHolder = CallbackAdapter(this, 0)
        binding.noticenterListview.loadThreshold = 3
        // Rows are inflated with the fragment's own inflater, kept from createContentView.
        adapter = NotificationListAdapter(requireContext(), layoutInflater!!)
        binding.noticenterListview.adapter = adapter
        binding.noticenterListview.setOnItemClickListener(NotificationItemClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        // Clearing here makes every resume reload from page 1 instead of appending the same pages
        // again.
        adapter!!.items.clear()
        adapter!!.notifyDataSetChanged()

        loading = true
        lastPageReached = false

        binding.noticenterListview.run {
            footerView?.let {
                it.visibility = View.VISIBLE
                it.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        R.anim.rotate_reverse_clockwise
                    )
                )
            }
        }
        requestNotificationList(1)
    }

    /**
     * Returns at once, and the result arrives in the listener below. `delegate` lets that listener
     * reach this fragment's binding and fields.
     */
    fun requestNotificationList(page: Int) {
        val delegate = this
        loading = true

        binding.noticenterListview.run {
            footerView?.let {
                it.visibility = View.VISIBLE
                it.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        R.anim.rotate_reverse_clockwise
                    )
                )
            }
        }

        val pathParams = object : ValratecAPIPathParams() {
        }
        // The user key is the owner, and the page goes out as text, for example page 2 becomes
        // "2".
        pathParams["ownerid"] = UserController.getUserKey()
        pathParams["page"] = page.toString()

        val listener = object : ValratecAPIClientCore.APIClientListener<Array<NotificationVO>> {
            override fun onSuccess(response: Array<NotificationVO>) {
                delegate.binding.noticenterListview.run {
                    footerView?.let {
                        it.clearAnimation()
                        it.visibility = View.GONE
                    }
                }

                delegate.loading = false
                delegate.page = page
                // An empty first page shows the no-content layout and returns before the adapter
                // is touched. An empty later page ends paging, removes the footer, and then falls
                // through with nothing to add.
                if (response.isEmpty()) {
                    if (page == 1) {
                        showEmptyLayout(delegate)
                        return
                    }

                    delegate.lastPageReached = true

                    delegate.binding.noticenterListview.run {
                        footerView?.let {
                            removeFooterView(it)
                        }
                    }
                }
                // Pages are appended in the order their responses arrive.
                delegate.adapter!!.run {
                    items!!.addAll(response.toList())
                    notifyDataSetChanged()
                }

                // Reached by every success except an empty first page, so the list replaces the
                // no-content layout once data exists.
                if (delegate.binding.noticenterLayoutNocontent.visibility != View.GONE) {
                    delegate.binding.noticenterLayoutNocontent.visibility = View.GONE
                    delegate.binding.noticenterListview.visibility = View.VISIBLE
                }
            }

            override fun onError(apiError: ValratecAPIError) {
                delegate.binding.noticenterListview.run {
                    footerView?.let {
                        it.clearAnimation()
                        it.visibility = View.GONE
                    }
                }

                // Cleared on every error, so a failed page does not keep the loading flag set.
                delegate.loading = false
                ValratecLog.logDebug("ERROR: getNotificationList failed: $apiError")
                // A 404 is handled like an empty page. Other errors change only the footer and the
                // loading flag, and lastPageReached stays false.
                if (apiError.errorCode == HttpURLConnection.HTTP_NOT_FOUND) {
                    if (page == 1) {
                        showEmptyLayout(delegate)
                        return
                    }

                    delegate.lastPageReached = true
                    delegate.binding.noticenterListview.run {
                        footerView?.let {
                            removeFooterView(it)
                        }
                    }
                    return
                }
            }
        }
        // GET with no request body, and the response is parsed into an array of NotificationVO.
        ValratecAPIClient.instance.core.requestApi(
            ValratecAPIs.API.GET_NotificationList,
            pathParams,
            null,
            Array<NotificationVO>::class.java,
            listener
        )

    }

    /**
     * Items are kept in load order. The fragment adds to `items` directly and then calls
     * notifyDataSetChanged.
     */
    class NotificationListAdapter(private val context: Context, val layoutInflater: LayoutInflater
    ) : BaseAdapter() {
        val items: ArrayList<NotificationVO>

        init {
            items = ArrayList<NotificationVO>()
        }

        inner class ViewHolder {
            var message: TextView? = null
            var registeredAt: TextView? = null
            var icon: ImageView? = null
        }

        override fun getCount(): Int {
            return items.size
        }

        override fun getItem(position: Int): Any {
            return items[position]!!
        }

        /**
         * Every row reports id 0, so the click listener looks rows up by position.
         */
        override fun getItemId(position: Int): Long {
            return 0
        }

        /**
         * Rows are reused: a new row stores its ViewHolder in its tag, and a recycled row reads
         * the holder back from there.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView: View? = convertView
            var holder: ViewHolder? = null
            try {
                if (convertView == null) {
                    convertView = layoutInflater.inflate(R.layout.item_notification, null)

                    holder = ViewHolder()
                    holder.message = convertView.findViewById(R.id.notification_msg)
                    holder.registeredAt = convertView.findViewById(R.id.notification_regdttm)
                    holder.icon = convertView.findViewById(R.id.notification_image)

                    convertView.tag = holder
                } else {
                    holder = convertView.tag as ViewHolder
                }

                val vo = items[position]
                // A null notimsg, or a null msg, shows an empty message.
                holder.message!!.text = vo.notimsg?.msg ?: ""
                // A null `regdttm` leaves the date empty. Month and day have no leading
                // zeros and the hour is 24-hour.
                holder.registeredAt!!.text = vo.regdttm?.let { ConvertUtil.formatDateTime(it, "yyyy. M. d HH:mm") } ?: ""
                // With an icon, Glide loads it center-cropped over a grey placeholder and
                // cross-fades it in. Without one, the default icon is set so a recycled row does
                // not keep the previous row's image.
                if (vo.notimsg != null && vo.notimsg!!.icon != null) {
                    Glide.with(context)
                        .load(vo.notimsg!!.icon)
                        .transform(CenterCrop())
                        .placeholder(R.drawable.ico_valratec_round_49_grey)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(holder.icon!!)
                } else {
                    holder.icon?.setImageResource(R.drawable.ico_valratec_round_49)
                }

                // Only "N" gets the unread background. Any other value, null included, gets white.
                // Both branches set a colour because rows are recycled.
                if (vo.readyn == "N") {
                    convertView!!.context?.let {
                        convertView!!.setBackgroundColor(it.getColor(R.color.notification_unread_bg))
                    }
                } else {
                    convertView!!.context?.let {
                        convertView!!.setBackgroundColor(it.getColor(R.color.white))
                    }
                }
            } catch (e: Exception) {
                // Any failure while binding is logged, and the row is still returned.
                StringBuilders.logError(e, e)
            }
            return convertView!!
        }
    }

    companion object {
        /**
         * Swaps the list for the no-content layout. Both are changed only if that layout is not
         * already visible.
         */
        fun showEmptyLayout(fragment: NotificationCenterFragment) {
            if (fragment.binding.noticenterLayoutNocontent.visibility != View.VISIBLE) {
                fragment.binding.noticenterLayoutNocontent.visibility = View.VISIBLE
                fragment.binding.noticenterListview.visibility = View.GONE
            }
        }
    }
}
