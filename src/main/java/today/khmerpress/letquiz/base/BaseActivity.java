package today.khmerpress.letquiz.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common parent of the app's screens. It keeps this screen as both an Activity and a Context for
 * listeners and adapters that subclasses create.
 */
public class BaseActivity extends AppCompatActivity {

    protected Activity activity;
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        activity = this;
        context = this;
        super.onCreate(savedInstanceState);
    }
}
