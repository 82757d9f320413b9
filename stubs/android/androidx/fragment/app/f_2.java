// Stand-in for a fragment DefaultSpecialEffectsController animation info (R8-renamed androidx.fragment.app.f_2).
// The served fragment 1.3.6 keeps that class package-private, so TaskRunnable kind 6 cannot reach it.
// c.a.c(info) marks the special effect of the info's operation complete.
package androidx.fragment.app;

public class f_2 {
    public static class Controller {
        public final java.util.Set<Object> completed = new java.util.HashSet<>();

        public void c(Object info) {
            completed.add(info);
        }
    }

    public static class Operation {
        public final Controller a;

        public Operation(Controller controller) {
            this.a = controller;
        }
    }

    public final Operation c;

    public f_2(Operation operation) {
        this.c = operation;
    }
}
