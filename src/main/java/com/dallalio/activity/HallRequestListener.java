/*
 * Receives the hall date-list response and passes its dates to the hall only when the HTTP code is
 * 200 and the server errcode is "0". Failures are ignored.
 */
package com.dallalio.activity;

import com.dallalio.network.AbstractResponseHandler;
import com.dallalio.order.BaseResponse;
import com.dallalio.order.DateListResponse;

class HallRequestListener extends AbstractResponseHandler {
    final HallActivity activity;

    HallRequestListener(HallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int id, int code, BaseResponse result, Object extra) {
        if (code == 200 && result != null) {
            // The cast holds only for requests whose result is a DateListResponse.
            DateListResponse response = (DateListResponse)result;
            if ("0".equalsIgnoreCase(result.errcode)) {
                activity.updateHall(response.dates);
            }
        }
    }

    @Override
    public void onFailure(int id, Exception ex, Object extra) {

    }
}
