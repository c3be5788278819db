package com.prinonia.app.run;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.prinonia.app.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.base.channel.AppInfo;
import app.database.DatabaseManager;
import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the host does: the manifest's application and launcher activity under
 * Robolectric, then follows the first run: launch.png (privacy dialog), accept, guide.png (its
 * last page), enter, login.png, printing each screen's views. With a stored login (system property
 * app.login=&lt;mobile&gt;: the account is signed in on a replacement server first) the start opens
 * the main screen instead: main.png. Not a test (its name doesn't end in Test); run it through
 * RunApp or `-Dtest=AppLauncher`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("launcher activity: " + launcher.getName());
        String login = System.getProperty("app.login", "");
        if (!login.isEmpty()) {
            StubServer server = StubServer.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
            ServerTestBase.signIn(server, login, "e10adc3949ba59abbe56e057f20f883e");
            DatabaseManager.getInstance().putValue("version", "" + AppInfo.getVersionCode(RuntimeEnvironment.getApplication()));
            Activity loading = Robolectric.buildActivity(launcher, main).setup().get();
            show(next(loading, 1000), "main");
            return;
        }

        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        show(activity, "launch");

        // First run: accept the policy, go through the guide and enter the login screen.
        ShadowDialog.getLatestDialog().findViewById(com.prinonia.app.R.id.tvTextProtocolSure).performClick();
        activity = next(activity, 1000);
        ViewPager pager = activity.findViewById(com.prinonia.app.R.id.viewPager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        frames();
        show(activity, "guide");
        activity.findViewById(com.prinonia.app.R.id.btnEnter).performClick();
        show(next(activity, 0), "login");
    }

    /** Waits the given time, then starts the activity the given one started. */
    static Activity next(Activity from, long waitMillis) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(waitMillis));
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        frames();
        return activity;
    }

    /** Half a second of frames: pagers lay out their pages and Glide (on its own threads) loads images. */
    static void frames() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** Prints the screen of the activity and its dialogs and writes a screenshot under the name. */
    static void show(Activity activity, String name) throws Exception {
        System.out.println("screen: " + activity.getClass().getName() + " title=" + activity.getTitle());
        View root = activity.getWindow().getDecorView();
        print(root, 1);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) continue;
            View decor = dialog.getWindow().getDecorView();
            System.out.println("dialog: " + dialog.getClass().getName());
            print(decor, 1);
            canvas.drawColor(Color.argb(0x99, 0, 0, 0));
            canvas.save();
            canvas.translate((bitmap.getWidth() - decor.getWidth()) / 2f, (bitmap.getHeight() - decor.getHeight()) / 2f);
            decor.draw(canvas);
            canvas.restore();
        }
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    static void print(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) line.append("  ");
        line.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException ignored) {
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            line.append(" \"").append(((TextView) view).getText()).append('"');
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), depth + 1);
        }
    }
}
