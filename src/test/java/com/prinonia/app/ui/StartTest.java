/*
 * Drives the first-launch screens under Robolectric on top of AppTestBase: LoadingActivity with
 * its privacy dialog, GuiderActivity, the policy web page and the path router. Each test builds an
 * activity through setup(), acts on a view or on the dialog found through ShadowDialog, then
 * checks the values stored in DatabaseManager and the intent recorded by the activity's shadow.
 * Screens that move on after a delay only record their next intent once the main looper has been
 * advanced with idleFor, so each check of a started activity follows the matching wait.
 */
package com.prinonia.app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.prinonia.app.AppTestBase;
import com.prinonia.app.R;
import com.prinonia.app.home.MainActivity;
import com.prinonia.base.base.BaseArgument;
import com.prinonia.common.mvp.web.WebPageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.base.channel.AppInfo;
import app.base.navigation.RouteNavigator;
import app.database.DatabaseManager;
import app.privacy.PrivacyDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first launch, the guide, the policy pages and the router. */
public class StartTest extends AppTestBase {

    /**
     * Runs the activity through create, start and resume, which is enough for the privacy dialog
     * to show when no protocol flag is stored.
     */
    private LoadingActivity launch() {
        return Robolectric.buildActivity(LoadingActivity.class).setup().get();
    }

    @Test
    public void acceptingThePolicyStoresTheFlagAndOpensTheGuide() {
        LoadingActivity activity = launch();
        // The dialog is shown during setup itself, so no idling is needed before reading it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());

        dialog.findViewById(R.id.tvTextProtocolSure).performClick();
        // The flag is written at the click, while the guide is only started after the delayed step
        // runs, hence idleFor(1000) before reading the next started intent.
        assertEquals("3", DatabaseManager.getInstance().getValue("protocolFlag"));
        idleFor(1000);
        assertEquals(GuiderActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void decliningThePolicyFinishesTheScreen() {
        LoadingActivity activity = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvTextProtocolCancel).performClick();
        assertTrue(activity.isFinishing());
        // An absent key reads back as an empty string, so this proves declining stored nothing.
        assertEquals("", DatabaseManager.getInstance().getValue("protocolFlag"));
    }

    @Test
    public void aStoredFlagSkipsTheDialogAndAStoredLoginOpensTheMainScreen() {
        // With the flag, the current version code and a token stored together, the launch shows no
        // dialog and goes to MainActivity.
        DatabaseManager.getInstance().putValue("protocolFlag", "3");
        DatabaseManager.getInstance().putValue("version", "" + AppInfo.getVersionCode(RuntimeEnvironment.getApplication()));
        DatabaseManager.getInstance().putValue("token", "t1");
        LoadingActivity activity = launch();
        assertNull(ShadowDialog.getLatestDialog());
        idleFor(1000);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theGuideShowsFourPagesAndEnterStoresTheVersion() {
        // A stored token makes the guide's enter button lead to MainActivity.
        DatabaseManager.getInstance().putValue("token", "t1");
        GuiderActivity guide = Robolectric.buildActivity(GuiderActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        // Index 3 is the last of the four pages; passing false jumps without a scroll animation,
        // and idleFor(100) runs the work the page change posts before the tap.
        pager.setCurrentItem(3, false);
        idleFor(100);
        guide.findViewById(R.id.btnEnter).performClick();
        assertEquals("" + AppInfo.getVersionCode(guide), DatabaseManager.getInstance().getValue("version"));
        // MainActivity is started at the click, but the guide only finishes later, so the
        // finishing check waits 2000 ms first.
        assertEquals(MainActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        idleFor(2000);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void aPolicyTitleOpensItsWebPage() {
        LoadingActivity activity = launch();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tvTextProtocolContent);
        Spanned spanned = (Spanned) text.getText();
        // The span is found through the position of the title in the dialog text; getSpans over
        // that one character returns the span covering it.
        int start = spanned.toString().indexOf("《隐私政策》");
        ClickableSpan span = spanned.getSpans(start, start + 1, ClickableSpan.class)[0];
        span.onClick(text);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), intent.getComponent().getClassName());
        // The page title travels as argStr and the asset page URL as argStr1 of the BaseArgument
        // under the "argument" extra.
        BaseArgument argument = (BaseArgument) intent.getSerializableExtra("argument");
        assertEquals("隐私政策", argument.argStr);
        assertEquals("file:///android_asset/privacy_policy.html", argument.argStr1);

        // Building the web screen from the same intent checks that the title reaches its toolbar.
        ActivityController<WebPageActivity> web = Robolectric.buildActivity(WebPageActivity.class, intent).setup();
        assertEquals("隐私政策", web.get().getToolbar().titleView.getText().toString());
    }

    @Test
    public void aRegisteredPathStartsItsScreenAndAnUnknownOneStartsNothing() {
        GuiderActivity activity = Robolectric.buildActivity(GuiderActivity.class).setup().get();
        BaseArgument argument = BaseArgument.getInstance().argStr("t").argStr1("file:///android_asset/protocol.html");
        // A registered path resolves to its activity and passes the argument through unchanged.
        RouteNavigator.navigateWithArgument(activity, "/common/webPage", argument);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("t", ((BaseArgument) intent.getSerializableExtra("argument")).argStr);

        RouteNavigator.navigate(activity, "/common/nothingHere");
        // getNextStartedActivity consumed the earlier intent, so null here means the unknown path
        // started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
