package com.zenlador.shunbian.mvp.model;

import com.zenlador.shunbian.network.OnNetRequestFinishedListener;

/**
 * 图片上传接口
 */
public interface UploadModel {

    /*
    * 上传图片
    * */
    void uploadImage(String uploadBuffer);

    /*
   * 上传文件
   * */
    void uploadFile(String imagePath);

    /*
    * 获取七牛Token
    * */
    void fetchQiniuToken(OnNetRequestFinishedListener listener);
}
