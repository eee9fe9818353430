/*
 * Style rows show each style's count. A tap pushes a song list screen built from a query URL
 * holding the style's code, with the style's title for the header.
 */
package app.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.chord.SongListFragment;
import app.data.Navigator;
import app.data.SongDetails;

/**
 * Rows of styles with their song counts; a tap lists the songs of that style.
 */
public class StyleAdapter extends RowAdapter {

    public StyleAdapter(List<SongDetails> styles) {
        super(styles);
    }

    @Override
    String detail(SongDetails style) {
        return String.valueOf(style.getCount());
    }

    @Override
    void open(SongDetails style) {
        Bundle bundle = new Bundle();
        // The style is named by its code here, where ArtistAdapter searches by the encoded title.
        bundle.putString("url", "https://songs.example/xml/musicas/?w=ESTILO&d=" + style.getCode());
        bundle.putString("title", style.getTitle());
        Fragment fragment = new SongListFragment();
        fragment.setArguments(bundle);
        Navigator.showFragment(fragment, "ESTILO");
    }
}
