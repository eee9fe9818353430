/*
 * Runs the login screen: it checks the typed e-mail and password or takes a Google account, sends
 * them to a login endpoint through AutoLoginTask, and on the success code swaps this screen for
 * ProfileFragment. E-mail login sends u and s parameters. If the server answers LOGIN_GOOGLE, it
 * falls back to Google sign-in, whose result comes back through onActivityResult and feeds
 * autoLogin. Each login first resets and then fills the shared AppUtils.currentUser. Navigation
 * goes through the shared Navigator.fragmentManager, and onResume skips this screen when a user is
 * already logged in.
 */
package app.chord;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.data.AppUtils;
import app.data.Navigator;
import app.data.PrefsHelper;
import app.task.ApiCallback;
import app.task.ApiResponse;
import app.task.AutoLoginTask;
import app.task.HomeLoadTask;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.trilema.ciframelodica.R;

import java.net.URLEncoder;

/**
 * Login screen: e-mail and password login, password reset and Google sign-in.
 */
public class LoginFragment extends Fragment  implements View.OnClickListener
{
    /**
     * Kept across view recreations, so onCreateView inflates the layout and attaches the listeners
     * only once per fragment instance.
     */
    private View rootView;
    private LinearLayout loginLayout;
    private LinearLayout loadingLayout;
    private SignInButton signInButton;
    private Button loginButton;
    private Button forgotPasswordButton;
    private TextView emailField;
    private TextView passwordField;
    private TextView statusText;
    /**
     * Pairs the activity started in startGoogleSignIn with the check in onActivityResult; results
     * carrying any other request code are passed straight to super.
     */
    private int signInRequestCode = 99;
    private GoogleSignInClient googleSignInClient;
    /**
     * Set only in onActivityResult; autoLogin reads it and does nothing while it is null.
     */
    private GoogleSignInAccount googleAccount;

    public LoginFragment()
    {

    }

    /**
     * A fragment tagged LOGIN, if present, is removed and one back stack entry is popped before
     * ProfileFragment replaces the container and is pushed under PROFILE.
     */
    private void openProfile()
    {
        Fragment login = Navigator.fragmentManager.findFragmentByTag("LOGIN");
        if (login != null)
        {
            FragmentTransaction transaction = Navigator.fragmentManager.beginTransaction();
            transaction.remove(login);
            transaction.commit();
            Navigator.fragmentManager.popBackStack();
        }
        ProfileFragment profileFragment = new ProfileFragment();
        Navigator.fragmentManager.beginTransaction().replace(R.id.container, profileFragment).addToBackStack("PROFILE").commit();
    }

    private void autoLogin()
    {
        if (googleAccount!=null)
        {
            // The current user is reset before its fields are written, so the request below is
            // built from the Google account's data.
            PrefsHelper.resetCurrentUser(getActivity().getApplicationContext());
            AppUtils.currentUser.setEmail(googleAccount.getEmail());
            if (googleAccount.getDisplayName()!=null)
                AppUtils.currentUser.setName(googleAccount.getDisplayName());
            else
            {
                String email = AppUtils.currentUser.getEmail();
                AppUtils.currentUser.setName(email.substring(0, email.indexOf("@")));
            }
            if (googleAccount.getPhotoUrl()!=null)
                AppUtils.currentUser.setPhotoUrl(googleAccount.getPhotoUrl().toString());
            statusText.setText("autenticando no site...");
            try
            {
                // Each value is form-encoded as UTF-8, so a name "Ana Lima" is sent as
                // "n=Ana+Lima"; s always carries the literal Google here.
                String appParams = "n=" + URLEncoder.encode(AppUtils.currentUser.getName(), "UTF-8");
                appParams +="&e="+URLEncoder.encode(AppUtils.currentUser.getEmail(), "UTF-8");
                appParams +="&p="+URLEncoder.encode(AppUtils.currentUser.getPhotoUrl(), "UTF-8");
                appParams +="&s="+"Google";
                // onStart shows the loading layout. onResponse hides it again, and only the exact
                // message "OK-001" leads to openProfile; any other reply shows erro_inesperado.
                AutoLoginTask loginTask = new AutoLoginTask(appParams, new ApiCallback() {
                    @Override
                    public void onStart()
                    {
                        loadingLayout.setVisibility(View.VISIBLE);
                        statusText.setText(getResources().getString(R.string.conectando));
                    }

                    @Override
                    public void onResponse(ApiResponse response)
                    {
                        loadingLayout.setVisibility(View.GONE);
                        statusText.setText("");
                        if (response.getMessage().equals("OK-001"))
                        {
                            openProfile();
                        }
                        else
                            statusText.setText(R.string.erro_inesperado);
                    }
                });
                // The parameters were handed to the task's constructor; execute only supplies the
                // endpoint.
                loginTask.execute("https://songbook.example/base/ajax/autoLogin.aspx");
            }
            catch (Exception e)
            {
                // Catches encoding errors and anything thrown while building or starting the task;
                // they are only logged with the "025:" prefix, and the status text keeps
                // "autenticando no site...".
                Log.e(AppUtils.getLogTag(), "025:" + e.getMessage());
            }
        }
    }

