/*
 * Exercises the baby screens of the app against the replacement server from ServerTestBase: the
 * baby list, the add and modify form, unbinding, the health evaluation and the birth record with
 * its uploads, downloads and waybill tracking. Before each test the account is signed in, the
 * instance is registered on the default EventBus and the storage and audio permissions are
 * granted. Babies are seeded both on the server through server.call and in the local greenDAO
 * table, and the current baby id is put in StringCache, so screens see what a finished login would
 * leave. Tests then drive views, dialogs and popups through small tree-walking helpers, wait on
 * the main looper with idleFor or waitUntil, and compare the app's screens with server.state() and
 * the local table.
 */
package com.prinonia.baby;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.prinonia.app.ServerTestBase;
import com.prinonia.baby.mvp.baby.add.BabyAddOrModifyActivity;
import com.prinonia.baby.mvp.baby.list.BabyListActivity;
import com.prinonia.baby.mvp.birthrecord.BirthRecordActivity;
import com.prinonia.baby.mvp.evaluate.BabyEvaluateActivity;
import com.prinonia.baby.mvp.market.detail.MarketDetailActivity;
import com.bramerel.picker.entity.Photo;
import com.prinonia.base.db.bean.BabyBean;
import com.prinonia.common.eventbus.BabyCountChangedEvent;
import com.prinonia.common.mvp.audiorecord.AudioRecordActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.base.channel.PermissionUtils.PermissionGroups;
import app.base.channel.SignUtils;
import app.cache.StringCache;
import app.database.DatabaseManager;
import server.Req;
import server.State;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My babies, adding/editing/unbinding one, the health evaluation and the birth record. */
public class MyBabyTest extends ServerTestBase {
    /**
     * The signed-in account; server calls pass the same number so that seeded babies belong to it.
     */
    private static final String MOBILE = "13800000021";

    /**
     * Counts BabyCountChangedEvent deliveries; JUnit makes a new instance for each test, so every
     * test starts at zero.
     */
    private int babyCountEvents;

    @Subscribe
    public void onBabyCountChanged(BabyCountChangedEvent event) {
        babyCountEvents++;
    }

