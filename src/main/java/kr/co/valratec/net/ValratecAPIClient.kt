/*
 * Turns each server call the app makes into one call on a shared ValratecAPIClientCore, which is
 * taken lazily from ValratecAPIClientCore.instance on first use. Most methods fill a
 * ValratecAPIPathParams map and/or a ValratecAPIRequestData body, pick a ValratecAPIs.API entry
 * and a response class, and pass them to requestApi. The RawRequest or null that requestApi
 * returns goes straight back to the caller, and the parsed result reaches the listener. The
 * constructor is private, so the companion's eagerly built instance is the only one.
 */
package kr.co.valratec.net

import com.google.gson.internal.LinkedTreeMap
import java.net.URLEncoder
import kr.co.valratec.android.net.volley.requests.RawRequest
import kr.co.valratec.data.networkUtil.ValratecAPIRequestData
import kr.co.valratec.data.model.beforeV8.legacy.CouponListResponseV2VO
import kr.co.valratec.model.vo.impl.AddressVO
import kr.co.valratec.model.vo.impl.ChatMessageVO
import kr.co.valratec.model.vo.impl.CodeVO
import kr.co.valratec.model.vo.impl.CreateUserLocationResponseV2VO
import kr.co.valratec.model.vo.impl.EstimationVO
import kr.co.valratec.model.vo.impl.IntegratedPaymentWebviewV2VO
import kr.co.valratec.model.vo.impl.ReverseGeocodeResponseV2VO
import kr.co.valratec.model.vo.impl.ImageMetaVO
import kr.co.valratec.model.vo.impl.WorkingHoursVO

/**
 * 카닥 API 클라이언트
 */
class ValratecAPIClient private constructor() {

	/**
	 * API 연동을 담당하는 코어 클라이언트
	 */
	private val apiClientCore: ValratecAPIClientCore by lazy {
		// The application's shared core, whose requestQueue ValratecApplication assigns.
		ValratecAPIClientCore.instance
	}

	/**
	 * 이미지 메타 정보 요청
	 * @param url
	 * @param listener
	 */
	fun fetchImageMeta(url: String, listener: ValratecAPIClientCore.APIClientListener<*>) {
		// Unlike the other methods, this goes through enqueue with the caller's full URL instead
		// of an API entry, and returns nothing, so the caller gets no request handle to keep.
		apiClientCore.enqueue(0, url, "GET", null, ImageMetaVO::class.java, listener, 1)
	}

	fun getCodeListForCategory(pathParams: ValratecAPIPathParams, listener: ValratecAPIClientCore.APIClientListener<*>): RawRequest<Any>? {
		// The response is parsed as an array of CodeVO. Callers may pass
		// NotificationCodeListPathParams or PartCodeListPathParams, since both are subclasses of
		// ValratecAPIPathParams.
		return apiClientCore.requestApi(ValratecAPIs.API.GET_CodeListForCategory, pathParams, null, Array<CodeVO>::class.java, listener)
	}

	fun getCouponList(svcTypeId: String?, oid: String?, listener: ValratecAPIClientCore.APIClientListener<*>): RawRequest<Any>? {
		val pathParams = ValratecAPIPathParams()
		// A null argument leaves its key out of the map rather than storing null. For example,
		// svcTypeId "A" with a null oid gives a map holding only svcTypeId.
		svcTypeId?.let { pathParams["svcTypeId"] = svcTypeId }
		oid?.let { pathParams["oid"] = oid }

		return apiClientCore.requestApi(ValratecAPIs.API.GET_CouponList, pathParams, null, CouponListResponseV2VO::class.java, listener)
	}

	/**
	 * 견적 신청 후 업무 시간 확인: whether estimates are answered now or after working hours.
	 */
	fun requestAfterEstimation(listener: ValratecAPIClientCore.APIClientListener<*>): RawRequest<Any>? {
		// This call takes neither path parameters nor a body.
		return apiClientCore.requestApi(ValratecAPIs.API.GET_WorkingHours, null, null, WorkingHoursVO::class.java, listener)
	}

	/**
	 * 채팅 메시지 전송
	 */
	fun postChatMessage(data: ValratecAPIRequestData, listener: ValratecAPIClientCore.APIClientListener<*>): RawRequest<Any>? {
		return apiClientCore.requestApi(ValratecAPIs.API.POST_ChatMessage, null, data, ChatMessageVO::class.java, listener)
	}

