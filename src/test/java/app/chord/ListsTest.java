/*
 * Drives the search, style, artist and top lists against the local server and checks their rows
 * after each tap or sort. Rows are read by binding every adapter position. waitForRows polls until
 * the whole list matches in order, so sort results that land after a reply are caught without
 * fixed sleeps.
 */
package app.chord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.trilema.ciframelodica.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import app.data.Navigator;

@RunWith(RobolectricTestRunner.class)
public class ListsTest extends AppHost {

    private void waitForRows(int listId, String... titles) throws InterruptedException {
        List<String> expected = Arrays.asList(titles);
        // The comparison is on the full ordered list: the right titles in the wrong order keep
        // waiting until the timeout.
        waitFor(() -> rows(listId).equals(expected));
    }

    @Test
    public void searchListsMatchingSongsAndRefusesAnEmptyField() throws Exception {
        drawer(R.id.nav_search);
        ((EditText) view(R.id.txtPesquisar)).setText("estrada");
        click(R.id.imgPesquisar);
        waitForRows(R.id.recyclerPesquisar, "Poeira da Estrada", "Terra Vermelha");

        ((EditText) view(R.id.txtPesquisar)).setText("");
        // An empty field only shows a toast; the two earlier rows stay, so no new search replaced
        // them.
        click(R.id.imgPesquisar);
        assertEquals("Digite algo para pesqsuiar...", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows(R.id.recyclerPesquisar).size());
    }

    @Test
    public void styleSongsResortByPublicationViewsAndTitle() throws Exception {
        drawer(R.id.nav_styles);
        waitForRows(R.id.recyclerEstilo, "Sertanejo", "Forró", "Samba", "MPB");
        // Row 0 is the style with the most songs, and its id, 4, appears in the URL asserted next.
        tapRow(R.id.recyclerEstilo, 0);
        assertEquals("https://songs.example/xml/musicas/?w=ESTILO&d=4", shown().getArguments().getString("url"));
        waitForRows(R.id.recycler, "Poeira da Estrada", "Rio Manso", "Terra Vermelha");
        // The three sort buttons reorder the same three songs: by publication, by views, and by
        // title, which brings back the first order.
        click(R.id.btnPublicacao);
        waitForRows(R.id.recycler, "Terra Vermelha", "Poeira da Estrada", "Rio Manso");
        click(R.id.btnAcessos);
        waitForRows(R.id.recycler, "Poeira da Estrada", "Terra Vermelha", "Rio Manso");
        click(R.id.btnTitulo);
        waitForRows(R.id.recycler, "Poeira da Estrada", "Rio Manso", "Terra Vermelha");
        tapRow(R.id.recycler, 1);
        // After the title sort, row 1 is the second title alphabetically, and its id is 6.
        assertEquals(6, shown().getArguments().getInt("IdMusica"));
    }

    @Test
    public void aSongListLeftWhileLoadingLoadsAgainOnReturn() throws Exception {
        drawer(R.id.nav_styles);
        waitFor(() -> rows(R.id.recyclerEstilo).size() == 4);
        // Tasks are held before the tap, so the song list's load stays queued while the screen is
        // left and then brought back by popping the stack.
        PausedExecutorService held = holdTasks();
        tapRow(R.id.recyclerEstilo, 0);
        assertTrue(shown() instanceof SongListFragment);
        drawer(R.id.nav_search);
        Navigator.fragmentManager.popBackStack();
        assertTrue(shown() instanceof SongListFragment);
        // The load is released only now, which checks that the returned screen, not the one that
        // was left, shows the rows.
        held.runAll();
        waitForRows(R.id.recycler, "Poeira da Estrada", "Rio Manso", "Terra Vermelha");
    }

    @Test
    public void stylesSortByCountOrName() throws Exception {
        drawer(R.id.nav_styles);
        waitForRows(R.id.recyclerEstilo, "Sertanejo", "Forró", "Samba", "MPB");
        click(R.id.btnEstilosSortAlfabeto);
        waitForRows(R.id.recyclerEstilo, "Forró", "MPB", "Samba", "Sertanejo");
        click(R.id.btnEstilosSortQtd);
        waitForRows(R.id.recyclerEstilo, "Sertanejo", "Forró", "Samba", "MPB");
    }

    @Test
    public void artistLettersLoadTheFieldFiltersAndATapListsSongs() throws Exception {
        drawer(R.id.nav_artists);
        waitForRows(R.id.recyclerArtista, "Aurora Campos", "Banda Lua Nova", "Cida Martins", "Duo Estrada Velha", "Zeca Piauí");
        // Letter buttons are found by tag inside the scroll layout; "B" keeps one artist and "#"
        // brings back all five.
        activity.findViewById(R.id.layoutArtistaHorizontalScroll).findViewWithTag("B").performClick();
        waitForRows(R.id.recyclerArtista, "Banda Lua Nova");
        activity.findViewById(R.id.layoutArtistaHorizontalScroll).findViewWithTag("#").performClick();
        waitFor(() -> rows(R.id.recyclerArtista).size() == 5);
        ((EditText) view(R.id.txtArtistaPesquisar)).setText("ra");
        waitForRows(R.id.recyclerArtista, "Aurora Campos", "Duo Estrada Velha");
        tapRow(R.id.recyclerArtista, 1);
        assertEquals("Duo Estrada Velha", shown().getArguments().getString("title"));
        waitForRows(R.id.recycler, "Poeira da Estrada", "Terra Vermelha");
    }

    @Test
    public void topListRanksTheDayTheWeekAndAlways() throws Exception {
        drawer(R.id.nav_top);
        waitFor(() -> rows(R.id.recyclerTop).size() == 8);
        assertEquals("Poeira da Estrada", rows(R.id.recyclerTop).get(0));
        click(R.id.btnTopDay);
        // Each period button reloads the eight rows. Waiting on the first title as well makes sure
        // the new ranking is read, not the previous one.
        waitFor(() -> rows(R.id.recyclerTop).size() == 8 && rows(R.id.recyclerTop).get(0).equals("Rio Manso"));
        click(R.id.btnTopWeek);
        waitFor(() -> rows(R.id.recyclerTop).size() == 8 && rows(R.id.recyclerTop).get(0).equals("Xote da Saudade"));
        assertTrue(rows(R.id.recyclerTop).contains("Chuva no Telhado"));
        click(R.id.btnTopAlways);
        waitFor(() -> rows(R.id.recyclerTop).size() == 8 && rows(R.id.recyclerTop).get(0).equals("Poeira da Estrada"));
    }
}
