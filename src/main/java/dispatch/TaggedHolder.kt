/*
 * Adapts one stored delegate object to many callback, task and listener interfaces, so one class
 * can serve camera preview, database clean-up, migration bookkeeping, web view boundaries and view
 * behaviors. Each constructor fixes both the delegate and an integer kind, and neither changes
 * afterwards. Only execute and attachCompleter branch on kind. Most other methods simply cast the
 * delegate to the type they need, so calling a method on a holder built for another purpose fails
 * with a ClassCastException. Data enters through constructors or callbacks, such as cursor rows,
 * surface requests, insets or migrations, and is written into or forwarded to that delegate.
 */
package dispatch

import common.ReleaseHolder

import futures.AsyncTransform
import futures.ChainedFuture
import futures.FutureListener
import futures.FutureUtils
import futures.ResultCallback

import app.dispatch.ListenerAdapter
import app.dispatch.DispatchRunnable
import app.dispatch.SurfaceHandle
import app.dispatch.GlRenderer

import androidx.camera.view.PreviewView
import preview.PreviewImplementation
import preview.StreamStateObserver
import preview.SurfaceImplementation
import preview.TexturePreviewImpl

import storage.ContextRowMapper
import storage.CursorFunction
import storage.EventMetadata
import storage.EventStore

import callbacks.Listener

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView

import androidx.camera.camera2.internal.compat.s_2
import androidx.camera.camera2.internal.compat.u_2
import androidx.camera.core.ProcessingException
import androidx.camera.core.impl.N_2
import androidx.camera.core.impl.m_2
import androidx.camera.core.impl.q_2
import androidx.camera.core.impl.x_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat

import com.google.android.gms.internal.mlkit_vision_barcode.zzra
import com.google.android.gms.internal.mlkit_vision_barcode.zzrb
import com.google.android.gms.internal.mlkit_vision_barcode.zzrd
import com.google.android.gms.internal.mlkit_vision_barcode.zzrs
import com.google.android.gms.internal.mlkit_vision_barcode.zzwe
import com.google.android.gms.internal.mlkit_vision_barcode.zzwo
import com.google.android.gms.internal.mlkit_vision_barcode.zzws
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.behavior.SwipeDismissBehavior

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Objects
import java.util.TreeMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import accessibility.ViewCommand

import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface

import com.google.common.util.concurrent.ListenableFuture

import app.preview.SurfaceHolder
import app.camera.Logger2
import app.camera.SurfaceRequest

import app.tasks.TaskRunnable
import tasks.SingleArgTask
import holders.SharedHolder
import emoji.TextViewHelper
import checks.Checks
import functional.Mapper
import boundary.BoundaryAdapter
import quirks.CaptureQuirk
import nodes.NodeHolder
import scheduling.WorkStarter
import transport.TransportInfo
import sync.CriticalSection
import guard.GuardedTask
import barcode.BarcodeClient
import barcode.BarcodeModule
import threads.ThreadUtil
import layout.ChildLayoutParams
import migration.SchemaMigration

/**
 * Wraps a single delegate object; [kind] selects which behavior the shared methods use.
 */
