// Stand-in for an HMS pending result: without Huawei mobile services no result ever arrives.
package com.huawei.hms.support.api.client;

public class PendingResult<R> {

    public void setResultCallback(ResultCallback<R> callback) {
    }
}
