/*
 * Fragment base that finds its ViewBinding class from its own generic type argument and inflates
 * getLayoutId into that binding. Once the view exists, it runs the setup hooks in the order views,
 * listeners, observers. mBinding can be used only from onCreateView onward.
 */
package com.dalbetra.banksmart.android.core.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.zensator.core.navigation.NavigationProvider
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<B : ViewBinding> : Fragment() {
    lateinit var mBinding: B

    val ctx: Context
        get() = requireContext()

    val navigationProvider: NavigationProvider
        get() = NavigationProvider(requireContext())

    abstract fun getLayoutId(): Int

    open fun setupViews() {}

    open fun setupEventListeners() {}

    open fun setupObservers() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Walks up from the runtime class and takes the first generic argument that is a
        // ViewBinding class. A superclass given a type variable is skipped until one names a
        // concrete binding. If none does, first throws NoSuchElementException.
        val bindingClass = generateSequence<Class<*>>(javaClass) { it.superclass }
            .flatMap { (it.genericSuperclass as? ParameterizedType)?.actualTypeArguments.orEmpty().asSequence() }
            .first { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) } as Class<B>
        val view = inflater.inflate(getLayoutId(), container, false)
        mBinding = bindView(bindingClass, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        setupEventListeners()
        setupObservers()
    }
}

/**
 * Invokes the binding class's static bind(View) by reflection, with a null receiver because the
 * method is static.
 */
@Suppress("UNCHECKED_CAST")
fun <B> bindView(bindingClass: Class<B>, view: View): B = bindingClass.getMethod("bind", View::class.java).invoke(null, view) as B
