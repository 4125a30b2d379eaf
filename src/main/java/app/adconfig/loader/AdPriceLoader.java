/*
 * Fetches ad prices for ad units with a blocking GET and turns the response's data array into a
 * map through AdPrice.getFromJson. The constructor fixes the logging client and the
 * product-specific endpoint. fetchPrices adds the country and the ad unit ids as query parameters,
 * plus a caller header. Unlike AdConfigLoader, it records no timings and gives no status code
 * special handling.
 */
package app.adconfig.loader;

import android.app.Application;
import android.text.TextUtils;

import com.drarania.abcenter.util.AbCenterUtil;
import com.meevii.adsdk.common.util.LogUtil;
import com.meevii.adsdk.core.config.model.AdPrice;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import config.AppHolder;

import env.EnvSettings;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONObject;

import util.CallerHeaders;

import sdk.SdkConfig;

public class AdPriceLoader {
    private final String tag = "ADSDK_AdPriceLoader";
    private final OkHttpClient client;
    private final String url;

    public AdPriceLoader(SdkConfig sdkConfig) {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(this::logResponse);
        if (sdkConfig.isLogEnabled()) {
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        }

        // There is no event listener here, and the 30-second connect, read and write limits apply
        // to each phase separately.
        client = new OkHttpClient
                .Builder()
                .addInterceptor(logging)
                .retryOnConnectionFailure(true)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        // A stage environment overrides the test or production host. The production id is part of
        // the path, not a query parameter.
        String baseUrl = sdkConfig.isTestEnv() ? "https://api-test.adconfig.example" : "https://api.adconfig.example";
        String stageUrl = EnvSettings.getInstance().isStage() ? "https://api-stage.adconfig.example" : baseUrl;
        url = stageUrl + "/adconfig/v6.2/adprice/production/" + sdkConfig.getProductionId();
    }

    private void logResponse(String s) {
        LogUtil.i(tag, "getRemoteConfig: " + s);
    }

    /**
     * adUnitIds is passed through as a single query value, so the caller must join several ids
     * itself.
     */
    public Map<String, AdPrice> fetchPrices(String adUnitIds) throws Throwable {
        HttpUrl.Builder httpUrlBuilder = HttpUrl.get(url).newBuilder();
        Application appContext = AppHolder.getInstance().getApplication();
        httpUrlBuilder.addQueryParameter("country", AbCenterUtil.getCountry(appContext).toUpperCase());
        httpUrlBuilder.addQueryParameter("adUnitIds", adUnitIds);

        String requestUrl = httpUrlBuilder.build().toString();
        Headers.Builder headerBuilder = new Headers.Builder();
        headerBuilder.add("x-learnings-caller", CallerHeaders.getCaller(appContext));

        Request request = new Request.Builder()
                .headers(headerBuilder.build())
                .url(requestUrl)
                .build();

        Response response = client.newCall(request).execute();

        // Any non-2xx status, 304 included, closes the response and is thrown as an IOException
        // carrying the code.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("request fail, http code " + response.code());
        }

        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("response body is null");
        }

        String bodyStr = body.string();
        if (TextUtils.isEmpty(bodyStr)) {
            throw new IOException("response body to string is null");
        }
        JSONObject jsonObject = new JSONObject(bodyStr);
        // The payload must hold a data array; a data object or a missing key throws JSONException.
        JSONArray data = jsonObject.getJSONArray("data");
        return AdPrice.getFromJson(data);
    }
}
