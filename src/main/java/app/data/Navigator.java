/*
 * Static helper over the fragment manager that MainActivity stores. Every screen change, from the
 * drawer or a list tap, goes through showFragment, which adds one back stack entry per screen. It
 * must not be called before MainActivity.onCreate sets fragmentManager.
 */
package app.data;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.trilema.ciframelodica.R;

import app.chord.ArtistListFragment;
import app.chord.LoginFragment;
import app.chord.SearchFragment;
import app.chord.StyleListFragment;
import app.chord.TopListFragment;

/**
 * Switches the screen shown in R.id.container.
 */
public class Navigator {

    /**
     * Set by MainActivity.
     */
    public static FragmentManager fragmentManager;

    /**
     * Opens the section of a drawer item. Home is the screen under all others, so going home
     * pops everything above it.
     */
    public static void openSection(int menuId, Context context) {
        // A menu id that matches no branch changes nothing.
        if (menuId == R.id.nav_home) {
            // Popping every entry inclusively leaves only HomeFragment, which was added without a
            // back stack entry.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else if (menuId == R.id.nav_search) {
            showFragment(new SearchFragment(), "PESQUISAR");
        } else if (menuId == R.id.nav_styles) {
            showFragment(new StyleListFragment(), "ESTILOS");
        } else if (menuId == R.id.nav_artists) {
            showFragment(new ArtistListFragment(), "ARTISTAS");
        } else if (menuId == R.id.nav_top) {
            Fragment fragment = new TopListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", "https://songs.example/xml/top/");
            fragment.setArguments(bundle);
            showFragment(fragment, "TOP");
        } else if (menuId == R.id.nav_login) {
            showFragment(new LoginFragment(), "LOGIN");
        }
    }

    public static void showFragment(Fragment fragment, String tag) {
        // The tag names both the fragment and its back stack entry, so Back returns to the screen
        // it replaced.
        fragmentManager.beginTransaction().replace(R.id.container, fragment, tag).addToBackStack(tag).commit();
    }
}
