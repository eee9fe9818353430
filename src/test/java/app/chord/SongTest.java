/*
 * Opens songs from the home screen's third row and checks the song screen: key display and
 * transposition, text size, the three text modes, favourites, auto-scroll speed, the video panel
 * and the links to other lists. Most checks read the song text view and the counter. menu() works
 * the bottom bar the way drawer() works the side menu.
 */
package app.chord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.trilema.ciframelodica.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.data.AppUtils;
import app.data.Navigator;
import app.data.PrefsHelper;
import app.data.User;

@RunWith(RobolectricTestRunner.class)
public class SongTest extends AppHost {

    /** Opens the song of a third-row home square: 0 is "Poeira da Estrada" (G major), 2 "Chuva no Telhado". */
    private void openSong(int square, String title) throws InterruptedException {
        waitFor(() -> !text(R.id.txtInicioSquare).isEmpty());
        ((ViewGroup) view(R.id.layout03)).getChildAt(square).performClick();
        waitFor(() -> text(R.id.txtCifraTitulo).equals(title));
    }

    private String lyrics() {
        return text(R.id.txtCifraFragment);
    }

    private void menu(int itemId) {
        ((BottomAppBar) view(R.id.bottomAppBar)).getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void songShowsDecryptedColouredNotesWithItsKeyAndTransposes() throws Exception {
        openSong(0, "Poeira da Estrada");
        assertTrue(lyrics().contains("Tom: sol maior"));
        assertTrue(lyrics().contains("Peguei a estrada antes do sol nascer"));
        Spanned shown = (Spanned) ((TextView) view(R.id.txtCifraFragment)).getText();
        // Chord names are coloured with spans; at least ten on this song shows the chords were
        // marked, not just printed.
        assertTrue(shown.getSpans(0, shown.length(), ForegroundColorSpan.class).length >= 10);

        // One step up from G major gives G sharp major, with the counter at +1.
        click(R.id.ibPlus);
        assertEquals("+1", text(R.id.txtContador));
        assertTrue(lyrics().contains("Tom: sol sustenido maior"));
        click(R.id.ibStatus);
        click(R.id.ibPlus);
        assertEquals("+3", text(R.id.txtContador));
        // +3 from G goes G, G#, A, A#, so the key reads A sharp major.
        assertTrue(lyrics().contains("Tom: lá sustenido maior"));
        click(R.id.ibMinus);
        click(R.id.ibStatus);
        click(R.id.ibMinus);
        assertEquals("-11", text(R.id.txtContador));
        // -11 names the same key as +1: they are twelve semitones apart, and both give G sharp
        // major.
        assertTrue(lyrics().contains("Tom: sol sustenido maior"));

        click(R.id.txtContador);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", text(R.id.txtContador));
        assertTrue(lyrics().contains("Tom: sol maior"));

        click(R.id.ibStatus);
        float size = ((TextView) view(R.id.txtCifraFragment)).getTextSize();
        click(R.id.ibPlus);
        // In this mode plus grows the text by 2 px, stores the new size and leaves transposition
        // at 0.
        assertEquals(size + 2, ((TextView) view(R.id.txtCifraFragment)).getTextSize(), 0.01);
        assertEquals(size + 2, PrefsHelper.getTextSize(activity), 0.01);
        assertEquals("0", text(R.id.txtContador));
    }

    @Test
    public void eyeButtonCyclesThreeTextModes() throws Exception {
        openSong(0, "Poeira da Estrada");
        // (?s) lets .* cross line breaks; in the first mode a chord and the lyric may sit on one
        // line with only whitespace between them.
        assertTrue(lyrics().matches("(?s).*re\\s+Peguei a estrada.*"));
        click(R.id.ibLetra);
        // The second mode requires a line break after the chord.
        assertTrue(lyrics().matches("(?s).*re\\s*\\n\\s*Peguei a estrada.*"));
        click(R.id.ibLetra);
        // The third mode shows chords only, and the chosen mode is saved as 2.
        assertFalse(lyrics().contains("Peguei"));
        assertTrue(lyrics().contains("fa#"));
        assertEquals(2, PrefsHelper.getViewMode(activity));
        click(R.id.ibLetra);
        // A third press returns to a mode that shows lyrics.
        assertTrue(lyrics().contains("Peguei"));
    }

    @Test
    public void favouriteIsRefusedLoggedOutAndTogglesLoggedIn() throws Exception {
        openSong(0, "Poeira da Estrada");
        click(R.id.ibFav);
        // While logged out, the favourite button only shows a toast.
        assertEquals(activity.getString(R.string.login_primeiro), ShadowToast.getTextOfLatestToast());

        User ana = new User();
        ana.setId(1);
        // A user with id 1 is set directly; each press then flips the song's favourite count
        // between 1 and 0.
        AppUtils.currentUser = ana;
        click(R.id.ibFav);
        waitFor(() -> text(R.id.txtCardCifraInfoFav).equals("1"));
        click(R.id.ibFav);
        waitFor(() -> text(R.id.txtCardCifraInfoFav).equals("0"));
    }

    @Test
    @Config(qualifiers = "w320dp-h200dp")
    public void autoScrollPlaysStopsAndChangesSpeed() throws Exception {
        // The sleep time starts at 20: plus lowers it by 10 to 10, and two minus presses raise it
        // to 30.
        PrefsHelper.setSleepTime(20, activity);
        openSong(0, "Poeira da Estrada");
        menu(R.id.menu_play);
        assertEquals(View.VISIBLE, view(R.id.fbCifraStopScroll).getVisibility());
        waitFor(() -> view(R.id.nest).getScrollY() > 0);
        click(R.id.fbCifraPlus);
        assertEquals(10, PrefsHelper.getSleepTime(activity));
        click(R.id.fbCifraMinus);
        click(R.id.fbCifraMinus);
        assertEquals(30, PrefsHelper.getSleepTime(activity));
        click(R.id.fbCifraStopScroll);
        // A second of looper time lets the stop finish before the button is checked as hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, view(R.id.fbCifraStopScroll).getVisibility());
    }

    @Test
    public void videoButtonShowsAndHidesThePlayer() throws Exception {
        openSong(0, "Poeira da Estrada");
        menu(R.id.menu_video);
        assertEquals(View.VISIBLE, view(R.id.youTubeContainer).getVisibility());
        // The player area gets one child, a text view naming the video.
        waitFor(() -> ((ViewGroup) view(R.id.fl_youtube)).getChildCount() == 1);
        assertEquals("vídeo Lp9sW3vZa1Y", ((TextView) ((ViewGroup) view(R.id.fl_youtube)).getChildAt(0)).getText().toString());
        menu(R.id.menu_video);
        // A second press of the same item hides the container again.
        assertEquals(View.GONE, view(R.id.youTubeContainer).getVisibility());
    }

    @Test
    public void songTapsOpenListsMessagesAndHome() throws Exception {
        openSong(2, "Chuva no Telhado");
        click(R.id.layoutCifraColaborador);
        // Each tap opens a list whose URL carries the collaborator id, the artist name encoded
        // with + for the space, or the style id; popping the stack returns to the song.
        assertEquals("https://chords.example/xml/colaborador/?col=1", shown().getArguments().getString("url"));
        Navigator.fragmentManager.popBackStack();
        waitFor(() -> text(R.id.txtCifraTitulo).equals("Chuva no Telhado"));
        click(R.id.imgCifraArtista);
        assertEquals("https://chords.example/xml/musicas/?w=ARTISTA&d=Aurora+Campos", shown().getArguments().getString("url"));
        Navigator.fragmentManager.popBackStack();
        waitFor(() -> text(R.id.txtCifraTitulo).equals("Chuva no Telhado"));
        click(R.id.layoutCifraEstilo);
        assertEquals("https://chords.example/xml/musicas/?w=ESTILO&d=2", shown().getArguments().getString("url"));
        Navigator.fragmentManager.popBackStack();
        waitFor(() -> text(R.id.txtCifraTitulo).equals("Chuva no Telhado"));

        click(R.id.ibRecados);
        assertTrue(shown() instanceof MessageFragment);
        assertEquals("Aurora Campos", text(R.id.txtRecadosInterprete));
        // The messages screen shows the artist and fills in two messages once the reply arrives.
        waitFor(() -> ((LinearLayout) view(R.id.layoutRecados)).getChildCount() == 2);
        Navigator.fragmentManager.popBackStack();
        waitFor(() -> text(R.id.txtCifraTitulo).equals("Chuva no Telhado"));
        click(R.id.ibHome);
        assertTrue(shown() instanceof HomeFragment);
    }
}
