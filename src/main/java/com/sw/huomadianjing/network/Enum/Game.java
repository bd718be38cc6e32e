/*
 * Each supported game has a display name and a numeric id, and valueOf(int) maps an id back to its
 * constant. ALL uses -1 as its id rather than a real game id.
 */
package com.sw.huomadianjing.network.Enum;

/**
 * Applicable games 当前应用支持的游戏
 */
public enum Game {
    ALL("全部",-1),
    LOL("英雄联盟",13216),
    TANK_WORLD("坦克世界",14437),
    HEARTH_STONE("炉石传说",16302),
    MAGIC_HEROS("魔幻英雄",16482),
    DREAM_THREE_KINGDOMS("梦三国2",17049),
    THREE_HUNDRED_HEROS("300英雄",17055),
    WARSHIPS_WORLD("战舰世界",17071),
    OVER_WATCH("守望先锋",17673),
    EASY_CATCH_FISH("街机金蟾捕鱼",18117),
    KING_OF_GLORY("王者荣耀",100000),
    DOTAII("DOTA2",15596);

    private String gameName;
    private int gameId;

    Game(String name, int id) {
        gameId = id;
        gameName = name;
    }

    //实用游戏id 返回游戏枚举类型
    public static Game valueOf(int gameId) {
        // The switch hard-codes the ids instead of reading each constant's gameId, so changes made
        // through setGameId do not change the lookup.
        switch (gameId) {
            case 13216:
                return LOL;
            case 14437:
                return TANK_WORLD;
            case 15596:
                return DOTAII;
            case 16302:
                return HEARTH_STONE;
            case 16482:
                return MAGIC_HEROS;
            case 17049:
                return DREAM_THREE_KINGDOMS;
            case 17055:
                return THREE_HUNDRED_HEROS;
            case 17071:
                return WARSHIPS_WORLD;
            case 17673:
                return OVER_WATCH;
            case 18117:
                return EASY_CATCH_FISH;
            case 100000:
                return KING_OF_GLORY;
            case -1:
                return ALL;
        }
        // Any id without a case falls back to LOL rather than ALL; for example, valueOf(12345)
        // returns LOL.
        return LOL;
    }

    public String getGameName() {
        return gameName;
    }

    /**
     * Constants are process-wide singletons, so this renames the game for every user of the
     * constant.
     */
    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }
}
