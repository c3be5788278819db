/*
 * Covers the user area against the test server: changing the profile picture, the points screen,
 * the order tabs with cancel, delete, pay and parcel tracking, clearing the cache, unregistering
 * and the about page. Orders are written straight into the shared server State. Tests then poll
 * the same objects to see what the server changed. signInOnce and orders() sign in at most once
 * per test. tab() switches the pager and waits for that page's first load. row() builds a row view
 * from the adapter, so it works whether or not the row is on screen. Confirmations are answered
 * through the latest AlertDialog.
 */
package com.prinonia.user;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bramerel.picker.entity.Photo;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.prinonia.app.ServerTestBase;
import com.prinonia.base.base.BaseArgument;
import com.prinonia.common.mvp.web.WebPageActivity;
import com.prinonia.common.popup.TransportPopup;
import com.prinonia.login.mvp.login.LoginActivity;
import com.prinonia.user.api.UserApi;
import com.prinonia.user.eventbus.UserInfoUpdateEvent;
import com.prinonia.user.mvp.information.UserInformationActivity;
import com.prinonia.user.mvp.integral.IntegralActivity;
import com.prinonia.user.mvp.order.OrderTypeActivity;
import com.prinonia.user.mvp.order.fragment.OrderListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.base.channel.PermissionUtils;
import app.base.channel.StorageUtils;
import app.network.ServiceFactory;
import server.Req;
import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile picture, points, orders, cache, unregistering and the about page. */
public class UserTest extends ServerTestBase {
    private static final String MOBILE = "13800000021";

    /**
     * Builds an order for this account with one 9.90 item, a fresh id from newId("o") and billcode
     * "BC" plus that id, and stores it in state.orders. The steps run under the State's own
     * monitor, so they form one unit for other code locking the same object. Tests use
     * billstatus/paystatus "0"/"0" for unpaid, "0"/"1" for paid and "2"/"0" for cancelled. The
     * returned object is the stored one, so later server changes show up in its fields.
     */
    private State.Order order(String name, String billstatus, String paystatus) {
        State st = server.state();
        synchronized (st) {
            State.Order o = new State.Order();
            o.id = st.newId("o");
            o.mobile = MOBILE;
            o.billcode = "BC" + o.id;
            o.createtime = State.now();
            // Paid orders are seeded here: only the tests may stand in for the billing side.
            o.billstatus = billstatus;
            o.paystatus = paystatus;
            Map<String, Object> item = new HashMap<>();
            item.put("id", "p1");
            item.put("name", name);
            item.put("logo", "");
            item.put("money", "9.90");
            o.items.add(item);
            st.orders.put(o.id, o);
            return o;
        }
    }

    /**
     * Signs in if this test has not already, then opens the order screen.
     */
    private OrderTypeActivity orders() {
        signInOnce();
        return Robolectric.buildActivity(OrderTypeActivity.class).setup().get();
    }

    /**
     * JUnit makes a new instance for each test, so this starts false in every test.
     */
    private boolean signedIn;

    private void signInOnce() {
        if (!signedIn) signIn(MOBILE, "pw");
        signedIn = true;
    }

    /** Shows the tab and waits for its first page. */
    private static OrderListFragment tab(OrderTypeActivity screen, int index) {
        // Jumps to the page without animation, then gives the pager time to create it.
        screen.vpOrder.setCurrentItem(index, false);
        idleFor(300);
        OrderListFragment list = (OrderListFragment) ((androidx.fragment.app.FragmentPagerAdapter) screen.vpOrder.getAdapter()).getItem(index);
        // The page counts as loaded once its adapter exists and its presenter has stopped
        // refreshing.
        waitUntil(() -> list.orderAdapter != null && !list.presenter.refreshing);
        return list;
    }

