/*
 * Lists up to eight saved device slots from the one "MyPrefs" preferences file, and lets the user
 * pick, edit or delete a slot, or go on to Newselect2Activity. Slot N is shown only when the key
 * selectN exists. Tapping a row or its edit icon commits flag1..flag8 so that only flagN is true,
 * then opens MainActivity or NewselectActivity; no Intent extras are used, so those preference
 * keys are the only state these handlers pass on. Deleting asks for confirmation, removes slot N's
 * ten keys and restarts this activity so onCreate redraws the list from storage. Back is
 * intercepted and asks before closing.
 */
package com.example.ali.simotemulti;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Screen whose state lives entirely in SharedPreferences: each onCreate looks up its views again
 * and rebuilds the rows from the stored keys, so a fresh instance always reflects what is on disk
 * at that moment.
 */
public class Select2Activity extends AppCompatActivity {
    /**
     * All eight handles are opened with the same MyPREFERENCES name and MODE_PRIVATE, so they
     * refer to one and the same preferences file. The number in a field name only says which
     * slot's keys (selectN, flagN, phoneN and so on) it is used with; a write through any of them
     * is visible through all the others.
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
     * Name of the preferences file that holds every slot key; changing it would make this screen
     * see none of the slots saved under the old name.
     */
    public static final String MyPREFERENCES = "MyPrefs";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must define every id looked up below, because findViewById returns null for a
        // missing id and the first setTypeface or setOnClickListener call on it would throw a
        // NullPointerException.
        setContentView(R.layout.activity_select2);
        // Locks this screen to portrait orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        // Android returns the same file-backed object for the same name, so these eight
        // assignments are interchangeable. They are filled here, before any listener below can
        // run, because every handler reads or writes through them.
        sharedpreferences1 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences2 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences3 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences4 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences5 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences6 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences7 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences8 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);


        // The eight row views are final so that the anonymous click listeners below can read each
        // row's current text and decide from it whether the slot is usable.
        final TextView select2_1 = (TextView) findViewById(R.id.select2_1);
        final TextView select2_2 = (TextView) findViewById(R.id.select2_2);
        final TextView select2_3 = (TextView) findViewById(R.id.select2_3);
        final TextView select2_4 = (TextView) findViewById(R.id.select2_4);
        final TextView select2_5 = (TextView) findViewById(R.id.select2_5);
        final TextView select2_6 = (TextView) findViewById(R.id.select2_6);
        final TextView select2_7 = (TextView) findViewById(R.id.select2_7);
        final TextView select2_8 = (TextView) findViewById(R.id.select2_8);
        // hich_TXT receives text only when no slot exists at all; otherwise it keeps whatever the
        // layout gives it.
        final TextView hich_TXT = (TextView) findViewById(R.id.hich_TXT);



        // Button leading to Newselect2Activity; its listener is attached at the end of onCreate.
        Button select2_BTN = (Button) findViewById(R.id.select2_BTN);

        // Edit icons, one per slot. They get a drawable only when their slot exists, but their
        // listeners are attached for all eight, so the text check inside each listener is what
        // keeps an empty slot from being edited.
        ImageView edit1_BTN = (ImageView) findViewById(R.id.edit1_BTN);
        ImageView edit2_BTN = (ImageView) findViewById(R.id.edit2_BTN);
        ImageView edit3_BTN = (ImageView) findViewById(R.id.edit3_BTN);
        ImageView edit4_BTN = (ImageView) findViewById(R.id.edit4_BTN);
        ImageView edit5_BTN = (ImageView) findViewById(R.id.edit5_BTN);
        ImageView edit6_BTN = (ImageView) findViewById(R.id.edit6_BTN);
        ImageView edit7_BTN = (ImageView) findViewById(R.id.edit7_BTN);
        ImageView edit8_BTN = (ImageView) findViewById(R.id.edit8_BTN);

        // Delete icons, one per slot. Like the edit icons, they get the dell drawable only for
        // existing slots, while their listeners are attached to all eight.
        ImageView dell1_BTN = (ImageView) findViewById(R.id.dell1_BTN);
        ImageView dell2_BTN = (ImageView) findViewById(R.id.dell2_BTN);
        ImageView dell3_BTN = (ImageView) findViewById(R.id.dell3_BTN);
        ImageView dell4_BTN = (ImageView) findViewById(R.id.dell4_BTN);
        ImageView dell5_BTN = (ImageView) findViewById(R.id.dell5_BTN);
        ImageView dell6_BTN = (ImageView) findViewById(R.id.dell6_BTN);
        ImageView dell7_BTN = (ImageView) findViewById(R.id.dell7_BTN);
        ImageView dell8_BTN = (ImageView) findViewById(R.id.dell8_BTN);


        // The font is read from the app's assets once, and that single Typeface object is applied
        // to all nine text views. The file name must match the asset name exactly, including the
        // plus sign.
        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        select2_1.setTypeface(yekan);
        select2_2.setTypeface(yekan);
        select2_3.setTypeface(yekan);
        select2_4.setTypeface(yekan);
        select2_5.setTypeface(yekan);
        select2_6.setTypeface(yekan);
        select2_7.setTypeface(yekan);
        select2_8.setTypeface(yekan);
        hich_TXT.setTypeface(yekan);

