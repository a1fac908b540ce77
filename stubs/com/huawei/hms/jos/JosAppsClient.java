// Stand-in of HMS JOS init; a run can fail the next init or fire the anti-addiction exit.
package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;

public class JosAppsClient {
    private static int nextInitError;
    private static AntiAddictionCallback antiAddictionCallback;

    public Task<Void> init(AppParams params) {
        antiAddictionCallback = params.getAntiAddictionCallback();
        int error = nextInitError;
        nextInitError = 0;
        return error == 0 ? Task.forResult(null) : Task.<Void>forException(new ApiException(error));
    }

    /** Host side: the next init fails with this status code (0: it succeeds). */
    public static void failNextInit(int statusCode) {
        nextInitError = statusCode;
    }

    /** Host side: the user leaves from the anti-addiction screen. */
    public static void exitAntiAddiction() {
        antiAddictionCallback.onExit();
    }
}
