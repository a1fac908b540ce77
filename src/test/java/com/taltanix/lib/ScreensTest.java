/*
 * Exercises TaltanixSdk's screens under Robolectric: the privacy dialog, the welcome page over
 * AppActivity, the H5 activity and the path from Core into the engine's GL thread and JavaScript
 * bridge. Callbacks from the privacy dialog are written into one shared log through TestSupport,
 * and Core's game id and start-page config are set before the screen they affect is shown.
 */
package com.taltanix.lib;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.taltanix.lib.bean.StartPageConfig;
import com.taltanix.lib.ui.GameH5Act;
import com.taltanix.lib.utils.RequestCallback;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.FutureTask;

import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final StringBuilder log = new StringBuilder();
    private final RequestCallback cb = TestSupport.callbackInto(log);

    private Activity game() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Shows the dialog, clicks one button and returns the dialog root so the caller can check it
     * was hidden.
     */
    private View click(Activity a, boolean needAgree, int button) {
        TaltanixSdk.showPrivacyProtocol(a, needAgree, cb);
        a.findViewById(button).performClick();
        return a.findViewById(R.id.privacy_dialog);
    }

    @Test
    public void privacyProtocol() {
        Core.getInstance().setGameId("10002");
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // With needAgree true, agree and then disagree each hide the dialog and together leave
        // "sf" in the log.
        assertEquals(View.INVISIBLE, click(a, true, R.id.btnAgreeProtocol).getVisibility());
        TextView text = a.findViewById(R.id.privacyContent);
        assertEquals(a.getString(R.string.privacy_content), text.getText().toString());
        assertTrue(text.getUrls().length > 0);
        assertEquals(View.INVISIBLE, click(a, true, R.id.btnDisagreeProtocol).getVisibility());
        assertEquals("sf", log.toString());

        // With needAgree false only one button remains, labelled "确定", and dismissing through it
        // adds nothing to the log.
        assertEquals(View.INVISIBLE, click(a, false, R.id.btnDisagreeProtocol).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.btnAgreeProtocol).getVisibility());
        assertEquals("确定", ((TextView) a.findViewById(R.id.btnDisagreeProtocol)).getText().toString());
        assertEquals("sf", log.toString());

        // Game id 10001 switches the dialog text to privacy_content_px.
        Core.getInstance().setGameId("10001");
        TaltanixSdk.showPrivacyProtocol(a, true, cb);
        text = a.findViewById(R.id.privacyContent);
        assertEquals(a.getString(R.string.privacy_content_px), text.getText().toString());
    }

    @Test
    public void welcomePage() {
        // The splash is looked up by its "SplashScreen" tag; with no start-page config AppActivity
        // is expected to add none.
        Core.getInstance().setStartPageConfig(null);
        Activity a = game();
        assertNull(a.findViewById(android.R.id.content).findViewWithTag("SplashScreen"));

        Core.getInstance().setStartPageConfig(new StartPageConfig(R.drawable.taltanix_start_page));
        a = game();
        ViewGroup content = a.findViewById(android.R.id.content);
        View splash = content.findViewWithTag("SplashScreen");
        assertEquals(MATCH_PARENT, splash.getLayoutParams().width);
        assertEquals(MATCH_PARENT, splash.getLayoutParams().height);
        TaltanixSdk.hideWelcomePage(a);
        assertNull(content.findViewWithTag("SplashScreen"));
    }

    @Test
    public void h5Page() {
        Application app = RuntimeEnvironment.getApplication();
        String url = "http://localhost/h5";
        TaltanixSdk.startH5Activity(app, url);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(GameH5Act.class.getName(), intent.getComponent().getClassName());
        // The intent carries FLAG_ACTIVITY_NEW_TASK alone, as starting from an Application context
        // requires a new task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        Activity a = Robolectric.buildActivity(GameH5Act.class, intent).setup().get();
        WebView web = (WebView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void jsBridge() throws Exception {
        // Static fields in Core and Cocos2dxHelper are nulled by reflection so that, with no
        // engine activity, runGLThreadMethod is expected to drop the runnable instead of running
        // it.
        Field f = Core.class.getDeclaredField("cocos2dxActivity");
        f.setAccessible(true);
        f.set(null, null);
        Field helper = Cocos2dxHelper.class.getDeclaredField("activity");
        helper.setAccessible(true);
        helper.set(null, null);
        Core.runGLThreadMethod(() -> fail("no engine activity"));
        Activity a = game();
        assertSame(a, Core.getMainActivity());

        FutureTask<String> gl = new FutureTask<>(() -> Thread.currentThread().getName());
        Core.runGLThreadMethod(gl);
        // The task reports the name of the thread it ran on, which must be GLThread.
        assertEquals("GLThread", gl.get(5, java.util.concurrent.TimeUnit.SECONDS));

        Core.runJsMethod("cc.log(1)");
        // The script is expected in the log under the bridge's TAG.
        assertEquals("cc.log(1)", org.robolectric.shadows.ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).get(0).msg);
    }
}
