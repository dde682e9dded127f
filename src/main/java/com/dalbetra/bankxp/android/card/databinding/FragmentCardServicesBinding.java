/*
 * Binds the card services layout. The constructor looks up each view once, by its id in the core
 * resources under the given root, and keeps it in a final field. CardServicesFragment drives the
 * pager and the three lists through these fields. getRoot returns the root passed to bind.
 */
package com.dalbetra.bankxp.android.card.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.dalbetra.banksmart.android.core.R;
import com.dalbetra.banksmart.android.core.databinding.LayoutDividerBinding;

public final class FragmentCardServicesBinding implements ViewBinding {
    private final View root;
    /**
     * Its current item picks the card that a menu tap routes.
     */
    public final ViewPager cardPager;
    public final LinearLayout fgLxmCdcDtlCardInfo;
    public final TextView fgLxmCdcDtlPayNowCurrentBalancePrefix;
    public final TextView fgLxmCdcDtlPayNowCurrentBalanceValue;
    public final TextView fgLxmCdcDtlPayNowAvailableCreditPrefix;
    public final TextView fgLxmCdcDtlPayNowAvailableCreditValue;
    /**
     * Shows the label and value rows of the card in view.
     */
    public final RecyclerView rvCardInfo;
    /**
     * Shows the bill date rows.
     */
    public final RecyclerView fgLxmCdcDtlDateList;
    /**
     * Shows the operation menus; its layout manager comes from the subclass hook.
     */
    public final RecyclerView rvCardMenu;
    public final LayoutDividerBinding dateDivider;

    private FragmentCardServicesBinding(View root) {
        this.root = root;
        cardPager = root.findViewById(R.id.cardPager);
        fgLxmCdcDtlCardInfo = root.findViewById(R.id.fgLxmCdcDtlCardInfo);
        fgLxmCdcDtlPayNowCurrentBalancePrefix = root.findViewById(R.id.fgLxmCdcDtlPayNowCurrentBalancePrefix);
        fgLxmCdcDtlPayNowCurrentBalanceValue = root.findViewById(R.id.fgLxmCdcDtlPayNowCurrentBalanceValue);
        fgLxmCdcDtlPayNowAvailableCreditPrefix = root.findViewById(R.id.fgLxmCdcDtlPayNowAvailableCreditPrefix);
        fgLxmCdcDtlPayNowAvailableCreditValue = root.findViewById(R.id.fgLxmCdcDtlPayNowAvailableCreditValue);
        rvCardInfo = root.findViewById(R.id.rvCardInfo);
        fgLxmCdcDtlDateList = root.findViewById(R.id.fgLxmCdcDtlDateList);
        rvCardMenu = root.findViewById(R.id.rvCardMenu);
        // The divider is an included layout, so its own binding is built over the view found with
        // id dateDivider.
        dateDivider = LayoutDividerBinding.bind(root.findViewById(R.id.dateDivider));
    }

    @Override
    public View getRoot() { return root; }

    public static FragmentCardServicesBinding bind(View root) { return new FragmentCardServicesBinding(root); }
}
