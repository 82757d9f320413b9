/*
 * Connects an Android NFC reader to the native "agnos" library through ConnectBridge, which calls
 * onRequest and onEvent with byte arrays whose first byte is a command id. A detect request turns
 * on reader mode, starts a watcher thread and blocks on lock/condition until connectTag reports a
 * tag or the deadline passes. Exchange requests send APDUs through the shared IsoDep, and remove
 * requests can wait for the watcher to report tag loss before tearing the reader down. The
 * expected order is attach, then initialize; initialize goes through CallbackNotifier, whose
 * onComplete runs native setup and reports the result to the listener. In dev mode the listener
 * handles every request and event.
 */
package com.s.e

import ca.dalrerix.agnos.impl.ConnectBridge
import ca.dalrerix.agnos.sdk.DevListener
import ca.dalrerix.agnos.sdk.Rpc
import com.s.l.LetterSlot
import com.support.reflect.ClassResolver
import android.app.Activity
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import java.io.IOException
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class Connect(listener: DevListener) : CompletionCallback {

    /**
     * Signalled whenever tagPresent changes or a stop is requested; waitForTag and awaitRemoval
     * wait on it under lock.
     */
    private val condition: Condition
    private val initHelper: CallbackNotifier
    private val lock: ReentrantLock
    private var activeTag: Tag? = null
    private var activity: Activity? = null
    private var devMode = false
    private var enabled = false
    private var isoDep: IsoDep? = null
    private var listener: DevListener
    private var readerAdapter: NfcAdapter? = null
    private var showToasts = true
    /**
     * Set by stopWatch and shutdown to end the watcher loop and make waitForTag return 0; only
     * launchWatch clears it.
     */
    private val stopRequested: AtomicBoolean
    /**
     * True once a tag is connected or supplied; cleared on tag loss, a failed exchange or
     * disableReader.
     */
    private val tagPresent: AtomicBoolean
    private var tagWatchThread: Thread? = null
    /**
     * Fired by the watcher thread when the current IsoDep stops reporting a connection.
     */
    private val tagRemovedListener = NfcAdapter.OnTagRemovedListener { onTagLost() }
    /**
     * Applied to each IsoDep in connectTag.
     */
    private var timeout = 30000
    private var useReaderMode = false
    private var verbose = false
    private var waitOnRemove = false

    init {
        this.listener = listener
        this.tagPresent = AtomicBoolean(false)
        this.stopRequested = AtomicBoolean(false)
        this.initHelper = CallbackNotifier(this)
        this.lock = ReentrantLock()
        this.condition = lock.newCondition()
    }

    /**
     * Close errors are swallowed so the tag state is still cleared; the final signal wakes
     * awaitRemoval.
     */
    private fun onTagLost() {
        isoDep?.let {
            try {
                it.close()
            } catch (e: Exception) {
            }
        }
        isoDep = null
        activeTag = null
        listener.cardRemoved()
        tagPresent.set(false)
        lock.withLock { condition.signalAll() }
    }

    /**
     * Only a field state of zero resets the reader; other values are ignored.
     */
    private fun onPcdEvent(fieldState: Byte) {
        if (fieldState == 0.toByte())
            resetReader()
    }

    /**
     * Returns null when no tag is present or the exchange throws; a failure also clears
     * tagPresent, so later exchanges return null without touching isoDep.
     */
    private fun transceiveApdu(apdu: ByteArray): ByteArray? {
        return if (!tagPresent.get()) null else try {
            isoDep!!.transceive(apdu)
        } catch (e: Exception) {
            tagPresent.set(false)
            null
        }
    }

    private fun resetReader() {
        stopWatch()
        disableReader()
    }

    /**
     * The watcher is interrupted and joined on the calling thread, then the field is cleared so
     * launchWatch can start a fresh one.
     */
    private fun stopWatch() {
        tagWatchThread?.let { thread ->
            stopRequested.set(true)
            thread.interrupt()
            // The old watcher ends before a new one can clear the stop flag.
            thread.join()
            tagWatchThread = null
        }
    }

    /**
     * arg[0] is the command id; outside dev mode only the field-set event is handled here, with
     * arg[1] as the field state, and an empty array throws.
     */
    fun onEvent(arg: ByteArray) {
        val commandId = arg[0]
        if (devMode)
            listener.handleDevEvent(arg)
        else {
            if (commandId.toInt() == Rpc.Cmd.RPC_CMDID_EVT_PCD_SET_FIELD.id.toInt())
                onPcdEvent(arg[1])
            else
                listener.handleDevEvent(arg)
        }
    }

    /**
     * Stores the flag and forwards it to the native bridge.
     */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        ConnectBridge.a7(enabled)
    }

    /**
     * Detect replies with one byte from waitForTag (0, 1 or 2), remove replies with one zero byte
     * after removal, and exchange strips the command byte and returns the card's response or null.
     */
    fun onRequest(arg: ByteArray): ByteArray? {
        var result: ByteArray?
        val commandId = arg[0]
        if (devMode)
            result = listener.handleDevRequest(arg)
        else {
            if (commandId.toInt() == Rpc.Cmd.RPC_CMDID_REQ_PCD_DETECT.id.toInt())
                result = byteArrayOf(waitForTag(arg[1].toInt()).toByte())
            else if (commandId.toInt() == Rpc.Cmd.RPC_CMDID_REQ_PCD_REMOVE.id.toInt()) {
                awaitRemoval()
                result = ByteArray(1)
            } else
                result = if (commandId.toInt() == Rpc.Cmd.RPC_CMDID_REQ_PCD_XCHNG.id.toInt()) transceiveApdu(arg.copyOfRange(1, arg.size)) else listener.handleDevRequest(
                    arg
                )
        }
        return result
    }

    fun closeBridge() {
        ConnectBridge.a5()
    }

    /**
     * Fails through the listener when no activity is attached or, if checkNfc is set, when NFC is
     * missing or off; otherwise completion arrives later through onComplete.
     */
    fun initialize(checkNfc: Boolean) {
        var activity = activity
        if (activity == null) {
            listener.initializeFailed("Activity / context not set")
            return
        }
        if (checkNfc && !checkNfcEnabled(NfcAdapter.getDefaultAdapter(activity.applicationContext))) {
            listener.initializeFailed("NFC Adapter Check failed")
            return
        }
        initHelper.notifyCallback(showToasts)
        setEnabled(false)
    }

    /**
     * arg[1] counts tenths of a second, so an argument of 50 gives a 5000 ms deadline. Returns 0
     * when reader mode cannot be enabled or a stop is requested, 2 once a tag is present and 1 on
     * timeout; a negative byte puts the deadline in the past, so the result is 1 unless a tag is
     * already present.
     */
    private fun waitForTag(timeoutMs: Int): Int {
        var currentTimeMillis = System.currentTimeMillis()
        val deadline = currentTimeMillis + timeoutMs * 100
        if (!enableReaderMode())
            return 0
        else {
            launchWatch()
            lock.withLock {
                while (!stopRequested.get()) {
                    if (tagPresent.get())
                        return 2
                    try {
                        // The wait is bounded by the remaining time and is cut short by
                        // connectTag, onTagLost or shutdown; interrupts are ignored and the loop
                        // checks again.
                        condition.await(deadline - currentTimeMillis, TimeUnit.MILLISECONDS)
                    } catch (e: InterruptedException) {
                    }
                    currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis >= deadline)
                        return 1
                }
                return 0
            }
        }
    }

    fun setListener(listener: DevListener) {
        this.listener = listener
    }

    fun setShowToasts(showToasts: Boolean) {
        this.showToasts = showToasts
    }

    /**
     * Setting the stop flag and signalling under the lock makes a blocked waitForTag return 0
     * before the watcher is joined and the native bridge is closed.
     */
    fun shutdown() {
        lock.withLock {
            stopRequested.set(true)
            condition.signalAll()
        }
        try {
            tagWatchThread?.join()
        } catch (e: InterruptedException) {
            // On interrupt, a method name is decoded into out[0] and invoked on the exception by
            // reflection; any error is rethrown with its cause unwrapped.
            try {
                val threadTime = SystemClock.currentThreadTimeMillis()
                val keyMask = (16790 - threadTime.compareTo(-1L)).toChar()
                val stateShift = TextUtils.getOffsetAfter("", 0) - 1838506683
                val out = arrayOfNulls<Any>(1)
                decode("\u0000\u0000\u0000\u0000", "", "", keyMask, stateShift, out)
                InterruptedException::class.java.getMethod(out[0] as String).invoke(e)
            } catch (e1: Throwable) {
                throw e1.cause ?: e1
            }
        }
        ConnectBridge.a5()
    }

    /**
     * After this, initialize and enableReaderMode see no activity until attach is called again.
     */
    fun release() {
        activity = null
        initHelper.clearContext()
    }
    fun setVerbose(verbose: Boolean) {
        this.verbose = verbose
    }

    fun setDevMode(devMode: Boolean) {
        this.devMode = devMode
    }

    /**
     * Marks a tag present without connecting it, starting the watcher or notifying the listener.
     */
    fun setActiveTag(tag: Tag) {
        activeTag = tag
        isoDep = IsoDep.get(tag)
        tagPresent.set(true)
    }

    /**
     * Uses a caller-supplied IsoDep directly, with no Tag behind it.
     */
    fun setIsoDep(dep: IsoDep) {
        activeTag = null
        isoDep = dep
        tagPresent.set(true)
    }

    fun setWaitOnRemove(waitOnRemove: Boolean) {
        this.waitOnRemove = waitOnRemove
    }

    fun setUseReaderMode(useReaderMode: Boolean) {
        this.useReaderMode = useReaderMode
    }

    fun setTimeout(timeout: Int) {
        this.timeout = timeout
    }

    /**
     * The notifier receives the application context rather than the activity itself.
     */
    fun attach(activity: Activity) {
        this.activity = activity
        initHelper.setContext(activity.applicationContext)
    }

    /**
     * This method and the next three return native bridge values unchanged.
     */
    fun bridgeBlobA(): ByteArray {
        return ConnectBridge.a4()
    }

    fun bridgeBlobB(): ByteArray {
        return ConnectBridge.a2()
    }

    fun bridgeBlobC(): ByteArray {
        return ConnectBridge.a3()
    }

    fun bridgeValue(arg: Int): Int {
        return ConnectBridge.a6(arg)
    }

    /**
     * Called by CallbackNotifier once the step started in initialize finishes.
     */
    override fun onComplete() {
        initKml()
    }

    /**
     * A nonzero native result counts as failure; an activity must be attached.
     */
    private fun initKml() {
        if (ConnectBridge.a1(this, activity!!.applicationContext) != 0)
            listener.initializeFailed("KML2 initialization failed")
        else
            listener.initializeCompleted()
    }

    /**
     * At most one watcher runs; clearing the stop flag before start keeps the new loop from
     * exiting at once.
     */
    private fun launchWatch() {
        if (tagWatchThread != null)
            return
        else {
            tagWatchThread = Thread { startTagWatch(this) }.also {
                stopRequested.set(false)
                it.start()
            }
        }
    }

    /**
     * The adapter is released only in reader mode; otherwise it is kept and the next
     * enableReaderMode returns true at once, while tagPresent is cleared in both cases.
     */
    private fun disableReader() {
        this.readerAdapter?.let {
            if (this.useReaderMode) {
                it.disableReaderMode(activity)
                this.readerAdapter = null
            }
        }
        tagPresent.set(false)
    }

    /**
     * With waitOnRemove set, this blocks with no timeout until onTagLost clears tagPresent, then
     * resets the reader either way.
     */
    private fun awaitRemoval() {
        if (waitOnRemove)
            lock.withLock {
                while (tagPresent.get())
                    try {
                        condition.await()
                    } catch (e: InterruptedException) {
                    }
            }
        resetReader()
    }

    /**
     * Reuses an adapter that is already enabled; otherwise it needs an attached activity and
     * enabled NFC, and returns false without one.
     */
    private fun enableReaderMode(): Boolean {
        if (this.readerAdapter != null)
            return true
        else {
            val result = activity?.let {
                val adapter = NfcAdapter.getDefaultAdapter(it.applicationContext)
                if (!checkNfcEnabled(adapter))
                    false
                else {
                    val bundle = Bundle()
                    // Verbose mode adds FLAG_READER_NO_PLATFORM_SOUNDS to the base flags 0x83.
                    val flags = if (verbose) (NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS or 0x83) else 0x83
                    adapter.enableReaderMode(this.activity, NfcAdapter.ReaderCallback { tag -> onTagDiscovered(this, tag) },	flags, bundle)
                    readerAdapter = adapter
                    true
                }
            }
            return result ?: false
        }
    }

    /**
     * Returns true only for an existing, enabled adapter; any other case posts a status message
     * and returns false.
     */
    private fun checkNfcEnabled(adapter: NfcAdapter?): Boolean {
        val s = if (adapter == null) "NFC hardware not available on this device" else if (adapter!!.isEnabled()) return true else "Please enable NFC in phone settings"
        postStatus(s)
        return false
    }

    /**
     * Spins with yield until the IsoDep reports connected, then publishes it, applies the timeout,
     * notifies the listener and wakes waitForTag; tags without IsoDep support are ignored, and an
     * IOException from connect propagates to onTagDiscovered.
     */
    @Synchronized
    private fun connectTag(tag: Tag) {
        IsoDep.get(tag)?.let {
            it.connect()
            do {
                Thread.yield()
            } while (!it.isConnected())
            activeTag = tag
            isoDep = it
            it.timeout = this.timeout
            listener.cardPresent()
            tagPresent.set(true)
            lock.withLock { condition.signalAll() }
        }
    }

    /**
     * Messages are shown only when toasts are enabled and an activity is attached, and are posted
     * to its UI thread.
     */
    private fun postStatus(s: String) {
        if (showToasts)
            activity?.runOnUiThread { showMessage(this, s) }
    }

    private fun showToast(s: String) {
        val context = activity!!.applicationContext
        Toast.makeText(context, s, Toast.LENGTH_LONG).show()
    }

    /**
     * The static block sets the constants used by decode before loading the native library.
     */
    companion object {
        private var xorKey = 0L
        private var xorSeed = 0
        private var xorChar = '\u0000'

        init {
            initConstants()
            System.loadLibrary("agnos")
        }
        @JvmStatic
        fun initConstants() {
            xorKey = 5888989419831375157L
            xorSeed = 387265845
            xorChar = '\u97a2'
        }
        /**
         * Polls the current IsoDep in a busy yield loop; a SecurityException counts as
         * disconnected. The compare-and-set lets removal fire once per tag even while isoDep stays
         * set during onTagLost.
         */
        @JvmStatic
        fun startTagWatch(connect: Connect) {
            while (!connect.stopRequested.get()) {
                connect.isoDep?.let {
                    var isConnected = false
                    try {
                        isConnected = it.isConnected()
                    } catch (e: SecurityException) {
                    }
                    if (!isConnected && connect.tagPresent.compareAndSet(true, false))
                        connect.tagRemovedListener.onTagRemoved()
                }
                Thread.yield()
            }
        }
        /**
         * Runs as the reader-mode callback; an IOException from connecting is handled with the
         * same reflective decode-and-invoke pattern as in shutdown.
         */
        @JvmStatic
        private fun onTagDiscovered(connect: Connect, tag: Tag) {
            try {
                connect.connectTag(tag)
            } catch (e: IOException) {
                try {
                    val keyMask = (((Process.getThreadPriority(0) + 20) shr 6) + 16789).toChar()
                    val stateShift = -1838506683 - TextUtils.getOffsetAfter("", 0)
                    val out = arrayOfNulls<Any>(1)
                    decode("\u0000\u0000\u0000\u0000", "", "", keyMask, stateShift, out)
                    IOException::class.java.getMethod(out[0] as String).invoke(e)
                } catch (e1: Throwable) {
                    throw e1.cause ?: e1
                }
            }
        }

        @JvmStatic
        fun showMessage(connect: Connect, s: String) {
            connect.showToast(s)
        }

        // Decodes an encoded string and stores the result in out[0]; the mixing steps are looked up reflectively and cached.
        @JvmStatic
        private fun decode(state: String?, data: String?, key: String?, keyMask: Char, stateShift: Int, out: Array<Any?>) {
            val keyChars = key?.toCharArray()
            val dataChars = data?.toCharArray()
            val stateChars = state?.toCharArray()
            val cursor = LetterSlot()
            // Key and state must be non-null, key must not be empty and state needs at least three
            // characters, or the tweaks below throw.
            val keyLength = keyChars!!.size
            val keyCopy = CharArray(keyLength)
            val stateLength = stateChars!!.size
            val stateCopy = CharArray(stateLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(stateChars, 0, stateCopy, 0, stateLength)
            // Only the first key character and the third state character are changed, on copies,
            // so the caller's strings stay as they are.
            keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
            stateCopy[2] = (stateCopy[2].code + stateShift).toChar()
            val dataLength = dataChars!!.size
            val decoded = CharArray(dataLength)
            cursor.slot = 0
            // The output has one character per data character, so empty data gives an empty
            // string.
            while (cursor.slot < dataLength) {
                try {
                    val cache = ClassResolver.cache
                    // Each helper method is looked up once and stored in ClassResolver.cache under
                    // a fixed integer key, so later positions and calls skip resolution.
                    var first = cache[-960220239]
                    if (first == null) {
                        val classId = TextUtils.getCapsMode("", 0, 0) + 28446
                        val classKey = PointF.length(0.0f, 0.0f).compareTo(0.0f).toChar()
                        first = (ClassResolver.resolve(classId, classKey, 32 - Drawable.resolveOpacity(0, 0)) as Class<*>)
                            .getMethod("", Any::class.java)
                        cache[-960220239] = first
                    }
                    // The helpers read and update the cursor to produce the state and key indices
                    // used at this position.
                    val stateIndex = (first as Method).invoke(null, cursor) as Int
                    var second = cache[-935421739]
                    if (second == null) {
                        second = (ClassResolver.resolve(15899 - AndroidCharacter.getMirror('0').code,
                            (Process.myPid() shr 22).toChar(), (Process.myPid() shr 22) + 37) as Class<*>)
                            .getMethod("", Any::class.java)
                        cache[-935421739] = second
                    }
                    val keyIndex = (second as Method).invoke(null, cursor) as Int
                    // Indexing by slot modulo 4 needs at least four key characters once the
                    // position reaches 3.
                    val mixedKey = keyCopy[cursor.slot % 4].code * 32718
                    val stateChar = stateCopy[stateIndex]
                    var third = cache[627531266]
                    if (third == null) {
                        val classId = 38792 - AudioTrack.getMaxVolume().compareTo(0.0f)
                        val classKey = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                        val classArg = 29 - SystemClock.elapsedRealtimeNanos().compareTo(0L)
                        third = (ClassResolver.resolve(classId, classKey, classArg) as Class<*>)
                            .getMethod("", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        cache[627531266] = third
                    }
                    (third as Method).invoke(null, cursor, mixedKey, stateChar.code)
                    val mixedNext = keyCopy[keyIndex].code * 32718
                    val nextState = stateCopy[stateIndex]
                    var fourth = cache[-1548294075]
                    if (fourth == null) {
                        val classId = ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 11671
                        val classKey = TextUtils.getOffsetAfter("", 0).toChar()
                        val classArg = CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 39
                        fourth = (ClassResolver.resolve(classId, classKey, classArg) as Class<*>)
                            .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        cache[-1548294075] = fourth
                    }
                    val charValue = (fourth as Method).invoke(null, mixedNext, nextState.code) as Char
                    // The state and key copies are updated in place, so each output character
                    // depends on all earlier positions.
                    stateCopy[keyIndex] = charValue
                    keyCopy[keyIndex] = cursor.letter
                    val keyChar = keyCopy[keyIndex]
                    val position = cursor.slot
                    // The output character is the key character XOR the data character, further
                    // XORed with the companion fields after each is XORed with the same 64-bit
                    // constant and narrowed.
                    decoded[position] = ((keyChar.code xor dataChars[position].code).toLong()
                            xor (xorKey xor 0x51b9e4ad17153535L)
                            xor (xorSeed.toLong() xor 0x51b9e4ad17153535L).toInt().toLong()
                            xor (xorChar.code.toLong() xor 0x51b9e4ad17153535L).toInt().toChar().code.toLong()).toInt().toChar()
                    cursor.slot = position + 1
                } catch (e: Throwable) {
                    // Reflection wraps helper errors, so the cause is rethrown when one exists.
                    throw e.cause ?: e
                }
            }
            out[0] = String(decoded)
        }
    }
}
