package com.galvedex.android.streeteasy.industry.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController

fun <T> Fragment.getNavigationResult(
    id: Int,
    key: String,
    onResult: (T) -> Unit
) {
    val navBackStackEntry = findNavController().getBackStackEntry(id)

    // Deliver and clear the stored result once the back stack entry resumes
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME && navBackStackEntry.savedStateHandle.contains(
                key
            )
        ) {
            navBackStackEntry.savedStateHandle.get<T>(key)?.let { result ->
                onResult(result)
            }
            navBackStackEntry.savedStateHandle.remove<T>(key)
        }
    }
    navBackStackEntry.lifecycle.addObserver(observer)
    // Make sure to take care of memory leaks by removing the observer
    // when the current fragment is destroyed
    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            navBackStackEntry.lifecycle.removeObserver(observer)
        }
    })
}

fun <T> Fragment.setNavigationResult(key: String, value: T) {
    findNavController().previousBackStackEntry
        ?.savedStateHandle
        ?.set(key, value)
}
