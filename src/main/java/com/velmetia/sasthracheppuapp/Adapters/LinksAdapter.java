/*
 * Binds an array of Links to a RecyclerView, one row per element. Each row uses the platform's
 * one-line list layout. A tap sends an ACTION_VIEW intent for the link's url, and Android picks
 * the app that opens it.
 */
package com.velmetia.sasthracheppuapp.Adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetia.sasthracheppuapp.Models.Links;

/**
 * One row a link, showing its title. A tap opens its url in the app that handles it.
 */
public class LinksAdapter extends RecyclerView.Adapter<LinksAdapter.ViewHolder> {
    /**
     * Held as given, not copied; the item count is its length, so changes to its contents show
     * only after a notify call.
     */
    Links[] links;

    public LinksAdapter(Links[] links) {
        this.links = links;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Links link = links[position];
        holder.title.setText(link.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started from the tapped view's context, so the adapter needs no context of its
                // own.
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.url)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return links.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // text1 is the id of the TextView inside simple_list_item_1.
            title = itemView.findViewById(android.R.id.text1);
        }
    }
}
