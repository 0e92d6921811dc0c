// Stand-in for the HMSAgent push result handler c (called back with a result code).
package com.huawei.android.hms.agent.a.a;

public interface c {
    void a(int rst);
}
