/*
 * Fetches the operation ad strategy config with a blocking GET and returns the JSON text of the
 * response's data object. The constructor fixes the client and endpoint from SdkConfig and
 * EnvSettings. fetchConfig then adds version, country and user-tag query parameters plus a caller
 * header. Each call's network timings go to analytics through the callback built in
 * createTimingListener. Failures are thrown as exceptions, with HTTP 304 turned into
 * RequestError.ConfigNotUpdatedException so callers can tell an unchanged config from a failed
 * one.
 */
package app.adconfig.loader;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.drarania.abcenter.bridge.AbUserTagData;
import com.drarania.abcenter.util.AbCenterUtil;
import com.meevii.adsdk.common.util.LogUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import analytics.AnalyticsLogger;

import config.AppHolder;

import env.EnvSettings;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import app.evvotec.TimingCallback;
import app.evvotec.TimingEventListener;

import util.CallerHeaders;

import sdk.SdkConfig;

public class AdConfigLoader {
    private final String tag = "ADSDK_AdConfigLoader";
    private final OkHttpClient client;
    private final String productId;
    private final String url;

    public AdConfigLoader(SdkConfig sdkConfig) {

        // OkHttp's log lines go to logResponse. At BODY it logs full request and response bodies,
        // and at NONE it logs nothing.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(this::logResponse);
        if (sdkConfig.isLogEnabled()) {
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        }

        // The factory is handed the callback built in createTimingListener, which turns a timing
        // result into one analytics event.
        TimingEventListener.Factory eventListenerFactory = createTimingListener();

        client = new OkHttpClient
                .Builder()
                .addInterceptor(logging)
                .retryOnConnectionFailure(true)
                .eventListenerFactory(eventListenerFactory)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        String baseUrl = sdkConfig.isTestEnv() ? "https://api-test.adconfig.example" : "https://api.adconfig.example";
        productId = sdkConfig.getProductionId();
        // When EnvSettings reports stage, the stage host overrides both the test and production
        // hosts; for example, a test-env config running in stage still uses the stage host.
        String stageUrl = EnvSettings.getInstance().isStage() ? "https://api-stage.adconfig.example" : baseUrl;
        // The production id goes into the path here and is also sent again as a query parameter in
        // fetchConfig.
        url = stageUrl + "/adconfig/v6/production/" + sdkConfig.getProductionId() + "/strategies";
    }

    private static TimingEventListener.Factory createTimingListener() {
        // Tags the event as operation-sourced. On failure, fail_reason carries the timing error;
        // on success it holds a fixed placeholder, so the dimension is always filled.
        TimingCallback timingCallback = timing -> {
            Bundle dimBundle = new Bundle();
            dimBundle.putString("config_source", "operation");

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

    private void logResponse(String s) {
        LogUtil.i(tag, "getRemoteConfig: " + s);
    }


    /**
     * Blocks the calling thread until the response is read, so it must run off Android's main
     * thread. version is sent as versionCode, and tagData supplies firstAppVersion.
     */
    public String fetchConfig(long version, AbUserTagData tagData) throws Throwable {
        HttpUrl.Builder httpUrlBuilder = HttpUrl.get(url).newBuilder();
        Application appContext = AppHolder.getInstance().getApplication();
        httpUrlBuilder.addQueryParameter("productionId", productId);
        httpUrlBuilder.addQueryParameter("versionCode", String.valueOf(version));
        // The country is upper-cased, so the server sees codes such as US however the utility
        // returns them.
        httpUrlBuilder.addQueryParameter("country", AbCenterUtil.getCountry(appContext).toUpperCase());
        httpUrlBuilder.addQueryParameter("firstAppVersion", tagData.getFirstAppVersion());
        httpUrlBuilder.addQueryParameter("apiKey", "YOUR_API_KEY");

        String requestUrl = httpUrlBuilder.build().toString();
        final Headers.Builder headerBuilder = new Headers.Builder();
        headerBuilder.add("x-learnings-caller", CallerHeaders.getCaller(appContext));

        Request request = new Request.Builder()
                .headers(headerBuilder.build())
                .url(requestUrl)
                .build();

        Response response = client.newCall(request).execute();

        if (response != null) {
            LogUtil.e("HttpTimingLogger", "" + response.code());
        }

        // Non-2xx responses are closed before throwing so the connection is released. A 304
        // becomes ConfigNotUpdatedException, which RequestError maps to code 3; any other code
        // becomes an IOException, which maps to code 0.
        if (!response.isSuccessful()) {
            response.close();
            int code = response.code();
            if(code == 304){
                throw new RequestError.ConfigNotUpdatedException("config not update");
            }
            throw new IOException("request fail, http code " + code);
        }

        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("response body is null");
        }

        String bodyStr = body.string();
        if (TextUtils.isEmpty(bodyStr)) {
            throw new IOException("response body to string is null");
        }

        // Only the data object is returned. Malformed JSON or a missing data key throws
        // JSONException, which RequestError classes as a parse error.
        JSONObject jsonObject = new JSONObject(bodyStr);
        JSONObject data = jsonObject.getJSONObject("data");
        return data.toString();
    }
}
