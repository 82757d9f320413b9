// Stand-in for the R8 shape of ML Kit's MobileVisionBase (the served class keeps these members private):
// the shared "MobileVisionBase" logger and the detector's processor, which CallableTask runs on an input image.
package vision;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;

public class MobileVisionBase {
    public static final GmsLogger logger = new GmsLogger("MobileVisionBase", "");

    public interface Processor {
        Object process(InputImage image) throws MlKitException;
    }

    public final Processor processor;

    public MobileVisionBase(Processor processor) {
        this.processor = processor;
    }
}
