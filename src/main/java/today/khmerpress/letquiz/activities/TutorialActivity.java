/*
 * Runs the tutorial as a pager of slides. Each page is a SlideFragment made by newInstance, which
 * stores its index in the fragment's arguments. When the fragment draws its view, it reads that
 * index back and inflates the matching slide layout.
 */
package today.khmerpress.letquiz.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import today.khmerpress.letquiz.base.BaseActivity;
import today.khmerpress.letquiz.databinding.ActivityTutorialBinding;
import today.khmerpress.letquiz.databinding.FragmentSlide1Binding;
import today.khmerpress.letquiz.databinding.FragmentSlide2Binding;
import today.khmerpress.letquiz.databinding.FragmentSlide3Binding;

/**
 * How to play: three slides (categories, 50/50, skip) in a pager. Back returns to the splash.
 */
public class TutorialActivity extends BaseActivity {

    /**
     * Must match the cases in onCreateView. A larger count would repeat the third slide for every
     * extra index.
     */
    private static final int SLIDE_COUNT = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTutorialBinding binding = ActivityTutorialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Passes the page index through arguments, so a fragment the framework re-creates
                // still knows which slide it is.
                return SlideFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return SLIDE_COUNT;
            }
        });
    }

    /**
     * One slide of the tutorial. Must stay public static so the framework can re-create it.
     */
    public static class SlideFragment extends Fragment {
        private static final String SLIDE = "slide";

        /**
         * Arguments survive re-creation and constructor parameters do not, so the index goes in a
         * Bundle.
         */
        static SlideFragment newInstance(int slide) {
            SlideFragment fragment = new SlideFragment();
            Bundle args = new Bundle();
            args.putInt(SLIDE, slide);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // requireArguments throws if the fragment was made without newInstance. The default
            // branch covers index 2 and any other value.
            switch (requireArguments().getInt(SLIDE)) {
                case 0:
                    return FragmentSlide1Binding.inflate(inflater, container, false).getRoot();
                case 1:
                    return FragmentSlide2Binding.inflate(inflater, container, false).getRoot();
                default:
                    return FragmentSlide3Binding.inflate(inflater, container, false).getRoot();
            }
        }
    }
}
