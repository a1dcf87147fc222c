/*
 * Builds the rows of a request-history list: a header row that shows the user's car or a card
 * inviting them to start a service, followed by one card per request. Two public fields drive
 * everything. myCar decides what the header shows, and usageResponse supplies two request lists,
 * hasUserCar first and noUserCar after it. getUiType combines them into one of four layouts, and
 * getItemCount and getItemViewType recompute it on every call, while onBindViewHolder maps
 * positions straight onto the lists. The adapter never notifies RecyclerView itself, so whoever
 * changes the fields must do it afterwards.
 */
package kr.co.valratec.activity.home.myrequests

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kr.co.valratec.ValratecApplication
import kr.co.valratec.R
import kr.co.valratec.valratec_utils.utils.ConvertUtil
import kr.co.valratec.valratec_utils.utils.setOnSingleClickListener
import kr.co.valratec.databinding.ItemMyrequestsEmptyBinding
import kr.co.valratec.databinding.ItemMyrequestsItemBinding
import kr.co.valratec.databinding.ItemMyrequestsMycarBinding
import kr.co.valratec.databinding.ItemMyrequestsRequestsEmptyBinding
import kr.co.valratec.model.vo.impl.AppSectionUsageResponseV2VO
import kr.co.valratec.model.vo.impl.NewMyCarVO
import kr.co.valratec.model.vo.myrequests.MyRequestViewVO
import kr.co.valratec.model.vo.myrequests.item.MyRequestViewItemCarInspectVO
import kr.co.valratec.model.vo.myrequests.item.MyRequestViewItemConnectVO
import kr.co.valratec.model.vo.myrequests.item.MyRequestViewItemRepairVO
import kr.co.valratec.model.vo.myrequests.item.MyRequestViewItemTechshopVO
import kr.co.valratec.model.vo.myrequests.item.MyRequestViewItemTireVO
import kr.co.valratec.model.vo.myrequests.item.MyRequestViewItemWashVO

/**
 * requestManager is the Glide loader used for both the car photo and the repair thumbnails. It is
 * supplied by the caller rather than created here, so image loads follow that request manager's
 * lifecycle.
 */
