package com.zenlador.shunbian.mvp;

/*
* MVP模式中，View接口
 */
public interface StateView {
    void showLoading();//通知用户正在加载中

    /**
     * Numeric response code here; the text form is below.
     */
    void showErrorCode(int errCode);// 错误响应码
    void showError(String errMsg);// 错误信息
}
