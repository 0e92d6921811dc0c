package com.zenlador.shunbian.mvp.presenter.core.impl;

import android.content.Context;

/**
 * The requests under this screen's name; the code is
 * mvp.presenter.ability.impl.AbilityValuePresenter.
 */
public class AbilityValuePresenter extends com.zenlador.shunbian.mvp.presenter.ability.impl.AbilityValuePresenter {

    public AbilityValuePresenter(Context context) {
        super(context);
    }
}
