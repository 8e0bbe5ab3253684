/*
 * Runs the screen where a user adds, deletes and reorders a listing's photos, keeping the list
 * itself in AddPhotosViewModel. The add button offers camera or gallery, and the picked files
 * return through onActivityResult, where each becomes a Media passed to addPhoto. Drag moves call
 * swapPhotos, and the adapter's delete callback calls removePhoto. Each list the view model
 * publishes through photosLiveData picks which empty layout or the grid is visible and is handed
 * to the adapter. The apply action calls applyPhotos before leaving, and the custom tab helper
 * lives from onAttach to onDetach.
 */
package com.galvedex.android.streeteasy.industry.editlisting.media.addphotos

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.Media
import com.galvedex.android.streeteasy.industry.ChromeCustomTab
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.industry.editlisting.convertToFile
import com.galvedex.android.streeteasy.industry.editlisting.media.camera.Camera2Activity

class AddPhotosFragment : Fragment(R.layout.fragment_edit_listing_add_photos) {

    companion object {
        /**
         * The two request codes tell onActivityResult which screen a result came from: the system
         * gallery picker or Camera2Activity.
         */
        private const val PHOTO_GALLERY_REQUEST_CODE = 1010
        private const val CAMERA_REQUEST_CODE = 1110
    }

    internal val args: AddPhotosFragmentArgs by navArgs()

    private val listingContext: ListingContext by lazy {
        // Picks the enum constant equal to the nav argument and falls back to SALE if none
        // matches; being lazy, it reads args only on first use in onResume.
        ListingContext.values().firstOrNull { listingContext ->
            listingContext == args.listingContext
        } ?: ListingContext.SALE
    }

