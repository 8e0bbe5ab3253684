/*
 * Runs one step of the listing-entry flow, where the user sees and edits a listing's photos,
 * floorplans, 3D-tour link and video link. createViewModel wires the views, builds MediaViewModel
 * and observes its mediaModel to redraw the screen, and its saveErrorsModel to fill the error
 * overlays. Typed links go to the presenter when a field loses focus or the Done key is pressed.
 * Tapping a thumbnail fires the matching upload button, which opens the add-photos screen with a
 * PhotosType. onResume reads the lateinit viewModel, so createViewModel must have run before it.
 */
package com.galvedex.android.streeteasy.industry.editlisting.media

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.Media
import com.galvedex.android.streeteasy.industry.ChromeCustomTab
import com.galvedex.android.streeteasy.industry.ContentStatus
import com.galvedex.android.streeteasy.industry.R
import com.galvedex.android.streeteasy.industry.analytics.Analytics
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowFragment
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowViewModel
import com.galvedex.android.streeteasy.industry.editlisting.EntryFlowViewModelFactory
import com.galvedex.android.streeteasy.industry.editlisting.media.addphotos.PhotosType
import com.galvedex.android.streeteasy.util.hideKeyboard
import kotlinx.android.synthetic.main.fragment_edit_listing_media.*
import kotlinx.android.synthetic.main.photo_item.view.*

class MediaFragment : EntryFlowFragment(R.layout.fragment_edit_listing_media) {

    // Null when the fragment was started without an arguments bundle.
    private val args: MediaFragmentArgs? by lazy {
        arguments?.let { MediaFragmentArgs.fromBundle(it) }
    }

    // Picks the enum constant equal to the navigation argument. first throws
    // NoSuchElementException when nothing matches, which includes the case where args is null.
    private val listingContext: ListingContext by lazy {
        ListingContext.values().first { it == args?.listingContext }
    }
    // Falls back to -1 when there are no arguments.
    private val listingId: Int by lazy {
        args?.listingId ?: -1
    }

    override val fragmentId = R.id.mediaFragment
    override val title: String get() = context?.getString(R.string.title_photos_and_media) ?: ""
    // Builds the back destination from the view model's context and id, not from the fragment's
    // own args.
    override val prevButtonListener: (view: View) -> Unit = {
        val context = viewModel.listingContext
        val listingId = viewModel.listingId
        NavHostFragment.findNavController(this).navigate(MediaFragmentDirections.actionPrev(context, listingId))
    }

    override val nextButtonListener: (view: View) -> Unit = {
        val context = viewModel.listingContext
        val listingId = viewModel.listingId
        NavHostFragment.findNavController(this).navigate(MediaFragmentDirections.actionNext(context, listingId))
    }

    // Created in onAttach and unbound in onDetach, so it lives only while the fragment is
    // attached.
    private var customTab: ChromeCustomTab? = null
    private lateinit var viewModel: MediaViewModel

    // A thumbnail tap simulates a tap on the upload button, so it takes the same path. That button
    // gets its click listener only once a COMPLETE model has arrived.
    private val photosAdapter = MediaAdapter(object : MediaAdapter.ViewHolderListener {
        override fun onClick() {
            uploadPhotos.performClick()
        }
    })
    private val floorplansAdapter = MediaAdapter(object : MediaAdapter.ViewHolderListener {
        override fun onClick() {
            uploadFloorplans.performClick()
        }
    })

    // Calls super before using the context to build the custom tab.
    override fun onAttach(context: Context) {
        super.onAttach(context)

        customTab = ChromeCustomTab(context)
    }

    override fun onDetach() {
        super.onDetach()

        customTab?.unbind()
    }

    // Clearing focus fires the focus listeners set in createViewModel. Those push any half-typed
    // link text to the presenter before the save.
    override fun onPreSaveListing() {
        activity?.currentFocus?.clearFocus()
    }

