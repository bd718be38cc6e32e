/*
 * Holds a server-list response. Jackson fills the public data list from the "data" key. servers
 * and gameId are ordinary bean properties with accessors, and getServers prefers a set servers
 * string over the list.
 */
package com.sw.huomadianjing.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GameServer extends BaseResult{

    @JsonProperty("data")
    public List<String> data;
    private String servers;
    private int gameId;

    /**
     * Example: with servers unset and data ["s1","s2"], this returns "[s1, s2]"; with both servers
     * and data null it returns null.
     */
    public String getServers() {
        if (servers != null) {
            return servers;
        }
        return data == null ? null : data.toString();
    }

    public void setServers(String servers) {
        this.servers = servers;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    @Override
    public String toString() {
        return "GameServer{" +
                "Data='" + data + '\'' +

                '}';
    }
}
