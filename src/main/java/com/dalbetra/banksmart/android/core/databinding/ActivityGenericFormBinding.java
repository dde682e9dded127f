/*
 * View binding for the generic form layout: the constructor looks up each view by id once, and the
 * included toolbar is bound through its own binding class. A field is null when the layout lacks
 * its id.
 */
package com.dalbetra.banksmart.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import com.dalbetra.banksmart.android.core.R;

public final class ActivityGenericFormBinding implements ViewBinding {
    private final View root;
    public final ProgressBar progress;
    public final LinearLayout formContainer;
    public final Button btnTxnLimit;
    public final Button btnSubmit;
    public final LayoutToolbarBinding toolbarMain;
    public LifecycleOwner lifecycleOwner;

    private ActivityGenericFormBinding(View root) {
        this.root = root;
        progress = root.findViewById(R.id.progress);
        formContainer = root.findViewById(R.id.formContainer);
        btnTxnLimit = root.findViewById(R.id.btnTxnLimit);
        btnSubmit = root.findViewById(R.id.btnSubmit);
        toolbarMain = LayoutToolbarBinding.bind(root.findViewById(R.id.toolbarMain));
    }

    @Override
    public View getRoot() { return root; }

    public static ActivityGenericFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent only to get its layout params, then attaches when asked, so
        // parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_generic_form, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityGenericFormBinding bind(View root) { return new ActivityGenericFormBinding(root); }
}
