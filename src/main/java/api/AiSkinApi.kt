package api

import ixvelio.app.remove.network.model.AIHairTransformResponse
import ixvelio.app.remove.network.model.AnimeResponse
import ixvelio.app.remove.network.model.EditorSticker
import ixvelio.app.remove.network.model.EraseObjectResponse
import ixvelio.app.remove.network.model.EnhanceImageResponse
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.network.model.EnhanceVideoTaskResponse
import ixvelio.app.remove.network.model.GaltaVikResponse
import ixvelio.app.remove.network.model.IpInfoModel
import ixvelio.app.remove.network.model.LUTItem
import ixvelio.app.remove.network.model.RemoveBackgroundResponse
import ixvelio.app.remove.network.model.ScanObjectResponse
import ixvelio.app.remove.network.model.SelectiveSegmentResponse
import ixvelio.app.remove.network.model.SkyMaskResponse
import ixvelio.app.remove.network.model.TextDetectionResponse
import ixvelio.app.remove.network.model.TokenResponse
import ixvelio.app.remove.network.model.UploadImageResponse
import ixvelio.app.remove.network.model.UpdatePaymentResponse
import ixvelio.app.remove.network.model.UserInfoResponse
import ixvelio.app.remove.data.AIExpression
import ixvelio.app.remove.data.AIExpressionStyle
import ixvelio.app.remove.data.BackgroundResponse
import ixvelio.app.remove.network.model.AnimeEffectsResponse
import ixvelio.app.remove.network.model.HairStylesResponse
import ixvelio.app.remove.network.model.RestorationResponse
import ixvelio.app.remove.network.model.StyledImageResponse
import ixvelio.app.remove.network.model.ToolGroupResponse
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url
import ixvelio.app.remove.melvovan.data.MelvoVanHomeCategoryResponse
import ixvelio.app.remove.melvovan.data.backgroundgeneration.BackgroundGenerationResponse

/**
 * The app's backend API (built by Retrofit on the "auth" client); also known as GaltaVikApi and
 * RequestCall in the tree.
 */
interface AiSkinApi {

    /** Registers this install; answers the access token and its expiry. */
    @FormUrlEncoded
    @POST("api/v1/device/register")
    suspend fun registerDevice(
        @Field("device_id") deviceId: String,
        @Field("push_token") pushToken: String,
        @Field("app_code") appCode: String,
        @Field("platform") platform: String,
        @Field("os_version") osVersion: String,
        @Field("app_version") appVersion: String,
        @Field("device_model") deviceModel: String,
        @Field("country_code") countryCode: String,
        @Field("consent") consent: String?,
        @Field("is_store_install") isStoreInstall: Boolean
    ): TokenResponse

    /** Country of the caller's IP address. */
    @GET("api/v1/ip-info")
    suspend fun getIpInfo(): IpInfoModel

    /** Exchanges a bearer token for a fresh access token. */
    @POST("api/v1/auth/authorize")
    suspend fun authorize(@Header("Authorization") bearer: String): TokenResponse

    /** Account and web subscriptions of the signed-in user (Firebase ID token). */
    @GET("api/v1/user/info")
    suspend fun getUserInfo(@Header("X-Id-Token") idToken: String): UserInfoResponse

    /** Web page where the signed-in user updates the payment method. */
    @GET("api/v1/user/update-payment-url")
    suspend fun getUpdatePaymentUrl(@Header("X-Id-Token") idToken: String): UpdatePaymentResponse

    /** Sends a Play purchase for server-side verification. */
    @FormUrlEncoded
    @POST("api/v1/purchase/verify")
    suspend fun verifyPurchase(
        @Field("purchase_token") purchaseToken: String,
        @Field("platform") platform: String,
        @Field("product_id") productId: String?,
        @Field("transaction_id") transactionId: String,
        @Field("timestamp") timestamp: Long,
        @Field("app_code") appCode: String,
        @Field("device_id") garmentId: String,
        @Field("app_version") appVersion: String,
        @Field("os") os: Int,
        @Field("extra_info") extraInfo: String?
    )

