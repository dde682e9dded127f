/*
 * Binds the send money operation layout. The container and its operation list are looked up once
 * by id under the given root and kept in final fields, and getRoot returns that root.
 */
package com.dalbetra.bankxp.android.fund_transfer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dalbetra.banksmart.android.core.R;

public final class FragmentSendMoneyOperationBinding implements ViewBinding {
    private final View root;
    public final LinearLayout sendMoneyOperationContainer;
    public final RecyclerView rvSendMOneyOperation;

    private FragmentSendMoneyOperationBinding(View root) {
        this.root = root;
        sendMoneyOperationContainer = root.findViewById(R.id.sendMoneyOperationContainer);
        rvSendMOneyOperation = root.findViewById(R.id.rvSendMOneyOperation);
    }

    @Override
    public View getRoot() { return root; }

    public static FragmentSendMoneyOperationBinding bind(View root) { return new FragmentSendMoneyOperationBinding(root); }
}
