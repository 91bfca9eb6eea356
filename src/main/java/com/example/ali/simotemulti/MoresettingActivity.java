/*
 * Lets the user send short SMS commands to a remote device and keeps a few per-device settings.
 * The number, password and settings live in one of eight numbered slots of one private preferences
 * file. onCreate picks the active slot by testing flag1 to flag7 in order, loads that slot's
 * number, password and preview setting into fields, and wires the buttons. Most release handlers
 * check that the number and password are non-empty, then pass a command code to sendSMSMessage.
 * sendSMSMessage puts the password in front of the command and sends it, at once or after a
 * confirmation dialog when the preview setting is on. The date and time pickers fill the pieces
 * that the time-sync button joins into one command, so both must be picked before that button
 * sends.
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
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.time.RadialPickerLayout;
import com.mohamadamin.persianmaterialdatetimepicker.time.TimePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import java.util.Calendar;

/**
 * Acts as the time picker's listener: time_BTN passes this activity to
 * TimePickerDialog.newInstance, so the chosen time arrives in onTimeSet at the end of the class.
 */
public class MoresettingActivity extends AppCompatActivity implements TimePickerDialog.OnTimeSetListener {

    public String sall = "1395";
    String mahh = "فروردین";
    String rozz = "01";
    String saatt = "00";
    String daghighehh = "00";
    Button time_BTN, date_BTN;
    /**
     * Name of the private preferences file. All eight handles below open this same file, so slots
     * are kept apart by the number at the end of each key, not by separate files.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * All eight handles are assigned in onCreate from the same file name, so a write through one
     * can be read through any other. By convention the code reads and writes slot N through handle
     * N with keys ending in N.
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
     * Destination number for the active slot. It is loaded once in onCreate with an empty-string
     * default, so it is not null after onCreate, and the empty checks in the command handlers rely
     * on that default.
     */
    String etxtPhoneNumber;
    /**
     * Device password for the active slot. sendSMSMessage puts it in front of every command text.
     * It is read only in onCreate, so a stored password changed elsewhere is seen here only after
     * the activity is created again.
     */
    String etxtPassword;
    /**
     * Preview setting. When true, sendSMSMessage asks for confirmation before sending. The field
     * is boxed, but every branch of the slot selection in onCreate assigns it, so sendSMSMessage
     * never unboxes a null after onCreate.
     */
    Boolean Pishnamaiesh_SMS;
    /**
     * Last text built by sendSMSMessage. The confirmation dialog's positive button sends whatever
     * this field holds at the moment it is pressed.
     */
    String message;
    /**
     * Two-digit pieces of the picked date and time. The date picker callback and onTimeSet write
     * them, and the time-sync button joins them. They stay null until a date and a time have been
     * picked.
     */
    String yeare, monthOfYearm, dayOfMonthm, hor, mini;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first so the activity is set up before the layout and
        // views are used.
        super.onCreate(savedInstanceState);


        // The layout has to be set before the findViewById calls below, which would otherwise find
        // no views and return null.
        setContentView(R.layout.activity_moresetting);

