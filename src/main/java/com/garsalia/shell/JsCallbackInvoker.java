/*
 * Calls a page-side JavaScript function by name with true (kind 0) or false (any other kind). The
 * script is posted to the WebView, so it runs on the view's thread whichever thread invokes this.
 */
package com.garsalia.shell;

import app.dispatch.DispatchRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class JsCallbackInvoker implements Function0 {
    public final int kind;
    public final NativeBridge bridge;
    public final String callbackName;

    public JsCallbackInvoker(NativeBridge nativeBridge, String callbackName, int kind) {
        this.kind = kind;
        this.bridge = nativeBridge;
        this.callbackName = callbackName;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // For callbackName "onDone" this builds "window.onDone && window.onDone(true)".
                // The && guard means a page that never defined the function gets no call and no
                // script error. The name goes in as is, so it must be a plain JavaScript property
                // name.
                StringBuilder sb = new StringBuilder();
                String str = this.callbackName;
                sb.append("window.");
                sb.append(str);
                sb.append(" && window.");
                sb.append(str);
                sb.append("(true)");
                String script = sb.toString();
                NativeBridge bridge = this.bridge;
                // The WebView is not touched directly; DispatchRunnable with code 18 does the work
                // once the post runs.
                bridge.webView.post(new DispatchRunnable(18, bridge, script));
                return Unit.INSTANCE;
            }
            default: {
                StringBuilder sb = new StringBuilder();
                String str = this.callbackName;
                sb.append("window.");
                sb.append(str);
                sb.append(" && window.");
                sb.append(str);
                sb.append("(false)");
                String script = sb.toString();
                NativeBridge bridge = this.bridge;
                bridge.webView.post(new DispatchRunnable(18, bridge, script));
                return Unit.INSTANCE;
            }
        }
    }
}
