// Stand-in for the A/B center's user tags (the A/B center library is not here): the values it
// hands to the ad SDK, and their JSON form.
package com.drarania.abcenter.bridge;

import android.content.Context;

import com.drarania.abcenter.util.AbCenterUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AbUserTagData {
    private final String firstAppVersion;
    private final String mediaSource;
    private final String deviceCategory;
    private final double deviceRam;
    private final long firstInstallTime;

    public AbUserTagData(String firstAppVersion, String mediaSource, String deviceCategory,
                         double deviceRam, long firstInstallTime) {
        this.firstAppVersion = firstAppVersion;
        this.mediaSource = mediaSource;
        this.deviceCategory = deviceCategory;
        this.deviceRam = deviceRam;
        this.firstInstallTime = firstInstallTime;
    }

    public String getFirstAppVersion() {
        return firstAppVersion;
    }

    public String getMediaSource() {
        return mediaSource;
    }

    public String getDeviceCategory() {
        return deviceCategory;
    }

    public double getDeviceRam() {
        return deviceRam;
    }

    public long getFirstInstallTime() {
        return firstInstallTime;
    }

    public String toJson(Context context) throws JSONException {
        return new JSONObject()
                .put("country", AbCenterUtil.getCountry(context))
                .put("appVersion", AbCenterUtil.getVersionName(context))
                .put("firstAppVersion", firstAppVersion)
                .put("mediaSource", mediaSource)
                .put("deviceCategory", deviceCategory)
                .put("deviceRam", deviceRam)
                .put("firstInstallTime", firstInstallTime)
                .toString();
    }
}