class MyRequestsRecyclerViewAdapter(
    val requestManager: RequestManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The four layouts of the list, chosen by getUiType from whether a car is set and whether any
     * request exists.
     */
    enum class UIType {
        Empty, MyCarOnly, MyRequestsOnly, Both
    }

    /**
     * Receives every tap. While it is null, taps are ignored, because each handler calls it
     * through a safe call.
     */
    var listener: IMyRequestsRecyclerViewListener? = null
    /**
     * The car shown in the header row; null makes position 0 the empty start-service card instead.
     */
    var myCar: NewMyCarVO? = null
    /**
     * Source of the request cards. Its hasUserCar list fills positions from 1 upward and its
     * noUserCar list follows it; a null response counts the same as two empty lists.
     */
    var usageResponse: AppSectionUsageResponseV2VO.AppSectionUsageResponseVO? = null

    /**
     * Callbacks for the rows. Most pass the bound MyRequestViewVO so the host can tell which
     * request was tapped; onStartServiceClick has no argument because it comes from the empty
     * cards.
     */
    interface IMyRequestsRecyclerViewListener {
        fun onStartServiceClick()
        fun onCardClick(myRequest: MyRequestViewVO)
        fun onBodyClick(myRequest: MyRequestViewVO)
        fun onReviewClick(myRequest: MyRequestViewVO)
        fun onShopReviewClick(myRequest: MyRequestViewVO)
        fun onShowReviewClick(myRequest: MyRequestViewVO)
    }

    /**
     * Decides the layout from two questions: is myCar set, and does usageResponse hold at least
     * one request in either list. A null list or a null response counts as empty. So usageResponse
     * = null with a car gives MyCarOnly, and no car with hasUserCar empty and noUserCar of size 1
     * gives MyRequestsOnly.
     */
    fun getUiType(): UIType {
        return if (myCar == null) {

            // isEmpty() is compared with true because on a null list the safe call yields null,
            // not true; the explicit null checks before each test cover that case.
            if((null==usageResponse?.hasUserCar || usageResponse?.hasUserCar?.isEmpty() == true) &&
                ((null==usageResponse?.noUserCar) || usageResponse?.noUserCar?.isEmpty() == true)) {

                return UIType.Empty
            }

            return UIType.MyRequestsOnly

        } else {

            // Same emptiness test as the branch above; with a car set it only chooses between
            // showing the car alone and showing it above the requests.
            if((null==usageResponse?.hasUserCar || usageResponse?.hasUserCar?.isEmpty() == true) &&
                ((null==usageResponse?.noUserCar) || usageResponse?.noUserCar?.isEmpty() == true)) {

                return UIType.MyCarOnly
            }

            return UIType.Both
        }
    }

    /**
     * Position 0 is the header slot in every layout, and the rest depends on the layout. For
     * example, in Both with three requests, position 0 is the car and positions 1 to 3 are request
     * items.
     */
    override fun getItemViewType(position: Int): Int {
        return when (this.getUiType()) {
            // Empty has a single row, so that row is the start-service card.
            UIType.Empty -> TYPE_MYREQUESTS_MYCAR_EMPTY

            // The car row sits above a card saying there are no requests, which gives the two rows
            // that getItemCount reports for this layout.
            UIType.MyCarOnly -> when (position) {
                0 -> TYPE_MYREQUESTS_MYCAR
                1 -> TYPE_MYREQUESTS_REQUESTS_EMPTY
                else -> TYPE_MYREQUESTS_MYCAR_EMPTY
            }

            // Without a car, the header slot shows the start-service card and every later position
            // is a request item; getItemCount adds one row for this slot.
            UIType.MyRequestsOnly -> when (position) {
                0 -> TYPE_MYREQUESTS_MYCAR_EMPTY
                else -> if (position < 1) TYPE_MYREQUESTS_MYCAR_EMPTY else TYPE_MYREQUESTS_ITEM
            }

            // Same as MyRequestsOnly, except that the header shows the car.
            UIType.Both -> when (position) {
                0 -> TYPE_MYREQUESTS_MYCAR
                else -> if (position < 1) TYPE_MYREQUESTS_MYCAR_EMPTY else TYPE_MYREQUESTS_ITEM
            }

        }
    }

    /**
     * Maps each view type constant to its holder and layout binding. Three layouts are inflated
     * with attachToParent false, as RecyclerView requires, because it attaches the row itself. An
     * unknown type falls back to the start-service card, so the method always returns a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_MYREQUESTS_MYCAR_EMPTY -> MyRequestsMyCarEmptyViewHolder(
                ItemMyrequestsEmptyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
            )

            TYPE_MYREQUESTS_MYCAR -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_myrequests_mycar, parent, false)
                MyRequestsMyCarViewHolder(ItemMyrequestsMycarBinding.bind(view))
            }

            TYPE_MYREQUESTS_REQUESTS_EMPTY -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_myrequests_requests_empty, parent, false)
                MyRequestsRequestsEmptyViewHolder(ItemMyrequestsRequestsEmptyBinding.bind(view))
            }

            TYPE_MYREQUESTS_ITEM -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_myrequests_item, parent, false)
                MyRequestsItemViewHolder(ItemMyrequestsItemBinding.bind(view))
            }

            else -> MyRequestsMyCarEmptyViewHolder(
                ItemMyrequestsEmptyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
            )
        }
    }

    /**
     * Must agree with getItemViewType and with the position arithmetic in onBindViewHolder.
     * Example: a car is set, hasUserCar holds two requests and noUserCar three, giving Both and 1
     * + 2 + 3 = 6 rows. For MyRequestsOnly or Both, usageResponse cannot be null, because
     * getUiType would have returned Empty or MyCarOnly; the elvis defaults only cover a single
     * null list.
     */
    override fun getItemCount(): Int {
        return when (this.getUiType()) {
            UIType.Empty -> 1
            UIType.MyCarOnly -> 2
            UIType.MyRequestsOnly,
            UIType.Both -> (1 + (usageResponse?.hasUserCar?.size ?: 0) + (usageResponse?.noUserCar?.size ?: 0))
        }
    }

    /**
     * SetTextI18n is suppressed because several labels are built with string templates, such as
     * the car name and the reservation number.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder class rather than on the view type, so each kind of holder is
        // bound by its own branch. Holders are reused for different positions, which is why the
        // item branch sets the visibility, text and click handler of nearly every view on each
        // bind instead of relying on the layout's defaults.
        when(holder) {

            is MyRequestsMyCarEmptyViewHolder -> {
                // Both empty cards route their button to the same callback, so the host cannot
                // tell from the call which card was tapped.
                holder.binding.startServiceButton.setOnSingleClickListener {
                    this.listener?.onStartServiceClick()
                }
            }

            is MyRequestsMyCarViewHolder -> {
                // The photo is only requested when a URL exists; otherwise the image view keeps
                // what it already shows.
                if(null != myCar?.imageUrl) {
                    requestManager.load(myCar?.imageUrl!!).into(holder.binding.carImageView)
                }
                // Brand and model are joined by a space; a null part is printed by the string
                // template as the text null.
                holder.binding.nameView.setText(
                    "${myCar?.brandName} ${myCar?.modelName}"
                )
            }

            is MyRequestsRequestsEmptyViewHolder -> {
                holder.binding.startServiceButton.setOnSingleClickListener {
                    this.listener?.onStartServiceClick()
                }
            }

            is MyRequestsItemViewHolder -> {

                // Stays null for position 0 and when usageResponse is null. In that case the label
                // check below hides the label, and the card content is not touched.
                var myRequest: MyRequestViewVO? = null

                if(position > 0 && null!=usageResponse) {
                    val hasUserCarSize = usageResponse?.hasUserCar?.size ?: 0

                    // Positions start after the header row, so the index into the combined request
                    // list is one less. Example with hasUserCar of size 2 and noUserCar of size 3:
                    // position 2 gives index 1 and hasUserCar[1], while position 4 gives index 3,
                    // which is not below 2, so noUserCar[3 - 2] = noUserCar[1].
                    val index = position - 1
                    if(index < hasUserCarSize) {
                        myRequest = usageResponse?.hasUserCar?.get(index)
                    } else {
                        myRequest = usageResponse?.noUserCar?.get(index - hasUserCarSize)
                    }

                }

                // 차량 미지정 요청 목록의 첫 항목에만 이전 라벨 표시
                var noUserCar = usageResponse?.noUserCar
                // The comparison uses equals on the request objects, so the label appears on
                // whichever row holds a request equal to noUserCar[0]; in the example above that
                // is position 3. Visibility is set in both directions because a recycled holder
                // may still show the label from an earlier row.
                if(!noUserCar.isNullOrEmpty() && (myRequest == noUserCar?.get(0))) {
                    holder.binding.itemmyrequestsitemLabelPrevious.setVisibility(View.VISIBLE)
                } else {
                    holder.binding.itemmyrequestsitemLabelPrevious.setVisibility(View.GONE)
                }

                // The card and the badge are made visible again here because, on a reused holder,
                // the unknown-service branch below may have hidden the card and decorateConnect
                // may have hidden the badge.
                if(   null!=myRequest
                        ) {
                    holder.binding.itemmyrequestsitemLayoutCard.setVisibility(View.VISIBLE)
                    holder.binding.itemmyrequestsitemStatusBadge.setVisibility(View.VISIBLE)

                    // The service string selects a branch, and each branch casts getItem() to the
                    // matching item class. A service value paired with a different item type would
                    // fail the cast with a ClassCastException.
                    if("techshop" == myRequest.service) {
                        val techshopVo = myRequest.getItem() as MyRequestViewItemTechshopVO

                        // Converted once and reused by both the badge text and the highlight test
                        // below.
                        val statuscode = techshopVo.statuscode.toInt()

                        // order_type "2" selects the tire-exchange title; any other value,
                        // including null or blank, is treated as an engine-oil change. The badge
                        // then walks ascending thresholds: below 200 reservation complete, below
                        // 300 in service, below 400 work complete, below 450 review complete, and
                        // cancel complete from 450 up. Example: 320 shows work complete.
                        if(!techshopVo?.order_type.isNullOrBlank() && techshopVo?.order_type == "2") {
                            holder.binding.itemmyrequestsitemTitle.setText("타이어 교환")
                            if(statuscode < 200) {
                                holder.binding.itemmyrequestsitemStatusBadge.setText("예약완료")
                            } else if(statuscode < 300) {
                                holder.binding.itemmyrequestsitemStatusBadge.setText("서비스중")
                            } else if(statuscode < 400) {
                                holder.binding.itemmyrequestsitemStatusBadge.setText("시공완료")
                            } else if(statuscode < 450) {
                                holder.binding.itemmyrequestsitemStatusBadge.setText("평가완료")
                            } else {
                                holder.binding.itemmyrequestsitemStatusBadge.setText("취소완료")
                            }

                            // Only code 400 exactly gets the highlighted background and white
                            // text. Every other code resets the plain background and gray700,
                            // which matters because the holder may still carry the highlight from
                            // another row. When the application context is null, the text colour
                            // is left as it was.
                            if(400 == statuscode) {
                                holder.binding.itemmyrequestsitemStatusBadge.setBackgroundResource(
                                    R.drawable.shape_item_myrequests_item_status_badge_highlight_bg
                                )
                                if(null!=ValratecApplication.appContext) {
                                    holder.binding.itemmyrequestsitemStatusBadge.setTextColor(
                                        ContextCompat.getColor(ValratecApplication.appContext!!, R.color.white))
                                }
                            } else {
                                holder.binding.itemmyrequestsitemStatusBadge.setBackgroundResource(
                                    R.drawable.shape_item_myrequests_item_status_badge_bg
                                )
                                if(null!=ValratecApplication.appContext) {
                                    holder.binding.itemmyrequestsitemStatusBadge.setTextColor(
                                        ContextCompat.getColor(ValratecApplication.appContext!!, R.color.gray700))
                                }
                            }

                        } else {
                            // This ladder ends work complete at 410 instead of 400, so a code of
                            // 405 shows work complete here but review complete in the
                            // tire-exchange branch.
                            holder.binding.itemmyrequestsitemTitle.setText("엔진오일 교환")
                            if(statuscode < 200) {
                                holder.binding.itemmyrequestsitemStatusBadge.setText("예약완료")
                            } else {
                                if(statuscode < 300) {
                                    holder.binding.itemmyrequestsitemStatusBadge.setText("서비스중")
                                } else if(statuscode < 410) {
                                    holder.binding.itemmyrequestsitemStatusBadge.setText("시공완료")
                                } else if(statuscode < 450) {
                                    holder.binding.itemmyrequestsitemStatusBadge.setText("평가완료")
                                } else {
                                    holder.binding.itemmyrequestsitemStatusBadge.setText("취소완료")
                                }
                            }

                            // The highlight is on exactly 410, matching this branch's shifted
                            // threshold; 400 is not highlighted here.
                            if(410 == statuscode) {
                                holder.binding.itemmyrequestsitemStatusBadge.setBackgroundResource(
                                    R.drawable.shape_item_myrequests_item_status_badge_highlight_bg
                                )
                                if(null!=ValratecApplication.appContext) {
                                    holder.binding.itemmyrequestsitemStatusBadge.setTextColor(
                                        ContextCompat.getColor(ValratecApplication.appContext!!, R.color.white))
                                }
                            } else {
                                holder.binding.itemmyrequestsitemStatusBadge.setBackgroundResource(
                                    R.drawable.shape_item_myrequests_item_status_badge_bg
                                )
                                if(null!=ValratecApplication.appContext) {
                                    holder.binding.itemmyrequestsitemStatusBadge.setTextColor(
                                        ContextCompat.getColor(ValratecApplication.appContext!!, R.color.gray700))
                                }
                            }
                        }

                        // The header shows only the date of dttm, while the second detail row
                        // below shows date and time; ConvertUtil formats both from the same value.
                        holder.binding.itemmyrequestsitemDttm.setText(ConvertUtil.formatDate(techshopVo.dttm))
                        holder.binding.itemmyrequestsitemId.setText("예약번호 ${techshopVo.oid}")

                        holder.binding.itemmyrequestsitemArrowRight.setVisibility(View.VISIBLE)
                        // The card reports the bound request through onCardClick, and the right
                        // arrow is shown for this service.
                        holder.binding.itemmyrequestsitemLayoutCard.setOnSingleClickListener {
                            this.listener?.onCardClick(myRequest)
                        }

                        // No image and no body button for this service. Both are hidden explicitly
                        // because another service may have shown them on this holder.
                        holder.binding.itemmyrequestsitemImage.setVisibility(View.GONE)

                        holder.binding.itemmyrequestsitemBtnBody.setVisibility(View.GONE)

                        holder.binding.itemmyrequestsitemLayoutDetail.setVisibility(View.VISIBLE)

                        holder.binding.itemmyrequestsitemLayoutDetailInfo1.setVisibility(View.VISIBLE)
                        holder.binding.itemmyrequestsitemLayoutDetailInfo2.setVisibility(View.VISIBLE)

                        // The first detail row holds the product name with the package description
                        // as a second line; the second row holds the shop with the booking time.
                        holder.binding.itemmyrequestsitemInfo1Name.setText("예약상품")
                        holder.binding.itemmyrequestsitemInfo1Value1.setText(techshopVo.productName)
                        holder.binding.itemmyrequestsitemInfo1Value2.setVisibility(View.VISIBLE)
                        holder.binding.itemmyrequestsitemInfo1Value2.setText(techshopVo.packageDesc)

                        holder.binding.itemmyrequestsitemInfo2Name.setText("예약업체")
                        holder.binding.itemmyrequestsitemInfo2Value1.setText(techshopVo.shopname)
                        holder.binding.itemmyrequestsitemInfo2Value2.setVisibility(View.VISIBLE)
                        val bookdttm = ConvertUtil.formatDateTime(techshopVo.dttm)
                        holder.binding.itemmyrequestsitemInfo2Value2.setText(bookdttm)

                        //리뷰 및 이용후기가 사용 여부
                        if("N"==techshopVo.showReviewButtonYn) {
                            // Only the exact value "N" hides the review area; null or any other
                            // value shows it. The bottom margin and the review area are toggled
                            // oppositely, so exactly one of them is visible for this service.
                            holder.binding.itemmyrequestsitemBottomMargin.setVisibility(View.VISIBLE)

                            holder.binding.itemmyrequestsitemBtnTechshopReviewBody.setVisibility(View.GONE)

                        } else {
                            holder.binding.itemmyrequestsitemBottomMargin.setVisibility(View.GONE)

                            holder.binding.itemmyrequestsitemBtnTechshopReviewBody.setVisibility(View.VISIBLE)

                            //서비스 리뷰를 작성하셨는지 여부
                            val shopReviewedYn = techshopVo.shopReviewedYn ?: "N"
                            // A null shopReviewedYn counts as not reviewed.
                            if("Y"==shopReviewedYn) {

                                holder.binding.itemmyrequestsitemBtnShopReviewBadge.setVisibility(View.GONE)
                                if(null!=ValratecApplication.appContext) {
                                    holder.binding.itemmyrequestsitemBtnShopReviewText.setTextColor(
                                        ContextCompat.getColor(ValratecApplication.appContext!!, R.color.gray400))
                                }
                                // Once the shop is reviewed, the button is greyed and its click
                                // handler is replaced with an empty one. A tap then does nothing,
                                // and no callback from an earlier bind of this holder survives.
                                holder.binding.itemmyrequestsitemBtnShopReviewBody.setOnSingleClickListener {
                                }

                            } else {
                                // Not yet reviewed: the badge and the dark text are restored, and
                                // a tap asks the host to write a shop review.
                                holder.binding.itemmyrequestsitemBtnShopReviewBadge.setVisibility(View.VISIBLE)
                                if(null!=ValratecApplication.appContext) {
                                    holder.binding.itemmyrequestsitemBtnShopReviewText.setTextColor(
                                        ContextCompat.getColor(ValratecApplication.appContext!!, R.color.gray900))
                                }
                                holder.binding.itemmyrequestsitemBtnShopReviewBody.setOnSingleClickListener {
                                    this.listener?.onShopReviewClick(myRequest)
                                }

                            }

                            //상품 리뷰 작성 가능 여부. 없을 경우 리뷰버튼 없음
                            val activeSvcTypeReviewYn = techshopVo.activeSvcTypeReviewYn ?: ""
                            if(activeSvcTypeReviewYn.isNullOrBlank()) {
                                holder.binding.itemmyrequestsitemBtnProductReviewBody.setVisibility(View.GONE)
                            } else {
                                //서비스별 리뷰를 작성하셨는지 여부
                                val svcTypeReviewedYn = techshopVo.svcTypeReviewedYn ?: ""
                                //상품 리뷰 버튼 노출여부
                                val showSvcTypeReviewYn = techshopVo.activeSvcTypeReviewYn ?: "N"
                                // The product button needs two conditions: svcTypeReviewedYn must
                                // be present at all, and activeSvcTypeReviewYn must be exactly
                                // "Y". For example, "Y" with svcTypeReviewedYn null becomes "" and
                                // hides the button, while "Y" with "N" shows it as active.
                                if(!svcTypeReviewedYn.isNullOrBlank() && "Y"==showSvcTypeReviewYn) {
                                    holder.binding.itemmyrequestsitemBtnProductReviewBody.setVisibility(View.VISIBLE)
                                    if("Y"==techshopVo.svcTypeReviewedYn) {
                                        holder.binding.itemmyrequestsitemBtnProductReviewBadge.setVisibility(View.GONE)
                                        if(null!=ValratecApplication.appContext) {
                                            holder.binding.itemmyrequestsitemBtnProductReviewText.setTextColor(
                                                ContextCompat.getColor(ValratecApplication.appContext!!, R.color.gray400))
                                        }
                                        // Same pattern as the shop review button: reviewed means
                                        // greyed text, no badge and an empty click handler;
                                        // otherwise the tap goes to onReviewClick.
                                        holder.binding.itemmyrequestsitemBtnProductReviewBody.setOnSingleClickListener {
                                        }
                                    } else {
                                        holder.binding.itemmyrequestsitemBtnProductReviewBadge.setVisibility(View.VISIBLE)
                                        if(null!=ValratecApplication.appContext) {
                                            holder.binding.itemmyrequestsitemBtnProductReviewText.setTextColor(
                                                ContextCompat.getColor(ValratecApplication.appContext!!, R.color.gray900))
                                        }
                                        holder.binding.itemmyrequestsitemBtnProductReviewBody.setOnSingleClickListener {
                                            this.listener?.onReviewClick(myRequest)
                                        }
                                    }
                                } else {
                                    holder.binding.itemmyrequestsitemBtnProductReviewBody.setVisibility(View.GONE)
                                }
                            }
                        }

                        // The generic write-review and show-review buttons belong to other
                        // services and are always hidden for this one.
                        holder.binding.itemmyrequestsitemBtnWriteReview.setVisibility(View.GONE)
                        holder.binding.itemmyrequestsitemBtnShowReview.setVisibility(View.GONE)

                    } else if("wash" == myRequest.service) {
                        // Wash requests share the item layout but use their own status ladder and
                        // a photo button.
                        val washVo = myRequest.getItem() as MyRequestViewItemWashVO

                        val statuscode = washVo.statuscode.toInt()

                        holder.binding.itemmyrequestsitemTitle.setText("세차")
                        // Below 400 the ladder matches the tire-exchange one. From 450 up the
                        // badge reads refund complete, and 400 to 449 falls to review complete in
                        // the final else. Example: 420 shows review complete, 460 refund complete.
                        if(statuscode < 200) {
                            holder.binding.itemmyrequestsitemStatusBadge.setText("예약완료")
                        } else if(statuscode < 300) {
                            holder.binding.itemmyrequestsitemStatusBadge.setText("서비스중")
                        } else if(statuscode < 400) {
                            holder.binding.itemmyrequestsitemStatusBadge.setText("시공완료")
                        } else if(statuscode >= 450) {
                            holder.binding.itemmyrequestsitemStatusBadge.setText("환불완료")
                        } else {
                            holder.binding.itemmyrequestsitemStatusBadge.setText("평가완료")
                        }
                        holder.binding.itemmyrequestsitemDttm.setText(ConvertUtil.formatDate(washVo.dttm))
                        holder.binding.itemmyrequestsitemId.setText("예약번호 ${washVo.oid}")

                        holder.binding.itemmyrequestsitemArrowRight.setVisibility(View.VISIBLE)
                        holder.binding.itemmyrequestsitemLayoutCard.setOnSingleClickListener {
                            this.listener?.onCardClick(myRequest)
                        }

                        holder.binding.itemmyrequestsitemImage.setVisibility(View.GONE)

                        // The body button is hidden first and shown only when a photo flag is "Y",
                        // so a recycled holder does not keep a button from an earlier row.
                        holder.binding.itemmyrequestsitemBtnBody.setVisibility(View.GONE)
                        if((("Y"==washVo.showPhotoAfterYn || "Y"==washVo.showPhotoNowYn))) {
                            holder.binding.itemmyrequestsitemBtnBody.setVisibility(View.VISIBLE)
                            if(null!= ValratecApplication.appContext) {
                                holder.binding.itemmyrequestsitemBtnBodyText.setTextColor(ValratecApplication.appContext!!.resources.getColor(R.color.valratec_blue, ValratecApplication.appContext!!.theme))
                            }
                            // When both flags are "Y", showPhotoNowYn wins and the live-view text
                            // is used.
                            if("Y"==washVo.showPhotoNowYn) {
                                holder.binding.itemmyrequestsitemBtnBodyText.setText("실시간으로 내 차를 확인하세요")
                            } else {
                                holder.binding.itemmyrequestsitemBtnBodyText.setText("내 차를 확인하세요")
                            }
                            // Wash rows never show the unread dot, so it is cleared even when the
                            // button is visible.
                            holder.binding.itemmyrequestsitemBtnBodyUnreadIndicator.setVisibility(View.GONE)
                            holder.binding.itemmyrequestsitemBtnBody.setOnSingleClickListener {
                                this.listener?.onBodyClick(myRequest)
                            }
                        }

                        holder.binding.itemmyrequestsitemLayoutDetail.setVisibility(View.VISIBLE)

                        holder.binding.itemmyrequestsitemLayoutDetailInfo1.setVisibility(View.VISIBLE)
                        holder.binding.itemmyrequestsitemLayoutDetailInfo2.setVisibility(View.VISIBLE)

                        holder.binding.itemmyrequestsitemInfo1Name.setText("예약상품")
                        holder.binding.itemmyrequestsitemInfo1Value1.setText(washVo.productName)
                        // The product row has only one line here, unlike techshop, which also
                        // shows the package description.
                        holder.binding.itemmyrequestsitemInfo1Value2.setVisibility(View.GONE)

                        holder.binding.itemmyrequestsitemInfo2Name.setText("예약업체")
                        holder.binding.itemmyrequestsitemInfo2Value1.setText(washVo.shopname)
                        val bookdttm = ConvertUtil.formatDateTime(washVo.dttm)
                        holder.binding.itemmyrequestsitemInfo2Value2.setVisibility(View.VISIBLE)
                        holder.binding.itemmyrequestsitemInfo2Value2.setText(bookdttm)

                        holder.binding.itemmyrequestsitemBottomMargin.setVisibility(View.VISIBLE)
                        holder.binding.itemmyrequestsitemBtnTechshopReviewBody.setVisibility(View.GONE)

                        // Each review button appears only when its flag is exactly "Y"; null or
                        // any other value hides it. Write opens onReviewClick and show opens
                        // onShowReviewClick, both with the same request.
                        val showWriteReviewYn = "Y"==washVo.showWriteReviewYn
                        if(showWriteReviewYn) {
                            holder.binding.itemmyrequestsitemBtnWriteReview.setVisibility(View.VISIBLE)
                            holder.binding.itemmyrequestsitemBtnWriteReview.setOnSingleClickListener {
                                this.listener?.onReviewClick(myRequest)
                            }
                            holder.binding.itemmyrequestsitemBtnWriteReviewTitle.setText("시공은 만족하시나요?")
                            holder.binding.itemmyrequestsitemBtnWriteReviewSubtitle.setText("후기쓰기")
                        } else {
                            holder.binding.itemmyrequestsitemBtnWriteReview.setVisibility(View.GONE)
                        }

                        val showReviewYn = "Y"==washVo.showReviewYn
                        if(showReviewYn) {
                            holder.binding.itemmyrequestsitemBtnShowReview.setVisibility(View.VISIBLE)
                            holder.binding.itemmyrequestsitemBtnShowReview.setOnSingleClickListener {
                                this.listener?.onShowReviewClick(myRequest)
                            }
                        } else {
                            holder.binding.itemmyrequestsitemBtnShowReview.setVisibility(View.GONE)
                        }

                    } else if("repair" == myRequest.service) {
                        // Repair requests show the registration date in the header and the reqid
                        // under a quote-number label, and they load a thumbnail into the image
                        // view.
                        val repairVo = myRequest.getItem() as MyRequestViewItemRepairVO

                        val statuscode = repairVo.statuscode.toInt()

                        holder.binding.itemmyrequestsitemTitle.setText("외장수리")
                        holder.binding.itemmyrequestsitemDttm.setText(ConvertUtil.formatDate(repairVo.regdttm))
                        // Badge ranges: up to 400 comparing, up to 550 reservation and payment,
                        // exactly 600 repair complete, and any other code falls to review
                        // complete. Example: 500 shows reservation and payment, 700 review
                        // complete.
                        if(statuscode <= 400) {
                            holder.binding.itemmyrequestsitemStatusBadge.setText("비교중")
                        } else if(statuscode <= 550) {
                            holder.binding.itemmyrequestsitemStatusBadge.setText("예약/결제")
                        } else if(statuscode == 600) {
                            holder.binding.itemmyrequestsitemStatusBadge.setText("수리완료")
                        } else {
                            holder.binding.itemmyrequestsitemStatusBadge.setText("평가완료")
                        }
                        holder.binding.itemmyrequestsitemId.setText("견적번호 ${repairVo.reqid}")

                        // Repairs have no right arrow, but the card still reports taps through
                        // onCardClick.
                        holder.binding.itemmyrequestsitemArrowRight.setVisibility(View.GONE)
                        holder.binding.itemmyrequestsitemLayoutCard.setOnSingleClickListener {
                            this.listener?.onCardClick(myRequest)
                        }

                        holder.binding.itemmyrequestsitemImage.setVisibility(View.VISIBLE)
                        // thumb_w222 is preferred when it is non-blank. Otherwise
                        // original_image_url is loaded with a logo placeholder shown while it
                        // arrives. Both loads use centre crop, corners of 2 dp converted to
                        // pixels, and a cross-fade.
                        if(!repairVo.thumb_w222.isNullOrBlank()) {
                            requestManager.load(repairVo.thumb_w222)
                                .transform(CenterCrop(), RoundedCorners(ConvertUtil.dpToPx(2f).toInt()))
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(holder.binding.itemmyrequestsitemImage)
                        } else {
                            requestManager.load(repairVo.original_image_url)
                                .transform(CenterCrop(), RoundedCorners(ConvertUtil.dpToPx(2f).toInt()))
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .placeholder(R.drawable.ic_img_logo_valratec_50_grey)
                                .into(holder.binding.itemmyrequestsitemImage)
                        }

                        holder.binding.itemmyrequestsitemBtnBody.setVisibility(View.VISIBLE)
                        // The button text follows its own ranges, finer than the badge: up to 400
                        // view received quotes, 401 to 500 view reservation, 501 to 530 check the
                        // payment amount, 531 to 550 view reservation again, 551 to 600 check the
                        // payment amount unless paidYn is exactly "Y", and above 600 view the
                        // quote box. Example: 600 with paidYn "Y" shows the quote box; 600 with
                        // paidYn null asks to check the payment.
                        val btnBodyText = if(statuscode <= 400) {
                            "받은 견적서 보기"
                        } else {
                            if(statuscode <= 500) {
                                "예약 내역 보기"
                            } else {
                                if(statuscode <= 530) {
                                    "결제 금액 확인하기"
                                } else {
                                    if(statuscode <= 550) {
                                        "예약 내역 보기"
                                    } else {
                                        if(statuscode <= 600) {
                                            if(repairVo.paidYn.isNullOrBlank() || repairVo.paidYn != "Y") {
                                                "결제 금액 확인하기"
                                            } else {
                                                "견적함 보기"
                                            }
                                        } else {
                                            "견적함 보기"
                                        }
                                    }
                                }
                            }
                        }
                        holder.binding.itemmyrequestsitemBtnBodyText.setText(btnBodyText)
                        // Unread state colours the text blue and shows the dot. Without an
                        // application context neither the colour nor the dot changes, so both keep
                        // their state from the previous bind.
                        if(null!= ValratecApplication.appContext) {
                            if("Y"== repairVo.hasUnreadYn) {
                                holder.binding.itemmyrequestsitemBtnBodyText.setTextColor(ValratecApplication.appContext!!.resources.getColor(R.color.valratec_blue, ValratecApplication.appContext!!.theme))
                                holder.binding.itemmyrequestsitemBtnBodyUnreadIndicator.setVisibility(View.VISIBLE)
                            } else {
                                holder.binding.itemmyrequestsitemBtnBodyText.setTextColor(ValratecApplication.appContext!!.resources.getColor(R.color.gray999, ValratecApplication.appContext!!.theme))
                                holder.binding.itemmyrequestsitemBtnBodyUnreadIndicator.setVisibility(View.GONE)
                            }
                        }
                        // Unlike wash, the body button is always visible for repairs and always
                        // reports onBodyClick.
                        holder.binding.itemmyrequestsitemBtnBody.setOnSingleClickListener {
                            this.listener?.onBodyClick(myRequest)
                        }

                        // The shop detail appears only from status 450 up, with the product row
                        // hidden for repairs. The booking-time line is hidden, rather than
                        // formatted, when bookdttm is null.
                        if(statuscode >= 450) {
                            holder.binding.itemmyrequestsitemLayoutDetail.setVisibility(View.VISIBLE)

                            holder.binding.itemmyrequestsitemLayoutDetailInfo1.setVisibility(View.GONE)

                            holder.binding.itemmyrequestsitemLayoutDetailInfo2.setVisibility(View.VISIBLE)
                            holder.binding.itemmyrequestsitemInfo2Name.setText("예약업체")
                            holder.binding.itemmyrequestsitemInfo2Value1.setText(repairVo.shopname)
                            val bookdttm = repairVo.bookdttm
                            if(null!=bookdttm) {
                                holder.binding.itemmyrequestsitemInfo2Value2.setVisibility(View.VISIBLE)
                                holder.binding.itemmyrequestsitemInfo2Value2.setText(ConvertUtil.formatDateTime(bookdttm))
                            } else {
                                holder.binding.itemmyrequestsitemInfo2Value2.setVisibility(View.GONE)
                            }
                        } else {
                            holder.binding.itemmyrequestsitemLayoutDetail.setVisibility(View.GONE)
                        }

                        holder.binding.itemmyrequestsitemBottomMargin.setVisibility(View.VISIBLE)
                        holder.binding.itemmyrequestsitemBtnTechshopReviewBody.setVisibility(View.GONE)

                        val showWriteReviewYn = "Y"==repairVo.showWriteReviewYn
                        if(showWriteReviewYn) {
                            holder.binding.itemmyrequestsitemBtnWriteReview.setVisibility(View.VISIBLE)
                            holder.binding.itemmyrequestsitemBtnWriteReview.setOnSingleClickListener {
                                this.listener?.onReviewClick(myRequest)
                            }
                            holder.binding.itemmyrequestsitemBtnWriteReviewTitle.setText("시공은 만족하시나요?")
                            holder.binding.itemmyrequestsitemBtnWriteReviewSubtitle.setText("후기쓰기")
                        } else {
                            holder.binding.itemmyrequestsitemBtnWriteReview.setVisibility(View.GONE)
                        }

                        val showReviewYn = "Y"==repairVo.showReviewYn
                        if(showReviewYn) {
                            holder.binding.itemmyrequestsitemBtnShowReview.setVisibility(View.VISIBLE)
                            holder.binding.itemmyrequestsitemBtnShowReview.setOnSingleClickListener {
                                this.listener?.onShowReviewClick(myRequest)
                            }
                        } else {
                            holder.binding.itemmyrequestsitemBtnShowReview.setVisibility(View.GONE)
                        }

                    } else if("carInspect" == myRequest.service) {
                        // Car-inspection dates come from separate schdate and schtime fields,
                        // joined by a space before formatting, both for the header and for the
                        // schedule row.
                        val carInspectVo = myRequest.getItem() as MyRequestViewItemCarInspectVO

                        val statuscode = carInspectVo.statuscode.toInt()

                        holder.binding.itemmyrequestsitemTitle.setText("자동차 검사")
                        holder.binding.itemmyrequestsitemDttm.setText(ConvertUtil.formatDate("${carInspectVo.schdate} ${carInspectVo.schtime}"))
                        // deleted "1" overrides the status code and always shows refund complete.
                        // Otherwise, up to 200 is reservation complete and anything higher is
                        // inspection complete.
                        if(carInspectVo.deleted == "1") {
                            holder.binding.itemmyrequestsitemStatusBadge.setText("환불완료")
                        } else {
                            if(statuscode <= 200) {
                                holder.binding.itemmyrequestsitemStatusBadge.setText("예약완료")
                            } else {
                                holder.binding.itemmyrequestsitemStatusBadge.setText("검사완료")
                            }
                        }

                        holder.binding.itemmyrequestsitemId.setText("예약번호 ${carInspectVo.oid}")

                        holder.binding.itemmyrequestsitemArrowRight.setVisibility(View.VISIBLE)
                        holder.binding.itemmyrequestsitemLayoutCard.setOnSingleClickListener {
                            this.listener?.onCardClick(myRequest)
                        }

                        holder.binding.itemmyrequestsitemImage.setVisibility(View.GONE)

                        holder.binding.itemmyrequestsitemBtnBody.setVisibility(View.GONE)

                        holder.binding.itemmyrequestsitemLayoutDetail.setVisibility(View.VISIBLE)

                        holder.binding.itemmyrequestsitemLayoutDetailInfo1.setVisibility(View.VISIBLE)
                        holder.binding.itemmyrequestsitemLayoutDetailInfo2.setVisibility(View.VISIBLE)

                        // The first detail row shows the pickup address and the second the
                        // formatted schedule, each on a single line.
                        holder.binding.itemmyrequestsitemInfo1Name.setText("픽업주소")
                        holder.binding.itemmyrequestsitemInfo1Value1.setText(carInspectVo.addrDetail)
                        holder.binding.itemmyrequestsitemInfo1Value2.setVisibility(View.GONE)

                        holder.binding.itemmyrequestsitemInfo2Name.setText("예약일정")
                        val bookdttm = ConvertUtil.formatDateTime(carInspectVo.schdate + " " + carInspectVo.schtime)
                        holder.binding.itemmyrequestsitemInfo2Value1.setText(bookdttm)
                        holder.binding.itemmyrequestsitemInfo2Value2.setVisibility(View.GONE)

                        holder.binding.itemmyrequestsitemBottomMargin.setVisibility(View.VISIBLE)
                        holder.binding.itemmyrequestsitemBtnTechshopReviewBody.setVisibility(View.GONE)

                        holder.binding.itemmyrequestsitemBtnWriteReview.setVisibility(View.GONE)
                        holder.binding.itemmyrequestsitemBtnShowReview.setVisibility(View.GONE)

                    } else if("connectBattery" == myRequest.service) {
                        // Battery and insurance requests share one layout, filled by
                        // decorateConnect.
                        decorateConnect(holder, myRequest)

                    } else if("connectInsurance" == myRequest.service) {
                        decorateConnect(holder, myRequest)

                    } else if("tire" == myRequest.service) {

                        // Tire items already carry display text: the date, the status badge and
                        // the reservation time are shown as received, with no status-code mapping.
                        val tireItem = myRequest.getItem() as MyRequestViewItemTireVO

                        holder.binding.itemmyrequestsitemTitle.setText("타이어 교체")
                        holder.binding.itemmyrequestsitemDttm.setText(tireItem.reserveDatetimeShort)
                        holder.binding.itemmyrequestsitemStatusBadge.setText(tireItem.status)
                        holder.binding.itemmyrequestsitemId.setText("예약번호 ${tireItem.reservationId}")

                        holder.binding.itemmyrequestsitemArrowRight.setVisibility(View.VISIBLE)
                        holder.binding.itemmyrequestsitemLayoutCard.setOnSingleClickListener {
                            this.listener?.onCardClick(myRequest)
                        }

                        holder.binding.itemmyrequestsitemImage.setVisibility(View.GONE)

                        holder.binding.itemmyrequestsitemBtnBody.setVisibility(View.GONE)

                        holder.binding.itemmyrequestsitemBtnBody.setVisibility(View.GONE)

                        holder.binding.itemmyrequestsitemLayoutDetail.setVisibility(View.VISIBLE)

                        // Both detail rows and their value lines are forced visible, since earlier
                        // binds of this holder may have hidden any of them.
                        holder.binding.itemmyrequestsitemLayoutDetailInfo1.setVisibility(View.VISIBLE)
                        holder.binding.itemmyrequestsitemInfo1Value1.setVisibility(View.VISIBLE)
                        holder.binding.itemmyrequestsitemInfo1Value2.setVisibility(View.VISIBLE)
                        holder.binding.itemmyrequestsitemInfo1Name.setText("예약상품")
                        holder.binding.itemmyrequestsitemInfo1Value1.setText(tireItem.productName)
                        holder.binding.itemmyrequestsitemInfo1Value2.setText(tireItem.productDescription)

                        holder.binding.itemmyrequestsitemLayoutDetailInfo2.setVisibility(View.VISIBLE)
                        holder.binding.itemmyrequestsitemInfo2Value1.setVisibility(View.VISIBLE)
                        holder.binding.itemmyrequestsitemInfo2Value2.setVisibility(View.VISIBLE)
                        holder.binding.itemmyrequestsitemInfo2Name.setText("예약장소")
                        // A supplierType containing "VISIT" shows the reservation address and its
                        // detail line. A null supplierType compares as not true and falls back to
                        // the shop name.
                        holder.binding.itemmyrequestsitemInfo2Value1.setText(
                            if (tireItem.supplierType?.contains("VISIT") == true) {
                                "${tireItem.reserveAddress} ${tireItem.reserveAddressDetail}"
                            } else {
                                tireItem.shopName
                            }
                        )
                        holder.binding.itemmyrequestsitemInfo2Value2.setText(tireItem.reserveDatetimeKor)

                        holder.binding.itemmyrequestsitemBottomMargin.setVisibility(View.VISIBLE)
                        holder.binding.itemmyrequestsitemBtnTechshopReviewBody.setVisibility(View.GONE)

                        // These flags are booleans on the item, not the "Y"/"N" strings used by
                        // the other services.
                        val showReviewWriteBtn = tireItem.isShowReviewWriteBtn
                        if (showReviewWriteBtn) {
                            holder.binding.itemmyrequestsitemBtnWriteReview.setVisibility(View.VISIBLE)
                            holder.binding.itemmyrequestsitemBtnWriteReview.setOnSingleClickListener {
                                this.listener?.onReviewClick(myRequest)
                            }
                            holder.binding.itemmyrequestsitemBtnWriteReviewTitle.setText("시공은 만족하시나요?")
                            holder.binding.itemmyrequestsitemBtnWriteReviewSubtitle.setText("후기쓰기")
                        } else {
                            holder.binding.itemmyrequestsitemBtnWriteReview.setVisibility(View.GONE)
                        }

                        val showReviewViewBtn = tireItem.isShowReviewViewBtn
                        if (showReviewViewBtn) {
                            holder.binding.itemmyrequestsitemBtnShowReview.setVisibility(View.VISIBLE)
                            holder.binding.itemmyrequestsitemBtnShowReview.setOnSingleClickListener {
                                this.listener?.onShowReviewClick(myRequest)
                            }
                        } else {
                            holder.binding.itemmyrequestsitemBtnShowReview.setVisibility(View.GONE)
                        }

                    } else {
                        // An unrecognised service hides the card, the previous label and both
                        // review buttons, so no content from a previous row shows for a service
                        // this adapter does not handle.
                        holder.binding.itemmyrequestsitemLabelPrevious.setVisibility(View.GONE)

                        holder.binding.itemmyrequestsitemLayoutCard.setVisibility(View.GONE)
                        holder.binding.itemmyrequestsitemBtnWriteReview.setVisibility(View.GONE)
                        holder.binding.itemmyrequestsitemBtnShowReview.setVisibility(View.GONE)
                    }
                }
            }
        } // when(holder) {
    }

    /**
     * Fills the item card for the two connect services. It casts the item to
     * MyRequestViewItemConnectVO and resets the shared views that other branches may have changed
     * on a reused holder.
     */
    @SuppressLint("SetTextI18n")
    fun decorateConnect(holder: MyRequestsItemViewHolder, myRequest: MyRequestViewVO) {
        val connectVo = myRequest.getItem() as MyRequestViewItemConnectVO
        // Any other service leaves the title as it was; the callers in onBindViewHolder pass only
        // these two.
        if(("connectBattery" == myRequest.service)) {
            holder.binding.itemmyrequestsitemTitle.setText("배터리")
        } else if ("connectInsurance" == myRequest.service) {
            holder.binding.itemmyrequestsitemTitle.setText("자동차 보험")
        }
        holder.binding.itemmyrequestsitemDttm.setText(ConvertUtil.formatDate(connectVo.dttm))

        // The badge is hidden here. The bind sets it back to VISIBLE before choosing a service branch.
        holder.binding.itemmyrequestsitemStatusBadge.setVisibility(View.GONE)
        holder.binding.itemmyrequestsitemId.setText("견적번호 ${connectVo.requestId}")
        holder.binding.itemmyrequestsitemArrowRight.setVisibility(View.GONE)
        // The card tap goes to onShowReviewClick here, not to onCardClick as in the other
        // services.
        holder.binding.itemmyrequestsitemLayoutCard.setOnSingleClickListener {
            this.listener?.onShowReviewClick(myRequest)
        }
        holder.binding.itemmyrequestsitemImage.setVisibility(View.GONE)

        holder.binding.itemmyrequestsitemBtnBody.setVisibility(View.GONE)
        holder.binding.itemmyrequestsitemBtnBody.setVisibility(View.VISIBLE)
        holder.binding.itemmyrequestsitemBtnBodyText.setText("받은 견적서 보기")
        // Same unread colouring as repairs: blue with the dot for "Y", gray999 without it, and no
        // change at all when the application context is null.
        if(null!= ValratecApplication.appContext) {
            if("Y"== connectVo.hasUnreadYn) {
                holder.binding.itemmyrequestsitemBtnBodyText.setTextColor(ValratecApplication.appContext!!.resources.getColor(R.color.valratec_blue, ValratecApplication.appContext!!.theme))
                holder.binding.itemmyrequestsitemBtnBodyUnreadIndicator.setVisibility(View.VISIBLE)
            } else {
                holder.binding.itemmyrequestsitemBtnBodyText.setTextColor(ValratecApplication.appContext!!.resources.getColor(R.color.gray999, ValratecApplication.appContext!!.theme))
                holder.binding.itemmyrequestsitemBtnBodyUnreadIndicator.setVisibility(View.GONE)
            }
        }
        holder.binding.itemmyrequestsitemBtnBody.setOnSingleClickListener {
            this.listener?.onBodyClick(myRequest)
        }

        // Connect requests have no detail rows, so the whole detail block is hidden.
        holder.binding.itemmyrequestsitemLayoutDetail.setVisibility(View.GONE)

        holder.binding.itemmyrequestsitemBottomMargin.setVisibility(View.VISIBLE)
        holder.binding.itemmyrequestsitemBtnTechshopReviewBody.setVisibility(View.GONE)

        holder.binding.itemmyrequestsitemBtnWriteReview.setVisibility(View.GONE)
        holder.binding.itemmyrequestsitemBtnShowReview.setVisibility(View.GONE)

    }

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; they only
     * need to be distinct from each other.
     */
    companion object {
        private const val TYPE_MYREQUESTS_MYCAR_EMPTY = 1
        private const val TYPE_MYREQUESTS_MYCAR = 2
        private const val TYPE_MYREQUESTS_REQUESTS_EMPTY = 3
        private const val TYPE_MYREQUESTS_ITEM = 4
    }

}
