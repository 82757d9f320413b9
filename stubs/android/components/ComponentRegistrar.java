// Stand-in for the ML Kit component factory type R8 named components.ComponentRegistrar (not served here):
// a factory that builds one component from a ComponentContainer (vision.ModelPreloader).
package components;

public interface ComponentRegistrar {
    Object create(ComponentContainer container);
}
