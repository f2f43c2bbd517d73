/*
 * Reads a remote JSON config and saves ad unit IDs, update details, redirect details and network
 * lists into shared preferences (through AppConstants.saveString and the PREFS_NAME file), and
 * hands the parsed ad IDs to AdConfig. The same companion object holds unrelated helpers: Lottie
 * keyframe parsers, linear-space color blending, array sizing and copying, binary search on
 * primitive arrays, precondition checks and a permission check that also consults app ops. For
 * Lottie parsing, the class instance itself serves as the color ValueParser through
 * parserInstance. The companion's mutable fields (retryCount, instance, the volatile view fields
 * and flags) are plain statics shared by every caller, with no locking.
 */
package ads.config

import ads.AdConfig
import ads.AdLoadListener
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Binder
import android.os.Build
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.WithHint
import androidx.core.app.AppOpsManagerCompat
import androidx.core.util.ObjectsCompat
import androidx.core.view.ViewPropertyAnimatorListener
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.model.animatable.AnimatableFloatValue
import com.airbnb.lottie.model.animatable.MergedAnimatableValue
import com.airbnb.lottie.parser.FloatParser
import com.airbnb.lottie.parser.IntegerParser
import com.airbnb.lottie.parser.KeyframesParser
import com.airbnb.lottie.parser.ValueParser
import com.airbnb.lottie.parser.moshi.JsonReader
import com.airbnb.lottie.utils.Utils
import com.google.gson.Gson
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import java.lang.reflect.Method
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlininternal.ContinuationImpl
import kotlininternal.ResultFailure
import org.json.JSONException
import org.json.JSONObject
import util.AppConstants
import worldcup.live.tv.R

/**
 * Implements three unrelated interfaces. parse is the ValueParser that turns Lottie color data
 * into packed ARGB ints, construct is the Gson ObjectConstructor, and the animator callbacks do
 * nothing.
 */
open class AdConfigManager() : ViewPropertyAnimatorListener, ValueParser, ObjectConstructor<Any> {

    /**
     * The factory argument is ignored, so this behaves exactly like the no-argument constructor.
     */
    constructor(factory: ConstructorConstructor) : this()

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * read that follows already sees the new flag.
     */
    fun setHideMyAd(context: Context, hideAds: Boolean) {
        context.getSharedPreferences(AppConstants.PREFS_NAME, Context.MODE_PRIVATE).edit().apply {
            putBoolean("hide_my_ad", hideAds)
            apply()
        }
    }

    // Reads a color given as three or four components; values up to 1.0 are scaled to 0..255
    override fun parse(reader: JsonReader, scale: Float): Any {
        // Lottie colors may come either wrapped in an array or as bare numbers, so the array
        // brackets are consumed only when present.
        val isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY

        if (isArray) {
            reader.beginArray()
        }

        var r = reader.nextDouble()
        var g = reader.nextDouble()
        var b = reader.nextDouble()
        // The fourth component is optional and defaults to 1.0, which the scaling below turns into
        // 255 (opaque) when the color channels are normalized.
        var a = if (reader.peek() == JsonReader.Token.NUMBER) reader.nextDouble() else 1.0

        if (isArray) {
            reader.endArray()
        }

        // Example: [1.0, 0.5, 0.0] becomes r=255, g=127 (127.5 truncated by toInt), b=0, a=255.
        // Alpha is scaled only when the color channels were scaled too.
        if (r <= 1.0 && g <= 1.0 && b <= 1.0) {
            r *= 255.0
            g *= 255.0
            b *= 255.0
            if (a <= 1.0) {
                a *= 255.0
            }
        }

        // toInt truncates toward zero before Color.argb packs the four channels into one int.
        return Color.argb(a.toInt(), r.toInt(), g.toInt(), b.toInt())
    }

    override fun onAnimationStart(view: View) {
    }

    override fun onAnimationEnd(view: View) {
    }

    /**
     * Returns a new map on every call, so each object that Gson builds gets its own instance.
     */
    override fun construct(): Any {
        return ConcurrentHashMap<Any, Any>()
    }

