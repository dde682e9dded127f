/*
 * Binds the fingerprint log-in layout. The constructor looks up each view once, by its id in the
 * core resources under the given root, and keeps it in a final field.
 * FPLoginCurvedWithCardFragment reads tilUsername, tilPassword and btnLogin through this binding
 * to give LoginFormFragment its inputs and button. The root, offer, tab and container views are
 * bound alongside them, and getRoot returns the root passed to bind.
 */
package com.dalbetra.bankxp.android.login.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dalbetra.banksmart.android.core.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentFpLoginCurvedWithCardBinding implements ViewBinding {
    private final View root;
    public final ConstraintLayout fgFpLgRootConstraint;
    public final FrameLayout fgFpLgOfferContainer;
    public final TabLayout fgFpLgTabLayout;
    public final FrameLayout fgNfpLgFonepayContainer;
    public final View fgFpLgOfferBottomMargin;
    /**
     * Its EditText must exist, because LoginFormFragment reads it with a non-null assertion.
     */
    public final TextInputLayout tilUsername;
    public final TextInputLayout tilPassword;
    public final Button btnLogin;

    private FragmentFpLoginCurvedWithCardBinding(View root) {
        this.root = root;
        fgFpLgRootConstraint = root.findViewById(R.id.fgFpLgRootConstraint);
        fgFpLgOfferContainer = root.findViewById(R.id.fgFpLgOfferContainer);
        fgFpLgTabLayout = root.findViewById(R.id.fgFpLgTabLayout);
        fgNfpLgFonepayContainer = root.findViewById(R.id.fgNfpLgFonepayContainer);
        fgFpLgOfferBottomMargin = root.findViewById(R.id.fgFpLgOfferBottomMargin);
        tilUsername = root.findViewById(R.id.tilUsername);
        tilPassword = root.findViewById(R.id.tilPassword);
        btnLogin = root.findViewById(R.id.btnLogin);
    }

    @Override
    public View getRoot() { return root; }

    public static FragmentFpLoginCurvedWithCardBinding bind(View root) { return new FragmentFpLoginCurvedWithCardBinding(root); }
}
