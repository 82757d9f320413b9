/*
 * Implements many callback, factory and listener interfaces in one class, and its integer kind,
 * fixed at construction, picks the branch taken by create(ComponentContainer), toString and zza.
 * The companion create reads a calendar item style resource into insets, colors, stroke width and
 * a shape model, then calls the secondary constructor, which checks the insets and sets kind to
 * 18. Other methods do not use kind: several are no-ops or return fixed values, accept hands a
 * throwable to RxJavaPlugins, e turns a profile installer result code into a log line, and the
 * SQLite factory builds a g_2 from its configuration.
 */
package calendar

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Rect
import android.util.Log

import androidx.annotation.StyleRes
import androidx.camera.core.impl.b0_2
import androidx.camera.core.impl.o_2
import androidx.camera.core.impl.x_2
import androidx.sqlite.db.framework.g_2

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbkf
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zboe
import com.google.android.gms.internal.mlkit_vision_text_common.zzbu
import com.google.android.gms.internal.mlkit_vision_text_common.zzl
import com.google.android.gms.internal.mlkit_vision_text_common.zzu
import com.google.android.gms.internal.mlkit_vision_text_common.zzuz
import com.google.android.gms.internal.mlkit_vision_text_common.zzv
import com.google.android.gms.internal.mlkit_vision_text_common.zzvd
import com.google.android.gms.internal.mlkit_vision_text_common.zzy
import com.google.android.gms.tasks.OnFailureListener
import com.google.mlkit.common.sdkinternal.ExecutorSelector
import com.google.mlkit.common.sdkinternal.MlKitContext

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.plugins.RxJavaPlugins

import java.io.Serializable
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections

import org.slf4j.ILoggerFactory
import org.slf4j.Logger
import org.slf4j.helpers.NOPLogger

import com.google.common.util.concurrent.ListenableFuture
import androidx.core.util.Preconditions
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import androidx.sqlite.db.SupportSQLiteOpenHelper
import detector.DetectorCreator
import functions.Callback
import futures.FutureUtils
import geometry.ShapeConverter
import listeners.StatusListener
import ocr.TextDefaults
import ocr.TextRecognizerCreator
import registry.EntryRegistry
import registry.RegistryEntry
import resources.ResourceUtils
import result.RecognizedBlock
import result.TextElement
import styles.Styleables
import text.MarkedText
import vision.MultiFunction

/**
 * kind is the only field; every branching method reads it, so one instance behaves as one fixed
 * variant for its whole life.
 */
