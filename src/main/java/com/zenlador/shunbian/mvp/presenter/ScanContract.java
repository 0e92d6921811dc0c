package com.zenlador.shunbian.mvp.presenter;

import com.zenlador.shunbian.entity.ContactsRes;
import com.zenlador.shunbian.network.MyCallback;

import java.util.List;

/**
 * Entry points for a scanned code, a typed code and a contact upload.
 */
public interface ScanContract extends com.zenlador.shunbian.mvp.presenter.scan.ScanPresenter {
    void handleScanResult(String code);

    void handleManualCode(String code);

    void uploadContacts(List<ContactsRes> contactses, MyCallback callback);
}
