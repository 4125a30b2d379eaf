// Stand-in for the ad SDK's price model: one price per ad unit, read from the price server's
// "data" array of {"adUnitId": ..., "price": ...} objects.
package com.meevii.adsdk.core.config.model;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdPrice {
    public final String adUnitId;
    public final double price;

    private AdPrice(String adUnitId, double price) {
        this.adUnitId = adUnitId;
        this.price = price;
    }

    public static Map<String, AdPrice> getFromJson(JSONArray data) throws JSONException {
        Map<String, AdPrice> prices = new HashMap<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.getJSONObject(i);
            AdPrice price = new AdPrice(item.getString("adUnitId"), item.getDouble("price"));
            prices.put(price.adUnitId, price);
        }
        return prices;
    }
}