    /** Reports an acknowledged purchase, signed with an MD5 of the joined fields. */
    @FormUrlEncoded
    @POST("api/v1/purchase/acknowledge")
    suspend fun verifyPurchase(
        @Field("device_id") androidId: String?,
        @Field("purchase_token") productId: String,
        @Field("country_code") countryCode: String,
        @Field("timestamp") timestamp: Long,
        @Field("device_model") deviceModel: String?,
        @Field("os_version") osVersion: String?,
        @Field("signature") stringBuilderMd5: String
    )

    /** Cuts the subject out of `input_image`. */
    @Multipart
    @POST("api/v1/remove-background")
    suspend fun removeBg(@Part image: MultipartBody.Part): RemoveBackgroundResponse

    /** Upscales `input_image` by `zoom_factor`. */
    @Multipart
    @POST("api/v1/enhance")
    suspend fun enhance(@Part image: MultipartBody.Part, @Part zoomFactor: MultipartBody.Part): EnhanceImageResponse

    /** Enhances `input_image`, optionally one face only. */
    @Multipart
    @POST("api/v1/enhance/image")
    suspend fun getEnhanceImage(
        @Part file: MultipartBody.Part,
        @Query("face_index") faceIndex: Int?
    ): EnhanceImageResponse

    /** Skin analysis of `input_image`: acne and whitening masks. */
    @Multipart
    @POST("api/v1/ai-skin")
    suspend fun requestGaltaVik(@Part image: MultipartBody.Part): GaltaVikResponse

    /** Anime style transfer of `input_image` with `style`, `run_config` and `n_results`. */
    @Multipart
    @POST("api/v1/anime")
    suspend fun requestAnime(
        @Header("X-Request-Id") requestId: String?,
        @Part image: MultipartBody.Part,
        @Part style: MultipartBody.Part,
        @Part runConfig: MultipartBody.Part,
        @Part nResults: MultipartBody.Part
    ): AnimeResponse

    /** Hair style transfer of `input_image` with `style`. */
    @Multipart
    @POST("api/v1/hair/transform")
    suspend fun postHairTransform(
        @Header("X-Request-Id") requestId: String?,
        @Part image: MultipartBody.Part,
        @Part style: MultipartBody.Part
    ): AIHairTransformResponse

    /**
     * Segments the uploaded `image` into the entities a selective edit can pick (foreground and
     * background entities, faces), each with its box and base64 mask.
     */
    @Multipart
    @POST("api/v1/selective/segment")
    suspend fun segmentSelective(@Part image: MultipartBody.Part): SelectiveSegmentResponse

    /** Passport photo made from the uploaded face picture (`input_image`). */
    @Multipart
    @POST("api/v1/passport/photo")
    suspend fun makePassportPhoto(@Part image: MultipartBody.Part): ixvelio.app.remove.network.model.PassportPhotoResponse

    /** The passport maker's home templates. */
    @GET("api/v1/passport/templates")
    suspend fun loadTemplates(): List<ixvelio.app.remove.norvitra.data.PassportTemplate>

    /** The passport maker's plan catalog (the Play products it sells, which the save options list). */
    @GET("api/v1/passport/plans")
    suspend fun fetchPlans(): List<ixvelio.app.remove.data.PremiumPlan>

    /** The passport editor's custom results: the custom photo sizes the backend offers. */
    @GET("api/v1/passport/custom-sizes")
    suspend fun fetchData(): List<ixvelio.app.remove.norvitra.data.PassportTemplate>

    /** Sky segmentation mask of the uploaded image. */
    @Multipart
    @POST("api/v1/sky/mask")
    suspend fun getSkyMask(@Part image: MultipartBody.Part): SkyMaskResponse

    /** Creates a video-enhancement task; answers its id and the signed URL to upload the video to. */
    @FormUrlEncoded
    @POST("api/v1/video-enhance/tasks")
    suspend fun requestEnhanceVideoTask(@Field("push_token") pushToken: String): EnhanceVideoTaskResponse

