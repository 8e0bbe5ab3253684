/*
 * Wires the presenter, interactor and repository together and exposes each display model as
 * LiveData.
 */
package com.galvedex.android.streeteasy.industry.editlisting.management.teammembers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvedex.android.streeteasy.industry.editlisting.management.teammembers.AddTeamMembersContracts.TeamMembersDisplayModel
import com.galvedex.android.streeteasy.repositories.AddTeamMembersRepository

class AddTeamMembersViewModel() : ViewModel(), AddTeamMembersContracts.PresenterToView {
    val displayModel = MutableLiveData<TeamMembersDisplayModel>()
    /**
     * This must stay below displayModel, because constructing the presenter already calls update
     * on this object.
     */
    val presenter: AddTeamMembersPresenter = AddTeamMembersPresenter(this, AddTeamMembersInteractor(AddTeamMembersRepository()))

    override fun update(model: TeamMembersDisplayModel) {
        // postValue delivers the model on the main thread, so this may be called from any thread.
        displayModel.postValue(model)
    }
}
