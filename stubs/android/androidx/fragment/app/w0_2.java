// Stand-in for fragment FragmentTransitionImpl (R8-renamed androidx.fragment.app.w0_2) as the served 1.3.6 lacks
// this R8 shape.
package androidx.fragment.app;

public class w0_2 {
}
