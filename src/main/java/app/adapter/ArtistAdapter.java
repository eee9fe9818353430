/*
 * Backs the artist list. The constructor and addItems keep every loaded artist in loaded, while
 * items (from RowAdapter) holds what is shown: either all of loaded or the latest filter result.
 * clearItems empties both before a fresh load. The filter searches loaded and swaps items on the
 * main thread. A tap builds a song list screen for the tapped artist and pushes it through
 * Navigator.
 */
package app.adapter;

import android.os.Bundle;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.fragment.app.Fragment;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.chord.SongListFragment;
import app.data.Navigator;
import app.data.SongDetails;

/**
 * Rows of the loaded artists, narrowed by the filter to the names holding the typed text; a tap
 * lists that artist's songs.
 */
public class ArtistAdapter extends RowAdapter implements Filterable {

    /**
     * The full set the filter searches; kept apart from items so narrowing the view never loses
     * artists.
     */
    private final List<SongDetails> loaded;

    public ArtistAdapter(List<SongDetails> artists) {
        super(artists);
        // A copy, so later additions here do not write into the caller's list.
        loaded = new ArrayList<>(artists);
    }

    public void clearItems() {
        loaded.clear();
        // Gets a new list instead of being cleared, which leaves any list items pointed to earlier
        // untouched.
        items = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void addItems(List<SongDetails> artists) {
        loaded.addAll(artists);
        // Shows all of loaded, so adding drops any active filter; for example 2 loaded artists
        // plus 3 new ones give 5 rows.
        items = new ArrayList<>(loaded);
        notifyDataSetChanged();
    }

    @Override
    String detail(SongDetails artist) {
        return String.valueOf(artist.getCount());
    }

    @Override
    void open(SongDetails artist) {
        String name = "";
        try {
            // Encoded because the title becomes a query value, so a space turns into "+".
            name = URLEncoder.encode(artist.getTitle(), "utf-8");
        } catch (Exception ignored) {
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://songs.example/xml/musicas/?w=ARTISTA&d=" + name);
        bundle.putString("title", artist.getTitle());
        Fragment fragment = new SongListFragment();
        fragment.setArguments(bundle);
        Navigator.showFragment(fragment, "ARTISTAS");
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                // Both sides are lowercased with Locale.ROOT, so case is ignored; typing "AND"
                // finds "Banda", and an empty query matches every artist.
                String query = text.toString().toLowerCase(Locale.ROOT);
                List<SongDetails> found = new ArrayList<>();
                for (SongDetails artist : loaded) {
                    if (artist.getTitle().toLowerCase(Locale.ROOT).contains(query)) found.add(artist);
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence text, FilterResults results) {
                items = (List<SongDetails>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
