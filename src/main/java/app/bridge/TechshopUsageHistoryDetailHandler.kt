/*
 * Turns the results of button taps and network calls on the techshop order detail screen into
 * changes on that screen. Each TechshopUsageHistoryDetailHandler instance is one callback, and its
 * actionId picks the branch of invoke that runs. The default branch takes a loaded order detail,
 * stores it in activity.orderDetail and fills every section of the layout from it. The delete and
 * cancel actions start RxJava requests and pass their outcomes to new handler instances with other
 * ids. Actions 5 and 7 read activity.orderDetail with !!, so they rely on the default branch
 * having stored a detail first.
 */
package app.bridge

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.NumberFormat

import kr.co.valratec.R
import kr.co.valratec.activity.ValratecActivityManager
import kr.co.valratec.activity.common.web.WebViewParams
import kr.co.valratec.activity.techshop.TechshopUsageHistoryDetailActivity
import kr.co.valratec.valratec_utils.utils.ConvertUtil
import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO
import kr.co.valratec.databinding.ItemTechshopUsageHistoryOrderProductBinding
import kr.co.valratec.model.vo.ApiWrapperVO
import kr.co.valratec.model.vo.impl.TechshopOrderDetailVO
import kr.co.valratec.model.vo.impl.TechshopProductReviewVO
import kr.co.valratec.model.vo.impl.TechshopShopReviewVO
import kr.co.valratec.model.vo.impl.TechshopUserVO
import kr.co.valratec.net.ValratecRetrofit
import kr.co.valratec.widget.dialog.ValratecDialog

/**
 * A single-argument callback whose meaning depends on actionId. The type of p1 changes with the
 * id: a Throwable for the error ids, an ApiWrapperVO for review and delete results, a
 * ValratecDialog for dialog buttons, a TechshopUserVO for id 12, and an order detail for any other
 * id. The casts are unchecked, so passing the wrong type for an id throws ClassCastException. Each
 * branch shown returns Unit.
 */
