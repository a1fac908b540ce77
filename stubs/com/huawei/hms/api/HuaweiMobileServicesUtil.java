// Stand-in of HMS: takes the app's Application, which nothing in the stand-in needs.
package com.huawei.hms.api;

import android.app.Application;

public class HuaweiMobileServicesUtil {
    public static void setApplication(Application application) {
    }
}
