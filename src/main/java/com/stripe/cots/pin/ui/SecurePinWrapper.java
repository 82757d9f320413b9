/*
 * Produces a PIN block as a byte array from the native getPin, feeding it values read by
 * reflection from a format-block provider object and a passcode object. Both public entry points
 * pack their arguments into an Object array and hand it to dispatch, whose selector pair decides
 * between the native path and applyDefaults. applyDefaults replaces the arguments chosen by a bit
 * mask, then calls dispatch again with buildPin's selectors, so defaulted values reach the native
 * call through the same path. Two static counters, rollingIndex and rollingCounter, are shared by
 * every instance and rewritten on each pass. Failures from reflective calls are unwrapped to their
 * cause and rethrown unchecked through rethrow.
 */
package com.stripe.cots.pin.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fasterxml.jackson.databind.util.a_2;
import com.support.reflect.ClassResolver;
import com.stripe.cots.pin.LoggableFromNative;
import com.whitecryption.securepin.SecurePin;

import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

import org.jetbrains.annotations.NotNull;

/**
 * Instances hold only the context and the random source; the rolling counters below are static and
 * shared across all instances.
 */
public final class SecurePinWrapper extends LoggableFromNative {
   /**
    * Starts at 1, so if the first counter step taken is the 0xd/0x20 default in applyDefaults,
    * next = 1 + 39 = 40, which is even and lets that step continue.
    */
   private static int rollingIndex = 1;
   /**
    * Counterpart of rollingIndex, starting at 0; each counter update in this class reads one of
    * the two counters and writes the other.
    */
   private static int rollingCounter;
   /**
    * Invoked afresh in the 0x200 default branch each time a SecureRandom is needed; that
    * SecureRandom is passed with formatBlockProvider to the reflective Dashboard method.
    */
   @NotNull
   private final Function0<SecureRandom> randomSource;
   /**
    * Used by the constructor to enable SecurePin with the application context, and passed to the
    * reflective As(Context) call that supplies platformKeyHash under mask bit 0x100.
    */
   @NotNull
   private final Context context;

   /**
    * Implemented in native code; dispatch passes the passcode object's two ints and two floats as
    * arrays of length two, and buildPin returns this byte array as its result.
    */
   private final native byte[] getPin(boolean providerFlag, int providerCode, String ErrorLayoutIconColor, String nonceInfo, String plaintextPin, String pinBlockGenerationMode, int platformKeyID, boolean bypassRNG, byte[] cardNumber, int platformKeyHash, int[] passcodeInts, float[] passcodeFloats);

   /**
    * Enabling SecurePin here means every instance has done so before any buildPin call; the
    * application context is passed rather than the given one.
    */
   public SecurePinWrapper(@NotNull Context context, @NotNull Function0<? extends SecureRandom> randomSource) {
      this.context = context;
      // A supplier of any SecureRandom subtype still returns a SecureRandom, so narrowing the
      // wildcard only changes the declared type.
      this.randomSource = (Function0<SecureRandom>) randomSource;
      SecurePin.enable(this.context.getApplicationContext());
   }

   /**
    * Packs this and all ten arguments in declaration order, the order dispatch and applyDefaults
    * read back by index. The selectors sum to -1866192653 + 1866192653 = 0, which makes dispatch
    * take the native path directly; platformKeyID is passed as the seed, which does not affect
    * that choice.
    */
   @NotNull
   public final byte[] buildPin(@NotNull String nonceInfo, @NotNull String plaintextPin, boolean bypassRNG, @NotNull byte[] cardNumber, @NotNull Enum formatBlockProvider, @NotNull String pinBlockGenerationMode, @NotNull String ErrorLayoutIconColor, int platformKeyID, int platformKeyHash, @NotNull Object plaintextPasscode) {
      return (byte[]) dispatch(new Object[]{this, nonceInfo, plaintextPin, bypassRNG, cardNumber, formatBlockProvider, pinBlockGenerationMode, ErrorLayoutIconColor, platformKeyID, platformKeyHash, plaintextPasscode}, -1866192653, 1866192653, platformKeyID);
   }

