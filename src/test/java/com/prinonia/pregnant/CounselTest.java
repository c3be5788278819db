/*
 * Tests the counsel flows against the test server: the doctor list and detail, likes, buying
 * online and telephone counsels through WeChat pay, the history tabs, the chat with text, album
 * and camera photos, and paying again for a closed counsel. Before each test, the user signs in as
 * ME and storage permissions are granted. Payment runs in two steps. payWithWeChat picks WeChat in
 * the pay-way popup and waits until the server's order has a partner id. weChatAnswers then feeds
 * a PayResp to WXPayEntryActivity. With errCode 0, the tests show the app completing the payment
 * only once the server order's paystatus is "1", which the tests set directly in State. Counsels
 * in a given type and state are made with ask(), which calls createask and then overwrites the
 * status.
 */
package com.prinonia.pregnant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bramerel.picker.entity.Photo;
import com.prinonia.app.ServerTestBase;
import com.prinonia.app.wxapi.WXPayEntryActivity;
import com.prinonia.common.mvp.payresult.PayResultActivity;
import com.prinonia.pregnant.mvp.counsel.CounselServerListActivity;
import com.prinonia.pregnant.mvp.counsel.detail.CounselServerDetailActivity;
import com.prinonia.pregnant.mvp.counsel.history.CounselStateActivity;
import com.prinonia.pregnant.mvp.counsel.history.fragment.CounselHistoryListFragment;
import com.prinonia.pregnant.mvp.counsel.online.ConsultingActivity;
import com.prinonia.pregnant.mvp.counsel.online.pay.OnlineCounselPaymentActivity;
import com.prinonia.pregnant.mvp.counsel.telephone.TelephoneCounselPaymentActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.base.channel.PermissionUtils.PermissionGroups;
import app.base.channel.SignUtils;
import app.counsel.tab.CounselPagerAdapter;
import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Counsel doctors, paid counsels (WeChat pay), history, chat and the pay result. */
public class CounselTest extends ServerTestBase {

    /**
     * The one account every test and ask() use.
     */
    private static final String ME = "13800000021";

