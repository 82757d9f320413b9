// Stand-in for CameraX androidx.camera.lifecycle.ProcessCameraProvider (camera-lifecycle is not
// served by the registry). getInstance completes at once; bindToLifecycle binds the use cases to
// the stand-in camera (androidx.camera.core.StandInCamera, which names the frame file) until
// unbindAll or until the lifecycle owner is destroyed. lock guards its CameraX initialization
// (CallbackAdapter kind 0).
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<UseCase> bound = new ArrayList<>();
    public final Object lock = new Object();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(INSTANCE);
        return future;
    }

    public void bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to create use case mediator with destroyed lifecycle.");
        }
        List<UseCase> added = new ArrayList<>(Arrays.asList(useCases));
        synchronized (bound) {
            bound.addAll(added);
        }
        for (UseCase useCase : added) useCase.onBound(true);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) unbind(added);
        });
    }

    public void unbindAll() {
        List<UseCase> all;
        synchronized (bound) {
            all = new ArrayList<>(bound);
        }
        unbind(all);
    }

    private void unbind(List<UseCase> useCases) {
        for (UseCase useCase : useCases) {
            boolean was;
            synchronized (bound) {
                was = bound.remove(useCase);
            }
            if (was) useCase.onBound(false);
        }
    }
}
