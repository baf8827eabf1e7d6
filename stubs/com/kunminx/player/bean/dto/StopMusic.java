// Stand-in for KunMinX's music player library (com.kunminx.player, not served by any registry):
// the event the player publishes when playback is stopped and cleared. Own code.
package com.kunminx.player.bean.dto;

public class StopMusic {
}
