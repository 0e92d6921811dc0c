package com.zenlador.shunbian.network;

import com.zenlador.shunbian.mvp.LoadingDataCallback;

/**
 * The callback screens pass to NetworkRequestUtils and the presenters. T is what
 * loadingDataSuccess receives, usually a BaseRes.
 */
public abstract class MyCallback<T> implements LoadingDataCallback<T> {
}
