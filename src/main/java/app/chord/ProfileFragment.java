/*
 * Shows the signed-in user's profile, lets the user choose a default instrument, and signs the
 * user out. Profile data lives in the shared static AppUtils.currentUser: each resume asks
 * InstrumentLoader.refreshUser for fresh data, showing a loading overlay until the reply comes,
 * and then redraws the views through refreshProfile. A spinner filled from the transposition
 * cursor is preselected on the current transposition; later picks are sent through
 * InstrumentLoader.saveInstrument and stored in the default shared preferences. The sign-out
 * button reaches signOut through onClick, which clears the saved user and returns to the home
 * section.
 */
package app.chord;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ResourceCursorAdapter;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import app.data.AppUtils;
import app.data.Instrument;
import app.data.PrefsHelper;
import app.data.Navigator;
import app.task.ApiCallback;
import app.task.ApiResponse;
import app.task.InstrumentLoader;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.squareup.picasso.Picasso;
import com.trilema.ciframelodica.R;

import org.json.JSONObject;

/**
 * The fragment is its own click listener, so the sign-out button is routed through onClick.
 */
public class ProfileFragment extends Fragment implements View.OnClickListener {

    private GoogleSignInAccount account;
    private TextView nameText;
    private TextView emailText;
    private TextView messagesText;
    private TextView sentText;
    private TextView favoritesText;
    private TextView cityStateText;
    private TextView instrumentText;
    private ImageView userImage;
    private TextView statusText;
    /**
     * Overlay shown while a sign-out or a profile refresh is in progress, and hidden when that
     * work reports back.
     */
    private LinearLayout loadingLayout;

    /**
     * When this is null, signOut navigates home at once instead of waiting for a sign-out task.
     */
    private GoogleSignInClient signInClient;