    /** Progress of a video-enhancement task, with the result URL once done. */
    @GET("api/v1/video-enhance/tasks/{task_id}")
    suspend fun getEnhanceVideoTaskState(@Path("task_id") taskId: String): EnhanceVideoTaskResponse

    /** A video-enhancement task as the backend holds it. */
    @GET("api/v1/video-enhance/tasks/{task_id}")
    suspend fun getTaskById(@Path("task_id") taskId: String): EnhanceVideoTask

    /**
     * Details of one backend plan by its id; the editor asks for those of an AI effect's task when the
     * effect is cancelled (SaveItemTask). The answer is not read.
     */
    @GET("api/v1/plans/{plan_id}")
    suspend fun getPlanDetails(@Path("plan_id") planId: String): okhttp3.ResponseBody

    /** The backend plan sold as Play product [productId] (null asks for the default plan). */
    @GET("api/v1/plans/lookup")
    suspend fun lookupPlan(@retrofit2.http.Query("product_id") productId: String?): okhttp3.ResponseBody

    /** Sets the output quality ("HD", "FHD", "2K") of a video-enhancement task. */
    @FormUrlEncoded
    @POST("api/v1/video-enhance/tasks/{task_id}/quality")
    suspend fun updateQuality(@Field("quality") quality: String, @Path("task_id") taskId: String): EnhanceVideoTask

    /** The photo collage templates. */
    @GET("api/v1/collage/templates")
    suspend fun fetchOnce(): List<ixvelio.app.remove.melvovan.data.template.Template>

    /** The pictures offered as collage backgrounds (the gradients have category "gradient"). */
    @GET("api/v1/collage/backgrounds")
    suspend fun fetchRemoteData(): List<ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape>

    /** The LUT colour filters of the filter menus. */
    @GET("api/v1/luts")
    suspend fun fetchLutItems(): List<LUTItem>

    /** Sticker catalogue of the editor's sticker tab. */
    @GET("api/v1/editor/stickers")
    suspend fun getEditorSticker(): EditorSticker

    /** Detects wires in the image of an erase session; answers the session, flags and mask. */
    @FormUrlEncoded
    @POST("api/v1/erase/scan-wire")
    suspend fun eraseWire(@Field("session_id") sessionId: String): TextDetectionResponse
    /**
     * Expression transfer on one face: the image is uploaded once (`input_image`), later calls
     * reuse `session_id`; answers the styled face and its box.
     */
    @Multipart
    @POST("api/v1/ai-expression")
    suspend fun processFaces(
        @Part sessionId: MultipartBody.Part,
        @Part image: MultipartBody.Part?,
        @Part templateId: MultipartBody.Part,
        @Part sourceRatio: MultipartBody.Part,
        @Part sampleRatio: MultipartBody.Part,
        @Part returnOnlyFace: MultipartBody.Part,
        @Part skipFaceEnhance: MultipartBody.Part,
        @Part faceBox: MultipartBody.Part
    ): AIExpression

    /** The expression styles listed at [url] (from Remote Config). */
    @GET
    suspend fun fetchExpressionStyles(@Url url: String): List<AIExpressionStyle>

    /** Hair styles offered by the server. */
    @GET("api/v1/hair/styles")
    suspend fun getHairStyles(): HairStylesResponse

    /** Anime styles offered by the server. */
    @GET("api/v1/anime/styles")
    suspend fun getAnimeEffects(): AnimeEffectsResponse

    /**
     * Anime style transfer of an image already on the server (`image_id`) or uploaded
     * (`input_image`), with `style`, `run_config` and `n_results`.
     */
    @Multipart
    @POST("api/v1/anime/process")
    suspend fun processImage(
        @Part imageId: MultipartBody.Part?,
        @Part image: MultipartBody.Part?,
        @Part style: MultipartBody.Part,
        @Part runConfig: MultipartBody.Part,
        @Part nResults: MultipartBody.Part
    ): AnimeResponse

