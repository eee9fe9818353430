/*
 * Covers login, Google sign-in, password reset, the profile screen and the settings screen against
 * the local server. login() opens the login drawer item, fills both fields and presses the button;
 * waitForProfile polls until the profile screen shows a given name. Some tests set
 * AppUtils.currentUser directly to start logged in without a server round trip. holdTasks lets
 * replies arrive after the profile screen has been left.
 */
package app.chord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceManager;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.trilema.ciframelodica.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import app.data.AppUtils;
import app.data.PrefsHelper;
import app.data.User;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppHost {

    private void login(String email, String password) {
        drawer(R.id.nav_login);
        ((TextView) view(R.id.txtEmail)).setText(email);
        ((TextView) view(R.id.txtSenha)).setText(password);
        click(R.id.btnLogin);
    }

    private void waitForProfile(String name) throws InterruptedException {
        waitFor(() -> shown() instanceof ProfileFragment && text(R.id.txtProfileNome).equals(name));
    }

    @Test
    public void loginChecksItsFieldsBeforeSendingAnything() {
        // With both fields empty the two messages are joined with no separator, showing that both
        // checks run before anything is sent.
        login("", "");
        assertEquals(activity.getString(R.string.login_email_nao_digitado) + activity.getString(R.string.login_senha_nao_informada),
                text(R.id.txtStatusLogin));
        // The address without @ is echoed before the invalid-email message, even though the
        // password is the right one.
        login("ana", "segredo+1&");
        assertEquals("ana: " + activity.getString(R.string.login_email_nao_valido), text(R.id.txtStatusLogin));
        login("ana@exemplo.com.br", "");
        assertEquals(activity.getString(R.string.login_senha_nao_informada), text(R.id.txtStatusLogin));
        // No request reached the server, so the current user never took this address.
        assertFalse(AppUtils.currentUser.getEmail().equals("ana@exemplo.com.br"));
    }

    @Test
    public void rightPasswordOpensTheProfileAndAWrongOneShowsTheError() throws Exception {
        login("ana@exemplo.com.br", "errada");
        // The wait keys on the ERROR prefix; the exact server text is asserted next.
        waitFor(() -> text(R.id.txtStatusLogin).startsWith("ERROR"));
        assertEquals("ERROR: usuário ou senha inválidos", text(R.id.txtStatusLogin));

        login("ana@exemplo.com.br", "segredo+1&");
        waitForProfile("Ana Souza");
        assertEquals("ana@exemplo.com.br", text(R.id.txtProfileEmail));
        assertEquals("Recife/PE", text(R.id.txtProfileCidadeEstado));
        assertEquals("Favoritas: 1", text(R.id.txtProfileFavoritas));
        assertEquals("Envios: 4", text(R.id.txtProfileEnvios));
        // The logged-in user's id is also saved to preferences and read back with loadUser.
        assertEquals(1, PrefsHelper.loadUser(activity).getId());
    }

    @Test
    public void googleAccountSignsInThroughAutoLogin() throws Exception {
        // For this address the app starts Google sign-in instead of showing a profile, which the
        // test checks by the class name of the started activity.
        login("bruno@exemplo.com.br", "qualquer");
        ShadowActivity host = shadowOf(activity);
        waitFor(() -> host.peekNextStartedActivityForResult() != null);
        Intent request = host.getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", request.getComponent().getClassName());

        // A cancelled result leaves the login form in place.
        host.receiveResult(request, Activity.RESULT_CANCELED, new Intent());
        assertTrue(shown() instanceof LoginFragment);

        ((ViewGroup) view(R.id.sign_in_button)).getChildAt(0).performClick(); // the button inside it
        request = host.getNextStartedActivityForResult().intent;
        // the sign-in screen hands back the chosen account, here one with no display name
        host.receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount",
                GoogleSignInAccount.fromAccount(new Account("carla@exemplo.com.br", "com.google"))));
        // With no display name on the account, the expected profile name is the address up to the
        // @.
        waitForProfile("carla");
        assertEquals("carla@exemplo.com.br", text(R.id.txtProfileEmail));
        assertTrue(AppUtils.currentUser.isLogged());
    }

    @Test
    public void passwordResetShowsTheServersMessage() throws Exception {
        drawer(R.id.nav_login);
        // Pressed with an empty email field, the reset button only asks for an address.
        click(R.id.btnEsqueceu);
        assertEquals(activity.getString(R.string.login_nova_senha), text(R.id.txtStatusLogin));
        ((TextView) view(R.id.txtEmail)).setText("ana@exemplo.com.br");
        click(R.id.btnEsqueceu);
        waitFor(() -> text(R.id.txtStatusLogin).equals("Email com instruções enviado para ana@exemplo.com.br"));
        ((TextView) view(R.id.txtEmail)).setText("ninguem@exemplo.com.br");
        // For an unknown address the generic unexpected-error string is shown, not a server text.
        click(R.id.btnEsqueceu);
        waitFor(() -> text(R.id.txtStatusLogin).equals(activity.getString(R.string.erro_inesperado)));
    }

    @Test
    public void profileSavesTheInstrumentAndSignsOut() throws Exception {
        login("ana@exemplo.com.br", "segredo+1&");
        waitForProfile("Ana Souza");
        assertEquals("Piano / Melódica (Dó)", text(R.id.txtProfileInstrumento));
        ((Spinner) view(R.id.spinProfileInstrumentos)).setSelection(2);
        waitFor(() -> text(R.id.txtProfileInstrumento).equals("Saxofone alto (Mi♭)"));
        Thread.sleep(500); // the spinner may report the pick twice: let both replies come in
        // A condition that is already true still runs one 20 ms looper round, letting the last
        // posted reply apply.
        waitFor(() -> true);
        assertEquals(3, AppUtils.currentUser.getInstrumentId());

        click(R.id.button_sign_out);
        assertTrue(shown() instanceof HomeFragment);
        assertFalse(AppUtils.currentUser.isLogged());
        // Signing out also clears the saved user, whose id then reads back as 0.
        assertEquals(0, PrefsHelper.loadUser(activity).getId());
    }

    @Test
    public void profileRefreshTheServerRefusesStillShowsTheStoredUser() throws Exception {
        User dora = new User();
        dora.setId(9);
        dora.setName("Dora Reis");
        dora.setEmail("dora@exemplo.com.br");
        // Set directly, so the profile opens for this user without a login and shows the stored
        // name.
        AppUtils.currentUser = dora;
        drawer(R.id.nav_login);
        waitForProfile("Dora Reis");
        // After the refresh, the loading layout is hidden and the status line is empty.
        assertEquals(View.GONE, view(R.id.layoutRecadosCarregando).getVisibility());
        assertEquals("", text(R.id.txtStatusProfile));
    }

    @Test
    public void profileRepliesAfterTheScreenWasLeftKeepTheInstrument() throws Exception {
        login("ana@exemplo.com.br", "segredo+1&");
        waitForProfile("Ana Souza");
        // Tasks are held and the activity is paused and resumed before the pick; the profile is
        // then left for home before any reply runs.
        PausedExecutorService held = holdTasks();
        controller.pause().resume();
        ((Spinner) view(R.id.spinProfileInstrumentos)).setSelection(2);
        drawer(R.id.nav_home);
        assertTrue(shown() instanceof HomeFragment);
        // Replies run only after the profile is gone, yet the pick still reaches both the current
        // user and the saved default-instrument preference as "3".
        held.runAll();
        waitFor(() -> true);
        assertEquals(3, AppUtils.currentUser.getInstrumentId());
        assertEquals("3", PreferenceManager.getDefaultSharedPreferences(activity).getString("listInstrumentroPadrao", ""));
    }

    @Test
    public void settingsShowVersionInstrumentAndNotation() throws Exception {
        waitFor(() -> !text(R.id.txtInicioSquare).isEmpty());
        click(R.id.imgToolBarConfig);
        SettingsFragment settings = (SettingsFragment) shown();
        assertEquals("Versão:1.0 Build:1", settings.findPreference("version").getSummary().toString());
        ListPreference instruments = settings.findPreference("listInstrumentroPadrao");
        assertEquals(Arrays.asList("Piano / Melódica (Dó)", "Clarinete / Trompete (Si♭)", "Saxofone alto (Mi♭)",
                "Trompa (Fá)", "Saxofone tenor (Si♭)"), Arrays.asList(instruments.getEntries()));
        assertEquals("Piano / Melódica (Dó)", instruments.getSummary().toString());
        // setValue does not call the change listener itself, so the test calls it first, as a user
        // pick would, and checks that it accepts "4".
        assertTrue(instruments.callChangeListener("4"));
        instruments.setValue("4");
        assertEquals("Trompa (Fá)", instruments.getSummary().toString());
        // Value 4 maps to the fourth entry, and the app's selected transposition follows the
        // preference.
        assertEquals("Trompa (Fá)", AppUtils.findSelectedTransposition(activity).getName());

        ListPreference notation = settings.findPreference("listNotacao");
        // Notation 3 makes the song show chord letters such as "D F#" instead of the "fa#" style
        // seen with the default.
        notation.setValue("3");
        app.data.Navigator.fragmentManager.popBackStack();
        waitFor(() -> shown() instanceof HomeFragment && !text(R.id.txtInicioSquare).isEmpty());
        ((android.view.ViewGroup) view(R.id.layout03)).getChildAt(0).performClick();
        waitFor(() -> text(R.id.txtCifraFragment).contains("Peguei"));
        assertTrue(text(R.id.txtCifraFragment).contains("D F# a Peguei"));
        assertFalse(text(R.id.txtCifraFragment).contains("fa#"));
    }
}
