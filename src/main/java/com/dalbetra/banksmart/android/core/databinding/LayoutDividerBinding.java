package com.dalbetra.banksmart.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.dalbetra.banksmart.android.core.R;

/** The views of layout layout_divider. */
public final class LayoutDividerBinding implements ViewBinding {
    private final View root;

    private LayoutDividerBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() { return root; }

    public static LayoutDividerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_divider, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static LayoutDividerBinding bind(View root) { return new LayoutDividerBinding(root); }
}
