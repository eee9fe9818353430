// Stand-in for the YouTube player's error kinds.
package app.youtube;

public enum PlayerError {
    INTERNAL_ERROR
}
