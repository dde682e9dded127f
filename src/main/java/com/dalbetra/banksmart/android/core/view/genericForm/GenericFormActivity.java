/*
 * Shows the form for the code in its intent, then takes a submit through field checks,
 * confirmation, PIN entry and sending through GenericFormVm. onCreate wires the view model's
 * LiveData first, then calls the subclass hooks setupViews, setupEventListeners and
 * setupObservers, and loads the form last. So the hooks have run before any form data arrives.
 * renderForm rebuilds formFieldViewMap in field order each time fields are posted. submit reads
 * that map and fills requestData, which the confirmation and authenticate steps pass on to
 * onAuthenticated.
 */
package com.dalbetra.banksmart.android.core.view.genericForm;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.dalbetra.banksmart.android.core.R;
import com.dalbetra.banksmart.android.core.base.BaseActivity;
import com.dalbetra.banksmart.android.core.databinding.ActivityGenericFormBinding;
import com.dalbetra.banksmart.android.core.domain.model.ApiModel;
import com.dalbetra.banksmart.android.core.domain.model.ConfirmationModel;
import com.dalbetra.banksmart.android.core.domain.model.LabelValue;
import com.dalbetra.banksmart.android.core.formbuilder.FormField;
import com.dalbetra.banksmart.android.core.formbuilder.FormFieldView;
import com.dalbetra.banksmart.android.core.loginsession.LoginSession;
import com.dalbetra.banksmart.android.core.utils.NotificationUtils;
import com.dalbetra.banksmart.android.core.vm.genericform.GenericFormVm;
import com.google.android.material.textfield.TextInputLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.koin.java.KoinJavaComponent.get;

/**
 * The form of formCode, loaded when formFields is set. Submit checks the fields, fills requestData and
 * hands the confirmation rows on; after the confirmation and the PIN (when logged in), onAuthenticated submits the form.
 */
public class GenericFormActivity extends BaseActivity {
    /**
     * Request code that picks out the image picker's result in onActivityResult.
     */
    private static final int PICK_IMAGES = 7002;

    protected ActivityGenericFormBinding mBinding;
    protected String formCode = "";
    /**
     * Rebuilt on every submit; authenticate adds txnPin to it before it is sent.
     */
    protected HashMap<String, Object> requestData = new HashMap<>();
    /**
     * Keyed by field tag and kept in render order, so fields are checked and confirmed in that
     * order. A later field with the same tag replaces the earlier entry, while both views stay on
     * screen.
     */
    protected Map<String, FormFieldView> formFieldViewMap = new LinkedHashMap<>();
    /**
     * The values passed to setFormFields; renderForm uses them to pre-fill fields with matching
     * tags.
     */
    private HashMap<String, Object> formFields;
    /**
     * Remembers which field opened the image picker, because the result does not name it.
     */
    private String imageFieldTag;
    /**
     * Set before the limits request, so the observer can title the dialog when the rows arrive.
     */
    private String txnLimitTitle;
    /**
     * Resolved through Koin when the activity is constructed.
     */
    private final GenericFormVm formVm = get(GenericFormVm.class);

