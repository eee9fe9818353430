/*
 * Checks the home screen and drawer navigation against the local server: the square labels, what
 * each square opens, that a home whose data request failed has no click handlers, and that each
 * drawer item shows its fragment. Navigation is read back through shown().
 */
package app.chord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.trilema.ciframelodica.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;

import app.data.AppUtils;
import app.data.Navigator;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppHost {

    /**
     * Squares are the children of a row layout, indexed in order.
     */
    private ViewGroup square(int row, int index) {
        return (ViewGroup) ((ViewGroup) view(row)).getChildAt(index);
    }

    private String label(int row, int index) {
        return ((TextView) square(row, index).findViewById(R.id.txtInicioSquare)).getText().toString();
    }

    private void back() {
        // popBackStack is only queued; shown() runs executePendingTransactions, so the previous
        // fragment is in place before the next step.
        Navigator.fragmentManager.popBackStack();
        shown();
    }

    @Test
    public void homeSquaresOpenArtistStyleSongAndSettings() throws Exception {
        waitFor(() -> !text(R.id.txtInicioSquare).isEmpty());
        assertEquals(12, ((ViewGroup) view(R.id.layout05)).getChildCount());
        assertEquals("Zeca Piauí", label(R.id.layout01, 0));
        assertEquals("Forró", label(R.id.layout02, 0));
        assertEquals("Poeira da Estrada", label(R.id.layout03, 0));

        square(R.id.layout01, 0).performClick();
        SongListFragment songs = (SongListFragment) shown();
        // The artist label is form-encoded into the query: the space becomes + and í becomes its
        // two UTF-8 bytes, %C3%AD.
        assertEquals("https://songs.example/xml/musicas/?w=ARTISTA&d=Zeca+Piau%C3%AD", songs.getArguments().getString("url"));
        assertEquals("Zeca Piauí", songs.getArguments().getString("title"));
        waitFor(() -> rows(R.id.recycler).size() == 2);

        back();
        assertEquals("Forró", label(R.id.layout02, 0));
        square(R.id.layout02, 1).performClick();
        // The style URL carries only the style id, not its label.
        assertEquals("https://songs.example/xml/musicas/?w=ESTILO&d=2", shown().getArguments().getString("url"));

        back();
        square(R.id.layout03, 0).performClick();
        // A third-row square opens the song by its id rather than by a URL.
        assertEquals(2, shown().getArguments().getInt("IdMusica"));

        back();
        click(R.id.imgToolBarConfig);
        assertTrue(shown() instanceof SettingsFragment);
    }

    @Test
    public void homeWhoseRequestFailedCanBeLeftAndReturnedTo() {
        // The extra path keeps the same server but sends requests where the test expects the home
        // request to fail.
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/fora");
        // Tasks are held before the new activity exists, so its startup request stays queued until
        // runAll.
        PausedExecutorService held = holdTasks();
        AppUtils.firstRun = true;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        held.runAll();
        drawer(R.id.nav_search);
        drawer(R.id.nav_home);
        assertTrue(shown() instanceof HomeFragment);
        // With the data missing, the square has no click listener, even after the home screen was
        // left and opened again.
        assertFalse(square(R.id.layout01, 0).hasOnClickListeners());
    }

    @Test
    public void drawerItemsOpenTheirSections() {
        drawer(R.id.nav_search);
        assertTrue(shown() instanceof SearchFragment);
        drawer(R.id.nav_styles);
        assertTrue(shown() instanceof StyleListFragment);
        drawer(R.id.nav_artists);
        assertTrue(shown() instanceof ArtistListFragment);
        drawer(R.id.nav_top);
        assertTrue(shown() instanceof TopListFragment);
        drawer(R.id.nav_login);
        assertTrue(shown() instanceof LoginFragment);
        drawer(R.id.nav_home);
        assertTrue(shown() instanceof HomeFragment);
    }
}
