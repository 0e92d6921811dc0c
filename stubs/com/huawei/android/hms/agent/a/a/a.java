// Stand-in for the HMSAgent push result handler a (called back with a result code).
package com.huawei.android.hms.agent.a.a;

public interface a {
    void a(int rst);
}