        // getSharedPreferences with the same name and mode gives back the same stored data each
        // time, so these eight lines give eight references to one file.
        sharedpreferences1 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences2 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences3 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences4 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences5 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences6 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences7 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences8 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);


        //--------------------Portrait----------------------------------//
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // These views are final because the anonymous listeners below read them, and Java lets an
        // anonymous class capture a local variable only when it is final or effectively final.
        final TextView zamanVaTarikh_TXT, zamaRele2_TXT, saniyeh2_TXT, tanzimatGozareshat_TXT,
                khamoshRele2_TXT, khamoshRele1_TXT, gozareshRele1_TXT, gozareshRele2_TXT, roshanRele2_TXT,
                roshanRele1_TXT, gozareshRele3_TXT, roshanRele3_TXT, khamoshRele3_TXT,
                PishnamayeshErsaal_TXT, GozareshADD_TXT,baner_moresetting;

        Button about_BTN,virsion_BTN;

        final EditText zamanRele_2_EXT;

        Button ZamanRele_2_BTN, sendTime_BTN, taghirTaghvim_BTN,taghirZaban_BTN;

        final ImageButton releh2off_BTN, releh1off_BTN, releh2ON_BTN, releh1ON_BTN,
                releh3ON_BTN, releh3off_BTN;

        final ToggleButton PishnamayeshErsaal_TBB, faalPass_TBB;

        // One Typeface loaded from the app's assets is shared by every view styled below. The file
        // name must match an asset exactly, or createFromAsset fails while the screen is being
        // created.
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
//######################################################################################################


        zamanVaTarikh_TXT = (TextView) findViewById(R.id.zamanVaTarikh_TXT);
        zamaRele2_TXT = (TextView) findViewById(R.id.zamaRele2_TXT);
        saniyeh2_TXT = (TextView) findViewById(R.id.saniyeh2_TXT);
        tanzimatGozareshat_TXT = (TextView) findViewById(R.id.tanzimatGozareshat_TXT);
        about_BTN = (Button) findViewById(R.id.about_BTN);
        virsion_BTN = (Button) findViewById(R.id.virsion_BTN);
        date_BTN = (Button) findViewById(R.id.date_BTN);
        time_BTN = (Button) findViewById(R.id.time_BTN);
        khamoshRele2_TXT = (TextView) findViewById(R.id.khamoshRele2_TXT);
        khamoshRele1_TXT = (TextView) findViewById(R.id.khamoshRele1_TXT);
        gozareshRele1_TXT = (TextView) findViewById(R.id.gozareshRele1_TXT);
        gozareshRele2_TXT = (TextView) findViewById(R.id.gozareshRele2_TXT);
        roshanRele2_TXT = (TextView) findViewById(R.id.roshanRele2_TXT);
        roshanRele1_TXT = (TextView) findViewById(R.id.roshanRele1_TXT);
        gozareshRele3_TXT = (TextView) findViewById(R.id.gozareshRele3_TXT);
        roshanRele3_TXT = (TextView) findViewById(R.id.roshanRele3_TXT);
        khamoshRele3_TXT = (TextView) findViewById(R.id.khamoshRele3_TXT);
        PishnamayeshErsaal_TXT = (TextView) findViewById(R.id.PishnamayeshErsaal_TXT);
        GozareshADD_TXT = (TextView) findViewById(R.id.GozareshADD_TXT);
        baner_moresetting = (TextView) findViewById(R.id.baner_moreSetting_TXT);

        // The relay-time field is shown the slot's saved value below and is read again when its
        // command is sent and saved.
        zamanRele_2_EXT = (EditText) findViewById(R.id.zamanRele_2_EXT);

        sendTime_BTN = (Button) findViewById(R.id.sendTime_BTN);
        ZamanRele_2_BTN = (Button) findViewById(R.id.ZamanRele_2_BTN);
        taghirTaghvim_BTN = (Button) findViewById(R.id.taghirTaghvim_BTN);
        taghirZaban_BTN = (Button) findViewById(R.id.taghirZaban_BTN);

        releh1off_BTN = (ImageButton) findViewById(R.id.releh1off_BTN);
        releh2off_BTN = (ImageButton) findViewById(R.id.releh2off_BTN);
        releh1ON_BTN = (ImageButton) findViewById(R.id.releh1ON_BTN);
        releh2ON_BTN = (ImageButton) findViewById(R.id.releh2ON_BTN);
        releh3ON_BTN = (ImageButton) findViewById(R.id.releh3ON_BTN);
        releh3off_BTN = (ImageButton) findViewById(R.id.releh3off_BTN);

        PishnamayeshErsaal_TBB = (ToggleButton) findViewById(R.id.PishnamayeshErsaal_TBB);
        faalPass_TBB = (ToggleButton) findViewById(R.id.faalPass_TBB);


        zamanVaTarikh_TXT.setTypeface(myTypeface);
        ZamanRele_2_BTN.setTypeface(myTypeface);
        sendTime_BTN.setTypeface(myTypeface);
        taghirTaghvim_BTN.setTypeface(myTypeface);
        zamaRele2_TXT.setTypeface(myTypeface);
        saniyeh2_TXT.setTypeface(myTypeface);
        zamanRele_2_EXT.setTypeface(myTypeface);
        tanzimatGozareshat_TXT.setTypeface(myTypeface);
        khamoshRele2_TXT.setTypeface(myTypeface);
        khamoshRele1_TXT.setTypeface(myTypeface);
        gozareshRele1_TXT.setTypeface(myTypeface);
        gozareshRele2_TXT.setTypeface(myTypeface);
        roshanRele2_TXT.setTypeface(myTypeface);
        roshanRele1_TXT.setTypeface(myTypeface);
        roshanRele1_TXT.setTypeface(myTypeface);
        GozareshADD_TXT.setTypeface(myTypeface);
        gozareshRele3_TXT.setTypeface(myTypeface);
        roshanRele3_TXT.setTypeface(myTypeface);
        khamoshRele3_TXT.setTypeface(myTypeface);
        PishnamayeshErsaal_TXT.setTypeface(myTypeface);
        PishnamayeshErsaal_TBB.setTypeface(myTypeface);
        faalPass_TBB.setTypeface(myTypeface);
        taghirZaban_BTN.setTypeface(myTypeface);
        baner_moresetting.setTypeface(myTypeface);
        about_BTN.setTypeface(myTypeface);
        virsion_BTN.setTypeface(myTypeface);
        time_BTN.setTypeface(myTypeface);
        date_BTN.setTypeface(myTypeface);

        // Makes this text view able to take focus while the user is touching the screen, which
        // text views cannot do by default.
        GozareshADD_TXT.setFocusableInTouchMode(true);


