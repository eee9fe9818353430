// Stand-in for the YouTube player's fragment: once shown, it hands its player to the listener.
package app.youtube;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class YouTubeFragment extends Fragment implements YouTubePlayer.PlayerHandle {

    private YouTubePlayer.PlayerListener listener;

    public void initialize(String key, YouTubePlayer.PlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView screen = new TextView(inflater.getContext());
        if (listener != null) listener.onInitialized(this, new YouTubePlayer(screen), false);
        return screen;
    }
}
