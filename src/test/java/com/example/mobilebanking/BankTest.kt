/*
 * Every test class here shares this setup. One local BankServer is loaded from a JSON file and
 * started once per JVM, and the backend property is pointed at its port before Robolectric creates
 * each test's application. Helpers open screens through the app's Router, log in through
 * CustomerInfoUc, and read or press the newest AlertDialog, draining the main looper first so
 * queued work has run. After each test, Koin, the static login API and the dialog record are
 * cleared, so the next test's application starts logged out with no stale dialog.
 */
package com.example.mobilebanking

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import com.dalbetra.banksmart.android.core.router.Router
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import bankstub.BankServer
import com.dalbetra.banksmart.android.appcore.BaseApplication
import com.dalbetra.banksmart.android.core.domain.interactor.customerinfo.CustomerInfoUc
import com.dalbetra.banksmart.android.core.loginsession.LoginSession
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import java.io.File

/** Starts the stand-in before the app and points the app at it; calls answer on the calling thread. */
@RunWith(RobolectricTestRunner::class)
abstract class BankTest {
    /**
     * Non-null only after startServer has run; the !! throws if it is read earlier.
     */
    protected val server get() = bankServer!!

    /**
     * Reified so the class literal is known; it only works while the app's Koin context is
     * running, from application start until stopApp.
     */
    protected inline fun <reified T : Any> get(): T = GlobalContext.get().get(T::class)

    /** Routes the code as the app does and opens the screen the route starts. */
    @Suppress("UNCHECKED_CAST")
    protected fun <T : Activity> open(code: String, data: HashMap<String, Any>? = null): T {
        val app = RuntimeEnvironment.getApplication()
        // Extra data travels to the route as one Serializable under the key "data"; with no data
        // the Router gets a null Bundle.
        Router.getInstance(app, data?.let { Bundle().apply { putSerializable("data", it) } }).route(code)
        // Under Robolectric the started activity is not launched but recorded on the shadow
        // application; this takes that recorded intent.
        val intent = shadowOf(app).nextStartedActivity
        // setup drives the activity through create, start and resume, and idle then runs what
        // those steps posted, so the screen is ready when returned.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get().also { idle() }
    }

    /**
     * Runs every task already queued on the main looper, such as posted fragment transactions or
     * dialog shows.
     */
    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * blockingFirst returns the first emission; with the schedulers set in startServer the call
     * completes on this thread.
     */
    protected fun login(username: String = "ram", password: String = "Ram@1234") =
        get<CustomerInfoUc>().login(username, password).blockingFirst()

    protected fun dialog(): AlertDialog {
        // Drains the looper first so a dialog whose show was posted is already the latest one; the
        // cast fails if the newest dialog is not an AlertDialog.
        idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /** The message of the newest dialog. */
    protected fun dialogText(): String = dialog().findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** Presses the newest dialog's button, typing [input] first into its field, if given. */
    protected fun press(button: Int = DialogInterface.BUTTON_POSITIVE, input: String? = null) {
        val dialog = dialog()
        // The text goes into the dialog's R.id.txnPin field before the click, so the button
        // handler reads the typed PIN.
        input?.let { dialog.findViewById<EditText>(R.id.txnPin)!!.setText(it) }
        dialog.getButton(button).performClick()
        // Lets the click's follow-up, such as a server call and the next dialog, finish before the
        // caller asserts.
        idle()
    }

    @After
    fun stopApp() {
        // Each test gets a new Application that starts Koin again, so the previous global context
        // must be stopped first.
        stopKoin()
        // loginApi is static and outlives the test's application; clearing it makes every test
        // begin logged out.
        LoginSession.loginApi = null
        // Without this reset, getLatestDialog could return a dialog left over from an earlier
        // test.
        ShadowDialog.reset()
    }

    companion object {
        /**
         * Held in the companion object so one server serves all test classes in the same JVM.
         */
        private var bankServer: BankServer? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // @BeforeClass runs for every subclass, and this guard keeps it to a single server
            // start.
            if (bankServer == null) {
                bankServer = BankServer(File("stubs/bank-data.json"))
                // start(0) lets the OS choose a free port and returns it. The property is set
                // before any test application is created.
                System.setProperty(BaseApplication.BACKEND_PROPERTY, "http://127.0.0.1:${bankServer!!.start(0)}")
            }
            // These handlers are set on every call, outside the guard, so io and main-thread work
            // always run on the calling thread.
            RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
            RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        }
    }
}
