// Stand-in for CameraX androidx.camera.core.ImageAnalysis (camera-core is not served by the
// registry). While bound with an analyzer, it hands the stand-in camera's frame (StandInCamera)
// to the analyzer on the analyzer's executor, about ten times a second, and like
// STRATEGY_KEEP_ONLY_LATEST it offers the next frame only once the analyzer closed the last one.
package androidx.camera.core;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int STRATEGY_BLOCK_PRODUCER = 1;
    private static final long FRAME_INTERVAL_MS = 100;

    private final int backpressureStrategy;
    private volatile Executor executor;
    private volatile Analyzer analyzer;
    private volatile Thread pump;

    ImageAnalysis(int backpressureStrategy) {
        this.backpressureStrategy = backpressureStrategy;
    }

    public int getBackpressureStrategy() {
        return backpressureStrategy;
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public void clearAnalyzer() {
        this.analyzer = null;
    }

    @Override
    public synchronized void onBound(boolean bound) {
        if (bound && pump == null) {
            Thread t = new Thread(this::pumpFrames, "StandInCamera-analysis");
            t.setDaemon(true);
            pump = t;
            t.start();
        } else if (!bound && pump != null) {
            pump.interrupt();
            pump = null;
        }
    }

    private void pumpFrames() {
        StandInCamera.FrameProxy open = null;
        while (pump == Thread.currentThread()) {
            Analyzer a = analyzer;
            Executor e = executor;
            if (a != null && e != null && (open == null || open.closed)) {
                StandInCamera.FrameProxy frame = StandInCamera.yuvFrame();
                if (frame != null) {
                    open = frame;
                    try {
                        e.execute(() -> a.analyze(frame));
                    } catch (RejectedExecutionException shutDown) {
                        return;
                    }
                }
            }
            try {
                Thread.sleep(FRAME_INTERVAL_MS);
            } catch (InterruptedException stop) {
                return;
            }
        }
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        private int backpressureStrategy = STRATEGY_KEEP_ONLY_LATEST;

        public Builder setBackpressureStrategy(int strategy) {
            this.backpressureStrategy = strategy;
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(backpressureStrategy);
        }
    }
}
