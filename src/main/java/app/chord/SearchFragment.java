/*
 * Searches songs: the typed text is URL-encoded into a search URL and the results are loaded
 * through ListLoadTask into the songs list. That list is the same instance the SongAdapter wraps,
 * so it is changed in place and the adapter is told through range notifications. At most one task
 * runs at a time: a new search cancels the previous one, and so does destroying the view. The
 * adapter is created in onCreate, which runs before onCreateView attaches it to the RecyclerView.
 */
package app.chord;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SongAdapter;
import app.data.AppUtils;
import app.data.SongDetails;
import app.task.ListLoadListener;
import app.task.ListLoadTask;

import com.trilema.ciframelodica.R;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Searches songs by the typed keywords and lists the results.
 */
public class SearchFragment extends Fragment
{
    /**
     * Shared with the adapter created in onCreate; it is only cleared and refilled, never
     * replaced.
     */
    private final List<SongDetails> songs;
    private SongAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Holds the last search URL, so a load interrupted when the view was destroyed can start
     * again.
     */
    private String url;
    private EditText searchField;
    private ImageView searchButton;
    private ListLoadTask loadTask;
    View rootView;

    public SearchFragment()
    {
        songs = new ArrayList<SongDetails>();
    }

    /**
     * Stops any scrolling, then empties the list and reports the old row count as removed; 20 old
     * rows give notifyItemRangeRemoved(0, 20). The previous task is then cancelled and a new one
     * started.
     */
    private void loadResults(String url)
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
                    rootView.findViewById(R.id.linearRPCarregando).setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadFinished(List<SongDetails> data)
            {
                // The list was emptied before this task started, so the inserted range starts at 0
                // and covers every result; 15 results give (0, 15).
                songs.addAll(data);
                adapter.notifyItemRangeInserted(0, songs.size());
                if (rootView != null)
                    rootView.findViewById(R.id.linearRPCarregando).setVisibility(View.GONE);
            }
        });
        loadTask.execute(url);
    }

    private void performSearch()
    {
        InputMethodManager imm = (InputMethodManager) searchField.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
        // Empty text only shows a toast and sends no request; the keyboard is hidden either way.
        // Text made of spaces is not empty and is searched.
        if (searchField.getText().toString().equals(""))
        {
            Toast.makeText(getActivity(), "Digite algo para pesqsuiar...", Toast.LENGTH_SHORT).show();
        }
        else
        {
            String keywords = "";
            try
            {
                // "bossa nova" becomes "bossa+nova". If encoding fails, keywords stays empty and
                // the URL ends in "q=".
                keywords = URLEncoder.encode(searchField.getText().toString(), "utf-8");
            }
            catch (Exception e)
            {
            }
            url = "https://songbook.example/xml/pesquisar/?q=" + keywords;
            try
            {
                loadResults(url);
            }
            catch (Exception e)
            {
                Log.e(AppUtils.getLogTag(), "026:" + e.getMessage());
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.recycler_pesquisar, container, false);
            recyclerView = rootView.findViewById(R.id.recyclerPesquisar);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity())); //definir o layout em linha
            recyclerView.setAdapter(adapter);
            searchField = rootView.findViewById(R.id.txtPesquisar);
            searchButton = rootView.findViewById(R.id.imgPesquisar);
            rootView.findViewById(R.id.linearRPCarregando).setVisibility(View.GONE);
            searchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    performSearch();
                }
            });
            searchField.requestFocus();
            searchField.setOnEditorActionListener(new TextView.OnEditorActionListener()
            {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent)
                {
                    // Searches on the Done action or on any key-down event; other actions return
                    // false so the default handling applies.
                    if (actionId == EditorInfo.IME_ACTION_DONE || (keyEvent!=null && keyEvent.getAction() == KeyEvent.ACTION_DOWN))
                    {
                        performSearch();
                        return true;
                    }
                    return false;
                }

            });

        }
        // A load that onDestroyView cut off left its indicator showing: it starts again.
        else if (rootView.findViewById(R.id.linearRPCarregando).getVisibility() == View.VISIBLE)
            loadResults(url);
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
        // Only the running load is cancelled; the view and the list are kept for the next
        // onCreateView.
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
        adapter = new SongAdapter(songs);
    }
}
