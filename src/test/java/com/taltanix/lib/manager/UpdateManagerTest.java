/*
 * Tests UpdateManager's check, info fetch, update dialog, store route and download route against
 * the test server and Robolectric shadows. The manager is a singleton, so its state field is set
 * to 0 in setUp. A check sets it to 1 when there is no update or the check fails, and to 2 when an
 * update is found. The helpers fetch UpdateInfo into got, show and accept the update dialog, and
 * check that a finished DownloadService opens the installer with exactly the served bytes.
 */
package com.taltanix.lib.manager;

import static android.Manifest.permission.*;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestSupport.*;

import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.taltanix.lib.Core;
import com.taltanix.lib.bean.UpdateInfo;
import com.taltanix.lib.download.DownloadService;

import org.cocos2dx.javascript.AppActivity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.*;
import org.robolectric.shadows.*;


/** handleUpdate keeps the download way of the last check: confirm* runs before download*. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class UpdateManagerTest {
    /**
     * The storage permissions the confirm step requests, in request order.
     */
    private static final String[] STORAGE = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, MOUNT_UNMOUNT_FILESYSTEMS};
    private final UpdateManager manager = UpdateManager.getInstance();
    /**
     * Body of the served APK; the installed content is compared with it byte for byte.
     */
    private final byte[] apk = new byte[50000];
    /**
     * Single slot the listener fills: an UpdateInfo on success or a message on error.
     */
    private final Object[] got = new Object[1];
    private static final String STORE = "https://s.example/a";
    private AppActivity activity;

    @Before
    public void setUp() {
        server().reset();
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // state lives on the shared singleton, so it is cleared before every test.
        manager.state = 0;
    }

    private static UpdateInfo info(int force, String url) {
        // Builds UpdateInfo from JSON the way the server would send it. force takes NO_UPDATE, 0
        // or FORCE_UPDATE in these tests.
        return JSON.parseObject("{force:" + force + ",url:'" + url + "',version:'6.3',description:'修复'}", UpdateInfo.class);
    }

    private void getInfo() {
        // Cleared first so the wait sees only this call's answer.
        got[0] = null;
        manager.getUpdateInfo(new UpdateManager.UpdateInfoListener() {
            public void success(UpdateInfo info) { got[0] = info; }
            public void error(String msg) { got[0] = msg; }
        });
        waitFor(() -> got[0] != null);
    }

    private void confirm(UpdateInfo info) {
        manager.handleUpdate(activity, info);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    private void assertInstalls(DownloadService service, ProgressDialog progress) throws Exception {
        // The service stops itself once the download is done. With a progress dialog, the
        // installer opens only after its positive button is clicked; without one, the installer is
        // already started.
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        if (progress != null) {
            assertNull(shadowOf(service).getNextStartedActivity());
            progress.getButton(ProgressDialog.BUTTON_POSITIVE).performClick();
        }
        var install = shadowOf(service).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer intent's content URI must yield exactly the served bytes.
        assertArrayEquals(apk, service.getContentResolver().openInputStream(install.getData()).readAllBytes());
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void checkUpdateSetsState() {
        for (int force : new int[]{UpdateInfo.NO_UPDATE, 0}) {
            server().setUpdateInfo(info(force, "u"));
            manager.checkUpdate(activity);
            // NO_UPDATE must lead to state 1, and force 0 to state 2.
            waitFor(() -> manager.state == (force == UpdateInfo.NO_UPDATE ? 1 : 2));
        }
        // A host path that does not exist makes the check fail, and state ends at 1, the same as
        // no update.
        Core.getInstance().setHost(server().url() + "none/");
        manager.checkUpdate(activity);
        waitFor(() -> manager.state == 1);
    }

    @Test
    public void getUpdateInfoReportsErrors() {
        // Right after reset the fetch ends in the generic failure message. With a missing host
        // path, the message contains 404.
        getInfo();
        assertEquals("获取更新信息失败", got[0]);
        Core.getInstance().setHost(server().url() + "none/");
        getInfo();
        assertTrue(((String) got[0]).contains("404"));
    }

    @Test
    public void handleUpdateShowsDialog() {
        // Neither null info nor NO_UPDATE may show a dialog.
        manager.handleUpdate(activity, null);
        manager.handleUpdate(activity, info(UpdateInfo.NO_UPDATE, "u"));
        assertNull(ShadowDialog.getLatestDialog());
        for (int force = 0; force < 2; force++) {
            manager.handleUpdate(activity, info(force, "u"));
            var dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("发现新版本(v6.3)", text(dialog.findViewById(androidx.appcompat.R.id.alertTitle)));
            assertEquals("修复", text(dialog.findViewById(android.R.id.message)));
            // Force 0 gives a cancelable dialog with a cancel button. Force 1 gives one that
            // cannot be cancelled and whose negative button text is empty.
            assertEquals(force == 0, shadowOf(dialog).isCancelable());
            assertEquals(force == 0 ? "取消" : "", text(dialog.getButton(AlertDialog.BUTTON_NEGATIVE)));
        }
    }

    @Test
    public void confirmAsksStorageOpensStore() {
        // Confirming asks for the three storage permissions. When all three are denied, the update
        // URL itself is opened.
        confirm(info(0, STORE));
        var request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(STORAGE, request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, STORAGE, new int[]{PERMISSION_DENIED, PERMISSION_DENIED, PERMISSION_DENIED});
        assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).grantPermissions(STORAGE);
        var store = new PackageInfo();
        store.packageName = "com.huawei.appmarket";
        shadowOf(activity.getPackageManager()).installPackage(store);
        // With storage granted and the app market package installed, a forced update opens this
        // app's market page in that package instead of the URL.
        confirm(info(UpdateInfo.FORCE_UPDATE, STORE));
        var market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), market.getDataString());
        assertEquals("com.huawei.appmarket", market.getPackage());
    }

    @Test
    public void downloadInnerApkInstalls() throws Exception {
        // A served APK URL makes confirm start DownloadService and show the background-download
        // toast.
        String url = server().serveFile("by001_inner.apk", apk);
        server().setUpdateInfo(info(0, url));
        getInfo();
        shadowOf(activity).grantPermissions(STORAGE);
        confirm((UpdateInfo) got[0]);
        assertEquals("后台下载中...", ShadowToast.getTextOfLatestToast());
        // The recorded start intent is replayed into a built DownloadService. With no progress
        // dialog, it installs right after it stops.
        assertInstalls(Robolectric.buildService(DownloadService.class, shadowOf(activity).getNextStartedService()).create().startCommand(0, 1).get(), null);
        // For the forced update the activity binds to the service, so this instance's binder is
        // registered as the bind result. A progress dialog then shows, and clicking install too
        // early only gives the wait toast.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(null, service.onBind(null));
        confirm(info(UpdateInfo.FORCE_UPDATE, url));
        var progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        progress.getButton(ProgressDialog.BUTTON_POSITIVE).performClick();
        assertEquals("请等待下载完成~", ShadowToast.getTextOfLatestToast());
        // The start intent goes to the bound instance, so the same service drives the progress
        // dialog and the install.
        service.onStartCommand(shadowOf(activity).getNextStartedService(), 0, 1);
        assertInstalls(service, progress);
    }
}
