// Stand-in of HMS sign-in; a run plays the sign-in screen with signInResult/signInFailure.
package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

public class AccountAuthManager {
    private static AuthAccount signedIn;

    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService();
    }

    /** No data (the screen gave no answer) fails with status 1. */
    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        int status = data == null ? 1 : data.getIntExtra("status", 1);
        if (status != 0) {
            return Task.forException(new ApiException(status));
        }
        return Task.forResult((AuthAccount) data.getSerializableExtra("account"));
    }

    /** The account signed in last, or null. */
    public static AuthAccount getSignedIn() {
        return signedIn;
    }

    /** Host side: the sign-in screen's answer when the user signs in with this account. */
    public static Intent signInResult(AuthAccount account) {
        signedIn = account;
        return new Intent().putExtra("status", 0).putExtra("account", account);
    }

    /** Host side: the sign-in screen's answer when the sign-in fails with this status code. */
    public static Intent signInFailure(int statusCode) {
        return new Intent().putExtra("status", statusCode);
    }

    /** Host side: HMS forgets the signed-in account. */
    public static void signOut() {
        signedIn = null;
    }
}
