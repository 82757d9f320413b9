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
import com.sdk.emv.OlaEmv
import com.sdk.emv.OlaSystem
import com.sdk.emv.ReaderController

import kotlin.jvm.JvmOverloads

/**
 * Only the reader controller and the public-key store belong to an instance; contactless, EMV and
 * system calls go to shared singletons.
 */
class Agnos(listener: DevListener) {
    private var z: ReaderController
    private val A = OlaPublicKey()
    private val B: String
    private val C: String
    private val D: String
    private var system: Long

    /**
     * Version strings are read once here and kept in vals, so their getters never change for this
     * instance.
     */
    init {
        z = ReaderController(listener)
        val build = OlaSystem.INSTANCE
        B = build.apiVersion()
        C = build.implementationVersion()
        D = build.readString()
        system = build.systemHandle()
    }

    /**
     * JvmOverloads also gives Java callers a no-argument initialize(), with data chaining on.
     */
    @JvmOverloads
    fun initialize(dataChainingOn: Boolean = true) {
        z.initialize(dataChainingOn)
    }

    fun clearActivity() {
        z.clearActivity()
    }

    fun destr() {
        z.destroy()
    }

    fun exportCardData(): ByteArray {
        return z.exportCardData()
    }

    fun exportHashedPAN(): ByteArray {
        return z.exportHashedPan()
    }

    fun exportKCV(): ByteArray {
        return z.exportKcv()
    }

    val olaAgnosVersions: String
        get() = D

    val olaApiVersion: String
        get() = B

    val olaImplementationVersion: String
        get() = C

    /**
     * The system handle is read again after USB init, replacing the one taken at construction.
     */
    fun olaArkosAsysInit(usbMgr: Any, usbDevice: String) {
        val build = OlaSystem.INSTANCE
        build.arkosAsysInit(usbMgr, usbDevice)
        system = build.systemHandle()
    }

    fun olaContactlessAddAIDSupported(
        tag: AID,
        terminalFloorLimit: Boolean,
        flags: Byte,
        defaultTagList: ByteArray
    ): OlaError {
        // Goes to the OlaBridge singleton, so the result does not depend on which Agnos instance
        // calls it.
        return OlaBridge.INSTANCE.addAidSupported(tag, terminalFloorLimit, flags, defaultTagList)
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
        return OlaBridge.INSTANCE.addDrlSupported(tag,minTransactionLimit, maxTransactionLimit,floorLimit, onDeviceCVMSupport,
                onDeviceCVMSupportTLVTables_forCardSupportEmulatedCVM,offlineDataAuthenticationForOnlineAuthorizationFlags_SDAL
        )
    }

    /**
     * Output arrives in out, not in the return value, which carries the OlaError.
     */
    fun olaContactlessBuildCandidateList(out: Holders.SingleObjectHolder<Int?>): OlaError {
        return OlaBridge.INSTANCE.buildCandidateList(out)
    }

    fun olaContactlessClean() {
        OlaBridge.INSTANCE.clean()
    }

    fun olaContactlessCommitSupportedAIDs() {
        OlaBridge.INSTANCE.commitSupportedAids()
    }

    fun olaContactlessDoTransaction(): OlaError {
        return OlaBridge.INSTANCE.doTransaction()
    }

    fun olaContactlessFinalSelectCandidate(index: Int, out: Holders.SingleObjectHolder<Byte?>): OlaError {
        return OlaBridge.INSTANCE.finalSelectCandidate(index, out)
    }

    fun olaContactlessFlushAIDSupported() {
        OlaBridge.INSTANCE.init()
    }

    /**
     * This holder is typed non-null CharArray, unlike the nullable holders used by the other
     * getters.
     */
    fun olaContactlessGetCardPreferredLanguage(language: Holders.SingleObjectHolder<CharArray>): OlaError {
        return OlaBridge.INSTANCE.cardPreferredLanguage(language)
    }

    fun olaContactlessGetErrorIndicator(out: Holders.SingleObjectHolder<OlaErrorIndicator?>): OlaError {
        return OlaBridge.INSTANCE.fetchErrorIndicator(out)
    }

