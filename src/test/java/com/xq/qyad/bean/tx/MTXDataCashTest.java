/*
 * Checks MTXDataCash's option rules: fresh (1 use, none done) is tappable under both rules, used
 * (1 of 2 done) only under the old rule, and none (0 uses) under neither; each untappable one
 * sorts last with sortId 3 + 10000 = 10003.
 */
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
    public void onlyUnusedOptionsAreTappableTheOldRuleAllowsUsesLeftAndTheRestSortLast() {
        MTXDataCash fresh = cash(1, 0), used = cash(2, 1), none = cash(0, 0);
        assertTrue(fresh.isCanClick());
        assertTrue(fresh.isCanClickOld());
        assertEquals(3, fresh.getSortId());

        assertFalse(used.isCanClick());
        assertTrue(used.isCanClickOld());
        assertEquals(10003, used.getSortId());

        assertFalse(none.isCanClick());
        assertFalse(none.isCanClickOld());
        assertEquals(10003, none.getSortId());
    }
}