class TechshopUsageHistoryDetailHandler(
    private val activity: TechshopUsageHistoryDetailActivity,
    private val actionId: Int
) : Function1<Any?, Any?> {
            /**
             * A when on actionId either handles the case inline or hands it to a private method.
             * Any id outside 0 to 14 falls through to the order detail binding in the else branch.
             */
            override fun invoke(p1: Any?): Any? {
                when (actionId) {
                    // Ids 0 and 2 behave the same way: the Throwable is cast but never read, and
                    // only the generic failure message is shown.
                    0 -> {
                        val error = p1 as Throwable
                        activity.showErrorMessage(activity.getString(R.string.failed_to_get_data))
                        return Unit
                        
                    }
                    // The wrapper's result must be a non-null TechshopShopReviewVO. A null result
                    // or a different type fails the cast and throws.
                    1 -> {
                        val reviewApiResp = p1 as ApiWrapperVO<*>
                        activity.showShopReview(reviewApiResp.result as TechshopShopReviewVO)
                        return Unit
                        
                    }
                    2 -> {
                        val error = p1 as Throwable
                        activity.showErrorMessage(activity.getString(R.string.failed_to_get_data))
                        return Unit
                        
                    }
                    // Unlike ids 0 and 2, this branch also dismisses the loading dialog, so it
                    // suits failures that happen while that dialog is showing.
                    3 -> {
                        val error = p1 as Throwable
                        activity.dismissLoadingDialog()
                        activity.showErrorMessage(activity.getString(R.string.failed_to_get_data))
                        return Unit
                        
                    }
                    // Works like id 1, but casts the wrapped result to TechshopProductReviewVO and
                    // hands it to showProductReview.
                    4 -> {
                        val reviewApiResp = p1 as ApiWrapperVO<*>
                        activity.showProductReview(reviewApiResp.result as TechshopProductReviewVO)
                        return Unit
                        
                    }
                    5 -> return deleteOrder(p1)
                    6 -> return requestCancel(p1)
                    // Handles a dialog confirmation for changing a reservation. The dialog
                    // argument is cast but not used.
                    7 -> {
                        val dialog = p1 as ValratecDialog
                        
                        // The !! throws if no order detail has been bound yet. When the detail has
                        // no change URL, the action does nothing and the screen stays open.
                        val moveReservationChangeUrl = activity.orderDetail!!.moveReservationChangeUrl
                        if (moveReservationChangeUrl != null) {
                                val params = object : WebViewParams() {}
                                params.url = moveReservationChangeUrl
                                params.showBackButton = true
                                // The reservation change page opens in the app's web view, with a
                                // back button turned on.
                                ValratecActivityManager.startWebViewWithParams(activity, params)
                                // The detail screen is finished after the web view starts, so
                                // going back from the web view does not return to this screen.
                                activity.finish()
                            }
                        
                        return Unit
                        
                    }
                    // Hands this dialog action to ValratecActivityManager, passing the activity.
                    // Nothing on the screen changes.
                    8 -> {
                        val dialog = p1 as ValratecDialog
                        ValratecActivityManager.openHappytalk(activity)
                        return Unit
                        
                    }
                    // Ids 9 to 14 go to the private methods below. deleteOrder creates ids 9 and
                    // 10, and requestCancel creates ids 11 and 13.
                    9 -> return onFetchError(p1)
                    10 -> return onOrderDeleted(p1)
                    11 -> return onCancelError(p1)
                    12 -> return onUserVoLoaded(p1)
                    13 -> return onDeleteSuccess(p1)
                    14 -> return onReservationError(p1)
                    else -> {
                        // The detail is stored on the activity even when it is null, so a failed
                        // load clears the earlier value that actions 5 and 7 read.
                        val orderDetail = p1 as TechshopOrderDetailVO?
                        activity.dismissLoadingDialog()
                        activity.orderDetail = orderDetail
                        if (orderDetail != null) {
                        // statusCode must be present and numeric, or !! or toInt() throws. For
                        // example, "450" gives the danger colour, "301" gives blue, and "300"
                        // gives gray700 because the check is strictly greater than 300.
                        val statusCode = orderDetail.statusCode!!.toInt()
                        if (statusCode == 450) {
                            activity.binding.statusText.setTextColor(activity.baseContext.getColor(R.color.color_danger))
                        } else if (statusCode > 300) {
                            activity.binding.statusText.setTextColor(activity.baseContext.getColor(R.color.v5_blue100))
                        } else {
                            activity.binding.statusText.setTextColor(activity.baseContext.getColor(R.color.v5_gray700))
                        }
                        activity.binding.statusText.text = orderDetail.statusName
                        activity.binding.orderIdText.text = orderDetail.orderId
                        // Both the date and the time must be non-blank. They are joined with one
                        // space and formatted as a date without minutes. If either is missing, the
                        // text from an earlier binding stays.
                        if (!orderDetail.svcDate.isNullOrBlank() && !orderDetail.svcTime.isNullOrBlank()) {
                                val date = orderDetail.svcDate + " " + orderDetail.svcTime
                                activity.binding.serviceDateText.setText(
                                    TechshopUsageHistoryDetailActivity.formatDateTime(
                                        date,
                                        isDate = true,
                                        isMinutes = false
                                    )
                                )
                            }
                        activity.binding.serviceTypeText.text = orderDetail.svcType?.svcType
                        activity.binding.carNameText.text = "${orderDetail.car?.brandName} ${orderDetail.car?.modelName}"
                        activity.binding.plateNumberText.text = orderDetail.plateNum
                        // Removing old rows first keeps a second binding, such as the reload after
                        // a delete, from stacking option rows on top of the earlier ones.
                        if (activity.binding.selectOptionLayout.childCount > 0) {
                                activity.binding.selectOptionLayout.removeAllViews()
                            }
                        // activity.orderDetail was just set to orderDetail, so this reads the same
                        // object, and the !! cannot fail at this point.
                        val options = activity.orderDetail!!.options
                        if (options != null) {
                                for (option in options) {
                                    // Options with a null or blank svcType are skipped and get no
                                    // row.
                                    if (option.svcType != null && option.svcType!!.isNotBlank()) {
                                        val title = option.svcType!!
                                        // Each row is inflated without a parent, and addView below
                                        // attaches it to selectOptionLayout.
                                        val v = (activity.getSystemService(
                                            Context.LAYOUT_INFLATER_SERVICE
                                        ) as LayoutInflater).inflate(
                                            R.layout.item_techshop_usage_history_select_option,
                                            null
                                        )
                                        val option_title = v.findViewById<TextView>(R.id.select_option_title_text)
                                        option_title.text = title
                                        activity.binding.selectOptionLayout.addView(v)
                                    }
                                }
                            }
                        val shipping = orderDetail.shipping
                        if (shipping != null) {
                                // All three shipping rows are shown first. The branches below then
                                // hide the rows that do not apply to this order.
                                activity.binding.shippingLayout.visibility = View.VISIBLE

                                activity.binding.shippingStatusLayout.visibility = View.VISIBLE

                                activity.binding.trackingLayout.visibility = View.VISIBLE

                                // The label comes from whichever provider object is present, with
                                // teamFresh checked first. If neither is present, a deliveryType
                                // of "1" picks the first label and any other value picks the
                                // second. deliveryType!! throws if it is null in that case.
                                if (shipping.teamFresh != null) {
                                    activity.binding.deliveryTypeText.setText("새벽배송")
                                } else if (shipping.goodsFlow != null) {
                                    activity.binding.deliveryTypeText.setText("일반배송")
                                } else if (orderDetail.deliveryType!! == "1") {
                                    activity.binding.deliveryTypeText.setText("새벽배송")
                                } else {
                                    activity.binding.deliveryTypeText.setText("일반배송")
                                }

                                // Status 450 overrides the provider data: the status row shows its
                                // fixed label and the tracking row is hidden.
                                if (!orderDetail.statusCode.isNullOrBlank() && orderDetail.statusCode!!.toInt() == 450) {
                                    activity.binding.shippingStatusText.setText("취소완료")
                                    activity.binding.trackingLayout.visibility = View.GONE
                                } else if (shipping.teamFresh == null && shipping.goodsFlow == null) {
                                    activity.binding.trackingLayout.visibility = View.GONE
                                    if (!orderDetail.statusCode.isNullOrBlank() && orderDetail.statusCode!!.toInt() < 300) {
                                        if (orderDetail.deliveryType!! == "1") {
                                            activity.binding.shippingStatusText.setText("배송중")
                                        } else {
                                            activity.binding.shippingStatusText.setText("상품준비중")
                                        }
                                    } else {
                                        activity.binding.shippingStatusLayout.visibility = View.GONE
                                    }
                                } else {
                                    val teamFresh = shipping.teamFresh
                                    if (teamFresh != null) {
                                        // Only the first barcode entry is read. A null anywhere in
                                        // the chain, or a status not listed here, leaves the
                                        // status text empty.
                                        val status =
                                            when (teamFresh.result?.data?.result?.barcodeInfo?.get(0)?.barcodeStatus) {
                                                null -> ""
                                                "분류 중 분실",
                                                "분류 중 파손",
                                                "배송 중 분실",
                                                "배송 중 파손",
                                                "미입고",
                                                "센터미출고",
                                                "시스템검수",
                                                "입고 완료",
                                                "고객사 미출고",
                                                "상차완료",
                                                "접수완료"
                                                -> "배송중"
                                                "고객사 출고",
                                                "배송완료"
                                                -> "배송완료"
                                                else -> ""
                                            }
                                        activity.binding.shippingStatusText.setText(status)

                                        val barcodeInfo = teamFresh.result?.data?.result?.barcodeInfo
                                        if (barcodeInfo != null) {
                                            // The tracking number is shown only when the first
                                            // barcode has a non-blank number. An empty number
                                            // leaves the row visible with whatever text it already
                                            // had.
                                            if (barcodeInfo[0].barcodeNum != null && barcodeInfo[0].barcodeNum!!.isNotBlank()) {
                                                activity.binding.trackingNumberText.setText(barcodeInfo[0].barcodeNum)
                                                activity.binding.trackingNumberText.setTextColor(
                                                    activity.baseContext.getColor(
                                                        R.color.v5_gray600
                                                    )
                                                )
                                            }
                                        } else {
                                            activity.binding.trackingLayout.visibility = View.GONE
                                        }
                                    }

                                    // This branch runs after the teamFresh one. If both objects
                                    // are present, the status and tracking text set here replace
                                    // the teamFresh values.
                                    val goodsFlow = shipping.goodsFlow
                                    if (goodsFlow != null) {
                                        val dstCd = goodsFlow.result?.data?.items?.get(0)?.dstCd
                                        val status = if (dstCd == null) {
                                            ""
                                        } else {
                                            // dstCd must be numeric, or toInt() throws. For
                                            // example, "25" maps to the in-transit label, "70" to
                                            // the delivered label, and "15" to an empty string.
                                            when (dstCd.toInt()) {
                                                10 -> "상품준비중"
                                                20,
                                                25,
                                                30 -> "배송중"
                                                70 -> "배송완료"
                                                80 -> "상품준비중"
                                                90 -> "취소완료"
                                                27,
                                                28 -> "배송중"
                                                else -> ""
                                            }
                                        }
                                        activity.binding.shippingStatusText.setText(status)
                                        // The tracking number is cleared first, so a missing
                                        // sheetNo never shows a number left over from teamFresh or
                                        // an earlier binding.
                                        activity.binding.trackingNumberText.setText("")

                                        val items = goodsFlow.result?.data?.items
                                        if (items != null) {
                                            // The tracking row stays visible only when the first
                                            // item has both sheetNo and transCode. A sheetNo
                                            // without a transCode still sets the number, but the
                                            // row is then hidden.
                                            var isNoTransCode = true

                                            if (items[0].sheetNo != null) {
                                                activity.binding.trackingNumberText.setText(items[0].sheetNo)

                                                if (items[0].transCode != null) {
                                                    activity.binding.trackingNumberText.setTextColor(
                                                        activity.baseContext.getColor(
                                                            R.color.v5_blue100
                                                        )
                                                    )
                                                    isNoTransCode = false
                                                    // A tappable number gets a
                                                    // TechshopOrderClickListener built with this detail,
                                                    // the activity and code 1.
                                                    activity.binding.trackingNumberText.setOnClickListener(
                                                        TechshopOrderClickListener(
                                                            orderDetail,
                                                            activity,
                                                            1
                                                        )
                                                    )
                                                }
                                            }

                                            if (isNoTransCode) {
                                                activity.binding.trackingLayout.visibility = View.GONE
                                            }
                                        }
                                    }
                                }

                                // This reads the same shipping object that was checked above. If
                                // neither package list is present, the product layout is left
                                // exactly as it was.
                                val packageShipping = activity.orderDetail!!.shipping
                                if (packageShipping != null) {
                                    if (packageShipping.optionPackage != null || packageShipping.oilPackage != null) {
                                        if (activity.binding.orderProductLayout.childCount > 0) {
                                            activity.binding.orderProductLayout.removeAllViews()
                                        }
                                        activity.binding.orderProductLayout.visibility = View.VISIBLE
                                        // Option packages come first and oil packages second, and
                                        // the rows are added in that order.
                                        val oilGfPartList = ArrayList<TechshopOrderDetailVO.Shipping.PackageData>()
                                        if (packageShipping.optionPackage != null) {
                                            oilGfPartList.addAll(packageShipping.optionPackage!!)
                                        }
                                        if (packageShipping.oilPackage != null) {
                                            oilGfPartList.addAll(packageShipping.oilPackage!!)
                                        }
                                        for (i in oilGfPartList.indices) {
                                            val gfPart = oilGfPartList[i].gfParts
                                            if (gfPart != null) {
                                                // quantity goes through String.toInt(), so a
                                                // non-numeric quantity throws instead of skipping
                                                // the row.
                                                val itemCount = oilGfPartList[i].quantity?.toInt()
                                                // A row needs a parsed count above zero and
                                                // non-blank category and item names. For example,
                                                // quantity "2" with names "A" and "B" gives the
                                                // title "A - B" and the count "2개".
                                                if (itemCount != null
                                                    && gfPart.scateName != null && gfPart.scateName!!.isNotBlank()
                                                    && gfPart.itemName != null && gfPart.itemName!!.isNotBlank()
                                                    && itemCount > 0) {
                                                    val title = "${gfPart.scateName} - ${gfPart.itemName}"
                                                    val count = "${itemCount}개"
                                                    val itemBinding =
                                                        ItemTechshopUsageHistoryOrderProductBinding.inflate(
                                                            activity.getSystemService(
                                                                Context.LAYOUT_INFLATER_SERVICE
                                                            ) as LayoutInflater,
                                                            null,
                                                            false
                                                        )
                                                    itemBinding.orderProductTitleText.text = title
                                                    itemBinding.orderProductQuantityText.text = count
                                                    activity.binding.orderProductLayout.addView(itemBinding.root)
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    activity.binding.orderProductLayout.visibility = View.GONE
                                }
                            } else {
                                // With no shipping object, the whole shipping section is hidden,
                                // including the status, tracking and product rows.
                                activity.binding.shippingLayout.visibility = View.GONE
                            }
                        if (!orderDetail.shop?.imageUrls.isNullOrBlank()) {
                            // imageUrls holds a JSON string, and it is parsed into an ImageUrls
                            // object to get the url field.
                            val json = ValratecVO.fromJson(orderDetail.shop!!.imageUrls!!, TechshopOrderDetailVO.Shop.ImageUrls::class.java)
                            var imageUrl = ""
                            if (json.url != null && json.url!!.isNotBlank()) {
                                var tmp = json.url!!
                                // A url with no http: or https: scheme gets "https:" added in
                                // front. For example, a value that starts with // becomes an https
                                // address. A blank url leaves imageUrl empty, and Glide is given
                                // the empty string.
                                if (!tmp.startsWith("http:") && !tmp.startsWith("https:")) {
                                    tmp = "https:$tmp"
                                }
                                imageUrl = tmp
                            }
                            // A 5dp radius is turned into pixels. MultiTransformation applies
                            // CenterCrop first, so the corners are rounded on the cropped image.
                            val radius = ConvertUtil.dpToPx(5f).toInt()
                            Glide.with(activity)
                                .load(imageUrl)
                                .transform(
                                    MultiTransformation(
                                        CenterCrop(),
                                        RoundedCorners(radius)
                                    )
                                )
                                .placeholder(android.R.color.transparent)
                                .dontAnimate()
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(activity.binding.shopImage)
                        }
                        // These listeners are set even when no image was loaded.
                        // TechshopUsageClickListener gets codes 5 and 6 for the image and the info
                        // button.
                        activity.binding.shopImage.setOnClickListener(TechshopUsageClickListener(activity, 5))
                        activity.binding.shopInfoButton.setOnClickListener(TechshopUsageClickListener(activity, 6))

                        activity.binding.shopNameText.text = orderDetail.shop?.shopName
                        activity.binding.shopAddressText.text = orderDetail.shop?.addressJibun
                        activity.binding.shopActionButton.setOnClickListener(TechshopOrderClickListener(orderDetail, activity, 0))
                        // NumberFormat.getInstance() uses the default locale's grouping. In a
                        // comma-grouping locale, an amount of "12345" shows as "12,345원".
                        val intNumberFormat = NumberFormat.getInstance()
                        // A missing payment amount shows "0원". A value that toInt() cannot parse,
                        // such as "12.5", falls into the catch and is shown as the raw text.
                        if (orderDetail.payment?.amount == null) {
                            activity.binding.paymentAmountText.text = "0원"
                        } else {
                            try {
                                activity.binding.paymentAmountText.text = "${intNumberFormat.format(orderDetail.payment!!.amount!!.toInt())}원"
                            } catch (e: Throwable) {
                                activity.binding.paymentAmountText.text = "${orderDetail.payment!!.amount}원"
                            }
                        }
                        // The total line shows only for a non-blank orderAmount. Its fallback for
                        // values that cannot be parsed works the same way as the payment amount.
                        if (orderDetail.orderAmount != null && orderDetail.orderAmount!!.isNotBlank()) {
                            activity.binding.orderAmountText.visibility = View.VISIBLE
                            try {
                                activity.binding.orderAmountText.text = "총 상품금액 ${intNumberFormat.format(orderDetail.orderAmount!!.toInt())}원"
                            } catch (e: Throwable) {
                                activity.binding.orderAmountText.text = "총 상품금액 ${orderDetail.orderAmount}원"
                            }
                        } else {
                            activity.binding.orderAmountText.visibility = View.GONE
                        }
                        if (orderDetail.originPrice != null && orderDetail.originPrice!!.discount != null) {
                            activity.binding.discountText.visibility = View.VISIBLE
                            // A coupon title is added in parentheses right after the amount. For
                            // example, discount "3000" with coupon "Welcome" gives "할인 금액
                            // 3,000원(Welcome)". A blank title adds nothing.
                            val couponTitle = if (orderDetail.couponTitle != null && orderDetail.couponTitle!!.isNotBlank()) {
                                "(${orderDetail.couponTitle})"
                            } else {
                                ""
                            }
                            try {
                                activity.binding.discountText.text = "할인 금액 ${intNumberFormat.format(orderDetail.originPrice!!.discount!!.toInt())}원${couponTitle}"
                            } catch (e: Throwable) {
                                activity.binding.discountText.text = "할인 금액 ${orderDetail.originPrice!!.discount}원$couponTitle"
                            }
                        } else {
                            activity.binding.discountText.visibility = View.GONE
                        }

                        // A missing payment object or a missing method name both show "-".
                        if (orderDetail.payment?.methodName == null) {
                            activity.binding.paymentMethodText.text = "-"
                        } else {
                            activity.binding.paymentMethodText.text = orderDetail.payment!!.methodName
                        }

                        // The refund section appears only for status 450. The amount and date rows
                        // inside it are each hidden when their value is blank or when there is no
                        // payment at all.
                        if (!orderDetail.statusCode.isNullOrBlank() && orderDetail.statusCode!!.toInt() == 450) {
                            activity.binding.refundLayout.visibility = View.VISIBLE
                            if (orderDetail.payment != null) {
                                if (orderDetail.payment!!.refundAmount != null && orderDetail.payment!!.refundAmount!!.isNotBlank()) {
                                    activity.binding.refundAmountLayout.visibility = View.VISIBLE
                                    try {
                                        activity.binding.refundAmountText.text = "${intNumberFormat.format(orderDetail.payment!!.refundAmount!!.toInt())}원"
                                    } catch (e: Throwable) {
                                        activity.binding.refundAmountText.text = "${orderDetail.payment!!.refundAmount}원"
                                    }
                                } else {
                                    activity.binding.refundAmountLayout.visibility = View.GONE
                                }
                                if (orderDetail.payment!!.refundedAt != null && orderDetail.payment!!.refundedAt!!.isNotBlank()) {
                                    activity.binding.refundDateLayout.visibility = View.VISIBLE
                                    // Refund times are formatted with minutes and without the
                                    // date-only mode, which is the opposite of the flags used for
                                    // the service date.
                                    activity.binding.refundDateText.text = TechshopUsageHistoryDetailActivity.formatDateTime(
                                        orderDetail.payment!!.refundedAt!!,
                                        isDate = false,
                                        isMinutes = true
                                    )
                                } else {
                                    activity.binding.refundDateLayout.visibility = View.GONE
                                }
                            } else {
                                activity.binding.refundAmountLayout.visibility = View.GONE
                                activity.binding.refundDateLayout.visibility = View.GONE
                            }
                            activity.binding.refundActionButton.setOnClickListener(TechshopUsageClickListener(activity, 8))
                        } else {
                            activity.binding.refundLayout.visibility = View.GONE
                        }

                        // The order action button is wired for every status. The reservation
                        // change and cancel buttons, codes 2 and 3, appear only for status 100.
                        activity.binding.orderActionButton.setOnClickListener(TechshopUsageClickListener(activity, 4))
                        if (orderDetail.statusCode != null && orderDetail.statusCode!!.isNotBlank() && orderDetail.statusCode?.toInt() == 100) {
                            activity.binding.reservationActionLayout.visibility = View.VISIBLE
                            activity.binding.reservationChangeButton.setOnClickListener(TechshopUsageClickListener(activity, 2))
                            activity.binding.reservationCancelButton.setOnClickListener(TechshopUsageClickListener(activity, 3))
                        } else {
                            activity.binding.reservationActionLayout.visibility = View.GONE
                        }

                        // Statuses 201 to 449 inclusive show the review section, so status 450
                        // never does. At 300, both reviews are shown empty. At 400, only the shop
                        // review is loaded. At 401, only the product review is loaded. Any other
                        // status in range, such as "350", loads both.
                        if (orderDetail.statusCode != null && orderDetail.statusCode!!.toInt() in 201..449) {
                            activity.binding.reviewLayout.visibility = View.VISIBLE
                            when (orderDetail.statusCode!!.toInt()) {
                                300 -> {
                                    activity.showShopReview(null)
                                    activity.showProductReview(null)
                                }
                                400 -> {
                                    activity.loadShopReview()
                                    activity.showProductReview(null)
                                }
                                401 -> {
                                    activity.showShopReview(null)
                                    activity.loadProductReview()
                                }
                                else -> {
                                    activity.loadShopReview()
                                    activity.loadProductReview()
                                }
                            }
                        } else {
                            activity.binding.reviewLayout.visibility = View.GONE
                        }
                        } else {
                            // A null detail only shows the failure message. The loading dialog was
                            // already dismissed before the null check.
                            activity.showErrorMessage(activity.getString(R.string.failed_to_get_data))
                        }

                        // The scroll is posted, so it runs after the views added above have been
                        // laid out. Calling fullScroll right away would use the old content
                        // height. This step also runs when the detail is null.
                        if (activity.shouldMoveToBottom) {
                            activity.binding.scrollView.post { activity.binding.scrollView.fullScroll(View.FOCUS_DOWN) }
                        }
                        return Unit
                        
                    }
                }
            }
            /**
             * Without mtUserKey, the order cannot be requested, so loading ends with an error.
             * Otherwise the key and techshopOrderID go to loadOrderInfo. Exceptions thrown while
             * starting that call are printed and reported, but the loading dialog is not dismissed
             * in that path.
             */
            private fun onUserVoLoaded(p1: Any?): Unit {
                val user = p1 as TechshopUserVO
                if (user.mtUserKey == null) {
                        activity.dismissLoadingDialog()
                        activity.showErrorMessage(activity.getString(R.string.failed_to_get_data))
                        return
                    }
                try {
                        activity.loadOrderInfo(user.mtUserKey!!, activity.techshopOrderID)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        activity.showErrorMessage(activity.getString(R.string.failed_to_get_data))
                    }
                
            }
            /**
             * Handles action 9, which comes from a failed deleteOrder request. It shows only the
             * generic failure message.
             */
            private fun onFetchError(p1: Any?): Unit {
                val error = p1 as Throwable
                activity.showErrorMessage(activity.getString(R.string.failed_to_get_data))
                
            }
            /**
             * Runs only when techshopOrderID is non-blank. It calls deleteUsageHistory on the io
             * scheduler and delivers the result on the main thread. Errors go to action 11 through
             * doOnError, and success goes to action 13. The empty error consumer in subscribe
             * means a failure is not raised again after doOnError has handled it.
             */
            private fun requestCancel(p1: Any?): Unit {
                val dialog = p1 as ValratecDialog
                
                if (!activity.techshopOrderID.isBlank()) {
                        // The subscription is added to activity.disposables, so a later clear()
                        // there stops it.
                        activity.disposables.add(
                            ValratecRetrofit.api.deleteUsageHistory(activity.techshopOrderID)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnError { TechshopUsageHistoryDetailHandler(activity, 11)(it) }
                                .subscribe({ TechshopUsageHistoryDetailHandler(activity, 13)(it) }, { })
                        )
                    }
                
            }
            /**
             * The response must be a TechshopOrderDetailVO. Pending subscriptions are cleared
             * before the detail is loaded again, so the fresh result is bound through the default
             * branch.
             */
            private fun onOrderDeleted(p1: Any?): Unit {
                val detailVO = p1 as TechshopOrderDetailVO
                activity.disposables.clear()
                activity.loadOrderDetailByUserKey()
                
            }
            /**
             * The order id is checked first, so a blank id returns before orderDetail!! is read.
             * With a non-blank id and no bound detail, the !! throws. The request sends
             * action=delete with the detail's mt_user_key. Failures go to action 9 and successes
             * to action 10.
             */
            private fun deleteOrder(p1: Any?): Unit {
                val dialog = p1 as ValratecDialog
                
                if (!activity.techshopOrderID.isBlank() && !activity.orderDetail!!.mtUserKey.isNullOrBlank()) {
                        val params = HashMap<String, String>()
                        params["action"] = "delete"
                        params["mt_user_key"] = activity.orderDetail!!.mtUserKey!!
                        activity.disposables.add(
                            ValratecRetrofit.api.updateTechshopOrder(activity.techshopOrderID, params)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnError { TechshopUsageHistoryDetailHandler(activity, 9)(it) }
                                .subscribe({ TechshopUsageHistoryDetailHandler(activity, 10)(it) }, { })
                        )
                    }
                
            }
            /**
             * Handles action 11, which comes from a failed requestCancel call. It shows the
             * generic failure message.
             */
            private fun onCancelError(p1: Any?): Unit {
                val error = p1 as Throwable
                activity.showErrorMessage(activity.getString(R.string.failed_to_get_data))
                
            }
            /**
             * Shows a toast for the deletion, sets isActiveProductReview, clears pending
             * subscriptions and reloads. This is the same reload path that onOrderDeleted uses.
             */
            private fun onDeleteSuccess(p1: Any?): Unit {
                val apiResp = p1 as ApiWrapperVO<*>
                activity.showLongToast("삭제가 완료되었습니다.")
                activity.isActiveProductReview = true
                activity.disposables.clear()
                activity.loadOrderDetailByUserKey()
                
            }
            /**
             * Works like action 3: it dismisses the loading dialog before showing the failure
             * message, so the dialog does not stay on screen after an error.
             */
            private fun onReservationError(p1: Any?): Unit {
                val error = p1 as Throwable
                activity.dismissLoadingDialog()
                activity.showErrorMessage(activity.getString(R.string.failed_to_get_data))
                
            }
        }
