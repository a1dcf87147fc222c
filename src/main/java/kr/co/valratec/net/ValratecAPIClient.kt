package kr.co.valratec.net

import kr.co.valratec.android.net.volley.requests.RawRequest
import kr.co.valratec.data.model.beforeV8.legacy.CouponListResponseV2VO
import kr.co.valratec.model.vo.impl.CodeVO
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
		// Built on first access. Kotlin's default lazy is synchronized, so every call shares one
		// core.
		ValratecAPIClientCore()
	}

	/**
	 * 이미지 메타 정보 요청
	 * @param url
	 * @param listener
	 */
	fun fetchImageMeta(url: String, listener: ValratecAPIClientCore.APIClientListener<*>) {
		// Goes through enqueue with a full URL instead of requestApi, and returns no request to
		// the caller.
		apiClientCore.enqueue(0, url, "GET", null, ImageMetaVO::class.java, listener, 1)
	}

	fun getCodeListForCategory(pathParams: ValratecAPIPathParams, listener: ValratecAPIClientCore.APIClientListener<*>): RawRequest {
		return apiClientCore.requestApi(ValratecAPIs.API.GET_CodeListForCategory, pathParams, null, Array<CodeVO>::class.java, listener)
	}

	fun getCouponList(svcTypeId: String?, oid: String?, listener: ValratecAPIClientCore.APIClientListener<*>): RawRequest {
		val pathParams = ValratecAPIPathParams()
		// A null argument leaves its key out of the path params rather than storing null.
		svcTypeId?.let { pathParams["svcTypeId"] = svcTypeId }
		oid?.let { pathParams["oid"] = oid }

		return apiClientCore.requestApi(ValratecAPIs.API.GET_CouponList, pathParams, null, CouponListResponseV2VO::class.java, listener)
	}

	/**
	 * 견적 신청 후 업무 시간 확인: whether estimates are answered now or after working hours.
	 */
	fun requestAfterEstimation(listener: ValratecAPIClientCore.APIClientListener<*>): RawRequest<Any>? {
		return apiClientCore.requestApi(ValratecAPIs.API.GET_WorkingHours, null, null, WorkingHoursVO::class.java, listener)
	}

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
