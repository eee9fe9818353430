/*
 * Wraps the default shared preferences. Settings-screen list values are stored as strings and
 * parsed here, while the user and the reading options sit under fixed keys. saveUser and loadUser
 * must use the same key and type for each field; otherwise a saved field comes back as its
 * default.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * Reads and writes the app's stored preferences and the saved user.
 */
public class PrefsHelper {

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The note notation chosen in the settings: a column of ScaleDetector's table, 0-3.
     */
    public static int getNotationType(Context context) {
        // Stored as a string, as list settings are; a non-numeric value throws
        // NumberFormatException.
        return Integer.parseInt(prefs(context).getString("listNotacao", "0"));
    }

    public static String getEpParam(Context context) {
        return prefs(context).getString("ep", "");
    }

    public static String getEsParam(Context context) {
        return prefs(context).getString("es", "");
    }

    /**
     * Replaces the current user with an empty one, stored as well.
     */
    public static void resetCurrentUser(Context context) {
        // The new User has id 0, so the stored user also reads as logged out.
        AppUtils.currentUser = new User();
        saveUser(AppUtils.currentUser, context);
    }

    public static void saveUser(User user, Context context) {
        // apply saves asynchronously and returns at once; the user object in memory is already
        // current.
        prefs(context).edit()
                .putInt("userId", user.getId())
                .putString("userName", user.getName())
                .putString("userEmail", user.getEmail())
                .putString("userPhoto", user.getPhotoUrl())
                .putString("userCity", user.getCity())
                .putString("userState", user.getState())
                .putInt("userMessages", user.getMessages())
                .putInt("userFavorites", user.getFavorites())
                .putInt("userSent", user.getSent())
                .putLong("userInstrument", user.getInstrumentId())
                .apply();
    }

    public static User loadUser(Context context) {
        SharedPreferences p = prefs(context);
        User user = new User();
        // Defaults match a new User, so with nothing stored the result is logged out with no
        // instrument.
        user.setId(p.getInt("userId", 0));
        user.setName(p.getString("userName", ""));
        user.setEmail(p.getString("userEmail", ""));
        user.setPhotoUrl(p.getString("userPhoto", ""));
        user.setCity(p.getString("userCity", ""));
        user.setState(p.getString("userState", ""));
        user.setMessages(p.getInt("userMessages", 0));
        user.setFavorites(p.getInt("userFavorites", 0));
        user.setSent(p.getInt("userSent", 0));
        user.setInstrumentId(p.getLong("userInstrument", 0));
        return user;
    }

    /**
     * The lyrics' text size in pixels; 0 until one was chosen.
     */
    public static float getTextSize(Context context) {
        return prefs(context).getFloat("textSize", 0);
    }

    public static void setTextSize(float size, Context context) {
        prefs(context).edit().putFloat("textSize", size).apply();
    }

    /**
     * Milliseconds between two auto-scroll steps.
     */
    public static long getSleepTime(Context context) {
        // Defaults to 50 when none was stored.
        return prefs(context).getLong("sleepTime", 50);
    }

    public static void setSleepTime(long sleepTime, Context context) {
        prefs(context).edit().putLong("sleepTime", sleepTime).apply();
    }

    public static int getViewMode(Context context) {
        // Parses the string that setViewMode stores; a non-numeric mode makes this throw.
        return Integer.parseInt(prefs(context).getString("viewMode", "0"));
    }

    public static void setViewMode(Context context, String mode) {
        prefs(context).edit().putString("viewMode", mode).apply();
    }
}
