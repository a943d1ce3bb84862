/*
 * Shows two swipeable pages under a toolbar: the scores saved on this device and the online
 * leaders. One titles array drives both the page count and the tab labels, and position 0 picks
 * the local page. The local page reads the database synchronously while its view is built. The
 * online page shows a loading view, queries Firestore, and fills its list or shows a message when
 * the query completes.
 */
package today.khmerpress.letquiz.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.List;

import today.khmerpress.letquiz.R;
import today.khmerpress.letquiz.adapters.LeaderAdapter;
import today.khmerpress.letquiz.adapters.ScoreAdapter;
import today.khmerpress.letquiz.base.BaseActivity;
import today.khmerpress.letquiz.database.AppDatabase;
import today.khmerpress.letquiz.database.DatabaseCall;
import today.khmerpress.letquiz.databinding.ActivityLeaderboardBinding;
import today.khmerpress.letquiz.databinding.FragmentLeadersBinding;
import today.khmerpress.letquiz.databinding.FragmentScoresBinding;
import today.khmerpress.letquiz.models.FirestoreScore;
import today.khmerpress.letquiz.models.Score;

/**
 * Two pages: the best scores kept on this device and the online leaders, highest score first.
 */
public class LeaderboardActivity extends BaseActivity {

    private ActivityLeaderboardBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLeaderboardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.getBinding().txtTitle.setText(R.string.leaderboard);
        binding.toolbar.getBinding().btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Order matters: index 0 must stay the local page to match getItem.
        final int[] titles = {R.string.my_scores, R.string.leaders};
        // With this behaviour, only the visible page is moved to the resumed state. The other
        // pages stop at started.
        binding.pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Every position other than 0 gets the leaders page. The count of 2 limits it to
                // positions 0 and 1.
                return position == 0 ? new ScoresFragment() : new LeadersFragment();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
    }

    public static class ScoresFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FragmentScoresBinding binding = FragmentScoresBinding.inflate(inflater, container, false);
            // Runs on the main thread, which AppDatabase allows. The rows arrive highest score
            // first.
            List<Score> scores = DatabaseCall.getAllScores(AppDatabase.getAppDatabase(requireContext()));
            binding.listScore.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.listScore.setAdapter(new ScoreAdapter(requireContext(), scores, requireActivity()));
            // The adapter is set even for an empty list, so the info view text is the only sign
            // that there are no scores.
            if (scores.isEmpty()) {
                binding.infoView.showInfo(getString(R.string.no_score));
            } else {
                binding.infoView.hide();
            }
            return binding.getRoot();
        }
    }

    public static class LeadersFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            final FragmentLeadersBinding binding = FragmentLeadersBinding.inflate(inflater, container, false);
            binding.listLeader.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.infoView.showLoading();
            // Sorted on the server by the score field, so LeaderAdapter can number rows by their
            // position.
            FirebaseFirestore.getInstance().collection("leaders")
                    .orderBy("score", Query.Direction.DESCENDING)
                    .get()
                    .addOnCompleteListener(requireActivity(), new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(Task<QuerySnapshot> task) {
                            // A failed query and an empty collection both lead to the same "no
                            // leader" message.
                            if (task.isSuccessful() && !task.getResult().isEmpty()) {
                                List<FirestoreScore> leaders = task.getResult().toObjects(FirestoreScore.class);
                                // binding is final so this anonymous callback can capture it.
                                binding.listLeader.setAdapter(new LeaderAdapter(binding.getRoot().getContext(), leaders));
                                binding.infoView.hide();
                            } else {
                                binding.infoView.showInfo(binding.getRoot().getContext().getString(R.string.no_leader));
                            }
                        }
                    });
            return binding.getRoot();
        }
    }
}
