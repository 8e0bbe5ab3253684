/*
 * Lets the user attach proof documents and notes to an existing connection and submit them. The
 * fragment builds its view model from navigation arguments and forwards note edits, toolbar
 * submit, document taps and deletions to it. It redraws the toolbar, upload button, spinner and
 * document list from the view model's LiveData. Files come from a camera capture or a gallery
 * pick; each result returns through onActivityResult by request code and goes to
 * viewModel.addFile. A camera capture first needs both camera and storage permission, and a
 * granted request re-enters the same capture launch.
 */
package com.galvedex.android.streeteasy.industry.experts.connections.existingconnection

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.RootNavGraphDirections
import com.galvedex.android.streeteasy.industry.ViewState
import com.galvedex.android.streeteasy.industry.editlisting.convertToFile
import com.galvedex.android.streeteasy.repositories.ExistingConnectionAPI
import com.galvedex.android.streeteasy.repositories.ExistingConnectionRepository
import java.io.ByteArrayOutputStream

class ExistingConnectionFragment : Fragment(R.layout.fragment_existing_connection) {

    companion object {
        /**
         * The three request codes tell results apart in onActivityResult and
         * onRequestPermissionsResult, so they must stay distinct from each other.
         */
        private const val GALLERY_REQUEST_CODE = 522
        private const val CAMERA_REQUEST_CODE = 523
        private const val CAMERA_PERMISSIONS_REQUEST_CODE = 521
    }

    private val args: ExistingConnectionFragmentArgs by navArgs()

