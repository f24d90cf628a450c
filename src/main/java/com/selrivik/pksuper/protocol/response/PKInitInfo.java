package com.selrivik.pksuper.protocol.response;

/**
 * The PK server's init answer. A game_status of 1 makes pay check the lifecycle markers.
 */
public class PKInitInfo {

    private int game_status;

    public int getGame_status() {
        return game_status;
    }
}
