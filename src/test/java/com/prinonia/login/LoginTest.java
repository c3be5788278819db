/*
 * Exercises the app's entry flows: the guide screen leading to login, password and SMS-code login,
 * registration, choosing the mum role and saving the first baby, picking a hospital by city, and
 * the agreement links. Accounts, codes and babies are set up directly with server.call or signIn
 * rather than through the UI, so each test drives only the screen under test. Results are checked
 * in three places: the toast text and started activities, the server's State, and the local
 * DatabaseManager. pick drives the latest dialog's wheels, using collect to find them and tapText
 * to press its submit button.
 */
package com.prinonia.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.prinonia.app.ServerTestBase;
import com.prinonia.app.home.MainActivity;
import com.prinonia.app.ui.GuiderActivity;
import com.prinonia.base.base.BaseArgument;
import com.prinonia.base.db.bean.BabyBean;
import com.prinonia.common.bean.HospitalModel;
import com.prinonia.common.mvp.hospital.HospitalChooseActivity;
import com.prinonia.common.mvp.web.WebPageActivity;
import com.prinonia.login.mvp.infoset.BabyInfoSetActivity;
import com.prinonia.login.mvp.login.LoginActivity;
import com.prinonia.login.mvp.register.RegisterActivity;
import com.prinonia.login.mvp.role.RoleChooseActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.base.channel.SignUtils;
import app.database.DatabaseManager;
import app.network.ApiConfig;
import server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Entering the app, logging in, registering, the first baby and the hospital choice. */
public class LoginTest extends ServerTestBase {

