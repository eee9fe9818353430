/*
 * Two server calls that update AppUtils.currentUser. saveInstrument POSTs the chosen instrument
 * and copies back the id the server confirms. refreshUser GETs the full profile, and it replaces
 * and saves the current user only when every field parsed. Both forward onStart and always call
 * the caller's onResponse once, on the main thread.
 */
package app.task;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.net.URLEncoder;

import app.data.AppUtils;
import app.data.PrefsHelper;
import app.data.User;

/**
 * Loads the user's profile and stores the user's instrument on the server.
 */
public class InstrumentLoader {

    /**
     * Stores the instrument for the current user; on success it is also the user's instrument
     * here.
     */
    public void saveInstrument(long id, final ApiCallback callback) {
        // Both values are numbers, so the form needs no encoding.
        new AutoLoginTask("UserId=" + AppUtils.currentUser.getId() + "&IdInstrumento=" + id, new ApiCallback() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onResponse(ApiResponse response) {
                try {
                    // Set before the caller hears back, so its handler already sees the new
                    // instrument.
                    AppUtils.currentUser.setInstrumentId(new JSONObject(response.getMessage())
                            .getJSONObject("userInst").getLong("IdInstrumento"));
                } catch (Exception e) {
                    // A reply without userInst, an "ERROR: " text included, leaves the instrument
                    // unchanged; the reply is still passed on.
                    Log.e(AppUtils.getLogTag(), "029:" + e.getMessage());
                }
                callback.onResponse(response);
            }
        }).execute("https://songbook.example/android/update/instrumento/");
    }

    /**
     * Loads the user with that e-mail into AppUtils.currentUser and saves it, then answers
     * AppUtils.updateUserOkCode; any other reply is handed on as it came.
     */
    public void refreshUser(String email, final ApiCallback callback, final Context context) {
        String url = "https://songbook.example/android/update/usuario/?email=";
        try {
            // Encoded because the e-mail is a query value; "@" becomes "%40".
            url += URLEncoder.encode(email, "UTF-8");
        } catch (Exception ignored) {
        }
        new HomeLoadTask(new ApiCallback() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onResponse(ApiResponse response) {
                // Filled apart from currentUser, so a reply missing any key never leaves a
                // half-updated user.
                User user = new User();
                try {
                    JSONObject json = new JSONObject(response.getMessage()).getJSONObject("usuario");
                    user.setId(json.getInt("Id"));
                    user.setName(json.getString("Nome"));
                    user.setEmail(json.getString("Email"));
                    user.setPhotoUrl(json.getString("Foto"));
                    user.setCity(json.getString("Cidade"));
                    user.setState(json.getString("Estado"));
                    user.setMessages(json.getInt("Recados"));
                    user.setFavorites(json.getInt("Favoritas"));
                    user.setSent(json.getInt("Envios"));
                    user.setInstrumentId(json.getLong("IdInstrumento"));
                } catch (Exception e) {
                    // Any parse failure, such as an error reply, hands the raw reply on and keeps
                    // the current user.
                    callback.onResponse(response);
                    return;
                }
                AppUtils.currentUser = user;
                PrefsHelper.saveUser(user, context);
                callback.onResponse(new ApiResponse(AppUtils.updateUserOkCode));
            }
        }).execute(url);
    }
}
