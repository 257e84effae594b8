/*
 * Builds its views in code, not from a layout. A dimmed full-screen background holds a centered
 * white card with four stacked TextViews: close mark, title, tip and confirm button. setContent
 * fills the three texts and setListener wires the two clicks; until setListener is called, tapping
 * confirm or close does nothing.
 */
package app.lib.core.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nnjj.dmqs.R;

/**
 * Full-screen prompt before a reward video: a title, a tip and a confirm button with the operate
 * tip. The confirm button calls onConfirm, the close mark calls onCancel.
 */
public class GuideOverlay extends RelativeLayout {

    public interface Listener {
        void onConfirm();

        void onCancel();
    }

    private final TextView titleText;
    private final TextView tipText;
    private final TextView confirmText;
    private final TextView closeText;

    public GuideOverlay(Context context) {
        super(context);
        setBackgroundResource(R.color.tx_dim);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        card.setBackgroundResource(R.color.white);
        // Padding and margins here are raw pixels, not dp, so the spacing looks different at each
        // screen density.
        card.setPadding(40, 40, 40, 40);
        closeText = addText(card, "×");
        titleText = addText(card, "");
        tipText = addText(card, "");
        confirmText = addText(card, "");
        confirmText.setBackgroundResource(R.drawable.dw_tx_btn_get_red);
        confirmText.setTextColor(Color.WHITE);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        params.setMargins(60, 0, 60, 0);
        // Being clickable, the overlay consumes touches on the dimmed area, so they do not reach
        // the views beneath it.
        setClickable(true);
        addView(card, params);
    }

    /**
     * Each view is appended to the end of the card, so the order of calls in the constructor sets
     * the order from top to bottom.
     */
    private TextView addText(LinearLayout parent, String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setPadding(20, 16, 20, 16);
        parent.addView(view);
        return view;
    }

    public void setListener(Listener listener, int operateType) {
        // Each call replaces the earlier click handlers. The listener is only captured here, so a
        // null listener fails only when a button is tapped.
        confirmText.setOnClickListener(v -> listener.onConfirm());
        closeText.setOnClickListener(v -> listener.onCancel());
    }

    public void setContent(String title, String tip, String operateTip) {
        titleText.setText(title);
        tipText.setText(tip);
        confirmText.setText(operateTip);
    }
}
