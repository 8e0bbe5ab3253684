/*
 * Creates EntryFlowViewModel subclasses by reflection, passing the factory's stored context, id
 * and API to a constructor that takes exactly those three types. Any other ViewModel class goes to
 * the default no-argument factory. Each reflection failure is rethrown as a RuntimeException whose
 * message holds the class and the cause.
 */
package com.galvedex.android.streeteasy.industry.editlisting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.repositories.ListingAPI
import java.lang.reflect.InvocationTargetException

class EntryFlowViewModelFactory(val listingContext: ListingContext, val id: Int, val listingAPI: ListingAPI) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>) =
        if (EntryFlowViewModel::class.java.isAssignableFrom(modelClass)) {
            try {
                // Int::class.java is the primitive int type, so the subclass constructor must take
                // a non-null Int.
                modelClass.getConstructor(ListingContext::class.java, Int::class.java, ListingAPI::class.java).newInstance(listingContext, id, listingAPI)
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $modelClass$e")
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass$e")
            } catch (e: InstantiationError) {
                throw RuntimeException("Cannot create an instance of $modelClass$e")
            } catch (e: InvocationTargetException) {
                throw RuntimeException("Cannot create an instance of $modelClass$e")
            }
        } else super.create(modelClass)
}
