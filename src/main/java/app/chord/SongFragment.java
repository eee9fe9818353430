/*
 * Shows one song's chord sheet. onCreateView wires the controls and then asks the server for the
 * song whose id is in the arguments; the response callback fills the fields, decodes the sheet
 * text and hands it to showLyrics. showLyrics is the one renderer: the transpose buttons, the
 * view-mode button, the reset dialog and onResume change semitoneOffset or lyricsMode and then
 * call it again with the stored lyrics. Autoscroll runs in AutoScrollTask, which sleeps on a
 * background thread for the pause stored in PrefsHelper and scrolls one pixel per step on the main
 * thread. The video player is built by loadYoutube only after the response has set youtubeId, and
 * is released by onStop or by the video menu item.
 */
package app.chord;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.picasso.Picasso;
import com.trilema.ciframelodica.R;

import java.net.URLEncoder;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import app.youtube.PlayerError;
import app.youtube.YouTubeFragment;
import app.youtube.YouTubePlayer;
import app.task.ApiCallback;
import app.task.ApiResponse;
import app.task.AutoLoginTask;
import app.data.AesDecryptor;
import app.data.AppUtils;
import app.data.Instrument;
import app.data.Navigator;
import app.data.PrefsHelper;
import app.data.ScaleDetector;

public class SongFragment extends Fragment {
    private ImageView favButton, lyricsEyeButton, transposeModeButton;
    /**
     * songId comes from the "IdMusica" argument and stays 0 when that is missing, which skips the
     * request; the other ids and counts are copied from the getbyid response.
     */
    private int songId, contributorId, messageCount, favoriteCount, viewCount;
    /**
     * Boxed so that null means no response yet, and updateFavoriteIcon then leaves the icon alone
     * for a logged-in user. A value above 0 means favorite; toggleFavorite stores songId or 0
     * here.
     */
    private Integer favorite;
    private String title, artistName, contributorName, lyrics, videoUrl,
            artistImageUrl, contributorImageUrl, styleId, styleName, styleImageUrl;
    /**
     * Set only in loadYoutube's init callback, and released by the video menu item and by onStop.
     */
    private YouTubePlayer videoPlayer;
    private ImageView artistImageView, contributorImageView, styleImageView;
    private Date publishDate, versionDate;
    private TextView contributorText, styleText, versionText, viewCountText, favCountText, messageCountText;
    private LinearLayout contributorLayout, loadingLayout, extraToolLayout;
    private NestedScrollView scrollView;
    /**
     * Transposition config read when the view is created. onResume compares its version with a
     * fresh read to decide whether the stored offset should replace the current one.
     */
    private Instrument appConfig;
    /**
     * Holds the running or finished autoscroll task. A task that ended at the bottom stays
     * referenced until menu_play or a stop path cancels it and sets this to null.
     */
    private AutoScrollTask scrollTask;
    private TextView lyricsText, offsetText, titleText, artistText;
    private BottomAppBar bottomBar;
    /**
     * One of 0, 1 or 2. It picks the eye icon and how showLyrics handles text after '|'; it is
     * loaded from preferences in onCreate.
     */
    private int lyricsMode = 0;
    private CardView infoCard, viewCard, dataCard;
    private FloatingActionButton stopScrollButton, speedUpButton, speedDownButton;
    /**
     * True while autoscroll runs. stopScroll clears it, including when the task ends on its own at
     * the bottom.
     */
    private boolean scrolling = false;
    /**
     * Signed count of semitones that showLyrics applies to each chord; plus and minus change it
     * with no bound in this class.
     */
    private int semitoneOffset = 0;
    /**
     * Amount plus and minus add to semitoneOffset: 1, 2 or 12. A value of 0 makes the same buttons
     * change the font size instead.
     */
    private int offsetStep = 1;
    /**
     * Stays empty until the response holds an embed URL; while it is empty, the video menu item
     * and loadYoutube do nothing.
     */
    private String youtubeId = "";
    /**
     * Cycles 0 to 3 with the mode button and selects offsetStep and the button's icon in that
     * button's switch.
     */
    private int modeIndex = 0;
    /**
     * English icons by default; onCreate swaps in the Pt or Es set according to the language
     * string resource.
     */
    private int semitoneIcon = R.drawable.ic_01_semi_en, toneIcon = R.drawable.ic_02_tom_en,
            octaveIcon = R.drawable.ic_03_oitava_en, fontIcon = R.drawable.ic_04_fonte_en;