    companion object {

        /**
         * Only decrementRetryCount lowers this value, and it never lets it go below zero.
         */
        @JvmField
        var retryCount: Int = 0

        /**
         * Volatile so a value assigned on one thread is seen by readers on other threads.
         */
        @Volatile
        @JvmField
        var bannerAdView: l1.e_2? = null

        @Volatile
        @JvmField
        var nativeAdView: l1.d? = null

        /**
         * Set lazily by getInstance. It is a separate object from parserInstance.
         */
        @JvmField
        var instance: AdConfigManager? = null

        @JvmField
        var cachedMethod: Method? = null

        @JvmField
        var isAllShown: Boolean = false

        /**
         * Returned by collectionToArray for empty input. It has zero length, so sharing it across
         * callers cannot expose any contents.
         */
        @JvmField
        val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)

        /**
         * Handed to the Lottie keyframe parser by parseColorValue, so its parse method decodes
         * each color keyframe.
         */
        @JvmField
        val parserInstance = AdConfigManager()

        /**
         * When passed to obtainStyledAttributes, each result index matches a position here. For
         * example, cardCornerRadius is read at index 3 and contentPaddingTop at index 12.
         */
        @JvmField
        val CARD_VIEW_ATTRS = intArrayOf(
            android.R.attr.minWidth, android.R.attr.minHeight, R.attr.cardBackgroundColor,
            R.attr.cardCornerRadius, R.attr.cardElevation, R.attr.cardMaxElevation, R.attr.cardPreventCornerOverlap,
            R.attr.cardUseCompatPadding, R.attr.contentPadding, R.attr.contentPaddingBottom, R.attr.contentPaddingLeft,
            R.attr.contentPaddingRight, R.attr.contentPaddingTop
        )

        @JvmField
        val EMPTY_INTS = IntArray(0)

        @JvmField
        val EMPTY_LONGS = LongArray(0)

        @JvmField
        val EMPTY_OBJECTS: Array<Any?> = arrayOfNulls<Any>(0)

        @JvmField
        val NAME_ID_TAG_ATTRS = intArrayOf(android.R.attr.name, android.R.attr.id, android.R.attr.tag)

        @JvmField
        val NAME_TAG_ATTRS = intArrayOf(android.R.attr.name, android.R.attr.tag)

        /**
         * Three flags, all false until something sets them.
         */
        @JvmField
        var flags = BooleanArray(3)

        @JvmStatic
        fun intercepted(continuation: Continuation<*>): Continuation<*> {
            // Any continuation that is not a ContinuationImpl is returned unchanged and is never
            // intercepted.
            val impl = continuation as? ContinuationImpl ?: return continuation
            val cached = impl.intercepted
            if (cached != null) {
                return cached
            }
            // Throws if the continuation has no context.
            val context = impl.context!!
            val interceptor: ContinuationInterceptor? = context[ContinuationInterceptor.Key]
            // When the context has no interceptor, the continuation itself is the result.
            val result = interceptor?.interceptContinuation(impl) ?: impl
            // The first result is stored in intercepted, whether or not it was intercepted, so
            // later calls skip the interceptor lookup.
            impl.intercepted = result
            return result
        }

        @JvmStatic
        fun asList(vararg elements: Any?): List<*> {
            // Arrays.asList gives a fixed-size list backed by the argument array. An empty call
            // returns the shared empty list of emptyList() instead.
            return if (elements.size > 0) {
                Arrays.asList(*elements)
            } else {
                emptyList<Any?>()
            }
        }

        @JvmStatic
        fun createRenderWrapper(
            reader: JsonReader,
            composition: LottieComposition,
            scaled: Boolean
        ): AnimatableFloatValue {
            // When scaled is true, keyframe values are multiplied by Utils.dpScale(); otherwise
            // they stay at a factor of 1.0.
            return AnimatableFloatValue(KeyframesParser.parse(reader, composition, if (scaled) Utils.dpScale() else 1.0f, FloatParser.INSTANCE, false))
        }

        @JvmStatic
        fun saveAdTypeList(context: Context, list: List<*>) {
            // An empty list leaves the previously stored value in place rather than clearing it.
            if (list.size > 0) {
                AppConstants.saveString(context, "ad_type_list", Gson().toJson(list))
            }
        }

