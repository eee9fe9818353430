/*
 * Transposes note tokens by a number of semitones through a table of names, returns each result as
 * HTML coloured by octave band, and records the distinct pitch names it outputs so a key can be
 * matched afterwards. The constructor picks the output notation column from preferences. Each
 * transposeNote call feeds notesSeq through addNote, and detectKeyName sorts and reads that
 * accumulated set, so it belongs after the notes are transposed. notesSeq is never cleared, so it
 * grows across every call on the same instance.
 */
package app.data;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScaleDetector {

    /**
     * Column of noteTable used for output; it stays 0 (sharp names) if reading the preference
     * throws.
     */
    private int noteColumn = 0;

    /**
     * Distinct uppercased pitch names without octave digits, kept in first-seen order until
     * detectKeyName sorts them.
     */
    private List<String> notesSeq = new ArrayList<String>();

    // One row per semitone over four octaves; the columns are notation variants:
    // sharps, flats, sharps with "ti", letter names
    private String[][] noteTable = {
            {"do1", "do1", "do1", "c1"},
            {"do1#","reb1","do1#","c1#"},
            {"re1", "re1", "re1", "d1"},
            {"re1#","mib1","re1#","d1#"},
            {"mi1", "mi1", "mi1", "e1"},
            {"fa1", "fa1", "fa1", "f1"},
            {"fa1#","solb1","fa1#","f1#"},
            {"sol1","sol1", "sol1","g1"},
            {"sol1#","lab1","sol1#","g1#"},
            {"la1","la1", "la1","a1"},
            {"la1#","sib1","la1#","a1#"},
            {"si1", "si1", "ti1","b1"},

            {"do",  "do",  "do", "c"},
            {"do#", "reb", "do#","c#"},
            {"re",  "re",  "re", "d"},
            {"re#", "mib", "re#","d#"},
            {"mi",  "mi",  "mi", "e"},
            {"fa",  "fa",  "fa", "f"},
            {"fa#", "solb","fa#","f#"},
            {"sol", "sol", "sol","g"},
            {"sol#","lab", "sol#","g#"},
            {"la",  "la",  "la", "a"},
            {"la#", "sib", "la#","a#"},
            {"si",  "si",  "ti", "b"},

            {"DO",  "DO",  "DO", "C"},
            {"DO#", "REb", "DO#","C#"},
            {"RE",  "RE",  "RE", "D"},
            {"RE#", "MIb", "RE#","D#"},
            {"MI",  "MI",  "MI", "E"},
            {"FA",  "FA",  "FA", "F"},
            {"FA#", "SOLb","FA#","F#"},
            {"SOL", "SOL", "SOL","G"},
            {"SOL#","LAb", "SOL#","G#"},
            {"LA",  "LA",  "LA", "A"},
            {"LA#", "SIb", "LA#","A#"},
            {"SI",  "SI",  "TI", "B"},

            {"DO3",  "DO3",  "DO3", "C3"},
            {"DO#3", "REb3", "DO#3","C3#"},
            {"RE3",  "RE3",  "RE3", "D3"},
            {"RE#3", "MIb3", "RE3#","D3#"},
            {"MI3",  "MI3",  "MI3", "E3"},
            {"FA3",  "FA3",  "FA3", "F3"},
            {"FA#3", "SOLb3","FA3#","F3#"},
            {"SOL3", "SOL3", "SOL3","G3"},
            {"SOL#3","LAb3", "SOL3#","G3#"},
            {"LA3",  "LA3",  "LA3", "A3"},
            {"LA#3", "SIb3", "LA#3","A3#"},
            {"SI3",  "SI3",  "TI3", "B3"}
    };

    public ScaleDetector(Context context) {
        try {
            this.noteColumn = PrefsHelper.getNotationType(context);
        } catch (Exception e) { }
    }

    /**
     * Strips the octave digits 1 and 3 and uppercases, so "fa1#" and "FA#3" both become "FA#" and
     * are stored once; flat and letter spellings keep their own forms, such as "REB" or "C#".
     */
    private void addNote(String note) {
        note = note.replace("1", "");
        note = note.replace("3", "");
        note = note.toUpperCase();
        if (!notesSeq.contains(note)) {
            notesSeq.add(note);
        }
    }

    /**
     * The octave argument is the table row index: rows 0-11, 12-23, 24-35 and 36 upward get
     * different colours, so "sol" at row 19 gets the second colour.
     */
    private String colorNote(String note, int octave) {
        if (octave < 12) {
            note = "<font color=\"#066FE5\">" + note + "</font>";
        } else if (octave < 24) {
            note = "<font color=\"#2ab52c\">" + note + "</font>";
        } else if (octave < 36) {
            note = "<font color=\"#E57C06\">" + note + "</font>";
        } else {
            note = "<font color=\"#E506DE\">" + note + "</font>";
        }
        return note;
    }

    public String detectKeyName() {

        // Sorting makes the match independent of the order notes arrived in; String order puts
        // "DO" before "DO#" before "FA".
        Collections.sort(notesSeq);

        // List.toString gives the "[A, B]" form that the case labels must equal exactly, so a
        // missing or extra pitch name matches nothing.
        String key = "", notes = notesSeq.toString();

        switch (notes) {
            // Maiores
            case "[DO, DO#, FA, LA#, RE#, SOL, SOL#]":
                key = "sol sustenido maior";
                break;
            case "[DO#, FA#, LA#, MI, RE#, SI, SOL#]":
                key = "si maior";
                break;
            case "[DO#, FA, FA#, LA#, RE#, SI, SOL#]":
                key = "fá sustenido maior";
                break;
            case "[DO, FA#, LA, MI, RE, SI, SOL]":
                key = "sol maior";
                break;
            case "[DO, FA, LA, MI, RE, SI, SOL]":
                key = "dó maior";
                break;
            case "[DO#, FA#, LA, MI, RE, SI, SOL#]":
                key = "lá maior";
                break;
            case "[DO, FA, LA, LA#, MI, RE, SOL]":
                key = "fá maior";
                break;
            case "[DO, DO#, FA, FA#, LA#, RE#, SOL#]":
                key = "dó sustenido maior";
                break;
            case "[DO#, FA#, LA, MI, RE#, SI, SOL#]":
                key = "mi maior";
                break;
            case "[DO, FA, LA, LA#, RE, RE#, SOL]":
                key = "lá sustenido maior";
                break;
            case "[DO, FA, LA#, RE, RE#, SOL, SOL#]":
                key = "ré sustenido maior";
                break;
            case "[DO#, FA#, LA, MI, RE, SI, SOL]":
                key = "ré maior";
                break;
        }

        // No match returns the empty string unchanged; only a found key is wrapped in the styled
        // block.
        if (!key.equals("")) {
            key = "<div  style='font-weight:bold;margin-top:20px;margin-bottom:20px;padding-top:5px;padding-bottom:5px;border-top:1px solid #c0c0c0;border-bottom:1px solid #c0c0c0;'  >Tom: " + key + "</div>";
        }

        return key;
    }

    /**
     * Searches each row's sharp and flat columns; a match at row i yields row i+transpose in
     * noteColumn, e.g. "re" (row 14) with transpose 2 gives row 16, "mi" in column 0. When
     * transposeAll is true, unmatched tokens are returned as given.
     */
    public String transposeNote(String note, int transpose, boolean transposeAll) {
        boolean transposed = false;

        if (note.equals("@$@$")) {
            note = "<font color=\"#006699\">(ligado)</font>";
            transposed = true;
        } else {
            for (int i = 0; i < noteTable.length; i++) {
                // Only the first two columns are searched, so "ti" and letter names are not
                // recognised as input.
                for (int j = 0; j < 2; j++) {
                    if (note.equals(noteTable[i][j])) {
                        // A shift past either end of the four-octave table yields "?" instead of
                        // an index error.
                        if ( (i+transpose) >= 0 && (i+transpose) < noteTable.length ) {
                            String convertedNote = noteTable[i+transpose][noteColumn];
                            addNote(convertedNote);
                            note = colorNote(convertedNote, i+transpose);
                        } else {
                            note = "?";
                        }
                        transposed = true;
                        // This leaves only the inner loop; later rows are still scanned, but note
                        // now holds HTML or "?", which equals no table entry.
                        break;
                    }
                }
            }
        }

        if (!transposed && !transposeAll) {
            note = "";
        }

        return note;
    }

}
