/*
 * Holds one player record as public mutable fields with no behaviour of its own: use counters for
 * items and skills, progress arrays, money and gold, and download progress. Callers read and write
 * the fields directly.
 */
package cn.aldavex.godwars;

public class RecordData
{
    /**
     * Fixed at 148; nothing in this class derives it from the fields or checks any field against
     * it.
     */
    public static final int LENGTH             = 148;

    /**
     * Starts at -1, unlike every other field, which takes Java's default of zero or null.
     */
    public int              downStause         = -1;
    public int              downfileSize;
    public int              downLoadSize;

    public byte             callSoldierTimes;
    public byte             castTimes;
    public byte             nengliangTimes;
    public byte             kuangnuTimes;
    public byte             xuepingTimes;
    public byte             hutiTimes;
    public byte             wushiTimes;
    public byte             relifeTimes;
    public byte             buyItemTimes;

    public byte             goldBoxNum;
    /**
     * Array fields start null, so whatever fills the record must allocate each array before any
     * element is read.
     */
    public byte[][]         equipLevel;
    public byte[]           achieveStatus;
    public byte[]           gift_bool;

    public int              goldLevelTime;
    public int[]            exp;
    public short            killedMonster;
    public short            usedMoney;
    public byte[]           actorLevel;
    public byte[]           curLevel;
    public byte[]           skillLevel;

    public byte[][]         soldierTypeButton;

    public int              money;
    public short            gold;

}
