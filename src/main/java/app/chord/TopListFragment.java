/*
 * Shows a ranked song list in a RecyclerView, with three buttons that pick the period (today,
 * week, always) by adding a "p" query parameter to a base URL taken from the fragment arguments.
 * Each load stops scrolling, empties the shared list that the adapter displays, and cancels any
 * earlier ListLoadTask before starting a new one. The task's listener shows a loading indicator
 * when it starts, then appends the results and hides the indicator. onCreate must run before
 * onCreateView, because the adapter it builds is attached there; the inflated view is kept across
 * view recreations.
 */
package app.chord;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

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

public class TopListFragment extends Fragment {
    View rootView;
    private RecyclerView recyclerView;
    private SongAdapter adapter;
    /**
     * One list instance is shared with the adapter and is cleared and refilled in place, so the
     * adapter always sees the current rows.
     */
    private List<SongDetails> items;
    /**
     * Base URL from the "url" argument; it stays null when that argument is absent.
     */
    private String url;
    private ListLoadTask loadTask;
    private Button dayButton, weekButton, alwaysButton;

    public TopListFragment() {
        items = new ArrayList<SongDetails>();
    }

    private void loadItems(final String url) {
        if (recyclerView != null) {
            recyclerView.stopNestedScroll();
            recyclerView.stopScroll();
        }

        // The size is read before clearing so that the removal notice covers every old row. For
        // example, 20 rows are reported as removed from position 0 with a count of 20.
        int size = items.size();
        items.clear();
        adapter.notifyItemRangeRemoved(0, size);
        if (loadTask != null) {
            loadTask.cancel(true);
            while (!loadTask.isCancelled()) {

            }
        }

        // The indicator is looked up through rootView on every call, and both callbacks skip that
        // step when rootView is null.
        loadTask = new ListLoadTask(new ListLoadListener() {

            @Override
            public void onLoadStarted() {
                if(null != rootView) {
                    View ll = rootView.findViewById(R.id.linearTopRMCarregando);
                    ll.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLoadFinished(List<SongDetails> list) {

                items.addAll(list);
                // Inserting from position 0 for the whole size is valid because loadItems emptied
                // the list before this load started.
                adapter.notifyItemRangeInserted(0, items.size());
                if(null != rootView) {
                    View ll = rootView.findViewById(R.id.linearTopRMCarregando);
                    ll.setVisibility(View.GONE);
                }
            }

        });

        loadTask.execute(url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and kept. Later calls return it with no reset of button
        // colours, and reload only a list whose load was cut off.
        if (rootView == null) {
            // First creation inflates the layout, attaches the adapter built in onCreate, wires
            // the three period buttons, and starts a load of the base URL with no period
            // parameter.
            rootView = inflater.inflate(R.layout.recycler_top, container, false);

            dayButton = rootView.findViewById(R.id.btnTopDay);
            weekButton = rootView.findViewById(R.id.btnTopWeek);
            alwaysButton = rootView.findViewById(R.id.btnTopAlways);
            recyclerView = rootView.findViewById(R.id.recyclerTop);
            recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
            recyclerView.setAdapter(adapter);

            // Each button highlights itself in PeachPuff with black text, resets the other two to
            // the Cifra colour with white text, and then reloads the list for its period.
            dayButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dayButton.setBackgroundColor(getResources().getColor(R.color.PeachPuff));
                    dayButton.setTextColor(getResources().getColor(R.color.Black));
                    //refresh previous button
                    weekButton.setBackgroundColor(getResources().getColor(R.color.Cifra));
                    weekButton.setTextColor(getResources().getColor(R.color.White));
                    //refresh previous button
                    alwaysButton.setBackgroundColor(getResources().getColor(R.color.Cifra));
                    alwaysButton.setTextColor(getResources().getColor(R.color.White));
                    loadItems(url+"?p=TODAY");
                }
            });

            weekButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    weekButton.setBackgroundColor(getResources().getColor(R.color.PeachPuff));
                    weekButton.setTextColor(getResources().getColor(R.color.Black));
                    //refresh previous button
                    dayButton.setBackgroundColor(getResources().getColor(R.color.Cifra));
                    dayButton.setTextColor(getResources().getColor(R.color.White));
                    //refresh previous button
                    alwaysButton.setBackgroundColor(getResources().getColor(R.color.Cifra));
                    alwaysButton.setTextColor(getResources().getColor(R.color.White));
                    String urlItem;

                    // With base "…/top", this gives "…/top?p=WEEK". With a base that already has a
                    // query, such as "…/top?g=1", it gives "…/top?g=1&p=WEEK".
                    if(url.contains("?"))
                        urlItem = url + "&p=WEEK";
                    else
                        urlItem = url + "?p=WEEK";

                    loadItems(urlItem);
                }
            });

            alwaysButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alwaysButton.setBackgroundColor(getResources().getColor(R.color.PeachPuff));
                    alwaysButton.setTextColor(getResources().getColor(R.color.Black));
                    //refresh previous button
                    dayButton.setBackgroundColor(getResources().getColor(R.color.Cifra));
                    dayButton.setTextColor(getResources().getColor(R.color.White));
                    //refresh previous button
                    weekButton.setBackgroundColor(getResources().getColor(R.color.Cifra));
                    weekButton.setTextColor(getResources().getColor(R.color.White));

                    loadItems(url+"?p=ALWAYS");
                }
            });

            loadItems(url);
        }
        // A load that onDestroyView cut off left its indicator showing: it starts again.
        else if (rootView.findViewById(R.id.linearTopRMCarregando).getVisibility() == View.VISIBLE)
            loadItems(url);
        return rootView;

    }

    @Override
    public void onStart(){
        super.onStart();
    }

    /**
     * Cancels any running load when the view is torn down. The rootView field is kept, so the next
     * onCreateView reuses it and restarts a load whose indicator was left visible.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loadTask != null) {
            loadTask.cancel(true);
            while (!loadTask.isCancelled()) {

            }
        }
    }

    /**
     * The fragment must be created with an arguments bundle, since getArguments() is dereferenced
     * without a check. The adapter is built here, over the shared list, before any view exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        if(getArguments().getString("url") != null) {
            url = getArguments().getString("url");
        }

        adapter = new SongAdapter(items);

    }
}
