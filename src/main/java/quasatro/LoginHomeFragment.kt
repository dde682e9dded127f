/*
 * Puts one of two log-in fragments into a frame that this fragment makes itself. onCreateView
 * gives the frame a fresh id, and onViewCreated picks the child from the fingerprint preference.
 */
package quasatro

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.dalbetra.banksmart.android.core.domain.configuration.ApplicationConfiguration

/** The log-in home: the card offer log-in, with fingerprint when this device has it turned on. */
class LoginHomeFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On restore, the child fragment manager brings back the earlier child, so a new one is
        // added only on first creation.
        if (savedInstanceState != null) return
        val fingerprint = requireContext().getSharedPreferences(ApplicationConfiguration.preferenceName, Context.MODE_PRIVATE)
            .getBoolean(FINGERPRINT_LOGIN, false)
        val fragment = if (fingerprint) FpLoginCurvedWithCardOfferFragment() else NoFpLoginCurvedWithCardOfferFragment()
        // The generated frame id is the container, so the child goes into this fragment's own
        // frame.
        childFragmentManager.beginTransaction().replace(view.id, fragment).commit()
    }

    companion object {
        /** The preference that says whether fingerprint log-in is on for this device. */
        const val FINGERPRINT_LOGIN = "fingerprintLogin"
    }
}