    /**
     * Runs before every test, so the phone-state permission is already held when any screen is
     * built.
     */
    @Before
    public void grantPhoneState() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    private static String next(Activity activity) {
        // getNextStartedActivity removes the intent from the shadow's queue, so successive calls
        // return successive starts. When nothing was started it returns null, and getComponent
        // then throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps a view, then lets ButterKnife's click debouncer re-arm. */
    private static void click(View view) {
        view.performClick();
        idleFor(0);
    }

    /**
     * Does not stop at the first match: every TextView whose whole text equals the argument is
     * clicked, in depth-first order. Text with extra spaces or characters does not match.
     */
    private static void tapText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) tapText(((ViewGroup) root).getChildAt(i), text);
        }
    }

    /** The text of the latest toast (CustomToast shows it in its own view). */
    private static String toast() {
        // The view is cast to TextView without a check, so a toast whose view is not a TextView
        // throws here. CounselTest's toast() falls back to ShadowToast's text in that case.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /**
     * The protocol box is checked up front so that login clicks get past the agreement check to
     * the field checks. The empty-field test unchecks it again on purpose.
     */
    private LoginActivity loginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.cbProtocol.setChecked(true);
        return login;
    }

    private void register(String mobile, String password) {
        // The code is requested with the mobile number as the token. regist then sends the code
        // the server recorded for that number, read with codeFor, and the password passes through
        // SignUtils.encrypt.
        server.call("mobileverificode", fields("mobile", mobile, "token", mobile));
        server.call("regist", fields("mobile", mobile, "password", SignUtils.encrypt(password),
                "code", server.state().codeFor(mobile)));
    }

    @Test
    public void enterWithNoTokenOpensTheLoginScreen() {
        GuiderActivity guide = Robolectric.buildActivity(GuiderActivity.class).setup().get();
        ((ViewPager) guide.findViewById(com.prinonia.app.R.id.viewPager)).setCurrentItem(3, false);
        idleFor(100);
        click(guide.findViewById(com.prinonia.app.R.id.btnEnter));
        assertEquals(LoginActivity.class.getName(), next(guide));
    }

    @Test
    public void passwordLoginShowsTheServersMessageThenStoresTheSessionAndOpensTheMainScreen() {
        register("13800000001", "secret");
        // This account has a baby before it logs in, and its login ends on MainActivity. The fresh
        // number in codeLoginOfANewNumberOpensTheRoleChoice has none and ends on
        // RoleChooseActivity.
        server.call("addbaby", fields("mobile", "13800000001", "title", "妈妈", "name", "豆豆"));
        LoginActivity login = loginScreen();
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pwd, "wrong");
        click(login.findViewById(R.id.tv_login));
        // The wrong password must surface the server's own error text as a toast. waitUntil polls
        // because the toast appears only after the login call answers.
        waitUntil(() -> "密码错误".equals(toast()));

        type(login, R.id.et_pwd, "secret");
        click(login.findViewById(R.id.tv_login));
        // The screen finishes once login succeeds, and only then are the session values read from
        // DatabaseManager.
        waitUntil(login::isFinishing);
        DatabaseManager db = DatabaseManager.getInstance();
        assertEquals("13800000001", db.getValue("mobile"));
        assertEquals(server.state().users.get("13800000001").token, db.getValue("token"));
        assertEquals(server.state().service, db.getValue("service"));
        // The network base URL is the server's service value with a slash appended: a service
        // value S gives S + "/".
        assertEquals(server.state().service + "/", ApiConfig.baseUrl);
        assertEquals(MainActivity.class.getName(), next(login));
    }

    @Test
    public void anEmptyFieldOrUncheckedProtocolWarnsAndSendsNothing() {
        LoginActivity login = loginScreen();
        login.cbProtocol.setChecked(false);
        click(login.findViewById(R.id.tv_login));
        assertEquals("请阅读并同意用户协议和隐私政策", toast());
        login.cbProtocol.setChecked(true);
        click(login.findViewById(R.id.tv_login));
        assertEquals("请输入手机号！", toast());
        type(login, R.id.et_phone, "13800000001");
        click(login.findViewById(R.id.tv_login));
        assertEquals("请输入密码！", toast());
        idleFor(500);
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(login.isFinishing());
    }

    @Test
    public void codeLoginOfANewNumberOpensTheRoleChoice() {
        LoginActivity login = loginScreen();
        // Seven digits fail the phone format check before any server call. With eleven digits, the
        // button's label changes to the resend text once the code request succeeds.
        type(login, R.id.et_phone, "1380000");
        click(login.tvGetVerify);
        assertEquals("请输入正确的手机号！", toast());
        type(login, R.id.et_phone, "13800000002");
        click(login.tvGetVerify);
        waitUntil(() -> login.tvGetVerify.getText().toString().startsWith("重新获取"));

        // Switches the radio group to code login. The code is taken from the server's state
        // instead of an SMS.
        login.rgLoginType.check(R.id.rb_type_verify);
        type(login, R.id.et_verify, server.state().codeFor("13800000002"));
        click(login.findViewById(R.id.tv_login));
        waitUntil(login::isFinishing);
        assertEquals(RoleChooseActivity.class.getName(), next(login));
        // The token is stored even though this flow leads to role choice instead of the main
        // screen.
        assertEquals(server.state().users.get("13800000002").token, DatabaseManager.getInstance().getValue("token"));
    }

    @Test
    public void registeringWithTheSmsCodeCreatesAnAccountThatLogsIn() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The asserts pin the rule: the button is disabled on an empty form and enabled as soon as
        // phone and password have text, before any code is typed or the protocol is checked.
        assertFalse(reg.btnRegister.isEnabled());
        type(reg, R.id.et_phone, "13800000003");
        type(reg, R.id.et_pwd, "secret");
        assertTrue(reg.btnRegister.isEnabled());
        click(reg.tvGetVerify);
        // The code exists in the server's state only after the request reaches it, so the test
        // waits before typing it.
        waitUntil(() -> server.state().codeFor("13800000003") != null);
        type(reg, R.id.et_verify, server.state().codeFor("13800000003"));
        reg.cbProtocol.setChecked(true);
        click(reg.btnRegister);
        waitUntil(reg::isFinishing);
        assertEquals("注册成功", toast());
        // Logs in straight through the server with the same encrypted password. An errcode of "0"
        // shows that the registered account accepts it.
        assertEquals("0", server.call("login", fields("account", "13800000003", "type", "password",
                "code", SignUtils.encrypt("secret"))).get("errcode"));
    }

    @Test
    public void choosingMumThenSavingCreatesTheFirstBabyWithItsBirthdayAndOpensTheMainScreen() {
        signIn("13800000004", SignUtils.encrypt("secret"));
        RoleChooseActivity role = Robolectric.buildActivity(RoleChooseActivity.class).setup().get();
        click(role.findViewById(R.id.tv_role_mummy));
        // The intent the role screen started is reused to build the baby screen, so whatever the
        // role screen put in it reaches BabyInfoSetActivity.
        Intent intent = shadowOf(role).getNextStartedActivity();
        BabyInfoSetActivity info = Robolectric.buildActivity(BabyInfoSetActivity.class, intent).setup().get();

        // Saving with no nickname must warn first, before any other field is checked.
        click(info.findViewById(R.id.tv_save));
        assertEquals("请输入宝宝昵称", toast());
        click(info.findViewById(R.id.tv_baby_sex));
        pick(1);
        assertEquals("女", info.tvBabySex.getText().toString());
        click(info.findViewById(R.id.tv_birth_hospital));
        Intent choose = shadowOf(info).getNextStartedActivity();
        assertEquals(HospitalChooseActivity.class.getName(), choose.getComponent().getClassName());
        // Only id and name are filled, through Gson. The bean is returned under the "data" extra,
        // the same key HospitalChooseActivity puts its result under in
        // filteringByCityAndTappingAHospitalReturnsIt.
        HospitalModel.HospitalBean hospital = new Gson().fromJson("{\"id\":\"h1\",\"name\":\"北京协和医院\"}",
                HospitalModel.HospitalBean.class);
        // receiveResult delivers the result to onActivityResult with the request the screen
        // started. This is how the chosen hospital reaches the form.
        shadowOf(info).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("data", hospital));
        assertEquals("北京协和医院", info.tvBirthHospital.getText().toString());
        click(info.findViewById(R.id.tv_baby_birthday));
        // The wheels are year, month and day. Choosing 2024, 3, 15 is shown as 2024年03月15日 and
        // stored as 2024-03-15 00:00:00, so the month wheel's value is the calendar month, not a
        // zero-based index.
        pick(2024, 3, 15);
        assertEquals("2024年03月15日", info.tvBabyBirthday.getText().toString());

        type(info, R.id.et_baby_name, "豆豆");
        click(info.findViewById(R.id.tv_save));
        // peekNextStartedActivity leaves the intent queued, so next(info) can still read it at the
        // end.
        waitUntil(() -> shadowOf(info).peekNextStartedActivity() != null);
        // Takes the first baby in the server map and relies on it being the one this save created.
        State.Baby baby = server.state().babies.values().iterator().next();
        assertEquals("豆豆", baby.name);
        assertEquals("女", baby.gender);
        assertEquals("h1", baby.birthhospitalid);
        // The family map is keyed by role title, and the mum's entry holds the signed-in mobile.
        assertEquals("13800000004", baby.family.get("妈妈").mobile);
        List<BabyBean> local = DatabaseManager.getInstance().getDaoSession().getBabyBeanDao().loadAll();
        // The local row carries the server's id, which shows the app stored the server's answer
        // and not only its own input.
        assertEquals(baby.id, local.get(0).getId());
        assertEquals("2024-03-15 00:00:00", baby.birthday);
        assertEquals(baby.birthday, local.get(0).getBirthday());
        assertEquals(MainActivity.class.getName(), next(info));
        // Saving finishes the role screen as well as opening the main screen.
        assertTrue(role.isFinishing());
    }

    @Test
    public void filteringByCityAndTappingAHospitalReturnsIt() {
        signIn("13800000005", SignUtils.encrypt("secret"));
        HospitalChooseActivity choose = Robolectric.buildActivity(HospitalChooseActivity.class).setup().get();
        idleFor(200);
        // Polls until at least five hospitals are listed and the toolbar's menu views exist,
        // because tapText needs those views present to find the filter entry.
        waitUntil(() -> choose.adapter.getCount() >= 5 && !choose.getToolbar().menus.isEmpty());
        tapText(choose.getToolbar(), "筛选");
        // Selects row 2 on the first wheel and row 0 on the second. The asserts expect this to
        // narrow the list to two hospitals and to set the city label.
        pick(2, 0);
        waitUntil(() -> choose.adapter.getCount() == 2);
        assertEquals("广东省-广州市", choose.tvCurrentCity.getText().toString());

        int first = choose.lvHospital.getHeaderViewsCount();
        // Positions count the header views, so first + 1 is the second hospital row. The same
        // number is passed as the id.
        choose.lvHospital.performItemClick(null, first + 1, first + 1);
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        // The result comes back as a Serializable HospitalBean under "data", with RESULT_OK.
        HospitalModel.HospitalBean picked = (HospitalModel.HospitalBean) shadowOf(choose).getResultIntent().getSerializableExtra("data");
        assertEquals("广州市妇女儿童医疗中心", picked.getName());
    }

    /** Turns the wheels of the open picker to the given rows and taps its submit button. */
    private static void pick(int... rows) {
        // Reads the latest dialog, so the picker must be the most recently shown dialog when this
        // is called.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(root, wheels);
        // Wheels are filled in tree order: rows[i] goes to the i-th NumberPicker found. Fewer rows
        // than wheels leaves the rest as they are; more rows than wheels throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < rows.length; i++) wheels.get(i).setValue(rows[i]);
        tapText(root, "确定");
    }

    /**
     * Collects NumberPickers in depth-first order and does not descend into a NumberPicker once it
     * is added, so its inner views are never scanned.
     */
    private static void collect(View root, List<NumberPicker> out) {
        if (root instanceof NumberPicker) out.add((NumberPicker) root);
        else if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) collect(((ViewGroup) root).getChildAt(i), out);
    }

    @Test
    public void theAgreementLinksOfLoginAndRegisterOpenTheirPages() {
        // Both screens use the same tv_protocol id, so one loop checks the privacy link on each.
        Activity[] screens = {loginScreen(), Robolectric.buildActivity(RegisterActivity.class).setup().get()};
        for (Activity screen : screens) {
            TextView text = screen.findViewById(R.id.tv_protocol);
            Spanned spanned = (Spanned) text.getText();
            // indexOf locates the privacy-policy title in the text. The span covering its first
            // character is its ClickableSpan, and [0] takes the first one found there.
            int start = spanned.toString().indexOf("《隐私政策》");
            spanned.getSpans(start, start + 1, ClickableSpan.class)[0].onClick(text);
            Intent intent = shadowOf(screen).getNextStartedActivity();
            assertEquals(WebPageActivity.class.getName(), intent.getComponent().getClassName());
            // The page address travels in BaseArgument.argStr1 and points at a bundled asset.
            assertEquals("file:///android_asset/privacy_policy.html", ((BaseArgument) intent.getSerializableExtra("argument")).argStr1);
        }
    }
}
