// Stand-in for the HMSAgent connect result handler (called back with a result code).
package com.huawei.android.hms.agent.common.a;

public interface a {
    void a(int rst);
}
