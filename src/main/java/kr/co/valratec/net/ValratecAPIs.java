/*
 * Builds full request URLs for the server API: each API constant carries a Property with a method
 * code, path template, scheme and version, and buildUrl joins the scheme, the host from
 * AppConfig.apiHost and the version into a base URL before appending the path. When parameters are
 * given, the path is resolved through ValratecAPIPathParams first. Resolution failures are
 * reported to Crashlytics and passed on to the caller.
 */
package kr.co.valratec.net;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kr.co.valratec.valratec_utils.config.AppConfig;

public abstract class ValratecAPIs {

	public static String buildBaseUrl(final String scheme, final String host, final String version) {
		return String.format("%s://%s/%s/", scheme, host, version);
	}

	/**
	 * Paths are relative to the base URL. {name} placeholders come from ValratecAPIPathParams, and
	 * [..] segments are optional.
	 */
	public enum API {
		// GET
		GET_WorkingHours("workinghours"),
		GET_ServiceArea("serviceArea/lat/{lat}/lng/{lng}"),
		GET_ServiceAreaByAreaid("serviceArea/{areaid}"),
		GET_ServiceAreaList("serviceArea"),
		GET_EstimationRequest("estimationReq/{reqid}"),
		GET_Estimation("estimation/{estid}"),
		GET_CodeListForCategory("code/category/{category_code}"),
		GET_GalleryListByShopid("afterGallery/page/{page}/itemcnt/{itemcnt}/shopid/{shopid}"),
		GET_MyCarBrandGalleryListByShopid("afterGallery/page/{page}/itemcnt/{itemcnt}/shopid/{shopid}/brandid/{brandid}"),
		GET_NotificationList("notification/type/user/ownerid/{ownerid}/page/{page}"),
		GET_ShopWithFrom("shop/{shopid}?from={from}"),
		GET_NewMyCarList("myCar/list"),
		GET_AppSection("appSection/usage?ver=4.0"),
		GET_CouponList("Coupon?action=couponList[&svcTypeId={svcTypeId}][&oid={oid}]"),
		GET_ValidatePromotioncode("promotioncode/{promotioncode}"),
		GET_AuthUserinfoMe("auth/userinfo/me"),
		GET_UserLocation("userLocation"),
		GET_Pushtoken("pushtoken/{user_identifier}"),
		GET_ReverseGeocode("reverseGeocode?lat={lat}&long={long}&svcType={svcType}&korbrandyn={korbrandyn}"),
		GET_Address("address?keyword={keyword}&exactyn={exactyn}"),
		// POST
		POST_ShopReview(Property.METHOD_POST, "shopReview"),
		POST_AppAdvertisingId(Property.METHOD_POST, "appAdvertisingId"),
		POST_EstimationReq(Property.METHOD_POST, "estimationReq"),
		POST_UserLocation(Property.METHOD_POST, "userLocation"),
		POST_ChatMessage(Property.METHOD_POST, "chatMessage"),
		// PUT
		PUT_CheckReadNotification(Property.METHOD_PUT, "notification/{notiid}"),
		PUT_EstimationMigration(Property.METHOD_PUT, "estimationMig/{code}"),
		PUT_EstimationRequestWithoutReqid(Property.METHOD_PUT, "estimationReq"),
		// used by activity/estimation/box/EstimationDetailActivity (request detail edit)
		PUT_EstimationRequest(Property.METHOD_PUT, "estimationReq/{reqid}"),
		PUT_Estimation(Property.METHOD_PUT, "estimation/{estid}"),
		PUT_UserLocation(Property.METHOD_PUT, "userLocation/{userLocationId}"),
		PUT_MyCar(Property.METHOD_PUT, "userCar"),
		PUT_MarketingAgreementModal(Property.METHOD_PUT, "userTerm/marketingConsentModal"),
		PUT_PaymentIntegratedWebView(Property.METHOD_PUT, "paymentIntegrated/webview");

		/**
		 * Per-constant request settings; every constant gets scheme https, revision 1 and version
		 * v2, so only the method and the path differ between constants.
		 */
		public static class Property {
			public final String scheme;
			public final int revision;
			public final String version;
			public final String path;
			// http method
			public final int method;

			/**
			 * Method codes stored in the method field; constants built without one use METHOD_GET.
			 */
			public static final int METHOD_GET = 0;
			public static final int METHOD_POST = 1;
			public static final int METHOD_PUT = 2;


			public Property(int method, String path) {
				scheme = "https";
				revision = 1;;
				version = "v2";
				this.method = method;
				this.path = path;
			}
		}

		public final Property property;

		/**
		 * Path-only constructor, used by the GET_ constants, which sets the method to METHOD_GET.
		 */
		API(String requestPath) {
			property = new Property(Property.METHOD_GET, requestPath);
		}

		API(int method, String requestPath) {
			property = new Property(method, requestPath);
		}
	}

	/**
	 * Example: GET_ServiceArea with lat=37.5 and lng=127.0 yields the base URL plus
	 * serviceArea/lat/37.5/lng/127.0.
	 */
	public static String buildUrl(final API api, final ValratecAPIPathParams pathParams) throws ValratecAPIException {
		API.Property property = api.property;
		// path
		String path = property.path;
		// scheme
		String scheme = property.scheme;
		// api version
		String version = property.version;
		// build url
		String requestUrl;
		String baseUrl = buildBaseUrl(scheme, AppConfig.apiHost, version);
		// Without parameters the template is appended verbatim, so any {name} placeholders and
		// [..] brackets stay in the URL; pass a params map for templated APIs.
		if (pathParams == null) {
			requestUrl = baseUrl + path;
		} else {
			try {
				requestUrl = baseUrl + pathParams.resolvePath(path);
			} catch (ValratecAPIException e) {
				FirebaseCrashlytics.getInstance().recordException(e);
				throw e;
			}
		}
		return requestUrl;
	}
}
