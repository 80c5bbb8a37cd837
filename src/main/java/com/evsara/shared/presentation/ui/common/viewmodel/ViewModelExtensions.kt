package com.evsara.shared.presentation.ui.common.viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The activity's view model, made on first read through the activity's default view model factory
 * (under Hilt, the factory of an @AndroidEntryPoint activity builds @HiltViewModel classes), and
 * bound to the activity's lifecycle.
 */
inline fun <reified VM : ViewModel> ComponentActivity.injectViewModel(): Lazy<VM> = lazy(LazyThreadSafetyMode.NONE) {
    ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[VM::class.java]
        .also { viewModel -> (viewModel as? DefaultLifecycleObserver)?.bindLifecycleOwner(this) }
}

/**
 * Lets the view model follow owner's lifecycle (onCreate, onStart, onResume ...). Binding the same
 * owner again has no effect.
 */
fun DefaultLifecycleObserver.bindLifecycleOwner(owner: LifecycleOwner) {
    owner.lifecycle.addObserver(this)
}
