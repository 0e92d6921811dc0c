package com.zenlador.shunbian.mvp.model;

/**
 * 处理错误日志上传
 */
public interface ErrorLogModel {

    /**
     * 上传错误日志数据
     *
     * @param log
     */
    void uploadErrorLog(String log);
}
