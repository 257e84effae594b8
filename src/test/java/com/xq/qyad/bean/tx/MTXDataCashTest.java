package com.xq.qyad.bean.tx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MTXDataCashTest {

    private static MTXDataCash cash(int num, int done) {
        MTXDataCash cash = new MTXDataCash();
        cash.setCash_num(num);
        cash.setCash_num_do(done);
        cash.setSortId(3);
        return cash;
    }

    @Test
    public void partlyUsedOptionIsTappableOnlyUnderOldRuleAndSortsLast() {
        MTXDataCash used = cash(2, 1);
        assertFalse(used.isCanClick());
        assertTrue(used.isCanClickOld());
        assertEquals(10003, used.getSortId());
    }

    @Test
    public void unusedOptionIsTappableAndKeepsItsSortId() {
        MTXDataCash fresh = cash(1, 0);
        assertTrue(fresh.isCanClick());
        assertTrue(fresh.isCanClickOld());
        assertEquals(3, fresh.getSortId());
    }

    @Test
    public void optionWithoutUsesIsNeverTappable() {
        MTXDataCash none = cash(0, 0);
        assertFalse(none.isCanClick());
        assertFalse(none.isCanClickOld());
        assertEquals(10003, none.getSortId());
    }
}
