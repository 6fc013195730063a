/*
 * The callback contract for HttpRequestThread. onMessage gets the status code, body and headers,
 * and onException gets the failure. Both pass back what and userData.
 */
package com.dallalio.network;

import org.apache.http.Header;

public interface ResponseListener {

    public void onMessage(int what, int code, String content, Header[] header, Object userData);
    public void onException(int what, Exception ex, Object userData);
}
