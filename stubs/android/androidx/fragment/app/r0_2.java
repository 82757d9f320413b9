// Stand-in for fragment FragmentTransition (R8-renamed androidx.fragment.app.r0_2): a = PLATFORM_IMPL.
package androidx.fragment.app;

public class r0_2 {
    public static final w0_2 a = new w0_2();
}
