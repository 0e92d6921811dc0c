/*
 * Empty marker interface that declares no methods.
 */
package com.zenlador.shunbian.mvp.view.adapter;

public interface AdapterMarker {

}