    /**
     * The factory finds the view model constructor by reflection, matching (String, Array<String>,
     * String, ExistingConnectionAPI, Application) in that order. It passes the navigation id,
     * attachments and notes, a new repository and the application. If that constructor's signature
     * changes, the failure shows up only at runtime as NoSuchMethodException, not at compile time.
     */
    private val viewModel: ExistingConnectionViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                return modelClass.getConstructor(
                    String::class.java,
                    Array<String>::class.java,
                    String::class.java,
                    ExistingConnectionAPI::class.java,
                    Application::class.java
                ).newInstance(
                    args.id,
                    args.attachments,
                    args.notes,
                    ExistingConnectionRepository(),
                    requireActivity().application
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.ic_close)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }

            inflateMenu(R.menu.actions_existing_connection)

            // Returning true marks every menu click as handled, including ids other than
            // actionSubmit.
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.actionSubmit -> viewModel.submit()
                }
                true
            }

            setTitle(R.string.title_existing_connection)
        }

        requireView().findViewById<EditText>(R.id.notes).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Each edit sends the whole current text, and a null Editable is sent as an empty
            // string.
            override fun afterTextChanged(editable: Editable?) {
                viewModel.updateNotes(editable?.toString().orEmpty())
            }
        })

        // setText here also fires afterTextChanged above, so the initial notes are echoed back
        // through updateNotes.
        viewModel.initialNotes.observe(viewLifecycleOwner) {
            requireView().findViewById<EditText>(R.id.notes).setText(it)
        }

        // Loading and Success both lock submit and upload, but only Loading shows the spinner. Any
        // other state unlocks both. submitEnabled below also writes the submit item, so whichever
        // LiveData emits last decides its state.
        viewModel.uploadProofStatus.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Loading -> {
                    submitButton?.isEnabled = false
                    requireView().findViewById<View>(R.id.uploadDocuments).isEnabled = false
                    requireView().findViewById<View>(R.id.loadingIndicator).visibility = View.VISIBLE
                }
                is ViewState.Success -> {
                    submitButton?.isEnabled = false
                    requireView().findViewById<View>(R.id.uploadDocuments).isEnabled = false
                    requireView().findViewById<View>(R.id.loadingIndicator).visibility = View.GONE
                }
                else -> {
                    submitButton?.isEnabled = true
                    requireView().findViewById<View>(R.id.uploadDocuments).isEnabled = true
                    requireView().findViewById<View>(R.id.loadingIndicator).visibility = View.GONE
                }
            }
        }

        viewModel.submitEnabled.observe(viewLifecycleOwner) {
            submitButton?.isEnabled = it
        }

        // The list is rebuilt from scratch on each emission: the container is cleared, then one
        // row is inflated per document. Rows are inflated with attachToRoot false so they take the
        // container's layout params, then added explicitly.
        viewModel.documents.observe(viewLifecycleOwner) {
            requireView().findViewById<LinearLayout>(R.id.documentsContainer).removeAllViews()

            it.forEach { file ->
                val fileLayout = layoutInflater.inflate(R.layout.file_preview_item, requireView().findViewById(R.id.documentsContainer), false)
                fileLayout.findViewById<TextView>(R.id.fileName).setText(file.titleRes)
                when (file) {
                    is Document.Image -> Glide.with(this).load(file.iconUrl).into(fileLayout.findViewById(R.id.fileIcon))
                    is Document.Pdf -> fileLayout.findViewById<ImageView>(R.id.fileIcon).setImageResource(R.drawable.pdf_icon)
                }
                // Row taps and deletes pass only fileName, so the view model finds documents by
                // name.
                fileLayout.setOnClickListener {
                    viewModel.showPreview(file.fileName)
                }
                fileLayout.findViewById<ImageView>(R.id.deleteFile).setOnClickListener {
                    viewModel.removeDocument(file.fileName)
                }
                requireView().findViewById<LinearLayout>(R.id.documentsContainer).addView(fileLayout)
            }
        }

        // The preview destination receives fileName, url, isLocal and fileType from the event.
        viewModel.showPreviewEvent.observe(viewLifecycleOwner) {
            findNavController().navigate(
                RootNavGraphDirections.actionDocumentPreview(it.fileName, it.url, it.isLocal, it.fileType)
            )
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) { message ->
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.error)
                .setMessage(message)
                .show()
        }

        // The event value becomes the first argument to the connection-details action, together
        // with a fixed true.
        viewModel.uploadSuccessEvent.observe(viewLifecycleOwner) {
            findNavController().navigate(ExistingConnectionFragmentDirections.actionConnectionDetails(it, true))
        }

        // The chooser preselects position 0 (camera) and has no item listener, so picking does not
        // close it. The choice is read from checkedItemPosition only when OK is pressed.
        requireView().findViewById<View>(R.id.uploadDocuments).setOnClickListener {
            AlertDialog.Builder(it.context)
                .setSingleChoiceItems(arrayOf(getString(R.string.camera), getString(R.string.gallery)), 0, null)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    when ((dialog as AlertDialog).listView.checkedItemPosition) {
                        0 -> launchCamera()
                        1 -> {
                            activity?.let { parentActivity ->
                                val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
                                // A wildcard type combined with EXTRA_MIME_TYPES limits the picker
                                // to images and PDFs.
                                galleryIntent.type = "*/*"
                                val mimeTypes = arrayOf("image/*", "application/pdf")
                                galleryIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                                // startActivityFromFragment routes the result back to this
                                // fragment's onActivityResult under GALLERY_REQUEST_CODE.
                                parentActivity.startActivityFromFragment(this, galleryIntent, GALLERY_REQUEST_CODE)
                            }
                        }
                    }
                }
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog?.dismiss() }
                .show()
        }
    }

    /**
     * The camera opens only if both CAMERA and WRITE_EXTERNAL_STORAGE are granted. Otherwise both
     * are requested together, and onRequestPermissionsResult continues the launch. Nothing happens
     * when the fragment has no activity.
     */
    private fun launchCamera() {
        activity?.let {
            if (ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    it,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                it.startActivityFromFragment(this, Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST_CODE)
            } else {
                requestPermissions(
                    arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    CAMERA_PERMISSIONS_REQUEST_CODE
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results and unknown request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                GALLERY_REQUEST_CODE -> {
                    data?.let {
                        // The picked content Uri is turned into a file with convertToFile. The
                        // result, possibly null, is handed to addFile with true.
                        viewModel.addFile(it.data?.convertToFile(activity), true)
                    }
                }
                CAMERA_REQUEST_CODE -> {
                    val extras = data?.extras
                    // Without an output Uri, the capture intent returns only a thumbnail Bitmap
                    // under the "data" extra. If that extra is missing or not a Bitmap, nothing is
                    // added.
                    val imageBitmap = extras?.get("data") as? Bitmap
                    imageBitmap?.let {
                        val stream = ByteArrayOutputStream()
                        it.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                        // insertImage saves the bitmap to the media store and returns its Uri
                        // string. A null result leaves the let block without adding a file.
                        val path = MediaStore.Images.Media.insertImage(context?.contentResolver, imageBitmap, "", null) ?: return@let
                        val imageUri = Uri.parse(path)

                        viewModel.addFile(imageUri.convertToFile(activity), true)
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Positions 0 and 1 are checked against the order used in launchCamera, and both must
            // be granted. getOrNull covers the empty arrays Android delivers when the request is
            // interrupted. A denial does nothing.
            CAMERA_PERMISSIONS_REQUEST_CODE -> if (permissions.getOrNull(0) == Manifest.permission.CAMERA &&
                grantResults.getOrNull(0) == PackageManager.PERMISSION_GRANTED &&
                permissions.getOrNull(1) == Manifest.permission.WRITE_EXTERNAL_STORAGE &&
                grantResults.getOrNull(1) == PackageManager.PERMISSION_GRANTED
            ) {
                activity?.startActivityFromFragment(
                    this,
                    Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE
                    ),
                    CAMERA_REQUEST_CODE
                )
            }
        }
    }

    /**
     * The submit item is looked up on each access. It is null when the fragment has no view, which
     * is why every caller uses a safe call.
     */
    private val submitButton: MenuItem?
        get() = view?.findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.actionSubmit)
}