    /**
     * An empty e-mail shows the login_nova_senha prompt. Text without "@", such as "ana", shows
     * "ana: " followed by login_email_nao_valido. Only an address that passes both checks starts
     * the reset request.
     */
    private void requestPasswordReset()
    {
        String message = "";
        boolean valid = true;
        if (emailField.getText().toString().equals(""))
        {
            valid = false;
            message += getResources().getString(R.string.login_nova_senha);
        }
        else if (!emailField.getText().toString().contains("@"))
        {
            valid = false;
            message += emailField.getText().toString() + ": " + getResources().getString(R.string.login_email_nao_valido);
        }
        if (valid)
        {
            HomeLoadTask resetTask = new HomeLoadTask(new ApiCallback() {
                @Override
                public void onStart() {
                    loadingLayout.setVisibility(View.VISIBLE);
                    statusText.setText(getResources().getString(R.string.conectando));
                }

                @Override
                public void onResponse(ApiResponse response) {
                    loadingLayout.setVisibility(View.GONE);
                    statusText.setText("");
                    // Success is recognised only by the prefix of the server's own text, and that
                    // text is then shown to the user; any other reply shows erro_inesperado.
                    if (response.getMessage().startsWith("Email com instruções enviado"))
                    {
                        statusText.setText(response.getMessage());
                    }
                    else
                        statusText.setText(R.string.erro_inesperado);
                }
            });
            // Uri.encode percent-encodes the address for the query string, so "@" becomes "%40"
            // and "+" becomes "%2B".
            resetTask.execute("https://songbook.example/base/ajax/passwordReset.aspx/?email="+Uri.encode(emailField.getText().toString()));
        }
        else
            statusText.setText(message);
    }

