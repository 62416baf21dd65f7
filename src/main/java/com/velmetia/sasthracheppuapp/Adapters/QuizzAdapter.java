/*
 * Shows QuizModel entries and other objects together in one RecyclerView. getItemViewType marks
 * QuizModel entries 0 and everything else 1. onCreateViewHolder inflates a quiz row for 0 and
 * builds a banner AdView in code for 1, and onBindViewHolder fills only quiz rows. A tap on a quiz
 * row starts NewquizActivity with the quiz id under "subject".
 */
package com.velmetia.sasthracheppuapp.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.velmetia.sasthracheppuapp.Models.QuizModel;
import com.velmetia.sasthracheppuapp.NewquizActivity;
import com.velmetia.sasthracheppuapp.R;

import java.util.ArrayList;

/**
 * A QuizModel entry is a quiz row: its name and image, and a tap opens NewquizActivity with its id
 * as "subject". Any other entry is a banner ad row.
 */
public class QuizzAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<Object> array;
    Context context;

    public QuizzAdapter(ArrayList<Object> array, Context context) {
        this.array = array;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a list of [quiz, any other object, quiz] gives types 0, 1, 0.
        return array.get(position) instanceof QuizModel ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            AdView adView = new AdView(context, null);
            // The ad is requested once, when the holder is created, not on each bind, so a
            // recycled ad row keeps its loaded ad.
            adView.loadAd(new AdRequest.Builder().build());
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // AdView.
            return new RecyclerView.ViewHolder(adView) {};
        }
        return new QuizViewHolder(LayoutInflater.from(context).inflate(R.layout.quiz_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Ad rows have nothing to bind.
        if (!(holder instanceof QuizViewHolder)) {
            return;
        }
        // The cast holds because only view type 0 gets a QuizViewHolder, and only QuizModel
        // entries get type 0.
        final QuizModel quiz = (QuizModel) array.get(position);
        QuizViewHolder quizHolder = (QuizViewHolder) holder;
        quizHolder.name.setText(quiz.name);
        // Glide shows the placeholder drawable until quiz.image finishes loading.
        Glide.with(context).load(quiz.image).placeholder(R.drawable.placeholder).into(quizHolder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started from the adapter's context, not from the tapped view's context.
                Intent intent = new Intent(context, NewquizActivity.class);
                intent.putExtra("subject", quiz.id);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return array.size();
    }

    public static class QuizViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView image;

        public QuizViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.quizName);
            image = itemView.findViewById(R.id.quizImage);
        }
    }
}
