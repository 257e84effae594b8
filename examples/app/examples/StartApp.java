/*
 * Runs the app end to end in one Robolectric test. The backend is started before MainActivity is
 * built. The paused main looper is then pumped until fragments appear, and the view tree is laid
 * out at a fixed 720×1280 size. Its visible texts are printed depth-first, and the same tree is
 * drawn into a bitmap that is written as a PNG. The order matters: measuring or drawing before the
 * looper is drained would capture the screen before its fragments are attached.
 */
package app.examples;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xq.qyad.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.FileOutputStream;

import app.stub.backend.TestBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program: the stub backend on a free loopback port (TestBackend), then the launcher activity under
 * Robolectric (the app's host here). Prints the texts on the screen and saves a screenshot to
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {
    @Test
    public void start() throws Exception {
        TestBackend.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Under PAUSED looper mode, posted work runs only when the looper is idled. This loop
        // sleeps so work on other threads can post its results, then drains the looper, until at
        // least one fragment exists. It gives up after 100 rounds, about 5 s.
        for (int i = 0; i < 100 && activity.getSupportFragmentManager().getFragments().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(activity.getMainLooper()).idle();
        }
        // Twenty more rounds, about 1 s, always run, so results posted after the first fragment is
        // attached are applied before the capture.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(activity.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        // Without a real window the decor view has no size, so it is measured and laid out by
        // hand. The bitmap uses the same 720×1280 px, so the drawing fills it exactly.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws and the test fails.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
    }

    /**
     * Walks the tree depth-first in child order. A view that is not VISIBLE is skipped with its
     * whole subtree, so text inside hidden containers never prints. TextViews with empty text
     * print nothing.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
