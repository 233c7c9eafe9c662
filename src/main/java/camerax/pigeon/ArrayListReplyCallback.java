/*
 * Adapts a void result callback to a Flutter channel reply: errors are sent as the list from
 * CameraApi.wrapError, and successes as replyList.
 */
package camerax.pigeon;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

/**
 * Forwards the result of a ResultCallback to a channel reply.
 */
public final class ArrayListReplyCallback implements VoidResultCallback {
    public final ArrayList replyList;
    public final BasicMessageChannel.Reply reply;

    public ArrayListReplyCallback(final ArrayList replyList, final BasicMessageChannel.Reply reply) {
        super();

        this.replyList = replyList;
        this.reply = reply;
    }

     @Override
     public void error(Throwable t){
         reply.reply(CameraApi.wrapError(t));
     }

     @Override
     public void success(Object result){
         // The result argument is ignored; null is inserted at index 0, which shifts existing
         // entries right, and then the list itself is sent.
         replyList.add(0, null);
         reply.reply(replyList);
     }
}
