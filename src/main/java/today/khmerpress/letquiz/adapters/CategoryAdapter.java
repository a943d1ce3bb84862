/*
 * Binds top-level categories to cards, each showing an image, title, description and, for leaf
 * categories, a question count. Clicking a category that has children opens SubCategoryActivity
 * with the category's title and its id as a string. Clicking a leaf opens QuestionActivity with
 * the whole category serialized to JSON. The child count arrives as a string, and it is parsed
 * with Integer.valueOf both when deciding whether to show the count and in the click handler, so
 * the display and the navigation follow the same rule.
 */
package today.khmerpress.letquiz.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.List;

import today.khmerpress.letquiz.R;
import today.khmerpress.letquiz.activities.QuestionActivity;
import today.khmerpress.letquiz.activities.SubCategoryActivity;
import today.khmerpress.letquiz.databinding.ItemCategoryBinding;
import today.khmerpress.letquiz.models.Category;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private Activity context;
    private List<Category> category;
    private boolean isPurchased;

    public CategoryAdapter(final Activity context, List<Category> category, boolean isPurchased) {
        this.context = context;
        this.category = category;
        this.isPurchased = isPurchased;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CategoryViewHolder holder, final int position) {
        Gson gson = new Gson();
        // Each bind serializes the category whether or not it is clicked, and the final string is
        // captured by the click listener below.
        final String data = gson.toJson(category.get(position));
        // A null thumbnail shows the placeholder directly; otherwise Glide loads the image
        // center-cropped and falls back to the placeholder if loading fails.
        if (category.get(position).getThumbnail() == null) {
            holder.binding.ivCategoryImage.setImageDrawable(context.getResources().getDrawable(R.drawable.placeholder));
        } else {
            Glide.with(context).load(category.get(position).getThumbnail()).error(R.drawable.placeholder).centerCrop().into(holder.binding.ivCategoryImage);
        }
        // On API 22 and below, a black filter with alpha 127 of 255 darkens the image by about
        // half; newer versions show the image unfiltered.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1)
            holder.binding.ivCategoryImage.setColorFilter(Color.argb(127, 0, 0, 0)); //Dark
        holder.binding.tvCategoryTitle.setText(category.get(position).getTitle());
        holder.binding.tvCategoryDes.setText(category.get(position).getDescription());
        // For example, a children count of "3" parses to 3, so the count is hidden; "0" shows the
        // count. A non-numeric string throws NumberFormatException.
        if (Integer.valueOf(category.get(position).getChildrenCount()) > 0) {
            holder.binding.tvQuestionCount.setVisibility(View.GONE);
        } else {
            holder.binding.tvQuestionCount.setVisibility(View.VISIBLE);
            // A limit on questions, when present, is shown as its own text in place of the total
            // question count, which is converted with String.valueOf.
            if (category.get(position).getLimitQuestions() != null)
                holder.binding.tvQuestionCount.setText(category.get(position).getLimitQuestions()); //Count of Questions
            else
                holder.binding.tvQuestionCount.setText(String.valueOf(category.get(position).getQuestionCount()));
        }
        holder.binding.layoutListCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (Integer.valueOf(category.get(position).getChildrenCount()) > 0) {
                    Intent intent = new Intent(holder.binding.layoutListCategory.getContext(), SubCategoryActivity.class);
                    intent.putExtra(context.getString(R.string.category), category.get(position).getTitle());
                    // The id is sent as a string because SubCategoryActivity reads it as a string
                    // extra and parses it back to an int.
                    intent.putExtra(context.getString(R.string.category_id), category.get(position).getId().toString());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(holder.binding.layoutListCategory.getContext(), QuestionActivity.class);
                    // The JSON built at bind time carries the full category, so the question
                    // screen gets it without another lookup.
                    context.startActivity(intent.putExtra(context.getString(R.string.questions_data), data));
                }
            }
        });
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public ItemCategoryBinding binding;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            // Binding to the inflated item view gives the holder typed access to the card's child
            // views.
            binding = ItemCategoryBinding.bind(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return category.size();
    }
}