    fun olaContactlessGetOutcome(out: Holders.SingleObjectHolder<OlaOutcomeParameter?>): OlaError {
        return OlaBridge.INSTANCE.fetchOutcome(out)
    }

    fun olaContactlessGetTagFromCandidate(
        index: Int,
        tag: Int,
        out: Holders.SingleObjectHolder<ByteArray?>
    ): OlaError {
        return OlaBridge.INSTANCE.fetchTagFromCandidate(index, tag, out)
    }

    fun olaContactlessGetUIRequestRestart(uiRequest: Holders.SingleObjectHolder<OlaUiRequest?>): OlaError {
        return OlaBridge.INSTANCE.fetchUiRequest(uiRequest)
    }

    fun olaContactlessGetUIRequestUponOutcome(uiRequest: Holders.SingleObjectHolder<OlaUiRequest?>): OlaError {
        return OlaBridge.INSTANCE.fetchUiRequestUponOutcome(uiRequest)
    }

    fun olaContactlessPreprocess(): OlaError {
        return OlaBridge.INSTANCE.preprocess()
    }

    /**
     * EMV results and tag reads and writes go to the OlaEmv singleton, not the contactless bridge.
     */
    fun olaEmvGetCVMResults(out: Holders.SingleObjectHolder<OlaCvmEmv?>): OlaError {
        return OlaEmv.INSTANCE.fetchCvmResults(out)
    }

    fun olaEmvGetTag(tag: Int, out: Holders.SingleObjectHolder<ByteArray?>): OlaError {
        return OlaEmv.INSTANCE.readCardData(tag,out)
    }

    /**
     * `val` is escaped because val is a Kotlin keyword.
     */
    fun olaEmvSetTag(tag: Int, `val`: ByteArray): OlaError {
        return OlaEmv.INSTANCE.writeTag(tag, `val`)
    }

    fun olaInitializeAtStartUp(parameterMask: ByteArray): OlaError {
        return OlaSystem.INSTANCE.initializeAtStartUp(parameterMask)
    }

    fun olaPublicKeyAdd(
        key: PublicKeyData,
        checksum: ByteArray?,
        result: Holders.SingleObjectHolder<Boolean?>
    ): OlaError {
        // Key operations use this instance's OlaPublicKey, created together with the instance.
        return A.add(key, checksum, result)
    }

    fun olaPublicKeyCommit(): OlaError {
        return A.commit()
    }

    fun olaPublicKeyFind(publicKey: OlaPublicKey, processIndicator: ByteArray): OlaError {
        return A.find(publicKey, processIndicator)
    }

    fun olaPublicKeyFlush() {
        A.flush()
    }

    fun olaPublicKeyGetNextID(
        first: Boolean,
        rid: Holders.SingleObjectHolder<Byte?>,
        index: Holders.SingleObjectHolder<Byte?>
    ): OlaError {
        return A.getNextID(first, rid, index)
    }

    fun setActivity(c: Activity) {
        z.setActivity(c)
    }

    fun setCardCommTimeout(timeoutMs: Int) {
        z.setCardCommTimeout(timeoutMs)
    }

    fun setDisplayToast(dispToast: Boolean) {
        z.setDisplayToast(dispToast)
    }

    fun setFullForward(forward: Boolean) {
        z.setFullForward(forward)
    }

    fun setKeyIn(keyInEnabled: Boolean){
        z.setKeyIn(keyInEnabled)
    }

    fun setListener(listener: DevListener) {
        z.setListener(listener)
    }

    fun setNfcIsoDep(isoDep: IsoDep) {
        z.setNfcIsoDep(isoDep)
    }

    fun setNfcTag(tag: Tag) {
        z.setNfcTag(tag)
    }

    fun setNoPlatformSounds(noSound: Boolean) {
        z.setNoPlatformSounds(noSound)
    }

    fun setPerformRemoval(performRemoval: Boolean) {
        z.setPerformRemoval(performRemoval)
    }

    fun setReleaseAdapter(doReleaseAdapter: Boolean) {
        z.setReleaseAdapter(doReleaseAdapter)
    }

    fun technoPolling(techno_flags: Int): Int {
        return z.technoPolling(techno_flags)
    }

    fun terminate() {
        z.terminate()
    }
}
