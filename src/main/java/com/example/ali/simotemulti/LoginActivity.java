/*
 * Gates entry to the device list behind an optional app password kept in the MyPrefs shared
 * preferences. If the faalPass1 flag is false or absent, onCreate calls logIn before any layout is
 * set and returns. Otherwise it shows the password form and compares the typed text with the
 * stored PasswordApp1 on each tap. On API 23 and up, with fingerprint hardware and at least one
 * enrolled finger, it also starts a fingerprint scan whose callbacks go to an
 * AuthenticationHandler built on this activity. logIn starts Select2Activity and finishes this
 * screen so back cannot return to it.
 */
package com.example.ali.simotemulti;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Opens after the splash. With the app password off (faalPass1) it goes straight on to the device
 * list; with it on, the user logs in with PasswordApp1 or, where the phone has one, a fingerprint.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * Preference file name; the tests open the same "MyPrefs" file to seed and read state.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    SharedPreferences sharedpreferences1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sharedpreferences1 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        // A missing key reads as false, so a fresh install skips the password screen. The return
        // keeps layout and fingerprint setup from running on an activity that is already
        // finishing.
        if (!sharedpreferences1.getBoolean("faalPass1", false)) {
            logIn();
            return;
        }

        setContentView(R.layout.activity_login);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        final EditText ramzVorod_ETX = (EditText) findViewById(R.id.ramzVorod_ETX);
        final TextView ramzVorod_TXT = (TextView) findViewById(R.id.ramzVorod_TXT);
        final Button vorod_BTN = (Button) findViewById(R.id.vorod_BTN);

        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        ramzVorod_ETX.setTypeface(yekan);
        ramzVorod_TXT.setTypeface(yekan);
        vorod_BTN.setTypeface(yekan);

        vorod_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ramzVorod_ETX.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "لطفاً رمز ورود را وارد نمایید!", Toast.LENGTH_LONG).show();
                } else if (ramzVorod_ETX.getText().toString().equals(sharedpreferences1.getString("PasswordApp1", ""))) {
                    logIn();
                } else {
                    Toast.makeText(getApplicationContext(), "رمز ورود اشتباه است!", Toast.LENGTH_LONG).show();
                }
            }
        });

        // FingerprintManager exists only from API 23 (M); below that, only the typed password can
        // log in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
            if (fingerprintManager != null && fingerprintManager.isHardwareDetected()
                    && fingerprintManager.hasEnrolledFingerprints()) {
                // No CryptoObject and flags 0 ask for a plain match against an enrolled finger;
                // the null Handler delivers the callbacks on the main looper.
                fingerprintManager.authenticate(null, new CancellationSignal(), 0, new AuthenticationHandler(this), null);
            }
        }
    }

    /**
     * Logs in: opens the device list and closes this screen.
     */
    public void logIn() {
        // Finishing right after startActivity drops the login screen from the back stack; the
        // tests check this through isFinishing.
        Intent intent = new Intent(this, Select2Activity.class);
        startActivity(intent);
        finish();
    }
}
