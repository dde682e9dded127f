/*
 * Binds a row's label and value text views by id. Its only factory is the static bind(View), which
 * is what bindView and GenericRecyclerAdapter call reflectively.
 */
package com.dalbetra.banksmart.android.core.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.dalbetra.banksmart.android.core.R;

public final class RowLabelValueBinding implements ViewBinding {
    private final View root;
    public final TextView label;
    public final TextView value;

    private RowLabelValueBinding(View root) {
        this.root = root;
        label = root.findViewById(R.id.label);
        value = root.findViewById(R.id.value);
    }

    @Override
    public View getRoot() { return root; }

    public static RowLabelValueBinding bind(View root) { return new RowLabelValueBinding(root); }
}
