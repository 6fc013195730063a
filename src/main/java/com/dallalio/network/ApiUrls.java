package com.dallalio.network;

import java.util.HashMap;

public class ApiUrls {

    public static String host = "203.0.113.10:8330";//default host
    public static String domain = "app-server.example";
    public static String urlFormat = "http://%s";
    static HashMap urlCache;

    public static String getUrl(int type) {

        if(urlCache == null) {
            urlCache = buildUrlMap();
        }
        // An unregistered type returns null. The int key is autoboxed to Integer, which matches
        // the keys stored by buildUrlMap.
        return (String)urlCache.get(type);
    }

    public static String resolveUrl(String url) {
        if(url == null) {
            // A null path resolves to the bare host URL.
            return String.format(urlFormat, host);
        }

        if(url.startsWith("http://")) {
            return url;
        }
        else {
            StringBuilder sb = new StringBuilder(String.format(urlFormat, host));
            if(!host.endsWith("/")) sb.append("/");
            sb.append(url);
            return sb.toString();
        }
    }

    protected static HashMap buildUrlMap() {
        HashMap map = new HashMap();
        map.put(1, resolveUrl("Lottery/Dates.ashx"));
        map.put(2, resolveUrl("Lottery/BuyTicket.ashx"));
        map.put(3, resolveUrl("Lottery/Orders.ashx"));
        map.put(4, resolveUrl("Lottery/Issues.ashx"));
        map.put(5, resolveUrl("Lottery/Ads.ashx"));
        map.put(6, resolveUrl("Lottery/Syndicates.ashx"));
        map.put(7, resolveUrl("Lottery/Followers.ashx"));
        map.put(8, resolveUrl("User/Verify.ashx"));
        return map;
    }
}
