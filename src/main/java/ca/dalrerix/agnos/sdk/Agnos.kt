/*
 * Exposes one facade class whose methods forward to four collaborators and return their results
 * unchanged. A Connect built from the constructor's listener takes the activity, NFC tag and
 * IsoDep, the timeout, the flags and the exports. Contactless calls go to OlaBridge.INSTANCE, EMV
 * tag reads and writes go to OlaSessionBridge.INSTANCE, and start-up, USB and version calls go to
 * OlaUtilityBridge.INSTANCE. Public key calls go to an OlaPublicKey owned by each object. Many
 * calls report an OlaError, and output values travel in Holders.SingleObjectHolder arguments that
 * are handed on as the same object the caller passed.
 */
package ca.dalrerix.agnos.sdk

import android.app.Activity
import android.nfc.Tag
import android.nfc.tech.IsoDep

import ca.dalrerix.agnos.sdk.ola.OlaPublicKey
import ca.dalrerix.agnos.sdk.ola.types.AID
import ca.dalrerix.agnos.sdk.ola.types.BCD
import ca.dalrerix.agnos.sdk.ola.types.OlaCvmEmv
import ca.dalrerix.agnos.sdk.ola.types.OlaError
import ca.dalrerix.agnos.sdk.ola.types.OlaErrorIndicator
import ca.dalrerix.agnos.sdk.ola.types.OlaOutcomeParameter
import ca.dalrerix.agnos.sdk.ola.types.OlaUiRequest
import ca.dalrerix.agnos.sdk.ola.types.PublicKeyData
import ca.dalrerix.agnos.sdk.ola.utils.Holders

import com.s.e.OlaBridge
import com.s.e.Connect
import com.s.e.OlaSessionBridge
import com.s.e.OlaUtilityBridge

import kotlin.jvm.JvmOverloads

class Agnos(listener: DevListener) {
    /**
     * Built in init from the constructor's listener; the activity, NFC, setting, export, polling
     * and lifecycle calls all go to this one object.
     */
    private var connect: Connect
    /**
     * Owned per instance, unlike the bridges reached through INSTANCE; every olaPublicKey method
     * acts on it.
     */
    private val publicKeys = OlaPublicKey()
    private val apiVersion: String
    private val implementationVersion: String
    private val agnosVersions: String
    /**
     * Read from getVersion in init, then read again after olaArkosAsysInit stores its USB
     * arguments.
     */
    private var system: Long

    /**
     * The three version strings are read once here; the olaAgnosVersions, olaApiVersion and
     * olaImplementationVersion getters return these stored values without calling the bridge
     * again.
     */
    init {
        connect = Connect(listener)
        val build = OlaUtilityBridge.INSTANCE
        apiVersion = build.getName()
        implementationVersion = build.getLabel()
        agnosVersions = build.readString()
        system = build.getVersion()
    }

    /**
     * JvmOverloads adds a no-argument initialize() for Java callers, which passes true for
     * dataChainingOn.
     */
    @JvmOverloads
    fun initialize(dataChainingOn: Boolean = true) {
        connect.initialize(dataChainingOn)
    }

    fun clearActivity() {
        connect.release()
    }

    fun destr() {
        connect.closeBridge()
    }

    fun exportCardData(): ByteArray {
        return connect.bridgeBlobB()
    }

    fun exportHashedPAN(): ByteArray {
        return connect.bridgeBlobC()
    }

    fun exportKCV(): ByteArray {
        return connect.bridgeBlobA()
    }

    val olaAgnosVersions: String
        get() = agnosVersions

    val olaApiVersion: String
        get() = apiVersion

    val olaImplementationVersion: String
        get() = implementationVersion

    /**
     * usbMgr is typed Any and passed on without checks; after the store, getVersion is read again
     * into system, replacing the value from init.
     */
    fun olaArkosAsysInit(usbMgr: Any, usbDevice: String) {
        val build = OlaUtilityBridge.INSTANCE
        build.store(usbMgr, usbDevice)
        system = build.getVersion()
    }

    fun olaContactlessAddAIDSupported(
        tag: AID,
        terminalFloorLimit: Boolean,
        flags: Byte,
        defaultTagList: ByteArray
    ): OlaError {
        return OlaBridge.INSTANCE.selectApplication(tag, terminalFloorLimit, flags, defaultTagList)
    }

    fun olaContactlessAddDRLSupported(
        tag: ByteArray,
        minTransactionLimit: BCD?,
        maxTransactionLimit: BCD?,
        floorLimit: BCD?,
        onDeviceCVMSupport: Boolean,
        onDeviceCVMSupportTLVTables_forCardSupportEmulatedCVM: Boolean,
        offlineDataAuthenticationForOnlineAuthorizationFlags_SDAL: Int
    ): OlaError {
        return OlaBridge.INSTANCE.configure(tag,minTransactionLimit, maxTransactionLimit,floorLimit, onDeviceCVMSupport,
                onDeviceCVMSupportTLVTables_forCardSupportEmulatedCVM,offlineDataAuthenticationForOnlineAuthorizationFlags_SDAL
        )
    }

    /**
     * Holder arguments here and below are passed through as the same object, so the caller reads
     * whatever the bridge leaves in it after the call returns.
     */
    fun olaContactlessBuildCandidateList(out: Holders.SingleObjectHolder<Int?>): OlaError {
        return OlaBridge.INSTANCE.fetchInt(out)
    }

    fun olaContactlessClean() {
        OlaBridge.INSTANCE.clear()
    }

    fun olaContactlessCommitSupportedAIDs() {
        OlaBridge.INSTANCE.close()
    }

    /**
     * Takes no input and returns the OlaError from getStatus unchanged.
     */
    fun olaContactlessDoTransaction(): OlaError {
        return OlaBridge.INSTANCE.getStatus()
    }