    /**
     * The handlers are fields, so the same objects can be attached to other LiveData;
     * getInvalidTxnPinObs exposes one of them.
     */
    protected final Observer<Boolean> loadingObs = loading ->
            mBinding.progress.setVisibility(loading ? View.VISIBLE : View.GONE);
    protected final Observer<String> invalidTxnPinObs = message -> NotificationUtils.errorDialog(this, message);
    protected final Observer<ApiModel> paymentFailureObs = it -> NotificationUtils.errorDialog(this, it.getMessage());
    protected final Observer<List<LabelValue>> paymentSuccessInvoiceListObs = rows ->
            NotificationUtils.successDialogActivityFinish(this, FormFieldViewsKt.rowsText(rows));
    protected final Observer<List<LabelValue>> paymentFailureInvoiceListObs = rows ->
            NotificationUtils.errorDialog(this, FormFieldViewsKt.rowsText(rows));
    protected final Observer<String> failurePaymentSocketTimeoutObs = message -> NotificationUtils.errorDialog(this, message);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityGenericFormBinding.inflate(getLayoutInflater(), null, false);
        setContentView(mBinding.getRoot());
        mBinding.btnSubmit.setOnClickListener(v -> submit());
        mBinding.btnTxnLimit.setOnClickListener(v -> txnLimit(formCode));
        // As a lifecycle observer, the view model clears its subscriptions when the activity is
        // destroyed.
        getLifecycle().addObserver(formVm);
        formVm.getLoading().observe(this, loadingObs);
        // Each posted field list rebuilds the whole form.
        formVm.getFields().observe(this, this::renderForm);
        formVm.getFailure().observe(this, message -> NotificationUtils.errorDialog(this, message));
        formVm.getSubmitSuccess().observe(this, it -> NotificationUtils.successDialogActivityFinish(this, it.getMessage()));
        formVm.getSubmitFailure().observe(this, paymentFailureObs);
        formVm.getInvalidTxnPinLive().observe(this, invalidTxnPinObs);
        // Titled with the text that openTxnLimit stored when the request was made.
        formVm.getTxnLimits().observe(this, rows -> new AlertDialog.Builder(this).setTitle(txnLimitTitle)
                .setMessage(FormFieldViewsKt.rowsText(rows)).setPositiveButton(android.R.string.ok, null).show());
        mBinding.toolbarMain.pageTitle.setText(getIntent().getStringExtra("title"));
        setupViews();
        setupEventListeners();
        setupObservers();
        String code = getIntent().getStringExtra("formCode");
        // The form loads here only when the intent carries a code; otherwise a subclass has to
        // call setFormFields.
        if (code != null) {
            formCode = code;
            Serializable data = getIntent().getSerializableExtra("data");
            // Data that is not a HashMap, or none at all, becomes an empty map, so renderForm can
            // look values up.
            setFormFields(data instanceof HashMap ? (HashMap<String, Object>) data : new HashMap<>());
        }
    }

    protected void setupViews() {
    }

    protected void setupEventListeners() {
        mBinding.toolbarMain.myToolbar.setNavigationOnClickListener(v -> finish());
    }

    protected void setupObservers() {
    }

    public HashMap<String, Object> getFormFields() {
        return formFields;
    }

    /** Loads and renders the form of formCode; the values pre-fill the fields with the same tags. */
    public void setFormFields(HashMap<String, Object> formFields) {
        this.formFields = formFields;
        // For codes not built locally, a url extra makes the view model fetch the fields from that
        // url instead of by code.
        formVm.loadForm(formCode, formFields, getIntent().getStringExtra("url"));
    }

    private void renderForm(List<FormField> fields) {
        // Both are cleared first, so the screen and the map stay in step when fields are posted
        // again.
        mBinding.formContainer.removeAllViews();
        formFieldViewMap.clear();
        for (FormField field : fields) {
            Object value = formFields.get(field.tag);
            // A field's own default wins, and a passed value fills only an empty default; the
            // FormField object itself is changed.
            if (value != null && field.defaultValue.isEmpty()) field.defaultValue = value.toString();
            FormFieldView view = FormFieldViewsKt.createFieldView(this, field);
            mBinding.formContainer.addView(view.getView());
            formFieldViewMap.put(field.tag, view);
        }
        // Runs after every field is in the map, so subclass hooks can look any field up.
        onFormFieldAdded();
    }

    /** Called once every field of the form is in formFieldViewMap. */
    protected void onFormFieldAdded() {
    }

    /** Called when an option is picked in the drop-down of the field tagged key. */
    public void keyOfSpinnerItemSelected(String key, String selectedValue) {
    }

    /** Replaces the options of a drop-down field and clears its choice. */
    public void refreshSpinnerAfterDataChanged(String tag, Map<String, String> data, boolean enabled) {
        FormFieldView view = formFieldViewMap.get(tag);
        // Tags not in the map are ignored.
        if (view != null) FormFieldViewsKt.setOptions(this, view, data, enabled);
    }

    void pickImages(FormFieldView view) {
        imageFieldTag = view.getFormField().tag;
        // Multiple selection follows the field's setting, and the result handler accepts both one
        // URI and several.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, view.getFormField().isAllowMultipleImages()), PICK_IMAGES);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The lookup runs before the checks below, so a null tag simply finds no view.
        FormFieldView view = formFieldViewMap.get(imageFieldTag);
        // Another request, a cancel, no data or a field that is gone leaves the field as it was.
        if (requestCode != PICK_IMAGES || resultCode != RESULT_OK || data == null || view == null) return;
        List<String> uris = new ArrayList<>();
        // Several picks arrive as clip data and a single pick as the data URI; clip data is
        // checked first.
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) uris.add(data.getClipData().getItemAt(i).getUri().toString());
        } else if (data.getData() != null) uris.add(data.getData().toString());
        // The comma-joined URIs are what currentValue returns for IMAGES fields, while the box
        // shows only the images_chosen quantity text for the count.
        view.setValue(String.join(",", uris));
        ((TextInputLayout) view.getView()).getEditText().setText(getResources().getQuantityString(R.plurals.images_chosen, uris.size(), uris.size()));
    }

    /** Checks each field, showing its error; when all pass, fills requestData and builds the confirmation. */
    protected void submit() {
        // Cleared, so values from an earlier attempt do not carry into this one.
        requestData.clear();
        List<ConfirmationModel> confirmations = new ArrayList<>();
        boolean valid = true;
        for (FormFieldView view : formFieldViewMap.values()) {
            String error = FormFieldViewsKt.validate(this, view, formFieldViewMap);
            ((TextInputLayout) view.getView()).setError(error);
            String value = FormFieldViewsKt.currentValue(view);
            // Checking continues after a failure, so every error shows at once.
            if (error != null) valid = false;
            else if (!value.isEmpty()) {
                requestData.put(view.getFormField().tag, value);
                // The confirmation shows the visible text: a drop-down shows its label while the
                // request holds its key, and an image field shows its count instead of the URIs.
                confirmations.add(new ConfirmationModel(view.getFormField().label,
                        ((TextInputLayout) view.getView()).getEditText().getText().toString()));
            }
        }
        if (valid) onFormFieldRequestParameterManaged(confirmations);
    }

    /** Shows the confirmation rows; confirming asks for the transaction PIN. */
    protected void onFormFieldRequestParameterManaged(List<ConfirmationModel> listConfirmationData) {
        StringBuilder rows = new StringBuilder();
        for (ConfirmationModel row : listConfirmationData) rows.append(row.getTitle()).append(": ").append(row.getValue()).append('\n');
        // Trimming drops the last newline; with no rows the message is empty.
        new AlertDialog.Builder(this).setTitle(R.string.label_confirm).setMessage(rows.toString().trim())
                .setPositiveButton(R.string.label_confirm, (d, w) -> authenticate())
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** Asks for the transaction PIN and passes the request on with it; logged out, passes it on at once. */
    protected void authenticate() {
        // With no login, no PIN is asked for and the request is sent as it is.
        if (LoginSession.INSTANCE.getLoginApi() == null) {
            onAuthenticated(requestData);
            return;
        }
        EditText pin = new EditText(this);
        pin.setId(R.id.txnPin);
        // Number input with the password variation masks the digits.
        pin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        new AlertDialog.Builder(this).setTitle(R.string.label_enter_txn_pin).setView(pin)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    // The PIN stays in requestData until the next submit clears the map.
                    requestData.put("txnPin", pin.getText().toString());
                    onAuthenticated(requestData);
                }).setNegativeButton(android.R.string.cancel, null).show();
    }

    protected void onAuthenticated(Map<String, Object> requestData) {
        // The result reaches submitSuccess, submitFailure or invalidTxnPinLive, which onCreate
        // observes.
        formVm.submitForm(formCode, requestData);
    }

    public Observer<String> getInvalidTxnPinObs() {
        return invalidTxnPinObs;
    }

    protected void txnLimit(String formCode) {
        // The page title shown in the toolbar becomes the dialog title.
        openTxnLimit(formCode, mBinding.toolbarMain.pageTitle.getText().toString());
    }

    /** Shows the transaction limits the server gives for the code. */
    protected void openTxnLimit(String code, String title) {
        txnLimitTitle = title;
        formVm.txnLimit(code);
    }
}
