// Stand-in for the HMS push token result.
package com.huawei.hms.support.api.push;

public class TokenResult {
}