        @JvmStatic
        fun parseUpdateInfo(context: Context, jsonObj: JSONObject, key: String, versionCode: Int): Int {
            try {
                val jSONObject = jsonObj.getJSONObject(key)
                // A missing key object, "status" field or "version_code" field throws
                // JSONException. It is caught below, so the method stores 0 and returns 0.
                val statusCode = jSONObject.getInt("status")
                if (jSONObject.getInt("version_code") > versionCode) {
                    // If "update_info" is absent, the four detail keys keep whatever values they
                    // held before.
                    val optJSONObject = jSONObject.optJSONObject("update_info")
                    if (optJSONObject != null) {
                        // optString returns an empty string for a missing field, so a partial
                        // update_info overwrites the absent details with empty strings.
                        AppConstants.saveString(context, "des", optJSONObject.optString("des"))
                        AppConstants.saveString(context, "package", optJSONObject.optString("package"))
                        AppConstants.saveString(context, "icon", optJSONObject.optString("icon"))
                        AppConstants.saveString(context, "app_name", optJSONObject.optString("app_name"))
                    }
                    // Example: with status 3 and a newer version, 3 is stored here. No return
                    // matches, so control falls through, 0 is stored over it and the method
                    // returns 0.
                    context.getSharedPreferences(AppConstants.PREFS_NAME, Context.MODE_PRIVATE).edit().apply {
                        putInt("update_info", statusCode)
                        apply()
                    }
                    if (statusCode == 1) {
                        return 1
                    }
                    if (statusCode == 2) {
                        return 2
                    }
                }
            } catch (jsonException: JSONException) {
                jsonException.printStackTrace()
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            context.getSharedPreferences(AppConstants.PREFS_NAME, Context.MODE_PRIVATE).edit().apply {
                putInt("update_info", 0)
                apply()
            }
            return 0
        }

        @JvmStatic
        fun clearSaAdCache(context: Context, disableSa: Int, commonDisableSa: Int) {
            // A disableSa of 0 never clears. 1 always clears. Any other value clears only when
            // commonDisableSa is 1.
            if (disableSa == 1) {
                // The removal is guarded by hasLoadedAds, so nothing is touched when no ads are
                // loaded.
                if (AdConfig.getInstance().hasLoadedAds()) {
                    AdConfig.getInstance().loadedAds.remove("sa")
                }
            } else if (disableSa != 0 && commonDisableSa == 1) {
                if (AdConfig.getInstance().hasLoadedAds()) {
                    AdConfig.getInstance().loadedAds.remove("sa")
                }
            }
        }

        @JvmStatic
        fun saveAdConfig(
            context: Context,
            amBanner: String?,
            amInter: String?,
            amHomeInter: String?,
            amVideo: String?,
            amNative: String?,
            amOpen: String?,
            fbBanner: String?,
            fbReward: String?,
            fbInter: String?,
            fbHomeInter: String?,
            fbVideo: String?,
            fbNative: String?,
            saId: String?,
            alBanner: String?,
            alReward: String?,
            alInter: String?,
            alVideo: String?,
            alNative: String?,
            isId: String?,
            mpBanner: String?,
            mpReward: String?,
            mpInter: String?,
            mpVideo: String?,
            mpNative: String?
        ) {
            // Each key here must match the JSON field name read in parseAdConfig, because both
            // sides use the same short keys.
            AppConstants.saveString(context, "am_ba", amBanner)
            AppConstants.saveString(context, "am_in", amInter)
            AppConstants.saveString(context, "am_home_in", amHomeInter)
            AppConstants.saveString(context, "am_na", amNative)
            AppConstants.saveString(context, "am_vi", amVideo)
            AppConstants.saveString(context, "am_oa", amOpen)

            AppConstants.saveString(context, "fb_ba", fbBanner)
            AppConstants.saveString(context, "fb_in", fbInter)
            AppConstants.saveString(context, "fb_home_in", fbHomeInter)
            AppConstants.saveString(context, "fb_na", fbNative)
            AppConstants.saveString(context, "fb_re", fbReward)
            AppConstants.saveString(context, "fb_vi", fbVideo)

            AppConstants.saveString(context, "sa_id", saId)
            AppConstants.saveString(context, "al_ba", alBanner)
            AppConstants.saveString(context, "al_in", alInter)
            AppConstants.saveString(context, "al_re", alReward)
            AppConstants.saveString(context, "al_vi", alVideo)
            AppConstants.saveString(context, "al_na", alNative)

            AppConstants.saveString(context, "is_id", isId)
            AppConstants.saveString(context, "mp_ba", mpBanner)
            AppConstants.saveString(context, "mp_in", mpInter)
            AppConstants.saveString(context, "mp_re", mpReward)
            AppConstants.saveString(context, "mp_vi", mpVideo)
            AppConstants.saveString(context, "mp_na", mpNative)
        }

        @JvmStatic
        fun saveRewardTypeList(context: Context, list: List<*>) {
            // Like saveAdTypeList, an empty list keeps the earlier stored value.
            if (list.size > 0) {
                AppConstants.saveString(context, "ad_reward_type_list", Gson().toJson(list))
            }
        }

        @JvmStatic
        fun saveFirstNonEmptyList(context: Context, appList: List<*>?, commonList: List<*>?, adNetworks: List<*>?) {
            // The first non-empty list wins, in the order appList, commonList, adNetworks. If all are null or empty,
            // nothing changes.
            if (appList != null && appList.size > 0) {
                // The chosen list is set as AdConfig's nativeNetworks and also saved under
                // "ad_reward_type_list".
                AdConfig.getInstance().nativeNetworks = appList
                saveRewardTypeList(context, appList)
            } else if (commonList != null && commonList.size > 0) {
                AdConfig.getInstance().nativeNetworks = commonList
                saveRewardTypeList(context, commonList)
            } else if (adNetworks != null && adNetworks.size > 0) {
                AdConfig.getInstance().nativeNetworks = adNetworks
                saveRewardTypeList(context, adNetworks)
            }
        }

        @JvmStatic
        fun parseRedirect(context: Context, jsonObj: JSONObject, key: String) {
            try {
                val jSONObject = jsonObj.getJSONObject(key)
                // A missing "is_redirect" throws before anything is saved, so every stored value
                // stays as it was.
                val isRedirect = jSONObject.getBoolean("is_redirect")
                context.getSharedPreferences(AppConstants.PREFS_NAME, Context.MODE_PRIVATE).edit().apply {
                    putBoolean("is_redirect", isRedirect)
                    apply()
                }
                // If "redirect" is missing while is_redirect is true, the true flag has already
                // been applied, the exception is caught, and the old redirect details remain.
                if (isRedirect) {
                    val optJSONObject = jSONObject.getJSONObject("redirect")
                    AppConstants.saveString(context, "redirect_des", optJSONObject.optString("des"))
                    AppConstants.saveString(context, "redirect_package", optJSONObject.optString("package"))
                    AppConstants.saveString(context, "redirect_icon", optJSONObject.optString("icon"))
                    // This reads "appName", unlike the "app_name" field that parseUpdateInfo
                    // reads.
                    AppConstants.saveString(context, "redirect_app_name", optJSONObject.optString("appName"))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        // Returns 0 when granted, -1 when the permission is denied, -2 when the app op is denied
        @JvmStatic
        fun hasPermission(context: Context, permission: String): Int {
            val pid = Process.myPid()
            val uid = Process.myUid()
            var pkg: String? = context.packageName
            // A permission denied at the package level returns -1 without any app-op check.
            if (context.checkPermission(permission, pid, uid) != PackageManager.PERMISSION_DENIED) {
                val sdk = Build.VERSION.SDK_INT
                // Before Android M there is no permission-to-op mapping, so a granted permission
                // returns 0 straight away.
                val op: String? = if (sdk >= Build.VERSION_CODES.M) {
                    AppOpsManager.permissionToOp(permission)
                } else {
                    null
                }
                // A permission with no matching app op counts as granted.
                if (op == null) {
                    return 0
                }
                // If the context has no package name, the first package sharing this uid is used.
                // If the uid has no packages, the result is -1.
                if (pkg == null) {
                    val packagesForUid = context.packageManager.getPackagesForUid(uid)
                    if (packagesForUid == null || packagesForUid.size <= 0) {
                        return -1
                    }
                    pkg = packagesForUid[0]
                }
                val mode: Int
                // uid was taken from Process.myUid() above, so this branch runs whenever pkg is
                // still the context's own package name.
                if (Process.myUid() == uid && ObjectsCompat.equals(context.packageName, pkg)) {
                    // On Q and later the op is checked twice: first for the calling uid with pkg,
                    // then, only if that is allowed, for this uid with the context's op package
                    // name. Both checks must allow.
                    if (sdk >= Build.VERSION_CODES.Q) {
                        val appOpsManager = AppOpsManagerCompat.Api29Impl.getSystemService(context)
                        var calling = AppOpsManagerCompat.Api29Impl.checkOpNoThrow(
                            appOpsManager,
                            op,
                            Binder.getCallingUid(),
                            pkg
                        )
                        if (calling == AppOpsManager.MODE_ALLOWED) {
                            calling = AppOpsManagerCompat.Api29Impl.checkOpNoThrow(
                                appOpsManager,
                                op,
                                uid,
                                AppOpsManagerCompat.Api29Impl.getOpPackageName(context)
                            )
                        }
                        mode = calling
                    } else {
                        // noteProxyOpNoThrow records the op use as a proxy and returns the mode
                        // without throwing.
                        mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, pkg)
                    }
                } else {
                    mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, pkg)
                }
                // Any mode other than MODE_ALLOWED, such as ignored, errored or default, returns
                // -2.
                if (mode == AppOpsManager.MODE_ALLOWED) {
                    return 0
                }
                return -2
            }
            return -1
        }

        @JvmStatic
        fun checkState(condition: Boolean, message: String) {
            if (!condition) {
                throw IllegalStateException(message)
            }
        }

        @JvmStatic
        fun createFailure(exception: Throwable): Any {
            // Wraps the throwable in ResultFailure, so the caller receives it as a value instead
            // of a thrown exception.
            return ResultFailure(exception)
        }

        @JvmStatic
        fun hasFlags(value: Int, mask: Int): Boolean {
            // True only when every bit of mask is set. Example: value 0b1011 with mask 0b0011
            // gives true, and with mask 0b0100 gives false. A mask of 0 always gives true.
            return (value and mask) == mask
        }

        @JvmStatic
        fun decrementRetryCount(section: String): Float {
            // retryCount stops at zero. The result is 0.0f for every input.
            if (retryCount > 0) {
                retryCount--
            }
            return 0.0f
        }

        @JvmStatic
        fun equalsNullable(first: Any?, second: Any?): Boolean {
            // The identity check makes two nulls equal. After that, a non-null first defers to
            // equals.
            return first === second || first != null && first == second
        }

        // Blends two ARGB colors, interpolating the color channels in linear space
        @JvmStatic
        fun evaluateArgb(fraction: Float, startColor: Int, endColor: Int): Int {
            // Identical colors return at once, which skips the six power computations below.
            if (startColor == endColor) {
                return startColor
            }
            // Alpha is not linearized. It is interpolated directly on the 0..1 scale.
            val startA = (startColor shr 24 and 0xff) / 255.0f
            val startR = srgbToLinear((startColor shr 16 and 0xff) / 255.0f)
            val startG = srgbToLinear((startColor shr 8 and 0xff) / 255.0f)
            val startB = srgbToLinear((startColor and 0xff) / 255.0f)
            val endR = srgbToLinear((endColor shr 16 and 0xff) / 255.0f)
            val endG = srgbToLinear((endColor shr 8 and 0xff) / 255.0f)
            val endB = srgbToLinear((endColor and 0xff) / 255.0f)
            // Example: fraction 0.5 from black to white gives linear 0.5, which linearToSrgb maps
            // to about 0.7354, times 255 is 187.5, and rounding gives 188. The result is
            // 0xFFBCBCBC, not the 0xFF808080 a plain sRGB blend would give.
            val red = linearToSrgb((endR - startR) * fraction + startR) * 255.0f
            val green = linearToSrgb((endG - startG) * fraction + startG) * 255.0f
            val blue = linearToSrgb((endB - startB) * fraction + startB) * 255.0f
            // The rounded alpha is shifted into the top byte. An alpha of 255 sets the sign bit,
            // which is expected for a packed ARGB int.
            val alpha = Math.round((((endColor shr 24 and 0xff) / 255.0f - startA) * fraction + startA) * 255.0f) shl 24
            return (Math.round(red) shl 16) or alpha or (Math.round(green) shl 8) or Math.round(blue)
        }

        @JvmStatic
        fun getInstance(): AdConfigManager {
            // Creates the instance on the first call and returns the same one afterward. The check
            // has no locking.
            if (instance == null) {
                instance = AdConfigManager()
            }
            return instance!!
        }

        @JvmStatic
        fun idealByteSize(need: Int): Int {
            // Returns the first value of 2^shift - 12, starting at shift 4, that is at least need.
            // Example: need 20 gives 20 (shift 5), and need 21 gives 52 (shift 6). A need of 4 or
            // less gives 4.
            for (shift in 4 until 32) {
                val size = (1 shl shift) - 12
                if (need <= size) {
                    return size
                }
            }
            // Only a need beyond the largest candidate reaches this line, and it is returned
            // unchanged.
            return need
        }

        @JvmStatic
        fun idealIntSize(need: Int): Int {
            // Works in bytes and converts back to elements. Example: need 5 gives 20 bytes, which
            // fits exactly, so 5 is returned; need 6 gives 24 bytes, which rounds up to 52, so 13
            // ints are returned.
            return idealByteSize(need * 4) / 4
        }

        @JvmStatic
        fun idealLongSize(need: Int): Int {
            // The same conversion as idealIntSize, at 8 bytes per element.
            return idealByteSize(need * 8) / 8
        }

        @JvmStatic
        fun requiresBody(method: String): Boolean {
            // The match is case-sensitive, so "post" returns false.
            return method == "POST" || method == "PATCH" || method == "PUT" || method == "PROPPATCH" || method == "REPORT"
        }

        // Copies the hint of an enclosing hint-providing parent into the editor info
        @JvmStatic
        fun fillHintText(connection: InputConnection?, info: EditorInfo, view: View): InputConnection? {
            // Runs only when there is a connection and no hint has been set yet, so a hint the
            // view already supplied is kept.
            if (connection != null && info.hintText == null) {
                var parent: ViewParent? = view.parent
                // The walk stops at the first ancestor that provides a hint, or at the first
                // parent that is not a View, such as the window root.
                while (parent is View) {
                    if (parent is WithHint) {
                        info.hintText = parent.hint
                        return connection
                    }
                    parent = parent.parent
                }
                // Every path returns the connection unchanged. Only info is modified.
                return connection
            }
            return connection
        }

        @JvmStatic
        fun createRenderList(
            reader: JsonReader,
            composition: LottieComposition,
            parser: ValueParser
        ): List<Any?> {
            // Keyframe values are read with the supplied parser at a scale of 1.0.
            return KeyframesParser.parse(reader, composition, 1.0f, parser, false)
        }

        @JvmStatic
        fun parseColorValue(reader: JsonReader, composition: LottieComposition): MergedAnimatableValue {
            // Color keyframes pass through parse above and become packed ARGB ints.
            return MergedAnimatableValue(createRenderList(reader, composition, parserInstance), 0)
        }

        @JvmStatic
        fun createScaledRenderWrapper(reader: JsonReader, composition: LottieComposition): AnimatableFloatValue {
            return createRenderWrapper(reader, composition, true)
        }

        @JvmStatic
        fun parseUnscaledValue(reader: JsonReader, composition: LottieComposition): MergedAnimatableValue {
            // Float keyframes are read without dp scaling.
            return MergedAnimatableValue(createRenderList(reader, composition, FloatParser.INSTANCE), 2)
        }

        @JvmStatic
        fun parseScaledValue(reader: JsonReader, composition: LottieComposition): MergedAnimatableValue {
            // Integer keyframes are multiplied by Utils.dpScale(), with the last parser flag set
            // to true, unlike the other helpers here.
            return MergedAnimatableValue(KeyframesParser.parse(reader, composition, Utils.dpScale(), IntegerParser.INSTANCE, true), 3)
        }

        @JvmStatic
        fun permitsBody(method: String): Boolean {
            return method != "GET" && method != "HEAD"
        }

        @JvmStatic
        fun hideView(viewGroup: ViewGroup, onAdLoadListener: AdLoadListener?) {
            // GONE also removes the view from layout, so it takes no space.
            viewGroup.visibility = View.GONE
            if (onAdLoadListener != null) {
                onAdLoadListener.onAdFailed()
            }
        }

        // Copies the collection into a new array, growing it if the collection yields more elements than its size
        @JvmStatic
        fun collectionToArray(collection: Collection<*>): Array<Any?> {
            // size only sets the starting capacity. The iterator decides how many elements end up
            // in the result.
            val size = collection.size
            if (size != 0) {
                val iterator = collection.iterator()
                // A non-empty size with an empty iterator returns EMPTY_ARRAY.
                if (iterator.hasNext()) {
                    var result = arrayOfNulls<Any>(size)
                    var index = 0
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // Grows by about 1.5x. Example: a size of 2 with a third element gives
                            // (2*3+1) ushr 1 = 3, and the final array has length 3.
                            var newSize = (next * 3 + 1) ushr 1
                            // newSize can fall to next or below only through integer overflow. It
                            // is then capped at 2147483645, or OutOfMemoryError is thrown if next
                            // has already reached that cap.
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            // Fewer elements than size trims the array. Example: size 3 with one
                            // element returns a copy of length 1.
                            return Arrays.copyOf(result, next)
                        }
                        index = next
                    }
                }
            }
            return EMPTY_ARRAY
        }