    /** Sky backgrounds offered for the sky wizard. */
    @GET("api/v1/sky/backgrounds")
    suspend fun fetchBackgrounds(): BackgroundResponse

    /** The same sky background list (the name the sky processor uses). */
    @GET("api/v1/sky/backgrounds")
    suspend fun getBackgroundImages(): BackgroundResponse

    /** Retouches `image` (optionally within `mask`) with `style_id`; answers the image, base64. */
    @Multipart
    @POST("api/v1/retouch")
    suspend fun retouch(
        @Part image: MultipartBody.Part?,
        @Part mask: MultipartBody.Part?,
        @Part style: MultipartBody.Part?
    ): StyledImageResponse

    /**
     * The assistant's analysis of `input_image`: groups of editor tools suggested for it, each with
     * a description written in `lang`.
     */
    @Multipart
    @POST("api/v1/assistant/analyze")
    suspend fun analyzeImage(
        @Part image: MultipartBody.Part,
        @Part lang: MultipartBody.Part
    ): List<ToolGroupResponse>

    /**
     * The same analysis read as a stream (the language as a query parameter): the body's non-blank
     * lines are JSON tool groups (one group, or an array of them, a line), read as they arrive.
     */
    @Streaming
    @Multipart
    @POST("api/v1/assistant/analyze")
    suspend fun analyzeImage(
        @Part image: MultipartBody.Part,
        @Query("lang") lang: String
    ): Response<ResponseBody>

    /** Applies the AI effect `style_id` to `input_image`; answers the image, base64. */
    @Multipart
    @POST("api/v1/ai-effect")
    suspend fun processAiEffect(
        @Part image: MultipartBody.Part,
        @Part style: MultipartBody.Part
    ): StyledImageResponse

    /** The restyle styles offered by the server. */
    @GET("api/v1/restyle/styles")
    suspend fun getRestyleStyles(): ixvelio.app.remove.data.RestyleEffectsResponse

    /** Restyles `input_image` with `style_id`; answers the image, base64. */
    @Multipart
    @POST("api/v1/restyle")
    suspend fun applyStyle(
        @Part file: MultipartBody.Part,
        @Part mask: MultipartBody.Part?,
        @Part service: MultipartBody.Part
    ): StyledImageResponse

    /** Restores an old photo (`file`); answers the restored image. */
    @Multipart
    @POST("api/v1/restore")
    suspend fun restore(@Part image: MultipartBody.Part): RestorationResponse

    /**
     * Generates a background around the subject in `input_image` (masked by `input_mask`) from the
     * `style` prompt; `x`, `y`, `w`, `h` place the subject on an `out_w` x `out_h` canvas.
     */
    @Multipart
    @POST("api/v1/background/generate")
    suspend fun generateBackground(
        @Part image: MultipartBody.Part,
        @Part style: MultipartBody.Part,
        @Part x: MultipartBody.Part,
        @Part y: MultipartBody.Part,
        @Part w: MultipartBody.Part,
        @Part h: MultipartBody.Part,
        @Part outW: MultipartBody.Part,
        @Part outH: MultipartBody.Part,
        @Part mask: MultipartBody.Part
    ): BackgroundGenerationResponse

    /** A page of template categories: `{base}api/templates/v1/categories?page&page_size`, or the answer's `next_page` URL. */
    @GET
    suspend fun getTemplateCategories(@Url url: String): MelvoVanHomeCategoryResponse

    /**
     * Object scan of the erase session's image (`session_id`) or of an uploaded one
     * (`original_preview_image`); answers the objects found, each with box and mask.
     */
    @Multipart
    @POST("api/v1/erase/scan-object")
    suspend fun scanObjects(
        @Header("Accept-Language") languageCode: String,
        @Part sessionId: MultipartBody.Part?,
        @Part imageFile: MultipartBody.Part?
    ): ScanObjectResponse

    /** The same object scan, in the language the server defaults to. */
    @Multipart
    @POST("api/v1/erase/scan-object")
    suspend fun scanImageObjects(
        @Part sessionId: MultipartBody.Part?,
        @Part image: MultipartBody.Part?
    ): ScanObjectResponse

