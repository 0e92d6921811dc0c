package com.zenlador.shunbian.mvp;

/**
 * Both display calls take a duration together with the text.
 */
public interface ResultView {
    /*
    * 通知信息
    */
    void showNotice(String content, int color, int duration);

    /*
    * 处理结果
    */
    void showResult(String title, String content, int duration);

    /**
     * Takes only the text; the two calls above also take a duration.
     */
    void showMessage(String errMsg);
}
