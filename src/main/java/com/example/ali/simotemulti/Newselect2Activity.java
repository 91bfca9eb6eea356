/*
 * Collects the details of one new device on a portrait-locked form and saves them into the first
 * of eight free numbered slots in the shared preferences file "MyPrefs", then returns to
 * Select2Activity. Three text watchers recolour the SIM-number, phone and password fields red
 * while they are shorter than 11, 8 and 4 characters, but only the button handler decides whether
 * to save. On click the handler checks the three required fields, then the password length, then
 * walks slots 1 to 8 in order and writes to the first one whose select key is absent.
 */
package com.example.ali.simotemulti;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Holds no state beyond the preference handles, so every click reads the current field text and
 * the stored keys fresh.
 */
public class Newselect2Activity extends AppCompatActivity {
    /**
     * All eight handles are opened with the same file name and mode, so each one reads and writes
     * the same key space; the numbering only matches the slot each is used for.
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
     * Name of the preferences file; a slot counts as taken exactly when its "selectN" key exists
     * in this file.
     */
    public static final String MyPREFERENCES = "MyPrefs" ;




    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newselect2);
        // Locking orientation keeps the activity from being recreated on rotation while the user
        // is typing.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);



        // MODE_PRIVATE keeps the file readable only by this application's user ID.
        sharedpreferences1 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences2 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences3 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences4 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences5 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences6 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences7 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences8 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        // Every id must exist in activity_newselect2 with a matching widget type, or the cast or a
        // later call fails here in onCreate.
        final TextView banerNewSelect_TXT=(TextView)findViewById(R.id.banerNewSelect_TXT);
        final TextView mahalNasb_TXT=(TextView)findViewById(R.id.mahalNasb_TXT);
        final TextView shomaresim_TXT=(TextView)findViewById(R.id.shomaresim_TXT);
        final TextView ramzObour_TXT=(TextView)findViewById(R.id.ramzObour_TXT);
        final TextView formolControl_TXT=(TextView)findViewById(R.id.formolControl_TXT);
        final TextView nameNasab_TXT=(TextView)findViewById(R.id.nameNasab_TXT);
        final TextView telNasab_TXT=(TextView)findViewById(R.id.telNasab_TXT);
        final TextView ezafeKardan_TXT=(TextView)findViewById(R.id.ezafeKardan_TXT);
        // These six inputs are captured as final locals so the anonymous listeners below can read
        // them on each event.
        final EditText mahalNasb_EXT=(EditText)findViewById(R.id.mahalNasb_EXT);
        final EditText shomaresim_EXT=(EditText)findViewById(R.id.shomaresim_EXT);
        final EditText ramzObour_EXT=(EditText)findViewById(R.id.ramzObour_EXT);
        final EditText formolControl_EXT=(EditText)findViewById(R.id.formolControl_EXT);
        final EditText Namenasab_ETX=(EditText)findViewById(R.id.Namenasab_ETX);
        final EditText telNasab_ETX=(EditText)findViewById(R.id.telNasab_ETX);
        final Button continio_BTN=(Button)findViewById(R.id.continio_BTN);


        // The font file must be in the app's assets folder under this exact name, and it is loaded
        // once and shared by every label, input and the button.
        Typeface yekan= Typeface.createFromAsset(getAssets(), "BYekan+.ttf");

        banerNewSelect_TXT .setTypeface(yekan);
        mahalNasb_TXT.setTypeface(yekan);
        shomaresim_TXT.setTypeface(yekan);
        ramzObour_TXT.setTypeface(yekan);
        formolControl_TXT.setTypeface(yekan);
        nameNasab_TXT.setTypeface(yekan);
        telNasab_TXT.setTypeface(yekan);
        mahalNasb_EXT.setTypeface(yekan);
        shomaresim_EXT.setTypeface(yekan);
        ramzObour_EXT.setTypeface(yekan);
        formolControl_EXT.setTypeface(yekan);
        Namenasab_ETX.setTypeface(yekan);
        telNasab_ETX.setTypeface(yekan);
        continio_BTN.setTypeface(yekan);
        ezafeKardan_TXT.setTypeface(yekan);

        // Only afterTextChanged does work; the other two callbacks are required by the interface
        // and left empty.
        shomaresim_EXT.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                 // A value of 10 characters shows red and 11 or more shows black; the colour is
                 // only a hint, since the save path never checks this length.
                 if (shomaresim_EXT.length() < 11) {
                    shomaresim_EXT.setTextColor(Color.RED);
                } else {
                    shomaresim_EXT.setTextColor(Color.BLACK);
                }
            }
        });

        telNasab_ETX.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Same pattern with a threshold of 8, so a 7-character phone number stays red; an
                // empty field is also red because its length is 0.
                if (telNasab_ETX.length() < 8) {
                    telNasab_ETX.setTextColor(Color.RED);
                } else {
                    telNasab_ETX.setTextColor(Color.BLACK);
                }
            }
        });


        ramzObour_EXT.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Threshold 4 here matches the hard check in the click handler, so a black
                // password is always long enough to be saved.
                if (ramzObour_EXT.length() < 4) {
                    ramzObour_EXT.setTextColor(Color.RED);
                } else {
                    ramzObour_EXT.setTextColor(Color.BLACK);
                }
            }
        });

        // Validation runs in a fixed order: the emptiness test first, then password length, then
        // slot search, so at most one toast is shown per click.
        continio_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only these three fields are required; the control formula, name and phone fields
                // may be empty and are then stored as empty strings.
                if(mahalNasb_EXT.getText().toString().equals("")||
                        shomaresim_EXT.getText().toString().equals("")||
                        ramzObour_EXT.getText().toString().equals("")) {

                    // Shown whenever any required field is empty, and nothing is written in that
                    // case.
                    Toast.makeText(getApplicationContext(), "لطفاً محل نصب،شماره سیم کارت و رمز عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();
                }


                else {


                    // The device is stored in the first free slot of eight
                    if (ramzObour_EXT.getText().toString().length() < 4) {
                        // For example, a password of "12" has length 2, lands here, and no slot is
                        // touched; only a length below 4 is rejected, so longer passwords pass.
                        Toast.makeText(getApplicationContext(), "رمز دستگاه 4 رقمی می باشد!", Toast.LENGTH_LONG).show();
                    } else if (!sharedpreferences1.contains("select1")) {
                        // Slot 1 is free only when "select1" is missing; the other five keys of a
                        // slot are never checked, so they are overwritten along with it.
                        SharedPreferences.Editor en1 = sharedpreferences1.edit();
                        en1.putString("select1", mahalNasb_EXT.getText().toString());
                        en1.putString("phone1", shomaresim_EXT.getText().toString());
                        en1.putString("Password1", ramzObour_EXT.getText().toString());
                        en1.putString("formolControlSharzh1", formolControl_EXT.getText().toString());
                        en1.putString("namenasab1", Namenasab_ETX.getText().toString());
                        en1.putString("tellnasab1", telNasab_ETX.getText().toString());
                        // commit writes synchronously before the screen closes, so Select2Activity
                        // sees the new slot as soon as it reads the file.
                        en1.commit();



                        // finish only schedules this activity to close, so the startActivity call
                        // after it still runs from this callback and this form is not left on the
                        // back stack.
                        finish();

                        Intent intent = new Intent(Newselect2Activity.this, Select2Activity.class);
                        startActivity(intent);
                    } else if (!sharedpreferences2.contains("select2")) {

                        // Reached only when "select1" already exists; each later branch repeats
                        // this slot's pattern with its own number suffix on every key.
                        SharedPreferences.Editor en2 = sharedpreferences2.edit();
                        en2.putString("select2", mahalNasb_EXT.getText().toString());
                        en2.putString("phone2", shomaresim_EXT.getText().toString());
                        en2.putString("Password2", ramzObour_EXT.getText().toString());
                        en2.putString("formolControlSharzh2", formolControl_EXT.getText().toString());
                        en2.putString("namenasab2", Namenasab_ETX.getText().toString());
                        en2.putString("tellnasab2", telNasab_ETX.getText().toString());
                        en2.commit();
                        finish();
                        Intent intent = new Intent(Newselect2Activity.this, Select2Activity.class);
                        startActivity(intent);
                    } else if (!sharedpreferences3.contains("select3")) {
                        // For example, with "select1" and "select2" stored and "select3" absent,
                        // the device goes into select3, phone3, Password3 and the rest of slot 3.
                        SharedPreferences.Editor en3 = sharedpreferences3.edit();
                        en3.putString("select3", mahalNasb_EXT.getText().toString());
                        en3.putString("phone3", shomaresim_EXT.getText().toString());
                        en3.putString("Password3", ramzObour_EXT.getText().toString());
                        en3.putString("formolControlSharzh3", formolControl_EXT.getText().toString());
                        en3.putString("namenasab3", Namenasab_ETX.getText().toString());
                        en3.putString("tellnasab3", telNasab_ETX.getText().toString());
                        en3.commit();
                        finish();
                        Intent intent = new Intent(Newselect2Activity.this, Select2Activity.class);
                        startActivity(intent);
                    } else if (!sharedpreferences4.contains("select4")) {
                        SharedPreferences.Editor en4 = sharedpreferences4.edit();
                        en4.putString("select4", mahalNasb_EXT.getText().toString());
                        en4.putString("phone4", shomaresim_EXT.getText().toString());
                        en4.putString("Password4", ramzObour_EXT.getText().toString());
                        en4.putString("formolControlSharzh4", formolControl_EXT.getText().toString());
                        en4.putString("namenasab4", Namenasab_ETX.getText().toString());
                        en4.putString("tellnasab4", telNasab_ETX.getText().toString());
                        en4.commit();
                        finish();
                        Intent intent = new Intent(Newselect2Activity.this, Select2Activity.class);
                        startActivity(intent);
                    } else if (!sharedpreferences5.contains("select5")) {
                        SharedPreferences.Editor en5 = sharedpreferences5.edit();
                        en5.putString("select5", mahalNasb_EXT.getText().toString());
                        en5.putString("phone5", shomaresim_EXT.getText().toString());
                        en5.putString("Password5", ramzObour_EXT.getText().toString());
                        en5.putString("formolControlSharzh5", formolControl_EXT.getText().toString());
                        en5.putString("namenasab5", Namenasab_ETX.getText().toString());
                        en5.putString("tellnasab5", telNasab_ETX.getText().toString());
                        en5.commit();
                        finish();
                        Intent intent = new Intent(Newselect2Activity.this, Select2Activity.class);
                        startActivity(intent);
                    } else if (!sharedpreferences6.contains("select6")) {
                        SharedPreferences.Editor en6 = sharedpreferences6.edit();
                        en6.putString("select6", mahalNasb_EXT.getText().toString());
                        en6.putString("phone6", shomaresim_EXT.getText().toString());
                        en6.putString("Password6", ramzObour_EXT.getText().toString());
                        en6.putString("formolControlSharzh6", formolControl_EXT.getText().toString());
                        en6.putString("namenasab6", Namenasab_ETX.getText().toString());
                        en6.putString("tellnasab6", telNasab_ETX.getText().toString());
                        en6.commit();
                        finish();
                        Intent intent = new Intent(Newselect2Activity.this, Select2Activity.class);
                        startActivity(intent);
                    } else if (!sharedpreferences7.contains("select7")) {
                        SharedPreferences.Editor en7 = sharedpreferences7.edit();
                        en7.putString("select7", mahalNasb_EXT.getText().toString());
                        en7.putString("phone7", shomaresim_EXT.getText().toString());
                        en7.putString("Password7", ramzObour_EXT.getText().toString());
                        en7.putString("formolControlSharzh7", formolControl_EXT.getText().toString());
                        en7.putString("namenasab7", Namenasab_ETX.getText().toString());
                        en7.putString("tellnasab7", telNasab_ETX.getText().toString());
                        en7.commit();
                        finish();
                        Intent intent = new Intent(Newselect2Activity.this, Select2Activity.class);
                        startActivity(intent);
                    } else if (!sharedpreferences8.contains("select8")) {
                        // Last slot; the key names use the suffix 8, which sets the upper bound on
                        // how many devices this form can store.
                        SharedPreferences.Editor en8 = sharedpreferences8.edit();
                        en8.putString("select8", mahalNasb_EXT.getText().toString());
                        en8.putString("phone8", shomaresim_EXT.getText().toString());
                        en8.putString("Password8", ramzObour_EXT.getText().toString());
                        en8.putString("formolControlSharzh8", formolControl_EXT.getText().toString());
                        en8.putString("namenasab8", Namenasab_ETX.getText().toString());
                        en8.putString("tellnasab8", telNasab_ETX.getText().toString());
                        en8.commit();
                        finish();
                        Intent intent = new Intent(Newselect2Activity.this, Select2Activity.class);
                        startActivity(intent);
                    } else {
                        // Reached only when all eight select keys already exist, so nothing is
                        // written and this screen stays open.
                        Toast.makeText(getApplicationContext(), "تعداد دستگاه های قابل تعریف 8 عدد می باشد!", Toast.LENGTH_LONG).show();
                    }
                }

            }
        });



    }

    /**
     * Does not call super.onBackPressed, so the default back-stack pop is replaced by the explicit
     * navigation in backButtonHandler.
     */
    @Override
        public void onBackPressed() {
            // Back starts Select2Activity and finishes this activity.
            backButtonHandler();
        }


        /**
         * Starts a new Select2Activity rather than returning to an existing one, then closes this
         * form without saving any typed input.
         */
        public void backButtonHandler() {
            Intent intent = new Intent(Newselect2Activity.this, Select2Activity.class);
            startActivity(intent);
            finish();
        }



    }
