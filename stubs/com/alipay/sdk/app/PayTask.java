/*
 * Stand-in for Alipay's app-payment client (PayTask), written for the app's ALiPayAction. No
 * Alipay app or server can be reached here, so every order it is handed is answered as not paid
 * (resultStatus 6001, the user left the payment) after the order string has been logged.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static final String TAG = "PayTask";

    public PayTask(Activity activity) {
    }

    /**
     * Takes the signed order string and answers with Alipay's result map: resultStatus "6001",
     * memo "用户中途取消", no result.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Log.i(TAG, "payV2 " + orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
