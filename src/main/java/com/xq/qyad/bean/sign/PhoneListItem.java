/*
 * One entry of MPhoneData's challenges list: an int level, an int show_type and a title, all
 * read-only.
 */
package com.xq.qyad.bean.sign;

public class PhoneListItem {
    private int level;
    private int show_type;
    private String title;

    public int getLevel() {
        return level;
    }

    public int getShow_type() {
        return show_type;
    }

    public String getTitle() {
        return title;
    }
}
