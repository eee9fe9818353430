// Stand-in for a signed-in Google account: e-mail x(), name w(), photo C().
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {

    private final String email;
    private final String name;
    private final String photo;

    GoogleSignInAccount(String email, String name, String photo) {
        this.email = email;
        this.name = name;
        this.photo = photo;
    }

    public String x() {
        return email;
    }

    public String w() {
        return name;
    }

    public Uri C() {
        return photo == null ? null : Uri.parse(photo);
    }
}
