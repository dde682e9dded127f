/*
 * Binds the dashboard layout's brand icon and menu list by id under the given root.
 * DashboardFragmentTabVariant sets the grid and adapter of the menu list through rvDashboardMenu.
 * getRoot returns the root passed to bind.
 */
package com.dalbetra.bankxp.android.dashboard.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dalbetra.banksmart.android.core.R;

public final class FragmentDashboardVariantWithFoneloanBinding implements ViewBinding {
    private final View root;
    public final ImageView ivBrandIconInDashboard;
    public final RecyclerView rvDashboardMenu;

    private FragmentDashboardVariantWithFoneloanBinding(View root) {
        this.root = root;
        ivBrandIconInDashboard = root.findViewById(R.id.ivBrandIconInDashboard);
        rvDashboardMenu = root.findViewById(R.id.rvDashboardMenu);
    }

    @Override
    public View getRoot() { return root; }

    public static FragmentDashboardVariantWithFoneloanBinding bind(View root) { return new FragmentDashboardVariantWithFoneloanBinding(root); }
}
