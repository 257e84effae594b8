/*
 * Unit tests of an initialised RuntimeData: which task becomes current after setTaskList, the
 * laxin count, the daily double limit and its survival across instances, the every-Nth video ad
 * rule, and two-decimal rounding.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.xq.qyad.bean.config.MBaseConfig;
import com.xq.qyad.bean.task.MTaskItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class RuntimeDataTest {
    private RuntimeData data;

    @Before
    public void setUp() {
        data = new RuntimeData();
        data.init(RuntimeEnvironment.getApplication());
    }

    private static MTaskItem task(int scene, int isDraw, int status, int times, int vtimes) {
        // Parses JSON rather than setting fields, so each task passes through MTaskItem's own
        // field mapping.
        return JsonUtils.fromJson("{\"scene\":" + scene + ",\"is_draw\":" + isDraw + ",\"task_status\":" + status
                + ",\"times\":" + times + ",\"vtimes\":" + vtimes + "}", MTaskItem.class);
    }

    private void applyConfig(String json) {
        data.setBaseConfig(JsonUtils.fromJson(json, MBaseConfig.class));
    }

    @Test
    public void taskListKeepsLastOpenScene8DrawTaskAndCountsViews() {
        ArrayList<MTaskItem> tasks = new ArrayList<>();
        MTaskItem first = task(8, 1, 1, 5, 0);
        MTaskItem last = task(8, 1, 2, 5, 1);
        tasks.add(first);
        tasks.add(last);
        tasks.add(task(8, 0, 1, 5, 0));
        tasks.add(task(8, 1, 3, 5, 0));
        tasks.add(task(7, 1, 1, 5, 0));
        data.setTaskList(tasks);
        // Of the scene 8 draw tasks with status 1 and 2 the later in the list wins, the status 3
        // one is skipped, and the is_draw 0 and scene 7 entries never qualify; all five still get
        // a local entry.
        assertEquals(last, data.getCurrentTask());
        assertEquals(5, data.taskLocalDataList.size());

        // Counting a view for scene 8 raises the current task's local vtimes from 1 to 2 and
        // leaves the scene 7 entry at 0.
        data.onTaskAdded(8);
        assertEquals(2, data.taskLocalDataList.get(1).getVtimes());
        assertEquals(0, data.taskLocalDataList.get(4).getVtimes());

        tasks.remove(last);
        tasks.remove(first);
        data.setTaskList(tasks);
        // With both open draw tasks gone, nothing qualifies and the current task is null.
        assertNull(data.getCurrentTask());
    }

    @Test
    public void laxinShowsWhileDrawTaskHasViewsLeft() {
        data.setLaxinEnabled(true);
        data.setCurrentTask(task(8, 1, 1, 3, 1));
        // A draw task leaves times minus vtimes, 3 - 1 = 2; two decrements reach 0 and the laxin
        // hides.
        assertEquals(2, data.getLaxinRemaining());
        assertTrue(data.shouldShowLaxin());
        data.decrementLaxinRemaining();
        data.decrementLaxinRemaining();
        assertFalse(data.shouldShowLaxin());

        data.setCurrentTask(task(8, 0, 1, 3, 3));
        // A task with is_draw 0 gives 5 whatever its counts, and a disabled laxin never shows.
        assertEquals(5, data.getLaxinRemaining());
        data.setLaxinEnabled(false);
        assertFalse(data.shouldShowLaxin());
    }

    @Test
    public void doubleLimitCountsAndSurvivesRestart() {
        applyConfig("{\"double_limit_num\":2,\"today_double_num\":1}");
        // With a limit of 2 and 1 used, one more double is allowed; after it the count meets the
        // limit.
        assertTrue(data.canDouble());
        data.incrementTodayDoubleNum();
        assertFalse(data.canDouble());

        RuntimeData restarted = new RuntimeData();
        // A new, uninitialised RuntimeData still sees 2 used today, so the count outlives the
        // instance.
        assertFalse(restarted.canDouble());
        assertEquals(2, restarted.getBaseConfig().getToday_double_num());
    }

    @Test
    public void videoAdDueOnEveryNthWatchAndOffAtZero() {
        applyConfig("{\"video_count_show_cp\":3,\"today_video\":0}");
        // The rule counts from zero: watch counts 0 and 6 are due for a limit of 3, 1 is not, and
        // a setting of 0 turns the ad off.
        assertTrue(data.shouldShowVideoAd());
        data.incrementWatchCount();
        assertFalse(data.shouldShowVideoAd());
        data.setWatchCount(6);
        assertTrue(data.shouldShowVideoAd());
        data.setVideoCountShow(0);
        assertFalse(data.shouldShowVideoAd());
    }

    @Test
    public void roundTruncatesTowardZero() {
        // Two decimals are cut, not rounded: 12.349 stays 12.34 and -1.239 moves toward zero to
        // -1.23; null gives 0, and the balance text gets the same cut.
        assertEquals(12.34, data.round(12.349, 2), 0);
        assertEquals(-1.23, data.round(-1.239, 2), 0);
        assertEquals(0.0, data.round(null, 2), 0);
        data.setBalance("123456");
        assertEquals("12.34", data.getBalanceText());
    }

    @Test(expected = IllegalArgumentException.class)
    public void roundRejectsNegativeScale() {
        data.round(1.0, -1);
    }
}
