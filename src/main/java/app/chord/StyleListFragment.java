/*
 * Lists music styles loaded by ListLoadTask, with two sort buttons that switch the request URL and
 * reload. The styles list is shared by reference with StyleAdapter, so loadStyles edits it
 * directly and then sends the matching change notifications. The view is built once and kept
 * across recreation, onDestroyView cancels any running load, and onCreateView starts the load
 * again when the indicator shows that a load was cut off.
 */
package app.chord;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trilema.ciframelodica.R;

import app.adapter.StyleAdapter;
import app.data.AppUtils;
import app.data.SongDetails;
import app.task.ListLoadListener;
import app.task.ListLoadTask;

import java.util.ArrayList;
import java.util.List;

public class StyleListFragment extends Fragment {

    /**
     * Built when the fragment object is created, from AppUtils.lastScreen at that moment; the sort
     * buttons overwrite it, and a restarted load uses the latest value.
     */
    private String url = "https://songs.example/xml/estilos/?l=" + AppUtils.lastScreen;
    View rootView;
    private RecyclerView recyclerView;
    /**
     * This same list is handed to StyleAdapter in onCreate. It is edited here directly and the adapter
     * is told afterwards.
     */
    private List<SongDetails> styles = new ArrayList<>();
    private StyleAdapter styleAdapter;
    private ListLoadTask loadTask;
    private LinearLayout sortCountButton;
    private LinearLayout sortAlphaButton;

    private void loadStyles(String url) {

        if (recyclerView != null) {
            recyclerView.stopNestedScroll();
            recyclerView.stopScroll();
        }
        // The size is taken before clearing, so the removal notice covers exactly the rows shown;
        // with 30 rows it is notifyItemRangeRemoved(0, 30).
        int count = styles.size();
        styles.clear();
        styleAdapter.notifyItemRangeRemoved(0, count);

        if (loadTask != null) {
            loadTask.cancel(true);
            // waits until the previous task reports its cancellation
            while (!loadTask.isCancelled()) ;
        }

        loadTask = new ListLoadTask(new ListLoadListener() {
            @Override
            public void onLoadStarted() {
                // The indicator stays visible until onLoadFinished, which is what onCreateView
                // checks to restart a cut-off load.
                if (rootView != null) rootView.findViewById(R.id.linearRECarregando).setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadFinished(List<SongDetails> songList) {
                styles.addAll(songList);
                // The list was emptied at the start of loadStyles, so every row is new and the
                // insert range runs from 0 to the new size.
                styleAdapter.notifyItemRangeInserted(0, styles.size());
                if (rootView != null) rootView.findViewById(R.id.linearRECarregando).setVisibility(View.GONE);
            }
        });

        loadTask.execute(url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.recycler_estilo, container, false);

            sortCountButton = rootView.findViewById(R.id.btnEstilosSortQtd);
            sortAlphaButton = rootView.findViewById(R.id.btnEstilosSortAlfabeto);
            // Each sort button highlights itself, resets the other and stores its URL in the field
            // before loading, so a restart after view recreation keeps the chosen order.
            sortAlphaButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sortAlphaButton.setBackgroundColor(getResources().getColor(R.color.PeachPuff));
                    sortCountButton.setBackgroundColor(getResources().getColor(R.color.Cifra));
                    StyleListFragment.this.url = "https://songs.example/xml/estilos/?n=true";
                    loadStyles(StyleListFragment.this.url);
                }
            });
            sortCountButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sortCountButton.setBackgroundColor(getResources().getColor(R.color.PeachPuff));
                    sortAlphaButton.setBackgroundColor(getResources().getColor(R.color.Cifra));
                    StyleListFragment.this.url = "https://songs.example/xml/estilos/";
                    loadStyles(StyleListFragment.this.url);
                }
            });

            recyclerView = rootView.findViewById(R.id.recyclerEstilo);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(styleAdapter);
            // The first load uses the URL built at construction.
            loadStyles(url);
        }
        // A load that onDestroyView cut off left its indicator showing: it starts again.
        else if (rootView.findViewById(R.id.linearRECarregando).getVisibility() == View.VISIBLE)
            loadStyles(url);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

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
        // The adapter receives the same list object that loadStyles edits, so it must be created
        // before any load runs.
        styleAdapter = new StyleAdapter(styles);
    }

}
