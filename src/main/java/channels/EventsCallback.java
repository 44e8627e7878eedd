/*
 * Callback that receives a batch of events as a raw ArrayList.
 */
package channels;

import java.util.ArrayList;

public interface EventsCallback {
    void onEvents(ArrayList events);
}
