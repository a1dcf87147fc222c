/*
 * Holds one service order read from JSON. Each property takes the key named in its
 * @SerializedName, and each nested JSON object becomes one of the inner classes below, nested the
 * same way the payload nests. Nearly every leaf value is a nullable String, so amounts, flags,
 * dates and codes arrive as text for callers to parse; only the payment status and the package
 * quantity are typed Int. No logic runs here: a missing key leaves its property at its initial
 * value, which is null everywhere except cartList.
 */
package kr.co.valratec.model.vo.impl

import com.google.gson.annotations.SerializedName
import kr.co.valratec.data.model.beforeV8.legacy.ValratecVO

class TechshopOrderDetailVO : ValratecVO() {
    @SerializedName("coupon_title") val couponTitle : String? = null
    @SerializedName("delivery_type") val deliveryType : String? = null
    @SerializedName("mt_user_key") val mtUserKey : String? = null
    /**
     * These three keys keep their camelCase spelling from the payload, unlike the snake_case keys
     * around them, so the annotation string must match exactly.
     */
    @SerializedName("moveInvoiceUrl") val moveInvoiceUrl : String? = null
    @SerializedName("moveReservationChangeUrl") val moveReservationChangeUrl : String? = null
    @SerializedName("moveShopDetailUrl") val moveShopDetailUrl : String? = null
    @SerializedName("deleted") val deleted : String? = null
    @SerializedName("order_amount") val orderAmount : String? = null
    @SerializedName("shopid") val shopId : String? = null
    /**
     * The key oid is exposed as orderId, and shopid, platenum and statuscode are renamed the same
     * way, so a search for a payload key must go through the annotations.
     */
    @SerializedName("oid") val orderId : String? = null
    @SerializedName("platenum") val plateNum : String? = null
    /**
     * price and origin_price share the Price shape, so both the charged and the original figure
     * carry their own discount and price strings.
     */
    @SerializedName("price") val price : Price? = null
    @SerializedName("origin_price") val originPrice : Price? = null
    @SerializedName("shop") val shop : Shop? = null
    @SerializedName("car") val car : Car? = null
    @SerializedName("payment") val payment : Payment? = null
    @SerializedName("svc_date") val svcDate : String? = null
    @SerializedName("svc_time") val svcTime : String? = null
    /**
     * At this level svc_type is a whole object. Inside SvcType and Options the same key is a plain
     * string, so what a key holds depends on where it sits.
     */
    @SerializedName("svc_type") val svcType : SvcType? = null
    @SerializedName("shipping") val shipping : Shipping? = null
    @SerializedName("options") val options : List<Options> ? = null
    @SerializedName("statuscode") val statusCode : String? = null
    @SerializedName("statusname") val statusName : String? = null

    /**
     * Every nested class extends ValratecVO and is declared inner, so each instance belongs to an
     * enclosing instance of its outer class.
     */
    inner class Price : ValratecVO() {
        @SerializedName("discount") val discount : String? = null
        @SerializedName("price") val price : String? = null
    }

    inner class Shop : ValratecVO() {
        @SerializedName("shopid") val shopId : String? = null
        @SerializedName("type") val type : String? = null
        @SerializedName("deleted") val deleted : String? = null
        @SerializedName("shopname") val shopName : String? = null
        @SerializedName("address_jibun") val addressJibun : String? = null
        /**
         * The key imgurl is read as one raw string under the name imageUrls.
         */
        @SerializedName("imgurl") val imageUrls : String? = null
        @SerializedName("point_x") val pointX : String? = null
        @SerializedName("point_y") val pointY : String? = null

        inner class ImageUrls : ValratecVO() {
            @SerializedName("url") val url: String? = null
        }

        // used by TechshopUsageHistoryDetailActivity: the review pages name the shop by this key
        @SerializedName("shop_key") val shopKey: String? = null
    }

    inner class Car : ValratecVO() {
        @SerializedName("brand_name") val brandName : String? = null
        @SerializedName("model_name") val modelName : String? = null
    }

    inner class Payment : ValratecVO() {
        @SerializedName("method_name") val methodName : String? = null
        /**
         * status is the only Int in Payment, so a non-numeric value under this key makes Gson fail
         * on the whole order rather than hand it over as text.
         */
        @SerializedName("status") val status : Int? = null
        @SerializedName("method") val method : String? = null
        @SerializedName("amount") val amount : String? = null
        @SerializedName("paid_at") val paidAt : String? = null
        @SerializedName("refunded_at") val refundedAt : String? = null
        @SerializedName("refund_amount") val refundAmount : String? = null
    }

