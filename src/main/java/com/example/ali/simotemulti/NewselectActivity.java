/*
 * Lets the user view and edit one of eight numbered groups of settings kept in the single
 * preferences file MyPrefs, then returns to Select2Activity. onCreate picks the group by testing
 * the boolean keys flag1 to flag7 in order, falling back to group 8, and copies that group's
 * strings into the form. Watchers color three inputs red while they are too short. The continue
 * button repeats the same flag test to choose where to write, so the group that was shown is the
 * one overwritten. This screen reads the flags but never sets them.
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

public class NewselectActivity extends AppCompatActivity {
    /**
     * SplashscreenActivity declares the same file name, so both screens use one preferences file.
     */
    public static final String MyPREFERENCES = "MyPrefs" ;
    /**
     * All eight fields are obtained with the same name and mode, so they refer to the same stored
     * data; groups differ only by the numeric suffix 1 to 8 on keys such as select, phone,
     * Password, formolControlSharzh, namenasab and tellnasab.
     */
    SharedPreferences sharedpreferences1;
    SharedPreferences sharedpreferences2;
    SharedPreferences sharedpreferences3;
    SharedPreferences sharedpreferences4;
    SharedPreferences sharedpreferences5;
    SharedPreferences sharedpreferences6;
    SharedPreferences sharedpreferences7;
    SharedPreferences sharedpreferences8;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null and the
        // setTypeface calls throw.
        setContentView(R.layout.activity_newselect);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //ُقفل کردن جهت صفحه به صورت عبومودی

        // The private mode keeps the file visible only to this app.
        sharedpreferences1 = getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);
        sharedpreferences2 = getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);
        sharedpreferences3 = getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);
        sharedpreferences4 = getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);
        sharedpreferences5 = getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);
        sharedpreferences6 = getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);
        sharedpreferences7 = getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);
        sharedpreferences8 = getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);




        //تعریف تکست ویوها به وسیله ایدی تکست ویوها
        final TextView banerNewSelect_TXT = (TextView)findViewById(R.id.banerNewSelect_TXT);
        final TextView mahalNasb_TXT = (TextView)findViewById(R.id.mahalNasb_TXT);
        // The layout id here is shomaresim_TXT, which differs from the variable name, so keep both
        // in step when renaming ids.
        final TextView shomaresimkart_TXT = (TextView)findViewById(R.id.shomaresim_TXT);
        final TextView ramzObourDastgah_TXT = (TextView)findViewById(R.id.ramzObour_TXT);
        final TextView formolControl_TXT = (TextView)findViewById(R.id.formolControl_TXT);
        final TextView nameNasab_TXT = (TextView)findViewById(R.id.nameNasab_TXT);
        final TextView telNasab_TXT = (TextView)findViewById(R.id.telNasab_TXT);
        final TextView ezafeKardan1_TXT = (TextView)findViewById(R.id.ezafeKardan1_TXT);

        //تعریف ایدی تکست ها که در واقع همان ادت تکست هست
        final EditText mahalNasb_EXT = (EditText)findViewById(R.id.mahalNasb_EXT);
        final EditText shomaresim_EXT = (EditText)findViewById(R.id.shomaresim_EXT);
        final EditText ramzObour_EXT = (EditText)findViewById(R.id.ramzObour_EXT);
        final EditText formolControl_EXT = (EditText)findViewById(R.id.formolControl_EXT);
        // Namenasab_ETX and telNasab_ETX use the ETX suffix in both variable and layout id, unlike
        // the EXT inputs around them, so a search for one pattern misses the other.
        final EditText Namenasab_ETX = (EditText)findViewById(R.id.Namenasab_ETX);
        final EditText telNasab_ETX = (EditText)findViewById(R.id.telNasab_ETX);
        // The continue button is the only path in this class that writes the form back to storage.
        final Button continio_BTN = (Button)findViewById(R.id.continio_BTN);


        // One Typeface is loaded from the app's assets and shared by every label, input and the
        // button below; the asset file name must match exactly.
        Typeface ZYekan = Typeface.createFromAsset (getAssets(), "BYekan+.ttf");
        banerNewSelect_TXT.setTypeface(ZYekan);
        mahalNasb_TXT.setTypeface(ZYekan);
        shomaresimkart_TXT.setTypeface(ZYekan);
        ramzObourDastgah_TXT.setTypeface(ZYekan);
        formolControl_TXT.setTypeface(ZYekan);
        nameNasab_TXT.setTypeface(ZYekan);
        telNasab_TXT.setTypeface(ZYekan);


        mahalNasb_EXT.setTypeface(ZYekan);
        shomaresim_EXT.setTypeface(ZYekan);
        ramzObour_EXT.setTypeface(ZYekan);
        formolControl_EXT.setTypeface(ZYekan);
        Namenasab_ETX.setTypeface(ZYekan);
        telNasab_ETX.setTypeface(ZYekan);
        continio_BTN.setTypeface(ZYekan);
        ezafeKardan1_TXT.setTypeface(ZYekan);
        //اینجا چک میکنیم که اگر فلگ ورود برای دستگاه اول صحیح باشد در واقع flag1 true باشد در صفحه یک دستگاه اول اطلاعات ست میشود در غیر این صورت فلگ دوم و سوم و چهارم و .... چک میشود
        if (sharedpreferences1.getBoolean("flag1", false)) {
            // Set the text of the text view to the saved string
            banerNewSelect_TXT.setText(sharedpreferences1.getString("select1", "").toString());
            // The select1 value fills both the banner label and the place input, so the banner
            // shows the group's saved place text; any absent key yields an empty string.
            mahalNasb_EXT.setText(sharedpreferences1.getString("select1", ""));
            shomaresim_EXT.setText(sharedpreferences1.getString("phone1", ""));
            ramzObour_EXT.setText(sharedpreferences1.getString("Password1", ""));
            formolControl_EXT.setText(sharedpreferences1.getString("formolControlSharzh1", ""));
            Namenasab_ETX.setText(sharedpreferences1.getString("namenasab1", ""));
            telNasab_ETX.setText(sharedpreferences1.getString("tellnasab1", ""));
        }

        else if (sharedpreferences2.getBoolean("flag2", false)) {
            // Set the text of the text view to the saved string
            banerNewSelect_TXT.setText(sharedpreferences2.getString("select2", "").toString());
            // Each load branch holds the same six reads with a different suffix, so adding a field
            // means adding a matching line to all eight load branches and all eight save branches.
            mahalNasb_EXT.setText(sharedpreferences2.getString("select2", ""));
            shomaresim_EXT.setText(sharedpreferences2.getString("phone2", ""));
            ramzObour_EXT.setText(sharedpreferences2.getString("Password2", ""));
            formolControl_EXT.setText(sharedpreferences2.getString("formolControlSharzh2", ""));
            Namenasab_ETX.setText(sharedpreferences2.getString("namenasab2", ""));
            telNasab_ETX.setText(sharedpreferences2.getString("tellnasab2", ""));
        }

        else if (sharedpreferences3.getBoolean("flag3", false)) {
            // Set the text of the text view to the saved string
            banerNewSelect_TXT.setText(sharedpreferences3.getString("select3", "").toString());
            // Reached only when flag1 and flag2 are false or absent; with flag3 true, group 3 is
            // loaded even if flag4 to flag7 are also true, because the first true flag wins.
            mahalNasb_EXT.setText(sharedpreferences3.getString("select3", ""));
            shomaresim_EXT.setText(sharedpreferences3.getString("phone3", ""));
            ramzObour_EXT.setText(sharedpreferences3.getString("Password3", ""));
            formolControl_EXT.setText(sharedpreferences3.getString("formolControlSharzh3", ""));
            Namenasab_ETX.setText(sharedpreferences3.getString("namenasab3", ""));
            telNasab_ETX.setText(sharedpreferences3.getString("tellnasab3", ""));
        }

        else if (sharedpreferences4.getBoolean("flag4", false)) {
            // Set the text of the text view to the saved string
            banerNewSelect_TXT.setText(sharedpreferences4.getString("select4", "").toString());
            mahalNasb_EXT.setText(sharedpreferences4.getString("select4", ""));
            shomaresim_EXT.setText(sharedpreferences4.getString("phone4", ""));
            ramzObour_EXT.setText(sharedpreferences4.getString("Password4", ""));
            formolControl_EXT.setText(sharedpreferences4.getString("formolControlSharzh4", ""));
            Namenasab_ETX.setText(sharedpreferences4.getString("namenasab4", ""));
            telNasab_ETX.setText(sharedpreferences4.getString("tellnasab4", ""));
        }

        else if (sharedpreferences5.getBoolean("flag5", false)) {
            // Set the text of the text view to the saved string
            banerNewSelect_TXT.setText(sharedpreferences5.getString("select5", "").toString());
            mahalNasb_EXT.setText(sharedpreferences5.getString("select5", ""));
            shomaresim_EXT.setText(sharedpreferences5.getString("phone5", ""));
            ramzObour_EXT.setText(sharedpreferences5.getString("Password5", ""));
            formolControl_EXT.setText(sharedpreferences5.getString("formolControlSharzh5", ""));
            Namenasab_ETX.setText(sharedpreferences5.getString("namenasab5", ""));
            telNasab_ETX.setText(sharedpreferences5.getString("tellnasab5", ""));
        }
        else if (sharedpreferences6.getBoolean("flag6", false)) {
            // Set the text of the text view to the saved string
            banerNewSelect_TXT.setText(sharedpreferences6.getString("select6", "").toString());
            mahalNasb_EXT.setText(sharedpreferences6.getString("select6", ""));
            shomaresim_EXT.setText(sharedpreferences6.getString("phone6", ""));
            ramzObour_EXT.setText(sharedpreferences6.getString("Password6", ""));
            formolControl_EXT.setText(sharedpreferences6.getString("formolControlSharzh6", ""));
            Namenasab_ETX.setText(sharedpreferences6.getString("namenasab6", ""));
            telNasab_ETX.setText(sharedpreferences6.getString("tellnasab6", ""));
        }
        else if (sharedpreferences7.getBoolean("flag7", false)) {
            // Set the text of the text view to the saved string
            banerNewSelect_TXT.setText(sharedpreferences7.getString("select7", "").toString());
            mahalNasb_EXT.setText(sharedpreferences7.getString("select7", ""));
            shomaresim_EXT.setText(sharedpreferences7.getString("phone7", ""));
            ramzObour_EXT.setText(sharedpreferences7.getString("Password7", ""));
            formolControl_EXT.setText(sharedpreferences7.getString("formolControlSharzh7", ""));
            Namenasab_ETX.setText(sharedpreferences7.getString("namenasab7", ""));
            telNasab_ETX.setText(sharedpreferences7.getString("tellnasab7", ""));
        }
        else
        {
            // Set the text of the text view to the saved string
            banerNewSelect_TXT.setText(sharedpreferences8.getString("select8", "").toString());
            // This branch reads no flag8: group 8 is shown whenever flag1 to flag7 are all false
            // or missing, including a file with none of these keys, where every input stays empty.
            mahalNasb_EXT.setText(sharedpreferences8.getString("select8", ""));
            shomaresim_EXT.setText(sharedpreferences8.getString("phone8", ""));
            ramzObour_EXT.setText(sharedpreferences8.getString("Password8", ""));
            formolControl_EXT.setText(sharedpreferences8.getString("formolControlSharzh8", ""));
            Namenasab_ETX.setText(sharedpreferences8.getString("namenasab8", ""));
            telNasab_ETX.setText(sharedpreferences8.getString("tellnasab8", ""));
        }


        // The watcher only recolors the text and neither blocks typing nor stops saving. It is
        // attached after the saved values were set, so a short loaded value is not turned red;
        // colors change only on the next edit.
        shomaresim_EXT.addTextChangedListener(new TextWatcher() {                   //مجبور کردن کاربر به اینکه باید شماره سیم کارت 11 رقمی وارد نماید که در اینجا با شرط سایز length تعداد 11 تا را گذاشته ایم
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // length() counts the current characters: 10 characters turn red, 11 turn black,
                // and 12 or more also stay black because there is no upper limit.
                if (shomaresim_EXT.length() < 11){
                    // Red is the only signal; no toast or error icon is shown here.
                    shomaresim_EXT.setTextColor(Color.RED);

                }
                else {

                    // Black is set explicitly because a red set earlier stays on the view until
                    // replaced.
                    shomaresim_EXT.setTextColor(Color.BLACK);
                }

            }
        });

        // Same pattern as the SIM number watcher with a threshold of 8 characters; the save
        // handler does not check this input, so a red value can still be stored.
        telNasab_ETX.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {



                // For example, 7 characters show red and 8 show black.
                if (telNasab_ETX.length() < 8){
                    telNasab_ETX.setTextColor(Color.RED);

                }
                else {

                    telNasab_ETX.setTextColor(Color.BLACK);
                }


            }
        });



        // The 4-character rule is checked again in the click handler, which refuses to save a
        // shorter password; this watcher only gives the visual hint.
        ramzObour_EXT.addTextChangedListener(new TextWatcher() {                   //مجبور کردن کاربر به اینکه باید رمز 4 رقمی وارد نماید که در اینجا با شرط سایز length تعداد 4 تا را گذاشته ایم
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (ramzObour_EXT.length() < 4){
                    ramzObour_EXT.setTextColor(Color.RED);

                }
                else {

                    ramzObour_EXT.setTextColor(Color.BLACK);
                }

            }
        });


        // Validation runs in two steps before any write: the place, SIM number and password inputs
        // must be non-empty, then the password must be at least 4 characters; only then is a group
        // chosen and saved.
        continio_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //ابتدا چک میکنیم آیا ادیت تکست هایی که کاربر کامل ننموده را پر میکند یا نه
                //در صورتی که اطلاعات را کامل نموده باشد شرط بعدی که طول رمز دستگاه چهار بخش است بررسی میشود
                //در صورتی که طول رمز دستگاه 4 قسمتی باشد فلگ اول روی دیتای شیر شده قرار میگیرد در غیر این صورت فلگ ذخیره سازی شده بعدی برای ذخیره اطلاعات چک میشود

                if (!mahalNasb_EXT.getText().toString().equals("") && !shomaresim_EXT.getText().toString().equals("") && !ramzObour_EXT.getText().toString().equals("")) {
                    // Counts characters, not digits, and sets no upper bound: abc shows the toast,
                    // while abcd or 12345 passes.
                    if (ramzObour_EXT.getText().toString().length() < 4){
                        Toast.makeText(getApplicationContext(),"رمز دستگاه 4 رقمی می باشد!",Toast.LENGTH_LONG).show();//پیام توستی که میگوید رمز سیستم 4 بخشی می باشد
                    }
                    else
                    {
                        // The write target uses the same flag order as the load in onCreate, so
                        // the displayed group is overwritten as long as the flags did not change
                        // while this screen was open.
                        if (sharedpreferences1.getBoolean("flag1", false)) {
                            // All six keys go into one editor and are committed together, so the
                            // group is stored as a whole; formula, name and phone values are
                            // stored even when empty.
                            SharedPreferences.Editor editor = sharedpreferences1.edit();
                            editor.putString("select1", mahalNasb_EXT.getText().toString());
                            editor.putString("phone1", shomaresim_EXT.getText().toString());
                            editor.putString("Password1", ramzObour_EXT.getText().toString());
                            editor.putString("formolControlSharzh1", formolControl_EXT.getText().toString());
                            editor.putString("namenasab1", Namenasab_ETX.getText().toString());
                            editor.putString("tellnasab1", telNasab_ETX.getText().toString());
                            // commit() writes synchronously, so the write has finished before the
                            // next activity is started.
                            editor.commit();
                            // finish() only marks this activity to close; the startActivity call
                            // below still runs from it, and the back stack keeps no copy of this
                            // form.
                            finish();
                            // Every save branch ends the same way, so the destination is
                            // Select2Activity whichever group was written.
                            Intent intent = new Intent(NewselectActivity.this, Select2Activity.class);
                            startActivity(intent);
                        }
                        else if (sharedpreferences2.getBoolean("flag2", false)) {
                            SharedPreferences.Editor editor = sharedpreferences2.edit();
                            editor.putString("select2", mahalNasb_EXT.getText().toString());
                            editor.putString("phone2", shomaresim_EXT.getText().toString());
                            editor.putString("Password2", ramzObour_EXT.getText().toString());
                            editor.putString("formolControlSharzh2", formolControl_EXT.getText().toString());
                            editor.putString("namenasab2", Namenasab_ETX.getText().toString());
                            editor.putString("tellnasab2", telNasab_ETX.getText().toString());
                            editor.commit();
                            finish();
                            Intent intent = new Intent(NewselectActivity.this, Select2Activity.class);
                            startActivity(intent);
                        }
                        else if (sharedpreferences3.getBoolean("flag3", false)) {
                            SharedPreferences.Editor editor = sharedpreferences3.edit();
                            editor.putString("select3", mahalNasb_EXT.getText().toString());
                            editor.putString("phone3", shomaresim_EXT.getText().toString());
                            editor.putString("Password3", ramzObour_EXT.getText().toString());
                            editor.putString("formolControlSharzh3", formolControl_EXT.getText().toString());
                            editor.putString("namenasab3", Namenasab_ETX.getText().toString());
                            editor.putString("tellnasab3", telNasab_ETX.getText().toString());
                            editor.commit();
                            finish();
                            Intent intent = new Intent(NewselectActivity.this, Select2Activity.class);
                            startActivity(intent);
                        }
                        else if (sharedpreferences4.getBoolean("flag4", false)) {
                            SharedPreferences.Editor editor = sharedpreferences4.edit();
                            editor.putString("select4", mahalNasb_EXT.getText().toString());
                            editor.putString("phone4", shomaresim_EXT.getText().toString());
                            editor.putString("Password4", ramzObour_EXT.getText().toString());
                            editor.putString("formolControlSharzh4", formolControl_EXT.getText().toString());
                            editor.putString("namenasab4", Namenasab_ETX.getText().toString());
                            editor.putString("tellnasab4", telNasab_ETX.getText().toString());
                            editor.commit();
                            finish();
                            Intent intent = new Intent(NewselectActivity.this, Select2Activity.class);
                            startActivity(intent);
                        }
                        else if (sharedpreferences5.getBoolean("flag5", false)) {
                            SharedPreferences.Editor editor = sharedpreferences5.edit();
                            editor.putString("select5", mahalNasb_EXT.getText().toString());
                            editor.putString("phone5", shomaresim_EXT.getText().toString());
                            editor.putString("Password5", ramzObour_EXT.getText().toString());
                            editor.putString("formolControlSharzh5", formolControl_EXT.getText().toString());
                            editor.putString("namenasab5", Namenasab_ETX.getText().toString());
                            editor.putString("tellnasab5", telNasab_ETX.getText().toString());
                            editor.commit();
                            finish();
                            Intent intent = new Intent(NewselectActivity.this, Select2Activity.class);
                            startActivity(intent);
                        }

                        else if (sharedpreferences6.getBoolean("flag6", false)) {
                            SharedPreferences.Editor editor = sharedpreferences6.edit();
                            editor.putString("select6", mahalNasb_EXT.getText().toString());
                            editor.putString("phone6", shomaresim_EXT.getText().toString());
                            editor.putString("Password6", ramzObour_EXT.getText().toString());
                            editor.putString("formolControlSharzh6", formolControl_EXT.getText().toString());
                            editor.putString("namenasab6", Namenasab_ETX.getText().toString());
                            editor.putString("tellnasab6", telNasab_ETX.getText().toString());
                            editor.commit();
                            finish();
                            Intent intent = new Intent(NewselectActivity.this, Select2Activity.class);
                            startActivity(intent);
                        }

                        else if (sharedpreferences7.getBoolean("flag7", false)) {
                            SharedPreferences.Editor editor = sharedpreferences7.edit();
                            editor.putString("select7", mahalNasb_EXT.getText().toString());
                            editor.putString("phone7", shomaresim_EXT.getText().toString());
                            editor.putString("Password7", ramzObour_EXT.getText().toString());
                            editor.putString("formolControlSharzh7", formolControl_EXT.getText().toString());
                            editor.putString("namenasab7", Namenasab_ETX.getText().toString());
                            editor.putString("tellnasab7", telNasab_ETX.getText().toString());
                            editor.commit();
                            finish();
                            Intent intent = new Intent(NewselectActivity.this, Select2Activity.class);
                            startActivity(intent);
                        }

                        else
                        {
                            // No flag8 test here, matching the load branch: group 8 is written
                            // whenever flag1 to flag7 are all false or absent.
                            SharedPreferences.Editor editor = sharedpreferences8.edit();
                            editor.putString("select8", mahalNasb_EXT.getText().toString());
                            editor.putString("phone8", shomaresim_EXT.getText().toString());
                            editor.putString("Password8", ramzObour_EXT.getText().toString());
                            editor.putString("formolControlSharzh8", formolControl_EXT.getText().toString());
                            editor.putString("namenasab8", Namenasab_ETX.getText().toString());
                            editor.putString("tellnasab8", telNasab_ETX.getText().toString());
                            editor.commit();
                            finish();
                            Intent intent = new Intent(NewselectActivity.this, Select2Activity.class);
                            startActivity(intent);
                        }
                    }
                }

                else {
                    // Shown when the place, SIM number or password input is empty; nothing is
                    // saved and the screen stays open.
                    Toast.makeText(getApplicationContext(),"لطفاً محل نصب،شماره سیم کارت و رمز عبور دستگاه را وارد نمایید!",Toast.LENGTH_LONG).show();//پیام توستی که میگوید این سه فیلد الزامی هستند
                }

            }
        });

























    }

    /**
     * The default back behavior is replaced entirely; super is not called, so leaving happens only
     * through backButtonHandler.
     */
    @Override
    public void onBackPressed() {
        backButtonHandler();
    }

    /**
     * Leaves without saving: edits made in the form are dropped, since only the continue button
     * commits to preferences.
     */
    public void backButtonHandler() {
        // Back starts a new Select2Activity instance and closes this screen.
        Intent intent = new Intent(this, Select2Activity.class);
        startActivity(intent);
        finish();
    }
}
