/*
 * Base adapter for the list screens. Subclasses give the detail text and the tap action, while
 * this class inflates one row layout per holder and binds title and detail from items. A subclass
 * that replaces items must then call notifyDataSetChanged so the list redraws.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.trilema.ciframelodica.R;

import java.util.List;

import app.data.SongDetails;

/**
 * Shows each item of a list as a title and a detail line; a tap opens what the item leads to.
 */
abstract class RowAdapter extends RecyclerView.Adapter<RowAdapter.RowHolder> {

    /**
     * Read on every bind and every count, so it must never be null.
     */
    List<SongDetails> items;

    RowAdapter(List<SongDetails> items) {
        this.items = items;
    }

    abstract String detail(SongDetails item);

    abstract void open(SongDetails item);

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        // Final so the listener below opens the item bound here, not whatever the recycled holder
        // shows later.
        final SongDetails item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.detail.setText(detail(item));
        // Set again on every bind because holders are reused across positions.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks the two text views up once per holder instead of on each bind.
     */
    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView detail;

        RowHolder(View view) {
            super(view);
            title = view.findViewById(R.id.txtRowTitulo);
            detail = view.findViewById(R.id.txtRowDetalhe);
        }
    }
}
