/*
 * Robolectric tests of the shop list, product detail, purchase screen, and the receiver address
 * list and form, all run against the test server after a fixed mobile signs in. The package-level
 * static helpers with, toast, click, row and withText are shared with ReadingTest. Screens opened
 * for a result are followed with open, which checks the target class and request code and keeps
 * the intent in started; a later receiveResult on the caller passes the opened screen's result
 * back through that intent. Because started holds only the most recent intent, each receiveResult
 * must come after the open call it answers. Test addresses are created straight on the server
 * through address(), which returns the new id.
 */
package com.prinonia.baby;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.picker.entity.Photo;
import com.prinonia.app.ServerTestBase;
import com.prinonia.app.home.MainActivity;
import com.prinonia.baby.bean.MarketDetailModel;
import com.prinonia.baby.bean.ReceiverModel;
import com.prinonia.baby.mvp.market.MarketActivity;
import com.prinonia.baby.mvp.market.detail.MarketDetailActivity;
import com.prinonia.baby.mvp.market.purchase.GoodPurchaseActivity;
import com.prinonia.baby.mvp.market.receiver.ReceiverManageListActivity;
import com.prinonia.baby.mvp.market.receiver.add.AddReceiverActivity;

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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.base.channel.PermissionUtils.PermissionGroups;
import app.database.DatabaseManager;
import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop, a product, buying it and the receiver addresses. */
public class ShopTest extends ServerTestBase {
    /**
     * The account all tests sign in as; address lists, defaults and orders are looked up in server
     * state by this key.
     */
    private static final String MOBILE = "13800000009";

    @Before
    public void login() {
        signIn(MOBILE, "pw");
    }

    static Intent with(Class<?> screen, java.io.Serializable argument) {
        // Builds the launch intent with an explicit component in package "com.prinonia.app" and
        // the value under "argument", the same extra key the tests find in intents the app starts.
        return new Intent().setClassName("com.prinonia.app", screen.getName()).putExtra("argument", argument);
    }

