// Stand-in for the HMS connection failure result.
package com.huawei.hms.api;

public class ConnectionResult {
    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }
}
