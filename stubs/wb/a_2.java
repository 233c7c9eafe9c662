// Stand-in for the R8-renamed name of Flutter's channel reply.
package wb;

import io.flutter.plugin.common.BasicMessageChannel;

public interface a_2 extends BasicMessageChannel.Reply {
}
