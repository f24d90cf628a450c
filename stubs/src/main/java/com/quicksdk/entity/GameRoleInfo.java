/* Stand-in for a part of the QuickSDK host program, which loads this plug-in and is not served here; not the host itself. */
package com.quicksdk.entity;

/** The game's role, as the game hands it to the host. */
public class GameRoleInfo {

    private String gameRoleID;
    private String gameRoleName;
    private String gameRoleLevel;
    private String serverID;
    private String serverName;
    private String roleCreateTime;
    private String gameRolePower;
    private String gameBalance;
    private String vipLevel;
    private String partyId;
    private String partyName;
    private String partyRoleId;
    private String partyRoleName;
    private String gameRoleGender;
    private String professionId;
    private String profession;

    public String getGameRoleID() {
        return gameRoleID;
    }

    public void setGameRoleID(String gameRoleID) {
        this.gameRoleID = gameRoleID;
    }

    public String getGameRoleName() {
        return gameRoleName;
    }

    public void setGameRoleName(String gameRoleName) {
        this.gameRoleName = gameRoleName;
    }

    public String getGameRoleLevel() {
        return gameRoleLevel;
    }

    public void setGameRoleLevel(String gameRoleLevel) {
        this.gameRoleLevel = gameRoleLevel;
    }

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    /**
     * From roleCreateTime on, these fields have getters but no setters in this stub, so they stay
     * null, unlike QuickSDK's GameRoleInfo, which has setters for them.
     */
    public String getRoleCreateTime() {
        return roleCreateTime;
    }

    public String getGameRolePower() {
        return gameRolePower;
    }

    public String getGameBalance() {
        return gameBalance;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public String getPartyId() {
        return partyId;
    }

    public String getPartyName() {
        return partyName;
    }

    public String getPartyRoleId() {
        return partyRoleId;
    }

    public String getPartyRoleName() {
        return partyRoleName;
    }

    public String getGameRoleGender() {
        return gameRoleGender;
    }

    public String getProfessionId() {
        return professionId;
    }

    public String getProfession() {
        return profession;
    }
}
