/*
 * Adds a product offer area to the inherited NoFPLoginCurvedWithCardFragment screen. Once the base
 * views exist, it inserts an empty container into the root ConstraintLayout and hosts a
 * LoginProductFragmentV6WithCurveV2 there. One ConstraintSet then pins the offer container to the
 * top, hangs the form container below it and places the new container under the Fonepay container.
 */
package quasatro

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.dalbetra.banksmart.android.core.utils.ViewUtils
import com.dalbetra.bankxp.android.login.databinding.FragmentNoFpLoginCurvedWithCardBinding
import com.dalbetra.bankxp.android.login.login_dynamic_fp_curved.NoFPLoginCurvedWithCardFragment
import com.dalbetra.bankxp.android.promotions.bankpromoproductoffer.product.LoginProductFragmentV6WithCurveV2

class NoFpLoginCurvedWithCardOfferFragment : NoFPLoginCurvedWithCardFragment() {
    override fun setupViews() {
        super.setupViews()
        // This is set before clone, so the cloned set carries this visibility through applyTo.
        mBinding.fgNfpLgOfferBottomMargin.visibility = View.VISIBLE


        val offerLayout = LinearLayout(requireContext())
        offerLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        offerLayout.id = View.generateViewId()
        // The container must be in the root before clone, or the set would not hold it as a child.
        mBinding.fgNfpLgRootConstraint.addView(offerLayout)
        val fragment = LoginProductFragmentV6WithCurveV2()

        // Because commit is asynchronous, the fragment attaches after this method returns; the
        // child manager ties its lifecycle to this fragment.
        childFragmentManager.beginTransaction()
            .replace(offerLayout.id, fragment, "")
            .commit()

        // Offer container on top, form below it, product offers below the Fonepay container
        val constraintSet = ConstraintSet()
        constraintSet.clone(mBinding.fgNfpLgRootConstraint)
        constraintSet.connect(
            mBinding.fgNfpLgOfferContainer.id,
            ConstraintSet.TOP, mBinding.fgNfpLgRootConstraint.id,
            ConstraintSet.TOP
        )

        constraintSet.connect(
            mBinding.fgNfpLgCvFomContainer.id,
            ConstraintSet.TOP, mBinding.fgNfpLgOfferContainer.id,
            ConstraintSet.BOTTOM
        )
        constraintSet.connect(
            offerLayout.id,
            ConstraintSet.TOP, mBinding.fgNfpLgFonepayContainer.id,
            ConstraintSet.BOTTOM
        )
        constraintSet.applyTo(mBinding.fgNfpLgRootConstraint)

        // This follows applyTo, which would otherwise restore the margins recorded at clone time.
        ViewUtils.setMargins(
            mBinding.fgNfpLgOfferContainer,
            0,
            8,
            0,
            8
        )


    }
}
