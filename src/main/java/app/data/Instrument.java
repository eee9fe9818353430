/*
 * Immutable value for one entry of AppUtils.transpositions, looked up by id and read for its name
 * and semitone offset.
 */
package app.data;

/**
 * An instrument the notes are transposed for: its written notes sit semitoneOffset semitones
 * above the sounding ones.
 */
public class Instrument {

    private final long id;
    private final String name;
    private final int semitoneOffset;

    public Instrument(long id, String name, int semitoneOffset) {
        this.id = id;
        this.name = name;
        this.semitoneOffset = semitoneOffset;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSemitoneOffset() {
        return semitoneOffset;
    }

    /**
     * Differs between instruments, so a reader can tell that another one was chosen.
     */
    public long getVersion() {
        return id;
    }
}
