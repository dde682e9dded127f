/*
 * Starts the app in a fixed order: it shares the resources, lets the bank subclass set its values
 * and configuration, collects the Koin modules and starts Koin, fills the code-to-screen maps,
 * then fetches the remote config and applies its flags. The BankService singleton is built at the
 * latest during that fetch and reads ApplicationConfiguration.banksmartUrl then, so configureBank
 * or createConfiguration must have set it. The flags arrive asynchronously on the main thread,
 * after onCreate has returned.
 */
package com.dalbetra.banksmart.android.appcore

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import com.dalbetra.banksmart.android.core.data.BankService
import com.dalbetra.banksmart.android.core.domain.configuration.ApplicationConfiguration
import com.dalbetra.banksmart.android.core.domain.model.AppConfig
import com.dalbetra.banksmart.android.core.utils.AppResources
import com.dalbetra.banksmart.android.core.utils.Logger
import com.dalbetra.banksmart.android.core.view.genericForm.GenericFormActivity
import com.dalbetra.banksmart.android.core.vm.genericform.GenericFormVm
import com.dalbetra.bankxp.android.card.cards.CardServicesFragmentWithGenericOperations
import com.dalbetra.bankxp.android.fund_transfer.cross_border.CrossBorderFundTransferActivity
import com.dalbetra.bankxp.android.fund_transfer.sendmoney.SendMoneyOperationFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import java.net.URI

/**
 * The bank app's start: the bank's values, the feature configuration, the dependency modules, the
 * screens by code, then the remote feature flags. The bank's app fills in each step.
 */
abstract class BaseApplication : Application() {
    /**
     * Filled by initDependencies, which runs before startKoin; startKoin loads the list as it
     * stands at that moment.
     */
    val modules = mutableListOf<Module>()
    val activities = HashMap<String, Class<out Activity>>()
    val fragments = HashMap<String, Class<out Fragment>>()
    lateinit var featureConfiguration: ApplicationConfiguration

    override fun onCreate() {
        super.onCreate()
        AppResources.resources = resources
        configureBank()
        // Assigned before the modules are declared and started, because the module's
        // ApplicationConfiguration single returns this lateinit field when it is first resolved.
        featureConfiguration = createConfiguration()
        initDependencies()
        startKoin {
            androidContext(this@BaseApplication)
            modules(modules)
        }
        registerActivities()
        registerFragments()
        // GlobalContext.get() works only after startKoin. The config url goes through backendUrl,
        // so the system property can redirect it. The request runs on the io scheduler and its
        // result comes back on the main thread.
        GlobalContext.get().get<BankService>().appConfig(backendUrl(getConfigUrl()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::configureFeatures) {
                // On any failure the error is logged and a default AppConfig is applied, so
                // configureFeatures still runs once.
                Logger.error(it)
                configureFeatures(AppConfig())
            }
    }

    abstract fun configureBank()

    open fun createConfiguration() = ApplicationConfiguration()

    open fun initDependencies() {
        modules.add(baseModule(this))
    }

    open fun registerActivities() {
        activities["CROSS_BORDER_FT"] = CrossBorderFundTransferActivity::class.java
        activities[GenericFormVm.REPORT_PROBLEM] = GenericFormActivity::class.java
        activities[GenericFormVm.REPORT_PROBLEM_PUBLIC] = GenericFormActivity::class.java
        activities[GenericFormVm.FIXED_DEPOSIT] = GenericFormActivity::class.java
    }

    open fun registerFragments() {
        fragments["SEND_MONEY"] = SendMoneyOperationFragment::class.java
        fragments["CARD_SERVICES"] = CardServicesFragmentWithGenericOperations::class.java
    }

    /** Applies each flag of the server's config through the configuration's setter of that name. */
    open fun configureFeatures(config: AppConfig) {
        // Each flag name becomes a setter name with its first letter upper-cased, e.g. enableKyc
        // becomes setEnableKyc. getMethod needs a public method taking one primitive boolean. A
        // name with no such setter throws inside runCatching and is logged, and the remaining
        // flags still apply.
        config.features.forEach { (name, enabled) ->
            runCatching {
                ApplicationConfiguration::class.java.getMethod("set" + name.replaceFirstChar { it.uppercase() }, Boolean::class.java)
                    .invoke(featureConfiguration, enabled)
            }.onFailure(Logger::error)
        }
    }

    /** Makes the bank's values the ones the network layer and the preferences use. */
    fun applyConfiguration(configuration: ApplicationConfiguration) {
        ApplicationConfiguration.banksmartUrl = backendUrl(ApplicationConfiguration.banksmartUrl)
        ApplicationConfiguration.modSignUrl = ApplicationConfiguration.banksmartUrl + "modsign/"
    }

    abstract fun getConfigUrl(): String

    abstract fun getThemeRes(): Int

    companion object {
        /** Names the server that the setting points every backend url at, in place of the url's own. */
        const val BACKEND_PROPERTY = "bank.backend"

        /**
         * Without the property the url is returned unparsed and unchanged. With it, trailing
         * slashes are cut from the property and the url's raw path is appended, which drops the
         * url's scheme, host, port, query and fragment. For example, a property ending in "/" and
         * a url with the path "/api/v1/" give the property without its slash followed by
         * "/api/v1/".
         */
        fun backendUrl(url: String): String {
            val backend = System.getProperty(BACKEND_PROPERTY) ?: return url
            return backend.trimEnd('/') + URI(url).rawPath
        }
    }
}
