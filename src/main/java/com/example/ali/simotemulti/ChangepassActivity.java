/*
 * Lets the user change the password of the currently selected device by SMS. onCreate picks one of
 * eight numbered slots in one preferences file and loads that slot's phone number, stored password
 * and confirmation switch into fields. The slot is the first whose flagN is set, or slot 8
 * otherwise. Two text watchers colour the new-password inputs while typing, and the button's touch
 * listener validates them when the finger lifts. A valid change goes to sendSMSMessage, which
 * sends at once or after a dialog; only after a send that did not throw does the callback write
 * the new password into the first flagged slot and close the screen.
 */
package com.example.ali.simotemulti;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class ChangepassActivity extends Activity {

    /**
     * Preferences file name shared by every slot; the slot is chosen by the number suffix on each
     * key, not by the file.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * All eight handles are opened with the same name and mode, so they reach the same stored
     * data. The digit in each field name only matches the key suffix ("flag3", "phone3",
     * "Password3") it is used with.
     */
    SharedPreferences sharedpreferences1, sharedpreferences2, sharedpreferences3, sharedpreferences4,sharedpreferences5 , sharedpreferences6, sharedpreferences7, sharedpreferences8;
    /**
     * Phone number and password of the selected slot, set once in onCreate. etxtPassword is the
     * old password that prefixes every message and that the new one is compared against. It is not
     * updated after a save, but the screen finishes right after one.
     */
    String etxtPhoneNumber, etxtPassword;
    /**
     * Kept in a field so the dialog's click listener, which runs later, sends exactly the text the
     * dialog showed.
     */
    String message;
    /**
     * Read from the selected slot in onCreate, defaulting to false when the key is absent. When
     * true, sendSMSMessage asks for confirmation before sending.
     */
    Boolean Pishnamaiesh_SMS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepass);
        // Locks the screen to portrait, so the activity is not recreated on rotation while the
        // dialog is open.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        final EditText afterPaa_EDT = (EditText) findViewById(R.id.afterPaa_EDT);
        final EditText confirmAfterPaa_EDT =(EditText) findViewById(R.id.confirmAfterPaa_EDT);
        TextView taghirRamz_TXT = (TextView) findViewById(R.id.taghirRamz_TXT);
        TextView nokteh4_TXT = (TextView) findViewById(R.id.nokteh4_TXT);
        final Button changePass_BTN =(Button) findViewById(R.id.changePass_BTN);
        //******************** Custom Font ****************************************
        Typeface Far = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        afterPaa_EDT.setTypeface(Far);
        confirmAfterPaa_EDT.setTypeface(Far);
        changePass_BTN.setTypeface(Far);
        taghirRamz_TXT.setTypeface(Far);
        nokteh4_TXT.setTypeface(Far);

        sharedpreferences1 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences2 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences3 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences4 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences5 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences6 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences7 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences8 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        // Slots are tried in order 1 to 7 and the first with a true flag wins. For example, flags
        // 1 and 2 false and flag 3 true loads phone3, Password3 and Pishnamaiesh_3_SMS, even if
        // flag 5 is also true.
        if(sharedpreferences1.getBoolean("flag1",false)){
            etxtPhoneNumber = sharedpreferences1.getString("phone1", "");
            etxtPassword = sharedpreferences1.getString("Password1", "");
            Pishnamaiesh_SMS = sharedpreferences1.getBoolean("Pishnamaiesh_1_SMS",false);
        }else if(sharedpreferences2.getBoolean("flag2",false)){
            etxtPhoneNumber = sharedpreferences2.getString("phone2", "");
            etxtPassword = sharedpreferences2.getString("Password2", "");
            Pishnamaiesh_SMS = sharedpreferences2.getBoolean("Pishnamaiesh_2_SMS",false);
        }else if(sharedpreferences3.getBoolean("flag3",false)){
            etxtPhoneNumber = sharedpreferences3.getString("phone3", "");
            etxtPassword = sharedpreferences3.getString("Password3", "");
            Pishnamaiesh_SMS = sharedpreferences3.getBoolean("Pishnamaiesh_3_SMS",false);
        }else if(sharedpreferences4.getBoolean("flag4",false)){
            etxtPhoneNumber = sharedpreferences4.getString("phone4", "");
            etxtPassword = sharedpreferences4.getString("Password4", "");
            Pishnamaiesh_SMS = sharedpreferences4.getBoolean("Pishnamaiesh_4_SMS",false);
        }else if(sharedpreferences5.getBoolean("flag5",false)){
            etxtPhoneNumber = sharedpreferences5.getString("phone5", "");
            etxtPassword = sharedpreferences5.getString("Password5", "");
            Pishnamaiesh_SMS = sharedpreferences5.getBoolean("Pishnamaiesh_5_SMS",false);
        }else if(sharedpreferences6.getBoolean("flag6",false)){
            etxtPhoneNumber = sharedpreferences6.getString("phone6", "");
            etxtPassword = sharedpreferences6.getString("Password6", "");
            Pishnamaiesh_SMS = sharedpreferences6.getBoolean("Pishnamaiesh_6_SMS",false);
        }else if(sharedpreferences7.getBoolean("flag7",false)){
            etxtPhoneNumber = sharedpreferences7.getString("phone7", "");
            etxtPassword = sharedpreferences7.getString("Password7", "");
            Pishnamaiesh_SMS = sharedpreferences7.getBoolean("Pishnamaiesh_7_SMS",false);
        }else{
            etxtPhoneNumber = sharedpreferences8.getString("phone8", "");
            etxtPassword = sharedpreferences8.getString("Password8", "");
            Pishnamaiesh_SMS = sharedpreferences8.getBoolean("Pishnamaiesh_8_SMS",false);
        }




        //******************************* start of the text watcher ****************************************** :
        afterPaa_EDT.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit. The field turns red while it holds fewer than 4
                // characters and black from the 4th character on, for example "123" red and "1234"
                // black.
                if(afterPaa_EDT.length()<4){
                    afterPaa_EDT.setTextColor(Color.RED);
                } else {
                    afterPaa_EDT.setTextColor(Color.BLACK);
                }
            }
        });
        confirmAfterPaa_EDT.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The confirmation is black only when it has at least 4 characters and matches the
                // first field exactly. It is recoloured only on edits to this field, so changing
                // the first field afterwards leaves this colour as it was.
                if(confirmAfterPaa_EDT.length()<4) {
                    confirmAfterPaa_EDT.setTextColor(Color.RED);
                } else if(afterPaa_EDT.getText().toString().equals(confirmAfterPaa_EDT.getText().toString())){
                    confirmAfterPaa_EDT.setTextColor(Color.BLACK);
                } else {
                    confirmAfterPaa_EDT.setTextColor(Color.RED);

                }
            }
        });

        //******************************* end of the text watcher ******************************************





        changePass_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true on ACTION_DOWN makes the view deliver the later ACTION_UP to this
                // listener. The pressed background stays until that release.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    changePass_BTN.setBackgroundResource(R.drawable.butten_sharzh_to);
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // On release the background is restored, then checks run in order: either
                    // field empty, then the fields equal (length check, same-as-old check, send),
                    // else a mismatch toast. For example, "5678" and "5679" fail only the equality
                    // test and reach the mismatch toast.
                    changePass_BTN.setBackgroundResource(R.drawable.butten_sharzh);
                    if(afterPaa_EDT.getText().toString().equals("") || confirmAfterPaa_EDT.getText().toString().equals("")){
                        Toast.makeText(getApplicationContext(),"لطفاً رمز جدید را وارد نمایید!", Toast.LENGTH_LONG).show();
                    } else if (afterPaa_EDT.getText().toString().equals(confirmAfterPaa_EDT.getText().toString())){
                        // The two texts were just found equal, so both lengths are the same here.
                        // For example, "123" typed in both fields stops at this toast and nothing
                        // is sent.
                        if(afterPaa_EDT.length()<4 && confirmAfterPaa_EDT.length()<4){
                            Toast.makeText(getApplicationContext(),"رمز جدید باید 4 رقمی باشد!", Toast.LENGTH_LONG).show();
                        } else if (etxtPassword.equals(confirmAfterPaa_EDT.getText().toString())) {
                            Toast.makeText(getApplicationContext(), "رمز جدید با رمز قبلی یکسان است!", Toast.LENGTH_LONG).show();
                        } else {
                            // The new password is saved only once the SMS has gone: after the
                            // confirmation dialog's yes when it is enabled, and never when the
                            // send fails or the user declines.
                            sendSMSMessage("CP*" + confirmAfterPaa_EDT.getText().toString(), new Runnable() {
                                public void run() {
                                    // The flags are read again at save time in the same order as
                                    // onCreate. The new text goes to the PasswordN key of the
                                    // first flagged slot, or to Password8 when none of 1 to 7 is
                                    // set. commit() writes synchronously, so the value is on disk
                                    // before the activity finishes.
                                    if(sharedpreferences1.getBoolean("flag1",false)) {
                                        SharedPreferences.Editor editor = sharedpreferences1.edit();
                                        editor.putString("Password1", confirmAfterPaa_EDT.getText().toString());
                                        editor.commit();
                                        Toast.makeText(getApplicationContext(), "رمز جدید با موفقیت ذخیره گردید!", Toast.LENGTH_LONG).show();
                                    } else if(sharedpreferences2.getBoolean("flag2",false)) {
                                        SharedPreferences.Editor editor = sharedpreferences2.edit();
                                        editor.putString("Password2", confirmAfterPaa_EDT.getText().toString());
                                        editor.commit();
                                        Toast.makeText(getApplicationContext(), "رمز جدید با موفقیت ذخیره گردید!", Toast.LENGTH_LONG).show();
                                    } else if(sharedpreferences3.getBoolean("flag3",false)) {
                                        SharedPreferences.Editor editor = sharedpreferences3.edit();
                                        editor.putString("Password3", confirmAfterPaa_EDT.getText().toString());
                                        editor.commit();
                                        Toast.makeText(getApplicationContext(), "رمز جدید با موفقیت ذخیره گردید!", Toast.LENGTH_LONG).show();
                                    } else if(sharedpreferences4.getBoolean("flag4",false)) {
                                        SharedPreferences.Editor editor = sharedpreferences4.edit();
                                        editor.putString("Password4", confirmAfterPaa_EDT.getText().toString());
                                        editor.commit();
                                        Toast.makeText(getApplicationContext(), "رمز جدید با موفقیت ذخیره گردید!", Toast.LENGTH_LONG).show();
                                    } else if(sharedpreferences5.getBoolean("flag5",false)) {
                                        SharedPreferences.Editor editor = sharedpreferences5.edit();
                                        editor.putString("Password5", confirmAfterPaa_EDT.getText().toString());
                                        editor.commit();
                                        Toast.makeText(getApplicationContext(), "رمز جدید با موفقیت ذخیره گردید!", Toast.LENGTH_LONG).show();
                                    } else if(sharedpreferences6.getBoolean("flag6",false)) {
                                        SharedPreferences.Editor editor = sharedpreferences6.edit();
                                        editor.putString("Password6", confirmAfterPaa_EDT.getText().toString());
                                        editor.commit();
                                        Toast.makeText(getApplicationContext(), "رمز جدید با موفقیت ذخیره گردید!", Toast.LENGTH_LONG).show();
                                    } else if(sharedpreferences7.getBoolean("flag7",false)) {
                                        SharedPreferences.Editor editor = sharedpreferences7.edit();
                                        editor.putString("Password7", confirmAfterPaa_EDT.getText().toString());
                                        editor.commit();
                                        Toast.makeText(getApplicationContext(), "رمز جدید با موفقیت ذخیره گردید!", Toast.LENGTH_LONG).show();
                                    } else {
                                        SharedPreferences.Editor editor = sharedpreferences8.edit();
                                        editor.putString("Password8", confirmAfterPaa_EDT.getText().toString());
                                        editor.commit();
                                        Toast.makeText(getApplicationContext(), "رمز جدید با موفقیت ذخیره گردید!", Toast.LENGTH_LONG).show();
                                    }
                                }
                            });

                        }
                    } else {
                        // Both fields are non-empty but differ, so nothing is sent.
                        Toast.makeText(getApplicationContext(),"رمز جدید با تکرار آن متفاوت است!", Toast.LENGTH_LONG).show();

                    }

                    return true;
                } else {
                    // Other actions such as ACTION_MOVE or ACTION_CANCEL are not consumed and do
                    // not touch the background.
                    return false;
                }
            }
        });

    }

    /**
     * Builds "*<current password>*<pm>" and sends it to the selected device's number. For example,
     * with stored password 1234 and pm "CP*5678", the text sent is "*1234*CP*5678". onSent runs
     * only after a send that did not throw.
     */
    public void sendSMSMessage(String pm, final Runnable onSent) {
        // Built once, before the branch, so the dialog text and the sent text are the same string.
        message = "*" + etxtPassword + "*" + pm;
        // When confirmation is on, this method returns as soon as the dialog is shown. The send,
        // the callback and finish() all happen later inside the positive button's listener.
        if (Pishnamaiesh_SMS) {
            new AlertDialog.Builder(this)
                    .setTitle("Are you sure you want to send SMS?")
                    .setMessage("Send Message : " + message + "\nTo : " + etxtPhoneNumber)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                SmsManager smsManager = SmsManager.getDefault();
                                // Null sent and delivery intents mean no send or delivery report
                                // is requested. Success here only means the call returned without
                                // throwing.
                                smsManager.sendTextMessage(etxtPhoneNumber, null, message, null, null);
                                Toast.makeText(getApplicationContext(), "پیام ارسال شد!", Toast.LENGTH_LONG).show();
                                // The callback runs before finish() so the save and its toast
                                // happen while the activity is still alive. The screen closes only
                                // on this success path.
                                onSent.run();
                                finish();
                            } catch (Exception e) {
                                // Any exception lands here, for example a SecurityException when
                                // SMS permission is not granted. The activity stays open and the
                                // app's system details page is opened so permissions can be
                                // changed and the send retried.
                                Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
                                e.printStackTrace();
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                // Request code 100 tags the settings launch; this class defines no
                                // handler for its result.
                                startActivityForResult(intent, 100);
                            }

                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        // Declining just closes the dialog; nothing is sent or saved.
                        public void onClick(DialogInterface dialog, int which) {
                            // do nothing
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        } else {
            // Same send, callback and finish order as the dialog's positive button, run
            // immediately without asking.
            try {
                SmsManager smsManager = SmsManager.getDefault();
                smsManager.sendTextMessage(etxtPhoneNumber, null, message, null, null);
                Toast.makeText(getApplicationContext(), "پیام ارسال شد!", Toast.LENGTH_LONG).show();
                onSent.run();
                finish();
            } catch (Exception e) {
                // Same recovery as in the dialog path: a toast, the stack trace, and the app
                // details settings page. onSent is not run.
                Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
                e.printStackTrace();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, 100);
            }

        }
    }

}
