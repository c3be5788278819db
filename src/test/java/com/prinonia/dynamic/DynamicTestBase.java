package com.prinonia.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.prinonia.app.ServerTestBase;
import com.prinonia.app.home.MainActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.Map;

import app.database.DatabaseManager;

import static org.robolectric.Shadows.shadowOf;

/** Signs the mother of one baby in; the main screen makes the baby the current one. */
public abstract class DynamicTestBase extends ServerTestBase {

    protected static final String MOTHER = "13800000001";
    protected String babyId;

    @Before
    public void signInWithABaby() {
        signIn(MOTHER, "pw");
        babyId = (String) server.call("addbaby", fields("mobile", MOTHER, "title", "妈妈", "name", "豆豆")).get("id");
        // The main screen loads the account's babies and its baby page picks the first as current.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> babyId.equals(DatabaseManager.getInstance().getValue("currentBabyId")));
    }

    /** Publishes a post on the server as the mother and answers its id. */
    protected String post(String text) {
        return (String) server.call("uploadtext", fields("mobile", MOTHER, "babyid", babyId, "text", text)).get("eventid");
    }

    /** Publishes pictures (stored on the server as uploads) as the mother and answers the post id. */
    protected String postPictures(int count) {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < count; i++)
            ids.append(i == 0 ? "" : ",").append(server.state().storeFile("p" + i + ".jpg", "image/jpeg", new byte[]{1}).id);
        return (String) server.call("uploadimage", fields("mobile", MOTHER, "babyid", babyId, "files", ids.toString())).get("eventid");
    }

    protected static Intent withArgument(Serializable argument) {
        return new Intent().putExtra("argument", argument);
    }

    protected static String next(Activity activity) {
        return shadowOf(activity).peekNextStartedActivity().getComponent().getClassName();
    }

    /** Taps a view, then lets ButterKnife's click debouncer re-arm. */
    protected static void click(View view) {
        view.performClick();
        idleFor(0);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast (CustomToast shows it in its own view). */
    protected static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @SuppressWarnings("unchecked")
    protected Map<String, Object> firstEvent(String fromdata) {
        Map<String, Object> events = server.call("events", fields("mobile", MOTHER, "babyid", babyId, "page", "1", "fromdata", fromdata));
        return ((java.util.List<Map<String, Object>>) events.get("events")).get(0);
    }
}
