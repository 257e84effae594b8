package app.lib.core.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Full-screen red packet over a page: shows an amount, a confirm button and a close button, and
 * reports the tap to its listener. The page adds it to its root and removes it after dismiss.
 */
public class RedPacketOverlay extends FrameLayout {

    public interface Listener {
        void onConfirm();

        void onCancel();
    }

    private final TextView content;
    private final TextView confirm;
    private final TextView close;

    public RedPacketOverlay(Context context) {
        super(context);
        // The backdrop alpha is 0x99, about 60% opaque black, so the page stays visible behind the
        // card.
        setBackgroundColor(0x99000000);
        // A clickable backdrop takes the taps outside the card, so they never reach the page
        // underneath.
        setClickable(true);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        card.setBackgroundColor(0xFFE0241B);
        // Paddings here and in text() are raw pixels, not dp, so they look smaller on denser
        // screens.
        card.setPadding(48, 48, 48, 48);
        close = text(context, "×", 0xFFFFE0B2);
        content = text(context, "", Color.WHITE);
        content.setTextSize(24);
        confirm = text(context, "立即领取", 0xFFE0241B);
        confirm.setBackgroundColor(0xFFFFD54F);
        confirm.setPadding(48, 16, 48, 16);
        card.addView(close);
        card.addView(content);
        card.addView(confirm);
        // Only the card is centred; the overlay itself fills its parent.
        addView(card, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private TextView text(Context context, String s, int color) {
        TextView view = new TextView(context);
        view.setText(s);
        view.setTextColor(color);
        view.setPadding(16, 16, 16, 16);
        return view;
    }

    /** Shows the overlay with the reward text of the scene; each button calls back on its tap. */
    public void setListener(Listener listener, int scene, String text) {
        content.setText(text);
        confirm.setOnClickListener(v -> listener.onConfirm());
        close.setOnClickListener(v -> listener.onCancel());
        setVisibility(View.VISIBLE);
    }

    /**
     * This only hides the overlay and keeps the listener; the page removes the view.
     */
    public void dismiss() {
        setVisibility(View.GONE);
    }
}
