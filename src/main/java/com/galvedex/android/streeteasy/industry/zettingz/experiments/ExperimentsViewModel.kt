/*
 * Keeps the experiment screen's state: a flat list of section headers and experiment rows built
 * from TestMediator.experiments, plus two events that ask the fragment to show a dialog. init
 * builds the first list, and toggleExperiment turns a tapped position into an options request or
 * an input request. updateExperimentValue stores an override in TestMediator and rebuilds the list
 * so the new variant shows.
 */
package com.galvedex.android.streeteasy.industry.zettingz.experiments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvedex.android.streeteasy.industry.ExperimentType
import com.galvedex.android.streeteasy.industry.LiveEvent
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.TestMediator

class ExperimentsViewModel : ViewModel() {

    val displayModel = MutableLiveData<List<AdapterItem>>()

    val showExperimentOptionsEvent = LiveEvent<ExperimentOptionsParams>()
    val showExperimentInputEvent = LiveEvent<ExperimentInputParams>()

    init {
        updateDisplayModel()
    }

    /**
     * All three headers are always posted, even when a section has no rows, and experiments of any
     * other type are left out. For example, one AB test and two feature flags give Header,
     * Experiment, Header, Experiment, Experiment, Header at positions 0 to 5. postValue applies
     * the list on the main thread later, so displayModel.value can lag just after a call.
     */
    private fun updateDisplayModel() {
        displayModel.postValue(
            listOfNotNull(
                AdapterItem.Header(R.string.experiment_type_ab_tests),
                *TestMediator.experiments.filter { it.type == ExperimentType.AB_TEST }.map {
                    AdapterItem.Experiment(
                        it.containerKey,
                        it.displayText,
                        it.variant
                    )
                }.toTypedArray(),
                AdapterItem.Header(R.string.experiment_type_feature_flags),
                *TestMediator.experiments.filter { it.type == ExperimentType.FEATURE_FLAG }.map {
                    AdapterItem.Experiment(
                        it.containerKey,
                        it.displayText,
                        it.variant
                    )
                }.toTypedArray(),
                AdapterItem.Header(R.string.experiment_type_developer_flags),
                *TestMediator.experiments.filter { it.type == ExperimentType.DEVELOPER_FLAG }.map {
                    AdapterItem.Experiment(
                        it.containerKey,
                        it.displayText,
                        it.variant
                    )
                }.toTypedArray()
            )
        )
    }

    /**
     * The index is an adapter position into displayModel. A header, an out-of-range position or a
     * key no longer in TestMediator makes it return without posting an event.
     */
    fun toggleExperiment(index: Int) {
        // get the experiment
        val selected =
            displayModel.value?.getOrNull(index) as? AdapterItem.Experiment ?: return
        val experiment =
            TestMediator.experiments.firstOrNull { selected.id == it.containerKey } ?: return

        if (experiment.options.isEmpty()) {
            // value cannot be enumerated, prompt user for manual input
            showExperimentInputEvent.postValue(
                ExperimentInputParams(
                    experiment.containerKey,
                    experiment.displayText,
                    experiment.variant
                )
            )
        } else {
            // prompt user to chose from listed experiment options
            showExperimentOptionsEvent.postValue(
                ExperimentOptionsParams(
                    experiment.containerKey,
                    experiment.displayText,
                    experiment.options,
                    experiment.options.indexOf(experiment.variant)
                )
            )
        }
    }

    fun updateExperimentValue(containerKey: String, value: String) {
        TestMediator.setVariantOverride(containerKey, value)
        updateDisplayModel()
    }
}
