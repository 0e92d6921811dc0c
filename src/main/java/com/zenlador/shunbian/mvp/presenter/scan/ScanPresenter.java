package com.zenlador.shunbian.mvp.presenter.scan;

/**
 * The typed-code entry of the scan presenter (mvp.presenter.ScanContract, implemented by
 * CaptureIsbnTask).
 */
public interface ScanPresenter {
    void handleManualCode(String code);
}
