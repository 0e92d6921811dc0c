// Stand-in for an HMS API handle added to a HuaweiApiClient.
package com.huawei.hms.api;

public class Api {
}
