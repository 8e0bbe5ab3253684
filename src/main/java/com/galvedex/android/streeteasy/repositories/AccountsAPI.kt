/*
 * Declares the account lookup and turns the generated account query result into plain data
 * classes. Both getAccount forms take an auth token and yield a Viewer, one through a listener
 * callback and one as a suspended ApiResult.
 */
package com.galvedex.android.streeteasy.repositories

import com.galvedex.android.streeteasy.ApiResult
import com.galvedex.android.streeteasy.graphql.AccountQuery
import com.galvedex.android.streeteasy.graphql.Listener

interface AccountsAPI {

    data class IndustryProfessional(
        val isPro: Boolean,
        val headshot: String?
    ) {
        /**
         * A null source yields isPro false and no headshot.
         */
        constructor(industryProfessional: AccountQuery.Industry_professional?) : this(
            isPro = industryProfessional?.is_pro() ?: false,
            headshot = industryProfessional?.headshot()?.url()
        )
    }

    data class Viewer(
        val id: String,
        val name: String?,
        val email: String,
        val industryProfessional: IndustryProfessional?
    ) {
        /**
         * A missing id or email becomes an empty string, and industryProfessional is never null
         * when built this way.
         */
        constructor(viewer: AccountQuery.Viewer?) : this(
            id = viewer?.id() ?: "",
            name = viewer?.name(),
            email = viewer?.email() ?: "",
            industryProfessional = IndustryProfessional(viewer?.industry_professional())
        )
    }

    fun getAccount(token: String, listener: Listener<in Viewer>)

    suspend fun getAccount(token: String): ApiResult<Viewer>
}
