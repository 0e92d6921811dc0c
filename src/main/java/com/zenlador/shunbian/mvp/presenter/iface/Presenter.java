/*
 * Report submission; ReportCallback receives success, failure or a message, not raw data.
 */
package com.zenlador.shunbian.mvp.presenter.iface;

import com.zenlador.shunbian.mvp.view.activity.publicui.ReportActivity;

import java.util.Map;

public interface Presenter {
    void report(Map<String, Object> params, ReportActivity.ReportCallback callback);
}