    /** The same object scan, under the name ScanObjectTask sends it by. */
    @Multipart
    @POST("api/v1/erase/scan-object")
    suspend fun requestScan(
        @Header("Accept-Language") lang: String,
        @Part sessionId: MultipartBody.Part?,
        @Part originalPreviewImage: MultipartBody.Part?
    ): ScanObjectResponse

    /**
     * Erases from the session's image (or the uploaded `original_preview_image`) everything the
     * masks cover: `mask_base`, `mask_brush`, `mask_text`, `mask_wire` (PNG files) and
     * `mask_objects` (JSON list of box and base64 mask); answers the filled image.
     */
    @Multipart
    @POST("api/v1/erase/object")
    suspend fun eraseObject(
        @Part plan: MultipartBody.Part?,
        @Part sessionId: MultipartBody.Part?,
        @Part originalImagePart: MultipartBody.Part?,
        @Part maskBasePart: MultipartBody.Part?,
        @Part maskBrushPart: MultipartBody.Part?,
        @Part maskObjectIdsPart: MultipartBody.Part?,
        @Part originalSessionIdPart: MultipartBody.Part?,
        @Part maskWirePart: MultipartBody.Part?,
        @Part maskTextPart: MultipartBody.Part?
    ): EraseObjectResponse

    /** Stores `input_image` on the server; answers its uuid. */
    @Multipart
    @POST("api/v1/erase/upload")
    suspend fun uploadImage(@Part image: MultipartBody.Part): UploadImageResponse

    /** Text scan of `original_preview_image`: opens an erase session and answers the text mask. */
    @Multipart
    @POST("api/v1/erase/scan-text")
    suspend fun prepareFile(@Part image: MultipartBody.Part): TextDetectionResponse

    /**
     * Text scan of an erase session's image (`session_id`), or of `original_preview_image` when no
     * session is open yet (that opens one); answers the session and the text mask.
     */
    @Multipart
    @POST("api/v1/erase/scan-text")
    suspend fun scanText(@Part sessionId: MultipartBody.Part, @Part image: MultipartBody.Part?): TextDetectionResponse

    /**
     * Edits `input_image` inside `mask` following `prompt`; answers the edited image, which is
     * kept under the request id for [fetchRequest].
     */
    @Multipart
    @POST("api/v1/edit")
    suspend fun submitEdit(
        @Header("X-Request-Id") requestId: String?,
        @Part sessionId: MultipartBody.Part?,
        @Part image: MultipartBody.Part?,
        @Part mask: MultipartBody.Part?,
        @Part prompt: MultipartBody.Part?,
        @Part userToken: MultipartBody.Part?,
        @Part deviceId: MultipartBody.Part?,
        @Part packageName: MultipartBody.Part?
    ): StyledImageResponse

    /** The result of an earlier [submitEdit], by its request id. */
    @GET("api/v1/edit/{request_id}")
    suspend fun fetchRequest(@Path("request_id") requestId: String): StyledImageResponse

    /** The graphic shapes catalogue (a JSON list) at [url], under the static content root. */
    @GET
    suspend fun loadJson(@Url url: String): List<ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape>

    /** Upscales `input_image` by `zoom_factor`, with further fields [params] and an optional one. */
    @Multipart
    @POST("api/v1/enhance")
    suspend fun enhance(
        @Part zoomFactor: MultipartBody.Part,
        @Part image: MultipartBody.Part,
        @retrofit2.http.PartMap params: enhance.EnhanceParams,
        @Part extra: MultipartBody.Part?,
    ): EnhanceImageResponse

    /** The zoom form of [enhance] (the same fields), served under its own path. */
    @Multipart
    @POST("api/v1/enhance/zoom")
    suspend fun zoomEnhance(
        @Part zoomFactor: MultipartBody.Part,
        @Part image: MultipartBody.Part,
        @retrofit2.http.PartMap params: enhance.EnhanceParams,
        @Part extra: MultipartBody.Part?,
    ): EnhanceImageResponse
}
