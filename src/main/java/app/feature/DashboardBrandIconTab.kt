/*
 * Shows the dashboard brand icon by extending the parent tab's view setup.
 */
package app.feature

import android.view.View
import com.dalbetra.bankxp.android.dashboard.databinding.FragmentDashboardVariantWithFoneloanBinding
import com.dalbetra.bankxp.android.dashboard.home.DashboardFragmentTabVariant

class DashboardBrandIconTab :  DashboardFragmentTabVariant() {
        override fun setupViews() {
            // Parent setup runs first; the cast throws unless mBinding is a
            // FragmentDashboardVariantWithFoneloanBinding.
            super.setupViews()
            (mBinding as FragmentDashboardVariantWithFoneloanBinding).ivBrandIconInDashboard.visibility = View.VISIBLE
        }
}
