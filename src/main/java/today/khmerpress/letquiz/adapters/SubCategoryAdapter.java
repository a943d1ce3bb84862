/*
 * Binds sub-categories to cards in the same way CategoryAdapter does, reading the children count
 * as a string to choose between navigating and showing a question count. Unlike CategoryAdapter,
 * the count shown is always the question count, with no limit override. A row with children opens
 * another SubCategoryActivity, so the category tree can be browsed to any depth. A leaf row passes
 * the whole category as JSON to QuestionActivity.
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
import today.khmerpress.letquiz.databinding.ItemSubcategoryBinding;
import today.khmerpress.letquiz.models.Category;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.SubCategoryViewHolder> {

    private Activity context;
    private List<Category> category;
    private boolean isPurchased;

    public SubCategoryAdapter(final Activity context, List<Category> category, boolean isPurchased) {
        this.context = context;
        this.category = category;
        this.isPurchased = isPurchased;
    }

    @Override
    public SubCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subcategory, parent, false);
        return new SubCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SubCategoryViewHolder holder, final int position) {
        Gson gson = new Gson();
        // Each bind serializes the row's category, and the click listener captures that string for
        // a leaf category.
        final String data = gson.toJson(category.get(position));
        if (category.get(position).getThumbnail() == null) {
            holder.binding.ivSubCategoryImage.setImageDrawable(context.getResources().getDrawable(R.drawable.placeholder));
        } else {
            Glide.with(context).load(category.get(position).getThumbnail())
                    .error(R.drawable.placeholder).centerCrop().into(holder.binding.ivSubCategoryImage);
        }
        // On API 22 and below, a half-alpha (127) black filter darkens the image; newer versions
        // leave it unfiltered.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1)
            holder.binding.ivSubCategoryImage.setColorFilter(Color.argb(127, 0, 0, 0)); //Dark
        holder.binding.tvSubCategoryTitle.setText(category.get(position).getTitle());
        holder.binding.tvSubCategoryDes.setText(category.get(position).getDescription());
        // The children count is parsed from a string; any value above zero hides the question
        // count because the row leads to another level.
        if (Integer.valueOf(category.get(position).getChildrenCount()) > 0) {
            holder.binding.tvSubQuestionCount.setVisibility(View.GONE);
        } else {
            holder.binding.tvSubQuestionCount.setVisibility(View.VISIBLE);
            holder.binding.tvSubQuestionCount.setText(String.valueOf(category.get(position).getQuestionCount())); //Count of Questions
        }
        holder.binding.layoutListSubCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (Integer.valueOf(category.get(position).getChildrenCount()) > 0) {
                    // This opens another instance of SubCategoryActivity with the child's title
                    // and its id as a string, which that activity parses back to an int.
                    Intent intent = new Intent(holder.binding.layoutListSubCategory.getContext(), SubCategoryActivity.class);
                    intent.putExtra(context.getString(R.string.category), category.get(position).getTitle());
                    intent.putExtra(context.getString(R.string.category_id), category.get(position).getId().toString());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(holder.binding.layoutListSubCategory.getContext(), QuestionActivity.class);
                    // For a leaf row, the JSON computed at bind time is passed under the
                    // questions_data key.
                    context.startActivity(intent.putExtra(context.getString(R.string.questions_data), data));
                }
            }
        });
    }

    public class SubCategoryViewHolder extends RecyclerView.ViewHolder {

        public ItemSubcategoryBinding binding;

        public SubCategoryViewHolder(final View itemView) {
            super(itemView);
            // Binding to the inflated item view gives the holder typed access to the row's views.
            binding =  ItemSubcategoryBinding.bind(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return category.size();
    }
}
