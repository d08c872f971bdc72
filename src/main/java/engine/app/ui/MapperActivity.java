package engine.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.app.batterysaver.activity.SplashActivityV3;

/**
 * Deep-link router for pushes: opens the app through its launcher on the deep link given as the
 * extra "value" (one of the values New_MainAcitivity.handleMapperAction knows), then finishes.
 */
public class MapperActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, SplashActivityV3.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("click_type", "deeplink");
        intent.putExtra("click_value", getIntent().getStringExtra("value"));
        startActivity(intent);
        finish();
    }
}
