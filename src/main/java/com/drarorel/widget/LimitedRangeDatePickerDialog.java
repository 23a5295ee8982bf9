package com.drarorel.widget;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * Date picker dialog whose range the caller limits through getDatePicker().
 */
public class LimitedRangeDatePickerDialog extends DatePickerDialog {

    /**
     * Adds nothing to DatePickerDialog. monthOfYear is zero-based there, so January is 0.
     */
    public LimitedRangeDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        super(context, callBack, year, monthOfYear, dayOfMonth);
    }
}
