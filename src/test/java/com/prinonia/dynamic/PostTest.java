package com.prinonia.dynamic;

import com.prinonia.base.base.BaseArgument;
import com.prinonia.dynamic.mvp.visibleset.VisibleSetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J59, J63–J65: who can see a post, a post's detail, its pictures and the baby's timeline. */
public class PostTest extends DynamicTestBase {

    private VisibleSetActivity visibleSet(String eventId) {
        VisibleSetActivity screen = Robolectric.buildActivity(VisibleSetActivity.class,
                withArgument(BaseArgument.getInstance().argInt(-1).argStr(eventId))).setup().get();
        waitUntil(() -> screen.adapter != null);
        return screen;
    }

    @Test
    public void theChosenRolesAreStoredAndShownNextTime() {
        String eventId = post("散步");
        VisibleSetActivity screen = visibleSet(eventId);
        assertEquals(6, screen.adapter.getCount());
        assertEquals(6, screen.adapter.getSelectedItems().size());
        screen.lvRoles.performItemClick(null, 2, 2);
        screen.lvRoles.performItemClick(null, 3, 3);
        click(screen.findViewById(R.id.tv_save));
        waitUntil(screen::isFinishing);
        assertEquals(List.of("妈妈", "爸爸", "外公", "外婆"), server.state().posts.get(eventId).accessrole);
        assertEquals("0", server.state().posts.get(eventId).ispublic);

        VisibleSetActivity again = visibleSet(eventId);
        assertEquals(List.of("妈妈", "爸爸", "外公", "外婆"), again.adapter.getSelectedItems());
        assertTrue(again.lvRoles.getChildCount() > 0);
    }
}
