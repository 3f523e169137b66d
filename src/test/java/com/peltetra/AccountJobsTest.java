package com.peltetra;

import static com.peltetra.Screens.lastToast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.peltetra.activity.ForgetPwdActivity;
import com.peltetra.activity.LoginActivity;
import com.peltetra.activity.ResetPwdActivity;
import com.peltetra.activity.SetPwdActivity;
import com.peltetra.activity.UserInfoActivity;
import com.peltetra.renlian.activity.FaceCaptureActivity;
import com.peltetra.standin.MainLooper;
import com.peltetra.standin.StandInServerRule;
import com.peltetra.standin.Store;
import com.peltetra.utils.MsgEvent;
import com.peltetra.utils.SPhelper;
import com.peltetra.wordclock.activity.WordActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The account jobs through the real screens and the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own rule. requestsTo
     * exposes what the app sent.
     */
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /**
     * The account that signInAsSeed logs into with the password 123456. resetPasswordFromProfile
     * checks that this password is refused after a reset.
     */
    private static final String SEED_PHONE = "13800000001";

    @Test
    public void smsCodeLoginRegistersNewUserWhoSetsPassword() throws Exception {
        // A phone that differs from the seed, so the code sign-in leads to the set-password
        // screen, not straight into the app.
        String phone = "13912345678";
        LoginActivity login = signInBySmsCode(phone);

        SetPwdActivity setPwd = Screens.follow(login);
        ((EditText) setPwd.findViewById(R.id.et_pwd)).setText("abc123");
        ((EditText) setPwd.findViewById(R.id.et_surepwd)).setText("abc123");
        // The denied permission is then delivered by hand below, because Robolectric shows no
        // system prompt.
        setPwd.findViewById(R.id.btn_ok).performClick();
        // the system asks for the phone-state permission; the user denies it
        setPwd.onRequestPermissionsResult(1, new String[] {Manifest.permission.READ_PHONE_STATE}, new int[] {PackageManager.PERMISSION_DENIED});
        ShadowActivity shadow = shadowOf(setPwd);
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below can
        // still take it. The wait also needs the user_update request to have been sent.
        MainLooper.idleUntil("password set", 15_000, () -> shadow.peekNextStartedActivity().getComponent() != null
                && !server.requestsTo("user_update").isEmpty());

        Intent main = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The main screen is opened with touserinforss set, so it goes on to the user's profile.
        assertTrue(main.getBooleanExtra("touserinforss", false));
        // The password typed on the screen must work for a direct server login, which proves it
        // reached the server.
        assertEquals(200, serverLogin(phone, "abc123"));
    }

    @Test
    public void resetPasswordFromProfile() throws Exception {
        signInAsSeed();
        UserInfoActivity info = Screens.open(UserInfoActivity.class);
        // The profile is loaded from the server; the test waits for the phone to show before
        // tapping, otherwise the tap could act on an empty screen.
        MainLooper.idleUntil("profile", 15_000, () -> SEED_PHONE.equals(Screens.text(info, R.id.tv_mobile)));
        info.findViewById(R.id.tv_pwd).performClick();

        ResetPwdActivity reset = Screens.follow(info);
        reset.findViewById(R.id.tv_strcode).performClick();
        MainLooper.idleUntil("code sent", 15_000, () -> Store.smsCode(SEED_PHONE) != null);
        ((EditText) reset.findViewById(R.id.yan)).setText(Store.smsCode(SEED_PHONE));
        ((EditText) reset.findViewById(R.id.et_newpwd)).setText("654321");
        ((EditText) reset.findViewById(R.id.et_surepwd)).setText("654321");
        reset.findViewById(R.id.btn_ok).performClick();
        MainLooper.idleUntil("password reset", 15_000, reset::isFinishing);

        assertEquals(200, serverLogin(SEED_PHONE, "654321"));
        // The old password must now fail with 400, so the reset replaced it instead of adding a
        // second one.
        assertEquals(400, serverLogin(SEED_PHONE, "123456"));
    }

    /** 忘记密码: picture code and SMS code sign in, the new password is set, the screen stops without a crash, the new password logs in. */
    @Test
    public void forgotPasswordSetsANewOne() throws Exception {
        SPhelper.clearAll(); // signed out, as 退出登录 leaves the session
        ForgetPwdActivity forget = Screens.open(ForgetPwdActivity.class);
        ((EditText) forget.findViewById(R.id.et_tel)).setText(SEED_PHONE);
        ((EditText) forget.findViewById(R.id.tv_imgcode)).setText("1234");
        // The picture-code field is filled before the send tap, because that send is the one this
        // screen triggers.
        forget.findViewById(R.id.tv_strcode).performClick();
        MainLooper.idleUntil("code sent", 15_000, () -> Store.smsCode(SEED_PHONE) != null);
        ((EditText) forget.findViewById(R.id.et_strcode)).setText(Store.smsCode(SEED_PHONE));
        forget.findViewById(R.id.btn_next).performClick();
        MainLooper.idleUntil("signed in by the code", 15_000, forget::isFinishing);

        // The set-password screen is built from the intent the finished screen started, through a
        // full setup, so the test can drive its lifecycle to destroy below.
        ActivityController<SetPwdActivity> setPwd = Robolectric.buildActivity(SetPwdActivity.class, shadowOf(forget).getNextStartedActivity()).setup();
        ((EditText) setPwd.get().findViewById(R.id.et_pwd)).setText("new123");
        ((EditText) setPwd.get().findViewById(R.id.et_surepwd)).setText("new123");
        setPwd.get().findViewById(R.id.btn_ok).performClick();
        MainLooper.idleUntil("password set", 15_000, setPwd.get()::isFinishing);
        // Running pause, stop and destroy makes any fault in tearing the screen down surface here,
        // before the server check.
        setPwd.pause().stop().destroy();
        assertEquals(200, serverLogin(SEED_PHONE, "new123"));
    }

    /** The login screen's SMS code sign-in: phone, send the code, type it, tick the agreement, sign in. */
    private static LoginActivity signInBySmsCode(String phone) {
        // Every caller gets a freshly opened login screen; the tap on forgetpwd comes first, and
        // the looper is idled before the code fields are used.
        LoginActivity login = Screens.open(LoginActivity.class);
        login.findViewById(R.id.forgetpwd).performClick();
        Screens.idle();
        ((EditText) login.findViewById(R.id.regist_tel)).setText(phone);
        login.findViewById(R.id.tv_strcode).performClick();
        // The test waits for the toast, not for Store, so the screen has handled the server's
        // answer before the code is typed.
        MainLooper.idleUntil("code sent", 15_000, () -> "验证码已发送".equals(lastToast()));

        ((EditText) login.findViewById(R.id.regist_code)).setText(Store.smsCode(phone));
        // The agreement box must be ticked, or the sign-in tap is not expected to finish the
        // screen.
        login.findViewById(R.id.iv_checkbox_selectout2).performClick();
        login.findViewById(R.id.regist_btn).performClick();
        // The screen finishing marks a successful sign-in; callers read what it started next
        // through its shadow.
        MainLooper.idleUntil("code login", 15_000, login::isFinishing);
        return login;
    }

    /**
     * Each call opens a new main screen on the 我的 tab; tests that need the tab again call this
     * again instead of reusing an earlier screen.
     */
    private static MainActivity myTab() {
        MainActivity main = Screens.open(MainActivity.class);
        main.findViewById(R.id.rb_my).performClick();
        Screens.idle();
        return main;
    }

    /**
     * After log-out 单词 asks for a login, and the next account (a new SMS sign-in) is not shown the previous account's
     * school, nor its word book (单词 opens on the new learner's 专升本 book, not the 考研 one the previous chose).
     */
    @Test
    public void logOutForgetsTheSchool() {
        signInAsSeed();
        UserInfoActivity info = Screens.open(UserInfoActivity.class);
        MainLooper.idleUntil("profile", 15_000, () -> SEED_PHONE.equals(Screens.text(info, R.id.tv_mobile)));
        MainActivity main = myTab();
        // While signed in as the seed, the tab shows that account's school.
        assertEquals("江城大学", Screens.text(main, R.id.myschool));
        SPhelper.save("bookid", 2); // as 词库 leaves it once 考研英语高频词 is chosen
        main.findViewById(R.id.tv_exit).performClick();
        Screens.idle();
        // signed out, 单词 asks for a login first and the word clock has no name or phone of the previous account
        main.findViewById(R.id.ll_danci).performClick();
        // Tapping 单词 while signed out starts the login screen instead of the word screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Concatenating the two values checks that both are empty in one assert.
        assertEquals("", SPhelper.getString("name") + SPhelper.getString("phone"));

        String phone = "13912345679";
        signInBySmsCode(phone);
        MainActivity next = myTab();
        // The new account's tab shows no school, so the seed's school did not carry over.
        assertEquals("", Screens.text(next, R.id.myschool));
        next.findViewById(R.id.ll_danci).performClick();
        WordActivity words = Screens.follow(next);
        // The title fills in after a server answer, so the test waits for any text before
        // comparing the exact book.
        MainLooper.idleUntil("the word book", 15_000, () -> !Screens.text(words, R.id.dancinamenumber).isEmpty());
        assertEquals("当前词库：专升本英语核心词汇(101)", Screens.text(words, R.id.dancinamenumber));
    }

    /** A learner who chose 考研 in 词库 and signs in again keeps that book, once the app has its openid again. */
    @Test
    public void signingInAgainKeepsTheChosenBook() throws Exception {
        signInAsSeed();
        Screens.open(WordActivity.class);
        // The word screen saves the openid once the server answers; the book change below needs
        // it.
        MainLooper.idleUntil("the learner", 15_000, () -> !SPhelper.getString("openid").isEmpty());
        // The book change is posted straight to the server with the same fields the confirm button
        // sends.
        StudyJobsTest.post(ApiUrl.GENGHUANDANCIKU, "openId", SPhelper.getString("openid"), "bookId", "2"); // as 词库's 确认
        myTab().findViewById(R.id.tv_exit).performClick();
        Screens.idle();
        signInAsSeed();
        // the first two opens may show the first book: the openid comes back on the first, the book id on the second
        Screens.open(WordActivity.class);
        MainLooper.idleUntil("the openid", 15_000, () -> !SPhelper.getString("openid").isEmpty());
        Screens.open(WordActivity.class);
        MainLooper.idleUntil("the book id", 15_000, () -> SPhelper.getInt("bookid") == 2);
        // Lets the requests from the earlier opens settle before the third open is checked.
        MainLooper.idleUntilNetworkQuiet(server.server(), 200, 10_000);
        WordActivity words = Screens.open(WordActivity.class);
        // The third open must show the chosen 考研 book; the wait fails after 15 seconds if it never
        // does.
        MainLooper.idleUntil("the chosen book", 15_000, () -> "当前词库：考研英语高频词(101)".equals(Screens.text(words, R.id.dancinamenumber)));
    }

    /** 账号注销 signs the removed account out, as 退出登录 does: 我的 shows 登录/注册 and 我的订单 asks for a login. */
    @Test
    public void closingTheAccountSignsItOut() {
        signInAsSeed();
        // The main screen is opened before the account is closed, so the asserts below check that
        // an already-open screen updates.
        MainActivity main = myTab();
        UserInfoActivity info = Screens.open(UserInfoActivity.class);
        info.findViewById(R.id.tv_zhuxiao).performClick();
        // Closing the account needs the confirmation in the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        MainLooper.idleUntil("account closed", 15_000, info::isFinishing);
        assertEquals("登录/注册", Screens.text(main, R.id.myname));
        // 我的订单 must now start the login screen, the same as when signed out.
        main.findViewById(R.id.ll_order).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editProfileAndAvatar() throws Exception {
        signInAsSeed();
        UserInfoActivity info = Screens.open(UserInfoActivity.class);
        MainLooper.idleUntil("profile", 15_000, () -> SEED_PHONE.equals(Screens.text(info, R.id.tv_mobile)));
        ((EditText) info.findViewById(R.id.et_name)).setText("新名字");
        info.findViewById(R.id.tv_save).performClick();
        // The save is confirmed by its toast before the profile is opened again.
        MainLooper.idleUntil("saved", 15_000, () -> "修改成功".equals(lastToast()));

        UserInfoActivity again = Screens.open(UserInfoActivity.class);
        // A second profile screen shows the new name, so the name came back from the server and
        // not from the first screen's field.
        MainLooper.idleUntil("profile again", 15_000, () -> "新名字".equals(Screens.text(again, R.id.et_name)));

        // avatar: "选择相册" in the photo popup, then the picture selector returns one picture
        Application app = RuntimeEnvironment.getApplication();
        // The storage permission is granted ahead of time, so the photo popup goes straight on to
        // the picker.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        again.findViewById(R.id.rl_avatar).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.select).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(again).getNextStartedActivityForResult();
        // The picker is expected under request code 188; the result below is delivered with the
        // intent it was started with.
        assertEquals(188, picker.requestCode);

        File picture = new File(app.getCacheDir(), "me.png");
        // A few bytes are written as the picture; the download at the end must return exactly
        // these bytes.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        Files.write(picture.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        shadowOf(again).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        MainLooper.idleUntil("avatar uploaded", 15_000, () -> "头像上传成功".equals(lastToast()));

        String avatar = SPhelper.getString("avatar");
        // Passing the URL as the message shows the actual value when the prefix does not match.
        assertTrue(avatar, avatar.startsWith("http://images.example/uploads/avatar/"));
        // The uploaded file is fetched back from the avatar URL and must match byte for byte.
        assertArrayEquals(bytes, new OkHttpClient().newCall(new Request.Builder().url(avatar).build())
                .execute().body().bytes());
    }

    @Test
    public void oneClickLoginFallsBackToLoginScreen() {
        // Cleared preferences leave the app signed out, which sends the course-tab tap into the
        // login path.
        SPhelper.clearAll();
        MainActivity main = Screens.open(MainActivity.class);
        main.findViewById(R.id.rb_course).performClick();
        Screens.idle();
        RecyclerView courses = main.findViewById(R.id.course_recycler);
        // The tab's list gets its adapter after the server answers; the tap below waits for it.
        MainLooper.idleUntil("course tab", 15_000, () -> courses.getAdapter() != null);
        main.findViewById(R.id.rl_mycourse).performClick();
        Screens.idle();

        // The one-click attempt fails under the test, shows this toast and then starts the login
        // screen.
        assertEquals("一键登录失败,请稍后重试或使用其他方式登录", lastToast());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Logs the seed account in through the app's login screen, as the user does before these jobs. */
    /** The face is recorded; class sign-in by face: the camera's frame goes up with the sign id and the user's class; the same sign-in again is refused. */
    @Test
    public void faceSignInSendsPhotoWithSignId() {
        signInAsSeed();
        // a user with a course: on a sign-in the 分校 tab keeps the class the user centre gives
        Screens.post("order_create", "id=101");
        MainActivity main = Screens.open(MainActivity.class);
        main.findViewById(R.id.rb_study).performClick();
        Screens.idle();
        // The event is posted by hand; the wait below shows it led to the user centre storing
        // class 7.
        EventBus.getDefault().post(new MsgEvent("OneKeyLogin"));
        MainLooper.idleUntil("user centre", 15_000, () -> SPhelper.getInt("classids") == 7);
        // 录入头像 (classsign 1): the face photo goes up as trueavatar and is kept (the account's face); the screen closes
        FaceCaptureActivity record = Screens.open(FaceCaptureActivity.class, "classsign", 1);
        // A blank 480×640 frame is enough; the test checks only what the screen sends and shows.
        record.onPreviewFrame(Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888));
        MainLooper.idleUntil("face recorded", 15_000, record::isFinishing);
        assertEquals("信息录入成功", lastToast());

        // A sign-in screen for sign id 7, with an address and address value, as the sign-in flow
        // passes them.
        FaceCaptureActivity face = Screens.open(FaceCaptureActivity.class, "sign_id", 7, "address", "湖滨市", "address_val", "1");
        // Robolectric has no camera: the frame is handed over as CameraPreview's callback does
        face.onPreviewFrame(Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888));
        MainLooper.idleUntil("signed in", 15_000, face::isFinishing);
        assertEquals("人脸认证成功", lastToast());
        // The request body is multipart. With (?s), . also matches line breaks, and each named
        // part must be followed by one more header line, a blank line and then the value 7.
        String sent = server.requestsTo("ClassSign").get(0).body;
        assertTrue(sent.contains("name=\"avatar\"") && sent.matches("(?s).*name=\"sign_id\"\r\n.*\r\n\r\n7\r\n.*"));
        // The class id sent is the 7 that the user centre stored, not one passed to the screen.
        assertTrue(sent.matches("(?s).*name=\"class_id\"\r\n.*\r\n\r\n7\r\n.*"));

        FaceCaptureActivity again = Screens.open(FaceCaptureActivity.class, "sign_id", 7, "address", "湖滨市", "address_val", "1");
        again.onPreviewFrame(Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888));
        // A second sign-in with the same id is refused with this toast, and the screen stays open.
        MainLooper.idleUntil("refused", 15_000, () -> "您已签到，请勿重复签到".equals(lastToast()));
        assertFalse(again.isFinishing());
    }

    /**
     * Password login of the seed account; the screen finishing marks success, and the agreement
     * box must be ticked first.
     */
    private void signInAsSeed() {
        LoginActivity login = Screens.open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_tel)).setText(SEED_PHONE);
        ((EditText) login.findViewById(R.id.login_pwd)).setText("123456");
        login.findViewById(R.id.iv_checkbox_selectout).performClick();
        login.findViewById(R.id.login_btn).performClick();
        MainLooper.idleUntil("login", 15_000, login::isFinishing);
    }

    /** The status_code the server gives a password login (MYLOGIN). */
    private static int serverLogin(String phone, String password) throws Exception {
        Request request = new Request.Builder().url(ApiUrl.MYLOGIN)
                .post(new FormBody.Builder().add("mobile", phone).add("password", password).build()).build();
        return new JSONObject(new OkHttpClient().newCall(request).execute().body().string()).getInt("status_code");
    }
}
