/*
 * Shows each saved best score with its category image, category name and formatted score, and
 * offers two ways to share it. The plain share button sends text through the system chooser. The
 * other button posts a link through a Facebook ShareDialog that is created once in the constructor
 * from the hosting activity. Both handlers build the same message: the app name, the category
 * name, then the best_score format string filled with the score.
 */
package today.khmerpress.letquiz.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.util.List;

import today.khmerpress.letquiz.R;
import today.khmerpress.letquiz.databinding.ItemScoreBinding;
import today.khmerpress.letquiz.models.Score;

public class ScoreAdapter extends RecyclerView.Adapter<ScoreAdapter.ScoreViewHolder> {

    private Context context;
    private List<Score> score;
    /**
     * The ShareDialog needs an Activity, so the constructor takes one in addition to the Context
     * used for resources and Glide.
     */
    private ShareDialog shareDialog;

    public ScoreAdapter(Context context, List<Score> score, Activity activity) {
        this.context = context;
        this.score = score;
        shareDialog = new ShareDialog(activity);
    }

    @Override
    public ScoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_score, parent, false);
        return new ScoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ScoreViewHolder holder, final int position) {
        if (score.get(position).getThumbnail() == null) {
            // A null thumbnail shows the placeholder directly; otherwise Glide loads it
            // center-cropped, falling back to the placeholder on error.
            holder.binding.ivCategoryImage.setImageDrawable(context.getResources().getDrawable(R.drawable.placeholder));
        } else {
            Glide.with(context).load(score.get(position).getThumbnail()).error(R.drawable.placeholder).centerCrop().into(holder.binding.ivCategoryImage);
        }
        holder.binding.tvCategoryTitle.setText(score.get(position).getCategoryName());
        // best_score is a format string, and String.format fills its placeholder with this row's
        // score.
        holder.binding.tvCategoryScore.setText(String.format(holder.binding.layoutListScore.getContext().getString(R.string.best_score), score.get(position).getScore()));

        holder.binding.btnShareScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text takes the form "<app name>, <category>- <formatted best score>".
                String shareBody = v.getContext().getString(R.string.app_name) + ", "
                        + score.get(position).getCategoryName() + "- "
                        + String.format(v.getContext().getString(R.string.best_score), score.get(position).getScore());
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareSub = v.getContext().getString(R.string.app_name);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // The chooser lets the user pick the receiving app and is titled with the
                // share_score string.
                v.getContext().startActivity(Intent.createChooser(sharingIntent, v.getContext().getString(R.string.share_score)));
            }
        });

        holder.binding.btnShareScoreFB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shareBody = v.getContext().getString(R.string.app_name) + ", "
                        + score.get(position).getCategoryName() + "- "
                        + String.format(v.getContext().getString(R.string.best_score), score.get(position).getScore());
                // The content URL is the app's store listing, built from this package's name, so
                // the shared link points at this app.
                String url = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                // Create FB share dialog
                ShareLinkContent content = new ShareLinkContent.Builder()
                        .setQuote(shareBody)
                        .setContentUrl(Uri.parse(url))
                        .build();

                // If the dialog cannot show link content on this device, the click does nothing.
                if (ShareDialog.canShow(ShareLinkContent.class)) {
                    shareDialog.show(content);
                }
            }
        });
    }

    public class ScoreViewHolder extends RecyclerView.ViewHolder {

        public ItemScoreBinding binding;

        public ScoreViewHolder(final View itemView) {
            super(itemView);
            binding = ItemScoreBinding.bind(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return score.size();
    }
}
