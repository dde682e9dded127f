/*
 * Mutable field definition shared by form builders and server replies; most properties are public
 * fields, while placeholder and the date, time and image flags sit behind getter-setter pairs.
 */
package com.dalbetra.banksmart.android.core.formbuilder;

import com.dalbetra.banksmart.android.core.domain.model.BankAccountInformation;

import java.util.List;
import java.util.Map;

/**
 * One field of a generic form, built by the form builders or read from the server's JSON. fieldType:
 * 2 text, 3 long text, 4 date, 5 time, 8 mobile number, 9 number, 11 and 17 option lists, 23 account,
 * 25 images.
 */
public class FormField {
    /**
     * Defaults to 2, so a field with no type set counts as text.
     */
    public int fieldType = 2;
    public String label = "";
    public String tag = "";
    public String labelValue = "";
    public String displayValue = "";
    public String defaultValue = "";
    public String pattern = "";
    /**
     * Starts at 0; this class checks no length itself.
     */
    public int maxLength;
    public boolean isRequired;
    public boolean isNonEditable;
    /** Position of the option chosen at start; position 0 is the "select" entry. */
    public int defaultItemPosition;
    /**
     * Null until a builder or the reply sets it; FixedDepositFormData and FormData fill it as
     * code-to-name maps.
     */
    public Map<String, String> options;
    /**
     * Null until set; accountNumberField fills it with the payable accounts for a type 23 field.
     */
    public List<BankAccountInformation> fieldDataValues;
    /** Tag of the date field that a time field is checked against. */
    public String timeValidationDateTag = "";
    private String placeholder = "";
    /**
     * All four flags start false.
     */
    private boolean disablePastDates, disableFutureDates, disableFutureTime, allowMultipleImages;

    public String getPlaceholder() { return placeholder; }
    public void setPlaceholder(String placeholder) { this.placeholder = placeholder; }
    public boolean isDisablePastDates() { return disablePastDates; }
    public void setDisablePastDates(boolean value) { disablePastDates = value; }
    public boolean isDisableFutureDates() { return disableFutureDates; }
    public void setDisableFutureDates(boolean value) { disableFutureDates = value; }
    public boolean isDisableFutureTime() { return disableFutureTime; }
    public void setDisableFutureTime(boolean value) { disableFutureTime = value; }
    public boolean isAllowMultipleImages() { return allowMultipleImages; }
    public void setAllowMultipleImages(boolean value) { allowMultipleImages = value; }
}
