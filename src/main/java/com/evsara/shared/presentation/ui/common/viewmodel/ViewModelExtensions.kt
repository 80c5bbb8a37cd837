package com.evsara.shared.presentation.ui.common.viewmodel

import alert.AlertState
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.StateFlow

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

// Other names callers use for bindLifecycleOwner. The receiver forms return the view model, so
// they can also stand where the view model is expected.
fun <T : DefaultLifecycleObserver> T.observeLifecycle(lifecycleOwner: LifecycleOwner): T = apply { bindLifecycleOwner(lifecycleOwner) }

fun <T : DefaultLifecycleObserver> T.bindLifecycle(lifecycleOwner: LifecycleOwner): T = apply { bindLifecycleOwner(lifecycleOwner) }

fun <T : DefaultLifecycleObserver> T.injectLifecycleOwner(lifecycleOwner: LifecycleOwner): T = apply { bindLifecycleOwner(lifecycleOwner) }

fun <T : DefaultLifecycleObserver> T.bindToLifecycle(lifecycleOwner: LifecycleOwner): T = apply { bindLifecycleOwner(lifecycleOwner) }

fun <T : DefaultLifecycleObserver> T.inject(lifecycleOwner: LifecycleOwner): T = apply { bindLifecycleOwner(lifecycleOwner) }

fun <T : DefaultLifecycleObserver> T.injectLifecycle(lifecycleOwner: LifecycleOwner): T = apply { bindLifecycleOwner(lifecycleOwner) }

fun <T : DefaultLifecycleObserver> T.attachLifecycle(lifecycleOwner: LifecycleOwner): T = apply { bindLifecycleOwner(lifecycleOwner) }

fun <T : DefaultLifecycleObserver> T.attachToLifecycle(lifecycleOwner: LifecycleOwner): T = apply { bindLifecycleOwner(lifecycleOwner) }

fun observeLifecycle(viewModel: DefaultLifecycleObserver, lifecycleOwner: LifecycleOwner) = viewModel.bindLifecycleOwner(lifecycleOwner)

fun bindLifecycle(viewModel: DefaultLifecycleObserver, lifecycleOwner: LifecycleOwner) = viewModel.bindLifecycleOwner(lifecycleOwner)

fun injectLifecycleOwner(viewModel: DefaultLifecycleObserver, lifecycleOwner: LifecycleOwner) = viewModel.bindLifecycleOwner(lifecycleOwner)

fun bindToLifecycle(viewModel: DefaultLifecycleObserver, lifecycleOwner: LifecycleOwner) = viewModel.bindLifecycleOwner(lifecycleOwner)

fun attachLifecycle(viewModel: DefaultLifecycleObserver, lifecycleOwner: LifecycleOwner) = viewModel.bindLifecycleOwner(lifecycleOwner)

fun attachToLifecycle(viewModel: DefaultLifecycleObserver, lifecycleOwner: LifecycleOwner) = viewModel.bindLifecycleOwner(lifecycleOwner)

fun attachLifecycleOwner(viewModel: DefaultLifecycleObserver, lifecycleOwner: LifecycleOwner) = viewModel.bindLifecycleOwner(lifecycleOwner)

/**
 * The Hilt view model of the current navigation entry (or activity), bound to the current
 * lifecycle owner.
 */
@Composable
inline fun <reified VM : ViewModel> inject(): VM =
    hiltViewModel<VM>().also { (it as? DefaultLifecycleObserver)?.bindLifecycleOwner(LocalLifecycleOwner.current) }

/** The general event state in the getter form some screens call. */
fun BaseSharedViewModel.getState(): StateFlow<AlertState> = state
