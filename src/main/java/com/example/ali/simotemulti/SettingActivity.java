/*
 * Settings screen for one of eight stored device slots. It loads the active slot's SIM number,
 * device password, installation place, charge formula and preview flag from the shared "MyPrefs"
 * file, and writes edits back as they are typed. The active slot is the first of flag1 through
 * flag7 that is true, or slot 8 when none is, and every read and write repeats that check instead
 * of caching it. The charge buttons validate the fields, then pass a command to sendSMSMessage,
 * which puts the device password in front of it and sends it to the SIM number, with an optional
 * preview dialog first. A stored formula changes only in the callback that sendSMSMessage runs
 * after a send that did not throw, and three handlers also store the device password under
 * PasswordApp1.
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
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Activity holding the settings form; all of its logic is wired up in onCreate, and sendSMSMessage
 * does the sending.
 */
public class SettingActivity extends AppCompatActivity {
    /**
     * Form fields read by several listeners and by sendSMSMessage, so they are fields and not
     * onCreate locals.
     */
    EditText etxtPhoneNumber;
    EditText etxtPassword;
    EditText mahalNasb_ETX;
    EditText formolVaRamzSharzh_EXT;
    EditText formolSharzh_EXT;
    /**
     * Full SMS body from the latest sendSMSMessage call: the device password followed by the
     * command. The preview dialog's yes handler reads it when the button is pressed.
     */
    String message;
    /**
     * All eight handles open the same "MyPrefs" file, so they share data. Which slot a key belongs
     * to comes from its numeric suffix, not from the handle used.
     */
    SharedPreferences sharedpreferences1 ;
    SharedPreferences sharedpreferences2 ;
    SharedPreferences sharedpreferences3;
    SharedPreferences sharedpreferences4;
    SharedPreferences sharedpreferences5;
    SharedPreferences sharedpreferences6;
    SharedPreferences sharedpreferences7;
    SharedPreferences sharedpreferences8;
    /**
     * Preview setting for the active slot. When true, sendSMSMessage asks before it sends.
     * onCreate assigns it on every path, so it is set before any handler can unbox it.
     */
    Boolean Pishnamaiesh_SMS;
    /**
     * Name of the preferences file shared by all slots and read by every handle below.
     */
    public static final String MyPREFERENCES = "MyPrefs";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);


        // Locks the screen to portrait.
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //Orientation Always Vertical

        // Each call names the same file in private mode, so the eight handles read and write one
        // store.
        sharedpreferences1 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences2 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences3 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences4 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences5 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences6 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences7 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences8 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        final FrameLayout tellVaRemote =(FrameLayout) findViewById (R.id.tellVaRemote);
        final FrameLayout moreSetting_BTN =(FrameLayout) findViewById (R.id.moreSetting_BTN);
        final Button formolVaRamzSharzh_BTN = (Button) findViewById(R.id.formolVaRamzSharzh_BTN);
        final Button formolSharzh_BTN = (Button) findViewById(R.id.formolSharzh_BTN);
        final Button taghirRamz_BTN = (Button) findViewById(R.id.taghirRamz_BTN);
        final ImageView clear_BTN = (ImageView) findViewById(R.id.clear_BTN);
        final ImageView eye_BTN = (ImageView) findViewById(R.id.eye_BTN);
        final TextView shomaresimkart_TXT = (TextView) findViewById(R.id.shomaresimkart_TXT);
        final TextView ramzVorodBarnameh_TXT = (TextView) findViewById(R.id.ramzVorodBarnameh_TXT);
        final TextView ramzOborDastgah_TXT = (TextView) findViewById(R.id.ramzOborDastgah_TXT);
        final TextView sharzhMostaghim_TXT = (TextView) findViewById(R.id.sharzhMostaghim_TXT);
        final TextView nokteh_TXT = (TextView) findViewById(R.id.nokteh_TXT);
        final TextView formol_TXT = (TextView) findViewById(R.id.formol_TXT);
        final TextView baner_setting = (TextView) findViewById(R.id.baner_setting);
        final TextView setting_TXT = (TextView) findViewById(R.id.setting_TXT);
        final TextView tellVaRemote_TXT = (TextView) findViewById(R.id.tellVaRemote_TXT);
        etxtPhoneNumber = (EditText) findViewById(R.id.shomaresimkart_ETX);
        mahalNasb_ETX = (EditText) findViewById(R.id.mahalNasb_ETX);
        etxtPassword = (EditText) findViewById(R.id.ramzOborDastgah_ETX);
        formolVaRamzSharzh_EXT = (EditText) findViewById(R.id.formolVaRamzSharzh_EXT);
        formolSharzh_EXT = (EditText) findViewById(R.id.formolSharzh_EXT);

        //Define Iranian Font
        final Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");

        //Fillting show Iranian Font
        shomaresimkart_TXT.setTypeface(yekan);
        ramzVorodBarnameh_TXT.setTypeface(yekan);
        ramzOborDastgah_TXT.setTypeface(yekan);
        etxtPassword.setTypeface(yekan);
        etxtPhoneNumber.setTypeface(yekan);
        mahalNasb_ETX.setTypeface(yekan);
        sharzhMostaghim_TXT.setTypeface(yekan);
        formolVaRamzSharzh_EXT.setTypeface(yekan);
        formolVaRamzSharzh_BTN.setTypeface(yekan);
        formolSharzh_BTN.setTypeface(yekan);
        formolSharzh_EXT.setTypeface(yekan);
        setting_TXT.setTypeface(yekan);
        tellVaRemote_TXT.setTypeface(yekan);
        nokteh_TXT.setTypeface(yekan);
        formol_TXT.setTypeface(yekan);
        taghirRamz_BTN.setTypeface(yekan);
        baner_setting.setTypeface(yekan);



        // Slot selection: flags are checked from 1 to 7 in order and the first true one wins. With
        // flag3 and flag5 both true, slot 3 is loaded. When flags 1 to 7 are all false, slot 8 is
        // loaded without checking flag8. Missing keys load as "" or false.
        if(sharedpreferences1.getBoolean("flag1",false)){
            etxtPhoneNumber.setText(sharedpreferences1. getString("phone1", ""));
            etxtPassword.setText(sharedpreferences1.getString("Password1", ""));
            mahalNasb_ETX.setText(sharedpreferences1.getString("select1", ""));
            formolSharzh_EXT.setText(sharedpreferences1.getString("formolControlSharzh1", ""));
            Pishnamaiesh_SMS=sharedpreferences1.getBoolean("Pishnamaiesh_1_SMS", false );
            // The banner shows the slot's installation place, the same value put into
            // mahalNasb_ETX.
            baner_setting.setText(sharedpreferences1.getString("select1", ""));
        }else if (sharedpreferences2.getBoolean("flag2",false)){
            etxtPhoneNumber.setText(sharedpreferences2. getString("phone2", ""));
            etxtPassword.setText(sharedpreferences2.getString("Password2", ""));
            mahalNasb_ETX.setText(sharedpreferences2.getString("select2", ""));
            formolSharzh_EXT.setText(sharedpreferences2.getString("formolControlSharzh2", ""));
            Pishnamaiesh_SMS=sharedpreferences2.getBoolean("Pishnamaiesh_2_SMS", false );
            baner_setting.setText(sharedpreferences2.getString("select2", ""));
        }else if (sharedpreferences3.getBoolean("flag3", false)){
            etxtPhoneNumber.setText(sharedpreferences3. getString("phone3", ""));
            etxtPassword.setText(sharedpreferences3.getString("Password3", ""));
            mahalNasb_ETX.setText(sharedpreferences3.getString("select3", ""));
            formolSharzh_EXT.setText(sharedpreferences3.getString("formolControlSharzh3", ""));
            Pishnamaiesh_SMS=sharedpreferences3.getBoolean("Pishnamaiesh_3_SMS", false );
            baner_setting.setText(sharedpreferences3.getString("select3", ""));
        }else if (sharedpreferences4.getBoolean("flag4",false)){
            etxtPhoneNumber.setText(sharedpreferences4. getString("phone4", ""));
            etxtPassword.setText(sharedpreferences4.getString("Password4", ""));
            mahalNasb_ETX.setText(sharedpreferences4.getString("select4", ""));
            formolSharzh_EXT.setText(sharedpreferences4.getString("formolControlSharzh4", ""));
            Pishnamaiesh_SMS=sharedpreferences4.getBoolean("Pishnamaiesh_4_SMS", false );
            baner_setting.setText(sharedpreferences4.getString("select4", ""));
        }else if (sharedpreferences5.getBoolean("flag5",false)){
            etxtPhoneNumber.setText(sharedpreferences5. getString("phone5", ""));
            etxtPassword.setText(sharedpreferences5.getString("Password5", ""));
            mahalNasb_ETX.setText(sharedpreferences5.getString("select5", ""));
            formolSharzh_EXT.setText(sharedpreferences5.getString("formolControlSharzh5", ""));
            Pishnamaiesh_SMS=sharedpreferences5.getBoolean("Pishnamaiesh_5_SMS", false );
            baner_setting.setText(sharedpreferences5.getString("select5", ""));
        }else if (sharedpreferences6.getBoolean("flag6",false)){
            etxtPhoneNumber.setText(sharedpreferences6. getString("phone6", ""));
            etxtPassword.setText(sharedpreferences6.getString("Password6", ""));
            mahalNasb_ETX.setText(sharedpreferences6.getString("select6", ""));
            formolSharzh_EXT.setText(sharedpreferences6.getString("formolControlSharzh6", ""));
            Pishnamaiesh_SMS=sharedpreferences6.getBoolean("Pishnamaiesh_6_SMS", false );
            baner_setting.setText(sharedpreferences6.getString("select6", ""));
        }else if (sharedpreferences7.getBoolean("flag7",false)){
            etxtPhoneNumber.setText(sharedpreferences7. getString("phone7", ""));
            etxtPassword.setText(sharedpreferences7.getString("Password7", ""));
            mahalNasb_ETX.setText(sharedpreferences7.getString("select7", ""));
            formolSharzh_EXT.setText(sharedpreferences7.getString("formolControlSharzh7", ""));
            Pishnamaiesh_SMS=sharedpreferences7.getBoolean("Pishnamaiesh_7_SMS", false );
            baner_setting.setText(sharedpreferences7.getString("select7", ""));
        }else {
            etxtPhoneNumber.setText(sharedpreferences8. getString("phone8", ""));
            etxtPassword.setText(sharedpreferences8.getString("Password8", ""));
            mahalNasb_ETX.setText(sharedpreferences8.getString("select8", ""));
            formolSharzh_EXT.setText(sharedpreferences8.getString("formolControlSharzh8", ""));
            Pishnamaiesh_SMS=sharedpreferences8.getBoolean("Pishnamaiesh_8_SMS", false );
            baner_setting.setText(sharedpreferences8.getString("select8", ""));
        }


        // The installation-place field is shown but not editable, so its text comes only from the
        // stored value.
        mahalNasb_ETX.setClickable(false);
        mahalNasb_ETX.setEnabled(false);

        // CALL PHONE PERMISSION, with SEND_SMS in the same request: a second request while this
        // one is pending would be dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS}, 100);
            }
        }

        // SMS PERMISSION, alone when CALL_PHONE is already granted
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The CALL_PHONE check keeps this request from running when the block above has
            // already asked for both, so only one request is ever made.
            if (checkSelfPermission(Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, 100);
            }
        }

        // Hold-to-reveal: a press switches the password field to TYPE_NULL so the digits show as
        // plain text, and release sets numeric password input again. The typeface is applied after
        // each input-type change so the field keeps yekan.
        eye_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    etxtPassword.setInputType(InputType.TYPE_NULL);
                    etxtPassword.setTypeface(yekan);

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    etxtPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                    etxtPassword.setTypeface(yekan);
                }else {
                    // Other actions return false. Returning true on ACTION_DOWN claims the
                    // gesture, which is what lets the matching ACTION_UP arrive.
                    return false;
                }
                return true;
            }
        });

        //Health Length Phone Number
        if (etxtPhoneNumber.length() < 11) {
            etxtPhoneNumber.setTextColor(Color.RED);
        } else {
            etxtPhoneNumber.setTextColor(Color.BLACK);
        }

        //Health Lenght Password
        if (etxtPassword.length() < 4) {
            etxtPassword.setTextColor(Color.RED);
        } else {
            etxtPassword.setTextColor(Color.BLACK);
        }

        //Hide clear_BTN IN ETXPhoneNuber if not number
        if (etxtPhoneNumber.getText().toString().equals("")) {
            // Background resource 0 removes the drawable, so the clear icon is hidden while the
            // number is empty.
            clear_BTN.setBackgroundResource(0);
        }

        //Hide EYE_BTN IN etxtPassword if not number
        if (etxtPassword.getText().toString().equals("")) {
            // The eye icon is hidden while there is no password to reveal.
            eye_BTN.setBackgroundResource(0);
        }

        //Detect CHange Text IN ETX Password
        etxtPassword.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) {
                if (!etxtPassword.getText().toString().equals("")) {
                    eye_BTN.setBackgroundResource(R.drawable.eye);
                } else {
                    eye_BTN.setBackgroundResource(0);
                }

                //Health Lenght Password
                if (etxtPassword.length() < 4) {
                    etxtPassword.setTextColor(Color.RED);
                } else {
                    etxtPassword.setTextColor(Color.BLACK);
                }

                // Same slot choice as in onCreate, run again on every keystroke. commit() writes
                // synchronously, so the stored password matches the field after each edit.
                if(sharedpreferences1.getBoolean("flag1",false)){
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putString("Password1", etxtPassword.getText().toString());
                    editor.commit();

                }else if (sharedpreferences2.getBoolean("flag2",false)){
                    SharedPreferences.Editor editor = sharedpreferences2.edit();
                    editor.putString("Password2", etxtPassword.getText().toString());
                    editor.commit();

                }else if (sharedpreferences3.getBoolean("flag3",false)){
                    SharedPreferences.Editor editor = sharedpreferences3.edit();
                    editor.putString("Password3", etxtPassword.getText().toString());
                    editor.commit();

                }else if (sharedpreferences4.getBoolean("flag4",false)){
                    SharedPreferences.Editor editor = sharedpreferences4.edit();
                    editor.putString("Password4", etxtPassword.getText().toString());
                    editor.commit();

                }else if (sharedpreferences5.getBoolean("flag5",false)){
                    SharedPreferences.Editor editor = sharedpreferences5.edit();
                    editor.putString("Password5", etxtPassword.getText().toString());
                    editor.commit();

                }else if (sharedpreferences6.getBoolean("flag6",false)){
                    SharedPreferences.Editor editor = sharedpreferences6.edit();
                    editor.putString("Password6", etxtPassword.getText().toString());
                    editor.commit();

                }else if (sharedpreferences7.getBoolean("flag7",false)){
                    SharedPreferences.Editor editor = sharedpreferences7.edit();
                    editor.putString("Password7", etxtPassword.getText().toString());
                    editor.commit();

                }else {
                    SharedPreferences.Editor editor = sharedpreferences8.edit();
                    editor.putString("Password8", etxtPassword.getText().toString());
                    editor.commit();

                }


            }
        });

        //Clear Text in etxtPhoneNumber By A Click
        clear_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etxtPhoneNumber.setText("");
            }
        });

        //Save Changes Mahal Nasb in SP
        mahalNasb_ETX.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) {

                if(sharedpreferences1.getBoolean("flag1",false)){
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putString("select1", mahalNasb_ETX.getText().toString());
                    editor.commit();

                }else if (sharedpreferences2.getBoolean("flag2",false)){
                    SharedPreferences.Editor editor = sharedpreferences2.edit();
                    editor.putString("select2", mahalNasb_ETX.getText().toString());
                    editor.commit();

                }else if (sharedpreferences3.getBoolean("flag3",false)){
                    SharedPreferences.Editor editor = sharedpreferences3.edit();
                    editor.putString("select3", mahalNasb_ETX.getText().toString());
                    editor.commit();

                }else if (sharedpreferences4.getBoolean("flag4",false)){
                    SharedPreferences.Editor editor = sharedpreferences4.edit();
                    editor.putString("select4", mahalNasb_ETX.getText().toString());
                    editor.commit();

                }else if (sharedpreferences5.getBoolean("flag5",false)){
                    SharedPreferences.Editor editor = sharedpreferences5.edit();
                    editor.putString("select5", mahalNasb_ETX.getText().toString());
                    editor.commit();

                }else if (sharedpreferences6.getBoolean("flag6",false)){
                    SharedPreferences.Editor editor = sharedpreferences6.edit();
                    editor.putString("select6", mahalNasb_ETX.getText().toString());
                    editor.commit();

                }else if (sharedpreferences7.getBoolean("flag7",false)){
                    SharedPreferences.Editor editor = sharedpreferences7.edit();
                    editor.putString("select7", mahalNasb_ETX.getText().toString());
                    editor.commit();

                }else {
                    SharedPreferences.Editor editor = sharedpreferences8.edit();
                    editor.putString("select8", mahalNasb_ETX.getText().toString());
                    editor.commit();

                }

                // Keeps the banner in step with the field after every change.
                baner_setting.setText(mahalNasb_ETX.getText().toString());
            }
        });

        //Save Changes Phone Number in SP
        etxtPhoneNumber.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) {

                if (!etxtPhoneNumber.getText().toString().equals("")) {
                    clear_BTN.setBackgroundResource(R.drawable.close);
                    etxtPhoneNumber.setTypeface(yekan);
                } else {
                    etxtPhoneNumber.setTypeface(yekan);
                    clear_BTN.setBackgroundResource(0);


                }

                //Health Length Phone Number
                if (etxtPhoneNumber.length() < 11) {
                    etxtPhoneNumber.setTextColor(Color.RED);
                } else {
                    etxtPhoneNumber.setTextColor(Color.BLACK);
                }

                // The first true flag from 1 to 7 picks the slot, and slot 8 is used otherwise,
                // the same as for the password and place.
                if(sharedpreferences1.getBoolean("flag1",false)){
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putString("phone1", etxtPhoneNumber.getText().toString());
                    editor.commit();

                }else if (sharedpreferences2.getBoolean("flag2",false)){
                    SharedPreferences.Editor editor = sharedpreferences2.edit();
                    editor.putString("phone2", etxtPhoneNumber.getText().toString());
                    editor.commit();

                }else if (sharedpreferences3.getBoolean("flag3",false)){
                    SharedPreferences.Editor editor = sharedpreferences3.edit();
                    editor.putString("phone3", etxtPhoneNumber.getText().toString());
                    editor.commit();

                }else if (sharedpreferences4.getBoolean("flag4",false)){
                    SharedPreferences.Editor editor = sharedpreferences4.edit();
                    editor.putString("phone4", etxtPhoneNumber.getText().toString());
                    editor.commit();

                }else if (sharedpreferences5.getBoolean("flag5",false)){
                    SharedPreferences.Editor editor = sharedpreferences5.edit();
                    editor.putString("phone5", etxtPhoneNumber.getText().toString());
                    editor.commit();

                }else if (sharedpreferences6.getBoolean("flag6",false)){
                    SharedPreferences.Editor editor = sharedpreferences6.edit();
                    editor.putString("phone6", etxtPhoneNumber.getText().toString());
                    editor.commit();

                }else if (sharedpreferences7.getBoolean("flag7",false)){
                    SharedPreferences.Editor editor = sharedpreferences7.edit();
                    editor.putString("phone7", etxtPhoneNumber.getText().toString());
                    editor.commit();

                }else {
                    SharedPreferences.Editor editor = sharedpreferences8.edit();
                    editor.putString("phone8", etxtPhoneNumber.getText().toString());
                    editor.commit();

                }
            }
        });



        // Charge-formula button: a press shows the pressed drawable, and release restores it and
        // runs the send flow. The listener returns true for press and release only.
        formolSharzh_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    formolSharzh_BTN.setBackgroundResource(R.drawable.butten_sharzh_to);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    formolSharzh_BTN.setBackgroundResource(R.drawable.butten_sharzh);

                    // Checks run in order and the first failure shows a toast and sends nothing.
                    // With a number entered and password "12", the first two checks pass and the
                    // third toast is shown.
                    if (etxtPhoneNumber.getText().toString().equals("")){
                        Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!" , Toast.LENGTH_LONG).show();
                    }else if(etxtPassword.getText().toString().equals("")){
                        Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را مشخص نمایید!" , Toast.LENGTH_LONG).show();
                    }else if(etxtPassword.getText().length() < 4){
                        Toast.makeText(getApplicationContext(), "کلمه عبور دستگاه نباید کمتر از 4 رقم باشد!" , Toast.LENGTH_LONG).show();
                    }else {
                        // An empty formula means removing it from the device, so a confirmation is
                        // asked first. Choosing no sends nothing and keeps the stored formula.
                        if(formolSharzh_EXT.getText().toString().equals("")){
                            new AlertDialog.Builder(SettingActivity.this)
                                    .setTitle("توجه!")
                                    .setMessage("در صورت تایید، فرمول کنترل شارژ از روی دستگاه حذف می شود؟")
                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                                    {
                                        public void onClick(DialogInterface dialog, int whichButton)
                                        {

                                            try{

                                                // On confirmation the bare "CF" command is sent, and
                                                // once it has gone the stored formula for the active
                                                // slot is cleared. With password "1234", the message
                                                // is "1234CF".
                                                sendSMSMessage("CF", new Runnable() {
                                                    public void run() {
                                                        // Runs only after the SMS send did not throw, so the
                                                        // stored formula is cleared only when the removal
                                                        // command went out.
                                                        if(sharedpreferences1.getBoolean("flag1",false)){
                                                            SharedPreferences.Editor editor = sharedpreferences1.edit();
                                                            editor.putString("formolControlSharzh1", "");
                                                            editor.commit();

                                                        }else if (sharedpreferences2.getBoolean("flag2",false)){
                                                            SharedPreferences.Editor editor = sharedpreferences2.edit();
                                                            editor.putString("formolControlSharzh2", "");
                                                            editor.commit();

                                                        }else if (sharedpreferences3.getBoolean("flag3",false)){
                                                            SharedPreferences.Editor editor = sharedpreferences3.edit();
                                                            editor.putString("formolControlSharzh3", "");
                                                            editor.commit();

                                                        }else if (sharedpreferences4.getBoolean("flag4",false)){
                                                            SharedPreferences.Editor editor = sharedpreferences4.edit();
                                                            editor.putString("formolControlSharzh4", "");
                                                            editor.commit();

                                                        }else if (sharedpreferences5.getBoolean("flag5",false)){
                                                            SharedPreferences.Editor editor = sharedpreferences5.edit();
                                                            editor.putString("formolControlSharzh5", "");
                                                            editor.commit();

                                                        }else if (sharedpreferences6.getBoolean("flag6",false)){
                                                            SharedPreferences.Editor editor = sharedpreferences6.edit();
                                                            editor.putString("formolControlSharzh6", "");
                                                            editor.commit();

                                                        }else if (sharedpreferences7.getBoolean("flag7",false)){
                                                            SharedPreferences.Editor editor = sharedpreferences7.edit();
                                                            editor.putString("formolControlSharzh7", "");
                                                            editor.commit();

                                                        }else {
                                                            SharedPreferences.Editor editor = sharedpreferences8.edit();
                                                            editor.putString("formolControlSharzh8", "");
                                                            editor.commit();

                                                        }
                                                        // This toast follows the sent toast that
                                                        // sendSMSMessage has already shown.
                                                        Toast.makeText(getApplicationContext(), "پیام ارسال شد!" , Toast.LENGTH_LONG).show();
                                                    }
                                                });

                                            }catch (Exception e){
                                                // Same recovery as in sendSMSMessage: it opens this
                                                // app's system details screen so permissions can be
                                                // granted.
                                                Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!" , Toast.LENGTH_LONG).show();
                                                e.printStackTrace();
                                                Intent intent = new Intent();
                                                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                                intent.setData(uri);
                                                startActivityForResult(intent, 100);
                                            }

                                        }})
                                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener()
                                    {
                                        public void onClick(DialogInterface dialog, int which)
                                        {
                                            // Do nothing
                                        }
                                    }).setIcon(android.R.drawable.ic_dialog_alert)
                                    .show();


                        }else {
                            // With a formula of "5" and password "1234", this sends "1234CF5". The
                            // formula is saved to the active slot once the SMS has gone: after the
                            // preview's yes when preview is on, and not when the send fails.
                            sendSMSMessage("CF"+formolSharzh_EXT.getText().toString(), new Runnable() {
                                public void run() {

                                    if(sharedpreferences1.getBoolean("flag1",false)){
                                        SharedPreferences.Editor editor = sharedpreferences1.edit();
                                        // The formula field is read when the callback runs, which
                                        // is after the preview's yes when preview is on.
                                        editor.putString("formolControlSharzh1", formolSharzh_EXT.getText().toString());
                                        editor.commit();

                                    }else if (sharedpreferences2.getBoolean("flag2",false)){
                                        SharedPreferences.Editor editor = sharedpreferences2.edit();
                                        editor.putString("formolControlSharzh2", formolSharzh_EXT.getText().toString());
                                        editor.commit();

                                    }else if (sharedpreferences3.getBoolean("flag3",false)){
                                        SharedPreferences.Editor editor = sharedpreferences3.edit();
                                        editor.putString("formolControlSharzh3", formolSharzh_EXT.getText().toString());
                                        editor.commit();

                                    }else if (sharedpreferences4.getBoolean("flag4",false)){
                                        SharedPreferences.Editor editor = sharedpreferences4.edit();
                                        editor.putString("formolControlSharzh4", formolSharzh_EXT.getText().toString());
                                        editor.commit();

                                    }else if (sharedpreferences5.getBoolean("flag5",false)){
                                        SharedPreferences.Editor editor = sharedpreferences5.edit();
                                        editor.putString("formolControlSharzh5", formolSharzh_EXT.getText().toString());
                                        editor.commit();

                                    }else if (sharedpreferences6.getBoolean("flag6",false)){
                                        SharedPreferences.Editor editor = sharedpreferences6.edit();
                                        editor.putString("formolControlSharzh6", formolSharzh_EXT.getText().toString());
                                        editor.commit();

                                    }else if (sharedpreferences7.getBoolean("flag7",false)){
                                        SharedPreferences.Editor editor = sharedpreferences7.edit();
                                        editor.putString("formolControlSharzh7", formolSharzh_EXT.getText().toString());
                                        editor.commit();

                                    }else {
                                        SharedPreferences.Editor editor = sharedpreferences8.edit();
                                        editor.putString("formolControlSharzh8", formolSharzh_EXT.getText().toString());
                                        editor.commit();

                                    }


                                    // Shown after sendSMSMessage's own sent toast, once the
                                    // formula is stored.
                                    Toast.makeText(getApplicationContext(), "اطلاعات با موفقیت ذخیره و ارسال شد!", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                    }
                }else {
                    // Any action other than press or release is not consumed.
                    return false;
                }
                return true;
            }
        });

        // Button that sends the "AC" command with its own formula field. Unlike the charge-formula
        // button it stores nothing after sending, so it passes no callback.
        formolVaRamzSharzh_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    formolVaRamzSharzh_BTN.setBackgroundResource(R.drawable.butten_sharzh_to);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    formolVaRamzSharzh_BTN.setBackgroundResource(R.drawable.butten_sharzh);

                    // This writes the device password as PasswordApp1, the app's login password.
                    // It happens before validation, so an empty value is stored too.
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putString("PasswordApp1", etxtPassword.getText().toString());
                    editor.commit();

                    // The same checks as the charge-formula button, plus a required formula. Here
                    // an empty formula is an error and not a removal.
                    if (etxtPhoneNumber.getText().toString().equals("")){
                        Toast.makeText(getApplicationContext(), "لطفاً شماره سیم کارت را وارد نمایید!" , Toast.LENGTH_LONG).show();
                    }else if(etxtPassword.getText().toString().equals("")){
                        Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را مشخص نمایید!" , Toast.LENGTH_LONG).show();
                    }else if(etxtPassword.getText().length() < 4){
                        Toast.makeText(getApplicationContext(), "کلمه عبور دستگاه نباید کمتر از 4 رقم باشد!" , Toast.LENGTH_LONG).show();
                    }else if(formolVaRamzSharzh_EXT.getText().toString().equals("")){
                        Toast.makeText(getApplicationContext(), "لطفاً فرمول شارژ را وارد نمایید!" , Toast.LENGTH_LONG).show();
                    }else {
                        // With password "1234" and formula "7", the SMS body is "1234AC7".
                        sendSMSMessage("AC" + formolVaRamzSharzh_EXT.getText().toString());
                    }
                }else {
                    return false;
                }
                return true;
            }
        });

        // Opens the password-change screen on release. This activity is not finished, so going
        // back returns here.
        taghirRamz_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    taghirRamz_BTN.setBackgroundResource(R.drawable.butten_sharzh_to);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    taghirRamz_BTN.setBackgroundResource(R.drawable.butten_sharzh);

                    // Nothing is saved before leaving, unlike the other navigation handlers.
                    Intent intent = new Intent(SettingActivity.this , ChangepassActivity.class);
                    startActivity(intent);

                }
                else {
                    return false;
                }
                return true;
            }
        });

        // Opens the extra settings screen and finishes this one, so going back from there does not
        // return to this instance.
        moreSetting_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the other navigation handlers, this stores the device password as
                // PasswordApp1, whichever slot is active.
                SharedPreferences.Editor editor = sharedpreferences1.edit();
                editor.putString("PasswordApp1", etxtPassword.getText().toString());
                editor.commit();

                Intent intent = new Intent(SettingActivity.this , MoresettingActivity.class);
                startActivity(intent);
                // Finishing removes this activity from the back stack. A later visit runs onCreate
                // again and reloads the active slot.
                finish();

            }
        });

        //Intent to SettingRemote Page
        tellVaRemote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stores the device password as PasswordApp1 before opening the remote screen.
                // This activity is not finished.
                SharedPreferences.Editor editor = sharedpreferences1.edit();
                editor.putString("PasswordApp1", etxtPassword.getText().toString());
                editor.commit();

                Intent intent = new Intent(SettingActivity.this , SettingremoteActivity.class);
                startActivity(intent);
            }
        });
    }

    // SMS METHOD
    public void sendSMSMessage(String text) {
        // Passing a null callback means nothing runs after the send.
        sendSMSMessage(text, null);
    }

    // onSent, when given, runs only after a send that did not throw.
    public void sendSMSMessage(String text, final Runnable onSent) {
        // The device password always comes first. Password "1234" with command "CF5" gives the
        // body "1234CF5".
        message = etxtPassword.getText().toString()+text;
        // Unboxes the preview flag, which onCreate sets on every path.
        if (Pishnamaiesh_SMS) {
            // Preview path: the SMS goes out only when yes is pressed. No closes the dialog, sends
            // nothing and skips onSent.
            new AlertDialog.Builder(SettingActivity.this)
                    .setTitle("Are you sure you want to send SMS?")
                    .setMessage("Send Message : "+ message+"\nTo : "+etxtPhoneNumber.getText().toString())
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int whichButton)
                        {
                            try{
                                SmsManager smsManager = SmsManager.getDefault();
                                // The sent and delivery PendingIntents are null, so no send or
                                // delivery report comes back. The toast and onSent follow only
                                // from sendTextMessage not throwing.
                                smsManager.sendTextMessage(etxtPhoneNumber.getText().toString(), null,message, null, null);
                                Toast.makeText(getApplicationContext(), "پیام ارسال شد!" , Toast.LENGTH_LONG).show();
                                // onSent runs after the success toast, in the same try. An
                                // exception thrown inside it is caught as a send failure too.
                                if (onSent != null) onSent.run();
                            }catch (Exception e){
                                // A send that throws, such as a SecurityException when SEND_SMS is
                                // denied, opens this app's system details screen where permissions
                                // can be granted.
                                Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!" , Toast.LENGTH_LONG).show();
                                e.printStackTrace();
                                Intent intent = new Intent();
                                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivityForResult(intent, 100);
                            }

                        }})
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // Do nothing
                        }
                    }).setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }else {
            // Without preview the SMS is sent at once, with the same success and failure handling
            // as the dialog's yes button.
            try{
                SmsManager smsManager = SmsManager.getDefault();
                smsManager.sendTextMessage(etxtPhoneNumber.getText().toString(), null,message
                        , null, null);
                Toast.makeText(getApplicationContext(), "پیام ارسال شد!" , Toast.LENGTH_LONG).show();
                if (onSent != null) onSent.run();
            }catch (Exception e){
                Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!" , Toast.LENGTH_LONG).show();
                e.printStackTrace();
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                // Opens the app details screen with request code 100, the same code used for the
                // permission requests.
                startActivityForResult(intent, 100);
            }
        }

    }

    // BACK KEY
    @Override
    public void onBackPressed(){
        // Replaces the default back behaviour with backButtonHandler.
        backButtonHandler();
    }

    // BACKBUTTON METHOD
    public void backButtonHandler() {
        // Opens MainActivity and finishes this screen, instead of returning to whatever screen
        // opened it.
        Intent intent1 = new Intent(this, MainActivity.class);
        startActivity(intent1);
        finish();
    }
}
