/*
 * Drives the family invite screens against the test server, signed in as the mother of one baby
 * through DynamicTestBase. family() opens InviteFamilyActivity and waits until its count text has
 * loaded. Each test then reads the relation rows, opens the invite-one or invite-all screen from
 * the intent the family screen started, and checks the baby's family map in server.state() after
 * submitting.
 */
package com.prinonia.dynamic;

import android.app.Activity;
import android.content.Intent;

import com.prinonia.base.widget.ClickItemView;
import com.prinonia.base.widget.InputItemView;
import com.prinonia.dynamic.mvp.invite.InviteFamilyActivity;
import com.prinonia.dynamic.mvp.invite.all.InviteAllFamilyActivity;
import com.prinonia.dynamic.mvp.invite.someone.InviteSomeOneActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The family's invite status, inviting one member and inviting all the rest. */
public class InviteTest extends DynamicTestBase {

    private State.Member member(String title) {
        // Looks a member up by title in the baby's family map; it is null while nobody has been
        // invited under that title, as the invalid-number check relies on.
        return server.state().babies.get(babyId).family.get(title);
    }

    private InviteFamilyActivity family() {
        InviteFamilyActivity family = Robolectric.buildActivity(InviteFamilyActivity.class).setup().get();
        // A non-empty count text is the sign that the family load has finished and the rows show
        // their status.
        waitUntil(() -> !family.tvFamilyCount.getText().toString().isEmpty());
        return family;
    }

    private static String status(ClickItemView item) {
        // The item's content text carries the status label the test compares.
        return item.getContent();
    }

    @Test
    public void eachRelationShowsWhetherItIsJoinedInvitedOrOpen() {
        // Binding a number to the daddy title before the screen opens leaves that member invited
        // but not joined. The count is still expected to read 1, the mother.
        server.call("bindbaby", fields("mobile", MOTHER, "babyid", babyId, "tomobile", "13800000002", "title", "爸爸"));
        InviteFamilyActivity family = family();
        assertEquals("家庭成员：1人", family.tvFamilyCount.getText().toString());
        assertEquals("已加入", status(family.itemMammy));
        assertEquals("已邀请", status(family.itemDaddy));
        // An invited row no longer accepts taps, while open rows still do.
        assertFalse(family.itemDaddy.isClickable());
        assertEquals("邀请", status(family.itemGrandpa));
        assertTrue(family.tvInviteAll.isShown());
    }

    @Test
    public void oneMemberNeedsAValidNumberAndThenShowsAsInvited() {
        InviteFamilyActivity family = family();
        // Tapping an open relation starts the invite-one screen with that relation's salutation
        // filled in and locked.
        click(family.itemGrandpa);
        Intent request = shadowOf(family).getNextStartedActivity();
        InviteSomeOneActivity invite = Robolectric.buildActivity(InviteSomeOneActivity.class, request).setup().get();
        assertEquals("爷爷", invite.etSalutation.getText().toString());
        assertFalse(invite.etSalutation.isEnabled());

        // A seven-digit number is rejected with a toast, and nothing is stored on the server.
        invite.etMobile.setText("1380000");
        click(invite.findViewById(R.id.tv_create));
        assertEquals("请输入正确的手机号", toast());
        assertEquals(null, member("爷爷"));

        // An eleven-digit number is accepted: the screen finishes and the server stores the number
        // with status "1".
        invite.etMobile.setText("13800000003");
        click(invite.findViewById(R.id.tv_create));
        waitUntil(invite::isFinishing);
        assertEquals("邀请成功", toast());
        assertEquals("13800000003", member("爷爷").mobile);
        assertEquals("1", member("爷爷").status);

        // The family row changes to invited only once the invite screen's result is handed back
        // here.
        shadowOf(family).receiveResult(request, Activity.RESULT_OK, shadowOf(invite).getResultIntent());
        assertEquals("已邀请", status(family.itemGrandpa));
    }

    @Test
    public void inviteAllNamesTheFirstEmptyFieldThenInvitesEveryOpenRelation() {
        InviteFamilyActivity family = family();
        click(family.tvInviteAll);
        InviteAllFamilyActivity all = Robolectric.buildActivity(InviteAllFamilyActivity.class,
                shadowOf(family).getNextStartedActivity()).setup().get();
        // The mother has already joined, so her row is hidden on the invite-all screen.
        assertFalse(all.itemMammy.isShown());
        assertTrue(all.itemGrandma.isShown());

        all.itemDaddy.setContent("13800000002");
        click(all.findViewById(R.id.tv_create));
        // With only daddy filled, the complaint names the first empty field, the grandpa row.
        assertEquals("请输入爷爷的手机号码", toast());

        InputItemView[] rest = {all.itemGrandpa, all.itemGrandma, all.itemGrandpaS, all.itemGrandmaS};
        // Fills numbers 13800000010 to 13800000013 in array order, so the fourth field,
        // itemGrandmaS, gets ...13, which the server stores under 外婆.
        for (int i = 0; i < rest.length; i++) rest[i].setContent("1380000001" + i);
        click(all.findViewById(R.id.tv_create));
        waitUntil(all::isFinishing);
        assertEquals("邀请成功", toast());
        assertEquals("13800000002", member("爸爸").mobile);
        assertEquals("13800000013", member("外婆").mobile);
        assertEquals("1", member("外婆").status);
        assertEquals(Activity.RESULT_OK, shadowOf(all).getResultCode());
    }
}