//########################################################################################################
        if (sharedpreferences1.getBoolean("flag1", false)) {
            // A missing key gives an empty string, which the command buttons treat as "no number
            // entered" and answer with a toast instead of sending.
            etxtPhoneNumber = sharedpreferences1.getString("phone1", "");
            etxtPassword = sharedpreferences1.getString("Password1", "");
            Pishnamaiesh_SMS = sharedpreferences1.getBoolean("Pishnamaiesh_1_SMS", false);

            // The banner shows the slot's selectN text, or nothing if that key was never saved.
            baner_moresetting.setText(sharedpreferences1.getString("select1", ""));
            // All eight branches read the same faalPass1 key, the one the password toggle writes
            // through handle 1. The toggle therefore shows one shared value whichever slot is
            // active.
            faalPass_TBB.setChecked(sharedpreferences1.getBoolean("faalPass1", false));
            // A slot with no saved relay time shows 0 in the field.
            zamanRele_2_EXT.setText(sharedpreferences1.getString("zamanRele1_1", "0"));
            // The preview toggle starts in the same state as Pishnamaiesh_SMS just read, so what
            // the screen shows matches what sendSMSMessage will do.
            PishnamayeshErsaal_TBB.setChecked(sharedpreferences1.getBoolean("Pishnamaiesh_1_SMS", false));

            } else if (sharedpreferences2.getBoolean("flag2", false)) {
            etxtPhoneNumber = sharedpreferences2.getString("phone2", "");
            etxtPassword = sharedpreferences2.getString("Password2", "");
            Pishnamaiesh_SMS = sharedpreferences2.getBoolean("Pishnamaiesh_2_SMS", false);

            baner_moresetting.setText(sharedpreferences2.getString("select2", ""));
            faalPass_TBB.setChecked(sharedpreferences2.getBoolean("faalPass1", false));
            zamanRele_2_EXT.setText(sharedpreferences2.getString("zamanRele1_2", "0"));
            PishnamayeshErsaal_TBB.setChecked(sharedpreferences2.getBoolean("Pishnamaiesh_2_SMS", false));

            } else if (sharedpreferences3.getBoolean("flag3", false)) {
            etxtPhoneNumber = sharedpreferences3.getString("phone3", "");
            etxtPassword = sharedpreferences3.getString("Password3", "");
            Pishnamaiesh_SMS = sharedpreferences3.getBoolean("Pishnamaiesh_3_SMS", false);
            baner_moresetting.setText(sharedpreferences3.getString("select3", ""));

            faalPass_TBB.setChecked(sharedpreferences3.getBoolean("faalPass1", false));
            zamanRele_2_EXT.setText(sharedpreferences3.getString("zamanRele1_3", "0"));
            PishnamayeshErsaal_TBB.setChecked(sharedpreferences3.getBoolean("Pishnamaiesh_3_SMS", false));

            } else if (sharedpreferences4.getBoolean("flag4", false)) {
            etxtPhoneNumber = sharedpreferences4.getString("phone4", "");
            etxtPassword = sharedpreferences4.getString("Password4", "");
            Pishnamaiesh_SMS = sharedpreferences4.getBoolean("Pishnamaiesh_4_SMS", false);

            baner_moresetting.setText(sharedpreferences4.getString("select4", ""));
            faalPass_TBB.setChecked(sharedpreferences4.getBoolean("faalPass1", false));
            zamanRele_2_EXT.setText(sharedpreferences4.getString("zamanRele1_4", "0"));
            PishnamayeshErsaal_TBB.setChecked(sharedpreferences4.getBoolean("Pishnamaiesh_4_SMS", false));

            } else if (sharedpreferences5.getBoolean("flag5", false)) {
            etxtPhoneNumber = sharedpreferences5.getString("phone5", "");
            etxtPassword = sharedpreferences5.getString("Password5", "");
            Pishnamaiesh_SMS = sharedpreferences5.getBoolean("Pishnamaiesh_5_SMS", false);

            baner_moresetting.setText(sharedpreferences5.getString("select5", ""));
            faalPass_TBB.setChecked(sharedpreferences5.getBoolean("faalPass1", false));
            zamanRele_2_EXT.setText(sharedpreferences5.getString("zamanRele1_5", "0"));
            PishnamayeshErsaal_TBB.setChecked(sharedpreferences5.getBoolean("Pishnamaiesh_5_SMS", false));

            } else if (sharedpreferences6.getBoolean("flag6", false)) {
            etxtPhoneNumber = sharedpreferences6.getString("phone6", "");
            etxtPassword = sharedpreferences6.getString("Password6", "");
            Pishnamaiesh_SMS = sharedpreferences6.getBoolean("Pishnamaiesh_6_SMS", false);

            baner_moresetting.setText(sharedpreferences6.getString("select6", ""));
            faalPass_TBB.setChecked(sharedpreferences6.getBoolean("faalPass1", false));
            zamanRele_2_EXT.setText(sharedpreferences6.getString("zamanRele1_6", "0"));
            PishnamayeshErsaal_TBB.setChecked(sharedpreferences6.getBoolean("Pishnamaiesh_6_SMS", false));

            } else if (sharedpreferences7.getBoolean("flag7", false)) {
            etxtPhoneNumber = sharedpreferences7.getString("phone7", "");
            etxtPassword = sharedpreferences7.getString("Password7", "");
            Pishnamaiesh_SMS = sharedpreferences7.getBoolean("Pishnamaiesh_7_SMS", false);

            baner_moresetting.setText(sharedpreferences7.getString("select7", ""));
            faalPass_TBB.setChecked(sharedpreferences7.getBoolean("faalPass1", false));
            zamanRele_2_EXT.setText(sharedpreferences7.getString("zamanRele1_7", "0"));
            PishnamayeshErsaal_TBB.setChecked(sharedpreferences7.getBoolean("Pishnamaiesh_7_SMS", false));

            } else {
            // Reached when flag1 to flag7 are all false. Slot 8 is used without flag8 being read.
            etxtPhoneNumber = sharedpreferences8.getString("phone8", "");
            etxtPassword = sharedpreferences8.getString("Password8", "");
            Pishnamaiesh_SMS = sharedpreferences8.getBoolean("Pishnamaiesh_8_SMS", false);

            baner_moresetting.setText(sharedpreferences8.getString("select8", ""));
            faalPass_TBB.setChecked(sharedpreferences8.getBoolean("faalPass1", false));
            zamanRele_2_EXT.setText(sharedpreferences8.getString("zamanRele1_8", "0"));
            PishnamayeshErsaal_TBB.setChecked(sharedpreferences8.getBoolean("Pishnamaiesh_8_SMS", false));

        }

//########################################################################################################
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            //API 23
            // SEND_SMS is asked for in the same request: a second request while this one is
            // pending would be dropped.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS}, 100);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
            //API 23
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, 100);
        }

