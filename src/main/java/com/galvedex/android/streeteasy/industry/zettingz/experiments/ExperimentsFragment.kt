/*
 * Shows the experiment list under a close toolbar and lets the user change an experiment's value
 * through a dialog. A row tap sends its adapter position to the view model, which answers through
 * one of two one-shot events. An options event opens a pick-one list dialog, and an input event
 * opens a text-field dialog. Both dialogs pass the chosen value back to updateExperimentValue. The
 * list is redrawn only by observing displayModel, which the view model rebuilds after each update.
 */
package com.galvedex.android.streeteasy.industry.zettingz.experiments

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.editlisting.management.teammembers.HeaderItemDecoration

class ExperimentsFragment : Fragment(R.layout.fragment_experiments) {

    private val viewModel: ExperimentsViewModel by viewModels()

    /**
     * Created with the fragment rather than with the view, so it is reused when the view is
     * recreated. The position it reports counts header rows too, and toggleExperiment ignores taps
     * that land on a header.
     */
    private val adapter = ExperimentsAdapter(object : ExperimentsAdapter.ViewHolderListener {
        override fun onExperimentClick(index: Int) {
            viewModel.toggleExperiment(index)
        }
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            setTitle(R.string.title_experiments)
            setNavigationIcon(R.drawable.ic_close)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }

        requireView().findViewById<RecyclerView>(R.id.experiments).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.experiments)
            .addItemDecoration(HeaderItemDecoration(adapter))
        requireView().findViewById<RecyclerView>(R.id.experiments).addItemDecoration(
            DividerItemDecoration(
                view.context,
                DividerItemDecoration.VERTICAL
            ).apply {
                // The default divider is kept if this drawable resource cannot be loaded.
                ContextCompat.getDrawable(view.context, R.drawable.horizontal_divider)
                    ?.let {
                        setDrawable(it)
                    }
            })

        viewModel.displayModel.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        // Tapping an item applies that option at once and closes the dialog, while OK and Cancel
        // only close it and leave the value unchanged. The index which maps into options in the
        // same order that toTypedArray produced.
        viewModel.showExperimentOptionsEvent.observe(viewLifecycleOwner) { params ->
            AlertDialog.Builder(view.context)
                .setTitle(params.title)
                .setItems(
                    params.options.toTypedArray()
                ) { _, which: Int ->
                    viewModel.updateExperimentValue(
                        params.id,
                        params.options.elementAt(which)
                    )
                }
                .setPositiveButton(R.string.ok) { dialog: DialogInterface, _ ->
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.cancel) { dialog: DialogInterface, _ ->
                    dialog.cancel()
                }
                .show()
        }

        viewModel.showExperimentInputEvent.observe(viewLifecycleOwner) { params ->
            val input = EditText(view.context)
            // Prefilled with the current variant. The text is saved only when OK is pressed, so
            // Cancel discards any edits.
            input.setText(params.variant, TextView.BufferType.EDITABLE)
            AlertDialog.Builder(view.context)
                .setTitle(params.title)
                .setView(input)
                .setPositiveButton(R.string.ok) { dialog: DialogInterface, _ ->
                    viewModel.updateExperimentValue(
                        params.id,
                        input.text.toString()
                    )
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.cancel) { dialog: DialogInterface, _ ->
                    dialog.cancel()
                }
                .show()
        }
    }
}
