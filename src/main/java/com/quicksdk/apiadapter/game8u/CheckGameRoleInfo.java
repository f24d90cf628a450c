package com.quicksdk.apiadapter.game8u;

import com.quicksdk.entity.GameRoleInfo;

/**
 * Keeps the last role that the game reported or paid with.
 */
public class CheckGameRoleInfo {

    private static GameRoleInfo gameRoleInfo;

    public static void setGameRoleInfo(GameRoleInfo roleInfo) {
        gameRoleInfo = roleInfo;
    }
}