    /**
     * Inflates the layout and hides the cards, the extra tools and the floating buttons until data
     * arrives. It binds every listener and then starts the getbyid request; all filling of the
     * views happens later, in the response callback.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_cifra, container, false);
        favButton = v.findViewById(R.id.ibFav);
        lyricsEyeButton = v.findViewById(R.id.ibLetra);
        ImageView plusButton = v.findViewById(R.id.ibPlus);
        transposeModeButton = v.findViewById(R.id.ibStatus);
        ImageView minusButton = v.findViewById(R.id.ibMinus);
        ImageView messageButton = v.findViewById(R.id.ibRecados);
        ImageView homeButton = v.findViewById(R.id.ibHome);
        offsetText = v.findViewById(R.id.txtContador);

        extraToolLayout = v.findViewById(R.id.layoutExtraTool);
        // Stays hidden until a successful response shows it, so the transpose tools cannot act on
        // lyrics that are not loaded.
        extraToolLayout.setVisibility(View.GONE);

        lyricsText = v.findViewById(R.id.txtCifraFragment);
        // A stored size of 0 or less means none was saved, so the layout's size is kept. The value
        // is in pixels, matching how the plus and minus buttons save it.
        if (PrefsHelper.getTextSize(requireActivity().getApplicationContext()) > 0)
            lyricsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, PrefsHelper.getTextSize(requireActivity().getApplicationContext()));


        titleText = v.findViewById(R.id.txtCifraTitulo);

        artistText = v.findViewById(R.id.txtCifraInterprete);
        versionText = v.findViewById(R.id.txtCifraDataVersion);
        contributorLayout = v.findViewById(R.id.layoutCifraColaborador);
        LinearLayout styleLayout = v.findViewById(R.id.layoutCifraEstilo);

        LinearLayout videoLayout = v.findViewById(R.id.layoutVideo);
        loadingLayout = v.findViewById(R.id.carregandoCifra);
        scrollView = v.findViewById(R.id.nest);
        contributorImageView = v.findViewById(R.id.imgCifraColaborador);
        artistImageView = v.findViewById(R.id.imgCifraArtista);
        styleImageView = v.findViewById(R.id.imgCifraEstilo);
        contributorText = v.findViewById(R.id.txtCifraColaborador);
        styleText = v.findViewById(R.id.txtCifraEstilo);
        Space spaceCifra = v.findViewById(R.id.spaceCifraColaborador);

        favButton.setImageResource(R.drawable.ic_new_heart_01);
        lyricsEyeButton.setImageResource(R.drawable.ic_olho_01);

        infoCard = v.findViewById(R.id.cardCifraInfo);
        viewCard = v.findViewById(R.id.cardCifraView);
        dataCard = v.findViewById(R.id.cardCifraDados);

        viewCountText = v.findViewById(R.id.txtCardCifraInfoView);
        favCountText = v.findViewById(R.id.txtCardCifraInfoFav);
        messageCountText = v.findViewById(R.id.txtCardCifraInfoRecados);

        // The cards stay hidden until the response has set their counts, so no empty values are
        // shown.
        infoCard.setVisibility(View.GONE);
        viewCard.setVisibility(View.GONE);
        dataCard.setVisibility(View.GONE);

        bottomBar = v.findViewById(R.id.bottomAppBar);
        bottomBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_play: {
                        try {
                            // A task that has already ended on its own (scrolling false, task
                            // still set) is cancelled and cleared so that a new one can start.
                            // While a task is running, the tap changes nothing.
                            if (!scrolling && scrollTask != null) {
                                while (!scrollTask.isCancelled()) {
                                    scrollTask.cancel(true);
                                }
                                scrollTask = null;
                            }

                            if (scrollTask == null) {
                                // Collapsing the app bar gives the scroll view its full height
                                // before the scroll starts.
                                AppBarLayout appBarLayout = v.findViewById(R.id.appbar);
                                appBarLayout.setExpanded(false);
                                scrollTask = new AutoScrollTask();
                                scrollTask.execute();
                                scrolling = true;
                                stopScrollButton.show();
                                speedDownButton.show();
                                speedUpButton.show();
                            }
                        } catch (Exception exception) {
                            Log.e(AppUtils.getLogTag(), "014:" + exception.getMessage());
                        }
                        break;
                    }
                    case R.id.menu_video: {
                        // Toggles the container in the hosting activity. Hiding it releases the
                        // player; showing it builds a fresh player through loadYoutube.
                        if (!youtubeId.equals("")) {
                            LinearLayout youTubeContainer = requireActivity().findViewById(R.id.youTubeContainer);
                            if (youTubeContainer.getVisibility() == View.VISIBLE) {
                                youTubeContainer.setVisibility(View.GONE);
                                if (videoPlayer != null)
                                    videoPlayer.release();
                            } else {
                                loadYoutube();
                                youTubeContainer.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    }
                }

                // Returns true for every item, so the click counts as handled even for ids not in
                // the switch.
                return true;
            }
        });

        // showLyrics shows this layout once it finds contributorId above 0.
        contributorLayout.setVisibility(View.GONE);

        contributorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An id of 0 or less means the song has no contributor, so the tap does nothing.
                if (contributorId > 0) {
                    Bundle bundle = new Bundle();
                    Fragment fragment = new SongListFragment();
                    bundle.putString("url", "https://chords.example/xml/colaborador/?col=" + contributorId);
                    bundle.putString("title", contributorName);
                    bundle.putString("imagem", "https://chords.example" + contributorImageUrl);
                    fragment.setArguments(bundle);

                    Navigator.showFragment(fragment, "COLABORADOR");
                }
            }
        });

        artistImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                Fragment fragment = new SongListFragment();
                // If encoding fails, the name falls back to empty. Form encoding turns spaces into
                // '+', so an artist "Foo Bar" goes into the query as Foo+Bar.
                String name = "";
                try {
                    name = URLEncoder.encode(artistName, "utf-8");
                } catch (Exception ignored) {
                }

                bundle.putString("url", "https://chords.example/xml/musicas/?w=ARTISTA&d=" + name);
                bundle.putString("title", artistName);

                fragment.setArguments(bundle);

                // Replaces the main container and adds the transaction to the back stack, so Back
                // returns to this song.
                Navigator.fragmentManager.beginTransaction().replace(R.id.container, fragment).addToBackStack("ARTISTAS").commit();
            }
        });

        styleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                Fragment fragment = new SongListFragment();
                bundle.putString("url", "https://chords.example/xml/musicas/?w=ESTILO&d=" + styleId);
                bundle.putString("title", styleName);

                fragment.setArguments(bundle);

                Navigator.fragmentManager.beginTransaction().replace(R.id.container, fragment).addToBackStack("ESTILO").commit();
            }
        });

        offsetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the positive button acts: it sets semitoneOffset to 0 and re-renders. The
                // stored transposition config is left unchanged, so a later version change in
                // onResume can still override this.
                new AlertDialog.Builder(requireActivity())
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(R.string.alert_semitom_original_title)
                        .setMessage(R.string.alert_semitom_original_question)
                        .setPositiveButton(getResources().getString(R.string.sim), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                semitoneOffset = 0;
                                showLyrics(lyrics);
                            }

                        })
                        .setNegativeButton(getResources().getString(R.string.nao), null)
                        .show();
            }
        });

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openSection(R.id.nav_home, requireActivity().getApplicationContext());
            }
        });

        messageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                Fragment fragment = new MessageFragment();
                bundle.putInt("idMusica", songId);
                bundle.putString("Titulo", title);
                bundle.putString("Interprete", artistName);
                fragment.setArguments(bundle);
                Navigator.fragmentManager.beginTransaction().replace(R.id.container, fragment).addToBackStack("RECADOS").commit();
            }
        });

        favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An id of 0 means no user is logged in. The favorite request is sent only for a
                // logged-in user.
                if (AppUtils.currentUser.getId() == 0) {
                    Toast.makeText(requireActivity().getApplicationContext(), getString(R.string.login_primeiro), Toast.LENGTH_LONG).show();
                } else {
                    toggleFavorite();
                }
            }
        });

        stopScrollButton = v.findViewById(R.id.fbCifraStopScroll);
        speedUpButton = v.findViewById(R.id.fbCifraPlus);
        speedDownButton = v.findViewById(R.id.fbCifraMinus);

        stopScrollButton.hide();
        speedDownButton.hide();
        speedUpButton.hide();

        stopScrollButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scrollTask != null) {
                    while (!scrollTask.isCancelled()) {
                        scrollTask.cancel(true);
                    }
                    scrollTask = null;
                    stopScroll();
                }
            }
        });

        speedUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sleep time is the pause between one-pixel steps, so lowering it speeds the
                // scroll up. It drops by 10 only while above 10: 30 becomes 20 and then 10, after
                // which taps do nothing. The running task re-reads it on every step.
                long ti = PrefsHelper.getSleepTime(requireActivity().getApplicationContext());
                if (ti > 10)
                    PrefsHelper.setSleepTime(ti - 10, requireActivity().getApplicationContext());
            }
        });

        speedDownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long ti = PrefsHelper.getSleepTime(requireActivity().getApplicationContext());
                // Raised by 10 only while below 200: 180 becomes 190 and then 200, after which
                // taps do nothing; 195 would become 205.
                if (ti < 200)
                    PrefsHelper.setSleepTime(ti + 10, requireActivity().getApplicationContext());
            }
        });

        transposeModeButton.setImageResource(semitoneIcon);
        transposeModeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modeIndex++;

                // Wraps after the fourth mode, so the order is semitone, tone, octave, font size,
                // then semitone again.
                if (modeIndex >= 4)
                    modeIndex = 0;

                switch (modeIndex) {
                    case 0:
                        transposeModeButton.setImageResource(semitoneIcon);
                        offsetStep = 1;
                        break;
                    case 1:
                        transposeModeButton.setImageResource(toneIcon);
                        offsetStep = 2;
                        break;
                    case 2:
                        transposeModeButton.setImageResource(octaveIcon);
                        offsetStep = 12;
                        break;
                    case 3:
                        transposeModeButton.setImageResource(fontIcon);
                        offsetStep = 0;
                        break;
                    default:
                        throw new IllegalStateException("Unexpected value: " + modeIndex);
                }
            }
        });

        plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // offsetStep 0 is font mode: the size grows by 2 pixels and is saved, and the next
                // onCreateView restores it.
                if (offsetStep > 0) {
                    semitoneOffset += offsetStep;
                    showLyrics(lyrics);
                } else {
                    lyricsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, lyricsText.getTextSize() + 2);
                    PrefsHelper.setTextSize(lyricsText.getTextSize(), requireActivity().getApplicationContext());
                }
            }
        });

        minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (offsetStep > 0) {
                    semitoneOffset -= offsetStep;
                    showLyrics(lyrics);
                } else {
                    // Shrinks by 2 pixels with no lower bound in this class, and saves the result
                    // just as plus does.
                    lyricsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, lyricsText.getTextSize() - 2);
                    PrefsHelper.setTextSize(lyricsText.getTextSize(), requireActivity().getApplicationContext());
                }
            }
        });

        lyricsEyeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pre-increment wraps 2 back to 0, giving the order 0, 1, 2, 0. The mode is
                // saved as a string and read again in onCreate.
                if (++lyricsMode == 3)
                    lyricsMode = 0;
                PrefsHelper.setViewMode(requireActivity().getApplicationContext(), String.valueOf(lyricsMode));
                showLyrics(lyrics);
            }
        });

        // The selected transposition sets the starting offset. Each new view starts from it rather
        // than from any earlier plus and minus taps.
        appConfig = AppUtils.findSelectedTransposition(requireActivity().getApplicationContext());
        semitoneOffset = appConfig.getSemitoneOffset();

        // Missing arguments throw here and are logged, leaving songId at 0 so that no request is
        // made.
        try {
            songId = getArguments().getInt("IdMusica");
        } catch (Exception e) {
            Log.e(AppUtils.getLogTag(), "015" + e.getMessage());
        }

        if (songId > 0) {
            String pars = "", userPars = "";

            if (AppUtils.currentUser.getId() > 0)
                userPars = "&UserId=" + AppUtils.currentUser.getId();

            // selectedSongIds is shared through AppUtils, so v=1 is sent only for a song id the
            // set does not yet hold; reopening the same song omits it.
            if (!AppUtils.selectedSongIds.contains(songId)) {
                AppUtils.selectedSongIds.add(songId);
                pars = "&v=1";
            }

            // The body carries t, Id and, when present, UserId and v; the response callback below
            // does all the view updates.
            AutoLoginTask songTask = new AutoLoginTask("t=" + AppUtils.generateRandomCode()
                    + "&Id=" + songId + userPars + pars, new ApiCallback() {
                @Override
                public void onStart() {
                }

                @SuppressLint("RestrictedApi")
                @Override
                public void onResponse(ApiResponse response) {
                    try {
                        // A missing key or malformed JSON throws into the outer catch. That catch
                        // logs the error and leaves the loading view up and the cards hidden.
                        JSONObject json = new JSONObject(response.getMessage());
                        JSONObject cfjson = json.getJSONObject("getbyid");
                        String data = cfjson.getString("Cifra");
                        favorite = cfjson.getInt("Favorita");
                        videoUrl = cfjson.getString("Video");
                        contributorId = cfjson.getInt("IdColaborador");
                        contributorName = cfjson.getString("NomeColaborador");
                        contributorImageUrl = cfjson.getString("ImagemColaborador");
                        artistName = cfjson.getString("Interprete");
                        title = cfjson.getString("Titulo");
                        styleId = cfjson.getString("IdEstilo");
                        styleName = cfjson.getString("NomeEstilo");
                        artistImageUrl = cfjson.getString("ImagemInterprete");
                        styleImageUrl = cfjson.getString("ImagemEstilo");
                        // A date that fails to parse falls back to the current time, so
                        // versionDate is set in both cases before versionText reads it.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

                        try {
                            publishDate = sdf.parse(cfjson.getString("Publicacao"));
                        } catch (Exception ex) {
                            publishDate = new Date();
                        }

                        try {
                            versionDate = sdf.parse(cfjson.getString("DataVersao"));
                        } catch (Exception ex) {
                            versionDate = new Date();
                        }

                        viewCount = cfjson.getInt("Acessos");
                        messageCount = cfjson.getInt("Recados");
                        favoriteCount = cfjson.getInt("Favoritas");

                        // The heart is refreshed now that favorite holds the server's value.
                        updateFavoriteIcon();

                        // The video id is taken from the embed URL
                        if (!videoUrl.trim().equals("")) {
                            // Example: for a src ending in embed/abc123" the split at "embed/" and
                            // then at the first double quote gives abc123. Without "embed/", the
                            // id stays empty and the video icon is not swapped.
                            String[] arr_vid = videoUrl.split("embed/");
                            if (arr_vid.length > 1) {
                                arr_vid = arr_vid[1].split("\"");
                                youtubeId = arr_vid[0];

                                ((ActionMenuItemView) bottomBar.findViewById(R.id.menu_video)).setIcon(requireActivity().getApplicationContext()
                                        .getDrawable(R.drawable.ic_videocam));
                            }
                        }

// Dados de exibicao
                        if (lyricsText != null) {
                            // AesDecryptor turns the "Cifra" field into the sheet text. lyrics
                            // keeps the untransposed result, so every later render transposes from
                            // the original and offsets don't pile up.
                            lyrics = AesDecryptor.decrypt(data, "DECRYPTION_KEY_PLACEHOLDER");
                            showLyrics(lyrics);
                        }

                        // Reached only when every field above parsed, so the tools and cards
                        // appear together with the data.
                        loadingLayout.setVisibility(View.GONE);
                        extraToolLayout.setVisibility(View.VISIBLE);
                        titleText.setText(title);
                        artistText.setText(artistName);
                        versionText.setText(versionDate.toString());

                        // Counts use Brazilian Portuguese grouping whatever the device locale, so
                        // 12345 shows as 12.345.
                        NumberFormat numberFormat = NumberFormat.getNumberInstance(new Locale("pt", "BR"));
                        viewCountText.setText(numberFormat.format(viewCount));
                        favCountText.setText(numberFormat.format(favoriteCount));
                        messageCountText.setText(numberFormat.format(messageCount));

                        infoCard.setVisibility(View.VISIBLE);
                        viewCard.setVisibility(View.VISIBLE);
                        dataCard.setVisibility(View.VISIBLE);
                    } catch (Exception ex) {
                        Log.e(AppUtils.getLogTag(), "016" + ex.getMessage());
                    }
                }
            });

            songTask.execute("https://chords.example/android/update/getbyid/");
        }

        return v;
    }

    /**
     * Runs on each return to the fragment. It rebuilds the player when a video id exists, adopts a
     * changed transposition config, refreshes the heart and re-renders once lyrics have loaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadYoutube();
        Instrument actConfig = AppUtils.findSelectedTransposition(requireActivity().getApplicationContext());

        // Only a new config version replaces semitoneOffset, so plus and minus changes survive a
        // plain pause and resume.
        if (actConfig.getVersion() != appConfig.getVersion()) {
            semitoneOffset = actConfig.getSemitoneOffset();
            appConfig = actConfig;
        }

        updateFavoriteIcon();

        if (lyrics != null)
            showLyrics(lyrics);
    }

    /**
     * Logged-out users see a blocked icon. Logged-in users see the filled or empty heart once
     * favorite is known.
     */
    private void updateFavoriteIcon() {
        if (AppUtils.currentUser.getId() == 0) {
            favButton.setImageResource(R.drawable.ic_block);
        } else {
            if (favorite == null || AppUtils.currentUser == null)
                return;

            if (favorite > 0)
                favButton.setImageResource(R.drawable.ic_new_heart_02);
            else
                favButton.setImageResource(R.drawable.ic_new_heart_01);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // onActivityCreated reads this flag back when the fragment is recreated.
        outState.putBoolean("scrolling", scrolling);
    }

    /**
     * Hides the shared video container in the activity, releases the player and cancels
     * autoscroll, so nothing keeps running off screen.
     */
    @Override
    public void onStop() {
        super.onStop();
        requireActivity().findViewById(R.id.youTubeContainer).setVisibility(View.GONE);

        try {
            if (videoPlayer != null)
                videoPlayer.release();

            if (scrollTask != null) {
                while (!scrollTask.isCancelled()) {
                    scrollTask.cancel(true);
                }
                scrollTask = null;
                // Called here because a cancelled AsyncTask skips onPostExecute, so the buttons
                // would otherwise stay shown and scrolling would stay true.
                stopScroll();
            }
        } catch (Exception ex) {
            Log.e(AppUtils.getLogTag(), "022" + ex.getMessage());
        }
    }

    /**
     * Restores the scrolling flag. With no saved state, calling getBoolean on null throws and is
     * ignored, so the flag stays false. The flag alone does not restart a task.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            scrolling = savedInstanceState.getBoolean("scrolling");
        } catch (Exception ignored) {
        }

    }

    /**
     * Chooses the mode-button icons by the language string before onCreateView sets the first
     * icon. Any other language keeps the English set.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getString(R.string.language).equals("Pt")) {
            semitoneIcon = R.drawable.ic_01_semi_pt;
            toneIcon = R.drawable.ic_02_tom_pt;
            octaveIcon = R.drawable.ic_03_oitava_pt;
            fontIcon = R.drawable.ic_04_fonte_pt;
        }

        if (getString(R.string.language).equals("Es")) {
            semitoneIcon = R.drawable.ic_01_semi_es;
            toneIcon = R.drawable.ic_02_tom_es;
            octaveIcon = R.drawable.ic_03_oitava_es;
            fontIcon = R.drawable.ic_04_fonte_es;
        }

        // Read here so that showLyrics uses the saved view mode from the first render on.
        lyricsMode = PrefsHelper.getViewMode(requireActivity().getApplicationContext());
    }

    /**
     * Called from the background loop. It is true while scrollY is below child height minus view
     * height: with a 2000-pixel child and an 800-pixel view, it stays true until scrollY reaches
     * 1200. Any failure, such as no child, returns false and ends the loop.
     */
    private boolean canScrollDown() {
        try {
            return !(scrollView.getScrollY() >= (scrollView.getChildAt(0).getHeight() - scrollView.getHeight()));
        } catch (Exception e) {
            Log.e(AppUtils.getLogTag(), "020" + e.getMessage());
        }

        return false;
    }

    /**
     * Renders lyr into lyricsText as HTML. It pads symbols so they split apart from chords,
     * transposes each token of each line with semitoneOffset, puts the detected key name first,
     * and updates the offset counter, the contributor block and the three images.
     */
    private void showLyrics(String lyr) {
        StringBuilder newLyrBld = new StringBuilder();
        String notes = "";

        try {
            switch (lyricsMode) {
                case 0:
                    lyricsEyeButton.setImageResource(R.drawable.ic_olho_01);
                    break;
                case 1:
                    lyricsEyeButton.setImageResource(R.drawable.ic_olho_02);
                    break;
                case 2:
                    lyricsEyeButton.setImageResource(R.drawable.ic_olho_03);
                    break;
            }

            // The marker replaces "(ligado)" before the parentheses are padded below, so that word
            // keeps its form through the token split.
            lyr = lyr.replace("(ligado)", "@$@$");
            lyr = lyr.replace("\r\n", " <br/> ");
            lyr = lyr.replace("\n", " <br/> ");
            // Padding makes "(Am)" become " ( Am ) ", so the split on spaces yields Am as its own
            // token for transposeNote instead of "(Am)".
            lyr = lyr.replace("-", " - ");
            lyr = lyr.replace("(", " ( ");
            lyr = lyr.replace(")", " ) ");
            lyr = lyr.replace("|", " | ");
            lyr = lyr.replace("\t", " ");

            // Each line ends with " <br/> " from the replacements above. Splitting on "<br/>"
            // leaves the surrounding spaces on the line pieces.
            String[] lines = lyr.split("<br/>");
            // A new detector for each render sees every token through transposeNote before
            // detectKeyName is called at the end.
            ScaleDetector detector = new ScaleDetector(requireActivity().getApplicationContext());

            for (String line : lines) {
                String[] realLines;
                String[] chords;
                StringBuilder lineBld = new StringBuilder();
                boolean calcSemi = true;

                // Only the part before the first '|' is transposed; the rest is appended as is
                if (line.contains("|"))
                    realLines = line.split("\\|");
                else
                    realLines = new String[]{line};

                // Splitting on single spaces leaves empty tokens where padding doubled the spaces.
                // They still go through transposeNote and are joined back with one space each.
                chords = realLines[0].split(" ");

                // Mode 2 passes calcSemi false to transposeNote, and below it also drops every
                // segment after '|'.
                if (lyricsMode == 2)
                    calcSemi = false;

                for (int i = 0; i < chords.length; i++) {
                    chords[i] = detector.transposeNote(chords[i], semitoneOffset, calcSemi);
                    lineBld.append(" ").append(chords[i]);
                }

                // Mode 1 starts each segment after '|' on its own line; mode 0 appends the
                // segments inline. The '|' characters themselves are removed by the split.
                if (realLines.length >= 2 && calcSemi) {
                    for (int i = 1; i < realLines.length; i++) {
                        String rl = realLines[i];
                        if (lyricsMode == 1)
                            rl = "<br/>" + rl;
                        lineBld.append(rl);
                    }
                }

                // Each line is prefixed with a break, so the output after the key name starts on a
                // new line.
                newLyrBld.append("<br/>").append(lineBld);
            }

            notes = detector.detectKeyName();
            // Any exception above, including a null lyr, replaces the whole text with "error".
            lyr = notes + newLyrBld.toString();
        } catch (Exception ignored) {
            lyr = "error";
        }

        lyricsText.setText(Html.fromHtml(lyr));
        // A positive offset gets the plus-sign string, as in +3. Zero and negative values print as
        // plain numbers, such as 0 or -2.
        if (semitoneOffset > 0) {
            offsetText.setText(getString(R.string.plus_signal).concat(String.valueOf(semitoneOffset)));
        } else {
            offsetText.setText(String.valueOf(semitoneOffset));
        }

        try {
            // Contributor images load only when there is a contributor id. The artist and style
            // images are requested again on every render.
            if (contributorId > 0) {
                contributorLayout.setVisibility(View.VISIBLE);
                Picasso.get().load("https://chords.example" + contributorImageUrl)
                        .into(contributorImageView);
            } else {
                contributorLayout.setVisibility(View.GONE);
            }

            Picasso.get().load("https://chords.example" + artistImageUrl).into(artistImageView);
            Picasso.get().load("https://chords.example" + styleImageUrl).into(styleImageView);
        } catch (Exception ex) {
            // If starting an image load throws, the contributor text below shows this marker
            // instead of the name.
            contributorName = "'error";
        }

        contributorText.setText(contributorName);
        styleText.setText(styleName);
    }

    /**
     * Moves one pixel down from the current position per call, so the scroll speed depends only on
     * the sleep time between calls.
     */
    private void scrollDown() {
        try {
            scrollView.smoothScrollTo(0, scrollView.getScrollY() + 1);
        } catch (Exception e) {
            Log.e(AppUtils.getLogTag(), "019" + e.getMessage());
        }
    }

    /**
     * Hides the floating controls and clears the flag that menu_play checks before reusing the
     * task reference.
     */
    private void stopScroll() {
        scrolling = false;
        stopScrollButton.hide();
        speedDownButton.hide();
        speedUpButton.hide();
    }

    /**
     * The server decides the action. "i" marks the song as a favorite and "d" unmarks it; any
     * other action only updates the count text.
     */
    private void toggleFavorite() {
        if (AppUtils.currentUser.getId() > 0) {
            AutoLoginTask favoriteTask = new AutoLoginTask("t=" + AppUtils.generateRandomCode()
                    + "&Id=" + songId
                    + "&UserId=" + AppUtils.currentUser.getId(), new ApiCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onResponse(ApiResponse response) {
                    try {
                        JSONObject json = new JSONObject(response.getMessage());
                        JSONObject favjson = json.getJSONObject("favorita");
                        String action = favjson.getString("action");
                        int num = favjson.getInt("total");

                        switch (action) {
                            case "i":
                                favButton.setImageResource(R.drawable.ic_new_heart_02);
                                favorite = songId;
                                break;
                            case "d":
                                favButton.setImageResource(R.drawable.ic_new_heart_01);
                                favorite = 0;
                                break;
                        }

                        // The total is shown without locale grouping, unlike the Brazilian
                        // Portuguese format used on load.
                        favCountText.setText("" + num);
                    } catch (Exception e) {
                        Log.e(AppUtils.getLogTag(), "018" + e.getMessage());
                    }

                }
            });

            favoriteTask.execute("https://chords.example/android/update/fav/");
        }
    }

