package today.khmerpress.letquiz.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import today.khmerpress.letquiz.databinding.LayoutToolBarViewBinding;

/**
 * The screens' title bar: a back button, a title and a free slot on the right.
 */
public class ToolBarView extends FrameLayout {

    private final LayoutToolBarViewBinding binding;

    public ToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutToolBarViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public LayoutToolBarViewBinding getBinding() {
        return binding;
    }
}