    @Before
    public void signInAndGrant() {
        signIn(ME, SignUtils.encrypt("secret"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionGroups.readStoragePermissions);
    }

    @Test
    public void theDoctorListShowsTheServicesATapOpensTheDoctorAndTheMenuTheHistory() {
        CounselServerListActivity list = Robolectric.buildActivity(CounselServerListActivity.class).setup().get();
        idleFor(200);
        // Polls until the server's three doctors are loaded, then checks the first doctor's name.
        waitUntil(() -> list.adapter.getCount() == 3);
        assertEquals("孙丽娟", list.adapter.getItem(0).getName());

        // The item at header count + 1 is the second doctor, and the test expects its id, d2, as
        // the detail screen's argument.
        list.lvCounselServer.performItemClick(null, list.lvCounselServer.getHeaderViewsCount() + 1, 1);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(CounselServerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("d2", detail.getSerializableExtra("argument"));
        // The first toolbar menu view opens the counsel history.
        list.getToolbar().menus.get(0).performClick();
        assertEquals(CounselStateActivity.class.getName(), next(list).getComponent().getClassName());
    }

    @Test
    public void likingThenUnlikingADoctorCountsOnTheServer() {
        CounselServerDetailActivity detail = doctor("d1");
        // The shown count changes at once on each tap, while the server's count is polled
        // separately, so the label does not wait for the server.
        assertEquals("0", detail.tvLike.getText().toString());
        click(detail.tvLike);
        assertEquals("1", detail.tvLike.getText().toString());
        waitUntil(() -> likes("d1") == 1);
        click(detail.tvLike);
        assertEquals("0", detail.tvLike.getText().toString());
        waitUntil(() -> likes("d1") == 0);
    }

    @Test
    public void buyingAnOnlineCounselLeavesItUnpaidUntilBillingSaysPaidThenShowsTheHighlightedPrice() {
        CounselServerDetailActivity detail = doctor("d1");
        click(detail.tvCounselOnline);
        // next(detail) returns the intent the detail screen started, and it is reused to build the
        // payment screen.
        OnlineCounselPaymentActivity pay = Robolectric.buildActivity(OnlineCounselPaymentActivity.class, next(detail)).setup().get();
        click(pay.findViewById(R.id.tv_pay_immediately));
        // With neither a description nor a photo, paying only warns.
        assertEquals("请输入描述内容或者选择照片", toast());

        // The photo list starts with one child. Tapping it opens the popup, and its album button
        // starts the picker request that pickPhoto answers.
        waitUntil(() -> pay.rvPhotos.getChildCount() == 1);
        pay.rvPhotos.getChildAt(0).performClick();
        click(popup().getContentView().findViewById(com.prinonia.common.R.id.tv_btn_album));
        pickPhoto(pay);
        // After one photo is picked, the adapter holds two items, yet the server's ask later holds
        // exactly one image.
        assertEquals(2, pay.photoAdapter.getItemCount());
        pay.etDiseaseDescription.setText("孕28周，腰酸");
        click(pay.findViewById(R.id.tv_pay_immediately));
        State.Order order = payWithWeChat();
        State.Ask ask = server.state().asks.values().iterator().next();
        // The ask's type is "1" for an online counsel; the telephone test expects "2".
        assertEquals("1", ask.type);
        assertEquals(1, ask.images.size());
        // The order's first item carries the ask id, which is what links the payment to the
        // counsel.
        assertEquals(ask.id, order.items.get(0).get("id"));

        // A successful WeChat answer alone is not enough: while the server order still says "0",
        // the app neither navigates nor finishes.
        weChatAnswers(0);
        assertEquals("0", order.paystatus);
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertFalse(pay.isFinishing());

        // Setting paystatus in the server's state stands for billing confirming the payment before
        // the same WeChat answer is sent again.
        order.paystatus = "1";
        weChatAnswers(0);
        assertEquals("支付成功", toast());
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, next(pay)).setup().get();
        assertEquals("支付成功", result.tvResult.getText().toString());
        assertEquals(getString(R.string.pre_title_counsel_online), result.getTitle().toString());
        Spanned text = (Spanned) result.tvPayResultDescription.getText();
        ForegroundColorSpan red = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        // The first ForegroundColorSpan in the description must cover exactly the price text 9.90.
        assertEquals("9.90", text.subSequence(text.getSpanStart(red), text.getSpanEnd(red)).toString());
        // The payment screen finishes only after an idle, and by then the ask's status on the
        // server has become "1".
        idleFor(100);
        assertTrue(pay.isFinishing());
        assertEquals("1", ask.status);
    }

    @Test
    public void aTelephoneCounselNeedsDescriptionAndPhoneAndAFailedPayLeavesItUnpaid() {
        CounselServerDetailActivity detail = doctor("d2");
        click(detail.tvCounselTelephone);
        TelephoneCounselPaymentActivity pay = Robolectric.buildActivity(TelephoneCounselPaymentActivity.class, next(detail)).setup().get();
        click(pay.findViewById(R.id.tv_pay_immediately));
        // Validation order is the description first, then the answering phone number; each click
        // fixes one of them.
        assertEquals("请输入病情描述", toast());
        ((TextView) pay.findViewById(R.id.et_disease_description)).setText("想咨询产检结果");
        click(pay.findViewById(R.id.tv_pay_immediately));
        assertEquals("请提供接听电话", toast());
        ((TextView) pay.findViewById(R.id.et_mobile)).setText("13900000000");
        click(pay.findViewById(R.id.tv_pay_immediately));

        State.Order order = payWithWeChat();
        State.Ask ask = server.state().asks.values().iterator().next();
        assertEquals("2", ask.type);
        assertEquals("13900000000", ask.tel);
        // An errCode of -1 shows the failure toast, leaves the order unpaid and starts no screen.
        weChatAnswers(-1);
        assertEquals("支付失败", toast());
        assertEquals("0", order.paystatus);
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void theHistoryListsCounselsByStateAndOpensOnlineOnesInTheChat() {
        // Three counsels are made: an online and a telephone one in status "1", and an online one
        // in status "2". The ongoing tab shows the first two with the telephone one at row 0; the
        // ended tab shows the third.
        String online = ask("1", "1"), phone = ask("2", "1"), expired = ask("1", "2");
        CounselStateActivity state = Robolectric.buildActivity(CounselStateActivity.class).setup().get();
        ViewPager pager = state.findViewById(R.id.vp_history);
        CounselHistoryListFragment ongoing = tab(pager, 0);
        assertEquals(2, ongoing.historyAdapter.getCount());
        assertEquals(phone, ongoing.historyAdapter.getItem(0).getId());

        int header = ongoing.lvHistory.getHeaderViewsCount();
        View row = ongoing.lvHistory.getAdapter().getView(header + 1, null, ongoing.lvHistory);
        assertEquals("咨询中", ((TextView) row.findViewById(R.id.tv_counsel_state)).getText().toString());
        // Tapping the telephone counsel starts nothing; only the online counsel opens the chat,
        // with its ask id as the argument.
        ongoing.lvHistory.performItemClick(null, header, 0);
        assertNull(shadowOf(state).getNextStartedActivity());
        ongoing.lvHistory.performItemClick(null, header + 1, 1);
        Intent chat = shadowOf(state).getNextStartedActivity();
        assertEquals(ConsultingActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(online, chat.getSerializableExtra("argument"));

        // Switches to tab 1 before reading its fragment.
        pager.setCurrentItem(1, false);
        CounselHistoryListFragment ended = tab(pager, 1);
        assertEquals(1, ended.historyAdapter.getCount());
        assertEquals(expired, ended.historyAdapter.getItem(0).getId());
    }

    @Test
    public void theChatSendsNoEmptyMessageButTextAndAPhotoAppearInIt() {
        String id = ask("1", "1");
        ConsultingActivity chat = chat(id);
        assertEquals(View.VISIBLE, chat.llInput.getVisibility());
        // The send button stays hidden until the input has text.
        assertEquals(View.GONE, chat.tvSend.getVisibility());

        chat.etChat.setText("宝宝胎动少正常吗");
        assertEquals(View.VISIBLE, chat.tvSend.getVisibility());
        click(chat.tvSend);
        waitUntil(() -> chat.chatAdapter.getItemCount() == 1);
        // Sending clears the input, and the server stores the text as the first chat entry.
        assertEquals("", chat.etChat.getText().toString());
        List<java.util.Map<String, Object>> stored = server.state().asks.get(id).chat;
        assertEquals("宝宝胎动少正常吗", stored.get(0).get("text"));

        click(chat.ivAdd);
        assertEquals(View.VISIBLE, chat.llFunctionAdd.getVisibility());
        click(chat.findViewById(R.id.tv_album));
        pickPhoto(chat);
        waitUntil(() -> chat.chatAdapter.getItemCount() == 2);
        // The photo message is stored with a non-empty image URL. Opening the chat again shows
        // both messages, so the history is loaded back from the server.
        assertFalse(((String) stored.get(1).get("imageurl")).isEmpty());
        assertEquals(2, chat(id).chatAdapter.getItemCount());
    }

    @Test
    public void aPhotoTakenWithTheCameraIsSent() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionGroups.cameraPermissions);
        ConsultingActivity chat = chat(ask("1", "1"));
        click(chat.ivAdd);
        click(chat.findViewById(R.id.tv_camera));
        ShadowActivity.IntentForResult camera = shadowOf(chat).getNextStartedActivityForResult();
        // The camera uses request code 99; the album uses 98 in pickPhoto.
        assertEquals(99, camera.requestCode);
        // The test writes a 40×30 JPEG into the URI the app put in EXTRA_OUTPUT, then returns
        // RESULT_OK with an empty intent, so the app must read the photo from its own URI.
        try (OutputStream out = chat.getContentResolver().openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        waitUntil(() -> chat.chatAdapter.getItemCount() == 1);
    }

    @Test
    public void reopeningAClosedCounselAsksToPayAgainAndPayingEnablesSending() {
        String id = ask("1", "2");
        ConsultingActivity chat = chat(id);
        // A counsel in status "2" hides the input. Asking again creates an order for the same ask
        // id, and the status stays "2" until the paid answer arrives.
        assertEquals(View.GONE, chat.llInput.getVisibility());
        click(chat.tvCounselAgain);
        State.Order order = payWithWeChat();
        assertEquals(id, order.items.get(0).get("id"));
        assertEquals("2", server.state().asks.get(id).status);

        order.paystatus = "1";
        weChatAnswers(0);
        assertEquals(View.VISIBLE, chat.llInput.getVisibility());
        assertEquals("1", server.state().asks.get(id).status);
    }

    // ------------------------------------------------------------------------------------------

    /** A counsel of the signed-in user with the given type and state, as createask leaves it. */
    private String ask(String type, String status) {
        // Only a telephone counsel (type "2") gets a tel value. The status is overwritten after
        // createask returns, so it holds any value the caller asks for.
        String id = (String) server.call("createask", fields("mobile", ME, "serviceid", "d1", "type", type,
                "desc", "胎动问题", "tel", "2".equals(type) ? "13900000000" : "")).get("askid");
        server.state().asks.get(id).status = status;
        return id;
    }

    private CounselServerDetailActivity doctor(String id) {
        CounselServerDetailActivity detail = Robolectric.buildActivity(CounselServerDetailActivity.class,
                argument(CounselServerDetailActivity.class, id)).setup().get();
        // The views are filled only after the presenter holds the doctor's detail, so the caller
        // gets a filled screen.
        waitUntil(() -> detail.presenter.getDetailModel() != null);
        return detail;
    }

    private ConsultingActivity chat(String id) {
        ConsultingActivity chat = Robolectric.buildActivity(ConsultingActivity.class, argument(ConsultingActivity.class, id)).setup().get();
        // chatAdapter is null until the chat has been set up, so callers can use it directly once
        // this returns.
        waitUntil(() -> chat.chatAdapter != null);
        return chat;
    }

    private static CounselHistoryListFragment tab(ViewPager pager, int index) {
        // After taking the fragment from the pager's adapter, the test idles and then waits until
        // its presenter reports it has loaded, before the list is read.
        CounselHistoryListFragment tab = (CounselHistoryListFragment) ((CounselPagerAdapter) pager.getAdapter()).getItem(index);
        idleFor(200);
        waitUntil(() -> tab.presenter.isLoaded());
        return tab;
    }

    /** The pay-way popup opened once the order exists: WeChat, confirm; returns the order. */
    private State.Order payWithWeChat() {
        // Polls for a visible popup because it is shown only after the order call answers.
        waitUntil(() -> popup() != null && popup().isShowing());
        View content = popup().getContentView();
        click(content.findViewById(com.prinonia.common.R.id.tv_wechat_pay));
        click(content.findViewById(com.prinonia.common.R.id.tv_btn_confirm));
        // Takes the first order in the map, so each test must create no more than one order before
        // calling this.
        State.Order order = server.state().orders.values().iterator().next();
        // A non-empty partnerid marks that the pay request has reached the server; paystatus is
        // still "0" at that point.
        waitUntil(() -> !order.partnerid.isEmpty());
        assertEquals("0", order.paystatus);
        return order;
    }

    /** Test-only: WeChat's answer to the pay request, delivered to the app's callback screen. */
    private static void weChatAnswers(int errCode) {
        // Only create() runs, and onResp is called directly with a hand-built PayResp, so no SDK
        // intent is involved.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        idleFor(0);
        // The latest dialog is captured after idling; the wait ends at once when there is none, or
        // once it has closed.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitUntil(() -> progress == null || !progress.isShowing());
    }

    /** The picker's answer to the album request (98): one photo from the device. */
    private static void pickPhoto(Activity activity) {
        // Asserts the album request code, then clears the queue so later next() calls see only
        // starts made after this result.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(98, started.requestCode);
        shadowOf(activity).clearNextStartedActivities();
        // A real 40×30 JPEG is written so the returned path points at an existing file.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "scan.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        Photo photo = new Photo();
        photo.setPath(file.getPath());
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(photo);
        // The result carries a one-item Photo list under "photos", with RESULT_OK.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("photos", photos));
        idleFor(0);
    }

    private int likes(String target) {
        // getOrDefault makes a target with no likes count as 0.
        return server.state().hearts.getOrDefault(target, new ArrayList<>()).size();
    }

    private static Intent argument(Class<?> screen, Serializable argument) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("argument", argument);
    }

    /**
     * Unlike LoginTest's helper, this one returns the whole intent so it can build the next
     * screen. It is null when nothing was started.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Taps a view, then lets ButterKnife's click debouncer re-arm. */
    private static void click(View view) {
        view.performClick();
        idleFor(0);
    }

    /** The text of the latest toast (CustomToast shows it in its own view). */
    private static String toast() {
        // Uses the TextView's text when the toast has a custom view, and otherwise ShadowToast's
        // recorded text, so plain toasts are read as well.
        View view = ShadowToast.getLatestToast() == null ? null : ShadowToast.getLatestToast().getView();
        return view instanceof TextView ? ((TextView) view).getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