    // Reloads on every resume, and reports the screen under the rental or sale path depending on
    // listingContext.
    override fun onResume() {
        super.onResume()
        viewModel.presenter.refresh()
        if (listingContext == ListingContext.RENTAL){
            Analytics.trackScreen("/my_listings/rental/media",
                MediaFragment::class.java.simpleName)
        } else {
            Analytics.trackScreen("/my_listings/sale/media",
                MediaFragment::class.java.simpleName)
        }
    }

    // The listeners read viewModel only when they fire, so setting them before viewModel is
    // assigned below is fine.
    override fun createViewModel(): EntryFlowViewModel {
        photosRecyclerView.adapter = photosAdapter
        floorplansRecyclerView.adapter = floorplansAdapter

        // Adds a gap before each item except the first in both horizontal lists.
        photosRecyclerView.addItemDecoration(RecyclerViewHorizontalSpace())
        floorplansRecyclerView.addItemDecoration(RecyclerViewHorizontalSpace())

        // Sends the 3D-tour text to the presenter only when focus leaves the field.
        homeTour3DLinkEntry.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                viewModel.presenter.setHome3DLinkLink(homeTour3DLinkEntry.text.toString())
            }
        }

        videoEntry.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                viewModel.presenter.setVideoLink(videoEntry.text.toString())
            }
        }

        // Done sends the text and hides the keyboard, then returns true to consume the action. Any
        // other action returns false so the default handling still runs.
        homeTour3DLinkEntry.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.presenter.setHome3DLinkLink(homeTour3DLinkEntry.text.toString())
                context?.let { hideKeyboard(it, view) }
                true
            } else {
                false
            }
        }

        // Same Done handling as the 3D-tour field, applied to the video link.
        videoEntry.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.presenter.setVideoLink(videoEntry.text.toString())
                context?.let { hideKeyboard(it, view) }
                true
            } else {
                false
            }
        }

        home3dTourCTA.setOnClickListener {
            customTab?.launchUrl(getString(R.string.home_3d_tour_url_details))
        }

        // The provider is scoped to this fragment, so the same MediaViewModel comes back across
        // configuration changes. The factory gets the context, id and ListingEditor.
        viewModel = ViewModelProviders.of(
            this,
            EntryFlowViewModelFactory(
                listingContext,
                listingId,
                ListingEditor
            )
        ).get(MediaViewModel::class.java)

        // Bound to viewLifecycleOwner so updates stop when the view is destroyed. Each emission
        // fully rewrites the visible state.
        viewModel.mediaModel.observe(viewLifecycleOwner, Observer { mediaModel ->
            mediaModel?.let {
                when (it.contentStatus) {
                    ContentStatus.COMPLETE -> {
                        showContent()

                        // hideEditPhotos hides both upload buttons together; otherwise both are
                        // shown.
                        if (mediaModel.hideEditPhotos)
                        {
                            uploadPhotos.visibility = View.GONE
                            uploadFloorplans.visibility = View.GONE
                        }
                        else
                        {
                            uploadPhotos.visibility = View.VISIBLE
                            uploadFloorplans.visibility = View.VISIBLE
                        }

                        // With no photos the button reads as an upload action and the empty list
                        // is hidden. Once items exist it reads as edit and the list is shown.
                        if (mediaModel.photos.isEmpty()) {
                            uploadPhotos.setText(R.string.upload_from_photos)
                            photosRecyclerView.visibility = View.GONE
                        } else {
                            uploadPhotos.setText(R.string.edit_photos)
                            photosRecyclerView.visibility = View.VISIBLE
                        }

                        // Floorplans use the same rule, reusing the upload_from_photos label when
                        // empty.
                        if (mediaModel.floorplans.isEmpty()) {
                            uploadFloorplans.setText(R.string.upload_from_photos)
                            floorplansRecyclerView.visibility = View.GONE
                        } else {
                            uploadFloorplans.setText(R.string.edit_floorplans)
                            floorplansRecyclerView.visibility = View.VISIBLE
                        }

                        photosAdapter.setItems(mediaModel.photos)
                        floorplansAdapter.setItems(mediaModel.floorplans)

                        // A missing tour or URL leaves the field empty rather than showing null.
                        homeTour3DLinkEntry.setText(mediaModel.home3DTour?.url ?: "")
                        home3DTourEditGroup.visibility = if (mediaModel.home3DTourLinkEnabled) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                        videoEntry.setText(mediaModel.video?.url ?: "")

                        // Listeners are set again on each emission, capturing that emission's
                        // model, so the title reflects the current state. For example, an empty
                        // photos list opens the screen titled title_add_photos, and a non-empty
                        // one opens it titled title_edit_photos.
                        uploadPhotos.setOnClickListener { view ->
                            NavHostFragment.findNavController(this).navigate(MediaFragmentDirections.actionAddPhotos(
                                if (mediaModel.photos.isEmpty()) R.string.title_add_photos else R.string.title_edit_photos,
                                listingContext,
                                PhotosType.PHOTOS
                            ))
                        }

                        uploadFloorplans.setOnClickListener { view ->
                            NavHostFragment.findNavController(this).navigate(MediaFragmentDirections.actionAddPhotos(
                                if (mediaModel.floorplans.isEmpty()) R.string.title_add_floorplans else R.string.title_edit_floorplans,
                                listingContext,
                                PhotosType.FLOORPLANS
                            ))
                        }
                    }
                    ContentStatus.LOADING -> {
                        showLoading()
                    }
                    ContentStatus.API_ERROR -> {
                        showApiError()
                    }
                    ContentStatus.NETWORK_ERROR -> {
                        // The retry action reloads through the presenter, the same path onResume
                        // uses.
                        showNetworkError({
                            viewModel.presenter.refresh()
                        })
                    }
                    else -> {
                        // no op
                    }
                }
            }
        })

        // Copies each field's save error onto its overlay. A null error is assigned as is.
        viewModel.saveErrorsModel.observe(viewLifecycleOwner, Observer { saveErrorsModel ->
            saveErrorsModel?.let {
                photosErrorOverlay.error = it.photosError
                floorplansErrorOverlay.error = it.floorplansError
                videoErrorOverlay.error = it.videoLinkError
            }
        })

        return viewModel
    }

    // Shows a horizontal strip of media thumbnails. Every item forwards clicks to one listener,
    // whatever its position.
    private class MediaAdapter(val listener: ViewHolderListener) : RecyclerView.Adapter<MediaAdapter.MediaViewHolder>() {

        interface ViewHolderListener {
            fun onClick()
        }

        private var items: List<Media> = listOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
            return MediaViewHolder(LayoutInflater.from(parent.context).inflate(
                R.layout.photo_item,
                parent,
                false
            ))
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
            val photo = items[position]
            // Passes a one-based position with the total. The third of five items binds 3 and 5
            // into media_counter.
            holder.bindPhoto(photo, position +1, items.size )
        }

        /**
         * Replaces the whole list and redraws every row. No diffing is done.
         */
        fun setItems(value: List<Media>) {
            items = value
            notifyDataSetChanged()
        }

        /**
         * Declared inner so the click handler can reach the adapter's listener.
         */
        inner class MediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val imageView = itemView.photo
            private val counter = itemView.counter

            init {
                itemView.setOnClickListener {
                    listener.onClick()
                }
            }

            fun bindPhoto(photo: Media, position: Int, count: Int) {
                // Glide loads the media URL into the thumbnail, tied to the item view's context.
                Glide.with(itemView.context).load(photo.url).into(imageView)
                counter.text = itemView.context.getString(R.string.media_counter, position, count)
            }
        }
    }

    // Offsets every item except the first by the padding_light dimension on its left side, giving
    // even gaps without a leading margin.
    class RecyclerViewHorizontalSpace : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // adapterPosition can be RecyclerView.NO_POSITION (-1) while items change. That is not
            // 0, so such items also get the left gap.
            val itemPosition = parent.getChildViewHolder(view).adapterPosition
            if (itemPosition != 0) { // not first
                outRect.left =
                    view.context.resources.getDimensionPixelSize(R.dimen.padding_light)
            }
        }
    }
}
