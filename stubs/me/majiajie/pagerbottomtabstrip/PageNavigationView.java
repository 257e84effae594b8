// Stands in for me.majiajie.pagerbottomtabstrip.PageNavigationView from the pager-bottom-tab-strip
// library, which is not served here: a plain row of text tabs, one selected at a time.
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PageNavigationView extends LinearLayout {
    private final List<TextView> tabs = new ArrayList<>();
    private OnTabSelectedListener listener;
    private int selected = -1;

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addTab(String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextColor(Color.GRAY);
        int index = tabs.size();
        tab.setOnClickListener(v -> setSelect(index));
        tabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /** Marks the tab and tells the listener; choosing the selected tab again does nothing. */
    public void setSelect(int index) {
        // Choosing the tab that is already selected returns here without a call, while the library
        // tells its listener through onRepeat.
        if (index == selected || index < 0 || index >= tabs.size()) {
            return;
        }
        int old = selected;
        selected = index;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(i == index ? Color.parseColor("#FF4A3D") : Color.GRAY);
        }
        if (listener != null) {
            listener.onSelected(index, old);
        }
    }

    public interface OnTabSelectedListener {
        /** old is -1 for the first selection. */
        void onSelected(int index, int old);
    }
}
