/*
 * Shows two stored text values, a namenasabN and a tellnasabN entry from the "MyPrefs"
 * preferences, on a portrait-only screen. onCreate checks slots 1 to 7 in order and uses the first
 * whose flagN boolean is true. If none of those flags is set, it falls back to slot 8 without
 * checking flag8. For the chosen slot, each non-empty value is appended to a fixed label and
 * written into its TextView. An empty or absent value leaves that view with its layout text.
 * Values are read once at creation, and nothing is written back.
 */
package com.example.ali.simotemulti;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class AboutActivity extends AppCompatActivity {

    /**
     * All eight fields are filled from the same preferences name and mode, so they read one store;
     * the digit in each field name only matches the slot keys it is used with.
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
     * Preferences name used by every lookup here; flags and values only show up if they were
     * stored under this same name.
     */
    public static final String MyPREFERENCES = "MyPrefs" ;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        sharedpreferences1 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences2 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences3 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences4 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences5 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences6 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences7 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences8 = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);



        // Both views are looked up before the font is applied; an id missing from activity_about
        // would make these null, and the setTypeface calls below would throw.
        TextView namnasab_TXT = (TextView) findViewById(R.id.namnasab_TXT);

        TextView shomare_TXT = (TextView) findViewById(R.id.shomare_TXT);

        // Loaded from the app's assets on every onCreate; if the asset is absent, createFromAsset
        // throws and the screen fails to open.
        Typeface typeface=Typeface.createFromAsset(getAssets(),"BYekan+.ttf");
        namnasab_TXT.setTypeface(typeface);
        shomare_TXT.setTypeface(typeface);




        // Slot 1 wins whenever flag1 is true, even if its values are empty; then both views keep
        // their layout text and later slots are never consulted.
        if(sharedpreferences1.getBoolean("flag1",false)){

            // getString defaults to "", so a missing key and a stored empty string are treated
            // alike and skip the update.
            if(!sharedpreferences1.getString("namenasab1", "").equals("")){
                String id = "نام نصاب:";
                // The value follows the label with no added space, so a stored "A" gives the label
                // immediately followed by "A"; toString on a String returns the same string.
                id+=sharedpreferences1.getString("namenasab1", "").toString();
                namnasab_TXT.setText(id);
            }

            if(!sharedpreferences1.getString("tellnasab1", "").equals("")){
                String id = "شماره نصاب:";
                id+=sharedpreferences1.getString("tellnasab1", "").toString();
                shomare_TXT.setText(id);
            }


        }else{

            // Reached only when flag1 is false or absent; the same nesting repeats below, so slot
            // N is used only when flags 1 to N-1 are all false and flagN is true.
            if(sharedpreferences2.getBoolean("flag2",false)) {
                if (!sharedpreferences2.getString("namenasab2", "").equals("")) {
                    String id = "نام نصاب:";
                    id += sharedpreferences2.getString("namenasab2", "").toString();
                    namnasab_TXT.setText(id);
                }

                if (!sharedpreferences2.getString("tellnasab2", "").equals("")) {
                    String id = "شماره نصاب:";
                    id += sharedpreferences2.getString("tellnasab2", "").toString();
                    shomare_TXT.setText(id);
                }

            }else{




                if(sharedpreferences3.getBoolean("flag3",false)) {
                    if (!sharedpreferences3.getString("namenasab3", "").equals("")) {
                        String id = "نام نصاب:";
                        id += sharedpreferences3.getString("namenasab3", "").toString();
                        namnasab_TXT.setText(id);
                    }

                    if (!sharedpreferences3.getString("tellnasab3", "").equals("")) {
                        String id = "شماره نصاب:";
                        id += sharedpreferences3.getString("tellnasab3", "").toString();
                        shomare_TXT.setText(id);
                    }

                }else{




                    if(sharedpreferences4.getBoolean("flag4",false)) {
                        if (!sharedpreferences4.getString("namenasab4", "").equals("")) {
                            String id = "نام نصاب:";
                            id += sharedpreferences4.getString("namenasab4", "").toString();
                            namnasab_TXT.setText(id);
                        }

                        if (!sharedpreferences4.getString("tellnasab4", "").equals("")) {
                            String id = "شماره نصاب:";
                            id += sharedpreferences4.getString("tellnasab4", "").toString();
                            shomare_TXT.setText(id);
                        }

                    }else{



                        if(sharedpreferences5.getBoolean("flag5",false)) {
                            if (!sharedpreferences5.getString("namenasab5", "").equals("")) {
                                String id = "نام نصاب:";
                                id += sharedpreferences5.getString("namenasab5", "").toString();
                                namnasab_TXT.setText(id);
                            }

                            if (!sharedpreferences5.getString("tellnasab5", "").equals("")) {
                                String id = "شماره نصاب:";
                                id += sharedpreferences5.getString("tellnasab5", "").toString();
                                shomare_TXT.setText(id);
                            }

                        }else{



                            if(sharedpreferences6.getBoolean("flag6",false)) {
                                if (!sharedpreferences6.getString("namenasab6", "").equals("")) {
                                    String id = "نام نصاب:";
                                    id += sharedpreferences6.getString("namenasab6", "").toString();
                                    namnasab_TXT.setText(id);
                                }

                                if (!sharedpreferences6.getString("tellnasab6", "").equals("")) {
                                    String id = "شماره نصاب:";
                                    id += sharedpreferences6.getString("tellnasab6", "").toString();
                                    shomare_TXT.setText(id);
                                }

                            }else{


                                // Last flag test; a false or absent flag7 sends control to slot 8
                                // unconditionally.
                                if(sharedpreferences7.getBoolean("flag7",false)) {
                                    if (!sharedpreferences7.getString("namenasab7", "").equals("")) {
                                        String id = "نام نصاب:";
                                        id += sharedpreferences7.getString("namenasab7", "").toString();
                                        namnasab_TXT.setText(id);
                                    }

                                    if (!sharedpreferences7.getString("tellnasab7", "").equals("")) {
                                        String id = "شماره نصاب:";
                                        id += sharedpreferences7.getString("tellnasab7", "").toString();
                                        shomare_TXT.setText(id);
                                    }

                                }else{



                                    // Slot 8 is shown whenever flags 1 to 7 are all false,
                                    // including when none of the keys exist, in which case the
                                    // empty defaults leave both views unchanged.
                                    if (!sharedpreferences8.getString("namenasab8", "").equals("")) {
                                        String id = "نام نصاب:";
                                        id += sharedpreferences8.getString("namenasab8", "").toString();
                                        namnasab_TXT.setText(id);
                                    }

                                    // Each value is applied on its own, so a slot can fill one
                                    // view and leave the other with its layout text.
                                    if (!sharedpreferences8.getString("tellnasab8", "").equals("")) {
                                        String id = "شماره نصاب:";
                                        id += sharedpreferences8.getString("tellnasab8", "").toString();
                                        shomare_TXT.setText(id);
                                    }

                                }



                            }






                        }






                    }




                }





            }

        }








    }
}
