// Stand-in of HMS update check; a run sets the update or the failure it finds.
package com.huawei.hms.jos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    private static ApkUpgradeInfo update;
    private static int failCode;
    private static String failReason;

    /** Host side: the update that checks find (null: none). */
    public static void setUpdate(ApkUpgradeInfo info) {
        update = info;
    }

    /** Host side: checks fail with this code and reason (0: they do not fail). */
    public static void setFailure(int code, String reason) {
        failCode = code;
        failReason = reason;
    }

    /** Status is 1 with an update, 0 without, -1 on failure. */
    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        Intent intent = new Intent();
        if (failCode != 0) {
            intent.putExtra("status", -1).putExtra("failcause", failCode).putExtra("failreason", failReason);
        } else if (update != null) {
            intent.putExtra("status", 1).putExtra("updatesdk_update_info", update)
                    .putExtra("compulsoryUpdateCancel", update.isCompulsory());
        }
        callBack.onUpdateInfo(intent);
    }

    /** With isExit, back does not close the dialog. */
    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean isExit) {
        new AlertDialog.Builder(context).setTitle("发现新版本").setMessage("新版本 " + info.getVersion())
                .setPositiveButton("更新", null).setCancelable(!isExit).show();
    }
}