//########################################################################################################
        about_BTN.setOnTouchListener(new View.OnTouchListener() {
            // Every button below uses this same touch pattern: swap to a pressed drawable on
            // ACTION_DOWN, restore it and act on ACTION_UP.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true for ACTION_DOWN is what makes Android deliver the later ACTION_UP
                // to this listener. Other actions, such as moves, return false.
                boolean handledHere = false;

                if(event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    // Pressed look while the finger is down. The ACTION_UP branch puts the normal
                    // drawable back.
                    about_BTN.setBackgroundResource(R.drawable.butten_sharzh_to);
                    handledHere = true;
                }
                else if(event.getAction() == MotionEvent.ACTION_UP)
                {

                    about_BTN.setBackgroundResource(R.drawable.butten_sharzh);
                    handledHere =true;
                    // About opens without the number and password checks the command buttons make,
                    // because nothing is sent from here.
                    Intent myIntent = new Intent(MoresettingActivity.this,AboutActivity.class);
                    MoresettingActivity.this.startActivity(myIntent);
                }
                return handledHere;
            }
        });

//################--- Check Virsion BUTTEN ---################################################
        virsion_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Same touch pattern as the About button. Release runs the checks and sends the
                // command.
                boolean handledHere = false;

                if(event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    virsion_BTN.setBackgroundResource(R.drawable.butten_sharzh_to);
                    handledHere = true;
                }
                else if(event.getAction() == MotionEvent.ACTION_UP)
                {

                    virsion_BTN.setBackgroundResource(R.drawable.butten_sharzh);
                    handledHere =true;

                    // The checks run in order, phone number first and then password. The first
                    // empty value shows its toast and no SMS is built. Calling toString on a
                    // String returns that same string.
                    if (etxtPhoneNumber.toString().equals("")) {
                        Toast.makeText(MoresettingActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();

                    } else if (etxtPassword.toString().equals("")) {
                        Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();

                    } else {
                        // Sends command SV. With a stored password P, the SMS body is P followed
                        // by SV.
                        sendSMSMessage("SV");
                    }
                }
                return handledHere;
            }
        });
//################--- change laguage BUTTEN ---################################################
        taghirZaban_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handledHere = false;

                if(event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    taghirZaban_BTN.setBackgroundResource(R.drawable.butten_sharzh_to);
                    handledHere = true;
                }
                else if(event.getAction() == MotionEvent.ACTION_UP)
                {

                    taghirZaban_BTN.setBackgroundResource(R.drawable.butten_sharzh);
                    handledHere =true;

                    // Same phone and password checks, in the same order, as the version button.
                    if (etxtPhoneNumber.toString().equals("")) {
                        Toast.makeText(MoresettingActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();

                    } else if (etxtPassword.toString().equals("")) {
                        Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();

                    } else {
                        // Sends command CL, prefixed by the password in sendSMSMessage.
                        sendSMSMessage("CL");
                    }
                }
                return handledHere;
            }
        });
//################--- Rele2 time BUTTEN ---################################################
        ZamanRele_2_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handledHere = false;

                if(event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    ZamanRele_2_BTN.setBackgroundResource(R.drawable.butten_sharzh_to);
                    handledHere = true;
                }
                else if(event.getAction() == MotionEvent.ACTION_UP)
                {

                    ZamanRele_2_BTN.setBackgroundResource(R.drawable.butten_sharzh);
                    handledHere =true;

                    // R2T needs a third check after phone and password: the relay-time field must
                    // not be empty.
                    if (etxtPhoneNumber.toString().equals("")) {
                        Toast.makeText(MoresettingActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();

                    } else if (etxtPassword.toString().equals("")) {
                        Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();

                    } else if (zamanRele_2_EXT.getText().toString().equals("")) {
                        // An empty field stops the send here, so R2T is never sent with nothing
                        // after it.
                        Toast.makeText(getApplicationContext(), "لطفاً مان رله دوم را وارد نمایید!", Toast.LENGTH_SHORT).show();

                    } else {
                        // The command is "R2T" followed by the raw text typed, for example "R2T30"
                        // for input 30. The text is not checked as a number here. It is saved for
                        // the slot once the SMS has gone.
                        sendSMSMessage("R2T" + zamanRele_2_EXT.getText().toString(), new Runnable() {
                            // The field's text is read when this runs. With preview on, that is
                            // after the user confirms, so an edit made while the dialog is open
                            // would be saved.
                            public void run() {
                                //----------------------------------
                                if (sharedpreferences1.getBoolean("flag1", false)) {
                                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                                    editor.putString("zamanRele1_1", zamanRele_2_EXT.getText().toString());
                                    // commit writes to storage before returning, so the saved
                                    // value is in place by the time the toast for the send has
                                    // appeared.
                                    editor.commit();
                                } else if (sharedpreferences2.getBoolean("flag2", false)) {
                                    SharedPreferences.Editor editor = sharedpreferences2.edit();
                                    editor.putString("zamanRele1_2", zamanRele_2_EXT.getText().toString());
                                    editor.commit();
                                } else if (sharedpreferences3.getBoolean("flag3", false)) {
                                    SharedPreferences.Editor editor = sharedpreferences3.edit();
                                    editor.putString("zamanRele1_3", zamanRele_2_EXT.getText().toString());
                                    editor.commit();
                                } else if (sharedpreferences4.getBoolean("flag4", false)) {
                                    SharedPreferences.Editor editor = sharedpreferences4.edit();
                                    editor.putString("zamanRele1_4", zamanRele_2_EXT.getText().toString());
                                    editor.commit();
                                } else if (sharedpreferences5.getBoolean("flag5", false)) {
                                    SharedPreferences.Editor editor = sharedpreferences5.edit();
                                    editor.putString("zamanRele1_5", zamanRele_2_EXT.getText().toString());
                                    editor.commit();
                                } else if (sharedpreferences6.getBoolean("flag6", false)) {
                                    SharedPreferences.Editor editor = sharedpreferences6.edit();
                                    editor.putString("zamanRele1_6", zamanRele_2_EXT.getText().toString());
                                    editor.commit();
                                } else if (sharedpreferences7.getBoolean("flag7", false)) {
                                    SharedPreferences.Editor editor = sharedpreferences7.edit();
                                    editor.putString("zamanRele1_7", zamanRele_2_EXT.getText().toString());
                                    editor.commit();
                                } else {
                                    // No flag among 1 to 7 is set, so slot 8 receives the value,
                                    // matching onCreate's fallback.
                                    SharedPreferences.Editor editor = sharedpreferences8.edit();
                                    editor.putString("zamanRele1_8", zamanRele_2_EXT.getText().toString());
                                    editor.commit();
                                }
                            }
                        });
                    }
                }
                return handledHere;
            }
        });
