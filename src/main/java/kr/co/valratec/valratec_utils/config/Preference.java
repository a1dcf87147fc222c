/*
 * Typed preference keys. Each constant pairs the exact string used as a storage key with the class
 * its value should have. Preference itself stores no value and does no reads or writes. Several
 * upper-case constants are aliases: they refer to the same instance as an earlier constant, so
 * both names address one stored entry. Every other constant creates a key of its own.
 */
package kr.co.valratec.valratec_utils.config;

/**
 * T only records the value type at compile time, and valueType carries it at run time. The
 * constructor does not check that the two agree.
 */
public class Preference<T> {
    /**
     * Key strings are case-sensitive and mixed in style, for example "FCMPushToken" next to
     * "DEVICE_INSTANCE_ID". Changing one string would address a different stored entry, and the
     * value saved under the old string would no longer be read.
     */
    public static final Preference<String> fcmPushToken = new Preference<>("FCMPushToken", String.class);
    public static final Preference<String> deviceInstanceId = new Preference<>("DEVICE_INSTANCE_ID", String.class);
    public static final Preference<String> firstAppLaunchDttm = new Preference<>("FIRST_APP_LAUNCH_DTTM", String.class);
    /**
     * Each of the three retention flags has its own key, so setting one leaves the others
     * unchanged.
     */
    public static final Preference<Boolean> retention1To7DayTracked = new Preference<>("RETENTION_1_TO_7DAY_TRACKED", Boolean.class);
    public static final Preference<Boolean> retention7To14DayTracked = new Preference<>("RETENTION_7_TO_14DAY_TRACKED", Boolean.class);
    public static final Preference<Boolean> retention28To56DayTracked = new Preference<>("RETENTION_28_TO_56DAY_TRACKED", Boolean.class);
    public static final Preference<Boolean> authIsCompleteMigration = new Preference<>("AUTH_IS_COMPLETE_MIGRATION", Boolean.class);
    public static final Preference<String> accessTokenInfo = new Preference<>("ACCESS_TOKEN_INFO", String.class);
    public static final Preference<String> loginUserInfo = new Preference<>("LOGIN_USER_INFO", String.class);
    /**
     * Latitude and longitude are String keys, not numbers, so whoever reads them must parse the
     * text.
     */
    public static final Preference<String> locationLatitude = new Preference<>("LOCATION_LATITUDE", String.class);
    public static final Preference<String> locationLongitude = new Preference<>("LOCATION_LONGITUDE", String.class);
    public static final Preference<String> updateLocationTimestamp = new Preference<>("UPDATE_LOCATION_TIMESTAMP", String.class);
    public static final Preference<String> choosePhotoPickedPhotoUris = new Preference<>("CHOOSEPHOTO_PICKED_PHOTO_URIS", String.class);
    public static final Preference<String> capturedImageFilepath = new Preference<>("CAPTURED_IMAGE_FILEPATH", String.class);
    public static final Preference<Boolean> isNeedToVibrate = new Preference<>("IS_NEED_TO_VIBRATE", Boolean.class);
    /**
     * The key string reads IS_NEED_TO_SHOWN_..., which differs from the field name. Entries are
     * found by this string, so it must stay exactly as written.
     */
    public static final Preference<Boolean> isNeedToShowReviewAppDialogAfterServiceReview = new Preference<>("IS_NEED_TO_SHOWN_REVIEW_APP_DIALOG_AFTER_SERVICE_REVIEW", Boolean.class);

    public static final Preference<String> homenavMycarCustomAgreementWeekLater = new Preference<>("HOMENAV_MYCAR_CUSTOM_AGREEMENT_WEEK_LATER", String.class);
    public static final Preference<String> urlSchemeSaveWithoutLogin = new Preference<>("URL_SCHEME_SAVE_WITHOUT_LOGIN", String.class);
    public static final Preference<String> urlSchemeSave = new Preference<>("URL_SCHEME_SAVE", String.class);
    public static final Preference<String> tireExchangePeriodModalNextShowTimeInfo = new Preference<>("TIRE_EXCHANGE_PERIOD_MODAL_NEXT_SHOW_TIME_INFO", String.class);
    public static final Preference<String> tireRentalConsultationApplicationUserInputInfo = new Preference<>("TIRE_RENTAL_CONSULTATION_APPLICATION_USER_INPUT_INFO", String.class);

    public static final Preference<Boolean> needToShowNotificationPermissionPopup = new Preference<>("NEED_TO_SHOW_NOTIFICATION_PERMISSION_POPUP", Boolean.class);

    /**
     * From here the key strings are camel-case, and they are distinct from any upper-case spelling
     * of the same words.
     */
    public static final Preference<String> tireListToolTipShownMyCarId = new Preference<>("TireListToolTipShownMyCarId", String.class);

    /**
     * Three separate keys, so the three saved addresses never overwrite one another.
     */
    public static final Preference<String> tireReservationAddressPickUp = new Preference<>("TireReservationAddressPickUp", String.class);
    public static final Preference<String> tireReservationAddressDelivery = new Preference<>("TireReservationAddressDelivery", String.class);
    public static final Preference<String> tireReservationAddressSiteVisit = new Preference<>("TireReservationAddressSiteVisit", String.class);

