/*
 * Feeds a RecyclerView from one mixed list in which RecyclerViewHeader entries become header rows
 * and every other entry is treated as a MuscleGroupData card. getItemViewType picks type 0 or 1
 * from the entry's class, onCreateViewHolder inflates the layout for that type, and
 * onBindViewHolder fills the holder from the same list position. Cards whose name equals one of
 * the three challenge names show a 28-day duration and a progress text from the progress array;
 * all other cards hide those four text views.
 */
package com.dalritor.menworkout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalritor.menworkout.models.MuscleGroupData;

import java.util.List;

public class MuscleGroupRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Context of Activity
     */
    private final Context context;
    /**
     * Progress texts of the challenges: 0th = abs, 1st = chest, 2nd = arm.
     */
    private final String[] progress;
    /**
     * List of {@link com.dalritor.menworkout.MuscleGroupRecyclerViewList}.
     */
    List<MuscleGroupRecyclerViewList> list;

    /**
     * Constructor.
     *
     * @param context       context of activity.
     * @param list          {@link #list} of {@link MuscleGroupRecyclerViewList}.
     * @param progress      {@link #progress}.
     */
    public MuscleGroupRecyclerAdapter(Context context, List<MuscleGroupRecyclerViewList> list ,String[] progress) {
        // The list is stored as given, not copied, so the item count and each bind read whatever
        // it holds at that moment.
        this.list = list;
        this.context = context;
        this.progress = progress;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 comes from getItemViewType for any entry that is not a header, and type 0 marks a
        // header, so the exception below cannot be reached through this adapter's own types.
        if (viewType == 1) {
            //inflate your layout and pass it to view holder
            return new VHItem(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.muscle_group_recycler_view_adapter_layout, parent, false));
        } else if (viewType == 0) {
            //inflate your layout and pass it to view holder
            return new VHHeader(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_home_recycler_view_header, parent, false));
        } else {
            throw new RuntimeException("there is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof VHHeader) {
            VHHeader VHheader = (VHHeader) holder;
            // The cast holds because a VHHeader is only created for positions whose entry is a
            // RecyclerViewHeader.
            RecyclerViewHeader currentItem = (RecyclerViewHeader) list.get(position);
            VHheader.txtTitle.setText(currentItem.getHeader());
        } else if (holder instanceof VHItem) {

            // Any entry that is not a header is cast to MuscleGroupData here, so the list may hold
            // only those two kinds of entries or binding throws ClassCastException.
            MuscleGroupData currentItem = (MuscleGroupData) list.get(position);
            VHItem VHitem = (VHItem) holder;
            VHitem.groupName.setText(currentItem.groupName);
            VHitem.groupImage.setImageResource(currentItem.groupImage);
            //handling challenges workout
            if (currentItem.groupName.matches(context.getString(R.string.muscle_group_abs_challenge))) {
                // matches treats the resource string as a regular expression that must cover the
                // whole name, which acts as an equality test for plain text names. Each challenge
                // branch first makes the four texts visible again, because a recycled holder may
                // have had them hidden by the plain-group branch.
                visibilityOfText(VHitem);
                //day
                VHitem.durationOfChallenge.setText("28 "+context.getString(R.string.activity_challenges_day));
                //progress
                VHitem.progressOfChallenge.setText(progress[0]);
            }  else if (currentItem.groupName.matches(context.getString(R.string.muscle_group_chest_challenge))) {
                // Chest reads progress[1]; the array needs at least three entries, or binding the
                // arm challenge at index 2 throws.
                visibilityOfText(VHitem);
                //day
                VHitem.durationOfChallenge.setText("28 "+context.getString(R.string.activity_challenges_day));
                //progress
                VHitem.progressOfChallenge.setText(progress[1]);
            } else if (currentItem.groupName.matches(context.getString(R.string.muscle_group_arm_challenge))) {
                visibilityOfText(VHitem);
                //day
                VHitem.durationOfChallenge.setText("28 "+context.getString(R.string.activity_challenges_day));
                //progress
                VHitem.progressOfChallenge.setText(progress[2]);
            }
            //not challenge workout
            else {
                // Hiding all four views undoes a challenge layout left on a recycled holder, and
                // GONE also removes their space from the card.
                VHitem.durationOfChallenge.setVisibility(View.GONE);
                VHitem.progressOfChallenge.setVisibility(View.GONE);
                VHitem.durationTextOfChallenge.setVisibility(View.GONE);
                VHitem.progressTextOfChallenge.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Method to set visibility of challenges data <i>(no of days & Progress left)</i>.
     * @param VHitem holder item on which texts are placed.
     */
    private void visibilityOfText(VHItem VHitem) {
        VHitem.durationOfChallenge.setVisibility(View.VISIBLE);
        VHitem.progressOfChallenge.setVisibility(View.VISIBLE);
        VHitem.durationTextOfChallenge.setVisibility(View.VISIBLE);
        VHitem.progressTextOfChallenge.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // The count includes headers, so adapter positions map one-to-one onto list indexes.
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: for a list [header, abs card, chest card], position 0 yields 0 and positions 1
        // and 2 yield 1.
        if (isPositionHeader(position))
            return 0;
        else
            return 1;
    }

    private boolean isPositionHeader(int position) {
        return list.get(position) instanceof RecyclerViewHeader;
    }

    /**
     * View Holder for Items.
     */
    static class VHItem extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once in the constructor so each bind reuses these references instead
         * of searching the layout again.
         */
        TextView groupName;
        TextView progressOfChallenge;
        TextView durationOfChallenge;
        TextView progressTextOfChallenge;
        TextView durationTextOfChallenge;
        ImageView ivLock;
        ImageView ivBg;
        ImageView groupImage;

        public VHItem(View itemView) {
            super(itemView);
            groupName = itemView.findViewById(R.id.muscle_group_name);
            groupImage = itemView.findViewById(R.id.muscle_group_image);
            durationOfChallenge = itemView.findViewById(R.id.durationOfChallenge);
            progressOfChallenge = itemView.findViewById(R.id.progressOfChallenge);
            progressTextOfChallenge = itemView.findViewById(R.id.progressText);
            durationTextOfChallenge = itemView.findViewById(R.id.durationText);
            ivLock = itemView.findViewById(R.id.ivLock);
            ivBg = itemView.findViewById(R.id.ivBg);
        }
    }

    /**
     * View Holder for Header.
     */
    static class VHHeader extends RecyclerView.ViewHolder {
        TextView txtTitle;

        public VHHeader(View itemView) {
            super(itemView);
            this.txtTitle = itemView.findViewById(R.id.txtHeader);
        }
    }


}