    private static View row(OrderListFragment list, int index) {
        // A null convertView makes the adapter inflate a fresh row, independent of what the
        // ListView shows.
        return list.orderAdapter.getView(index, null, list.lvOrder);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static List<String> names(OrderListFragment list) {
        List<String> names = new ArrayList<>();
        // Collects the goods name of every row in adapter order.
        for (int i = 0; i < list.orderAdapter.getCount(); i++) names.add(text(row(list, i), R.id.tv_good_name));
        return names;
    }

    private static void refresh(OrderListFragment list) {
        // Starts a pull-to-refresh and waits until the presenter reports it has finished.
        list.lvOrder.autoRefresh();
        waitUntil(() -> !list.presenter.refreshing);
    }

    /**
     * Checks the confirmation message, then presses the positive button.
     */
    private static void confirm(String message) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Stands for the profile tab, which listens for the new picture. */
    public static class Profile {
        public final List<String> logos = new ArrayList<>();

        @Subscribe
        public void onUpdated(UserInfoUpdateEvent event) {
            logos.add(event.userLogo);
        }
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void aPickedPictureBecomesTheProfilePicture() throws IOException {
        signInOnce();
        // The picker path needs read-storage permission, and the screen is opened with an empty
        // "argument" extra.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.PermissionGroups.readStoragePermissions);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UserInformationActivity.class).putExtra("argument", "");
        UserInformationActivity screen = Robolectric.buildActivity(UserInformationActivity.class, start).setup().get();
        screen.findViewById(R.id.ll_user_portrait).performClick();
        popup().getContentView().findViewById(R.id.tv_btn_album).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // The album picker must be started with request code 98, which the result below answers.
        assertEquals(98, picker.requestCode);

        // Writes a small file named face.png; the test later checks that the server's stored logo
        // keeps the ".png" ending.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        Photo photo = new Photo();
        photo.setPath(picture.getPath());
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(photo);
        Profile profile = new Profile();
        List<String> posted = profile.logos;
        // The subscriber is registered before the result is delivered so no event is missed. It is
        // unregistered in finally, so a failed wait does not leave it on the default bus for later
        // tests.
        EventBus.getDefault().register(profile);
        try {
            shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("photos", photos));
            waitUntil(() -> !posted.isEmpty());
        } finally {
            EventBus.getDefault().unregister(profile);
        }
        String logo = server.state().users.get(MOBILE).logourl;
        // The logo posted in the event must equal the logourl now stored for the user on the
        // server.
        assertEquals(logo, posted.get(0));
        assertTrue(logo.endsWith(".png"));
    }

    @Test
    public void thePointsScreenOpens() {
        IntegralActivity screen = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        // Opening the points screen is checked through its toolbar title.
        assertEquals("我的积分", screen.getToolbar().titleView.getText().toString());
    }

    @Test
    public void eachTabListsTheServersOrdersOfItsStatus() {
        // Three orders are created in this order; the "all" tab lists them newest first, reversed.
        // Tab 1 holds only the unpaid order, tab 2 only the paid one, and the cancelled order
        // appears only in the "all" tab.
        order("待付款的", "0", "0");
        order("已付款的", "0", "1");
        order("已取消的", "2", "0");
        OrderTypeActivity screen = orders();
        TabLayout tabs = screen.tabLayout;
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        assertEquals("待付款", tabs.getTabAt(1).getText().toString());
        assertEquals("已付款", tabs.getTabAt(2).getText().toString());
        assertEquals(List.of("已取消的", "已付款的", "待付款的"), names(tab(screen, 0)));
        assertEquals(List.of("待付款的"), names(tab(screen, 1)));
        assertEquals(List.of("已付款的"), names(tab(screen, 2)));
    }

    @Test
    public void cancellingAnUnpaidOrderAfterConfirmationMovesItToCancelled() {
        State.Order unpaid = order("奶粉", "0", "0");
        OrderTypeActivity screen = orders();
        // Both tabs are loaded before the cancel, so both must follow the change without a manual
        // reload.
        OrderListFragment all = tab(screen, 0);
        OrderListFragment toPay = tab(screen, 1);
        // In an unpaid row the left button cancels, after a confirmation.
        row(toPay, 0).findViewById(R.id.tv_btn_left).performClick();
        confirm("确定取消此订单？");
        // The server marks the order cancelled by setting billstatus to "2".
        waitUntil(() -> "2".equals(unpaid.billstatus));
        waitUntil(() -> "已取消".equals(text(row(toPay, 0), R.id.tv_order_state)));
        assertEquals("已取消", text(row(all, 0), R.id.tv_order_state));
        // In the "all" tab the cancelled row now offers deletion on its left button.
        assertEquals("删除订单", text(row(all, 0), R.id.tv_btn_left));
        // After a reload the to-pay tab no longer holds the cancelled order.
        refresh(toPay);
        assertEquals(0, toPay.orderAdapter.getCount());
    }

    @Test
    public void aPageWhoseViewThePagerRebuiltStillFollowsOrderChanges() {
        order("奶粉", "0", "0");
        OrderTypeActivity screen = orders();
        // Visiting tab 2 and coming back lets the pager rebuild tab 0's view; that page must still
        // reflect the cancel made in tab 1.
        tab(screen, 0);
        tab(screen, 2);
        OrderListFragment all = tab(screen, 0);
        OrderListFragment toPay = tab(screen, 1);
        row(toPay, 0).findViewById(R.id.tv_btn_left).performClick();
        confirm("确定取消此订单？");
        waitUntil(() -> "已取消".equals(text(row(all, 0), R.id.tv_order_state)));
    }

    @Test
    public void aCancelledOrderInAFreshListShowsItsDeleteWhichRemovesIt() {
        // Created first, the cancelled order is row 1 of the newest-first list; row 0 is "奶瓶".
        State.Order cancelled = order("玩具", "2", "0");
        order("奶瓶", "0", "0");
        OrderListFragment all = tab(orders(), 0);
        View delete = row(all, 1).findViewById(R.id.tv_btn_left);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        confirm("确定删除此订单？");
        // The server marks a deleted order with billstatus "3", and after a reload only "奶瓶"
        // remains listed.
        waitUntil(() -> "3".equals(cancelled.billstatus));
        refresh(all);
        assertEquals(List.of("奶瓶"), names(all));
    }

    @Test
    public void payingAnUnpaidOrderLeavesItUnpaid() {
        State.Order unpaid = order("课程", "0", "0");
        OrderListFragment toPay = tab(orders(), 1);
        // The right button of an unpaid row opens the payment choice popup; WeChat is picked and
        // confirmed.
        row(toPay, 0).findViewById(R.id.tv_btn_right).performClick();
        View choice = popup().getContentView();
        choice.findViewById(com.prinonia.common.R.id.tv_wechat_pay).performClick();
        idleFor(0);
        choice.findViewById(com.prinonia.common.R.id.tv_btn_confirm).performClick();
        // The server records a prepay id for the order, but paystatus is still "0" half a second
        // later, and the row keeps its pay button.
        waitUntil(() -> !unpaid.prepayid.isEmpty());
        idleFor(500);
        assertEquals("0", unpaid.paystatus);
        refresh(toPay);
        assertEquals(View.VISIBLE, row(toPay, 0).findViewById(R.id.tv_btn_right).getVisibility());

        // Only here does billing stand for a paid order; WeChat's success broadcast then reloads the list.
        unpaid.paystatus = "1";
        // The success broadcast must produce the success toast and reload the to-pay tab, which is
        // then empty.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.wechat.pay.success"));
        waitUntil(() -> ShadowToast.getLatestToast() != null
                && "支付成功".equals(((TextView) ShadowToast.getLatestToast().getView()).getText().toString()));
        waitUntil(() -> !toPay.presenter.refreshing);
        assertEquals(0, toPay.orderAdapter.getCount());
    }

    @Test
    public void trackingAShippedOrderShowsTheParcelsSteps() {
        State.Order paid = order("足印套装", "0", "1");
        // What the warehouse and the carrier would report: nothing on the server ships a parcel.
        paid.billstatus = "1";
        paid.ydcode = paid.waybill = "SF1001";
        paid.express = "顺丰速运";
        paid.expressCode = "shunfeng";
        List<Map<String, Object>> steps = new ArrayList<>();
        steps.add(Req.obj("time", State.now(), "context", "【顺丰速运】快件已发往 收件地"));
        steps.add(Req.obj("time", State.now(), "context", "【顺丰速运】已揽收，运单号 SF1001"));
        // Tracking steps are keyed by waybill number, the same value set on the order above.
        server.state().tracks.put("SF1001", steps);
        OrderListFragment all = tab(orders(), 0);
        View row = row(all, 0);
        assertEquals("运单编号：SF1001", text(row, R.id.tv_waybill_code));
        row.findViewById(R.id.tv_btn_logistics).performClick();
        // The logistics button opens a TransportPopup once the steps arrive; it shows the carrier
        // name and one row per stored step.
        waitUntil(() -> popup() instanceof TransportPopup && popup().isShowing());
        TransportPopup transport = (TransportPopup) popup();
        assertEquals("顺丰速运", transport.tvCompany.getText().toString());
        assertEquals(server.state().tracks.get("SF1001").size(), transport.lvTransport.getAdapter().getCount());
    }

    @Test
    public void clearingTheCacheLeavesASmallerSize() throws Exception {
        // A plain Activity supplies the context. A 64 KB file of zeros makes the cache size before
        // clearing at least that large.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        try (FileOutputStream out = new FileOutputStream(new File(activity.getCacheDir(), "page.bin"))) {
            out.write(new byte[64 * 1024]);
        }
        String before = StorageUtils.getCacheSize(activity);
        StorageUtils.clearCache(activity);
        StorageUtils.clearImageCache(Glide.get(activity));
        String after = StorageUtils.getCacheSize(activity);
        // Both sizes are read as numbers with the "KB" suffix removed, so the check assumes both
        // come back in KB. The failure message shows before and after.
        assertTrue(before + " -> " + after, Double.parseDouble(after.replace("KB", "")) < Double.parseDouble(before.replace("KB", "")));
    }

