package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScaleDetectorTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private ScaleDetector detector(String notation) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("listNotacao", notation).commit();
        return new ScaleDetector(context);
    }

    private static String key(ScaleDetector detector, int transpose, String... notes) {
        for (String note : notes) detector.transposeNote(note, transpose, true);
        return detector.detectKeyName();
    }

    @Test
    public void transposeMovesRowsColoursByOctaveAndWritesTheChosenNotation() {
        ScaleDetector sharps = detector("0");
        assertEquals("<font color=\"#2ab52c\">mi</font>", sharps.transposeNote("re", 2, true));
        assertEquals("<font color=\"#066FE5\">si1</font>", sharps.transposeNote("do", -1, true));
        assertEquals("<font color=\"#E57C06\">DO</font>", sharps.transposeNote("si", 1, true));
        assertEquals("<font color=\"#E506DE\">DO3</font>", sharps.transposeNote("DO", 12, true));
        assertEquals("<font color=\"#E506DE\">FA#3</font>", sharps.transposeNote("FA#3", 0, true));
        assertEquals("<font color=\"#2ab52c\">do#</font>", sharps.transposeNote("reb", 0, true));
        assertEquals("?", sharps.transposeNote("SI3", 1, true));
        assertEquals("?", sharps.transposeNote("do1", -1, true));

        assertEquals("<font color=\"#2ab52c\">d</font>", detector("3").transposeNote("re", 0, true));
        assertEquals("<font color=\"#2ab52c\">reb</font>", detector("1").transposeNote("do", 1, true));
        assertEquals("<font color=\"#2ab52c\">ti</font>", detector("2").transposeNote("si", 0, true));
    }

    @Test
    public void textThatIsNoNoteIsKeptOnlyWhenAllIsTransposed() {
        ScaleDetector detector = detector("0");
        assertEquals("Peguei", detector.transposeNote("Peguei", 3, true));
        assertEquals("", detector.transposeNote("Peguei", 3, false));
        assertEquals("<font color=\"#006699\">(ligado)</font>", detector.transposeNote("@$@$", 3, false));
        assertEquals("<font color=\"#2ab52c\">mi</font>", detector.transposeNote("mi", 0, false));
    }

    @Test
    public void keyIsNamedOnlyForTheSevenSharpNotesOfAMajorScale() {
        String key = key(detector("0"), 0, "do1", "re", "MI", "FA3", "sol", "la", "si", "do");
        assertTrue(key.contains(">Tom: dó maior</div>"));
        assertTrue(key(detector("0"), 2, "do", "re", "mi", "fa", "sol", "la", "si").contains("Tom: ré maior"));
        assertTrue(key(detector("0"), 0, "fa", "sol", "la", "sib", "do", "re", "mi").contains("Tom: fá maior"));
        assertEquals("", key(detector("1"), 0, "fa", "sol", "la", "sib", "do", "re", "mi"));
        assertEquals("", key(detector("0"), 0, "do", "re", "mi", "fa", "sol", "la"));
        assertEquals("", key(detector("0"), 0, "do", "re", "mi", "fa", "fa#", "sol", "la", "si"));
    }
}