    static String toast() {
        // Returns the latest toast's text, or null when no toast has been shown; the cast means a
        // toast whose view is not a TextView throws ClassCastException.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** Taps a view, then lets ButterKnife's click debouncer re-arm. */
    static void click(View view) {
        view.performClick();
        idleFor(0);
    }

    static View row(RecyclerView list, int position) {
        // Measuring and laying out at 720x1280 makes the RecyclerView bind its visible rows; a
        // position that is not laid out gives a null holder, and itemView then throws
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static View withText(View root, String text) {
        // Depth-first search for the first TextView whose text equals text exactly, checking root
        // before its children in index order; returns null if none matches. Used to find the "确定"
        // button inside a dialog's decor view.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    private String address(String name) {
        // The detail address is built from the name, so "李四" gives "深南大道李四号", and an order's full
        // address becomes "广东省深圳市福田区深南大道李四号".
        return (String) server.call("addaddress", fields("mobile", MOBILE, "province", "广东省", "city", "深圳市",
                "county", "福田区", "address", "深南大道" + name + "号", "name", name, "tel", "13911112222")).get("id");
    }

    private String defaultAddress() {
        // The server's default address id for MOBILE, or null while none is set.
        return server.state().defaultAddress.get(MOBILE);
    }

    private ReceiverManageListActivity addressList(Intent intent) {
        // The list loads its addresses before its adapter is set, so callers get a screen that
        // already shows them.
        ReceiverManageListActivity list = Robolectric.buildActivity(ReceiverManageListActivity.class, intent).setup().get();
        waitUntil(() -> list.adapter != null);
        return list;
    }

    /**
     * Intent of the screen last followed by open; it stays null until open runs.
     */
    private Intent started;

    /** Follows a start-for-result from caller to the screen it opened. */
    private <T extends Activity> T open(Activity caller, Class<T> screen, int requestCode) {
        // Takes the caller's next start-for-result off the queue, so each call follows a different
        // start.
        ShadowActivity.IntentForResult next = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(screen.getName(), next.intent.getComponent().getClassName());
        assertEquals(requestCode, next.requestCode);
        started = next.intent;
        return Robolectric.buildActivity(screen, next.intent).setup().get();
    }

    @Test
    public void shopListsTheProductsAndARowOpensItsDetail() {
        MarketActivity market = Robolectric.buildActivity(MarketActivity.class).setup().get();
        waitUntil(() -> market.adapter != null);
        assertEquals(5, market.adapter.getCount());
        assertEquals("婴儿柔湿巾", market.adapter.getItem(4).getName());
        // Clicks list position 4 with id 4 and no row view; the detail screen must receive "p5" as
        // its argument.
        market.lvMarket.performItemClick(null, 4, 4);
        Intent next = shadowOf(market).getNextStartedActivity();
        assertEquals(MarketDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p5", next.getSerializableExtra("argument"));
    }

    @Test
    public void productDetailShowsNameSlidesAndContent() {
        MarketDetailActivity detail = Robolectric.buildActivity(MarketDetailActivity.class,
                with(MarketDetailActivity.class, "p5")).setup().get();
        // The buy button becomes visible once the product has loaded, so the assertions below read
        // filled fields.
        waitUntil(() -> detail.tvBuy.getVisibility() == View.VISIBLE);
        assertEquals("婴儿柔湿巾", detail.tvName.getText().toString());
        assertEquals("售价:29.90元", detail.tvPrice.getText().toString());
        assertEquals(server.state().find(server.state().products, "p5").get("content_url"),
                shadowOf(detail.webView).getLastLoadedUrl());
    }

    /** The purchase screen as the product's buy button opens it. */
    private GoodPurchaseActivity purchase(String product) {
        MarketDetailActivity detail = Robolectric.buildActivity(MarketDetailActivity.class,
                with(MarketDetailActivity.class, product)).setup().get();
        waitUntil(() -> detail.tvBuy.getVisibility() == View.VISIBLE);
        click(detail.tvBuy);
        // Tapping buy starts the purchase screen with a MarketDetailModel of the same product as
        // "argument".
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent toPurchase = shadowOf(detail).getNextStartedActivity();
        assertEquals(product, ((MarketDetailModel) toPurchase.getSerializableExtra("argument")).getId());
        GoodPurchaseActivity purchase = Robolectric.buildActivity(GoodPurchaseActivity.class, toPurchase).setup().get();
        // Idles so the purchase screen can load its data, such as the default receiver, before the
        // test acts.
        idleFor(500);
        return purchase;
    }

    @Test
    public void buyingAsksForAnAddressThenPicksOneAndCreatesAnUnpaidOrder() {
        GoodPurchaseActivity purchase = purchase("p5");
        click(purchase.tvBuy);
        // Buying without a receiver only shows this toast; no order reaches the server.
        assertEquals("请选择收货地址", toast());
        assertTrue(server.state().orders.isEmpty());

        // The address is created before the list opens, so it loads as row 0; the list is started
        // with request code 1.
        String id = address("李四");
        click(purchase.tvReceiver);
        ReceiverManageListActivity list = open(purchase, ReceiverManageListActivity.class, 1);
        waitUntil(() -> list.adapter != null);
        click(row(list.rvAddress, 0));
        // Tapping a row sets RESULT_OK on the list, and that result is then handed back to the
        // purchase screen through the intent open stored.
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        shadowOf(purchase).receiveResult(started, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertTrue(purchase.tvReceiver.getText().toString().contains("李四"));

        click(purchase.tvBuy);
        waitUntil(() -> !server.state().orders.isEmpty());
        State.Order order = server.state().orders.values().iterator().next();
        assertEquals("0", order.paystatus);
        // The order's address joins province, city, county and detail address without separators.
        assertEquals("广东省深圳市福田区深南大道李四号", order.address);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // The presenter keeps the id of the address picked from the list.
        assertEquals(id, purchase.presenter.receiverId);
    }

    @Test
    public void theSamePhotoForHandAndFootIsUploadedForBothAndTheOrderSubmitted() throws IOException {
        // A default address lets the purchase screen fill in the receiver itself, without going
        // through the list.
        server.call("setdefaultaddress", fields("mobile", MOBILE, "id", address("李四")));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionGroups.readStoragePermissions);
        GoodPurchaseActivity purchase = purchase("p4");
        waitUntil(() -> purchase.tvReceiver.getText().toString().contains("李四"));
        Photo photo = new Photo();
        // A real 40x30 JPEG is written, so the chosen photo path points to an existing file that
        // can be uploaded.
        photo.setPath(new File(RuntimeEnvironment.getApplication().getFilesDir(), "baby.jpg").getPath());
        try (FileOutputStream out = new FileOutputStream(photo.getPath())) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Each image slot opens a popup whose album button starts a picker for a result; the same
        // photo is returned under "photos" for both slots.
        for (View slot : new View[]{purchase.ivHandImage, purchase.ivFootImage}) {
            click(slot);
            click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_btn_album));
            shadowOf(purchase).receiveResult(shadowOf(purchase).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putParcelableArrayListExtra("photos", new ArrayList<>(List.of(photo))));
        }
        click(purchase.tvBuy);
        waitUntil(() -> !server.state().orders.isEmpty());
        // The order's files field is comma-separated and holds two entries, one upload for each
        // slot, even though both used the same photo.
        assertEquals(2, server.state().orders.values().iterator().next().files.split(",").length);
    }

    @Test
    public void addingChecksEachFieldAndTheFirstAddressBecomesDefault() {
        // The main screen's hospitals page fills the area table when the app starts.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The area dialog reads the city table, so the test waits until it has rows.
        waitUntil(() -> DatabaseManager.getInstance().getDaoSession().getCityBeanDao().count() > 0);
        // A null argument opens the list as it is opened from outside the purchase screen, with no
        // address already chosen.
        ReceiverManageListActivity list = addressList(with(ReceiverManageListActivity.class, null));
        // The toolbar's first menu opens the add form with request code 10.
        click(list.getToolbar().menus.get(0));
        AddReceiverActivity form = open(list, AddReceiverActivity.class, 10);
        // The form's presenter must have loaded 34 districts before the area dialog can offer a
        // choice.
        waitUntil(() -> form.presenter.districts.size() == 34);
        View save = form.getToolbar().menus.get(0);
        click(save);
        // Save checks the fields in order, name, mobile, area and detail, and reports only the
        // first one that fails.
        assertEquals("请填写收货人姓名", toast());
        form.itemReceiverName.setContent("王五");
        // "12345" is rejected as the receiver's mobile, while "13912345678" passes.
        form.itemReceiverMobile.setContent("12345");
        click(save);
        assertEquals("请填写正确的收货人联系电话", toast());
        form.itemReceiverMobile.setContent("13912345678");
        click(save);
        assertEquals("请填写选择收货地区", toast());
        click(form.itemReceiverArea);
        // Confirming the area dialog without changing it picks the first entries, 北京市 / 北京市 / 东城区.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("北京市北京市东城区", form.itemReceiverArea.getContent());
        // "1号" is rejected as a detail address, while "长安街100号" is accepted.
        form.etDetailAddress.setText("1号");
        click(save);
        assertEquals("请填写详细收货地址", toast());
        form.etDetailAddress.setText("长安街100号");
        click(save);
        // A successful save finishes the form after the server has stored the address.
        waitUntil(form::isFinishing);
        assertEquals(1, server.state().addresses.get(MOBILE).size());
        State.Address added = server.state().addresses.get(MOBILE).get(0);
        assertEquals("东城区", added.county);

        // Only once the form's result reaches the list does the test wait for the new address to
        // become the server's default.
        shadowOf(list).receiveResult(started, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        waitUntil(() -> added.id.equals(defaultAddress()));
        assertEquals(1, list.adapter.getItemCount());
    }

    @Test
    public void editingChangesTheAddress() {
        String id = address("赵六");
        ReceiverManageListActivity list = addressList(with(ReceiverManageListActivity.class, null));
        // Row 0's edit button opens the form with request code 11, already filled with that
        // address.
        click(row(list.rvAddress, 0).findViewById(R.id.tv_edit));
        AddReceiverActivity form = open(list, AddReceiverActivity.class, 11);
        assertEquals("赵六", form.itemReceiverName.getContent());
        assertEquals("广东省深圳市福田区", form.itemReceiverArea.getContent());
        form.itemReceiverName.setContent("赵七");
        click(form.getToolbar().menus.get(0));
        waitUntil(form::isFinishing);
        assertEquals("赵七", server.state().addresses.get(MOBILE).get(0).name);
        shadowOf(list).receiveResult(started, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        // After the result comes back, row 0 shows the new name while keeping the same address id.
        assertTrue(((TextView) row(list.rvAddress, 0).findViewById(R.id.tv_receiver_info)).getText().toString().startsWith("赵七"));
        assertEquals(id, list.adapter.getItem(0).getId());
    }

    @Test
    public void deletingTheDefaultMakesTheNextOneDefault() {
        String first = address("甲");
        String second = address("乙");
        server.call("setdefaultaddress", fields("mobile", MOBILE, "id", first));
        ReceiverManageListActivity list = addressList(with(ReceiverManageListActivity.class, null));
        // Deleting asks for confirmation first; only the positive button removes the address.
        click(row(list.rvAddress, 0).findViewById(R.id.tv_delete));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定删除该收货地址？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        // Deleting the default 甲 makes 乙, the next address, the server's default.
        waitUntil(() -> second.equals(defaultAddress()));
        assertEquals("删除成功", toast());
        assertEquals(1, server.state().addresses.get(MOBILE).size());
        assertEquals(1, list.adapter.getItemCount());
    }

    @Test
    public void afterDeletingTheDefaultATappedRowIsTheAddressReturned() {
        String first = address("甲");
        String second = address("乙");
        String third = address("丙");
        server.call("setdefaultaddress", fields("mobile", MOBILE, "id", first));
        // The purchase screen opens the list with the address it holds.
        ReceiverManageListActivity list = addressList(with(ReceiverManageListActivity.class, first));
        click(row(list.rvAddress, 0).findViewById(R.id.tv_delete));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // After the held default is deleted, the list selects second, the new default.
        waitUntil(() -> second.equals(list.adapter.selectedId));
        // With 甲 gone, row 1 is 丙, and tapping it returns that address under "address" in the
        // result.
        click(row(list.rvAddress, 1));
        assertEquals(third, ((ReceiverModel.ReceiverBean) shadowOf(list).getResultIntent().getSerializableExtra("address")).getId());
    }

    @Test
    public void settingTheDefaultAddress() {
        String first = address("甲");
        String second = address("乙");
        server.call("setdefaultaddress", fields("mobile", MOBILE, "id", first));
        ReceiverManageListActivity list = addressList(with(ReceiverManageListActivity.class, null));
        // Row 1's set-default button makes 乙 the default, both in the list's selection and on the
        // server.
        click(row(list.rvAddress, 1).findViewById(R.id.tv_set_default));
        waitUntil(() -> second.equals(list.adapter.selectedId));
        assertEquals(second, defaultAddress());
    }
}
