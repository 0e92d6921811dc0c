/*
 * Items.Item holds one text together with an int count. Until they are set, count defaults to 0
 * and text to null.
 */
package com.zenlador.shunbian.utils;

/**
 * JSON list entries SpUtils keeps in the "collect_status" preference.
 */
public class Items {

    public static class Item {
        private String text;
        private int count;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
