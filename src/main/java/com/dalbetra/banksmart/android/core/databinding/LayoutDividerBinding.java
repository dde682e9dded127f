/*
 * Binding for a layout with no views looked up by id; it keeps only the root, so the layout can be
 * used wherever a ViewBinding is required.
 */
package com.dalbetra.banksmart.android.core.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

public final class LayoutDividerBinding implements ViewBinding {
    private final View root;

    private LayoutDividerBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() { return root; }

    public static LayoutDividerBinding bind(View root) { return new LayoutDividerBinding(root); }
}
