/*
 * Moves local media files onto a listing in three steps: presign them through a GraphQL mutation,
 * PUT each file to its presigned URL, then attach the public URLs to the listing. uploadFiles runs
 * that whole path, and the private helpers each cover one step of it. uploadExclusiveAgreement is
 * a separate blocking method that posts an agreement file as a multipart GraphQL request and
 * parses the reply with Apollo. Local files and presign entries are matched throughout by bare
 * file name.
 */
package com.galvedex.android.streeteasy.repositories

import android.net.Uri
import android.webkit.MimeTypeMap
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.json.InputFieldJsonWriter
import com.apollographql.apollo.request.RequestHeaders
import com.galvedex.android.streeteasy.ApiResult
import com.galvedex.android.streeteasy.graphql.ApiError
import com.galvedex.android.streeteasy.graphql.AttachFloorPlanListingMutation
import com.galvedex.android.streeteasy.graphql.AttachImageListingMutation
import com.galvedex.android.streeteasy.graphql.AwsPresignMutation
import com.galvedex.android.streeteasy.graphql.GraphqlClient
import com.galvedex.android.streeteasy.graphql.UploadExclusiveAgreementMutation
import com.galvedex.android.streeteasy.graphql.execute
import com.galvedex.android.streeteasy.graphql.type.AttachmentCategory
import com.galvedex.android.streeteasy.graphql.type.FileMeta
import com.galvedex.android.streeteasy.graphql.type.ListingAttachmentsInput
import com.galvedex.android.streeteasy.graphql.type.ListingClass
import com.galvedex.android.streeteasy.graphql.type.UploadAction
import com.galvedex.android.streeteasy.handleResult
import com.galvedex.android.streeteasy.util.ZLog
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import okio.Buffer
import java.io.File
import java.net.SocketTimeoutException
import java.net.URL
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLException

object MediaUploader {
    private const val TIMEOUT = 60L

