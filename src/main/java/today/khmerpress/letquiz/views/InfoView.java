/*
 * Switches one overlay between a spinner and a text message, each state showing the whole view and
 * hiding the other child. hide() takes the overlay out of layout.
 */
package today.khmerpress.letquiz.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import today.khmerpress.letquiz.databinding.LayoutInfoViewBinding;

/**
 * Stands in front of a list while it loads, or shows a message when there is nothing to list.
 */
public class InfoView extends FrameLayout {

    private final LayoutInfoViewBinding binding;

    public InfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutInfoViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void showLoading() {
        setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE, so the hidden child takes no space.
        binding.txtInfo.setVisibility(View.GONE);
    }

    public void showInfo(String message) {
        setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
        binding.txtInfo.setText(message);
        binding.txtInfo.setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
