/*
 * Lists songs from the URL passed in the "url" argument, with three sort buttons. Each sort button
 * highlights itself and reloads with an s parameter. A load empties the shared list, cancels any
 * running ListLoadTask and starts a new one, whose results are appended and reported to the
 * SongAdapter. The list is loaded once unsorted when the view is first built. Destroying the view
 * cancels the load, and a load cut off that way starts again when the view is next created.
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

import app.adapter.SongAdapter;
import app.data.SongDetails;
import app.task.ListLoadListener;
import app.task.ListLoadTask;

import com.trilema.ciframelodica.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the songs loaded from the URL passed in the "url" argument, sortable by publication, views or title.
 */
public class SongListFragment extends Fragment
{
    /**
     * Shared with the adapter created in onCreate; it is only cleared and refilled, never
     * replaced.
     */
    private final List<SongDetails> songs;
    private SongAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * The base URL from the arguments. Each sort builds on this value, not on the last loaded URL,
     * so sort parameters never pile up.
     */
    private String url;
    private String sortKey;
    private String filterKey;
    private ListLoadTask loadTask;
    private LinearLayout publicationButton;
    private LinearLayout viewsButton;
    private LinearLayout titleButton;
    View rootView;

    public SongListFragment()
    {
        songs = new ArrayList<SongDetails>();
        sortKey = "";
        filterKey= "";
    }

    /**
     * Stops scrolling, empties the list and reports the old rows as removed, cancels the previous
     * task and starts a new one for the given URL.
     */
    private void loadSongs(String url)
    {
        if (recyclerView!=null) {
            recyclerView.stopNestedScroll();
            recyclerView.stopScroll();
        }
        int count = songs.size();
        songs.clear();
        adapter.notifyItemRangeRemoved(0, count);
        if (loadTask != null)
        {
            loadTask.cancel(true);
            // wait until the previous task reports its cancellation
            while (!loadTask.isCancelled())
            {
            }
        }
        loadTask = new ListLoadTask(new ListLoadListener()
        {
            @Override
            public void onLoadStarted()
            {
                if (rootView != null)
                    rootView.findViewById(R.id.linearRMCarregando).setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadFinished(List<SongDetails> data)
            {
                songs.addAll(data);
                // The list is empty when the task starts, so the range begins at 0; 30 songs give
                // (0, 30).
                adapter.notifyItemRangeInserted(0, songs.size());
                if (rootView != null)
                    rootView.findViewById(R.id.linearRMCarregando).setVisibility(View.GONE);
            }
        });
        loadTask.execute(url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.recycler_musicas, container, false);
            publicationButton = rootView.findViewById(R.id.btnPublicacao);
            viewsButton = rootView.findViewById(R.id.btnAcessos);
            titleButton = rootView.findViewById(R.id.btnTitulo);
            recyclerView = rootView.findViewById(R.id.recycler);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext())); //definir o layout em linha
            recyclerView.setAdapter(adapter);

            publicationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // The pressed button gets PeachPuff and the other two get Cifra, so exactly
                    // one sort appears selected.
                    publicationButton.setBackgroundColor(getResources().getColor(R.color.PeachPuff));
                    viewsButton.setBackgroundColor(getResources().getColor(R.color.Cifra));
                    titleButton.setBackgroundColor(getResources().getColor(R.color.Cifra));
                    // "…/lista?id=3" gets "&s=PUB", giving "…/lista?id=3&s=PUB"; a URL without "?"
                    // gets "?s=PUB".
                    String prefix = url.contains("?")?"&":"?";
                    loadSongs(url + prefix + "s=PUB");
                }
            });

            viewsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    publicationButton.setBackgroundColor(getResources().getColor(R.color.Cifra));
                    viewsButton.setBackgroundColor(getResources().getColor(R.color.PeachPuff));
                    titleButton.setBackgroundColor(getResources().getColor(R.color.Cifra));
                    String prefix = url.contains("?")?"&":"?";
                    loadSongs(url + prefix + "s=VIEW");
                }
            });

            titleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    publicationButton.setBackgroundColor(getResources().getColor(R.color.Cifra));
                    viewsButton.setBackgroundColor(getResources().getColor(R.color.Cifra));
                    titleButton.setBackgroundColor(getResources().getColor(R.color.PeachPuff));
                    String prefix = url.contains("?")?"&":"?";
                    loadSongs(url + prefix + "s=TITLE");
                }
            });

            // The first load uses the plain URL, and no sort button is highlighted yet.
            loadSongs(url);
        }
        // A load that onDestroyView cut off left its indicator showing: it starts again.
        else if (rootView.findViewById(R.id.linearRMCarregando).getVisibility() == View.VISIBLE)
            loadSongs(url);

        return rootView;
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        if (loadTask != null)
        {
            loadTask.cancel(true);
            while (!loadTask.isCancelled())
            {
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Needs an arguments bundle set before the fragment is created; if the "url" key is
        // missing, url stays null.
        if (getArguments().getString("url") != null)
            url = getArguments().getString("url");
        // Created here, before onCreateView attaches it, and bound to the songs list.
        adapter = new SongAdapter(songs);
    }
}
