/*
 * Static UI helpers that the host game calls on its own activities, reading their configuration
 * from the Core singleton. The welcome splash is an image overlay added to the activity's content
 * frame and later found again by its string tag to be removed. H5 pages open in GameH5Act, with
 * the URL passed in the "web_url" extra. The privacy screen replaces the activity's layout and
 * reports the user's choice through a RequestCallback.
 */
package com.taltanix.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltanix.lib.bean.StartPageConfig;
import com.taltanix.lib.manager.DeviceInfoManager;
import com.taltanix.lib.ui.GameH5Act;
import com.taltanix.lib.utils.PermissionUtils;
import com.taltanix.lib.utils.RequestCallback;

public class TaltanixSdk {


    private static PermissionUtils permissionUtils;

    /**
     * 防止外部实例化
     */
    private TaltanixSdk() {

    }

    /**
     * 弹出欢迎界面
     */

    public static void showWelcomePage(Activity context) {
        StartPageConfig startPageConfig = Core.getInstance().getStartPageConfig();
        // A resource id of 0 is never valid on Android, so both a missing config and an unset
        // background skip the splash without adding any view.
        if (startPageConfig == null || startPageConfig.getStartPageBgResId() == 0) {
            return;
        }
        FrameLayout content = context.findViewById(android.R.id.content);
        ImageView splashView = new ImageView(context);
        // FIT_XY stretches the image to fill the screen without keeping its aspect ratio.
        splashView.setScaleType(ImageView.ScaleType.FIT_XY);
        splashView.setImageResource(startPageConfig.getStartPageBgResId());

        /**
         * 添加欢迎界面至content
         */
        splashView.setTag("SplashScreen");
        // FrameLayout draws later children on top, so the splash covers everything already in the
        // content frame.
        content.addView(splashView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        /**
         * 延迟后上报事件
         */
        Core.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 100 ms after the splash is added, on Core's handler, which must already
                // exist from `Core.init()`.
                DeviceInfoManager.getInstance().addHadoopEventToQueue(5, null);
            }
        }, 100);
    }

    /**
     * 隐藏欢迎界面
     */
    static void hideWelcomePage(Activity context) {
        FrameLayout content = context.findViewById(android.R.id.content);
        // `findViewWithTag` returns only the first match, so if the splash was shown twice, each
        // hide call removes one copy.
        ImageView splashView = content.findViewWithTag("SplashScreen");
        if (splashView != null) {
            splashView.setVisibility(View.GONE);
            content.removeView(splashView);
        }
    }


    /**
     * 打开H5 页面
     */
    static void startH5Activity(Context ctx, String url) {
        Intent intent = new Intent(ctx, GameH5Act.class);
        intent.putExtra("web_url", url);
        // Starting an activity from a non-Activity context throws unless FLAG_ACTIVITY_NEW_TASK is
        // set, and `ctx` may be an application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    /**
     * 显示隐私协议
     */
    public static void showPrivacyProtocol(final Activity activity, final boolean needAgree, final RequestCallback callback) {
        // Replaces the whole activity content, so this is meant for a screen dedicated to the
        // protocol.
        activity.setContentView(R.layout.privacy_protocol);

        TextView privacyContent = activity.findViewById(R.id.privacyContent);
        // The game id must already be set on Core, since `equals` is called on it. Only "10001"
        // swaps in a different text; other ids keep the layout's default text.
        if (Core.getInstance().getGameId().equals("10001")) {
            privacyContent.setText(R.string.privacy_content_px);
        }
        // Makes links in the protocol text respond to taps.
        privacyContent.setMovementMethod(LinkMovementMethod.getInstance());

        Button btnAgreeProtocol = activity.findViewById(R.id.btnAgreeProtocol);
        Button btnDisagreeProtocol = activity.findViewById(R.id.btnDisagreeProtocol);
        if (needAgree) {
            btnAgreeProtocol.setVisibility(View.VISIBLE);
            btnDisagreeProtocol.setText("不同意");
        } else {
            btnAgreeProtocol.setVisibility(View.INVISIBLE);
            btnDisagreeProtocol.setText("确定");
        }
        // Hides the dialog and reports acceptance with a null result.
        btnAgreeProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View dialogView = activity.findViewById(R.id.privacy_dialog);
                dialogView.setVisibility(View.INVISIBLE);
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        });
        // Always hides the dialog, but reports failure only in agree mode. In read-only mode this
        // button just closes the dialog and calls no callback.
        btnDisagreeProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View dialogView = activity.findViewById(R.id.privacy_dialog);
                dialogView.setVisibility(View.INVISIBLE);
                if (needAgree) {
                    if (callback != null) {
                        callback.onFailure("", 0);
                    }
                }
            }
        });
    }
}
