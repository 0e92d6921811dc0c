package com.zenlador.shunbian.mvp.model.user.impl;

import android.content.Context;

import com.zenlador.shunbian.mvp.model.user.FeedbackService;

/**
 * The account requests under this screen's name; the code is
 * mvp.presenter.service.impl.FeedbackPresenter.
 */
public class FeedbackPresenter extends com.zenlador.shunbian.mvp.presenter.service.impl.FeedbackPresenter
        implements FeedbackService {

    public FeedbackPresenter(Context context) {
        super(context);
    }
}