    private val viewModel: AddPhotosViewModel by viewModels(
            factoryProducer = {
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                        // Builds the view model by reflection, so its class must declare a public
                        // constructor taking exactly one PhotosType, or getConstructor throws
                        // NoSuchMethodException.
                        return modelClass.getConstructor(
                                PhotosType::class.java
                        ).newInstance(args.photosType)
                    }
                }
            }
    )

    /**
     * The adapter calls this when a photo's delete control is used; the view model drops the item
     * and the list reaches the adapter again through the observer.
     */
    private val deleteListener = object : AddPhotosAdapter.DeleteViewHolderListener {
        override fun onDelete(item: Media) {
            viewModel.removePhoto(item)
        }
    }

    /**
     * Drag is allowed in all four directions because rows sit in a two-column grid; the swipe
     * flags are 0, so swiping never starts.
     */
    private val moveListener = object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or
                    ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0
    ) {
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val from = viewHolder.adapterPosition
            val to = target.adapterPosition
            viewModel.swapPhotos(from, to)
            // The two rows trade places in the grid, so the dragged row stays under the finger
            photoAdapter.notifyItemMoved(from, to)
            // With from = 1 and to = 3, the first call moves row 1 to 3 and shifts the old row 3
            // to 2, so this call moves row 2 back to 1, leaving a plain swap that matches
            // swapPhotos.
            photoAdapter.notifyItemMoved(if (from < to) to - 1 else to + 1, from)
            // Returning true tells ItemTouchHelper the move was accepted, so it keeps tracking the
            // drag from the new position.
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }
    }

    private val photoAdapter = AddPhotosAdapter(deleteListener)

    private var customTab: ChromeCustomTab? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed pickers add nothing.
        if (resultCode != Activity.RESULT_OK) return

        if (requestCode == CAMERA_REQUEST_CODE) {
            // The camera screen returns every captured file path in one string list; a missing
            // extra adds nothing.
            data?.getStringArrayListExtra("ExtraFilePaths")?.forEach { fileName ->
                viewModel.addPhoto(Media(fileName))
            }
        } else if (requestCode == PHOTO_GALLERY_REQUEST_CODE) {
            data?.run {
                // A single pick arrives in data with no clipData, while multiple picks arrive in
                // clipData; if both are present the clipData branch wins, and if both are null
                // nothing is added.
                if (data.clipData == null && data.data != null) {
                    viewModel.addPhoto(Media(data.data!!.convertToFile(activity)))
                } else {
                    clipData?.let {
                        for (i in 0 until it.itemCount) {
                            // Each picked item is turned into a file through convertToFile before
                            // the view model sees it.
                            val uri = it.getItemAt(i).uri
                            viewModel.addPhoto(Media(uri.convertToFile(activity)))
                        }
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The tab helper is built here because it needs a Context, and it is unbound in onDetach.
        customTab = ChromeCustomTab(context)
    }

    override fun onDetach() {
        super.onDetach()
        customTab?.unbind()
    }

    override fun onResume() {
        super.onResume()
        // Any context other than RENTAL, including the SALE fallback, is reported under the sale
        // screen name.
        val screenName = when (listingContext) {
            ListingContext.RENTAL -> "/my_listings/rental/add_photos"
            else -> "/my_listings/sale/add_photos"
        }
        val currentFragment = AddPhotosFragment::class.java.simpleName
        Analytics.trackScreen(screenName, currentFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbar)?.let { toolBar ->
            toolBar.setNavigationIcon(R.drawable.ic_close)
            toolBar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
            toolBar.inflateMenu(R.menu.actions_add_photos)
            toolBar.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.actionApply -> {
                        // The view model takes over the current photo list before the screen is
                        // left.
                        viewModel.applyPhotos()
                        findNavController().navigateUp()
                    }
                    else -> {
                    }
                }
                true
            }
            // args.title holds a string resource id, not text.
            toolBar.title = getString(args.title)
        }

        requireView().findViewById<View>(R.id.noPhotoLayout).findViewById<TextView>(R.id.noPhotoLearnMore).setOnClickListener {
            customTab?.launchUrl(getString(R.string.add_photo_no_photo_learn_more_url))
        }

        val gridLayoutManager = GridLayoutManager(view.context, 2)
        // The first item spans the full width of the grid
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (position) {
                    // Span size 2 out of the grid's 2 columns.
                    0 -> 2
                    else -> 1
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.addPhotosRecyclerView).layoutManager = gridLayoutManager
        requireView().findViewById<RecyclerView>(R.id.addPhotosRecyclerView).adapter = photoAdapter
        // Attaching the helper links drag gestures to moveListener.
        ItemTouchHelper(moveListener).attachToRecyclerView(requireView().findViewById(R.id.addPhotosRecyclerView))

        requireView().findViewById<FloatingActionButton>(R.id.addPhotoButton).setOnClickListener { button ->
            val builder = AlertDialog.Builder(button.context)
            val items = arrayOf(getString(R.string.camera), getString(R.string.gallery))
            var selectedItem = 0

            // No click listener is set, so the choice is only read from checkedItemPosition when
            // OK is pressed; 0 is camera and 1 is gallery, matching the order of items.
            builder.setSingleChoiceItems(items, selectedItem, null)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                selectedItem = (dialog as AlertDialog).listView.checkedItemPosition
                when (selectedItem) {
                    0 -> {
                        // Starting from the fragment sends the result back to this fragment's
                        // onActivityResult with the given request code.
                        activity?.startActivityFromFragment(this, Intent(view.context, Camera2Activity::class.java), CAMERA_REQUEST_CODE)
                    }
                    1 -> {
                        activity?.let { activity ->
                            val intent = Intent(Intent.ACTION_GET_CONTENT)
                            intent.type = "image/*"
                            // Allowing multiple picks is why onActivityResult must also handle
                            // clipData.
                            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                            activity.startActivityFromFragment(this, intent, PHOTO_GALLERY_REQUEST_CODE)
                        }
                    }
                }
            }.setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog?.dismiss()
            }.show()
        }

        activity?.run {
            // The observer is tied to the view lifecycle, so it stops when the view is destroyed;
            // the floorplan empty state is checked before the photo empty state.
            viewModel.photosLiveData.observe(viewLifecycleOwner, Observer { model ->
                if (model.showNoFloorplansLayout) {
                    requireView().findViewById<View>(R.id.noPhotoLayout).visibility = View.GONE
                    requireView().findViewById<View>(R.id.noFloorplanLayout).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.addPhotosRecyclerView).visibility = View.GONE
                } else if (model.showNoPhotoLayout) {
                    requireView().findViewById<View>(R.id.noPhotoLayout).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.noFloorplanLayout).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.addPhotosRecyclerView).visibility = View.GONE
                } else {
                    requireView().findViewById<View>(R.id.noPhotoLayout).visibility = View.GONE
                    requireView().findViewById<View>(R.id.noFloorplanLayout).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.addPhotosRecyclerView).visibility = View.VISIBLE
                }
                // The adapter gets the new list on every update, even when an empty layout hides
                // the grid.
                photoAdapter.data = model.photos
            })
        }
    }
}
