/*
 * Binds one menu row. The card is the tap target, the image shows the menu icon, and the two texts
 * hold the menu's name and description, as CardServicesFragment and DashboardFragmentTabVariant
 * fill them. Each view is looked up once by id under the given root.
 */
package com.dalbetra.bankxp.android.fund_transfer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.dalbetra.banksmart.android.core.R;

public final class RowSendMoneyOperationBinding implements ViewBinding {
    private final View root;
    public final CardView fgSdMnDbWalletCard;
    public final ImageView fgSdMnDbWalletImg;
    public final TextView fgSdMnDbWalletTitle;
    public final TextView fgSdMnDbWalletBody;

    private RowSendMoneyOperationBinding(View root) {
        this.root = root;
        fgSdMnDbWalletCard = root.findViewById(R.id.fgSdMnDbWalletCard);
        fgSdMnDbWalletImg = root.findViewById(R.id.fgSdMnDbWalletImg);
        fgSdMnDbWalletTitle = root.findViewById(R.id.fgSdMnDbWalletTitle);
        fgSdMnDbWalletBody = root.findViewById(R.id.fgSdMnDbWalletBody);
    }

    @Override
    public View getRoot() { return root; }

    public static RowSendMoneyOperationBinding bind(View root) { return new RowSendMoneyOperationBinding(root); }
}
