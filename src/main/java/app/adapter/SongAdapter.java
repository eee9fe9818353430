/*
 * Song rows show the subtitle and, when tapped, open the song screen under the back stack name
 * "CIFRA".
 */
package app.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.chord.SongFragment;
import app.data.Navigator;
import app.data.SongDetails;

/**
 * Rows of songs; a tap opens the song.
 */
public class SongAdapter extends RowAdapter {

    public SongAdapter(List<SongDetails> songs) {
        super(songs);
    }

    @Override
    String detail(SongDetails song) {
        return song.getSubtitle();
    }

    @Override
    void open(SongDetails song) {
        Bundle bundle = new Bundle();
        // The code must be a whole number; an empty or non-numeric code throws
        // NumberFormatException here.
        bundle.putInt("IdMusica", Integer.parseInt(song.getCode()));
        bundle.putString("TituloMusica", song.getTitle());
        Fragment fragment = new SongFragment();
        fragment.setArguments(bundle);
        Navigator.showFragment(fragment, "CIFRA");
    }
}