//////////////////////////////////////////////    no device saved yet: show the empty message
        if ((!sharedpreferences1.contains("select1")) && (!sharedpreferences2.contains("select2")) &&
                (!sharedpreferences3.contains("select3")) && (!sharedpreferences4.contains("select4")) && (!sharedpreferences5.contains("select5")) &&
                (!sharedpreferences6.contains("select6")) && (!sharedpreferences7.contains("select7")) && (!sharedpreferences8.contains("select8"))) {

        // The size is in scaled pixels, the unit TextView.setTextSize(float) uses. This branch
        // runs only when none of the eight selectN keys exists, for example on first start or
        // after the last slot has been deleted and the activity restarted.
        hich_TXT.setTextSize(18);
        hich_TXT.setText("اطلاعات دستگاهی برای نمایش وجود ندارد!");

        }
/////////////////////////////////////////////////
        if (sharedpreferences1.contains("select1")) {
            // The stored name becomes the row text, and the white background plus the edit and
            // dell icons mark the row as active. The "" default is not returned here because
            // contains was checked first. Rows for absent slots keep the layout's own text and
            // background.
            select2_1.setText(sharedpreferences1.getString("select1", ""));
            select2_1.setBackgroundResource(R.drawable.white_wackground);
            edit1_BTN.setBackgroundResource(R.drawable.edit);
            dell1_BTN.setBackgroundResource(R.drawable.dell);


        }

      if (sharedpreferences2.contains("select2")) {

          // The eight blocks are independent of each other, so any subset of slots can show: with
          // only select2 and select5 stored, rows 2 and 5 are filled and the other six keep their
          // layout look.
          select2_2.setText(sharedpreferences2.getString("select2", ""));
          select2_2.setBackgroundResource(R.drawable.white_wackground);
          edit2_BTN.setBackgroundResource(R.drawable.edit);
          dell2_BTN.setBackgroundResource(R.drawable.dell);

      }

        if (sharedpreferences3.contains("select3")) {
            // Slot 3 is filled from select3 in the same way; the index in the view ids, the key
            // and the icon names must all agree, or a row would show another slot's name.
            select2_3.setText(sharedpreferences3.getString("select3", ""));
            select2_3.setBackgroundResource(R.drawable.white_wackground);
            edit3_BTN.setBackgroundResource(R.drawable.edit);
            dell3_BTN.setBackgroundResource(R.drawable.dell);
        }

        if (sharedpreferences4.contains("select4")) {
            // Slot 4 row from select4; no ordering or compaction happens, so a slot keeps its row
            // position even when lower-numbered slots are empty.
            select2_4.setText(sharedpreferences4.getString("select4", ""));
            select2_4.setBackgroundResource(R.drawable.white_wackground);
            edit4_BTN.setBackgroundResource(R.drawable.edit);
            dell4_BTN.setBackgroundResource(R.drawable.dell);
        }

        if (sharedpreferences5.contains("select5")) {
            // Slot 5 row from select5, styled the same way as the other filled rows.
            select2_5.setText(sharedpreferences5.getString("select5", ""));
            select2_5.setBackgroundResource(R.drawable.white_wackground);
            edit5_BTN.setBackgroundResource(R.drawable.edit);
            dell5_BTN.setBackgroundResource(R.drawable.dell);
        }

        if (sharedpreferences6.contains("select6")) {
            // Slot 6 row from select6, styled the same way as the other filled rows.
            select2_6.setText(sharedpreferences6.getString("select6", ""));
            select2_6.setBackgroundResource(R.drawable.white_wackground);
            edit6_BTN.setBackgroundResource(R.drawable.edit);
            dell6_BTN.setBackgroundResource(R.drawable.dell);
        }

        if (sharedpreferences7.contains("select7")) {
            // Slot 7 row from select7, styled the same way as the other filled rows.
            select2_7.setText(sharedpreferences7.getString("select7", ""));
            select2_7.setBackgroundResource(R.drawable.white_wackground);
            edit7_BTN.setBackgroundResource(R.drawable.edit);
            dell7_BTN.setBackgroundResource(R.drawable.dell);
        }

        if (sharedpreferences8.contains("select8")) {
            // Slot 8 row from select8; eight is the upper bound on slots because exactly eight
            // keys, rows and handler sets exist.
            select2_8.setText(sharedpreferences8.getString("select8", ""));
            select2_8.setBackgroundResource(R.drawable.white_wackground);
            edit8_BTN.setBackgroundResource(R.drawable.edit);
            dell8_BTN.setBackgroundResource(R.drawable.dell);
        }


        // Tapping slot 1's row selects that slot and opens MainActivity. The handler does nothing
        // while the row text is empty, so a row reacts only after onCreate has written a non-empty
        // saved name into it; a slot saved with an empty name stays inert too.
        select2_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (select2_1.getText().toString().equals("")) {


                } else {

                    // Every flag is written, not just the new one, so that exactly one is true
                    // afterwards whatever earlier choices left behind. Example: after slot 3 was
                    // picked, flag3 is true; tapping row 1 writes flag1=true and flag3=false among
                    // the rest, leaving only flag1 set. Each commit writes to disk synchronously,
                    // so all eight values are stored before MainActivity starts.
                    SharedPreferences.Editor editor1 = sharedpreferences1.edit();
                    editor1.putBoolean("flag1", true);
                    editor1.commit();

                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2", false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3", false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4", false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5", false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6", false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7", false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8", false);
                    editor8.commit();
                    // finish() only marks this activity for closing, and the code after it still
                    // runs. MainActivity is therefore started while this list is removed, and back
                    // from MainActivity does not return here.
                    finish();
                    Intent intent1 = new Intent(Select2Activity.this, MainActivity.class);
                    startActivity(intent1);


                }

            }
        });

        // Row 2 follows the same guard and the same eight writes as row 1; only which flag
        // receives true differs.
        select2_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (select2_2.getText().toString().equals("")) {


                } else {
                    SharedPreferences.Editor editor1 = sharedpreferences1.edit();
                    editor1.putBoolean("flag1", false);
                    editor1.commit();

                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    // The one value that identifies the chosen slot: flag2 true, all others false.
                    editor2.putBoolean("flag2", true);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3", false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4", false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5", false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6", false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7", false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8", false);
                    editor8.commit();
                    // Finishing before starting MainActivity, as in every row handler, keeps this
                    // list off the back stack.
                    finish();
                    Intent intent1 = new Intent(Select2Activity.this, MainActivity.class);
                    startActivity(intent1);

                }

            }
        });

        // Row 3: same guard and flag writes, with flag3 set true.
        select2_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (select2_3.getText().toString().equals("")) {


                } else {
                    SharedPreferences.Editor editor1 = sharedpreferences1.edit();
                    editor1.putBoolean("flag1", false);
                    editor1.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2", false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    // flag3 is the only flag set to true in this handler.
                    editor3.putBoolean("flag3", true);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4", false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5", false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6", false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7", false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8", false);
                    editor8.commit();
                    // Closes this list and then opens MainActivity for slot 3.
                    finish();
                    Intent intent1 = new Intent(Select2Activity.this, MainActivity.class);
                    startActivity(intent1);




                }

            }
        });

        // Row 4: same guard and flag writes, with flag4 set true and every other flag cleared.
        select2_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (select2_4.getText().toString().equals("")) {


                } else {
                    SharedPreferences.Editor editor1 = sharedpreferences1.edit();
                    editor1.putBoolean("flag1", false);
                    editor1.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2", false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3", false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    // flag4 is the only flag set to true in this handler.
                    editor4.putBoolean("flag4", true);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5", false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6", false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7", false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8", false);
                    editor8.commit();
                    finish();
                    Intent intent1 = new Intent(Select2Activity.this, MainActivity.class);
                    startActivity(intent1);
                }

            }
        });

        // Row 5: same guard and flag writes, with flag5 set true; the values are committed one by
        // one in slot order.
        select2_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (select2_5.getText().toString().equals("")) {


                } else {
                    SharedPreferences.Editor editor1 = sharedpreferences1.edit();
                    editor1.putBoolean("flag1", false);
                    editor1.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2", false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3", false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4", false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    // flag5 is the only flag set to true in this handler.
                    editor5.putBoolean("flag5", true);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6", false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7", false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8", false);
                    editor8.commit();
                    finish();
                    Intent intent1 = new Intent(Select2Activity.this, MainActivity.class);
                    startActivity(intent1);
                }


            }
        });

        // Row 6: same guard and flag writes, with flag6 set true.
        select2_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (select2_6.getText().toString().equals("")) {


                } else {
                    SharedPreferences.Editor editor1 = sharedpreferences1.edit();
                    editor1.putBoolean("flag1", false);
                    editor1.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2", false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3", false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4", false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5", false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    // flag6 is the only flag set to true in this handler.
                    editor6.putBoolean("flag6", true);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7", false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8", false);
                    editor8.commit();
                    finish();
                    Intent intent1 = new Intent(Select2Activity.this, MainActivity.class);
                    startActivity(intent1);
                }

            }
        });

        // Row 7: same guard and flag writes, with flag7 set true.
        select2_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (select2_7.getText().toString().equals("")) {


                } else {
                    SharedPreferences.Editor editor1 = sharedpreferences1.edit();
                    editor1.putBoolean("flag1", false);
                    editor1.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2", false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3", false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4", false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5", false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6", false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    // flag7 is the only flag set to true in this handler.
                    editor7.putBoolean("flag7", true);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8", false);
                    editor8.commit();
                    finish();
                    Intent intent1 = new Intent(Select2Activity.this, MainActivity.class);
                    startActivity(intent1);
                }
            }
        });


        // Row 8: same guard and flag writes, with flag8 set true. The handlers differ only in
        // which flag is true, so a slot added in future would need a matching key written false in
        // every existing handler.
        select2_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (select2_8.getText().toString().equals("")) {


                } else {
                    SharedPreferences.Editor editor1 = sharedpreferences1.edit();
                    editor1.putBoolean("flag1", false);
                    editor1.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2", false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3", false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4", false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5", false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6", false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7", false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    // flag8 is the only flag set to true in this handler.
                    editor8.putBoolean("flag8", true);
                    editor8.commit();
                    finish();
                    Intent intent1 = new Intent(Select2Activity.this, MainActivity.class);
                    startActivity(intent1);
                }
            }
        });


