/*
 * Pairs an int index with a word string; both are read-only.
 */
package com.xq.qyad.bean.dt;

public class MCCYWords {
    private int index;
    private String word;

    public int getIndex() {
        return index;
    }

    public String getWord() {
        return word;
    }
}
