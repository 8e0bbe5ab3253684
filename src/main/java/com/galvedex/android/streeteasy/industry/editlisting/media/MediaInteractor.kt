/*
 * Loads the listing and turns the shared ListingEditor state into presentation models for the
 * media screen. Each change, whether a load, a link edit or an outside listing update, sets
 * contentStatus where needed and then rebuilds a whole model from ListingEditor.listing. Models go
 * only to a presenter that has been registered with setPresenter, and after destroy they are
 * silently dropped.
 */
package com.galvedex.android.streeteasy.industry.editlisting.media

import com.galvedex.android.streeteasy.Listing
import com.galvedex.android.streeteasy.ListingContext
import com.galvedex.android.streeteasy.ListingEditor
import com.galvedex.android.streeteasy.Media
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.type.ListingStatus
import com.galvedex.android.streeteasy.industry.ContentStatus
import com.galvedex.android.streeteasy.industry.TestMediator
import com.galvedex.android.streeteasy.repositories.ListingAPI
import com.galvedex.android.streeteasy.repositories.ListingEditorCallback
import com.galvedex.android.streeteasy.util.ConnectivityUtils

class MediaInteractor(private val listingContext: ListingContext, private val listingId: Int, private val listingAPI: ListingAPI) : MediaContracts.PresenterToInteractor {
    private var presenter: MediaContracts.InteractorToPresenter? = null //Not lateinit in case presenter is set to "null" via destroy
    /**
     * Starts as LOADING, so a presenter attached before any load sees a loading state.
     */
    private var contentStatus: ContentStatus = ContentStatus.LOADING

    /**
     * The model is rebuilt from scratch on every call; a null listing gives empty photo and
     * floorplan lists and null links.
     */
    private fun updatePresenter() {
      presenter?.let { presenter ->
        val model =  MediaContracts.MediaPresentationModel(
          photos = (ListingEditor.listing?.photos ?: emptyList()),
          floorplans = (ListingEditor.listing?.floorplans ?: emptyList()),
          home3DTour = (ListingEditor.listing?.home3DTourLink),
          home3DTourLinkEnabled = TestMediator.isVariant("tours_3d", "true"),
          video = (ListingEditor.listing?.videoLink),
          hideEditPhotos = ListingEditor.listing?.status == ListingStatus.SOLD,
          contentStatus = contentStatus
        )
        presenter.update(model = model)
      }
    }

    /**
     * Reads the shared input errors under the keys photos, floorplans and video_link, and uses an
     * empty string for each key that has no entry.
     */
    private fun updateSaveErrors() {
      presenter?.let { presenter ->
        val saveErrors = MediaContracts.SaveErrorsModel(
          photosError = ListingEditor.inputErrors["photos"] ?: "",
          floorplansError = ListingEditor.inputErrors["floorplans"] ?: "",
          videoLinkError = ListingEditor.inputErrors["video_link"] ?: ""
        )
        presenter.updateSaveErrors(saveErrors = saveErrors)
      }
    }

  //PresenterToInteractor

    override fun destroy() {
        presenter = null
    }

    /**
     * Only this path pushes save errors; refresh and the link setters push the media model alone.
     */
    override fun listingUpdated() {
      contentStatus = ContentStatus.COMPLETE
      updatePresenter()
      updateSaveErrors()
    }

  override fun refresh() {
    // Pushes LOADING before the request starts, so the view shows progress even if the callback
    // never fires.
    contentStatus = ContentStatus.LOADING
    updatePresenter()

    listingAPI.loadListing(listingContext, listingId, object: ListingEditorCallback {
      override fun onError(errors: List<ApiError>) {
        // Shows a connected device as an API error and a disconnected one as a network error.
        contentStatus = if (ConnectivityUtils.isConnected()) ContentStatus.API_ERROR else ContentStatus.NETWORK_ERROR
        updatePresenter()
        // Runs the callback interface's default onError after the view has been updated.
        super.onError(errors)
      }

      // Ignores the listing argument and reads ListingEditor.listing instead when it builds the
      // model.
      override fun onUpdate(listing: Listing?) {
        contentStatus = ContentStatus.COMPLETE
        updatePresenter()
      }
    })
  }

    override fun setHome3DLinkLink(home3DLinkLink: String) {
        // Leaves the listing alone if none is loaded yet or the link is unchanged, but still pushes a model.
        ListingEditor.listing?.takeIf { it.home3DTourLink?.url.orEmpty() != home3DLinkLink }?.let { it.home3DTourLink = Media(home3DLinkLink) }
        updatePresenter()
    }

    override fun setPresenter(presenter: MediaContracts.InteractorToPresenter) {
        this.presenter = presenter
        // Pushes the current state at once, so a newly attached view does not wait for the next
        // change.
        updatePresenter()
    }

    override fun setVideoLink(videoLink: String) {
        // Example: with no current video, passing "x" compares "" with "x" and replaces the video,
        // while passing "" is treated as unchanged.
        ListingEditor.listing?.takeIf { it.videoLink?.url.orEmpty() != videoLink }?.let { it.videoLink = Media(videoLink) }
        updatePresenter()
    }
}