    /**
     * Clears the saved user only when currentUser reports logged in, and then opens the home
     * section. With a sign-in client, navigation waits for the client's sign-out task; without
     * one, it happens immediately.
     */
    private void signOut() {
        if(AppUtils.currentUser.isLogged()){
            PrefsHelper.resetCurrentUser(ProfileFragment.this.requireActivity().getApplicationContext());
        }

        // with a sign-in client, wait for it to finish before going back home
        if (signInClient != null) {
            loadingLayout.setVisibility(View.VISIBLE);
            signInClient.signOut().addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        loadingLayout.setVisibility(View.GONE);

                        // The completion callback runs whether the task succeeded or failed,
                        // because the task result is never checked. The saved user is therefore
                        // reset and the screen leaves in either case.
                        PrefsHelper.resetCurrentUser(ProfileFragment.this.requireActivity().getApplicationContext());
                        account = null;
                        Navigator.openSection(R.id.nav_home, ProfileFragment.this.requireActivity().getApplicationContext());
                    }
            });
        }
        else{
            Navigator.openSection(R.id.nav_home, ProfileFragment.this.requireActivity().getApplicationContext());
        }
    }

    @SuppressLint("SetTextI18n")
    private void refreshProfile(){
        if(AppUtils.currentUser.isLogged()){
            PrefsHelper.saveUser(AppUtils.currentUser, requireActivity().getApplicationContext());

            nameText.setText(AppUtils.currentUser.getName());
            emailText.setText(AppUtils.currentUser.getEmail());

            // The line is hidden only when both city and state are empty. With city "X" and an
            // empty state, it shows "X/".
            if(AppUtils.currentUser.getCity().equals("") && AppUtils.currentUser.getState().equals(""))
                cityStateText.setVisibility(View.GONE);
            else {
                cityStateText.setVisibility(View.VISIBLE);
                cityStateText.setText(AppUtils.currentUser.getCity() +"/"+AppUtils.currentUser.getState());
            }
            messagesText.setText(getString(R.string.profile_recados) +" :"+AppUtils.currentUser.getMessages());
            favoritesText.setText(getString(R.string.profile_favoritas) + ": "+ AppUtils.currentUser.getFavorites());
            sentText.setText(getString(R.string.profaile_envios) + ": "+ AppUtils.currentUser.getSent());

            // The instrument name comes from AppUtils.findSelectedTransposition, not from a field
            // of currentUser.
            instrumentText.setText(
                    AppUtils.findSelectedTransposition(requireActivity().getApplicationContext()).getName());

            // An empty photo URL hides the image. Otherwise Picasso loads the picture
            // asynchronously into the view, which is made visible straight away.
            if(!AppUtils.currentUser.getPhotoUrl().equals("")){
                Picasso.get().load(AppUtils.currentUser.getPhotoUrl()).into(userImage);
                userImage.setVisibility(View.VISIBLE);
            }
            else
                userImage.setVisibility(View.GONE);

        }
    }

    public ProfileFragment() {
        // Required empty public constructor
    }

    /**
     * Binds the views, wires the sign-out button, and fills the instrument spinner. It then
     * preselects the current transposition before the selection listener is attached.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        loadingLayout = rootView.findViewById(R.id.layoutRecadosCarregando);
        statusText = rootView.findViewById(R.id.txtStatusProfile);
        LinearLayout layoutLogged = rootView.findViewById(R.id.layoutLogged);


        userImage = rootView.findViewById(R.id.imgUsuario);
        nameText = rootView.findViewById(R.id.txtProfileNome);
        emailText = rootView.findViewById(R.id.txtProfileEmail);
        cityStateText = rootView.findViewById(R.id.txtProfileCidadeEstado);
        favoritesText = rootView.findViewById(R.id.txtProfileFavoritas);
        messagesText = rootView.findViewById(R.id.txtProfileRecados);
        sentText = rootView.findViewById(R.id.txtProfileEnvios);
        instrumentText = rootView.findViewById(R.id.txtProfileInstrumento);

        Button signOutButton = rootView.findViewById(R.id.button_sign_out);
        signOutButton.setOnClickListener(this);

        //load spinner instrumentos
        Spinner spinner = rootView.findViewById(R.id.spinProfileInstrumentos);
        // Each spinner row shows the cursor's "nome" column in text1. The flags value of 0
        // registers no content observer on the cursor.
        ResourceCursorAdapter adInstExecutado = new SimpleCursorAdapter(
                requireActivity().getApplicationContext(),
                R.layout.spinner_item,
                AppUtils.buildTranspositionCursor(),
                new String[] {"nome"},
                new int[]{android.R.id.text1},
                0
        );
        adInstExecutado.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner.setAdapter(adInstExecutado);

        Instrument selectedInstrument = AppUtils.findSelectedTransposition(requireActivity().getApplicationContext());

        // Column 0 of each cursor row is compared with the selected instrument's id, and the first
        // match is selected. If no row matches, the spinner keeps its default first position.
        for (int i= 0; i < spinner.getCount(); i++){
            Cursor c = (Cursor)spinner.getItemAtPosition(i);

            if(c.getLong(0) == selectedInstrument.getId())
            {
                spinner.setSelection(i);
                break;
            }
        }

        // ao escolher outro instrumento (ignorando a selecao inicial),
        // salva a escolha e atualiza o instrumentro padrao
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // The counter starts at 0 and grows after every callback, whether or not the user is
            // logged in. As a result, only the second and later selections are saved.
            int selectionCount;
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if(selectionCount > 0) {
                    if(AppUtils.currentUser.isLogged()){

                        InstrumentLoader loader = new InstrumentLoader();
                        // The id passed here is the adapter's row id for the chosen position. The
                        // reply's content is not inspected; any response redraws the name and
                        // stores the id.
                        loader.saveInstrument(id, new ApiCallback() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onResponse(ApiResponse response) {

                                        instrumentText.setText(
                                                AppUtils.findSelectedTransposition(
                                                        parent.getContext().getApplicationContext()
                                                ).getName()
                                        );

                                        // The spinner's context still serves once the screen
                                        // was left before this reply.
                                        SharedPreferences.Editor editorPreferences =
                                        PreferenceManager.getDefaultSharedPreferences(
                                                parent.getContext().getApplicationContext())
                                                .edit();

                                        // The id is stored as a decimal string, so a choice with
                                        // id 7 is saved as "7". apply() writes the preferences in
                                        // the background.
                                        editorPreferences.putString(
                                                "listInstrumentroPadrao",
                                                String.valueOf(id));
                                        editorPreferences.apply();

                                    }
                        });

                    }
                }
                selectionCount++;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();


    }

    /**
     * A refresh is requested only when currentUser has a non-empty email. In that case the
     * loader's onStart shows the overlay with the "updating" text.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(!AppUtils.currentUser.getEmail().equals("")) {

            InstrumentLoader loader = new InstrumentLoader();
            loader.refreshUser(AppUtils.currentUser.getEmail(), new ApiCallback() {
                        @Override
                        public void onStart() {
                            loadingLayout.setVisibility(View.VISIBLE);
                            statusText.setText(getResources().getString(R.string.atualizando));
                        }

                        @Override
                        public void onResponse(ApiResponse response) {
                            // A reply that comes after the screen was left is dropped; the next
                            // resume asks again.
                            if (!isAdded()) return;
                            String resposta = response.getMessage();
                            // getMessage must not be null. Any reply hides the overlay and redraws
                            // the views; updateUserOkCode means the profile was updated.
                            loadingLayout.setVisibility(View.GONE);
                            statusText.setText("");
                            // Both branches redraw the profile first. Any other reply is then
                            // parsed as JSON: its "userInst" object's long "IdInstrumento" becomes
                            // the user's instrument id, and the instrument name is redrawn.
                            if(resposta.equals(AppUtils.updateUserOkCode)){
                                refreshProfile();
                            }
                            else{
                                refreshProfile();
                                try {
                                    JSONObject reply = new JSONObject(resposta);
                                    JSONObject userInstrument = reply.getJSONObject("userInst");

                                    AppUtils.currentUser.setInstrumentId(userInstrument.getLong("IdInstrumento"));
                                    instrumentText.setText(
                                            AppUtils.findSelectedTransposition(
                                                    requireActivity().getApplicationContext()
                                            ).getName()
                                    );

                                } catch (Exception e) {
                                    // A reply that is not JSON, or that lacks those keys, ends
                                    // here. It is logged, and the profile drawn just above stays
                                    // on screen.
                                    Log.e(AppUtils.getLogTag(),"027:"+ e.getMessage());
                                }
                            }
                        }
                    },
                    requireActivity().getApplicationContext()
            );

        }


    }

    /**
     * Only the sign-out button id triggers an action; clicks from any other view are ignored.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.button_sign_out) {
            signOut();
        }
    }

}
