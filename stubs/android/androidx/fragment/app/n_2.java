// Stand-in for a fragment back-stack record view (R8-renamed androidx.fragment.app.n_2); o = isPop.
package androidx.fragment.app;

public class n_2 {
    public boolean o;
}
