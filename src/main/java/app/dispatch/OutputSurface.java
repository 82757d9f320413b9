/*
 * An immutable value that pairs an EGL surface with its width and height. Equality, hashing and
 * text output are based on all three fields.
 */
package app.dispatch;

import android.opengl.EGLSurface;

import text.TextBuilder;

public final class OutputSurface {
    public final EGLSurface eglSurface;
    public final int width;
    public final int height;

    public OutputSurface(EGLSurface eglSurface, int width, int height) {
        // A null surface is rejected at construction because equals and hashCode dereference it
        // without a check.
        if (eglSurface == null) {
            throw new NullPointerException("Null eglSurface");
        }
        this.eglSurface = eglSurface;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object o) {
        boolean equal = true;
        if (o == this) {
            return true;
        }
        if (o instanceof OutputSurface) {
            OutputSurface outputSurface = (OutputSurface) o;
            if (!this.eglSurface.equals(outputSurface.eglSurface) || this.width != outputSurface.width || this.height != outputSurface.height) {
                equal = false;
            }
            return equal;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs the running value with the next field and multiplies by 1000003. So, for
        // example, a 640x480 surface and a 480x640 one over the same EGL surface usually hash
        // differently.
        return ((((this.eglSurface.hashCode() ^ 1000003) * 1000003) ^ this.width) * 1000003) ^ this.height;
    }

    @Override
    public final String toString() {
        return TextBuilder.appendTail(new StringBuilder("OutputSurface{eglSurface=").append(this.eglSurface).append(", width=").append(this.width)
                .append(", height="), this.height, "}");
    }
}