    @Before
    public void signInAndListen() {
        // Sign-in comes first so the session exists before any screen is built.
        signIn(MOBILE, SignUtils.encrypt("secret"));
        // Registering needs at least one @Subscribe method, which onBabyCountChanged provides.
        EventBus.getDefault().register(this);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionGroups.readStoragePermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionGroups.audioStoragePermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void stopListening() {
        // Unregistering keeps the default bus from holding this instance and counting events from
        // later tests.
        EventBus.getDefault().unregister(this);
    }

    /** A baby as the login's first-baby step leaves it: on the server and in the local table. */
    private String baby(String name) {
        // Creates the baby on the server with a fixed relation and birthday and takes the id the
        // server assigns.
        String id = (String) server.call("addbaby", fields("mobile", MOBILE, "title", "妈妈", "name", name,
                "birthday", "1970-01-01")).get("id");
        BabyBean bean = new BabyBean();
        bean.setId(id);
        bean.setName(name);
        bean.setBirthday("1970-01-01");
        DatabaseManager.getInstance().getDaoSession().getBabyBeanDao().insertOrReplace(bean);
        // The last seeded baby becomes the current one, so in tests seeding two babies the second
        // is current.
        StringCache.getInstance().put("currentBabyId", id);
        return id;
    }

    private List<BabyBean> localBabies() {
        return DatabaseManager.getInstance().getDaoSession().getBabyBeanDao().loadAll();
    }

    private static List<String> names(BabyListActivity list) {
        List<String> names = new ArrayList<>();
        // Names come from the adapter in its own order, so list assertions also check the order.
        for (int i = 0; i < list.adapter.getCount(); i++) names.add(list.adapter.getItem(i).getName());
        return names;
    }

    private static String toast() {
        // Null when no toast has been shown yet; otherwise the text of the latest toast's view.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        // idleFor(0) runs what the click posted to the main looper without moving the clock.
        idleFor(0);
    }

    /**
     * Depth-first search that clicks the first TextView with exactly this text; the result is
     * performClick's, true only when a click listener ran, and false when nothing matches.
     */
    private static boolean tapText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (tapText(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Turns the wheels of the open picker to the given values and taps its submit button. */
    private static void pick(int... values) {
        // The picker is taken as the most recently shown dialog, so it must be opened just before
        // this call.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(root, wheels);
        // Values go to the wheels in view-tree order: pick(2020, 5, 1) sets the first three
        // wheels, which the form shows as the date checked below; more values than wheels throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < values.length; i++) wheels.get(i).setValue(values[i]);
        tapText(root, "确定");
    }

    private static void collect(View root, List<NumberPicker> out) {
        // NumberPicker is itself a ViewGroup, so the else keeps the walk from descending into a
        // wheel's own children.
        if (root instanceof NumberPicker) out.add((NumberPicker) root);
        else if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) collect(((ViewGroup) root).getChildAt(i), out);
    }

    private static void tapPopup(int id) {
        // Uses whichever popup opened last, so two taps in a row first act on the upload popup and
        // then on the one it opens.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(id));
    }

    private BirthRecordActivity record() {
        BirthRecordActivity record = Robolectric.buildActivity(BirthRecordActivity.class).setup().get();
        // The scroll view turns visible once the record has loaded, which is the signal every
        // record test waits for.
        waitUntil(() -> record.scrollView.getVisibility() == View.VISIBLE);
        return record;
    }

    private byte[] stored(String url) {
        // Maps a file URL to its stored-file key: the last path segment up to its first dot, so
        // ".../abc.jpg" gives "abc".
        return server.state().files.get(url.substring(url.lastIndexOf('/') + 1).replaceAll("\\..*", "")).bytes;
    }

    @Test
    public void theListShowsTheLocalBabies() {
        baby("豆豆");
        baby("果果");
        BabyListActivity list = Robolectric.buildActivity(BabyListActivity.class).setup().get();
        // Both seeded babies are listed, in the order they were inserted.
        assertEquals(List.of("豆豆", "果果"), names(list));
    }

    @Test
    public void addingRefusesAnEmptyNameThenAddsTheBabyOnTheServerAndInTheTable() {
        baby("豆豆");
        BabyListActivity list = Robolectric.buildActivity(BabyListActivity.class).setup().get();
        assertTrue(tapText(list.getToolbar(), getString(R.string.baby_nav_menu_add_baby)));
        // Request code 1 marks an add; the form is built from the same intent the list started.
        ShadowActivity.IntentForResult open = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(1, open.requestCode);
        BabyAddOrModifyActivity form = Robolectric.buildActivity(BabyAddOrModifyActivity.class, open.intent).setup().get();

        // The form checks the name first and the relation second, each refusing with its own
        // toast.
        click(form.findViewById(R.id.tv_save));
        assertEquals("请输入宝宝昵称", toast());
        form.itemName.setContent("小米");
        click(form.findViewById(R.id.tv_save));
        assertEquals("请选择您和宝宝的关系", toast());
        click(form.itemRole);
        pick(1);
        click(form.itemBirthday);
        // The month wheel at 5 comes out zero-padded as 05 in the shown date.
        pick(2020, 5, 1);
        assertEquals("2020年05月01日", form.itemBirthday.contentView.getText().toString());
        click(form.findViewById(R.id.tv_save));
        waitUntil(form::isFinishing);
        assertEquals("添加成功", toast());

        BabyBean added = (BabyBean) shadowOf(form).getResultIntent().getSerializableExtra("baby");
        State.Baby onServer = server.state().babies.get(added.getId());
        assertEquals("小米", onServer.name);
        // The server stores the birthday with a midnight time part appended.
        assertEquals("2020-05-01 00:00:00", onServer.birthday);
        // The relation chosen with pick(1) puts the signed-in number under the family key checked
        // here.
        assertEquals(MOBILE, onServer.family.get("爸爸").mobile);
        assertEquals("小米", DatabaseManager.getInstance().getDaoSession().getBabyBeanDao().load(added.getId()).getName());
        // Handing the form's result back to the list appends the new baby after the existing one.
        shadowOf(list).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        assertEquals(List.of("豆豆", "小米"), names(list));
        // Exactly one count event follows a single add.
        assertEquals(1, babyCountEvents);
    }

    @Test
    public void editingShowsTheStoredBirthdayAndChangesTheBaby() {
        String id = baby("豆豆");
        BabyBean stored = localBabies().get(0);
        // A birthday stored with a time part checks that the form shows only the formatted date.
        stored.setBirthday("2020-05-01 00:00:00");
        DatabaseManager.getInstance().getDaoSession().getBabyBeanDao().insertOrReplace(stored);
        BabyListActivity list = Robolectric.buildActivity(BabyListActivity.class).setup().get();
        list.lvBaby.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult open = shadowOf(list).getNextStartedActivityForResult();
        // Request code 2 marks an edit, as opposed to 1 for an add.
        assertEquals(2, open.requestCode);
        BabyAddOrModifyActivity form = Robolectric.buildActivity(BabyAddOrModifyActivity.class, open.intent).setup().get();
        assertEquals(getString(R.string.baby_title_modify_baby_information), form.getTitle().toString());
        assertEquals("2020年05月01日", form.itemBirthday.contentView.getText().toString());

        form.itemName.setContent("豆包");
        click(form.itemRole);
        pick(0);
        click(form.findViewById(R.id.tv_save));
        waitUntil(form::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("豆包", server.state().babies.get(id).name);
        assertEquals("豆包", localBabies().get(0).getName());
    }

    @Test
    public void deletingAfterConfirmationUnbindsTheBabyButNeverTheLastOne() {
        String first = baby("豆豆");
        baby("果果");
        BabyListActivity list = Robolectric.buildActivity(BabyListActivity.class).setup().get();
        // The long press opens an item menu; its first item leads to the confirmation dialog.
        list.lvBaby.getOnItemLongClickListener().onItemLongClick(list.lvBaby, null, 0, 0);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定删除该宝宝?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> list.adapter.getCount() == 1);

        assertEquals(List.of("果果"), names(list));
        assertEquals(1, localBabies().size());
        // After unbinding, the server no longer lists this account among the baby's family.
        assertNull(State.titleOf(server.state().babies.get(first), MOBILE));
        assertEquals(1, babyCountEvents);
        int shown = ShadowDialog.getShownDialogs().size();
        // With one baby left, a long press opens no dialog, so the number of shown dialogs stays
        // the same.
        list.lvBaby.getOnItemLongClickListener().onItemLongClick(list.lvBaby, null, 0, 0);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    /**
     * The result text the answers chosen in evaluated() lead to.
     */
    private static final String RESULT = "您的宝宝获得了28分，您的宝宝的健康评价是不太好";

    /** The evaluation with the second answer to the first question and the third to the others. */
    private static BabyEvaluateActivity evaluated() {
        BabyEvaluateActivity evaluate = Robolectric.buildActivity(BabyEvaluateActivity.class).setup().get();
        // Ten questions; the counter is checked from the second one on, where it reads, for
        // example, 2/10.
        for (int question = 0; question < 10; question++) {
            if (question > 0) assertEquals((question + 1) + "/10", evaluate.tvCount.getText().toString());
            // Only the pages the pager has created are its children; each page's first tab carries
            // its question index as tag, which identifies the current page.
            for (int i = 0; i < evaluate.viewPager.getChildCount(); i++) {
                TabLayout answers = evaluate.viewPager.getChildAt(i).findViewById(R.id.tab_answer);
                // Question 0 takes answer index 1, every other question index 2.
                if ((int) answers.getTabAt(0).getTag() == question) answers.getTabAt(question == 0 ? 1 : 2).select();
            }
            click(evaluate.tvNext);
        }
        return evaluate;
    }

    @Test
    public void theEvaluationAddsUpTheChosenAnswersIntoTheResult() {
        BabyEvaluateActivity evaluate = evaluated();
        assertEquals(View.VISIBLE, evaluate.flResult.getVisibility());
        assertEquals(RESULT, evaluate.tvResult.getText().toString());
    }

    @Test
    public void evaluatingAgainStartsWithNextAndKeepsTheChosenAnswers() {
        BabyEvaluateActivity evaluate = evaluated();
        click(evaluate.findViewById(R.id.tv_evaluate_again));
        assertEquals("下一题", evaluate.tvNext.getText().toString());
        // Ten taps without selecting anything give the same result, so the earlier choices were
        // kept.
        for (int question = 0; question < 10; question++) click(evaluate.tvNext);
        assertEquals(RESULT, evaluate.tvResult.getText().toString());
    }

    @Test
    public void theRecordShowsTheServersDataWithSamplesForTheRest() {
        String id = baby("豆豆");
        // The stored file is linked to the baby through the same call the app uses, before the
        // record is opened.
        State.StoredFile face = server.state().storeFile("face.png", "image/png", new byte[]{1, 2, 3});
        server.call("updateface", fields("babyid", id, "mobile", MOBILE, "file", face.id));
        BirthRecordActivity record = record();

        assertEquals(getString(R.string.baby_label_portrait_picture), record.tvLabelPortraitImage.getText().toString());
        assertEquals(face.url, record.presenter.getBirthRecord().getFace());
        assertEquals(getString(R.string.baby_label_foot_example), record.tvLabelFootImage.getText().toString());
        // With no cry uploaded, the player is given the server's cry sample.
        assertEquals(server.state().samples.get("cry"), record.cryPlayer.source);
        // With no foot print or waybill set, the VIP link shows and the transport line is hidden.
        assertEquals(View.VISIBLE, record.tvOpenVip.getVisibility());
        assertEquals(View.GONE, record.tvTransport.getVisibility());
    }

    @Test
    public void aPhotoPickedForTheHandIsUploadedAndShown() throws Exception {
        String id = baby("豆豆");
        BirthRecordActivity record = record();
        click(record.ivHandImage);
        tapPopup(com.prinonia.baby.R.id.tv_btn_upload);
        // The upload popup opens a second popup whose album entry starts the picker with request
        // code 98.
        tapPopup(com.prinonia.common.R.id.tv_btn_album);
        ShadowActivity.IntentForResult album = shadowOf(record).getNextStartedActivityForResult();
        assertEquals(98, album.requestCode);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "hand.jpg");
        // A real 40 by 30 JPEG is written so the upload carries image bytes that can be compared
        // afterwards.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, Files.newOutputStream(file.toPath()));
        Photo photo = new Photo();
        photo.setPath(file.getPath());
        shadowOf(record).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("photos", new ArrayList<>(List.of(photo))));
        // The hand label switches to its picture text once the upload has finished.
        waitUntil(() -> getString(R.string.baby_label_hand_picture).equals(record.tvLabelHandImage.getText().toString()));

        assertEquals(server.state().babies.get(id).hand, record.presenter.getBirthRecord().getHand());
        // The server keeps exactly the bytes of the picked file.
        assertArrayEquals(Files.readAllBytes(file.toPath()), stored(record.presenter.getBirthRecord().getHand()));
    }

    @Test
    public void aRecordedCryIsUploadedAndStored() throws Exception {
        String id = baby("豆豆");
        BirthRecordActivity record = record();
        click(record.findViewById(R.id.tv_upload_baby_cry));
        tapPopup(com.prinonia.common.R.id.tv_btn_record);
        ShadowActivity.IntentForResult recorder = shadowOf(record).getNextStartedActivityForResult();
        assertEquals(AudioRecordActivity.class.getName(), recorder.intent.getComponent().getClassName());
        File audio = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cry.amr");
        // The file starts with the AMR header, so the upload carries recognisable audio bytes.
        Files.write(audio.toPath(), new byte[]{'#', '!', 'A', 'M', 'R', 7});
        shadowOf(record).receiveResult(recorder.intent, Activity.RESULT_OK, new Intent().putExtra("audio", audio.getPath()));
        waitUntil(() -> "宝宝哭声上传成功".equals(toast()));

        List<String> cries = server.state().babies.get(id).cries;
        assertEquals(1, cries.size());
        // One cry is stored and its bytes match the recorded file.
        assertArrayEquals(Files.readAllBytes(audio.toPath()), stored(cries.get(0)));
        assertEquals(cries, record.presenter.getBirthRecord().getCryList());
    }

    @Test
    public void downloadingTheParentsMessageWritesTheFile() throws Exception {
        String id = baby("豆豆");
        State.StoredFile say = server.state().storeFile("say.wav", "audio/wav", new byte[]{'R', 'I', 'F', 'F', 9});
        server.call("updateparentsay", fields("babyid", id, "mobile", MOBILE, "file", say.id));
        BirthRecordActivity record = record();
        assertEquals(View.VISIBLE, record.parentSayDownload.getVisibility());
        click(record.parentSayDownload);
        waitUntil(() -> toast() != null && toast().startsWith("文件已下载到"));

        // The toast ends with the path of the written file, which is read back to compare bytes.
        File file = new File(toast().substring("文件已下载到".length()));
        assertArrayEquals(say.bytes, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void tappingTheWaybillShowsTheParcelsStepsOrTheTrackersMessage() {
        // Foot, waybill and carrier fields are set straight on the server's state so the record
        // shows the transport line.
        State.Baby baby = server.state().babies.get(baby("豆豆"));
        baby.isfoot = "1";
        baby.waybill = "SF1000";
        baby.express = "顺丰速运";
        baby.expressCode = "shunfeng";
        List<Map<String, Object>> steps = new ArrayList<>();
        steps.add(Req.obj("time", "2024-05-02 09:00:00", "context", "快件已发往 北京"));
        steps.add(Req.obj("time", "2024-05-01 18:00:00", "context", "已揽收"));
        // Two tracking steps are registered for the waybill, which the popup list must show.
        server.state().tracks.put("SF1000", steps);
        BirthRecordActivity record = record();
        assertEquals(View.VISIBLE, record.tvTransport.getVisibility());
        Spanned text = (Spanned) record.tvTransport.getText();
        // The waybill is the first clickable span in the transport text.
        ClickableSpan waybill = text.getSpans(0, text.length(), ClickableSpan.class)[0];

        waybill.onClick(record.tvTransport);
        waitUntil(() -> record.transportPopup.isShowing());
        assertEquals("顺丰速运", record.transportPopup.tvCompany.getText().toString());
        assertEquals(2, record.transportPopup.lvTransport.getAdapter().getCount());
        record.transportPopup.dismiss();

        // With no tracking data left, the same tap shows a toast and leaves the popup closed.
        server.state().tracks.clear();
        waybill.onClick(record.tvTransport);
        waitUntil(() -> "暂无物流信息".equals(toast()));
        assertFalse(record.transportPopup.isShowing());
    }

    @Test
    public void openVipOpensTheFootProduct() {
        baby("豆豆");
        BirthRecordActivity record = record();
        click(record.tvOpenVip);
        waitUntil(() -> shadowOf(record).peekNextStartedActivity() != null);
        Intent product = shadowOf(record).getNextStartedActivity();
        assertEquals(MarketDetailActivity.class.getName(), product.getComponent().getClassName());
        // Here the argument extra is the product id as a plain string, looked up among the
        // server's products.
        String id = (String) product.getSerializableExtra("argument");
        assertEquals("vip_foot", server.state().find(server.state().products, id).get("model"));
    }

    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