    @Test
    public void anUnregisteredAccountCannotLogIn() {
        signInOnce();
        // Unregisters through the API directly; the test takes errcode "0" as success.
        assertEquals("0", ServiceFactory.createService(UserApi.class).unregister(MOBILE).blockingFirst().getErrcode());
        // The login screen is opened with phone-state permission granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The protocol box is ticked and the same credentials entered. Login must end in the
        // account-not-found toast.
        login.cbProtocol.setChecked(true);
        ((TextView) login.findViewById(com.prinonia.login.R.id.et_phone)).setText(MOBILE);
        ((TextView) login.findViewById(com.prinonia.login.R.id.et_pwd)).setText("pw");
        login.findViewById(com.prinonia.login.R.id.tv_login).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null
                && "账号不存在，请先注册".equals(((TextView) ShadowToast.getLatestToast().getView()).getText().toString()));
    }

    @Test
    public void theAboutPageOpens() throws IOException {
        // Opens the web page screen with a BaseArgument holding the title and the asset URL, then
        // checks the toolbar title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebPageActivity.class).putExtra("argument",
                BaseArgument.getInstance().argStr("关于我们").argStr1("file:///android_asset/about.html"));
        WebPageActivity web = Robolectric.buildActivity(WebPageActivity.class, intent).setup().get();
        assertEquals("关于我们", web.getToolbar().titleView.getText().toString());
        // Reads the asset file directly and checks that its UTF-8 text contains the same title.
        try (java.io.InputStream page = web.getAssets().open("about.html")) {
            assertTrue(new String(page.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("关于我们"));
        }
    }
}
