/*
 * Presents the control screen for one SMS-driven device, whose phone number, password, banner text
 * and confirmation setting come from one of eight saved slots in the shared preferences file.
 * onCreate picks the slot, asks for call and SMS permissions on newer Android versions, and wires
 * each button. The relay-on, relay-off and charge buttons check that a number and password are
 * stored, then pass a command word to sendSMSMessage. That method prefixes the password and sends
 * the text, first asking for confirmation when the slot's Pishnamaiesh_SMS value is true. The
 * status button sends a fixed text without the password, the call button dials the number, and a
 * failed send or call opens the app's system settings page; leaving by back or by the settings
 * button finishes this screen.
 */
package com.example.ali.simotemulti;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Keeps the chosen slot's values in fields so the listeners and sendSMSMessage, which run after
 * onCreate returns, all read the same data.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Name of the preferences file that all eight fields open; the slot keys read below are looked
     * up in it.
     */
    public static final String MyPREFERENCES = "MyPrefs";

    /**
     * All eight fields are opened on the same file name, so they give the same data; slots are
     * told apart only by the number at the end of each key.
     */
    SharedPreferences sharedpreferences1;
    SharedPreferences sharedpreferences2;
    SharedPreferences sharedpreferences3;
    SharedPreferences sharedpreferences4;
    SharedPreferences sharedpreferences5;
    SharedPreferences sharedpreferences6;
    SharedPreferences sharedpreferences7;
    SharedPreferences sharedpreferences8;

    /**
     * Filled once in onCreate from the chosen slot; message holds the last text built by
     * sendSMSMessage so the confirmation dialog's callback can send it later.
     */
    String etxtPhoneNumber, etxtPassword, message;
    /**
     * Boxed, but every branch below sets it from getBoolean with a false default, so the later ==
     * true comparisons unbox a non-null value.
     */
    Boolean Pishnamaiesh_SMS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        final TextView khamosh_TXT = (TextView) findViewById(R.id.khamosh_TXT);
        final TextView khorojiRele_TXT = (TextView) findViewById(R.id.khorojiRele_TXT);
        final TextView roshan_TXT = (TextView) findViewById(R.id.roshan_TXT);
        final TextView baner_main = (TextView) findViewById(R.id.baner_main);

        final ImageButton tanzimat_BTN = (ImageButton) findViewById(R.id.tanzimat_BTN);
        final ImageButton relehOff_BTN = (ImageButton) findViewById(R.id.relehOff_BTN);
        final ImageButton relehON_BTN = (ImageButton) findViewById(R.id.relehON_BTN);
        final ImageButton call_BTN = (ImageButton) findViewById(R.id.call_BTN);
        final ImageButton sharzhStatus = (ImageButton) findViewById(R.id.sharzhStatus);
        final ImageButton vaziatDastgah_BTN = (ImageButton) findViewById(R.id.vaziatDastgah_BTN);

        // The font is loaded from the app's assets on every onCreate; createFromAsset throws if
        // the asset is not found, which would end onCreate here.
        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        khorojiRele_TXT.setTypeface(yekan);
        khamosh_TXT.setTypeface(yekan);
        roshan_TXT.setTypeface(yekan);
        baner_main.setTypeface(yekan);

        sharedpreferences1 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences2 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences3 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences4 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences5 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences6 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences7 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences8 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        // Slots are tried in order 1 to 7 and the first with its flag set wins, e.g. flag3 and
        // flag5 both true gives slot 3. When none of flag1 to flag7 is true, slot 8 is used
        // whatever flag8 holds, including when no key exists yet and every value falls back to an
        // empty string or false.
        if (sharedpreferences1.getBoolean("flag1", false) == true) {

            // The empty-string default leaves the banner blank and the number and password empty
            // when nothing was saved, which the button handlers then report with a toast.
            baner_main.setText(sharedpreferences1.getString("select1", "").toString());
            etxtPhoneNumber = sharedpreferences1.getString("phone1", "");
            etxtPassword = sharedpreferences1.getString("Password1", "");
            Pishnamaiesh_SMS = sharedpreferences1.getBoolean("Pishnamaiesh_1_SMS", false);
        } else if (sharedpreferences2.getBoolean("flag2", false) == true) {

            baner_main.setText(sharedpreferences2.getString("select2", "").toString());
            etxtPhoneNumber = sharedpreferences2.getString("phone2", "");
            etxtPassword = sharedpreferences2.getString("Password2", "");
            Pishnamaiesh_SMS = sharedpreferences2.getBoolean("Pishnamaiesh_2_SMS", false);
        } else if (sharedpreferences3.getBoolean("flag3", false) == true) {

            baner_main.setText(sharedpreferences3.getString("select3", "").toString());
            etxtPhoneNumber = sharedpreferences3.getString("phone3", "");
            etxtPassword = sharedpreferences3.getString("Password3", "");
            Pishnamaiesh_SMS = sharedpreferences3.getBoolean("Pishnamaiesh_3_SMS", false);
        } else if (sharedpreferences4.getBoolean("flag4", false) == true) {

            baner_main.setText(sharedpreferences4.getString("select4", "").toString());
            etxtPhoneNumber = sharedpreferences4.getString("phone4", "");
            etxtPassword = sharedpreferences4.getString("Password4", "");
            Pishnamaiesh_SMS = sharedpreferences4.getBoolean("Pishnamaiesh_4_SMS", false);
        } else if (sharedpreferences5.getBoolean("flag5", false) == true) {

            baner_main.setText(sharedpreferences5.getString("select5", "").toString());
            etxtPhoneNumber = sharedpreferences5.getString("phone5", "");
            etxtPassword = sharedpreferences5.getString("Password5", "");
            Pishnamaiesh_SMS = sharedpreferences5.getBoolean("Pishnamaiesh_5_SMS", false);
        } else if (sharedpreferences6.getBoolean("flag6", false) == true) {

            baner_main.setText(sharedpreferences6.getString("select6", "").toString());
            etxtPhoneNumber = sharedpreferences6.getString("phone6", "");
            etxtPassword = sharedpreferences6.getString("Password6", "");
            Pishnamaiesh_SMS = sharedpreferences6.getBoolean("Pishnamaiesh_6_SMS", false);
        } else if (sharedpreferences7.getBoolean("flag7", false) == true) {

            baner_main.setText(sharedpreferences7.getString("select7", "").toString());
            etxtPhoneNumber = sharedpreferences7.getString("phone7", "");
            etxtPassword = sharedpreferences7.getString("Password7", "");
            Pishnamaiesh_SMS = sharedpreferences7.getBoolean("Pishnamaiesh_7_SMS", false);
        } else {

            baner_main.setText(sharedpreferences8.getString("select8", "").toString());
            etxtPhoneNumber = sharedpreferences8.getString("phone8", "");
            etxtPassword = sharedpreferences8.getString("Password8", "");
            Pishnamaiesh_SMS = sharedpreferences8.getBoolean("Pishnamaiesh_8_SMS", false);
        }

        // Requests are made at runtime only on API 23 and later. Earlier versions grant the
        // manifest permissions at install. Both requests use request code 100. A request made while
        // another is pending is dropped, so the CALL_PHONE request asks for SEND_SMS as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Marshmallow+
            int permissionCheck = checkSelfPermission(Manifest.permission.CALL_PHONE);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED)
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS}, 100);
        }

        // SEND_SMS alone, when CALL_PHONE is already granted and so was not asked for above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Marshmallow+
            int permissionCheck = checkSelfPermission(Manifest.permission.SEND_SMS);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, 100);
        }

        // Only the number is checked here, because a call sends nothing to the device and so needs
        // no password.
        call_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                if (etxtPhoneNumber.toString().equals("")) {
                    Toast.makeText(MainActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else {

                    // Starting ACTION_CALL throws, for example a SecurityException, while
                    // CALL_PHONE is not granted, and the catch then shows a toast and opens this
                    // app's settings page.
                    try {
                        call();
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                        // Builds an intent for the system's app-details screen for this package,
                        // where the user can grant the permissions.
                        Intent i = new Intent();
                        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri u = Uri.fromParts("package", getPackageName(), null);
                        i.setData(u);
                        startActivityForResult(i, 100);
                    }
                }
            }
        });

        // A touch listener is used instead of a click listener so the background can switch to the
        // pressed image on ACTION_DOWN and back on ACTION_UP; the command is sent only on
        // ACTION_UP.
        relehON_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent m) {

                // Returning true for DOWN and UP consumes those events, so the button's own
                // pressed and click handling does not run for them; other actions return false and
                // go on to the view's normal handling.
                boolean Touchstate = false;

                if (m.getAction() == MotionEvent.ACTION_DOWN) {
                    relehON_BTN.setBackgroundResource(R.drawable.buttenon);
                    Touchstate = true;

                } else if (m.getAction() == MotionEvent.ACTION_UP) {

                    relehON_BTN.setBackgroundResource(R.drawable.buttenoff);
                    Touchstate = true;

                    // The number is checked before the password, so with both empty only the
                    // number warning appears.
                    if (etxtPhoneNumber.toString().equals("")) {

                        Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                    } else if (etxtPassword.toString().equals("")) {

                        Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();
                    } else {

                        // Sends the password followed by R2ON, e.g. password 1234 gives 1234R2ON.
                        sendSMSMessage("R2ON");
                    }
                }
                return Touchstate;
            }

        });


        // Same touch handling as the relay-on button; only the command word differs.
        relehOff_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent m) {

                boolean Touchstate = false;


                if (m.getAction() == MotionEvent.ACTION_DOWN) {
                    relehOff_BTN.setBackgroundResource(R.drawable.buttenon);
                    Touchstate = true;

                } else if (m.getAction() == MotionEvent.ACTION_UP) {

                    relehOff_BTN.setBackgroundResource(R.drawable.buttenoff);
                    Touchstate = true;

                    if (etxtPhoneNumber.toString().equals("")) {

                        Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                    } else if (etxtPassword.toString().equals("")) {

                        Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();
                    } else {

                        // With password 1234 the text sent is 1234R2OFF.
                        sendSMSMessage("R2OFF");
                    }
                }
                return Touchstate;
            }

        });

        // A plain click listener, so this button has no pressed image swap; it needs both number
        // and password, like the relay buttons.
        sharzhStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                if (etxtPhoneNumber.toString().equals("")) {

                    Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();
                } else if (etxtPassword.toString().equals("")){

                    Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();
                } else {

                    // With password 1234 the text sent is 1234CC.
                    sendSMSMessage("CC");
                }
            }
        });

        // Unlike the other commands, the status check sends the fixed text CHECK without the
        // password, so only the number is checked. Its confirm and send logic repeats
        // sendSMSMessage with that text in place of message.
        vaziatDastgah_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {


                if (etxtPhoneNumber.toString().equals("")) {

                    Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();

                } else if (Pishnamaiesh_SMS == true) {

                    // Shown only when Pishnamaiesh_SMS is true; the SMS goes out from the positive
                    // button, and the negative button closes the dialog without sending.
                    new AlertDialog.Builder(MainActivity.this)
                            .setTitle("Are you sure you want to send SMS?")
                            .setMessage("Send Message : " + "CHECK" + "\n" + "To : " + etxtPhoneNumber.toString())
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                    try {
                                        SmsManager smsManager = SmsManager.getDefault();
                                        // Both intent arguments are null, so no sent or delivery
                                        // report comes back; the toast after it means only that
                                        // the call returned without an exception.
                                        smsManager.sendTextMessage(etxtPhoneNumber.toString(), null, "CHECK", null, null);
                                        Toast.makeText(getApplicationContext(), "پیام ارسال شد!", Toast.LENGTH_SHORT).show();
                                    } catch (Exception e) {
                                        Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
                                        e.printStackTrace();
                                        Intent i = new Intent();
                                        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri u = Uri.fromParts("package", getPackageName(), null);
                                        i.setData(u);
                                        startActivityForResult(i, 100);
                                    }
                                }
                            })
                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert).show();

                } else {

                    // Without the confirmation setting, the SMS goes out at once on the click.
                    try {

                        SmsManager smsManager = SmsManager.getDefault();
                        smsManager.sendTextMessage(etxtPhoneNumber, null, "CHECK", null, null);
                        Toast.makeText(getApplicationContext(), "پیام ارسال شد!", Toast.LENGTH_LONG).show();

                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                        Intent i = new Intent();
                        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri u = Uri.fromParts("package", getPackageName(), null);
                        i.setData(u);
                        startActivityForResult(i, 100);
                    }
                }


            }

        });

        // Opens SettingActivity and finishes this one, so values changed there are loaded only
        // when this activity is created again.
        tanzimat_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intentCommands = new Intent(MainActivity.this, SettingActivity.class);
                startActivity(intentCommands);
                finish();
            }
        });

    }

    /**
     * Places the call directly through ACTION_CALL rather than opening the dialer, which is why
     * CALL_PHONE is needed; an exception from startActivity reaches the caller's catch.
     */
    private void call() {

        // The stored number is appended to tel: unchanged, e.g. 5550100 becomes tel:5550100.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + etxtPhoneNumber.toString()));
        startActivity(intent);
    }

    /**
     * Back never finishes through the default path here; it always goes to Select2Activity.
     */
    @Override
    public void onBackPressed() {

        backButtonHandler();
    }

    /**
     * Starts Select2Activity and then finishes this one, so this screen is removed from the back
     * stack.
     */
    public void backButtonHandler() {

        Intent intent = new Intent(this, Select2Activity.class);
        startActivity(intent);
        finish();
    }

    //===send text message method===
    public void sendSMSMessage(String m) {

        // Builds the text as password then command, e.g. password 1234 with CC gives 1234CC.
        // Callers have already checked that the number and password are not empty. It is kept in a
        // field so the dialog callback, which runs later, can read it.
        message = etxtPassword + m;

        // Pishnamaiesh_SMS chooses between asking first and sending at once; both paths share the
        // same failure handling.
        if (Pishnamaiesh_SMS == true) {

            new AlertDialog.Builder(MainActivity.this)
                    .setTitle("Are you sure you want to send SMS?")
                    .setMessage("Send Message : " + message + "\n" + "To : " + etxtPhoneNumber.toString())
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                            try {
                                SmsManager smsManager = SmsManager.getDefault();
                                // The callback reads message and the number at click time, so it
                                // sends whatever the last call to this method stored there.
                                smsManager.sendTextMessage(etxtPhoneNumber.toString(), null, message, null, null);
                                Toast.makeText(getApplicationContext(), "پیام ارسال شد!", Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
                                e.printStackTrace();
                                Intent i = new Intent();
                                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri u = Uri.fromParts("package", getPackageName(), null);
                                i.setData(u);
                                startActivityForResult(i, 100);
                            }
                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert).show();

        } else {

            try {

                SmsManager smsManager = SmsManager.getDefault();
                // Passing null for both pending intents means a failed delivery is never reported
                // back; only an exception thrown here, such as one for a missing SEND_SMS
                // permission, reaches the catch.
                smsManager.sendTextMessage(etxtPhoneNumber, null, message, null, null);
                Toast.makeText(getApplicationContext(), "پیام ارسال شد!", Toast.LENGTH_LONG).show();

            } catch (Exception e) {

                // The user is asked to check the app's permissions and sent to its system details
                // page, and the stack trace is printed.
                Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
                e.printStackTrace();
                Intent i = new Intent();
                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri u = Uri.fromParts("package", getPackageName(), null);
                i.setData(u);
                startActivityForResult(i, 100);
            }
        }
    }
}
