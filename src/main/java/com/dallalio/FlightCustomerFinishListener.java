/*
 * Close button listener for the passenger entry screen: it finishes FlightCustomerActivity without
 * setting a result, so the caller receives RESULT_CANCELED.
 */
package com.dallalio;

import android.view.View;

/**
 * 机票客户信息选择界面<br>
 * 关闭按钮响应类：直接结束本界面，以退出
 */
class FlightCustomerFinishListener implements View.OnClickListener {
    final FlightCustomerActivity flightCustomerActivity;

    FlightCustomerFinishListener(FlightCustomerActivity flightCustomerActivity) {
        this.flightCustomerActivity = flightCustomerActivity;
    }

    public void onClick(View v) {
        flightCustomerActivity.finish();
    }
}