class CalendarItemStyle(val kind: Int) : Callback, Consumer<Any>, ComponentFactory<Any>, OnFailureListener, zzu, zbkf, o_2,
    m1.c_2, SupportSQLiteOpenHelper.Factory, StatusListener, ILoggerFactory {

    // Only the insets are validated; the style values themselves are not kept.
    constructor(
        itemTextColor: ColorStateList?,
        itemStrokeColor: ColorStateList?,
        itemBackgroundColor: ColorStateList?,
        itemStrokeWidth: Int,
        itemShapeAppearanceModel: ShapeAppearanceModel?,
        insets: Rect
    ) : this(18) {
        // Each check throws IllegalArgumentException on a negative value, so Rect(-1, 0, 0, 0)
        // fails here, at the left inset.
        Preconditions.checkArgumentNonnegative(insets.left)
        Preconditions.checkArgumentNonnegative(insets.top)
        Preconditions.checkArgumentNonnegative(insets.right)
        Preconditions.checkArgumentNonnegative(insets.bottom)
    }

    companion object {
        fun create(context: Context, @StyleRes styleResId: Int): CalendarItemStyle {
            // A style id of 0 throws IllegalArgumentException before any attributes are read.
            Preconditions.checkArgument(
                styleResId != 0,
                "Cannot create a CalendarItemStyle with a styleResId of 0"
            )
            // The styleable holds left, right, top, bottom at indices 0 to 3.
            val a: TypedArray = context.obtainStyledAttributes(styleResId, Styleables.calendarItem)
            // Any inset attribute missing from the style falls back to 0 px.
            val insetLeft: Int = a.getDimensionPixelOffset(0, 0)
            // Top comes from index 2, not 1, because Rect takes left, top, right, bottom while the
            // styleable stores right before top.
            val insetTop: Int = a.getDimensionPixelOffset(2, 0)
            val insetRight: Int = a.getDimensionPixelOffset(1, 0)
            val insetBottom: Int = a.getDimensionPixelOffset(3, 0)
            val insets: Rect = Rect(insetLeft, insetTop, insetRight, insetBottom)
            val itemTextColor: ColorStateList? = ResourceUtils.colorStateList(context, a, 4)
            val itemStrokeColor: ColorStateList? = ResourceUtils.colorStateList(context, a, 9)
            val itemBackgroundColor: ColorStateList? = ResourceUtils.colorStateList(context, a, 7)
            // getDimensionPixelSize rounds to whole pixels; a missing width gives 0.
            val itemStrokeWidth: Int = a.getDimensionPixelSize(8, 0)
            // Both resource ids default to 0 when absent and are passed together to the shape
            // builder.
            val itemShapeAppearance: Int = a.getResourceId(5, 0)
            val itemShapeAppearanceOverlay: Int = a.getResourceId(6, 0)
            val itemShapeAppearanceModel: ShapeAppearanceModel =
                ShapeAppearanceModel.builder(context, itemShapeAppearance, itemShapeAppearanceOverlay, DefaultFactory(0)).build()
            // The TypedArray must not be read after recycle, so this comes after the last
            // attribute read.
            a.recycle()
            // The result has kind 18, so create takes its default branch, toString falls through
            // to super, and zza takes its default branch.
            return CalendarItemStyle(
                itemTextColor,
                itemStrokeColor,
                itemBackgroundColor,
                itemStrokeWidth,
                itemShapeAppearanceModel,
                insets
            )
        }
    }

    override fun a(config: x_2?) {}

    override fun accept(obj: Any) {
        // A non-Throwable argument fails here with ClassCastException; a Throwable is wrapped so
        // RxJavaPlugins receives it as an unhandled error.
        val error = obj as Throwable
        RxJavaPlugins.onError(OnErrorNotImplementedException(error))
    }

    override fun b(): Rect {
        return Rect()
    }

    override fun c(mode: Int) {}

    override fun d(config: b0_2?) {}

    /**
     * For example, code 1 logs RESULT_INSTALL_SUCCESS at debug level, code 7 logs
     * RESULT_IO_EXCEPTION as an error with data attached, and code 9 or any unlisted code logs an
     * empty debug message.
     */
    override fun e(code: Int, data: Serializable?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 carry an exception as their data.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            // data may be null, in which case no exception is attached to the log entry.
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
    }

    override fun f(requests: ArrayList<*>?, mode: Int, type: Int): ListenableFuture<*> {
        // The arguments are ignored; the returned future is already complete with an empty list.
        return FutureUtils.immediate(Collections.emptyList<Any>())
    }

    /**
     * kind 6 gives an EntryRegistry, 7 a MultiFunction(0), 9 a DetectorCreator, and every other
     * kind, including 18 from the style constructor, a TextRecognizerCreator.
     */
    override fun create(container: ComponentContainer): Any {
        return when (kind) {
            6 -> {
                // setOf collects every RegistryEntry registered in the container, so the registry
                // sees all of them at once.
                val entries = container.setOf(RegistryEntry::class.java)
                EntryRegistry(entries)
            }

            7 -> {
                val sharedContext = container.get(MlKitContext::class.java)
                // The MlKitContext is looked up but not passed on; the result is always
                // MultiFunction(0).
                MultiFunction(0)
            }

            9 -> {
                val executorProvider = container.get(ExecutorSelector::class.java)
                DetectorCreator(executorProvider)
            }

            else -> {
                // Kinds 9 and the default share the same ExecutorSelector lookup and differ only
                // in the creator they build.
                val executorProvider = container.get(ExecutorSelector::class.java)
                TextRecognizerCreator(executorProvider)
            }
        }
    }

    override fun h(): x_2? {
        return null
    }

    override fun getLogger(name: String): Logger {
        // Every name gets the same shared no-op logger, so nothing written through it is recorded.
        return NOPLogger.NOP_LOGGER
    }

    override fun j() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun k() {}

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val name = configuration.name
        val callback = configuration.callback
        val context = configuration.context
        val enabled = configuration.useNoBackupDirectory
        // The four configuration values are handed over unchanged, with the context first.
        return g_2(context, name, callback, enabled)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        // Throws NameNotFoundException when no package with this name is installed; the signatures
        // array itself may be null.
        return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    fun isMarkedText(sequence: CharSequence?): Boolean {
        // A null sequence returns false.
        return sequence is MarkedText
    }

    override fun onFailure(e: Exception) {
        Log.e("OptionalModuleUtils", "Failed to request modules install request", e)
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 1 has its own name; any other kind uses the default Object string.
            1 -> "EmptyAction"
            else -> super.toString()
        }
    }

    override fun zba(obj: Any): Any {
        // The argument must be a zboe; anything else throws ClassCastException.
        val handle: zboe = obj as zboe
        return handle.zba()
    }

    override fun zza(obj: Any): Any {
        // kind 10 wraps a zzuz in a RecognizedBlock, kind 11 wraps a zzvd in a TextElement, and
        // any other kind reads the argument as a zzl.
        return when (kind) {
            10 -> {
                val image = obj as zzuz
                RecognizedBlock(image)
            }

            11 -> {
                val recognizedText = obj as zzvd
                // zzb and zza are called on the input before it is wrapped, in that order.
                recognizedText.zzb()
                recognizedText.zza()
                TextElement(recognizedText)
            }

            else -> {
                val document = obj as zzl
                val defaultEntry: zzv = TextDefaults.defaultEntry
                // The corner points come from document.zzb, and the bounding box below is derived
                // from them, so both describe the same shape.
                val cornerPoints = ShapeConverter.cornerPoints(document.zzb)
                // When zzy.zzb accepts document.zze, an empty string is used as the text instead.
                val text =
                    if (zzy.zzb(document.zze)) {
                        ""
                    } else {
                        document.zze
                    }
                val boundingBox: Rect = ShapeConverter.boundingBox(cornerPoints)
                // "und" is the standard code for an undetermined language, used when zzy.zzb
                // accepts document.zzg.
                val languageCode =
                    if (zzy.zzb(document.zzg)) {
                        "und"
                    } else {
                        document.zzg
                    }
                // The array document.zza is turned into a list and passed with a MultiFunction(13)
                // to zzbu.zza.
                val elements =
                    zzbu.zza(Arrays.asList(*document.zza),
                        MultiFunction(13)
                    )
                val angle = document.zzb.zze
                TextElement(
                    text,
                    boundingBox,
                    cornerPoints,
                    languageCode,
                    elements
                )
            }
        }
    }
}
