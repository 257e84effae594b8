/*
 * Wraps a list of MTXTipBean entries, each a nickname and title pair; getList returns the stored
 * list itself, or null when unset.
 */
package com.xq.qyad.bean.tx;

import java.util.ArrayList;

public class MTXTips {
    private ArrayList<MTXTipBean> list;

    public ArrayList<MTXTipBean> getList() {
        return list;
    }

    public static class MTXTipBean {
        private String nickname;
        private String title;

        public String getNickname() {
            return nickname;
        }

        public String getTitle() {
            return title;
        }
    }
}