    inner class SvcType : ValratecVO() {
        @SerializedName("svc_type") val svcType : String? = null
        @SerializedName("deleted") val deleted : String? = null
        @SerializedName("title") val title : String? = null
        @SerializedName("desc") val desc : String? = null
        @SerializedName("price") val price : String? = null
    }

    inner class Shipping : ValratecVO() {
        /**
         * Holds two nested result trees and two package lists. Each tree repeats the same pattern:
         * an error string beside a result object, with the useful data several levels down.
         */
        @SerializedName("teamfresh") val teamFresh : TeamFresh? = null
        @SerializedName("goodsflow") val goodsFlow : GoodsFlow? = null
        @SerializedName("oil_package") val oilPackage : List<PackageData> ? = null
        @SerializedName("option_package") val optionPackage : List<PackageData> ? = null

        /**
         * The barcode list sits five nullable levels down, through result, data, a second result
         * and then barcodeInfo, so a caller needs a safe call at every step to avoid a null
         * dereference.
         */
        inner class TeamFresh : ValratecVO() {
            @SerializedName("error") val error : String? = null
            @SerializedName("result") val result : Result? = null

            inner class Result : ValratecVO() {
                @SerializedName("data") val data : Data? = null

                inner class Data : ValratecVO() {
                    @SerializedName("resultCode") val resultCode : String? = null
                    @SerializedName("result") val result : DataResult? = null

                    inner class DataResult : ValratecVO() {
                        @SerializedName("barcodeInfo") val barcodeInfo : List<BarcodeInfo> ? = null

                        inner class BarcodeInfo : ValratecVO() {
                            @SerializedName("barcodeNum") val barcodeNum : String? = null
                            @SerializedName("barcodeStatus") val barcodeStatus : String? = null
                        }
                    }
                }
            }
        }

        inner class GoodsFlow : ValratecVO() {
            /**
             * An error can appear here as a string and again inside result as an Error object with
             * a message, so a caller checking for failure looks at both.
             */
            @SerializedName("error") val error : String? = null
            @SerializedName("result") val result : Result? = null

            inner class Result : ValratecVO() {
                @SerializedName("data") val data : Data? = null
                @SerializedName("error") val error : Error? = null

                inner class Data : ValratecVO() {
                    /**
                     * The items list is three nullable levels below this tree, through result and
                     * data, and each item holds transCode, sheetNo and dstCd as strings.
                     */
                    @SerializedName("items") val items : List<Items> ? = null
                }

                inner class Error : ValratecVO() {
                    @SerializedName("message") val message : String? = null
                }

                inner class Items : ValratecVO() {
                    @SerializedName("transCode") val transCode : String? = null
                    @SerializedName("sheetNo") val sheetNo : String? = null
                    @SerializedName("dstCd") val dstCd : String? = null
                }
            }
        }

        /**
         * Both oil_package and option_package use this shape: an Int quantity plus one GfParts
         * entry describing the item.
         */
        inner class PackageData : ValratecVO() {
            @SerializedName("qty") val quantity : Int? = null
            @SerializedName("gf_parts") val gfParts : GfParts? = null
        }

        /**
         * All four part details, including size and unit, are kept as separate strings, so a
         * display that joins them must handle each one being null.
         */
        inner class GfParts : ValratecVO() {
            @SerializedName("itemName") val itemName : String? = null
            @SerializedName("scateName") val scateName : String? = null
            @SerializedName("size") val size : String? = null
            @SerializedName("unit") val unit : String? = null
        }
    }

    /**
     * Each option repeats the svc_type, desc and price keys of SvcType, but here they hold plain
     * strings rather than objects.
     */
    inner class Options : ValratecVO() {
        @SerializedName("svc_type") val svcType : String? = null
        @SerializedName("desc") val desc : String? = null
        @SerializedName("price") val price : String? = null
    }

    // used by TechshopUsageHistoryDetailActivity: the ordered service types (product reviews)
    @SerializedName("cart_list") val cartList: List<Cart> = emptyList()

    /**
     * Each cart entry carries only the service-type key of one ordered item.
     */
    inner class Cart : ValratecVO() {
        @SerializedName("mt_svc_type_key") val mtSvcTypeKey: String? = null
    }
}