/////////////////////////////////////////////////////////////////////////////// دکمه های حذف
        dell1_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing is removed until the positive button is pressed; the negative button's
                // empty handler just lets the dialog close. The message embeds select1 as it is
                // stored when the icon is tapped, and for an empty slot the name part is blank
                // because getString falls back to "".
                new AlertDialog.Builder(Select2Activity.this)
                        .setTitle("Warning")
                        .setMessage("آیا از حذف دستگاه " +
                                sharedpreferences1.getString("select1", "") + " اطمینان دارید؟")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // All ten keys of slot 1 go through one editor, so one commit
                                // stores the removals together. remove ignores keys that are
                                // absent, so confirming on an empty slot completes without error.
                                // Only these ten keys are removed; other slots and the flag keys
                                // keep their values.
                                SharedPreferences.Editor editor = sharedpreferences1.edit();
                                // Remove the key from Shared Preferences Storage
                                editor.remove("select1");
                                // The slot's keys are selectN, phoneN, PasswordN, PasswordAppN,
                                // faalPassN, namenasabN, tellnasabN, formolControlSharzhN,
                                // Pishnamaiesh_N_SMS and zamanRele1_N. Any further per-slot key
                                // saved for a device would outlive the slot unless it were added
                                // to all eight of these lists.
                                editor.remove("phone1");
                                editor.remove("Password1");
                                editor.remove("PasswordApp1");
                                editor.remove("faalPass1");
                                editor.remove("namenasab1");
                                editor.remove("tellnasab1");
                                editor.remove("formolControlSharzh1");
                                editor.remove("Pishnamaiesh_1_SMS");
                                editor.remove("zamanRele1_1");

                                // Apply the changes
                                editor.commit();
                                // The activity finishes and starts a new instance of itself so
                                // that onCreate runs again on the updated file. The new instance
                                // inflates a fresh layout and fills only the rows still stored, so
                                // the deleted row reverts to its layout look, and the empty-state
                                // message appears if this was the last slot.
                                finish();
                                Intent intent1 = new Intent(Select2Activity.this, Select2Activity.class);
                                startActivity(intent1);
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            // The negative button has no work to do; the dialog dismisses itself
                            // when a button is pressed.
                            public void onClick(DialogInterface dialog, int whichButton) {

                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();

            }
        });

        dell2_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Slot 2 delete: the same confirmation flow, showing select2 as the name.
                new AlertDialog.Builder(Select2Activity.this)
                        .setTitle("Warning")
                        .setMessage("آیا از حذف دستگاه " +
                                sharedpreferences2.getString("select2", "") + " اطمینان دارید؟")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                                // The key names follow the slot 1 pattern with suffix 2. In two of
                                // them the number sits in a fixed place: Pishnamaiesh_2_SMS puts
                                // it between underscores, and zamanRele1_2 keeps its fixed 1 and
                                // appends _2.
                                SharedPreferences.Editor editor = sharedpreferences2.edit();
                                editor.remove("select2");
                                editor.remove("phone2");
                                editor.remove("Password2");
                                editor.remove("PasswordApp2");
                                editor.remove("faalPass2");
                                editor.remove("namenasab2");
                                editor.remove("tellnasab2");
                                editor.remove("formolControlSharzh2");
                                editor.remove("Pishnamaiesh_2_SMS");
                                editor.remove("zamanRele1_2");
                                // Apply the changes
                                editor.commit();
                                // Restarting makes the list drop row 2 on the next onCreate.
                                finish();
                                Intent intent1 = new Intent(Select2Activity.this, Select2Activity.class);
                                startActivity(intent1);
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();


            }
        });

        dell3_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Slot 3 delete: confirmation shows select3, and yes removes slot 3's ten keys.
                new AlertDialog.Builder(Select2Activity.this)
                        .setTitle("Warning")
                        .setMessage("آیا از حذف دستگاه " +
                                sharedpreferences3.getString("select3", "") + " اطمینان دارید؟")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                                // Only keys ending in the slot number 3, or with 3 in their fixed
                                // position, are removed, so slots 1, 2 and 4 to 8 are untouched.
                                SharedPreferences.Editor editor = sharedpreferences3.edit();
                                editor.remove("select3");
                                editor.remove("phone3");
                                editor.remove("Password3");
                                editor.remove("PasswordApp3");
                                editor.remove("faalPass3");
                                editor.remove("namenasab3");
                                editor.remove("tellnasab3");
                                editor.remove("formolControlSharzh3");
                                editor.remove("Pishnamaiesh_3_SMS");
                                editor.remove("zamanRele1_3");
                                // Apply the changes
                                editor.commit();
                                // Recreates the screen so row 3 is redrawn from the file without
                                // its key.
                                finish();
                                Intent intent1 = new Intent(Select2Activity.this, Select2Activity.class);
                                startActivity(intent1);
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();


            }
        });

        dell4_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Slot 4 delete: confirmation shows select4, and yes removes slot 4's ten keys.
                new AlertDialog.Builder(Select2Activity.this)
                        .setTitle("Warning")
                        .setMessage("آیا از حذف دستگاه " +
                                sharedpreferences4.getString("select4", "") + " اطمینان دارید؟")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                                // Same ten-key set with suffix 4, committed in one write.
                                SharedPreferences.Editor editor = sharedpreferences4.edit();
                                editor.remove("select4");
                                editor.remove("phone4");
                                editor.remove("Password4");
                                editor.remove("PasswordApp4");
                                editor.remove("faalPass4");
                                editor.remove("namenasab4");
                                editor.remove("tellnasab4");
                                editor.remove("formolControlSharzh4");
                                editor.remove("Pishnamaiesh_4_SMS");
                                editor.remove("zamanRele1_4");
                                editor.commit();
                                // The recreated list shows slot 4 as empty.
                                finish();
                                Intent intent1 = new Intent(Select2Activity.this, Select2Activity.class);
                                startActivity(intent1);
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();

            }
        });

        dell5_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Slot 5 delete: confirmation shows select5, and yes removes slot 5's ten keys.
                new AlertDialog.Builder(Select2Activity.this)
                        .setTitle("Warning")
                        .setMessage("آیا از حذف دستگاه " +
                                sharedpreferences5.getString("select5", "") + " اطمینان دارید؟")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                                // Same ten-key set with suffix 5, committed in one write.
                                SharedPreferences.Editor editor = sharedpreferences5.edit();
                                editor.remove("select5");
                                editor.remove("phone5");
                                editor.remove("Password5");
                                editor.remove("PasswordApp5");
                                editor.remove("faalPass5");
                                editor.remove("namenasab5");
                                editor.remove("tellnasab5");
                                editor.remove("formolControlSharzh5");
                                editor.remove("Pishnamaiesh_5_SMS");
                                editor.remove("zamanRele1_5");
                                editor.commit();
                                // The recreated list shows slot 5 as empty.
                                finish();
                                Intent intent1 = new Intent(Select2Activity.this, Select2Activity.class);
                                startActivity(intent1);
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();

            }
        });

        dell6_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Slot 6 delete: confirmation shows select6, and yes removes slot 6's ten keys.
                new AlertDialog.Builder(Select2Activity.this)
                        .setTitle("Warning")
                        .setMessage("آیا از حذف دستگاه " +
                                sharedpreferences6.getString("select6", "") + " اطمینان دارید؟")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {


                                // Same ten-key set with suffix 6, committed in one write.
                                SharedPreferences.Editor editor = sharedpreferences6.edit();
                                editor.remove("select6");
                                editor.remove("phone6");
                                editor.remove("Password6");
                                editor.remove("PasswordApp6");
                                editor.remove("faalPass6");
                                editor.remove("namenasab6");
                                editor.remove("tellnasab6");
                                editor.remove("formolControlSharzh6");
                                editor.remove("Pishnamaiesh_6_SMS");
                                editor.remove("zamanRele1_6");
                                editor.commit();
                                // The recreated list shows slot 6 as empty.
                                finish();
                                Intent intent1 = new Intent(Select2Activity.this, Select2Activity.class);
                                startActivity(intent1);
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();

            }
        });

        dell7_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Slot 7 delete: confirmation shows select7, and yes removes slot 7's ten keys.
                new AlertDialog.Builder(Select2Activity.this)
                        .setTitle("Warning")
                        .setMessage("آیا از حذف دستگاه " +
                                sharedpreferences7.getString("select7", "") + " اطمینان دارید؟")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {


                                // Same ten-key set with suffix 7, committed in one write.
                                SharedPreferences.Editor editor = sharedpreferences7.edit();
                                editor.remove("select7");
                                editor.remove("phone7");
                                editor.remove("Password7");
                                editor.remove("PasswordApp7");
                                editor.remove("faalPass7");
                                editor.remove("namenasab7");
                                editor.remove("tellnasab7");
                                editor.remove("formolControlSharzh7");
                                editor.remove("Pishnamaiesh_7_SMS");
                                editor.remove("zamanRele1_7");
                                // Apply the changes
                                editor.commit();
                                // The recreated list shows slot 7 as empty.
                                finish();
                                Intent intent1 = new Intent(Select2Activity.this, Select2Activity.class);
                                startActivity(intent1);
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();

            }
        });

        dell8_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Slot 8 delete: confirmation shows select8, and yes removes slot 8's ten keys.
                new AlertDialog.Builder(Select2Activity.this)
                        .setTitle("Warning")
                        .setMessage("آیا از حذف دستگاه " +
                                sharedpreferences8.getString("select8", "") + " اطمینان دارید؟")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {


                                // Same ten-key set with suffix 8, committed in one write.
                                SharedPreferences.Editor editor = sharedpreferences8.edit();
                                editor.remove("select8");
                                editor.remove("phone8");
                                editor.remove("Password8");
                                editor.remove("PasswordApp8");
                                editor.remove("faalPass8");
                                editor.remove("namenasab8");
                                editor.remove("tellnasab8");
                                editor.remove("formolControlSharzh8");
                                editor.remove("Pishnamaiesh_8_SMS");
                                editor.remove("zamanRele1_8");
                                editor.commit();
                                // The recreated list shows slot 8 as empty; if no selectN key
                                // remains, the empty-state text is shown instead.
                                finish();
                                Intent intent1 = new Intent(Select2Activity.this, Select2Activity.class);
                                startActivity(intent1);
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();

            }
        });