//################--- Time sync BUTTEN ---################################################
        sendTime_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handledHere = false;

                if(event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    sendTime_BTN.setBackgroundResource(R.drawable.butten_sharzh_to);
                    handledHere = true;
                }
                else if(event.getAction() == MotionEvent.ACTION_UP)
                {

                    sendTime_BTN.setBackgroundResource(R.drawable.butten_sharzh);
                    handledHere =true;

                    // Four checks in order: phone, password, time picked, date picked. The first
                    // one that fails shows its toast and nothing is sent.
                    if (etxtPhoneNumber.toString().equals("")) {
                        Toast.makeText(MoresettingActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();

                    } else if (etxtPassword.toString().equals("")) {
                        Toast.makeText(MoresettingActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();

                    }
                    else if(time_BTN.getText().toString().equals("تنظیم زمان"))
                    {
                        Toast.makeText(MoresettingActivity.this, "لطفاً زمان را تنظیم کنید!", Toast.LENGTH_SHORT).show();

                    }
                    else if(date_BTN.getText().toString().equals("تنظیم تاریخ"))
                    {
                        Toast.makeText(MoresettingActivity.this, "لطفاً تاریخ را تنظیم کنید!", Toast.LENGTH_SHORT).show();

                    }
                    else{
                        // Joins the pieces with no separators. Year 1395, month 01, day 05, hour
                        // 09 and minute 07 give TS139501050907, and sendSMSMessage then puts the
                        // password in front.
                        sendSMSMessage("TS"+yeare+monthOfYearm+dayOfMonthm+hor+mini);
                    }
                }
                return handledHere;
            }
        });
//################--- off rele_2 BUTTEN ---################################################
        releh2off_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handledHere = false;

                if(event.getAction() == MotionEvent.ACTION_DOWN)
                {

                    // All six relay buttons show buttenon2 while pressed and buttenoff2 after
                    // release, whichever command they send.
                    releh2off_BTN.setBackgroundResource(R.drawable.buttenon2);


                    handledHere = true;
                }
                else if(event.getAction() == MotionEvent.ACTION_UP)
                {

                    releh2off_BTN.setBackgroundResource(R.drawable.buttenoff2);

                    handledHere =true;

                    // Same phone and password checks as the other command buttons. These relay
                    // handlers use long toasts for both messages.
                    if(etxtPhoneNumber.toString().equals("")){
                        Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();

                    }
                    else if(etxtPassword.toString().equals("")){
                        Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();

                    }
                    else{
                        // Sends command RP2OFF.
                        sendSMSMessage("RP2OFF");
                    }

                }
                return handledHere;
            }
        });
//################--- off rele_1 BUTTEN ---################################################
        releh1off_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handledHere = false;

                if(event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    releh1off_BTN.setBackgroundResource(R.drawable.buttenon2);

                    handledHere = true;
                }
                else if(event.getAction() == MotionEvent.ACTION_UP)
                {
                    releh1off_BTN.setBackgroundResource(R.drawable.buttenoff2);

                    handledHere =true;

                    if(etxtPhoneNumber.toString().equals("")){
                        Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();

                    }
                    else if(etxtPassword.toString().equals("")){
                        Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();

                    }
                    else{
                        // Sends command RP1OFF.
                        sendSMSMessage("RP1OFF");
                    }

                }
                return handledHere;
            }
        });
//################--- on rele_2 BUTTEN ---################################################
        releh2ON_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handledHere = false;

                if(event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    releh2ON_BTN.setBackgroundResource(R.drawable.buttenon2);

                    handledHere = true;
                }
                else if(event.getAction() == MotionEvent.ACTION_UP)
                {
                    releh2ON_BTN.setBackgroundResource(R.drawable.buttenoff2);

                    handledHere =true;

                    if(etxtPhoneNumber.toString().equals("")){
                        Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();

                    }
                    else if(etxtPassword.toString().equals("")){
                        Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();

                    }
                    else{
                        // Sends command RP2ON.
                        sendSMSMessage("RP2ON");
                    }

                }
                return handledHere;
            }
        });
//################--- on rele_1 BUTTEN ---################################################
        releh1ON_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handledHere = false;

                if(event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    releh1ON_BTN.setBackgroundResource(R.drawable.buttenon2);

                    handledHere = true;
                }
                else if(event.getAction() == MotionEvent.ACTION_UP)
                {
                    releh1ON_BTN.setBackgroundResource(R.drawable.buttenoff2);

                    handledHere =true;
                    if(etxtPhoneNumber.toString().equals("")){
                        Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();

                    }
                    else if(etxtPassword.toString().equals("")){
                        Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();

                    }
                    else{
                        // Sends command RP1ON.
                        sendSMSMessage("RP1ON");
                    }

                }
                return handledHere;
            }
        });
