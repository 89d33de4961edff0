/*
 * Tests the three native modules through the React host, the way JavaScript reaches them. JUnit
 * builds a new instance per test, so the fields below start and resume a fresh MainActivity, which
 * the stubbed ReactActivity stores as the current activity, then fetch the modules by name.
 * Callbacks append to results, which each test compares with its expected list; assertions read
 * the intents, logs and values that the payment, share, crash and push classes produce.
 */
package com.ixnotix.decoratesteward;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.*;
import android.os.Looper;
import android.os.Process;

import com.alipay.sdk.app.PayTask;
import com.facebook.react.bridge.*;
import com.ixnotix.decoratesteward.js.modeule.*;
import com.ixnotix.decoratesteward.wxapi.WXPayEntryActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.*;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
    /**
     * setup() runs create, start and resume, so the current activity is set before the host field
     * reads the context.
     */
    private ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private MainActivity activity = controller.get();
    /**
     * The first call builds the context and every module.
     */
    private ReactApplicationContext host = ((MainApplication) activity.getApplication()).getReactNativeHost().getReactContext();
    private AppModule app = (AppModule) host.getNativeModule("AppModule");
    private NativePayModule pay = (NativePayModule) host.getNativeModule("NativePayModule");
    private NativeShareModule share = (NativeShareModule) host.getNativeModule("NativeShareModule");
    private List<Object> results = new ArrayList<>();

    // The README's start.
    @Test
    public void start() {
        assertEquals(List.of("AppModule", "NativePayModule", "NativeShareModule"),
                List.of(app.getName(), pay.getName(), share.getName()));
        assertSame(activity, host.getCurrentActivity());
        app.getVersion(args -> System.out.println("AppModule.getVersion: " + args[0]));
    }

    @Test
    public void getVersion() {
        app.getVersion(args -> results.add(args[0]));
        // Map.equals compares entries, so any one map holding just these entries matches;
        // VersionCode must arrive as an Integer.
        assertEquals(List.of(Map.of("VersionName", "1.1.0", "VersionCode", 110)), results);
    }

    @Test
    public void showUpdateOpensPathAndOnlyUnforcedCanBeCancelled() {
        WritableNativeMap map = new WritableNativeMap();
        map.putString("path", "https://example.com/app.apk");
        map.putString("remark", "修复问题");
        // is_force 0 gives a cancelable dialog with a visible cancel button, 1 gives neither:
        // three values per pass.
        for (String isForce : new String[] {"0", "1"}) {
            map.putString("is_force", isForce);
            app.showUpdate(map);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            results.addAll(List.of(shadowOf(dialog).getMessage(), shadowOf(dialog).isCancelable(),
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isShown()));
        }
        assertEquals(List.of("修复问题", true, true, "修复问题", false, false), results);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // AlertDialog delivers button clicks through a posted message, so the looper must idle
        // before the started intent is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/app.apk", intent.getDataString());
    }

    @Test
    public void killAppKillsOtherProcessesThenExitsWithZero() {
        // A foreign pid 4242 and this test's own pid; killApp must kill both.
        shadowOf(activity.getSystemService(ActivityManager.class)).setProcesses(List.of(
                new ActivityManager.RunningAppProcessInfo("push", 4242, null),
                new ActivityManager.RunningAppProcessInfo("app", Process.myPid(), null)));
        // Turns System.exit into a SecurityException naming the status, so the test JVM survives;
        // checkPermission lets everything else through.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(java.security.Permission perm) {}
            public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            app.killApp();
        } catch (SecurityException e) {
            results.add(e.getMessage());
        } finally {
            // Cleared even if killApp never exits, so later tests exit normally.
            System.setSecurityManager(null);
        }
        assertEquals(List.of("exit 0"), results);
        // The kills were recorded before the exit threw, so killApp must kill before exiting.
        assertTrue(ShadowProcess.wasKilled(4242) && ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void initSdk() {
        app.initSdk();
        // Calls the handler initSdk installed, which logs the app id under the CrashReport tag.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new Error());
        Thread.setDefaultUncaughtExceptionHandler(null);
        assertTrue(ShadowLog.getLogsForTag("CrashReport").get(0).msg.contains("YOUR_BUGLY_APP_ID"));
        // setup() resumed the activity before initSdk registered callbacks, so the first
        // JPushModule log is this pause.
        controller.pause();
        assertEquals("paused MainActivity", ShadowLog.getLogsForTag("JPushModule").get(0).msg);
    }

    @Test
    public void payAliGivesResultStatusAsIntOnMainLooper() throws InterruptedException {
        for (String status : new String[] {"6001", "failed"}) {
            PayTask.resultStatus = status;
            // Records null off the main looper, so the expected list also proves delivery on the
            // main thread.
            pay.payAli("order", args -> results.add(Looper.myLooper() == Looper.getMainLooper() ? args[0] : null));
            // Up to 100 rounds of 10 ms, idling the looper so posted callbacks run; the bound is
            // the final count, so the first pass waits all 100 rounds.
            for (int i = 0; results.size() < 2 && i < 100; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        PayTask.resultStatus = "6001";
        // 6001 arrives as the int 6001; the non-numeric failed maps to -1.
        assertEquals(List.of(6001, -1), results);
    }

    @Test
    public void payWechatAnswersThroughEntryActivityAndEmptyFieldGivesMinusOneFirst() {
        WritableNativeMap map = new WritableNativeMap();
        for (String key : new String[] {"appid", "noncestr", "package", "partnerid", "prepayid"}) {
            map.putString(key, key);
        }
        map.putInt("timestamp", 1234567890);
        // Empty paySign must get -1 at once; the full map sends a PayReq whose answer comes later.
        for (String paySign : new String[] {"", "sign"}) {
            map.putString("paySign", paySign);
            pay.payWechat(map, args -> results.add(args[0]));
        }
        // The stub's sendReq started WXPayEntryActivity carrying errCode -2; creating it from that
        // intent routes -2 through onResp to the second callback.
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(activity.getApplication()).getNextStartedActivity()).create();
        assertEquals(List.of(-1, -2), results);
    }

    /**
     * A com.tencent.mm package is what isWXAppInstalled looks for.
     */
    private void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(activity.getPackageManager()).installPackage(weChat);
    }

    @Test
    public void isWeChatAppInstalled() {
        assertFalse(share.isWeChatAppInstalled());
        installWeChat();
        assertTrue(share.isWeChatAppInstalled());
    }

    @Test
    public void shareImgSendsImageThumbnailAndScene() throws IOException {
        installWeChat();
        // With invalid data rejected, the missing file decodes to nothing; had that call started
        // an activity, getNextStartedActivity would return it first and the checks below would
        // fail.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        share.shareImg("/nowhere.png", 1);
        File file = new File(activity.getCacheDir(), "share.png");
        Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        share.shareImg("file://" + file.getPath(), 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", intent.getPackage());
        assertEquals(1, intent.getIntExtra("scene", -1));
        assertNotNull(intent.getStringExtra("transaction"));
        assertTrue(intent.getByteArrayExtra("image").length > 0);
        byte[] thumb = intent.getByteArrayExtra("thumb");
        Bitmap bitmap = BitmapFactory.decodeByteArray(thumb, 0, thumb.length);
        // The thumbnail is expected 120 wide and 240 tall from a 300 by 200 source.
        assertEquals(List.of(120, 240), List.of(bitmap.getWidth(), bitmap.getHeight()));
    }

    @Test
    public void shareImgWithoutWeChatToastsAndSendsNothing() {
        // With no com.tencent.mm package installed, shareImg only shows the install-WeChat toast.
        share.shareImg("/nowhere.png", 0);
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
