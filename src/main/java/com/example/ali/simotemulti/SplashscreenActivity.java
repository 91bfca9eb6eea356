/*
 * Shows the splash layout for four seconds, then opens LoginActivity and finishes itself so Back
 * does not return here.
 */
package com.example.ali.simotemulti;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

public class SplashscreenActivity extends AppCompatActivity {


    public static final String MyPREFERENCES = "MyPrefs" ;
    SharedPreferences sharedpreferences1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);

        sharedpreferences1 = getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //ُقفل کردن جهت صفحه به صورت عبودی


        // new Handler() binds to the looper of the thread running onCreate, the main thread; the
        // 4000 ms runnable is never cancelled, so it still starts LoginActivity if the user leaves
        // earlier.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This method will be executed once the timer is over
                Intent i = new Intent(SplashscreenActivity.this, LoginActivity.class);
                startActivity(i);
                // close this activity
                finish();
            }
        }, 4000);

    }
}
