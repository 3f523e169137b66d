/*
 * Builds a PushCommand from the delivered message and string and sends it through PushManager;
 * nothing is sent when the builder returns null.
 */
package com.vivo.push.restructure.message.dispatch;

import com.vivo.push.PushManager;
import com.vivo.push.command.PushCommand;
import com.vivo.push.restructure.message.PushMessage;

final class PushMessageSink implements MessageSink {
    @Override
    public final void deliver(Object o, String str) {
        // The object must be a PushMessage, or the cast throws ClassCastException.
        PushCommand build = new MessageBuilder((PushMessage) o, str).build();
        if (build != null) {
            PushManager.getInstance().send(build);
        }
    }

    public PushMessageSink() {
    }
}
