/*
 * Holds one game role's profile as seven strings. They are set once in the constructor and then
 * only read, since there are no setters. toString prints every field in quotes for log output.
 */
package com.vivo.bean;

/**
 * 游戏角色信息bean
 */
public class RoleInfoBean {

    /**
     * Values that look numeric, such as balance, vip and level, stay strings, so nothing here
     * parses or checks their format.
     */
    private String balance, vip, level, party, roleId, roleName, serverName;

    /**
     * Arguments are stored exactly as given, including null, which toString then prints as null
     * inside the quotes.
     */
    public RoleInfoBean(String balance, String vip, String level, String party, String roleId, String roleName, String serverName) {
        this.balance = balance;
        this.vip = vip;
        this.level = level;
        this.party = party;
        this.roleId = roleId;
        this.roleName = roleName;
        this.serverName = serverName;
    }

    public String getBalance() {
        return balance;
    }

    public String getVip() {
        return vip;
    }

    public String getLevel() {
        return level;
    }

    public String getParty() {
        return party;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerName() {
        return serverName;
    }

    @Override
    public String toString() {
        return "RoleInfoBean{" +
                "balance='" + balance + '\'' +
                ", vip='" + vip + '\'' +
                ", level='" + level + '\'' +
                ", party='" + party + '\'' +
                ", roleId='" + roleId + '\'' +
                ", roleName='" + roleName + '\'' +
                ", serverName='" + serverName + '\'' +
                '}';
    }
}
