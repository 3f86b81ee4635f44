package kr.co.renberel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

// 스플래시 화면: Props.SplashTimeMillis 동안 보여준 뒤 MainActivity로 이동

public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            // The URL of a tapped notification is handed on to the main screen.
            String actionUrl = getIntent().getStringExtra(Props.fcm_data_click_action);
            if (actionUrl != null) {
                intent.putExtra(Props.fcm_data_click_action, actionUrl);
            }
            startActivity(intent);
            finish();
        }, Props.SplashTimeMillis);
    }
}
