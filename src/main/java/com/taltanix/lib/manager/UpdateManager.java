/*
 * Checks the server for a new app version, asks the user to update, and then either opens the app
 * market for the build's channel or downloads the package itself through DownloadService. A
 * version request updates state (checkUpdate) or reports to a listener (getUpdateInfo), and both
 * record through checkUpdateWay which route the download will take. The confirm button in
 * handleUpdate's dialog calls downLoadApk, which stores the activity, force flag and URL in fields
 * before the permission check, because startDownload reads them later. For forced updates a
 * progress dialog is shown and the service is bound, and its callbacks go through a Handler that
 * updates the dialog and enables installing.
 */
package com.taltanix.lib.manager;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.taltanix.lib.Core;
import com.taltanix.lib.bean.UpdateInfo;
import com.taltanix.lib.constant.BasicUrl;
import com.taltanix.lib.download.DownloadService;
import com.taltanix.lib.download.Installer;
import com.taltanix.lib.net.JDDApiService;
import com.taltanix.lib.net.retrofit.RxUtils;
import com.taltanix.lib.net.retrofit.factory.ServiceFactory;
import com.taltanix.lib.net.retrofit.subscriber.HttpResultSubscriber;
import com.taltanix.lib.utils.ChannelUtils;
import com.taltanix.lib.utils.PermissionUtils;
import com.taltanix.lib.utils.RequestCallback;
import com.taltanix.lib.utils.ToastUtils;

import java.util.HashMap;

public class UpdateManager {

    /**
     * Values of state: it starts at check, and only checkUpdate changes it, to no-update or
     * need-update; getUpdateInfo leaves it as it is.
     */
    private static final int UPDATE_STATE_CHECK_UPDATE = 0;
    private static final int UPDATE_STATE_NO_UPDATE = 1;
    private static final int UPDATE_STATE_NEED_UPDATE = 2;
    public int state = UPDATE_STATE_CHECK_UPDATE;

    private ProgressDialog progressDialog;
    private Activity mActivity;
    private boolean mIsForce;
    private String mUrl;
    /**
     * Starts true, so until a response carries a non-empty URL, startDownload goes through the
     * channel switch.
     */
    private boolean updateFromMarket = true;

    private UpdateManager() {

    }

    /**
     * The instance is created once, when this first loads UpdateManagerHolder, so every caller
     * shares the same fields, handler and service connection.
     */
    public static UpdateManager getInstance() {
        return UpdateManagerHolder.updateManager;
    }

    public void checkUpdate(final Activity activity) {
        ServiceFactory.getInstance().createService(JDDApiService.class, BasicUrl.BASE_URL.getUrl())
                .versionUpdate()
                .compose(RxUtils.defaultSchedulers())
                .subscribe(new HttpResultSubscriber<UpdateInfo>() {
                    @Override
                    public void onSuccess(UpdateInfo data) {
                        // A null body or a force value of 9 counts as no update; any other value
                        // marks an update and records the download route for that URL.
                        if (data == null || data.getForce() == 9) {
                            state = UPDATE_STATE_NO_UPDATE;
                        } else {
                            state = UPDATE_STATE_NEED_UPDATE;
                            checkUpdateWay(data.getUrl());
                        }
                    }

                    @Override
                    public void onError(Throwable e, int errorCode) {
                        // A failed request is also treated as no update, so state does not stay at
                        // check once a response or error arrives.
                        state = UPDATE_STATE_NO_UPDATE;
                    }
                });
    }


