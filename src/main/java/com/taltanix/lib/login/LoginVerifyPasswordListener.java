/*
 * Callback interface whose nested listener type declares no methods.
 */
package com.taltanix.lib.login;

public interface LoginVerifyPasswordListener {
    void verifyPassword(VerifyPasswordListener verifyPasswordListener);

    interface VerifyPasswordListener {
    }
}
