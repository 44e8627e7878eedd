/*
 * Gives a JavaScript channel access to the registrar, set once at construction.
 */
package channels;

import bridge.PigeonRegistrar;

public final class JavaScriptChannelApi {
    public final PigeonRegistrar registrar;

    public JavaScriptChannelApi(PigeonRegistrar registrar) {
        this.registrar = registrar;
    }
}
