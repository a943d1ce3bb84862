/*
 * Binds a list of FirestoreScore entries to item_leader rows. Each row shows a rank taken from its
 * position, a name, a score and a photo. Glide loads photos from their address and crops them to a
 * circle. Entries with no photo show the app icon instead.
 */
package today.khmerpress.letquiz.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.List;

import today.khmerpress.letquiz.R;
import today.khmerpress.letquiz.databinding.ItemLeaderBinding;
import today.khmerpress.letquiz.models.FirestoreScore;

/**
 * The online leaders in the order given: rank, photo, name and total score.
 */
public class LeaderAdapter extends RecyclerView.Adapter<LeaderAdapter.LeaderViewHolder> {

    private Context context;
    /**
     * Kept as the list passed in, not copied. Changes to that list show up only after the adapter
     * is notified.
     */
    private List<FirestoreScore> leaders;

    public LeaderAdapter(Context context, List<FirestoreScore> leaders) {
        this.context = context;
        this.leaders = leaders;
    }

    @Override
    public LeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leader, parent, false);
        return new LeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LeaderViewHolder holder, int position) {
        FirestoreScore leader = leaders.get(position);
        // Rank is the position plus one, so the first row reads "1". This assumes the list is
        // already ordered.
        holder.binding.tvLeaderSL.setText(String.valueOf(position + 1));
        holder.binding.tvLeaderName.setText(leader.getName());
        // Uses Number.toString, so a stored Long 120 shows "120" and a Double shows "120.0". A
        // null score shows "null".
        holder.binding.tvLeaderScore.setText(String.valueOf(leader.getScore()));
        // A null or empty photo address skips Glide and sets the icon directly.
        if (leader.getPhoto() == null || leader.getPhoto().isEmpty()) {
            holder.binding.ivLeaderImage.setImageResource(R.drawable.icon_app);
        } else {
            // error() shows the app icon when the download or decode fails.
            Glide.with(context).load(leader.getPhoto()).error(R.drawable.icon_app)
                    .transform(new CircleCrop()).into(holder.binding.ivLeaderImage);
        }
    }

    public class LeaderViewHolder extends RecyclerView.ViewHolder {

        /**
         * Bound once per holder and then reused each time the row is recycled.
         */
        public ItemLeaderBinding binding;

        public LeaderViewHolder(View itemView) {
            super(itemView);
            binding = ItemLeaderBinding.bind(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return leaders.size();
    }
}
