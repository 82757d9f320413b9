// Stand-in for ML Kit's ModelResource (com.google.mlkit.common.sdkinternal.ModelResource), the component type
// vision.ModelPreloader collects from the ComponentContainer. Only the type is used.
package vision;

public abstract class ModelResource {
}
