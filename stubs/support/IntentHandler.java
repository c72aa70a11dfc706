// Stand-in for the BOC e-pay SDK's IntentHandler (not served): reads the bank's callback intent and
// passes its answer to the receiver.
package support;

import android.content.Intent;

public interface IntentHandler {
    void handle(Intent intent, ResponseReceiver receiver);
}