//################--- on rele_3 BUTTEN ---################################################
        releh3ON_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handledHere = false;

                if(event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    releh3ON_BTN.setBackgroundResource(R.drawable.buttenon2);

                    handledHere = true;
                }
                else if(event.getAction() == MotionEvent.ACTION_UP)
                {
                    releh3ON_BTN.setBackgroundResource(R.drawable.buttenoff2);

                    handledHere =true;
                    if(etxtPhoneNumber.toString().equals("")){
                        Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();

                    }
                    else if(etxtPassword.toString().equals("")){
                        Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();

                    }
                    else{
                        // Sends command RPRON.
                        sendSMSMessage("RPRON");
                    }

                }
                return handledHere;
            }
        });
//################--- off rele_3 BUTTEN ---################################################
        releh3off_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handledHere = false;

                if(event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    releh3off_BTN.setBackgroundResource(R.drawable.buttenon2);

                    handledHere = true;
                }
                else if(event.getAction() == MotionEvent.ACTION_UP)
                {
                    releh3off_BTN.setBackgroundResource(R.drawable.buttenoff2);

                    handledHere =true;
                    if(etxtPhoneNumber.toString().equals("")){
                        Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();

                    }
                    else if(etxtPassword.toString().equals("")){
                        Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();

                    }
                    else{
                        // Sends command RPROFF.
                        sendSMSMessage("RPROFF");
                    }

                }
                return handledHere;
            }
        });
//################--- Tagir Taghvim BUTTEN ---################################################
        taghirTaghvim_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handledHere = false;

                if(event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    taghirTaghvim_BTN.setBackgroundResource(R.drawable.butten_sharzh_to);

                    handledHere = true;
                }
                else if(event.getAction() == MotionEvent.ACTION_UP)
                {
                    taghirTaghvim_BTN.setBackgroundResource(R.drawable.butten_sharzh);

                    handledHere =true;
                    if(etxtPhoneNumber.toString().equals("")){
                        Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_LONG).show();

                    }
                    else if(etxtPassword.toString().equals("")){
                        Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();

                    }
                    else{
                        // Sends command CD.
                        sendSMSMessage("CD");
                    }

                }
                return handledHere;
            }
        });


//########################################################################################################
        PishnamayeshErsaal_TBB.setOnClickListener(new View.OnClickListener() {
            // Uses a click listener rather than the touch pattern, so the toggle keeps its own
            // checked-state handling, and isChecked already holds the new state when this runs.
            public void onClick(View v) {
                // Takes effect at once for this screen's sends.
                Pishnamaiesh_SMS = PishnamayeshErsaal_TBB.isChecked();

                // Same flag1 to flag7 order as onCreate, so the setting is stored under the
                // Pishnamaiesh_N_SMS key that onCreate reads for the active slot, with slot 8 as
                // the fallback.
                if (sharedpreferences1.getBoolean("flag1", false)) {
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    // Both branches write the toggle's state. True turns on the confirmation
                    // dialog for the next time the screen opens, and the field was already updated
                    // above for this visit.
                    if(PishnamayeshErsaal_TBB.isChecked()){
                        editor.putBoolean("Pishnamaiesh_1_SMS", true);
                        editor.commit();
                    }
                    else{
                        editor.putBoolean("Pishnamaiesh_1_SMS", false);
                        editor.commit();
                    }
                } else if (sharedpreferences2.getBoolean("flag2", false)) {
                    SharedPreferences.Editor editor = sharedpreferences2.edit();
                    if(PishnamayeshErsaal_TBB.isChecked()){
                        editor.putBoolean("Pishnamaiesh_2_SMS", true);
                        editor.commit();
                    }
                    else{
                        editor.putBoolean("Pishnamaiesh_2_SMS", false);
                        editor.commit();
                    }
                } else if (sharedpreferences3.getBoolean("flag3", false)) {
                    SharedPreferences.Editor editor = sharedpreferences3.edit();
                    if(PishnamayeshErsaal_TBB.isChecked()){
                        editor.putBoolean("Pishnamaiesh_3_SMS", true);
                        editor.commit();
                    }
                    else{
                        editor.putBoolean("Pishnamaiesh_3_SMS", false);
                        editor.commit();
                    }
                } else if (sharedpreferences4.getBoolean("flag4", false)) {
                    SharedPreferences.Editor editor = sharedpreferences4.edit();
                    if(PishnamayeshErsaal_TBB.isChecked()){
                        editor.putBoolean("Pishnamaiesh_4_SMS", true);
                        editor.commit();
                    }
                    else{
                        editor.putBoolean("Pishnamaiesh_4_SMS", false);
                        editor.commit();
                    }
                } else if (sharedpreferences5.getBoolean("flag5", false)) {
                    SharedPreferences.Editor editor = sharedpreferences5.edit();
                    if(PishnamayeshErsaal_TBB.isChecked()){
                        editor.putBoolean("Pishnamaiesh_5_SMS", true);
                        editor.commit();
                    }
                    else{
                        editor.putBoolean("Pishnamaiesh_5_SMS", false);
                        editor.commit();
                    }
                } else if (sharedpreferences6.getBoolean("flag6", false)) {
                    SharedPreferences.Editor editor = sharedpreferences6.edit();
                    if(PishnamayeshErsaal_TBB.isChecked()){
                        editor.putBoolean("Pishnamaiesh_6_SMS", true);
                        editor.commit();
                    }
                    else{
                        editor.putBoolean("Pishnamaiesh_6_SMS", false);
                        editor.commit();
                    }
                } else if (sharedpreferences7.getBoolean("flag7", false)) {
                    SharedPreferences.Editor editor = sharedpreferences7.edit();
                    if(PishnamayeshErsaal_TBB.isChecked()){
                        editor.putBoolean("Pishnamaiesh_7_SMS", true);
                        editor.commit();
                    }
                    else{
                        editor.putBoolean("Pishnamaiesh_7_SMS", false);
                        editor.commit();
                    }
                } else {
                    SharedPreferences.Editor editor = sharedpreferences8.edit();
                    if(PishnamayeshErsaal_TBB.isChecked()){
                        editor.putBoolean("Pishnamaiesh_8_SMS", true);
                        editor.commit();
                    }
                    else{
                        editor.putBoolean("Pishnamaiesh_8_SMS", false);
                        editor.commit();
                    }
                }
            }
        });
