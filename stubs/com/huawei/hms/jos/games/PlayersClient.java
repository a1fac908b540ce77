// Stand-in of HMS games: the player of the account signed in last.
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;

public class PlayersClient {
    private static int notSignedInCode = 7018;

    /** Host side: the status code that the lookup fails with while no account is signed in. */
    public static void setNotSignedInCode(int code) {
        notSignedInCode = code;
    }

    public Task<Player> getGamePlayer(boolean isRequirePlayerId) {
        AuthAccount account = AccountAuthManager.getSignedIn();
        if (account == null) {
            return Task.forException(new ApiException(notSignedInCode));
        }
        return Task.forResult(new Player("p" + account.getOpenId(), account.getDisplayName()));
    }
}