    fun olaContactlessFinalSelectCandidate(index: Int, out: Holders.SingleObjectHolder<Byte?>): OlaError {
        return OlaBridge.INSTANCE.fetchByte(index, out)
    }

    fun olaContactlessFlushAIDSupported() {
        OlaBridge.INSTANCE.init()
    }

    fun olaContactlessGetCardPreferredLanguage(language: Holders.SingleObjectHolder<CharArray>): OlaError {
        return OlaBridge.INSTANCE.fetchChars(language)
    }

    fun olaContactlessGetErrorIndicator(out: Holders.SingleObjectHolder<OlaErrorIndicator?>): OlaError {
        return OlaBridge.INSTANCE.fetchErrorIndicator(out)
    }

    fun olaContactlessGetOutcome(out: Holders.SingleObjectHolder<OlaOutcomeParameter?>): OlaError {
        return OlaBridge.INSTANCE.fetchOutcomeParameter(out)
    }

    fun olaContactlessGetTagFromCandidate(
        index: Int,
        tag: Int,
        out: Holders.SingleObjectHolder<ByteArray?>
    ): OlaError {
        return OlaBridge.INSTANCE.fetchBytes(index, tag, out)
    }

    fun olaContactlessGetUIRequestRestart(uiRequest: Holders.SingleObjectHolder<OlaUiRequest?>): OlaError {
        return OlaBridge.INSTANCE.fetchUiRequest(uiRequest)
    }

    fun olaContactlessGetUIRequestUponOutcome(uiRequest: Holders.SingleObjectHolder<OlaUiRequest?>): OlaError {
        return OlaBridge.INSTANCE.fetchUiRequestById(uiRequest)
    }

    /**
     * Returns the OlaError from getLastError unchanged; nothing is sent to the bridge.
     */
    fun olaContactlessPreprocess(): OlaError {
        return OlaBridge.INSTANCE.getLastError()
    }

    /**
     * The EMV methods use the session bridge, not OlaBridge: readCvm, readCardData and transmit.
     */
    fun olaEmvGetCVMResults(out: Holders.SingleObjectHolder<OlaCvmEmv?>): OlaError {
        return OlaSessionBridge.INSTANCE.readCvm(out)
    }

    fun olaEmvGetTag(tag: Int, out: Holders.SingleObjectHolder<ByteArray?>): OlaError {
        return OlaSessionBridge.INSTANCE.readCardData(tag,out)
    }

    /**
     * `val` is backquoted because val is a Kotlin keyword; tag and bytes go to transmit as given.
     */
    fun olaEmvSetTag(tag: Int, `val`: ByteArray): OlaError {
        return OlaSessionBridge.INSTANCE.transmit(tag, `val`)
    }

    fun olaInitializeAtStartUp(parameterMask: ByteArray): OlaError {
        return OlaUtilityBridge.INSTANCE.write(parameterMask)
    }

    fun olaPublicKeyAdd(
        key: PublicKeyData,
        checksum: ByteArray?,
        result: Holders.SingleObjectHolder<Boolean?>
    ): OlaError {
        return publicKeys.add(key, checksum, result)
    }

    fun olaPublicKeyCommit(): OlaError {
        return publicKeys.commit()
    }

    /**
     * The caller's publicKey is an argument to find on this object's own publicKeys, not the
     * receiver of the call.
     */
    fun olaPublicKeyFind(publicKey: OlaPublicKey, processIndicator: ByteArray): OlaError {
        return publicKeys.find(publicKey, processIndicator)
    }

    fun olaPublicKeyFlush() {
        publicKeys.flush()
    }

    fun olaPublicKeyGetNextID(
        first: Boolean,
        rid: Holders.SingleObjectHolder<Byte?>,
        index: Holders.SingleObjectHolder<Byte?>
    ): OlaError {
        return publicKeys.getNextID(first, rid, index)
    }

    /**
     * The Activity is handed to connect.attach; clearActivity calls connect.release.
     */
    fun setActivity(c: Activity) {
        connect.attach(c)
    }

    fun setCardCommTimeout(timeoutMs: Int) {
        connect.setTimeout(timeoutMs)
    }

    fun setDisplayToast(dispToast: Boolean) {
        connect.setShowToasts(dispToast)
    }

    fun setFullForward(forward: Boolean) {
        connect.setDevMode(forward)
    }

    fun setKeyIn(keyInEnabled: Boolean){
        connect.setEnabled(keyInEnabled)
    }

    fun setListener(listener: DevListener) {
        connect.setListener(listener)
    }

    fun setNfcIsoDep(isoDep: IsoDep) {
        connect.setIsoDep(isoDep)
    }

    fun setNfcTag(tag: Tag) {
        connect.setActiveTag(tag)
    }

    /**
     * noSound goes to setVerbose as is, so true here calls setVerbose(true).
     */
    fun setNoPlatformSounds(noSound: Boolean) {
        connect.setVerbose(noSound)
    }

    fun setPerformRemoval(performRemoval: Boolean) {
        connect.setWaitOnRemove(performRemoval)
    }

    /**
     * doReleaseAdapter goes to setUseReaderMode as is.
     */
    fun setReleaseAdapter(doReleaseAdapter: Boolean) {
        connect.setUseReaderMode(doReleaseAdapter)
    }

    /**
     * Returns bridgeValue's Int for the given flags unchanged.
     */
    fun technoPolling(techno_flags: Int): Int {
        return connect.bridgeValue(techno_flags)
    }

    /**
     * terminate calls connect.shutdown, while destr calls connect.closeBridge; the two are
     * separate calls.
     */
    fun terminate() {
        connect.shutdown()
    }
}
