/*
 * Binds the toolbar layout's Toolbar and its title text by id. ActivityGenericFormBinding builds
 * one from its included toolbar view, and a missing id leaves that field null.
 */
package com.dalbetra.banksmart.android.core.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.dalbetra.banksmart.android.core.R;

public final class LayoutToolbarBinding implements ViewBinding {
    private final View root;
    public final Toolbar myToolbar;
    public final TextView pageTitle;

    private LayoutToolbarBinding(View root) {
        this.root = root;
        myToolbar = root.findViewById(R.id.myToolbar);
        pageTitle = root.findViewById(R.id.pageTitle);
    }

    @Override
    public View getRoot() { return root; }

    public static LayoutToolbarBinding bind(View root) { return new LayoutToolbarBinding(root); }
}
