/*
 * Declares upload-token fetching, image upload by file path, and an image-token call.
 */
package com.zenlador.shunbian.mvp.contract;

public interface UploadPresenter {

    void requestUploadToken();
    void uploadImage(String filePath);
    void deleteImage(String imageToken);
}