//########################################################################################################
        faalPass_TBB.setOnClickListener(new View.OnClickListener() {
            // Writes the shared faalPass1 key through handle 1. Because every handle opens the
            // same file, this one value is what onCreate shows for whichever slot is active.
            public void onClick(View v) {
                SharedPreferences.Editor editor = sharedpreferences1.edit();
                if(faalPass_TBB.isChecked()){
                    editor.putBoolean("faalPass1", true);
                    editor.commit();
                }
                else{
                    editor.putBoolean("faalPass1", false);
                    editor.commit();
                }
            }
        });
//##################-----------------Data time button-----------------------##########################
        date_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh PersianCalendar gives today's Persian year, month and day, so the picker
                // opens on the current date.
                PersianCalendar now = new PersianCalendar();

                // The listener is an anonymous callback rather than the activity, because the
                // activity is already the time picker's listener.
                DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                        new DatePickerDialog.OnDateSetListener() {


                            @Override
                            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

                                // Turns the picked numbers into strings so the padding below can
                                // compare them by text.
                                yeare = Integer.toString(year);
                                // One is added to the month the picker reports, so a report of 0
                                // becomes 1 and is then padded to 01.
                                monthOfYearm = Integer.toString(monthOfYear + 1);
                                dayOfMonthm = Integer.toString(dayOfMonth);
                                // pad month and day to two digits
                                if (monthOfYearm.equals("1")) {
                                    monthOfYearm = "01";
                                } else if (monthOfYearm.equals("2")) {
                                    monthOfYearm = "02";
                                } else if (monthOfYearm.equals("3")) {
                                    monthOfYearm = "03";
                                } else if (monthOfYearm.equals("4")) {
                                    monthOfYearm = "04";
                                } else if (monthOfYearm.equals("5")) {
                                    monthOfYearm = "05";
                                } else if (monthOfYearm.equals("6")) {
                                    monthOfYearm = "06";
                                } else if (monthOfYearm.equals("7")) {
                                    monthOfYearm = "07";
                                } else if (monthOfYearm.equals("8")) {
                                    monthOfYearm = "08";
                                } else if (monthOfYearm.equals("9")) {
                                    monthOfYearm = "09";
                                }

                                // Days from 10 up are kept as they are, for example 23 stays 23.
                                // Days 1 to 9 become 01 to 09, so the date part of the time-sync
                                // command is always eight characters for a four-digit year.
                                if (dayOfMonthm.equals("1")) {
                                    dayOfMonthm = "01";
                                } else if (dayOfMonthm.equals("2")) {
                                    dayOfMonthm = "02";
                                } else if (dayOfMonthm.equals("3")) {
                                    dayOfMonthm = "03";
                                } else if (dayOfMonthm.equals("4")) {
                                    dayOfMonthm = "04";
                                } else if (dayOfMonthm.equals("5")) {
                                    dayOfMonthm = "05";
                                } else if (dayOfMonthm.equals("6")) {
                                    dayOfMonthm = "06";
                                } else if (dayOfMonthm.equals("7")) {
                                    dayOfMonthm = "07";
                                } else if (dayOfMonthm.equals("8")) {
                                    dayOfMonthm = "08";
                                } else if (dayOfMonthm.equals("9")) {
                                    dayOfMonthm = "09";
                                }
                                // Shows the date as year/month/day, for example 1395/01/05.
                                // Because the label now differs from its fixed placeholder text,
                                // the time-sync date check passes.
                                date_BTN.setText(yeare + "/" + monthOfYearm + "/" + dayOfMonthm);

                            }
                        }, now.getPersianYear(), now.getPersianMonth(), now.getPersianDay()

                );
                // Dark theme for the picker dialog.
                datePickerDialog.setThemeDark(true);
                // The picker is a fragment, shown through the framework fragment manager under the
                // tag tpd. The time picker below uses the same tag.
                datePickerDialog.show(getFragmentManager(), "tpd");

            }
        });
//#########################---------------------------------------------------------------------------
        time_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Today's Persian calendar values supply the hour and minute the picker opens on.
                PersianCalendar now = new PersianCalendar();

                // Passing this activity as the callback routes the picked time to onTimeSet.
                TimePickerDialog ttpd = TimePickerDialog.newInstance(
                        MoresettingActivity.this, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false);

                // The dialog is shown before its start time is set below.
                ttpd.show(getFragmentManager(), "tpd");

                // Reads the current hour and minute again from the standard Calendar and passes
                // them to setStartTime, so the picker's start position comes from the device
                // clock.
                final Calendar c = Calendar.getInstance();
                int hh = c.get(Calendar.HOUR_OF_DAY);
                int mm = c.get(Calendar.MINUTE);
                ttpd.setStartTime(hh, mm);
            }
        });

    }

