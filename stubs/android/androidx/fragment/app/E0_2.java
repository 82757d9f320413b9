// Stand-in for fragment FragmentTransition.FragmentContainerTransition (R8-renamed androidx.fragment.app.E0_2);
// package-private in the served fragment 1.3.6. c is the fragment side, whose transition callback is read.
package androidx.fragment.app;

public class E0_2 {
    public interface TransitionHost {
        Object getEnterTransitionCallback();
    }

    public final TransitionHost c;

    public E0_2(TransitionHost fragment) {
        this.c = fragment;
    }
}