   // Variant taking a bit mask that selects which arguments are replaced by their default values.
   public static byte[] buildPin$default(SecurePinWrapper wrapper, String nonceInfo, String plaintextPin, boolean bypassRNG, byte[] cardNumber, Enum formatBlockProvider, String pinBlockGenerationMode, String ErrorLayoutIconColor, int platformKeyID, int platformKeyHash, Object plaintextPasscode, int defaultMask, Object marker) {
      // The selectors sum to -1556889100 + 1556889101 = 1, which sends dispatch to applyDefaults;
      // the array carries the mask at index 11 and the marker at index 12 after the regular
      // arguments.
      return (byte[]) dispatch(new Object[]{wrapper, nonceInfo, plaintextPin, bypassRNG, cardNumber, formatBlockProvider, pinBlockGenerationMode, ErrorLayoutIconColor, platformKeyID, platformKeyHash, plaintextPasscode, defaultMask, marker}, -1556889100, 1556889101, platformKeyID);
   }

   // Fills in the defaults selected by the mask, then builds the pin with the completed arguments.
   private static Object applyDefaults(Object[] args) {
      try {
         SecurePinWrapper wrapper = (SecurePinWrapper) args[0];
         String nonceInfo = (String) args[1];
         String plaintextPin = (String) args[2];
         Boolean bypassRNG = (Boolean) args[3];
         // Unboxing here throws NullPointerException early if the bypassRNG slot holds null; the
         // outer catch passes it through rethrow.
         bypassRNG.booleanValue();
         byte[] cardNumber = (byte[]) args[4];
         Object formatBlockProvider = args[5];
         String pinBlockGenerationMode = (String) args[6];
         String ErrorLayoutIconColor = (String) args[7];
         int platformKeyID = ((Number) args[8]).intValue();
         int platformKeyHash = ((Number) args[9]).intValue();
         Object plaintextPasscode = args[10];
         int defaultMask = ((Number) args[11]).intValue();
         Object marker = args[12];
         // The chain from here derives leftSide and the expression it is compared with from
         // platformKeyID and fixed constants alone; no other argument or counter enters it.
         int notKey = ~platformKeyID;
         int notKeyScaled = (notKey ^ 0x8198021 | notKey & 0x8198021) * 1324;
         int firstSum = (0xaa5edbf0 & notKeyScaled) + (0xaa5edbf0 | notKeyScaled);
         int keyCommonBits = 0x183998ad & platformKeyID;
         int keyDiffBits = (0x183998ad | platformKeyID) & ~keyCommonBits;
         int keyNor = ~(keyDiffBits & keyCommonBits | keyDiffBits ^ keyCommonBits);
         int keyOrConst = 0xab198723 | platformKeyID;
         int keyOrConstInverted = (keyOrConst | ~keyOrConst) & ~keyOrConst;
         int norXor = keyNor ^ keyOrConstInverted;
         int norAnd = keyNor & keyOrConstInverted;
         int negatedScaled = -~((norAnd & norXor | norXor ^ norAnd) * -1324);
         int combinedSum = (firstSum & negatedScaled) + (firstSum | negatedScaled);
         int doubledSum = ~combinedSum + (combinedSum << 1);
         int doubledCommon = doubledSum & 0x35119934;
         int leftSide = doubledCommon + (doubledSum ^ 0x35119934 | doubledCommon);
         int invertedKey = ~platformKeyID;
         int selectedBits = ~invertedKey & 0x9f54f47a | invertedKey & 0x60ab0b85;
         int selectedCommon = 0x9f54f47a & invertedKey;
         int selectedNor = ~(selectedBits ^ selectedCommon | selectedBits & selectedCommon);
         int selectedOr = 0x60280284 ^ selectedNor | selectedNor & 0x60280284;
         int invertedNor = ~(0x9fd71953 ^ invertedKey | 0x9fd71953 & invertedKey);
         int mergedBits = selectedOr & invertedNor | (~invertedNor & selectedOr | ~selectedOr & invertedNor);
         int keyOrNot = ~(0x60abefad | platformKeyID);
         int mergedCommon = mergedBits & keyOrNot;
         int mergedDiff = (mergedBits | keyOrNot) & ~mergedCommon;
         int firstTerm = -(-((mergedDiff & mergedCommon | mergedDiff ^ mergedCommon) * -84));
         int firstTermCommon = 0x65f6a45 & firstTerm;
         int firstTermSum = ((firstTerm | 0x65f6a45) & ~firstTermCommon) - ~-(-(firstTermCommon << 1)) - 1;
         int keyMaskCommon = 0x9fd71953 & platformKeyID;
         int keyMaskDiff = ~keyMaskCommon & (0x9fd71953 | platformKeyID);
         int keyMaskNor = ~(keyMaskDiff ^ keyMaskCommon | keyMaskCommon & keyMaskDiff);
         int keyMaskOr = 0x60ab0b85 & keyMaskNor | 0x60ab0b85 ^ keyMaskNor;
         int keyRestricted = invertedKey & (notKey | platformKeyID);
         int restrictedSelect = 0x9fd71953 & keyRestricted | ~keyRestricted & 0x6028e6ac;
         int restrictedCommon = keyRestricted & 0x6028e6ac;
         int restrictedNor = ~(restrictedCommon & restrictedSelect | restrictedSelect ^ restrictedCommon);
         int combinedDiff = ~restrictedNor & keyMaskOr | ~keyMaskOr & restrictedNor;
         int combinedCommon = restrictedNor & keyMaskOr;
         int secondTerm = -~((combinedCommon & combinedDiff | combinedDiff ^ combinedCommon) * -84);
         int termsSum = (firstTermSum & secondTerm) + (secondTerm | firstTermSum);
         int termsAdjusted = ~termsSum + (termsSum << 1);
         int complementKey = ~platformKeyID;
         int complementCommon = complementKey & 0x6028e6ac;
         int complementDiff = (complementKey | 0x6028e6ac) & ~complementCommon;
         int complementOr = complementDiff & complementCommon | complementDiff ^ complementCommon;
         int complementInverted = (complementOr | ~complementOr) & ~complementOr;
         int thirdDiff = complementInverted ^ 0x9f541052;
         int thirdCommon = complementInverted & 0x9f541052;
         int thirdTerm = (thirdCommon & thirdDiff | thirdDiff ^ thirdCommon) * 84;
         int adjustedXorThird = termsAdjusted ^ thirdTerm;
         // When the comparison holds, any of mask bits 0xd selects the default, otherwise bit 0x20
         // does; a chosen default sets pinBlockGenerationMode to the empty string.
         if (leftSide <= ((termsAdjusted & thirdTerm | adjustedXorThird) << 1) - adjustedXorThird ? (defaultMask & 0xd) != 0 : (defaultMask & 0x20) != 0) {
            int counter = rollingIndex;
            int common = counter & 0x27;
            int diff = (counter | 0x27) & ~common;
            int carry = common << 1;
            // next equals rollingIndex + 39: diff and carry are the xor and the shifted and of the
            // counter with 0x27, and 2*(diff|carry) - (diff^carry) equals diff + carry. With
            // rollingIndex 1, next is 40, stored as 40 in rollingCounter.
            int next = ((diff | carry) << 1) - (diff ^ carry);
            rollingCounter = next % 128;
            // An odd next reaches throw null, which raises NullPointerException; the outer catch
            // passes it through rethrow unchanged.
            if (next % 2 != 0) {
               throw null;
            }
            pinBlockGenerationMode = "";
         }
         if ((defaultMask & 0x40) != 0) {
            int counter = rollingCounter;
            int diff = counter ^ 0x19;
            // counter&0x19 | diff equals counter|0x19, so next is rollingCounter + 25, and here an
            // even result throws instead. Example: rollingCounter 40 gives 65, odd, so
            // rollingIndex becomes 65 and ErrorLayoutIconColor becomes empty.
            int next = ((counter & 0x19 | diff) << 1) - diff;
            rollingIndex = next % 128;
            if (next % 2 == 0) {
               throw null;
            }
            ErrorLayoutIconColor = "";
         }
         // Bit 0x80 replaces platformKeyID with whole milliseconds of 1 minute, i.e. 60000.
         if ((defaultMask & 0x80) != 0) {
            // Both branches below pick one minute, so the parity of next only decides
            // rollingIndex, not the value of platformKeyID.
            int next = rollingCounter + 105;
            rollingIndex = next % 128;
            DurationUnit unit;
            int amount;
            if (next % 2 == 0) {
               Duration.Companion companion = Duration.Companion;
               unit = DurationUnit.MINUTES;
               amount = 1;
            } else {
               Duration.Companion companion = Duration.Companion;
               unit = DurationUnit.MINUTES;
               amount = 1;
            }
            platformKeyID = (int) DurationUnitKt.toTimeUnit(unit).toMillis(amount);
         }
         Throwable e;
         attempt: {
            if ((defaultMask & 0x100) != 0) {
               int counter = rollingCounter;
               int diff = counter ^ 0x41;
               int carry = (counter & 0x41) << 1;
               // rollingIndex becomes rollingCounter + 65 modulo 128, since (diff & carry) +
               // (carry | diff) equals diff + carry.
               rollingIndex = ((diff & carry) + (carry | diff)) % 128;
               Context context = wrapper.context;
               try {
                  Object[] invokeArgs = {context};
                  Map methodCache = ClassResolver.cache;
                  // The resolved Method is cached under a fixed key in the shared
                  // ClassResolver.cache. Later calls skip the lookup, so each key must keep
                  // naming one method only.
                  Object method = methodCache.get(-959857428);
                  if (method == null) {
                     long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                     method = ((Class) ClassResolver.resolve((currentThreadTimeMillis < -1L ? -1
                           : currentThreadTimeMillis == -1L ? 0 : 1) + 23665,
                           (char) (24319 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                           33 - View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("As", Context.class);
                     methodCache.put(-959857428, method);
                  }
                  // The resolved method is invoked statically with the wrapper's Context and its
                  // Integer result replaces platformKeyHash; a null result fails at unboxing and
                  // ends the attempt like any other failure.
                  platformKeyHash = (Integer) ((Method) method).invoke(null, invokeArgs);
               } catch (Throwable invokeError) {
                  e = invokeError;
                  break attempt;
               }
               int counterAfter = rollingCounter;
               int commonAfter = counterAfter & 0x47;
               int diffAfter = (counterAfter | 0x47) & ~commonAfter;
               int carryAfter = commonAfter << 1;
               // Runs only after a successful invoke and sets rollingIndex to rollingCounter + 71
               // modulo 128, overwriting the value set before the call.
               rollingIndex = ((diffAfter ^ carryAfter) + ((diffAfter & carryAfter) << 1)) % 128;
            }
            if ((defaultMask & 0x200) != 0) {
               // rollingCounter becomes rollingIndex + 43 modulo 128, and the parity of that sum
               // picks which of the two branches below runs.
               int next = rollingIndex + 43;
               rollingCounter = next % 128;
               if (next % 2 != 0) {
                  // In this odd branch the static field Dashboard of a resolved class is read as
                  // the receiver, a fresh SecureRandom is taken from randomSource, and the
                  // Dashboard method is invoked with formatBlockProvider and that random.
                  Object generator = ((Class) ClassResolver.resolve(TextUtils.lastIndexOf("", '0') + 23577,
                        (char) (-1 - TextUtils.indexOf("", '0')),
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 38)).getField("Dashboard").get(null);
                  SecureRandom random = wrapper.randomSource.invoke();
                  try {
                     // Slots are filled out of order but match the looked-up parameters: index 0
                     // the provider, index 1 the SecureRandom.
                     Object[] invokeArgs = new Object[2];
                     invokeArgs[1] = random;
                     invokeArgs[0] = formatBlockProvider;
                     Map methodCache = ClassResolver.cache;
                     // Both branches share cache key 1975941098, so whichever runs first stores
                     // the Method the other later reuses.
                     Object method = methodCache.get(1975941098);
                     if (method == null) {
                        method = ((Class) ClassResolver.resolve(23614 - Drawable.resolveOpacity(0, 0),
                              (char) (TextUtils.getTrimmedLength("") + 16244),
                              TextUtils.indexOf("", '0') + 53))
                              .getMethod("Dashboard",
                              (Class) ClassResolver.resolve(TextUtils.getOffsetAfter("", 0) + 23699,
                              (char) Color.alpha(0), 47 - TextUtils.indexOf("", "", 0, 0)),
                              SecureRandom.class);
                        methodCache.put(1975941098, method);
                     }
                     ((Method) method).invoke(generator, invokeArgs);
                  } catch (Throwable invokeError) {
                     e = invokeError;
                     break attempt;
                  }
                  throw null;
               }
               // The even branch repeats the pattern with its own resolve arguments, and the
               // invoke result replaces plaintextPasscode, which dispatch later reads ints and
               // floats from.
               int classOffset = Color.rgb(0, 0, 0) + 16800792;
               char classChar = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
               float scrollFriction = ViewConfiguration.getScrollFriction();
               // The field read sits outside the inner try, so a failure here skips the getCause
               // unwrapping and reaches the outer catch directly.
               Object generator = ((Class) ClassResolver.resolve(classOffset, classChar,
                     (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 37)).getField("Dashboard")
                     .get(null);
               SecureRandom random = wrapper.randomSource.invoke();
               try {
                  Object[] invokeArgs = new Object[2];
                  invokeArgs[1] = random;
                  invokeArgs[0] = formatBlockProvider;
                  Map methodCache = ClassResolver.cache;
                  Object method = methodCache.get(1975941098);
                  if (method == null) {
                     int methodClassOffset = (android.os.Process.myPid() >> 22) + 23614;
                     float maxVolume = AudioTrack.getMaxVolume();
                     long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                     method = ((Class) ClassResolver.resolve(methodClassOffset,
                           (char) (16245 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                           53 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                           .getMethod("Dashboard",
                           (Class) ClassResolver.resolve(23698 - android.os.Process.getGidForName(""),
                           (char) TextUtils.getOffsetAfter("", 0),
                           47 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), SecureRandom.class);
                     methodCache.put(1975941098, method);
                  }
                  plaintextPasscode = ((Method) method).invoke(generator, invokeArgs);
               } catch (Throwable invokeError) {
                  e = invokeError;
                  break attempt;
               }
            }
            // The completed array matches buildPin's eleven-slot layout, without mask and marker,
            // so dispatch with buildPin's selectors goes straight to the native path and does not
            // loop back here.
            Object[] forwardArgs = new Object[11];
            forwardArgs[0] = wrapper;
            forwardArgs[1] = nonceInfo;
            forwardArgs[2] = plaintextPin;
            forwardArgs[3] = bypassRNG;
            forwardArgs[4] = cardNumber;
            // Boxing to Integer matches what dispatch reads back through Number.intValue.
            Integer keyIdBox = platformKeyID;
            Integer keyHashBox = platformKeyHash;
            forwardArgs[5] = formatBlockProvider;
            forwardArgs[6] = pinBlockGenerationMode;
            forwardArgs[7] = ErrorLayoutIconColor;
            forwardArgs[8] = keyIdBox;
            forwardArgs[9] = keyHashBox;
            forwardArgs[10] = plaintextPasscode;
            byte[] pin = (byte[]) dispatch(forwardArgs, -1866192653, 1866192653, platformKeyID);
            int counter = rollingCounter;
            // next is rollingCounter + 73 by the same xor-plus-carry identity; an even result
            // throws, an odd one lets the pin be returned.
            int next = (counter ^ 0x49) + ((counter & 0x49) << 1);
            rollingIndex = next % 128;
            if (next % 2 == 0) {
               throw null;
            }
            return pin;
         }
         // getCause unwraps InvocationTargetException to the exception thrown inside the
         // reflective target; a throwable without a cause, such as a NoSuchMethodException from
         // lookup, is thrown as is.
         Throwable cause = e.getCause();
         if (cause != null) {
            throw cause;
         }
         throw e;
      } catch (Throwable thrown) {
         // rethrow never returns; the throw statement only makes this path end in a throw as
         // Java's flow rules require, while the original throwable propagates unchanged.
         throw rethrow(thrown);
      }
   }

   // The selector values decide whether the arguments still need their defaults applied.
   public static Object dispatch(Object[] args, int selector, int complement, int seed) {
      try {
         int notSeed = ~seed;
         int notComplement = ~complement;
         Object pin;
         // This expression reduces, bit for bit, to selector + complement whatever the seed. For
         // buildPin the sum is -1866192653 + 1866192653 = 0, not 1, so the native path runs; for
         // buildPin$default it is 1, so applyDefaults runs.
         if ((~(selector | notSeed | complement) | (~(seed | notComplement) | ~(~selector | notComplement))) * 164
               + ((selector | seed) * 164 + ((~(notSeed | complement) | selector) * -328 + (complement * -163 + selector * 165))) != 1) {
            SecurePinWrapper wrapper = (SecurePinWrapper) args[0];
            String nonceInfo = (String) args[1];
            String plaintextPin = (String) args[2];
            boolean bypassRNG = (Boolean) args[3];
            byte[] cardNumber = (byte[]) args[4];
            Object formatBlockProvider = args[5];
            String pinBlockGenerationMode = (String) args[6];
            String ErrorLayoutIconColor = (String) args[7];
            int platformKeyID = ((Number) args[8]).intValue();
            int platformKeyHash = ((Number) args[9]).intValue();
            Object plaintextPasscode = args[10];
            int counter = rollingCounter;
            int common = counter & 0x3b;
            int merged = counter ^ 0x3b | common;
            // (common & merged) + (common | merged) equals common + merged, which is (counter &
            // 59) + (counter | 59), so rollingIndex becomes rollingCounter + 59 modulo 128.
            rollingIndex = ((common & merged) + (common | merged)) % 128;
            Throwable e;
            attempt: {
               Map methodCache;
               boolean providerFlag;
               int providerCode;
               int passcodeFirst;
               int passcodeSecond;
               try {
                  methodCache = ClassResolver.cache;
                  // Build and Connect are read from formatBlockProvider as a Boolean and an
                  // Integer; a null result fails at unboxing and is handled like any invoke
                  // failure.
                  Object flagMethod = methodCache.get(595992218);
                  if (flagMethod == null) {
                     flagMethod = ((Class) ClassResolver.resolve(23699 - View.combineMeasuredStates(0, 0),
                           (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                           47 - (ViewConfiguration.getWindowTouchSlop() >> 8))).getMethod("Build", null);
                     methodCache.put(595992218, flagMethod);
                  }
                  providerFlag = (Boolean) ((Method) flagMethod).invoke(formatBlockProvider, null);
                  Object codeMethod = methodCache.get(-1955514474);
                  if (codeMethod == null) {
                     codeMethod = ((Class) ClassResolver.resolve((android.os.Process.myPid() >> 22) + 23699,
                           (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                           Drawable.resolveOpacity(0, 0) + 47)).getMethod("Connect", null);
                     methodCache.put(-1955514474, codeMethod);
                  }
                  providerCode = (Integer) ((Method) codeMethod).invoke(formatBlockProvider, null);
                  // Connect and Billing read two ints from plaintextPasscode; this Connect lookup
                  // has its own cache key, separate from the provider's.
                  Object firstIntMethod = methodCache.get(-842106748);
                  if (firstIntMethod == null) {
                     int classOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 23576;
                     float complexToFloat = TypedValue.complexToFloat(0);
                     firstIntMethod = ((Class) ClassResolver.resolve(classOffset,
                           (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                           (ViewConfiguration.getLongPressTimeout() >> 16) + 38)).getMethod("Connect", null);
                     methodCache.put(-842106748, firstIntMethod);
                  }
                  passcodeFirst = (Integer) ((Method) firstIntMethod).invoke(plaintextPasscode, null);
                  Object secondIntMethod = methodCache.get(1565131221);
                  if (secondIntMethod == null) {
                     int classOffset = 23576 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                     long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                     secondIntMethod = ((Class) ClassResolver.resolve(classOffset,
                           (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                           38 - (ViewConfiguration.getLongPressTimeout() >> 16))).getMethod("Billing", null);
                     methodCache.put(1565131221, secondIntMethod);
                  }
                  passcodeSecond = (Integer) ((Method) secondIntMethod).invoke(plaintextPasscode, null);
               } catch (Throwable invokeError) {
                  e = invokeError;
                  break attempt;
               }
               // The ints go to getPin in read order, the Connect value at index 0 and the Billing
               // value at index 1.
               int[] passcodeInts = {passcodeFirst, passcodeSecond};
               float passcodeFirstFloat;
               float passcodeSecondFloat;
               try {
                  // As, then Dashboard, read two floats from plaintextPasscode; as with the ints,
                  // a null result fails on unboxing and ends the attempt with e.
                  Object firstFloatMethod = methodCache.get(1356724572);
                  if (firstFloatMethod == null) {
                     firstFloatMethod = ((Class) ClassResolver.resolve((android.os.Process.myTid() >> 22) + 23576,
                           (char) Drawable.resolveOpacity(0, 0), TextUtils.getOffsetBefore("", 0) + 38))
                           .getMethod("As", null);
                     methodCache.put(1356724572, firstFloatMethod);
                  }
                  passcodeFirstFloat = (Float) ((Method) firstFloatMethod).invoke(plaintextPasscode, null);
                  Object secondFloatMethod = methodCache.get(-1211606610);
                  if (secondFloatMethod == null) {
                     long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                     secondFloatMethod = ((Class) ClassResolver.resolve(23575
                           - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                           (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                           38 - (KeyEvent.getMaxKeyCode() >> 16))).getMethod("Dashboard", null);
                     methodCache.put(-1211606610, secondFloatMethod);
                  }
                  passcodeSecondFloat = (Float) ((Method) secondFloatMethod).invoke(plaintextPasscode, null);
               } catch (Throwable invokeError) {
                  e = invokeError;
                  break attempt;
               }
               // ErrorLayoutIconColor is passed before nonceInfo and plaintextPin, following
               // getPin's parameter order rather than buildPin's, and the two floats keep their
               // read order.
               pin = wrapper.getPin(providerFlag, providerCode, ErrorLayoutIconColor, nonceInfo, plaintextPin, pinBlockGenerationMode, platformKeyID, bypassRNG, cardNumber, platformKeyHash,
                     passcodeInts, new float[]{passcodeFirstFloat, passcodeSecondFloat});
               int latest = rollingCounter;
               // rollingIndex takes the value a_2.A returns for the xor and the shifted and of
               // rollingCounter with 0x20, with 1 and 128 as further arguments.
               rollingIndex = a_2.A(latest ^ 0x20, (latest & 0x20) << 1, 1, 128);
               return pin;
            }
            // Same unwrapping as in applyDefaults, so callers see the reflective target's own
            // exception rather than its wrapper.
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e;
         }
         // Reached only when selector + complement equals 1; applyDefaults calls dispatch again
         // with a sum of 0, so the nesting stops after one level.
         pin = applyDefaults(args);
         return pin;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Throws a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so no runtime check happens and the original
      // throwable, checked or not, propagates as is.
      throw (T) thrown;
   }
}
