// Stand-in for the HMSAgent push result handler b (called back with a result code).
package com.huawei.android.hms.agent.a.a;

public interface b {
    void a(int rst);
}