    /**
     * Unlike the reset request, every problem is added to one message. An empty e-mail and an
     * empty password give login_email_nao_digitado directly followed by login_senha_nao_informada.
     */
    private void loginWithEmail()
    {
        String message = "";
        boolean valid = true;
        if (emailField.getText().toString().equals(""))
        {
            valid = false;
            message += getResources().getString(R.string.login_email_nao_digitado);
        }
        else if (!emailField.getText().toString().contains("@"))
        {
            valid = false;
            message += emailField.getText().toString() + ": " + getResources().getString(R.string.login_email_nao_valido);
        }
        if (passwordField.getText().toString().equals(""))
        {
            valid = false;
            message += getResources().getString(R.string.login_senha_nao_informada);
        }
        if (valid)
        {
            statusText.setText(getResources().getString(R.string.conectando));
            // The typed e-mail is stored in currentUser before the request is made, so it is
            // already set when the response arrives.
            PrefsHelper.resetCurrentUser(getActivity().getApplicationContext());
            AppUtils.currentUser.setEmail(emailField.getText().toString());
            // Here s carries the password, whereas autoLogin uses s for the literal Google.
            String appParams = "u=" + Uri.encode(emailField.getText().toString());
            appParams += "&s="+Uri.encode(passwordField.getText().toString());
            AutoLoginTask loginTask = new AutoLoginTask(appParams, new ApiCallback()
            {
                @Override
                public void onStart() {
                    loadingLayout.setVisibility(View.VISIBLE);
                    statusText.setText(getResources().getString(R.string.conectando));
                }

                @Override
                public void onResponse(ApiResponse response) {
                    loadingLayout.setVisibility(View.GONE);
                    statusText.setText("");
                    // OK-001 opens the profile. LOGIN_GOOGLE clears the status and starts Google
                    // sign-in, whose result comes back through onActivityResult. A message
                    // beginning with ERROR is shown as it is, and anything else shows
                    // erro_inesperado.
                    if (response.getMessage().equals("OK-001"))
                    {
                        openProfile();
                    }
                    else if (response.getMessage().equals("LOGIN_GOOGLE"))
                    {
                        statusText.setText("");
                        startGoogleSignIn();
                    }
                    else if (response.getMessage().startsWith("ERROR"))
                    {
                        statusText.setText(response.getMessage());
                    }
                    else
                    {
                        statusText.setText(R.string.erro_inesperado);
                    }
                }
            });
            loginTask.execute("https://songbook.example/base/ajax/loginDefault.aspx/");
        }
        else
            statusText.setText(message);
    }

    /**
     * Clears both fields and builds the client once, asking for the e-mail scope. The client is
     * signed out before the sign-in activity starts, so the account is chosen again rather than
     * taken from the previous sign-in.
     */
    private void startGoogleSignIn()
    {
        emailField.setText("");
        passwordField.setText("");
        if (googleSignInClient==null)
        {
            GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
            googleSignInClient = GoogleSignIn.getClient(getActivity(), signInOptions);
        }
        if (googleSignInClient!=null)
        {
            Intent signInIntent = googleSignInClient.getSignInIntent();
            googleSignInClient.signOut();
            startActivityForResult(signInIntent, signInRequestCode);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Later calls skip inflation and return the same view with its listeners already attached.
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.fragment_login, container, false);
            loginLayout = rootView.findViewById(R.id.layoutLogin);
            loadingLayout = rootView.findViewById(R.id.linearLoginCarregando);
            emailField = rootView.findViewById(R.id.txtEmail);
            passwordField = rootView.findViewById(R.id.txtSenha);
            statusText = rootView.findViewById(R.id.txtStatusLogin);
            signInButton = rootView.findViewById(R.id.sign_in_button);
            loginButton = rootView.findViewById(R.id.btnLogin);
            forgotPasswordButton = rootView.findViewById(R.id.btnEsqueceu);
            signInButton.setOnClickListener(this);
            loginButton.setOnClickListener(this);
            forgotPasswordButton.setOnClickListener(this);
        }
        return rootView;
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Returning to this fragment while a user is logged in goes straight to the profile
        // instead of showing the form.
        if (AppUtils.currentUser.isLogged())
            openProfile();
    }

    @Override
    public void onClick(View v)
    {
        // The three buttons share this listener and are told apart by view id.
        switch (v.getId())
        {
            case R.id.sign_in_button:
                startGoogleSignIn();
                break;
            case R.id.btnEsqueceu:
                requestPasswordReset();
                break;
            case R.id.btnLogin:
                loginWithEmail();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // getResult throws ApiException when sign-in fails or is cancelled. That case is logged
        // with its status code and leaves the screen unchanged. super always runs afterwards.
        if (requestCode == signInRequestCode)
        {
            try
            {
                googleAccount = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                if (googleAccount != null)
                    autoLogin();
            } catch (ApiException e)
            {
                Log.w(AppUtils.getLogTag(), "signInResult:failed code=" + e.getStatusCode());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
