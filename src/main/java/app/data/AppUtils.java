/*
 * Static fields serve as app-wide state that the screens and tasks read and write, such as the
 * current user that MainActivity loads and InstrumentLoader replaces. The transposition list is
 * fixed. findSelectedTransposition picks one entry from the user or the settings, and
 * buildTranspositionCursor lists the same entries for a cursor-based picker.
 */
package app.data;

import android.content.Context;
import android.database.MatrixCursor;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * State shared by the screens and the instruments the notes can be transposed for.
 */
public class AppUtils {

    /**
     * True until the home squares have been requested; set again to have them fetched anew.
     */
    public static boolean firstRun = true;
    public static String searchQuery = "";
    public static String currentSection = "";
    public static String lastScreen = "";
    public static User currentUser = new User();
    /**
     * Ids of the songs opened in this run; a song's view is counted only the first time.
     */
    public static List<Integer> selectedSongIds = new ArrayList<>();
    /**
     * What InstrumentLoader.refreshUser answers once the user was loaded and saved.
     */
    public static final String updateUserOkCode = "USER-OK";
    public static final String googleApiKey = "YOUTUBE_API_KEY_PLACEHOLDER";
    /**
     * The letter buttons of the artist list; "#" asks for every artist.
     */
    public static final String[] keyNames = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * Arrays.asList gives a fixed-size list, so entries can't be added or removed; the third
     * argument is each instrument's semitone offset.
     */
    public static final List<Instrument> transpositions = Arrays.asList(
            new Instrument(1, "Piano / Melódica (Dó)", 0),
            new Instrument(2, "Clarinete / Trompete (Si♭)", 2),
            new Instrument(3, "Saxofone alto (Mi♭)", -3),
            new Instrument(4, "Trompa (Fá)", 7),
            new Instrument(5, "Saxofone tenor (Si♭)", 14));

    public static String getLogTag() {
        return "SongSheets";
    }

    public static String generateRandomCode() {
        // nextInt(900000) gives 0 to 899999, so the code is always six digits, 100000 to 999999.
        return String.valueOf(100000 + new Random().nextInt(900000));
    }

    /**
     * The logged user's instrument if set, else the one chosen in the settings, else the first.
     */
    public static Instrument findSelectedTransposition(Context context) {
        long id = currentUser.getInstrumentId();
        // For example, a logged user with instrument id 3 gets the entry with id 3; a logged-out
        // user gets the stored setting instead.
        if (!currentUser.isLogged() || id <= 0) {
            // The setting is stored as text; a non-numeric value throws NumberFormatException.
            id = Long.parseLong(PreferenceManager.getDefaultSharedPreferences(context)
                    .getString("listInstrumentroPadrao", "0"));
        }
        for (Instrument instrument : transpositions) {
            if (instrument.getId() == id) return instrument;
        }
        // An id found nowhere, such as the default 0, falls back to the first entry.
        return transpositions.get(0);
    }

    public static MatrixCursor buildTranspositionCursor() {
        // "_id" is the column name that cursor adapters require.
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "nome"});
        for (Instrument instrument : transpositions) {
            cursor.addRow(new Object[]{instrument.getId(), instrument.getName()});
        }
        return cursor;
    }
}