    public static final Preference<String> latestUrlScheme = new Preference<>("LatestURLScheme", String.class);

    //for WebView Test
    public static final Preference<String> devModeWebViewTestUrl = new Preference<>("DevModeWebViewTestURL", String.class);
    // chat messages that failed to send (JSON list of maps), kept for resend

    // Names ValratecMainActivity still uses for the keys above (the same key each): when it is
    // pointed at the constant on the right, these go.
    public static final Preference<String> DEVICE_ID = deviceInstanceId;
    /**
     * Static fields initialize top to bottom, so each alias must stay declared after its target.
     * Moved above it, an alias would fail to compile, or read null if reached through a qualified
     * name.
     */
    public static final Preference<String> PUSH_TOKEN = fcmPushToken;
    public static final Preference<String> FIRST_LAUNCH_DATETIME = firstAppLaunchDttm;
    /**
     * Example: RETENTION_1D_6D_SENT and retention1To7DayTracked are one object and share the key
     * RETENTION_1_TO_7DAY_TRACKED, even though their names suggest different day ranges.
     */
    public static final Preference<Boolean> RETENTION_1D_6D_SENT = retention1To7DayTracked;
    public static final Preference<Boolean> RETENTION_7D_13D_SENT = retention7To14DayTracked;
    public static final Preference<Boolean> RETENTION_28D_55D_SENT = retention28To56DayTracked;
    public static final Preference<Boolean> NEED_SHOW_APP_RATING = isNeedToShowReviewAppDialogAfterServiceReview;
    /**
     * This is a String key, so any time it holds is stored as text.
     */
    public static final Preference<String> MARKETING_AGREEMENT_CLOSED_TIME = homenavMycarCustomAgreementWeekLater;
    public static final Preference<String> URL_SCHEME_SAVED_WITHOUT_LOGIN = urlSchemeSaveWithoutLogin;
    public static final Preference<String> SAVED_URL = urlSchemeSave;
    public static final Preference<Boolean> NEED_SHOW_NOTIFICATION_ALERT = needToShowNotificationPermissionPopup;

    /**
     * From here to the end, each new constant's key string equals its field name.
     */
    public static final Preference<String> USER_KEY = new Preference<>("USER_KEY", String.class);
    public static final Preference<String> USER_IDENTIFIER = new Preference<>("USER_IDENTIFIER", String.class);
    public static final Preference<Boolean> IS_LOGGED_IN = new Preference<>("IS_LOGGED_IN", Boolean.class);
    public static final Preference<String> AUTH_TYPE = new Preference<>("AUTH_TYPE", String.class);
    public static final Preference<String> GARAGE_TOKEN = new Preference<>("GARAGE_TOKEN", String.class);
    public static final Preference<Boolean> STORE_REVIEW_REQUESTED = new Preference<>("STORE_REVIEW_REQUESTED", Boolean.class);
    public static final Preference<String> HANDLE_WEB_URL = new Preference<>("HANDLE_WEB_URL", String.class);
    public static final Preference<String> HANDLE_CUSTOM_URL = new Preference<>("HANDLE_CUSTOM_URL", String.class);
    public static final Preference<String> FAILED_CHAT_MESSAGE_QUEUE = new Preference<>("FAILED_CHAT_MESSAGE_QUEUE", String.class);
    // The same queue under the name controller/chat uses.
    public static final Preference<String> CHAT_FAILED_QUEUE = FAILED_CHAT_MESSAGE_QUEUE;

    // The repair request saved for later (EstimationRequestActivity writes, the restore listeners read).
    public static final Preference<Boolean> TEMP_ESTREQ_SAVED = new Preference<>("TEMP_ESTREQ_SAVED", Boolean.class);
    /**
     * Only TEMP_ESTREQ_SAVED is Boolean. The car id, promotion code, photos, description and
     * locations keys are all Strings, so list-like values must be encoded as text.
     */
    public static final Preference<String> TEMP_ESTREQ_CAR_ID = new Preference<>("TEMP_ESTREQ_CAR_ID", String.class);
    public static final Preference<String> TEMP_ESTREQ_PROMOTION_CODE = new Preference<>("TEMP_ESTREQ_PROMOTION_CODE", String.class);
    public static final Preference<String> TEMP_ESTREQ_PHOTOS = new Preference<>("TEMP_ESTREQ_PHOTOS", String.class);
    public static final Preference<String> TEMP_ESTREQ_DESCRIPTION = new Preference<>("TEMP_ESTREQ_DESCRIPTION", String.class);
    public static final Preference<String> TEMP_ESTREQ_LOCATIONS = new Preference<>("TEMP_ESTREQ_LOCATIONS", String.class);

    // used by the url-scheme router and the web view
    public static final Preference<String> LAST_START_URL = new Preference<>("LAST_START_URL", String.class);

    /**
     * A raw Class, so any class can be passed; this is the only run-time record of the value type.
     */
    public final Class valueType;
    /**
     * Two Preference objects with the same key string address the same stored entry, even when
     * they are different instances.
     */
    public final String key;

    /**
     * Stores both arguments as given, with no null or format check.
     */
    public Preference(String key, Class valueType) {
        this.key = key;
        this.valueType = valueType;
    }
}
