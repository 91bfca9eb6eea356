/*
 * Turns fingerprint authentication callbacks into feedback on the login screen passed in at
 * construction. Failure, error and help each call the framework method and then show the same long
 * toast. A success calls logIn on that screen and then shows a different toast.
 */
package com.example.ali.simotemulti;

import android.hardware.fingerprint.FingerprintManager;
import android.widget.Toast;

public class AuthenticationHandler extends FingerprintManager.AuthenticationCallback {

    /**
     * The login screen: the Context for toasts, and the screen that a success logs in.
     */
    private LoginActivity loginActivity;

    public AuthenticationHandler(LoginActivity loginActivity){
        this.loginActivity = loginActivity;
    }

    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();

        Toast.makeText(loginActivity,  "دوباره سعی نمایید!",
                Toast.LENGTH_LONG).show();
    }

    /**
     * errorCode and errString are only passed to the superclass; every error shows the same retry
     * toast.
     */
    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);

        Toast.makeText(loginActivity,  "دوباره سعی نمایید!",
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        super.onAuthenticationHelp(helpCode, helpString);

        Toast.makeText(loginActivity,  "دوباره سعی نمایید!",
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        // logIn is called before the success toast is shown.
        loginActivity.logIn();

        Toast.makeText(loginActivity,  "ورود با موفقیعت انجام شد", Toast.LENGTH_LONG).show();
    }

}
