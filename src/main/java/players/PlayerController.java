package players;

import events.PlayerEvent;

/** Takes a media player's events. */
public interface PlayerController {
    void handle(PlayerEvent event);
}
