// Stand-in for Firebase/ML Kit's ComponentContainer (com.google.firebase.components, not served here) under
// the name R8 gave it. ML Kit's component factories (vision.ModelPreloader) ask it for all registered
// instances of a type (getAll = setOf) or the one instance of a type (get).
package components;

import java.util.Set;

public interface ComponentContainer {
    Set getAll(Class type);

    <T> T get(Class<T> type);
}
