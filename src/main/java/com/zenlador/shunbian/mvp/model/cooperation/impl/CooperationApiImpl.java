package com.zenlador.shunbian.mvp.model.cooperation.impl;

import com.zenlador.shunbian.mvp.model.cooperation.CooperationApi;

/**
 * The trade requests under this screen's name; the code is mvp.model.biz.impl.CooperationApiImpl.
 */
public class CooperationApiImpl extends com.zenlador.shunbian.mvp.model.biz.impl.CooperationApiImpl
        implements CooperationApi {
}
