// Stand-in for the Google sign-in service, which can't be had here. The host that shows the
// sign-in screen hands the chosen account back in the result Intent, under the EXTRA_* keys.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import common.StatusException;
import m2.i_2;

public final class GoogleSignIn {

    public static final String EXTRA_EMAIL = "signin.email";
    public static final String EXTRA_NAME = "signin.name";
    public static final String EXTRA_PHOTO = "signin.photo";
    /** The status of a sign-in that was cancelled or gave no account. */
    public static final int SIGN_IN_CANCELLED = 12501;

    public static GoogleSignInClient a(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    /** The account in a sign-in result, or a failed task when it holds none. */
    public static i_2<GoogleSignInAccount> c(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_EMAIL) == null) {
            return new i_2<>(null, new StatusException(SIGN_IN_CANCELLED));
        }
        return new i_2<>(new GoogleSignInAccount(data.getStringExtra(EXTRA_EMAIL),
                data.getStringExtra(EXTRA_NAME), data.getStringExtra(EXTRA_PHOTO)), null);
    }
}