    /**
     * Each call commits a new player fragment into fl_youtube, replacing any earlier one, and
     * initialises it with the shared API key. The video is loaded but not started, because
     * autoplay is off.
     */
    private void loadYoutube() {
        if (!youtubeId.equals("")) {
            YouTubeFragment p = new YouTubeFragment();
            Navigator.fragmentManager.beginTransaction().replace(R.id.fl_youtube, p).commit();
            try {
                p.initialize(AppUtils.googleApiKey, new YouTubePlayer.PlayerListener() {
                    @Override
                    public void onInitialized(YouTubePlayer.PlayerHandle playerHandle, YouTubePlayer youTubePlayer, boolean b) {
                        videoPlayer = youTubePlayer;
                        videoPlayer.setAutoPlay(false);
                        videoPlayer.setStyle(YouTubePlayer.PlayerStyle.MINIMAL);
                        videoPlayer.loadVideo(youtubeId);
                    }

                    @Override
                    public void onError(YouTubePlayer.PlayerHandle playerHandle, PlayerError playerError) {
                        // Initialisation errors only show a short toast; videoPlayer keeps its
                        // previous value.
                        Toast.makeText(requireActivity(), "youtube fail", Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception ex) {
                Log.e(AppUtils.getLogTag(), "017" + ex.getMessage());
            }
        }
    }

    /**
     * Paces the lyrics' scroll on a background thread until the bottom is reached or the task is
     * cancelled; each step is taken on the main thread.
     */
    private class AutoScrollTask extends AsyncTask<Void, Void, Void> {
        /**
         * Checks for the bottom and for cancellation on every pass. cancel(true) interrupts the
         * sleep, and the swallowed exception ends the loop. The sleep time is re-read each pass,
         * so the speed buttons take effect while scrolling.
         */
        @Override
        protected Void doInBackground(Void... params) {
            try {
                while (canScrollDown() && !isCancelled()) {
                    publishProgress();
                    Thread.sleep(PrefsHelper.getSleepTime(requireActivity().getApplicationContext()));
                }
            } catch (Exception ignored) {
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            // Runs on the main thread for each publishProgress call, so every view change happens
            // there.
            scrollDown();
        }

        /**
         * Runs only when the loop ends without cancellation, such as at the bottom. Cancelled
         * tasks skip it, which is why the stop paths call stopScroll themselves.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                stopScroll();
            } catch (Exception e) {
                Log.e(AppUtils.getLogTag(), "021" + e.getMessage());
            }
        }
    }
}