/////////////////////////////////////////////////////////////////////////////////////edit button

        edit1_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The edit icon for slot 1 uses the same empty-text guard as tapping the row, so
                // an empty slot cannot be opened for editing even though its icon has a listener.
                if (select2_1.getText().toString().equals("")) {


                } else {

                    // flag1 is set true and the other seven false, exactly as in the row-1
                    // handler, so the next screen finds slot 1 as the only flagged slot.
                    SharedPreferences.Editor editor1 = sharedpreferences1.edit();
                    editor1.putBoolean("flag1", true);
                    editor1.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2", false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3", false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4", false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5", false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6", false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7", false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8", false);
                    editor8.commit();
                    // This handler finishes the list before opening NewselectActivity, so back
                    // from the editor does not land on this list.
                    finish();
                    Intent intent1 = new Intent(Select2Activity.this, NewselectActivity.class);
                    startActivity(intent1);


                }

            }
        });

        edit2_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The edit icon for slot 2 uses the same guard as its row: no text, no action.
                if (select2_2.getText().toString().equals("")) {


                } else {
                    SharedPreferences.Editor editor1 = sharedpreferences1.edit();
                    editor1.putBoolean("flag1", false);
                    editor1.commit();

                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    // Marks slot 2 as the only selected slot before the editor opens.
                    editor2.putBoolean("flag2", true);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3", false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4", false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5", false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6", false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7", false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8", false);
                    editor8.commit();

                    // Only startActivity is called here, so this list remains on the back stack
                    // below NewselectActivity.
                    Intent intent1 = new Intent(Select2Activity.this, NewselectActivity.class);
                    startActivity(intent1);

                }

            }
        });

        edit3_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The edit icon for slot 3: guard on row 3's text, then flag3 alone set true.
                if (select2_3.getText().toString().equals("")) {


                } else {
                    SharedPreferences.Editor editor1 = sharedpreferences1.edit();
                    editor1.putBoolean("flag1", false);
                    editor1.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2", false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3", true);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4", false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5", false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6", false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7", false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8", false);
                    editor8.commit();

                    // Opens NewselectActivity with this list kept below it on the back stack.
                    Intent intent1 = new Intent(Select2Activity.this, NewselectActivity.class);
                    startActivity(intent1);




                }

            }
        });

        edit4_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit icon for slot 4: guard on row 4's text, then flag4 alone set true.
                if (select2_4.getText().toString().equals("")) {


                } else {
                    SharedPreferences.Editor editor1 = sharedpreferences1.edit();
                    editor1.putBoolean("flag1", false);
                    editor1.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2", false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3", false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4", true);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5", false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6", false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7", false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8", false);
                    editor8.commit();

                    // Opens NewselectActivity with this list kept below it on the back stack.
                    Intent intent1 = new Intent(Select2Activity.this, NewselectActivity.class);
                    startActivity(intent1);
                }
            }
        });

        edit5_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The edit icon for slot 5: guard on row 5's text, then flag5 alone set true.
                if (select2_5.getText().toString().equals("")) {

                } else {
                    SharedPreferences.Editor editor1 = sharedpreferences1.edit();
                    editor1.putBoolean("flag1", false);
                    editor1.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2", false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3", false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4", false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5", true);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6", false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7", false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8", false);
                    editor8.commit();

                    // Opens NewselectActivity with this list kept below it on the back stack.
                    Intent intent1 = new Intent(Select2Activity.this, NewselectActivity.class);
                    startActivity(intent1);

                }
            }
        });

        edit6_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The edit icon for slot 6: guard on row 6's text, then flag6 alone set true.
                if (select2_6.getText().toString().equals("")) {


                } else {
                    SharedPreferences.Editor editor1 = sharedpreferences1.edit();
                    editor1.putBoolean("flag1", false);
                    editor1.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2", false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3", false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4", false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5", false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6", true);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7", false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8", false);
                    editor8.commit();

                    // Opens NewselectActivity with this list kept below it on the back stack.
                    Intent intent1 = new Intent(Select2Activity.this, NewselectActivity.class);
                    startActivity(intent1);

                }
            }
        });

        edit7_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit icon for slot 7: guard on row 7's text, then flag7 alone set true.
                if (select2_7.getText().toString().equals("")) {


                } else {
                    SharedPreferences.Editor editor1 = sharedpreferences1.edit();
                    editor1.putBoolean("flag1", false);
                    editor1.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2", false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3", false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4", false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5", false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6", false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7", true);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8", false);
                    editor8.commit();

                    // Opens NewselectActivity with this list kept below it on the back stack.
                    Intent intent1 = new Intent(Select2Activity.this, NewselectActivity.class);
                    startActivity(intent1);

                }
            }
        });

        edit8_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The edit icon for slot 8: guard on row 8's text, then flag8 alone set true.
                if (select2_8.getText().toString().equals("")) {
                } else {
                    SharedPreferences.Editor editor1 = sharedpreferences1.edit();
                    editor1.putBoolean("flag1", false);
                    editor1.commit();
                    SharedPreferences.Editor editor2 = sharedpreferences2.edit();
                    editor2.putBoolean("flag2", false);
                    editor2.commit();
                    SharedPreferences.Editor editor3 = sharedpreferences3.edit();
                    editor3.putBoolean("flag3", false);
                    editor3.commit();
                    SharedPreferences.Editor editor4 = sharedpreferences4.edit();
                    editor4.putBoolean("flag4", false);
                    editor4.commit();
                    SharedPreferences.Editor editor5 = sharedpreferences5.edit();
                    editor5.putBoolean("flag5", false);
                    editor5.commit();
                    SharedPreferences.Editor editor6 = sharedpreferences6.edit();
                    editor6.putBoolean("flag6", false);
                    editor6.commit();
                    SharedPreferences.Editor editor7 = sharedpreferences7.edit();
                    editor7.putBoolean("flag7", false);
                    editor7.commit();
                    SharedPreferences.Editor editor8 = sharedpreferences8.edit();
                    editor8.putBoolean("flag8", true);
                    editor8.commit();

                    // Opens NewselectActivity with this list kept below it on the back stack.
                    Intent intent1 = new Intent(Select2Activity.this, NewselectActivity.class);
                    startActivity(intent1);
                }
            }
        });


        // This button writes no flag and checks no row, so it works even when no slot exists. It
        // starts Newselect2Activity and then finishes this list; the order makes no difference
        // because finish only schedules the close.
        select2_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent1 = new Intent(Select2Activity.this, Newselect2Activity.class);
                startActivity(intent1);
                finish();

            }
        });
    }

    /**
     * super.onBackPressed is not called, so the back key only shows the exit dialog, and the
     * activity closes only through that dialog's positive button.
     */
    @Override
    public void onBackPressed() {
        backButtonHandler();
        return;
    }


    /**
     * A new dialog is built on each back press. The positive button finishes this activity only,
     * which leaves the app if nothing lies below it on the back stack; the negative button cancels
     * the dialog and leaves the screen unchanged.
     */
    public void backButtonHandler() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("خروج از برنامه");
        alertDialog.setMessage("آیا مایل به خروج از برنامه هستید؟");
        alertDialog.setPositiveButton("بلی",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        alertDialog.setNegativeButton("خیر",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        // show() returns at once; the user's choice is handled later on the main thread by the
        // button callbacks above.
        alertDialog.show();
    }



}
