package com.example.ali.simotemulti;

import android.hardware.fingerprint.FingerprintManager;
import android.widget.Toast;

/**
 * Fingerprint callback for LoginActivity that reports each outcome through a long toast on the
 * activity passed to the constructor.
 */
public class AuthenticationHandler extends FingerprintManager.AuthenticationCallback {

    /**
     * Used only as the Context for toasts.
     */
    private LoginActivity mainActivity;

    public AuthenticationHandler(LoginActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();

        Toast.makeText(mainActivity,  "دوباره سعی نمایید!",
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);

        // Errors, failures and help prompts all show the same retry message. errorCode and
        // helpString are not shown to the user.
        Toast.makeText(mainActivity,  "دوباره سعی نمایید!",
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        super.onAuthenticationHelp(helpCode, helpString);

        Toast.makeText(mainActivity,  "دوباره سعی نمایید!",
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        // Calls ddd on a newly constructed LoginActivity, not on the mainActivity field passed to
        // the constructor.
        LoginActivity maiin= new LoginActivity();
        maiin.ddd();

        Toast.makeText(mainActivity,  "ورود با موفقیعت انجام شد", Toast.LENGTH_LONG).show();
    }

}
