// Stand-in for the HMSAgent push result handler d (called back with a result code).
package com.huawei.android.hms.agent.a.a;

public interface d {
    void a(int rst);
}
