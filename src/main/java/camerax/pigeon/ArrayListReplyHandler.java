/*
 * Forwards a void result to a channel reply, sending the list from CameraApi.wrapError on error
 * and replyList with a leading null on success.
 */
package camerax.pigeon;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.ArrayList;

public final class ArrayListReplyHandler implements VoidResultCallback {
public final ArrayList replyList;
  public final BasicMessageChannel.Reply reply;

  public ArrayListReplyHandler(final ArrayList replyList, final wb.a_2 reply) {
    super();

      this.replyList = replyList;
      this.reply = reply;
  }

   @Override
   public void error(Throwable t){
       reply.reply(CameraApi.wrapError(t));
   }

  @Override
  public void success(Object result) {
     // replyList is changed in place, not copied, before it is sent.
     replyList.add(0, null);
     reply.reply(replyList);
  }
}
