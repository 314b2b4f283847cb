// Stand-in for the Alipay SDK's H5PayCallback (com.alipay.sdk:alipaysdk-android): told the outcome of a
// web payment that PayTask.payInterceptorWithUrl took over.
package com.alipay.sdk.util;

public interface H5PayCallback {

    void onPayResult(H5PayResultModel result);
}
