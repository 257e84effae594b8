/*
 * Every page is opened through start, which adds FLAG_ACTIVITY_NEW_TASK when the caller isn't an
 * Activity. Some methods open real activities: MainActivity, TixianActivity, CCYAdActivity and
 * WxLoginActivity, or a browser for VIP links. The rest go through openStandIn, which sends a page
 * key and the argument list as one string to StandInPageActivity. startWithdraw and openWxBind
 * only delegate to other methods.
 */
package app.data;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.xq.qyad.ui.MainActivity;
import com.xq.qyad.ui.ccy.CCYAdActivity;
import com.xq.qyad.ui.tixian.TixianActivity;

import java.util.Arrays;

import app.stub.pages.StandInPageActivity;
import app.stub.pages.WxLoginActivity;

/**
 * Opens the app's pages. Pages this code holds open for real; WeChat sign-in goes to its stand-in,
 * and the pages of the full app that this code does not hold open the one stand-in page.
 */
public final class LoginNavigator {

    private LoginNavigator() {
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws
        // on Android, so the flag is added in exactly that case.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The arguments are flattened with Arrays.toString. For example, openScene14Task(ctx, 7, 3, 2,
     * 30) sends page "scene14Task" and args "[7, 3, 2, 30]", and a call with no arguments sends
     * "[]". The receiving page gets only this string, not typed extras.
     */
    private static void openStandIn(Context context, String page, Object... args) {
        start(context, new Intent(context, StandInPageActivity.class)
                .putExtra(StandInPageActivity.EXTRA_PAGE, page)
                .putExtra(StandInPageActivity.EXTRA_ARGS, Arrays.toString(args)));
    }

    public static void openMain(Context context) {
        start(context, new Intent(context, MainActivity.class));
    }

    public static void openTixian(Context context) {
        start(context, new Intent(context, TixianActivity.class));
    }

    public static void startWithdraw(Context context) {
        openTixian(context);
    }

    public static void openScene3Task(Context context, long taskId) {
        // The id goes in as a long extra under "task_id", so the receiving side has to read it
        // with getLongExtra.
        start(context, new Intent(context, CCYAdActivity.class).putExtra("task_id", taskId));
    }

    public static void openVipLink(Context context, String link, int scene) {
        // The link is parsed and handed to whichever app handles ACTION_VIEW for it; if none does,
        // startActivity throws ActivityNotFoundException.
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    public static void startLogin(Context context) {
        start(context, new Intent(context, WxLoginActivity.class));
    }

    public static void openWxBind(Context context) {
        // Binding WeChat opens the same WxLoginActivity as signing in.
        startLogin(context);
    }

    public static void openScene1Task(Context context, long taskId) {
        openStandIn(context, "scene1Task", taskId);
    }

    public static void openScene2Task(Context context, long taskId) {
        openStandIn(context, "scene2Task", taskId);
    }

    public static void openScene9Task(Context context, long logId, String packageName, String amount, String txqNum) {
        // Values are joined with ", " and no quoting, so a null prints as null and a value
        // containing a comma reads like two entries.
        openStandIn(context, "scene9Task", logId, packageName, amount, txqNum);
    }

    public static void openScene10Task(Context context) {
        openStandIn(context, "scene10Task");
    }

    public static void openScene14Task(Context context, long taskId, int times, int vtimes, int jgTime) {
        openStandIn(context, "scene14Task", taskId, times, vtimes, jgTime);
    }

    public static void openScene15Task(Context context, long taskId) {
        openStandIn(context, "scene15Task", taskId);
    }

    public static void openScene17Task(Context context, long taskId, int times, int vtimes, int jgTime) {
        openStandIn(context, "scene17Task", taskId, times, vtimes, jgTime);
    }

    public static void openScene18Task(Context context, long taskId, int times, int vtimes, int jgTime, String rateAd) {
        openStandIn(context, "scene18Task", taskId, times, vtimes, jgTime, rateAd);
    }

    public static void openScene32Task(Context context, long taskId) {
        openStandIn(context, "scene32Task", taskId);
    }

    public static void openRewardDetail(Context context, long logId, String amount, String txqNum, String showAmount, String showTxqNum, String title, boolean drawn) {
        // drawn is boxed and comes last in the args text as "true" or "false". openUnlock packs
        // the same seven values in the same order; only the page key differs.
        openStandIn(context, "rewardDetail", logId, amount, txqNum, showAmount, showTxqNum, title, drawn);
    }

    public static void openUnlock(Context context, long logId, String amount, String txqNum, String showAmount, String showTxqNum, String title, boolean unlocked) {
        openStandIn(context, "unlock", logId, amount, txqNum, showAmount, showTxqNum, title, unlocked);
    }

    public static void openVipRead(Context context) {
        openStandIn(context, "vipRead");
    }

    public static void openVipPage(Context context) {
        openStandIn(context, "vipPage");
    }

    public static void openSign(Context context) {
        openStandIn(context, "sign");
    }

    public static void openSignBonus(Context context) {
        openStandIn(context, "signBonus");
    }

    public static void openRedPacket(Context context) {
        openStandIn(context, "redPacket");
    }

    public static void openLaxinTask(Context context) {
        openStandIn(context, "laxinTask");
    }

    public static void openHelp(Context context) {
        openStandIn(context, "help");
    }

    public static void openRule(Context context) {
        openStandIn(context, "rule");
    }

    public static void openTxqPage(Context context) {
        openStandIn(context, "txqPage");
    }

    public static void openVideoPage(Context context) {
        openStandIn(context, "videoPage");
    }

    public static void openSharePage(Context context) {
        openStandIn(context, "sharePage");
    }
}
