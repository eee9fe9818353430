/*
 * Plain mutable holder that ListLoadTask fills from one XML item's attributes and the adapters
 * read. The same class carries songs, artists, styles and messages, each using only some fields.
 * Numeric fields start at 0, and like the text fields they keep their starting value when the
 * attribute is missing or empty.
 */
package app.data;

/**
 * Holds one song's listing data; setters store values as given.
 */
public class SongDetails {

    private int rank;
    private int count;
    private int score;
    private int level;

    /**
     * Text fields start empty rather than null, but setters accept null.
     */
    private String code = "";
    private String title = "";
    private String subtitle = "";
    private String summary = "";
    private String author = "";

    /**
     * Starts at 1, not 0, until setTimestamp is called.
     */
    private long timestamp = 1;

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public int getRank() {
        return rank;
    }

    public String getAuthor() {
        return author;
    }

    public int getScore() {
        return score;
    }

    public int getCount() {
        return count;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * SongAdapter parses this as an int and StyleAdapter puts it into a query, so those rows need
     * it set.
     */
    public String getCode() {
        return code;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getLevel() {
        return level;
    }

    /**
     * True only for a positive count, so zero and negative counts both read as none.
     */
    public boolean hasCount() {
        return this.count > 0;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setLevel(int level) {
        this.level = level;
    }

}
