/*
 * Shows five components in turn on a plain Robolectric activity. DramaNumView and DramaPointView
 * sit in a vertical layout and are driven through RuntimeData values and a countdown. An in-memory
 * RslDatabase lists the rslDrama columns and counts rows before and after clearing. Two view
 * bindings are inflated to print their initial state. Time advances only through idle, which moves
 * the main looper's clock, so each delayed step shows only after the matching idle call. The test
 * method just calls run.
 */
package com.xq.qyad.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.xq.qyad.database.RslDatabase;
import com.xq.qyad.databinding.ActBdDramaBinding;
import com.xq.qyad.databinding.ActivityLxV2Binding;
import com.xq.qyad.ui.v2.drama.DramaNumView;
import com.xq.qyad.ui.v2.drama.DramaPointView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.data.RuntimeData;

/**
 * The components no page of this code uses, each shown once and printed.
 * Runs under Robolectric: mvn -B test -Dtest=ComponentsExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class ComponentsExample {

    @Test
    public void example() throws Exception {
        run();
    }

    public static void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        DramaNumView numView = new DramaNumView(activity, null);
        DramaPointView pointView = new DramaPointView(activity, null);
        screen.addView(numView);
        screen.addView(pointView);
        activity.setContentView(screen);

        RuntimeData.getInstance().setBalance("1234500");
        RuntimeData.getInstance().setFrozenCoins(1200L);
        numView.refreshCoinData();
        numView.showTipsWithAutoHide(true);
        System.out.println("DramaNumView: red packet " + numView.redNumText.getText()
                + ", cash coupons " + numView.goldNumText.getText()
                + ", tip: " + shown(numView.rpMoreLayoutUnget) + " "
                + numView.rpMoreNumText.getText() + " yuan to withdraw, "
                + numView.goldMoreNumText.getText() + " coupons to exchange");
        // Moves the looper clock 5 s in one step, so every main-looper task due within that span
        // has run before rpMoreLayout is checked.
        idle(5000);
        System.out.println("DramaNumView after 5 s: tips " + shown(numView.rpMoreLayout));

        pointView.setCountShow("3");
        // Only onAnimationEnd prints; the other two callbacks are left empty.
        pointView.setListener(new DramaPointView.DramaPointListener() {
            @Override
            public void onAnimationEnd() {
                System.out.println("DramaPointView: red-packet animation ended");
            }

            @Override
            public void onHideFinished() {
            }

            @Override
            public void onNeedChange() {
            }
        });
        pointView.startCountdown(3);
        // Each round advances 1 s and then prints the count text and leftTime, so three rounds
        // span the 3 s countdown started above.
        for (int s = 1; s <= 3; s++) {
            idle(1000);
            System.out.println("DramaPointView: count " + pointView.countText.getText() + ", "
                    + s + " s, " + pointView.leftTime + " ms left");
        }
        // One more second lets any step due right at the end of the countdown run, such as a
        // listener call.
        idle(1000);

        // allowMainThreadQueries is required because every query here runs on the test's main
        // thread, which Room otherwise rejects.
        RslDatabase db = Room.inMemoryDatabaseBuilder(activity, RslDatabase.class)
                .allowMainThreadQueries().build();
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        StringBuilder columns = new StringBuilder();
        try (Cursor c = sql.query("PRAGMA table_info(`rslDrama`)")) {
            while (c.moveToNext()) {
                columns.append(' ').append(c.getString(1)).append(':').append(c.getString(2));
            }
        }
        // Only id, title and unlockNum are given, so this insert succeeds only if every other
        // rslDrama column accepts null or has a default. The following count then reads 1.
        sql.execSQL("INSERT INTO rslDrama (id, title, unlockNum) VALUES (?, ?, ?)",
                new Object[]{1, "Episode 1", 0});
        System.out.println("RslDatabase: schema checked, rslDrama" + columns + ", rows "
                + count(sql));
        // clearAllTables empties every entity table but keeps the schema, so the next count on the
        // same connection reads 0.
        db.clearAllTables();
        System.out.println("RslDatabase: cleared, rows " + count(sql));
        db.close();

        LayoutInflater inflater = LayoutInflater.from(activity);
        ActBdDramaBinding drama = ActBdDramaBinding.inflate(inflater);
        System.out.println("ActBdDramaBinding: root " + drama.getRoot().getClass().getSimpleName()
                + ", list container " + drama.fragDramaList.getClass().getSimpleName()
                + ", back " + shown(drama.back));
        ActivityLxV2Binding lx = ActivityLxV2Binding.inflate(inflater);
        System.out.println("ActivityLxV2Binding: " + lx.title.getText() + " / " + lx.des.getText()
                + " / " + lx.todo.getText() + ", second step " + shown(lx.secondLayout)
                + ", fail panel " + shown(lx.failLayout));
    }

    private static String shown(View view) {
        return view.getVisibility() == View.VISIBLE ? "shown" : "hidden";
    }

    private static long count(SupportSQLiteDatabase sql) {
        // COUNT(*) always yields exactly one row, so moveToFirst needs no check.
        try (Cursor c = sql.query("SELECT COUNT(*) FROM rslDrama")) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    private static void idle(long ms) {
        // idleFor runs each task that falls due in the span without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