        // Fills the given array when it is large enough, otherwise a new array of the same component type
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun collectionToTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            var index = 0
            if (size == 0) {
                // A null in slot 0 marks an empty result when the caller's array is reused.
                if (array.size > 0) {
                    array[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result: Array<Any?>
                    if (size <= array.size) {
                        result = array
                    } else {
                        // Reflection keeps the runtime component type of the caller's array.
                        // Arrays.copyOf preserves that type when the array grows later.
                        result = java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = Arrays.copyOf(result, newSize)
                        } else if (!iterator.hasNext()) {
                            if (result === array) {
                                // When the caller's array has spare room, the slot just after the
                                // last element is set to null to mark the end. An exact fit gets
                                // no marker.
                                array[next] = null
                                return array
                            }
                            return Arrays.copyOf(result, next)
                        }
                        index = next
                    }
                }
                // The size reported elements but the iterator yielded none, so the result is
                // marked empty in the same way.
                if (array.size > 0) {
                    array[0] = null
                }
            }
            return array
        }

        @JvmStatic
        fun srgbToLinear(value: Float): Float {
            // This is the sRGB decoding curve: linear below 0.04045, and a 2.4 power above it.
            // Example: 0.5 becomes ((0.555)/1.055)^2.4, about 0.214.
            return if (value <= 0.04045f) {
                value / 12.92f
            } else {
                Math.pow(((value + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
            }
        }

        @JvmStatic
        fun linearToSrgb(value: Float): Float {
            // This is the inverse of srgbToLinear, using exponent 1/2.4. It maps 0.214 back to
            // about 0.5.
            return if (value <= 0.0031308f) {
                value * 12.92f
            } else {
                (Math.pow(value.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
            }
        }

        @JvmStatic
        fun parseAdConfig(context: Context, jsonObj: JSONObject, key: String): Int {
            return try {
                // A missing key object throws JSONException, which returns 0 with nothing saved or
                // configured.
                val jSONObject = jsonObj.getJSONObject(key)
                // Each absent field comes back as an empty string from optString, and that empty
                // value is saved over any earlier ID.
                val amBanner = jSONObject.optString("am_ba")
                val amInter = jSONObject.optString("am_in")
                val amHomeInter = jSONObject.optString("am_home_in")
                val amVideo = jSONObject.optString("am_vi")
                val amNative = jSONObject.optString("am_na")
                val amOpen = jSONObject.optString("am_oa")

                val fbBanner = jSONObject.optString("fb_ba")
                val fbInter = jSONObject.optString("fb_in")
                val fbHomeInter = jSONObject.optString("fb_home_in")
                val fbReward = jSONObject.optString("fb_re")
                val fbNative = jSONObject.optString("fb_na")
                val fbVideo = jSONObject.optString("fb_vi")

                val saId = jSONObject.optString("sa_id")
                val alBanner = jSONObject.optString("al_ba")
                val alInter = jSONObject.optString("al_in")
                val alReward = jSONObject.optString("al_re")
                val alVideo = jSONObject.optString("al_vi")
                val alNative = jSONObject.optString("al_na")

                val isId = jSONObject.optString("is_id")
                val mpBanner = jSONObject.optString("mp_ba")
                val mpReward = jSONObject.optString("mp_re")
                val mpInter = jSONObject.optString("mp_in")
                val mpNative = jSONObject.optString("mp_na")
                val mpVideo = jSONObject.optString("mp_vi")

                // Arguments are positional and follow the parameter order of saveAdConfig, which
                // differs from the order the fields are read above. Reordering here would store
                // IDs under the wrong keys.
                saveAdConfig(
                    context, amBanner, amInter, amHomeInter, amVideo, amNative, amOpen,
                    fbBanner, fbReward, fbInter, fbHomeInter, fbVideo, fbNative,
                    saId, alBanner, alReward, alInter, alVideo, alNative,
                    isId, mpBanner, mpReward, mpInter, mpVideo, mpNative
                )
                AdConfig.getInstance().configure(
                    context,
                    amBanner, amInter, amHomeInter, amVideo, amNative, amOpen,
                    fbBanner, fbReward, fbInter, fbHomeInter, fbVideo, fbNative,
                    saId, alBanner, alReward, alInter, alVideo, alNative,
                    isId, mpBanner, mpReward, mpInter, mpVideo, mpNative
                )
                // The result is 1 only after both the save and the AdConfig update have finished.
                1
            } catch (e: JSONException) {
                e.printStackTrace()
                0
            }
        }

        @JvmStatic
        fun parseStringList(jsonObj: JSONObject, key: String, listKey: String): List<String>? {
            return try {
                // A missing key object or list throws and yields null. An empty JSON array yields
                // an empty list.
                val jSONArray = jsonObj.getJSONObject(key).getJSONArray(listKey)
                val arrayList = ArrayList<String>()
                if (jSONArray != null) {
                    for (i in 0 until jSONArray.length()) {
                        arrayList.add(jSONArray.optString(i))
                    }
                }
                arrayList
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
        }

        @JvmStatic
        fun saveList(context: Context, list: List<String>?, key: String) {
            // A null or empty list stores an empty string and clears the earlier value, unlike
            // saveAdTypeList, which leaves it untouched.
            AppConstants.saveString(
                context,
                key,
                if (list != null && list.size > 0) Gson().toJson(list) else ""
            )
        }

        @JvmStatic
        fun sendProcessResponse(context: Context, status: Boolean, processResponseStatus: Int) {
            val intent = Intent()
            // This is an implicit broadcast. Receivers must match both the action and the default
            // category.
            intent.action = "com.bramerel.frame.PROCESS_RESPONSE"
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // A true status is sent as 1 and a false status as 2, never as 0.
            intent.putExtra("status", if (status) 1 else 2)
            intent.putExtra("update_app", processResponseStatus)
            context.sendBroadcast(intent)
        }

        // Returns the index of the value, or the bitwise complement of its insertion point
        @JvmStatic
        fun binarySearchInt(array: IntArray, size: Int, value: Int): Int {
            // Only the first size elements are searched, and they must be in ascending order.
            // Example: [1,3,5] searching for 4 ends with low=2 and returns -3, and -3.inv() gives
            // back the insertion point 2.
            var high = size - 1
            var low = 0
            while (low <= high) {
                // ushr keeps the midpoint correct even when low + high overflows Int.
                val mid = (low + high) ushr 1
                val midValue = array[mid]
                if (midValue < value) {
                    low = mid + 1
                    continue
                }
                // At this point midValue is not less than value, so this test succeeds only on
                // equality. With duplicates, any matching index may be returned.
                if (midValue <= value) {
                    return mid
                }
                high = mid - 1
            }
            return low.inv()
        }

        // Returns the index of the value, or the bitwise complement of its insertion point
        @JvmStatic
        fun binarySearchLong(array: LongArray, size: Int, value: Long): Int {
            // Same algorithm as binarySearchInt, applied to the first size longs, which must be
            // ascending.
            var high = size - 1
            var low = 0
            while (low <= high) {
                val mid = (low + high) ushr 1
                val midValue = array[mid]
                if (midValue < value) {
                    low = mid + 1
                    continue
                }
                if (midValue <= value) {
                    return mid
                }
                high = mid - 1
            }
            return low.inv()
        }

        @JvmStatic
        fun appendClassTag(obj: Any?, builder: StringBuilder) {
            val text: String
            if (obj == null) {
                text = "null"
            } else {
                var simpleName = obj.javaClass.simpleName
                // Anonymous classes have an empty simple name, so the name after the last dot is
                // used instead, for example "Outer$1".
                if (simpleName.length <= 0) {
                    simpleName = obj.javaClass.name
                    val lastIndexOf = simpleName.lastIndexOf('.')
                    if (lastIndexOf > 0) {
                        simpleName = simpleName.substring(lastIndexOf + 1)
                    }
                }
                builder.append(simpleName)
                builder.append('{')
                // The text appended looks like "Foo{1a2b3c", using the identity hash in hex. A
                // null object appends only "null", with no brace.
                text = Integer.toHexString(System.identityHashCode(obj))
            }
            builder.append(text)
        }

        @JvmStatic
        fun checkArgument(condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkArgumentWithMessage(condition: Boolean, message: Any?) {
            if (!condition) {
                // message.toString() runs only on failure. A null message becomes the text "null".
                throw IllegalArgumentException(message.toString())
            }
        }

        @JvmStatic
        fun checkNonNegative(value: Int): Int {
            if (value < 0) {
                throw IllegalArgumentException()
            }
            // The value is returned so the check can be used inline in an expression.
            return value
        }

        @JvmStatic
        fun checkNonNegativeWithMessage(value: Int, message: String?): Int {
            if (value < 0) {
                throw IllegalArgumentException(message)
            }
            return value
        }

        @JvmStatic
        fun requireNonNull(value: Any?, message: Any?): Any {
            if (value == null) {
                // A null message produces the text "null" as the exception message.
                throw NullPointerException(message.toString())
            }
            return value
        }
    }
}
