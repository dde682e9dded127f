/*
 * Binds the log-in layout without fingerprint. The constructor looks up each view once, by its id
 * in the core resources under the given root, and keeps it in a final field.
 * NoFPLoginCurvedWithCardFragment reads tilUsername, tilPassword and btnLogin through this binding
 * to give LoginFormFragment its inputs and button. The root, offer and container views are bound
 * alongside them, and getRoot returns the root passed to bind.
 */
package com.dalbetra.bankxp.android.login.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dalbetra.banksmart.android.core.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentNoFpLoginCurvedWithCardBinding implements ViewBinding {
    private final View root;
    public final ConstraintLayout fgNfpLgRootConstraint;
    public final FrameLayout fgNfpLgOfferContainer;
    public final LinearLayout fgNfpLgCvFomContainer;
    public final FrameLayout fgNfpLgFonepayContainer;
    public final View fgNfpLgOfferBottomMargin;
    /**
     * Its EditText must exist, because LoginFormFragment reads it with a non-null assertion.
     */
    public final TextInputLayout tilUsername;
    public final TextInputLayout tilPassword;
    public final Button btnLogin;

    private FragmentNoFpLoginCurvedWithCardBinding(View root) {
        this.root = root;
        fgNfpLgRootConstraint = root.findViewById(R.id.fgNfpLgRootConstraint);
        fgNfpLgOfferContainer = root.findViewById(R.id.fgNfpLgOfferContainer);
        fgNfpLgCvFomContainer = root.findViewById(R.id.fgNfpLgCvFomContainer);
        fgNfpLgFonepayContainer = root.findViewById(R.id.fgNfpLgFonepayContainer);
        fgNfpLgOfferBottomMargin = root.findViewById(R.id.fgNfpLgOfferBottomMargin);
        tilUsername = root.findViewById(R.id.tilUsername);
        tilPassword = root.findViewById(R.id.tilPassword);
        btnLogin = root.findViewById(R.id.btnLogin);
    }

    @Override
    public View getRoot() { return root; }

    public static FragmentNoFpLoginCurvedWithCardBinding bind(View root) { return new FragmentNoFpLoginCurvedWithCardBinding(root); }
}
