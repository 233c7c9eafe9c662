package channels;

import io.flutter.plugin.common.BinaryMessenger;

/** The messenger type a plugin registrar hands out. */
public interface Messenger extends BinaryMessenger {
}