    /**
     * Built from the shared GraphQL OkHttp client, so it keeps that client's configuration but
     * uses 60-second timeouts; only uploadExclusiveAgreement uses it.
     */
    private val client = GraphqlClient.okHttpClient.newBuilder()
        .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT, TimeUnit.SECONDS)
        .build()

    /**
     * Attaches uploaded floor plans by public URL under AttachmentCategory.FLOORPLAN; the lambda
     * maps a missing attach_listing_files to Success(null). The image variant below differs only
     * in its mutation, which has no category.
     */
    private fun attachFloorplanToListingAsync(
        id: String,
        listingClass: ListingClass,
        urls: List<String>
    ): Deferred<ApiResult<List<UploadedFile>?>> =
        GlobalScope.async {
            val input =
                AttachFloorPlanListingMutation.builder()
                    .listingInput(
                        ListingAttachmentsInput.builder()
                            .urls(urls)
                            .listing_class(listingClass)
                            .listing_id(id)
                            .category(AttachmentCategory.FLOORPLAN)
                            .build()
                    )
                    .build()

            GraphqlClient.apolloClient.mutate(input).handleResult { data ->
                ApiResult.Success(
                    data?.attach_listing_files()?.map {
                        UploadedFile(it.id(), it.url())
                    }
                )
            }
        }

    private fun attachImageToListingAsync(
        id: String,
        classContext: ListingClass,
        publicUrls: List<String>
    ): Deferred<ApiResult<List<UploadedFile>?>> =
        GlobalScope.async {
            val input =
                AttachImageListingMutation.builder()
                    .listing_class(classContext)
                    .listing_id(id)
                    .urls(publicUrls)
                    .build()

            GraphqlClient.apolloClient.mutate(input).handleResult { data ->
                ApiResult.Success(
                    data?.attach_listing_images()?.map {
                        UploadedFile(it.id(), it.url())
                    }
                )
            }
        }

    /**
     * E.g. "/sdcard/DCIM/a.jpg" gives "a.jpg", and a path with no segments gives the empty string;
     * this name is the key that links presign entries to local files.
     */
    private fun getFileName(path: String) = Uri.parse(path).lastPathSegment ?: ""

    // Falls back to a body without a media type when the extension isn't recognized
    internal fun getRequestBody(path: String): RequestBody {
        val file = File(path)
        val extension = file.extension
        // The type comes only from the extension, e.g. "plan.pdf" gives application/pdf. The
        // contents are never inspected, and the file is read only when the body is written.
        val typeString =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        val mediaType: MediaType? = typeString?.toMediaTypeOrNull()
        return when {
            mediaType != null -> file.asRequestBody(mediaType)
            else -> file.asRequestBody()
        }
    }

    /**
     * Requests one presigned URL per file for a batch that shares contentType. Each FileMeta
     * carries the bare name, the file length narrowed to Int, and the batch type, which is also
     * sent as the Content-Type header.
     */
    private suspend fun presignUrls(
        id: String,
        listingClass: ListingClass,
        files: List<String>,
        contentType: String,
        uploadAction: UploadAction
    ) =
        GraphqlClient.apolloClient.mutate(
            AwsPresignMutation.builder()
                .listingId(id)
                .listingClass(listingClass)
                .let { builder ->
                    builder.fileMetas(
                        files.map { path ->
                            FileMeta.builder()
                                .name(getFileName(path))
                                .size(getRequestBody(path).contentLength().toInt())
                                .type(contentType)
                                .build()
                        }
                    )
                }
                .uploadAction(uploadAction)
                .build()

        ).toBuilder()
            .requestHeaders(
                RequestHeaders.builder()
                    .addHeader("Content-Type", contentType)
                    .build()
            )
            .build()
            .execute()

    /**
     * Runs on the IO dispatcher because execute() blocks; in GlobalScope, cancelling the caller
     * does not stop the upload. The Response is returned open, and the caller must close it.
     */
    private fun uploadFileToS3Async(
        localFile: String,
        presignedURL: URL
    ): Deferred<Response> =
        GlobalScope.async {
            withContext(Dispatchers.IO) {
                val request = Request.Builder()
                    .url(presignedURL)
                    .put(getRequestBody(localFile))
                    .build()

                OkHttpClient().newCall(request).execute()
            }
        }

    /**
     * Awaits every upload even after one fails, so no response is left unclosed. If any failed,
     * every response that arrived is closed and the first failure in list order is rethrown;
     * otherwise the responses keep the order of the deferreds.
     */
    private suspend fun List<Deferred<Response>>.awaitAllClosingOnFailure(): List<Response> {
        val results = map { runCatching { it.await() } }
        results.firstOrNull { it.isFailure }?.let { failed ->
            results.forEach { result -> result.getOrNull()?.close() }
            throw failed.exceptionOrNull()!!
        }
        return results.map { it.getOrThrow() }
    }

    // Sends the mutation as a multipart form so the agreement file can be attached
    fun uploadExclusiveAgreement(
        mutation: UploadExclusiveAgreementMutation,
        agreement: String
    ): com.apollographql.apollo.api.Response<UploadExclusiveAgreementMutation.Data> {
        // The variables are written as one JSON object into an in-memory buffer. The writer must
        // be closed before readUtf8() below, and readUtf8() consumes the buffer.
        val buffer = Buffer()
        val jsonWriter = com.apollographql.apollo.api.internal.json.JsonWriter.of(
            buffer
        )
        jsonWriter.beginObject()
        mutation.variables().marshaller().marshal(
            InputFieldJsonWriter(
                jsonWriter,
                ScalarTypeAdapters(emptyMap())
            )
        )
        jsonWriter.endObject()
        jsonWriter.close()
        // The parts are the operation name, the query with literal backslash-n sequences removed,
        // the variables JSON and the file. The file part is named after the mutation's first
        // variable, so that variable must be the upload.
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("operationName", mutation.name().name())
            .addFormDataPart(
                "query",
                mutation.queryDocument().replace("\\n", "")
            )
            .addFormDataPart("variables", buffer.readUtf8())
            .addFormDataPart(
                mutation.variables().field_names()[0],
                getFileName(agreement),
                getRequestBody(agreement)
            )
            .build()

        val urlRequest = Request.Builder()
            .url(GraphqlClient.graphQlEndpoint)
            .post(requestBody)
            .build()
        // This is a blocking call, so the caller must be off the main thread; exceptions from
        // execute() reach the caller.
        val response = client.newCall(urlRequest).execute()

        val parser = com.apollographql.apollo.response.OperationResponseParser(
            mutation,
            mutation.responseFieldMapper(),
            ScalarTypeAdapters(emptyMap())
        )

        // Parsing yields an Apollo Response, so GraphQL errors show up in its errors rather than
        // as exceptions.
        return parser.parse(response.body?.source())
    }

    /**
     * Uploads photos or floor plans for one listing and returns the attach result. Steps: presign
     * per content type, reorder, upload all matched files in parallel, fail on any non-2xx, then
     * attach. An empty files list or presigns that return nothing give Error(emptyList()).
     */
    suspend fun uploadFiles(
        id: String,
        listingClass: ListingClass,
        files: List<String>,
        action: UploadAction
    ): ApiResult<List<UploadedFile>?> {
        // Files are presigned in batches sharing the same content type
        val actionFiles = files
            .groupBy { it.getContentType() }
            .filter { it.value.isNotEmpty() }

        // E.g. files [a.jpg, b.png, c.jpg] form the batches image/jpeg [a, c] and image/png [b],
        // so the entries arrive as a, c, b and the sort below restores a, b, c. An entry whose
        // name matches no file gets index -1 and sorts first.
        val actionPresignUrls = mutableListOf<AwsPresignMutation.Aws_presign>()

        // Batches are presigned one after another. A presign with null data adds nothing rather
        // than aborting, and presign exceptions are outside the try and propagate.
        actionFiles.forEach { (contentType, files) ->
            actionPresignUrls += presignUrls(id, listingClass, files, contentType, action)
                .data?.aws_presign().orEmpty()
        }
        // Presigning went by content type: put the entries back in the order of the files, as the
        // callers match the attached files to their own files by position
        actionPresignUrls.sortBy { presign -> files.indexOfFirst { getFileName(it) == presign.name() } }

        if (actionPresignUrls.isEmpty()) {
            return ApiResult.Error(emptyList())
        }

        return try {
            // Only files that got a presign entry are uploaded, in files order. Each file then
            // looks up its URL by that same name, so the lookup below finds a match.
            val uploadFiles = files.filter { file ->
                actionPresignUrls.map {
                    it.name()
                }.contains(getFileName(file))
            }

            val uploads = uploadFiles.map { localFile ->
                uploadFileToS3Async(
                    localFile,
                    URL(actionPresignUrls.firstOrNull {
                        getFileName(localFile) == it.name()
                    }?.presigned_url())
                )
            }.awaitAllClosingOnFailure()
            // Response bodies are never read, so all responses are closed before the status check.
            uploads.forEach { it.close() }
            // The first non-2xx response in files order decides the error, e.g. a 403 gives
            // "Upload failed: HTTP 403".
            uploads.firstOrNull { !it.isSuccessful }?.let {
                return ApiResult.Error(listOf(ApiError("request_failed", "Upload failed: HTTP ${it.code}")))
            }

            // Attachment runs only after every upload succeeded; `$UNKNOWN` attaches nothing and
            // returns an empty Error.
            when (action) {
                UploadAction.UPLOAD_PHOTO ->
                    return attachImageToListingAsync(
                        id,
                        listingClass,
                        actionPresignUrls.map { it.public_url() }
                    ).await()

                UploadAction.UPLOAD_FLOORPLAN ->
                    return attachFloorplanToListingAsync(
                        id,
                        listingClass,
                        actionPresignUrls.map { it.public_url() }
                    ).await()

                UploadAction.`$UNKNOWN` -> return ApiResult.Error(emptyList())
            }
        } catch (e: SocketTimeoutException) {
            // Only timeouts and TLS failures from the upload or attach steps become an Error;
            // other exceptions, such as a malformed presigned URL, propagate.
            ZLog.e(e)
            ApiResult.Error(listOf(ApiError(e)))
        } catch (e: SSLException) {
            ZLog.e(e)
            ApiResult.Error(listOf(ApiError(e)))
        }
    }
}

/**
 * E.g. "a.png" gives image/png. An unknown or missing extension gives the empty string, so such
 * files share one presign batch with an empty type.
 */
fun String.getContentType(): String {
    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(File(this).extension)
    return mimeType ?: ""
}
