/*
 * Shows a preview of one file, either an image or a PDF page, with a toolbar, a progress bar and
 * previous/next buttons. The view model is built from the navigation arguments and the activity's
 * cache directory. Its renderer is opened in onStart and closed in onStop. The view reacts only to
 * the view model's LiveData: displayModel drives visibility, content and button state, title sets
 * the toolbar text, and showErrorEvent opens a dialog.
 */
package com.galvedex.android.streeteasy.industry.filepreview

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.galvedex.android.streeteasy.industry.R
import java.io.File

class FilePreviewFragment : Fragment(R.layout.fragment_file_preview) {
    private val args: FilePreviewFragmentArgs by navArgs()

    /**
     * The factory looks up a constructor taking exactly (String, File, Boolean, FileType) by
     * reflection. Boolean::class.java is the primitive boolean type, so the parameter must be a
     * non-null Boolean. If the requested class has no such constructor, getConstructor throws
     * NoSuchMethodException.
     */
    private val viewModel: FilePreviewViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                modelClass
                    .getConstructor(String::class.java, File::class.java, Boolean::class.java, FileType::class.java)
                    .newInstance(
                        args.fullPath,
                        requireActivity().cacheDir,
                        args.isLocal,
                        args.fileType
                    )
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with closeRenderer in onStop, so the renderer is held only while the fragment is
        // started.
        viewModel.openRenderer()
    }

    override fun onStop() {
        // The renderer is released before super.onStop, while the view model is still reachable.
        viewModel.closeRenderer()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<Toolbar>(R.id.toolbar).run {
            setNavigationIcon(R.drawable.ic_close)
            setNavigationOnClickListener {
                // The close icon leaves the screen through the navigation controller rather than
                // by finishing the activity.
                findNavController().navigateUp()
            }
        }

        requireView().findViewById<Button>(R.id.previous).run {
            setOnClickListener {
                // The buttons only forward clicks to the view model. Whether a click is allowed is
                // decided by the enabled flags set in the Success branch below.
                viewModel.previousPage()
            }
        }
        requireView().findViewById<Button>(R.id.next).run {
            setOnClickListener {
                viewModel.nextPage()
            }
        }

        // observe ViewModel's data
        viewModel.displayModel.observe(viewLifecycleOwner) { state ->
            if (state is ViewState.Loading) {
                // While loading, the preview area is hidden entirely so that stale content is not
                // shown. Any state other than Loading or Success leaves the views unchanged.
                requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.previewContainer).visibility =
                    View.GONE
            } else if (state is ViewState.Success) {
                requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.previewContainer).visibility =
                    View.VISIBLE

                val displayModel = state.data
                when (displayModel) {
                    is FilePreviewDisplayModel.ImageViewer -> {
                        // Images are loaded asynchronously by Glide from a URL. A PDF page arrives
                        // as a bitmap that has already been rendered and is set directly.
                        Glide.with(this)
                            .load(displayModel.previewUrl)
                            .into(requireView().findViewById<ImageView>(R.id.preview))
                    }
                    is FilePreviewDisplayModel.PdfViewer -> {
                        requireView().findViewById<ImageView>(R.id.preview)
                            .setImageBitmap(displayModel.previewBitmap)
                    }
                }
                // Both flags come from the display model, so page bounds such as the first and
                // last page are enforced by the view model and not here.
                requireView().findViewById<Button>(R.id.previous).run {
                    isEnabled = displayModel.isPreviousEnabled
                }
                requireView().findViewById<Button>(R.id.next).run {
                    isEnabled = displayModel.isNextEnabled
                }
            }
        }

        viewModel.title.observe(viewLifecycleOwner) { title ->
            requireView().findViewById<Toolbar>(R.id.toolbar).title = title
        }

        // The event's payload is ignored. Each emission shows the same generic dialog.
        viewModel.showErrorEvent.observe(viewLifecycleOwner) { showGenericErrorDialog() }
    }

    private fun showGenericErrorDialog() {
        // If the fragment has no context, for example after it is detached, no dialog is shown.
        AlertDialog.Builder(context ?: return)
            .setTitle(R.string.generic_error_title)
            .setMessage(R.string.generic_error_subtitle)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog?.dismiss() }
            .show()
    }
}