//######################################################################################################################################
//######################################################################################################################################

    public void sendSMSMessage(String command) {
        // The one-argument form passes no callback, so nothing extra runs after the send.
        sendSMSMessage(command, null);
    }

    // onSent, when given, runs only after a send that did not throw.
    public void sendSMSMessage(String command, final Runnable onSent) {
        // The password is put directly in front of the command with no separator. A stored
        // password P and command CD give the body P followed by CD.
        message = etxtPassword.toString() + command;

        // Pishnamaiesh_SMS is set in onCreate and updated by the preview toggle, so this branch
        // follows the toggle's current state.
        if (Pishnamaiesh_SMS) {
            // The dialog shows the full body and the destination so the user can check both before
            // anything is sent. Dismissing it with No sends nothing and does not run onSent.
            new AlertDialog.Builder(this)
                    .setTitle("Are you sure you want to send SMS?")
                    .setMessage("Send Message : " + message + "\n" +
                            "To : " + etxtPhoneNumber.toString())
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Sending happens only inside the positive-button handler, after the
                            // dialog has returned.
                            try {
                                // The default SmsManager sends through the device's default
                                // subscription.
                                SmsManager smsManager = SmsManager.getDefault();
                                // The null sent and delivery intents mean no status report comes
                                // back, so the toast after this line only tells the user that the
                                // call did not throw.
                                smsManager.sendTextMessage(etxtPhoneNumber.toString(), null, message, null, null);
                                Toast.makeText(getApplicationContext(), "پیام ارسال شد!",
                                        Toast.LENGTH_LONG).show();
                                // Runs after the toast. An exception thrown by onSent is caught by
                                // the same catch as a failed send.
                                if (onSent != null) onSent.run();

                            } catch (Exception e) {
                                // Any exception lands here, including the SecurityException raised
                                // when SMS permission is missing, and the toast asks the user to
                                // check the app's permissions.
                                Toast.makeText(getApplicationContext(),
                                        "لطفاً دسترسی های برنامه را بررسی نمایید!",
                                        Toast.LENGTH_LONG).show();
                                e.printStackTrace();
                                // Opens the system settings page for this app, identified by a
                                // package: URI built from the app's package name, where
                                // permissions can be granted.
                                Intent intent = new Intent();
                                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                // Request code 100, the same number used for the permission
                                // request in onCreate.
                                startActivityForResult(intent, 100);
                            }
                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        // No is a plain dismissal: no SMS is sent and onSent is not run.
                        public void onClick(DialogInterface dialog, int which) {
                            // do nothing
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();

//############################################################################################################

        } else//####Pishnamaiesh_SMS
        {
            // With preview off, the send happens right away on the calling thread, with the same
            // success and failure handling as the dialog path.
            try {
                SmsManager smsManager = SmsManager.getDefault();
                // Same null sent and delivery intents as the confirmed path, so no status report
                // comes back.
                smsManager.sendTextMessage(etxtPhoneNumber.toString(), null, message, null, null);
                Toast.makeText(getApplicationContext(), "پیام ارسال شد!",
                        Toast.LENGTH_LONG).show();
                // Only reached if sendTextMessage and the toast did not throw, so a failed send
                // never saves the relay time.
                if (onSent != null) onSent.run();

            } catch (Exception e) {
                // Same recovery as the dialog path: a toast, the stack trace, then the app's
                // settings page.
                Toast.makeText(getApplicationContext(),
                        "لطفاً دسترسی های برنامه را بررسی نمایید!",
                        Toast.LENGTH_LONG).show();
                e.printStackTrace();
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, 100);
            }
        }
    }

//############################################################################################
//############################################################################################
//############################################################################################
    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour, so Back goes to SettingActivity instead of just
        // closing this screen.
        backButtonHandler();
    }

    public void backButtonHandler() {
        // Starts SettingActivity explicitly rather than returning to whatever screen came before
        // this one.
        Intent myIntent = new Intent(this, SettingActivity.class);
        startActivity(myIntent);
        // finish removes this activity, so Back from SettingActivity does not come back here.
        finish();
    }

//###################################Time#####################################################
//#############################################################################################
    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {
        // pad hour and minute to two digits
        hor = Integer.toString(hourOfDay);
        // Minutes are converted the same way as hours so that both can be padded by comparing
        // their text.
        mini = Integer.toString(minute);
        // Values 0 to 9 become two digits, for example 9 becomes 09. Values from 10 up are kept as
        // they are, for example 14 stays 14, so hor is always two characters for the time-sync
        // command.
        if (hor.equals("0")) {
            hor = "00";
        } else if (hor.equals("1")) {
            hor = "01";
        } else if (hor.equals("2")) {
            hor = "02";
        } else if (hor.equals("3")) {
            hor = "03";
        } else if (hor.equals("4")) {
            hor = "04";
        } else if (hor.equals("5")) {
            hor = "05";
        } else if (hor.equals("6")) {
            hor = "06";
        } else if (hor.equals("7")) {
            hor = "07";
        } else if (hor.equals("8")) {
            hor = "08";
        } else if (hor.equals("9")) {
            hor = "09";
        }

        // Same padding for minutes: 0 becomes 00 and 7 becomes 07, while 45 stays 45.
        if (mini.equals("0")) {
            mini = "00";
        } else if (mini.equals("1")) {
            mini = "01";
        } else if (mini.equals("2")) {
            mini = "02";
        } else if (mini.equals("3")) {
            mini = "03";
        } else if (mini.equals("4")) {
            mini = "04";
        } else if (mini.equals("5")) {
            mini = "05";
        } else if (mini.equals("6")) {
            mini = "06";
        } else if (mini.equals("7")) {
            mini = "07";
        } else if (mini.equals("8")) {
            mini = "08";
        } else if (mini.equals("9")) {
            mini = "09";
        }
        // Shows the time as hour:minute, for example 09:07. Replacing the placeholder label is
        // what lets the time-sync button's time check pass.
        time_BTN.setText(hor + ":" + mini);
    }
}
