/*
 * Binds the card item layout. bind looks up the four text views once under the given root, by
 * their ids in the core resources, keeps them in final fields, and getRoot returns that root. An
 * id missing from the layout leaves its field null, since findViewById returns null.
 */
package com.dalbetra.bankxp.android.card.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.dalbetra.banksmart.android.core.R;

public final class FragmentCardItemBinding implements ViewBinding {
    private final View root;
    public final TextView tvCardType;
    public final TextView tvCardNumber;
    public final TextView tvCardHolder;
    public final TextView tvCardExpiry;

    private FragmentCardItemBinding(View root) {
        this.root = root;
        tvCardType = root.findViewById(R.id.tvCardType);
        tvCardNumber = root.findViewById(R.id.tvCardNumber);
        tvCardHolder = root.findViewById(R.id.tvCardHolder);
        tvCardExpiry = root.findViewById(R.id.tvCardExpiry);
    }

    @Override
    public View getRoot() { return root; }

    public static FragmentCardItemBinding bind(View root) { return new FragmentCardItemBinding(root); }
}
