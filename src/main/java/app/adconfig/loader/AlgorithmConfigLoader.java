/*
 * Requests an ad config from the algorithm service with a signed POST and returns the JSON text of
 * the response's data object. The body combines the session, A/B user info, a fresh page-view id,
 * the requested ad type and recent ad events from AdEventTracker. A digest of body, timestamp and
 * the AdUtils sign secret is sent as the sign query parameter, together with the same timestamp.
 * Device, app and locale details travel as headers. When the response status code is -1, static
 * fields record that flag and the A/B test tag, and the static accessors expose them across the
 * whole process.
 */
package app.adconfig.loader;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.drarania.abcenter.bridge.AbUserTagData;
import com.drarania.abcenter.util.AbCenterUtil;
import com.drarania.qblock.util.Utils;
import com.drarania.unity.nativeutil.internal.NetworkUtils;
import com.meevii.adsdk.common.AdGaid;
import com.meevii.adsdk.common.AdType;
import com.meevii.adsdk.common.util.LogUtil;

import tracking.AdEventTracker;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import analytics.AnalyticsLogger;
import analytics.SessionTracker;

import env.EnvSettings;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import app.evvotec.TimingCallback;
import app.evvotec.TimingEventListener;

import util.AdUtils;
import util.DeviceInfo;
import util.TimeFormatter;

import sdk.SdkConfig;

public class AlgorithmConfigLoader {
    private final String tag = "ADSDK_AlgorithmConfigLoader";
    /**
     * Static, so the flag outlives any instance. It is only ever set to -1 and is never reset
     * here.
     */
    private static int statusCode;
    /**
     * Null until a response with status code -1 arrives. It then holds that response's
     * adAbTestTag, which is an empty string if the key is absent.
     */
    private static String abTestTag;
    private final SdkConfig config;
    private final OkHttpClient client;
    private final String url;

    public AlgorithmConfigLoader(SdkConfig config) {
       // Uses the SdkConfig timeout, read as milliseconds, as the limit for the whole call.
       this(config, config.getTimeoutMillis());
    }

