package kr.co.valratec.valratec_utils.config;

/**
 * The hosts the app talks to. Each is a host name, optionally with ":port"; the callers put the
 * scheme and paths around it. All of them come from one setting read once at start: the system
 * property "valratec.host". When it is set (a test or a local run pointing at its server), every
 * host below is that value; when unset, the app's own hosts are used.
 */
public class AppConfig {
    /** The one setting: null unless a run names its server. */
    public static final String HOST = System.getProperty("valratec.host");

    private static String host(String own) {
        return HOST != null && !HOST.isEmpty() ? HOST : own;
    }

    /** Volley API (ValratecAPIs): https://{apiHost}/v2/ */
    public static final String apiHost = host("api.valratec.co.kr");
    /** RxJava Retrofit API (ValratecRetrofit): https://{C102_TECHSHOP_BASE_URL}/v2/ */
    public static final String C102_TECHSHOP_BASE_URL = host("api.valratec.co.kr");
    /** Coroutine Retrofit services (NetworkModule): https://{baseUrl}/ */
    public static final String baseUrl = host("api.valratec.co.kr");
    /** SSO server (ValratecRetrofitSSO): https://{ssoServerBaseUrl}/ */
    public static final String ssoServerBaseUrl = host("sso.valratec.co.kr");
    /** Web pages opened by relative path. */
    public static final String webHost = host("www.valratec.co.kr");
    public static final String term_host = host("www.valratec.co.kr");
    public static final String main_host = host("www.valratec.co.kr");
    public static final String domain = host("www.valratec.co.kr");
    /** Base of the community web (scheme included). */
    public static final String webBaseUrl = "https://" + webHost;
}
