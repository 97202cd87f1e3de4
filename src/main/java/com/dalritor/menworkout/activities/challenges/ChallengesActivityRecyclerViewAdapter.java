/*
 * Binds each challenge day to a row. The next day to do is selected and drawn in white, and days
 * up to the completed count get a done icon. Rest days always show a rest icon, whatever the
 * progress. The completed count is fixed at construction, so new progress needs a new adapter.
 */
package com.dalritor.menworkout.activities.challenges;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalritor.menworkout.R;

import java.util.List;

public class ChallengesActivityRecyclerViewAdapter extends RecyclerView.Adapter<ChallengesActivityRecyclerViewAdapter.MyViewHolder> {
    List<ChallengesActivityRecyclerViewDays> list;
    private final int dayOfCompletedChallenge;

    public ChallengesActivityRecyclerViewAdapter(List<ChallengesActivityRecyclerViewDays> list, int completedChallenge) {
        this.list = list;
        dayOfCompletedChallenge = completedChallenge;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        ImageView doneImage;

        MyViewHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.activity_challenges_recycler_view_days);
            doneImage = view.findViewById(R.id.activity_challenges_recycler_view_finished_icon);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_challenges_recycler_view_days, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ChallengesActivityRecyclerViewDays days = list.get(position);

        // Rows are recycled, so selection and colour are reset first; with 3 days done, only day 4
        // is then selected and white.
        holder.itemView.setSelected(false);
        holder.txtName.setTextColor(Color.BLACK);
        // highlight the next day to complete
        if ((dayOfCompletedChallenge+1) == days.getDay()) {
            holder.itemView.setSelected(true);
            holder.txtName.setTextColor(Color.WHITE);
        }
        holder.txtName.setText(days.getName());

        // With 3 days done, days 1 to 3 show the icon and day 5 onward has it hidden.
        if (dayOfCompletedChallenge >= days.getDay())
            holder.doneImage.setVisibility(View.VISIBLE);
        else
            holder.doneImage.setVisibility(View.INVISIBLE);

        // Rest days override the done check and always show the rest icon, so with 3 done, both
        // day 4 and day 8 show it.
        if (days.isRestDay()) {
            holder.doneImage.setImageResource(R.drawable.ic_rest_24dp);
            holder.doneImage.setVisibility(View.VISIBLE);
        } else {
            holder.doneImage.setImageResource(R.drawable.ic_done_black_24dp);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