    public AlgorithmConfigLoader(SdkConfig config, long timeout) {
        this.config = config;
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(this::logResponse);
        if (config.isLogEnabled()) {
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        TimingEventListener.Factory eventListenerFactory = createTimingListener();

        // callTimeout bounds the entire call, from DNS to the end of the body read, rather than
        // each phase; for example, 3000 aborts the call after three seconds in total.
        client = new OkHttpClient
                .Builder()
                .addInterceptor(logging)
                .eventListenerFactory(eventListenerFactory)
                .callTimeout(timeout, TimeUnit.MILLISECONDS)
                .build();
        // Only the test flag picks the host here; unlike the other loaders there is no stage
        // override.
        String baseUrl = config.isTestEnv() ? "https://algo-api-dev.service.example" : "https://algo-api.service.example";
        url = baseUrl + "/v1/ibm/ads/config/query";
    }

    public static String getAbTestTag() {
        return abTestTag;
    }

    private static TimingEventListener.Factory createTimingListener() {
        TimingCallback timingCallback = timing -> {
            Bundle dimBundle = new Bundle();
            // Uses the same dimensions as AdConfigLoader's timing event but is tagged algorithm,
            // so the two sources can be told apart in analytics.
            dimBundle.putString("config_source", "algorithm");

            // 场景维度
            if (timing.success) {
                dimBundle.putString("status", "success");
                dimBundle.putString("fail_reason", "void");
            } else {
                dimBundle.putString("status", "fail");
                dimBundle.putString("fail_reason", timing.error);
            }

            // 核心性能指标 (统计)
            dimBundle.putString("total_duration_ms", String.valueOf(timing.totalDuration));
            dimBundle.putString("dns_duration", String.valueOf(timing.dnsDuration));
            dimBundle.putString("tcp_duration", String.valueOf(timing.connectToSecure));
            dimBundle.putString("tls_duration", String.valueOf(timing.tlsDuration));
            dimBundle.putString("ttfb_duration", String.valueOf(timing.serverWait));
            dimBundle.putString("connect_duration",String.valueOf(timing.connectDuration));
            dimBundle.putString("request_duration",String.valueOf(timing.requestDuration));
            dimBundle.putString("header_duration", String.valueOf(timing.responseHeadersDuration));
            dimBundle.putString("wfb_duration", String.valueOf(timing.responseBodyWait));
            dimBundle.putString("body_duration", String.valueOf(timing.responseBodyDuration));

            AnalyticsLogger.logConfigTiming(dimBundle);
        };

        return new TimingEventListener.Factory(timingCallback);
    }

    /**
     * True only after a -1 response carried a non-empty adAbTestTag.
     */
    public static boolean hasAbTestTag() {
        return !TextUtils.isEmpty(abTestTag);
    }

    /**
     * True once any response in this process has reported status code -1.
     */
    public static boolean hasStatusFlag() {
        return statusCode == -1;
    }

    private void logResponse(String s) {
        LogUtil.i(tag, "getRemoteConfig: " + s);
    }

    /**
     * Blocking call. configType decides which ad type's config, filled-but-unshown ads and latest
     * events are sent.
     */
    public String fetchConfig(AbUserTagData tagData, ConfigType configType) throws Throwable {
        HttpUrl.Builder httpUrlBuilder = HttpUrl.get(url).newBuilder();
        Context context = config.getContext();
        long ts = System.currentTimeMillis();

        StringBuilder stringBuilder = new StringBuilder();

        // 1、body 内容
        String abUserInfo = tagData.toJson(context);
        // Side effect: the media source is stored in AdUtils before the request is sent.
        AdUtils.setMediaSource(tagData.getMediaSource());

        String sessionId = SessionTracker.getInstance().getSessionId();
        // 最终请求 的body 内容
        JSONObject bodyJsonObj = new JSONObject();
        bodyJsonObj.put("sessionId", sessionId);
        // abUserInfo is the string from tagData.toJson, so it is sent as a nested JSON string
        // rather than as an object.
        bodyJsonObj.put("abUserInfo", abUserInfo);
        bodyJsonObj.put("pvId", UUID.randomUUID().toString());
        bodyJsonObj.put("needAdType", configType.getValue());
        bodyJsonObj.put("filledNotShowAds", AdEventTracker.getInstance().getFilledNotShownAds(configType));
        bodyJsonObj.put("latestEvents", AdEventTracker.getInstance().getLatestEvents(configType));
        // This one serialized string is both signed and sent as the payload, so it must not be
        // rebuilt between the two steps.
        String body = bodyJsonObj.toString();
        MediaType JSON = MediaType.get("application/json; charset=utf-8");

        // 2、计算签名
        stringBuilder.append(body);
        stringBuilder.append(ts);
        stringBuilder.append(AdUtils.getSignSecret());

        // The signed text is the body, then the ts digits, then the secret, joined with no
        // separators. The same ts is sent as a query parameter, so reading the clock a second time
        // would make the two disagree.
        String sign = DeviceInfo.digest(stringBuilder.toString());

        // 3、query 内容
        httpUrlBuilder.addQueryParameter("sign", sign);
        httpUrlBuilder.addQueryParameter("ts", String.valueOf(ts));

        RequestBody requestBody = RequestBody.create(body, JSON);


        Headers.Builder headerBuilder = new Headers.Builder();
        // RAM is rounded half-up to four decimals; for example, 3.71234 becomes 3.7123 and 3.71235
        // becomes 3.7124.
        headerBuilder
                .add("country", AbCenterUtil.getCountry(context).toUpperCase())
                .add("timezone", TimeZone.getDefault().getID())
                .add("client_time", TimeFormatter.format(ts))
                .add("platform", "android")
                .add("app", context.getPackageName())
                .add("app_version", AbCenterUtil.getVersionName(context))
                .add("device_category", tagData.getDeviceCategory())
                .add("device_brand_name", DeviceInfo.getBrandName())
                .add("device_os_hardware_model", Utils.getDeviceModel())
                .add("device_ram", String.valueOf(BigDecimal.valueOf(tagData.getDeviceRam()).setScale(4, RoundingMode.HALF_UP).doubleValue()))
                .add("device_resolution", DeviceInfo.getResolution(context))
                .add("network_status", NetworkUtils.getNetworkType(context))
                .add("luid", DeviceInfo.getLuid(context))
                .add("learnings_id", DeviceInfo.getUserId(context))
                .add("first_install_time", String.valueOf(tagData.getFirstInstallTime()))
                .add("device_advertising_id", AdGaid.getInstance().getGaid(context))
                .add("product_id", this.config.getProductionId());
        // When EnvSettings reports debug, a debug header is added.
        if(EnvSettings.getInstance().isDebug()){
            headerBuilder.add("debug", "true");
        }

        Request request = new Request.Builder()
                .headers(headerBuilder.build())
                .url(httpUrlBuilder.build())
                .post(requestBody)
                .build();

        okhttp3.Response response = client.newCall(request).execute();

        if (response != null) {
            LogUtil.e("HttpTimingLogger", "" + response.code());
        }

        // Non-2xx responses are closed and thrown as IOException. Unlike AdConfigLoader, a 304
        // gets no special exception here.
        if (!response.isSuccessful()) {
            response.close();
            int code = response.code();
            throw new IOException("request fail, http code " + code);
        }

        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            throw new IOException("response body is null");
        }

        String bodyStr = responseBody.string();
        if (TextUtils.isEmpty(bodyStr)) {
            throw new IOException("response body to string is null");
        }

        JSONObject jsonObject = new JSONObject(bodyStr);
        // status is optional but data is required. A missing data key throws JSONException before
        // the status check runs.
        JSONObject statusData = jsonObject.optJSONObject("status");
        JSONObject data = jsonObject.getJSONObject("data");
        // remember the A/B test tag when the server reports status code -1
        if(statusData != null && statusData.optInt("code") == -1){
            statusCode = -1;
            // Each -1 response overwrites the tag, so the latest one wins. Other codes leave
            // earlier values untouched.
            abTestTag = data.optString("adAbTestTag");
        }
        return data.toString();
    }

    /**
     * Each constant carries the value sent as needAdType.
     */
    public enum ConfigType {
        CONFIG_TYPE_BANNER("banner"),
        CONFIG_TYPE_INTERSTITIAL("interstitial"),
        CONFIG_TYPE_REWARDED("reward"),
        CONFIG_TYPE_ALL("all");

        private String value;

        ConfigType(String value) {
            this.value = value;
        }

        /**
         * Any other AdType falls back to CONFIG_TYPE_ALL. A null type throws NullPointerException
         * from the switch.
         */
        public static ConfigType fromAdType(AdType type) {
            switch (type) {
                case BANNER:
                    return CONFIG_TYPE_BANNER;
                case INTERSTITIAL:
                    return CONFIG_TYPE_INTERSTITIAL;
                case REWARDED:
                    return CONFIG_TYPE_REWARDED;
                default:
                    return CONFIG_TYPE_ALL;
            }
        }

        public String getValue() {
            return value;
        }
    }
}
