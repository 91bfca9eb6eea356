/*
 * Stand-in for the Persian material date/time picker library's RadialPickerLayout (no registry
 * here serves it): the view in which the user picks the hour and the minute, here the platform's
 * TimePicker.
 */
package com.mohamadamin.persianmaterialdatetimepicker.time;

import android.content.Context;
import android.widget.TimePicker;

public class RadialPickerLayout extends TimePicker {

    public RadialPickerLayout(Context context) {
        super(context);
    }
}