    public void getUpdateInfo(final UpdateInfoListener updateInfoListener) {
        ServiceFactory.getInstance().createService(JDDApiService.class, BasicUrl.BASE_URL.getUrl())
                .versionUpdate()
                .compose(RxUtils.defaultSchedulers())
                .subscribe(new HttpResultSubscriber<UpdateInfo>() {
                    @Override
                    public void onSuccess(UpdateInfo data) {
                        // The route is recorded before the listener runs, so a downLoadApk call
                        // made from the listener already uses this response's URL.
                        if (data != null) {
                            checkUpdateWay(data.getUrl());
                            if (updateInfoListener != null) {
                                updateInfoListener.success(data);
                            }
                        } else {
                            if (updateInfoListener != null) {
                                updateInfoListener.error("获取更新信息失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e, int errorCode) {
                        if (updateInfoListener != null) {
                            // The exception's message is passed on as it is and may be null.
                            updateInfoListener.error(e.getMessage());
                        }
                    }
                });
    }

    // Packages named "_inner.apk" are downloaded directly instead of through an app market
    private void checkUpdateWay(String url) {
        // An empty or null URL keeps the previous route. For example, "…/app_inner.apk" sets
        // updateFromMarket to false (direct download), while a URL without that text sets it to
        // true.
        if (!TextUtils.isEmpty(url)) {
            updateFromMarket = !url.contains("_inner.apk");
        }
    }

    public void handleUpdate(Activity activity, UpdateInfo info) {
        // No dialog is shown when there is nothing to install.
        if (info == null || info.isNotNeedUpdate()) {
            return;
        }

        String description = info.getDescription();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("发现新版本(v" + info.getVersion() + ")");
        builder.setMessage(description);

        // A forced update has no cancel button and cannot be dismissed with back, so the only way
        // out of the dialog is the confirm button.
        if (info.isForceUpdate()) {
            builder.setCancelable(false);
        } else {
            builder.setCancelable(true);
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The force flag is passed on so that the later steps decide whether to show
                // progress and bind the service.
                downLoadApk(activity, info.isForceUpdate(), info.getUrl());
            }
        });
        AlertDialog downloadDialog = builder.create();
        downloadDialog.show();

    }

    public void showProgressDialog(Activity activity, boolean isForce, String downloadUrl) {

        // Only forced downloads get a progress dialog; other downloads run in the background with
        // just a toast.
        if (isForce) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setTitle("下载进度");
            progressDialog.setCancelable(false);
            // The button is added before show() so that getButton returns it afterwards; the View
            // listener set below replaces the dialog's own click handling, so tapping it does not
            // close the dialog.
            progressDialog.setButton(DialogInterface.BUTTON_POSITIVE, "安装", (DialogInterface.OnClickListener) null);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMax(100);
            progressDialog.setProgress(0);
            progressDialog.show();
            // Until message 2 arrives, tapping install only shows a toast asking the user to wait.
            progressDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.show(activity, "请等待下载完成~");
                }
            });
        }
        downLoadFromServer(activity, isForce, downloadUrl);
    }

    public void downLoadApk(Activity activity, boolean isForce, String downLoadUrl) {
        mActivity = activity;
        mIsForce = isForce;
        mUrl = downLoadUrl;
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS};

        PermissionUtils.getInstance()
                .check(activity, permissions, new RequestCallback() {
                    @Override
                    public void onSuccess(HashMap map) {
                        startDownload();
                    }

                    // The download starts even if the permissions are refused.
                    @Override
                    public void onFailure(String msg, int code) {
                        startDownload();
                    }
                });
    }

    private void startDownload() {
        // Inner packages skip the market switch and always download directly.
        if (!updateFromMarket) {
            showProgressDialog(mActivity, mIsForce, mUrl);
            return;
        }

        // The build flavor selects the market. Several flavor names share one market, and any
        // flavor not listed falls through to direct download.
        String channel = Core.getInstance().getFlavor();

        switch (channel) {
            case "qihoo":
                ChannelUtils.to360Download(mActivity, mUrl);
                break;

            case "yingyongbao":
            case "yingyongbaozi":
                ChannelUtils.toTencent(mActivity, mUrl);
                break;

            case "xiaomi":
                ChannelUtils.toXiaoMi(mActivity, mUrl);
                break;

            case "huawei":
                ChannelUtils.toHuaWei(mActivity, mUrl);
                break;

            case "baidu":
            case "baidu91":
            case "baidutb":
            case "baidudk":
                ChannelUtils.toBaiDu(mActivity, mUrl);
                break;

            case "oppo":
                ChannelUtils.toOppo(mActivity, mUrl);
                break;

            case "vivo":
                ChannelUtils.toVivo(mActivity, mUrl);
                break;

            case "jinli":
                ChannelUtils.toJinLi(mActivity, mUrl);
                break;

            case "meizu":
            case "fkbyj_meizu":
                ChannelUtils.toMeizu(mActivity, mUrl);
                break;
            default:
                showProgressDialog(mActivity, mIsForce, mUrl);
        }
    }

    public void downLoadFromServer(Activity activity, boolean isForce, String downLoadUrl) {
        // The URL and force flag go to the service as extras; the service is started, so it keeps
        // running even when it is not bound.
        Intent intent = new Intent(activity, DownloadService.class);
        intent.putExtra("down_load_url", downLoadUrl);
        intent.putExtra("down_type", isForce);
        activity.startService(intent);
        // Only forced downloads bind, so the progress listener is attached only in that case.
        if (isForce) {
            activity.bindService(intent, downLoadServiceConnection, Context.BIND_AUTO_CREATE);
        } else {
            ToastUtils.show(Core.getInstance().getApplication(), "后台下载中...");
        }
    }

    /**
     * Created without a Looper argument, so it uses the Looper of the thread that first builds the
     * singleton. Message 1 carries progress (the dialog's max is 100), and message 2 carries the
     * Uri of the finished file.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {

            if (msg.what == 1) {
                int progress = (int) msg.obj;
                if (progressDialog != null) {
                    progressDialog.setProgress(progress);
                }
            } else if (msg.what == 2) {
                if (progressDialog != null) {
                    final Uri uri = (Uri) msg.obj;
                    // Fills the bar regardless of the last progress value, then swaps the wait
                    // toast for an installer call on the install button.
                    progressDialog.setProgress(100);
                    progressDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Installer.installApk(Core.getInstance().getApplication(), uri);
                        }
                    });
                }
            }
        }
    };

    private ServiceConnection downLoadServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to the service's own Binder type to reach the service instance
            // and attach the listener.
            DownloadService downLoadService = ((DownloadService.Binder) service).getService();
            downLoadService.setProgressListener(new DownloadService.ProgressListener() {
                @Override
                public void onProgress(int progress) {
                    // Progress and completion are sent as messages, so the dialog is changed on
                    // the handler's thread and not on the thread that calls the listener.
                    Message message = Message.obtain();
                    message.what = 1;
                    message.obj = progress;
                    handler.sendMessage(message);
                }

                @Override
                public void updateComplete(Uri uri) {
                    Message message = Message.obtain();
                    message.what = 2;
                    message.obj = uri;
                    handler.sendMessage(message);
                }
            });

        }

        // Nothing is cleared on disconnect; the listener stays set on the service object.
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Callback for getUpdateInfo: success receives the non-null response, and error receives a
     * fixed text for an empty body or the exception message for a failed request.
     */
    public interface UpdateInfoListener {
        void success(UpdateInfo updateInfo);

        void error(String msg);
    }


    /**
     * Holder class for the lazily created singleton.
     */
    private static final class UpdateManagerHolder {
        private static final UpdateManager updateManager = new UpdateManager();
    }
}
