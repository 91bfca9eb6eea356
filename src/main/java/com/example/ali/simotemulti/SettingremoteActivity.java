/*
 * Sends short text commands to a remote device from a settings screen: add or delete a phone
 * number on its list, delete one remote or all remotes, delete all numbers, or ask for the list.
 * onCreate picks the active device slot from one shared preferences file (the first of flag1 to
 * flag7 that is set, otherwise slot 8). It copies that slot's SIM number, password and preview
 * flag into fields and sets the report toggle from the slot. Each button handler checks those
 * fields and the input boxes, then passes a command code to sendSMSMessage, which puts the
 * password in front and texts the stored number, after a confirmation dialog if the preview flag
 * is on. The toggle writes its state back under the same slot's key.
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
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

public class SettingremoteActivity extends AppCompatActivity {
    /**
     * Every slot's keys (flagN, selectN, phoneN, PasswordN, Pishnamaiesh_N_SMS,
     * gozarezhHazfEzafehShomareh_N) live in this one file and are told apart only by the digit N.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * SIM number of the selected device and the destination of every SMS. It is read once in
     * onCreate, so a change saved after this screen opens is not seen until the activity is
     * created again.
     */
    String etxtPhoneNumber;
    /**
     * Device password, sent as the prefix of every command. When it is empty, each button only
     * shows a toast and sends nothing.
     */
    String etxtPassword;
    /**
     * Last composed text. It is a field so that the confirmation dialog's yes handler, which runs
     * later, can still read it.
     */
    String message;
    /**
     * Whether a confirmation dialog comes before each send. Every branch of the slot chain in
     * onCreate assigns it, so it is non-null by the time sendSMSMessage unboxes it.
     */
    Boolean Pishnamaiesh_SMS;
    /**
     * All eight handles are opened with the same name and mode, so they all read and write the
     * same file. The number in the field name only matches the key suffix used with it.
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
     * Builds the UI, loads the active slot, requests permissions and wires up every listener. The
     * listeners capture the final view locals declared here, which is why those views are final.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settingremote);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        sharedpreferences1 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences2 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences3 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences4 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences5 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences6 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences7 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences8 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        final  TextView modiratShomareTelephone_TXT = (TextView) findViewById(R.id.modiratShomareTelephone_TXT);
        final  TextView gozareshHazfEzafehTell_TXT = (TextView) findViewById(R.id.gozareshHazfEzafehTell_TXT);
        final  TextView baner_settingRemote =(TextView)findViewById(R.id.baner_SettingRemote_TXT);

        final EditText shomareTell_ETX =(EditText)findViewById(R.id.shomareTell_ETX);
        final EditText shomareRemote_ETX =(EditText)findViewById(R.id.shomareRemote_ETX);

        final Button dell_BTN =(Button)findViewById(R.id.dell_BTN);
        final Button add_BTN =(Button)findViewById(R.id.add_BTN);
        final Button dellAll_BTN =(Button)findViewById(R.id.dellAll_BTN);
        final Button sendlist_BTN =(Button)findViewById(R.id.sendlist_BTN);
        final Button hazfRemote_BTN =(Button)findViewById(R.id.hazfRemote_BTN);
        final Button hazfRemoteALL_BTN =(Button)findViewById(R.id.hazfRemoteALL_BTN);


        final ToggleButton gozareshHazfEzafehTell_TGB =(ToggleButton) findViewById(R.id.gozareshHazfEzafehTell_TGB);


        final  TextView modiriatRemot_TXT = (TextView) findViewById(R.id.modiriatRemot_TXT);

        // Loaded once from the assets folder and shared by every label, field and button below.
        final Typeface yekan =Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        modiratShomareTelephone_TXT.setTypeface(yekan);
        shomareTell_ETX.setTypeface(yekan);
        dell_BTN.setTypeface(yekan);
        add_BTN.setTypeface(yekan);
        dellAll_BTN.setTypeface(yekan);
        sendlist_BTN.setTypeface(yekan);
        modiriatRemot_TXT.setTypeface(yekan);
        hazfRemote_BTN.setTypeface(yekan);
        hazfRemoteALL_BTN.setTypeface(yekan);
        gozareshHazfEzafehTell_TXT.setTypeface(yekan);
        gozareshHazfEzafehTell_TGB.setTypeface(yekan);
        shomareRemote_ETX.setTypeface(yekan);
        baner_settingRemote.setTypeface(yekan);
        // Slots are tested in order 1 to 7 and the first flag that is true wins. For example, with
        // flag2 and flag5 both true, slot 2 is used. When none is set, slot 8 is used without
        // checking flag8.
        if (sharedpreferences1.getBoolean("flag1", false)) {
            baner_settingRemote.setText(sharedpreferences1.getString("select1","").toString());
           // The defaults are empty strings, so an unconfigured slot leaves empty values here. The
           // button handlers then catch these with a toast instead of sending.
           etxtPhoneNumber=sharedpreferences1.getString("phone1","");
            etxtPassword=sharedpreferences1.getString("Password1","");
            Pishnamaiesh_SMS=sharedpreferences1.getBoolean("Pishnamaiesh_1_SMS",false);
            // setChecked does not trigger an OnClickListener, and the toggle's listener is only
            // attached further down. Loading the stored state therefore never writes the
            // preference back.
            gozareshHazfEzafehTell_TGB.setChecked(sharedpreferences1.getBoolean("gozarezhHazfEzafehShomareh_1",false));

        }else if (sharedpreferences2.getBoolean("flag2", false)) {
            baner_settingRemote.setText(sharedpreferences2.getString("select2","").toString());
            etxtPhoneNumber=sharedpreferences2.getString("phone2","");
            etxtPassword=sharedpreferences2.getString("Password2","");
            Pishnamaiesh_SMS=sharedpreferences2.getBoolean("Pishnamaiesh_2_SMS",false);
            gozareshHazfEzafehTell_TGB.setChecked(sharedpreferences2.getBoolean("gozarezhHazfEzafehShomareh_2",false));
        }else if (sharedpreferences3.getBoolean("flag3", false)) {
            baner_settingRemote.setText(sharedpreferences3.getString("select3", "").toString());
            etxtPhoneNumber = sharedpreferences3.getString("phone3", "");
            etxtPassword = sharedpreferences3.getString("Password3", "");
            Pishnamaiesh_SMS=sharedpreferences3.getBoolean("Pishnamaiesh_3_SMS",false);
            gozareshHazfEzafehTell_TGB.setChecked(sharedpreferences3.getBoolean("gozarezhHazfEzafehShomareh_3",false));
        }else if (sharedpreferences4.getBoolean("flag4", false)) {
            baner_settingRemote.setText(sharedpreferences4.getString("select4","").toString());
            etxtPhoneNumber=sharedpreferences4.getString("phone4","");
            etxtPassword=sharedpreferences4.getString("Password4","");
            Pishnamaiesh_SMS=sharedpreferences4.getBoolean("Pishnamaiesh_4_SMS",false);
            gozareshHazfEzafehTell_TGB.setChecked(sharedpreferences4.getBoolean("gozarezhHazfEzafehShomareh_4",false));
        }else if (sharedpreferences5.getBoolean("flag5", false)) {
            baner_settingRemote.setText(sharedpreferences5.getString("select5","").toString());
            etxtPhoneNumber=sharedpreferences5.getString("phone5","");
            etxtPassword=sharedpreferences5.getString("Password5","");
            Pishnamaiesh_SMS=sharedpreferences5.getBoolean("Pishnamaiesh_5_SMS",false);
            gozareshHazfEzafehTell_TGB.setChecked(sharedpreferences5.getBoolean("gozarezhHazfEzafehShomareh_5",false));
        }else if (sharedpreferences6.getBoolean("flag6", false)) {
            baner_settingRemote.setText(sharedpreferences6.getString("select6","").toString());
            etxtPhoneNumber=sharedpreferences6.getString("phone6","");
            etxtPassword=sharedpreferences6.getString("Password6","");
            Pishnamaiesh_SMS=sharedpreferences6.getBoolean("Pishnamaiesh_6_SMS",false);
            gozareshHazfEzafehTell_TGB.setChecked(sharedpreferences6.getBoolean("gozarezhHazfEzafehShomareh_6",false));
        }else if (sharedpreferences7.getBoolean("flag7", false)) {
            baner_settingRemote.setText(sharedpreferences7.getString("select7","").toString());
            etxtPhoneNumber=sharedpreferences7.getString("phone7","");
            etxtPassword=sharedpreferences7.getString("Password7","");
            Pishnamaiesh_SMS=sharedpreferences7.getBoolean("Pishnamaiesh_7_SMS",false);
            gozareshHazfEzafehTell_TGB.setChecked(sharedpreferences7.getBoolean("gozarezhHazfEzafehShomareh_7",false));
        }else  {
            // Fallback slot: reached when flags 1 to 7 are all false, whatever flag8 holds.
            baner_settingRemote.setText(sharedpreferences8.getString("select8","").toString());
            etxtPhoneNumber=sharedpreferences8.getString("phone8","");
            etxtPassword=sharedpreferences8.getString("Password8","");
            Pishnamaiesh_SMS=sharedpreferences8.getBoolean("Pishnamaiesh_8_SMS",false);
            gozareshHazfEzafehTell_TGB.setChecked(sharedpreferences8.getBoolean("gozarezhHazfEzafehShomareh_8",false));
        }
        // Permission requests are only needed from API 23 (Marshmallow) upward. Earlier versions
        // grant permissions at install time. The results are not handled here, so a refusal only
        // shows up later, when sending fails and the settings screen opens. A request made while
        // another is pending is dropped, so the CALL_PHONE request asks for SEND_SMS as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) { ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS},
                    100);
            }
        }

        // Covers the case the first block skips: CALL_PHONE already granted but SEND_SMS not. When
        // both are missing, only the first block fires, because this condition needs CALL_PHONE
        // granted. The two requests are never issued together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.SEND_SMS)
                    != PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.SEND_SMS},
                        100);
            }
        }

        // Only afterTextChanged does any work: it recolours the phone-number field after each
        // edit.
        shomareTell_ETX.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                // Red marks a number shorter than 8 characters. For example, "1234567" is red and
                // "12345678" is black. This is only a hint: the add and delete buttons check that
                // the field is non-empty, not its length.
                if (shomareTell_ETX.length() < 8) {
                    shomareTell_ETX.setTextColor(Color.RED);
                } else {
                    shomareTell_ETX.setTextColor(Color.BLACK);
                }
            }
        });
        // Colours the remote-number field as a hint. The add and delete-remote checks live in the
        // button handler, not here.
        shomareRemote_ETX.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                       }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Skipping the empty case also keeps parseDouble from being called on "", which
                // would throw NumberFormatException.
                if (!(shomareRemote_ETX.getText().toString().equals(""))) {
                    // Turns the text red above 250 and black otherwise. When the field is empty it
                    // is not parsed, and the colour from the last non-empty value stays. Parsed as
                    // a double, so a number too long for an int is still compared.
                    if (Double.parseDouble(shomareRemote_ETX.getText().toString()) > 250) {
                        shomareRemote_ETX.setTextColor(Color.RED);
                    } else {
                        shomareRemote_ETX.setTextColor(Color.BLACK);
                    }
                }
            }
        });

        // Every button here uses the same touch pattern. ACTION_DOWN swaps in the pressed drawable
        // and returns true, so the view keeps getting the gesture and the later ACTION_UP arrives.
        // ACTION_UP restores the normal drawable and runs the action. Any other action falls
        // through to false. Because the events are consumed here, these buttons never go through a
        // normal click.
        hazfRemote_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        hazfRemote_BTN.setBackgroundResource(R.drawable.butten_sharzh_to);
                        return  true ;
                    }
                    else
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                        hazfRemote_BTN.setBackgroundResource(R.drawable.butten_sharzh);
                            // Checks run in order: SIM number, then password, then the remote
                            // field, then its range. The first failure shows a toast and nothing
                            // is sent.
                            if(etxtPhoneNumber.toString().equals("")){
                                Toast.makeText(SettingremoteActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                            }else  if(etxtPassword.toString().equals("")){Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();

                            }else if (shomareRemote_ETX.getText().toString().equals(""))
                            {
                                Toast.makeText(SettingremoteActivity.this, "لطفاً شماره ریموت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                            }else  if((!(Double.parseDouble(shomareRemote_ETX.getText().toString())<=250))||(Double.parseDouble(shomareRemote_ETX.getText().toString())==0))
                            {
                                Toast.makeText(SettingremoteActivity.this, "شماره ریموت عددی بین 1 تا 250 می باشد!", Toast.LENGTH_SHORT).show();
                            } else
                            {
                                // The remote number goes in exactly as typed. For example, "7"
                                // gives "DR7", and with the password "abcd" the SMS text is
                                // "abcdDR7". Leading zeros are kept, so "007" gives "DR007".
                                sendSMSMessage("DR" + shomareRemote_ETX.getText().toString());

                            }
                            return true;
                    }
                }
                return false;
            }
        });

        // Deletes all remotes. It needs only the stored SIM number and password, no input box, and
        // asks for confirmation before sending "DAR".
        hazfRemoteALL_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        hazfRemoteALL_BTN.setBackgroundResource(R.drawable.butten_sharzh_to);
                        return  true ;
                    }
                    else
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        hazfRemoteALL_BTN.setBackgroundResource(R.drawable.butten_sharzh);
                        if (etxtPhoneNumber.toString().equals("")){
                            Toast.makeText(SettingremoteActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();                    }else
                            if(etxtPassword.toString().equals("")){Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();

                            }else {
                            // This dialog comes before sendSMSMessage. When the preview flag is
                            // on, the user therefore confirms twice: once here and once in the
                            // preview. Its title and text are the same as the delete-all-numbers
                            // button's dialog.
                            new AlertDialog.Builder(SettingremoteActivity.this)
                            .setTitle("توجه!")
                            .setMessage("آیا از حذف تمامی شماره ها اطمینان دارید؟")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    try
                                    {
                                        // With the password "abcd", the text sent is "abcdDAR".
                                        sendSMSMessage("DAR");
                                    }
                                    catch (Exception e)
                                    {
                                        Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
                                        e.printStackTrace();
                                        Intent intent = new Intent();
                                        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        // Uri.fromParts("package", name, null) builds the package
                                        // URI that ACTION_APPLICATION_DETAILS_SETTINGS needs to
                                        // open this app's own details page, where permissions can
                                        // be granted.
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivityForResult(intent, 100);

                                    }
                                }   })
                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                // No extra work on "no": the dialog closes itself when either
                                // button is pressed, so nothing is sent.
                                public void onClick(DialogInterface dialog, int which) {
                                }})
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();}
                        return true;
                    }
                }
                return false;
            }
        });

        // Deletes all phone numbers. It does the same stored-value checks and shows the same
        // confirmation dialog as the delete-all-remotes button, but sends "DA".
        dellAll_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        dellAll_BTN.setBackgroundResource(R.drawable.butten_sharzh_to);
                        return  true ;
                    }
                    else
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        dellAll_BTN.setBackgroundResource(R.drawable.butten_sharzh);
                        if (etxtPhoneNumber.toString().equals("")){
                            Toast.makeText(SettingremoteActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();                    }else
                            if(etxtPassword.toString().equals("")){Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();

                            }else {
                            new AlertDialog.Builder(SettingremoteActivity.this)
                            .setTitle("توجه!")
                            .setMessage("آیا از حذف تمامی شماره ها اطمینان دارید؟")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    try
                                    {
                                        // With the password "abcd", the text sent is "abcdDA".
                                        sendSMSMessage("DA");
                                    }
                                    catch (Exception e)
                                    {
                                        Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
                                        e.printStackTrace();
                                        Intent intent = new Intent();
                                        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivityForResult(intent, 100);

                                    }
                                }   })
                            .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }})
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();}
                        return  true ;
                    }
                }
                return false;
            }
        });

        // Asks the device for its list. There is no input and no confirmation of its own, only the
        // preview dialog if that flag is on.
        sendlist_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        sendlist_BTN.setBackgroundResource(R.drawable.butten_sharzh_to);
                        return  true ;
                    }
                    else
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        sendlist_BTN.setBackgroundResource(R.drawable.butten_sharzh);
                        if (etxtPhoneNumber.toString().equals("")){
                            Toast.makeText(SettingremoteActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                        }else
                            if(etxtPassword.toString().equals("")){Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();

                        }else
                        {
                            // With the password "abcd", the text sent is "abcdSL".
                            sendSMSMessage("SL") ;

                        }
                        return  true ;
                    }
                }
                return false;
            }
        });


        // Deletes one phone number. After the SIM number and password checks, it needs the phone
        // field to be non-empty.
        dell_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        dell_BTN.setBackgroundResource(R.drawable.butten_sharzh_to);
                        return  true ;
                    }
                    else
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        dell_BTN.setBackgroundResource(R.drawable.butten_sharzh);
                        if (etxtPhoneNumber.toString().equals("")){
                            Toast.makeText(SettingremoteActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                        }else
                            if(etxtPassword.toString().equals("")){Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();

                        }else
                            if (shomareTell_ETX.getText().toString().equals(""))
                        {
                            Toast.makeText(SettingremoteActivity.this, "لطفاً شماره تلفن را وارد نمایید!", Toast.LENGTH_SHORT).show();
                        }
                            else
                        {
                         // The toggle's current on-screen state decides the command, not the
                         // stored preference. With the password "abcd" and the number "12345678",
                         // off sends "abcdDN12345678" and on sends "abcdDNC12345678".
                         if (gozareshHazfEzafehTell_TGB.isChecked()==false)
                        {sendSMSMessage("DN"+shomareTell_ETX.getText().toString());}
                            else
                        {sendSMSMessage("DNC"+shomareTell_ETX.getText().toString());}
                        }
                        return  true ;
                    }
                }
                return false;
            }
        });



        // Adds one phone number. The checks are the same as the delete button's; only the command
        // prefix differs.
        add_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        add_BTN.setBackgroundResource(R.drawable.butten_sharzh_to);
                        return  true ;
                    }
                    else
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        add_BTN.setBackgroundResource(R.drawable.butten_sharzh);
                        if (etxtPhoneNumber.toString().equals("")){
                            Toast.makeText(SettingremoteActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                        }else
                            if(etxtPassword.toString().equals("")){Toast.makeText(getApplicationContext(), "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();

                        }else
                            if (shomareTell_ETX.getText().toString().equals("")) {
                            Toast.makeText(SettingremoteActivity.this, "لطفاً شماره تلفن را وارد نمایید!", Toast.LENGTH_SHORT).show();
                        } else {
                            // With the password "abcd" and the number "12345678", the toggle off
                            // sends "abcdAD12345678" and on sends "abcdADC12345678".
                            if (gozareshHazfEzafehTell_TGB.isChecked() == false) {
                                sendSMSMessage("AD" + shomareTell_ETX.getText().toString());
                            } else {
                                sendSMSMessage("ADC" + shomareTell_ETX.getText().toString());
                            }
                        }
                        return  true ;
                    }
                }
                return false;
            }
        });




        // Saves the toggle under the active slot's key each time it is tapped. The value is then
        // restored in onCreate the next time this screen opens.
        gozareshHazfEzafehTell_TGB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the same flag order as onCreate, so it writes to the slot loaded there,
                // provided no flag changed while the screen was open.
                if (sharedpreferences1.getBoolean("flag1", false)) {

                   // The two branches differ only in the stored boolean, so each branch stores the
                   // toggle's current isChecked value. commit writes synchronously on the UI
                   // thread and returns a success flag, which is not read here.
                   SharedPreferences.Editor editor = sharedpreferences1.edit();
                    if(gozareshHazfEzafehTell_TGB.isChecked())
                 {
                     editor.putBoolean("gozarezhHazfEzafehShomareh_1",true);
                     editor.commit();
                }else {
                     editor.putBoolean("gozarezhHazfEzafehShomareh_1", false);
                     editor.commit();
                 }

                } else if (sharedpreferences2.getBoolean("flag2", false)) {

                    SharedPreferences.Editor editor = sharedpreferences2.edit();
                    if(gozareshHazfEzafehTell_TGB.isChecked())
                    {
                        editor.putBoolean("gozarezhHazfEzafehShomareh_2",true);
                        editor.commit();
                    }else {
                        editor.putBoolean("gozarezhHazfEzafehShomareh_2", false);
                        editor.commit();
                    }
                } else if (sharedpreferences3.getBoolean("flag3", false)) {

                    SharedPreferences.Editor editor = sharedpreferences3.edit();
                    if(gozareshHazfEzafehTell_TGB.isChecked())
                    {
                        editor.putBoolean("gozarezhHazfEzafehShomareh_3",true);
                        editor.commit();
                    }else {
                        editor.putBoolean("gozarezhHazfEzafehShomareh_3", false);
                        editor.commit();
                    }
                } else if (sharedpreferences4.getBoolean("flag4", false)) {

                    SharedPreferences.Editor editor = sharedpreferences4.edit();
                    if(gozareshHazfEzafehTell_TGB.isChecked())
                    {
                        editor.putBoolean("gozarezhHazfEzafehShomareh_4",true);
                        editor.commit();
                    }else {
                        editor.putBoolean("gozarezhHazfEzafehShomareh_4", false);
                        editor.commit();
                    }
                } else if (sharedpreferences5.getBoolean("flag5", false)) {

                    SharedPreferences.Editor editor = sharedpreferences5.edit();
                    if(gozareshHazfEzafehTell_TGB.isChecked())
                    {
                        editor.putBoolean("gozarezhHazfEzafehShomareh_5",true);
                        editor.commit();
                    }else {
                        editor.putBoolean("gozarezhHazfEzafehShomareh_5", false);
                        editor.commit();
                    }
                } else if (sharedpreferences6.getBoolean("flag6", false)) {

                    SharedPreferences.Editor editor = sharedpreferences6.edit();
                    if(gozareshHazfEzafehTell_TGB.isChecked())
                    {
                        editor.putBoolean("gozarezhHazfEzafehShomareh_6",true);
                        editor.commit();
                    }else {
                        editor.putBoolean("gozarezhHazfEzafehShomareh_6", false);
                        editor.commit();
                    }
                } else if (sharedpreferences7.getBoolean("flag7", false)) {

                    SharedPreferences.Editor editor = sharedpreferences7.edit();
                    if(gozareshHazfEzafehTell_TGB.isChecked())
                    {
                        editor.putBoolean("gozarezhHazfEzafehShomareh_7",true);
                        editor.commit();
                    }else {
                        editor.putBoolean("gozarezhHazfEzafehShomareh_7", false);
                        editor.commit();
                    }
                } else {

                    SharedPreferences.Editor editor = sharedpreferences8.edit();
                    if(gozareshHazfEzafehTell_TGB.isChecked())
                    {
                        editor.putBoolean("gozarezhHazfEzafehShomareh_8",true);
                        editor.commit();
                    }else {
                        editor.putBoolean("gozarezhHazfEzafehShomareh_8", false);
                        editor.commit();
                    }
                }

            }
        });

    }

    /**
     * Every button ends here. The password and the command code are joined with no separator and
     * texted to the stored SIM number, either at once or after a preview dialog. Any exception
     * during sending leads the user to the app's settings page.
     */
    public void sendSMSMessage(String comand1) {
        // For example, the password "abcd" and command "SL" give "abcdSL". An unset password
        // leaves only the command, but the callers never get this far with an empty password.
        message=etxtPassword+comand1;
        // When the preview flag is on, sending waits for the dialog. Only the yes button sends; no
        // does nothing.
        if(Pishnamaiesh_SMS)
        {
            // The preview shows the exact text and the destination number, so the user can see the
            // password that will be sent in clear.
            new AlertDialog.Builder(SettingremoteActivity.this)
                    .setTitle("Are you sure you want to send SMS?")
                    .setMessage("Send Message : "+message+"\nTo : "+etxtPhoneNumber)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        // Reads the field message at click time, the value stored by the call that
                        // opened this dialog.
                        public void onClick(DialogInterface dialog, int which) {
                            try
                            {
                                // sendTextMessage gets null sent and delivery intents, so no
                                // result comes back. The success toast only means the text was
                                // handed to the system, not that the device received it.
                                SmsManager smsManager = SmsManager.getDefault();
                                smsManager.sendTextMessage(etxtPhoneNumber, null, message, null, null);
                                Toast.makeText(getApplicationContext(), "پیام ارسال شد!", Toast.LENGTH_LONG).show();
                            }
                            catch (Exception e)
                            {
                                // Any exception lands here, for example a SecurityException when
                                // SEND_SMS has not been granted. The user is sent to the app
                                // details page. Nothing is queued, so the command must be sent
                                // again after returning.
                                Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
                                e.printStackTrace();
                                Intent intent = new Intent();
                                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivityForResult(intent, 100);

                            }
                        }   })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }})
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
        else
        {
            // Without the preview flag, the text goes out at once, with the same success and
            // failure handling as the dialog's yes branch.
            try
            {
                SmsManager smsManager = SmsManager.getDefault();
                smsManager.sendTextMessage(etxtPhoneNumber, null, message, null, null);
                Toast.makeText(getApplicationContext(), "پیام ارسال شد!", Toast.LENGTH_LONG).show();
            }
            catch (Exception e)
            {
                Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
                e.printStackTrace();
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                // Opens the same app details page as the dialog branch, using the same request
                // code of 100 that the permission requests use.
                startActivityForResult(intent, 100);

            }

        }





    }

}
