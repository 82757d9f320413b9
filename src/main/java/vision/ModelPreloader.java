/*
 * Factory and failure listener. create gathers the ModelResource set from the component container,
 * and onFailure logs errors raised while preloading a model resource. Two shared instances are
 * kept as static fields.
 */
package vision;

import com.google.android.gms.tasks.OnFailureListener;

import util.TextBuilder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.ModelResource;

public final class ModelPreloader implements OnFailureListener, ComponentFactory<Object> {
    public static final ModelPreloader instance = new ModelPreloader();
    public static final ModelPreloader fallbackInstance = new ModelPreloader();

    @Override
    public final Object create(ComponentContainer container) {
        // With an empty resource set the loop body never runs, so create returns the fresh
        // preloader made below.
        Set resources = container.setOf(ModelResource.class);
        ModelPreloader preloader = new ModelPreloader();
        new HashMap<>();
        new HashMap<>();
        Iterator it = resources.iterator();
        while (it.hasNext()) {
            TextBuilder.throwUnexpected(it.next());
            throw null;
        }
        return preloader;
    }

    @Override
    public final void onFailure(Exception e) {
        // The exception is logged through MobileVisionBase's shared logger under the tag
        // "MobileVisionBase" and is not rethrown.
        MobileVisionBase.logger.e("MobileVisionBase", "Error preloading model resource", e);
    }
}
