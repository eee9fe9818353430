/*
 * Shows a list of artists fetched by ListLoadTask, with a row of letter buttons that reload the
 * list for one letter and a search field that filters the rows already loaded through the
 * adapter's filter. Every load goes through loadArtists, which stops scrolling, empties the
 * adapter, cancels any running task and starts a new one whose listener shows a loading indicator
 * and then adds the results. The adapter is created once in onCreate and the view once in
 * onCreateView, so both outlive view recreation. onDestroyView cancels the running task.
 * suppressFilter is shared between the letter click handler and the text watcher.
 */
package app.chord;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trilema.ciframelodica.R;

import app.adapter.ArtistAdapter;
import app.data.AppUtils;
import app.data.SongDetails;
import app.task.ListLoadListener;
import app.task.ListLoadTask;

import java.util.ArrayList;
import java.util.List;

public class ArtistListFragment extends Fragment {

    private TextView searchField;
    View rootView;
    private RecyclerView recyclerView;
    private ArtistAdapter artistAdapter;
    private ListLoadTask loadTask;
    private LinearLayout scrollLayout;
    // set when a letter button clears the search field, so that clearing does not filter
    private boolean suppressFilter = false;

    /**
     * Scrolling is halted before clearItems so the list is not moving over rows that are being
     * removed; the adapter is emptied before the new task exists, so it only ever holds one load's
     * results.
     */
    private void loadArtists(String url) {

        if (recyclerView != null) {
            recyclerView.stopNestedScroll();
            recyclerView.stopScroll();
        }
        artistAdapter.clearItems();

        // The previous task is asked to cancel before the field is replaced, so no more than one
        // task is referenced at a time.
        if (loadTask != null) {
            loadTask.cancel(true);
            // waits until the previous task reports its cancellation
            while (!loadTask.isCancelled()) ;
        }

        loadTask = new ListLoadTask(new ListLoadListener() {
            @Override
            public void onLoadStarted() {
                // The indicator stays visible from here until onLoadFinished hides it;
                // onCreateView reads that visibility to tell whether a load was cut off.
                if (rootView != null) rootView.findViewById(R.id.linearRACarregando).setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadFinished(List<SongDetails> songList) {
                // Results are appended, which gives the full list only because clearItems ran at
                // the start of loadArtists.
                artistAdapter.addItems(songList);
                if (rootView != null) rootView.findViewById(R.id.linearRACarregando).setVisibility(View.GONE);
            }
        });

        loadTask.execute(url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and kept in rootView. Later calls return the same view, buttons
        // and list without loading again, unless the load was cut off.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.recycler_artista, container, false);
            scrollLayout = rootView.findViewById(R.id.layoutArtistaHorizontalScroll);
            recyclerView = rootView.findViewById(R.id.recyclerArtista);

            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

            View.OnClickListener onLetterClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setText fires the watcher's onTextChanged during the call, so the flag set
                    // here makes that one change skip filtering, and the watcher resets it.
                    suppressFilter = true;
                    searchField.setText("");

                    // Each child is cast to Button, so scrollLayout must contain only the letter
                    // buttons added below; all are reset to the unselected colours before the
                    // clicked one is highlighted.
                    for (int a = 0; a < scrollLayout.getChildCount(); a++) {
                        Button b = (Button) scrollLayout.getChildAt(a);
                        b.setBackgroundColor(getResources().getColor(R.color.Cifra));
                        b.setTextColor(getResources().getColor(R.color.White));
                    }
                    v.setBackgroundColor(getResources().getColor(R.color.PeachPuff));
                    ((Button) v).setTextColor(getResources().getColor(R.color.Black));

                    // The tag holds the same keyNames string that the button shows, and it is sent
                    // as the l parameter.
                    loadArtists("https://songs.example/xml/artistas/?l=" + v.getTag().toString());
                }
            };

            // artistAdapter is created in onCreate, which must have run before this line.
            recyclerView.setAdapter(artistAdapter);
            searchField = rootView.findViewById(R.id.txtArtistaPesquisar);
            searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // The flag covers one change only; the next typed change filters as usual.
                    if (!suppressFilter)
                        artistAdapter.getFilter().filter(charSequence);
                    else
                        suppressFilter = false;
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            // One button is made per entry of AppUtils.keyNames, with that entry as both text and
            // tag; the button at index 1 starts highlighted.
            for (int a = 0; a < AppUtils.keyNames.length; a++) {

                Button b = new Button(getActivity().getApplicationContext());
                b.setText(AppUtils.keyNames[a]);
                b.setWidth(40);
                b.setHeight(40);
                b.setTag(AppUtils.keyNames[a]);
                if (a == 1) {
                    b.setBackgroundColor(getResources().getColor(R.color.PeachPuff));
                    b.setTextColor(getResources().getColor(R.color.Black));
                } else {
                    b.setBackgroundColor(getResources().getColor(R.color.Cifra));
                    b.setTextColor(getResources().getColor(R.color.White));
                }
                b.setOnClickListener(onLetterClick);
                scrollLayout.addView(b);
            }

            // The first load uses the URL without an l parameter.
            loadArtists("https://songs.example/xml/artistas/");
        }
        // A load that onDestroyView cut off left its indicator showing: it starts again.
        else if (rootView.findViewById(R.id.linearRACarregando).getVisibility() == View.VISIBLE)
            loadArtists("https://songs.example/xml/artistas/");
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only the task is stopped; rootView is kept, and if cancellation came before onLoadFinished
     * the indicator is still visible when the view is next requested.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loadTask != null) {
            loadTask.cancel(true);
            while (!loadTask.isCancelled()) ;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter starts empty and lives as long as the fragment instance; onCreateView hands
        // it to the RecyclerView, so this must run first.
        artistAdapter = new ArtistAdapter(new ArrayList<SongDetails>());
    }

}
