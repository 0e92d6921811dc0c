package com.zenlador.shunbian.mvp.presenter.iface.impl;

import android.content.Context;

/**
 * The group requests under this screen's name; the code is
 * mvp.presenter.group.impl.GroupPresenterImpl.
 */
public class GroupPresenterImpl extends com.zenlador.shunbian.mvp.presenter.group.impl.GroupPresenterImpl {

    public GroupPresenterImpl(Context context) {
        super(context);
    }
}