open class TaggedHolder : ReleaseHolder, Listener, AsyncTransform, FutureListener, SurfaceHolder.Callback,
    CriticalSection, CursorFunction, zzwo, SuccessContinuation<Any?, Any?>, ViewCommand,
    OnApplyWindowInsetsListener, GuardedTask, m_2 {
    /**
     * Set once by each constructor; among the methods, only execute and attachCompleter read it,
     * while the kind constructor uses it to choose the delegate.
     */
    @JvmField
    val kind: Int
    /**
     * Its runtime type depends on the constructor used, e.g. a HashMap for the Set constructor or
     * a copied ArrayList for the list constructor.
     */
    @JvmField
    val delegate: Any?

    constructor(client: BarcodeClient?, tagCount: Int, dummyPlaceholder: Int) {
        // Kind 16 marks a holder wrapping a barcode client, which then casts the delegate back to.
        kind = 16
        delegate = client
    }

    override fun apply(o: Any?): ListenableFuture<*> {
        // The mapping runs synchronously and its result is wrapped in an already-completed future,
        // so an exception thrown by map reaches the caller instead of ending up inside the future.
        return FutureUtils.immediate((delegate as Mapper).map(o))
    }

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    override fun process(o: Any?): Any? {
        // Groups metadata rows by event id into the delegate map, where column 0 is the id and
        // columns 1 and 2 form one EventMetadata. Example: rows (5,a,x), (5,b,y), (7,c,z) leave
        // {5:{(a,x),(b,y)}, 7:{(c,z)}}. The cursor is read to the end, this method does not close
        // it, and it always returns null.
        val cursor = o as Cursor
        val encoding = EventStore.DEFAULT_ENCODING
        while (cursor.moveToNext()) {
            val id = cursor.getLong(0)
            @Suppress("UNCHECKED_CAST")
            val metadataById = delegate as MutableMap<Any?, Any?>
            @Suppress("UNCHECKED_CAST")
            var set = metadataById[id] as MutableSet<Any?>?
            if (set == null) {
                // Created only on the first row for an id; later rows with the same id add to this
                // same set.
                set = HashSet()
                metadataById[id] = set
            }
            set.add(EventMetadata(cursor.getString(1), cursor.getString(2)))
        }
        return null
    }

    /**
     * Each registration is kept under its own class.
     */
    constructor(set: Set<*>) {
        kind = 0
        delegate = HashMap<Any?, Any?>()
        for (entry in set) {
            val registration = entry as Registration
            @Suppress("UNCHECKED_CAST")
            val map = delegate as HashMap<Any?, Any?>
            // Keys are the runtime classes of the registrations, so two registrations of the same
            // class keep only the value iterated last; an empty set leaves an empty map.
            map[registration.javaClass] = registration.value
        }
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 28 gives the LinkedHashMap that addMigrations expects and kind 29 a HashSet; any
        // other kind passes a fresh lock object to d_2.
        when (kind) {
            28 -> delegate = LinkedHashMap<Any?, Any?>()
            29 -> delegate = HashSet<Any?>()
            else -> {
                val lock = Any()
                delegate = androidx.camera.core.impl.d_2(lock)
            }
        }
    }

    constructor(list: ArrayList<*>) {
        kind = 26
        // Copies the elements, so later changes to the caller's list do not affect hasQuirk or
        // getQuirk.
        delegate = ArrayList<Any?>(list)
    }

    constructor(other: TaggedHolder) {
        kind = 9
        // getQuirk matches the exact class, so a CaptureQuirk subclass in the other holder's list
        // is not found and the delegate becomes null.
        delegate = other.getQuirk(CaptureQuirk::class.java) as CaptureQuirk?
    }

    constructor(session: CameraCaptureSession, handler: Handler) {
        kind = 21
        // On API level 28 or higher the handler is not used; below that, the handler goes into a
        // wrapper stored with the session.
        if (Build.VERSION.SDK_INT >= 28) {
            delegate = androidx.camera.camera2.internal.compat.m_2(session, null)
        } else {
            delegate = SharedHolder(session, androidx.camera.camera2.internal.compat.n_2(handler))
        }
    }

    constructor(device: CameraDevice, handler: Handler) {
        kind = 23
        if (Build.VERSION.SDK_INT >= 28) {
            delegate = androidx.camera.camera2.internal.compat.t_2(Objects.requireNonNull(device), null)
        } else {
            delegate = s_2(device, u_2(handler))
        }
    }

    constructor(textView: TextView) {
        kind = 8
        // Fails before the helper is built if the view is null.
        Checks.checkNotNull(textView, "textView cannot be null")
        delegate = TextViewHelper(textView)
    }

    constructor(view: EditText) {
        kind = 7
        Checks.checkNotNull(view, "editText cannot be null")
        delegate = SharedHolder(view)
    }

    override fun createWebView(webView: WebView?): WebViewProviderBoundaryInterface {
        // Forwards to the factory delegate and converts the returned object to the boundary
        // interface through BoundaryAdapter.castTo.
        return BoundaryAdapter.castTo(
            WebViewProviderBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).createWebView(webView)
        ) as WebViewProviderBoundaryInterface
    }

    override fun execute(): Any? = when (kind) {
        12 -> {
            val store = delegate as EventStore
            // Kind 12 deletes events older than the clean-up age and returns the number of deleted
            // rows. Example: a clock time of 10000 ms with cleanUpAge 3000 removes rows whose
            // timestamp_ms is below 7000.
            val cutoff = store.clock.getTime() - store.config.cleanUpAge
            val database: SQLiteDatabase = store.getDatabase()
            database.beginTransaction()
            try {
                val delete = database.delete(
                    "events", "timestamp_ms < ?",
                    arrayOf(cutoff.toString())
                )
                // Setting success before endTransaction makes the delete commit; if delete throws,
                // the finally block ends the transaction without this mark and the change rolls
                // back.
                database.setTransactionSuccessful()
                delete
            } finally {
                database.endTransaction()
            }
        }
        else -> {
            // Any other kind reads each distinct transport context that still has at least one
            // event. The query runs inside a transaction, but scheduling starts only after that
            // transaction has ended.
            val starter = delegate as WorkStarter
            val database: SQLiteDatabase = (starter.store as EventStore).getDatabase()
            database.beginTransaction()
            val list: List<TransportInfo>
            try {
                @Suppress("UNCHECKED_CAST")
                list = EventStore.tryWithCursor(
                    database.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM " +
                            "transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf()
                    ),
                    ContextRowMapper.INSTANCE,
                ) as List<TransportInfo>
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            for (transportInfo in list) {
                starter.scheduler.schedule(transportInfo, 1, false)
            }
            // Returns null here, unlike kind 12, which returns a row count.
            null
        }
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return BoundaryAdapter.castTo(
            StaticsBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).getStatics()
        ) as StaticsBoundaryInterface
    }

    override fun dismissView(view: View): Boolean {
        @Suppress("UNCHECKED_CAST")
        val swipeDismissBehavior = delegate as SwipeDismissBehavior<View>
        // Only when this check passes is the view moved and hidden; otherwise nothing changes and
        // false is returned.
        val canDismiss: Boolean = swipeDismissBehavior.r(view)
        var isRtl = 0
        if (canDismiss) {
            if (view.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                isRtl = 1
            }
            val direction = swipeDismissBehavior.d
            // Slides the view by its own width: to the left when direction is 0 in RTL or 1 in
            // LTR, and to the right otherwise. Example: width 300, direction 1, LTR gives an
            // offset of -300.
            view.offsetLeftAndRight(
                if (direction == 0 && isRtl != 0 || direction == 1 && isRtl == 0) -view.width else view.width
            )
            // The view keeps its layout slot but is fully transparent.
            view.alpha = 0.0f
            return true
        }
        return false
    }

    override fun j(): x_2 {
        // Returns the same static value on every call, whatever the kind or delegate.
        return androidx.camera.core.impl.U_2.c
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>?): Any = when (kind) {
        3 -> {
            val chain = delegate as ChainedFuture
            // The completer can be attached only once; a second call fails this state check before
            // the existing completer is overwritten. The returned string is only a label, built
            // from the chain for kind 3 and from this holder otherwise.
            Checks.checkState("The result can only set once!", chain.completer == null)
            chain.completer = completer
            "FutureChain[" + chain + "]"
        }
        else -> {
            val listFuture = delegate as ResultCallback
            Checks.checkState("The result can only set once!", listFuture.completer == null)
            listFuture.completer = completer
            "ListFuture[" + this + "]"
        }
    }

    override fun onFailure(throwable: Throwable) {
        // The failure is only logged; nothing is retried or closed here.
        Logger2.warn("SurfaceProcessorNode", "Downstream node failed to provide Surface.", throwable)
    }

    override fun onSuccess(result: Any?) {
        val output = result as SurfaceHandle
        output.javaClass
        try {
            val processor = (delegate as NodeHolder).processor as GlRenderer
            // A renderer that is already released gets nothing, and the output is closed at once;
            // otherwise the output is passed to executeSafely together with a second task built
            // from it.
            if (processor.released.get()) {
                output.close()
            } else {
                processor.executeSafely(DispatchRunnable(0, processor, output), SingleArgTask(output, 2))
            }
        } catch (e: ProcessingException) {
            // A ProcessingException from this hand-off is logged, not rethrown.
            Logger2.error("SurfaceProcessorNode", "Failed to send SurfaceOutput to SurfaceProcessor.", e)
        }
    }

    override fun getSupportedFeatures2(): Array<String> {
        return (delegate as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val coordinatorLayout = delegate as CoordinatorLayout
        // Kotlin's != compares with equals, so insets equal to the stored ones skip all the work
        // below, including the layout request.
        if (coordinatorLayout.n != windowInsets) {
            coordinatorLayout.n = windowInsets
            val hasTopInset = (windowInsets.systemWindowInsetTop > 0)
            coordinatorLayout.o = hasTopInset
            // Drawing is disabled only when there is neither a positive top inset nor a
            // background.
            coordinatorLayout.setWillNotDraw(
                !hasTopInset && coordinatorLayout.background == null
            )
            if (!windowInsets.isConsumed()) {
                val childCount = coordinatorLayout.childCount
                for (i in 0 until childCount) {
                    val childAt = coordinatorLayout.getChildAt(i)
                    if (childAt.fitsSystemWindows) {
                        val layoutParams = childAt.layoutParams as ChildLayoutParams
                        if (layoutParams.behavior != null && windowInsets.isConsumed()) {
                            break
                        }
                    }
                }
            }
            coordinatorLayout.requestLayout()
        }
        // The insets are returned unmodified in both cases.
        return windowInsets
    }

    override fun onSurfaceRequested(surfaceRequest: SurfaceRequest) {
        // Off the main thread, a runnable built from this holder and the request is posted to the
        // view's main executor, and this call returns without doing anything else.
        if (!ThreadUtil.isMainThread()) {
            val host = delegate as PreviewView
            val mainExecutor = ContextCompat.getMainExecutor(host.context)
            mainExecutor.execute(DispatchRunnable(5, this, surfaceRequest))
            return
        }
        Logger2.debug("PreviewView", "Surface requested by Preview.")
        val cameraInfo: q_2 = surfaceRequest.camera
        (delegate as PreviewView).activeCamera = cameraInfo.l()
        surfaceRequest.setInfoListener(
            ContextCompat.getMainExecutor((delegate as PreviewView).context),
            ListenerAdapter(
                this,
                cameraInfo,
                surfaceRequest,
                2
            )
        )
        val host = delegate as PreviewView
        val implementation: PreviewImplementation? = host.implementation
        // An existing SurfaceImplementation is kept only when no texture is needed. Any other case
        // builds a new implementation, so an existing TexturePreviewImpl that meets a request
        // needing a texture is still replaced with a fresh one.
        if (implementation !is SurfaceImplementation
            || PreviewView.needsTexture(surfaceRequest, host.implementationMode)
        ) {
            host.implementation =
                if (PreviewView.needsTexture(
                        surfaceRequest,
                        host.implementationMode
                    )
                )
                    // The new texture implementation starts with its released flag cleared and an
                    // empty pending reference.
                    TexturePreviewImpl(host, host.transform).apply {
                        released = false
                        pendingRef = AtomicReference()
                    }
                else
                    SurfaceImplementation(host, host.transform)
        }
        // The observer is built against the implementation chosen above and published as the
        // active one before it is registered.
        val observer = StreamStateObserver(cameraInfo.l(), host.streamState, host.implementation)
        (delegate as PreviewView).activeStreamObserver.set(observer)
        val registry = cameraInfo.e()
        val mainExecutor: Executor = ContextCompat.getMainExecutor((delegate as PreviewView).context)
        // Replaces any earlier registration for the same observer and deactivates it.
        synchronized(registry.observers as HashMap<*, *>) {
            @Suppress("UNCHECKED_CAST")
            val previous = (registry.observers as HashMap<Any?, Any?>)[observer] as N_2?
            if (previous != null) {
                previous.a.set(false)
            }
            val replacement = N_2(mainExecutor, observer)
            @Suppress("UNCHECKED_CAST")
            (registry.observers as HashMap<Any?, Any?>)[observer] = replacement
            // Holding the map's lock, the old entry's flag is cleared and the new entry is stored
            // in one step; both entries are then handed to a task run through c_2.t().
            org.slf4j.helpers.c_2.t().execute(TaskRunnable(registry, previous, replacement, 5))
        }
        (delegate as PreviewView).implementation.requestSurface(surfaceRequest, ListenerAdapter(this, observer, cameraInfo, 3))
        (delegate as PreviewView).javaClass
    }

    /**
     * Indexes migrations first by start version and then by end version, so this needs the
     * LinkedHashMap created for kind 28. Example: adding 1→2, then 1→3, then another 1→2 leaves
     * {1:{2:second 1→2, 3:1→3}}.
     */
    fun addMigrations(vararg migrations: SchemaMigration) {
        for (migration in migrations) {
            val startVersion = migration.startVersion
            val endVersion = migration.endVersion
            @Suppress("UNCHECKED_CAST")
            val migrationList = delegate as LinkedHashMap<Int, Any?>
            var migrationsForStage = migrationList[startVersion]
            if (migrationsForStage == null) {
                // A TreeMap keeps the end versions for one start version in sorted order.
                migrationsForStage = TreeMap<Int, Any>()
                migrationList[startVersion] = migrationsForStage
            }
            @Suppress("UNCHECKED_CAST")
            val target = migrationsForStage as TreeMap<Int, Any?>
            // A duplicate pair of start and end versions is logged and then replaced, so the
            // migration added last wins.
            if (target.containsKey(endVersion)) {
                Log.w(
                    "ROOM", "Overriding migration " + target[endVersion]
                            + " with " + migration
                )
            }
            target[endVersion] = migration
        }
    }

    override fun then(o: Any?): Task<Any?> {
        val list = o as List<*>
        (delegate as BarcodeClient).javaClass
        // Returns the incoming list unchanged inside an already-completed Task; input that is not
        // a List fails the cast.
        return Tasks.forResult(list)
    }

    fun hasQuirk(cls: Class<*>): Boolean {
        @Suppress("UNCHECKED_CAST")
        for (quirk in delegate as ArrayList<androidx.camera.core.impl.W_2>) {
            // Matching uses assignability, so asking for a superclass or an interface finds any
            // subtype. An empty list returns false.
            if (cls.isAssignableFrom(quirk.javaClass)) {
                return true
            }
        }
        return false
    }

    fun getQuirk(cls: Class<*>): androidx.camera.core.impl.W_2? {
        @Suppress("UNCHECKED_CAST")
        for (quirk in delegate as ArrayList<androidx.camera.core.impl.W_2>) {
            // Matching uses exact class equality and returns the first equal entry, or null if
            // none matches.
            if (quirk.javaClass == cls) {
                return quirk
            }
        }
        return null
    }

    override fun zza(): zzwe {
        val options = zzrd()
        // The choice between the two constants depends only on BarcodeModule.useThickModel(). The
        // delegate must be a zzrb, so this needs a holder built around one.
        options.zze(if (BarcodeModule.useThickModel()) zzra.zzc else zzra.zzb)
        val builder = zzrs()
        builder.zzb(delegate as zzrb)
        options.zzh(builder.zzc())
        return zzws.zzf(options)
    }
}
