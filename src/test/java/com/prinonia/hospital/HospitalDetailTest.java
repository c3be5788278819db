/*
 * Drives the hospital detail screen against the test server: it signs in, opens the screen for the
 * first hospital in the server's state, and checks the title, the selected tag and the URL given
 * to the introduction's WebView. It then switches to the doctor tab and compares the list's rows
 * with that hospital's doctor entries. webViewIn searches the fragment's view tree because the
 * test reaches the WebView only through its container.
 */
package com.prinonia.hospital;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.prinonia.app.ServerTestBase;
import com.prinonia.hospital.mvp.detail.HospitalDetailActivity;
import com.prinonia.hospital.mvp.detail.hospital.HospitalIntroductionFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A hospital's introduction page and its doctors. */
public class HospitalDetailTest extends ServerTestBase {

    /**
     * Depth-first search in child order that returns the first WebView found, or null when the
     * subtree has none. The view itself is checked first, so a WebView root is returned without
     * walking its children.
     */
    private static WebView webViewIn(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webViewIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void theIntroductionLoadsAndTheDoctorTagListsTheDoctors() {
        signIn("13800000011", "pw");
        Map<String, Object> hospital = server.state().hospitals.get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HospitalDetailActivity.class)
                .putExtra("argument", (String) hospital.get("id"));
        HospitalDetailActivity detail = Robolectric.buildActivity(HospitalDetailActivity.class, intent).setup().get();
        // Waits until the pager has an adapter, then idles 100 ms so the fragment at index 0
        // exists before the fragment list is read and cast.
        waitUntil(() -> detail.viewPager.getAdapter() != null);
        idleFor(100);
        assertEquals(hospital.get("name"), detail.getTitle());
        assertTrue(detail.tvHospitalTag.isSelected());
        HospitalIntroductionFragment intro = (HospitalIntroductionFragment) detail.getSupportFragmentManager().getFragments().get(0);
        // getLastLoadedUrl is Robolectric's record of the last URL handed to the WebView, so only
        // the URL is checked and no page is rendered.
        assertEquals(hospital.get("url"), shadowOf(webViewIn(intro.flContainer)).getLastLoadedUrl());

        detail.tvDoctorTag.performClick();
        idleFor(500);
        assertEquals(1, detail.viewPager.getCurrentItem());
        ListView doctors = detail.findViewById(R.id.lv_doctor);
        List<?> expected = (List<?>) hospital.get("doctor");
        // Header and footer views are taken out of the adapter's count. For example, 3 doctors
        // with one header and no footer give an adapter count of 4, and 4 - 1 - 0 = 3.
        assertEquals(expected.size(), doctors.getAdapter().getCount() - doctors.getHeaderViewsCount() - doctors.getFooterViewsCount());
        String name = (String) ((Map<?, ?>) expected.get(0)).get("name");
        // The position equal to the header count is the first real row. getView builds that row
        // directly, so no layout pass is needed. startsWith allows more text after the name in the
        // same TextView.
        View row = doctors.getAdapter().getView(doctors.getHeaderViewsCount(), null, doctors);
        assertTrue(((TextView) row.findViewById(R.id.tv_name)).getText().toString().startsWith(name));
    }
}
