/*
 * Builds a home screen of squareCount squares, each an image with a label, split evenly over five
 * rows and filled from a JSON reply fetched by HomeLoadTask. The squares array keeps each square's
 * view references and its data, so a recreated view can be rebound without fetching again. The
 * shared flag AppUtils.firstRun picks the path: when true, loadHomeSquares fetches and then clears
 * it; when false, the stored data is bound again. SettingsFragment sets the flag back to true,
 * which makes the next build fetch again. A click on a filled square opens a song list or a song
 * screen, depending on the square's type.
 */
package app.chord;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.trilema.ciframelodica.R;

import app.data.AppUtils;
import app.data.Navigator;
import app.task.ApiCallback;
import app.task.ApiResponse;
import app.task.HomeLoadTask;

import com.squareup.picasso.Picasso;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeFragment extends Fragment {

    View rootView;
    ImageView configButton;
    /**
     * With 60 squares, each row gets 60 / 5 = 12, and the same 12 is sent as the L parameter of
     * the request.
     */
    private int squareCount = 60;
    /**
     * The array is sized once, when the fragment is constructed.
     */
    HomeSquare[] squares = new HomeSquare[squareCount];
    LinearLayout firstRow;
    LinearLayout secondRow;
    LinearLayout thirdRow;
    LinearLayout fourthRow;
    LinearLayout fifthRow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_inicio, container, false);
            configButton = rootView.findViewById(R.id.imgToolBarConfig);
            ((TextView) rootView.findViewById(R.id.txtToolBarTitle)).setText(getResources().getString(R.string.app_name));
            configButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Navigator.fragmentManager.beginTransaction().replace(R.id.container, new SettingsFragment()).addToBackStack("CONFIG").commit();
                }
            });

            firstRow = rootView.findViewById(R.id.layout01);
            secondRow = rootView.findViewById(R.id.layout02);
            thirdRow = rootView.findViewById(R.id.layout03);
            fourthRow = rootView.findViewById(R.id.layout04);
            fifthRow = rootView.findViewById(R.id.layout05);

            // squares are spread evenly over the five rows
            for (int a = 0; a < squareCount; a++) {
                // An existing square is kept so its stored title, image URL and type survive view
                // recreation; on a first run it is replaced by a blank one that the reply fills.
                if (squares[a] == null || AppUtils.firstRun) squares[a] = new HomeSquare();
                // Each square is inflated without a parent and then added to exactly one row
                // below.
                squares[a].view = LayoutInflater.from(getContext()).inflate(R.layout.inicio_square_base, null);
                squares[a].image = squares[a].view.findViewById(R.id.imgInicioSquare);
                squares[a].label = squares[a].view.findViewById(R.id.txtInicioSquare);
                // With 12 per row, indexes 0–11 go to the first row, 12–23 to the second, and so
                // on; for example 50 ≥ 48 puts square 50 in the fifth row, and 13 ≥ 12 puts square
                // 13 in the second.
                if (a >= (squareCount / 5) * 4)
                    fifthRow.addView(squares[a].view);
                else if (a >= (squareCount / 5) * 3)
                    fourthRow.addView(squares[a].view);
                else if (a >= (squareCount / 5) * 2)
                    thirdRow.addView(squares[a].view);
                else if (a >= (squareCount / 5))
                    secondRow.addView(squares[a].view);
                else
                    firstRow.addView(squares[a].view);
            }
        }

        // This runs on every call, also when the view was kept, so a returning screen rebinds from
        // stored data unless a new fetch is due.
        if (AppUtils.firstRun) loadHomeSquares();
        else {
            for (int a = 0; a < squareCount; a++) {
                bindSquareContent(a);
                bindSquareClick(a);
            }
        }
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    private void loadHomeSquares() {
        new HomeLoadTask(new ApiCallback() {
            @Override
            public void onStart() {
                //loading
            }

            @Override
            public void onResponse(ApiResponse response) {
                try {
                    // The reply must be a JSON object whose "inicio" array fills squares in order.
                    // A parse error, or an array longer than squareCount, throws at that element;
                    // squares before it keep their new data and those after it keep their old
                    // data.
                    JSONObject json = new JSONObject(response.getMessage());
                    JSONArray jsonArray = json.getJSONArray("inicio");
                    for (int a = 0; a < jsonArray.length(); a++) {
                        JSONObject song = jsonArray.getJSONObject(a);
                        squares[a].imageUrl = song.getString("Imagem");
                        squares[a].title = song.getString("Interprete");
                        squares[a].type = song.getString("Info");
                        squares[a].itemId = song.getInt("IdEstilo");
                        bindSquareContent(a);
                        bindSquareClick(a);
                    }
                } catch (Exception e) {
                    // The exception is only logged under AppUtils.getLogTag(); squares left
                    // unfilled show the placeholder and have no click.
                    Log.e(AppUtils.getLogTag(), "024" + e.getMessage());
                }
            }
        }).execute("https://songs.example/android/update/iniciov3/?L=" + squareCount / 5);

        // The flag is cleared as soon as the task starts, not when its reply arrives, so a view
        // built before the reply rebinds squares that are still empty.
        AppUtils.firstRun = false;
    }

    private void bindSquareContent(int square) {
        // Picasso shows the gray placeholder until the image at imageUrl is loaded into the
        // square's ImageView.
        Picasso.get()
                    .load(squares[square].imageUrl)
                    .placeholder(R.drawable.profile_gray)
                    .into(squares[square].image);
            squares[square].label.setText(squares[square].title);
    }

    private void bindSquareClick(final int square) {
        // The type string picks the target. "artista" opens songs by artist name, "estilo" opens
        // songs by itemId, and any other value is read as a song id. A square that no reply
        // filled has no type and gets no click.
        if (squares[square].type == null) return;
        if (squares[square].type.equals("artista")) {
            final String title = squares[square].title;
            squares[square].view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    Fragment fragment = new SongListFragment();
                    // If encoding throws, the artist parameter stays empty and the click still
                    // opens the list.
                    String encTitle = "";
                    try {
                        // URL encoding turns characters such as spaces into query-safe form, so
                        // "Ana Lu" becomes "Ana+Lu".
                        encTitle = URLEncoder.encode(title, "utf-8");
                    } catch (Exception ignored) {
                    }
                    bundle.putString("url", "https://songs.example/xml/musicas/?w=ARTISTA&d=" + encTitle);
                    bundle.putString("title", title);
                    fragment.setArguments(bundle);
                    Navigator.fragmentManager.beginTransaction().replace(R.id.container, fragment).addToBackStack("ARTISTAS").commit();
                }
            });
        } else {
            if (squares[square].type.equals("estilo")) {
                final String title = squares[square].title;
                // itemId comes from the reply's IdEstilo field and is sent as the d parameter.
                final int styleId = squares[square].itemId;
                squares[square].view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        Fragment fragment = new SongListFragment();
                        bundle.putString("url", "https://songs.example/xml/musicas/?w=ESTILO&d=" + styleId);
                        bundle.putString("title", title);
                        fragment.setArguments(bundle);
                        Navigator.fragmentManager.beginTransaction().replace(R.id.container, fragment).addToBackStack("ESTILO").commit();
                    }
                });
            } else {
                // any other type holds the song id
                int songId = 0;
                // A type that is not an integer leaves songId at 0, and the click still opens
                // SongFragment with id 0.
                try {
                    songId = Integer.parseInt(squares[square].type);
                } catch (Exception ignored) {
                }
                final int id = songId;
                squares[square].view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("IdMusica", id);
                        // The title is passed empty.
                        bundle.putString("TituloMusica", "");
                        Fragment fragment = new SongFragment();
                        fragment.setArguments(bundle);
                        Navigator.fragmentManager.beginTransaction().replace(R.id.container, fragment).addToBackStack("CIFRA").commit();
                    }
                });
            }
        }
    }

    /**
     * The view, image and label fields are replaced each time the views are built; title,
     * imageUrl, type and itemId come from the reply and persist with the array.
     */
    private class HomeSquare {
        View view;
        ImageView image;
        TextView label;
        String title;
        String imageUrl;
        String type;
        int itemId;
    }
}
