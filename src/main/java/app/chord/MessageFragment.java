/*
 * Shows one song's messages. The title and artist come from the arguments "Titulo" and
 * "Interprete", and a ListLoadTask fetches the list for the song id in "idMusica". The loading row
 * stays visible while the task runs. Each loaded item then becomes a row showing its title and
 * summary.
 */
package app.chord;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.trilema.ciframelodica.R;

import java.util.List;

import app.data.SongDetails;
import app.task.ListLoadListener;
import app.task.ListLoadTask;

/**
 * The messages left on one song, under its title and artist.
 */
public class MessageFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_recados, container, false);
        ((TextView) rootView.findViewById(R.id.txtRecadosTitulo)).setText(getArguments().getString("Titulo"));
        ((TextView) rootView.findViewById(R.id.txtRecadosInterprete)).setText(getArguments().getString("Interprete"));
        // Rows are appended to this layout directly, without an adapter.
        final LinearLayout messages = rootView.findViewById(R.id.layoutRecados);
        final LayoutInflater rowInflater = inflater;
        new ListLoadTask(new ListLoadListener() {
            @Override
            public void onLoadStarted() {
                rootView.findViewById(R.id.linearRecCarregando).setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadFinished(List<SongDetails> list) {
                rootView.findViewById(R.id.linearRecCarregando).setVisibility(View.GONE);
                // An empty list, as a failed load gives, leaves only the header with no rows.
                for (SongDetails message : list) {
                    // Not attached on inflate; addView below attaches it, and the parent is still
                    // passed so the row gets matching layout parameters.
                    View row = rowInflater.inflate(R.layout.row_item, messages, false);
                    ((TextView) row.findViewById(R.id.txtRowTitulo)).setText(message.getTitle());
                    ((TextView) row.findViewById(R.id.txtRowDetalhe)).setText(message.getSummary());
                    messages.addView(row);
                }
            }
        }).execute("https://chords.example/xml/recados/?id=" + getArguments().getInt("idMusica"));
        return rootView;
    }
}
