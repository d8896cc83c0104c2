package com.evvalio.jincai_plus.http;

/**
 * Server addresses. No host is written in the code: both roots come from a setting, the system
 * properties "jincai.baseurl" and "jincai.paybaseurl", so a run or a test points them at the
 * backend it starts. Without the setting the API root is this machine, port 8080, and the pay
 * root is the API root. Both always end with "/".
 */
public class Constant {

    private static final String DEFAULT_BASEURL = "http://127.0.0.1:8080/";

    /**
     * 接口地址
     */
    public static String BASEURL;

    /**
     * 提现接口地址
     */
    public static String PAY_BASEURL;

    static {
        initUrl();
    }

    /**
     * Reads both roots from the setting again. BaseApplication calls it on start, before the
     * first Retrofit is built.
     */
    public static void initUrl() {
        BASEURL = endWithSlash(System.getProperty("jincai.baseurl", DEFAULT_BASEURL));
        PAY_BASEURL = endWithSlash(System.getProperty("jincai.paybaseurl", BASEURL));
    }

    /**
     * 溯源地址. The answer already holds a query, so callers append further parameters with "&".
     */
    public static String getSouceUrl(String sourceCode, String orderId) {
        return BASEURL + "index/source/index?source_code=" + sourceCode + "&order_id=" + orderId;
    }

    private static String endWithSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
