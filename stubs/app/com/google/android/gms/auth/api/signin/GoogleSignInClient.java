// Stand-in for the Google sign-in client: the Intent that asks the host for an account, and sign-out.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import m2.i_2;

public class GoogleSignInClient {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    public Intent p() {
        return new Intent(ACTION_SIGN_IN);
    }

    /** Signs out; nothing is held here, so the task is done at once. */
    public i_2<Void> r() {
        return new i_2<>(null, null);
    }
}
