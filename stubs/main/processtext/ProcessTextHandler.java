// Stand-in for the Flutter engine's ProcessText plugin: lists the text actions and runs one.
package processtext;

import channeldata.CallResult;

public interface ProcessTextHandler {
    /**
     * The text actions, by id to label.
     */
    Object queryTextActions();

    /**
     * Runs the action on the text and replies the processed text through result.
     */
    void processTextAction(String id, String text, boolean readOnly, CallResult result);
}
