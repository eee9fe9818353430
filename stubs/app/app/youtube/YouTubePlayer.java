// Stand-in for the YouTube player, which can't be had here: it shows the id of the video it holds.
package app.youtube;

import android.widget.TextView;

public class YouTubePlayer {

    public interface PlayerHandle {
    }

    public interface PlayerListener {
        void onInitialized(PlayerHandle playerHandle, YouTubePlayer player, boolean restored);

        void onError(PlayerHandle playerHandle, PlayerError error);
    }

    public enum PlayerStyle {
        MINIMAL
    }

    private final TextView screen;

    YouTubePlayer(TextView screen) {
        this.screen = screen;
    }

    public void setAutoPlay(boolean autoPlay) {
    }

    public void setStyle(PlayerStyle style) {
    }

    public void loadVideo(String videoId) {
        screen.setText("vídeo " + videoId);
    }

    public void release() {
        screen.setText("");
    }
}
