package app.stub.pages;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the pages of the full app that this code does not hold: it shows the page's name
 * and the arguments LoginNavigator gave it.
 */
public class StandInPageActivity extends Activity {
    public static final String EXTRA_PAGE = "page";
    public static final String EXTRA_ARGS = "args";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra(EXTRA_PAGE) + " " + getIntent().getStringExtra(EXTRA_ARGS));
        setContentView(text);
    }
}
