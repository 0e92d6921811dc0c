package com.zenlador.shunbian.view.pickview;

/**
 * LoopView 停稳后的回调。Implement either method; onItemSelect hands the index on to onChanged.
 */
public interface LoopListener {
    default void onItemSelect(int picker) {
        onChanged(picker);
    }

    default void onChanged(int index) {
    }
}