	/**
	 * 알림 읽음 처리
	 */
	fun putCheckReadNotification(pathParams: Map<String, String>, listener: ValratecAPIClientCore.APIClientListener<*>): RawRequest<Any>? {
		val params = ValratecAPIPathParams()
		// Copies the plain map into a ValratecAPIPathParams, the type this class passes to
		// requestApi everywhere else.
		params.putAll(pathParams)
		// Sends an empty PutCheckReadNotificationRequestData as the body and reads the reply as
		// Gson's generic LinkedTreeMap, not a typed VO.
		return apiClientCore.requestApi(ValratecAPIs.API.PUT_CheckReadNotification, params, PutCheckReadNotificationRequestData(), LinkedTreeMap::class.java, listener)
	}

	/**
	 * 견적 읽음 처리
	 */
	fun putCheckReadEstimation(pathParams: ValratecAPIPathParams, responseClass: Class<*>, listener: ValratecAPIClientCore.APIClientListener<*>): RawRequest<Any>? {
		// The caller chooses the response class, so the parsed type depends on the call site.
		return apiClientCore.requestApi(ValratecAPIs.API.PUT_Estimation, pathParams, null, responseClass, listener)
	}

	/**
	 * 통합 결제 웹뷰 주소 요청
	 */
	fun putPaymentIntegratedWebViewRequest(data: ValratecAPIRequestData, listener: ValratecAPIClientCore.APIClientListener<*>): RawRequest<Any>? {
		return apiClientCore.requestApi(ValratecAPIs.API.PUT_PaymentIntegratedWebView, null, data, IntegratedPaymentWebviewV2VO::class.java, listener)
	}

	/**
	 * 최신 견적 조회
	 */
	fun getLatestEstimation(pathParams: ValratecAPIPathParams, listener: ValratecAPIClientCore.APIClientListener<*>): RawRequest<Any>? {
		return apiClientCore.requestApi(ValratecAPIs.API.GET_Estimation, pathParams, null, EstimationVO::class.java, listener)
	}

	/**
	 * 좌표로 주소와 서비스 지역 여부 조회
	 */
	fun reverseGeocode(pathParams: ValratecAPIPathParams, listener: ValratecAPIClientCore.APIClientListener<*>): RawRequest<Any>? {
		return apiClientCore.requestApi(ValratecAPIs.API.GET_ReverseGeocode, pathParams, null, ReverseGeocodeResponseV2VO::class.java, listener)
	}

	/**
	 * 검색어로 주소 검색 (exact: 검색어와 같은 주소만)
	 */
	fun getGetAddress(exact: Boolean, keyword: String, listener: ValratecAPIClientCore.APIClientListener<*>): RawRequest<Any>? {
		val pathParams = ValratecAPIPathParams()
		// The keyword is URL-encoded here, before it is put in the map, using UTF-8. For example,
		// "a b" becomes "a+b".
		pathParams["keyword"] = URLEncoder.encode(keyword, "UTF-8")
		// true gives "Y" and false gives "N".
		pathParams["exactyn"] = if (exact) "Y" else "N"
		return apiClientCore.requestApi(ValratecAPIs.API.GET_Address, pathParams, null, Array<AddressVO>::class.java, listener)
	}

	/**
	 * 유저 위치 저장
	 */
	fun postUserLocation(data: ValratecAPIRequestData, listener: ValratecAPIClientCore.APIClientListener<*>): RawRequest<Any>? {
		return apiClientCore.requestApi(ValratecAPIs.API.POST_UserLocation, null, data, CreateUserLocationResponseV2VO::class.java, listener)
	}

	/**
	 * 이벤트 및 혜택 푸시 수신 동의 여부 저장
	 */
	fun setEventPushAgreement(isAgreed: Boolean, listener: ValratecAPIClientCore.APIClientListener<*>): RawRequest<Any>? {
		val data = ValratecAPIRequestData()
		// The body has a single key, isAgreed, which holds the Boolean itself rather than a Y/N
		// string.
		data["isAgreed"] = isAgreed
		return apiClientCore.requestApi(ValratecAPIs.API.PUT_MarketingAgreementModal, null, data, LinkedTreeMap::class.java, listener)
	}

	/**
	 * Returns the same core this client uses, and reading it triggers the lazy lookup if no
	 * request has run yet.
	 */
	val core: ValratecAPIClientCore
		get() = apiClientCore

	/**
	 * 싱글톤 클래스 반환
	 */
	companion object {
		/**
		 * Lets Java call ValratecAPIClient.getInstance() without going through Companion.
		 */
		@JvmStatic
		val instance: ValratecAPIClient = ValratecAPIClient()
	}
}
