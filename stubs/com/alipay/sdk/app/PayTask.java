// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android), a billing service that is not
// rebuilt here: no payment is ever made, so every payment comes back as cancelled by the user ("6001")
// unless a test sets the next result itself.
package com.alipay.sdk.app;

import android.app.Activity;

import com.alipay.sdk.util.H5PayCallback;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static final String USER_CANCELLED = "6001";

    private static String nextResultStatus = USER_CANCELLED;

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus the next payV2 call returns. */
    public static synchronized void setNextResultStatusForTest(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    /** Blocks like the SDK call; returns resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status;
        synchronized (PayTask.class) {
            status = nextResultStatus;
            nextResultStatus = USER_CANCELLED;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", USER_CANCELLED.equals(status) ? "用户取消" : "");
        return result;
    }

    /** There is no Alipay app to hand the page to, so no URL is intercepted and the WebView loads it. */
    public boolean payInterceptorWithUrl(String url, boolean isShowPayLoading, H5PayCallback callback) {
        return false;
    }
}
