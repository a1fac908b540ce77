/*
 * Checks Android runtime permissions for an activity and reports the outcome through a
 * RequestCallback, using one shared instance. check requests only permissions that are neither
 * granted nor recorded as denied in the "permission_request" preferences; if any remain, it stores
 * the callback and starts a system request. The activity must forward its permission result to
 * onRequestResult, which records each refused permission as denied, reports to the stored callback
 * and then clears it. So check never asks again for a permission once it has been refused.
 */
package com.taltanix.lib.utils;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.taltanix.lib.Core;

import java.util.ArrayList;

public class PermissionUtils {

    private static final int PERMISSION_REQUEST_CODE = 10001;
    /**
     * Callback of the request in flight: set only when a system request starts, and cleared after
     * onRequestResult reports to it.
     */
    private RequestCallback permissionListener;

    static class holder{
        public static PermissionUtils util = new PermissionUtils();
    }
    private  PermissionUtils(){

    }

    public static PermissionUtils getInstance(){
        return PermissionUtils.holder.util;
    }

    public void check(Activity activity,String[] permissions, RequestCallback permissionListener){
        // 6.0才用动态权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SharedPreferences sharedPreferences = Core.getInstance().getApplication().getSharedPreferences("permission_request", Activity.MODE_PRIVATE);
            boolean isAllGranted = true;
            ArrayList<String> permissionList = new ArrayList<>();
            // 判断是否所有的权限都已经授予了
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    String value = sharedPreferences.getString(permission, "");
                    // Example: with CAMERA and STORAGE both missing and CAMERA recorded as denied,
                    // only STORAGE is requested.
                    if (!value.equals("denied")){
                        permissionList.add(permission);
                    }
                }
            }

            if (isAllGranted) {
                permissionListener.onSuccess(null);
                return;
            } else {
                if (permissionList.size()>0){
                    this.permissionListener = permissionListener;
                    ActivityCompat.requestPermissions(activity, permissionList.toArray(new String[0]), PERMISSION_REQUEST_CODE);
                }else {
                    // Every missing permission was refused before, so fail at once without showing
                    // a dialog.
                    permissionListener.onFailure("",0);
                }

            }
        }else{
            permissionListener.onSuccess(null);
            return;
        }
    }

    public boolean onRequestResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults){
        // Results with another code belong to other requests; false tells the caller to handle
        // them itself.
        if(requestCode != PERMISSION_REQUEST_CODE){
            return false;
        }
        // An interrupted request delivers empty arrays, which grant nothing.
        boolean isAllGranted = grantResults.length > 0;
        SharedPreferences sharedPreferences = Core.getInstance().getApplication().getSharedPreferences("permission_request", Activity.MODE_PRIVATE);
        // 判断是否所有的权限都已经授予了
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                isAllGranted = false;
                // This record makes later check calls skip this permission.
                sharedPreferences.edit().putString(permissions[i],"denied").apply();
            }
        }
        if (isAllGranted) {
            permissionListener.onSuccess(null);
        } else {
            permissionListener.onFailure("",0);
        }
        permissionListener = null;
        return true;
    }

}
